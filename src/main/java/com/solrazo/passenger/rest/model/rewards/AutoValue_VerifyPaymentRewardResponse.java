/*
 * Converts VerifyPaymentRewardResponse values to and from JSON with Gson, and builds the concrete
 * immutable value that holds the eight response fields. GsonTypeAdapter gets one delegate adapter
 * per field from the supplied Gson when it is constructed. It writes every field under its JSON
 * name and reads the fields in any order. Defaults set through the chained setters are what read
 * returns for fields that are missing or explicitly null in the input, so the setters must be
 * called before read to have any effect.
 */
package com.solrazo.passenger.rest.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VerifyPaymentRewardResponse extends $AutoValue_VerifyPaymentRewardResponse {

    AutoValue_VerifyPaymentRewardResponse(
        int rewardID,
        String name,
        String type,
        String promoCode,
        boolean valid,
        float bonusAmount,
        String localizedMessage,
        VerifyPaymentRewardResponse.InvalidReason invalidTypeAndReason) {
        super(rewardID, name, type, promoCode, valid, bonusAmount, localizedMessage, invalidTypeAndReason);
    }

    /**
     * The default fields below are copied into locals at the start of each read call, while the
     * delegate adapters are fixed at construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<VerifyPaymentRewardResponse> {
        /**
         * With no setter calls, the primitive fields rewardID, valid and bonusAmount fall back to
         * 0, false and 0.0f, and the reference fields fall back to null.
         */
        private int defaultRewardID = 0;
        private String defaultType = null;
        private String defaultName = null;
        private String defaultPromoCode = null;
        private boolean defaultValid = false;
        private float defaultBonusAmount = 0.0f;
        private String defaultLocalizedMessage = null;
        private VerifyPaymentRewardResponse.InvalidReason defaultInvalidTypeAndReason = null;
        private final TypeAdapter<Integer> rewardIDAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> promoCodeAdapter;
        private final TypeAdapter<Boolean> validAdapter;
        private final TypeAdapter<Float> bonusAmountAdapter;
        private final TypeAdapter<String> localizedMessageAdapter;
        private final TypeAdapter<VerifyPaymentRewardResponse.InvalidReason> invalidTypeAndReasonAdapter;

        /**
         * Resolves each delegate adapter once here rather than on every read or write. The three
         * String adapters are separate fields but come from the same Gson lookup.
         */
        public GsonTypeAdapter(Gson gson) {
            rewardIDAdapter = gson.getAdapter(Integer.class);
            typeAdapter = gson.getAdapter(String.class);
            nameAdapter = gson.getAdapter(String.class);
            promoCodeAdapter = gson.getAdapter(String.class);
            validAdapter = gson.getAdapter(Boolean.class);
            bonusAmountAdapter = gson.getAdapter(Float.class);
            localizedMessageAdapter = gson.getAdapter(String.class);
            invalidTypeAndReasonAdapter = gson.getAdapter(VerifyPaymentRewardResponse.InvalidReason.class);
        }

        /**
         * Each setter returns this so defaults can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultValid(true).setDefaultBonusAmount(5f). A new default
         * affects only read calls made after it is set.
         */
        public GsonTypeAdapter setDefaultRewardID(int defaultRewardID) {
            this.defaultRewardID = defaultRewardID;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultPromoCode(String defaultPromoCode) {
            this.defaultPromoCode = defaultPromoCode;
            return this;
        }

        public GsonTypeAdapter setDefaultValid(boolean defaultValid) {
            this.defaultValid = defaultValid;
            return this;
        }

        public GsonTypeAdapter setDefaultBonusAmount(float defaultBonusAmount) {
            this.defaultBonusAmount = defaultBonusAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultLocalizedMessage(String defaultLocalizedMessage) {
            this.defaultLocalizedMessage = defaultLocalizedMessage;
            return this;
        }

        public GsonTypeAdapter setDefaultInvalidTypeAndReason(VerifyPaymentRewardResponse.InvalidReason defaultInvalidTypeAndReason) {
            this.defaultInvalidTypeAndReason = defaultInvalidTypeAndReason;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VerifyPaymentRewardResponse object) throws IOException {
            // A null response becomes JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all eight keys every time, in a fixed order that differs from the order of
            // read's cases. Null reference fields are handed to their delegates as null.
            jsonWriter.beginObject();
            jsonWriter.name("rewardID");
            // The int, boolean and float primitives are boxed here to fit the Integer, Boolean and
            // Float adapters.
            rewardIDAdapter.write(jsonWriter, object.rewardID());

            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());

            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());

            jsonWriter.name("promoCode");
            promoCodeAdapter.write(jsonWriter, object.promoCode());

            jsonWriter.name("valid");
            validAdapter.write(jsonWriter, object.valid());

            jsonWriter.name("bonusAmount");
            bonusAmountAdapter.write(jsonWriter, object.bonusAmount());

            jsonWriter.name("localizedMessage");
            localizedMessageAdapter.write(jsonWriter, object.localizedMessage());

            jsonWriter.name("invalidTypeAndReason");
            invalidTypeAndReasonAdapter.write(jsonWriter, object.invalidTypeAndReason());

            jsonWriter.endObject();
        }

        @Override
        public VerifyPaymentRewardResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null response instead of an object filled with
            // defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts at its configured default, so keys absent from the JSON keep that
            // value.
            int rewardID = defaultRewardID;
            String name = defaultName;
            String type = defaultType;
            String promoCode = defaultPromoCode;
            boolean valid = defaultValid;
            float bonusAmount = defaultBonusAmount;
            String localizedMessage = defaultLocalizedMessage;
            VerifyPaymentRewardResponse.InvalidReason invalidTypeAndReason = defaultInvalidTypeAndReason;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and skipped, so the field keeps its
                // default. This also keeps the Integer, Boolean and Float adapters from returning
                // null into the primitive locals, which would fail on unboxing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each matched case uses continue to jump straight to the next key. Unknown keys
                // fall to default, where their whole value, nested objects included, is skipped. A
                // repeated key overwrites the earlier value, e.g. {"rewardID":3,"rewardID":7}
                // gives 7.
                switch (_name) {
                    case "rewardID":
                        rewardID = rewardIDAdapter.read(jsonReader);
                        continue;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        continue;
                    case "promoCode":
                        promoCode = promoCodeAdapter.read(jsonReader);
                        continue;
                    case "valid":
                        valid = validAdapter.read(jsonReader);
                        continue;
                    case "bonusAmount":
                        bonusAmount = bonusAmountAdapter.read(jsonReader);
                        continue;
                    case "localizedMessage":
                        localizedMessage = localizedMessageAdapter.read(jsonReader);
                        continue;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        continue;
                    case "invalidTypeAndReason":
                        invalidTypeAndReason = invalidTypeAndReasonAdapter.read(jsonReader);
                        continue;
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace so the reader is left positioned after this object for
            // the caller.
            jsonReader.endObject();
            return new AutoValue_VerifyPaymentRewardResponse(
                    rewardID,
                    name,
                    type,
                    promoCode,
                    valid,
                    bonusAmount,
                    localizedMessage,
                    invalidTypeAndReason);
        }
    }
}
