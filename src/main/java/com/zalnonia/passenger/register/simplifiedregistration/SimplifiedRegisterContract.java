package com.zalnonia.passenger.register.simplifiedregistration;

/**
 * Contract between SimplifiedRegisterActivity and SimplifiedRegisterPresenter: the sign-up form
 * opens once the phone permission has been asked for.
 */
public class SimplifiedRegisterContract {

    public interface View {

        boolean hasPhonePermission();

        void requestPhonePermission();

        /**
         * Opens the sign-up form prefilled from the data, which may be null.
         */
        void showRegisterPage(GotoRegisterData gotoRegisterData);
    }

    public interface Presenter {

        void submitRegistration(GotoRegisterData gotoRegisterData);

        void onPermissionGranted();

        void onPermissionDenied();
    }
}
