/*
 * Wraps a RestaurantData so Android can pass it in a Parcel, using Parceler's IdentityCollection
 * to track instances already written or read. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write or read, which pass the same map on to
 * ServiceHours$$Parcelable for the nested service hours. Each instance is written as an integer
 * key: a key already in the map stands alone as a back-reference, while a new key is followed by
 * the fields. read must consume the fields in exactly the order write emits them, or every later
 * value shifts.
 */
package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RestaurantData$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData>
{

    /**
     * The instance that writeToParcel serializes and getParcel hands back.
     */
    private com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData restaurantData$$0;
    /**
     * Android looks up this static field named CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData$$Parcelable.RestaurantDataParcelCreator CREATOR = new RestaurantDataParcelCreator();

    public RestaurantData$$Parcelable(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData restaurant)
    {
        restaurantData$$0 = restaurant;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(restaurantData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData restaurant, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 when this instance has not been written yet in this pass; any other
        // value means it was, so only its key is written and the fields are not repeated.
        int identity = identityMap.getKey(restaurant);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put registers the instance and returns its new key, written ahead of the fields so
            // the reader can tell a fresh object from a back-reference.
            parcel.writeInt(identityMap.put(restaurant));
            parcel.writeString(restaurant.photoHref);
            parcel.writeString(restaurant.phoneNumber);
            com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours$$Parcelable.write(restaurant.serviceHours, parcel, flags, identityMap);
            parcel.writeInt(restaurant.estimatedDeliveryTime);
            parcel.writeString(restaurant.description);
            parcel.writeString(restaurant.cuisine);
            // halal is stored as an int, 1 for true and 0 for false, and read maps it back.
            int halalValue;
            if (restaurant.halal)
            {
                halalValue = 1;
            } else
            {
                halalValue = 0;
            }
            parcel.writeInt(halalValue);
            parcel.writeString(restaurant.iconHref);
            parcel.writeString(restaurant.tax);
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData getParcel()
    {
        return restaurantData$$0;
    }

    public static com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key is a back-reference; if the map still reports it as reserved, its object is
        // not finished, and read throws rather than return a half-filled instance.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData)identityMap.get(identity);
            }
        }
        // The new instance is entered under its key before any field is read, so a lookup of that
        // key during the nested ServiceHours read finds this object.
        int reservation = identityMap.reserve();
        com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData restaurant = new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData();
        identityMap.put(reservation, restaurant);
        restaurant.photoHref = parcel.readString();
        restaurant.phoneNumber = parcel.readString();
        restaurant.serviceHours = com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours$$Parcelable.read(parcel, identityMap);
        restaurant.estimatedDeliveryTime = parcel.readInt();
        restaurant.description = parcel.readString();
        restaurant.cuisine = parcel.readString();
        boolean halal;
        // Any int other than 1 gives false, e.g. the 0 written for false reads back as false.
        if (parcel.readInt() == 1)
        {
            halal = true;
        } else
        {
            halal = false;
        }
        restaurant.halal = halal;
        restaurant.iconHref = parcel.readString();
        restaurant.tax = parcel.readString();
        return restaurant;
    }


    public static final class RestaurantDataParcelCreator
        implements android.os.Parcelable.Creator<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData$$Parcelable>
    {

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts with an empty identity map, so keys from one parcel
            // never resolve against another.
            return new RestaurantData$$Parcelable(RestaurantData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData$$Parcelable[] newArray(int size)
        {
            return new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData$$Parcelable[size];
        }
    }

}
