/*
 * Binds the dialog's two success-message text views to its fields and clears them on unbind; no
 * click listeners are attached, so there is nothing else to release.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class RedeemSuccessfulDialog_ViewBinding implements Unbinder {
    private RedeemSuccessfulDialog target;


    /**
     * The source view must contain both message ids, or the lookups throw.
     */
    public RedeemSuccessfulDialog_ViewBinding(RedeemSuccessfulDialog target, View source) {
        this.target = target;

        target.mSuccessMsg = Utils.findRequiredViewAsType(source, R.id.success_msg, "field 'mSuccessMsg'", TextView.class);
        target.mSuccessMsg2 = Utils.findRequiredViewAsType(source, R.id.success_msg_2, "field 'mSuccessMsg2'", TextView.class);
    }

    @Override
    public void unbind() {
        RedeemSuccessfulDialog target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSuccessMsg = null;
        target.mSuccessMsg2 = null;

    }
}
