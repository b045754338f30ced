/*
 * Builds message bundles with push, passes them straight to a created listener service, and reads
 * back the notifications the manager's shadow recorded, so each assertion sees exactly what the
 * service posted. Expected texts come from the app's string resources through the same context,
 * which ties them to the app's own wording. The reminder test goes through GCMManager instead and
 * counts the alarms the shadow alarm manager holds.
 */
package com.zalnonia.passenger.gcm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages as the system hands them to the app's listener service: a ride's messages
 * are shown in the panel with their text (one entry per booking), open the app on the splash
 * screen with the message's type, and offer a call when they carry a number; messages of no known
 * type are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private Context context;
    private GrabGcmListenerService listener;
    private NotificationManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so onMessageReceived is called on a service set up
        // as the system would start it.
        listener = Robolectric.buildService(GrabGcmListenerService.class).create().get();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first means the counts asserted below start from zero and hold only this
        // test's notifications.
        manager.cancelAll();
    }

    /**
     * Each field goes under its own key and may be null, so a test can send a message that lacks a
     * value, a number or even its type.
     */
    private static Bundle push(String type, String bookingId, String value, String number) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        bundle.putString("BOOKING_ID", bookingId);
        bundle.putString("VALUE", value);
        bundle.putString("NUMBER", number);
        return bundle;
    }

    /**
     * String.valueOf turns a missing text into "null", so a wrong notification fails its
     * comparison rather than throwing.
     */
    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void rideMessagesShowInThePanelAndOpenTheApp() {
        listener.onMessageReceived("sender", push("1", "IOS-1001", "Ahmad", null));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(context.getString(R.string.push_driver_found, "Ahmad"), text(shown.get(0)));
        // A notification with no actions may have a null array, which is counted here as zero
        // actions.
        assertEquals(0, shown.get(0).actions == null ? 0 : shown.get(0).actions.length);

        // the driver arrives: the same booking's entry is replaced, with a call to the driver
        listener.onMessageReceived("sender", push("10", "IOS-1001", null, "+6580000001"));

        shown = shadowOf(manager).getAllNotifications();
        // Still one entry: the second message carries the same booking id, so it replaces the
        // first instead of adding to it.
        assertEquals(1, shown.size());
        Notification arrived = shown.get(0);
        assertEquals(context.getString(R.string.push_driver_arrived), text(arrived));
        assertEquals(1, arrived.actions.length);
        assertEquals(context.getString(R.string.call), arrived.actions[0].title.toString());

        Intent open = shadowOf(arrived.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // The type travels as the string "10" in the message but reaches the splash screen as the
        // int extra 10.
        assertEquals(10, open.getIntExtra("actionTypeText", 0));
        assertEquals("+6580000001", open.getStringExtra("actionCallNumber"));
        assertEquals("IOS-1001", open.getStringExtra("extraChatId"));
    }

    @Test
    public void messagesOfOtherBookingsStandApart() {
        listener.onMessageReceived("sender", push("40", "IOS-2001", null, null));
        listener.onMessageReceived("sender", push("41", "IOS-2002", null, null));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Two different booking ids give two entries; their order in the list isn't assumed, so
        // the payment text may be in either one.
        assertEquals(2, shown.size());
        assertTrue(text(shown.get(0)).equals(context.getString(R.string.push_payment_success))
                || text(shown.get(1)).equals(context.getString(R.string.push_payment_success)));
    }

    private static Booking advance(String bookingId, long pickUpMillis) {
        Booking booking = new Booking();
        booking.setBookingId(bookingId);
        booking.setPickUpTime(pickUpMillis);
        booking.setPickUp(PointOfInterest.builder().setAddress("Raffles Place")
                .setFullAddress("Raffles Place, Singapore").setLatitude(1.2840).setLongitude(103.8510).build());
        return booking;
    }

    @Test
    public void eachAdvanceBookingKeepsItsReminder() {
        // The reminders are one day and one day plus two hours ahead, for two different bookings,
        // so two separate alarms are expected.
        long tomorrow = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
        GCMManager.getInstance().scheduleAdvanceNotification(context, advance("ADV-4001", tomorrow));
        GCMManager.getInstance().scheduleAdvanceNotification(context, advance("ADV-4002", tomorrow + TimeUnit.HOURS.toMillis(2)));

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void unknownOrMissingTypeIsDropped() {
        // The three cases are an unknown type "999", a missing type, and a type that doesn't parse
        // as a number; none may reach the panel.
        listener.onMessageReceived("sender", push("999", "IOS-3001", "?", null));
        listener.onMessageReceived("sender", push(null, "IOS-3001", "?", null));
        listener.onMessageReceived("sender", push("not-a-number", "IOS-3001", "?", null));

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
