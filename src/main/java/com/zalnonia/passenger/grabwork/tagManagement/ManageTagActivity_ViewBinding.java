/*
 * Binds ManageTagActivity's annotated view fields to the views with matching ids, and clears them
 * again on unbind. The constructor fails if any required view is missing from the layout. The
 * stored target also marks whether the bindings are still live.
 */
package com.zalnonia.passenger.grabwork.tagManagement;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class ManageTagActivity_ViewBinding implements Unbinder {
    private ManageTagActivity target;

    public ManageTagActivity_ViewBinding(ManageTagActivity target) {
        // Searches the window's decor view, which holds the whole activity layout, so this must
        // run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ManageTagActivity_ViewBinding(ManageTagActivity target, View source) {
        this.target = target;

        target.mRideLayout = Utils.findRequiredView(source, R.id.ride_layout, "field 'mRideLayout'");
        target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.textmail_for_ride, "field 'mEmailEditText'", AutoCompleteTextView.class);
        target.mReportFreqTextView = Utils.findRequiredViewAsType(source, R.id.textreport_frequency, "field 'mReportFreqTextView'", TextView.class);
        target.mReceiptLayout = Utils.findRequiredView(source, R.id.receipt_layout, "field 'mReceiptLayout'");
        target.mConnectToConcurLayout = Utils.findRequiredView(source, R.id.connect_to_concur_layout, "field 'mConnectToConcurLayout'");
        target.mConcurSwitch = Utils.findRequiredViewAsType(source, R.id.switch_receipt, "field 'mConcurSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        ManageTagActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected along with the activity.
        target.mRideLayout = null;
        target.mEmailEditText = null;
        target.mReportFreqTextView = null;
        target.mReceiptLayout = null;
        target.mConnectToConcurLayout = null;
        target.mConcurSwitch = null;
    }
}
