/*
 * Flattens a Steps into an Android Parcel and rebuilds it from one. One IdentityCollection spans a
 * whole write or a whole read, so each Steps gets a key the first time it is seen and later
 * references travel as that key alone. writeToParcel and the Creator each start a fresh
 * collection, while the static write and read take one from the caller, so a caller writing or
 * reading a larger parcel can share its own collection.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Steps. The read order must match the write order: identity key, step
 * count, each step, then the code display index.
 */
public class Steps$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.rewards.Steps>
{

    private com.solrazo.passenger.rest.model.rewards.Steps steps$$0;
    /**
     * Android finds this static field by name when it rebuilds a Steps$$Parcelable from a parcel.
     */
    public static final Steps$$Parcelable.Creator$$0 CREATOR = new Steps$$Parcelable.Creator$$0();

    public Steps$$Parcelable(com.solrazo.passenger.rest.model.rewards.Steps steps$$1) {
        steps$$0 = steps$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh collection means keys are counted from this wrapper alone, matching the fresh
        // one the Creator uses on the read side.
        write(steps$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A Steps already written to this parcel goes out as its key alone, so a shared instance comes
     * back as one object.
     */
    public static void write(com.solrazo.passenger.rest.model.rewards.Steps steps$$2, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet in the map, so only a repeat takes the short
        // path.
        int identity$$0 = identityMap$$0.getKey(steps$$2);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put records the instance and returns its new key, which goes out ahead of the fields
            // so read can register the object under the same key.
            parcel$$1.writeInt(identityMap$$0.put(steps$$2));
            // -1 stands for a null list. An empty list writes 0 and reads back as empty, not null.
            if (steps$$2.steps == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(steps$$2.steps.size());
                for (java.lang.String s$$0 : steps$$2.steps) {
                    parcel$$1.writeString(s$$0);
                }
            }
            // Written last, after the list, because read takes the index only once the whole list
            // has been consumed.
            parcel$$1.writeInt(steps$$2.codeDisplayIndex);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.solrazo.passenger.rest.model.rewards.Steps getParcel() {
        return steps$$0;
    }

    /**
     * Reads the key first: a known key returns the instance already built, so two references to
     * one Steps come back as one object; an unknown key builds a new Steps.
     */
    public static com.solrazo.passenger.rest.model.rewards.Steps read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.solrazo.passenger.rest.model.rewards.Steps) identityMap$$1.get(identity$$1));
        } else {
            // The instance is registered before its fields are read, like the other wrappers.
            int reservation$$0 = identityMap$$1.reserve();
            com.solrazo.passenger.rest.model.rewards.Steps steps$$4 = new com.solrazo.passenger.rest.model.rewards.Steps();
            identityMap$$1.put(reservation$$0, steps$$4);
            int int$$0 = parcel$$3.readInt();
            ArrayList<java.lang.String> list$$0;
            // Any negative count, not only -1, gives a null list.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                // The list is sized to the count read, then filled in parcel order.
                list$$0 = new ArrayList<java.lang.String>(int$$0);
                for (int int$$1 = 0; (int$$1 < int$$0); int$$1++) {
                    list$$0.add(parcel$$3.readString());
                }
            }
            steps$$4.steps = list$$0;
            steps$$4.codeDisplayIndex = parcel$$3.readInt();
            return steps$$4;
        }
    }

    public static final class Creator$$0
        implements android.os.Parcelable.Creator<Steps$$Parcelable>
    {

        @Override
        public Steps$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Starts its own collection, so keys line up with those begun by writeToParcel.
            return new Steps$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public Steps$$Parcelable[] newArray(int size) {
            // The array comes back with every slot null.
            return new Steps$$Parcelable[size];
        }

    }

}
