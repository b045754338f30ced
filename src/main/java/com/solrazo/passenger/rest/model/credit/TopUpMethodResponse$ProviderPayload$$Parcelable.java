/*
 * Wraps TopUpMethodResponse.ProviderPayload as an Android Parcelable. write emits an identity
 * number, then, for an instance not yet seen in this parcel, publicKey followed by generateTime.
 * read consumes the same number and strings in the same order. The shared IdentityCollection lets
 * an enclosing writer, such as the TopUpProviderInfo wrapper, pass its own map in, so numbering
 * stays consistent across the nested object.
 */
package com.solrazo.passenger.rest.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpMethodResponse$ProviderPayload$$Parcelable
    implements Parcelable,
        ParcelWrapper<com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload> {

  private com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload providerPayload;

  public TopUpMethodResponse$ProviderPayload$$Parcelable(
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload providerPayload) {
    this.providerPayload = providerPayload;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write. Nested callers pass their own map to
    // write instead.
    write(providerPayload, parcel, flags, new IdentityCollection());
  }

  public static void write(
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload providerPayload,
      Parcel parcel,
      int flags,
      IdentityCollection identityMap) {
    int identity = identityMap.getKey(providerPayload);
    // Seen earlier in this parcel, so only its number is written.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(providerPayload));
      // publicKey is written first and generateTime second. Both are strings, so changing the
      // order on only one side would silently swap the values rather than fail.
      parcel.writeString(providerPayload.publicKey);
      parcel.writeString(providerPayload.generateTime);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload getParcel() {
    return providerPayload;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload read(
      Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved but unfilled number refers back to an object still under construction, so
      // reading stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                " likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload)
          identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload payload =
          new com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.ProviderPayload();
      // Registered before its fields are filled, matching how write assigns the number before the
      // strings.
      identityMap.put(reservation, payload);
      // Reads the strings in the order write emitted them: publicKey, then generateTime.
      payload.publicKey = parcel.readString();
      payload.generateTime = parcel.readString();
      return payload;
    }
  }

  public static final class ParcelCreator implements Parcelable.Creator<TopUpMethodResponse$ProviderPayload$$Parcelable> {
    @Override
    public TopUpMethodResponse$ProviderPayload$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a fresh IdentityCollection.
      return new TopUpMethodResponse$ProviderPayload$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TopUpMethodResponse$ProviderPayload$$Parcelable[] newArray(int ignore) {
      return new TopUpMethodResponse$ProviderPayload$$Parcelable[ignore];
    }
  }
}
