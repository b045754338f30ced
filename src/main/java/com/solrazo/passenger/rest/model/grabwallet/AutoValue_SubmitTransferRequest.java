/*
 * Converts SubmitTransferRequest values to and from JSON objects keyed msgID, txID, amount and
 * currency, and creates AutoValue_SubmitTransferRequest on read. The nested GsonTypeAdapter pairs
 * a Gson adapter with a configurable default for each field. read seeds locals from the defaults,
 * overwrites them from the keys it finds, then passes all four to the constructor. Fluent
 * setDefault calls change the defaults for every later read on the same adapter instance.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SubmitTransferRequest extends $AutoValue_SubmitTransferRequest {
  AutoValue_SubmitTransferRequest(
      final String msgId,
      final String transactionId,
      final double amount,
      final String currency) {
    super(msgId, transactionId, amount, currency);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubmitTransferRequest> {
    private final TypeAdapter<String> msgIdAdapter;
    private final TypeAdapter<String> transactionIdAdapter;
    /**
     * amount is a primitive double on the value type but goes through Gson's boxed Double adapter,
     * so it is boxed on write and unboxed on read.
     */
    private final TypeAdapter<Double> amountAdapter;
    private final TypeAdapter<String> currencyAdapter;
    private String defaultMsgId = null;
    private String defaultTransactionId = null;
    /**
     * With no default set, a request that lacks "amount" or carries "amount":null is read as 0.0
     * rather than as an absent value.
     */
    private double defaultAmount = 0.0d;
    private String defaultCurrency = null;

    public GsonTypeAdapter(Gson gson) {
      this.msgIdAdapter = gson.getAdapter(String.class);
      this.transactionIdAdapter = gson.getAdapter(String.class);
      this.amountAdapter = gson.getAdapter(Double.class);
      this.currencyAdapter = gson.getAdapter(String.class);
    }

    public com.solrazo.passenger.rest.model.grabwallet.AutoValue_SubmitTransferRequest.GsonTypeAdapter setDefaultMsgId(String defaultMsgId) {
      this.defaultMsgId = defaultMsgId;
      return this;
    }

    public com.solrazo.passenger.rest.model.grabwallet.AutoValue_SubmitTransferRequest.GsonTypeAdapter setDefaultTransactionId(String defaultTransactionId) {
      this.defaultTransactionId = defaultTransactionId;
      return this;
    }

    public com.solrazo.passenger.rest.model.grabwallet.AutoValue_SubmitTransferRequest.GsonTypeAdapter setDefaultAmount(double defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public com.solrazo.passenger.rest.model.grabwallet.AutoValue_SubmitTransferRequest.GsonTypeAdapter setDefaultCurrency(String defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SubmitTransferRequest object) throws IOException {
      // A null object becomes JSON null, and read returns null for that same token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("msgID");
      msgIdAdapter.write(jsonWriter, object.msgId());
      jsonWriter.name("txID");
      transactionIdAdapter.write(jsonWriter, object.transactionId());
      jsonWriter.name("amount");
      // object.amount() is autoboxed to a Double here, so the amount key always carries a number.
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.endObject();
    }

    @Override
    public SubmitTransferRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String msgId = this.defaultMsgId;
      String transactionId = this.defaultTransactionId;
      double amount = this.defaultAmount;
      String currency = this.defaultCurrency;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch keeps amount from being unboxed from null: for
        // {"amount":null} the null is consumed, the loop continues, and amount stays at
        // defaultAmount.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "msgID": {
            msgId = msgIdAdapter.read(jsonReader);
            break;
          }
          case "txID": {
            transactionId = transactionIdAdapter.read(jsonReader);
            break;
          }
          case "amount": {
            amount = amountAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            currency = currencyAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key is skipped with its full value, so key order and extra fields in
          // the input make no difference.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SubmitTransferRequest(msgId, transactionId, amount, currency);
    }
  }
}
