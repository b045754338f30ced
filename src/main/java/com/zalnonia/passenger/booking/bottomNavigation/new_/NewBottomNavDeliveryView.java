/*
 * FrameLayout for the delivery bottom navigation that implements IBottomNavView mostly by
 * forwarding calls to an inner NewBottomNavCustomView, a TripFareWidget and a BookingExtrasWidget.
 * On construction it has Dagger inject its presenter and booking manager when the context supplies
 * the booking component, then inflates its layout, binds its child views and registers with the
 * presenter. Trip fare data goes to the presenter, which calls setFare and setMode back on this
 * view. The extras layout is shown or hidden by vertical translation, and several interface
 * methods have empty bodies.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.v3.models.IService;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.bottomNavigation.IBottomNavView;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.di.component.booking.IBookingComponentProvider;
import com.zalnonia.passenger.di.module.booking.NewBottomNavigationModule;
import com.zalnonia.passenger.utils.ViewUtils;
import com.zalnonia.passenger.widget.TripFareWidget;

public final class NewBottomNavDeliveryView extends FrameLayout implements IBottomNavView {

  @BindView(R.id.booking_extras)
  BookingExtrasWidget mBookingExtras;
  @BindView(R.id.extras_container)
  View mExtrasLayout;
  @BindView(R.id.mini_trip_fare_container)
  TripFareWidget mTripFareWidget;
  @BindView(R.id.view_new_bottom_nav_rebooking)
  NewBottomNavCustomView mNewBottomNavCustomView;
  /**
   * Injected by Dagger, and also set as the listener that the booking extras report to.
   */
  IBookingManagement bookingManagement;
  /**
   * Injected by Dagger; it holds this view as its target while the view is attached.
   */
  NewBottomNavDeliveryPresenter presenter;

  public NewBottomNavDeliveryView(Context context) {
    this(context, null);
  }

  public NewBottomNavDeliveryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NewBottomNavDeliveryView(Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    if (context instanceof IBookingComponentProvider) {
      ((IBookingComponentProvider) context).getBookingComponent()
          .buildNewBottomNavigationComponent(new NewBottomNavigationModule(this))
          .inject(this);
    }

    LayoutInflater.from(getContext())
        .inflate(R.layout.view_new_bottom_nav_delivery_view, this, true);

    // Fills the @BindView fields from the children that were just inflated into this view.
    ButterKnife.bind(this);

    // Registration happens here and again in onAttachedToWindow, so the presenter holds this view
    // after it is attached again.
    presenter.setView(this);
    mBookingExtras.setListener(bookingManagement);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.setView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The presenter drops this view only if it is still the registered one.
    presenter.removeView(this);
  }

  @Override
  public void showFareBreakdown() {
    mNewBottomNavCustomView.showFareBreakdown();
  }

  @Override
  public void hideFareBreakdown() {
    mNewBottomNavCustomView.hideFareBreakdown();
  }

  @Override
  public void setButtonsVisible(boolean visible, boolean toBlock) {
    mNewBottomNavCustomView.setButtonsVisible(visible, toBlock);
  }

  @Override
  public void resetLayout() {

  }

  @Override
  public void attachContainer(ViewGroup container) {

  }

  @Override
  public void setSurgeState(boolean isSurge,
      String title,
      boolean attemptThrough,
      boolean isLightTheme) {
    mNewBottomNavCustomView.setSurgeState(isSurge, title, attemptThrough, isLightTheme);
  }

  @Override
  public void setFareDetails(Float baseFare,
      Float bookingFee,
      Float cancellationFee,
      Float holdingCharge) {
    mNewBottomNavCustomView.setFareDetails(baseFare, bookingFee, cancellationFee, holdingCharge);
  }

  @Override
  public void setFareRange(Float lowestFare,
      Float highestFare) {
    mNewBottomNavCustomView.setFareRange(lowestFare, highestFare);
  }

  @Override
  public void setNavEnabled(boolean enabled) {
    mNewBottomNavCustomView.setNavEnabled(enabled);
  }

  @Override
  public void hideTaxiPicker() {

  }

  @Override
  public void showTaxiPicker() {
    mNewBottomNavCustomView.showTaxiPicker();
  }

  @Override
  public void setSelectedTaxiType(IService service) {
    mNewBottomNavCustomView.setSelectedTaxiType(service);
  }

  @Override
  public void setSelectedTaxiType(String txiDisplayName) {
    mNewBottomNavCustomView.setSelectedTaxiType(txiDisplayName);
  }

  @Override
  public void setTransportationServicesListHeight(int height) {
    mNewBottomNavCustomView.setTransportationServicesListHeight(height);
  }

  @Override
  public void setFare(String fare) {
    mTripFareWidget.setTripFare(fare);
  }

  @Override
  public void setRewardFare(String rewardDescription,
      String originalFare,
      String couponDescription,
      String fareNotice) {
    mTripFareWidget.setRewardFare(rewardDescription, originalFare, couponDescription, fareNotice);
  }

  /**
   * The same fare goes to the inner view and to the mini trip fare widget, so both show identical
   * text.
   */
  @Override
  public void setFare(SpannableStringBuilder fare) {
    mNewBottomNavCustomView.setFare(fare);
    mTripFareWidget.setTripFare(fare);
  }

  @Override
  public void setFareSurge(FareSurgeType fareSurgeType,
      String title,
      double multiplier) {
    mTripFareWidget.setFareSurge(fareSurgeType, title, multiplier);
  }

  @Override
  public void applyFadeTransition(ArgbEvaluator argbEvaluator, float fraction) {
    mTripFareWidget.applyFadeTransition(argbEvaluator, fraction);
  }

  @Override
  public void setFareNoticeMessage(String message) {
    mTripFareWidget.setFareNoticeMessage(message);
  }

  @Override
  public void hidePoolingButton() {

  }

  @Override
  public void showTripFare() {
    mNewBottomNavCustomView.showTripFare();
    mTripFareWidget.showTripFare();
  }

  @Override
  public void refreshTaxiTypes() {

  }

  @Override
  public void setBookNowEnabled(boolean loading) {

  }

  @Override
  public void expand() {
    mTripFareWidget.resetFareSurgeType();
    // setExtrasVisible ignores its first argument; only visibility matters.
    setExtrasVisible(bookingManagement.isTaxiTypeLoading(), shouldShowExtras());
  }

  /**
   * Extras count as visible only when the widget reports having any.
   */
  private boolean shouldShowExtras() {
    return mBookingExtras.hasExtras();
  }

  @Override
  public void collapse() {
    // The inner view collapses first, then the extras widget refreshes its booking views.
    mNewBottomNavCustomView.collapse();
    mBookingExtras.updateBookingViews();
  }

  @Override
  public void showLoading() {
    mNewBottomNavCustomView.showLoading();
  }

  @Override
  public void hideLoading() {
    mNewBottomNavCustomView.hideLoading();
    mTripFareWidget.setMode(TripFareWidget.Mode.FARE);
    mBookingExtras.setListener(bookingManagement);

    // Position the extras once their height is known
    mExtrasLayout.getViewTreeObserver()
        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            // Runs at the first pre-draw after loading ends, when the extras layout has a measured
            // height to translate by. The listener removes itself so later frames are unaffected,
            // and returning true lets that frame draw.
            setExtrasVisible(bookingManagement.isTaxiTypeLoading(), shouldShowExtras());
            mExtrasLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
          }
        });
  }

  @Override
  public void onBackPressed() {
    // Back navigation clears the fare widget's surge type and refreshes the booking views.
    mTripFareWidget.resetFareSurgeType();
    mBookingExtras.updateBookingViews();
  }

  @Override
  public void setPoolingEnabled(boolean visible) {

  }

  @Override
  public void setBottomOffset(float offset) {

  }

  @Override
  public void showPoolingButton(boolean tooltipVisible) {

  }

  @Override
  public void saveState(Bundle outState) {

  }

  @Override
  public View getExtrasLayout() {
    return mExtrasLayout;
  }

  @Override
  public boolean isTaxiPickerVisible() {
    return mNewBottomNavCustomView.isTaxiPickerVisible();
  }

  @Override
  public void showBottomNav() {

  }

  @Override
  public void hideBottomNav() {

  }

  @Override
  public View getBottomViewForToolTip() {
    // The tooltip anchors on the inner view's selected taxi type item.
    return mNewBottomNavCustomView.getSelectedTaxiTypeItem();
  }

  @Override
  public void setCanOpenTaxiPicker(boolean canOpenTaxiPicker) {
    mNewBottomNavCustomView.setCanOpenTaxiPicker(canOpenTaxiPicker);
  }

  @Override
  public void setPeekHeight(float peekHeight) {
    mNewBottomNavCustomView.setPeekHeight(peekHeight);
  }

  /**
   * Not part of the interface, and the currency is not stored.
   */
  public void setCurrency(String currency) {

  }

  @Override
  public void setTripFare(TripFareData tripFareData) {
    // Fare updates go through the presenter, which picks the text and mode and then calls setFare
    // and setMode on this view.
    presenter.updateFare(tripFareData);
  }

  @Override
  public void setMode(TripFareWidget.Mode mode) {
    mTripFareWidget.setMode(mode);
  }

  @Override
  public void setErrorMessage(String errorMessage) {

  }

  @Override
  public BookingExtrasWidget getBookingExtrasWidget() {
    return mBookingExtras;
  }

  @Override
  public void setExtrasVisible(boolean taxiLoading, boolean visible) {
    View extrasLayout = getExtrasLayout();
    // Hides by pushing the extras down by their full height; for example, height 120 gives
    // translationY 120. When visible, the translation is reset to 0.
    if (extrasLayout != null && !visible) {
      extrasLayout.setTranslationY(extrasLayout.getHeight());
    } else if (extrasLayout != null) {
      extrasLayout.setTranslationY(0);
    }
  }

  @Override
  public float getExtrasLayoutMaxY() {
    // Distance from the layout's top to the bottom of its visible part: height 120 with
    // translationY 0 gives 120, and fully pushed down with translationY 120 gives 0.
    return getExtrasLayout().getHeight() - getExtrasLayout().getTranslationY();
  }

  @Override
  public int getExtrasLayoutHeight() {
    return ViewUtils.getVisibleHeight(getExtrasLayout());
  }

  public float getExtrasLayoutTranslationY() {
    return getExtrasLayout().getTranslationY();
  }

  @Override
  public int getFareHeight() {
    // This view reports no separate fare height.
    return 0;
  }

  @Override
  public void setupGrabNowButton(boolean isEnabled) {
    mNewBottomNavCustomView.setupGrabNowButton(isEnabled);
  }
}
