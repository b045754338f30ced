/*
 * Binds OriginalBottomNavCustomView's child views, click handlers and dimensions for ButterKnife,
 * and undoes the field and listener bindings on unbind. The constructor looks up each required
 * view under the source view and casts it where a subtype is needed. It attaches debouncing click
 * listeners that call the target's handler methods and reads the two peek heights from resources.
 * References to the clickable views are kept separately so that unbind can detach their listeners
 * after clearing the target's fields.
 */
package com.zalnonia.passenger.booking.bottomNavigation.original;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.booking.taxitype.TaxiTypeList;
import com.zalnonia.passenger.widget.TripFareWidget;

public final class OriginalBottomNavCustomView_ViewBinding implements Unbinder {
  private OriginalBottomNavCustomView target;

  private View fabView;

  private View fabBookNowView;

  private View toolTipCoverView;

  private View fabSupplyPoolingView;

  public OriginalBottomNavCustomView_ViewBinding(OriginalBottomNavCustomView target) {
    // The target also serves as the source because the view inflates its layout into itself.
    this(target, target);
  }

  public OriginalBottomNavCustomView_ViewBinding(final OriginalBottomNavCustomView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is absent from the layout, so a missing
    // view shows up at bind time rather than as a later null.
    target.mExtrasLayout = Utils.findRequiredView(source, R.id.booking_fragment_extras_layout, "field 'mExtrasLayout'");
    target.mTripFareWidget = Utils.findRequiredViewAsType(source, R.id.booking_fragment_fare, "field 'mTripFareWidget'", TripFareWidget.class);
    target.mTaxiPicker = Utils.findRequiredViewAsType(source, R.id.taxi_type_list, "field 'mTaxiPicker'", TaxiTypeList.class);
    target.mBookingExtras = Utils.findRequiredViewAsType(source, R.id.booking_fragment_extras, "field 'mBookingExtras'", BookingExtrasWidget.class);
    // mFab is stored both on the target and in fabView; the latter outlives the target's fields
    // being nulled, so unbind can still remove its listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabBookingClick'");
    target.mFab = view;
    fabView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onFabBookingClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabBookingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_fab_icon, "field 'mFabBookNow' and method 'onFabOtbClick'");
    // castView checks that the found view is an ImageView before assigning it.
    target.mFabBookNow = Utils.castView(view, R.id.booking_fab_icon, "field 'mFabBookNow'", ImageView.class);
    fabBookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabOtbClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tooltip_cover, "field 'mToolTipCover' and method 'onCoverToolTipClick'");
    target.mToolTipCover = view;
    toolTipCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoverToolTipClick();
      }
    });
    target.mFabILikeItFastTutCover = Utils.findRequiredViewAsType(source, R.id.fab_i_like_it_fast_tut_cover, "field 'mFabILikeItFastTutCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_supply_pooling, "field 'mFabSupplyPooling' and method 'onFabSupplyPoolingClick'");
    target.mFabSupplyPooling = Utils.castView(view, R.id.fab_supply_pooling, "field 'mFabSupplyPooling'", ImageView.class);
    fabSupplyPoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabSupplyPoolingClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimension returns the resource in pixels as a float for the current display, matching the
    // target's float fields.
    target.mBookingPanelPeakingHeight = res.getDimension(R.dimen.booking_panel_peaking_height);
    target.mBookingPanelPeakingHeightWithExpanding = res.getDimension(R.dimen.booking_panel_peaking_height_with_expanding);
  }

  @Override
  public void unbind() {
    OriginalBottomNavCustomView target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExtrasLayout = null;
    target.mTripFareWidget = null;
    target.mTaxiPicker = null;
    target.mBookingExtras = null;
    target.mFab = null;
    target.mFabBookNow = null;
    target.mToolTipCover = null;
    target.mFabILikeItFastTutCover = null;
    target.mFabSupplyPooling = null;

    // Listeners are removed through the saved view references because the target's own fields were
    // already set to null above.
    fabView.setOnClickListener(null);
    fabView = null;
    fabBookNowView.setOnClickListener(null);
    fabBookNowView = null;
    toolTipCoverView.setOnClickListener(null);
    toolTipCoverView = null;
    fabSupplyPoolingView.setOnClickListener(null);
    fabSupplyPoolingView = null;
  }
}
