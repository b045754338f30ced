/*
 * Wraps a Credit so it can pass through an Android Parcel, using Parceler's IdentityCollection so
 * each instance is written in full once and afterwards only by identity. write emits the identity,
 * userGroupID, paymentTypeID, isPrimary and then the balance list, handing each CreditBalance to
 * CreditBalance$$Parcelable with the same map. read consumes that sequence in the same order, so
 * the two methods must change together.
 */
package com.solrazo.passenger.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Credit$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.model.credit.Credit>
{

    public Credit$$Parcelable(com.solrazo.passenger.model.credit.Credit credit)
    {
        credit$$0 = credit;
    }

    public int describeContents()
    {
        // No file descriptors or other special objects are written, so the content bitmask is
        // zero.
        return 0;
    }

    public com.solrazo.passenger.model.credit.Credit getParcel()
    {
        return credit$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh map for each top-level write keeps identities local to this Credit's object
        // graph.
        write(credit$$0, parcel, i, new IdentityCollection());
    }

    public static void write(com.solrazo.passenger.model.credit.Credit credit, Parcel parcel, int flags,
            IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(credit);
        if (identity != -1)
        {
            // Already written: only a reference to its identity is stored
            parcel.writeInt(identity);
        } else
        {
            // put registers the Credit and returns its identity, which is written first so read
            // can tell a full record from a back-reference.
            parcel.writeInt(identityMap.put(credit));
            parcel.writeInt(credit.userGroupID);
            parcel.writeString(credit.paymentTypeID);
            parcel.writeInt(credit.isPrimary ? 1 : 0);
            if (credit.balanceInfo == null)
            {
                // A size of -1 marks a null list, distinct from 0 for an empty one; read turns
                // these back into null and an empty ArrayList.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(credit.balanceInfo.size());
                for (CreditBalance balance : credit.balanceInfo)
                {
                    // Passing the same map lets a balance that appears twice be written once, then
                    // only as a reference.
                    CreditBalance$$Parcelable.write(balance, parcel, flags, identityMap);
                }
            }
        }
    }

    public static com.solrazo.passenger.model.credit.Credit read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        com.solrazo.passenger.model.credit.Credit credit;
        if (identityMap.containsKey(identity))
        {
            // Instance seen before: reuse it, unless it is still being built
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            credit = (com.solrazo.passenger.model.credit.Credit) identityMap.get(identity);
        } else
        {
            // The empty instance fills its reserved slot before any field is read, so nested
            // references back to it resolve instead of hitting the reserved check.
            int reservedIdentity = identityMap.reserve();
            credit = new com.solrazo.passenger.model.credit.Credit();
            identityMap.put(reservedIdentity, credit);
            credit.userGroupID = parcel.readInt();
            credit.paymentTypeID = parcel.readString();
            // isPrimary was written as 1 or 0; any other value reads as false.
            credit.isPrimary = parcel.readInt() == 1;
            int size = parcel.readInt();
            ArrayList<CreditBalance> balanceInfo;
            if (size < 0)
            {
                balanceInfo = null;
            } else
            {
                balanceInfo = new ArrayList<>(size);
                for (int index = 0; index < size; index++)
                {
                    balanceInfo.add(CreditBalance$$Parcelable.read(parcel, identityMap));
                }
            }
            credit.balanceInfo = balanceInfo;
        }
        return credit;
    }

    public static final class CreditParcelCreator
        implements Parcelable.Creator<Credit$$Parcelable>
    {

        public Credit$$Parcelable createFromParcel(Parcel parcel)
        {
            // Unparcelling starts with an empty map, matching the fresh map writeToParcel uses.
            return new Credit$$Parcelable(Credit$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Credit$$Parcelable[] newArray(int size)
        {
            return new Credit$$Parcelable[size];
        }
    }

    /**
     * Android finds this static CREATOR field by name to rebuild Credit$$Parcelable instances.
     */
    public static final CreditParcelCreator CREATOR = new CreditParcelCreator();
    private com.solrazo.passenger.model.credit.Credit credit$$0;

}
