/*
 * Connects SendCreditsActivity's view fields and click handlers to the views of its layout, and
 * disconnects them again. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each id, checks its type and assigns it to the
 * matching activity field. It also attaches debounced listeners that call the submit and
 * send-amount handlers. unbind reverses all of this and may be called only once per binding.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class SendCreditsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private SendCreditsActivity target;
    /**
     * These button references are kept here so that unbind can still remove their listeners after
     * the activity's own fields have been nulled.
     */
    private View submitButtonView;
    private View sendAmountView;

    public SendCreditsActivity_ViewBinding(SendCreditsActivity target) {
        // Searching from the decor view covers the whole window, so this must run after
        // setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public SendCreditsActivity_ViewBinding(SendCreditsActivity target,
                                               View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // puts the description string into the error message.
        target.mTokenEditText = Utils.findRequiredViewAsType(source,
                R.id.et_send_pin_token, "field 'mTokenEditText'",EditText.class);
        View btnSubmitView = Utils.findRequiredView(source,
                R.id.btn_submit, "field 'mSubmitButton' and method 'onClickSubmitPinToken'");
        target.mSubmitButton = Utils.castView(btnSubmitView, R.id.btn_submit, "field 'mSubmitButton'", Button.class);
        submitButtonView = btnSubmitView;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // call submitToken twice.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickSubmitPinToken();
            }
        });
        target.mLoadingIndicatorView = Utils.findRequiredView(source,
                R.id.loadingIndicator, "field 'mLoadingIndicatorView'");
        target.mTokenContainerView = Utils.findRequiredView(source,
                R.id.ll_token, "field 'mTokenContainerView'");
        target.mAmountContainerView = Utils.findRequiredView(source,
                R.id.ll_amount, "field 'mAmountContainerView'");
        target.mReceiverNameTextView = Utils.findRequiredViewAsType(source,
                R.id.tv_name, "field 'mReceiverNameTextView'", TextView.class);
        target.mReceiverEmailTextView = Utils.findRequiredViewAsType(source,
                R.id.tv_email, "field 'mReceiverEmailTextView'", TextView.class);
        target.mReceiverPhoneTextView = Utils.findRequiredViewAsType(source,
                R.id.tv_phone, "field 'mReceiverPhoneTextView'", TextView.class);
        target.mCurrencyTextView = Utils.findRequiredViewAsType(source,
                R.id.tv_currency, "field 'mCurrencyTextView'", TextView.class);
        // This button has only a click handler and no field, so only the listener reference is
        // kept.
        View btnSendAmountView = Utils.findRequiredView(source,
                R.id.btn_send_amount, "method 'onClickSendAmount'");
        sendAmountView = btnSendAmountView;
        btnSendAmountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickSendAmount();
            }
        });
    }

    @Override public void unbind() {
        SendCreditsActivity target = this.target;
        // A second call to unbind throws instead of running silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTokenEditText = null;
        target.mSubmitButton = null;
        target.mLoadingIndicatorView = null;
        target.mTokenContainerView = null;
        target.mAmountContainerView = null;
        target.mReceiverNameTextView = null;
        target.mReceiverEmailTextView = null;
        target.mReceiverPhoneTextView = null;
        target.mCurrencyTextView = null;
        // The anonymous listeners capture the activity, so clearing them drops the buttons'
        // references to it.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        sendAmountView.setOnClickListener(null);
        sendAmountView = null;
    }
}
