/*
 * Builds and posts Android notifications from a Context kept for the object's lifetime.
 * buildNotification assembles a Notification, and postNotification hands it to the system
 * notification manager under a caller-chosen id, so reusing an id replaces the earlier
 * notification.
 */
package com.zalnonia.passenger.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.solrazo.passenger.utils.BrandingUtils;

public class NotificationUtils {

	private final Context context;

	public NotificationUtils(Context context) {
		this.context = context;
	}

	private NotificationManagerCompat getNotificationManager(Context context) {
		return NotificationManagerCompat.from(context);
	}

	public void postNotification(int notificationId, Notification notification) {
		getNotificationManager(context).notify(notificationId, notification);
	}

	public Notification buildNotification(String text, PendingIntent pendingIntent, int priority, int icon, int largeIcon,
										  int color, boolean autoCancel) {
		// The title is always the branding name, never a parameter, and text fills the body, the
		// ticker and the expanded big-text view.
		String title = BrandingUtils.getBranding().getNewName();
		// setAutoCancel is called twice, and the later call with autoCancel wins. largeIcon is
		// decoded from a resource into a Bitmap, and color is a color resource resolved through
		// the Context. The sound URI is null when Sounds finds no default tone.
		return new NotificationCompat.Builder(this.context)
				.setContentTitle(title)
				.setContentText(text)
				.setTicker(text)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent)
				.setSmallIcon(icon)
				.setLargeIcon(BitmapFactory
						.decodeResource(this.context.getResources(), largeIcon))
				.setColor(ContextCompat.getColor(this.context,color))
				.setAutoCancel(autoCancel)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text))
				.setSound(Sounds.getDefaultSoundUri())
				.setPriority(priority).build();
	}
}
