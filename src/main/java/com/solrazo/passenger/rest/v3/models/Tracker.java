/*
 * Parcelable snapshot of a trip: an ordered journey of annotated places, the index of the active
 * step, current coordinates and an optional ETA. The query methods walk the journey, usually from
 * the active step onward, using each step's JourneyState to tell the user's steps from other
 * riders'. hasOthersToDropOffBefore also records the drop-off it found in mPreviousDropOff, which
 * getPreviousDropOffOther then reads.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Tracker implements Parcelable {
    public abstract int activeStepIndex();
    public abstract Coordinates coordinates();
    public abstract List<AnnotatedPlace> journey();

    @Nullable
    abstract Integer eta();

    /**
     * Written only by hasOthersToDropOffBefore. It holds the last DROPOFF_OTHER seen before a true
     * result, and null after a false one. Being non-abstract, it is outside AutoValue's equals and
     * hashCode.
     */
    private AnnotatedPlace mPreviousDropOff;

    public JourneyState getCurrentJourneyState() {
        List<AnnotatedPlace> places = journey();
        // activeStepIndex is used as an index without a bounds check, so it must lie within the
        // journey.
        return places == null || places.isEmpty() ? JourneyState.UNKNOWN : places.get(activeStepIndex()).state();
    }

    public JourneyState getNextUserJourneyState() {
        JourneyState state;
        List<AnnotatedPlace> places = journey();
        if (journey() != null && !places.isEmpty()) {
            // Returns the first step from the active one onward that is not another rider's, and
            // UNKNOWN counts as such. Example: [PICKUP_USER, PICKUP_OTHER, DROPOFF_OTHER,
            // DROPOFF_USER] with active step 1 skips indices 1 and 2 and returns DROPOFF_USER. If
            // every remaining step is another rider's, or the journey is empty, the result
            // defaults to DROPOFF_USER.
            for (int step = activeStepIndex(); step < places.size(); step++) {
                state = places.get(step).state();
                if (!state.isOtherRider()) {
                    return state;
                }
            }
        }

        return JourneyState.DROPOFF_USER;
    }

    public int getEtaInMins () {
        Integer eta = eta();
        // The value is divided by 60 with integer division, so it is treated as seconds and
        // truncated: 119 gives 1 and 59 gives 0. A missing ETA also gives 0.
        return (eta == null) ? 0 : eta / 60;
    }

    public boolean hasOtherPax() {
        List<AnnotatedPlace> places = journey();
        if (places == null || places.isEmpty()) {
            return false;
        }

        // Scans the whole journey, including steps before the active one.
        for (AnnotatedPlace place : places) {
            if (place.state().isOtherRider()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasOthersToDropOffLater() {
        List<AnnotatedPlace> places = journey();
        if (journey() != null && !places.isEmpty()) {
            // Looks only at steps after the active one. Example: with 3 steps and active step 2,
            // remainingStep is 3, so the result is false at once.
            int remainingStep = activeStepIndex() + 1;
            int totalStep = places.size();
            if (remainingStep >= totalStep) {
                return false;
            }

            for (int i = remainingStep; i < totalStep; i++) {
                JourneyState state = places.get(i).state();
                if (state == JourneyState.DROPOFF_OTHER) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean hasOthersToDropOffBefore() {
        List<AnnotatedPlace> places = journey();
        int remainingStep;
        if (places != null && !places.isEmpty()) {
            remainingStep = activeStepIndex();
            boolean hasDropOff = false;

            // Looks, from the active step inclusive, for a DROPOFF_OTHER that comes before a later
            // PICKUP_USER, remembering the latest such drop-off. Example: [DROPOFF_OTHER a,
            // DROPOFF_OTHER b, PICKUP_USER] with active step 0 stores b and returns true.
            for (int i = remainingStep; i < places.size(); i++) {
                AnnotatedPlace place = places.get(i);
                JourneyState state = place.state();
                if (state == JourneyState.DROPOFF_OTHER) {
                    hasDropOff = true;
                    mPreviousDropOff = place;
                } else if (hasDropOff && state == JourneyState.PICKUP_USER) {
                    return true;
                }
            }
        }

        // Reached whenever no match is found, so a drop-off recorded during the scan is cleared
        // here.
        mPreviousDropOff = null;
        return false;
    }

    public AnnotatedPlace getPreviousDropOffOther() {
        // A non-null value from an earlier call is returned without rescanning. Otherwise the scan
        // runs and may fill the field, and both branches return the field.
        if (mPreviousDropOff == null && hasOthersToDropOffBefore()) {
            return mPreviousDropOff;
        }

        return mPreviousDropOff;
    }

    public static TypeAdapter<Tracker> typeAdapter(Gson gson) {
        return new $AutoValue_Tracker.GsonTypeAdapter(gson);
    }
}
