/*
 * Converts a ServiceAndPool pair to and from JSON with Gson and supplies the concrete immutable
 * class that read builds. The type adapter delegates the "service" and "pool" keys to GrabService
 * and GrabPool adapters obtained from Gson when it is constructed. read starts both values from
 * adapter defaults that the chained setters change, so a pair with only one side present in the
 * JSON keeps the default, null unless set, for the other.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ServiceAndPool extends $AutoValue_ServiceAndPool {

  AutoValue_ServiceAndPool(
      GrabService service,
      GrabPool pool) {
    super(service, pool);
  }

  /**
   * Stateful only in its two defaults; the delegate adapters are fixed at construction.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ServiceAndPool> {
    private final TypeAdapter<GrabService> serviceAdapter;
    private final TypeAdapter<GrabPool> poolAdapter;
    /**
     * Used by read for a missing or null key; both start as null.
     */
    private GrabService defaultService = null;
    private GrabPool defaultPool = null;

    public GsonTypeAdapter(Gson gson) {
      this.serviceAdapter = gson.getAdapter(GrabService.class);
      this.poolAdapter = gson.getAdapter(GrabPool.class);
    }

    public GsonTypeAdapter setDefaultService(GrabService defaultService) {
      this.defaultService = defaultService;
      return this;
    }

    public GsonTypeAdapter setDefaultPool(GrabPool defaultPool) {
      this.defaultPool = defaultPool;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ServiceAndPool object) throws IOException {
      // A null pair is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("service");
      serviceAdapter.write(jsonWriter, object.service());
      jsonWriter.name("pool");
      poolAdapter.write(jsonWriter, object.pool());
      jsonWriter.endObject();
    }

    @Override
    public ServiceAndPool read(JsonReader jsonReader) throws IOException {
      // Consumes a top-level JSON null and returns null instead of an empty pair.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      GrabService service = defaultService;
      GrabPool pool = defaultPool;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member value is consumed and ignored, so {"service":null} keeps defaultService
        // rather than forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "service": {
            service = serviceAdapter.read(jsonReader);
            break;
          }
          case "pool": {
            pool = poolAdapter.read(jsonReader);
            break;
          }
          // Keys other than the two known ones are skipped with their whole value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Both sides can still be null here if neither the JSON nor the defaults supplied them.
      return new AutoValue_ServiceAndPool(
          service,
          pool);
    }
  }

}
