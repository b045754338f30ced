/*
 * Lets a Restaurant travel in a Parcel. write puts out the key and id, then hands the same
 * IdentityCollection to the address, position and restaurant-data writers in turn, and read calls
 * the matching readers in that order. Because the collection is shared, an object referenced from
 * several places in one parcel is written once and read back as one object. writeToParcel and
 * createFromParcel each start their own collection; the static methods take theirs from the
 * caller.
 */
package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Restaurant. The nested address, position and restaurant data are written
 * inline with the same IdentityCollection, so the field order in write and read must stay
 * identical.
 */
public class Restaurant$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant>
{

    private com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant restaurant$$0;
    /**
     * Read by Android when a Restaurant$$Parcelable is taken out of a Parcel.
     */
    public static final com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$$Parcelable.RestaurantParcelCreator CREATOR = new RestaurantParcelCreator();

    public Restaurant$$Parcelable(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant restaurant)
    {
        restaurant$$0 = restaurant;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(restaurant$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already seen by this IdentityCollection is written as its key alone, so a shared
     * reference is written only once. A null instance is written as key 0, which IdentityCollection
     * holds for null.
     */
    public static void write(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant restaurant, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // Any value but -1 is written alone with no fields after it, and read then returns the
        // earlier object stored under that key.
        int identity = identityMap.getKey(restaurant);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(restaurant));
            parcel.writeString(restaurant.id);
            // The three nested writes follow the id in a fixed order. Adding a field between them
            // shifts everything that read takes after it.
            com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address$$Parcelable.write(restaurant.address, parcel, flags, identityMap);
            com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$Latlng$$Parcelable.write(restaurant.latlng, parcel, flags, identityMap);
            com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData$$Parcelable.write(restaurant.restaurantData, parcel, flags, identityMap);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant getParcel()
    {
        return restaurant$$0;
    }

    public static com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A key already in the collection returns the stored object, unless that key is still only
        // reserved, in which case reading stops with ParcelerRuntimeException.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant)identityMap.get(identity);
            }
        }
        // The new instance is stored under its key before any field is read, so a nested reference
        // back to it resolves to this object.
        int reservation = identityMap.reserve();
        com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant restaurant = new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant();
        identityMap.put(reservation, restaurant);
        // Fields come back in the write order: id, address, position, restaurant data. Each nested
        // read takes its own key and fields from the same parcel.
        restaurant.id = parcel.readString();
        restaurant.address = com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address$$Parcelable.read(parcel, identityMap);
        restaurant.latlng = com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$Latlng$$Parcelable.read(parcel, identityMap);
        restaurant.restaurantData = com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData$$Parcelable.read(parcel, identityMap);
        return restaurant;
    }


    public static final class RestaurantParcelCreator
        implements android.os.Parcelable.Creator<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$$Parcelable>
    {

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection here matches the fresh one in writeToParcel, so the keys
            // read line up with those written.
            return new Restaurant$$Parcelable(Restaurant$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$$Parcelable[] newArray(int size)
        {
            return new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant$$Parcelable[size];
        }
    }

}
