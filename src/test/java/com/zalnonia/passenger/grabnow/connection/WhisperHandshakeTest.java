/*
 * Drives a proximity pairing over Nearby Messages under Robolectric. A WhisperConnector built on
 * an activity subscribes as the passenger, and a second GoogleApiClient plays the driver's phone.
 * The driver publishes a base64 offer, and its own listener answers each "ack" naming it as
 * publisher with the reply DeviceMessage.buildReply makes. The test then checks that the
 * passenger's listener got the plain key exactly once. Callbacks arrive off the test thread, so
 * they hand results back through final arrays and lists that StandInServer.await conditions poll.
 */
package com.zalnonia.passenger.grabnow.connection;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;
import com.solrazo.passenger.utils.Base64;
import com.zalnonia.passenger.booking.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Street-hail pairing by proximity: the driver's phone offers its key, the passenger's phone
 * acknowledges it, and only after the driver confirms to that passenger does the key reach the
 * pairing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WhisperHandshakeTest {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Kept in a field so the callback stays strongly reachable for the whole test, since the
     * connector's own reference does not hold it.
     */
    private WhisperConnector.GoogleApiConnectionCallback whenConnected;

    @Test
    public void theDriversKeyReachesThePassengerOnceTheDriverConfirms() throws Exception {
        // the pairing screen builds its connector while it is being created
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).create();
        // A one-element array lets the anonymous callback flip a flag that the await condition
        // below reads, since captured locals must be effectively final.
        final boolean[] connected = {false};
        // the connector holds its callback weakly; the pairing screen (the callback) outlives it
        whenConnected = new WhisperConnector.GoogleApiConnectionCallback() {
            @Override
            public void onConnectionEstablished() {
                connected[0] = true;
            }

            @Override
            public void onConnectionError(int errorCode, String errorMessage) {
                // Any connection error fails the test at once and carries the reported message.
                fail("could not connect: " + errorMessage);
            }
        };
        // Built between create and start; the connection report is awaited only after the screen
        // has resumed.
        WhisperConnector passenger = new WhisperConnector(screen.get(), whenConnected);
        screen.start().resume();
        // Play services connect their API clients on a worker thread; the report comes back here
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return connected[0];
            }
        });

        final List<String> keys = new ArrayList<>();
        // Only onMessageReceived records anything, and the final assertion expects a one-element
        // list, so a duplicate delivery of the key fails the test.
        passenger.subscribe(null, new WhisperConnector.MessageResultListener() {
            @Override
            public void onMessageReceived(String message) {
                keys.add(message);
            }

            @Override
            public void onConfirmed(String message) {
            }
        });

        // the driver's phone, near by: it answers an acknowledgement of its offer with a confirmation
        final GoogleApiClient driverPhone = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Nearby.MESSAGES_API).build();
        // connect() is asynchronous, so the driver only subscribes and publishes once
        // isConnected() turns true.
        driverPhone.connect();
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return driverPhone.isConnected();
            }
        });
        final List<String> acknowledgedBy = new ArrayList<>();
        Nearby.Messages.subscribe(driverPhone, new MessageListener() {
            @Override
            public void onFound(Message message) {
                DeviceMessage in = DeviceMessage.fromMessage(message);
                // Only acknowledgements naming driver-7 as publisher are answered; the driver's
                // own "msg" offer and any other type are ignored.
                if (in != null && "ack".equals(in.getType()) && "driver-7".equals(in.getPublisherId())) {
                    acknowledgedBy.add(in.getSubscriberId());
                    // The reply keeps the acknowledgement's publisher and subscriber ids, so the
                    // confirmation is addressed to the passenger who acknowledged.
                    Nearby.Messages.publish(driverPhone, DeviceMessage.toMessage(
                            DeviceMessage.buildReply(in, in.getPublisherId(), in.getSubscriberId())));
                }
            }
        });

        DeviceMessage offer = new DeviceMessage();
        offer.setType("msg");
        offer.setSeq(1);
        offer.setPublisherId("driver-7");
        // The key travels as base64 text of its UTF-8 bytes, and the passenger side must hand back
        // the plain "4321".
        offer.setMessage(new String(Base64.encode("4321".getBytes(UTF_8), 0), UTF_8));
        final List<Status> published = new ArrayList<>();
        Nearby.Messages.publish(driverPhone, DeviceMessage.toMessage(offer)).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                published.add(status);
            }
        });
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed because the publish status can come back before the
                // handshake has delivered the key.
                return !published.isEmpty() && !keys.isEmpty();
            }
        });
        // Runs the tasks left on the main looper, so callbacks posted there have finished before
        // the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, published.size());
        assertTrue(published.get(0).isSuccess());
        assertEquals("the passenger acknowledged the offer once", 1, acknowledgedBy.size());
        assertEquals(Collections.singletonList("4321"), keys);
    }
}
