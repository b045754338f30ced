/*
 * Converts a partner brand to and from JSON with Gson. A brand holds a numeric id, name,
 * description, background, icon, logo, a contact and two lists, thumbnails and outlet locations.
 * GsonTypeAdapter gets one delegate adapter per field from the Gson instance and writes all nine
 * fields as a JSON object. On read, it starts each field from a configurable default and replaces
 * it only when the JSON has a non-null value for that key. Unknown keys are skipped, so the result
 * always has all nine fields set, either from JSON or from defaults.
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

final class AutoValue_PartnerRewardDetail_PartnerBrand extends $AutoValue_PartnerRewardDetail_PartnerBrand {

    AutoValue_PartnerRewardDetail_PartnerBrand(
            int id,
            String name,
            String description,
            String background,
            String icon,
            String logo,
            PartnerRewardDetail.PartnerContact contact,
            List<RewardImage> thumbnails,
            List<PartnerRewardDetail.PartnerOutletLocation> locations) {
        super(id, name, description, background, icon, logo, contact, thumbnails, locations);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PartnerRewardDetail.PartnerBrand> {

        /**
         * id is declared as a primitive int on the brand but handled through the boxed Integer
         * adapter. Values are boxed on write and unboxed on read.
         */
        private final TypeAdapter<Integer> idAdapter;
        /**
         * Each of the five string fields looks up String's adapter separately. Gson returns an
         * adapter for the same type each time, so these differ only in which field they serve.
         */
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> backgroundAdapter;
        private final TypeAdapter<String> iconAdapter;
        private final TypeAdapter<String> logoAdapter;
        private final TypeAdapter<PartnerRewardDetail.PartnerContact> contactAdapter;
        private final TypeAdapter<List<RewardImage>> thumbnailsAdapter;
        private final TypeAdapter<List<PartnerRewardDetail.PartnerOutletLocation>> locationsAdapter;
        /**
         * An id that is absent from the JSON, or present as null, comes out as this value, which
         * starts at 0 rather than null because the field is an int.
         */
        private int defaultId = 0;
        private String defaultName = null;
        private String defaultDescription = null;
        private String defaultBackground = null;
        private String defaultIcon = null;
        private String defaultLogo = null;
        private PartnerRewardDetail.PartnerContact defaultContact = null;
        private List<RewardImage> defaultThumbnails = null;
        private List<PartnerRewardDetail.PartnerOutletLocation> defaultLocations = null;

        /**
         * List element types are erased at runtime, so both list adapters are looked up with
         * parameterized TypeTokens and then cast unchecked, which is why the warning is
         * suppressed.
         */
        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.backgroundAdapter = gson.getAdapter(String.class);
            this.iconAdapter = gson.getAdapter(String.class);
            this.logoAdapter = gson.getAdapter(String.class);
            this.contactAdapter = gson.getAdapter(PartnerRewardDetail.PartnerContact.class);
            this.thumbnailsAdapter = (TypeAdapter<List<RewardImage>>) gson.getAdapter(TypeToken.getParameterized(List.class, RewardImage.class));
            this.locationsAdapter = (TypeAdapter<List<PartnerRewardDetail.PartnerOutletLocation>>) gson.getAdapter(TypeToken.getParameterized(List.class, PartnerRewardDetail.PartnerOutletLocation.class));
        }

        /**
         * Each setter returns this so defaults can be chained when the adapter is registered. They
         * are mutable fields, so a change affects every later read on this adapter.
         */
        public GsonTypeAdapter setDefaultId(int defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }
        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }
        public GsonTypeAdapter setDefaultBackground(String defaultBackground) {
            this.defaultBackground = defaultBackground;
            return this;
        }
        public GsonTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }
        public GsonTypeAdapter setDefaultLogo(String defaultLogo) {
            this.defaultLogo = defaultLogo;
            return this;
        }
        public GsonTypeAdapter setDefaultContact(PartnerRewardDetail.PartnerContact defaultContact) {
            this.defaultContact = defaultContact;
            return this;
        }
        public GsonTypeAdapter setDefaultThumbnails(List<RewardImage> defaultThumbnails) {
            this.defaultThumbnails = defaultThumbnails;
            return this;
        }
        public GsonTypeAdapter setDefaultLocations(List<PartnerRewardDetail.PartnerOutletLocation> defaultLocations) {
            this.defaultLocations = defaultLocations;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PartnerRewardDetail.PartnerBrand object) throws IOException {
            // A null brand is written as JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // object.id() is boxed to an Integer here. A primitive can never be null, so id is
            // always written as a number.
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            // The remaining names are always emitted, and null values are passed to their
            // adapters. Whether those names actually appear as null depends on the writer's
            // serializeNulls setting.
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("description");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("background");
            backgroundAdapter.write(jsonWriter, object.background());
            jsonWriter.name("icon");
            iconAdapter.write(jsonWriter, object.icon());
            jsonWriter.name("logo");
            logoAdapter.write(jsonWriter, object.logo());
            jsonWriter.name("contact");
            contactAdapter.write(jsonWriter, object.contact());
            jsonWriter.name("thumbnails");
            thumbnailsAdapter.write(jsonWriter, object.thumbnails());
            jsonWriter.name("locations");
            locationsAdapter.write(jsonWriter, object.locations());
            jsonWriter.endObject();
        }

        @Override
        public PartnerRewardDetail.PartnerBrand read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole brand returns null and consumes the token, so the
            // caller's reader stays positioned correctly.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so a key missing from the JSON leaves the default
            // in the built brand.
            int id = defaultId;
            String name = defaultName;
            String description = defaultDescription;
            String background = defaultBackground;
            String icon = defaultIcon;
            String logo = defaultLogo;
            PartnerRewardDetail.PartnerContact contact = defaultContact;
            List<RewardImage> thumbnails = defaultThumbnails;
            List<PartnerRewardDetail.PartnerOutletLocation> locations = defaultLocations;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON nulls keeps the default in place. It also means idAdapter.read
                // never returns null, which would otherwise throw a NullPointerException when
                // unboxed into the int id.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // The Integer result is unboxed into the int. Non-integer input such as
                        // 1.5 makes Gson's integer adapter throw, so the whole read fails instead
                        // of producing a brand.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case "background": {
                        background = backgroundAdapter.read(jsonReader);
                        break;
                    }
                    case "icon": {
                        icon = iconAdapter.read(jsonReader);
                        break;
                    }
                    case "logo": {
                        logo = logoAdapter.read(jsonReader);
                        break;
                    }
                    case "contact": {
                        contact = contactAdapter.read(jsonReader);
                        break;
                    }
                    case "thumbnails": {
                        // Thumbnails and locations are read as whole arrays through their
                        // parameterized adapters. An empty JSON array gives an empty list, not the
                        // default.
                        thumbnails = thumbnailsAdapter.read(jsonReader);
                        break;
                    }
                    case "locations": {
                        locations = locationsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other key is skipped along with its entire value, nested structures
                        // included, so fields this class does not model are tolerated.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A key that repeats takes its last value, and every key never seen keeps its default,
            // e.g. JSON with only "name" yields id 0 and null lists when defaults are unchanged.
            return new AutoValue_PartnerRewardDetail_PartnerBrand(
                    id, name, description, background, icon, logo, contact, thumbnails, locations);
        }
    }
}
