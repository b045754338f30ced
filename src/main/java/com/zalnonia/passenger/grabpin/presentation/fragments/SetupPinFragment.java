/*
 * Lets the user choose a new PIN, with the checks done in an injected presenter. onCreate asks the
 * host activity for a component, which injects the presenter. onCreateView masks the digits and
 * disables Next; onResume focuses the first digit, shows the keyboard and registers for completion
 * events. A complete code goes to presenter.validatePin, and the presenter replies through
 * showPinValid or showPinInvalid, while Next passes the code to onPinConfirmed. The show-PIN
 * toggle also goes through the presenter, which calls showPasswordVisible or showPasswordHidden.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.grabpin.contracts.SetupPinContract;
import com.zalnonia.passenger.grabpin.dagger.GrabPinComponentProvider;
import com.zalnonia.passenger.grabpin.dagger.SetupPinModule;
import com.zalnonia.passenger.register.PinCodeView;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.widget.tooltip.SimpleTooltip;

public class SetupPinFragment extends ASafeFragment implements SetupPinContract.View, PinCodeView.OnCompleteListener {

    /**
     * This field is package-visible so SetupPinFragment_MembersInjector can assign it; it is null
     * until injectDependencies runs in onCreate.
     */
    SetupPinContract.Presenter presenter;
    @BindView(R.id.next_btn) Button mNextBtn;
    @BindView(R.id.pincodeview) PinCodeView mPinView;
    @BindView(R.id.pin_tool_tip) ImageView mPinToolTip;
    @BindView(R.id.show_pin_tv) TextView mShowPinTv;
    @BindView(R.id.error_view_tv) TextView mErrorViewTv;
    /**
     * This stays null until the tip icon is first tapped, and onIncomplete checks for that.
     */
    private SimpleTooltip tooltip;

    /**
     * The host activity must implement this, because injectDependencies casts getActivity to it.
     */
    public interface ISetupPinCallbacks {
        void onPinCreated(String pin);
    }

    public static SetupPinFragment newInstance() {
        Bundle args = new Bundle();
        SetupPinFragment fragment = new SetupPinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    /**
     * The host must implement both GrabPinComponentProvider and ISetupPinCallbacks, or the casts
     * throw; this must run before any presenter call.
     */
    private void injectDependencies() {
        ((GrabPinComponentProvider) getActivity()).createSetUpPinComponent(new SetupPinModule(this, (ISetupPinCallbacks) getActivity()))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_pin, null, false);
        ButterKnife.bind(this, view);
        // Digits start masked, matching showPasswordHidden.
        mPinView.setTransformationMethod(new PasswordTransformationMethod());
        mNextBtn.setVisibility(View.VISIBLE);
        // Next stays disabled until the presenter reports a valid PIN; its colours stay as set by
        // the layout until setNextButtonEnabled first runs.
        mNextBtn.setEnabled(false);
        mPinToolTip.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This assumes the PIN view has at least one digit field.
        mPinView.getDigits().get(0).requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), mPinView);
        // The listener is set on every resume, after focus and keyboard, so completion events only
        // arrive once the screen is active.
        mPinView.setOnCompleteListener(this);
    }

    @OnClick
    public void clickNext() {
        // The code is passed as typed; onPinConfirmed decides what happens next.
        presenter.onPinConfirmed(mPinView.getCode());
    }

    @Override
    public void onComplete() {
        presenter.validatePin(mPinView.getCode());
    }

    @Override
    public void showPinValid() {
        setNextButtonEnabled(true);
    }

    @Override
    public void showPinInvalid() {
        setNextButtonEnabled(false);
        // The digits are cleared and the first one is focused so the user can retype at once.
        mPinView.clearAndFocusFirst();
        setErrorVisible(true);
    }

    /**
     * The error text and the show-PIN text swap: exactly one of them is visible at a time.
     */
    private void setErrorVisible(boolean visible) {
        if (visible) {
            mErrorViewTv.setVisibility(View.VISIBLE);
            mShowPinTv.setVisibility(View.GONE);
        } else {
            mErrorViewTv.setVisibility(View.GONE);
            mShowPinTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIncomplete() {
        // When the code becomes incomplete again, for example after a digit is deleted following
        // an invalid entry, the tooltip is closed, Next is disabled and the error is hidden.
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
        setNextButtonEnabled(false);
        setErrorVisible(false);
    }


    private void setNextButtonEnabled(boolean enabled) {
        mNextBtn.setEnabled(enabled);
        // The enabled state is shown by white text on a green background; the disabled state by
        // grey text on a grey background.
        mNextBtn.setTextColor(enabled ? ContextCompat.getColor(getContext(), android.R.color.white) : ContextCompat.getColor(getContext(),
                R.color.grab_pin_text_disabled_grey));
        mNextBtn.setBackgroundResource(enabled ? R.drawable.selector_background_button_green : R.drawable.selector_background_button_gray);
    }

    @Override
    public void showPinError(int messageResId) {
        // This changes only the text; whether it shows depends on setErrorVisible.
        mErrorViewTv.setText(messageResId);
    }

    @OnClick
    public void showPin() {
        presenter.togglePasswordVisibility();
    }

    @OnClick
    public void showToolTip(View v) {

        // A new tooltip is built on each tap and replaces the stored reference.
        tooltip = new SimpleTooltip.Builder(getActivity()).anchorView(v)
                .contentView(R.layout.layout_tip_content)
                .gravity(123)
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(false)
                .margin(getResources().getDimension(R.dimen.default_padding_horizontal))
                .padding(getResources().getDimension(R.dimen.default_padding_horizontal))
                .cornerRadius(getResources().getDimension(R.dimen.content_corner_radius))
                .backgroundColor(ContextCompat.getColor(getActivity(), R.color.white))
                .build();

       tooltip.show();
    }

    @Override
    public void showPasswordVisible() {
        // A null transformation shows the digits as plain text.
        mPinView.setTransformationMethod(null);
        mShowPinTv.setText(getResources().getString(R.string.login_hide_password));
    }

    @Override
    public void showPasswordHidden() {
        mPinView.setTransformationMethod(new PasswordTransformationMethod());
        mShowPinTv.setText(getResources().getString(R.string.login_show_password));
    }
}
