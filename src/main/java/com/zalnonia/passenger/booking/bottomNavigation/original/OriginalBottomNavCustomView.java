/*
 * Implements the original bottom navigation panel as a custom view that inflates its own layout.
 * It turns presenter and booking-management calls into changes on the trip fare widget, the taxi
 * type picker, the booking extras widget and three floating buttons. Dependencies are injected in
 * the constructor through the booking component found on the Context. Child views are bound only
 * later, in onFinishInflate, so the view fields stay null until inflation completes. Clicks flow
 * back out: the main button and the pooling button go to the presenter, while the book-now icon
 * confirms the booking through booking management directly. Many interface methods have empty
 * bodies and do nothing here.
 */
package com.zalnonia.passenger.booking.bottomNavigation.original;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.v3.models.IService;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.bottomNavigation.BottomNavCustomView;
import com.zalnonia.passenger.booking.bottomNavigation.IBottomNavView;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.di.component.booking.IBookingComponentProvider;
import com.zalnonia.passenger.di.module.booking.OriginalBottomNavigationModule;
import com.zalnonia.passenger.utils.ViewUtils;
import com.zalnonia.passenger.widget.TripFareWidget;

public final class OriginalBottomNavCustomView
    extends BottomNavCustomView
    implements IBottomNavView {

    /**
     * Peek heights read from dimension resources; computeBottomOffset picks the expanding one when
     * extras are enabled and the plain one otherwise.
     */
    @BindDimen(R.dimen.booking_panel_peaking_height)
    float mBookingPanelPeakingHeight;

    @BindDimen(R.dimen.booking_panel_peaking_height_with_expanding)
    float mBookingPanelPeakingHeightWithExpanding;

    @BindView(R.id.booking_fragment_extras_layout)
    View mExtrasLayout;

    @BindView(R.id.booking_fragment_fare)
    TripFareWidget mTripFareWidget;

    IHomeView homeView;

    @BindView(R.id.taxi_type_list)
    TaxiTypeList mTaxiPicker;

    @BindView(R.id.booking_fragment_extras)
    BookingExtrasWidget mBookingExtras;

    /**
     * Set by the Dagger members injector, not by ButterKnife; stays null if the Context did not
     * provide a booking component.
     */
    IOriginalBottomNavPresenter presenter;
    IBookingManagement bookingManagement;

    @BindView(R.id.fab)
    View mFab;

    @BindView(R.id.booking_fab_icon)
    ImageView mFabBookNow;

    @BindView(R.id.tooltip_cover)
    View mToolTipCover;

    @BindView(R.id.fab_i_like_it_fast_tut_cover)
    TextView mFabILikeItFastTutCover;

    @BindView(R.id.fab_supply_pooling)
    ImageView mFabSupplyPooling;

    /**
     * Injected listener that hideLoading hands to the taxi picker.
     */
    ITaxiTypesListener taxiTypesListener;

    @Override
    public View getBottomViewForToolTip() {
        // Returns null, so this view offers no bottom view as a tooltip anchor.
        return null;
    }

    public OriginalBottomNavCustomView(final Context context) {
        // All constructors chain to the three-argument one, so injection runs whichever
        // constructor the layout inflater uses.
        this(context, null);
    }

    public OriginalBottomNavCustomView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OriginalBottomNavCustomView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection runs before inflation, so presenter and booking management are already set
        // when onFinishInflate binds the child views.
        inject(context);

    }

    private void inject(final Context context) {
        // Only a Context implementing IBookingComponentProvider can inject; any other Context
        // leaves the presenter, booking management, home view and listener fields null.
        if (context instanceof IBookingComponentProvider) {
            ((IBookingComponentProvider)context).getBookingComponent().buildOriginalBottomNavigationComponent(new OriginalBottomNavigationModule(this)).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated into this view itself (attach true), and ButterKnife then binds
        // the children found under it; binding before this call would find none of the required
        // views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_original_bottom_nav, this, true);
        ButterKnife.bind(this);

        mFab.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @OnClick(R.id.tooltip_cover)
    public void onCoverToolTipClick() {
        // Dismisses the tutorial covers that hideBottomNav shows, then sets the bottom offset to
        // 1, which makes the FAB fully opaque.
        mToolTipCover.setVisibility(View.GONE);
        mFabILikeItFastTutCover.setVisibility(View.GONE);
        setBottomOffset(1F);
    }

    @Override
    public View getExtrasLayout() {
        return mExtrasLayout;
    }


    @Override
    protected float computeBottomOffset(final boolean isExtrasEnabled) {
        return isExtrasEnabled ? mBookingPanelPeakingHeightWithExpanding : mBookingPanelPeakingHeight;
    }

    @Override
    public BookingExtrasWidget getBookingExtrasWidget() {
        return mBookingExtras;
    }

    @Override
    public void hideBottomNav() {
        // Makes the tooltip cover and tutorial text visible; tapping the cover hides them again
        // through onCoverToolTipClick.
        mToolTipCover.setVisibility(View.VISIBLE);
        mFabILikeItFastTutCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBookNowEnabled(final boolean enabled) {
        // Icon and enabled state are switched together, so the icon's look matches whether it
        // responds to clicks.
        mFabBookNow.setImageResource(enabled ? R.drawable.ic_fab_hail_enabled : R.drawable.ic_fab_hail_disabled);
        mFabBookNow.setEnabled(enabled);
    }

    /**
     * Surge state passed here is ignored; the fare widget's surge is set only through
     * setFareSurge.
     */
    @Override
    public void setSurgeState(final boolean isRideTypeSelectionEnabled,
        final String surgeNotice,
        final boolean showTaxiFare,
        final boolean showPoolingOption) {

    }

    @Override
    public void setButtonsVisible(final boolean visible, final boolean poolingEnabled) {

        // With pooling enabled both booking buttons are hidden, whatever the value of visible.
        if (poolingEnabled) {

            mFab.setVisibility(View.GONE);
            mFabBookNow.setVisibility(View.GONE);
        } else {

            // Otherwise exactly one of the two shows: visible true shows an enabled book-now icon
            // and hides the FAB; visible false shows the FAB and leaves a disabled book-now icon
            // hidden.
            mFabBookNow.setVisibility(visible ? View.VISIBLE : View.GONE);
            mFab.setVisibility(visible ? View.GONE : View.VISIBLE);

            mFabBookNow.setImageResource(visible ? R.drawable.ic_fab_hail_enabled : R.drawable.ic_fab_hail_disabled);
            mFabBookNow.setEnabled(visible);
        }

    }

    @Override
    public void setFareDetails(final Float totalFare,
        final Float subtotalFare,
        final Float surgeFare,
        final Float bookingFees) {

    }

    @Override
    public void setFareRange(final Float totalFareMin, final Float totalFareMax) {

    }

    @Override
    public void setNavEnabled(final boolean enabled) {

    }

    @Override
    public void hideTaxiPicker() {

    }

    @Override
    public void setTripFare(final TripFareData tripFareData) {
        // Fare data goes back to the presenter rather than being drawn here.
        presenter.setTripFare(tripFareData);

    }

    @Override
    public void setErrorMessage(final String error) {
        mTripFareWidget.setTripError(error);
    }

    @Override
    public void hideLoading() {
        // Leaving the loading state switches the fare widget to FARE mode and wires the picker and
        // extras listeners.
        mTripFareWidget.setMode(TripFareWidget.Mode.FARE);

        mTaxiPicker.setLayerType(LAYER_TYPE_SOFTWARE, null);
        mTaxiPicker.setListener(taxiTypesListener);

        //booking extras
        mBookingExtras.setListener(bookingManagement);
        // Extras visibility depends on layout, so it is computed on the next pre-draw; the
        // listener removes itself so it runs once, and returning true lets that frame draw.
        mExtrasLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The first argument is the taxi-type loading flag and the second is whether the
                // panel is sliding, through isFareEstimateEnabled.
                setExtrasVisible(bookingManagement.isTaxiTypeLoading(), isFareEstimateEnabled());
                mExtrasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    public void expand() {
        // Expanding clears any surge styling and recomputes extras visibility with the same inputs
        // as hideLoading.
        mTripFareWidget.resetFareSurgeType();
        setExtrasVisible(bookingManagement.isTaxiTypeLoading(), isFareEstimateEnabled());
    }

    @Override
    public void onBackPressed() {
        // Back also clears surge styling, then refreshes the extras views as collapse does.
        mTripFareWidget.resetFareSurgeType();
        mBookingExtras.updateBookingViews();
    }

    @Override
    public void collapse() {
        mBookingExtras.updateBookingViews();
    }

    @Override
    public void refreshTaxiTypes() {
        mTaxiPicker.refreshTaxiTypes();
    }

    @Override
    public void showBottomNav() {
        // Showing the panel registers the taxi picker.
        mTaxiPicker.register();
    }

    @Override
    public void showLoading() {
        mTaxiPicker.showLoading();
    }

    @Override
    public void showTaxiPicker() {

    }

    @Override
    public void setPeekHeight(final float peekHeight) {


    }

    @Override
    public void resetLayout() {

    }

    @Override
    public void attachContainer(final ViewGroup containerView) {

    }

    @Override
    public void setupGrabNowButton(final boolean shouldShowButton) {

    }

    private TaxiType getTaxiType() {
        return bookingManagement.getBookingBundleUtil().getSelectedTaxiType();
    }

    private boolean isFareEstimateEnabled() {
        // Fare estimates count as enabled when the booking bundle reports a sliding panel.
        return bookingManagement.getBookingBundleUtil().isSlidingPanel();
    }

    @Override
    public void showFareBreakdown() {

    }

    @Override
    public void hideFareBreakdown() {

    }

    @Override
    public void setBottomOffset(final float bottomOffset) {

        // Only the FAB's alpha follows the offset: 0 makes it transparent and 1 opaque, as after
        // onCoverToolTipClick.
        mFab.setAlpha(bottomOffset);
    }

    @OnClick(R.id.fab)
    public void onFabBookingClick() {
        presenter.onBookingClicked();
    }

    @OnClick(R.id.booking_fab_icon)
    public void onFabOtbClick() {
        // Unlike the other two buttons, the book-now icon bypasses the presenter and confirms
        // straight through booking management.
        bookingManagement.onBookingConfirmed();
    }

    @OnClick(R.id.fab_supply_pooling)
    public void onFabSupplyPoolingClick() {
        presenter.onSupplyPoolingClicked();
    }

    @Override
    public void setSelectedTaxiType(final IService selectedTransportationService) {

    }

    @Override
    public void setSelectedTaxiType(final String serviceId) {

    }

    @Override
    public void setTransportationServicesListHeight(final int height) {

    }

    @Override
    public boolean isTaxiPickerVisible() {
        // Always false, so callers treat the taxi picker as hidden in this variant.
        return false;
    }

    @Override
    public void showPoolingButton(final boolean isClickable) {
        // Showing the pooling button also sets whether it is clickable; setPoolingEnabled changes
        // only the enabled state and hidePoolingButton only the visibility.
        mFabSupplyPooling.setVisibility(View.VISIBLE);
        mFabSupplyPooling.setEnabled(isClickable);
    }

    @Override
    public void setPoolingEnabled(final boolean enabled) {
        mFabSupplyPooling.setEnabled(enabled);
    }

    @Override
    public void hidePoolingButton() {
        mFabSupplyPooling.setVisibility(View.GONE);
    }

    @Override
    public void setFareSurge(final FareSurgeType fareSurgeType, final String surgeValue, final double refund) {
        mTripFareWidget.setFareSurge(fareSurgeType, surgeValue, refund);
    }

    @Override
    public void applyFadeTransition(final ArgbEvaluator argbEvaluator, final float progressFraction) {
        mTripFareWidget.applyFadeTransition(argbEvaluator, progressFraction);
    }

    @Override
    public void showTripFare() {
        mTripFareWidget.showTripFare();
    }

    @Override
    public void setFare(final SpannableStringBuilder formattedFare) {
        mTripFareWidget.setTripFare(formattedFare);
    }

    @Override
    public void setFareNoticeMessage(final String surgeNotice) {
        mTripFareWidget.setFareNoticeMessage(surgeNotice);

    }

    public void setCurrency(final String currency) {

    }

    @Override
    public void setCanOpenTaxiPicker(final boolean isSelectionEnabled) {

    }

    @Override
    public int getFareHeight() {
        // The reported height is the fare widget's visible height as computed by ViewUtils.
        return ViewUtils.getVisibleHeight(mTripFareWidget);
    }

    @Override
    public void setFare(final String formattedFare) {
        mTripFareWidget.setTripFare(formattedFare);
    }

    @Override
    public void setRewardFare(final String currency, final String fare, final String originalFare, final String discountedPercent) {
        // Arguments are forwarded in the same order to the fare widget.
        mTripFareWidget.setRewardFare(currency, fare, originalFare, discountedPercent);
    }

    @Override
    public void setMode(final TripFareWidget.Mode mode) {
        mTripFareWidget.setMode(mode);
    }
}
