/*
 * Defines the two roles of the referral-code step: the presenter checks, loads and saves codes and
 * decides the Next state, while the view shows results and reports validity.
 */
package com.zalnonia.passenger.hitch.register.referralcode;

public interface HitchReferralCodeContract {

    interface View {
        void showError(String errorMessage);

        void showSuccess();

        void setNextEnabled(boolean enable);

        void setCode(String code);

        boolean isValid();

        String getCode();
    }

    interface Presenter {
        void checkCode(String code);

        void loadSavedCode();

        void saveCode(String code);

        void refreshNextState();
    }
}
