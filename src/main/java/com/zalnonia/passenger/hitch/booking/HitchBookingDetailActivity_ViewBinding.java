/*
 * Binds the detail screen's views to the activity's fields and routes taps on the help button to
 * onReportIssueClick, on top of the bindings the parent map binding sets up. The constructor finds
 * each view under a source view, by default the window's decor view, and fails through
 * ButterKnife's required-view lookup if one is missing. unbind reverses that work. Calls must come
 * in that order, and unbind may run only once per binding.
 */
package com.zalnonia.passenger.hitch.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity_ViewBinding;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;

public class HitchBookingDetailActivity_ViewBinding extends AMapActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity; it is null after unbind, which is how a second
     * unbind is detected.
     */
    private HitchBookingDetailActivity target;

    /**
     * Kept so unbind can detach the click listener from the help button.
     */
    private View reportIssueView;

    public HitchBookingDetailActivity_ViewBinding(HitchBookingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HitchBookingDetailActivity_ViewBinding(final HitchBookingDetailActivity target, View source) {
        // The parent bindings are set up first, so the map views exist before this screen's fields
        // are filled.
        super(target, source);

        this.target = target;

        View view;
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.parallax_image_view, "field 'mHeaderImageView'", RoundedImageView.class);
        target.mBookingCodeTextView = Utils.findRequiredViewAsType(source, R.id.booking_code_text_view, "field 'mBookingCodeTextView'", TextView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mNameTextView'", TextView.class);
        target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.pick_up_text_view, "field 'mPickUpTextView'", TextView.class);
        target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.drop_off_text_view, "field 'mDropOffTextView'", TextView.class);
        target.mNoteTextView = Utils.findRequiredViewAsType(source, R.id.note_text_view, "field 'mNoteTextView'", TextView.class);
        target.mFareTextView = Utils.findRequiredViewAsType(source, R.id.fare_text_view, "field 'mFareTextView'", TextView.class);
        target.mPaymentTypeImageView = Utils.findRequiredViewAsType(source, R.id.payment_type_image_view, "field 'mPaymentTypeImageView'", ImageView.class);
        target.mHitchMutualFriendView = Utils.findRequiredViewAsType(source, R.id.hitch_mutual_friend_view, "field 'mHitchMutualFriendView'", HitchMutualFriendView.class);
        view = Utils.findRequiredView(source, R.id.helpButton, "method 'onReportIssueClick'");
        reportIssueView = view;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one
        // burst of taps opens the report flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReportIssueClick();
            }
        });
    }

    @Override
    public void unbind() {
        HitchBookingDetailActivity target = this.target;
        // A second unbind finds target already null and fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mHeaderImageView = null;
        target.mBookingCodeTextView = null;
        target.mNameTextView = null;
        target.mPickUpTextView = null;
        target.mDropOffTextView = null;
        target.mNoteTextView = null;
        target.mFareTextView = null;
        target.mPaymentTypeImageView = null;
        target.mHitchMutualFriendView = null;

        // The listener is detached because the anonymous listener captures the activity, and the
        // button would otherwise keep a reference to it.
        reportIssueView.setOnClickListener(null);
        reportIssueView = null;

        // The parent is unbound last, after this screen's own references are gone.
        super.unbind();
    }
}
