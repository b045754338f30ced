/*
 * Sends a passenger's location to the server for one booking, repeatedly, from a started service.
 * Each start intent carries the booking as JSON, and onStartCommand parses it and replaces any
 * running SendPaxLocThread with a new one whose handler runs on that background looper. The
 * handler reads the last known location and sends it through the repository on the io scheduler.
 * The result comes back on the main thread to onSendPaxLocUpdate, which either schedules the next
 * send or stops the service. onDestroy and each new start stop the current thread, cancelling its
 * queued send and any request in flight.
 */
package com.zalnonia.passenger.services.locationtracker;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.rest.model.SendingPaxLocUpdateResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.component.SendPaxLocServiceComponent;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * This service periodically sends the pax location to the server for a booking
 */
public class SendPaxLocService extends Service {
	/**
	 * Used for every log line and also passed as the background thread's name.
	 */
	private static final String TAG = SendPaxLocService.class.getSimpleName() ;

	/**
	 * Package-private and unset until onCreate runs injection; the members injector in this
	 * package assigns both fields, and onStartCommand hands them to each new thread.
	 */
	PassengerRepository mPassengerRepository;
	SDKLocationProvider mSDKLocationProvider;

	private SendPaxLocThread mThread;

	/**
	 * The booking travels under this key as the string from Booking.toJsonString and is parsed
	 * back in onStartCommand.
	 */
	private static final String EXTRA_BOOKING = "booking" ;
	/**
	 * 15,000 ms between sends when the server response gives no update delay.
	 */
	private static final long DEFAULT_SCHEDULED_TIME = TimeUnit.SECONDS.toMillis(15);
	/**
	 * 10,800,000 ms counted from pickup time; once that much has passed, the next response stops
	 * the service.
	 */
	private static final long MAX_TIME_UNTIL_EXPIRED = TimeUnit.HOURS.toMillis(3); //3 hour

	public static void startService(Activity activity, Booking booking) {
		activity.startService(getServiceIntent(activity, booking));
	}

	/**
	 * stopService matches the intent to the component and ignores its extras, so this stops the
	 * service whatever booking is passed.
	 */
	public static void stopService(Activity activity, Booking booking) {
		activity.stopService(getServiceIntent(activity, booking));
	}

	private static Intent getServiceIntent(Activity activity, Booking booking) {
		Intent intent = new Intent(activity, SendPaxLocService.class);
		// A null booking gives an intent with no extra, which onStartCommand answers by stopping
		// the service.
		if (booking != null) {
			intent.putExtra(EXTRA_BOOKING, booking.toJsonString());
		}
		return intent;
	}

	/**
	 * Start-only service: returning null means clients cannot bind to it.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null ;
	}

	@Override
	public void onCreate() {
		Logger.debug(TAG, "Service is starting");
		super.onCreate();
		// Runs before the first onStartCommand, so the injected fields are set by the time a
		// thread is built.
		setupDependenciesInjection();
	}

	private void setupDependenciesInjection() {
		PassengerApplication application = PassengerApplication.from(this);
		// The builder is looked up in the application component's map of subcomponent builders,
		// keyed by the builder class, and the raw Provider's result is cast back to the builder
		// type.
		SendPaxLocServiceComponent.Builder builder = (SendPaxLocServiceComponent.Builder)
				((Provider) application.getComponent().getSubComponentBuilders()
						.get(SendPaxLocServiceComponent.Builder.class)).get();
		SendPaxLocServiceComponent component = builder.build();
		component.injectSendPaxLocService(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or a missing or empty extra ends the service, and START_NOT_STICKY below
		// keeps the system from restarting it.
		if (intent == null || TextUtils.isEmpty(intent.getStringExtra(EXTRA_BOOKING))) {
			Logger.debug(TAG, "onStartCommand failed due to empty intent");
			stopSelf();
		} else {
			Booking booking = Booking.fromJsonString(intent.getStringExtra(EXTRA_BOOKING));

			if (booking == null) {
				Logger.debug(TAG, "onStartCommand failed due to booking POJO is null");
				stopSelf();
			} else {
				// Only one booking is tracked at a time: a new start quits the old thread and
				// cancels its pending send before the new thread begins.
				if (mThread != null) {
					mThread.stopBackgroundWork();
					mThread = null;
				}
				mThread = new SendPaxLocThread(TAG, booking, this,
						mSDKLocationProvider, mPassengerRepository);
				mThread.startBackgroundWork();
				Logger.debug(TAG, "onStartCommand start scheduling for " + booking.getBookingId());
				// If the process is killed, the system restarts the service with this same intent,
				// so tracking resumes for the same booking.
				return START_REDELIVER_INTENT;
			}
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// Cancels the queued message and the request in flight, then quits the looper.
		if (mThread != null) {
			mThread.stopBackgroundWork();
			mThread = null;
		}
		Logger.debug(TAG, "Service is stopping");
		super.onDestroy();
	}

	/**
	 * Background looper thread for one booking; it owns the handler that sends, and
	 * onSendPaxLocUpdate, run on the main thread, decides whether to send again.
	 */
	private static final class SendPaxLocThread extends HandlerThread {
		private Booking mBooking;
		private SendPaxLocHandler mHandler;
		private SendPaxLocService mService;

		public SendPaxLocThread(String threadName, Booking booking, SendPaxLocService service,
								SDKLocationProvider sdkLocationProvider,
								PassengerRepository passengerRepository) {
			super(threadName, Process.THREAD_PRIORITY_BACKGROUND);
			// Must come before the handler is built, because getLooper only returns a looper for a
			// started thread.
			start();
			mBooking = booking;
			mHandler = new SendPaxLocHandler(mBooking.getBookingId(),
					this, sdkLocationProvider, passengerRepository);
			mService = service;
		}

		public void startBackgroundWork() {
			mHandler.scheduleSendingLocation(0);
		}

		public void stopBackgroundWork() {
			if (mHandler != null) {
				mHandler.cancelSendingLocation();
				// A null handler marks this thread as stopped, which onSendPaxLocUpdate checks
				// before acting on a late response.
				mHandler = null;
			}
			quit();
		}

		/**
		 * Runs on the main thread, because responses are observed there. A stopped thread's late
		 * response is ignored. Otherwise it stops the service after 3 h past pickup, or when the
		 * server reports no next update, and else schedules another send.
		 */
		public void onSendPaxLocUpdate(SendingPaxLocUpdateResponse response) {
			Logger.debug(TAG, "onSendPaxLocUpdate");
			if (mHandler == null) {
				// This thread was already stopped; the service may now be sending for another booking.
				return;
			}
			if (mBooking == null) {
				Logger.debug(TAG, "onSendingPaxLocUpdate stopping service due to no next update needed");
				mService.stopSelf();
				return;
			}
			// A missing pickup time counts as 0, so the elapsed time equals the current epoch
			// millis, far above 10,800,000, and the first response stops the service.
			long pickupTime = mBooking.getPickUpTime() == null ? 0 : mBooking.getPickUpTime();
			// Elapsed ms since pickup; for example, pickup 1,000,000 ms ago gives 1,000,000, which
			// is below the 3 h limit, so sending continues.
			long timeUntilExpired = System.currentTimeMillis() - pickupTime;

			if (timeUntilExpired >= MAX_TIME_UNTIL_EXPIRED
					|| (response != null && !response.isNextUpdate())) {
				//expired, or the backend reports that no further update is needed
				Logger.debug(TAG, "onSendPaxLocUpdate stopping service due to no next update needed");
				mService.stopSelf();
			} else {
				long nextUpdateTime;
				// With no response or no delay the next send comes after 15,000 ms; otherwise the
				// server's delay is taken as milliseconds, so 5000 schedules the send 5 s later.
				if (response == null || response.getUpdateDelay() == null) {
					nextUpdateTime = DEFAULT_SCHEDULED_TIME;
				} else {
					nextUpdateTime = response.getUpdateDelay();
				}
				Logger.debug(TAG, "onSendPaxLocUpdate reschedule with interval " + nextUpdateTime);
				mHandler.scheduleSendingLocation(nextUpdateTime);
			}
		}
	}

	/**
	 * Runs on the thread's looper, and each UPDATE_PAX_LOC_MESSAGE triggers one location send for
	 * the booking.
	 */
	private static final class SendPaxLocHandler extends Handler {
		private static final int UPDATE_PAX_LOC_MESSAGE = 1;
		/**
		 * Held weakly so the subscription callbacks do not keep the thread reachable; once the
		 * reference is cleared, results are dropped.
		 */
		private WeakReference<SendPaxLocThread> mSendPaxLocThread;
		private PassengerRepository mPassengerRepository;
		private final SDKLocationProvider mSDKLocationProvider;
		private String mBookingId;

		/**
		 * Holds only the latest subscription: each send overwrites it, and cancelSendingLocation
		 * disposes it.
		 */
		private Disposable mDisposable;

		public SendPaxLocHandler(String bookingId, SendPaxLocThread sendPaxLocThread,
								 SDKLocationProvider sdkLocationProvider,
								 PassengerRepository repository) {
			super(sendPaxLocThread.getLooper());
			mBookingId = bookingId;
			mSDKLocationProvider = sdkLocationProvider;
			mPassengerRepository = repository;
			mSendPaxLocThread = new WeakReference<>(sendPaxLocThread);
		}

		@Override
		public void handleMessage(Message message) {
			Logger.debug(TAG, "Sending pax location to server");
			if (message.what == UPDATE_PAX_LOC_MESSAGE) {
				// The location is read at send time on the background thread, not at the time the
				// send was scheduled.
				Location location = mSDKLocationProvider.getLastLocation();
				// The request runs on the io scheduler and its result is observed on the main
				// thread, so onSendPaxLocUpdate runs on main.
				mDisposable = mPassengerRepository.sendPaxLocationUpdate(mBookingId, location)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<SendingPaxLocUpdateResponse>() {
							@Override
							public void accept(SendingPaxLocUpdateResponse sendingPaxLocUpdateResponse) throws Exception {
								if (mSendPaxLocThread.get() != null) {
									mSendPaxLocThread.get().onSendPaxLocUpdate(sendingPaxLocUpdateResponse);
								}
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								if (mSendPaxLocThread.get() != null) {
									// A failed request becomes a newly constructed response, so
									// the same expiry and reschedule decision runs as after a
									// success.
									mSendPaxLocThread.get().onSendPaxLocUpdate(new SendingPaxLocUpdateResponse());
								}
							}
						});
			}
		}

		private void scheduleSendingLocation(long interval) {
			// Removing first keeps at most one send queued, so repeated scheduling never stacks
			// extra sends.
			removeMessages(UPDATE_PAX_LOC_MESSAGE);
			sendEmptyMessageDelayed(UPDATE_PAX_LOC_MESSAGE, interval);
			Logger.debug(TAG, "Scheduled send pax location");
		}

		private void cancelSendingLocation() {
			Logger.debug(TAG, "Cancelling scheduled send pax location");
			removeMessages(UPDATE_PAX_LOC_MESSAGE);
			// Disposing keeps the in-flight request's callbacks from firing after cancellation.
			RxUtils.dispose(mDisposable);
		}
	}
}
