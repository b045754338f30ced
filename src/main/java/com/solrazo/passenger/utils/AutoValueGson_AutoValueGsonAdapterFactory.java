/*
 * Maps a requested Gson type to the adapter that the matching model class supplies through its
 * static typeAdapter(Gson) method. Gson hands create a TypeToken, and the method reduces it to its
 * raw class. It then runs a fixed chain of isAssignableFrom tests and returns the adapter of the
 * first class whose test passes. The chain covers rewards, wallet transfer, PIN, hitch, ride v3,
 * POI, login, profile and app-start models, along with many of their nested classes. Nothing is
 * stored between calls: each answer comes from the requested type and the Gson instance passed in,
 * and a type that passes no test yields null.
 */
package com.solrazo.passenger.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.PoiData;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.appstart.AppFeatureResponse;
import com.solrazo.passenger.model.appstart.AppStartApplicationResponse;
import com.solrazo.passenger.model.appstart.AppStartFeatureResponse;
import com.solrazo.passenger.model.appstart.AppStartHitchRolloutResponse;
import com.solrazo.passenger.model.appstart.AppStartInviteResponse;
import com.solrazo.passenger.model.appstart.AppStartProfileResponse;
import com.solrazo.passenger.model.appstart.AppStartSupportCallResponse;
import com.solrazo.passenger.model.chat.GrabChatMessageBody;
import com.solrazo.passenger.model.login.LoginV3Response;
import com.solrazo.passenger.model.profile.GetProfileResponse;
import com.solrazo.passenger.model.rewards.BulkUploadRewardResponse;
import com.solrazo.passenger.model.rewards.OutletLocation;
import com.solrazo.passenger.model.rewards.PartnerRewardDetail;
import com.solrazo.passenger.model.rewards.PromotionResponse;
import com.solrazo.passenger.model.rewards.RewardCta;
import com.solrazo.passenger.model.rewards.RewardEligibility;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.model.rewards.RewardResponse;
import com.solrazo.passenger.model.rewards.RewardTermsAndConditions;
import com.solrazo.passenger.model.rewards.Steps;
import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.model.rewards.UserRewardResponseV3;
import com.solrazo.passenger.model.rewards.UserRewardUniqueCode;
import com.solrazo.passenger.model.rewards.v3.RewardListing;
import com.solrazo.passenger.model.rewards.v3.UserRewardListing;
import com.solrazo.passenger.poi.model.SolraZoPOI;
import com.solrazo.passenger.poi.response.CalculateDistanceResponse;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationSmsResponse;
import com.solrazo.passenger.rest.model.ResponseErrorEntity;
import com.solrazo.passenger.rest.model.credit.NativeCardTopUpRequest;
import com.solrazo.passenger.rest.model.grabnow.model.PairingDriverInfo;
import com.solrazo.passenger.rest.model.grabpin.EmailParamRequest;
import com.solrazo.passenger.rest.model.grabpin.PinParamRequest;
import com.solrazo.passenger.rest.model.grabpin.SetupPinRequest;
import com.solrazo.passenger.rest.model.grabpin.SetupPinResponse;
import com.solrazo.passenger.rest.model.grabpin.ValidatePinResponse;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.SubmitTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsPairInfo;
import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsStatusResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.rest.model.hitch.HitchErrorEntity;
import com.solrazo.passenger.rest.model.hitch.HitchGetBankInfoResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGrabBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearByBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchPassengerProfileResponse;
import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;
import com.solrazo.passenger.rest.model.hitch.HitchReferralCodeResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfo;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;
import com.solrazo.passenger.rest.model.profile.PatchProfileRequest;
import com.solrazo.passenger.rest.model.rewards.EarnPointRateResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.RewardDetailsResponse;
import com.solrazo.passenger.rest.model.rewards.VerifyPaymentRewardResponse;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.AnnotatedPlace;
import com.solrazo.passenger.rest.v3.models.Candidate;
import com.solrazo.passenger.rest.v3.models.Coordinates;
import com.solrazo.passenger.rest.v3.models.Currency;
import com.solrazo.passenger.rest.v3.models.Display;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.GrabBusiness;
import com.solrazo.passenger.rest.v3.models.GrabPool;
import com.solrazo.passenger.rest.v3.models.GrabService;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Payment;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.solrazo.passenger.rest.v3.models.Tracker;
import com.solrazo.passenger.rest.v3.models.Vehicle;
import com.solrazo.passenger.rest.v3.models.requests.FeedbackRequest;
import com.solrazo.passenger.rest.v3.models.requests.QuoteRequest;
import com.solrazo.passenger.rest.v3.models.requests.RideRequest;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.session.JWTPayload;

/**
 * Declared final, so no subclass can put its own checks ahead of these, and supporting another
 * model type means adding a branch to create here. The class declares no fields of its own, so the
 * result of create depends only on its two arguments.
 */
public final class AutoValueGson_AutoValueGsonAdapterFactory extends AutoValueGsonAdapterFactory {

  /**
   * Returns the adapter of the first listed class that is the requested raw type or one of its
   * supertypes, or null when there is none. The suppression covers every (TypeAdapter<T>) cast
   * below. Because of erasure, none of those casts can be checked at runtime, so an adapter that
   * did not fit T would only show up later as a ClassCastException where the value is used. Gson
   * caches the adapter it gets back for each type, so this chain normally runs once per type per
   * Gson instance.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class takes part in matching. For a TypeToken of List<Place>, the raw type
    // is List, which no test accepts, so the call ends at null. Gson's own collection handling
    // then requests Place by itself, and that request reaches the Place branch.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true for the named class and for any subclass or implementation of it. A
    // request for a subtype of NativeCardTopUpRequest is therefore answered with the base type's
    // adapter, not one built for the subtype. A request for a supertype such as Object passes none
    // of these tests.
    if (NativeCardTopUpRequest.class.isAssignableFrom(rawType)) {
      // The adapter is obtained from the same gson instance that asked for this type, not from a
      // separately built one.
      return (TypeAdapter<T>) NativeCardTopUpRequest.typeAdapter(gson);
    }
    // When a class passes more than one test, order decides the result, because the earliest
    // matching branch returns and later ones are never reached. For example, a class that extended
    // DropOff and also implemented a type listed further down would always get DropOff's adapter
    // here. Moving a branch can therefore change what such a class receives.
    if (DropOff.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DropOff.typeAdapter(gson);
    }
    if (ResponseErrorEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ResponseErrorEntity.typeAdapter(gson);
    }
    if (AdvanceMeta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AdvanceMeta.typeAdapter(gson);
    }
    if (VerifyPaymentRewardResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VerifyPaymentRewardResponse.typeAdapter(gson);
    }
    // InvalidReason is a type of its own. Being declared inside VerifyPaymentRewardResponse does
    // not make it a subtype, so the branch above cannot capture it and it needs this separate
    // test.
    if (VerifyPaymentRewardResponse.InvalidReason.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VerifyPaymentRewardResponse.InvalidReason.typeAdapter(gson);
    }
    // EarnPointRateResponse and its nested EarnPointInfo and MultiplierDetail are matched
    // independently of each other. Requesting the outer type returns only the outer type's
    // adapter.
    if (EarnPointRateResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EarnPointRateResponse.typeAdapter(gson);
    }
    if (EarnPointRateResponse.EarnPointInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EarnPointRateResponse.EarnPointInfo.typeAdapter(gson);
    }
    if (EarnPointRateResponse.MultiplierDetail.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EarnPointRateResponse.MultiplierDetail.typeAdapter(gson);
    }
    if (PrequalifyPaymentRewardResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PrequalifyPaymentRewardResponse.typeAdapter(gson);
    }
    if (PrequalifyPaymentRewardResponse.LastBonus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PrequalifyPaymentRewardResponse.LastBonus.typeAdapter(gson);
    }
    // Only the nested PayPromo of RewardDetailsResponse has a branch. A request for
    // RewardDetailsResponse itself passes no test unless it is a subtype of some other listed
    // class, so it otherwise ends at the null below.
    if (RewardDetailsResponse.PayPromo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardDetailsResponse.PayPromo.typeAdapter(gson);
    }
    // Reward here is the imported rest.model.rewards class. The v3 class with the same simple name
    // is written out in full further down, so both can be tested in one method.
    if (Reward.Eligibility.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Reward.Eligibility.typeAdapter(gson);
    }
    if (Reward.Cta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Reward.Cta.typeAdapter(gson);
    }
    // Each hitch branch stands alone. Swapping two of these lines changes no result unless one
    // listed class is a subtype of another.
    if (HitchUserUpdateResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchUserUpdateResponse.typeAdapter(gson);
    }
    if (HitchNearByBookingResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchNearByBookingResponse.typeAdapter(gson);
    }
    if (HitchPrelaunchTutorial.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchPrelaunchTutorial.typeAdapter(gson);
    }
    if (HitchErrorEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchErrorEntity.typeAdapter(gson);
    }
    if (HitchUserInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchUserInfo.typeAdapter(gson);
    }
    if (HitchMutualFriendResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchMutualFriendResponse.typeAdapter(gson);
    }
    if (HitchPassengerProfileResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchPassengerProfileResponse.typeAdapter(gson);
    }
    if (HitchGetBankInfoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchGetBankInfoResponse.typeAdapter(gson);
    }
    if (HitchReferralCodeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchReferralCodeResponse.typeAdapter(gson);
    }
    if (HitchGrabBookingResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchGrabBookingResponse.typeAdapter(gson);
    }
    if (HitchCheckDriverResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchCheckDriverResponse.typeAdapter(gson);
    }
    if (HitchCheckDriverResponse.Auth.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchCheckDriverResponse.Auth.typeAdapter(gson);
    }
    // This Driver is reached through HitchCheckDriverResponse and is a different type from the
    // imported v3 Driver tested later. A request for one selects the other's adapter only if one
    // extends the other.
    if (HitchCheckDriverResponse.Driver.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchCheckDriverResponse.Driver.typeAdapter(gson);
    }
    if (EstimatedFareResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EstimatedFareResponse.typeAdapter(gson);
    }
    // PatchProfileRequest is the profile request body, while GetProfileResponse is tested much
    // further down. Being close in meaning does not link them here; each is found only through its
    // own test.
    if (PatchProfileRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PatchProfileRequest.typeAdapter(gson);
    }
    if (PairingDriverInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PairingDriverInfo.typeAdapter(gson);
    }
    // The PIN setup request and its response have separate branches. Each class in a
    // request-and-reply pair has to be listed on its own, because a test on one does not match the
    // other.
    if (SetupPinRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SetupPinRequest.typeAdapter(gson);
    }
    if (SetupPinResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SetupPinResponse.typeAdapter(gson);
    }
    if (ValidatePinResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ValidatePinResponse.typeAdapter(gson);
    }
    if (PinParamRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PinParamRequest.typeAdapter(gson);
    }
    if (EmailParamRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EmailParamRequest.typeAdapter(gson);
    }
    // The transfer requests and responses are listed in no particular call order. Since each test
    // only fires for its own class hierarchy, this order does not affect which adapter is chosen
    // among them.
    if (InitTransferResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InitTransferResponse.typeAdapter(gson);
    }
    if (ConfirmTransferRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConfirmTransferRequest.typeAdapter(gson);
    }
    if (InitTransferRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InitTransferRequest.typeAdapter(gson);
    }
    if (TransferCreditsStatusResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TransferCreditsStatusResponse.typeAdapter(gson);
    }
    if (SubmitTransferRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubmitTransferRequest.typeAdapter(gson);
    }
    if (ConfirmTransferResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConfirmTransferResponse.typeAdapter(gson);
    }
    if (TransferCreditsPairInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TransferCreditsPairInfo.typeAdapter(gson);
    }
    if (RequestProfileActivationSmsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RequestProfileActivationSmsResponse.typeAdapter(gson);
    }
    // From here the v3 ride models begin. Display, Vehicle and the rest are the imported
    // rest.v3.models classes, so a same-named class from another package would need its fully
    // qualified name to be tested.
    if (Display.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Display.typeAdapter(gson);
    }
    if (GrabBusiness.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GrabBusiness.typeAdapter(gson);
    }
    if (Expense.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Expense.typeAdapter(gson);
    }
    if (Vehicle.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Vehicle.typeAdapter(gson);
    }
    if (FeedbackRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FeedbackRequest.typeAdapter(gson);
    }
    if (FeedbackRequest.Feedback.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FeedbackRequest.Feedback.typeAdapter(gson);
    }
    // QuoteRequest and RideRequest are both request bodies and are tested in turn. Neither test
    // accepts the other class unless one is a subtype of the other.
    if (QuoteRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) QuoteRequest.typeAdapter(gson);
    }
    if (RideRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RideRequest.typeAdapter(gson);
    }
    // PartnerReferral is nested in RideRequest and is not a subtype of it by nesting alone.
    // Without this branch a request for it would fall through to null.
    if (RideRequest.PartnerReferral.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RideRequest.PartnerReferral.typeAdapter(gson);
    }
    if (Candidate.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Candidate.typeAdapter(gson);
    }
    if (GrabPool.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GrabPool.typeAdapter(gson);
    }
    if (Payment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Payment.typeAdapter(gson);
    }
    if (Group.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Group.typeAdapter(gson);
    }
    if (Coordinates.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Coordinates.typeAdapter(gson);
    }
    if (RideResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RideResponse.typeAdapter(gson);
    }
    // Quotes, Fleet and Allocation are tested apart from RideResponse, because the RideResponse
    // branch answers only for RideResponse and its subtypes.
    if (RideResponse.Quotes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RideResponse.Quotes.typeAdapter(gson);
    }
    if (RideResponse.Fleet.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RideResponse.Fleet.typeAdapter(gson);
    }
    if (RideResponse.Allocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RideResponse.Allocation.typeAdapter(gson);
    }
    if (RideStatusResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RideStatusResponse.typeAdapter(gson);
    }
    if (GrabService.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GrabService.typeAdapter(gson);
    }
    // Currency is the imported rest.v3.models class, not java.util.Currency. A request for
    // java.util.Currency, which is final and extends Object, fails this test and ends at null.
    if (Currency.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Currency.typeAdapter(gson);
    }
    if (Tracker.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Tracker.typeAdapter(gson);
    }
    if (ServiceAndPool.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceAndPool.typeAdapter(gson);
    }
    if (HailingOptions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HailingOptions.typeAdapter(gson);
    }
    if (Advanced.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Advanced.typeAdapter(gson);
    }
    if (AnnotatedPlace.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AnnotatedPlace.typeAdapter(gson);
    }
    // This is the v3 Driver from the imports. Its test comes after the hitch Driver's, which
    // matters only for a class that is a subtype of both.
    if (Driver.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Driver.typeAdapter(gson);
    }
    if (Quote.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Quote.typeAdapter(gson);
    }
    if (Place.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Place.typeAdapter(gson);
    }
    // Place.Details follows Place but is matched on its own hierarchy, so the order between these
    // two lines does not matter for either class itself.
    if (Place.Details.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Place.Details.typeAdapter(gson);
    }
    if (Nearby.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Nearby.typeAdapter(gson);
    }
    if (Nearby.Eta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Nearby.Eta.typeAdapter(gson);
    }
    // The full package name is used because the simple name Reward already refers to the imported
    // rest.model.rewards.Reward. The two are tested separately, and neither matches the other
    // unless one is its subtype.
    if (com.solrazo.passenger.rest.v3.models.Reward.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.solrazo.passenger.rest.v3.models.Reward.typeAdapter(gson);
    }
    // JWTPayload is in the session package but goes through the same matching as the API models.
    // Any Gson that calls this method for that type gets JWTPayload's own adapter back.
    if (JWTPayload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JWTPayload.typeAdapter(gson);
    }
    if (CalculateDistanceResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalculateDistanceResponse.typeAdapter(gson);
    }
    if (CalculateDistanceResponse.CalculatedDistance.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalculateDistanceResponse.CalculatedDistance.typeAdapter(gson);
    }
    // SolraZoPOI is followed by four nested classes. OutletLocation and RewardEligibility further
    // down have nested Address classes of their own, and because each test names its enclosing
    // class, the three Address types are matched separately.
    if (SolraZoPOI.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SolraZoPOI.typeAdapter(gson);
    }
    if (SolraZoPOI.Address.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SolraZoPOI.Address.typeAdapter(gson);
    }
    if (SolraZoPOI.MetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SolraZoPOI.MetaData.typeAdapter(gson);
    }
    if (SolraZoPOI.SolraZo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SolraZoPOI.SolraZo.typeAdapter(gson);
    }
    if (SolraZoPOI.LatLong.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SolraZoPOI.LatLong.typeAdapter(gson);
    }
    if (BulkUploadRewardResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BulkUploadRewardResponse.typeAdapter(gson);
    }
    // OpeningHours is tested before OpeningHoursObject. If OpeningHoursObject were a subtype of
    // OpeningHours, it would receive OpeningHours' adapter and never reach its own branch.
    if (OutletLocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutletLocation.typeAdapter(gson);
    }
    if (OutletLocation.OpeningHours.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutletLocation.OpeningHours.typeAdapter(gson);
    }
    if (OutletLocation.OpeningHoursObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutletLocation.OpeningHoursObject.typeAdapter(gson);
    }
    if (OutletLocation.POI.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutletLocation.POI.typeAdapter(gson);
    }
    if (OutletLocation.City.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutletLocation.City.typeAdapter(gson);
    }
    // This City and Address belong to OutletLocation. RewardEligibility's City and Address below
    // are different types, even though their simple names match.
    if (OutletLocation.Address.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutletLocation.Address.typeAdapter(gson);
    }
    if (OutletLocation.Coordinate.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OutletLocation.Coordinate.typeAdapter(gson);
    }
    if (RewardImage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardImage.typeAdapter(gson);
    }
    if (RewardResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardResponse.typeAdapter(gson);
    }
    if (Steps.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Steps.typeAdapter(gson);
    }
    // PartnerRewardDetail is followed by six nested classes, each with its own test, since
    // requesting the outer class returns only the outer adapter.
    if (PartnerRewardDetail.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartnerRewardDetail.typeAdapter(gson);
    }
    if (PartnerRewardDetail.PartnerOffer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartnerRewardDetail.PartnerOffer.typeAdapter(gson);
    }
    if (PartnerRewardDetail.PartnerCta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartnerRewardDetail.PartnerCta.typeAdapter(gson);
    }
    if (PartnerRewardDetail.PartnerPromotion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartnerRewardDetail.PartnerPromotion.typeAdapter(gson);
    }
    if (PartnerRewardDetail.PartnerBrand.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartnerRewardDetail.PartnerBrand.typeAdapter(gson);
    }
    if (PartnerRewardDetail.PartnerContact.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartnerRewardDetail.PartnerContact.typeAdapter(gson);
    }
    // PartnerOutletLocation is nested in PartnerRewardDetail and is a separate type from the
    // top-level OutletLocation tested above.
    if (PartnerRewardDetail.PartnerOutletLocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartnerRewardDetail.PartnerOutletLocation.typeAdapter(gson);
    }
    if (RewardEligibility.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardEligibility.typeAdapter(gson);
    }
    if (RewardEligibility.EligiblePoi.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardEligibility.EligiblePoi.typeAdapter(gson);
    }
    if (RewardEligibility.Address.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardEligibility.Address.typeAdapter(gson);
    }
    if (RewardEligibility.City.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardEligibility.City.typeAdapter(gson);
    }
    if (RewardTermsAndConditions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardTermsAndConditions.typeAdapter(gson);
    }
    if (PromotionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PromotionResponse.typeAdapter(gson);
    }
    if (TierPrivilege.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TierPrivilege.typeAdapter(gson);
    }
    if (TierPrivilege.Privilege.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TierPrivilege.Privilege.typeAdapter(gson);
    }
    // UserRewardListing and RewardListing come from the rewards.v3 package, while
    // UserRewardResponseV3 is in rewards. The package makes no difference to matching; only the
    // class hierarchy does.
    if (UserRewardResponseV3.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserRewardResponseV3.typeAdapter(gson);
    }
    if (UserRewardListing.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserRewardListing.typeAdapter(gson);
    }
    if (RewardListing.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardListing.typeAdapter(gson);
    }
    // RewardCta, Reward.Cta and PartnerRewardDetail.PartnerCta are three separate classes with
    // three branches. The adapter returned depends on the exact class requested.
    if (RewardCta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RewardCta.typeAdapter(gson);
    }
    if (UserRewardUniqueCode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserRewardUniqueCode.typeAdapter(gson);
    }
    if (LoginV3Response.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoginV3Response.typeAdapter(gson);
    }
    if (PoiData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PoiData.typeAdapter(gson);
    }
    if (GetProfileResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetProfileResponse.typeAdapter(gson);
    }
    if (GetProfileResponse.Email.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetProfileResponse.Email.typeAdapter(gson);
    }
    // PointOfInterest, PoiData and SolraZoPOI are each reached only through their own tests. A
    // request for one never returns another's adapter unless the classes are related by
    // inheritance.
    if (PointOfInterest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PointOfInterest.typeAdapter(gson);
    }
    if (HitchFaceBookFriend.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) HitchFaceBookFriend.typeAdapter(gson);
    }
    if (GrabChatMessageBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GrabChatMessageBody.typeAdapter(gson);
    }
    if (AppStartFeatureResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartFeatureResponse.typeAdapter(gson);
    }
    if (AppStartInviteResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartInviteResponse.typeAdapter(gson);
    }
    if (AppFeatureResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppFeatureResponse.typeAdapter(gson);
    }
    if (AppStartProfileResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartProfileResponse.typeAdapter(gson);
    }
    // This PIN is the nested AppStartProfileResponse.PIN, a different class from the grabpin
    // request and response types tested earlier, so the two PIN groups do not overlap.
    if (AppStartProfileResponse.PIN.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartProfileResponse.PIN.typeAdapter(gson);
    }
    if (AppStartProfileResponse.UserGroups.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartProfileResponse.UserGroups.typeAdapter(gson);
    }
    if (AppStartSupportCallResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartSupportCallResponse.typeAdapter(gson);
    }
    // SupportPhoneNumber needs its own branch because nesting inside AppStartSupportCallResponse
    // does not make it pass the test just above.
    if (AppStartSupportCallResponse.SupportPhoneNumber.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartSupportCallResponse.SupportPhoneNumber.typeAdapter(gson);
    }
    if (AppStartHitchRolloutResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartHitchRolloutResponse.typeAdapter(gson);
    }
    // New branches belong above the final return. A test placed after it would be unreachable
    // code, which Java rejects.
    if (AppStartApplicationResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartApplicationResponse.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type, and Gson then tries
    // its other factories. For example, a request for String passes none of the 132 tests above
    // and returns here, so String keeps Gson's built-in handling.
    return null;
  }
}
