/*
 * Parcelable value of a vehicle's model, case number and plate number, all strings, read from JSON
 * through its generated Gson adapter.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Vehicle implements Parcelable {
    public abstract String model();
    public abstract String caseNumber();
    public abstract String plateNumber();

    public static TypeAdapter<Vehicle> typeAdapter(Gson gson) {
        return new $AutoValue_Vehicle.GsonTypeAdapter(gson);
    }
}
