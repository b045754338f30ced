/*
 * Pairs the vehicle screen's view with its presenter: the view forwards loading, edits, photo
 * choices and saves to Presenter, and the presenter answers only through View callbacks.
 */
package com.zalnonia.passenger.hitch.register.vehicle;

import com.solrazo.geopip4j.model.CountryEnum;

public interface HitchVehicleContract {
    public interface View {
        void showLoading();
        void hideProgressDialog();

        void onVehicleError();

        void onValidationResult(boolean isValidate);
        void setVehiclePhoto(String photoPath, String serverValue);

        /**
         * In the presenter, false means the plate holds a special character; a blank plate reports
         * true.
         */
        void onPlateNumberChecked(boolean isValid);

        boolean isFormComplete(String serviceType);

        String getPhotoPath();

        void showVehicleDetails(CountryEnum country, String serviceType, String brand, String model, String plateNumber,
                                String photoPath, String serverValue);
    }

    public interface Presenter {
        void checkPlateNumber(String plateNumber);

        void requestUploadUrl(String target, String fileExtension);

        void cacheInput(String brand, String model, String plateNumber);
        void validate();

        void saveVehicle(String brand, String model, String plateNumber);
        void loadVehicleInfo();
    }
}
