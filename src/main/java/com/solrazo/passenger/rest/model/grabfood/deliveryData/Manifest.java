/*
 * Holds one ordered dish in a form that can travel inside a Parcel, and turns back into a menu
 * Dish when the order is shown. Dish.createManifest fills the four descriptive fields, the caller
 * then sets the quantity, and createDish copies all five back.
 */
package com.solrazo.passenger.rest.model.grabfood.deliveryData;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.rest.model.grabfood.menu.Dish;

/**
 * One ordered dish in a delivery's manifest: the dish's details and how many were ordered.
 */
public class Manifest implements Parcelable {

    /**
     * Used by Android and by DeliveryData's createTypedArrayList to rebuild manifest entries from
     * a parcel.
     */
    public static final Parcelable.Creator<Manifest> CREATOR =
            new Parcelable.Creator<Manifest>() {
                @Override
                public Manifest createFromParcel(Parcel source) {
                    return new Manifest(source);
                }

                @Override
                public Manifest[] newArray(int size) {
                    return new Manifest[size];
                }
            };

    private String id;
    private String name;
    private String estimatedPrice;
    private String currencyCode;
    /**
     * The constructor does not set this, so it stays 0 until setQuantity is called.
     */
    private int quantity;

    public Manifest(String id, String name, String estimatedPrice, String currencyCode) {
        this.id = id;
        this.name = name;
        this.estimatedPrice = estimatedPrice;
        this.currencyCode = currencyCode;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Manifest(Parcel in) {
        id = in.readString();
        name = in.readString();
        estimatedPrice = in.readString();
        currencyCode = in.readString();
        quantity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(estimatedPrice);
        dest.writeString(currencyCode);
        dest.writeInt(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The dish back again, with the ordered quantity, for showing the order.
     */
    public Dish createDish() {
        // Goes through the four-argument Dish constructor, so the dish's description and type come
        // back null.
        Dish dish = new Dish(id, name, estimatedPrice, currencyCode);
        dish.setQuantity(quantity);
        return dish;
    }
}
