/*
 * Converts VerifyPaymentRewardResponse.InvalidReason values (a correctable flag, a bonus amount
 * and a list of reason strings) to and from JSON with Gson. GsonTypeAdapter resolves one delegate
 * adapter per field when it is constructed. It writes all three fields under fixed keys and reads
 * the keys in any order. Missing or null values fall back to defaults that can be configured
 * before read is called.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_VerifyPaymentRewardResponse_InvalidReason extends $AutoValue_VerifyPaymentRewardResponse_InvalidReason {

    AutoValue_VerifyPaymentRewardResponse_InvalidReason(
        boolean correctable,
        float bonusAmount,
        List<String> reasons) {

        super(correctable, bonusAmount, reasons);
    }

    /**
     * Defaults are false, 0.0f and a null list unless they are changed through the chained setters
     * before read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<VerifyPaymentRewardResponse.InvalidReason> {
        private boolean defaultCorrectable = false;
        private float defaultBonusAmount = 0.0f;
        private List<String> defaultReasons = null;
        private final TypeAdapter<Boolean> correctableAdapter;
        private final TypeAdapter<Float> bonusAmountAdapter;
        private final TypeAdapter<List<String>> reasonsAdapter;

        public GsonTypeAdapter(Gson gson) {
            correctableAdapter = gson.getAdapter(Boolean.class);
            bonusAmountAdapter = gson.getAdapter(Float.class);
            // The List<String> adapter is looked up through a parameterized TypeToken so the
            // String element type is kept. That lookup returns a wildcard-typed adapter, hence the
            // cast.
            reasonsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }

        /**
         * Each setter returns this for chaining, e.g.
         * setDefaultCorrectable(true).setDefaultBonusAmount(2.5f), and affects only later read
         * calls.
         */
        public GsonTypeAdapter setDefaultCorrectable(boolean defaultCorrectable) {
            this.defaultCorrectable = defaultCorrectable;
            return this;
        }

        public GsonTypeAdapter setDefaultBonusAmount(float defaultBonusAmount) {
            this.defaultBonusAmount = defaultBonusAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultReasons(List<String> defaultReasons) {
            this.defaultReasons = defaultReasons;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VerifyPaymentRewardResponse.InvalidReason object) throws IOException {
            // A null value is written as JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("correctable");
            correctableAdapter.write(jsonWriter, object.correctable());
            jsonWriter.name("bonusAmount");
            bonusAmountAdapter.write(jsonWriter, object.bonusAmount());
            jsonWriter.name("reasons");
            reasonsAdapter.write(jsonWriter, object.reasons());
            jsonWriter.endObject();
        }

        @Override
        public VerifyPaymentRewardResponse.InvalidReason read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object reads as a null InvalidReason.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean correctable = defaultCorrectable;
            float bonusAmount = defaultBonusAmount;
            List<String> reasons = defaultReasons;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null field values are consumed and skipped, so the default stays and no null
                // Boolean or Float is unboxed into a primitive local.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case ends with break, and the while loop then moves on to the next key.
                // Unknown keys have their value skipped, e.g. {"code":1,"correctable":true} gives
                // correctable true with the default bonusAmount and reasons.
                switch (_name) {
                    case "correctable":
                        correctable = correctableAdapter.read(jsonReader);
                        break;
                    case "bonusAmount":
                        bonusAmount = bonusAmountAdapter.read(jsonReader);
                        break;
                    case "reasons":
                        reasons = reasonsAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_VerifyPaymentRewardResponse_InvalidReason(
                    correctable,
                    bonusAmount,
                    reasons);
        }
    }
}
