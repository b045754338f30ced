/*
 * Converts partner reward details to and from JSON with Gson. Each detail holds an offer, a
 * call-to-action, a promotions list and a brand. GsonTypeAdapter gets one delegate adapter per
 * field from the Gson instance. It writes the four fields as a JSON object and reads them back
 * through a field-name switch. On read, each field starts from a per-adapter default that the
 * chainable setters can replace, and it is overwritten only when the JSON has a non-null value for
 * that key.
 */
package com.solrazo.passenger.model.rewards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PartnerRewardDetail extends $AutoValue_PartnerRewardDetail {

    AutoValue_PartnerRewardDetail(
            PartnerOffer offer,
            PartnerCta cta,
            List<PartnerPromotion> promotions,
            PartnerBrand brand) {
        super(offer, cta, promotions, brand);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PartnerRewardDetail> {

        private final TypeAdapter<PartnerOffer> offerAdapter;
        private final TypeAdapter<PartnerCta> ctaAdapter;
        private final TypeAdapter<List<PartnerPromotion>> promotionsAdapter;
        private final TypeAdapter<PartnerBrand> brandAdapter;
        /**
         * These defaults affect reading only and start as null. An absent key therefore yields
         * null unless a setter changed the default.
         */
        private PartnerOffer defaultOffer = null;
        private PartnerCta defaultCta = null;
        private List<PartnerPromotion> defaultPromotions = null;
        private PartnerBrand defaultBrand = null;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.offerAdapter = gson.getAdapter(PartnerOffer.class);
            this.ctaAdapter = gson.getAdapter(PartnerCta.class);
            // A List's element type is erased at runtime, so a parameterized TypeToken is needed
            // for Gson to use PartnerPromotion's adapter for each element. The cast back is
            // unchecked, which is why the warning is suppressed.
            this.promotionsAdapter = (TypeAdapter<List<PartnerPromotion>>) gson.getAdapter(TypeToken.getParameterized(List.class, PartnerPromotion.class));
            this.brandAdapter = gson.getAdapter(PartnerBrand.class);
        }

        /**
         * Each setter returns this so defaults can be chained. They are plain mutable fields, so a
         * change also affects later reads on the same adapter.
         */
        public GsonTypeAdapter setDefaultOffer(PartnerOffer defaultOffer) {
            this.defaultOffer = defaultOffer;
            return this;
        }
        public GsonTypeAdapter setDefaultCta(PartnerCta defaultCta) {
            this.defaultCta = defaultCta;
            return this;
        }
        public GsonTypeAdapter setDefaultPromotions(List<PartnerPromotion> defaultPromotions) {
            this.defaultPromotions = defaultPromotions;
            return this;
        }
        public GsonTypeAdapter setDefaultBrand(PartnerBrand defaultBrand) {
            this.defaultBrand = defaultBrand;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PartnerRewardDetail object) throws IOException {
            // A null detail becomes JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every name is emitted even when its value is null, and the delegate adapter writes
            // that null. Whether the name and null are actually kept then depends on the writer's
            // serializeNulls setting.
            jsonWriter.name("offer");
            offerAdapter.write(jsonWriter, object.offer());
            jsonWriter.name("cta");
            ctaAdapter.write(jsonWriter, object.cta());
            jsonWriter.name("promotions");
            promotionsAdapter.write(jsonWriter, object.promotions());
            jsonWriter.name("brand");
            brandAdapter.write(jsonWriter, object.brand());
            jsonWriter.endObject();
        }

        @Override
        public PartnerRewardDetail read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PartnerOffer offer = defaultOffer;
            PartnerCta cta = defaultCta;
            List<PartnerPromotion> promotions = defaultPromotions;
            PartnerBrand brand = defaultBrand;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null keeps the field's default rather than setting it to null. For
                // example, {"cta": null} leaves cta equal to defaultCta.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "offer": {
                        offer = offerAdapter.read(jsonReader);
                        break;
                    }
                    case "cta": {
                        cta = ctaAdapter.read(jsonReader);
                        break;
                    }
                    case "promotions": {
                        promotions = promotionsAdapter.read(jsonReader);
                        break;
                    }
                    case "brand": {
                        brand = brandAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, including
                        // nested objects and arrays, so extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Missing keys keep their defaults, and a key that appears twice takes the last value
            // read.
            return new AutoValue_PartnerRewardDetail(offer, cta, promotions, brand);
        }
    }
}
