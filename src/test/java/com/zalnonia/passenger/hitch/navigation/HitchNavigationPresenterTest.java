package com.zalnonia.passenger.hitch.navigation;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.RxActivity;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.support.ISupportNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J35, in driver mode: the drawer shows the vehicle the server has for the driver, and its switch
 * leads back to passenger mode.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchNavigationPresenterTest {

    public static class Host extends RxActivity {
    }

    static class RecordingView implements HitchNavigationContract.View {
        String vehicleName;
        int unread = -1;
        boolean passengerMode;

        @Override public void setProfile(String name, String photoUrl) { }
        @Override public void setVehicle(String vehicleName, String vehicleAvatar) { this.vehicleName = vehicleName; }
        @Override public void setUnreadMessageCount(int unreadMessageCount) { unread = unreadMessageCount; }
        @Override public void openPassengerMode() { passengerMode = true; }
    }

    private HitchTestSupport standIn;
    private RecordingView view;
    private HitchNavigationPresenter presenter;
    private HitchUserInfoResponse userInfo;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        view = new RecordingView();
        presenter = new HitchNavigationPresenter(view, HitchUserStorage.getInstance(),
                HitchDriverProfileStorage.getInstance(), PassengerStorage.getInstance(),
                new ISupportNavigator() {
                    @Override public void openSupportScreen(boolean forceLegacySupport) { }
                    @Override public boolean isZendeskSupportEnabled() { return false; }
                }, null, Robolectric.buildActivity(Host.class).setup().get());
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        EventBus.unregister(this);
        standIn.stop();
    }

    @Subscribe
    public void onUserInfo(HitchUserInfoResponse response) {
        userInfo = response;
    }

    @Test
    public void theDrawerShowsTheDriversVehicleAndSwitchesBack() throws Exception {
        standIn.signIn(standIn.driver);
        CacheUtils.setServiceType("CAR");
        GrabHitchAPI.getInstance().getUserInfo(1L, HitchTestSupport.TAXI_TYPE);
        HitchTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return userInfo != null;
            }
        });
        assertTrue(userInfo.isSuccess());

        presenter.updateProfile();
        assertEquals("Toyota Vios", view.vehicleName);

        presenter.onSwitchModeRequested();
        assertTrue(view.passengerMode);
    }
}
