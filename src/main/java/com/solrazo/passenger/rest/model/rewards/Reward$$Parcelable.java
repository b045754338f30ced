/*
 * Wraps a Reward so it can travel in an Android Parcel, and rebuilds it on the other side. write()
 * emits an instance id and then every non-transient field in one fixed order. read() consumes the
 * same sequence in the same order, so the two lists must always change together. An
 * IdentityCollection shared through one write or read lets an instance that appears twice be
 * stored once and come back as one shared object. CREATOR is what Android calls to rebuild the
 * wrapper, and getParcel() hands back the Reward inside.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.rewards.RewardType;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Reward$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.rewards.Reward>
{

    /**
     * Android looks up this static field by name to recreate the wrapper from a parcel.
     */
    public static final RewardParcelableCreator CREATOR = new RewardParcelableCreator();
    private com.solrazo.passenger.rest.model.rewards.Reward reward;

    public Reward$$Parcelable(com.solrazo.passenger.rest.model.rewards.Reward wrappedReward) {
        reward = wrappedReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.solrazo.passenger.rest.model.rewards.Reward getParcel() {
        return reward;
    }

    public static com.solrazo.passenger.rest.model.rewards.Reward read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the instance id that write() stored. An id already in the map means
        // this Reward was read earlier in the same parcel, so that earlier object is reused and no
        // fields are read.
        int identity = parcel.readInt();
        com.solrazo.passenger.rest.model.rewards.Reward result;
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to an object that is still being built. Meeting it again means
            // a construction cycle that cannot be resolved, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (com.solrazo.passenger.rest.model.rewards.Reward) identityMap.get(identity);
        } else {
            // The new Reward is registered under the reserved id before its fields are read, so
            // any later reference to the same id in this parcel gets this same object.
            int reservation = identityMap.reserve();
            result = new com.solrazo.passenger.rest.model.rewards.Reward();
            identityMap.put(reservation, result);
            // Booleans travel as ints, and only 1 reads back as true; any other value becomes
            // false.
            result.consumed = parcel.readInt() == 1;
            result.redeemed = parcel.readInt() == 1;
            result.icon = parcel.readString();
            result.available = parcel.readInt() == 1;
            result.description = parcel.readString();
            // Comes back null when write() stored a null eligibility. This wrapper's class loader
            // is used to find the Parcelable's creator.
            result.eligibility = (com.solrazo.passenger.rest.model.rewards.Reward.Eligibility) parcel.readParcelable(Reward$$Parcelable.class.getClassLoader());
            String typeName = parcel.readString();
            // The enum travels by constant name. A null name stays null, but a name that
            // RewardType does not declare makes Enum.valueOf throw IllegalArgumentException.
            result.type = typeName == null ? null : Enum.valueOf(RewardType.class, typeName);
            result.fullyUsed = parcel.readInt() == 1;
            // highlight, usageBalance and status are private in Reward. They are set by reflection
            // through InjectionUtil, not by direct assignment like the package-private fields.
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.Reward.class, result, "highlight", parcel.readString());
            result.cta = (com.solrazo.passenger.rest.model.rewards.Reward.Cta) parcel.readParcelable(Reward$$Parcelable.class.getClassLoader());
            result.rewardID = parcel.readInt();
            result.expired = parcel.readInt() == 1;
            result.qrCode = parcel.readString();
            result.isUsing = parcel.readInt() == 1;
            result.background = parcel.readString();
            result.name = parcel.readString();
            result.promoCode = parcel.readString();
            result.startTime = parcel.readLong();
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.Reward.class, result, "usageBalance", Integer.valueOf(parcel.readInt()));
            result.endTime = parcel.readLong();
            result.pointsValue = parcel.readInt();
            result.favorite = parcel.readInt() == 1;
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.Reward.class, result, "status", parcel.readString());
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty identity map, so shared instances are only
        // detected within one parcel.
        write(reward, parcel, flags, new IdentityCollection());
    }

    public static void write(com.solrazo.passenger.rest.model.rewards.Reward source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written into this parcel.
        int identity = identityMap.getKey(source);
        if (identity != -1) {
            // already written: only a reference to the earlier instance is stored
            parcel.writeInt(identity);
        } else {
            // put() registers the instance and returns its new id. The id is written before the
            // fields so that read() can register the object before reading them.
            parcel.writeInt(identityMap.put(source));
            parcel.writeInt(source.consumed ? 1 : 0);
            parcel.writeInt(source.redeemed ? 1 : 0);
            parcel.writeString(source.icon);
            parcel.writeInt(source.available ? 1 : 0);
            parcel.writeString(source.description);
            parcel.writeParcelable(source.eligibility, flags);
            RewardType rewardType = source.type;
            // Stored as name() so read() can resolve it with Enum.valueOf; renaming a RewardType
            // constant makes parcels holding the old name unreadable.
            parcel.writeString(rewardType == null ? null : rewardType.name());
            parcel.writeInt(source.fullyUsed ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.solrazo.passenger.rest.model.rewards.Reward.class, source, "highlight"));
            parcel.writeParcelable(source.cta, flags);
            parcel.writeInt(source.rewardID);
            parcel.writeInt(source.expired ? 1 : 0);
            parcel.writeString(source.qrCode);
            parcel.writeInt(source.isUsing ? 1 : 0);
            parcel.writeString(source.background);
            parcel.writeString(source.name);
            parcel.writeString(source.promoCode);
            parcel.writeLong(source.startTime);
            // The private int is fetched by reflection as a boxed value and unboxed here. Its slot
            // between startTime and endTime must match read().
            parcel.writeInt(InjectionUtil.getField(int.class, com.solrazo.passenger.rest.model.rewards.Reward.class, source, "usageBalance").intValue());
            parcel.writeLong(source.endTime);
            parcel.writeInt(source.pointsValue);
            parcel.writeInt(source.favorite ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.solrazo.passenger.rest.model.rewards.Reward.class, source, "status"));
        }
    }

    /**
     * Parcelable.Creator for the wrapper; Android uses it to rebuild single wrappers and to
     * allocate arrays of them.
     */
    public static final class RewardParcelableCreator
        implements android.os.Parcelable.Creator<Reward$$Parcelable>
    {

        @Override
        public Reward$$Parcelable createFromParcel(Parcel parcel) {
            // Starts with an empty identity map, mirroring writeToParcel, so ids match the ones
            // written for this parcel.
            return new Reward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Reward$$Parcelable[] newArray(int size) {
            return new Reward$$Parcelable[size];
        }

    }

}
