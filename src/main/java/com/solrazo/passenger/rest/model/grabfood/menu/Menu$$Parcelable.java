/*
 * Moves one menu section across a Parcel: its type string, then a dish count, then each Dish
 * through Dish$$Parcelable's static write and read with the same IdentityCollection. Sharing that
 * map means a Dish object listed twice in the section is written in full once and comes back as
 * one shared object. When a section is newly built by read, its dishes are a fresh ArrayList sized
 * from the count, or null, whatever list type the section held before.
 */
package com.solrazo.passenger.rest.model.grabfood.menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for one menu section. Its dishes are written inline with the same
 * IdentityCollection, after the section type.
 */
public class Menu$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.grabfood.menu.Menu>
{

    private com.solrazo.passenger.rest.model.grabfood.menu.Menu menu$$0;
    public static final com.solrazo.passenger.rest.model.grabfood.menu.Menu$$Parcelable.MenuParcelCreator CREATOR = new MenuParcelCreator();

    public Menu$$Parcelable(com.solrazo.passenger.rest.model.grabfood.menu.Menu menu)
    {
        menu$$0 = menu;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh map per top-level write matches the fresh map createFromParcel gives read, so
        // keys on both sides start from the same point.
        write(menu$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already seen by this IdentityCollection is written as its key alone, so a shared
     * reference is written only once. A null instance is written as key 0, which IdentityCollection
     * holds for null.
     */
    public static void write(com.solrazo.passenger.rest.model.grabfood.menu.Menu menu, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(menu);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(menu));
            parcel.writeString(menu.type);
            // A null list is marked with -1 and an empty one with 0, so read can tell them apart:
            // -1 reads back as null, 0 as an empty list.
            if (menu.dishes == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // For two dishes the parcel holds the menu key, the type, 2, then for each dish
                // its key and its seven fields, or only its key if that dish object came earlier.
                parcel.writeInt(menu.dishes.size());
                for (com.solrazo.passenger.rest.model.grabfood.menu.Dish item : menu.dishes)
                {
                    // Passing identityMap rather than a new map lets the dish keys continue after
                    // the menu's own key.
                    com.solrazo.passenger.rest.model.grabfood.menu.Dish$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.rest.model.grabfood.menu.Menu getParcel()
    {
        return menu$$0;
    }

    public static com.solrazo.passenger.rest.model.grabfood.menu.Menu read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (com.solrazo.passenger.rest.model.grabfood.menu.Menu)identityMap.get(identity);
            }
        }
        int reservation = identityMap.reserve();
        com.solrazo.passenger.rest.model.grabfood.menu.Menu menu = new com.solrazo.passenger.rest.model.grabfood.menu.Menu();
        // The menu is registered before its dishes are read, so the keys the dish reads reserve
        // follow the menu's key, as on the write side.
        identityMap.put(reservation, menu);
        menu.type = parcel.readString();
        int size = parcel.readInt();
        java.util.ArrayList<com.solrazo.passenger.rest.model.grabfood.menu.Dish> list;
        // Any negative count gives null, not only the -1 that write uses.
        if (size < 0)
        {
            list = null;
        } else
        {
            // The ArrayList takes the count as its capacity; a count of 0 gives an empty, non-null
            // list.
            list = new java.util.ArrayList<com.solrazo.passenger.rest.model.grabfood.menu.Dish>(size);
            for (int i = 0; i < size; i++)
            {
                list.add(com.solrazo.passenger.rest.model.grabfood.menu.Dish$$Parcelable.read(parcel, identityMap));
            }
        }
        menu.dishes = list;
        return menu;
    }


    public static final class MenuParcelCreator
        implements android.os.Parcelable.Creator<com.solrazo.passenger.rest.model.grabfood.menu.Menu$$Parcelable>
    {

        public com.solrazo.passenger.rest.model.grabfood.menu.Menu$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Menu$$Parcelable(Menu$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.solrazo.passenger.rest.model.grabfood.menu.Menu$$Parcelable[] newArray(int size)
        {
            return new com.solrazo.passenger.rest.model.grabfood.menu.Menu$$Parcelable[size];
        }
    }

}
