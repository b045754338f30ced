/*
 * Adds Gson JSON support for Feedback. At construction, GsonTypeAdapter resolves one delegate
 * adapter per field from the supplied Gson. It writes the three fields under the keys
 * mcqResponses, comment and type. On read, it starts each field at its configured default,
 * overwrites it with any non-null value found under the matching key, and skips all other keys.
 * Defaults are null until the chained setDefault methods set them, and they only take effect for
 * reads made after they are set.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_FeedbackRequest_Feedback extends $$AutoValue_FeedbackRequest_Feedback {
    $AutoValue_FeedbackRequest_Feedback(final List<Integer> mcqResponses, final String comment, final String type) {
        super(mcqResponses, comment, type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedbackRequest.Feedback> {
        private final TypeAdapter<List<Integer>> mcqResponsesAdapter;
        private final TypeAdapter<String> commentAdapter;
        private final TypeAdapter<String> typeAdapter;
        private List<Integer> defaultMcqResponses = null;
        private String defaultComment = null;
        private String defaultType = null;
        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(final Gson gson) {
            // A parameterized token makes Gson pick an adapter for a List of Integer elements
            // rather than a raw List; the cast is unchecked because getAdapter on such a token
            // returns a wildcard-typed adapter.
            this.mcqResponsesAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
            this.commentAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
        }
        public $AutoValue_FeedbackRequest_Feedback.GsonTypeAdapter setDefaultMcqResponses (final List<Integer> _defaultMcqResponses) {
            this.defaultMcqResponses = _defaultMcqResponses;
            return this;
        }
        public $AutoValue_FeedbackRequest_Feedback.GsonTypeAdapter setDefaultComment (final String _defaultComment) {
            this.defaultComment = _defaultComment;
            return this;
        }
        public $AutoValue_FeedbackRequest_Feedback.GsonTypeAdapter setDefaultType (final String _defaultType) {
            this.defaultType = _defaultType;
            return this;
        }
        @Override
        public void write(final JsonWriter jsonWriter, final FeedbackRequest.Feedback object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("mcqResponses");
            // Each key is written in turn; a null comment is handed to the String adapter, which
            // writes JSON null, and if the JsonWriter does not serialize nulls, the comment key is
            // dropped.
            mcqResponsesAdapter.write(jsonWriter, object.mcqResponses());
            jsonWriter.name("comment");
            commentAdapter.write(jsonWriter, object.comment());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.endObject();
        }
        @Override
        public FeedbackRequest.Feedback read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Each local starts at its default so a key absent from the JSON keeps the configured
            // value; for example, after setDefaultType("x"), input {"mcqResponses":[1,2]} reads as
            // responses [1, 2], comment null and type "x".
            List<Integer> _mcqResponses = defaultMcqResponses;
            String _comment = defaultComment;
            String _type = defaultType;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so {"type":null} does not clear a
                // default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "mcqResponses": {
                        _mcqResponses = mcqResponsesAdapter.read(jsonReader);
                        break;
                    }
                    case "comment": {
                        _comment = commentAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        _type = typeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped together with their whole value so the
                        // reader stays aligned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FeedbackRequest_Feedback(_mcqResponses, _comment, _type);
        }
    }
}
