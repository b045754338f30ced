/*
 * Connects the more-options screen's checkbox and spinner fields to views in its layout. It also
 * routes taps on the same-gender row, the seat-count row and the confirm button to the matching
 * activity methods. The constructor must run before the activity uses those fields. unbind clears
 * the fields and detaches all three listeners, and may be called only once.
 */
package com.zalnonia.passenger.hitch.booking;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchBookingMoreOptionsActivity_ViewBinding implements Unbinder {
    private HitchBookingMoreOptionsActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View sameGenderView;
    private View passengerCountView;
    private View saveButtonView;

    public HitchBookingMoreOptionsActivity_ViewBinding(HitchBookingMoreOptionsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HitchBookingMoreOptionsActivity_ViewBinding(final HitchBookingMoreOptionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // names the field in the message.
        target.mSameGenderCheckBox = Utils.findRequiredViewAsType(source, R.id.hitchSameGender, "field 'mSameGenderCheckBox'", CheckBox.class);
        target.mPassengerCountSpinner = Utils.findRequiredViewAsType(source, R.id.hitchPassengerCount, "field 'mPassengerCountSpinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.same_gender_layout, "method 'onSameGenderClick'");
        sameGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSameGenderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.no_of_pax_layout, "method 'onPassengerCountClick'");
        passengerCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPassengerCountClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonConfirm, "method 'onSaveButtonClick'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        HitchBookingMoreOptionsActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSameGenderCheckBox = null;
        target.mPassengerCountSpinner = null;

        // Detaching the listeners stops taps after unbind from calling into a finished activity.
        sameGenderView.setOnClickListener(null);
        sameGenderView = null;
        passengerCountView.setOnClickListener(null);
        passengerCountView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
