/*
 * Base for the two row holders the adapter creates; each sets up its view once and fills it from a
 * wrapper on every bind.
 */
package com.zalnonia.passenger.hitch.dashboard.confirmed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnonia.passenger.hitch.dashboard.confirmed.HitchConfirmedAdapter.HitchBookingWrapper;

abstract class HitchConfirmedBaseHolder extends RecyclerView.ViewHolder {
    public HitchConfirmedBaseHolder(View itemView) {
        super(itemView);
    }

    abstract void setupView(View view);
    abstract void bind(HitchBookingWrapper wrapper);
}
