/*
 * Connects an AddPaymentViewHolder to its layout by finding the add-payment button and the
 * supported-payment layout inside the row view, then clears both fields again on unbind.
 */
package com.zalnonia.passenger.wallet.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnonia.passenger.wallet.SupportedPaymentLayout;
import com.zalnonia.passenger.R;

public class GrabPayRecyclerAdapter$AddPaymentViewHolder_ViewBinding implements Unbinder {
    private GrabPayRecyclerAdapter.AddPaymentViewHolder target;

    public GrabPayRecyclerAdapter$AddPaymentViewHolder_ViewBinding(GrabPayRecyclerAdapter.AddPaymentViewHolder addPaymentViewHolder, View view) {
        this.target = addPaymentViewHolder;
        // findRequiredView fails when the id is not present in the view, and the quoted field name
        // appears in that error.
        addPaymentViewHolder.mAddPaymentButton = Utils.findRequiredView(view, R.id.add_payment_button, "field 'mAddPaymentButton'");
        addPaymentViewHolder.mSupportedPaymentLayout = Utils.findRequiredViewAsType(view, R.id.supported_layout, "field 'mSupportedPaymentLayout'", SupportedPaymentLayout.class);
    }

    @Override
    public void unbind() {
        GrabPayRecyclerAdapter.AddPaymentViewHolder addPaymentViewHolder = this.target;
        if (addPaymentViewHolder == null) {
            // Only one unbind is allowed, because the first call sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addPaymentViewHolder.mAddPaymentButton = null;
        addPaymentViewHolder.mSupportedPaymentLayout = null;
    }
}
