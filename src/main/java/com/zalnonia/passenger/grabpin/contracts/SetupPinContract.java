/*
 * View and presenter contract for entering a new PIN: the presenter validates input, confirms it
 * and toggles masking, and the view shows validity, visibility and an error message resource.
 */
package com.zalnonia.passenger.grabpin.contracts;

import android.support.annotation.StringRes;

public class SetupPinContract {
	public interface View {
		void showPinValid();
		void showPinInvalid();
		void showPasswordVisible();
		void showPasswordHidden();
		void showPinError(@StringRes int messageRes);
	}

	public interface Presenter {
		void validatePin(String pin);
		void onPinConfirmed(String pin);
		void togglePasswordVisibility();
	}
}
