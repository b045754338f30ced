/*
 * Contract for the screen that sends a reset link, with progress calls and success or failure
 * callbacks.
 */
package com.zalnonia.passenger.grabpin.contracts;

public class ValidatePinActivityContract {
	public interface View {
		void onResetLinkSent();
		void onResetLinkFailed();
		void showProgress();
		void hideProgressingDialog();
	}

	public interface Presenter {
		void sendResetLink();
	}
}
