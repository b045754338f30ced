/*
 * Lets a Restaurant.Latlng travel inside an Android Parcel and be rebuilt from it. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the public
 * static write and read, which can also be given a shared collection. Each record is an int key,
 * followed by the two doubles only the first time an instance is written. Read must consume values
 * in exactly the order write produced them.
 */
package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Restaurant.Latlng: latitude, then longitude.
 */
public class Restaurant$Latlng$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng>
{

    /**
     * The wrapped instance, kept as passed in; getParcel returns it unchanged.
     */
    private com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng latlng$$0;
    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$Latlng$$Parcelable.LatlngParcelCreator CREATOR = new LatlngParcelCreator();

    public Restaurant$Latlng$$Parcelable(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng latlng)
    {
        latlng$$0 = latlng;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new IdentityCollection per parcel makes keys restart for each write, just as
        // createFromParcel starts its reader with an empty one.
        write(latlng$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already seen by this IdentityCollection is written as its key alone, so a shared
     * reference is written only once. A null instance is written as key 0, which IdentityCollection
     * holds for null.
     */
    public static void write(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng latlng, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(latlng);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put records the instance before its fields are written, so meeting it again in the
            // same parcel writes only its key: the same Latlng written twice gives key, latitude,
            // longitude, key.
            parcel.writeInt(identityMap.put(latlng));
            parcel.writeDouble(latlng.latitude);
            parcel.writeDouble(latlng.longitude);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng getParcel()
    {
        return latlng$$0;
    }

    public static com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key, including 0 for null, returns the stored instance without reading any
        // doubles.
        if (identityMap.containsKey(identity))
        {
            // A key that is reserved but not yet filled cannot be resolved, so reading stops.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng)identityMap.get(identity);
            }
        }
        // The new instance is stored under its key before any field is read, so a nested reference
        // back to it resolves to this object.
        int reservation = identityMap.reserve();
        // Latlng needs a no-argument constructor for this.
        com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng latlng = new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant.Latlng();
        identityMap.put(reservation, latlng);
        // Same order as write: latitude first, then longitude.
        latlng.latitude = parcel.readDouble();
        latlng.longitude = parcel.readDouble();
        return latlng;
    }


    public static final class LatlngParcelCreator
        implements android.os.Parcelable.Creator<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$Latlng$$Parcelable>
    {

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$Latlng$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Restaurant$Latlng$$Parcelable(Restaurant$Latlng$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$Latlng$$Parcelable[] newArray(int size)
        {
            // The array starts filled with nulls.
            return new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$Latlng$$Parcelable[size];
        }
    }

}
