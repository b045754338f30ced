/*
 * Holds the settings of one selectable ride service: display, payment methods, drop-off limits,
 * advance-booking window and quoted fare range. It can be carried through an Android Parcel or a
 * JSON string built by a shared Gson instance. The static create methods build an instance by
 * running fillGeneralData, fillAdvanceMeta, fillPaymentMethods and fillDisplay over a service
 * model. When a quote is supplied, fillQuote then adds fare bounds, surge notice and currency. The
 * serviceType string and the integer deliveryType drive the category checks, and equals and
 * hashCode depend on id alone.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.v3.models.Currency;
import com.solrazo.passenger.rest.v3.models.Display;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.units.services.FaresUtils;

import java.util.List;
import java.util.Locale;

public class TaxiType implements Parcelable {

    public enum ServiceTypePinEnum {
        DEFAULT,
        CAR_PREMIUM,
        BIKE,
        HELICOPTER,
        CAR,
        FF4W,
        TRIKE
    }

    /**
     * Values compared against deliveryType: 3 also turns on the delivery flag in fillGeneralData,
     * and 4 makes isGrabFood true.
     */
    public static final int SERVICE_TYPE_DEFAULT = 0;
    public static final int SERVICE_TYPE_DELIVERY = 3;
    public static final int SERVICE_TYPE_GRAB_FOOD = 4;

    public static final String TAG = TaxiType.class.getSimpleName();

    private String id;

    private String name;

    private String icon;

    private boolean advance = false;

    private String currencySymbol;

    private String currencyCode;

    private String warningMessage;

    /**
     * Boxed, so it can be null after the no-arg constructor; isTipAllowed passes that null through
     * to callers.
     */
    private Boolean tipAllowed;

    /**
     * Primitive, so setPromoAllowed and setNotesAllowed must not receive null, since unboxing a
     * null Boolean throws NullPointerException.
     */
    private boolean promoAllowed;

    private boolean notesAllowed;

    /**
     * Boxed and possibly null; isOptionalDropOff reads null as false.
     */
    private Boolean optionalDropOff;

    private DropOff dropoff;

    private Integer priority;

    private String serviceType;

    /**
     * Stored as a private copy; getPaymentMethods also hands out a copy, so callers cannot change
     * this array.
     */
    private String[] paymentMethods;

    private boolean delivery;

    /**
     * The raw serviceType integer handed to create, kept even when it matches none of the
     * constants.
     */
    private int deliveryType;

    private long minInterval;

    private long maxInterval;

    /**
     * Scaled fare range filled only by fillQuote, and left null when no matching quote was
     * applied.
     */
    private Float lowerBound;

    private Float upperBound;

    private double additionalBookingFee;

    private boolean showSurgeNotice;

    private FareSurgeType fareNoticeType;

    /**
     * Gives every field a non-null neutral value, unlike the no-arg constructor, which leaves
     * object fields null and isOptionalDropOff false.
     */
    public TaxiType(String id) {
        this.id = id;
        this.name = "";
        this.icon = "";
        this.advance = false;
        this.currencySymbol = "";
        this.currencyCode = "";
        this.warningMessage = "";
        this.tipAllowed = false;
        this.promoAllowed = false;
        this.notesAllowed = false;
        this.optionalDropOff = false;
        this.priority = 0;
        this.serviceType = "";
        this.paymentMethods = new String[0];
        this.delivery = false;
    }

    public TaxiType() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later read onto the wrong value.
     */
    protected TaxiType(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        advance = in.readByte() != 0;
        currencySymbol = in.readString();
        currencyCode = in.readString();
        warningMessage = in.readString();
        tipAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        optionalDropOff = (Boolean) in.readValue(Boolean.class.getClassLoader());
        priority = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryType = (Integer) in.readValue(Integer.class.getClassLoader());
        lowerBound = (Float) in.readValue(Integer.class.getClassLoader());
        upperBound = (Float) in.readValue(Integer.class.getClassLoader());
        serviceType = in.readString();
        paymentMethods = in.createStringArray();
        delivery = in.readByte() != 0;
        showSurgeNotice = in.readByte() != 0;
        fareNoticeType = (FareSurgeType) in.readSerializable();
        additionalBookingFee = in.readDouble();
        promoAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        notesAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        dropoff = in.readParcelable(DropOff.class.getClassLoader());
    }

    /**
     * Starts from the no-arg constructor, so only the payment list is set and both
     * isCashPaymentAvailable and isCardPaymentAvailable return true.
     */
    public static TaxiType getDefaultTaxi() {
        TaxiType taxiType = new TaxiType();
        taxiType.setPaymentMethods(new String[]{"cash", "card"});
        return taxiType;
    }

    /**
     * Only "card" is listed, so isCashPaymentAvailable returns false and isCardPaymentAvailable
     * returns true.
     */
    public static TaxiType getCashlessOnlyTaxi() {
        TaxiType taxiType = new TaxiType();
        taxiType.setPaymentMethods(new String[]{"card"});
        return taxiType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isAdvance() {
        return advance;
    }

    public void setAdvance(boolean advance) {
        this.advance = advance;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public Boolean isTipAllowed() {
        return tipAllowed;
    }

    public void setTipAllowed(Boolean tipAllowed) {
        this.tipAllowed = tipAllowed;
    }

    public Boolean isPromoAllowed() {
        return promoAllowed;
    }

    public void setPromoAllowed(Boolean promoAllowed) {
        this.promoAllowed = promoAllowed;
    }

    public Boolean isNotesAllowed() {
        return notesAllowed;
    }

    public void setNotesAllowed(Boolean notesAllowed) {
        this.notesAllowed = notesAllowed;
    }

    /**
     * Null is treated as false, so an instance built without drop-off data never reports optional
     * drop-off.
     */
    public boolean isOptionalDropOff() {
        return ((optionalDropOff != null) && optionalDropOff);
    }

    public void setOptionalDropOff(Boolean optionalDropOff) {
        this.optionalDropOff = optionalDropOff;
    }

    /**
     * True only when a drop-off range exists and allows more than one stop. For example, max 2
     * gives true, while max 1 or no range gives false.
     */
    public boolean hasAdditionalDropOff() {
        return (dropoff != null) && (dropoff.max() > 1);
    }

    public void setDropoffMinMax(DropOff dropoff) {
        this.dropoff = dropoff;
    }

    public DropOff getDropoffMinMax() {
        return dropoff;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns an empty array instead of null when no list was set, and otherwise a fresh copy.
     */
    public String[] getPaymentMethods() {
        if (this.paymentMethods == null) {
            return new String[0];
        }
        String[] paymentMethods = new String[this.paymentMethods.length];
        System.arraycopy(this.paymentMethods, 0, paymentMethods, 0, this.paymentMethods.length);
        return paymentMethods;
    }

    /**
     * Throws NullPointerException on a null argument. Every caller in this class passes a literal
     * or a list already checked for null.
     */
    private void setPaymentMethods(String[] paymentMethods) {
        this.paymentMethods = new String[paymentMethods.length];
        System.arraycopy(paymentMethods, 0, this.paymentMethods, 0, paymentMethods.length);
    }

    public boolean doDelivery() {
        return this.delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    /**
     * Matching ignores case, so a stored "cash" satisfies the "CASH" lookup.
     */
    public boolean isCashPaymentAvailable() {
        return this.isPaymentAvailable("CASH");
    }

    public boolean isCardPaymentAvailable() {
        return this.isPaymentAvailable("CARD");
    }

    /**
     * Scans linearly, skips null entries and stops at the first case-insensitive match. A null
     * list yields false.
     */
    private boolean isPaymentAvailable(String option) {
        boolean avail = false;

        if (paymentMethods != null) {
            for (String method : paymentMethods) {
                if ((method != null) && method.equalsIgnoreCase(option)) {
                    avail = true;
                    break;
                }
            }
        }

        return avail;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setLowerBound(Float lowerBound) {
        this.lowerBound = lowerBound;
    }

    public void setUpperBound(Float upperBound) {
        this.upperBound = upperBound;
    }

    public Float getLowerBound() {
        return lowerBound;
    }

    public Float getUpperBound() {
        return upperBound;
    }

    public FareSurgeType getFareNoticeType() {
        return fareNoticeType;
    }

    public double getAdditionalBookingFee() {
        return additionalBookingFee;
    }

    /**
     * Serializes through the shared Gson from GsonUtils, the same instance fromJsonString reads
     * with, so both directions use the same field mapping.
     */
    public String toJsonString() {
        return GsonUtils.getAutoValueGson().toJson(this, TaxiType.class);
    }


    /**
     * Malformed JSON is swallowed and null is returned, so callers must check for null. Exceptions
     * other than JsonSyntaxException still propagate.
     */
    public static TaxiType fromJsonString(String jsonString) {
        TaxiType taxiType = null;
        try {
            taxiType = GsonUtils.getAutoValueGson().fromJson(jsonString, TaxiType.class);
        } catch (JsonSyntaxException ex) {
            // NO-OP
        }
        return taxiType;
    }

    /**
     * Uses only id, matching equals. A null id hashes to 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    /**
     * Two instances are equal when they have the same class and equal ids, or both ids are null,
     * even if every other field differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TaxiType other = (TaxiType) obj;
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the display name, which is null for an instance from the no-arg constructor that
        // was never filled.
        return this.name;
    }

    /**
     * These category checks compare serviceType without regard to case. It normally comes from the
     * display pin type name set in fillDisplay.
     */
    public boolean isGrabCar() {
        return ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType);
    }

    public boolean isTaxi() {
        return ServiceTypeConstant.SERVICE_TYPE_TAXI.equalsIgnoreCase(serviceType);
    }

    public boolean isGrabShare() {
        return "SHARE".equalsIgnoreCase(serviceType);
    }

    public boolean isFixedFare() {
        return "FF4W".equalsIgnoreCase(serviceType);
    }

    public boolean isGrabHitch() {
        // Upper-cases with Locale.US so the match does not depend on the device's language rules.
        // A null or empty name gives false, and any name containing "hitch" in any case gives
        // true.
        return TextUtils.isEmpty(name) ? false : name.toUpperCase(Locale.US).contains("HITCH");
    }

    public boolean isGrabFood() {
        // Depends on the integer from create, not on serviceType, so it stays false for objects
        // read from JSON without deliveryType.
        return deliveryType == SERVICE_TYPE_GRAB_FOOD;
    }

    public boolean isGrabBike() {
        return ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getMinInterval() {
        return minInterval;
    }

    public void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }

    public long getMaxInterval() {
        return maxInterval;
    }

    public void setMaxInterval(long maxInterval) {
        this.maxInterval = maxInterval;
    }

    /**
     * The write order here is the read contract for the Parcel constructor. The boxed fields go
     * through writeValue so that null survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeByte((byte) (advance ? 1 : 0));
        dest.writeString(currencySymbol);
        dest.writeString(currencyCode);
        dest.writeString(warningMessage);
        dest.writeValue(tipAllowed);
        dest.writeValue(optionalDropOff);
        dest.writeValue(priority);
        dest.writeValue(deliveryType);
        dest.writeValue(lowerBound);
        dest.writeValue(upperBound);
        dest.writeString(serviceType);
        dest.writeStringArray(paymentMethods);
        dest.writeByte((byte) (delivery ? 1 : 0));
        dest.writeByte((byte) (showSurgeNotice ? 1 : 0));
        dest.writeSerializable(fareNoticeType);
        dest.writeDouble(additionalBookingFee);
        dest.writeValue(promoAllowed);
        dest.writeValue(notesAllowed);
        dest.writeParcelable(dropoff, flags);
    }

    /**
     * Required by the Android Parcelable contract for recreating instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<TaxiType> CREATOR = new Creator<TaxiType>() {
        @Override
        public TaxiType createFromParcel(Parcel source) {
            return new TaxiType(source);
        }

        @Override
        public TaxiType[] newArray(int size) {
            return new TaxiType[size];
        }
    };

    /**
     * Builds the base object first, so fillQuote sees the id set from the service and can match it
     * against the quote.
     */
    public static TaxiType create(IService serviceModel, Quote quote, int serviceType) {
        if (serviceModel.isPool()) {
            throw new IllegalArgumentException("TaxiType can not be created from GrabPool service, it should use another mechanism");
        }
        TaxiType taxiType = create(serviceModel, serviceType);
        fillQuote(taxiType, quote);
        return taxiType;
    }

    /**
     * Pool services are rejected with IllegalArgumentException before any object is built. The
     * fill steps then run in order, and payment methods from the service model overwrite any
     * earlier list.
     */
    public static TaxiType create(IService serviceModel, int serviceType) {
        if (serviceModel.isPool()) {
            throw new IllegalArgumentException("TaxiType can not be created from GrabPool service, it should use another mechanism");
        }
        TaxiType taxiType = new TaxiType();

        fillGeneralData(taxiType, serviceModel, serviceType);
        fillAdvanceMeta(taxiType, serviceModel.advanceMeta());
        fillPaymentMethods(taxiType, serviceModel.paymentMethods());
        fillDisplay(taxiType, serviceModel.display());
        return taxiType;
    }

    /**
     * Any serviceType value is stored as deliveryType, but only 3 sets the delivery flag. Drop-off
     * counts as optional only when a range exists with min 0, so min 1 gives false.
     */
    static void fillGeneralData(TaxiType taxiType, IService service, int serviceType) {
        if (serviceType == SERVICE_TYPE_DELIVERY) {
            taxiType.setDelivery(true);
        }
        taxiType.deliveryType = serviceType;
        taxiType.setId(service.uniqueId());
        taxiType.setName(service.name());
        final DropOff dropoff = service.dropoff();
        taxiType.setOptionalDropOff(dropoff != null && dropoff.min() == 0);
        taxiType.setDropoffMinMax(dropoff);
        final List<String> paymentMethods = service.paymentMethods();
        if (paymentMethods != null) {
            taxiType.setPaymentMethods(paymentMethods.toArray(new String[paymentMethods.size()]));
        }
    }

    /**
     * A null list leaves the previous payment methods in place instead of clearing them.
     */
    static void fillPaymentMethods(TaxiType taxiType, List<String> paymentMethodList) {
        if (paymentMethodList != null) {
            taxiType.setPaymentMethods(paymentMethodList.toArray(new String[paymentMethodList.size()]));
        }
    }

    /**
     * The advance flag records whether the service has advance-booking metadata at all. Without it
     * the interval fields keep their earlier values, which start at 0.
     */
    static void fillAdvanceMeta(TaxiType taxiType, AdvanceMeta advanceMeta) {
        taxiType.setAdvance(advanceMeta != null);
        if (advanceMeta != null) {
            taxiType.setMinInterval(advanceMeta.minInterval());
            taxiType.setMaxInterval(advanceMeta.maxInterval());
        }
    }

    /**
     * A null display leaves icon, priority, warning text and serviceType unset, so every
     * serviceType-based category check returns false.
     */
    static void fillDisplay(TaxiType taxiType, Display display) {
        if (display != null) {
            taxiType.setIcon(display.iconURL());
            taxiType.setPriority(display.priority());
            taxiType.setWarningMessage(display.warningMessage());
            taxiType.setNotesAllowed(display.enableNotes());
            taxiType.setPromoAllowed(display.enablePromo());
            // The pin type's enum constant name becomes serviceType. For example, a pin type named
            // FF4W makes isFixedFare true.
            taxiType.setServiceType(display.pinType().name());
        }
    }

    /**
     * Does nothing unless a quote is supplied and its service id, converted to a string, equals
     * this id. For example, a quote with serviceID 12 applies to id "12".
     */
    public static void fillQuote(TaxiType taxiType, Quote quote) {
        if ((quote != null) && taxiType.getId().equals(String.valueOf(quote.serviceID()))) {
            taxiType.fareNoticeType = quote.noticeType();
            // The first element of the scaled range pair is stored as the upper bound and the
            // second as the lower bound.
            final Pair<Float, Float> scaledBound = FaresUtils.scaledQuoteRange(quote);
            taxiType.setUpperBound(scaledBound.first);
            taxiType.setLowerBound(scaledBound.second);
            taxiType.additionalBookingFee = quote.additionalBookingFee();
            final Currency currency = quote.currency();
            // Currency is optional in a quote. When it is absent, the symbol and code keep their
            // earlier values.
            if (currency != null) {
                taxiType.setCurrencySymbol(currency.symbol());
                taxiType.setCurrencyCode(currency.code());
            }
        }
    }
}
