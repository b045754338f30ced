package com.zalnonia.passenger.hitch.register;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchDriverAuthResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.hitch.HitchDriverStandIn;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoContract;
import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoPresenter;
import com.zalnonia.passenger.hitch.register.license.HitchLicenseContract;
import com.zalnonia.passenger.hitch.register.license.HitchLicensePresenter;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeContract;
import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodePresenter;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehicleContract;
import com.zalnonia.passenger.hitch.register.vehicle.HitchVehiclePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J36, signing up as a Hitch driver, page by page as the onboarding screen runs them: profile
 * photo and gender, the three licence photos, the vehicle and its photo, a referral code, then the
 * application with what the pages stored, which waits for review.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverSignUpTest {

    private HitchDriverStandIn standIn;
    private HitchDriverProfileStorage storage;

    static class ProfilePage implements HitchFBUserInfoContract.View {
        String avatarPath, serverUrl;
        boolean saved, failed;
        @Override public void setNextEnabled(boolean nextEnabled) { }
        @Override public boolean isFormValid() { return serverUrl != null; }
        @Override public void showUploadProgress() { }
        @Override public void onRequestFailed() { failed = true; }
        @Override public String getAvatarPath() { return avatarPath; }
        @Override public void showSaveProgress() { }
        @Override public void onSaveSuccess() { saved = true; }
        @Override public void showBlockedError() { failed = true; }
        @Override public void showDuplicateError() { failed = true; }
        @Override public void showGenericError() { failed = true; }
        @Override public void hideProgressDialog() { }
        @Override public void setAvatarServerUrl(String serverPath) { serverUrl = serverPath; }
        @Override public String getAvatarServerUrl() { return serverUrl; }
    }

    static class LicencePage implements HitchLicenseContract.View {
        String current;
        boolean submitEnabled, failed;
        @Override public void showCountryLicense(CountryEnum country, String serviceType) { }
        @Override public void showProgress() { }
        @Override public String getCurrentImagePath() { return current; }
        @Override public void showLicenseImages(String a, String b, String c, String d, String e, String f) { }
        @Override public void onLicenseError() { failed = true; }
        @Override public void resetCurrentImage() { current = null; }
        @Override public void setSubmitEnabled(boolean enabled) { submitEnabled = enabled; }
        @Override public void hideProgressDialog() { }
    }

    static class VehiclePage implements HitchVehicleContract.View {
        String photo;
        boolean failed;
        @Override public void showLoading() { }
        @Override public void hideProgressDialog() { }
        @Override public void onVehicleError() { failed = true; }
        @Override public void onValidationResult(boolean isValidate) { }
        @Override public void setVehiclePhoto(String photoPath, String serverValue) { }
        @Override public void onPlateNumberChecked(boolean isValid) { }
        @Override public boolean isFormComplete(String serviceType) { return true; }
        @Override public String getPhotoPath() { return photo; }
        @Override public void showVehicleDetails(CountryEnum c, String s, String b, String m, String p, String f, String v) { }
    }

    static class ReferralPage implements HitchReferralCodeContract.View {
        String code, error;
        boolean success;
        @Override public void showError(String errorMessage) { error = errorMessage; }
        @Override public void showSuccess() { success = true; }
        @Override public void setNextEnabled(boolean enable) { }
        @Override public void setCode(String code) { this.code = code; }
        @Override public boolean isValid() { return success; }
        @Override public String getCode() { return code; }
    }

    public final class Applied {
        HitchDriverAuthResponse response;

        @Subscribe
        public void onApplied(HitchDriverAuthResponse response) {
            this.response = response;
        }
    }

    @Before
    public void setUp() throws Exception {
        standIn = new HitchDriverStandIn();
        storage = HitchDriverProfileStorage.getInstance();
        // a fresh application: no photos or code kept from an earlier test
        storage.setLocalServerLicenseFrontAvatarPath(null);
        storage.setLocalServerLicenseBackAvatarPath(null);
        storage.setLocalServerLicenseSelfieAvatarPath(null);
        storage.setLocalServerVehicleAvatarPath(null);
        storage.setLocalReferralCode(null);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        StandInServer.await(condition);
    }

    @Test
    public void signsUpAndWaitsForReview() throws Exception {
        String inviter = standIn.backend.signUp("+6591230009", "SG", "Dan Ong", "dan@example.com");
        standIn.backend.joinHitch(inviter, HitchDriverStandIn.TAXI_TYPE);
        String inviteCode = standIn.backend.getHitchReferralCode(inviter);

        // profile: photo and gender
        final ProfilePage profile = new ProfilePage();
        profile.avatarPath = standIn.photo("me.jpg");
        HitchFBUserInfoPresenter profilePresenter = new HitchFBUserInfoPresenter(profile, standIn.files,
                standIn.users, standIn.cache, HitchUserStorage.getInstance(), PassengerStorage.getInstance(),
                standIn.binder);
        profilePresenter.requestUploadUrl("avatar_img", "jpg");
        await(() -> profile.serverUrl != null || profile.failed);
        profilePresenter.submitUserInfo("fb-100", "female");
        await(() -> profile.saved || profile.failed);
        assertTrue(profile.saved);

        // licence: front, back and holding it
        final LicencePage licence = new LicencePage();
        HitchLicensePresenter licencePresenter = new HitchLicensePresenter(licence, standIn.files, standIn.cache,
                storage, standIn.binder);
        for (String target : new String[] {"driving_license_front_img", "driving_license_back_img",
                "driving_license_selfie_img"}) {
            licence.current = standIn.photo(target + ".jpg");
            licencePresenter.uploadLicenseImage(target, "jpg");
            await(() -> licence.failed || storedFor(target));
        }
        assertTrue(licence.submitEnabled);

        // vehicle and its photo
        final VehiclePage vehicle = new VehiclePage();
        HitchVehiclePresenter vehiclePresenter = new HitchVehiclePresenter(vehicle, standIn.files, standIn.cache,
                storage, standIn.binder);
        vehiclePresenter.saveVehicle("Toyota", "Corolla", "SJA1234B");
        vehicle.photo = standIn.photo("car.jpg");
        vehiclePresenter.requestUploadUrl("vehicle_img", "jpg");
        await(() -> storage.getLocalServerVehicleAvatarPath() != null || vehicle.failed);

        // referral code of a driver who invited this one
        final ReferralPage referral = new ReferralPage();
        HitchReferralCodePresenter referralPresenter = new HitchReferralCodePresenter(referral, standIn.auth,
                standIn.cache, storage, standIn.binder);
        EventBus.register(referralPresenter);
        referral.code = inviteCode;
        referralPresenter.checkCode(inviteCode);
        await(() -> referral.success || referral.error != null);
        EventBus.unregister(referralPresenter);
        assertTrue(referral.success);
        referralPresenter.saveCode(inviteCode);

        // the application, sent with what the pages stored (as the last page's Done does)
        Applied applied = new Applied();
        EventBus.register(applied);
        GrabHitchAPI.getInstance().applyDriverAuth(HitchDriverStandIn.TAXI_TYPE,
                storage.getLocalVehicleMake(), storage.getLocalVehicleModel(), storage.getLocalVehiclePlateNumber(),
                storage.getLocalReferralCode(), storage.getLocalServerLicenseFrontAvatarPath(),
                storage.getLocalServerLicenseBackAvatarPath(), storage.getLocalServerLicenseSelfieAvatarPath(),
                storage.getLocalServerVehicleAvatarPath());
        await(() -> applied.response != null);
        EventBus.unregister(applied);

        assertTrue(applied.response.isSuccess());
        assertEquals(HitchDriverProfileStorage.HitchDriverAuthState.PENDING, storage.getLicenseAuthState());
        assertEquals("pending/pending/yes Toyota Corolla SJA1234B",
                standIn.backend.getHitchDriverApplication(standIn.driver));
        assertEquals(5, standIn.backend.getHitchStoredFileCount(standIn.driver));
    }

    @Test
    public void aReferralCodeNoDriverHasIsShownAsAnError() throws Exception {
        final ReferralPage referral = new ReferralPage();
        HitchReferralCodePresenter presenter = new HitchReferralCodePresenter(referral, standIn.auth,
                standIn.cache, storage, standIn.binder);
        EventBus.register(presenter);
        referral.code = "NOBODY1";
        presenter.checkCode("NOBODY1");
        await(() -> referral.success || referral.error != null);
        EventBus.unregister(presenter);

        assertEquals("This referral code is not valid", referral.error);
        assertFalse(referral.success);
    }

    private boolean storedFor(String target) {
        switch (target) {
            case "driving_license_front_img":
                return storage.getLocalServerLicenseFrontAvatarPath() != null;
            case "driving_license_back_img":
                return storage.getLocalServerLicenseBackAvatarPath() != null;
            default:
                return storage.getLocalServerLicenseSelfieAvatarPath() != null;
        }
    }
}
