/*
 * Wraps a TopUpCategory as an Android Parcelable. write first emits an identity number. Only the
 * first time an instance is seen does it go on to emit the method list, as a count or -1 for null
 * followed by each TopUpMethod, and then the category string. read consumes the same sequence in
 * the same order. One IdentityCollection is passed down through the nested TopUpMethod calls, so a
 * repeated object is written once and afterwards referenced only by its number. This means the
 * field order in write and read must stay matched.
 */
package com.solrazo.passenger.rest.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TopUpCategory$$Parcelable
    implements Parcelable,
        ParcelWrapper<com.solrazo.passenger.rest.model.credit.TopUpCategory> {

  private com.solrazo.passenger.rest.model.credit.TopUpCategory topUpCategory;

  public TopUpCategory$$Parcelable(
      com.solrazo.passenger.rest.model.credit.TopUpCategory topUpCategory) {
    this.topUpCategory = topUpCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write, so numbering starts over in every
    // parcel.
    write(topUpCategory, parcel, flags, new IdentityCollection());
  }

  public static void write(
      com.solrazo.passenger.rest.model.credit.TopUpCategory topUpCategory,
      Parcel parcel,
      int flags,
      IdentityCollection identityMap) {
    int identity = identityMap.getKey(topUpCategory);
    // This instance was already written into this parcel, so only its number is emitted and read
    // will return the same object.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the object and returns its number, which is written ahead of the fields so
      // that read can register the instance before it reads nested objects.
      parcel.writeInt(identityMap.put(topUpCategory));
      if (topUpCategory.methodsPerCategory == null) {
        // -1 marks a null list and keeps it distinct from an empty list, which writes 0.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(topUpCategory.methodsPerCategory.size());
        for (com.solrazo.passenger.model.credit.TopUpMethod topUpMethod : topUpCategory.methodsPerCategory) {
          com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable
              .write(topUpMethod, parcel, flags, identityMap);
        }
      }
      parcel.writeString(topUpCategory.category);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.solrazo.passenger.rest.model.credit.TopUpCategory getParcel() {
    return topUpCategory;
  }

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static com.solrazo.passenger.rest.model.credit.TopUpCategory read(
      Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A number that is reserved but not yet filled points back to an object still under
      // construction, which cannot be returned, so reading stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most" +
                " likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.solrazo.passenger.rest.model.credit.TopUpCategory)
          identityMap.get(identity);
    } else {
      int reservation = identityMap.reserve();
      com.solrazo.passenger.rest.model.credit.TopUpCategory category =
          new com.solrazo.passenger.rest.model.credit.TopUpCategory();
      // Registers the empty category before its fields are read, so a nested method that refers
      // back to it resolves to this same instance.
      identityMap.put(reservation, category);
      ArrayList<com.solrazo.passenger.model.credit.TopUpMethod> methods;
      int methodCount = parcel.readInt();
      // A negative count restores a null list, matching the -1 that write emits.
      if (methodCount < 0) {
        methods =
            (ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>) null;
      } else {
        // For example, a count of 2 pre-sizes the list and then reads two TopUpMethod records in
        // turn.
        methods = new ArrayList<com.solrazo.passenger.model.credit.TopUpMethod>(methodCount);
        int index = 0;
        while (index < methodCount) {
          methods.add(
              com.solrazo.passenger.model.credit.TopUpMethod$$Parcelable.read(
                  parcel, identityMap));
          index++;
        }
      }
      category.methodsPerCategory = methods;
      // The category string follows the last method record, matching the order used in write.
      category.category = parcel.readString();
      return category;
    }
  }

  public static final class ParcelCreator implements Parcelable.Creator<TopUpCategory$$Parcelable> {
    @Override
    public TopUpCategory$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a fresh IdentityCollection, mirroring writeToParcel.
      return new TopUpCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TopUpCategory$$Parcelable[] newArray(int ignore) {
      return new TopUpCategory$$Parcelable[ignore];
    }
  }
}
