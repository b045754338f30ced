/*
 * Adds Gson JSON support for FeedbackRequest. GsonTypeAdapter writes a FeedbackRequest as an
 * object with a single "feedback" key and reads such an object back, delegating the nested value
 * to whatever adapter the supplied Gson has for Feedback. The constructor passes the value to the
 * base class, which rejects null.
 */
package com.solrazo.passenger.rest.v3.models.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FeedbackRequest extends $$AutoValue_FeedbackRequest {
    $AutoValue_FeedbackRequest(final FeedbackRequest.Feedback feedback) {
        super(feedback);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FeedbackRequest> {
        private final TypeAdapter<FeedbackRequest.Feedback> feedbackAdapter;
        /**
         * Used when the JSON object has no "feedback" key or gives it as null; stays null unless
         * setDefaultFeedback is called before reading.
         */
        private FeedbackRequest.Feedback defaultFeedback = null;
        public GsonTypeAdapter(final Gson gson) {
            this.feedbackAdapter = gson.getAdapter(FeedbackRequest.Feedback.class);
        }
        public $AutoValue_FeedbackRequest.GsonTypeAdapter setDefaultFeedback (final FeedbackRequest.Feedback _defaultFeedback) {
            this.defaultFeedback = _defaultFeedback;
            return this;
        }
        @Override
        public void write(final JsonWriter jsonWriter, final FeedbackRequest object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("feedback");
            feedbackAdapter.write(jsonWriter, object.feedback());
            jsonWriter.endObject();
        }
        @Override
        public FeedbackRequest read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null becomes a null FeedbackRequest rather than an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            FeedbackRequest.Feedback _feedback = defaultFeedback;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null field value is consumed and skipped, so it leaves the default in place
                // instead of overwriting it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "feedback": {
                        _feedback = feedbackAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_FeedbackRequest(_feedback);
        }
    }
}
