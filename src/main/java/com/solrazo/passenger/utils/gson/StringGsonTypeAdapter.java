/*
 * Gson adapter for every String it is registered for, converting text between encodings on the way
 * in and out. Writing converts to Unicode and reading converts to ZawGyi. In both directions the
 * converter comes from MyanmarConfig for the default Locale at the moment of the call, and nulls
 * pass through as JSON null.
 */
package com.solrazo.passenger.utils.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solrazo.passenger.myanmar.MyanmarConfig;
import com.solrazo.passenger.utils.StringUtils;

import java.io.IOException;
import java.util.Locale;

public class StringGsonTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(final JsonWriter out, final String value) throws IOException {
        writeString(out, value);
    }


    /**
     * Each non-null value goes through toUnicode before output, so the JSON always carries the
     * converted text.
     */
    public void writeString(final JsonWriter out, final String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(MyanmarConfig.getConverter(Locale.getDefault()).toUnicode(value));
        }
    }

    @Override
    public String read(final JsonReader in) throws IOException {
        return readString(in);
    }


    public String readString(final JsonReader in) throws IOException {
        String originalString = null;

        // The null token has to be consumed with nextNull so the reader moves past it; the method
        // then returns null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            originalString = in.nextString();
            // Blank strings are returned as read and skip conversion; only text with content goes
            // through toZawGyi.
            if(!StringUtils.isBlank(originalString)) {
                originalString = MyanmarConfig.getConverter(Locale.getDefault()).toZawGyi(originalString);
            }
        }

        return originalString;
    }
}
