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

import com.zalnonia.passenger.booking.BookingExtrasWidget;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerView;

/**
 * Wires the views, dimensions and three click handlers of a NewBottomNavCustomView. unbind()
 * reverses the field and listener assignments and may run only once.
 */
public final class NewBottomNavCustomView_ViewBinding implements Unbinder {
  private NewBottomNavCustomView target;

  /**
   * The clickable views are kept here so unbind() can clear their listeners after the target's
   * fields are nulled.
   */
  private View actionButtonView;

  private View closeButtonView;

  private View grabNowButtonView;

  /**
   * Searches the target's own hierarchy, so the target's layout must already be inflated.
   */
  public NewBottomNavCustomView_ViewBinding(NewBottomNavCustomView target) {
    this(target, target);
  }

  public NewBottomNavCustomView_ViewBinding(final NewBottomNavCustomView target, View source) {
    this.target = target;

    View view;
    // A required lookup. If the id is missing, this throws at bind time, using the description to
    // name the field and method.
    view = Utils.findRequiredView(source, 2131756776, "field 'mActionButton' and method 'onBookingActionClicked'");
    target.mActionButton = Utils.castView(view, 2131756776, "field 'mActionButton'", TextView.class);
    actionButtonView = view;
    // The debounced listener keeps rapid repeated taps from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingActionClicked();
      }
    });
    target.mTaxiListContainer = Utils.findRequiredViewAsType(source, 2131756771, "field 'mTaxiListContainer'", FrameLayout.class);
    target.mSelectedTaxiTypeItem = Utils.findRequiredViewAsType(source, 2131756774, "field 'mSelectedTaxiTypeItem'", ViewGroup.class);
    target.mSelectedTaxiTypeBg = Utils.findRequiredView(source, 2131756772, "field 'mSelectedTaxiTypeBg'");
    target.mSelectedServiceSurgeIndicator = Utils.findRequiredViewAsType(source, 2131756775, "field 'mSelectedServiceSurgeIndicator'", TextView.class);
    target.mDimBgImage = Utils.findRequiredViewAsType(source, 2131756770, "field 'mDimBgImage'", ImageView.class);
    view = Utils.findRequiredView(source, 2131756778, "field 'mCloseBtn' and method 'onCloseTaxiTypesList'");
    target.mCloseBtn = Utils.castView(view, 2131756778, "field 'mCloseBtn'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseTaxiTypesList();
      }
    });
    target.mTaxiPickerView = Utils.findRequiredViewAsType(source, 2131756773, "field 'mTaxiPickerView'", TransportServicePickerView.class);
    target.mBookingExtras = Utils.findRequiredViewAsType(source, 2131756769, "field 'mBookingExtras'", BookingExtrasWidget.class);
    target.mSelectedTaxiFareTv = Utils.findRequiredViewAsType(source, 2131756991, "field 'mSelectedTaxiFareTv'", TextView.class);
    target.mSelectedTaxiEtaTv = Utils.findRequiredViewAsType(source, 2131755907, "field 'mSelectedTaxiEtaTv'", TextView.class);
    target.mSelectedTaxiCurrencyView = Utils.findRequiredViewAsType(source, 2131755322, "field 'mSelectedTaxiCurrencyView'", TextView.class);
    view = Utils.findRequiredView(source, 2131756777, "field 'mTvGrabNow' and method 'onClickGrabNow'");
    target.mTvGrabNow = Utils.castView(view, 2131756777, "field 'mTvGrabNow'", TextView.class);
    grabNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGrabNow();
      }
    });
    // This is the only optional lookup. The field stays null when the layout lacks the view, so
    // the target must null-check it.
    target.mPoolingViewContainer = Utils.findOptionalViewAsType(source, 2131756779, "field 'mPoolingViewContainer'", FrameLayout.class);

    // Pixel sizes are read once at bind time. Later resource changes do not reach these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTopMargin = res.getDimensionPixelSize(2131296661);
    target.mDragIconTopPadding = res.getDimensionPixelSize(2131296650);
    target.mBubbleMarginRight = res.getDimensionPixelSize(2131296636);
  }

  @Override
  public void unbind() {
    NewBottomNavCustomView target = this.target;
    // A second unbind throws instead of silently succeeding.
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

    // These cannot be null here, since the constructor either sets all three or throws.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    grabNowButtonView.setOnClickListener(null);
    grabNowButtonView = null;
  }
}
