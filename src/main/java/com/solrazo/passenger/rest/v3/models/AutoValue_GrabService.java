/*
 * Converts a ride service description between JSON and an immutable value object holding a name,
 * display, hailing options, an int ID, advance metadata, payment methods and a dropoff.
 * GsonTypeAdapter looks up one delegate adapter per field when built, and write and read then pass
 * each field to its delegate under a fixed JSON key. Read starts each field from a per-adapter
 * default, so default setters must be called before read for them to apply. A key that is missing
 * or null-valued keeps that default, and an unknown key is skipped.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.rest.model.AdvanceMeta;
import com.solrazo.passenger.rest.model.DropOff;

import java.io.IOException;
import java.util.List;

final class AutoValue_GrabService extends $AutoValue_GrabService {

  AutoValue_GrabService(
      final String name,
      final Display display,
      final HailingOptions hailingOptions,
      final int id,
      final AdvanceMeta advanceMeta,
      final List<String> paymentMethods,
      final DropOff dropoff) {
    super(name, display, hailingOptions, id, advanceMeta, paymentMethods, dropoff);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GrabService> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Display> displayAdapter;
    private final TypeAdapter<HailingOptions> hailingOptionsAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<AdvanceMeta> advanceMetaAdapter;
    private final TypeAdapter<List<String>> paymentMethodsAdapter;
    private final TypeAdapter<DropOff> dropoffAdapter;
    /**
     * Starting values for each read. They stay null, or 0 for the id, until a setter replaces
     * them, and the same default objects are passed to every result read while they are set.
     */
    private String defaultName = null;
    private Display defaultDisplay = null;
    private HailingOptions defaultHailingOptions = null;
    private int defaultId = 0;
    private AdvanceMeta defaultAdvanceMeta = null;
    private List<String> defaultPaymentMethods = null;
    private DropOff defaultDropoff = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.displayAdapter = gson.getAdapter(Display.class);
      this.hailingOptionsAdapter = gson.getAdapter(HailingOptions.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      this.advanceMetaAdapter = gson.getAdapter(AdvanceMeta.class);
      // A bare List.class lookup would lose the String element type, so a parameterized token is
      // used. The cast is unchecked because getAdapter returns a wildcard-typed adapter here.
      this.paymentMethodsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.dropoffAdapter = gson.getAdapter(DropOff.class);
    }

    /**
     * Each setter returns this so defaults can be chained right after construction; they affect
     * only read, never write.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultDisplay(Display defaultDisplay) {
      this.defaultDisplay = defaultDisplay;
      return this;
    }

    public GsonTypeAdapter setDefaultHailingOptions(HailingOptions defaultHailingOptions) {
      this.defaultHailingOptions = defaultHailingOptions;
      return this;
    }

    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAdvanceMeta(AdvanceMeta defaultAdvanceMeta) {
      this.defaultAdvanceMeta = defaultAdvanceMeta;
      return this;
    }

    public GsonTypeAdapter setDefaultPaymentMethods(List<String> defaultPaymentMethods) {
      this.defaultPaymentMethods = defaultPaymentMethods;
      return this;
    }

    public GsonTypeAdapter setDefaultDropoff(DropOff defaultDropoff) {
      this.defaultDropoff = defaultDropoff;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GrabService object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("display");
      displayAdapter.write(jsonWriter, object.display());
      jsonWriter.name("hailingOptions");
      hailingOptionsAdapter.write(jsonWriter, object.hailingOptions());
      // The JSON key "ID" differs from the accessor name, as does "advance" for advanceMeta below.
      // Read matches these exact spellings, so write and read must change together.
      jsonWriter.name("ID");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("advance");
      advanceMetaAdapter.write(jsonWriter, object.advanceMeta());
      jsonWriter.name("paymentMethods");
      paymentMethodsAdapter.write(jsonWriter, object.paymentMethods());
      jsonWriter.name("dropoff");
      dropoffAdapter.write(jsonWriter, object.dropoff());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public GrabService read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A field whose key never appears keeps its default; with no defaults set, {"name":"x"}
      // yields id 0 and null for every other reference field.
      String name = this.defaultName;
      Display display = this.defaultDisplay;
      HailingOptions hailingOptions = this.defaultHailingOptions;
      int id = this.defaultId;
      AdvanceMeta advanceMeta = this.defaultAdvanceMeta;
      List<String> paymentMethods = this.defaultPaymentMethods;
      DropOff dropoff = this.defaultDropoff;
      // Keys are handled in whatever order they arrive; if a key repeats, the later value wins.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null value is consumed and ignored, so it never overwrites the default; this also
        // keeps a null from reaching the int unboxing for "ID".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "display": {
            display = displayAdapter.read(jsonReader);
            break;
          }
          case "hailingOptions": {
            hailingOptions = hailingOptionsAdapter.read(jsonReader);
            break;
          }
          case "ID": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "advance": {
            advanceMeta = advanceMetaAdapter.read(jsonReader);
            break;
          }
          case "paymentMethods": {
            paymentMethods = paymentMethodsAdapter.read(jsonReader);
            break;
          }
          case "dropoff": {
            dropoff = dropoffAdapter.read(jsonReader);
            break;
          }
          // skipValue discards the whole value, nested objects or arrays included, so extra keys
          // do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace so the reader sits just past this object for any enclosing
      // parser.
      jsonReader.endObject();
      return new AutoValue_GrabService(name, display, hailingOptions, id, advanceMeta, paymentMethods, dropoff);
    }
  }
}
