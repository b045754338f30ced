/*
 * Contract for the update-PIN screen: one presenter action with its success and error callbacks.
 */
package com.zalnonia.passenger.grabpin.contracts;

public class UpdatePinContract {
	public interface View {
		void onPinUpdated();
		void onUpdateError();
	}

	public interface Presenter {
		void updatePin();
	}
}
