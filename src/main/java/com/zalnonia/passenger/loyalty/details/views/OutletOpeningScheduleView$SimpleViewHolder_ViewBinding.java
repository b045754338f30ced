/*
 * Binds the day text view and the hours text view of one opening-schedule row to the holder's
 * fields, and clears them again on unbind.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class OutletOpeningScheduleView$SimpleViewHolder_ViewBinding implements Unbinder {
    private OutletOpeningScheduleView.SimpleViewHolder target;

    /**
     * The row view passed in is the search root, and each lookup throws if the row layout lacks
     * its id.
     */
    public OutletOpeningScheduleView$SimpleViewHolder_ViewBinding(OutletOpeningScheduleView.SimpleViewHolder target, View source) {
        this.target = target;

        target.mDay = Utils.findRequiredViewAsType(source, R.id.item_sub_python_schedule_day, "field 'mDay'", TextView.class);
        target.mTimings = Utils.findRequiredViewAsType(source, R.id.item_sub_python_schedule_time, "field 'mTimings'", TextView.class);
    }

    @Override
    public void unbind() {
        OutletOpeningScheduleView.SimpleViewHolder target = this.target;
        // Only one unbind is allowed; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDay = null;
        target.mTimings = null;
    }
}
