/*
 * Pairs the license-upload screen with its presenter. The presenter reads stored profile data and
 * upload results, then drives the screen through the View methods below.
 */
package com.zalnonia.passenger.hitch.register.license;

import com.solrazo.geopip4j.model.CountryEnum;

public interface HitchLicenseContract {
    interface Presenter {
        void loadLicenseDetails();

        /**
         * target names the license slot being uploaded and extension is the picked file's
         * extension; both are sent along when an upload URL is requested.
         */
        void uploadLicenseImage(String target, String extension);

        void updateSubmitState();

        void showSavedLicense();
    }

    interface View {
        void showCountryLicense(CountryEnum country, String serviceType);

        void showProgress();

        String getCurrentImagePath();

        void showLicenseImages(String localFrontPath, String serverFrontPath, String localBackPath,
                               String serverBackPath, String localHoldingPath, String serverHoldingPath);

        void onLicenseError();

        void resetCurrentImage();

        void setSubmitEnabled(boolean enabled);

        void hideProgressDialog();
    }
}
