/*
 * Constructs the concrete distance value and a Gson TypeAdapter that converts it to and from a
 * JSON object with the keys distance, time, provider, source and signature. Each field uses the
 * adapter Gson returns for its boxed type. Per-field defaults, set through chained setters before
 * reading, seed values that the JSON then overrides. Because the constructor rejects nulls, a read
 * in which any field is missing or null and has no default throws NullPointerException instead of
 * returning a partial object.
 */
package com.solrazo.passenger.poi.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CalculateDistanceResponse_CalculatedDistance extends $AutoValue_CalculateDistanceResponse_CalculatedDistance {

  AutoValue_CalculateDistanceResponse_CalculatedDistance(
      Double distance,
      Long time,
      String provider,
      String source,
      String signature) {
    super(distance, time, provider, source, signature);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalculateDistanceResponse.CalculatedDistance> {
    private final TypeAdapter<Double> distanceAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private final TypeAdapter<String> providerAdapter;
    private final TypeAdapter<String> sourceAdapter;
    private final TypeAdapter<String> signatureAdapter;
    /**
     * All defaults start null, so until a setter is called every key is effectively required when
     * reading.
     */
    private Double defaultDistance = null;
    private Long defaultTime = null;
    private String defaultProvider = null;
    private String defaultSource = null;
    private String defaultSignature = null;

    public GsonTypeAdapter(Gson gson) {
      this.distanceAdapter = gson.getAdapter(Double.class);
      this.timeAdapter = gson.getAdapter(Long.class);
      this.providerAdapter = gson.getAdapter(String.class);
      this.sourceAdapter = gson.getAdapter(String.class);
      this.signatureAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this, so calls chain, for example new
     * GsonTypeAdapter(gson).setDefaultTime(0L).setDefaultSource(s).
     */
    public GsonTypeAdapter setDefaultDistance(Double defaultDistance) {
      this.defaultDistance = defaultDistance;
      return this;
    }

    public GsonTypeAdapter setDefaultTime(Long defaultTime) {
      this.defaultTime = defaultTime;
      return this;
    }

    public GsonTypeAdapter setDefaultProvider(String defaultProvider) {
      this.defaultProvider = defaultProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultSource(String defaultSource) {
      this.defaultSource = defaultSource;
      return this;
    }

    public GsonTypeAdapter setDefaultSignature(String defaultSignature) {
      this.defaultSignature = defaultSignature;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CalculateDistanceResponse.CalculatedDistance object) throws IOException {
      // A null object is written as a JSON null, not as an object with null fields.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("distance");
      // Write order fixes the key order in the output. Reading does not depend on it, because keys
      // are matched by name.
      distanceAdapter.write(jsonWriter, object.distance());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.time());
      jsonWriter.name("provider");
      providerAdapter.write(jsonWriter, object.provider());
      jsonWriter.name("source");
      sourceAdapter.write(jsonWriter, object.source());
      jsonWriter.name("signature");
      signatureAdapter.write(jsonWriter, object.signature());
      jsonWriter.endObject();
    }

    @Override
    public CalculateDistanceResponse.CalculatedDistance read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
        jsonReader.beginObject();
        // Locals start from the defaults. With setDefaultTime(0L) and input
        // {"distance":1.5,"provider":"a","source":"b","signature":"c"}, time stays 0 and
        // construction succeeds.
        Double distance = defaultDistance;
        Long time = defaultTime;
        String provider = defaultProvider;
        String source = defaultSource;
        String signature = defaultSignature;
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // An explicit JSON null leaves the current value, the default, unchanged rather than
          // setting it to null.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            continue;
          }
          switch (_name) {
            case "distance": {
              // If a key repeats, each occurrence overwrites the previous one, so the last value
              // wins.
              distance = distanceAdapter.read(jsonReader);
              break;
            }
            case "time": {
              time = timeAdapter.read(jsonReader);
              break;
            }
            case "provider": {
              provider = providerAdapter.read(jsonReader);
              break;
            }
            case "source": {
              source = sourceAdapter.read(jsonReader);
              break;
            }
            case "signature": {
              signature = signatureAdapter.read(jsonReader);
              break;
            }
            // skipValue consumes the whole unknown value, nested structures included, so the next
            // nextName stays aligned.
            default: {
              jsonReader.skipValue();
            }
          }
        }
        jsonReader.endObject();
        // The null checks happen here: any field still null throws NullPointerException naming the
        // first such field in constructor order.
        return new AutoValue_CalculateDistanceResponse_CalculatedDistance(
          distance,
          time,
          provider,
          source,
          signature);
    }
  }

}
