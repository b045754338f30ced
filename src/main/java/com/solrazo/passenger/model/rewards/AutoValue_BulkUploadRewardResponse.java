/*
 * Final class that forwards bonusAmount, accountBalance and currency to the parent constructor. It
 * holds the Gson TypeAdapter that converts BulkUploadRewardResponse to and from a JSON object with
 * those three keys. The floats default to 0.0 and currency to null unless the chained setters
 * change them. Those defaults apply to any key the input omits or sets to null.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BulkUploadRewardResponse extends $AutoValue_BulkUploadRewardResponse {

    AutoValue_BulkUploadRewardResponse(
        float bonusAmount,
        float accountBalance,
        String currency) {
        super(bonusAmount, accountBalance, currency);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BulkUploadRewardResponse> {
        /**
         * The fields are primitive floats, but Gson hands out boxed Float adapters: write boxes
         * the value, and read unboxes it with floatValue.
         */
        private final TypeAdapter<Float> bonusAmountAdapter;
        private final TypeAdapter<Float> accountBalanceAdapter;
        private final TypeAdapter<String> currencyAdapter;
        /**
         * With these defaults, a response lacking bonusAmount reads as 0.0, the same as an
         * explicit 0.
         */
        private float defaultBonusAmount = 0.0F;
        private float defaultAccountBalance = 0.0F;
        private String defaultCurrency = null;

        public GsonTypeAdapter(Gson gson) {
            this.bonusAmountAdapter = gson.getAdapter(Float.class);
            this.accountBalanceAdapter = gson.getAdapter(Float.class);
            this.currencyAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultBonusAmount(float defaultBonusAmount) {
            this.defaultBonusAmount = defaultBonusAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultAccountBalance(float defaultAccountBalance) {
            this.defaultAccountBalance = defaultAccountBalance;
            return this;
        }

        public GsonTypeAdapter setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, BulkUploadRewardResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("bonusAmount");
            // The primitive value is boxed here, so it is never null and the key always carries a
            // number.
            bonusAmountAdapter.write(jsonWriter, object.bonusAmount());
            jsonWriter.name("accountBalance");
            accountBalanceAdapter.write(jsonWriter, object.accountBalance());
            jsonWriter.name("currency");
            currencyAdapter.write(jsonWriter, object.currency());
            jsonWriter.endObject();
        }

        @Override
        public BulkUploadRewardResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Local copies keep reads from changing the configured defaults, so one adapter can be
            // reused.
            float defaultBonusAmount = this.defaultBonusAmount;
            float defaultAccountBalance = this.defaultAccountBalance;
            String defaultCurrency = this.defaultCurrency;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON null here is what keeps the floatValue calls below from unboxing a
                // null Float.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "bonusAmount": {
                        // Example with the default setters: {"bonusAmount":12.5,"currency":"USD"}
                        // yields bonusAmount 12.5, accountBalance 0.0 and currency "USD".
                        defaultBonusAmount = bonusAmountAdapter.read(jsonReader).floatValue();
                        break;
                    }
                    case "accountBalance": {
                        defaultAccountBalance = accountBalanceAdapter.read(jsonReader).floatValue();
                        break;
                    }
                    case "currency": {
                        defaultCurrency = currencyAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped; a repeated key keeps its last value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The object is built even when currency is still null, because neither this method
            // nor the shown constructor checks it.
            return new AutoValue_BulkUploadRewardResponse(
                defaultBonusAmount,
                defaultAccountBalance,
                defaultCurrency);
        }
    }
}
