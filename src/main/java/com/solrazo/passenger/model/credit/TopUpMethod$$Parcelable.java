/*
 * Carries a TopUpMethod through an Android Parcel using Parceler's IdentityCollection, so an
 * instance reached more than once is written in full the first time and as its identity after
 * that. write emits the identity, the floats transactionFee and bonus, then nativeType, name, icon
 * and brandCode; read consumes the same sequence in the same order. writeToParcel and CREATOR each
 * begin with an empty identity map.
 */
package com.solrazo.passenger.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpMethod$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.model.credit.TopUpMethod>
{

    public TopUpMethod$$Parcelable(com.solrazo.passenger.model.credit.TopUpMethod topupmethod)
    {
        topUpMethod$$0 = topupmethod;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.model.credit.TopUpMethod getParcel()
    {
        return topUpMethod$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(topUpMethod$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.solrazo.passenger.model.credit.TopUpMethod topupmethod, Parcel parcel,
            int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for an instance not yet written with this map.
        int identity = identityMap.getKey(topupmethod);
        if (identity != -1)
        {
            // Already written: only a reference to its identity is stored
            parcel.writeInt(identity);
        } else
        {
            // put assigns and returns the identity, which is written before the fields so read
            // knows a full record follows.
            parcel.writeInt(identityMap.put(topupmethod));
            parcel.writeFloat(topupmethod.transactionFee);
            parcel.writeFloat(topupmethod.bonus);
            // These strings may be null; writeString records that, which keeps isNative correct
            // after unparcelling since it tests nativeType for null.
            parcel.writeString(topupmethod.nativeType);
            parcel.writeString(topupmethod.name);
            parcel.writeString(topupmethod.icon);
            parcel.writeString(topupmethod.brandCode);
        }
    }

    public static com.solrazo.passenger.model.credit.TopUpMethod read(Parcel parcel,
            IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        com.solrazo.passenger.model.credit.TopUpMethod topupmethod;
        if (identityMap.containsKey(identity))
        {
            // Instance seen before: reuse it, unless it is still being built
            if (identityMap.isReserved(identity))
            {
                // Reached only when the identity's slot is reserved but not yet filled, meaning
                // the data points back to an object still under construction.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            topupmethod = (com.solrazo.passenger.model.credit.TopUpMethod) identityMap.get(identity);
        } else
        {
            // The new instance takes its reserved slot before any field is read.
            int reservedIdentity = identityMap.reserve();
            topupmethod = new com.solrazo.passenger.model.credit.TopUpMethod();
            identityMap.put(reservedIdentity, topupmethod);
            // Floats are read first, then the strings, mirroring write exactly.
            topupmethod.transactionFee = parcel.readFloat();
            topupmethod.bonus = parcel.readFloat();
            topupmethod.nativeType = parcel.readString();
            topupmethod.name = parcel.readString();
            topupmethod.icon = parcel.readString();
            topupmethod.brandCode = parcel.readString();
        }
        return topupmethod;
    }

    public static final class TopUpMethodParcelCreator
        implements Parcelable.Creator<TopUpMethod$$Parcelable>
    {

        public TopUpMethod$$Parcelable createFromParcel(Parcel parcel)
        {
            return new TopUpMethod$$Parcelable(TopUpMethod$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public TopUpMethod$$Parcelable[] newArray(int size)
        {
            return new TopUpMethod$$Parcelable[size];
        }
    }

    public static final TopUpMethodParcelCreator CREATOR = new TopUpMethodParcelCreator();
    private com.solrazo.passenger.model.credit.TopUpMethod topUpMethod$$0;

}
