package com.zalnonia.passenger.trackedbase;

/**
 * What every tracked screen does for the account tasks the server hands out at app start
 * (PIN setup, PIN check, email verification reminders).
 */
public interface ATrackedContract {

    /**
     * Task names, as listed in the app-start response's tasks.
     */
    String TASK_PIN_SETUP_MANDATORY = "PIN_SETUP_MANDATORY";
    String TASK_PIN_SETUP_OPTIONAL = "PIN_SETUP_OPTIONAL";
    String TASK_PIN_AUTHENTICATION = "PIN_AUTHENTICATION";
    String TASK_VERIFY_EMAIL = "VERIFY_EMAIL";
    String TASK_CLICK_RECOVERY_LINK = "CLICK_RECOVERY_LINK";

    interface View {
        void showPinSetupMandatoryDialog();

        void showPinSetupOptionalDialog();

        void showVerifyEmailNotification();

        void showClickRecoveryLinkNotification();

        void askForPinAuthentication();

        void startSetupPinProcess();

        void showProgressingDialog();

        void hideProgressingDialog();
    }
}
