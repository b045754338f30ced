/*
 * Binds the booking activity's views, click and touch handlers, and three dimension values from a
 * root view, and undoes the view and listener part on unbind. The one-argument constructor uses
 * the window's decor view as that root. The two-argument constructor first lets the map superclass
 * bind its own members. It then looks up each id in source, stores typed views in target fields,
 * and keeps each view that gets a handler in a private field so unbind can detach it. Handlers
 * simply forward to activity methods. unbind clears the target fields and listeners, then calls
 * super.unbind, and a second call throws.
 */
package com.zalnonia.passenger.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.CustomToastWidget;
import com.zalnonia.passenger.widget.PickUpDropOffBookingWidget;
import com.zalnonia.passenger.widget.ScrollingTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Extends the map activity's binding, so one unbind call clears both this class's members and the
 * inherited ones.
 */
public class BookingTaxiActivity_ViewBinding extends AMapActivity_ViewBinding {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private BookingTaxiActivity target;

  /**
   * Each view kept below is the one that received a listener. Five of them (promo, notes, the two
   * hitch pre-launch views, close warning, map error) have no field on the activity, so this is
   * their only reference for removing the listener.
   */
  private View viewOtbTag;

  private View viewOtbPayment;

  private View viewOtbPickupTime;

  private View viewOtbMoreOptions;

  private View viewHitchDriverSignUp;

  private View viewOtbPromo;

  private View viewOtbNotes;

  private View viewHitchPreLaunch;

  private View viewHitchPreLaunchDriverSignUp;

  private View viewCloseWarning;

  private View viewMapError;

  public BookingTaxiActivity_ViewBinding(BookingTaxiActivity target) {
    // Uses the whole window content as the lookup root, so the activity's layout must already be
    // set. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint warning is suppressed because the touch listener on the map error view never calls
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public BookingTaxiActivity_ViewBinding(final BookingTaxiActivity target, View source) {
    // Runs first so the base map bindings exist before any booking-specific view is bound.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the member in that error.
    target.mPanelOneTapBooking = Utils.findRequiredViewAsType(source, R.id.panel_one_tap_booking, "field 'mPanelOneTapBooking'", SlidingUpPanelLayout.class);
    target.mPickUpDropOffBookingWidget = Utils.findRequiredViewAsType(source, R.id.widget_pick_up_drop_off, "field 'mPickUpDropOffBookingWidget'", PickUpDropOffBookingWidget.class);
    target.mUnavailablePaymentView = Utils.findRequiredView(source, R.id.ll_unavailable_payment_method, "field 'mUnavailablePaymentView'");
    target.mRewardIcon = Utils.findRequiredViewAsType(source, R.id.otb_txt_promo_reward, "field 'mRewardIcon'", ImageView.class);
    target.mOtbTxtPromo = Utils.findRequiredViewAsType(source, R.id.otb_txt_promo, "field 'mOtbTxtPromo'", TextView.class);
    target.mOtbTxtPickupTime = Utils.findRequiredViewAsType(source, R.id.otb_txt_pick_up_time, "field 'mOtbTxtPickupTime'", TextView.class);
    target.mOtbTxtNotes = Utils.findRequiredViewAsType(source, R.id.otb_txt_notes, "field 'mOtbTxtNotes'", TextView.class);
    target.mUnavailablePaymentWarningText = Utils.findRequiredViewAsType(source, R.id.txt_unavailable_payment_warning, "field 'mUnavailablePaymentWarningText'", TextView.class);
    // The description names both the field and the handler because this single view serves as
    // both.
    view = Utils.findRequiredView(source, R.id.otb_view_tag, "field 'mOtbViewTag' and method 'onOtbTagClick'");
    target.mOtbViewTag = view;
    viewOtbTag = view;
    // DebouncingOnClickListener drops a click that follows another one before the main thread has
    // posted its reset. This guards against double taps opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtbTagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.otb_view_payment, "field 'mOtbViewPayment' and method 'onOtbViewPaymentClick'");
    target.mOtbViewPayment = view;
    viewOtbPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtbViewPaymentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.otb_view_pick_up_time, "field 'mOtbViewPickupTime' and method 'onOtbPickUpClick'");
    target.mOtbViewPickupTime = view;
    viewOtbPickupTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtbPickUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.otb_view_more_options, "field 'mOtbViewMoreOptions' and method 'onOtbViewMoreOptionsClick'");
    target.mOtbViewMoreOptions = view;
    viewOtbMoreOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtbViewMoreOptionsClick();
      }
    });
    target.mOtbPaymentText = Utils.findRequiredViewAsType(source, R.id.otb_txt_payment, "field 'mOtbPaymentText'", ScrollingTextView.class);
    target.mOtbPaymentIcon = Utils.findRequiredViewAsType(source, R.id.otb_icon_payment, "field 'mOtbPaymentIcon'", ImageView.class);
    target.mOtbTag = Utils.findRequiredViewAsType(source, R.id.otb_txt_tag, "field 'mOtbTag'", ScrollingTextView.class);
    target.mConcurIcon = Utils.findRequiredViewAsType(source, R.id.otb_icon_tag, "field 'mConcurIcon'", ImageView.class);
    target.mMoreOption = Utils.findRequiredViewAsType(source, R.id.otb_txt_more_options, "field 'mMoreOption'", TextView.class);
    target.mLayoutOneTapBooking = Utils.findRequiredViewAsType(source, R.id.otb_layout, "field 'mLayoutOneTapBooking'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hitch_driver_sign_up, "field 'mHitchDriverSignUpLayout' and method 'onHitchDriverSignUpClick'");
    // The untyped view is fetched first and cast afterwards because the untyped reference is also
    // needed for the listener field.
    target.mHitchDriverSignUpLayout = Utils.castView(view, R.id.ll_hitch_driver_sign_up, "field 'mHitchDriverSignUpLayout'", LinearLayout.class);
    viewHitchDriverSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHitchDriverSignUpClick();
      }
    });
    target.mHitchDriverTextView = Utils.findRequiredViewAsType(source, R.id.tv_hitch_driver_sign_up, "field 'mHitchDriverTextView'", TextView.class);
    target.mBookingToolbar = Utils.findRequiredViewAsType(source, R.id.booking_toolbar, "field 'mBookingToolbar'", Toolbar.class);
    target.mToastWidget = Utils.findRequiredViewAsType(source, R.id.toast_widget, "field 'mToastWidget'", CustomToastWidget.class);
    target.mBottomNavViewStub = Utils.findRequiredViewAsType(source, R.id.bottom_nav_view_stub, "field 'mBottomNavViewStub'", ViewStub.class);
    target.mBookingPoiLayout = Utils.findRequiredView(source, R.id.booking_poi_layout, "field 'mBookingPoiLayout'");
    // Bound only for its click handler; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.otb_txt_promo_clickable, "method 'onOtbPromoClick'");
    viewOtbPromo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtbPromoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.otb_txt_notes_clickable, "method 'onOtbNotesClick'");
    viewOtbNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtbNotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hitch_pre_booking_layout, "method 'onHitchPreLaunchClick'");
    viewHitchPreLaunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHitchPreLaunchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hitch_pre_booking_sign_up_layout, "method 'onHitchPreLaunchCDriverSignUpClick'");
    viewHitchPreLaunchDriverSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHitchPreLaunchCDriverSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_warning, "method 'onCloseWarningClick'");
    viewCloseWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseWarningClick();
      }
    });
    // Unlike the others, this view gets a raw touch listener, so every motion event reaches the
    // activity without debouncing.
    view = Utils.findRequiredView(source, R.id.flMapErrorLayout, "method 'onMapErrorTouch'");
    viewMapError = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's boolean decides consumption: true swallows the touch, false lets it pass
        // on to views underneath.
        return target.onMapErrorTouch();
      }
    });

    // These values are read once at bind time in whole pixels. For example, a 16dp dimension on a
    // density-2 screen becomes 32.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mBookingGoogleMapPaddingBottom = res.getDimensionPixelSize(R.dimen.booking_google_map_padding_bottom);
    target.mBookingGoogleMapLogoPaddingBottomIncrease = res.getDimensionPixelSize(R.dimen.booking_google_map_logo_padding_bottom_increase);
    target.mBookingGoogleMapLocationPaddingBottomIncrease = res.getDimensionPixelSize(R.dimen.booking_google_map_location_padding_bottom_increase);
  }

  /**
   * After super.unbind, neither the activity nor this object holds any bound view or listener set
   * here.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are reset.
    BookingTaxiActivity target = this.target;
    if (target == null) {
      // Reached on a second unbind, since the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the view fields lets the view tree be released even while the activity object lives
    // on. The three pixel dimensions are ints and keep their values.
    target.mPanelOneTapBooking = null;
    target.mPickUpDropOffBookingWidget = null;
    target.mUnavailablePaymentView = null;
    target.mRewardIcon = null;
    target.mOtbTxtPromo = null;
    target.mOtbTxtPickupTime = null;
    target.mOtbTxtNotes = null;
    target.mUnavailablePaymentWarningText = null;
    target.mOtbViewTag = null;
    target.mOtbViewPayment = null;
    target.mOtbViewPickupTime = null;
    target.mOtbViewMoreOptions = null;
    target.mOtbPaymentText = null;
    target.mOtbPaymentIcon = null;
    target.mOtbTag = null;
    target.mConcurIcon = null;
    target.mMoreOption = null;
    target.mLayoutOneTapBooking = null;
    target.mDrawerLayout = null;
    target.mHitchDriverSignUpLayout = null;
    target.mHitchDriverTextView = null;
    target.mBookingToolbar = null;
    target.mToastWidget = null;
    target.mBottomNavViewStub = null;
    target.mBookingPoiLayout = null;

    // Each listener captures the activity, so it is removed from its view before the reference is
    // dropped.
    viewOtbTag.setOnClickListener(null);
    viewOtbTag = null;
    viewOtbPayment.setOnClickListener(null);
    viewOtbPayment = null;
    viewOtbPickupTime.setOnClickListener(null);
    viewOtbPickupTime = null;
    viewOtbMoreOptions.setOnClickListener(null);
    viewOtbMoreOptions = null;
    viewHitchDriverSignUp.setOnClickListener(null);
    viewHitchDriverSignUp = null;
    viewOtbPromo.setOnClickListener(null);
    viewOtbPromo = null;
    viewOtbNotes.setOnClickListener(null);
    viewOtbNotes = null;
    viewHitchPreLaunch.setOnClickListener(null);
    viewHitchPreLaunch = null;
    viewHitchPreLaunchDriverSignUp.setOnClickListener(null);
    viewHitchPreLaunchDriverSignUp = null;
    viewCloseWarning.setOnClickListener(null);
    viewCloseWarning = null;
    // This view had a touch listener rather than a click listener, so that is what gets cleared.
    viewMapError.setOnTouchListener(null);
    viewMapError = null;

    // Called last, so base bindings are cleared only after this class's own.
    super.unbind();
  }
}
