/*
 * Converts HitchCheckDriverResponse.Driver values to and from JSON with Gson, on top of a parent
 * class that holds the four properties. GsonTypeAdapter gets one delegate adapter per property
 * from the Gson instance when it is built. write emits an object with four fixed keys. read starts
 * each property from a configurable default, overwrites it with every non-null JSON value it
 * meets, then builds an AutoValue_HitchCheckDriverResponse_Driver. The setDefault methods change
 * adapter state that later read calls share, so call them before the adapter is used for reading.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_HitchCheckDriverResponse_Driver extends $$AutoValue_HitchCheckDriverResponse_Driver {

  /**
   * Forwards all four values unchanged to the parent constructor, with no checks of its own.
   */
  $AutoValue_HitchCheckDriverResponse_Driver(
      boolean showButton,
      String text,
      String taxiTypeID,
      String serviceType) {
    super(showButton, text, taxiTypeID, serviceType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HitchCheckDriverResponse.Driver> {
    private final TypeAdapter<Boolean> showButtonAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> taxiTypeIDAdapter;
    private final TypeAdapter<String> serviceTypeAdapter;
    /**
     * Defaults apply when a key is absent or explicitly null in the JSON; showButton falls back to
     * false unless setDefaultShowButton changes it.
     */
    private boolean defaultShowButton = false;
    private String defaultText = null;
    private String defaultTaxiTypeID = null;
    private String defaultServiceType = null;

    public GsonTypeAdapter(Gson gson) {
      // The three string properties each get their own field, but all of them come from the same
      // String.class lookup on the Gson instance.
      this.showButtonAdapter = gson.getAdapter(Boolean.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.taxiTypeIDAdapter = gson.getAdapter(String.class);
      this.serviceTypeAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained right after construction.
     */
    public GsonTypeAdapter setDefaultShowButton(boolean defaultShowButton) {
      this.defaultShowButton = defaultShowButton;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GsonTypeAdapter setDefaultTaxiTypeID(String defaultTaxiTypeID) {
      this.defaultTaxiTypeID = defaultTaxiTypeID;
      return this;
    }

    public GsonTypeAdapter setDefaultServiceType(String defaultServiceType) {
      this.defaultServiceType = defaultServiceType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, HitchCheckDriverResponse.Driver object) throws IOException {
      // A null object becomes a JSON null instead of an empty object, which matches how read turns
      // a leading null token back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("showButton");
      // The primitive getShowButton() result is boxed to Boolean for the delegate adapter.
      showButtonAdapter.write(jsonWriter, object.getShowButton());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.getText());
      jsonWriter.name("taxiTypeID");
      taxiTypeIDAdapter.write(jsonWriter, object.getTaxiTypeID());
      jsonWriter.name("serviceType");
      serviceTypeAdapter.write(jsonWriter, object.getServiceType());
      jsonWriter.endObject();
    }

    @Override
    public HitchCheckDriverResponse.Driver read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default, so a missing key keeps that default; for example,
      // {"text":"Hi"} with no defaults set gives showButton false, text "Hi", and null taxiTypeID
      // and serviceType.
      boolean showButton = defaultShowButton;
      String text = defaultText;
      String taxiTypeID = defaultTaxiTypeID;
      String serviceType = defaultServiceType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so {"text":null} leaves text at
        // defaultText and does not set it to null; this also keeps the Boolean read on the
        // showButton line from unboxing a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "showButton": {
            showButton = showButtonAdapter.read(jsonReader);
            break;
          }
          case "text": {
            text = textAdapter.read(jsonReader);
            break;
          }
          case "taxiTypeID": {
            taxiTypeID = taxiTypeIDAdapter.read(jsonReader);
            break;
          }
          case "serviceType": {
            serviceType = serviceTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested objects and arrays included, so extra fields
            // in the JSON do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // endObject must consume the closing brace before the value is built, so that the reader is
      // left positioned after this object.
      return new AutoValue_HitchCheckDriverResponse_Driver(showButton, text, taxiTypeID, serviceType);
    }
  }
}
