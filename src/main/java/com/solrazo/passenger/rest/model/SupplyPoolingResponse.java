/*
 * Holds one pooled ride offer: a list of pooled vehicle types, a fare range, a combined type id
 * and an enabled flag. The static create method builds one from a pooled service by pairing each
 * service id with its service entry and quote, then scaling the display quote into lower and upper
 * fare bounds. Instances travel between Android components as a Parcelable, and the Parcel
 * constructor reads fields in the same order writeToParcel writes them. Lookup helpers scan
 * pooledTypes to pick the first, second, taxi or car entry, returning null when the list is absent
 * or too short.
 */
package com.solrazo.passenger.rest.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.solrazo.passenger.model.PooledTaxiType;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.v3.models.GrabService;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.solrazo.passenger.utils.GrabServicesUtil;
import com.solrazo.units.services.FaresUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyPoolingResponse implements Parcelable {
    private List<PooledTaxiType> pooledTypes;
    private Float fareLowerBound;
    private Float fareUpperBound;
    private String supplyTaxiTypeId;
    /**
     * Boxed so it can be absent; isEnabled reports a null value as false.
     */
    private Boolean enabled;

    public SupplyPoolingResponse() {

    }

    public List<PooledTaxiType> getPooledTypes() {
        return pooledTypes;
    }

    public Float getFareLowerBound() {
        return fareLowerBound;
    }

    public Float getFareUpperBound() {
        return fareUpperBound;
    }

    public String getSupplyTaxiTypeId() {
        return supplyTaxiTypeId;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    /**
     * Returns the symbol of the first non-null pooled type whose symbol is non-empty, scanning in
     * list order, or an empty string when the list is null, empty or has no such entry; for
     * example [null, type with "", type with "$"] yields "$".
     */
    public String getCurrencySymbol() {
        if (pooledTypes != null && pooledTypes.size() > 0) {
            for (TaxiType t : pooledTypes) {
                if (t != null && !TextUtils.isEmpty(t.getCurrencySymbol())) {
                    return t.getCurrencySymbol();
                }
            }
        }

        return "";
    }

    //----------------------------------------------------------------------------------------------
    // Make it parcelable
    //----------------------------------------------------------------------------------------------

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data is read back by position, so this order must match the Parcel constructor
     * exactly: list, lower bound, upper bound, id, then enabled as one byte (1 for true, 0 for
     * false).
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(pooledTypes);
        dest.writeFloat(fareLowerBound);
        dest.writeFloat(fareUpperBound);
        dest.writeString(supplyTaxiTypeId);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Required by the Parcelable contract so Android can rebuild instances from a Parcel and
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<SupplyPoolingResponse> CREATOR = new Parcelable.Creator<SupplyPoolingResponse>() {
        public SupplyPoolingResponse createFromParcel(Parcel in) {
            return new SupplyPoolingResponse(in);
        }

        public SupplyPoolingResponse[] newArray(int size) {
            return new SupplyPoolingResponse[size];
        }
    };

    /**
     * The list is created first because readList appends into an existing list, and the TaxiType
     * class loader resolves the list's elements; any non-zero byte reads back as enabled.
     */
    public SupplyPoolingResponse(Parcel in) {
        pooledTypes = new ArrayList<PooledTaxiType>();
        in.readList(pooledTypes, TaxiType.class.getClassLoader());

        fareLowerBound = in.readFloat();
        fareUpperBound = in.readFloat();
        supplyTaxiTypeId = in.readString();
        enabled = in.readByte() != 0;
    }

    /**
     * Returns the first entry in list order, or null if the list is null or empty; the entry
     * itself may still be null.
     */
    public TaxiType get1stTaxi() {
        if (pooledTypes == null || pooledTypes.isEmpty()) {
            return null;
        }

        return pooledTypes.get(0);
    }

    public TaxiType get2ndTaxi() {
        // Needs at least two entries, so a one-element list returns null instead of failing on
        // get(1).
        if (pooledTypes == null || pooledTypes.isEmpty() || pooledTypes.size() == 1) {
            return null;
        }

        return pooledTypes.get(1);
    }

    /**
     * Returns the first non-null entry whose isTaxi() is true, or null when none matches; getCar
     * below runs the same scan with its car check.
     */
    public TaxiType getTaxi() {
        if (pooledTypes == null || pooledTypes.isEmpty()) {
            return null;
        }

        for (TaxiType type : pooledTypes) {
            if (type != null && type.isTaxi()) {
                return type;
            }
        }
        return null;
    }

    public TaxiType getCar() {
        if (pooledTypes == null || pooledTypes.isEmpty()) {
            return null;
        }
        for (TaxiType type : pooledTypes) {
            if (type != null && type.isGrabCar()) {
                return type;
            }
        }
        return null;
    }

    /**
     * Throws IllegalArgumentException for a non-pooled service. Each id from serviceIds() becomes
     * one PooledTaxiType built from the service and quote stored under that id, kept in id order;
     * if either lookup table is null the list stays empty rather than null.
     */
    public static SupplyPoolingResponse create(ServiceAndPool service) {
        if (!service.isPool()) {
            throw new IllegalArgumentException("SupplyPoolingResponse can not be created from GrabService");
        }
        SupplyPoolingResponse rsp = new SupplyPoolingResponse();

        List<Integer> ids = service.serviceIds();
        rsp.supplyTaxiTypeId = GrabServicesUtil.joinIds(ids);
        SparseArrayCompat<Quote> fares = service.getFares();
        SparseArrayCompat<GrabService> services = service.getPoolServices();

        List<PooledTaxiType> taxiTypes = new ArrayList<>(ids.size());

        if (fares != null && services != null) {
            for (Integer id : ids) {
                // SparseArrayCompat.get returns null for an id with no entry, so
                // PooledTaxiType.create can receive a null service or quote here.
                taxiTypes.add(PooledTaxiType.create(services.get(id), fares.get(id)));
            }
        }

        rsp.pooledTypes = taxiTypes;
        Quote displayFare = service.displayFare();
        // Both bounds are always set: the scaled pair gives lower as first and upper as second,
        // and without a display quote both become 0.0f.
        if (displayFare != null) {
            Pair<Float, Float> range = FaresUtils.scaledQuoteRange(displayFare);
            rsp.fareLowerBound = range.first;
            rsp.fareUpperBound = range.second;
        } else {
            rsp.fareLowerBound = 0.0f;
            rsp.fareUpperBound = 0.0f;
        }

        rsp.supplyTaxiTypeId = service.uniqueId();
        // Built instances start enabled; setEnabled can change this later.
        rsp.enabled = true;

        return rsp;
    }

}
