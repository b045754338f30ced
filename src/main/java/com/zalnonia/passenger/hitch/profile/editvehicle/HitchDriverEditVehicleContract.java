/*
 * Pairs a presenter and a view for the vehicle-edit screen: the view asks the presenter to load,
 * upload a photo or save, and the presenter answers through display, progress, success and error
 * callbacks, reading the chosen file through getLocalPhotoPath.
 */
package com.zalnonia.passenger.hitch.profile.editvehicle;

import com.solrazo.geopip4j.model.CountryEnum;

public interface HitchDriverEditVehicleContract {
    interface Presenter {
        void start();

        void uploadImage(String target, String fileExtension);

        void updateVehicle(String make, String model, String photoPath, String vehicleNumber);
    }

    interface View {
        void showVehicleInfo(CountryEnum country, String serviceType, String photoUrl,
                             String make, String model, String vehicleNumber);

        void showUploadError();

        void onImageUploaded(String photoUrl, String tag);

        void showProgress();

        void onUpdateSuccess();

        void showUpdateError();

        String getLocalPhotoPath();
    }
}
