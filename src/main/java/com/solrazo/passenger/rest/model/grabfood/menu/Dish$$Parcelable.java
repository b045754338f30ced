/*
 * Moves a menu Dish across an Android Parcel by hand. The constructor wraps a dish, writeToParcel
 * starts write with a fresh IdentityCollection, and the CREATOR rebuilds the dish through read.
 * The static write and read take the IdentityCollection as a parameter, so an enclosing wrapper
 * such as Menu$$Parcelable can share one map across many dishes. With a shared map, a repeated
 * dish is written once and comes back as the same object. Seven fields travel: six strings and the
 * int quantity, which sits between the currency code and the type.
 */
package com.solrazo.passenger.rest.model.grabfood.menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Dish. A Parcel carries no field names, so the field order in write and read
 * must stay identical.
 */
public class Dish$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.grabfood.menu.Dish>
{

    private com.solrazo.passenger.rest.model.grabfood.menu.Dish dish$$0;
    public static final com.solrazo.passenger.rest.model.grabfood.menu.Dish$$Parcelable.DishParcelCreator CREATOR = new DishParcelCreator();

    public Dish$$Parcelable(com.solrazo.passenger.rest.model.grabfood.menu.Dish dish)
    {
        dish$$0 = dish;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A new IdentityCollection per top-level write means keys start over, matching the fresh
        // one createFromParcel passes to read.
        write(dish$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already seen by this IdentityCollection is written as its key alone, so a shared
     * reference is written only once. A null instance is written as key 0, which IdentityCollection
     * holds for null.
     */
    public static void write(com.solrazo.passenger.rest.model.grabfood.menu.Dish dish, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means this dish has not yet been written with this map.
        int identity = identityMap.getKey(dish);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // put assigns the next key, and that key is written before the fields, so read can
            // register the new object under the same key before filling it.
            parcel.writeInt(identityMap.put(dish));
            parcel.writeString(dish.id);
            parcel.writeString(dish.name);
            parcel.writeString(dish.description);
            parcel.writeString(dish.estimatedPrice);
            parcel.writeString(dish.currencyCode);
            parcel.writeInt(dish.quantity);
            parcel.writeString(dish.type);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.rest.model.grabfood.menu.Dish getParcel()
    {
        return dish$$0;
    }

    public static com.solrazo.passenger.rest.model.grabfood.menu.Dish read(Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is always the key, whether or not fields follow it.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (com.solrazo.passenger.rest.model.grabfood.menu.Dish)identityMap.get(identity);
            }
        }
        // Reserving and putting the object before its fields are read numbers it in the same order
        // write did, so a later repeat of this key returns this same instance.
        int reservation = identityMap.reserve();
        com.solrazo.passenger.rest.model.grabfood.menu.Dish dish = new com.solrazo.passenger.rest.model.grabfood.menu.Dish();
        identityMap.put(reservation, dish);
        dish.id = parcel.readString();
        dish.name = parcel.readString();
        dish.description = parcel.readString();
        dish.estimatedPrice = parcel.readString();
        dish.currencyCode = parcel.readString();
        // quantity is read between currencyCode and type, matching write; moving it on one side
        // only shifts every later field.
        dish.quantity = parcel.readInt();
        dish.type = parcel.readString();
        return dish;
    }


    public static final class DishParcelCreator
        implements android.os.Parcelable.Creator<com.solrazo.passenger.rest.model.grabfood.menu.Dish$$Parcelable>
    {

        public com.solrazo.passenger.rest.model.grabfood.menu.Dish$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Dish$$Parcelable(Dish$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.solrazo.passenger.rest.model.grabfood.menu.Dish$$Parcelable[] newArray(int size)
        {
            return new com.solrazo.passenger.rest.model.grabfood.menu.Dish$$Parcelable[size];
        }
    }

}
