/*
 * Converts a named, ordered group of service-and-pool entries between JSON and a value object.
 * GsonTypeAdapter fetches a String, an Integer and a List<ServiceAndPool> adapter once from Gson;
 * write emits three keys in fixed order. Read fills fields from per-adapter defaults that the
 * chained setters can change, skipping null-valued and unknown keys.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_Group extends $AutoValue_Group {

  AutoValue_Group(
      final String name,
      final int order,
      final List<ServiceAndPool> serviceAndPool) {
    super(name, order, serviceAndPool);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Group> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<List<ServiceAndPool>> serviceAndPoolAdapter;
    private String defaultName = null;
    /**
     * Used when "order" is missing or null; an int, so it can never be null.
     */
    private int defaultOrder = 0;
    private List<ServiceAndPool> defaultServiceAndPool = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
      // The parameterized token keeps the ServiceAndPool element type that List.class alone would
      // lose.
      this.serviceAndPoolAdapter = (TypeAdapter<List<ServiceAndPool>>) gson.getAdapter(TypeToken.getParameterized(List.class, ServiceAndPool.class));
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
      this.defaultOrder = defaultOrder;
      return this;
    }

    public GsonTypeAdapter setDefaultServiceAndPool(List<ServiceAndPool> defaultServiceAndPool) {
      this.defaultServiceAndPool = defaultServiceAndPool;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Group object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The name field is written under "groupName", not "name"; read expects the same key, so
      // JSON carrying a plain "name" key is skipped as unknown.
      jsonWriter.name("groupName");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("order");
      orderAdapter.write(jsonWriter, object.order());
      jsonWriter.name("serviceAndPool");
      serviceAndPoolAdapter.write(jsonWriter, object.serviceAndPool());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Group read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = this.defaultName;
      // With no defaults set, {"groupName":"A","serviceAndPool":null} reads as name "A", order 0
      // and a null list, because the null value is skipped.
      int order = this.defaultOrder;
      List<ServiceAndPool> serviceAndPool = this.defaultServiceAndPool;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping nulls here keeps the default and prevents unboxing a null into order.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "groupName": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "order": {
            order = orderAdapter.read(jsonReader);
            break;
          }
          case "serviceAndPool": {
            serviceAndPool = serviceAndPoolAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Group(name, order, serviceAndPool);
    }
  }
}
