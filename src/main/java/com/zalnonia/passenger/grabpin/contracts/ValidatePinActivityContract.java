package com.zalnonia.passenger.grabpin.contracts;

public class ValidatePinActivityContract {
	public interface View {
		void onPinValidated();
		void onPinInvalid();
		void showProgress();
		/**
		 * Pairs with showProgress and is called on both success and failure.
		 */
		void hideProgressingDialog();
	}

	public interface Presenter {
		void validatePin();
	}
}
