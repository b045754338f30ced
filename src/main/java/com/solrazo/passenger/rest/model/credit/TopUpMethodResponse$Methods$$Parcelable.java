/*
 * Wraps TopUpMethodResponse.Methods as an Android Parcelable. write emits an identity number and,
 * only for an instance not yet seen, its three method lists in a fixed order: online, ATM, others.
 * Each list becomes a count, or -1 when it is null, followed by one TopUpMethod record per entry.
 * read rebuilds the lists in that same order. Because the lists are back to back, with no markers
 * between them, any change to the order on one side misaligns every later value. The
 * IdentityCollection is shared with the nested TopUpMethod calls, so an object repeated anywhere
 * in the tree is written once and then referenced by number.
 */
package com.solrazo.passenger.rest.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpMethodResponse$Methods$$Parcelable
    implements Parcelable,
        ParcelWrapper<com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods> {

  private com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods methods;

  public TopUpMethodResponse$Methods$$Parcelable(
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods methods) {
    this.methods = methods;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write, so numbering restarts per parcel.
    write(methods, parcel, flags, new IdentityCollection());
  }

  public static void write(
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods methods,
      Parcel parcel,
      int flags,
      IdentityCollection identityMap) {
    int identity = identityMap.getKey(methods);
    // Already written in this parcel, so only its number is emitted and read will return the same
    // instance.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new number goes out before the lists so that read can register the object before it
      // reads nested entries.
      parcel.writeInt(identityMap.put(methods));
      // Each list is a count followed by its entries, or -1 if null. For example, online with 2
      // methods, ATM null and others empty gives 2, two method records, -1, then 0.
      if (methods.onlineTopUpMethods == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(methods.onlineTopUpMethods.size());
        for (com.solrazo.passenger.model.credit.TopUpMethod topUpMethod : methods.onlineTopUpMethods) {
          com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable
              .write(topUpMethod, parcel, flags, identityMap);
        }
      }
      // The ATM list always comes second, directly after the last online record.
      if (methods.atmTopUpMethods == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(methods.atmTopUpMethods.size());
        for (com.solrazo.passenger.model.credit.TopUpMethod atmMethod : methods.atmTopUpMethods) {
          com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable
              .write(atmMethod, parcel, flags, identityMap);
        }
      }
      // The others list comes last, and read expects it there.
      if (methods.otherTopUpMethods == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(methods.otherTopUpMethods.size());
        for (com.solrazo.passenger.model.credit.TopUpMethod otherMethod : methods.otherTopUpMethods) {
          com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable
              .write(otherMethod, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods getParcel() {
    return methods;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods read(
      Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved but unfilled number refers back to an object still being built, which cannot be
      // returned, so reading stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
          "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
          " likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods)
          identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods result =
          new com.solrazo.passenger.rest.model.credit.TopUpMethodResponse.Methods();
      // Registered before any list is read, so nested entries that point back to this object get
      // this instance.
      identityMap.put(reservation, result);
      ArrayList<com.solrazo.passenger.model.credit.TopUpMethod> onlineMethods;
      int onlineCount = parcel.readInt();
      // A negative count restores a null list, matching the -1 that write emits.
      if (onlineCount < 0) {
        onlineMethods =
            (ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>) null;
      } else {
        // Pre-sized by the count. For example, 3 reads exactly three method records.
        onlineMethods = new ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>(onlineCount);
        int onlineIndex = 0;
        while (onlineIndex < onlineCount) {
          onlineMethods.add(
              com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable.read(
                  parcel, identityMap));
          onlineIndex++;
        }
      }
      result.onlineTopUpMethods = onlineMethods;
      ArrayList<com.solrazo.passenger.model.credit.TopUpMethod> atmMethods;
      // The read position is now just past the last online record, so this int is the ATM count.
      int atmCount = parcel.readInt();
      if (atmCount < 0) {
        atmMethods =
            (ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>) null;
      } else {
        atmMethods = new ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>(atmCount);
        int atmIndex = 0;
        while (atmIndex < atmCount) {
          atmMethods.add(
              com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable.read(
                  parcel, identityMap));
          atmIndex++;
        }
      }
      result.atmTopUpMethods = atmMethods;
      ArrayList<com.solrazo.passenger.model.credit.TopUpMethod> otherMethods;
      // This int follows the last ATM record and is the count of the others list.
      int otherCount = parcel.readInt();
      if (otherCount < 0) {
        otherMethods =
            (ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>) null;
      } else {
        otherMethods = new ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>(otherCount);
        int otherIndex = 0;
        while (otherIndex < otherCount) {
          otherMethods.add(
              com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable.read(
                  parcel, identityMap));
          otherIndex++;
        }
      }
      result.otherTopUpMethods = otherMethods;
      return result;
    }
  }

  public static final class ParcelCreator implements Parcelable.Creator<TopUpMethodResponse$Methods$$Parcelable> {
    @Override
    public TopUpMethodResponse$Methods$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a fresh IdentityCollection, mirroring writeToParcel.
      return new TopUpMethodResponse$Methods$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TopUpMethodResponse$Methods$$Parcelable[] newArray(int ignore) {
      // Returns an array of the requested length with every slot null.
      return new TopUpMethodResponse$Methods$$Parcelable[ignore];
    }
  }
}
