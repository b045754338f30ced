/*
 * Binds the views of HitchTrackingActivity's layout to the activity's fields and connects click
 * views to its handlers. The parent binding runs first, then each view is looked up by id under
 * the root, and several click views are kept privately so unbind can detach their listeners. Two
 * views each route to onSmsButtonClick and to onCallButtonClick. unbind works once per binding,
 * clearing fields and listeners before the parent unbind, and throws if called again.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;
import com.zalnonia.passenger.tracking.LockableScrollView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HitchTrackingActivity_ViewBinding extends AMapActivity_ViewBinding
{
    /**
     * Non-null while bound; set to null by unbind and checked to reject a second call.
     */
    private HitchTrackingActivity target;

    /**
     * Click-target views retained only so their listeners can be removed in unbind.
     */
    private View cancelBookingView;
    private View grabPayView;
    private View smsToDriverView;
    private View callDriverView;
    private View smsButtonView;
    private View callButtonView;
    private View shareButtonView;

    /**
     * Uses the window's decor view as root, so the activity's content view must be set before this
     * constructor.
     */
    public HitchTrackingActivity_ViewBinding(HitchTrackingActivity target)
    {
        this(target,
             target.getWindow()
                   .getDecorView());
    }

    /**
     * The parent binding runs first so its fields are ready before this class binds its own.
     */
    public HitchTrackingActivity_ViewBinding(final HitchTrackingActivity target, View source)
    {
        super(target, source);

        this.target = target;

        // The cancel field is a plain View, so the found view is stored without a cast and also
        // used as the click target.
        View view = Utils.findRequiredView(source,
                                           R.id.btn_cancel_booking,
                                           "field 'mBtnCancelBooking' and method 'onCancelBookingClick'");
        target.mBtnCancelBooking = view;
        cancelBookingView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCancelBookingClick();
            }
        });

        // findRequiredViewAsType throws if the id is missing or the view has another class, naming
        // the field in the error.
        target.mToolbar = Utils.findRequiredViewAsType(source,
                                  R.id.toolbar,
                                  "field 'mToolbar'",
                                  Toolbar.class);
        target.tvCollapsedVehicleModel = Utils.findRequiredViewAsType(source,
                                                 R.id.tex_collapsed_model,
                                                 "field 'tvCollapsedVehicleModel'",
                                                 TextView.class);
        target.tvCollapsedPlateNumber = Utils.findRequiredViewAsType(source,
                                                R.id.tex_collapsed_plate_number,
                                                "field 'tvCollapsedPlateNumber'",
                                                TextView.class);
        target.tvCollapsedName = Utils.findRequiredViewAsType(source,
                                         R.id.tex_collapsed_name,
                                         "field 'tvCollapsedName'",
                                         TextView.class);
        target.tvExpandedPlateNumber = Utils.findRequiredViewAsType(source,
                                               R.id.tex_expanded_plate_number,
                                               "field 'tvExpandedPlateNumber'",
                                               TextView.class);
        target.tvExpandedModel = Utils.findRequiredViewAsType(source,
                                         R.id.tex_expanded_model,
                                         "field 'tvExpandedModel'",
                                         TextView.class);
        target.tvExpandedName = Utils.findRequiredViewAsType(source,
                                        R.id.tex_expanded_name,
                                        "field 'tvExpandedName'",
                                        TextView.class);
        target.mLScrollView = Utils.findRequiredViewAsType(source,
                                      R.id.lscroll_pix_sliding_up_panel,
                                      "field 'mLScrollView'",
                                      LockableScrollView.class);
        // Stored as a plain View, so no cast is performed for the driver info view.
        target.mRlDriverInfo = Utils.findRequiredView(source,
                                                      R.id.ll_driver_info,
                                                      "field 'mRlDriverInfo'");
        target.mPickUpRightLayout = Utils.findRequiredViewAsType(source,
                                            R.id.layout_pick_up_right,
                                            "field 'mPickUpRightLayout'",
                                            LinearLayout.class);
        target.mDropOffRightLayout = Utils.findRequiredViewAsType(source,
                                             R.id.layout_drop_off_right,
                                             "field 'mDropOffRightLayout'",
                                             LinearLayout.class);
        // GrabPay needs a typed ImageView field and a click listener, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source,
                                      R.id.img_grab_pay,
                                      "field 'mGrabPay' and method 'onGrabpayClick'");
        target.mGrabPay = Utils.castView(view,
                                  R.id.img_grab_pay,
                                  "field 'mGrabPay'",
                                  ImageView.class);
        grabPayView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onGrabpayClick();
            }
        });

        target.mFareAddressWidget = Utils.findRequiredViewAsType(source,
                                            R.id.fare_address,
                                            "field 'mFareAddressWidget'",
                                            HitchFareAddressWidget.class);
        target.mSlidingUpPanel = Utils.findRequiredViewAsType(source,
                                         R.id.sliding_up_panel_layout,
                                         "field 'mSlidingUpPanel'",
                                         SlidingUpPanelLayout.class);
        target.mRivCollapsedDriverImage = Utils.findRequiredViewAsType(source,
                                                  R.id.riv_collapsed_driver_image,
                                                  "field 'mRivCollapsedDriverImage'",
                                                  RoundedImageView.class);
        target.mRivExpandDriverVehicleImage = Utils.findRequiredViewAsType(source,
                                                      R.id.riv_expand_driver_vehicle_image,
                                                      "field 'mRivExpandDriverVehicleImage'",
                                                      RoundedImageView.class);
        target.mRivExpandedDriverImage = Utils.findRequiredViewAsType(source,
                                                 R.id.riv_expanded_driver_image,
                                                 "field 'mRivExpandedDriverImage'",
                                                 RoundedImageView.class);
        target.mHitchMutualFriendView = Utils.findRequiredViewAsType(source,
                                                R.id.mutual_friend,
                                                "field 'mHitchMutualFriendView'",
                                                HitchMutualFriendView.class);
        // Both an activity field and the SMS handler use this view; no cast since the field is a
        // plain View.
        view = Utils.findRequiredView(source,
                                      R.id.ll_text_to_driver,
                                      "field 'mViewTextToDriver' and method 'onSmsButtonClick'");
        target.mViewTextToDriver = view;
        smsToDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSmsButtonClick();
            }
        });

        // Same pattern for the call view: stored as a View field and bound to onCallButtonClick.
        view = Utils.findRequiredView(source,
                                      R.id.ll_call_to_driver,
                                      "field 'mViewCallToDriver' and method 'onCallButtonClick'");
        target.mViewCallToDriver = view;
        callDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCallButtonClick();
            }
        });

        // A second SMS view with no activity field; it also forwards to onSmsButtonClick.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_tracking_activity_view_3,
                                      "method 'onSmsButtonClick'");
        this.smsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSmsButtonClick();
            }
        });
        // A second call view with no activity field, routed to the same onCallButtonClick handler.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_tracking_activity_view_2,
                                      "method 'onCallButtonClick'");
        callButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCallButtonClick();
            }
        });
        // Share is a click-only binding kept here just for unbinding.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_tracking_activity_view,
                                      "method 'onShareClick'");
        this.shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onShareClick();
            }
        });
    }

    /**
     * Reverses the constructor in order: fields, then listeners, then the parent's bindings.
     */
    @Override
    public void unbind()
    {
        HitchTrackingActivity target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind is caught even if a later step
        // throws.
        this.target = null;

        // Nulling the fields releases the views; activity code using them after unbind would get a
        // NullPointerException.
        target.mBtnCancelBooking = null;
        target.mToolbar = null;
        target.tvCollapsedVehicleModel = null;
        target.tvCollapsedPlateNumber = null;
        target.tvCollapsedName = null;
        target.tvExpandedPlateNumber = null;
        target.tvExpandedModel = null;
        target.tvExpandedName = null;
        target.mLScrollView = null;
        target.mRlDriverInfo = null;
        target.mPickUpRightLayout = null;
        target.mDropOffRightLayout = null;
        target.mGrabPay = null;
        target.mFareAddressWidget = null;
        target.mSlidingUpPanel = null;
        target.mRivCollapsedDriverImage = null;
        target.mRivExpandDriverVehicleImage = null;
        target.mRivExpandedDriverImage = null;
        target.mHitchMutualFriendView = null;
        target.mViewTextToDriver = null;
        target.mViewCallToDriver = null;

        // Each anonymous listener references the activity, so removing it stops the view from
        // holding the activity.
        cancelBookingView.setOnClickListener(null);
        cancelBookingView = null;
        grabPayView.setOnClickListener(null);
        grabPayView = null;
        smsToDriverView.setOnClickListener(null);
        smsToDriverView = null;
        callDriverView.setOnClickListener(null);
        callDriverView = null;
        smsButtonView.setOnClickListener(null);
        smsButtonView = null;
        callButtonView.setOnClickListener(null);
        callButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;

        // Called last so the parent clears its own fields after this class's cleanup.
        super.unbind();
    }
}
