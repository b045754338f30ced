/*
 * Shows a restaurant's menu: a header card in an open or closed form, an expandable list of menus,
 * and a bottom bar with item count and price that slides when the totals change. The restaurant
 * and booking arrive in the arguments built by newInstance; a GfMenuPresenter created in onCreate
 * drives loading, calling back into this fragment through IGfMenuView. A fresh start hands the
 * booking to the presenter, while a restore reloads saved menus and expansion state. Collapsing
 * the app bar reveals the restaurant name and a refresh action, and proceeding passes booking,
 * restaurant, menus and notes to the host's listener.
 */
package com.zalnonia.passenger.grabfood.restaurantMenu;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.grabfood.base.BaseFragmentActivity;
import com.zalnonia.passenger.grabfood.restaurantMenu.adapter.GfMenuExpandableItemAdapter;
import com.zalnonia.passenger.grabfood.restaurantMenu.presenter.GfMenuPresenter;
import com.zalnonia.passenger.grabfood.restaurantMenu.presenter.IGfMenuPresenter;
import com.zalnonia.passenger.grabfood.restaurantMenu.view.IGfMenuView;
import com.zalnonia.passenger.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.parceler.Parcels;

public class GfMenuFragment extends ASafeFragment implements
        View.OnClickListener,
        BaseFragmentActivity.OnBackPressListener,
        GfMenuExpandableItemAdapter.ExpandableAdapterItemClickListener,
        IGfMenuView {

    public static final String TAG = GfMenuFragment.class.getSimpleName();

    /**
     * Argument and saved-state keys; the two saved keys are written in onSaveInstanceState and
     * read in onViewCreated and setupRecyclerView.
     */
    private static final String EXTRA_RESTAURANT = "EXTRA_RESTAURANT";
    private static final String EXTRA_BOOKING = "EXTRA_BOOKING";
    private static final String SAVED_RECYCLERVIEW_EXPANDABLE = "RecyclerViewExpandableItemManager";
    private static final String SAVED_MENU_DATA = "PARCEL_DATA";
    /**
     * Item id of the toolbar refresh action, matched in onOptionsItemSelected.
     */
    private static final int TOOLBAR_ACTION_REFRESH = 90;

    /**
     * Set in onAttach only when the host context implements the interface and cleared in onDetach;
     * while null, proceeding and restaurant updates are dropped.
     */
    IFragmentInteractionListener listener;
    private Restaurant restaurant;
    private IGfMenuPresenter presenter;
    private Booking booking;
    /**
     * Notes supplied by setBookingDetails and forwarded when the user proceeds.
     */
    private String extraNotes;
    /**
     * Created in onCreateOptionsMenu, so it can still be null when the app bar listener first
     * fires.
     */
    private MenuItem menuItem;

    private View openBanner, closedBanner;
    /**
     * True while the app bar is fully collapsed; read when the options menu is rebuilt and in
     * refreshTitle.
     */
    private boolean collapsed;
    private View loadingView;
    private TextView priceText, countText, totalText;
    private ImageView openPhoto, closedPhoto;
    private TextView openDeliveryTimeText, openNameText, openCuisineText, closedHoursText, closedNameText, closedCuisineText;
    private View openHalalView, closedHalalView;
    /**
     * Shared across showErrorMessage calls, which replace their listeners each time.
     */
    private Animation slideUpAnimation, slideDownAnimation, slideInAnimation;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewExpandableItemManager expandableManager;
    private GfMenuExpandableItemAdapter adapter;
    /**
     * Handed to the adapter in setupRecyclerView and replaced by the saved list in onViewCreated
     * when restoring.
     */
    private List<Menu> menus = new ArrayList<>();

    LinearLayoutManager layoutManager;

    /**
     * Filled by GfMenuFragment_MembersInjector when injectDependencies runs.
     */
    IntermediatePassengerAPI passengerApi;

    public static GfMenuFragment newInstance(Restaurant restaurant, Booking booking) {
        GfMenuFragment fragment = new GfMenuFragment();
        Bundle arguments = new Bundle();
        // The restaurant is wrapped with Parceler, while the booking is stored directly as a
        // Parcelable.
        arguments.putParcelable(EXTRA_RESTAURANT, Parcels.wrap(restaurant));
        arguments.putParcelable(EXTRA_BOOKING, booking);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so passengerApi is set before any presenter callback can reach
        // showEmptyState.
        injectDependencies();
        setHasOptionsMenu(true);
        // The restaurant must be present: setupRecyclerView reads its data and service hours
        // without null checks.
        restaurant = Parcels.unwrap(getArguments().getParcelable(EXTRA_RESTAURANT));
        booking = getArguments().getParcelable(EXTRA_BOOKING);
        // The presenter exists before any view does; the view callbacks it makes guard themselves
        // with isSafe.
        presenter = new GfMenuPresenter(this);
    }

    protected void injectDependencies() {
        // Builds the POI component with a MapModule for the hosting activity and injects this
        // fragment's fields.
        PassengerApplication.from(getActivity())
                .getComponent()
                .createPoiComponent(new MapModule(getActivity()))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gf_menu, container, false);

        loadingView = view.findViewById(R.id.optionsLoadingView);
        priceText = (TextView) view.findViewById(R.id.priceText);
        countText = (TextView) view.findViewById(R.id.countText);
        totalText = (TextView) view.findViewById(R.id.priceTotalText);

        // open state
        openPhoto = (ImageView) view.findViewById(R.id.restaurantOpenPhoto);
        openDeliveryTimeText = (TextView) view.findViewById(R.id.restaurantOpenDeliveryTime);
        openNameText = (TextView) view.findViewById(R.id.restaurantOpenName);
        openCuisineText = (TextView) view.findViewById(R.id.restaurantOpenCuisne);
        openHalalView = view.findViewById(R.id.restaurantOpenHalalImage);

        // closed state
        closedPhoto = (ImageView) view.findViewById(R.id.restaurantClosedPhoto);
        closedHoursText = (TextView) view.findViewById(R.id.restaurantClosedHours);
        closedNameText = (TextView) view.findViewById(R.id.restaurantClosedName);
        closedCuisineText = (TextView) view.findViewById(R.id.restaurantClosedCuisine);
        closedHalalView = view.findViewById(R.id.restaurantClosedHalalImage);

        // sizes
        openBanner = view.findViewById(R.id.headerOpenContainer);
        closedBanner = view.findViewById(R.id.headerClosedContainer);
        view.findViewById(R.id.headers).setVisibility(View.VISIBLE);

        openBanner.setBackgroundResource(R.drawable.selector_background_card_solid);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) openBanner.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        // Banners are sized to screen width divided by 1.8, for example 1080 px wide gives 600 px
        // high; a non-positive width keeps the layout's height.
        if (UIUtils.getScreenWidth() > 0) {
            params.height = (int) ((float) UIUtils.getScreenWidth() / 1.8f);
        }
        openBanner.setLayoutParams(params);

        closedBanner.setBackgroundResource(R.drawable.selector_background_card_solid);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) closedBanner.getLayoutParams();
        params2.setMargins(0, 0, 0, 0);
        if (UIUtils.getScreenWidth() > 0) {
            params2.height = (int) ((float) UIUtils.getScreenWidth() / 1.8f);
        }
        closedBanner.setLayoutParams(params2);

        openBanner.setOnClickListener(this);
        closedBanner.setOnClickListener(this);

        // The bottom bar stays hidden until showErrorMessage reports a selection.
        loadingView.setVisibility(View.GONE);
        View proceedView = view.findViewById(R.id.selectionCountView);
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Per-listener state: scrollRange is captured on the first callback, and wasCollapsed
            // remembers whether the bar was last fully collapsed.
            boolean wasCollapsed = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }

                // Fully collapsed when the offset equals the negative scroll range, for example
                // range 400 with offset -400; the name title and refresh action then appear.
                if (scrollRange + verticalOffset == 0) {
                    collapsed = true;
                    setActionBarTitle(restaurant.getAddress().getName());
                    if (menuItem != null) {
                        menuItem.setVisible(true);
                    }
                    wasCollapsed = true;
                } else if (wasCollapsed) {
                    collapsed = false;
                    setActionBarTitle("");
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                    wasCollapsed = false;
                }
            }
        });

        setupRecyclerView(view, savedInstanceState);

        // Bottom-bar animations, all 400 ms and linear: up by 150 px, down by 150 px, and in from
        // 200 px below.
        slideUpAnimation = new TranslateAnimation(0, 0, 0, -150);
        slideUpAnimation.setDuration(400);
        slideUpAnimation.setInterpolator(new LinearInterpolator());

        slideDownAnimation = new TranslateAnimation(0, 0, 0, 150);
        slideDownAnimation.setDuration(400);
        slideDownAnimation.setInterpolator(new LinearInterpolator());

        slideInAnimation = new TranslateAnimation(0, 0, 200, 0);
        slideInAnimation.setDuration(400);
        slideInAnimation.setInterpolator(new LinearInterpolator());

        proceedView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is bound before any menu is loaded, and the title starts empty because the
        // bar starts expanded.
        bindRestaurantHeader();
        setActionBarTitle("");
        // Restore path: the saved menus are put back into the adapter, the first group is expanded
        // and the summary recomputed; an empty or missing saved list leaves the menu list empty
        // and makes no new request.
        if (savedInstanceState != null) {
            menus = Parcels.unwrap(savedInstanceState.getParcelable(SAVED_MENU_DATA));
            if (menus != null && !menus.isEmpty()) {
                adapter.setMenus(menus);
                expandableManager.expandGroup(0);
                presenter.updateSummary();
            }
        } else {
            // Fresh start: the presenter receives the booking and begins loading from it.
            presenter.onBookingChanged(getBooking());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration spans onStart to onStop, so presenter events reach this fragment only
        // while it is started.
        presenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unregister();
    }

    @Override
    public void onChildClick(GfMenuExpandableItemAdapter.ChildViewHolder childViewHolder, View view) {
        if (!isSafe()) {
            return;
        }
        // Any child click recomputes the count and price summary through the presenter.
        presenter.updateSummary();
    }

    //==============================================================================================
    // HEADER BINDING
    //==============================================================================================

    private void bindRestaurantHeader() {

        // The header needs restaurant data and service hours; without them both banners keep their
        // layout visibility.
        if (restaurant == null) {
            return;
        }

        RestaurantData restaurantData = restaurant.getRestaurantData();

        if (restaurantData == null) {
            return;
        }

        if (restaurantData.getServiceHours() == null) {
            return;
        }

        // Exactly one banner is visible, chosen by whether service hours report open.
        openBanner.setVisibility(restaurantData.getServiceHours().isOpen() ? View.VISIBLE : View.GONE);
        closedBanner.setVisibility(restaurantData.getServiceHours().isOpen() ? View.GONE : View.VISIBLE);
        Address restaurantAddress = restaurant.getAddress();

        if (restaurantData.getServiceHours().isOpen()) {
            //Open
            if (restaurantAddress != null) {
                openNameText.setText(restaurantAddress.getName());
            }
            openDeliveryTimeText.setText(String.valueOf(restaurantData.getEstimatedDeliveryTime()));
            openCuisineText.setText(restaurantData.getCuisine());
            // In the open card a non-halal restaurant keeps the icon's space (INVISIBLE), while
            // the closed card removes it (GONE).
            openHalalView.setVisibility(restaurantData.getHalal() ? View.VISIBLE : View.INVISIBLE);

            ImageDownloader
                    .getPicasso(getContext())
                    .load(restaurantData.getPhotoHref())
                    .placeholder(R.drawable.shape_card_promo)
                    .fit()
                    .into(openPhoto);
        } else {
            // Closed
            if (restaurantAddress != null) {
                closedNameText.setText(restaurantAddress.getName());
            }
            closedHoursText.setText(String.valueOf(restaurantData.getServiceHours().getDisplayedHours()));
            closedCuisineText.setText(restaurantData.getCuisine());
            closedHalalView.setVisibility(restaurantData.getHalal() ? View.VISIBLE : View.GONE);

            // The closed card shows the same photo blurred with radius 25.
            BlurTransformation blurTransformation = new BlurTransformation(getContext(), 25);
            ImageDownloader
                    .getPicasso(getContext())
                    .load(restaurantData.getPhotoHref())
                    .placeholder(R.drawable.shape_card_promo)
                    .transform(blurTransformation)
                    .fit()
                    .into(closedPhoto);
        }
    }

    //==============================================================================================
    // RECYCLER VIEW
    //==============================================================================================

    private void setupRecyclerView(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.menuRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());

        // Expansion state saved in onSaveInstanceState is restored here, or null on a fresh start.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_RECYCLERVIEW_EXPANDABLE) : null;
        expandableManager = new RecyclerViewExpandableItemManager(eimSavedState);
        // The adapter is told whether the restaurant is open and its id, and shares the expandable
        // manager.
        adapter = new GfMenuExpandableItemAdapter(menus, restaurant.getRestaurantData().getServiceHours().isOpen(), restaurant.getId(), this, expandableManager);
        wrappedAdapter = expandableManager.createWrappedAdapter(adapter);

        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // Change animations are off, so updates to an item are not animated.
        animator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);

        // The manager is attached once the layout manager, wrapped adapter and animator are set.
        expandableManager.attachRecyclerView(recyclerView);

    }

    @Override
    protected String getAnalyticsScreenName() {
        return "GRABFOOD_MENU";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    //==============================================================================================
    // LIFECYCLE MANAGEMENT
    //==============================================================================================

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (expandableManager != null) {
            // Expansion state and current menus are saved so setupRecyclerView and onViewCreated
            // can restore them.
            outState.putParcelable(SAVED_RECYCLERVIEW_EXPANDABLE, expandableManager.getSavedState());
        }
        if (adapter != null) {
            outState.putParcelable(SAVED_MENU_DATA, Parcels.wrap(adapter.getMenus()));
        }
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        // The menu is cleared and rebuilt with only the refresh item, shown only if the app bar is
        // collapsed.
        menu.clear();
        menuItem = menu.add(0, TOOLBAR_ACTION_REFRESH, 0, null);
        menuItem.setIcon(R.drawable.icon_refresh);
        menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setVisible(collapsed);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!isSafe()) {
            return false;
        }

        switch (item.getItemId()) {
            case TOOLBAR_ACTION_REFRESH: {
                presenter.refreshRestaurant();
                break;
            }
            default:
                break;
        }

        // Super is still called and its result returned, even after the refresh is handled.
        return super.onOptionsItemSelected(item);
    }

    public void refreshTitle() {
        if (!isSafe() || restaurant == null) {
            return;
        }

        // Same title rule as the app bar listener; the refresh item additionally needs the
        // fragment to be visible.
        setActionBarTitle(collapsed ? restaurant.getAddress().getName() : "");
        if (menuItem != null) {
            menuItem.setVisible(collapsed && isVisible());
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the expandable manager, detaches the adapter and animator, releases the wrapped
        // adapter chain and drops references before super, so the destroyed view hierarchy is not
        // held.
        if (expandableManager != null) {
            expandableManager.release();
            expandableManager = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (!isSafe()) {
            return;
        }
        switch (v.getId()) {
            case R.id.headerOpenContainer:
            case R.id.headerClosedContainer:
                presenter.refreshRestaurant();
                break;
            case R.id.selectionCountView:
                // Proceeding happens only when the count text is not "0" and a host listener is
                // attached.
                if (!countText.getText().equals("0")) {
                    if (listener != null) {
                        listener.onProceedToConfirm(booking, restaurant, adapter.getMenus(), extraNotes);
                    }
                }
                break;
        }
    }

    public void setBookingDetails(String extraNotes, Booking booking) {
        // The booking and notes are replaced only while the fragment is safe and both the current
        // and new bookings are non-null.
        if (!isSafe() || this.booking == null || booking == null) {
            return;
        }

        this.booking = booking;
        this.extraNotes = extraNotes;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IFragmentInteractionListener) {
            this.listener = (IFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.listener = null;
    }

    @Override
    public boolean handleBackPress() {
        AnalyticsManager.getInstance().trackMenuBackPressed();
        // The back press is logged and false is returned.
        return false;
    }

    @Override
    public List<Menu> getMenus() {
        if (!isSafe()) {
            // An empty new list is returned while the fragment is not safe.
            return new ArrayList<>();
        }

        return adapter.getMenus();
    }

    @Override
    public void refreshMenu() {
        if (!isSafe()) {
            return;
        }

        // Resets price and count to "0" and hides the bottom bar with a fade-out.
        loadingView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
        priceText.setText("0");
        countText.setText("0");
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(int count, String fare, String title) {
        if (!isSafe()) {
            return;
        }

        // The title always goes into the total text.
        totalText.setText(title);

        // The first selection, count 1 while the bar does not show 2, slides the bar in and sets
        // the values at once; otherwise a count above the shown one, say 2 to 3, slides the texts
        // up, and an equal or lower count slides them down.
        if (count == 1 && !countText.getText().equals("2")) {
            loadingView.clearAnimation();
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setAnimation(slideInAnimation);
            priceText.setText(fare);
            countText.setText(String.valueOf(count));
        } else {
            loadingView.setVisibility(View.VISIBLE);
            priceText.clearAnimation();
            countText.clearAnimation();

            if (count > CurrencyUtils.parseAmount(countText.getText().toString())) {
                countText.startAnimation(slideUpAnimation);
                priceText.startAnimation(slideUpAnimation);

            } else {
                countText.startAnimation(slideDownAnimation);
                priceText.startAnimation(slideDownAnimation);
            }

            // The new fare and count are written only when the slide finishes, so the old values
            // animate out first; listeners are replaced on each call, so the latest call's values
            // win.
            slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    priceText.setText(fare);
                    countText.setText(String.valueOf(count));
                }
            });

            slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    priceText.setText(fare);
                    countText.setText(String.valueOf(count));
                }
            });
        }
    }

    @Override
    public void setRestaurant(Restaurant restaurant) {
        if (!isSafe()) {
            return;
        }

        // The restaurant goes to the host listener only; this fragment's own restaurant field is
        // not changed.
        if (listener != null) {
            listener.onRestaurantSelected(restaurant);
        }
    }

    @Override
    public Restaurant getRestaurant() {
        if (!isSafe()) {
            return null;
        }

        return restaurant;
    }

    @Override
    public Booking getBooking() {
        if (!isSafe()) {
            return null;
        }

        return booking;
    }

    @Override
    public void setTitle(String restaurantId) {
        if (!isSafe()) {
            return;
        }

        // Asks the GrabFoodAPI singleton for the restaurant's menu; no title text is set here.
        GrabFoodAPI.getInstance().getMenuRestaurant(restaurantId);
    }

    @Override
    public void setMenus(List<Menu> menus) {
        if (!isSafe()) {
            return;
        }

        adapter.setMenus(menus);

        // The first group is expanded whenever at least one menu arrives.
        if (menus.size() > 0) {
            expandableManager.expandGroup(0);
        }
    }

    @Override
    public void showEmptyState() {
        if (!isSafe() || booking == null) {
            return;
        }

        // Requests a fare quote for the current booking through the injected passengerApi.
        passengerApi.fetchQuote(getBooking());
    }

    @Override
    public void showEstimatedFare(EstimatedFareResponse event) {
        if (!isSafe() || booking == null) {
            return;
        }

        // Rebuilds the options menu and then asks the presenter for the menu; the fare event's
        // contents are not read here.
        getActivity().invalidateOptionsMenu();
        presenter.requestMenu();
    }

    /**
     * Implemented by the hosting activity; onAttach picks it up from the context.
     */
    public interface IFragmentInteractionListener {
        void onProceedToConfirm(Booking booking, Restaurant restaurant, List<Menu> menus,
                String extraNotes);

        void onRestaurantSelected(Restaurant restaurant);
    }
}
