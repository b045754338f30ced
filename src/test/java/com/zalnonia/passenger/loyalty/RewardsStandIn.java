package com.zalnonia.passenger.loyalty;

import android.os.Looper;

import com.zalnonia.passenger.wallet.Phone;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test scaffolding for the rewards tests: the stand-in backend the phone is signed in to
 * (Phone.signIn, which points the app, rewards client included, at it) and the passenger's session.
 */
public final class RewardsStandIn {

    public static final double LAT = 1.3521, LNG = 103.8198;

    public final Backend backend;
    public final String session;

    /** The session Phone.signIn returned. */
    public RewardsStandIn(String session) {
        backend = Phone.backend();
        this.session = session;
    }

    public int rewardId(String type) {
        return backend.getRewardIds("SG", type).get(0);
    }

    /** The backend is the phone's, kept for the run: nothing to stop. */
    public void stop() {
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
