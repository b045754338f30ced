/*
 * Converts Currency to and from a JSON object with a string "symbol", an integer "exponent" and a
 * string "code". The three nested adapters come from the Gson instance at construction. Per-field
 * defaults kept on the adapter seed each read and can be changed through chainable setters. Keys
 * that are missing or set to JSON null fall back to those defaults.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Currency extends $$AutoValue_Currency {

  $AutoValue_Currency(
      final String symbol,
      final int exponent,
      final String code) {
    super(symbol, exponent, code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<com.solrazo.passenger.rest.v3.models.Currency> {

    private final TypeAdapter<String> symbolAdapter;
    private final TypeAdapter<Integer> exponentAdapter;
    private final TypeAdapter<String> codeAdapter;
    private String defaultSymbol = null;
    /**
     * The exponent is a primitive int, so its fallback is 0 rather than null.
     */
    private int defaultExponent = 0;
    private String defaultCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.symbolAdapter = gson.getAdapter(String.class);
      // The exponent goes through the Integer adapter and is boxed or unboxed at each use.
      this.exponentAdapter = gson.getAdapter(Integer.class);
      this.codeAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultSymbol(String defaultSymbol) {
      this.defaultSymbol = defaultSymbol;
      return this;
    }

    public GsonTypeAdapter setDefaultExponent(int defaultExponent) {
      this.defaultExponent = defaultExponent;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, com.solrazo.passenger.rest.v3.models.Currency object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("symbol");
      symbolAdapter.write(jsonWriter, object.symbol());
      jsonWriter.name("exponent");
      // The int is boxed to Integer, so a number is always written for exponent.
      exponentAdapter.write(jsonWriter, object.exponent());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.endObject();
    }

    @Override
    public com.solrazo.passenger.rest.v3.models.Currency read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null Currency, not one built from defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String symbol = this.defaultSymbol;
      // Worked case: {"code": "EUR", "exponent": 2} gives symbol = default (null unless set),
      // exponent 2 and code "EUR".
      int exponent = this.defaultExponent;
      String code = this.defaultCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Both string keys use the same kind of adapter but fill separate locals. A repeated key
        // overwrites its earlier value, and unknown keys are skipped whole.
        switch (_name) {
          case "symbol": {
            symbol = symbolAdapter.read(jsonReader);
            break;
          }
          case "exponent": {
            exponent = exponentAdapter.read(jsonReader);
            break;
          }
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values are handed in declaration order: symbol, exponent, code.
      return new AutoValue_Currency(
          symbol,
          exponent,
          code);
    }
  }
}
