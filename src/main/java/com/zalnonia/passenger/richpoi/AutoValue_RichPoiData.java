/*
 * Holds the nine properties of a RichPoiData as an immutable value and builds it through a nested
 * Builder. The Builder records each setter call in boxed fields, where null means not set. build()
 * refuses to create an instance until all seven int and boolean properties have been given, while
 * searchType and referencePoint may stay null. equals accepts any RichPoiData and reads the other
 * side through its accessors, and hashCode folds the same nine fields, so equal values share a
 * hash.
 */
package com.zalnonia.passenger.richpoi;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_RichPoiData extends RichPoiData {

    /**
     * Only these two reference fields can be null after build(), which is why equals, hashCode and
     * toString test them for null and the primitives need no such check.
     */
    private final String searchType;
    private final LatLng referencePoint;
    private final int referenceCityId;
    private final boolean isEnableXCountry;
    private final boolean showRemoveStopOption;
    private final int requestCode;
    private final boolean isMultiDropOffs;
    private final boolean isFromHitchRoute;
    private final boolean isFromHitchOnTheGo;

    /**
     * Private, so instances come only from Builder.build(), which checks the seven primitive
     * properties before calling it.
     */
    private AutoValue_RichPoiData(
            String searchType,
            LatLng referencePoint,
            int referenceCityId,
            boolean isEnableXCountry,
            boolean showRemoveStopOption,
            int requestCode,
            boolean isMultiDropOffs,
            boolean isFromHitchRoute,
            boolean isFromHitchOnTheGo) {
        this.searchType = searchType;
        this.referencePoint = referencePoint;
        this.referenceCityId = referenceCityId;
        this.isEnableXCountry = isEnableXCountry;
        this.showRemoveStopOption = showRemoveStopOption;
        this.requestCode = requestCode;
        this.isMultiDropOffs = isMultiDropOffs;
        this.isFromHitchRoute = isFromHitchRoute;
        this.isFromHitchOnTheGo = isFromHitchOnTheGo;
    }

    /**
     * The property is read as addressType although the field is searchType. toString still
     * prints the field name.
     */
    @Override
    public String addressType() {
        return searchType;
    }

    @Override
    public LatLng referencePoint() {
        return referencePoint;
    }

    @Override
    public int referenceCityId() {
        return referenceCityId;
    }

    @Override
    public boolean enableXCountry() {
        return isEnableXCountry;
    }

    @Override
    public boolean showRemoveStopOption() {
        return showRemoveStopOption;
    }

    @Override
    public int requestCode() {
        return requestCode;
    }

    @Override
    public boolean multiDropoffs() {
        return isMultiDropOffs;
    }

    @Override
    public boolean fromHitchRoute() {
        return isFromHitchRoute;
    }

    @Override
    public boolean fromHitchOnTheGo() {
        return isFromHitchOnTheGo;
    }

    @Override
    public String toString() {
        // String concatenation prints a null searchType or referencePoint as "null"; the fields
        // appear in declaration order, separated by ", ".
        return "RichPoiData{"
                + "searchType=" + searchType + ", "
                + "referencePoint=" + referencePoint + ", "
                + "referenceCityId=" + referenceCityId + ", "
                + "isEnableXCountry=" + isEnableXCountry + ", "
                + "showRemoveStopOption=" + showRemoveStopOption + ", "
                + "requestCode=" + requestCode + ", "
                + "isMultiDropOffs=" + isMultiDropOffs + ", "
                + "isFromHitchRoute=" + isFromHitchRoute + ", "
                + "isFromHitchOnTheGo=" + isFromHitchOnTheGo
                + "}";
    }

    /**
     * Equality holds across any RichPoiData implementation, since the other object is read through
     * its accessors rather than its fields; references are compared with a null-aware equals and
     * primitives with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RichPoiData) {
            RichPoiData that = (RichPoiData) o;
            return ((this.searchType == null) ? (that.addressType() == null) : this.searchType.equals(that.addressType()))
                    && ((this.referencePoint == null) ? (that.referencePoint() == null) : this.referencePoint.equals(that.referencePoint()))
                    && this.referenceCityId == that.referenceCityId()
                    && this.isEnableXCountry == that.enableXCountry()
                    && this.showRemoveStopOption == that.showRemoveStopOption()
                    && this.requestCode == that.requestCode()
                    && this.isMultiDropOffs == that.multiDropoffs()
                    && this.isFromHitchRoute == that.fromHitchRoute()
                    && this.isFromHitchOnTheGo == that.fromHitchOnTheGo();
        }
        return false;
    }

    /**
     * Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
     * in that field's hash: 0 for null, the value itself for ints, and 1231 or 1237 for true or
     * false. With a null searchType the first two steps leave h$ at 1000003. Overflow simply
     * wraps, as int arithmetic does in Java.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (searchType == null) ? 0 : searchType.hashCode();
        h$ *= 1000003;
        h$ ^= (referencePoint == null) ? 0 : referencePoint.hashCode();
        h$ *= 1000003;
        h$ ^= referenceCityId;
        h$ *= 1000003;
        h$ ^= isEnableXCountry ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= showRemoveStopOption ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= requestCode;
        h$ *= 1000003;
        h$ ^= isMultiDropOffs ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isFromHitchRoute ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isFromHitchOnTheGo ? 1231 : 1237;
        return h$;
    }

    /**
     * Collects property values before build(); boxed Integer and Boolean fields start null so
     * build() can tell an unset property from one set to 0 or false. Each setter overwrites any
     * earlier value and returns this for chaining.
     */
    static final class Builder extends RichPoiData.Builder {
        private String searchType;
        private LatLng referencePoint;
        private Integer referenceCityId;
        private Boolean isEnableXCountry;
        private Boolean showRemoveStopOption;
        private Integer requestCode;
        private Boolean isMultiDropOffs;
        private Boolean isFromHitchRoute;
        private Boolean isFromHitchOnTheGo;

        Builder() {
        }

        /**
         * Sets the value read back through addressType(); passing null is allowed because build()
         * does not check it.
         */
        @Override
        public RichPoiData.Builder addressType(String searchType) {
            this.searchType = searchType;
            return this;
        }

        @Override
        public RichPoiData.Builder referencePoint(LatLng referencePoint) {
            this.referencePoint = referencePoint;
            return this;
        }

        @Override
        public RichPoiData.Builder referenceCityId(int referenceCityId) {
            this.referenceCityId = referenceCityId;
            return this;
        }

        @Override
        public RichPoiData.Builder enableXCountry(boolean isEnableXCountry) {
            this.isEnableXCountry = isEnableXCountry;
            return this;
        }

        @Override
        public RichPoiData.Builder showRemoveStopOption(boolean showRemoveStopOption) {
            this.showRemoveStopOption = showRemoveStopOption;
            return this;
        }

        @Override
        public RichPoiData.Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @Override
        public RichPoiData.Builder multiDropoffs(boolean isMultiDropOffs) {
            this.isMultiDropOffs = isMultiDropOffs;
            return this;
        }

        @Override
        public RichPoiData.Builder fromHitchRoute(boolean isFromHitchRoute) {
            this.isFromHitchRoute = isFromHitchRoute;
            return this;
        }

        @Override
        public RichPoiData.Builder fromHitchOnTheGo(boolean isFromHitchOnTheGo) {
            this.isFromHitchOnTheGo = isFromHitchOnTheGo;
            return this;
        }

        /**
         * Appends the name of each unset required property after a space and fails if any were
         * found; with only requestCode and isFromHitchRoute unset, the message is "Missing
         * required properties: requestCode isFromHitchRoute". The builder keeps its values
         * afterwards, so calling build() again yields an equal instance.
         */
        @Override
        public RichPoiData build() {
            String missing = "";
            if (this.referenceCityId == null) {
                missing += " referenceCityId";
            }
            if (this.isEnableXCountry == null) {
                missing += " isEnableXCountry";
            }
            if (this.showRemoveStopOption == null) {
                missing += " showRemoveStopOption";
            }
            if (this.requestCode == null) {
                missing += " requestCode";
            }
            if (this.isMultiDropOffs == null) {
                missing += " isMultiDropOffs";
            }
            if (this.isFromHitchRoute == null) {
                missing += " isFromHitchRoute";
            }
            if (this.isFromHitchOnTheGo == null) {
                missing += " isFromHitchOnTheGo";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above guarantee the boxed fields are non-null here, so unboxing them into
            // the constructor's int and boolean parameters cannot throw NullPointerException.
            return new AutoValue_RichPoiData(
                    this.searchType,
                    this.referencePoint,
                    this.referenceCityId,
                    this.isEnableXCountry,
                    this.showRemoveStopOption,
                    this.requestCode,
                    this.isMultiDropOffs,
                    this.isFromHitchRoute,
                    this.isFromHitchOnTheGo);
        }
    }

}
