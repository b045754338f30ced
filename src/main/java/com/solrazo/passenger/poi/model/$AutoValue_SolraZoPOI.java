/*
 * Converts SolraZoPOI values to and from a JSON object with Gson. GsonTypeAdapter takes one
 * delegate adapter per field from the Gson instance it is built with and writes the eight keys in
 * a fixed order. On read it starts every field at its configured default, overwrites it from each
 * recognized non-null key, and then constructs an AutoValue_SolraZoPOI. The setDefault methods
 * change those starting values, so they must be called before any read that should see them.
 */
package com.solrazo.passenger.poi.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SolraZoPOI extends $$AutoValue_SolraZoPOI {

  $AutoValue_SolraZoPOI(
      String id,
      SolraZoPOI.Address address,
      SolraZoPOI.LatLong latlng,
      SolraZoPOI.MetaData metadata,
      SolraZoPOI.SolraZo solrazo,
      Double distanceBetween,
      String icon,
      String type) {
    super(id, address, latlng, metadata, solrazo, distanceBetween, icon, type);
  }

  /**
   * Maps SolraZoPOI to a JSON object with the keys id, address, latlng, metadata, solrazo,
   * distance_between, icon and type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SolraZoPOI> {
    /**
     * Each delegate is resolved once in the constructor. id, icon and type each get their own
     * field, although all three are looked up for String.class.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<SolraZoPOI.Address> addressAdapter;
    private final TypeAdapter<SolraZoPOI.LatLong> latlngAdapter;
    private final TypeAdapter<SolraZoPOI.MetaData> metadataAdapter;
    private final TypeAdapter<SolraZoPOI.SolraZo> solrazoAdapter;
    private final TypeAdapter<Double> distanceBetweenAdapter;
    private final TypeAdapter<String> iconAdapter;
    private final TypeAdapter<String> typeAdapter;
    /**
     * A read falls back to these values when a key is absent or explicitly null. They all start as
     * null, so an adapter with no defaults set leaves missing fields null.
     */
    private String defaultId = null;
    private SolraZoPOI.Address defaultAddress = null;
    private SolraZoPOI.LatLong defaultLatlng = null;
    private SolraZoPOI.MetaData defaultMetadata = null;
    private SolraZoPOI.SolraZo defaultSolrazo = null;
    private Double defaultDistanceBetween = null;
    private String defaultIcon = null;
    private String defaultType = null;

    @SuppressWarnings("unused")
    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(String.class);
      addressAdapter = gson.getAdapter(SolraZoPOI.Address.class);
      latlngAdapter = gson.getAdapter(SolraZoPOI.LatLong.class);
      metadataAdapter = gson.getAdapter(SolraZoPOI.MetaData.class);
      solrazoAdapter = gson.getAdapter(SolraZoPOI.SolraZo.class);
      distanceBetweenAdapter = gson.getAdapter(Double.class);
      iconAdapter = gson.getAdapter(String.class);
      typeAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so calls can be chained. The new value affects every later read of
     * this adapter that finds the key missing.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAddress(SolraZoPOI.Address defaultAddress) {
      this.defaultAddress = defaultAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultLatlng(SolraZoPOI.LatLong defaultLatlng) {
      this.defaultLatlng = defaultLatlng;
      return this;
    }

    public GsonTypeAdapter setDefaultMetadata(SolraZoPOI.MetaData defaultMetadata) {
      this.defaultMetadata = defaultMetadata;
      return this;
    }

    public GsonTypeAdapter setDefaultSolrazo(SolraZoPOI.SolraZo defaultSolrazo) {
      this.defaultSolrazo = defaultSolrazo;
      return this;
    }

    public GsonTypeAdapter setDefaultDistanceBetween(Double defaultDistanceBetween) {
      this.defaultDistanceBetween = defaultDistanceBetween;
      return this;
    }

    public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
      this.defaultIcon = defaultIcon;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SolraZoPOI object) throws IOException {
      // A null POI is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is emitted in this order. A null field goes through its delegate, and whether
      // its key then appears depends on the JsonWriter's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.address());
      jsonWriter.name("latlng");
      latlngAdapter.write(jsonWriter, object.latlng());
      jsonWriter.name("metadata");
      metadataAdapter.write(jsonWriter, object.metadata());
      jsonWriter.name("solrazo");
      solrazoAdapter.write(jsonWriter, object.solrazo());
      jsonWriter.name("distance_between");
      distanceBetweenAdapter.write(jsonWriter, object.distanceBetween());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.icon());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.endObject();
    }

    @Override
    public SolraZoPOI read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null, so no object is constructed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start at the defaults so that keys the JSON omits keep them.
      String id = defaultId;
      SolraZoPOI.Address address = defaultAddress;
      SolraZoPOI.LatLong latlng = defaultLatlng;
      SolraZoPOI.MetaData metadata = defaultMetadata;
      SolraZoPOI.SolraZo solrazo = defaultSolrazo;
      Double distanceBetween = defaultDistanceBetween;
      String icon = defaultIcon;
      String type = defaultType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null for any key is consumed and ignored, so the field keeps its default
        // instead of becoming null. For example, {"icon": null} with a default icon of "pin" still
        // yields icon "pin".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, the later value overwrites the earlier one.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "address": {
            address = addressAdapter.read(jsonReader);
            break;
          }
          case "latlng": {
            latlng = latlngAdapter.read(jsonReader);
            break;
          }
          case "metadata": {
            metadata = metadataAdapter.read(jsonReader);
            break;
          }
          case "solrazo": {
            solrazo = solrazoAdapter.read(jsonReader);
            break;
          }
          case "distance_between": {
            distanceBetween = distanceBetweenAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            icon = iconAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects included, so extra fields
            // do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The POI is built only after the closing brace is consumed, from whatever mix of parsed
      // values and defaults the object produced.
      return new AutoValue_SolraZoPOI(
          id,
          address,
          latlng,
          metadata,
          solrazo,
          distanceBetween,
          icon,
          type);
    }
  }
}
