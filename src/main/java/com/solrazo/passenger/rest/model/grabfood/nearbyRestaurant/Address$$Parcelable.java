/*
 * Lets an Address travel in a Parcel. The instance methods wrap one Address for Android, while the
 * static write and read do the field work and are also called by Restaurant$$Parcelable for a
 * restaurant's nested address. Write and read use the IdentityCollection passed in, so an Address
 * reached twice within one parcel is stored once and read back as one object. Each top-level
 * writeToParcel or createFromParcel starts a fresh IdentityCollection.
 */
package com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Address: the name, then the combined address.
 */
public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address>
{

    private com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address address$$0;
    public static final com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address$$Parcelable.AddressParcelCreator CREATOR = new AddressParcelCreator();

    public Address$$Parcelable(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address address)
    {
        address$$0 = address;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh collection on each call means reference sharing only spans this one write,
        // starting with nothing seen.
        write(address$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already seen by this IdentityCollection is written as its key alone, so a shared
     * reference is written only once. A null instance is written as key 0, which IdentityCollection
     * holds for null.
     */
    public static void write(com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address address, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means this collection has not seen the address yet.
        int identity = identityMap.getKey(address);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put returns the new key. The key goes out before the fields so that read can
            // register the object under the same key.
            parcel.writeInt(identityMap.put(address));
            // Name first, then combined address. read takes them in this same order, because the
            // Parcel carries no field names.
            parcel.writeString(address.name);
            parcel.writeString(address.combinedAddress);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address getParcel()
    {
        return address$$0;
    }

    public static com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // A known key is either a finished object, which is returned as it is, or one still only
        // reserved, which stops the read with an exception.
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address)identityMap.get(identity);
            }
        }
        // The new instance is stored under its key before any field is read, so a nested reference
        // back to it resolves to this object.
        int reservation = identityMap.reserve();
        com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address address = new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address();
        identityMap.put(reservation, address);
        address.name = parcel.readString();
        address.combinedAddress = parcel.readString();
        return address;
    }


    public static final class AddressParcelCreator
        implements android.os.Parcelable.Creator<com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address$$Parcelable>
    {

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address$$Parcelable createFromParcel(Parcel parcel)
        {
            // Pairs with writeToParcel: a fresh IdentityCollection on each side keeps the keys
            // read in step with the keys written.
            return new Address$$Parcelable(Address$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address$$Parcelable[] newArray(int size)
        {
            return new com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Address$$Parcelable[size];
        }
    }

}
