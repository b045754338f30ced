package com.zalnonia.passenger.hitch.profile.editvehicle;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.hitch.HitchDriverStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J40, editing the vehicle from the driver profile: a new photo is uploaded, then the new make,
 * model and plate go with the photo's server path, and the vehicle goes back to review.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverEditVehicleTest {

    static class VehicleScreen implements HitchDriverEditVehicleContract.View {
        String photo, uploaded;
        boolean saved, failed;
        @Override public void showVehicleInfo(CountryEnum c, String s, String p, String make, String model, String n) { }
        @Override public void showUploadError() { failed = true; }
        @Override public void onImageUploaded(String photoUrl, String tag) { uploaded = photoUrl; }
        @Override public void showProgress() { }
        @Override public void onUpdateSuccess() { saved = true; }
        @Override public void showUpdateError() { failed = true; }
        @Override public String getLocalPhotoPath() { return photo; }
    }

    private HitchDriverStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchDriverStandIn();
        standIn.backend.joinHitch(standIn.driver, HitchDriverStandIn.TAXI_TYPE);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void changesTheVehicleForReview() throws Exception {
        final VehicleScreen screen = new VehicleScreen();
        screen.photo = standIn.photo("new-car.jpg");
        HitchDriverEditVehiclePresenter presenter = new HitchDriverEditVehiclePresenter(screen, standIn.auth,
                standIn.files, standIn.cache, HitchDriverProfileStorage.getInstance(), standIn.binder);

        presenter.uploadImage("vehicle_update_img", "jpg");
        StandInServer.await(() -> screen.uploaded != null || screen.failed);
        presenter.updateVehicle("Honda", "Jazz", screen.uploaded, "SKB4321C");
        StandInServer.await(() -> screen.saved || screen.failed);

        assertTrue(screen.saved);
        assertEquals("normal/pending/yes Honda Jazz SKB4321C",
                standIn.backend.getHitchDriverApplication(standIn.driver));
    }
}
