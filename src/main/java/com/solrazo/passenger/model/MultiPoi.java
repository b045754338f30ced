/*
 * Holds an ordered list of drop-off points, with index-based get and set that treat empty points
 * as absent. AutoValue generates the class and its builder, but setPoi mutates the list returned
 * by dropOffs(). It therefore works only on an instance built with a modifiable list, such as one
 * from copy. EMPTY stands in for null via emptyIfNull.
 */
package com.solrazo.passenger.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class MultiPoi implements Parcelable {

    public static final int FIRST = 0;
    public static final int SECOND = 1;

    /**
     * Built on an unmodifiable empty list, so setPoi must not be called on it or on anything
     * returned by emptyIfNull(null).
     */
    private static MultiPoi EMPTY = MultiPoi.builder().setDropOffs(Collections.<PointOfInterest>emptyList()).build();

    public abstract List<PointOfInterest> dropOffs();

    /**
     * Wraps the drop-offs in a new ArrayList, giving a modifiable list that setPoi can change
     * without touching the source's list.
     */
    public static MultiPoi copy(@NonNull MultiPoi multiPoi) {
        return builder().setDropOffs(new ArrayList<>(multiPoi.dropOffs())).build();
    }

    /**
     * An empty or null point at an existing index removes that entry, and later entries shift
     * down. Any index at or past the end appends, so with one stop, setPoi(5, p) puts p at index
     * 1.
     */
    public void setPoi(int position, @Nullable PointOfInterest newPoi) {
        if (position < dropOffs().size()) {
            if (PointOfInterest.isEmptyOrNull(newPoi)) {
                dropOffs().remove(position);
            } else {
                dropOffs().set(position, newPoi);
            }
        } else if (!PointOfInterest.isEmptyOrNull(newPoi)) {
            dropOffs().add(newPoi);
        }
    }

    /**
     * Returns null both for an index past the end and for a stored empty point.
     */
    public PointOfInterest getPoi(int position) {
        if (position < dropOffs().size()) {
            PointOfInterest poi = dropOffs().get(position);
            return PointOfInterest.isEmptyOrNull(poi) ? null : poi;
        }

        return null;
    }

    public static Builder builder() {
        return new AutoValue_MultiPoi.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setDropOffs(List<PointOfInterest> dropOffs);

        public abstract MultiPoi build();
    }

    public static MultiPoi emptyIfNull(MultiPoi multiPoi) {
        return null == multiPoi ? EMPTY : multiPoi;
    }

    public boolean isEmpty() {
        // Checks identity with EMPTY first, then treats a null or empty list as empty.
        return EMPTY == this || null == dropOffs() || dropOffs().isEmpty();
    }
}
