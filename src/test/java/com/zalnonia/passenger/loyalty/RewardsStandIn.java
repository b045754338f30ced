package com.zalnonia.passenger.loyalty;

import android.content.Context;
import android.os.Looper;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test scaffolding: the stand-in backend with a signed-up passenger in Singapore, the app's
 * rewards API pointed at it and the passenger's session in the app's storage.
 */
public final class RewardsStandIn {

    public static final double LAT = 1.3521, LNG = 103.8198;

    /** The SDK application with certificate pinning off, as a debug build against a local server runs. */
    public static class App extends APassengerSDKApplication {
        @Override
        protected CertPinSwitch getCertPinSwitch() {
            return new CertPinSwitch() {
                @Override
                public boolean isCertPinEnabled() {
                    return false;
                }
            };
        }
    }

    public final Backend backend;
    public final String session;

    public RewardsStandIn(Context context) throws IOException {
        backend = Backend.start(0);
        session = backend.signUp("+6591239876", "SG", "Ann Tan", "ann@example.com");
        PassengerAPIConstant.API_URL_BASE = backend.getBaseUrl();
        APassengerSDKApplication.loggingEnabled = true;
        RewardsAPI.resetEndpointDebug();
        PassengerStorage.getInstance().init(context);
        PassengerStorage.getInstance().saveSessionId(session);
    }

    public int rewardId(String type) {
        return backend.getRewardIds("SG", type).get(0);
    }

    public void stop() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive from background threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
