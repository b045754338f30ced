/*
 * Wraps TopUpMethodResponse.TopUpProviderInfo as an Android Parcelable. Its only field, payload,
 * is delegated to the ProviderPayload wrapper. write emits the info's identity number and, for a
 * first sighting, passes the same IdentityCollection on so that the payload is numbered within the
 * same map. read mirrors this: it registers the new info, then reads the payload through the
 * ProviderPayload wrapper with that map. write and read must keep delegating in the same way, or
 * the payload's bytes will be misread.
 */
package com.solrazo.passenger.rest.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpMethodResponse$TopUpProviderInfo$$Parcelable
    implements Parcelable,
        ParcelWrapper<com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo> {

  private com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo topUpProviderInfo;

  public TopUpMethodResponse$TopUpProviderInfo$$Parcelable(
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo topUpProviderInfo) {
    this.topUpProviderInfo = topUpProviderInfo;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write, so numbering restarts per parcel.
    write(topUpProviderInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo topUpProviderInfo,
      Parcel parcel,
      int flags,
      IdentityCollection identityMap) {
    int identity = identityMap.getKey(topUpProviderInfo);
    // Already written in this parcel, so only its number is emitted and neither the info nor its
    // payload is repeated.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The info's number comes first, so read can register the info before it reads the payload.
      parcel.writeInt(identityMap.put(topUpProviderInfo));
      // Passing identityMap on means a payload shared by several infos is written in full once and
      // referenced by number afterwards.
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse$ProviderPayload$$Parcelable
          .write(topUpProviderInfo.payload, parcel, flags, identityMap);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo getParcel() {
    return topUpProviderInfo;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo read(
      Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved but unfilled number points back to an object still being built, so reading
      // stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                " likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo)
          identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo info =
          new com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.TopUpProviderInfo();
      // Registered before the payload is read, so a back-reference to this info resolves to this
      // instance.
      identityMap.put(reservation, info);
      // Reads with the same identityMap so that payload numbers resolve against those registered
      // earlier in this parcel.
      info.payload = com.solrazo.passenger.rest.model.credit.TopUpMethodResponse$ProviderPayload$$Parcelable.read(parcel, identityMap);
      return info;
    }
  }

  public static final class ParcelCreator implements Parcelable.Creator<TopUpMethodResponse$TopUpProviderInfo$$Parcelable> {
    @Override
    public TopUpMethodResponse$TopUpProviderInfo$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a fresh IdentityCollection, mirroring writeToParcel.
      return new TopUpMethodResponse$TopUpProviderInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TopUpMethodResponse$TopUpProviderInfo$$Parcelable[] newArray(int ignore) {
      return new TopUpMethodResponse$TopUpProviderInfo$$Parcelable[ignore];
    }
  }
}
