/*
 * Maps a transfer confirmation response of a transaction ID and pair info to and from JSON through
 * Gson, with txID and userMeta as the wire names. The class forwards both values to
 * $AutoValue_ConfirmTransferResponse. Its GsonTypeAdapter writes the two fields in order and reads
 * them back over settable defaults, ignoring null values and unknown keys.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConfirmTransferResponse extends $AutoValue_ConfirmTransferResponse {

  AutoValue_ConfirmTransferResponse(
      final String transactionId,
      final TransferCreditsPairInfo pairInfo) {
    super(transactionId, pairInfo);
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public static final class GsonTypeAdapter extends TypeAdapter<ConfirmTransferResponse> {

    // Both defaults start as null, so {} reads as a response with null transactionId and null
    // pairInfo.
    private String defaultTransactionId = null;
    private TransferCreditsPairInfo defaultPairInfo = null;

    private final TypeAdapter<String> transactionIdAdapter;
    private final TypeAdapter<TransferCreditsPairInfo> pairInfoAdapter;

    // pairInfoAdapter is whatever adapter Gson has registered, or builds reflectively, for
    // TransferCreditsPairInfo.
    public GsonTypeAdapter(final Gson gson) {
      this.transactionIdAdapter = gson.getAdapter(String.class);
      this.pairInfoAdapter = gson.getAdapter(TransferCreditsPairInfo.class);
    }

    // Setters change this adapter's state and return it for chaining; they affect only later
    // reads.
    public GsonTypeAdapter setDefaultTransactionId(final String defaultTransactionId) {
      this.defaultTransactionId = defaultTransactionId;
      return this;
    }

    public GsonTypeAdapter setDefaultPairInfo(final TransferCreditsPairInfo defaultPairInfo) {
      this.defaultPairInfo = defaultPairInfo;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ConfirmTransferResponse object)
        throws IOException {
      // A null response is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("txID");
      this.transactionIdAdapter.write(jsonWriter, object.transactionId());
      jsonWriter.name("userMeta");
      this.pairInfoAdapter.write(jsonWriter, object.pairInfo());
      jsonWriter.endObject();
    }

    @Override
    public ConfirmTransferResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Each local begins at its default and is replaced only by a non-null value from the JSON.
      jsonReader.beginObject();
      String transactionId = this.defaultTransactionId;
      TransferCreditsPairInfo pairInfo = this.defaultPairInfo;

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // A null value is consumed and dropped, so {"txID":null} keeps defaultTransactionId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        // break leaves only the switch, so the while loop still moves on to the next key, just as
        // continue does in the other adapters. A repeated txID or userMeta overwrites the earlier
        // value, and unknown keys are skipped whole.
        switch (_name) {
          case "txID":
            transactionId = this.transactionIdAdapter.read(jsonReader);
            break;
          case "userMeta":
            pairInfo = this.pairInfoAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ConfirmTransferResponse(
          transactionId,
          pairInfo);
    }
  }

}
