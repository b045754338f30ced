package com.zalnonia.passenger.trackedbase;

import android.content.Context;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.repository.UserRepository;

import java.util.List;

/**
 * Turns the app-start tasks into prompts on the tracked screen. The mandatory PIN setup and the
 * PIN check are asked for every time; the optional PIN setup and the two email reminders at most
 * once a day each, and the verify-email reminder only while the email is unverified.
 */
public class ATrackedPresenter {

    static final long REMINDER_INTERVAL_MS = 24L * 60 * 60 * 1000;

    private final ATrackedContract.View view;
    private final PreferenceUtils preferenceUtils;
    private final PassengerStorage passengerStorage;

    public ATrackedPresenter(ATrackedContract.View view, Context context, PreferenceUtils preferenceUtils,
                             UserRepository userRepository, PassengerStorage passengerStorage) {
        this.view = view;
        this.preferenceUtils = preferenceUtils;
        this.passengerStorage = passengerStorage;
    }

    /**
     * Handles the tasks in the order given; unknown task names are ignored. A null list does
     * nothing.
     */
    public void handleTasks(List<String> tasks) {
        if (tasks == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (String task : tasks) {
            if (ATrackedContract.TASK_PIN_SETUP_MANDATORY.equals(task)) {
                view.showPinSetupMandatoryDialog();
            } else if (ATrackedContract.TASK_PIN_SETUP_OPTIONAL.equals(task)) {
                if (isDue(preferenceUtils.getPinSetupOptionalLastReminderTimestamp(), now)) {
                    preferenceUtils.setPinSetupOptionalLastReminderTimestamp(now);
                    view.showPinSetupOptionalDialog();
                }
            } else if (ATrackedContract.TASK_PIN_AUTHENTICATION.equals(task)) {
                view.askForPinAuthentication();
            } else if (ATrackedContract.TASK_VERIFY_EMAIL.equals(task)) {
                if (!passengerStorage.isEmailVerified()
                        && isDue(preferenceUtils.getVerifyEmailLastReminderTimestamp(), now)) {
                    view.showVerifyEmailNotification();
                }
            } else if (ATrackedContract.TASK_CLICK_RECOVERY_LINK.equals(task)) {
                if (isDue(preferenceUtils.getResetPinLastReminderTimestamp(), now)) {
                    view.showClickRecoveryLinkNotification();
                }
            }
        }
    }

    private static boolean isDue(long lastShown, long now) {
        return now - lastShown >= REMINDER_INTERVAL_MS;
    }

    public void markVerifyEmailNotificationShown() {
        preferenceUtils.setVerifyEmailLastReminderTimestamp(System.currentTimeMillis());
    }

    public void markRecoveryLinkNotificationShown() {
        preferenceUtils.setResetPinLastReminderTimestamp(System.currentTimeMillis());
    }

    /**
     * "Set up PIN" on either PIN setup dialog starts the setup flow.
     */
    public void onPinDialogPositiveClick() {
        view.startSetupPinProcess();
    }
}
