/*
 * Shows a system notification for a given kind, with giftKind the only one handled. It is
 * rate-limited by a last-shown timestamp kept both in memory and in Preferences, so the limit
 * survives restarts. The singleton reads the stored timestamp once, when it is first created.
 * dispose only clears the static reference, so the next getInstance reads the timestamp again.
 */
package com.zalmedex.peceswallpaper.scene.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.badlogic.gdx.utils.Disposable;
import com.zalmedex.peceswallpaper.MyApplication;
import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.activitys.Settings;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

/**
 * NotificationService for some application events such as no more baits
 * available
 *
 */
public final class NotificationService implements Disposable {

	/** The instance. */
	private static NotificationService instance;

	/** The last notify time. */
	private long lastNotifyTime;

	/**
	 * Constructor.
	 */
	private NotificationService() {
		// The timestamp is stored as a string, and a missing key defaults to "0", so the first
		// notification is allowed at once. A non-numeric stored value makes Long.valueOf throw
		// NumberFormatException.
		lastNotifyTime = Long.valueOf(Preferences.getInstance().getString(
				"NOBAITS_NOTIFY_TIMESTAMP", "0"));
	}

	/**
	 * Gets the single instance of NotificationService.
	 *
	 * @return single instance of NotificationService
	 */
	public static NotificationService getInstance() {
		if (instance == null) {
			instance = new NotificationService();
		}

		return instance;
	}

	/**
	 * Show a notification.
	 *
	 * @param kind
	 *            The kind of the notification.
	 */
	public void showNotification(int kind) {
		Context context = MyApplication.getAppContext();
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		long time = System.currentTimeMillis();

		// Any kind other than giftKind does nothing.
		switch (kind) {
		case NotificationKind.giftKind:
			// At most one notification every 10 hours
			if (time - lastNotifyTime >= 36000000L) {
				// The timestamp is advanced and saved before the notification is built. If notify
				// then throws, the next attempt still waits the full interval.
				lastNotifyTime = time;
				Preferences.getInstance().setString(
						"NOBAITS_NOTIFY_TIMESTAMP", String.valueOf(time));
				Intent intent = new Intent(context, Settings.class);
				// Tapping the notification opens the Settings activity with an INITIAL_STATUS
				// extra. FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent that
				// already exists.
				intent.putExtra("INITIAL_STATUS", Settings.customBgEnabled);

				PendingIntent pendingIntent = PendingIntent.getActivity(
						context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_launcher)
						.setContentTitle(
								context.getString(R.string.gifts_notification_title))
						.setContentText(
								context.getString(R.string.gifts_notification_earnbaits))
						.setContentIntent(pendingIntent);

				Notification notification = builder.build();
				// Adds vibration to the builder's defaults.
				notification.defaults |= Notification.DEFAULT_VIBRATE;

				// A fixed id of 1 means a newer notification replaces one still shown. A
				// SecurityException is printed and swallowed.
				try {
					manager.notify(1, notification);
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	@Override
	public void dispose() {
		instance = null;
	}
}
