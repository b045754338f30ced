/*
 * Wraps a language value and serializes it as a JSON object through the shared Gson from
 * GsonUtils.
 */
package com.solrazo.passenger.model.chat;

import com.solrazo.passenger.utils.GsonUtils;

public class GrabChatInitBody {
    private String lang;

    public GrabChatInitBody(String lang) {
        this.lang = lang;
    }

    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }
}
