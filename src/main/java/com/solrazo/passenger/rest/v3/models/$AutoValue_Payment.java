/*
 * Reads and writes a Payment, which holds a single cashless flag, as JSON with Gson. write always
 * emits a cashless key. read starts from a default flag, then applies any non-null cashless value
 * and skips every other key. The default is set through setDefaultCashless and applies to every
 * later read by the same adapter instance.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Payment extends $$AutoValue_Payment {

  $AutoValue_Payment(
      boolean cashless) {
    // The flag goes straight to the superclass constructor, which stores it.
    super(cashless);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Payment> {

    private final TypeAdapter<Boolean> cashlessAdapter;

    /**
     * With no default set, a missing or null cashless key reads as false.
     */
    private boolean defaultCashless = false;

    public GsonTypeAdapter(Gson gson) {
      this.cashlessAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultCashless(boolean defaultCashless) {
      this.defaultCashless = defaultCashless;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Payment object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cashless");
      // The primitive flag is boxed to Boolean for the delegate adapter, so the value written is
      // never null.
      cashlessAdapter.write(jsonWriter, object.cashless());
      jsonWriter.endObject();
    }

    @Override
    public Payment read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Payment, not one with cashless false.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean variableCashless = defaultCashless;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping explicit nulls here is what keeps the booleanValue call below from meeting a
        // null Boolean. A null cashless therefore keeps the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cashless": {
            // The delegate returns a boxed Boolean, which is unwrapped into the primitive local.
            variableCashless = cashlessAdapter.read(jsonReader).booleanValue();
            break;
          }
          default: {
            // Keys other than cashless have their whole value skipped, so extra fields in the JSON
            // do not cause a failure.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Payment(
          variableCashless);
    }
  }

}
