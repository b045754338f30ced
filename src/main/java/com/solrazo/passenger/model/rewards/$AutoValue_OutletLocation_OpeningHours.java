/*
 * Converts OutletLocation.OpeningHours values to and from JSON objects with one key per weekday,
 * monday through sunday, plus holidays, each holding an OutletLocation.OpeningHoursObject. The
 * constructor passes the eight entries to the superclass in that fixed order. The nested Gson
 * adapter resolves eight delegate adapters when it is built and writes the keys in the same order.
 * On reading, it starts from eight configurable defaults, replaces each one whose key carries a
 * non-null value, skips all other keys and builds an AutoValue_OutletLocation_OpeningHours.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
// THIS FILE IS AUTO GENERATE. DO NOT MODIFY. TO EXTEND THIS CLASS, SEE OutletLocation.java
// ----------------------------------------------------------------------------------------
// ----------------------------------------------------------------------------------------
abstract class $AutoValue_OutletLocation_OpeningHours extends $$AutoValue_OutletLocation_OpeningHours {

  $AutoValue_OutletLocation_OpeningHours(
      OutletLocation.OpeningHoursObject monday,
      OutletLocation.OpeningHoursObject tuesday,
      OutletLocation.OpeningHoursObject wednesday,
      OutletLocation.OpeningHoursObject thursday,
      OutletLocation.OpeningHoursObject friday,
      OutletLocation.OpeningHoursObject saturday,
      OutletLocation.OpeningHoursObject sunday,
      OutletLocation.OpeningHoursObject holidays) {
    // Argument order matters: every slot has the same type, so swapping two days would still
    // compile but mislabel them.
    super(monday, tuesday, wednesday, thursday, friday, saturday, sunday, holidays);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OutletLocation.OpeningHours> {
    /**
     * All eight delegates share one type and are obtained the same way; they are kept per key so
     * that each key's read, write and default line up by name.
     */
    private final TypeAdapter<OutletLocation.OpeningHoursObject> mondayAdapter;
    private final TypeAdapter<OutletLocation.OpeningHoursObject> tuesdayAdapter;
    private final TypeAdapter<OutletLocation.OpeningHoursObject> wednesdayAdapter;
    private final TypeAdapter<OutletLocation.OpeningHoursObject> thursdayAdapter;
    private final TypeAdapter<OutletLocation.OpeningHoursObject> fridayAdapter;
    private final TypeAdapter<OutletLocation.OpeningHoursObject> saturdayAdapter;
    private final TypeAdapter<OutletLocation.OpeningHoursObject> sundayAdapter;
    private final TypeAdapter<OutletLocation.OpeningHoursObject> holidaysAdapter;
    /**
     * Per-day fallbacks used for any absent or null key; all start null, so a day missing from the
     * JSON stays null unless a default was set.
     */
    private OutletLocation.OpeningHoursObject defaultMonday = null;
    private OutletLocation.OpeningHoursObject defaultTuesday = null;
    private OutletLocation.OpeningHoursObject defaultWednesday = null;
    private OutletLocation.OpeningHoursObject defaultThursday = null;
    private OutletLocation.OpeningHoursObject defaultFriday = null;
    private OutletLocation.OpeningHoursObject defaultSaturday = null;
    private OutletLocation.OpeningHoursObject defaultSunday = null;
    private OutletLocation.OpeningHoursObject defaultHolidays = null;

    public GsonTypeAdapter(Gson gson) {
      this.mondayAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
      this.tuesdayAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
      this.wednesdayAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
      this.thursdayAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
      this.fridayAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
      this.saturdayAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
      this.sundayAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
      this.holidaysAdapter = gson.getAdapter(OutletLocation.OpeningHoursObject.class);
    }

    /**
     * Each setter stores a default for later reads on this instance and returns this, so several
     * days can be set in one chained expression.
     */
    public GsonTypeAdapter setDefaultMonday(OutletLocation.OpeningHoursObject defaultMonday) {
      this.defaultMonday = defaultMonday;
      return this;
    }

    public GsonTypeAdapter setDefaultTuesday(OutletLocation.OpeningHoursObject defaultTuesday) {
      this.defaultTuesday = defaultTuesday;
      return this;
    }

    public GsonTypeAdapter setDefaultWednesday(OutletLocation.OpeningHoursObject defaultWednesday) {
      this.defaultWednesday = defaultWednesday;
      return this;
    }

    public GsonTypeAdapter setDefaultThursday(OutletLocation.OpeningHoursObject defaultThursday) {
      this.defaultThursday = defaultThursday;
      return this;
    }

    public GsonTypeAdapter setDefaultFriday(OutletLocation.OpeningHoursObject defaultFriday) {
      this.defaultFriday = defaultFriday;
      return this;
    }

    public GsonTypeAdapter setDefaultSaturday(OutletLocation.OpeningHoursObject defaultSaturday) {
      this.defaultSaturday = defaultSaturday;
      return this;
    }

    public GsonTypeAdapter setDefaultSunday(OutletLocation.OpeningHoursObject defaultSunday) {
      this.defaultSunday = defaultSunday;
      return this;
    }

    public GsonTypeAdapter setDefaultHolidays(OutletLocation.OpeningHoursObject defaultHolidays) {
      this.defaultHolidays = defaultHolidays;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OutletLocation.OpeningHours object) throws IOException {
      // A null OpeningHours is written as a JSON null literal, not as an object of eight nulls.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written monday to sunday and then holidays, whichever days are set; null days
      // follow the writer's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("monday");
      mondayAdapter.write(jsonWriter, object.monday());
      jsonWriter.name("tuesday");
      tuesdayAdapter.write(jsonWriter, object.tuesday());
      jsonWriter.name("wednesday");
      wednesdayAdapter.write(jsonWriter, object.wednesday());
      jsonWriter.name("thursday");
      thursdayAdapter.write(jsonWriter, object.thursday());
      jsonWriter.name("friday");
      fridayAdapter.write(jsonWriter, object.friday());
      jsonWriter.name("saturday");
      saturdayAdapter.write(jsonWriter, object.saturday());
      jsonWriter.name("sunday");
      sundayAdapter.write(jsonWriter, object.sunday());
      jsonWriter.name("holidays");
      holidaysAdapter.write(jsonWriter, object.holidays());
      jsonWriter.endObject();
    }

    @Override
    public OutletLocation.OpeningHours read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole schedule returns null, not a schedule built from defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OutletLocation.OpeningHoursObject monday = this.defaultMonday;
      OutletLocation.OpeningHoursObject tuesday = this.defaultTuesday;
      OutletLocation.OpeningHoursObject wednesday = this.defaultWednesday;
      OutletLocation.OpeningHoursObject thursday = this.defaultThursday;
      OutletLocation.OpeningHoursObject friday = this.defaultFriday;
      OutletLocation.OpeningHoursObject saturday = this.defaultSaturday;
      OutletLocation.OpeningHoursObject sunday = this.defaultSunday;
      OutletLocation.OpeningHoursObject holidays = this.defaultHolidays;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null day values are consumed and ignored, so {"sunday": null} keeps defaultSunday rather
        // than clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive, so "Monday" falls to the default branch and is
        // skipped.
        switch (_name) {
          case "monday": {
            monday = mondayAdapter.read(jsonReader);
            break;
          }
          case "tuesday": {
            tuesday = tuesdayAdapter.read(jsonReader);
            break;
          }
          case "wednesday": {
            wednesday = wednesdayAdapter.read(jsonReader);
            break;
          }
          case "thursday": {
            thursday = thursdayAdapter.read(jsonReader);
            break;
          }
          case "friday": {
            friday = fridayAdapter.read(jsonReader);
            break;
          }
          case "saturday": {
            saturday = saturdayAdapter.read(jsonReader);
            break;
          }
          case "sunday": {
            sunday = sundayAdapter.read(jsonReader);
            break;
          }
          case "holidays": {
            holidays = holidaysAdapter.read(jsonReader);
            break;
          }
          // Skips the whole value of any other key, nested objects included, so parsing continues
          // at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace must be consumed before returning so the reader is positioned after this
      // object.
      jsonReader.endObject();
      // Arguments follow the constructor's day order, with each local going to the matching slot.
      return new AutoValue_OutletLocation_OpeningHours(
          monday,
          tuesday,
          wednesday,
          thursday,
          friday,
          saturday,
          sunday,
          holidays);
    }
  }
}
