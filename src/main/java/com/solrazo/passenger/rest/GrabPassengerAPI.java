/*
 * Declares the passenger client's remote operations: account registration and activation, push
 * token handling, taxi availability, bookings, fares, promos, referrals, profile edits and driver
 * tracking. Every method but registerGCMToken returns void, so any result reaches callers through
 * something other than the return value.
 */
package com.solrazo.passenger.rest;

import android.location.Location;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.RateDriverRequest;
import com.solrazo.passenger.utils.APITrackingPayload;

import java.util.List;

public interface GrabPassengerAPI {
	void registerProfile(String name, String email, int countryCode, String mobileNumber, String password, String referrerAccessCode, String target);
	void requestProfileActivationSms(String mobileNumber, String password, int countryCode);
	void requestProfileActivationCall(String mobileNumber, String password, int countryCode);
	void activateProfile(String mobileNumber, String code, int countryCode, String target);
	
	void setDeviceToken(String deviceToken);
	void setApplicationVersion(String applicationVersion);
	boolean registerGCMToken();
	void unregisterGCMToken();

	void getAvailableTaxiType(double lat, double lng, String pushToken);
	void getPassengerFeatures(Location location);
	void getAnnouncement(Location location);
	void getNearbyTaxiDriver(double fromLatitude, double fromLongtitude, TaxiType tType);
	void createBooking(Booking booking, boolean isPreBook);
	void requestSupplyPooling(Booking booking);
	/**
	 * Takes sixteen positional parameters, many of them Strings or doubles next to each other, so
	 * a swapped argument still compiles and order must be checked at each call site.
	 */
	void verifyPromoCode(String promoCode, long pickupTime, String pickup, String location, double pickupLat, double pickupLong, String pickupPlaceId, String location_palce_id, double dropoffLat, double dropOffLong, boolean isPreBook, String taxiType, double distance, String paymentMethod, String currencyCode, String promoSource);

	/**
	 * Both parameters are boxed types, so either one can be passed as null.
	 */
	void getBookingHistory(Long startOffset, Integer numRows);
	/**
	 * Takes thirteen positional parameters that mix coordinates, distance, duration and strings,
	 * and swapping two adjacent doubles compiles silently.
	 */
	void getEstimatedFare(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude, double distance, long duration, String taxiType, String fromAddress, String toAddress, String paymentMode, String promoCode, boolean preBooked, long pickupTime);
	void getReferralCode();
	void verifyReferralCode(String referralCode,String receiverEmail,String receiverMobile);
	void getCancelReason();
	void getBookingDetails(String bookingCode);
	void getPendingBooking();
	void getFeatureList();
	void sendPaxLocUpdate(String bookingCode, Location location);
	void getRateDriverMcqList();
	void rateDriver(RateDriverRequest request);

	void editProfile(String fullname, String email, int countryCode, String mobileNumber, String target, String confirmCode);
	void completeEditProfile(String target);
	/**
	 * cancelReasonId is a list, so one call can carry several reasons.
	 */
	void cancelBooking(String bookingCode, List<Integer> cancelReasonId, String target);
	void trackDriver(String driverId);
	void locateDriver(String bookingCode);
	void completeBooking(String bookingCode);
	void editBookingTag(Booking booking);
	void setTrackingPayload(APITrackingPayload payload);
}
