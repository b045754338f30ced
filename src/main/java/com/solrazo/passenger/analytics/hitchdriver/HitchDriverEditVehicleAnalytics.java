/*
 * Records vehicle-editing taps, covering car photo upload, brand, model and plate number, each as
 * a fixed action name with no payload on the AnalyticsManager singleton.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchDriverEditVehicleAnalytics {

    public static void uploadCar() {
        AnalyticsManager.getInstance().trackAction("UPLOAD_CAR");
    }

    public static void editCarBrand() {
        AnalyticsManager.getInstance().trackAction("CAR_BRAND");
    }

    public static void editCarModel() {
        AnalyticsManager.getInstance().trackAction("CAR_MODEL");
    }

    public static void editPlateNumber() {
        AnalyticsManager.getInstance().trackAction("PLATE_NUMBER");
    }

}
