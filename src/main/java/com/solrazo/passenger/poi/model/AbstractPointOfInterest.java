/*
 * Wraps a place result that is turned into a PointOfInterest lazily, once, and then cached.
 * Subclasses supply the conversion and may read a reference coordinate stored beforehand.
 */
package com.solrazo.passenger.poi.model;

import com.solrazo.passenger.model.PointOfInterest;

public abstract class AbstractPointOfInterest {
    /**
     * Transient, so Java serialization and Gson skip these fields; they stay null until
     * addReferrenceLatLng runs.
     */
    protected transient Double refLat;
    protected transient Double refLng;
    private transient PointOfInterest mPointOfInterest;
    
    public abstract PointOfInterest createPointOfInterest();

    public void addReferrenceLatLng(double lat, double lng) {
        this.refLat = lat;
        this.refLng = lng;
    }

    public PointOfInterest getPointOfInterest() {
        // Built only on the first call, so a reference coordinate set after that never reaches the
        // cached result.
        if(mPointOfInterest == null) {
            mPointOfInterest = createPointOfInterest();
        }
        return mPointOfInterest;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AbstractPointOfInterest [");
        if(mPointOfInterest != null) {
            builder.append("mPointOfInterest=");
            builder.append(mPointOfInterest);
        }
        builder.append("]");
        return builder.toString();
    }
}
