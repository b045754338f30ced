/*
 * Models a place from the POI server as an immutable value read from JSON by Gson type adapters.
 * Nested values hold the address, the coordinates, the source metadata and the app's city id.
 * getPointOfInterest turns it into the app's PointOfInterest: each nested part that is present
 * fills its own group of fields. The distance is applied afterwards to the built object's state
 * rather than through the builder.
 */
package com.solrazo.passenger.poi.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.model.PointOfInterest;

/**
 * A place as the POI server sends it (search, suggestions, reverse geocoding, reward outlets).
 * Only the id is always there.
 */
@AutoValue
public abstract class SolraZoPOI extends AbstractPointOfInterest implements Parcelable {

    /**
     * Not marked nullable, so the builder's build() fails if setId was never called.
     */
    public abstract String id();

    @Nullable
    public abstract Address address();

    @Nullable
    public abstract LatLong latlng();

    @Nullable
    public abstract MetaData metadata();

    @Nullable
    public abstract SolraZo solrazo();

    /**
     * Distance from the reference point of the request, in km.
     */
    @Nullable
    @SerializedName("distance_between")
    public abstract Double distanceBetween();

    @Nullable
    public abstract String icon();

    /**
     * The kind of place, e.g. a category of the POI server.
     */
    @Nullable
    public abstract String type();

    public static Builder builder() {
        return new AutoValue_SolraZoPOI.Builder();
    }

    public static TypeAdapter<SolraZoPOI> typeAdapter(Gson gson) {
        return new AutoValue_SolraZoPOI.GsonTypeAdapter(gson);
    }

    /**
     * Passes null, so a place converted this way carries no search-session uuid.
     */
    @Override
    public PointOfInterest createPointOfInterest() {
        return getPointOfInterest(null);
    }

    /**
     * The place as the app keeps it, tagged with the search session (uuid) it was found in. The
     * name becomes the address and the combined address the full address; a missing part leaves
     * its fields unset.
     */
    public PointOfInterest getPointOfInterest(String uuid) {
        // Id, uuid, icon and category are set without checks, so a null icon or type goes straight
        // through to the builder.
        PointOfInterest.Builder builder = PointOfInterest.builder()
                .setUid(id())
                .setPoiServiceUuid(uuid)
                .setIcon(icon())
                .setCategory(type());
        Address address = address();
        // Only the name goes into the address field; combinedCity fills the city. An address
        // object that is present but has null parts passes those nulls on.
        if (address != null) {
            builder.setAddress(address.name())
                    .setFullAddress(address.combinedAddress())
                    .setCity(address.combinedCity());
        }
        LatLong latLng = latlng();
        // LatLong holds primitive doubles, so when the object is present both coordinates are set
        // to real values.
        if (latLng != null) {
            builder.setLatitude(latLng.latitude())
                    .setLongitude(latLng.longitude());
        }
        MetaData metaData = metadata();
        if (metaData != null) {
            builder.setMetaDataSrc(metaData.source())
                    .setApi(metaData.api());
        }
        SolraZo solraZo = solrazo();
        // cityId is a primitive int, so the city id is always set whenever a solrazo object is
        // present.
        if (solraZo != null) {
            builder.setCityId(solraZo.cityId());
        }
        PointOfInterest poi = builder.build();
        // Distance is not a builder field. It is written into the built POI's state, and only when
        // the server sent one, so an absent distance leaves the state untouched.
        if (distanceBetween() != null) {
            poi.state().changeDistance(distanceBetween());
        }
        return poi;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(String id);

        public abstract Builder setAddress(Address address);

        public abstract Builder setLatlng(LatLong latlng);

        public abstract Builder setMetadata(MetaData metadata);

        public abstract Builder setSolrazo(SolraZo solrazo);

        public abstract Builder setDistanceBetween(Double distanceBetween);

        public abstract Builder setIcon(String icon);

        public abstract Builder setType(String type);

        public abstract SolraZoPOI build();
    }

    /**
     * Every part is optional, so an address object can be present and still leave the POI's
     * address, full address and city null.
     */
    @AutoValue
    public abstract static class Address implements Parcelable {
        @Nullable
        public abstract String name();

        @Nullable
        @SerializedName("combined_address")
        public abstract String combinedAddress();

        @Nullable
        @SerializedName("combined_city")
        public abstract String combinedCity();

        public static Builder builder() {
            return new AutoValue_SolraZoPOI_Address.Builder();
        }

        public static TypeAdapter<Address> typeAdapter(Gson gson) {
            return new AutoValue_SolraZoPOI_Address.GsonTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setName(String name);

            public abstract Builder setCombinedAddress(String combinedAddress);

            public abstract Builder setCombinedCity(String combinedCity);

            public abstract Address build();
        }
    }

    /**
     * Has no builder, so in the code shown instances come only from its type adapter.
     */
    @AutoValue
    public abstract static class LatLong implements Parcelable {
        public abstract double latitude();

        public abstract double longitude();

        public static TypeAdapter<LatLong> typeAdapter(Gson gson) {
            return new AutoValue_SolraZoPOI_LatLong.GsonTypeAdapter(gson);
        }
    }

    /**
     * Where the POI server got the place from.
     */
    @AutoValue
    public abstract static class MetaData implements Parcelable {
        @Nullable
        public abstract String source();

        @Nullable
        public abstract String api();

        public static TypeAdapter<MetaData> typeAdapter(Gson gson) {
            return new AutoValue_SolraZoPOI_MetaData.GsonTypeAdapter(gson);
        }
    }

    /**
     * What the app's own servers know of the place.
     */
    @AutoValue
    public abstract static class SolraZo implements Parcelable {
        /**
         * A primitive, so it cannot be null and always has a value once a SolraZo exists.
         */
        @SerializedName("city_id")
        public abstract int cityId();

        public static Builder builder() {
            return new AutoValue_SolraZoPOI_SolraZo.Builder();
        }

        public static TypeAdapter<SolraZo> typeAdapter(Gson gson) {
            return new AutoValue_SolraZoPOI_SolraZo.GsonTypeAdapter(gson);
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setCityId(int cityId);

            public abstract SolraZo build();
        }
    }
}
