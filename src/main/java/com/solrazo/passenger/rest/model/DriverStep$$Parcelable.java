/*
 * Wraps a DriverStep as an Android Parcelable and flattens it into a parcel in a fixed order:
 * identity key, booking-code count or -1, each code, driverState, stepId, then the place record
 * written by DriverStep$Place$$Parcelable. The same IdentityCollection flows from write into the
 * place writer, and likewise from read into the place reader. This lets an object seen earlier in
 * the same parcel be emitted as a bare key and restored as the same instance. read mirrors write
 * field for field, so any change to one must be made in the other.
 */
package com.solrazo.passenger.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DriverStep$$Parcelable
    implements Parcelable, ParcelWrapper<DriverStep>
{

    private DriverStep step;
    public static final DriverStep$$Parcelable.DriverStepCreator CREATOR = new DriverStep$$Parcelable.DriverStepCreator();

    public DriverStep$$Parcelable(DriverStep step)
    {
        this.step = step;
        return;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public DriverStep getParcel()
    {
        return step;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(step, parcel, flags, new IdentityCollection());
    }

    public static void write(DriverStep step, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // an already written instance is referenced by its identity only
        int identity = identityMap.getKey(step);
        // A known step writes only its key; the rest of the record is skipped, and read returns
        // the stored instance.
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(identityMap.put(step));
            // -1 stands for a null list and 0 for an empty one; two codes write 2 followed by two
            // strings.
            if (step.bookingCodes == null)
                parcel.writeInt(-1);
            else
            {
                parcel.writeInt(step.bookingCodes.size());
                // Codes are written in iteration order and read back by index in that order.
                for (Iterator iterator = step.bookingCodes.iterator(); iterator.hasNext(); parcel.writeString((String)iterator.next()));
            }
            // driverState and stepId are both strings, so swapping their order here without
            // swapping it in read would silently exchange the values.
            parcel.writeString(step.driverState);
            parcel.writeString(step.stepId);
            // The place goes last and shares identityMap, so steps that hold the same Place
            // instance keep sharing it after a round trip.
            DriverStep$Place$$Parcelable.write(step.place, parcel, flags, identityMap);
            return;
        }
    }

    public static DriverStep read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        DriverStep step;
        int reservation;
        int size;
        ArrayList<String> codes;
        if (identityMap.containsKey(identity))
        {
            // Throws only for a key that was reserved but never filled; read stores each new step
            // immediately after reserving, so this branch normally returns the stored step.
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            step = (DriverStep)identityMap.get(identity);
        } else
        {
            // Reserving and storing the empty step before reading its fields lets the nested place
            // read, and any back-reference, resolve to this object.
            reservation = identityMap.reserve();
            step = new DriverStep();
            identityMap.put(reservation, step);
            // Any negative count restores a null list.
            if ((size = parcel.readInt()) < 0)
            {
                codes = null;
            } else
            {
                ArrayList<String> list = new ArrayList<String>(size);
                for (int i = 0; i < size; i++)
                    list.add(i, parcel.readString());

                codes = list;
            }
            step.bookingCodes = codes;
            // Field reads follow the write order exactly: codes, driverState, stepId, then place.
            step.driverState = parcel.readString();
            step.stepId = parcel.readString();
            step.place = DriverStep$Place$$Parcelable.read(parcel, identityMap);
        }
        return step;
    }

    public static final class DriverStepCreator
        implements android.os.Parcelable.Creator<DriverStep$$Parcelable>
    {

        @Override
        public DriverStep$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts a new IdentityCollection, just as writeToParcel does.
            return new DriverStep$$Parcelable(DriverStep$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DriverStep$$Parcelable[] newArray(int size)
        {
            return new DriverStep$$Parcelable[size];
        }

    }

}
