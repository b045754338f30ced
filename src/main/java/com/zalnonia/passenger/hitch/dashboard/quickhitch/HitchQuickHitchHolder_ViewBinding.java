/*
 * Connects a quick hitch row holder to its item layout. The constructor finds each required view
 * by id inside source, stores it on the holder, and routes clicks on the row root to the holder's
 * click method. unbind nulls those fields and detaches the root listener, and may run only once.
 */
package com.zalnonia.passenger.hitch.dashboard.quickhitch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;

public class HitchQuickHitchHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HitchQuickHitchHolder target;

    /**
     * The root view has no holder field; it is kept here only so unbind can remove its listener.
     */
    private View itemRootView;

    public HitchQuickHitchHolder_ViewBinding(final HitchQuickHitchHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the id is absent from source or the found view is not of
        // the requested class.
        target.mGender = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_gender, "field 'mGender'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_name, "field 'mName'", TextView.class);
        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_time, "field 'mTimeTextView'", TextView.class);
        target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_pick_up, "field 'mPickUpTextView'", TextView.class);
        target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_drop_off, "field 'mDropOffTextView'", TextView.class);
        target.mCurrencyPriceTextView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_price, "field 'mCurrencyPriceTextView'", TextView.class);
        target.mPickUpDistanceTextView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_pick_up_distance, "field 'mPickUpDistanceTextView'", TextView.class);
        target.mDropOffDistanceTextView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_drop_off_distance, "field 'mDropOffDistanceTextView'", TextView.class);
        target.mPayTypeImageView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_pay_type_image, "field 'mPayTypeImageView'", ImageView.class);
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.hitch_view_quick_hitch_avatar, "field 'mHeaderImageView'", RoundedImageView.class);
        // The root is looked up without a cast because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.hitch_view_quick_hitch_root, "method 'onItemClick'");
        itemRootView = view;
        // Debouncing filters rapid repeat taps before the holder's click method runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        HitchQuickHitchHolder target = this.target;
        // Clearing target before the fields makes a second call throw instead of repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGender = null;
        target.mName = null;
        target.mTimeTextView = null;
        target.mPickUpTextView = null;
        target.mDropOffTextView = null;
        target.mCurrencyPriceTextView = null;
        target.mPickUpDistanceTextView = null;
        target.mDropOffDistanceTextView = null;
        target.mPayTypeImageView = null;
        target.mHeaderImageView = null;

        // Removing the listener stops the root view from keeping a callback into the released
        // holder.
        itemRootView.setOnClickListener(null);
        itemRootView = null;
    }
}
