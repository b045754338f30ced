/*
 * Sets the two-way contract between the user-info page and its presenter. The presenter checks the
 * form, requests an avatar upload URL and submits registration. It drives the view only through
 * these callbacks for progress, errors and avatar paths.
 */
package com.zalnonia.passenger.hitch.register.fbconnect;

public interface HitchFBUserInfoContract {

    interface View {
        void setNextEnabled(boolean nextEnabled);

        boolean isFormValid();

        void showUploadProgress();

        void onRequestFailed();

        String getAvatarPath();

        void showSaveProgress();

        void onSaveSuccess();

        void showBlockedError();

        void showDuplicateError();

        void showGenericError();

        void hideProgressDialog();

        void setAvatarServerUrl(String serverPath);

        String getAvatarServerUrl();
    }

    interface Presenter {
        void checkFormValid();

        void requestUploadUrl(String target, String fileExtension);

        void submitUserInfo(String facebookId, String gender);
    }
}
