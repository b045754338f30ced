/*
 * Moves a restaurant's ServiceHours across a Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and call the static write and read, which other wrappers can also call
 * with a shared map. The record is a key int, the open flag as an int, then the displayed-hours
 * string, and read must take them in that order. The wrapper's constructor only holds the
 * instance, and getParcel returns it unchanged.
 */
package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for ServiceHours: the open flag, then the displayed hours.
 */
public class ServiceHours$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours>
{

    private com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours serviceHours$$0;
    public static final com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours$$Parcelable.ServiceHoursParcelCreator CREATOR = new ServiceHoursParcelCreator();

    public ServiceHours$$Parcelable(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours serviceHours)
    {
        serviceHours$$0 = serviceHours;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(serviceHours$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already seen by this IdentityCollection is written as its key alone, so a shared
     * reference is written only once. A null instance is written as key 0, which IdentityCollection
     * holds for null.
     */
    public static void write(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours serviceHours, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means not yet written with this map; any other key is enough for read to hand back
        // the object it built for that key.
        int identity = identityMap.getKey(serviceHours);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // The key goes first so read knows whether a flag and hours follow.
            parcel.writeInt(identityMap.put(serviceHours));
            // open is written as an int: 1 for true, 0 for false.
            parcel.writeInt(serviceHours.open ? 1 : 0);
            parcel.writeString(serviceHours.displayedHours);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours getParcel()
    {
        return serviceHours$$0;
    }

    public static com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key means this object was already built earlier in the same read, so no fields
        // follow in the parcel and none are consumed.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                // A reserved key has been numbered but not yet given its object, so there is
                // nothing to return.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours)identityMap.get(identity);
            }
        }
        int reservation = identityMap.reserve();
        com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours serviceHours = new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours();
        // Registering before the fields are read keeps key numbering in step with write.
        identityMap.put(reservation, serviceHours);
        // Only exactly 1 reads as true; 0 or any other int gives false.
        serviceHours.open = parcel.readInt() == 1;
        serviceHours.displayedHours = parcel.readString();
        return serviceHours;
    }


    public static final class ServiceHoursParcelCreator
        implements android.os.Parcelable.Creator<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours$$Parcelable>
    {

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new map here keeps keys from an earlier parcel from matching this one.
            return new ServiceHours$$Parcelable(ServiceHours$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours$$Parcelable[] newArray(int size)
        {
            return new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.ServiceHours$$Parcelable[size];
        }
    }

}
