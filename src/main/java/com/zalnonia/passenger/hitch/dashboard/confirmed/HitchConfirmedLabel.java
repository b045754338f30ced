/*
 * Shows a day heading. The row's root view is cast and used as its TextView, and bind copies the
 * wrapper's label into it, keeping the old text when the wrapper is null.
 */
package com.zalnonia.passenger.hitch.dashboard.confirmed;

import android.view.View;
import android.widget.TextView;

import com.zalnonia.passenger.hitch.dashboard.confirmed.HitchConfirmedAdapter.HitchBookingWrapper;

public class HitchConfirmedLabel extends HitchConfirmedBaseHolder {
    private TextView labelView;

    public HitchConfirmedLabel(View v) {
        super(v);
        setupView(v);
    }

    @Override
    protected void setupView(View v) {
        labelView =  (TextView) v;
    }

    @Override
    public void bind(HitchBookingWrapper wrapper) {
        if (wrapper != null) {
            labelView.setText(wrapper.getLabel());
        }
    }
}
