/*
 * Holds one driver row's name text and state icon and updates them for a Driver. bind sets the
 * name. For waiting states it shows a spinner drawable and starts the shared rotation; for bid and
 * assigned states it clears the rotation and shows the bid icon.
 */
package com.zalnonia.passenger.locate.locating;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.model.Driver;
import com.zalnonia.passenger.R;

final class LocatingDriverItemViewHolder {
    private final TextView nameView;
    private final ImageView stateIcon;
    private final RotateAnimation rotateAnimation;

    public LocatingDriverItemViewHolder(final View rootView, final RotateAnimation rotateAnimation) {
        // Both views are looked up once per row, when the row is created.
        nameView = (TextView) rootView.findViewById(R.id.locating_driver_name);
        stateIcon = (ImageView) rootView.findViewById(R.id.locating_driver_state);
        this.rotateAnimation = rotateAnimation;
    }

    public final void bind(final Driver driver) {
        nameView.setText(driver.getName());
        // Different states have different UI
        switch (driver.getState()) {
            case BROADCAST:
            case LOADED:
            case SURFACED:
            case BROADCASTED:
                stateIcon.setImageDrawable(ContextCompat.getDrawable(stateIcon.getContext(), R.drawable.drawable_spinner_white));
                startSpinning();
                break;
            case BID:
            case READY:
            case AWARDED:
            case READY_ADVANCE:
            case ADVANCE_AWARDED:
            case ADVANCEAWARDED:
            case DROPPING_OFF:
            case PICKING_UP:
            case COMPLETED:
                // The rotation is cleared before the static bid icon is set, so the icon does not
                // keep turning.
                stopSpinning();
                stateIcon.setImageDrawable(ContextCompat.getDrawable(stateIcon.getContext(), R.drawable.passenger_drivers_bid));
                break;

        }
    }

    private void startSpinning() {
        // Clearing before starting lets a row that is bound again to a waiting state restart the
        // shared animation.
        stateIcon.clearAnimation();
        stateIcon.startAnimation(rotateAnimation);
    }

    private void stopSpinning() {
        stateIcon.clearAnimation();
    }
}
