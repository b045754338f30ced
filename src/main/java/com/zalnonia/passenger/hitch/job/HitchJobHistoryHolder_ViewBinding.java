/*
 * ButterKnife binding for a history row. It looks up six views under the row root and assigns them
 * to the holder's fields, and it routes clicks on the card to `onItemClick` through a debouncing
 * listener. `unbind` nulls the fields, detaches the click listener, and throws if called twice.
 */
package com.zalnonia.passenger.hitch.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.widget.ScrollingTextView;

public class HitchJobHistoryHolder_ViewBinding implements Unbinder {

    private HitchJobHistoryHolder target;

    private View itemClickView;

    /**
     * `target` is final so that the click listener can capture it; the listener keeps calling this
     * same holder until unbind.
     */
    public HitchJobHistoryHolder_ViewBinding(final HitchJobHistoryHolder target, View source) {
        this.target = target;

        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.textViewRequestTime, "field 'mTimeTextView'", TextView.class);
        target.mFareInfoTextView = Utils
                .findRequiredViewAsType(source, R.id.textViewFareInfo, "field 'mFareInfoTextView'", TextView.class);
        target.mPickUpTextView = Utils
                .findRequiredViewAsType(source, R.id.textViewPickUpLocation, "field 'mPickUpTextView'", ScrollingTextView.class);
        target.mDropOffTextView = Utils
                .findRequiredViewAsType(source, R.id.textViewDropOffLocation, "field 'mDropOffTextView'", ScrollingTextView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.textViewBookingStatus, "field 'mStatusView'", TextView.class);
        target.mPaymentTypeImageView = Utils
                .findRequiredViewAsType(source, R.id.imageViewPaymentType, "field 'mPaymentTypeImageView'", ImageView.class);

        // The card is a required view, so a row layout without it fails when the binding is built,
        // not on the first tap.
        itemClickView = Utils.findRequiredView(source, R.id.cardViewJobHistory, "method 'onItemClick'");
        // The debouncing listener drops a second click that comes in quick succession, so a double
        // tap does not open the detail screen twice.
        itemClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        HitchJobHistoryHolder target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTimeTextView = null;
        target.mFareInfoTextView = null;
        target.mPickUpTextView = null;
        target.mDropOffTextView = null;
        target.mStatusView = null;
        target.mPaymentTypeImageView = null;

        // Removing the listener drops the card's reference to the holder, and clearing the field
        // prevents a second removal.
        itemClickView.setOnClickListener(null);
        itemClickView = null;
    }
}
