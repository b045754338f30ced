/*
 * An AutoValue value class describing one point of interest: address strings, city data,
 * coordinates and a heading resource. Gson reads and writes it through the generated type adapter,
 * and it is Parcelable for Android. Instances come from builder() or toBuilder(), whose setters
 * are declared once in BuilderSetters and returned as Builder.
 */
package com.solrazo.passenger.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PoiData implements Parcelable {

    public abstract String city();
    public abstract String api();
    public abstract String cityCode();
    public abstract String category();
    public abstract String metaDataSrc();
    public abstract String icon();
    public abstract String address();
    public abstract String uid();
    public abstract String fullAddress();
    public abstract String poiServiceUuid();
    public abstract Double latitude();
    public abstract Double longitude();
    public abstract int headingResourceId();
    public abstract String latLngString();
    public abstract int cityId();

    /**
     * The generated adapter must be registered with Gson, for example through a type adapter
     * factory, for JSON conversion to use it.
     */
    public static TypeAdapter<PoiData> typeAdapter(Gson gson) {
        return new AutoValue_PoiData.GsonTypeAdapter(gson);
    }

    /**
     * Pre-sets the two int properties to 0, because AutoValue's build() throws
     * IllegalStateException for any property that was never set. The Object-typed properties still
     * need explicit values before build().
     */
    public static PoiData.Builder builder() {
        return new AutoValue_PoiData.Builder()
                .setCityId(0)
                .setHeadingResourceId(0);
    }

    /**
     * Package-private, so only code in this package can derive a modified copy.
     */
    abstract PoiData.Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder implements BuilderSetters<Builder> {
        public abstract PoiData build();
    }

    /**
     * Generic in T so each setter returns the concrete Builder and calls can chain.
     */
    interface BuilderSetters<T> {
        T setCity(String city);
        T setApi(String api);
        T setCityCode(String cityCode);
        T setCategory(String category);
        T setMetaDataSrc(String metaDataSrc);
        T setIcon(String icon);
        T setAddress(String address);
        T setUid(String uid);
        T setFullAddress(String fullAddress);
        T setPoiServiceUuid(String poiServiceUuid);
        T setLatitude(Double latitude);
        T setLongitude(Double longitude);
        T setLatLngString(String latLngString);
        T setHeadingResourceId(int headingResourceId);
        T setCityId(int cityId);
    }
}
