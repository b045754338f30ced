/*
 * Flattens a Booking into one plain object of request fields. The constructor copies the pickup
 * time, the pickup and first drop-off, and the fare, distance, expense and delivery values. It
 * then fills the source and device fields from the shared additional-query map of PassengerAPI.
 * The getters and setters let callers adjust any field after construction. toString renders all
 * the fields as JSON through a Gson instance from GsonUtils.
 */
package com.solrazo.passenger.model;

import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.Calendar;
import java.util.Map;

/**
 * Fields are package-private and carry no serialization annotations, so a Gson instance with
 * default naming writes them under these names.
 */
public class BookingBundle {
    String source;
    String pickUpTime;
    String pickUpKeywords;
    String pickUpAddress;
    Double pickUpLatitude;
    Double pickUpLongitude;
    String dropOffKeywords;
    String dropOffAddress;
    Double dropOffLatitude;
    Double dropOffLongitude;
    Boolean noDropOff;
    String advance;
    String remarks;
    /**
     * Primitive, unlike most of its neighbours, so it is never null and reads 0.0 when unset.
     */
    double tip;
    String taxiTypeId;
    String promotionCode;
    Double distance;
    Long travelTime;
    String provider;
    String distanceSignature;
    String paymentTypeId;
    Float fareLowerBound;
    Float fareUpperBound;
    Double surgeFactor;
    Double surcharges;
    String fareSignature;
    Long fareEstimatedTime;
    /**
     * Primitive, so it defaults to 0 rather than null.
     */
    int userGroupId;
    String expenseTag;
    String expenseCode;
    String expenseMemo;
    Boolean sendReceiptToConcur;
    DeliveryData deliveryData;
    String deviceManufacturer;
    String deviceModel;
    String adrIMEI;
    String adrMEID;
    String adrUDID;
    String adrID;
    String adrSERIAL;
    String applicationVersion;
    String deviceToken;

    @SuppressWarnings("FeatureEnvy")
    public BookingBundle(Booking booking) {
        Calendar dateTime = booking.getDateTime();
        // A booking without a date and time is sent with the current moment as its pickup time.
        if (dateTime == null) {
            dateTime = DateTimeUtils.now();
        }

        // Trims surrounding whitespace, so " ABC " becomes "ABC"; a null code stays null rather
        // than becoming "".
        String promoCode = (booking.getPromoCode() == null) ? null : booking.getPromoCode().trim();

        // Replaced further down by the "source" entry of the additional-query map, so the final
        // value is that entry, or null if the key is absent.
        source = "android2";
        pickUpTime = DateTimeUtils.formatIsoDateTime(dateTime);
        // When the booking has no pickup, the text fields become "" and the coordinates become 0,
        // so the bundle never carries a null pickup.
        pickUpKeywords = booking.getPickUp() == null ? "" : booking.getPickUp().getAddress();
        pickUpAddress = booking.getPickUp() == null ? "" : booking.getPickUp().getFullAddress();
        pickUpLatitude = booking.getPickUp() == null ? 0 : booking.getPickUp().getLatitude();
        pickUpLongitude = booking.getPickUp() == null ? 0 : booking.getPickUp().getLongitude();
        // Only the booking's first drop-off is copied here; later stops in a multi-stop booking do
        // not appear in these fields.
        dropOffKeywords = booking.getDropOff() == null ? "" : booking.getDropOff().getAddress();
        dropOffAddress = booking.getDropOff() == null ? "" : booking.getDropOff().getFullAddress();
        dropOffLatitude = booking.getDropOff() == null ? 0 : booking.getDropOff().getLatitude();
        dropOffLongitude = booking.getDropOff() == null ? 0 : booking.getDropOff().getLongitude();
        // Taken straight from the booking rather than derived from the null checks above, so it
        // can disagree with whether getDropOff returned null.
        noDropOff = booking.isEmptyDropOff();
        // Stored as the text "true" or "false" via String.valueOf, not as a Boolean.
        advance = String.valueOf(booking.isAdvanceBooking());
        remarks = booking.getRemarks();
        tip = booking.getTipsValue();
        taxiTypeId = booking.getTaxiTypeId();
        this.promotionCode = promoCode; // trim white space
        distance = booking.getDistance();
        // The travel time is copied from the booking's duration in seconds.
        travelTime = booking.getDurationInSec();
        provider = booking.getDistanceProvider();
        distanceSignature = booking.getDistanceSignature();
        paymentTypeId = booking.getPaymentTypeId();
        fareLowerBound = booking.getActualLowerFare();
        fareUpperBound = booking.getActualUpperFare();
        surgeFactor = booking.getSurgeFactor();
        surcharges = booking.getSurcharges();
        fareSignature = booking.getFareSignature();
        // Filled from the booking's fare expiry time despite this field's name.
        fareEstimatedTime = booking.getFareExpiryTime();
        userGroupId = booking.getUserGroupId();
        expenseTag =  booking.getExpenseTag();
        expenseCode = booking.getExpenseCode();
        // The memo comes from the booking's expense description.
        expenseMemo = booking.getExpenseDescription();
        sendReceiptToConcur = booking.isSendReceiptToConcur();
        deliveryData = booking.getDeliveryDataGrabFood();

        // Every device field below is a plain map lookup, so a key missing from the map leaves
        // that field null.
        Map<String, String> additionalQuery = PassengerAPI.getInstance().ADDITIONAL_QUERY;
        source = additionalQuery.get("source");
        deviceManufacturer = additionalQuery.get("deviceManufacturer");
        deviceModel = additionalQuery.get("deviceModel");
        adrIMEI = additionalQuery.get("adrIMEI");
        adrMEID = additionalQuery.get("adrMEID");
        adrUDID = additionalQuery.get("adrUDID");
        adrID = additionalQuery.get("adrID");
        adrSERIAL = additionalQuery.get("adrSERIAL");
        applicationVersion = additionalQuery.get("applicationVersion");
        deviceToken = additionalQuery.get("deviceToken");
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public String getPickUpKeywords() {
        return pickUpKeywords;
    }

    public void setPickUpKeywords(String pickUpKeywords) {
        this.pickUpKeywords = pickUpKeywords;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public Double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public void setPickUpLatitude(Double pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public Double getDropOffLongitude() {
        return dropOffLongitude;
    }

    public void setDropOffLongitude(Double dropOffLongitude) {
        this.dropOffLongitude = dropOffLongitude;
    }

    public Boolean getNoDropOff() {
        return noDropOff;
    }

    public void setNoDropOff(Boolean noDropOff) {
        this.noDropOff = noDropOff;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Boxes the primitive tip, so this never returns null.
     */
    public Double getTip() {
        return tip;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; the overload taking a
     * primitive double avoids that.
     */
    public void setTip(Double tip) {
        this.tip = tip;
    }

    public String getTaxiTypeId() {
        return taxiTypeId;
    }

    public void setTaxiTypeId(String taxiTypeId) {
        this.taxiTypeId = taxiTypeId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Long getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(Long travelTime) {
        this.travelTime = travelTime;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getDistanceSignature() {
        return distanceSignature;
    }

    public void setDistanceSignature(String distanceSignature) {
        this.distanceSignature = distanceSignature;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public Double getSurgeFactor() {
        return surgeFactor;
    }

    public void setSurgeFactor(Double surgeFactor) {
        this.surgeFactor = surgeFactor;
    }

    public Double getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(Double surcharges) {
        this.surcharges = surcharges;
    }

    public String getFareSignature() {
        return fareSignature;
    }

    public void setFareSignature(String fareSignature) {
        this.fareSignature = fareSignature;
    }

    public Long getFareEstimatedTime() {
        return fareEstimatedTime;
    }

    /**
     * Sets the field that the constructor fills from the booking's fare expiry time.
     */
    public void setFareEstimatedTime(Long fareEstimationTime) {
        this.fareEstimatedTime = fareEstimationTime;
    }

    public int getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getExpenseTag() {
        return expenseTag;
    }

    public void setExpenseTag(String expenseTag) {
        this.expenseTag = expenseTag;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseMemo() {
        return expenseMemo;
    }

    public void setExpenseMemo(String expenseMemo) {
        this.expenseMemo = expenseMemo;
    }

    public Boolean getSendReceiptToConcur() {
        return sendReceiptToConcur;
    }

    public void setSendReceiptToConcur(Boolean sendReceiptToConcur) {
        this.sendReceiptToConcur = sendReceiptToConcur;
    }

    public Double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public void setPickUpLongitude(Double pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public String getDropOffKeywords() {
        return dropOffKeywords;
    }

    public void setDropOffKeywords(String dropOffKeywords) {
        this.dropOffKeywords = dropOffKeywords;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public Double getDropOffLatitude() {
        return dropOffLatitude;
    }

    public void setDropOffLatitude(Double dropOffLatitude) {
        this.dropOffLatitude = dropOffLatitude;
    }

    /**
     * Overload for a primitive double; it does the same assignment with no unboxing step.
     */
    public void setTip(double tip) {
        this.tip = tip;
    }

    public DeliveryData getDeliveryData() {
        return deliveryData;
    }

    public void setDeliveryData(DeliveryData deliveryData) {
        this.deliveryData = deliveryData;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAdrIMEI() {
        return adrIMEI;
    }

    public void setAdrIMEI(String adrIMEI) {
        this.adrIMEI = adrIMEI;
    }

    public String getAdrMEID() {
        return adrMEID;
    }

    public void setAdrMEID(String adrMEID) {
        this.adrMEID = adrMEID;
    }

    public String getAdrUDID() {
        return adrUDID;
    }

    public void setAdrUDID(String adrUDID) {
        this.adrUDID = adrUDID;
    }

    public String getAdrID() {
        return adrID;
    }

    public void setAdrID(String adrID) {
        this.adrID = adrID;
    }

    public String getAdrSERIAL() {
        return adrSERIAL;
    }

    public void setAdrSERIAL(String adrSERIAL) {
        this.adrSERIAL = adrSERIAL;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public String toString() {
        // Serializes every non-transient field, including the device fields, so the output matches
        // what the constructor and setters left in place.
        return GsonUtils.getPlainGson().toJson(this);
    }
}
