/*
 * Binds the views of HitchDriverTrackingActivity's layout to the activity's fields and routes
 * click views to its handler methods. The parent binding runs first through super, then each view
 * is looked up by id under the given root. Click views are kept in private fields so unbind can
 * detach their listeners. unbind clears the fields, detaches listeners and then calls the parent
 * unbind; it works once per binding and throws on a second call.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.zalnonia.passenger.widget.ScrollingTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HitchDriverTrackingActivity_ViewBinding extends AMapActivity_ViewBinding
{
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private HitchDriverTrackingActivity target;

    /**
     * Each click-target view is retained only so unbind can remove its listener later.
     */
    private View grabPayView;
    private View operateButtonView;
    private View cancelButtonView;
    private View callButtonView;
    private View callAltButtonView;
    private View smsButtonView;
    private View smsAltButtonView;
    private View shareButtonView;
    private View navigationButtonView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public HitchDriverTrackingActivity_ViewBinding(HitchDriverTrackingActivity target)
    {
        this(target,
             target.getWindow()
                   .getDecorView());
    }

    /**
     * The parent binding is done first so the base fields exist before this class fills the rest.
     */
    public HitchDriverTrackingActivity_ViewBinding(final HitchDriverTrackingActivity target, View source)
    {
        super(target,
              source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mLScrollView = Utils.findRequiredViewAsType(source,
                                      R.id.hitch_driver_tracking_activity_view_18,
                                      "field 'mLScrollView'",
                                      LockableScrollView.class);
        target.mSlidingUpPanel = Utils.findRequiredViewAsType(source,
                                         R.id.hitch_driver_tracking_activity_view,
                                         "field 'mSlidingUpPanel'",
                                         SlidingUpPanelLayout.class);
        target.mDriverInfoLayout = Utils.findRequiredViewAsType(source,
                                           R.id.hitch_driver_tracking_activity_view_9,
                                           "field 'mDriverInfoLayout'",
                                           LinearLayout.class);
        target.mPickUpRightLayout = Utils.findRequiredViewAsType(source,
                                            R.id.layout_pick_up_right,
                                            "field 'mPickUpRightLayout'",
                                            LinearLayout.class);
        target.mDropOffRightLayout = Utils.findRequiredViewAsType(source,
                                             R.id.layout_drop_off_right,
                                             "field 'mDropOffRightLayout'",
                                             LinearLayout.class);
        target.mCurrencySymbol = Utils.findRequiredViewAsType(source,
                                         R.id.hitch_driver_tracking_activity_view_14,
                                         "field 'mCurrencySymbol'",
                                         TextView.class);
        target.mBookingFare = Utils.findRequiredViewAsType(source,
                                      R.id.hitch_driver_tracking_activity_view_15,
                                      "field 'mBookingFare'",
                                      TextView.class);
        // The GrabPay view is needed both as a typed field and as a click target, so it is found
        // once as a plain View and then cast.
        View view = Utils.findRequiredView(source,
                                           R.id.hitch_driver_tracking_activity_view_16,
                                           "field 'mGrabPay' and method 'onGrabpayClick'");
        target.mGrabPay = Utils.castView(view,
                                  R.id.hitch_driver_tracking_activity_view_16,
                                  "field 'mGrabPay'",
                                  ImageView.class);
        grabPayView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not run onGrabpayClick twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onGrabpayClick();
            }
        });

        target.mToolbar = Utils.findRequiredViewAsType(source,
                                  R.id.toolbar,
                                  "field 'mToolbar'",
                                  Toolbar.class);
        target.mAddressTextView = Utils.findRequiredViewAsType(source,
                                          R.id.hitch_driver_tracking_activity_view_5,
                                          "field 'mAddressTextView'",
                                          ScrollingTextView.class);
        target.mAddressDetailTextView = Utils.findRequiredViewAsType(source,
                                                R.id.hitch_driver_tracking_activity_view_6,
                                                "field 'mAddressDetailTextView'",
                                                ScrollingTextView.class);
        target.mNoteTextView = Utils.findRequiredViewAsType(source,
                                       R.id.hitch_driver_tracking_activity_view_8,
                                       "field 'mNoteTextView'",
                                       TextView.class);
        target.mNoteLinearLayout = Utils.findRequiredViewAsType(source,
                                           R.id.hitch_driver_tracking_activity_view_7,
                                           "field 'mNoteLinearLayout'",
                                           LinearLayout.class);
        target.mPassengerNameTextView = Utils.findRequiredViewAsType(source,
                                                R.id.hitch_driver_tracking_activity_view_11,
                                                "field 'mPassengerNameTextView'",
                                                TextView.class);
        target.mAddressTagTextView = Utils.findRequiredViewAsType(source,
                                             R.id.hitch_driver_tracking_activity_view_4,
                                             "field 'mAddressTagTextView'",
                                             TextView.class);
        target.mInfoHeaderImageView = Utils.findRequiredViewAsType(source,
                                              R.id.hitch_driver_tracking_activity_view_20,
                                              "field 'mInfoHeaderImageView'",
                                              RoundedImageView.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source,
                                          R.id.hitch_driver_tracking_activity_view_10,
                                          "field 'mHeaderImageView'",
                                          RoundedImageView.class);
        target.mFareAddressWidget = Utils.findRequiredViewAsType(source,
                                            R.id.fare_address,
                                            "field 'mFareAddressWidget'",
                                            HitchFareAddressWidget.class);
        target.mHitchMutualFriendView = Utils.findRequiredViewAsType(source,
                                                R.id.mutual_friend,
                                                "field 'mHitchMutualFriendView'",
                                                HitchMutualFriendView.class);
        // Same find, cast, keep and listen sequence as the GrabPay view, here for the operate
        // Button.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_17,
                                      "field 'mOperateButton' and method 'onOperateButtonClick'");
        target.mOperateButton = Utils.castView(view,
                                        R.id.hitch_driver_tracking_activity_view_17,
                                        "field 'mOperateButton'",
                                        Button.class);
        operateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onOperateButtonClick();
            }
        });

        // The cancel Button follows the same pattern and forwards clicks to onCancelBookingClick.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_22,
                                      "field 'mCancelButton' and method 'onCancelBookingClick'");
        target.mCancelButton = Utils.castView(view,
                                       R.id.hitch_driver_tracking_activity_view_22,
                                       "field 'mCancelButton'",
                                       Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCancelBookingClick();
            }
        });

        // This view has no field on the activity; only its click is bound, so it is kept here just
        // for unbinding.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_13,
                                      "method 'onCallButtonClick'");
        this.callButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCallButtonClick();
            }
        });
        // A second view also routes to onCallButtonClick, so both call controls trigger the same
        // handler.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_19,
                                      "method 'onCallButtonClick'");
        callAltButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onCallButtonClick();
            }
        });
        // Like the call pair, two separate views both forward to onSmsButtonClick.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_12,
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
        // Second SMS view; kept in its own field so its listener can be removed independently.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_21,
                                      "method 'onSmsButtonClick'");
        smsAltButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onSmsButtonClick();
            }
        });
        // Share and navigation views are click-only bindings with no activity field.
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_2,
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
        view = Utils.findRequiredView(source,
                                      R.id.hitch_driver_tracking_activity_view_3,
                                      "method 'onNavigationClick'");
        this.navigationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onNavigationClick();
            }
        });
    }

    /**
     * Reverses the constructor: clears activity fields, detaches listeners, then lets the parent
     * unbind.
     */
    @Override
    public void unbind()
    {
        HitchDriverTrackingActivity target = this.target;

        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the rest, so a repeat call is detected even if a later step
        // throws.
        this.target = null;

        // Nulling the fields releases the views; activity code touching them after unbind gets a
        // NullPointerException.
        target.mLScrollView = null;
        target.mSlidingUpPanel = null;
        target.mDriverInfoLayout = null;
        target.mPickUpRightLayout = null;
        target.mDropOffRightLayout = null;
        target.mCurrencySymbol = null;
        target.mBookingFare = null;
        target.mGrabPay = null;
        target.mToolbar = null;
        target.mAddressTextView = null;
        target.mAddressDetailTextView = null;
        target.mNoteTextView = null;
        target.mNoteLinearLayout = null;
        target.mPassengerNameTextView = null;
        target.mAddressTagTextView = null;
        target.mInfoHeaderImageView = null;
        target.mHeaderImageView = null;
        target.mFareAddressWidget = null;
        target.mHitchMutualFriendView = null;
        target.mOperateButton = null;
        target.mCancelButton = null;

        // Each anonymous listener holds the activity, so it is detached to stop the view from
        // referencing the activity after unbinding.
        grabPayView.setOnClickListener(null);
        grabPayView = null;
        operateButtonView.setOnClickListener(null);
        operateButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        callButtonView.setOnClickListener(null);
        callButtonView = null;
        callAltButtonView.setOnClickListener(null);
        callAltButtonView = null;
        smsButtonView.setOnClickListener(null);
        smsButtonView = null;
        smsAltButtonView.setOnClickListener(null);
        smsAltButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        navigationButtonView.setOnClickListener(null);
        navigationButtonView = null;

        // Called last so the parent clears its own fields after this class's fields are gone.
        super.unbind();
    }
}
