/*
 * Binds a NewBottomNavCustomView's fields to views found under a source view by resource id, wires
 * three click handlers and reads three pixel dimensions, and unbind reverses the view and listener
 * parts. Each required lookup goes through ButterKnife's Utils, which fails while binding when an
 * id is absent or the view has the wrong type. The pool container is the only optional lookup and
 * may stay null. Clicks reach methods on the target through debouncing listeners. unbind clears
 * the target's view fields, detaches the three listeners and may run once per binding.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView;

public final class NewBottomNavCustomView_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the binding as cleared so that a second
   * unbind throws.
   */
  private NewBottomNavCustomView target;

  /**
   * unbind nulls the target's view fields before it removes listeners, so each clickable view is
   * reached through a reference like this one.
   */
  private View actionButtonView;

  private View closeButtonView;

  private View grabNowButtonView;

  /**
   * Uses the target itself as the root to search, for a custom view that holds its own children.
   */
  public NewBottomNavCustomView_ViewBinding(NewBottomNavCustomView target) {
    this(target, target);
  }

  public NewBottomNavCustomView_ViewBinding(final NewBottomNavCustomView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the description names both so
    // that a failed lookup reports which members needed this id.
    view = Utils.findRequiredView(source, R.id.book_now_btn, "field 'mActionButton' and method 'onBookingActionClicked'");
    target.mActionButton = Utils.castView(view, R.id.book_now_btn, "field 'mActionButton'", TextView.class);
    actionButtonView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs, so the
    // booking action is not fired several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingActionClicked();
      }
    });
    target.mTaxiListContainer = Utils.findRequiredViewAsType(source, R.id.taxi_picker_container, "field 'mTaxiListContainer'", FrameLayout.class);
    target.mSelectedTaxiTypeItem = Utils.findRequiredViewAsType(source, R.id.selected_taxi_type_item, "field 'mSelectedTaxiTypeItem'", ViewGroup.class);
    // Bound as a plain View, so no type check is applied to this one.
    target.mSelectedTaxiTypeBg = Utils.findRequiredView(source, R.id.selected_taxi_type_background, "field 'mSelectedTaxiTypeBg'");
    target.mSelectedServiceSurgeIndicator = Utils.findRequiredViewAsType(source, R.id.selected_service_surge_indicator, "field 'mSelectedServiceSurgeIndicator'", TextView.class);
    target.mDimBgImage = Utils.findRequiredViewAsType(source, R.id.dim_bg_image, "field 'mDimBgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onCloseTaxiTypesList'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseTaxiTypesList();
      }
    });
    target.mTaxiPickerView = Utils.findRequiredViewAsType(source, R.id.taxi_picker_view, "field 'mTaxiPickerView'", TransportServicePickerView.class);
    target.mBookingExtras = Utils.findRequiredViewAsType(source, R.id.booking_extras, "field 'mBookingExtras'", BookingExtrasWidget.class);
    target.mSelectedTaxiFareTv = Utils.findRequiredViewAsType(source, R.id.selected_taxi_fare, "field 'mSelectedTaxiFareTv'", TextView.class);
    target.mSelectedTaxiEtaTv = Utils.findRequiredViewAsType(source, R.id.selected_taxi_eta, "field 'mSelectedTaxiEtaTv'", TextView.class);
    target.mSelectedTaxiCurrencyView = Utils.findRequiredViewAsType(source, R.id.selected_taxi_currency, "field 'mSelectedTaxiCurrencyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grab_now, "field 'mTvGrabNow' and method 'onClickGrabNow'");
    target.mTvGrabNow = Utils.castView(view, R.id.tv_grab_now, "field 'mTvGrabNow'", TextView.class);
    grabNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGrabNow();
      }
    });
    // Optional lookup: a layout without this id leaves the field null, so the target has to handle
    // its absence.
    target.mPoolingViewContainer = Utils.findOptionalViewAsType(source, R.id.container_pool, "field 'mPoolingViewContainer'", FrameLayout.class);

    // Dimensions are read from the source's resources, so they follow the current configuration,
    // and getDimensionPixelSize gives whole pixels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTopMargin = res.getDimensionPixelSize(R.dimen.new_bottom_nav_custom_view_top_margin);
    target.mDragIconTopPadding = res.getDimensionPixelSize(R.dimen.new_bottom_nav_custom_view_drag_icon_top_padding);
    target.mBubbleMarginRight = res.getDimensionPixelSize(R.dimen.new_bottom_nav_custom_view_bubble_margin_right);
  }

  @Override
  public void unbind() {
    NewBottomNavCustomView target = this.target;
    // Taking a local copy and nulling this.target first makes any later unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionButton = null;
    target.mTaxiListContainer = null;
    target.mSelectedTaxiTypeItem = null;
    target.mSelectedTaxiTypeBg = null;
    target.mSelectedServiceSurgeIndicator = null;
    target.mDimBgImage = null;
    target.mCloseBtn = null;
    target.mTaxiPickerView = null;
    target.mBookingExtras = null;
    target.mSelectedTaxiFareTv = null;
    target.mSelectedTaxiEtaTv = null;
    target.mSelectedTaxiCurrencyView = null;
    target.mTvGrabNow = null;
    target.mPoolingViewContainer = null;

    // Removing the listeners stops the views from holding callbacks that still refer to the
    // target.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    grabNowButtonView.setOnClickListener(null);
    grabNowButtonView = null;
  }
}
