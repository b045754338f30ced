/*
 * Lets an InboxDetailsModel travel inside an Android Parcel by writing and reading its private
 * fields by name through Parceler's InjectionUtil. write puts out an identity int and then, for an
 * instance not yet seen, thirteen field values in a fixed order. read takes the identity int and,
 * for an unseen key, builds a model and fills the same fields in the same order. Each top-level
 * writeToParcel or createFromParcel call gets its own IdentityCollection, which maps instances to
 * int keys. An object met again is therefore written as just its key and read back as the same
 * instance. The write and read sequences must stay in lockstep, since moving, adding or dropping a
 * field on one side alone shifts every later value.
 */
package com.solrazo.passenger.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InboxDetailsModel$$Parcelable
    implements Parcelable, ParcelWrapper<InboxDetailsModel>
{

    /**
     * The wrapped model, set once by the constructor and handed back by getParcel.
     */
    private InboxDetailsModel inboxDetailsModel;
    /**
     * Android looks up this static field by the name CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final InboxDetailsModel$$Parcelable.Creator CREATOR = new InboxDetailsModel$$Parcelable.Creator();

    public InboxDetailsModel$$Parcelable(InboxDetailsModel inboxDetailsModel) {
        this.inboxDetailsModel = inboxDetailsModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write makes keys start afresh for each parcel.
        write(inboxDetailsModel, parcel, flags, new IdentityCollection());
    }

    public static void write(InboxDetailsModel inboxDetailsModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 when this instance has not yet been written with this collection.
        int identity = identityCollection.getKey(inboxDetailsModel);
        if (identity != -1) {
            // Already written: only the key goes out, and read resolves it to the instance it
            // built earlier.
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which comes before the fields so
            // read can register the object before filling it.
            parcel.writeInt(identityCollection.put(inboxDetailsModel));
            // The thirteen values from here on must match read's order exactly, e.g.
            // mSmallImageURL first and mMessageContent last.
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mSmallImageURL"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mLargeImageURL"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mCategory"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mMessageId"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mHitcherImageURL"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mCode"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mTitle"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mHitcherImageCount"));
            // mDate goes through Java serialization because Date is Serializable; read casts it
            // back to Date.
            parcel.writeSerializable(InjectionUtil.getField(java.util.Date.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mDate"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mButtonText"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mButtonAction"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mMinAppVersion"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mMessageContent"));
        }
    }

    @Override
    public int describeContents() {
        // 0 says the contents hold no file descriptors.
        return 0;
    }

    @Override
    public InboxDetailsModel getParcel() {
        return inboxDetailsModel;
    }

    /**
     * Trace: on the first read of key 0, the key is not in the collection, so a key is reserved, a
     * new model is stored under it and its fields are read. A later occurrence of key 0 in the
     * same parcel returns that same object without reading any fields.
     */
    public static InboxDetailsModel read(Parcel parcel, IdentityCollection identityCollection) {
        InboxDetailsModel inboxDetailsModel;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but holds no object yet means the instance is still being
            // built, so reading on would loop and it throws instead.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            inboxDetailsModel = (InboxDetailsModel) identityCollection.get(identity);
        } else {
            // The key is reserved and the empty model is stored before its fields are read, so any
            // back-reference met while reading resolves to this object.
            int key = identityCollection.reserve();
            // Needs the public no-arg constructor of InboxDetailsModel.
            inboxDetailsModel = new InboxDetailsModel();
            identityCollection.put(key, inboxDetailsModel);
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mSmallImageURL", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mLargeImageURL", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mCategory", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mMessageId", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mHitcherImageURL", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mCode", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mTitle", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mHitcherImageCount", parcel.readString());
            // This cast mirrors the writeSerializable call in write.
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mDate", (Date) parcel.readSerializable());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mButtonText", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mButtonAction", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mMinAppVersion", parcel.readString());
            InjectionUtil.setField(com.solrazo.passenger.rest.model.InboxDetailsModel.class, inboxDetailsModel, "mMessageContent", parcel.readString());
        }
        return inboxDetailsModel;
    }

    public static final class Creator implements Parcelable.Creator<InboxDetailsModel$$Parcelable> {

        @Override
        public InboxDetailsModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per top-level read, matching writeToParcel, so keys from different
            // parcels never mix.
            return new InboxDetailsModel$$Parcelable(InboxDetailsModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InboxDetailsModel$$Parcelable[] newArray(int size) {
            // Parcel uses this for arrays of the wrapper; the slots start as null.
            return new InboxDetailsModel$$Parcelable[size];
        }
    }

}
