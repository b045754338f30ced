/*
 * Runs a food-ordering screen as a stack of fragments on top of a home fragment built from the
 * launching intent's delivery address, booking and taxi type. The activity is the callback target
 * for those fragments and their dialogs: each callback pushes the next fragment with showFragment,
 * or hands data to whichever fragment is current. Pickers for drop-off location (106), payment
 * method (105), order locating (104) and expense tag (103) are started for a result, and
 * onActivityResult routes each reply back to the matching fragment. When
 * UIUtils.isFeatureEnabledForContext is true, the toolbar gets a navigation drawer, a drop-off bar
 * and a top-nav business switcher; otherwise it shows a plain toolbar with a home button.
 */
package com.zalnonia.passenger.grabfood;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.R;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.Menu;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.booking.BookingTaxiActivity;
import com.zalnonia.passenger.booking.DeliveryActivity;
import com.zalnonia.passenger.booking.NotesToDriverDialogFragment;
import com.zalnonia.passenger.di.SubComponentBuildersProvider;
import com.zalnonia.passenger.di.component.GrabFoodActivityComponent;
import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.GrabFoodActivityModule;
import com.zalnonia.passenger.grabfood.base.BaseFragmentActivity;
import com.zalnonia.passenger.grabfood.home.GrabFoodHomeFragment;
import com.zalnonia.passenger.grabfood.moreInfo.GfMoreInfoFragment;
import com.zalnonia.passenger.grabfood.orderDetail.GfConfirmOrderFragment;
import com.zalnonia.passenger.grabfood.orderDetail.dialog.GfLocationDetailsDialog;
import com.zalnonia.passenger.grabfood.orderDetail.view.IGfConfirmView;
import com.zalnonia.passenger.grabfood.restaurantMenu.GfMenuFragment;
import com.zalnonia.passenger.grabfood.suggest.SuggestRestaurantFragment;
import com.zalnonia.passenger.grabfood.widget.GfSearchTooltip;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.locate.locating.LocatingActivityData;
import com.zalnonia.passenger.locate.locating.LocatingActivityIntentCreator;
import com.zalnonia.passenger.navigation.NavigationDrawerFragment;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.richpoi.RichPoiActivity;
import com.zalnonia.passenger.topNav.TopNavButtonCustomView;
import com.zalnonia.passenger.topNav.TopNavMenuFragment;
import com.zalnonia.passenger.topNav.TopNavUtil;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.decline.FailedPaymentDialogFragment;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodActivity;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodActivityStartData;
import com.zalnonia.passenger.widget.ATooltipView;
import com.zalnonia.passenger.widget.ScrollingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.parceler.Parcels;

/**
 * Each callback that touches the UI first checks isSafe() and does nothing when it returns false.
 */
public class GrabFoodActivity extends BaseFragmentActivity implements
        NotesToDriverDialogFragment.OnNotesUpdateListener, SubComponentBuildersProvider,
        GrabFoodHomeFragment.OnFragmentInteractionListener,
        GfConfirmOrderFragment.IFragmentCallback,
        GfLocationDetailsDialog.IDialogCallback,
        GfMenuFragment.IFragmentInteractionListener,
        NavigationDrawerFragment.OnNavigationListener,
        TopNavMenuFragment.CallBack,
        FailedPaymentDialogFragment.IFailedPaymentCallback {

    public static final String TAG = GrabFoodActivity.class.getSimpleName();

    /**
     * Intent extra keys written by createIntent and read back in onCreate, createFragment and
     * several callbacks. The delivery address goes in through Parcels.wrap and must be read with
     * Parcels.unwrap; the other two go in as plain Parcelables.
     */
    private static final String EXTRA_DELIVERY_ADDRESS = "EXTRA_DELIVERY_ADDRESS";
    private static final String EXTRA_BOOKING = "EXTRA_BOOKING";
    private static final String EXTRA_TAXI_TYPE = "EXTRA_TAXI_TYPE";


    /**
     * Stays null unless the intent carried the "TOP_NAV_EXISTING" list, because initComponent only
     * builds it in that case.
     */
    private GrabFoodActivityComponent component;
    /**
     * Assigned only in setupTopNav, so the top-nav callbacks that use it rely on the
     * feature-enabled layout.
     */
    TopNavButtonCustomView topNavButton;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.drop_off_poi)
    FrameLayout mDropoffPoi;

    @BindView(R.id.txtDropoffPoiText)
    ScrollingTextView mDropoffPoiText;

    @BindView(R.id.drop_off_text)
    TextView mTxtDeliveryAddress;

    @BindView(R.id.btn_menu)
    ImageButton mMenuButton;

    @BindView(R.id.toolbar_content)
    View mToolbarContent;

    /**
     * Filled from the intent in createFragment, and used as the starting point passed to the
     * drop-off picker.
     */
    private PointOfInterest deliveryAddress;
    /**
     * Assigned only in the feature-enabled branch of onCreate, as a new copy of the intent's
     * booking. Case 104 of onActivityResult writes it back into the intent under the same
     * condition.
     */
    private Booking booking;

    public static void start(Context context,
                             PointOfInterest deliveryAddress,
                             Booking booking,
                             TaxiType taxiType) {
        context.startActivity(GrabFoodActivity.createIntent(context, deliveryAddress, booking, taxiType));
    }

    /**
     * Same intent as createIntent plus the list of businesses under "TOP_NAV_EXISTING".
     * initComponent needs this list to build the dependency component.
     */
    public static Intent createIntentWithTopNav(Context context,
                                                PointOfInterest deliveryAddress,
                                                Booking booking,
                                                TaxiType taxiType,
                                                ArrayList<Business> business) {
        Intent intent = GrabFoodActivity.createIntent(context, deliveryAddress, booking, taxiType);
        intent.putExtra("TOP_NAV_EXISTING", business);
        return intent;
    }

    public static Intent createIntent(Context context,
                                      PointOfInterest deliveryAddress,
                                      Booking booking,
                                      TaxiType taxiType) {
        Intent intent = new Intent(context, GrabFoodActivity.class);
        // Wrapped with Parceler because createFragment reads it back through Parcels.unwrap.
        intent.putExtra(EXTRA_DELIVERY_ADDRESS, Parcels.wrap(deliveryAddress));
        intent.putExtra(EXTRA_BOOKING, booking);
        intent.putExtra(EXTRA_TAXI_TYPE, taxiType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        setContentView(R.layout.activity_grabfood);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the window's decor view and throws when a required view is missing.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
        }

        // Starts with no title; onBackPressed clears the title the same way whenever it returns to
        // the home fragment.
        setActionBarTitle(null);

        if (UIUtils.isFeatureEnabledForContext(this)) {
            initNavigationDrawer();
            setupTopNav(toolbar);
            // Calls getNewCopy on the extra directly, so in this mode the intent must carry
            // EXTRA_BOOKING or onCreate throws a NullPointerException.
            booking = ((Booking) getIntent().getParcelableExtra(EXTRA_BOOKING)).getNewCopy();
        } else {
            setupNoTopNavLayout();
        }
    }

    /**
     * Registers the drawer fragment, if the layout contains one, as a listener so it sees drawer
     * open and close events.
     */
    private void initNavigationDrawer() {
        NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.menu_drawer_fragment);
        if (navigationDrawerFragment != null) {
            mDrawerLayout.addDrawerListener(navigationDrawerFragment);
        }
    }

    private void initComponent() {
        // A raw List read from the serializable extra. When the extra is absent the component is
        // never built.
        List services = (List) getIntent().getSerializableExtra("TOP_NAV_EXISTING");
        if (services != null) {
            // Looks up the GrabFoodActivityComponent builder in the application component's
            // sub-component map by its class, then builds it with a module that holds this
            // activity and the business list.
            component = ((GrabFoodActivityComponent.Builder) PassengerApplication.from(this).getComponent()
                    .getSubComponentBuilders()
                    .get(GrabFoodActivityComponent.Builder.class).get())
                    .setModule(new GrabFoodActivityModule(this, services)).build();
        }
    }

    @Override
    public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
        // Requires component to be non-null, which means the intent must have come from
        // createIntentWithTopNav.
        return component.getSubComponentBuilders();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The top fragment is read after super.onBackPressed, so the toolbar and title below match
        // the fragment that is now showing.
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            // Both bars are hidden first. Only the home-fragment branch turns them back on, and it
            // shows the drop-off bar only in top-nav mode.
            mToolbarContent.setVisibility(View.GONE);
            mDropoffPoi.setVisibility(View.GONE);
            if (fragment instanceof GfMoreInfoFragment) {
                setActionBarTitle(getString(R.string.gf_menu_prompt));
            } else if (fragment instanceof IGfConfirmView) {
                setActionBarTitle(getString(R.string.gf_confirm_book_prompt));
            } else if (fragment instanceof SuggestRestaurantFragment) {
                setActionBarTitle(getString(R.string.suggest_restaurant));
            } else if (fragment instanceof GrabFoodHomeFragment) {
                setToolbarVisible(true);
                if (UIUtils.isFeatureEnabledForContext(this)) {
                    mDropoffPoi.setVisibility(View.VISIBLE);
                }
                setActionBarTitle(null);
            } else if (fragment instanceof GfMenuFragment) {
                ((GfMenuFragment) fragment).refreshTitle();
            }
        }
    }

    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        deliveryAddress = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_DELIVERY_ADDRESS));
        Booking booking = getIntent().getParcelableExtra(EXTRA_BOOKING);
        return GrabFoodHomeFragment.newInstance(deliveryAddress,
                booking,
                (TaxiType) getIntent().getParcelableExtra(EXTRA_TAXI_TYPE));
    }

    @Override
    protected int getContainerId() {
        return R.id.content_frame;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onSuggestRestaurantRequested() {
        if (isSafe()) {
            setToolbarVisible(false);
            mDropoffPoi.setVisibility(View.GONE);
            showFragment(SuggestRestaurantFragment.newInstance(), true, SuggestRestaurantFragment.TAG);
        }
    }


    @Override
    public void openRestaurant(Restaurant restaurant, Booking booking) {
        if (isSafe()) {
            setToolbarVisible(false);
            mDropoffPoi.setVisibility(View.GONE);
            showFragment(GfMenuFragment.newInstance(restaurant, booking), true, GfMenuFragment.TAG);
        }
    }

    /**
     * Taps on the address text only open the picker while the home fragment is on top.
     */
    @OnClick(R.id.drop_off_text)
    public void onSelectDropOffClicked() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof GrabFoodHomeFragment) {
            onHomeSelectDelivery();
        }
    }

    @OnClick(R.id.drop_off_poi)
    public void onHomeSelectDelivery() {
        if (isSafe()) {
            RichPoiActivity.start(this,
                    "dropoff",
                    deliveryAddress == null ? null : deliveryAddress.getSafeLatLng(),
                    106,
                    true);
        }
    }

    @Override
    public void onLocationAddressChanged(String address) {
        if (isSafe() && mTxtDeliveryAddress != null) {
            mTxtDeliveryAddress.setText(address);
            mDropoffPoiText.setText(address);
        }
    }

    @Override
    public void onSearchHintRequested(final boolean show) {
        if (isSafe()) {
            GfSearchTooltip tooltip = new GfSearchTooltip(this);
            tooltip.setTarget(UIUtils.isFeatureEnabledForContext(this) ? mDropoffPoi : mTxtDeliveryAddress);
            tooltip.setCallback(new ATooltipView.Callback() {
                @Override
                public void onDismissed() {
                    PreferenceUtils.setGrabFoodDeliveryTooltip(GrabFoodActivity.this, true);
                    Fragment fragment = getCurrentFragment();
                    if (fragment != null && fragment instanceof GrabFoodHomeFragment) {
                        ((GrabFoodHomeFragment) fragment).showSearchHint(show);
                    }
                }
            });
            tooltip.show(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 106: // drop-off location picked
                if (resultCode == RESULT_OK) {
                    // data is used without a null check, so a RESULT_OK reply must include an
                    // intent carrying "poiAsJson".
                    PointOfInterest deliveryAddress = Parcels.unwrap(data.getParcelableExtra("poiAsJson"));
                    Fragment fragment = getCurrentFragment();
                    if (fragment != null && fragment instanceof GrabFoodHomeFragment) {
                        ((GrabFoodHomeFragment) fragment).setLocation(deliveryAddress);
                    }
                }
                break;
            case 105: // payment method chosen
                // Unlike the other cases, the result code is ignored here; any non-null reply
                // forwards its "keep_payment" string, which may be null, to the confirm fragment.
                if (data != null) {
                    Fragment fragment = getCurrentFragment();
                    if (fragment != null && fragment instanceof GfConfirmOrderFragment) {
                        ((GfConfirmOrderFragment) fragment).setPaymentNote(data.getStringExtra("keep_payment"));
                    }
                }
                break;

            case 104: // locating finished
                // On success in top-nav mode, the activity relaunches itself with the same intent,
                // swapping in the copied booking under EXTRA_BOOKING. In both modes it then
                // finishes.
                if (resultCode == RESULT_OK) {
                    if (UIUtils.isFeatureEnabledForContext(this)) {
                        Intent intent = getIntent();
                        intent.removeExtra(EXTRA_BOOKING);
                        intent.putExtra(EXTRA_BOOKING, booking);
                        startActivity(intent);
                    }
                    finish();
                }
                break;

            case 103: // expense tag chosen
                if (resultCode == RESULT_OK) {
                    Fragment fragment = getCurrentFragment();
                    if (fragment != null && fragment instanceof GfConfirmOrderFragment) {
                        ((GfConfirmOrderFragment) fragment).onExpenseResult(data);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed;
        // The toolbar home/up button behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            processed = true;
        } else {
            processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    @Override
    public void onProceedToConfirm(Booking booking,
                                   Restaurant restaurant,
                                   List<Menu> orderedMenu,
                                   String driverInstruction) {
        if (isSafe()) {
            setToolbarVisible(false);
            mDropoffPoi.setVisibility(View.GONE);
            showFragment(
                    GfConfirmOrderFragment.newInstance(booking,
                            restaurant,
                            orderedMenu,
                            (TaxiType) getIntent().getParcelableExtra(EXTRA_TAXI_TYPE),
                            driverInstruction),
                    true,
                    GfConfirmOrderFragment.TAG);
        }
    }

    @Override
    public void onRemarksRequested(String currentRemarks) {
        if (isSafe()) {
            NotesToDriverDialogFragment.show(this, currentRemarks);
        }
    }

    @Override
    public void onNotesUpdated(String notesToDriver) {
        if (isSafe()) {
            Fragment fragment = getCurrentFragment();
            if (fragment != null && fragment instanceof GfConfirmOrderFragment) {
                ((GfConfirmOrderFragment) fragment).setRemarks(notesToDriver);
            }
        }
    }

    @Override
    public void onDetailAddressRequested(String address) {
        if (isSafe()) {
            GfLocationDetailsDialog.show(this, address);
        }
    }

    @Override
    public void onExpenseRequested(Booking booking) {
        if (isSafe()) {
            TagBookingActivity.start(this,
                    103,
                    booking.getUserGroupId(),
                    booking.getExpenseTag(),
                    booking.getExpenseCode(),
                    booking.getExpenseDescription(),
                    true,
                    true);
        }
    }

    @Override
    public void onOrderConfirmed(Booking booking) {
        if (isSafe()) {
            List<TaxiType> taxiTypes = new ArrayList<>();
            taxiTypes.add((TaxiType) getIntent().getParcelableExtra(EXTRA_TAXI_TYPE));
            startActivityForResult(LocatingActivityIntentCreator.createIntent(this,
                    LocatingActivityData.builder()
                            .setBooking(booking)
                            .setAvailableTaxiTypes(taxiTypes)
                            .setSupplyPooling(false)
                            .setSupplyPoolingResponse((SupplyPoolingResponse) null)
                            .setFareNoticeType(FareSurgeType.NONE)
                            .setFareCurrencySymbol("")
                            .setAdditionalFare(0.0)
                            .setNearByDriversMap(new HashMap<>())
                            .setHasFixedFare(booking.isFixedFare())
                            .build()),
                    104);
        }
    }

    @Override
    public void onContinue() {
        if (isSafe()) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onPromoRequested(Booking bookingRequest) {
        if (isSafe()) {
            if (CashlessManager.getInstance().hasFailedPayments()) {
                showFailedPayment();
            } else {
                TaxiType taxiType = getIntent().getParcelableExtra(EXTRA_TAXI_TYPE);
                PaymentMethodActivity.start(
                        this,
                        105,
                        PaymentMethodActivityStartData.builder()
                                .setBooking(bookingRequest)
                                .setTaxiType(taxiType)
                                .build());
            }
        }
    }

    @Override
    public void onRestaurantCheckRequested(String merchantId, Booking booking) {
        if (isSafe()) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(GfMenuFragment.TAG);
            if (fragment != null && fragment instanceof GfMenuFragment) {
                ((GfMenuFragment) fragment).setBookingDetails(merchantId, booking);
            }
        }
    }

    @Override
    public void onNotesSubmitted(String notesToDriver) {
        if (isSafe()) {
            Fragment fragment = getCurrentFragment();
            if (fragment != null && fragment instanceof GfConfirmOrderFragment) {
                ((GfConfirmOrderFragment) fragment).setDeliveryDetail(notesToDriver);
            }
        }
    }

    @Override
    public void onRestaurantSelected(Restaurant restaurant) {
        if (isSafe()) {
            setToolbarVisible(false);
            mDropoffPoi.setVisibility(View.GONE);
            showFragment(GfMoreInfoFragment.newInstance(restaurant), true, GfMoreInfoFragment.TAG);
        }
    }

    private void showFailedPayment() {
        if (isSafe()) {
            // The dialog's primary button leads to onPrimaryClicked, which opens debt payment. The
            // secondary button does nothing.
            FailedPaymentDialogFragment.showWithOption(this, true);
        }
    }

    @Override
    public void onPrimaryClicked() {
        PaymentMethodActivity.startForPayingDebt(this);
    }

    @Override
    public void onSecondaryClicked() {
        //no-op
    }

    /**
     * Mode without top nav: the toolbar content is visible, the drop-off bar and drawer menu
     * button are hidden, and the home button is enabled.
     */
    private void setupNoTopNavLayout() {
        mDropoffPoi.setVisibility(View.GONE);
        mToolbarContent.setVisibility(View.VISIBLE);
        mMenuButton.setVisibility(View.GONE);
        setActionBarHomeBtn(true);
    }

    /**
     * The stub must be inflated before looking up the top-nav button, which lives in the stub's
     * layout. onCreate calls this once.
     */
    private void setupTopNav(Toolbar toolbar) {
        final ViewStub topNavStub = (ViewStub) findViewById(R.id.top_nav_stub);
        topNavStub.inflate();
        topNavButton = (TopNavButtonCustomView) findViewById(R.id.top_nav_button_container_frame);
        // Zero insets let the custom top-nav content span the full toolbar width.
        toolbar.setContentInsetsAbsolute(0, 0);
        mDropoffPoi.setVisibility(View.VISIBLE);
        mMenuButton.setVisibility(View.VISIBLE);
        topNavButton.setVisibility(View.VISIBLE);
        setActionBarHomeBtn(false);
        mMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });
        mTxtDeliveryAddress.setVisibility(View.GONE);
        topNavButton.setSelectedService(Business.FOOD);
        // Each tap on the business button toggles the top-nav menu through onTopNavButtonClicked.
        topNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopNavButtonClicked(topNavButton.getSelectedBusiness());
            }
        });
    }

    /**
     * Users without a stored session are sent to registration instead of seeing the drawer.
     */
    public void openDrawer() {
        if (PassengerStorage.getInstance().hasSessionId()) {
            mDrawerLayout.openDrawer(Gravity.START);
        } else {
            SimplifiedRegisterActivity.start(this);
        }
    }

    @Override
    public DrawerLayout getDrawer() {
        return mDrawerLayout;
    }

    @Override
    public void onUnreadMessageCountChanged(int unreadCount) {
        //no-op
    }

    @Override
    public void onInviteVisibilityChanged(boolean isVisible) {
        //no-op
    }

    @Override
    public boolean isGuest() {
        return false;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onRefreshNavigation() {
        //no-op
    }

    /**
     * The menu is added to the back stack under its class name, so back closes it. The same name
     * is the tag that onTopNavButtonClicked and removeTopNavMenu search for.
     */
    private void showTopNavMenu(Business currentBusiness) {
        TopNavMenuFragment topNavMenuFragment = TopNavMenuFragment.newInstance(currentBusiness);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.top_nav_menu_fragment_container, topNavMenuFragment, TopNavMenuFragment.class.getSimpleName())
                .addToBackStack(TopNavMenuFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Removes the menu fragment and also pops the back-stack entry that showTopNavMenu added, so a
     * later back press does not replay it. Without a menu fragment it does nothing.
     */
    private void removeTopNavMenu() {
        TopNavMenuFragment topNavMenuFragment = (TopNavMenuFragment) getSupportFragmentManager().findFragmentByTag(TopNavMenuFragment.class.getSimpleName());
        if (topNavMenuFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(topNavMenuFragment)
                    .commit();

            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onRootClicked() {
        removeTopNavMenu();
    }

    @Override
    public void onMenuShown() {
        topNavButton.setChecked(true);
        mMenuButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMenuHidden() {
        topNavButton.setChecked(false);
        mMenuButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBusinessChosen(Business chosenBusiness, List<Business> existing) {
        removeTopNavMenu();

        switch (chosenBusiness) {
            case TRANSPORTATION:
                Intent intentTaxi = BookingTaxiActivity.createIntent(this);
                TopNavUtil.startWithData(this, intentTaxi, TopNavUtil.getData(this));
                break;
            case DELIVERY:
                Intent intentDelivery = DeliveryActivity.newIntent(this);
                TopNavUtil.startWithData(this, intentDelivery, TopNavUtil.getData(this));
                break;
        }
    }

    private void onTopNavButtonClicked(Business currentBusiness) {
        TopNavMenuFragment topNavMenuFragment = (TopNavMenuFragment) getSupportFragmentManager().findFragmentByTag(TopNavMenuFragment.class.getSimpleName());
        if (topNavMenuFragment == null) {
            showTopNavMenu(currentBusiness);
        } else {
            removeTopNavMenu();
        }
    }

    /**
     * The home button shows whenever the toolbar content is hidden, and always outside top-nav
     * mode. For example, visible=true in top-nav mode gives no home button, because the drawer
     * button is used, while visible=false gives one.
     */
    private void setToolbarVisible(boolean visible) {
        mToolbarContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        setActionBarHomeBtn(!visible || !UIUtils.isFeatureEnabledForContext(this));
    }
}
