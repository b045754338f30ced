/*
 * Converts AppStartHitchRolloutResponse values to and from JSON objects with Gson's streaming API,
 * using the same thirteen property names in both directions. The nested GsonTypeAdapter resolves
 * one Gson delegate per property in its constructor. write() then emits every property in a fixed
 * order, while read() accepts the members in whatever order they arrive. Fallback values live in
 * mutable fields set through chainable setDefault... methods. read() copies them at the start of
 * each call, so they must be set before reading, and they never affect write().
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_AppStartHitchRolloutResponse extends $AutoValue_AppStartHitchRolloutResponse {
  /**
   * Takes the thirteen values in the exact order read() supplies them and forwards them unchanged
   * to the superclass; swapping two parameters of the same type, such as two of the five Strings
   * or five ints, would still compile but would mix up properties.
   */
  AutoValue_AppStartHitchRolloutResponse(String id, String rollout, String countryCode, String prelaunchHead, String prelaunchText, int advancedBookingTime, int advancedRouteTime, int maxRouteCount, int preBookingDays, int preRouteDays, boolean intercitySupport, ArrayList<Integer> dropOffCityIds, ArrayList<HitchPrelaunchTutorial> prelaunchTutorial) {
    super(id, rollout, countryCode, prelaunchHead, prelaunchText, advancedBookingTime, advancedRouteTime, maxRouteCount, preBookingDays, preRouteDays, intercitySupport, dropOffCityIds, prelaunchTutorial);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppStartHitchRolloutResponse> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> rolloutAdapter;
    private final TypeAdapter<String> countryCodeAdapter;
    private final TypeAdapter<String> prelaunchHeadAdapter;
    private final TypeAdapter<String> prelaunchTextAdapter;
    private final TypeAdapter<Integer> advancedBookingTimeAdapter;
    private final TypeAdapter<Integer> advancedRouteTimeAdapter;
    private final TypeAdapter<Integer> maxRouteCountAdapter;
    private final TypeAdapter<Integer> preBookingDaysAdapter;
    private final TypeAdapter<Integer> preRouteDaysAdapter;
    private final TypeAdapter<Boolean> intercitySupportAdapter;
    private final TypeAdapter<ArrayList<Integer>> dropOffCityIdsAdapter;
    private final TypeAdapter<ArrayList<HitchPrelaunchTutorial>> prelaunchTutorialAdapter;
    /**
     * Fallbacks used by read() when a member is absent or JSON null: null for objects, 0 for ints
     * and false for the boolean, unless a setter replaces them.
     */
    private String defaultId = null;
    private String defaultRollout = null;
    private String defaultCountryCode = null;
    private String defaultPrelaunchHead = null;
    private String defaultPrelaunchText = null;
    private int defaultAdvancedBookingTime = 0;
    private int defaultAdvancedRouteTime = 0;
    private int defaultMaxRouteCount = 0;
    private int defaultPreBookingDays = 0;
    private int defaultPreRouteDays = 0;
    private boolean defaultIntercitySupport = false;
    private ArrayList<Integer> defaultDropOffCityIds = null;
    private ArrayList<HitchPrelaunchTutorial> defaultPrelaunchTutorial = null;

    /**
     * The suppression covers the two list casts below, because TypeToken.getParameterized returns
     * a wildcard-typed token that cannot be tied to ArrayList<Integer> or
     * ArrayList<HitchPrelaunchTutorial> at compile time.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.rolloutAdapter = gson.getAdapter(String.class);
      this.countryCodeAdapter = gson.getAdapter(String.class);
      this.prelaunchHeadAdapter = gson.getAdapter(String.class);
      this.prelaunchTextAdapter = gson.getAdapter(String.class);
      // The int and boolean properties use the boxed Integer and Boolean delegates: values are
      // boxed on write and unboxed on read, which works only because read() never passes a JSON
      // null to them.
      this.advancedBookingTimeAdapter = gson.getAdapter(Integer.class);
      this.advancedRouteTimeAdapter = gson.getAdapter(Integer.class);
      this.maxRouteCountAdapter = gson.getAdapter(Integer.class);
      this.preBookingDaysAdapter = gson.getAdapter(Integer.class);
      this.preRouteDaysAdapter = gson.getAdapter(Integer.class);
      this.intercitySupportAdapter = gson.getAdapter(Boolean.class);
      this.dropOffCityIdsAdapter = (TypeAdapter<ArrayList<Integer>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, Integer.class));
      this.prelaunchTutorialAdapter = (TypeAdapter<ArrayList<HitchPrelaunchTutorial>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, HitchPrelaunchTutorial.class));
    }

    /**
     * Each setter only stores its argument and returns this, so calls can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultMaxRouteCount(3).setDefaultIntercitySupport(true).
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultRollout(String defaultRollout) {
      this.defaultRollout = defaultRollout;
      return this;
    }

    public GsonTypeAdapter setDefaultCountryCode(String defaultCountryCode) {
      this.defaultCountryCode = defaultCountryCode;
      return this;
    }

    public GsonTypeAdapter setDefaultPrelaunchHead(String defaultPrelaunchHead) {
      this.defaultPrelaunchHead = defaultPrelaunchHead;
      return this;
    }

    public GsonTypeAdapter setDefaultPrelaunchText(String defaultPrelaunchText) {
      this.defaultPrelaunchText = defaultPrelaunchText;
      return this;
    }

    public GsonTypeAdapter setDefaultAdvancedBookingTime(int defaultAdvancedBookingTime) {
      this.defaultAdvancedBookingTime = defaultAdvancedBookingTime;
      return this;
    }

    public GsonTypeAdapter setDefaultAdvancedRouteTime(int defaultAdvancedRouteTime) {
      this.defaultAdvancedRouteTime = defaultAdvancedRouteTime;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxRouteCount(int defaultMaxRouteCount) {
      this.defaultMaxRouteCount = defaultMaxRouteCount;
      return this;
    }

    public GsonTypeAdapter setDefaultPreBookingDays(int defaultPreBookingDays) {
      this.defaultPreBookingDays = defaultPreBookingDays;
      return this;
    }

    public GsonTypeAdapter setDefaultPreRouteDays(int defaultPreRouteDays) {
      this.defaultPreRouteDays = defaultPreRouteDays;
      return this;
    }

    public GsonTypeAdapter setDefaultIntercitySupport(boolean defaultIntercitySupport) {
      this.defaultIntercitySupport = defaultIntercitySupport;
      return this;
    }

    /**
     * The list is stored by reference, so the same list instance is passed to the constructor for
     * every read that lacks a dropOffCityIds value.
     */
    public GsonTypeAdapter setDefaultDropOffCityIds(ArrayList<Integer> defaultDropOffCityIds) {
      this.defaultDropOffCityIds = defaultDropOffCityIds;
      return this;
    }

    public GsonTypeAdapter setDefaultPrelaunchTutorial(ArrayList<HitchPrelaunchTutorial> defaultPrelaunchTutorial) {
      this.defaultPrelaunchTutorial = defaultPrelaunchTutorial;
      return this;
    }

    /**
     * Writes one JSON object with all thirteen names in a fixed order. Null strings or lists go
     * through the writer's nullValue, so whether they appear in the output depends on the writer's
     * serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, AppStartHitchRolloutResponse object) throws IOException {
      // A null response becomes a bare JSON null rather than an empty object, which read() turns
      // back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("rollout");
      rolloutAdapter.write(jsonWriter, object.rollout());
      jsonWriter.name("countryCode");
      countryCodeAdapter.write(jsonWriter, object.countryCode());
      jsonWriter.name("prelaunchHead");
      prelaunchHeadAdapter.write(jsonWriter, object.prelaunchHead());
      jsonWriter.name("prelaunchText");
      prelaunchTextAdapter.write(jsonWriter, object.prelaunchText());
      jsonWriter.name("advancedBookingTime");
      // The int is autoboxed for the Integer delegate, so a value of 0 is written as 0 rather than
      // left out.
      advancedBookingTimeAdapter.write(jsonWriter, object.advancedBookingTime());
      jsonWriter.name("advancedRouteTime");
      advancedRouteTimeAdapter.write(jsonWriter, object.advancedRouteTime());
      jsonWriter.name("maxRouteCount");
      maxRouteCountAdapter.write(jsonWriter, object.maxRouteCount());
      jsonWriter.name("preBookingDays");
      preBookingDaysAdapter.write(jsonWriter, object.preBookingDays());
      jsonWriter.name("preRouteDays");
      preRouteDaysAdapter.write(jsonWriter, object.preRouteDays());
      jsonWriter.name("intercitySupport");
      intercitySupportAdapter.write(jsonWriter, object.intercitySupport());
      jsonWriter.name("dropOffCityIds");
      dropOffCityIdsAdapter.write(jsonWriter, object.dropOffCityIds());
      jsonWriter.name("prelaunchTutorial");
      prelaunchTutorialAdapter.write(jsonWriter, object.prelaunchTutorial());
      jsonWriter.endObject();
    }

    /**
     * Builds a response from one JSON object. For example, {"id":"a","maxRouteCount":null,"x":5}
     * yields id "a" and maxRouteCount equal to defaultMaxRouteCount (0 unless set). The unknown
     * "x" is skipped, and every other property keeps its default.
     */
    @Override
    public AppStartHitchRolloutResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals so parsed values never overwrite the adapter's fields, and
      // the next read starts again from the configured defaults.
      String defaultId = this.defaultId;
      String defaultRollout = this.defaultRollout;
      String defaultCountryCode = this.defaultCountryCode;
      String defaultPrelaunchHead = this.defaultPrelaunchHead;
      String defaultPrelaunchText = this.defaultPrelaunchText;
      int defaultAdvancedBookingTime = this.defaultAdvancedBookingTime;
      int defaultAdvancedRouteTime = this.defaultAdvancedRouteTime;
      int defaultMaxRouteCount = this.defaultMaxRouteCount;
      int defaultPreBookingDays = this.defaultPreBookingDays;
      int defaultPreRouteDays = this.defaultPreRouteDays;
      boolean defaultIntercitySupport = this.defaultIntercitySupport;
      ArrayList<Integer> defaultDropOffCityIds = this.defaultDropOffCityIds;
      ArrayList<HitchPrelaunchTutorial> defaultPrelaunchTutorial = this.defaultPrelaunchTutorial;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed and ignored before dispatch, so the default stays. This also
        // keeps the Integer and Boolean delegates from returning null, which would throw a
        // NullPointerException when unboxed into the int and boolean locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each matched case ends with continue, which resumes the while loop. A name that appears
        // twice is read twice, and the later value wins.
        switch (_name) {
          case "id": {
            defaultId = idAdapter.read(jsonReader);
            continue;
          }
          case "rollout": {
            defaultRollout = rolloutAdapter.read(jsonReader);
            continue;
          }
          case "countryCode": {
            defaultCountryCode = countryCodeAdapter.read(jsonReader);
            continue;
          }
          case "prelaunchHead": {
            defaultPrelaunchHead = prelaunchHeadAdapter.read(jsonReader);
            continue;
          }
          case "prelaunchText": {
            defaultPrelaunchText = prelaunchTextAdapter.read(jsonReader);
            continue;
          }
          case "advancedBookingTime": {
            // JsonReader.nextInt accepts a quoted number, so "12" reads as 12, while a value like
            // "soon" makes the Integer delegate throw a JsonSyntaxException and aborts the whole
            // read.
            defaultAdvancedBookingTime = advancedBookingTimeAdapter.read(jsonReader);
            continue;
          }
          case "advancedRouteTime": {
            defaultAdvancedRouteTime = advancedRouteTimeAdapter.read(jsonReader);
            continue;
          }
          case "maxRouteCount": {
            defaultMaxRouteCount = maxRouteCountAdapter.read(jsonReader);
            continue;
          }
          case "preBookingDays": {
            defaultPreBookingDays = preBookingDaysAdapter.read(jsonReader);
            continue;
          }
          case "preRouteDays": {
            defaultPreRouteDays = preRouteDaysAdapter.read(jsonReader);
            continue;
          }
          case "intercitySupport": {
            defaultIntercitySupport = intercitySupportAdapter.read(jsonReader);
            continue;
          }
          case "dropOffCityIds": {
            // An empty JSON array yields an empty list, unlike an absent or null member, which
            // keeps the default (null unless set).
            defaultDropOffCityIds = dropOffCityIdsAdapter.read(jsonReader);
            continue;
          }
          case "prelaunchTutorial": {
            defaultPrelaunchTutorial = prelaunchTutorialAdapter.read(jsonReader);
            continue;
          }
          // Unrecognized members, including nested objects or arrays, are consumed whole by
          // skipValue, which leaves the reader on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor's parameter order exactly, since several
      // neighbouring parameters share a type.
      return new AutoValue_AppStartHitchRolloutResponse(defaultId, defaultRollout, defaultCountryCode, defaultPrelaunchHead, defaultPrelaunchText, defaultAdvancedBookingTime, defaultAdvancedRouteTime, defaultMaxRouteCount, defaultPreBookingDays, defaultPreRouteDays, defaultIntercitySupport, defaultDropOffCityIds, defaultPrelaunchTutorial);
    }
  }
}
