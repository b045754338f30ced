/*
 * Validates a PIN with GrabPinValidationUtil, then shows either the valid state or the invalid
 * state plus a message resource. It passes a confirmed PIN to the host callbacks and flips PIN
 * masking.
 */
package com.zalnonia.passenger.grabpin.contracts;

import android.support.annotation.StringRes;

import com.zalnonia.passenger.grabpin.GrabPinValidationUtil;
import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;

public class SetupPinPresenterImpl implements SetupPinContract.Presenter {

	private SetupPinContract.View view;
	private SetupPinFragment.ISetupPinCallbacks callbacks;
	/**
	 * Starts hidden, so the first togglePasswordVisibility call shows the PIN.
	 */
	private boolean passwordVisible = false;

	public SetupPinPresenterImpl(SetupPinContract.View view, SetupPinFragment.ISetupPinCallbacks callbacks) {
		this.callbacks = callbacks;
		this.view = view;
	}

	public void setPasswordVisible(boolean passwordVisible) {
		this.passwordVisible = passwordVisible;
	}

	public boolean isPasswordVisible() {
		return this.passwordVisible;
	}

	@Override
	public void validatePin(String pin) {
		int result = GrabPinValidationUtil.validatePin(pin);

		if (GrabPinValidationUtil.RESULT_VALID == result) {
			view.showPinValid();
		} else {
			view.showPinInvalid();
			// For "123456" the result is RESULT_SEQUENTIAL_NUM_ERROR, so the sequential-digits
			// message resource is shown.
			@StringRes int errorMessage = GrabPinValidationUtil.getErrorMessageRes(result);
			view.showPinError(errorMessage);
		}
	}

	@Override
	public void onPinConfirmed(String pin) {
		// The PIN is forwarded as given, with no validation at this step.
		callbacks.onPinCreated(pin);
	}

	@Override
	public void togglePasswordVisibility() {
		if (isPasswordVisible()) {
			view.showPasswordHidden();
			setPasswordVisible(false);
		} else {
			view.showPasswordVisible();
			setPasswordVisible(true);
		}
	}
}
