/*
 * Decides a tracking alert level from the driver's distance to an end point and from pooling and
 * booking flags. It plays the default sound when the driver first comes near or arrives. The
 * caller passes back the previous level, which keeps level 2 once reached and limits the sound to
 * transitions.
 */
package com.zalnonia.passenger.tracking;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.v3.models.Tracker;
import com.solrazo.passenger.utils.DistanceUtils;
import com.zalnonia.passenger.utils.Sounds;

public class TrackingUtil {

  public static int getTrackingAlertLevel(Context applicationContext, Driver driver, Tracker pickupTracker,
      Tracker dropoffTracker, Booking booking, LatLng endPoint, boolean canPlayDefaultSound,
      int currAlertLevel) {
    LatLng driverLatLng;
    if (driver != null) {
      driverLatLng = driver.getLatLng();
    } else {
      driverLatLng = null;
    }
    // 0 is also returned when the driver or the end point is unknown.
    int retAlertLevel = 0;

    if (driverLatLng != null && endPoint != null) {
      final double distance = DistanceUtils.distanceMeters(driverLatLng, endPoint);

      // Checks run in precedence order: sound allowed gives 5, transit gives 3, then the pooling
      // cases, then distance. booking is read only past the first check and must then be non-null.
      if (canPlayDefaultSound) {
        retAlertLevel = 5;
      } else if (booking.isTransit()) {
        retAlertLevel = 3;
      } else {

        boolean hasOthersToPickUpDuringTrip = false;
        if (pickupTracker != null) {
          hasOthersToPickUpDuringTrip = pickupTracker.hasOtherPax();
        }

        boolean hasOthersToDropOffBeforeMyDropoff = false;
        if (dropoffTracker != null && dropoffTracker.hasOthersToDropOffBefore()) {
          // Others dropped off first count only while the Leanplum flag is on.
          hasOthersToDropOffBeforeMyDropoff = true && isB2BJPinEnabled();
        }

        boolean isCarPoolEmbedded = false;
        if (!hasOthersToDropOffBeforeMyDropoff && dropoffTracker != null) {
          isCarPoolEmbedded = dropoffTracker.hasOtherPax();
        }

        if (!hasOthersToPickUpDuringTrip && isCarPoolEmbedded) {
          retAlertLevel = 5;
        } else {
          if (hasOthersToDropOffBeforeMyDropoff) {
            retAlertLevel = 6;
          } else {
            // Once at 2, the level stays 2 whatever the distance, so the arrival sound plays only
            // once.
            if (currAlertLevel == 2) {
              retAlertLevel = 2;
            } else {
              // Example: with previous level 0 and a distance between arrivedDistance and
              // arrivingDistance, the result is 1 with sound. Another call at that distance gives
              // 1 silently, and a distance within arrivedDistance then gives 2 with sound.
              if (distance > RidesTrackingActivity.arrivingDistance) {
                retAlertLevel = 0;
              } else if (distance > RidesTrackingActivity.arrivedDistance) {
                retAlertLevel = 1;
                if (currAlertLevel == 0) {
                  Sounds.playDefaultSound(applicationContext);
                }
              } else {
                retAlertLevel = 2;
                Sounds.playDefaultSound(applicationContext);
              }
            }
          }
        }
      }
    }
    return retAlertLevel;
  }

  public static boolean isB2BJPinEnabled() {
    return LeanplumSyncedVariables.getLpB2BJPinEnabled();
  }
}
