/*
 * Wraps a DriverStep.Place as an Android Parcelable whose record is an identity key followed by
 * latitude and longitude as doubles. The static write and read methods are called from
 * DriverStep$$Parcelable with the step's IdentityCollection. A Place shared by several steps is
 * therefore written once and restored as one shared instance.
 */
package com.solrazo.passenger.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverStep$Place$$Parcelable
    implements Parcelable, ParcelWrapper<DriverStep.Place>
{

    private DriverStep.Place place;
    public static final DriverStep$Place$$Parcelable.DriverStepPlaceCreator CREATOR = new DriverStep$Place$$Parcelable.DriverStepPlaceCreator();

    public DriverStep$Place$$Parcelable(DriverStep.Place place)
    {
        this.place = place;
        return;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public DriverStep.Place getParcel()
    {
        return place;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(place, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverStep.Place place, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // an already written instance is referenced by its identity only
        int identity = identityMap.getKey(place);
        // If steps A and B hold the same Place p, A's write emits key k, latitude and longitude,
        // while B's write emits only k; read then hands back the same object for both.
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            // The key precedes the coordinates so read can register the new Place before reading
            // its doubles.
            parcel.writeInt(identityMap.put(place));
            // Latitude comes before longitude; read must use the same order or the coordinates
            // come back swapped.
            parcel.writeDouble(place.latitude);
            parcel.writeDouble(place.longitude);
            return;
        }
    }

    public static DriverStep.Place read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        DriverStep.Place place;
        int reservation;
        if (identityMap.containsKey(identity))
        {
            // Throws only for a key that is reserved but unfilled; each new Place is stored right
            // after its reservation.
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            place = (DriverStep.Place)identityMap.get(identity);
        } else
        {
            // Reserve, create and store before reading, so later references to this key in the
            // same parcel find this instance.
            reservation = identityMap.reserve();
            place = new DriverStep.Place();
            identityMap.put(reservation, place);
            place.latitude = parcel.readDouble();
            place.longitude = parcel.readDouble();
        }
        return place;
    }

    public static final class DriverStepPlaceCreator
        implements android.os.Parcelable.Creator<DriverStep$Place$$Parcelable>
    {

        @Override
        public DriverStep$Place$$Parcelable createFromParcel(Parcel parcel)
        {
            // Used when a Place is parcelled on its own rather than inside a step, with a fresh
            // identity map.
            return new DriverStep$Place$$Parcelable(DriverStep$Place$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DriverStep$Place$$Parcelable[] newArray(int size)
        {
            // Android uses newArray to allocate typed arrays of this wrapper.
            return new DriverStep$Place$$Parcelable[size];
        }

    }

}
