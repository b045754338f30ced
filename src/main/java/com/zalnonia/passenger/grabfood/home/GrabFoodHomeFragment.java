/*
 * Shows the restaurant list for a delivery location, with a search box that filters it. It builds
 * a GrabFoodHomePresenter in onCreate from its arguments or saved state, passing itself as the
 * view. It registers that presenter on the EventBus for the life of its view and asks it to reload
 * on every resume. The View methods here switch between the list, empty, error and progress
 * states. Typing in the search box is debounced by a Timer before a reload, and loadedType records
 * which action caused the latest load for analytics. Events for the host activity go through
 * OnFragmentInteractionListener when the host implements it.
 */
package com.zalnonia.passenger.grabfood.home;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabfood.base.BaseFragmentActivity;
import com.zalnonia.passenger.grabfood.home.adapter.GfHomeAdapter;
import com.zalnonia.passenger.grabfood.home.presenter.GrabFoodHomePresenter;
import com.zalnonia.passenger.grabfood.widget.GfSearchTooltip;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.widget.ATooltipView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

/**
 * Shows the restaurants in the current location
 */
public class GrabFoodHomeFragment extends ASafeFragment
        implements TextWatcher, View.OnClickListener, BaseFragmentActivity.OnBackPressListener,
        GrabFoodHomeContract.View, GfHomeAdapter.GfHomeRecyclerItemClickListener
{
    /**
     * Also used by BaseFragmentActivity as the tag when it adds its first fragment.
     */
    public static final String TAG = GrabFoodHomeFragment.class.getSimpleName();

    /**
     * Set in onAttach only when the host context implements it, so every call site checks it for
     * null.
     */
    public interface OnFragmentInteractionListener
    {
        void onLocationAddressChanged(String address);

        void onSuggestRestaurantRequested();

        void onSearchHintRequested(boolean show);

        void openRestaurant(Restaurant restaurant, Booking preBooking);
    }

    private OnFragmentInteractionListener listener;

    private View contentView;
    private EditText searchInput;
    private View clearButton;
    private View errorView;
    private View emptyView;
    private View resultsFooter;
    private RecyclerView recyclerView;
    private AppBarLayout appBarLayout;
    private TextView taxiTypeText;

    /**
     * Created in onCreate, so it exists before onCreateView registers it on the EventBus and
     * before any text or click callback uses it.
     */
    private GrabFoodHomeContract.Presenter presenter;

    private GfHomeAdapter adapter;
    /**
     * Read from the arguments in onCreate and used only to fill the delivery caption in
     * onCreateView.
     */
    private TaxiType taxiType;

    /**
     * The location goes through Parcels.wrap, while the booking and taxi type are stored as
     * Parcelables directly. onCreate reads back the same three keys, so the key names must match.
     * Any of the three may be null.
     */
    public static GrabFoodHomeFragment newInstance(PointOfInterest location, Booking preBooking, TaxiType taxiType)
    {
        GrabFoodHomeFragment fragment = new GrabFoodHomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_LOCATION", Parcels.wrap(location));
        args.putParcelable("EXTRA_BOOKING", preBooking);
        args.putParcelable("EXTRA_TAXI_TYPE", taxiType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().trackGrabFoodHomeShown();

        Booking preBooking = null;
        PointOfInterest location = null;

        if (getArguments() != null)
        {
            location = Parcels.unwrap(getArguments().getParcelable("EXTRA_LOCATION"));
            preBooking = getArguments().getParcelable("EXTRA_BOOKING");
            taxiType = getArguments().getParcelable("EXTRA_TAXI_TYPE");
        }

        // A saved state replaces the location from the arguments with the one saved in
        // onSaveInstanceState, which may be a location set later via setLocation. It also marks
        // restoring, so the first text change after recreation does not start a search.
        if (savedInstanceState != null)
        {
            restoring = true;
            location = Parcels.unwrap(savedInstanceState.getParcelable("EXTRA_LOCATION"));
            loadedType = savedInstanceState.getInt("EXTRA_LOADED_TYPE");
        }

        setActionBarTitle(null);
        GrabFoodHomeContract.Repository repository = new GrabFoodHomeRepository();
        presenter = new GrabFoodHomePresenter(this, preBooking, location, repository);
        // The keyword is restored only from saved state, so a fresh fragment starts with no
        // filter.
        presenter.setSearchKeyword((savedInstanceState != null) ?
                savedInstanceState.getString("EXTRA_SEARCH_KEYWORD") : null);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // The location can be null when neither the arguments nor the saved state gave one, so the
        // address is pushed only when both it and the host listener exist.
        if (listener != null && presenter.getLocation() != null)
        {
            listener.onLocationAddressChanged(presenter.getLocation().getAddress());
        }

        // Reloads on every resume, not only the first time the fragment is shown.
        presenter.reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_gf_home, container, false);

        emptyView = view.findViewById(R.id.empty_view);
        taxiTypeText = (TextView) view.findViewById(R.id.text_taxi_type_vehicle_description);
        // Without a taxi type the caption keeps whatever the layout defines.
        if (taxiType != null)
        {
            taxiTypeText.setText(getString(R.string.gf_restaurant_delivered_taxi, taxiType.getName()));
        }

        contentView = view.findViewById(R.id.content);
        searchInput = (EditText) view.findViewById(R.id.search_input);
        searchInput.clearFocus();

        clearButton = view.findViewById(R.id.clear_button);
        errorView = view.findViewById(R.id.error_view);
        resultsFooter = view.findViewById(R.id.results_footer);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // The list stays hidden until showResults makes it visible.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling takes focus from the search box and hides the keyboard;
                // returning to idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                {
                    searchInput.clearFocus();
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });

        adapter = new GfHomeAdapter(this);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.search_button).setOnClickListener(this);
        searchInput.addTextChangedListener(this);
        clearButton.setOnClickListener(this);

        // Paired with the unregister in onDestroyView, so the presenter is registered on the bus
        // only while the view exists.
        EventBus.register(presenter);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Cancelling the pending search stops a debounced reload from firing after the view is
        // gone.
        if (searchTimer != null)
        {
            searchTimer.cancel();
            searchTimer = null;
        }
        EventBus.unregister(presenter);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener)
        {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    /**
     * Does nothing when the fragment is not safe or the location is null. Otherwise it makes the
     * next non-empty result list scroll back to the top and tags the load as type 2 before the
     * presenter takes the new location.
     */
    public void setLocation(PointOfInterest location)
    {
        if (isSafe() && location != null)
        {
            scrollOnResults = true;
            loadedType = 2;
            presenter.setLocation(location);
        }
    }

    @Override
    protected String getAnalyticsScreenName()
    {
        return "GRABFOOD_RESTAURANTS";
    }

    @Override
    protected String getAnalyticsStateName()
    {
        return null;
    }

    @Override
    protected Object getEventListener()
    {
        return null;
    }

    @Override
    public void onClick(View view)
    {
        if (isSafe())
        {
            switch (view.getId())
            {
                case R.id.search_button:
                    if (listener != null)
                    {
                        listener.onSuggestRestaurantRequested();
                    }
                    break;

                // Cancels any pending debounced search, then tags the load as 3. Emptying the
                // field goes through onTextChanged, where a trimmed length of zero reloads the
                // full list.
                case R.id.clear_button:
                    if (null != searchTimer)
                    {
                        searchTimer.cancel();
                    }
                    loadedType = 3;
                    searchInput.setText("");
                    break;
            }
        }
    }

    /**
     * The flag is named beload in the contract. When it is true, a Restaurant constructed from the
     * string "-10" is inserted at index 0 of the given list itself before the adapter gets it, so
     * the caller's list grows by one.
     */
    @Override
    public void showRestaurants(List<Restaurant> restaurants, boolean isFiltered)
    {
        if (isSafe())
        {
            if (isFiltered)
            {
                restaurants.add(0, new Restaurant("-10"));
            }

            adapter.setRestaurants(restaurants);

            // Set by setLocation, scrollOnResults expands the app bar and scrolls to the top once,
            // on the first result that has at least one item, and is then cleared.
            if (adapter.getItemCount() > 0 && scrollOnResults)
            {
                appBarLayout.setExpanded(true);
                recyclerView.smoothScrollToPosition(0);
                scrollOnResults = false;
            }

            // Only the content container is shown here; the list itself is made visible by
            // showResults.
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState()
    {
        if (isSafe())
        {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            resultsFooter.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * contentView is not touched here; showRestaurants is what makes it visible again after
     * showEmptyState or setProgressVisible hid it.
     */
    @Override
    public void showResults()
    {
        if (isSafe())
        {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            resultsFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openRestaurant(Restaurant restaurant, Booking preBooking)
    {
        if (isSafe())
        {
            AnalyticsManager.getInstance().trackRestaurantSelected(restaurant.getId());

            if (listener != null)
            {
                listener.openRestaurant(restaurant, preBooking);
            }
        }
    }

    @Override
    public void trackSearchResults(List<Restaurant> restaurants, PointOfInterest location, String keyword)
    {
        if (isSafe())
        {
            // Null inputs are tracked as zeros: a missing list gives a count of 0, and a missing
            // location gives 0.0 for both coordinates.
            long count = (restaurants == null) ? 0 : restaurants.size();
            Double lat = (location == null) ? 0.0 : location.getLatitude().doubleValue();
            Double lng = (location == null) ? 0.0 : location.getLongitude().doubleValue();
            AnalyticsManager.getInstance().trackRestaurantSearch(count, lat, lng, keyword, loadedType);
        }
    }

    /**
     * Leaves the content container and the results footer as they are.
     */
    @Override
    public void showError()
    {
        if (isSafe())
        {
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearSearchText()
    {
        if (isSafe())
        {
            // With watchText false, the text change from the setText below clears the keyword and
            // returns without reloading, then turns watching back on.
            watchText = false;
            searchInput.setText("");
        }
    }

    @Override
    public void onAvailableRestaurantClick(GfHomeAdapter.ViewHolderAvailable viewHolder, View view)
    {
        if (isSafe() && viewHolder != null && view != null && adapter != null)
        {
            // The position is resolved at click time, and if getRestaurant returns null the click
            // is ignored.
            Restaurant restaurant = adapter.getRestaurant(viewHolder.getAdapterPosition());
            if (restaurant != null)
            {
                presenter.onRestaurantSelected(restaurant);
            }
        }
    }

    @Override
    public void onUnavailableRestaurantClick(GfHomeAdapter.ViewHolderNA viewHolder, View view)
    {
        if (isSafe() && viewHolder != null && view != null && adapter != null)
        {
            // Unavailable entries go to the same presenter call as available ones, so any
            // difference between them is left to the presenter.
            Restaurant restaurant = adapter.getRestaurant(viewHolder.getAdapterPosition());
            if (restaurant != null)
            {
                presenter.onRestaurantSelected(restaurant);
            }
        }
    }

    @Override
    public boolean handleBackPress()
    {
        // Returning false tells BaseFragmentActivity the event was not consumed, so after tracking
        // the back press takes the default path.
        AnalyticsManager.getInstance().trackGrabFoodHomeBack();

        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle out)
    {
        // These three values are read back in onCreate under the same keys.
        out.putParcelable("EXTRA_LOCATION", Parcels.wrap(presenter.getLocation()));
        out.putString("EXTRA_SEARCH_KEYWORD", presenter.getSearchKeyword());
        out.putInt("EXTRA_LOADED_TYPE", loadedType);
        super.onSaveInstanceState(out);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (isSafe())
        {
            // Hides the keyboard both when the fragment is hidden and when it is shown, for
            // example when BaseFragmentActivity.showFragment hides it to show another fragment.
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void setProgressVisible(boolean isVisible)
    {
        // Acts only when the flag is true, hiding the empty view, the list and the content.
        // Passing false changes nothing, so the views come back only through the other show
        // methods.
        if (isSafe() && isVisible)
        {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // empty
    }

    @Override
    public void onTextChanged(final CharSequence text, int start, int before, int count)
    {
        clearButton.setVisibility((text.length() > 0) ? View.VISIBLE : View.GONE);

        // The keyword follows every change, raw and untrimmed, before any of the early returns
        // below, and an empty field sets it to null.
        presenter.setSearchKeyword(TextUtils.isEmpty(text) ? null : text.toString());

        // after the filter has been cleared nothing more to do here
        if (!watchText)
        {
            watchText = true;
            return;
        }

        // ignore the text change caused by restoring the state
        if (restoring)
        {
            restoring = false;
            return;
        }

        // reload the full list when the search text is empty
        int length = text.toString().trim().length();
        if (length == 0)
        {
            presenter.reload();
            return;
        }

        // Trimmed lengths of 1 and 2 do nothing: "pi" keeps the current list, while "piz", at
        // length 3, goes on to a search.
        if (length < 3)
        {
            return;
        }

        setProgressVisible(true);

        // Each qualifying keystroke cancels the previous timer and starts a new one, so only text
        // left unchanged for 750 ms is searched. Typing p, i, z in quick succession gives one
        // reload for "piz".
        if (searchTimer != null)
        {
            searchTimer.cancel();
        }

        searchTimer = new Timer();
        searchTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                loadedType = 4;
                presenter.setSearchKeyword(text.toString());
                presenter.reload();
            }
        }, 750); // instant search after no key strokes for 750 ms
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // empty
    }

    @Override
    public void showSearchHint(boolean isSearch)
    {
        if (isSafe())
        {
            // only show filter tooltip when delivery tooltip already shown
            if (!PreferenceUtils.isGrabFoodDeliveryTooltip(getActivity()))
            {
                // While the delivery tooltip flag is unset, the host listener is asked to handle
                // the hint instead of this fragment.
                if (listener != null)
                {
                    listener.onSearchHintRequested(isSearch);
                }
            } else if (!PreferenceUtils.isGrabFoodFilterTooltip(getActivity()) && isSearch)
            {
                GfSearchTooltip filterTooltip = new GfSearchTooltip(getActivity());
                filterTooltip.setContent(getString(R.string.filter_tooltip_title), getString(R.string.filter_tooltip_msg));
                filterTooltip.setTarget(searchInput);
                filterTooltip.setCallback(new ATooltipView.Callback()
                {
                    @Override
                    public void onDismissed()
                    {
                        PreferenceUtils.setGrabFoodFilterTooltip(getActivity(), true);
                    }
                });
                filterTooltip.show(getActivity());
            }
        }
    }

    /**
     * Holds the pending debounced search, if any. It is replaced on each qualifying keystroke and
     * cancelled by the clear button and onDestroyView.
     */
    private Timer searchTimer;

    // source of the last load for analytics: 1 initial, 2 new location, 3 cleared search, 4 search
    private int loadedType = 1;
    /**
     * Set in onCreate when state is restored; onTextChanged clears it on the first watched change
     * after that and skips that change.
     */
    private boolean restoring = false;
    /**
     * Cleared by clearSearchText to skip one text change; onTextChanged sets it back to true.
     */
    private boolean watchText = true;
    /**
     * Set by setLocation and cleared by showRestaurants after one scroll to the top.
     */
    private boolean scrollOnResults = false;
}
