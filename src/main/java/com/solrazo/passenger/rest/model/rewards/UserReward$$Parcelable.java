/*
 * Carries a UserReward through an Android Parcel using Parceler's identity tracking. write() first
 * emits the id and the six UserReward fields, with the nested Steps written by Steps$$Parcelable
 * through the same identity map. It then writes every inherited Reward field in exactly the order
 * Reward$$Parcelable uses, and read() mirrors this whole sequence. Because the leading fields
 * differ, a parcel made by one wrapper cannot be read by the other. uniqueCode and Reward's
 * transient fields are not carried.
 */
package com.solrazo.passenger.rest.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.rewards.RewardType;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserReward$$Parcelable
    implements Parcelable, ParcelWrapper<com.solrazo.passenger.rest.model.rewards.UserReward>
{

    /**
     * Android looks up this static field by name to recreate the wrapper.
     */
    public static final UserRewardParcelableCreator CREATOR = new UserRewardParcelableCreator();
    private com.solrazo.passenger.rest.model.rewards.UserReward userReward;

    public UserReward$$Parcelable(com.solrazo.passenger.rest.model.rewards.UserReward wrappedUserReward) {
        userReward = wrappedUserReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.solrazo.passenger.rest.model.rewards.UserReward getParcel() {
        return userReward;
    }

    public static com.solrazo.passenger.rest.model.rewards.UserReward read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the id from write(). An id already present means this UserReward was
        // read earlier in the same parcel, so that object is returned unchanged.
        int identity = parcel.readInt();
        com.solrazo.passenger.rest.model.rewards.UserReward result;
        if (identityMap.containsKey(identity)) {
            // A reserved id is still under construction, so seeing it again is a cycle that cannot
            // be rebuilt.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (com.solrazo.passenger.rest.model.rewards.UserReward) identityMap.get(identity);
        } else {
            // Registered before any field is read, so a later reference to this id, including one
            // met while reading steps, resolves to this object.
            int reservation = identityMap.reserve();
            result = new com.solrazo.passenger.rest.model.rewards.UserReward();
            identityMap.put(reservation, result);
            // UserReward's own private fields are looked up on UserReward.class, the class that
            // declares them.
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.UserReward.class, result, "userRewardStatus", parcel.readString());
            // expireTime comes before useBalance and userRewardID here, matching write()'s order
            // rather than the order the fields are declared in.
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.UserReward.class, result, "expireTime", Long.valueOf(parcel.readLong()));
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.UserReward.class, result, "useBalance", Integer.valueOf(parcel.readInt()));
            result.userRewardID = parcel.readInt();
            // Reads steps with the same identity map, so an instance seen both inside and outside
            // steps is rebuilt only once.
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.UserReward.class, result, "steps", Steps$$Parcelable.read(parcel, identityMap));
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.UserReward.class, result, "redeemedTime", Long.valueOf(parcel.readLong()));
            // From here the inherited Reward fields follow in the same order as
            // Reward$$Parcelable.read; only 1 reads back as true.
            result.consumed = parcel.readInt() == 1;
            result.redeemed = parcel.readInt() == 1;
            result.icon = parcel.readString();
            result.available = parcel.readInt() == 1;
            result.description = parcel.readString();
            result.eligibility = (com.solrazo.passenger.rest.model.rewards.Reward.Eligibility) parcel.readParcelable(UserReward$$Parcelable.class.getClassLoader());
            String typeName = parcel.readString();
            // A null name stays null; a name RewardType does not declare makes Enum.valueOf throw.
            result.type = typeName == null ? null : Enum.valueOf(RewardType.class, typeName);
            result.fullyUsed = parcel.readInt() == 1;
            // Inherited private fields are looked up on Reward.class, which declares them, not on
            // UserReward.class.
            InjectionUtil.setField(com.solrazo.passenger.rest.model.rewards.Reward.class, result, "highlight", parcel.readString());
            result.cta = (com.solrazo.passenger.rest.model.rewards.Reward.Cta) parcel.readParcelable(UserReward$$Parcelable.class.getClassLoader());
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
        // An empty identity map per top-level write keeps ids local to this parcel.
        write(userReward, parcel, flags, new IdentityCollection());
    }

    public static void write(com.solrazo.passenger.rest.model.rewards.UserReward source, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when this instance has not yet been written into the parcel.
        int identity = identityMap.getKey(source);
        if (identity != -1) {
            // already written: only a reference to the earlier instance is stored
            parcel.writeInt(identity);
        } else {
            // The id is written first so that read() can register the object before reading its
            // fields.
            parcel.writeInt(identityMap.put(source));
            parcel.writeString(InjectionUtil.getField(String.class, com.solrazo.passenger.rest.model.rewards.UserReward.class, source, "userRewardStatus"));
            parcel.writeLong(InjectionUtil.getField(long.class, com.solrazo.passenger.rest.model.rewards.UserReward.class, source, "expireTime").longValue());
            parcel.writeInt(InjectionUtil.getField(int.class, com.solrazo.passenger.rest.model.rewards.UserReward.class, source, "useBalance").intValue());
            parcel.writeInt(source.userRewardID);
            // Steps goes through its own wrapper with the same identity map, in the slot read()
            // expects between userRewardID and redeemedTime.
            Steps$$Parcelable.write(InjectionUtil.getField(Steps.class, com.solrazo.passenger.rest.model.rewards.UserReward.class, source, "steps"), parcel, flags, identityMap);
            parcel.writeLong(InjectionUtil.getField(long.class, com.solrazo.passenger.rest.model.rewards.UserReward.class, source, "redeemedTime").longValue());
            // The inherited Reward fields start here, with booleans written as 1 or 0.
            parcel.writeInt(source.consumed ? 1 : 0);
            parcel.writeInt(source.redeemed ? 1 : 0);
            parcel.writeString(source.icon);
            parcel.writeInt(source.available ? 1 : 0);
            parcel.writeString(source.description);
            parcel.writeParcelable(source.eligibility, flags);
            RewardType rewardType = source.type;
            // Stored by constant name for Enum.valueOf in read().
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
            // This is Reward's usageBalance, distinct from UserReward's useBalance written
            // earlier; each has its own slot.
            parcel.writeInt(InjectionUtil.getField(int.class, com.solrazo.passenger.rest.model.rewards.Reward.class, source, "usageBalance").intValue());
            parcel.writeLong(source.endTime);
            parcel.writeInt(source.pointsValue);
            parcel.writeInt(source.favorite ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.solrazo.passenger.rest.model.rewards.Reward.class, source, "status"));
        }
    }

    public static final class UserRewardParcelableCreator
        implements android.os.Parcelable.Creator<UserReward$$Parcelable>
    {

        @Override
        public UserReward$$Parcelable createFromParcel(Parcel parcel) {
            // Starts with an empty identity map, matching writeToParcel.
            return new UserReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserReward$$Parcelable[] newArray(int size) {
            return new UserReward$$Parcelable[size];
        }

    }

}
