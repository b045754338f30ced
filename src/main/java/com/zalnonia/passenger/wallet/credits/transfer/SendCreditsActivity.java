/*
 * Screen where the user types a six-character token to start sending credits, backed by a
 * SendCreditsContract.Presenter that drives it through the View methods. onCreate sets the layout
 * and injects the presenter through the send-credits component. If the activity is being
 * recreated, it then lets the presenter restore its state, and finally focuses the token field and
 * sets up the submit button. Submit passes the typed text to presenter.submitToken. The presenter
 * answers by toggling the loading indicator, the submit button and the token and amount
 * containers, and by filling in the receiver details. onSaveInstanceState forwards to
 * presenter.saveState so that a recreated screen can return to the amount step.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnonia.passenger.R;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.grabpay.SendCreditsModule;
import com.zalnonia.passenger.utils.KeyboardUtils;

public class SendCreditsActivity extends ATrackedActivity implements SendCreditsContract.View {
    /**
     * Assigned by the members injector inside injectDependencies; it is null before that call, so
     * any use of it must come later in onCreate.
     */
    SendCreditsContract.Presenter presenter;

    @BindView(R.id.et_send_pin_token) EditText mTokenEditText;
    @BindView(R.id.btn_submit) Button mSubmitButton;
    @BindView(R.id.loadingIndicator) View mLoadingIndicatorView;
    @BindView(R.id.ll_token) View mTokenContainerView;
    @BindView(R.id.ll_amount) View mAmountContainerView;

    @BindView(R.id.tv_name) TextView mReceiverNameTextView;
    @BindView(R.id.tv_email) TextView mReceiverEmailTextView;
    @BindView(R.id.tv_phone) TextView mReceiverPhoneTextView;
    @BindView(R.id.tv_currency) TextView mCurrencyTextView;

    public static void start(Activity parent) {
        parent.startActivity(new Intent(parent, SendCreditsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_credit);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);
        // Must precede restoreState below, because the presenter does not exist until injection
        // has run.
        injectDependencies();
        // savedInstanceState is null on first launch; on recreation the presenter may switch the
        // screen straight to the amount step.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }
        KeyboardUtils.showKeyboard(this, mTokenEditText);
        setupTokenInput();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @OnClick(R.id.btn_submit) public void onClickSubmitPinToken() {
        // The raw text is sent without trimming; the six-character rule is enforced only by the
        // button's enabled state.
        presenter.submitToken(mTokenEditText.getText().toString());
    }

    @OnClick(R.id.btn_send_amount) public void onClickSendAmount() {

    }

    @Override public void setLoadingIndicatorVisible(boolean visible) {
        // INVISIBLE hides the view but keeps its layout space, so the other views do not shift
        // when this toggles.
        mLoadingIndicatorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void setSubmitButtonVisible(boolean visible) {
        mSubmitButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void showError() {
        toast(R.string.generic_error, Toast.LENGTH_SHORT);
    }

    @Override public void showReceiverInfo(String name, String phoneNumber, String email, String currency) {
        mCurrencyTextView.setText(currency);
        mReceiverNameTextView.setText(name);
        mReceiverPhoneTextView.setText(phoneNumber);
        mReceiverEmailTextView.setText(email);
    }

    @Override public void setTokenContainerVisible(boolean visible) {
        mTokenContainerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void setAmountContainerVisible(boolean visible) {
        mAmountContainerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void injectDependencies(){
        PassengerApplication.from(this).getComponent()
                .createSendCreditsComponent(new SendCreditsModule(this, this))
                .inject(this);
    }

    private void setupTokenInput(){

        // The field starts empty, so submit starts disabled.
        updateSubmitButton(false);

        mTokenEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Submitting is only allowed once the six-character token is complete
                boolean enableSubmitButton = s.length() == 6;
                // Because the check is equality, typing the sixth character enables submit, while
                // deleting one (length 5) or pasting seven characters disables it again.
                updateSubmitButton(enableSubmitButton);
            }
        });
    }

    private void updateSubmitButton(boolean enable) {
        // A disabled button is also dimmed to half opacity, so its state is visible as well as
        // enforced.
        mSubmitButton.setEnabled(enable);
        mSubmitButton.setAlpha(enable ? 1.0F : 0.5F);
    }
}
