/*
 * Encrypts and decrypts, in place, the driver fields, the customer id and the pick-up and drop-off
 * locations of a Booking, passing each string through one shared CryptoManager. The Booking-level
 * methods replace fields through setters. The point-of-interest methods build new objects and
 * return them, so callers must store the result. Encrypted points keep their coordinates as one
 * encrypted lat/lng string, which decryptPoi parses back into latitude and longitude. Checked
 * crypto exceptions are logged and swallowed, so a caller cannot tell from the result whether a
 * value changed.
 */
package com.solrazo.passenger.utils;

import com.solrazo.passenger.crypto.manager.CryptoManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class SecurityUtils {

  public static final String TAG = SecurityUtils.class.getSimpleName();

  CryptoManager cryptoManager;

  public SecurityUtils(CryptoManager cryptoManager) {
    this.cryptoManager = cryptoManager;
  }

  /**
   * Decrypts the nine driver fields in order. If one of them throws, the catch ends the whole
   * sequence: fields before it already hold plaintext and the rest keep their old values. Blank
   * fields stay as they are.
   */
  public void decryptBooking(Booking booking) {
    if (booking == null) {
      return;
    }
    try {
      booking.setDriverId(decryptString(booking.getDriverId()));
      booking.setDriverName(decryptString(booking.getDriverName()));
      booking.setDriverTaxiType(decryptString(booking.getDriverTaxiType()));
      booking.setDriverVehicleCaseNumber(decryptString(booking.getDriverVehicleCaseNumber()));
      booking.setDriverVehicleModel(decryptString(booking.getDriverVehicleModel()));
      booking.setDriverPlateNum(decryptString(booking.getDriverPlateNum()));
      booking.setDriverPhoneNum(decryptString(booking.getDriverPhoneNum()));
      booking.setDriverFleetName(decryptString(booking.getDriverFleetName()));
      booking.setDriverVirtualPhoneNumber(decryptString(booking.getDriverVirtualPhoneNumber()));
    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
      Logger.error(TAG, e.getMessage());
    }
  }

  /**
   * Works like decryptBooking in the other direction, on the same nine fields, and also stops at
   * the first failure.
   */
  public void encryptBooking(Booking booking) {
    if (booking == null) {
      return;
    }
    try {
      booking.setDriverId(encryptString(booking.getDriverId()));
      booking.setDriverName(encryptString(booking.getDriverName()));
      booking.setDriverTaxiType(encryptString(booking.getDriverTaxiType()));
      booking.setDriverVehicleCaseNumber(encryptString(booking.getDriverVehicleCaseNumber()));
      booking.setDriverVehicleModel(encryptString(booking.getDriverVehicleModel()));
      booking.setDriverPlateNum(encryptString(booking.getDriverPlateNum()));
      booking.setDriverPhoneNum(encryptString(booking.getDriverPhoneNum()));
      booking.setDriverFleetName(encryptString(booking.getDriverFleetName()));
      booking.setDriverVirtualPhoneNumber(encryptString(booking.getDriverVirtualPhoneNumber()));
    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
      Logger.error(TAG, e.getMessage());
    }
  }

  /**
   * Handles only customerId, apart from the driver fields. A blank id is kept as it is, and a
   * failure leaves the id unchanged.
   */
  public void encryptCustomerId(Booking booking) {
    if (booking == null) {
      return;
    }
    try {
      booking.setCustomerId(encryptString(booking.getCustomerId()));
    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
      Logger.error(TAG, e.getMessage());
    }
  }

  public void decryptCustomerId(Booking booking) {
    if (booking == null) {
      return;
    }
    try {
      booking.setCustomerId(decryptString(booking.getCustomerId()));
    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
      Logger.error(TAG, e.getMessage());
    }
  }

  /**
   * Replaces the pick-up with its encrypted copy. The drop-offs go into a newly built MultiPoi
   * that has only the encrypted list set. A null dropOffs list becomes an empty list, and a null
   * MultiPoi stays null.
   */
  public void encryptLocations(Booking booking) {
    if (booking == null) {
      return;
    }
    booking.setPickUp(encryptPoi(booking.getPickUp()));
    MultiPoi multiPoi = booking.getMultiDropOff();
    if (multiPoi != null) {
      booking.setMultiDropOff(
          MultiPoi.builder().setDropOffs(encryptPois(multiPoi.dropOffs())).build());
    }
  }

  /**
   * Undoes encryptLocations, with the same handling of a null pick-up, a null MultiPoi and a null
   * drop-off list.
   */
  public void decryptLocations(Booking booking) {
    if (booking == null) {
      return;
    }
    booking.setPickUp(decryptPoi(booking.getPickUp()));
    MultiPoi multiPoi = booking.getMultiDropOff();
    if (multiPoi != null) {
      booking.setMultiDropOff(
          MultiPoi.builder().setDropOffs(decryptPois(multiPoi.dropOffs())).build());
    }
  }

  /**
   * Encrypts address, city, full address and icon, and stores the coordinates, formatted by
   * LatLngUtils, encrypted in latLngString. The method never sets latitude or longitude itself.
   * The result is assigned only after build, so any exception returns the original POI untouched.
   * Null comes back as null.
   */
  public PointOfInterest encryptPoi(PointOfInterest pickUp) {
    try {
      if (pickUp != null) {
        String latLng = LatLngUtils.formatLatLng(pickUp.getLatitude(), pickUp.getLongitude());
        pickUp =
            pickUp
                .toBuilder()
                .setAddress(encryptString(pickUp.getAddress()))
                .setCity(encryptString(pickUp.getCity()))
                .setFullAddress(encryptString(pickUp.getFullAddress()))
                .setIcon(encryptString(pickUp.getIcon()))
                .setLatLngString(encryptString(latLng))
                .build();
      }
    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
      Logger.error(TAG, e.getMessage());
    }
    return pickUp;
  }

  /**
   * Decrypts latLngString first and parses it into an array, where element 0 becomes latitude and
   * element 1 becomes longitude. As in encryptPoi, a failure anywhere returns the input POI as it
   * was.
   */
  public PointOfInterest decryptPoi(PointOfInterest pickUp) {
    try {
      if (pickUp != null) {
        double[] latLng = LatLngUtils.parseLatLng(decryptString(pickUp.getLatLngString()));
        pickUp =
            pickUp
                .toBuilder()
                .setAddress(decryptString(pickUp.getAddress()))
                .setCity(decryptString(pickUp.getCity()))
                .setFullAddress(decryptString(pickUp.getFullAddress()))
                .setIcon(decryptString(pickUp.getIcon()))
                .setLatitude(latLng[0])
                .setLongitude(latLng[1])
                .build();
      }
    } catch (GeneralSecurityException | UnsupportedEncodingException e) {
      Logger.error(TAG, e.getMessage());
    }
    return pickUp;
  }

  /**
   * Always returns a new list in the same order. A null input gives an empty list, and null
   * entries stay null because encryptPoi passes null through.
   */
  public List<PointOfInterest> encryptPois(List<PointOfInterest> pois) {
    List<PointOfInterest> dropOffs = new ArrayList<>();
    if (pois != null) {
      for (PointOfInterest dropOff : pois) {
        dropOffs.add(encryptPoi(dropOff));
      }
    }

    return dropOffs;
  }

  public List<PointOfInterest> decryptPois(List<PointOfInterest> pois) {
    List<PointOfInterest> dropOffs = new ArrayList<>();
    if (pois != null) {
      for (PointOfInterest dropOff : pois) {
        dropOffs.add(decryptPoi(dropOff));
      }
    }

    return dropOffs;
  }

  /**
   * Blank values (null, empty or whitespace only) are returned as they are and never reach the
   * crypto manager. Any other value blocks the calling thread until the asynchronous encryption
   * yields its result.
   */
  private String encryptString(String text)
      throws GeneralSecurityException, UnsupportedEncodingException {
    if (!StringUtils.isBlank(text)) {
      return cryptoManager.encryptAsync(text).blockingGet();
    }
    return text;
  }

  /**
   * An IllegalArgumentException from the decrypt call returns the input unchanged, so a value that
   * cannot be decrypted is kept instead of failing the caller.
   */
  private String decryptString(String text)
      throws GeneralSecurityException, UnsupportedEncodingException {
    try {
      return !StringUtils.isBlank(text) ? cryptoManager.decryptAsync(text).blockingGet() : text;
    } catch (IllegalArgumentException e) {
      return text;
    }
  }
}
