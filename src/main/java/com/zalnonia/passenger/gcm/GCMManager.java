/*
 * Turns incoming push bundles into notifications or bus events, and schedules pre-pickup alerts
 * for advance bookings. handleMessage maps the numeric TYPE to display text, may store chat
 * messages and notify the watch, then either shows a system notification or posts a
 * GCMNotification on the bus, depending on type and build. The one shared instance registers on
 * the bus when built, so its producer can hand the last shown notification to new subscribers, and
 * clearNotification withdraws it. Notification and PendingIntent ids come from the booking id's
 * hash, so updates for one booking replace each other.
 */
package com.zalnonia.passenger.gcm;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.library.model.BookingState;
import com.zalnonia.passenger.library.model.WearNotification;
import com.zalnonia.passenger.splash.SplashActivity;
import com.zalnonia.passenger.utils.Sounds;
import com.zalnonia.passenger.wear.WearService;
import com.squareup.otto.Produce;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class GCMManager {

    private static final String TAG = GCMManager.class.getSimpleName();
    /**
     * Supplies notification ids for pushes with no booking id, so each such push gets its own
     * slot.
     */
    private static final Random random = new Random();

    private static GCMManager instance;

    /**
     * Last notification shown in the panel for any type but 100; the producer reads it and
     * clearNotification resets it.
     */
    private GCMNotification pendingNotification;
    /**
     * Package-private so GCMManager_MembersInjector can assign it; this field and watchTower stay
     * null until inject() runs in the constructor.
     */
    IBookingDao bookingDao;
    WatchTower watchTower;

    /**
     * Bus registration happens here, once, because the instance is shared; injection has to come
     * before any handleMessage call that reaches bookingDao or watchTower.
     */
    private GCMManager() {
        EventBus.register(this);
        inject();
    }

    private void inject() {
        PassengerApplication.from(PassengerApplication.getInstance())
                .getComponent()
                .injectGcmManager(this);
    }

    public static GCMManager getInstance() {
        if (instance == null) {
            synchronized (GCMManager.class) {
                if (instance == null) {
                    instance = new GCMManager();
                }
            }
        }

        return instance;
    }

    /**
     * Handles a GCM message bundle and either shows a notification or posts it on the bus.
     */
    public void handleMessage(Context context, Bundle bundle, PendingIntent contentIntent) {

        // A missing context or bundle drops the message; every other early exit depends on TYPE or
        // on the chat checks below.
        if (context == null || bundle == null) {
            Logger.info(TAG, "Message ignored, no TYPE found");
            return;
        }
        Context appContext = context.getApplicationContext();

        try {
            String typeString = bundle.getString("TYPE");
            // An empty TYPE becomes -1, which falls to the default branch and is dropped; a
            // non-numeric TYPE throws NumberFormatException, caught at the end of this method.
            int type = TextUtils.isEmpty(typeString) ? -1 : Integer.parseInt(typeString);
            final String bookingId = bundle.getString("BOOKING_ID");
            final String value = bundle.getString("VALUE");
            final String number = bundle.getString("NUMBER");
            final String conversion = bundle.getString("DIALOG_MESSAGE");
            final String chatID = bundle.getString("CHAT_ID", null);
            final String chatSeqID = bundle.getString("CHAT_SEQ_ID", null);
            final String token = bundle.getString("MSG_TOKEN", null);
            final String translated = bundle.getString("TRANSLATED", null);
            final String rewardId = bundle.getString("REWARD_ID", null);

            // Same booking, same id: two pushes for booking "A1" both use "A1".hashCode(), so the
            // second notification replaces the first in the panel.
            int notificationId = TextUtils.isEmpty(bookingId) ? random.nextInt() : bookingId.hashCode();
            // ticker becomes the visible notification text, while message goes only to the splash
            // intent and the GCMNotification; so a case that nulls message still shows its ticker
            // but passes no text on.
            String message = value;
            String ticker = value;
            int priority = Notification.PRIORITY_DEFAULT;
            switch (type) {
                case 1:
                    // An empty value becomes "" so the format string never gets null; trim strips
                    // surrounding whitespace from the formatted text.
                    message = TextUtils.isEmpty(value) ? "" : value;
                    ticker = appContext.getString(R.string.push_driver_found, message).trim();
                    message = null;
                    // The driver-found and driver-arrived cases also notify the watch service,
                    // subject to the feature check in sendWearNotification.
                    WearNotification wn = new WearNotification(WearNotification.Type.DRIVER_FOUND);
                    sendWearNotification(wn, context, bookingId);
                    break;
                case 2:
                    ticker = appContext.getString(R.string.push_unable_to_find_driver);
                    message = null;
                    break;
                case 10:
                    ticker = appContext.getString(R.string.push_driver_arrived);
                    message = ticker;
                    WearNotification driverArrivedNtf = new WearNotification(WearNotification.Type.DRIVER_ARRIVED);
                    driverArrivedNtf.getBookingState().setState(BookingState.State.ARRIVED);
                    sendWearNotification(driverArrivedNtf, context, bookingId);
                    break;
                case 30:
                    ticker = appContext.getString(R.string.push_enjoy_ride);
                    message = null;
                    break;
                case 31:
                    ticker = appContext.getString(R.string.push_driver_issue_invoice);
                    message = null;
                    break;
                case 40:
                    ticker = appContext.getString(R.string.push_payment_success);
                    message = null;
                    break;
                case 41:
                    ticker = appContext.getString(R.string.push_payment_failed);
                    message = null;
                    break;
                case 42:
                    ticker = appContext.getString(R.string.push_payment_call);
                    message = null;
                    break;
                case 50:
                    ticker = appContext.getString(R.string.push_job_complete);
                    message = null;
                    break;
                case 80:
                case 101:
                case 102:
                    // display the value directly
                    break;
                case 100:
                    // display the dialog message if it's not empty, else the value
                    message = TextUtils.isEmpty(conversion) ? message : conversion;
                    break;
                case 200:
                    // New chat: saved to the database when token and sequence id are present,
                    // notified only when the chat screen is not visible
                    // If no translated messages, then default to original
                    String chatMessage = StringUtils.isBlank(translated) ? value : translated;

                    // Don't process if message info is not intact
                    if (TextUtils.isEmpty(bookingId) || TextUtils.isEmpty(chatMessage) || !bookingDao.isBookingActive(bookingId)) {
                        // Drops chat pushes with no booking id or no text, or whose booking the
                        // DAO reports as inactive, before anything is saved or shown.
                        return;
                    }
                    // Chat pushes get the highest priority; every other type keeps the default.
                    priority = Notification.PRIORITY_MAX;
                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(chatSeqID)) {
                        // Save the message if there's a token etc
                        ChatMsgDbAsyncHelper dbAsyncHelper = new ChatMsgDbAsyncHelper();
                        // Parsing the sequence id here throws on a non-numeric value, which skips
                        // the rest of the message. Storage is asynchronous and happens before the
                        // visibility check, so the message is saved even when the chat screen is
                        // open and no notification follows.
                        ChatMessage chatMsg = ChatMessage.buildGCMMessage(token, bookingId, chatID, value, null, translated, 0, Long.parseLong(chatSeqID));
                        chatMsg.setStatus(1101);
                        dbAsyncHelper.insertChatMessage(context, chatMsg);
                    }
                    if (PassengerApplication.getInstance().isActivityVisible(ChatActivity.TAG)) {
                        // chat screen is visible, no notification
                        return;
                    }
                    ticker = chatMessage;
                    message = chatMessage;
                    break;
                // Types 103 and 105, like 80, 101 and 102, keep value as both the ticker and the
                // message.
                case 103:
                    break;
                case 105:
                    // display the value directly
                    break;
                // Type 106 shows the value but passes no message on; its splash intent may carry a
                // reward deep link instead.
                case 106:
                    message = null;
                    break;
                default:
                    // unexpected value
                    Logger.info(TAG, "Message ignored, invalid TYPE found. type: " + type);
                    return;
            }
            // update the most recent state change message
            GCMNotification gcmNotification = new GCMNotification(notificationId, type, number, message);

            // A caller-supplied intent wins; otherwise the splash intent gets the chat id for type
            // 200 and the booking id for every other type.
            PendingIntent splashPendingIntent = contentIntent != null ? contentIntent : createSplashPendingIntent(appContext, notificationId, message, number, type,
                    200 == type ? chatID : bookingId, rewardId);
            Notification notification = buildNotification(appContext, notificationId, ticker, number, splashPendingIntent, priority);

            // types 200 and 106 are always shown in the notification panel,
            // and so is everything when it is not released
            if (200 == type || 106 == type
                    || !APassengerSDKApplication.getInstance().isRelease()) {
                showNotification(appContext, notificationId, notification);
                // Type 100 is never kept as pending, so the producer and clearNotification ignore
                // it; any other shown type replaces the pending one.
                pendingNotification = 100 == type ? null : gcmNotification;
                return;
            }

            // otherwise pass the gcm notification to subscribers through the bus instead of showing it
            EventBus.post(gcmNotification);
        } catch (NumberFormatException e) {
            // Only parse failures are caught here; any other exception reaches the caller.
            Logger.logException(e);
        }
    }

    /**
     * Schedule an advance notification 30mins earlier.
     */
    @TargetApi(19)
    public void scheduleAdvanceNotification(Context context, Booking booking) {
        // Nothing is scheduled without a booking id, pickup time, pickup place and context;
        // drop-off is optional and formats as an empty string.
        if (booking == null || booking.getBookingId() == null || booking.getDateTime() == null
                || booking.getPickUp() == null || context == null) return;

        Context appContext = context.getApplicationContext();

        // This uses the same id scheme as handleMessage, but it only keys the splash, dial and
        // alarm intents.
        int notificationId = booking.getBookingId().hashCode();
        String message = appContext.getString(R.string.advance_booking_notification_content, BrandingUtils.getBranding().getNewName(),
                booking.getPickUp().getAddress(),
                booking.getDropOff() == null ? "" : booking.getDropOff().getAddress(),
                DateTimeUtils.formatFullDateTime(booking.getDateTime()));
        // The splash intent carries no message, number, booking id, and type 0, so it holds none
        // of the push details.
        PendingIntent splashPendingIntent = createSplashPendingIntent(context, notificationId, null, null, 0, null, null);
        Notification notification = buildNotification(context, notificationId, message, booking.getDriverPhoneNum(), splashPendingIntent, Notification.PRIORITY_HIGH);
        // The receiver shows this under the fixed id 1, so in non-release builds a later advance
        // alert replaces an earlier one still on screen.
        Intent advanceIntent = AdvanceNotificationReceiver.createIntent(appContext,
                booking.getBookingId(), 1, notification);
        // The request code is notificationId, so each booking keeps its own PendingIntent and
        // alarm, while rescheduling the same booking replaces its earlier alarm.
        PendingIntent broadcastPendingIntent = PendingIntent.getBroadcast(appContext, notificationId, advanceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Wall-clock time 30 minutes before pickup: a 10:00 pickup gives a 9:30 alarm, and a
        // pickup less than 30 minutes away gives a time already past, which AlarmManager fires at
        // once.
        long notificationTimeInMillis = booking.getDateTime().getTimeInMillis() - TimeUnit.MINUTES.toMillis(30);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // Marshmallow and later get an exact alarm that still fires in Doze, KitKat gets setExact,
        // and older versions use set, which is exact there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notificationTimeInMillis, broadcastPendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTimeInMillis, broadcastPendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notificationTimeInMillis, broadcastPendingIntent);
        }
    }

    /**
     * Request code is notificationId and FLAG_UPDATE_CURRENT replaces the extras of a matching
     * pending intent, so the latest push for a booking decides what tapping opens.
     */
    private PendingIntent createSplashPendingIntent(Context context, int notificationId, String message, String phoneNumber, int gcmType, String bookingId, String rewardId) {
        if (context == null) return null;

        Intent intent = SplashActivity.createIntent(context, message, phoneNumber, gcmType, bookingId);
        if (gcmType == 106 && rewardId != null) {
            intent.setData(Uri.parse(buildRewardUri(rewardId)));
        }
        return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private String buildRewardUri(String rewardID) {
        return String.format("exampleapp://open?%s=%s&%s=%s", "rewardID", rewardID, "screenType", "REWARD");
    }

    /**
     * Shares the splash intent's request code, but its action and tel: data differ, so the two
     * pending intents stay distinct, and a different number yields a different one.
     */
    private PendingIntent createDialPendingIntent(Context context, int notificationId, String phoneNumber) {
        if (context == null) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        return PendingIntent.getActivity(context, notificationId, intent, 0);

    }

    /**
     * Returns null without a context. The title is the brand name, the given text fills the
     * ticker, the content and the expanded style, and the call action appears only when a driver
     * number is present.
     */
    private Notification buildNotification(Context context, int notificationId, String message, String driverPhoneNum, PendingIntent pendingIntent, int priority) {
        if (context == null) return null;

        String title = BrandingUtils.getBranding().getNewName();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_status_bar)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setColor(ContextCompat.getColor(context, R.color.grab_green))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(Sounds.getDefaultSoundUri())
                .setPriority(priority)
                .setLocalOnly(true);

        if (!TextUtils.isEmpty(driverPhoneNum)) {
            builder.addAction(R.drawable.ic_phone_white_24dp, context.getString(R.string.call),
                    createDialPendingIntent(context, notificationId, driverPhoneNum));
        }

        return builder.build();
    }

    private void showNotification(Context context, int notificationId, Notification notification) {
        // Notifying with an id that is already shown replaces that notification.
        getNotificationManager(context).notify(notificationId, notification);
    }

    private NotificationManagerCompat getNotificationManager(Context context) {
        return context == null ? null : NotificationManagerCompat.from(context);
    }

    /**
     * Bus producer: when a subscriber for GCMNotification registers, the bus calls this to hand it
     * the last shown notification, if one is pending.
     */
    @Produce
    public GCMNotification getLatestNotification() {
        return pendingNotification;
    }

    /**
     * Cancels the pending notification in the panel and forgets it, so later subscribers no longer
     * receive it from the producer.
     */
    public void clearNotification(Context context) {
        if (context == null) return;
        if (pendingNotification != null) {
            getNotificationManager(context).cancel(pendingNotification.getId());
        }
        pendingNotification = null;
    }

    private void sendWearNotification(WearNotification wn, Context context, String bookingId) {
        // The watch service is started only when the watchSupport feature is enabled; the extras
        // carry the event and the booking id.
        if (watchTower.isEnabled(BuildConfig.watchSupport)) {
            Intent wearIntent = new Intent(context, WearService.class);
            wearIntent.putExtra("dataRequest", "wearNotification");
            wearIntent.putExtra("wearNotification", wn);
            wearIntent.putExtra("BOOKING_ID", bookingId);
            context.startService(wearIntent);
        }
    }
}
