/*
 * Immutable chat message payload of template id, text and translated text. It is built through the
 * static create overloads and serialized with Gson via typeAdapter and toString.
 */
package com.solrazo.passenger.model.chat;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.utils.GsonUtils;

public abstract class GrabChatMessageBody {

    public abstract String templateId();
    public abstract String text();
    public abstract String translatedText();

    /**
     * Returns a new adapter on each call with no defaults; callers can add them through its
     * setters.
     */
    public static TypeAdapter<GrabChatMessageBody> typeAdapter(Gson gson) {
        return new AutoValue_GrabChatMessageBody.GsonTypeAdapter(gson);
    }

    public static GrabChatMessageBody create(String templateId, String text, String translatedText) {
        if (templateId == null) {
            templateId = "";    // a missing templateId becomes an empty string
        }
        return new AutoValue_GrabChatMessageBody(templateId, text, translatedText);
    }

    /**
     * Unlike the three-argument form, keeps a null templateId as null.
     */
    public static GrabChatMessageBody create(String templateId, String text) {
        return new AutoValue_GrabChatMessageBody(templateId, text, null);
    }

    /**
     * Leaves both templateId and translatedText null.
     */
    public static GrabChatMessageBody create(String text) {
        return new AutoValue_GrabChatMessageBody(null, text, null);
    }

    @Override
    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }
}
