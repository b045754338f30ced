/*
 * Splits the driver profile screen into a View that only renders and a Presenter that loads and
 * uploads, with the fragment playing the View and calling the Presenter. In the fragment, each of
 * the five completion and error callbacks closes the progress dialog that showProgress opened.
 */
package com.zalnonia.passenger.hitch.profile.driverprofile;

public interface HitchDriverProfileContract {
    interface View {
        void showProgress();

        void showLoadError();

        void onSaveComplete();

        void showUpdateError();

        void onAvatarUploaded(String url);

        void showUploadError();

        void showVehicleAvatar(String avatar);

        void showDriverAvatar(String avatar);

        void showDriverInfo(String name, String number, String email, float rating,
                            int rides, String plateNumber);

        void showVehicleDetails(String make, String model);

        void hideVehicleDetails();

        void setFacebookConnectVisible(boolean visible);
    }

    /**
     * Loading and update side. isPinRequired decides whether editing first needs PIN
     * validation.
     */
    interface Presenter {
        void loadFacebookStatus();

        void loadDriverInfo();

        void loadVehicleDetails();

        /**
         * The fragment always calls this immediately before uploadPhoto for the same picked photo,
         * with target "avatar_img" or "vehicle_update_img".
         */
        void setPhotoPath(String photoPath);

        void uploadPhoto(String target, String fileExtension);

        void loadVehicleAvatar();

        void loadDriverAvatar();

        boolean isPinRequired();
    }
}
