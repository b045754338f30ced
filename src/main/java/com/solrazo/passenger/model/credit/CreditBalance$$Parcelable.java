/*
 * Moves a CreditBalance through an Android Parcel with Parceler's IdentityCollection, writing each
 * instance in full once and later only its identity. write emits the identity followed by
 * expiryDate, balance, countryCode and currency; read consumes them in exactly that order, so the
 * two must change together. Credit$$Parcelable calls write and read with its own shared map, while
 * writeToParcel and CREATOR start a fresh map when a balance is parcelled on its own.
 */
package com.solrazo.passenger.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditBalance$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.model.credit.CreditBalance>
{

    public CreditBalance$$Parcelable(com.solrazo.passenger.model.credit.CreditBalance creditbalance)
    {
        creditBalance$$0 = creditbalance;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.solrazo.passenger.model.credit.CreditBalance getParcel()
    {
        return creditBalance$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(creditBalance$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.solrazo.passenger.model.credit.CreditBalance creditbalance, Parcel parcel,
            int flags, IdentityCollection identityMap)
    {
        // A key of -1 means not yet written in this pass; any other value is the identity assigned
        // earlier.
        int identity = identityMap.getKey(creditbalance);
        if (identity != -1)
        {
            // Already written: only a reference to its identity is stored
            parcel.writeInt(identity);
        } else
        {
            // The identity precedes the fields so read can tell a new instance from a
            // back-reference.
            parcel.writeInt(identityMap.put(creditbalance));
            parcel.writeLong(creditbalance.expiryDate);
            parcel.writeFloat(creditbalance.balance);
            // Parcel.writeString accepts null, so a null countryCode or currency comes back as
            // null.
            parcel.writeString(creditbalance.countryCode);
            parcel.writeString(creditbalance.currency);
        }
    }

    public static com.solrazo.passenger.model.credit.CreditBalance read(Parcel parcel,
            IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        com.solrazo.passenger.model.credit.CreditBalance creditbalance;
        if (identityMap.containsKey(identity))
        {
            // Instance seen before: reuse it, unless it is still being built
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            creditbalance = (com.solrazo.passenger.model.credit.CreditBalance) identityMap.get(identity);
        } else
        {
            // Reserving and filling the slot before reading fields keeps later references to this
            // identity resolvable.
            int reservedIdentity = identityMap.reserve();
            creditbalance = new com.solrazo.passenger.model.credit.CreditBalance();
            identityMap.put(reservedIdentity, creditbalance);
            // Reads mirror the write order of long, float, then the two strings; any other order
            // would misalign every value.
            creditbalance.expiryDate = parcel.readLong();
            creditbalance.balance = parcel.readFloat();
            creditbalance.countryCode = parcel.readString();
            creditbalance.currency = parcel.readString();
        }
        return creditbalance;
    }

    public static final class CreditBalanceParcelCreator
        implements Parcelable.Creator<CreditBalance$$Parcelable>
    {

        public CreditBalance$$Parcelable createFromParcel(Parcel parcel)
        {
            // A standalone unparcel uses a fresh map, matching the one writeToParcel creates.
            return new CreditBalance$$Parcelable(CreditBalance$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CreditBalance$$Parcelable[] newArray(int size)
        {
            return new CreditBalance$$Parcelable[size];
        }
    }

    public static final CreditBalanceParcelCreator CREATOR = new CreditBalanceParcelCreator();
    private com.solrazo.passenger.model.credit.CreditBalance creditBalance$$0;

}
