/*
 * Polls the booking API for the driver's position on its own background thread. The delay between
 * polls is read once at construction from cached feature settings, defaulting to 5000 ms.
 * startTracking starts a HandlerThread and posts an immediate message. Each handled message queues
 * the next one before calling trackDriver, until stopTracking removes the pending message and
 * quits the thread. The booking id is written on the caller's thread and read on the polling
 * thread.
 */
package com.zalnonia.passenger.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.features.ETAAnimation;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;

public class TrackDriverHandler {

  private static final String tag = TrackDriverHandler.class.getSimpleName();

  private long trackDriverIntervalMs = 5000;

  private TrackBookingThread bookingThread;
  private TrackBookingHandler bookingHandler;

  /**
   * Volatile because startTracking writes it on the caller's thread while handleMessage reads it
   * on the polling thread.
   */
  private volatile String bookingId;

  public TrackDriverHandler(Context context) {
    loadTrackDriverInterval(context);
  }

  /**
   * Loads the frequency with which the driver's position is requested from the feature config
   */
  private void loadTrackDriverInterval(Context mContext) {

    String featureJson = PreferenceUtils.getFeatureApiResponse(mContext);
    FeatureResponse featureResponse = FeatureResponse.fromJsonString(featureJson);

    String paxFeaturesJson = PreferenceUtils.getPaxFeatureApiResponse(mContext);
    PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(paxFeaturesJson);

    // If either response or the ETA animation section is missing, the 5000 ms default stays.
    if (passengerFeatureResponse == null || featureResponse == null ||
        featureResponse.getAndroid() == null || featureResponse.getAndroid().getEtaAnimation() == null) {
      return;
    }

    ETAAnimation.Frequency trackDriverFrequencyInSeconds = featureResponse.getAndroid().getEtaAnimation()
        .getFrequency(passengerFeatureResponse.getCountryCode(), passengerFeatureResponse.getCityName());
    if (trackDriverFrequencyInSeconds != null) {
      // Converts seconds to milliseconds in long arithmetic: a frequency of 3 gives 3000 ms, and 0
      // would re-queue each poll with no delay.
      trackDriverIntervalMs = trackDriverFrequencyInSeconds.getTrackDriverFrequency() * 1000L;
    }
  }

  public void startTracking(String bookingId) {
    // Set before the thread check, so calling again while tracking only switches the booking used
    // by the next poll.
    this.bookingId = bookingId;

    Logger.debug(tag, "Start tracking " + this.bookingId);
    if (bookingThread == null) {
      bookingThread = new TrackBookingThread(tag);
      bookingThread.start();

      // HandlerThread.getLooper blocks until the thread started above has prepared its looper.
      bookingHandler = new TrackBookingHandler(bookingThread.getLooper());
      bookingHandler.scheduleNow();
    }
  }

  public void stopTracking() {
    Logger.debug(tag, "Stop tracking " + this.bookingId);
    // Pending messages are removed before the looper quits, and clearing both references lets a
    // later startTracking build a new thread.
    if (bookingHandler != null) {
      bookingHandler.cancelUpdates();
      bookingHandler = null;
    }
    if (bookingThread != null) {
      bookingThread.quit();
      bookingThread = null;
    }
  }

  private static final class TrackBookingThread extends HandlerThread {
    private TrackBookingThread(String name) {
      super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }
  }

  private final class TrackBookingHandler extends Handler {

    private TrackBookingHandler(Looper looper) {
      super(looper);
    }

    private void scheduleNow() {
      scheduleUpdate(0);
    }

    private void scheduleNext() {
      scheduleUpdate(trackDriverIntervalMs);
    }

    private void scheduleUpdate(long delay) {
      // Removing first keeps at most one pending poll, so scheduling twice never starts a second
      // chain.
      removeMessages(1);
      sendEmptyMessageDelayed(1, delay);
    }

    private void cancelUpdates() {
      removeMessages(1);
    }

    @Override
    public void handleMessage(Message message) {
      switch (message.what) {
        case 1:
          // Queued before the request, so the next poll is already pending however long
          // trackDriver takes.
          scheduleNext();
          Logger.debug(tag, "Requesting update of booking status");
          PassengerAPI.getInstance().trackDriver(bookingId);
          break;
        default:
          break;
      }
    }
  }

}
