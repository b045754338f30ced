/*
 * Assigns the six text views of a history row to the view holder's fields from its item view, and
 * sets them all back to null on unbind so the holder no longer refers to those widgets.
 */
package com.zalnonia.passenger.history.hitch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public final class HistoryHitchViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind; while it is set, the binding is live.
     */
    private HistoryHitchViewHolder target;

    @UiThread
    public HistoryHitchViewHolder_ViewBinding(HistoryHitchViewHolder target, View source) {

        this.target = target;

        // Each lookup throws if the id is missing from the row layout or names a view of another
        // type, and the message names the field.
        target.statusText = Utils.findRequiredViewAsType(source, R.id.booking_history_item_status, "field 'statusText'", TextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.booking_history_item_title, "field 'headerText'", TextView.class);
        target.pickUpText = Utils.findRequiredViewAsType(source, R.id.pick_up_text, "field 'pickUpText'", TextView.class);
        target.dropOffText = Utils.findRequiredViewAsType(source, R.id.drop_off_text, "field 'dropOffText'", TextView.class);
        target.currency = Utils.findRequiredViewAsType(source, R.id.booking_history_item_currency, "field 'currency'", TextView.class);
        target.fare = Utils.findRequiredViewAsType(source, R.id.booking_history_item_price, "field 'fare'", TextView.class);
    }

    @Override
    public void unbind() {

        HistoryHitchViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind throw instead of clearing the fields a
        // second time.
        this.target = null;

        target.statusText = null;
        target.headerText = null;
        target.pickUpText = null;
        target.dropOffText = null;
        target.currency = null;
        target.fare = null;
    }
}
