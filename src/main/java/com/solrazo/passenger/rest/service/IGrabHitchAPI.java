/*
 * Declares the hitch service's HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations. Each method only returns an unexecuted Call; the caller runs it once with
 * execute or enqueue, and clones it to retry. Every method sends the session id in the x-mts-ssid
 * header. It then passes data as form fields, query or path parameters, or multipart parts. Wire
 * keys come from the annotation values, not from Java parameter names.
 */
package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.rest.model.hitch.HitchBankAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCancelBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCancelPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCashOutJournalResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCashOutResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCheckReferralCodeResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCreateBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCreatePlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchDriverAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchErrorReportResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchLicenseAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearestAndMatchedHitchersResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearestBookingsResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRatingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRegisterUserResponse;
import com.solrazo.passenger.rest.model.hitch.HitchTermsAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchTrackingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserTrackingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVehicleAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVehicleUpdateResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVerifyPromoCodeResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IGrabHitchAPI {

	/**
	 * The leading slash makes Retrofit resolve this path from the host root, dropping any path of
	 * the base URL, while the relative v2/auth paths below are appended to it; with a base ending
	 * in /api/ this hits /v2/auth but the bank call hits /api/v2/auth/bank.
	 */
	@POST("/v2/auth")
	@FormUrlEncoded
	Call<HitchDriverAuthResponse> applyDriverAuth(@Header("x-mts-ssid") String xmtsssid,
												  @Field("taxiTypeID") String taxiTypeID,
												  @Field("brand") String brand,
												  @Field("model") String model,
												  @Field("plateNumber") String plateNumber,
												  @Field("referralCode") String referralCode,
												  @Field("licenseFrontImg") String licenseFrontImg,
												  @Field("licenseBackImg") String licenseBackImg,
												  @Field("licenseSelfieImg") String licenseSelfieImg,
												  @Field("vehicleImg") String vehicleImg,
												  @Field("agree") boolean agree);

	/**
	 * Form-encoded bank details for one taxi type; a null bankID, bankAccount or bankNumber is
	 * left out of the form, not sent empty.
	 */
	@POST("v2/auth/bank")
	@FormUrlEncoded
	Call<HitchBankAuthResponse> applyBankAuth(@Header("x-mts-ssid") String xmtsssid,
											  @Field("taxiTypeID") String taxiTypeID,
											  @Field("bankID") String bankID,
											  @Field("bankAccount") String bankAccount,
											  @Field("bankNumber") String bankNumber);

	/**
	 * agree is a String here, sent verbatim, unlike the boolean agree of applyDriverAuth, which
	 * goes out as true or false.
	 */
	@Deprecated
	@POST("v2/auth/terms")
	@FormUrlEncoded
	Call<HitchTermsAuthResponse> applyTermsAuth(@Header("x-mts-ssid") String xmtsssid,
											  @Field("taxiTypeID") String taxiTypeID,
											  @Field("agree") String agree);

	/**
	 * Sends the vehicle image as a string field; the multipart vehicleAuth further down posts to
	 * auth/vehicle without the v2 prefix.
	 */
	@Deprecated
	@POST("v2/auth/vehicle")
	@FormUrlEncoded
	Call<HitchVehicleAuthResponse> applyVehicleAuth(@Header("x-mts-ssid") String xmtsssid,
													@Field("taxiTypeID") String taxiTypeID,
													@Field("vehicleImg") String vehicleImg,
													@Field("make") String make,
													@Field("model") String model,
													@Field("referralCode") String referralCode,
													@Field("petrol") String petrol,
													@Field("plateNumber") String plateNumber);

	/**
	 * The license images travel as three string fields here, whereas licenseAuth below uploads
	 * them as multipart parts.
	 */
	@Deprecated
	@POST("v2/auth/license")
	@FormUrlEncoded
	Call<HitchLicenseAuthResponse> applyLicenseAuth(@Header("x-mts-ssid") String xmtsssid,
													@Field("taxiTypeID") String taxiTypeID,
													@Field("licenseFrontImg") String licenseFrontImg,
													@Field("licenseBackImg") String licenseBackImg,
													@Field("licenseSelfieImg") String licenseSelfieImg);

    /**
     * The header parameter has a different Java name, but only the annotation value reaches the
     * wire, so the key is still x-mts-ssid.
     */
    @POST("v2/auth/update/vehicle")
    @FormUrlEncoded
    Call<HitchVehicleUpdateResponse> applyVehicleUpdate(@Header("x-mts-ssid") String xmmsssid,
                                                        @Field("taxiTypeID") String taxiTypeID,
                                                        @Field("make") String make,
                                                        @Field("model") String model,
                                                        @Field("vehicleImg") String vehicleImg,
                                                        @Field("plateNumber") String plateNumber);

	/**
	 * Both values go into the URL query, URL-encoded; a null referralCode removes that parameter
	 * altogether.
	 */
	@GET("v2/auth/referral/verify")
	Call<HitchCheckReferralCodeResponse> checkReferralCode(@Header("x-mts-ssid") String xmtsssid, @Query("referralCode") String referralCode, @Query("taxiTypeID") String taxiTypeID);

	/**
	 * A PUT with a form body: startLat through endLon go out as pickUpLat, pickUpLng, dropOffLat
	 * and dropOffLng, and every numeric field is always sent because primitives cannot be null.
	 */
	@Deprecated
	@PUT("promocodes/verify")
	@FormUrlEncoded
	Call<HitchVerifyPromoCodeResponse> verifyPromoCode(@Header("x-mts-ssid") String xmtsssid, @Field("promoCode") String promoCode, @Field("taxiTypeID") String taxiTypeID, @Field("pickUpLat") double startLat, @Field("pickUpLng") double startLon, @Field("dropOffLat") double endLat, @Field("dropOffLng") double endLon, @Field("userGroupID") int userGroupID, @Field("paymentTypeID") String paymentTypeID, @Field("pickUpTime") long pickUpTime);

	/**
	 * Keys are case-sensitive as written: this form uses paymentTypeId and bookingTaxiTypeId,
	 * while verifyPromoCode uses paymentTypeID. Of the 25 fields, the primitives are always sent
	 * and any null String, such as an absent promotionCode, is dropped. Doubles use
	 * String.valueOf, so a latitude of 0.0001 goes out as 1.0E-4.
	 */
	@POST("v1/bookings")
	@FormUrlEncoded
	Call<HitchCreateBookingResponse> createBooking(@Header("x-mts-ssid") String xmtsssid,
			@Field("passengerCount") int bookingPassengerCount,
			@Field("paymentTypeId") String bookingPaymentType,
			@Field("pickUpTime") long bookingPickupTime,
			@Field("pickUpCityID") int bookingPickUpCityID,
			@Field("pickUpKeywords") String bookingPickupKeywords,
			@Field("pickUpAddress") String bookingPickupAddress,
			@Field("pickUpLatitude") double bookingPickupLatitude,
			@Field("pickUpLongitude") double bookingPickupLongitude,
			@Field("dropOffCityID") int bookingDropoffCityID,
			@Field("dropOffKeywords") String bookingDropoffKeywords,
			@Field("dropOffAddress") String bookingDropoffAddress,
			@Field("dropOffLatitude") double bookingDropoffLatitude,
			@Field("dropOffLongitude") double bookingDropoffLongitude,
			@Field("bookingTaxiTypeId") String bookingTaxiTypeID,
			@Field("bookingNotes") String bookingNotes,
			@Field("source") String bookingSource,
			@Field("sameGender") boolean sameGender,
			@Field("bookingFare") double bookingFare,
			@Field("bookingDistance") int bookingDistance,
			@Field("expenseTag") String expenseTag,
			@Field("expenseCode") String expenseCode,
			@Field("expenseMemo") String expenseMemo,
			@Field("userGroupID") int userGroupID,
			@Field("promotionCode") String promotionCode,
			@Field("cardType") String cardType);


	/**
	 * bookingCode fills the path and must not be null; reason is sent as an integer field, and
	 * custom is dropped when description is null.
	 */
	@PUT("booking/{bookingCode}/cancel")
	@FormUrlEncoded
	Call<HitchCancelBookingResponse> cancelBooking(@Header("x-mts-ssid") String xmtsssid, @Path("bookingCode") String bookingCode, @Field("reason") int reason, @Field("custom") String description);

	/**
	 * Java overload resolution picks between the two getBookings methods by argument count; this
	 * one has no paging and its own older path.
	 */
	@Deprecated
	@GET("bookings")
	Call<ArrayList<com.solrazo.passenger.model.HitchBooking>> getBookings(@Header("x-mts-ssid") String xmtsssid, @Query("taxiTypeID") String taxiTypeID, @Query("as") String as, @Query("isDone") boolean isDone);

	/**
	 * Paged variant: count is an Integer rather than int, so passing null leaves it out of the
	 * query, as a null after does.
	 */
	@GET("v3/bookings")
	Call<ArrayList<com.solrazo.passenger.model.HitchBooking>> getBookings(@Header("x-mts-ssid") String xmtsssid, @Query("taxiTypeID") String taxiTypeID, @Query("as") String as, @Query("isDone") boolean isDone, @Query("after") String after, @Query("count") Integer count);

	/**
	 * The response is a bare JSON array of plans rather than a wrapper object; state is dropped
	 * from the query when null.
	 */
	@GET("plans")
	Call<ArrayList<com.solrazo.passenger.model.HitchPlan>> getMyPlans(@Header("x-mts-ssid") String xmtsssid, @Query("taxiTypeID") String taxiTypeID, @Query("state") String state);

	/**
	 * The plan id fills the path and the rest go in the query; page, count and pickupDate are
	 * primitives and always sent, while a null type or bookingCode is omitted.
	 */
	@GET("v1/plans/{id}/candidates")
	Call<HitchGetCandidatesResponse> getCandidates(@Header("x-mts-ssid") String xmtsssid,
			@Path("id") int id, @Query("type") String type, @Query("page") int page, @Query("count") int count,
            @Query("bookingCode") String bookingCode, @Query("taxiTypeID") String taxiTypeID, @Query("pickupDate") long pickupDate);

	/**
	 * Returns the booking object itself rather than a response wrapper; a null code throws because
	 * it fills a path segment.
	 */
	@GET("booking/{code}")
	Call<HitchBooking> getBooking(@Header("x-mts-ssid") String xmtsssid, @Path("code") String bookingCode);

	@FormUrlEncoded
	@PUT("plan/{id}")
	Call<HitchCancelPlanResponse> cancelPlan(@Header("x-mts-ssid") String xmtsssid, @Path("id") String id, @Field("id") String planId);

	/**
	 * Sends the plan id and the driver's position as form fields and gets the updated booking
	 * back.
	 */
	@PUT("booking/{bookingCode}/grab")
	@FormUrlEncoded
	Call<HitchBooking> grabBooking(@Header("x-mts-ssid") String xmtsssid, @Path("bookingCode") String bookingCode, @Field("planID") int id, @Field("driverLat") double lat, @Field("driverLon") double lon);

	/**
	 * Form keys differ from the parameter names: startAddress goes out as startKeywords and
	 * startAddressLine as startAddress, and the end pair works the same way; editPlan sends the
	 * same set of keys to plan/{id}.
	 */
	@FormUrlEncoded
	@POST("plan")
	Call<com.solrazo.passenger.rest.model.hitch.HitchCreatePlanResponse> createPlan(@Header("x-mts-ssid") String xmtssid,
			@Field("taxiTypeID") String taxiTypeID,
			@Field("startKeywords") String startAddress,
			@Field("startAddress") String startAddressLine,
			@Field("startLat") double startLatitude,
			@Field("startLon") double startLongitude,
			@Field("startCityID") int startCityId,
			@Field("endKeywords") String endAddress,
			@Field("endAddress") String endAddressLine,
			@Field("endLat") double endLatitude,
			@Field("endLon") double endLongitude,
			@Field("endCityID") int endCityId,
			@Field("source") String source,
			@Field("seatNumber") int seat,
			@Field("sameGender") boolean sameGender,
			@Field("notes") String notes,
			@Field("schedule") int schedule,
			@Field("startTime") long startTime, @Field("type") String type);

	/**
	 * sendPickUp, sendDropOff and sendIamHere share one shape: a PUT to a booking sub-path with
	 * lat and lon as form fields, returning the updated booking.
	 */
	@PUT("booking/{bookingCode}/pickup")
	@FormUrlEncoded
	Call<HitchBooking> sendPickUp (@Header("x-mts-ssid") String xmtsssid,
			@Path("bookingCode") String bookingCode, @Field("lat") double lat, @Field("lon")
														   double lon);

	/**
	 * Same request shape as sendPickUp, on the dropoff sub-path.
	 */
	@PUT("booking/{bookingCode}/dropoff")
	@FormUrlEncoded
	Call<HitchBooking> sendDropOff (@Header("x-mts-ssid") String xmtsssid,
			@Path("bookingCode") String bookingCode, @Field("lat") double lat, @Field("lon")
														   double lon);

	/**
	 * Same shape again, on the imhere sub-path.
	 */
	@PUT("booking/{bookingCode}/imhere")
	@FormUrlEncoded
	Call<HitchBooking> sendIamHere (@Header("x-mts-ssid") String xmtsssid,
			@Path("bookingCode") String bookingCode, @Field("lat") double lat, @Field("lon")
														   double lon);

	/**
	 * GET with no query or body; the booking code in the path alone selects what is returned.
	 */
	@GET("booking/{code}/tracking")
	Call<HitchTrackingResponse> tracking(@Header("x-mts-ssid") String xmtsssid,
			@Path("code") String code);

	/**
	 * after is a primitive int here, always sent, whereas the booking lists take after as a
	 * String.
	 */
	@GET("user/wallet")
	Call<HitchCashOutJournalResponse> getCashOutJournals(@Header("x-mts-ssid") String xmtsssid,
			@Query("taxiTypeID") String taxiTypeID, @Query("after") int after);

	/**
	 * The response is a bare JSON array of UploadUrl entries rather than a wrapper;
	 * targetAndSuffix is sent as a single query value.
	 */
	@GET("files/getUploadURL")
	Call<ArrayList<HitchGetUploadUrlResponse.UploadUrl>> getUploadUrl(@Header("x-mts-ssid") String xmtsssid,
			@Query("taxiTypeID") String taxiTypeID,
			@Query("targetAndSuffix") String targetAndSuffix);

	/**
	 * Sends one location sample as form fields; the floats are written with String.valueOf, so
	 * 3.5f goes out as 3.5, and none of them can be left out.
	 */
	@PUT("user/tracking")
	@FormUrlEncoded
	Call<HitchUserTrackingResponse> userTracking(@Header("x-mts-ssid") String xmtsssid,
			@Field("taxiTypeID") String taxiTypeID,
			@Field("lat") double lat,
			@Field("lon") double lon,
			@Field("accuracy") float accuracy,
			@Field("bearing") float bearing,
			@Field("speed") float speed);

	@Deprecated
	@Multipart
	@POST("auth/vehicle")
	Call<HitchVehicleAuthResponse> vehicleAuth(@Header("x-mts-ssid") String xmtsssid,
			@Part("taxiTypeID") RequestBody taxiTypeID,
			@Part MultipartBody.Part vehicleImage,
			@Part("make") RequestBody make,
			@Part("model") RequestBody model,
			@Part("referralCode") RequestBody referralCode,
			@Part("petrol") RequestBody petrol,
			@Part("plateNumber") RequestBody plateNumber);

	/**
	 * Same multipart endpoint as vehicleAuth without the image part; each remaining part is a
	 * RequestBody named by its annotation.
	 */
	@Deprecated
	@POST("auth/vehicle")
	@Multipart
	Call<HitchVehicleAuthResponse> vehicleAuthWithoutPhoto(@Header("x-mts-ssid") String xmtsssid,
			@Part("taxiTypeID") RequestBody taxiTypeID,
			@Part("make") RequestBody make,
			@Part("model") RequestBody model,
			@Part("referralCode") RequestBody referralCode,
			@Part("petrol") RequestBody petrol,
			@Part("plateNumber") RequestBody plateNumber);

	/**
	 * Three unnamed MultipartBody.Part arguments, each carrying its own name, hold the front, back
	 * and selfie images; Retrofit skips a null part.
	 */
	@Deprecated
	@Multipart
	@POST("auth/license")
	Call<HitchLicenseAuthResponse> licenseAuth(@Header("x-mts-ssid") String xmtsssid,
			@Part("taxiTypeID") RequestBody taxiTypeID,
			@Part MultipartBody.Part licenseFrontImg,
			@Part MultipartBody.Part licenseBackImg,
			@Part MultipartBody.Part licenseSelfieImg);

	/**
	 * A POST rather than a PUT like the other booking actions; the star count goes out as the
	 * rating field.
	 */
	@POST("booking/{bookingCode}/rating")
	@FormUrlEncoded
	Call<HitchRatingResponse> rating(@Header("x-mts-ssid") String xmtsssid,
			@Path("bookingCode") String bookingCode,
			@Field("rating") int noOfStars);

	/**
	 * version is a primitive int, so it is sent with every call.
	 */
	@GET("user")
	Call<com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse> getUserInfo(@Header("x-mts-ssid") String xmtsssid, @Query("taxiTypeID") String taxiTypeID, @Query("version") int version);

	/**
	 * Registration form; each String field is dropped when null, so optional profile data can be
	 * left out by passing null.
	 */
	@POST("user")
	@FormUrlEncoded
	Call<com.solrazo.passenger.rest.model.hitch.HitchRegisterUserResponse> registerUser(@Header("x-mts-ssid") String xmtsssid,
	                                                                                     @Field("taxiTypeID") String taxiTypeID,
	                                                                                     @Field("fbId") String fbID,
	                                                                                     @Field("name") String name,
	                                                                                     @Field("email") String email,
	                                                                                     @Field("gender") String gender,
	                                                                                     @Field("ageRange") String ageRange,
	                                                                                     @Field("agent") String agent,
	                                                                                     @Field("avatarUpload") String avatarUpload);

	/**
	 * driverID fills the path and must not be null; token and agent go in the query string, so the
	 * token appears in the request URL.
	 */
	@GET("user/{id}/mutual")
	Call<ArrayList<com.solrazo.passenger.model.HitchFaceBookFriend>> getMutualFriend(@Header("x-mts-ssid") String xmtsssid, @Path("id") String driverID, @Query("token") String token, @Query("agent") String agent);

	/**
	 * Takes the same position and taxi type as the info call below, plus after and count; the
	 * response wraps the list with a last booking code.
	 */
	@GET("bookings/nearest")
	Call<com.solrazo.passenger.rest.model.hitch.HitchNearestBookingsResponse> getNearestBookings(@Header("x-mts-ssid") String xmtsssid, @Query("lat") double lat, @Query("lon") double lon, @Query("taxiTypeID") String taxiTypeID, @Query("after") String after, @Query("count") int count);

	@GET("bookings/nearest/info")
	Call<com.solrazo.passenger.rest.model.hitch.HitchNearestAndMatchedHitchersResponse> getNearestAndMatchedHitchers(@Header("x-mts-ssid") String xmtsssid, @Query("lat") double lat, @Query("lon") double lon, @Query("taxiTypeID") String taxiTypeID);

	@POST("plan/{id}")
	@FormUrlEncoded
	Call<HitchEditPlanResponse> editPlan(@Header("x-mts-ssid") String xmtsssid,
			@Field("taxiTypeID") String taxiTypeID,
			@Field("startKeywords") String startKeywords,
			@Field("startAddress") String startAddress,
			@Field("startLat") double startLat,
			@Field("startLon") double startLon,
			@Field("startCityID") int startCityID,
			@Field("endKeywords") String endKeywords,
			@Field("endAddress") String endAddress,
			@Field("endLat") double endLat,
			@Field("endLon") double endLon,
			@Field("endCityID") int endCityID,
			@Field("source") String source,
			@Field("seatNumber") int seatNumber,
			@Field("sameGender") boolean sameGender,
			@Field("notes") String notes,
			@Field("schedule") int schedule,
			@Field("startTime") long startTime,
			@Path("id") int id, @Field("type") String type);

	/**
	 * The key here is userGroupId with a lowercase d, unlike userGroupID in createBooking, and the
	 * path is plural bookings rather than booking.
	 */
	@PUT("bookings/{bookingCode}/expense")
	@FormUrlEncoded
	Call<HitchEditBookingTagResponse> editBookingTag(@Header("x-mts-ssid") String xmtsssid,
	                                                 @Path("bookingCode") String bookingCode,
	                                                 @Field("userGroupId") int userGroupId,
	                                                 @Field("expenseTag") String expenseTag,
	                                                 @Field("expenseCode") String expenseCode,
	                                                 @Field("expenseMemo") String expenseMemo,
	                                                 @Field("sendReceiptToConcur") boolean sendReceipt);

	/**
	 * amount is a double written with String.valueOf, so 10 goes out as 10.0; currency is dropped
	 * if null.
	 */
	@FormUrlEncoded
	@POST("user/wallet/cashout")
	Call<HitchCashOutResponse> cashOut(@Header("x-mts-ssid") String xmtsssid,
	                                              @Field("currency") String currency,
	                                              @Field("amount") double amount);

	/**
	 * Error report form; each null String field is dropped, and phoneNumber travels as plain form
	 * data.
	 */
	@FormUrlEncoded
	@POST("user/errors")
	Call<HitchErrorReportResponse> error(@Header("x-mts-ssid") String xmtsssid,
	                                     @Field("hardware") String hardware,
	                                     @Field("platform") String platform,
	                                     @Field("app") String app,
	                                     @Field("errorSource") String errorSource,
	                                     @Field("errorInfo") String errorInfo,
	                                     @Field("networkType") String networkType,
	                                     @Field("spot") String spot,
	                                     @Field("phoneNumber") String phoneNumber);

	@FormUrlEncoded
	@POST("user/profile")
    Call<HitchUserUpdateResponse> updateUser(@Header("x-mts-ssid") String xmtsssid,
                                             @Field("avatar") String imaageId);

	/**
	 * Header-only GET that takes no other input.
	 */
	@GET("v2/users/base")
	Call<HitchCheckDriverResponse> checkHitchDriver(@Header("x-mts-ssid") String xmtsssid);

}
