/*
 * Carries the parameters of one place search to the place services. The Builder takes the
 * reference coordinates up front and every other value through chained setters, and build() copies
 * them into the request. A value whose setter was never called keeps its Java default: 0 for the
 * ints, a null keyword and false for xCountry. So a request built from only coordinates has
 * searchType and searchMode 0, which matches neither documented value.
 */
package com.solrazo.passenger.poi.model;

/**
 * A place search as the place picker asks for it: around a reference point, optionally for a
 * keyword. Made with {@link Builder}; immutable once built.
 */
public class PlacesAPIRequest {

    private final double refLatitude;
    private final double refLongitude;
    private final int refCityId;
    private final String keyword;
    private final int searchType;
    private final int searchMode;
    private final int resultLimit;
    private final int mfuLimit;
    private final int sortBy;
    private final boolean xCountry;

    /**
     * Private, so a request can only come from Builder.build(). It reads the builder's fields
     * once, so setter calls made on the same builder afterwards do not change this request.
     */
    private PlacesAPIRequest(Builder builder) {
        refLatitude = builder.refLatitude;
        refLongitude = builder.refLongitude;
        refCityId = builder.refCityId;
        keyword = builder.keyword;
        searchType = builder.searchType;
        searchMode = builder.searchMode;
        resultLimit = builder.resultLimit;
        mfuLimit = builder.mfuLimit;
        sortBy = builder.sortBy;
        xCountry = builder.xCountry;
    }

    public double getRefLatitude() {
        return refLatitude;
    }

    public double getRefLongitude() {
        return refLongitude;
    }

    public int getRefCityId() {
        return refCityId;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * 1 for a pick-up search, 2 for a drop-off search.
     */
    public int getSearchType() {
        return searchType;
    }

    /**
     * 1 for a keyword search, 2 for places nearby.
     */
    public int getSearchMode() {
        return searchMode;
    }

    /**
     * Whether results from other countries than the reference point's are allowed.
     */
    public boolean isxCountry() {
        return xCountry;
    }

    /**
     * A builder can be reused: each build() takes a snapshot of its values at that moment, and
     * every setter returns the same builder for chaining.
     */
    public static class Builder {
        /**
         * Final because the constructor requires them; no range check is made on either
         * coordinate.
         */
        private final double refLatitude;
        private final double refLongitude;
        /**
         * Stays 0 when refCityId is never called.
         */
        private int refCityId;
        private String keyword;
        private int searchType;
        private int searchMode;
        private int resultLimit;
        private int mfuLimit;
        private int sortBy;
        private boolean xCountry;

        public Builder(double refLatitude, double refLongitude) {
            this.refLatitude = refLatitude;
            this.refLongitude = refLongitude;
        }

        public Builder refCityId(int refCityId) {
            this.refCityId = refCityId;
            return this;
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder searchType(int searchType) {
            this.searchType = searchType;
            return this;
        }

        public Builder searchMode(int searchMode) {
            this.searchMode = searchMode;
            return this;
        }

        /**
         * Most results to return.
         */
        public Builder resultLimit(int resultLimit) {
            this.resultLimit = resultLimit;
            return this;
        }

        /**
         * Most frequently used places to return.
         */
        public Builder mfuLimit(int mfuLimit) {
            this.mfuLimit = mfuLimit;
            return this;
        }

        public Builder sortBy(int sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public Builder xCountry(boolean xCountry) {
            this.xCountry = xCountry;
            return this;
        }

        /**
         * Makes no checks, so any combination of values, including an empty or null keyword,
         * produces a request.
         */
        public PlacesAPIRequest build() {
            return new PlacesAPIRequest(this);
        }
    }
}
