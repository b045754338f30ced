/*
 * Runs TrustDefender device profiling, gated by a Leanplum-synced flag, using static state shared
 * by every caller. startProfiling keeps one random session id until resetSession clears it, stores
 * the context on the shared Config, and returns the id at once. profileDevice then runs on a
 * computation thread: it initialises the SDK and starts a request carrying the session id and the
 * last location. Failures at init, at request start or at completion are logged and sent as
 * analytics events.
 */
package com.solrazo.passenger.utils;

import android.content.Context;
import android.location.Location;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.threatmetrix.TrustDefender.Config;
import com.threatmetrix.TrustDefender.EndNotifier;
import com.threatmetrix.TrustDefender.ProfilingOptions;
import com.threatmetrix.TrustDefender.ProfilingResult;
import com.threatmetrix.TrustDefender.THMStatusCode;
import com.threatmetrix.TrustDefender.TrustDefender;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ThreatMetrix {
  public static final String TAG = ThreatMetrix.class.getSimpleName();

  /**
   * Read only when a profile request is built, so it is null until setLastLocation is called.
   */
  private static Location lastLocation;
  /** ThreatMetrix configuration */
  private static final Config config = new Config().setOrgId("YOUR_ORG_ID");

  /** Session ID used for profiling until it is reset. */
  private static String sessionId = null;

  public static void setLastLocation(Location location) {
    lastLocation = location;
  }

  public static String startProfiling(Context context) {

    if (!isEnabled()) {
      return null;
    }

    if (sessionId == null) {
      sessionId = UUID.randomUUID().toString();
    }
    config.setContext(context);

    // The empty Maybe completes right away on the computation scheduler, which runs profileDevice
    // off the caller's thread.
    Maybe.empty()
        .subscribeOn(Schedulers.computation())
        .doOnComplete(
            new Action() {
              @Override
              public void run() throws Exception {
                profileDevice();
              }
            })
        .subscribe();

    return sessionId;
  }

  public static void resetSession() {
    sessionId = null;
  }

  /** Initialises TrustDefender and starts a profiling request, reporting any failure. */
  private static void profileDevice() {
    if (!isEnabled()
        || isInitPending()
        || isProfilingDone()) { // Skip while init is pending or once profiling is done
      return;
    }

    // Initialise TrustDefender with the configuration.
    THMStatusCode initStatus = TrustDefender.getInstance().init(config);

    // An already-initialised SDK counts as success, so a later call still starts a request.
    if (initStatus == THMStatusCode.THM_OK
        || initStatus == THMStatusCode.THM_Already_Initialised) {

      ProfilingOptions opt =
          new ProfilingOptions()
              .setSessionID(sessionId)
              .setLocation(lastLocation) // Optionally profile with location.
              .setEndNotifier(new CompletionNotifier());

      THMStatusCode startStatus = TrustDefender.getInstance().doProfileRequest(opt);

      if (startStatus != THMStatusCode.THM_OK) {
        reportFailure("doProfileRequest", startStatus.getDesc());
      }
    } else {
      reportFailure("init", initStatus.getDesc());
    }
  }

  /**
   * True only when the SDK's last result succeeded for the current session id. After resetSession,
   * a new id lets profiling run again.
   */
  private static boolean isProfilingDone() {
    return TrustDefender.getInstance().getResult().getStatus() == THMStatusCode.THM_OK
        && TrustDefender.getInstance().getResult().getSessionID() != null
        && TrustDefender.getInstance().getResult().getSessionID().equals(sessionId);
  }

  private static boolean isInitPending() {
    return TrustDefender.getInstance().getResult().getStatus() == THMStatusCode.THM_NotYet;
  }

  private static boolean isEnabled() {
    return LeanplumSyncedVariables.getLpEnableThreatMetrix();
  }

  /**
   * The SDK calls this when a request ends. A non-OK result is reported, and the package scan
   * starts whatever the outcome.
   */
  private static class CompletionNotifier implements EndNotifier {
    @Override
    public void complete(ProfilingResult result) {
      if (result.getStatus() != THMStatusCode.THM_OK) {
        reportFailure("doProfileRequest.complete", result.getStatus().getDesc());
      }
      TrustDefender.getInstance().doPackageScan(0);
    }
  }

  /**
   * A null status becomes the text "null" in the event attributes.
   */
  private static void reportFailure(String function, String status) {
    Logger.error(TAG, function + ": unexpected init status: " + status);

    Map<String, String> attributes = new HashMap<>();
    attributes.put("FUNCTION", function);
    attributes.put("STATUS", status == null ? "null" : status);
    AnalyticsManager.getInstance().logEvent("THREAT_METRIX_FAILURE", attributes, 1.0);
  }
}
