package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.v3.models.Coordinates;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.LatLngUtils;

/**
 * A place the passenger can be picked up at or dropped off at: a search result, a favourite or
 * recent place, a reverse geocoded map position, or a stop of a booking.
 *
 * <p>What describes the place is kept in the immutable {@link PoiData}; changing it means building
 * a copy ({@link #toBuilder()}, {@link #withUid}, {@link #withCoords}). What a list does with the
 * place (favourite or not, distance from the passenger, rank among the suggestions) is kept in the
 * mutable {@link State}.
 *
 * <p>Two points are equal when they have the same uid, address, full address and coordinates:
 * the search session, the state and how the coordinates are stored (as numbers or as a "lat,lng"
 * string) do not count, so a search result equals the favourite saved from it.
 */
@AutoValue
public abstract class PointOfInterest implements Parcelable {

    private static final PointOfInterest EMPTY = builder().build();

    abstract PoiData poiData();

    public abstract State state();

    public static Builder builder() {
        return new Builder(PoiData.builder(), new State());
    }

    /**
     * A builder holding a copy of this point's data and state; this point does not change.
     */
    public Builder toBuilder() {
        return new Builder(poiData().toBuilder(), state().copy());
    }

    public static TypeAdapter<PointOfInterest> typeAdapter(Gson gson) {
        return new AutoValue_PointOfInterest.GsonTypeAdapter(gson);
    }

    /**
     * A stop of a v3 ride: its details carry the short address as keywords and the full address
     * as address.
     */
    public static PointOfInterest create(Place place) {
        Builder builder = builder();
        Place.Details details = place.details();
        if (details != null) {
            builder.setAddress(details.keywords()).setFullAddress(details.address());
        }
        Coordinates coordinates = place.coordinates();
        if (coordinates != null) {
            builder.setLatitude(coordinates.latitude()).setLongitude(coordinates.longitude());
        }
        return builder.build();
    }

    /**
     * A shared point with no data, for streams that cannot carry null.
     */
    public static PointOfInterest emptyIfNull(PointOfInterest poi) {
        return poi == null ? EMPTY : poi;
    }

    public static boolean isEmptyOrNull(PointOfInterest poi) {
        return poi == null || poi.isEmpty();
    }

    public static boolean isEmpty(PointOfInterest poi) {
        return isEmptyOrNull(poi);
    }

    /**
     * True when there is nothing to show or go to: no address, no full address and no valid
     * coordinates (0,0 counts as none).
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getAddress())
                && TextUtils.isEmpty(getFullAddress())
                && !LatLngUtils.isValidLatLng(getLatitude(), getLongitude());
    }

    /**
     * Null for malformed or empty JSON.
     */
    public static PointOfInterest fromJsonString(String json) {
        return GsonUtils.fromJson(json, PointOfInterest.class);
    }

    public String toJsonString() {
        return GsonUtils.getAutoValueGson().toJson(this, PointOfInterest.class);
    }

    public PointOfInterest withUid(String uid) {
        return toBuilder().setUid(uid).build();
    }

    /**
     * The same place moved to the given coordinates; a stored "lat,lng" string is dropped so it
     * cannot contradict them.
     */
    public PointOfInterest withCoords(double latitude, double longitude) {
        return toBuilder().setLatitude(latitude).setLongitude(longitude).setLatLngString(null).build();
    }

    public String getUid() {
        return poiData().uid();
    }

    /**
     * Identifies the search session the point came from, for the selection log.
     */
    public String getPoiServiceUuid() {
        return poiData().poiServiceUuid();
    }

    /**
     * The short address, e.g. the name of the place.
     */
    public String getAddress() {
        return poiData().address();
    }

    public String getFullAddress() {
        return poiData().fullAddress();
    }

    public String getCity() {
        return poiData().city();
    }

    public int getCityId() {
        return poiData().cityId();
    }

    public String getCityCode() {
        return poiData().cityCode();
    }

    public String getApi() {
        return poiData().api();
    }

    public String getIcon() {
        return poiData().icon();
    }

    /**
     * String resource of the list heading the point is shown under.
     */
    public int getHeadingResourceId() {
        return poiData().headingResourceId();
    }

    /**
     * The latitude, or the first value of the "lat,lng" string when only that is stored; null
     * when neither is.
     */
    public Double getLatitude() {
        Double latitude = poiData().latitude();
        if (latitude == null && !TextUtils.isEmpty(poiData().latLngString())) {
            latitude = LatLngUtils.parseLatLng(poiData().latLngString())[0];
        }
        return latitude;
    }

    public Double getLongitude() {
        Double longitude = poiData().longitude();
        if (longitude == null && !TextUtils.isEmpty(poiData().latLngString())) {
            longitude = LatLngUtils.parseLatLng(poiData().latLngString())[1];
        }
        return longitude;
    }

    /**
     * The stored "lat,lng" string, or one made from the coordinates; null when there are none.
     */
    public String getLatLngString() {
        if (!TextUtils.isEmpty(poiData().latLngString())) {
            return poiData().latLngString();
        }
        Double latitude = getLatitude();
        Double longitude = getLongitude();
        return latitude == null || longitude == null ? null : LatLngUtils.formatLatLng(latitude, longitude);
    }

    /**
     * Null unless both coordinates are known.
     */
    public LatLng getLatLng() {
        Double latitude = getLatitude();
        Double longitude = getLongitude();
        return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
    }

    /**
     * Never null: a missing coordinate is taken as 0.
     */
    public LatLng getSafeLatLng() {
        Double latitude = getLatitude();
        Double longitude = getLongitude();
        return new LatLng(latitude == null ? 0d : latitude, longitude == null ? 0d : longitude);
    }

    /**
     * 0 for a plain result, 1 for a recent place, 2 for a favourite.
     */
    public int getType() {
        return state().type;
    }

    /**
     * Distance from the passenger in km; null when unknown, -1 when it should not be shown.
     */
    public Double getDistance() {
        return state().distance;
    }

    /**
     * 0-based position among the suggestions the server sent.
     */
    public int getRank() {
        return state().rank;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PointOfInterest)) {
            return false;
        }
        PointOfInterest that = (PointOfInterest) o;
        return TextUtils.equals(getUid(), that.getUid())
                && TextUtils.equals(getAddress(), that.getAddress())
                && TextUtils.equals(getFullAddress(), that.getFullAddress())
                && equal(getLatitude(), that.getLatitude())
                && equal(getLongitude(), that.getLongitude());
    }

    @Override
    public int hashCode() {
        int h = hash(getUid());
        h = 31 * h + hash(getAddress());
        h = 31 * h + hash(getFullAddress());
        h = 31 * h + hash(getLatitude());
        h = 31 * h + hash(getLongitude());
        return h;
    }

    private static int hash(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    private static boolean equal(Double a, Double b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Sets the data of a new point; setType sets its initial state.
     */
    public static final class Builder implements PoiData.BuilderSetters<Builder> {
        private final PoiData.Builder data;
        private final State state;

        Builder(PoiData.Builder data, State state) {
            this.data = data;
            this.state = state;
        }

        @Override
        public Builder setCity(String city) {
            data.setCity(city);
            return this;
        }

        @Override
        public Builder setApi(String api) {
            data.setApi(api);
            return this;
        }

        @Override
        public Builder setCityCode(String cityCode) {
            data.setCityCode(cityCode);
            return this;
        }

        @Override
        public Builder setCategory(String category) {
            data.setCategory(category);
            return this;
        }

        @Override
        public Builder setMetaDataSrc(String metaDataSrc) {
            data.setMetaDataSrc(metaDataSrc);
            return this;
        }

        @Override
        public Builder setIcon(String icon) {
            data.setIcon(icon);
            return this;
        }

        @Override
        public Builder setAddress(String address) {
            data.setAddress(address);
            return this;
        }

        @Override
        public Builder setUid(String uid) {
            data.setUid(uid);
            return this;
        }

        @Override
        public Builder setFullAddress(String fullAddress) {
            data.setFullAddress(fullAddress);
            return this;
        }

        @Override
        public Builder setPoiServiceUuid(String poiServiceUuid) {
            data.setPoiServiceUuid(poiServiceUuid);
            return this;
        }

        @Override
        public Builder setLatitude(Double latitude) {
            data.setLatitude(latitude);
            return this;
        }

        @Override
        public Builder setLongitude(Double longitude) {
            data.setLongitude(longitude);
            return this;
        }

        @Override
        public Builder setLatLngString(String latLngString) {
            data.setLatLngString(latLngString);
            return this;
        }

        @Override
        public Builder setHeadingResourceId(int headingResourceId) {
            data.setHeadingResourceId(headingResourceId);
            return this;
        }

        @Override
        public Builder setCityId(int cityId) {
            data.setCityId(cityId);
            return this;
        }

        public Builder setType(int type) {
            state.type = type;
            return this;
        }

        /**
         * Each point built gets its own copy of the state.
         */
        public PointOfInterest build() {
            return new AutoValue_PointOfInterest(data.build(), state.copy());
        }
    }

    /**
     * What the lists do with a point. Unlike the data, it changes in place: marking a search
     * result as favourite changes the point the list holds.
     */
    public static final class State implements Parcelable {
        private int type;
        private Double distance;
        private int rank;

        State() {
        }

        private State(int type, Double distance, int rank) {
            this.type = type;
            this.distance = distance;
            this.rank = rank;
        }

        State copy() {
            return new State(type, distance, rank);
        }

        public void changeType(int type) {
            this.type = type;
        }

        public void changeDistance(double distance) {
            this.distance = distance;
        }

        public void changeRank(int rank) {
            this.rank = rank;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof State)) {
                return false;
            }
            State that = (State) o;
            return type == that.type && rank == that.rank && equal(distance, that.distance);
        }

        @Override
        public int hashCode() {
            int h = type;
            h = 31 * h + rank;
            h = 31 * h + (distance == null ? 0 : distance.hashCode());
            return h;
        }

        @Override
        public String toString() {
            return "State{type=" + type + ", distance=" + distance + ", rank=" + rank + "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeValue(distance);
            dest.writeInt(rank);
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source.readInt(), (Double) source.readValue(Double.class.getClassLoader()), source.readInt());
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }
}
