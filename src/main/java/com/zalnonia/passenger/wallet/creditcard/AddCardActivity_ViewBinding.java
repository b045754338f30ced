/*
 * Looks up the activity's twelve bound views by id, assigns them to its package-visible fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so it must run after the layout is set. Each lookup throws an exception naming the field if the
 * view is missing or has the wrong type.
 */
package com.zalnonia.passenger.wallet.creditcard;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;
import com.zalnonia.passenger.wallet.CreditCardEditText;
import com.zalnonia.passenger.wallet.ExpiryDateEditText;

public class AddCardActivity_ViewBinding implements Unbinder {
    private AddCardActivity target;

    public AddCardActivity_ViewBinding(AddCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
        this.target = target;

        // The result view only needs to be a View, so no type is checked for it.
        target.mAddCardResultView = Utils.findRequiredView(source, R.id.addCardResultView, "field 'mAddCardResultView'");
        target.mAddCardResultImg = Utils.findRequiredViewAsType(source, R.id.addCardResultImage, "field 'mAddCardResultImg'", ImageView.class);
        target.mAddCardResultHeading = Utils.findRequiredViewAsType(source, R.id.addCardResultHeading, "field 'mAddCardResultHeading'", TextView.class);
        target.mAddCardResultText = Utils.findRequiredViewAsType(source, R.id.addCardResultText, "field 'mAddCardResultText'", TextView.class);
        target.mCardNumInputLayout = Utils.findRequiredViewAsType(source, R.id.cardNoInputLayout, "field 'mCardNumInputLayout'", TextInputLayout.class);
        target.mCardDateInputLayout = Utils.findRequiredViewAsType(source, R.id.cardExpDateInputLayout, "field 'mCardDateInputLayout'", TextInputLayout.class);
        target.mCardCvvInputLayout = Utils.findRequiredViewAsType(source, R.id.cardSecurityCodeInputLayout, "field 'mCardCvvInputLayout'", TextInputLayout.class);
        target.mCardNumEditText = Utils.findRequiredViewAsType(source, R.id.cardNoEditText, "field 'mCardNumEditText'", CreditCardEditText.class);
        target.mCardDateEditText = Utils.findRequiredViewAsType(source, R.id.cardExpDateEditText, "field 'mCardDateEditText'", ExpiryDateEditText.class);
        target.mCardCvvEditText = Utils.findRequiredViewAsType(source, R.id.cardSecurityCodeEditText, "field 'mCardCvvEditText'", EditText.class);
        target.mIsPrimarySwitch = Utils.findRequiredViewAsType(source, R.id.cardIsPrimary, "field 'mIsPrimarySwitch'", SwitchCompat.class);
        target.mDebtAmountText = Utils.findRequiredViewAsType(source, R.id.debtAmount, "field 'mDebtAmountText'", TextView.class);
    }

    @Override
    public void unbind() {
        AddCardActivity target = this.target;
        // Unbinding works once: the target reference is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity's view fields are null, and any code that touches them throws
        // NullPointerException.
        target.mAddCardResultView = null;
        target.mAddCardResultImg = null;
        target.mAddCardResultHeading = null;
        target.mAddCardResultText = null;
        target.mCardNumInputLayout = null;
        target.mCardDateInputLayout = null;
        target.mCardCvvInputLayout = null;
        target.mCardNumEditText = null;
        target.mCardDateEditText = null;
        target.mCardCvvEditText = null;
        target.mIsPrimarySwitch = null;
        target.mDebtAmountText = null;
    }
}
