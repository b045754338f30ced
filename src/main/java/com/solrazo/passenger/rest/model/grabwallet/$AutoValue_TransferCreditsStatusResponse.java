/*
 * Maps a transfer status response of five values to and from JSON through Gson. The nested
 * GsonTypeAdapter gets one delegate adapter per field from the Gson instance it is built with. It
 * writes the fields under the wire names txID, status, amount, currency and userMeta. When
 * reading, it starts each field from a settable default, overwrites it with any non-null value the
 * JSON holds, then builds an AutoValue_TransferCreditsStatusResponse. Defaults must be set before
 * a read call for that call to use them.
 */
package com.solrazo.passenger.rest.model.grabwallet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own; the constructor passes all five values unchanged to
 * $$AutoValue_TransferCreditsStatusResponse.
 */
abstract class $AutoValue_TransferCreditsStatusResponse extends $$AutoValue_TransferCreditsStatusResponse {

  $AutoValue_TransferCreditsStatusResponse(
      final String transactionId,
      final String status,
      final double amount,
      final String currency,
      final TransferCreditsPairInfo pairInfo) {
    super(transactionId, status, amount, currency, pairInfo);
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public static final class GsonTypeAdapter extends TypeAdapter<TransferCreditsStatusResponse> {

    // Fallbacks used by read for any key that is absent or explicitly null. Because they start as
    // null and 0.0, an empty object {} reads as a response with null strings and amount 0.0.
    private String defaultTransactionId = null;
    private String defaultStatus = null;
    private double defaultAmount = 0.0;
    private String defaultCurrency = null;
    private TransferCreditsPairInfo defaultPairInfo = null;

    private final TypeAdapter<String> transactionIdAdapter;
    private final TypeAdapter<String> statusAdapter;
    // A boxed Double adapter: write boxes amount(), and read's result is unboxed into the
    // primitive local. That unboxing never sees null, because null tokens are consumed before the
    // switch.
    private final TypeAdapter<Double> amountAdapter;
    private final TypeAdapter<String> currencyAdapter;
    private final TypeAdapter<TransferCreditsPairInfo> pairInfoAdapter;

    // Delegates are looked up once here and reused by every read and write; the String adapter is
    // fetched three times, once per string field.
    public GsonTypeAdapter(final Gson gson) {
      this.transactionIdAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.amountAdapter = gson.getAdapter(Double.class);
      this.currencyAdapter = gson.getAdapter(String.class);
      this.pairInfoAdapter = gson.getAdapter(TransferCreditsPairInfo.class);
    }

    // Each setter changes state on this adapter instance and returns it for chaining, for example
    // new GsonTypeAdapter(gson).setDefaultCurrency(x).setDefaultAmount(1.0). The new value affects
    // only later read calls.
    public GsonTypeAdapter setDefaultTransactionId(final String defaultTransactionId) {
      this.defaultTransactionId = defaultTransactionId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(final String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultAmount(final double defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(final String defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    public GsonTypeAdapter setDefaultPairInfo(final TransferCreditsPairInfo defaultPairInfo) {
      this.defaultPairInfo = defaultPairInfo;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final TransferCreditsStatusResponse object)
        throws IOException {
      // A null response becomes JSON null, which read in turn maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in a fixed order, and the Java names transactionId and pairInfo go out as
      // txID and userMeta. The switch in read must use the same strings.
      jsonWriter.name("txID");
      this.transactionIdAdapter.write(jsonWriter, object.transactionId());
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("amount");
      this.amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("currency");
      this.currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("userMeta");
      this.pairInfoAdapter.write(jsonWriter, object.pairInfo());
      jsonWriter.endObject();
    }

    @Override
    public TransferCreditsStatusResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts from its default, so a key missing from the JSON keeps that default.
      String transactionId = this.defaultTransactionId;
      String status = this.defaultStatus;
      double amount = this.defaultAmount;
      String currency = this.defaultCurrency;
      TransferCreditsPairInfo pairInfo = this.defaultPairInfo;

      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();

        // Null values are consumed and skipped, so {"currency": null} leaves currency at
        // defaultCurrency instead of setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        // A key seen twice is read twice and the later value wins. Any other key has its whole
        // value, object or array dropped by skipValue, so unknown fields do not stop parsing.
        switch (_name) {
          case "txID":
            transactionId = this.transactionIdAdapter.read(jsonReader);
            continue;
          case "status":
            status = this.statusAdapter.read(jsonReader);
            continue;
          case "amount":
            amount = this.amountAdapter.read(jsonReader);
            continue;
          case "currency":
            currency = this.currencyAdapter.read(jsonReader);
            continue;
          case "userMeta":
            pairInfo = this.pairInfoAdapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_TransferCreditsStatusResponse(
          transactionId,
          status,
          amount,
          currency,
          pairInfo);
    }
  }

}
