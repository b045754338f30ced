package com.solrazo.passenger.rest.model.grabfood.deliveryData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What a GrabFood order is for: the restaurant, the dishes (manifest) and the money. The booking
 * carries it as a JSON string, and history and tracking read it back from there; the booking's
 * own parcel carries it as a Parcelable. Amounts are kept as text, as the restaurant data sends
 * them.
 */
public class DeliveryData implements Parcelable {

    public static final Parcelable.Creator<DeliveryData> CREATOR =
            new Parcelable.Creator<DeliveryData>() {
                @Override
                public DeliveryData createFromParcel(Parcel source) {
                    return new DeliveryData(source);
                }

                @Override
                public DeliveryData[] newArray(int size) {
                    return new DeliveryData[size];
                }
            };

    private String restaurantID;
    private String restaurantName;
    private String restaurantPhoneNumber;
    private String restaurantIconUrl;
    private String tax;
    private String subTotal;
    private String locationDetail;
    private int estimatedDeliveryTime;
    private List<Manifest> manifest;

    public DeliveryData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DeliveryData(Parcel in) {
        restaurantID = in.readString();
        restaurantName = in.readString();
        restaurantPhoneNumber = in.readString();
        restaurantIconUrl = in.readString();
        tax = in.readString();
        subTotal = in.readString();
        locationDetail = in.readString();
        estimatedDeliveryTime = in.readInt();
        manifest = in.createTypedArrayList(Manifest.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restaurantID);
        dest.writeString(restaurantName);
        dest.writeString(restaurantPhoneNumber);
        dest.writeString(restaurantIconUrl);
        dest.writeString(tax);
        dest.writeString(subTotal);
        dest.writeString(locationDetail);
        dest.writeInt(estimatedDeliveryTime);
        dest.writeTypedList(manifest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRestaurantID(String restaurantID) {
        this.restaurantID = restaurantID;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setRestaurantPhoneNumber(String restaurantPhoneNumber) {
        this.restaurantPhoneNumber = restaurantPhoneNumber;
    }

    public String getRestaurantIconUrl() {
        return restaurantIconUrl;
    }

    public void setRestaurantIconUrl(String restaurantIconUrl) {
        this.restaurantIconUrl = restaurantIconUrl;
    }

    /**
     * The tax rate as text, e.g. "0.07".
     */
    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * The passenger's own words on where to deliver, e.g. a unit number.
     */
    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    /**
     * In minutes.
     */
    public int getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(int estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public List<Manifest> getManifest() {
        return manifest;
    }

    public void setManifest(List<Manifest> manifest) {
        this.manifest = manifest;
    }
}
