/*
 * Converts InitTransferResponse values to and from JSON objects keyed txID, pairingInfo and
 * method, and builds AutoValue_InitTransferResponse instances on read. The nested GsonTypeAdapter
 * holds one String adapter and one configurable default per field. read starts each field at its
 * default and overwrites it with whatever keys appear in the input. The defaults live on the
 * adapter instance, so a setDefault call changes every later read through that instance.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_InitTransferResponse extends $AutoValue_InitTransferResponse {
  AutoValue_InitTransferResponse(
      final String transactionId,
      final String pairingInfo,
      final String method) {
    super(transactionId, pairingInfo, method);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InitTransferResponse> {
    private final TypeAdapter<String> transactionIdAdapter;
    private final TypeAdapter<String> pairingInfoAdapter;
    private final TypeAdapter<String> methodAdapter;
    /**
     * Each default stays null unless its setter runs, so a key missing from the input leaves that
     * field null in the built object.
     */
    private String defaultTransactionId = null;
    private String defaultPairingInfo = null;
    private String defaultMethod = null;

    public GsonTypeAdapter(Gson gson) {
      this.transactionIdAdapter = gson.getAdapter(String.class);
      this.pairingInfoAdapter = gson.getAdapter(String.class);
      this.methodAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so the setters chain; it has to be called before read for the value to apply.
     */
    public com.solrazo.passenger.rest.model.grabwallet.AutoValue_InitTransferResponse.GsonTypeAdapter setDefaultTransactionId(String defaultTransactionId) {
      this.defaultTransactionId = defaultTransactionId;
      return this;
    }

    public com.solrazo.passenger.rest.model.grabwallet.AutoValue_InitTransferResponse.GsonTypeAdapter setDefaultPairingInfo(String defaultPairingInfo) {
      this.defaultPairingInfo = defaultPairingInfo;
      return this;
    }

    public com.solrazo.passenger.rest.model.grabwallet.AutoValue_InitTransferResponse.GsonTypeAdapter setDefaultMethod(String defaultMethod) {
      this.defaultMethod = defaultMethod;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InitTransferResponse object) throws IOException {
      // A null object becomes JSON null rather than an empty object, matching the null token that
      // read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("txID");
      transactionIdAdapter.write(jsonWriter, object.transactionId());
      jsonWriter.name("pairingInfo");
      pairingInfoAdapter.write(jsonWriter, object.pairingInfo());
      jsonWriter.name("method");
      methodAdapter.write(jsonWriter, object.method());
      jsonWriter.endObject();
    }

    @Override
    public InitTransferResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String transactionId = this.defaultTransactionId;
      String pairingInfo = this.defaultPairingInfo;
      String method = this.defaultMethod;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so the field keeps its default;
        // {"txID":null} yields defaultTransactionId, which is null only if no default was set.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "txID": {
            transactionId = transactionIdAdapter.read(jsonReader);
            break;
          }
          case "pairingInfo": {
            pairingInfo = pairingInfoAdapter.read(jsonReader);
            break;
          }
          case "method": {
            method = methodAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra fields
          // don't break parsing; a repeated known key overwrites the earlier value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_InitTransferResponse(transactionId, pairingInfo, method);
    }
  }
}
