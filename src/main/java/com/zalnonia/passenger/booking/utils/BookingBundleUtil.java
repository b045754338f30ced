package com.zalnonia.passenger.booking.utils;

import android.os.Bundle;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * <p>
 *     Helpers to prepare new Booking
 * </p>
 *
 */
public class BookingBundleUtil {
    /**
     * These subjects replay their latest value to late subscribers, so a screen that subscribes
     * after setBooking still receives the current pick-up and drop-off.
     */
    private BehaviorSubject<PointOfInterest> pickUpSubject = BehaviorSubject.create();
    private BehaviorSubject<MultiPoi> multiDropOffSubject = BehaviorSubject.create();
    /**
     * A new subscriber to fareChanges immediately receives the last published fare comparison, not
     * only later ones.
     */
    private BehaviorSubject<Boolean> fareUpdateSubject = BehaviorSubject.create();

    private Booking booking;
    private TaxiTypeUtils taxiTypeUtils;
    private List<TaxiType> taxiTypes;
    private boolean slidingPanel;
    private boolean hitchShowDrive;
    private boolean hitchFull;
    private boolean hitchPrelaunch;
    private boolean hitchDriverModeShowing;
    private long hitchPickUpTime;
    private int hitchPassengerCount;
    private boolean hitchSameGender;
    private int extraLayoutHeight;
    private int poiLayoutBottom;
    private int pickUpRank;
    private int dropOffRank;
    private FareSurgeType fareSurgeType;
    private boolean predictPoi;
    private boolean hasPrefilledPickUp;
    private boolean hasPrefilledDropOff;
    private String unavailablePayment;
    private boolean deeplinkPickUp;
    private boolean deeplinkDropOff;
    private boolean fromAndroidPay;
    private boolean currentSurge;
    private String currencySymbol;
    private double additionalBookingFare;
    private double hitchBookingFare;
    private boolean needToSubscribePromoCode;
    private String deeplinkTaxiTypeId;
    private String deeplinkPromoCode;
    private String deeplinkScreenType;
    private HashMap<String, List<NearbyTaxiDriver>> driverList;
    private boolean bookingFromFavorite;
    private boolean requestAddCard;
    private UserReward selectedReward;
    private boolean supplyPoolingSelected;
    private SupplyPoolingResponse supplyPoolingResponse;

    public BookingBundleUtil() {
        booking = new Booking();
        taxiTypeUtils = new TaxiTypeUtils();
        taxiTypes = new ArrayList<>(0);
        hitchPassengerCount = 1;
        // -1 is the "no rank" value; reset() restores the same value, so both places must agree.
        pickUpRank = -1;
        dropOffRank = -1;
        fareSurgeType = FareSurgeType.NONE;
        currentSurge = false;
        hitchBookingFare = 0;
        driverList = new HashMap<>();

        // These subscriptions are the only route from publishPickUp and publishMultiDropOff into
        // the booking. They write to whichever Booking the field holds when the value arrives.
        pickUpUpdates().subscribe(new Consumer<PointOfInterest>() {
            @Override
            public void accept(PointOfInterest pointOfInterest) throws Exception {
                booking.setPickUp(pointOfInterest);
            }
        }, RxUtils.errorConsumer());

        multiDropOffUpdates().subscribe(new Consumer<MultiPoi>() {
            @Override
            public void accept(MultiPoi multiPoi) throws Exception {
                booking.setMultiDropOff(multiPoi);
            }
        }, RxUtils.errorConsumer());
    }

    /**
     * It loads booking data into this instance.
     *
     * @param bundle Bundle from the fragment
     */
    public void loadFromBundle(Bundle bundle) {
        // The bundle must hold a "booking" entry, because setBooking reads its pick-up and
        // drop-off at once. Keys missing from the bundle load as false, 0 or null, not as the
        // constructor defaults, so the ranks come back as 0 rather than -1.
        setBooking(bundle.<Booking>getParcelable("booking"));
        setTaxiTypes(bundle.<TaxiType>getParcelableArrayList("taxiTypes"));

        setSlidingPanel(bundle.getBoolean("slidingPanel", false));
        setHitchShowDrive(bundle.getBoolean("hitch_show_drive"));
        setHitchFull(bundle.getBoolean("hitch_full"));
        setHitchPrelaunch(bundle.getBoolean("hitch_prelaunch"));
        setHitchDriverModeShowing(bundle.getBoolean("hitch_driver_mode_showing"));
        setHitchPickUpTime(bundle.getLong("hitch_pick_up_time"));
        setHitchPassengerCount(bundle.getInt("hitch_passenger_count"));
        setHitchSameGender(bundle.getBoolean("hitch_same_gender"));

        setExtraLayoutHeight(bundle.getInt("extra_layout_height"));
        setPoiLayoutBottom(bundle.getInt("poi_layout_bottom"));
        setPickUpRank(bundle.getInt("pick_up_rank"));
        setDropOffRank(bundle.getInt("drop_off_rank"));
        setPredictPoi(bundle.getBoolean("predict_poi"));
        setHasPrefilledPickUp(bundle.getBoolean("hasPrefilledPickUP"));
        setHasPrefilledDropOff(bundle.getBoolean("hasPrefilledDropOff"));
        setUnavailablePayment(bundle.getString("unavailable_payment"));
        setDeeplinkPickUp(bundle.getBoolean("EXTRA_HAS_DEEP_LINKING_PICKUP"));
        setDeeplinkDropOff(bundle.getBoolean("EXTRA_HAS_DEEP_LINKING_DROP_OFF"));
        setFromAndroidPay(bundle.getBoolean("fromAndroidPay"));
        // saveToBundle wraps the reward with Parceler under this key, so it has to be unwrapped
        // the same way here.
        setSelectedReward(Parcels.<UserReward>unwrap(bundle.getParcelable("fromSelectedReward")));
        setCurrentSurge(bundle.getBoolean("isCurrentSurge"));
        // A missing "fareNoticeCode" sets the surge type to null, replacing the NONE default.
        setFareSurgeType((FareSurgeType) bundle.getSerializable("fareNoticeCode"));
        setCurrencySymbol(bundle.getString("currencySymbol"));
        setAdditionalBookingFare(bundle.getDouble("additionalBookingFare"));
        setHitchBookingFare(bundle.getDouble("hitch_booking_fare"));
        setNeedToSubscribePromoCode(bundle.getBoolean("need_to_subscribe_promo_code"));
        setDeeplinkTaxiTypeId(bundle.getString("deeplink_taxi_type_id"));
        setDeeplinkPromoCode(bundle.getString("deeplink_promo_code"));
        setDeeplinkScreenType(bundle.getString("deeplink_screen_type"));
        // The bundle must hold "driver_list", since putAll rejects a null map. The entries are
        // copied into the existing map, so maps already returned by getDriverList stay current.
        replaceDriverList((HashMap<String, List<NearbyTaxiDriver>>) bundle.getSerializable("driver_list"));
        setBookingFromFavorite(bundle.getBoolean("is_booking_from_favorite"));
        setRequestAddCard(bundle.getBoolean("requestAddCard"));
        // Only the flag is restored, not the response. isSupplyPoolingSelected stays false after a
        // restore until setSupplyPoolingResponse is called again.
        setSupplyPoolingSelected(bundle.getBoolean("stateSupplyPoolingSelected"));
    }

    /**
     * It puts information from this instance to the bundle.
     *
     * @param bundle Bundle to save to
     * @param fromSelectedReward Selected reward to save
     */
    public Bundle saveToBundle(Bundle bundle, UserReward fromSelectedReward) {
        // The raw cast requires taxiTypes to be an ArrayList; any other List type throws
        // ClassCastException. Every key here must match the key read in loadFromBundle.
        bundle.putParcelableArrayList("taxiTypes", (ArrayList) getTaxiTypes());

        bundle.putBoolean("slidingPanel", isSlidingPanel());
        bundle.putBoolean("hitch_show_drive", isHitchShowDrive());
        bundle.putBoolean("hitch_full", isHitchFull());
        bundle.putBoolean("hitch_prelaunch", isHitchPrelaunch());
        bundle.putBoolean("hitch_driver_mode_showing", isHitchDriverModeShowing());
        bundle.putLong("hitch_pick_up_time", getHitchPickUpTime());
        bundle.putInt("hitch_passenger_count", getHitchPassengerCount());
        bundle.putBoolean("hitch_same_gender", isHitchSameGender());

        bundle.putInt("extra_layout_height", getExtraLayoutHeight());
        bundle.putInt("poi_layout_bottom", getPoiLayoutBottom());
        bundle.putParcelable("booking", getBooking());
        bundle.putInt("pick_up_rank", getPickUpRank());
        bundle.putInt("drop_off_rank", getDropOffRank());
        bundle.putBoolean("predict_poi", isPredictPoi());
        bundle.putBoolean("hasPrefilledPickUP", isHasPrefilledPickUp());
        bundle.putBoolean("hasPrefilledDropOff", isHasPrefilledDropOff());
        bundle.putString("unavailable_payment", getUnavailablePayment());
        bundle.putBoolean("EXTRA_HAS_DEEP_LINKING_PICKUP", isDeeplinkPickUp());
        bundle.putBoolean("EXTRA_HAS_DEEP_LINKING_DROP_OFF", isDeeplinkDropOff());
        bundle.putBoolean("fromAndroidPay", isFromAndroidPay());
        // The reward passed in is saved, not the selectedReward field.
        bundle.putParcelable("fromSelectedReward", Parcels.wrap(fromSelectedReward));
        bundle.putBoolean("isCurrentSurge", currentSurge);
        bundle.putSerializable("fareNoticeCode", fareSurgeType);
        bundle.putString("currencySymbol", currencySymbol);
        bundle.putDouble("additionalBookingFare", getAdditionalBookingFare());
        bundle.putDouble("hitch_booking_fare", getHitchBookingFare());
        bundle.putBoolean("need_to_subscribe_promo_code", isNeedToSubscribePromoCode());
        bundle.putString("deeplink_taxi_type_id", getDeeplinkTaxiTypeId());
        bundle.putString("deeplink_promo_code", getDeeplinkPromoCode());
        bundle.putString("deeplink_screen_type", getDeeplinkScreenType());
        bundle.putSerializable("driver_list", driverList);
        bundle.putBoolean("is_booking_from_favorite", isBookingFromFavorite());
        bundle.putBoolean("requestAddCard", isRequestAddCard());
        bundle.putBoolean("stateSupplyPoolingSelected", isSupplyPoolingSelected());
        return bundle;
    }

    /**
     * Returns the entire Booking info.
     *
     * @return Booking
     */
    public Booking getBooking() {
        return booking;
    }

    /**
     * Sets the entire booking info.
     *
     * @param booking Current Booking
     */
    public void setBooking(Booking booking) {
        // The new booking is assigned before publishing. The constructor's subscribers then write
        // the normalised pick-up and drop-off back into this new booking, not the old one.
        this.booking = booking;

        publishPickUp(booking.getPickUp());
        publishMultiDropOff(booking.getMultiDropOff());
    }

    /**
     * <p>Observe {@link #setBooking(Booking)} changes.</p>
     *
     * @return Observable PickUp
     */
    public Flowable<PointOfInterest> pickUpUpdates() {
        // With LATEST, a slow consumer skips intermediate pick-ups and sees only the newest one.
        return pickUpSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * <p>Publish event every time {@link #setBooking(Booking)} is called.</p>
     *
     * @param pickUp Booking {@link PointOfInterest}
     */
    public void publishPickUp(PointOfInterest pickUp) {
        // Calling this directly changes the current booking's pick-up through the constructor's
        // subscriber, without replacing the booking.
        pickUpSubject.onNext(PointOfInterest.emptyIfNull(pickUp));
    }

    /**
     * <p>Observe {@link #setBooking(Booking)} changes.</p>
     *
     * @return Observable DropOff
     */
    public Flowable<MultiPoi> multiDropOffUpdates() {
        return multiDropOffSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * <p>Publish event every time {@link #setBooking(Booking)} is called.</p>
     *
     * @param multiDropOff Booking {@link MultiPoi}
     */
    public void publishMultiDropOff(MultiPoi multiDropOff) {
        // Same as publishPickUp: a null drop-off is passed through emptyIfNull before any
        // subscriber sees it.
        multiDropOffSubject.onNext(MultiPoi.emptyIfNull(multiDropOff));
    }

    /**
     * <p>Set the DropOff defined by the user, publishes changes on {@link #multiDropOffUpdates()}.</p>
     *
     * @param index    DropOff index
     * @param dropOff  {@link PointOfInterest}
     */
    public void setDropOffAt(int index, PointOfInterest dropOff) {
        // The booking is not changed here directly. The new MultiPoi reaches it only when the
        // constructor's subscriber receives the published value.
        final MultiPoi multiPoi = MultiPoi.copy(getBooking().getMultiDropOff());
        multiPoi.setPoi(index, dropOff);

        publishMultiDropOff(multiPoi);
    }

    /**
     * It gets selected TaxiType.
     *
     * @return TaxiType getTaxiType
     */
    public TaxiType getSelectedTaxiType() {
        // The result may be null; getAdvanced checks for that.
        return taxiTypeUtils.getTaxiType(this);
    }

    /**
     * It returns TaxiType list.
     *
     * @return TaxiType list
     */
    public List<TaxiType> getTaxiTypes() {
        return taxiTypes;
    }

    /**
     * It keeps TaxiType list.
     *
     * @param taxiTypes List of TaxiType
     */
    public void setTaxiTypes(List<TaxiType> taxiTypes) {
        this.taxiTypes = taxiTypes;
    }

    /**
     * It returns whether we are on sliding panel or not.
     *
     * @return Whether we are on sliding panel or not.
     */
    public boolean isSlidingPanel() {
        return slidingPanel;
    }

    /**
     * It tells us whether we are on sliding panel or not.
     *
     * @param slidingPanel Whether sliding panel is enabled or not.
     */
    public void setSlidingPanel(boolean slidingPanel) {
        this.slidingPanel = slidingPanel;
    }

    /**
     * It means that user clicked "drive" in hitch already.
     *
     * @return Whether user clicked "drive"
     */
    public boolean isHitchShowDrive() {
        return hitchShowDrive;
    }

    /**
     * It tells us that user clicked "drive" button in hitch.
     *
     * @param hitchShowDrive Whether user clicked "drive".
     */
    private void setHitchShowDrive(boolean hitchShowDrive) {
        this.hitchShowDrive = hitchShowDrive;
    }

    /**
     * It means that there is an existing hitch ride for the user.
     *
     * @return Whether there is an existing hitch ride
     */
    public boolean isHitchFull() {
        return hitchFull;
    }

    /**
     * It tells us that there is an existing hitch ride for the user.
     *
     * @param hitchFull Whether there is an existing hitch ride
     */
    public void setHitchFull(boolean hitchFull) {
        this.hitchFull = hitchFull;
    }

    /**
     * It returns whether we are in prelaunch screen or not.
     *
     * @return Whether we are in prelaunch screen or not
     */
    public boolean isHitchPrelaunch() {
        return hitchPrelaunch;
    }

    /**
     * It tells us whether we are in prelaunch screen or not.
     *
     * @param hitchPrelaunch Whether we are in prelaunch screen or not
     */
    public void setHitchPrelaunch(boolean hitchPrelaunch) {
        this.hitchPrelaunch = hitchPrelaunch;
    }

    /**
     * It returns whether driver mode is being displayed.
     *
     * @return Whether we should display driver mode display or not
     */
    public boolean isHitchDriverModeShowing() {
        return hitchDriverModeShowing;
    }

    /**
     * It tells that driver mode is being displayed or getting ready to be displayed.
     *
     * @param hitchDriverModeShowing Whether we should display driver mode display or not.
     */
    public void setHitchDriverModeShowing(boolean hitchDriverModeShowing) {
        this.hitchDriverModeShowing = hitchDriverModeShowing;
    }

    /**
     * It returns pick up time for hitch ride.
     *
     * @return Pick up time for hitch
     */
    public long getHitchPickUpTime() {
        return hitchPickUpTime;
    }

    /**
     * It tells us pick up time for hitch ride.
     *
     * @param hitchPickUpTime Pick up time for hitch
     */
    public void setHitchPickUpTime(long hitchPickUpTime) {
        this.hitchPickUpTime = hitchPickUpTime;
    }

    /**
     * It returns passenger count for hitch ride.
     *
     * @return Passenger count for hitch
     */
    public int getHitchPassengerCount() {
        return hitchPassengerCount;
    }

    /**
     * It tells us passenger count for hitch ride.
     *
     * @param hitchPassengerCount Passenger count for hitch
     */
    public void setHitchPassengerCount(int hitchPassengerCount) {
        this.hitchPassengerCount = hitchPassengerCount;
    }

    /**
     * It returns hitch gender preference.
     *
     * @return Gets whether to search for same gender or not.
     */
    public boolean isHitchSameGender() {
        return hitchSameGender;
    }

    /**
     * It tells us hitch gender preference.
     *
     * @param hitchSameGender Whether to search for same gender or not.
     */
    public void setHitchSameGender(boolean hitchSameGender) {
        this.hitchSameGender = hitchSameGender;
    }

    /**
     * It returns extra bottom padding map currently has.
     *
     * @return Extra bottom padding.
     */
    public int getExtraLayoutHeight() {
        return extraLayoutHeight;
    }

    /**
     * It tells us how much padding our bottom UI has.
     *
     * @param extraLayoutHeight Extra padding map needs to have.
     */
    public void setExtraLayoutHeight(int extraLayoutHeight) {
        this.extraLayoutHeight = extraLayoutHeight;
    }

    /**
     * It returns poi layout bottom position.
     *
     * @return Layout bottom position.
     */
    public int getPoiLayoutBottom() {
        return poiLayoutBottom;
    }

    /**
     * It keeps poi layout bottom position.
     *
     * @param poiLayoutBottom Layout bottom position.
     */
    public void setPoiLayoutBottom(int poiLayoutBottom) {
        this.poiLayoutBottom = poiLayoutBottom;
    }

    /**
     * It returns rank for pick up.
     *
     * @return Pick up rank
     */
    public int getPickUpRank() {
        return pickUpRank;
    }

    /**
     * It tells us pick up rank.
     *
     * @param pickUpRank Pick up rank
     */
    public void setPickUpRank(int pickUpRank) {
        this.pickUpRank = pickUpRank;
    }

    /**
     * It returns rank for drop off.
     *
     * @return Drop off rank
     */
    public int getDropOffRank() {
        return dropOffRank;
    }

    /**
     * It tells us drop off rank.
     *
     * @param dropOffRank Drop off rank
     */
    public void setDropOffRank(int dropOffRank) {
        this.dropOffRank = dropOffRank;
    }

    /**
     * It returns whether we used predicted POI for pick up or not.
     *
     * @return Whether we used predicted POI for pick up or not.
     */
    public boolean isPredictPoi() {
        return predictPoi;
    }

    /**
     * It tells us whether we used predicted POI for pick up or not.
     *
     * @param predictPoi Set predict Poi
     */
    public void setPredictPoi(boolean predictPoi) {
        this.predictPoi = predictPoi;
    }

    /**
     * It tells us whether pick up was prefilled or not.
     *
     * @return Has prefilled pick up or not
     */
    public boolean isHasPrefilledPickUp() {
        return hasPrefilledPickUp;
    }

    /**
     * It stores whether pick up was prefilled or not.
     *
     * @param hasPrefilledPickUp Has prefilled pick up or not
     */
    public void setHasPrefilledPickUp(boolean hasPrefilledPickUp) {
        this.hasPrefilledPickUp = hasPrefilledPickUp;
    }

    /**
     * It basically tell us whether drop off was prefilled from previous screen.
     *
     * @return true if drop off was prefilled
     */
    public boolean isHasPrefilledDropOff() {
        return hasPrefilledDropOff;
    }

    /**
     * It tells us whether drop off was filled from previous step or not.
     *
     * @param hasPrefilledDropOff Whether drop off was filled from previous step or not.
     */
    public void setHasPrefilledDropOff(boolean hasPrefilledDropOff) {
        this.hasPrefilledDropOff = hasPrefilledDropOff;
    }

    /**
     * It gets unavailable payment.
     *
     * @return unavailable payment
     */
    public String getUnavailablePayment() {
        return unavailablePayment;
    }

    /**
     * It tells us unavailable payment type
     *
     * @param unavailablePayment unavailable payment type
     */
    public void setUnavailablePayment(String unavailablePayment) {
        this.unavailablePayment = unavailablePayment;
    }

    /**
     * It gets whether user made a booking by deep link pick up.
     *
     * @return Whether user made a booking by deep link pick up
     */
    public boolean isDeeplinkPickUp() {
        return deeplinkPickUp;
    }

    /**
     * It tells us whether user made a booking by deep link pick up.
     *
     * @param deeplinkPickUp Whether user made a booking by deep link pick up
     */
    public void setDeeplinkPickUp(boolean deeplinkPickUp) {
        this.deeplinkPickUp = deeplinkPickUp;
    }

    /**
     * It gets whether user made a booking by deep link drop off.
     *
     * @return Whether user made a booking by deep link drop off
     */
    public boolean isDeeplinkDropOff() {
        return deeplinkDropOff;
    }

    /**
     * It tells us whether user made a booking by deep link drop off.
     *
     * @param deeplinkDropOff Whether user made a booking by deep link drop off
     */
    public void setDeeplinkDropOff(boolean deeplinkDropOff) {
        this.deeplinkDropOff = deeplinkDropOff;
    }

    /**
     * It gets whether we proceed as Android Pay flow or not.
     *
     * @return Whether we proceed as Android Pay flow or not
     */
    public boolean isFromAndroidPay() {
        return fromAndroidPay;
    }

    /**
     * It tells flow is android pay or not.
     *
     * @param fromAndroidPay Whether we proceed as Android Pay flow or not
     */
    public void setFromAndroidPay(boolean fromAndroidPay) {
        this.fromAndroidPay = fromAndroidPay;
    }

    public UserReward getSelectedReward() {
        return this.selectedReward;
    }

    public void setSelectedReward(UserReward reward) {
        this.selectedReward = reward;
    }

    /**
     * It resets the underlying Booking and related pick up and drop off fields.
     */
    public void reset() {
        // setBooking republishes the empty pick-up and drop-off to all subscribers. Taxi types,
        // hitch, surge and deep-link fields are left as they are.
        setBooking(new Booking());
        setPredictPoi(false);
        setHasPrefilledPickUp(false);
        setHasPrefilledDropOff(false);
        // The ranks go back to -1, matching the constructor.
        setPickUpRank(-1);
        setDropOffRank(-1);
    }

    /**
     * It checks whether it's part of surge booking or not.
     *
     * @return true if it's a surge booking
     */
    public boolean isCurrentSurge() {
        return currentSurge;
    }

    /**
     * It tells us whether it's part of surge booking or not.
     *
     * @param currentSurge true if it's a surge booking
     */
    public void setCurrentSurge(boolean currentSurge) {
        this.currentSurge = currentSurge;
    }

    /**
     * It tells us the surge type.
     *
     * @param fareSurgeType FareSurgeType
     */
    public void setFareSurgeType(FareSurgeType fareSurgeType) {
        this.fareSurgeType = fareSurgeType;
    }

    /**
     * It tells us the surge type.
     *
     * @return FareSurgeType
     */
    public FareSurgeType getFareSurgeType() {
        return fareSurgeType;
    }

    /**
     * It gets currency symbol.
     *
     * @return Currency symbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * It tells us what currency symbol is.
     *
     * @param symbol Currency symbol
     */
    public void setCurrencySymbol(String symbol) {
        this.currencySymbol = symbol;
    }

    /**
     * It gets additional booking fare.
     *
     * @return Additional booking fare
     */
    public double getAdditionalBookingFare() {
        return additionalBookingFare;
    }

    /**
     * Additional booking fare that user has to pay
     * in addition to fare for booking.
     *
     * @param fare Additional booking fare
     */
    public void setAdditionalBookingFare(double fare) {
        this.additionalBookingFare = fare;
    }

    /**
     * It returns hitch booking fare.
     *
     * @return Hitch booking fare
     */
    public double getHitchBookingFare() {
        return hitchBookingFare;
    }

    /**
     * It tells us hitch booking fare.
     *
     * @param hitchBookingFare Hitch booking fare
     */
    public void setHitchBookingFare(double hitchBookingFare) {
        this.hitchBookingFare = hitchBookingFare;
    }

    /**
     * Deep Linking: Need to check if user needs to subscribe a promocode.
     *
     * @return Whether we need to subscribe promo code
     */
    public boolean isNeedToSubscribePromoCode() {
        return needToSubscribePromoCode;
    }

    /**
     * Deep linking: User needs to subscribe to promo code.
     *
     * @param needToSubscribePromoCode whether we need to subscribe promo code
     */
    public void setNeedToSubscribePromoCode(boolean needToSubscribePromoCode) {
        this.needToSubscribePromoCode = needToSubscribePromoCode;
    }

    /**
     * It returns Deep link taxi type id.
     *
     * @return Deep link taxi type id
     */
    public String getDeeplinkTaxiTypeId() {
        return deeplinkTaxiTypeId;
    }

    /**
     * It contains Deep link taxi type id.
     *
     * @param deeplinkTaxiTypeId Deep link taxi type id
     */
    public void setDeeplinkTaxiTypeId(String deeplinkTaxiTypeId) {
        this.deeplinkTaxiTypeId = deeplinkTaxiTypeId;
    }

    /**
     * It holds deep link promo code.
     *
     * @return Deep link promo code as String
     */
    public String getDeeplinkPromoCode() {
        return deeplinkPromoCode;
    }

    /**
     * It contains deep link promo code.
     *
     * @param deeplinkPromoCode Deep link promo code as String
     */
    public void setDeeplinkPromoCode(String deeplinkPromoCode) {
        this.deeplinkPromoCode = deeplinkPromoCode;
    }

    /**
     * It returns Deep Link promo screen type.
     *
     * @return Deep Link promo screen type
     */
    public String getDeeplinkScreenType() {
        return deeplinkScreenType;
    }

    /**
     * It contains Deep Link promo screen type.
     *
     * @param deeplinkScreenType Deep Link promo screen type
     */
    public void setDeeplinkScreenType(String deeplinkScreenType) {
        this.deeplinkScreenType = deeplinkScreenType;
    }

    /**
     * It holds list of driver.
     *
     * @return Map of String keys to lists of NearbyTaxiDriver representing details of drivers
     */
    public Map<String, List<NearbyTaxiDriver>> getDriverList() {
        return driverList;
    }

    public void clearDriverList() {
        // The map is cleared in place, so references taken from getDriverList see it empty too.
        driverList.clear();
    }

    /**
     * It keeps list of driver.
     *
     * @param hashMap of String keys to lists of NearbyTaxiDriver representing details of drivers
     */
    private void replaceDriverList(HashMap<String, List<NearbyTaxiDriver>> hashMap) {
        // The map is cleared and refilled rather than replaced, so the instance returned by
        // getDriverList stays valid.
        driverList.clear();
        driverList.putAll(hashMap);
    }

    public boolean isBookingFromFavorite() {
        return bookingFromFavorite;
    }

    public void setBookingFromFavorite(boolean isFavorite) {
        this.bookingFromFavorite = isFavorite;
    }

    public boolean isRequestAddCard() {
        return requestAddCard;
    }

    public void setRequestAddCard(boolean requestAddCard) {
        this.requestAddCard = requestAddCard;
    }

    public Advanced getAdvanced() {
        final TaxiType taxiType = getSelectedTaxiType();
        final long pickupTime;
        // Hitch rides keep their time in this object; other taxi types read it from the booking.
        if (taxiType != null && taxiType.isGrabHitch()) {
            pickupTime = getHitchPickUpTime();
        } else {
            pickupTime = getBooking().getPickUpTimeInMillis();
        }
        // A time of 0 or less means no advanced time was chosen and gives null. For example, a
        // hitch pick-up time of 0 returns null, while any positive millisecond value is wrapped in
        // a Date.
        return pickupTime > 0 ? Advanced.create(new Date(pickupTime)) : null;
    }

    public void setSupplyPoolingSelected(boolean isSupplyPoolingSelected) {
        supplyPoolingSelected = isSupplyPoolingSelected;
    }

    public boolean isSupplyPoolingSelected() {
        // Selection counts only once a response is present, so a restored flag with no response
        // reads as false.
        return supplyPoolingSelected && supplyPoolingResponse != null;
    }

    public void setSupplyPoolingResponse(SupplyPoolingResponse response) {
        supplyPoolingResponse = response;
    }

    public SupplyPoolingResponse getSupplyPoolingResponse() {
        return supplyPoolingResponse;
    }

    public void setTaxiType(TaxiType taxiType) {
        // This writes straight into the booking and publishes nothing, unlike the pick-up and
        // drop-off setters.
        booking.setTaxiType(taxiType);
    }

    /**
     * <p>Publish notification when Quote for ongoing booking has changed.</p>
     *
     * @param isOldFareHigher true if the old fare is higher
     */
    public void publishFareChange(boolean isOldFareHigher) {
        fareUpdateSubject.onNext(isOldFareHigher);
    }

    /**
     * <p>Observe {@link #publishFareChange(boolean)} changes.</p>
     * <p>True means old fare higher, otherwise new fare is higher or equals to old fare</p>
     *
     * @return Observable old or new fare
     */
    public Observable<Boolean> fareChanges() {
        // Unlike the pick-up and drop-off streams, this is exposed without a backpressure
        // strategy.
        return fareUpdateSubject;
    }

    /**
     * <p>Clear booking fare.</p>
     */
    public void clearFare() {
        getBooking().clearFare();
    }
}
