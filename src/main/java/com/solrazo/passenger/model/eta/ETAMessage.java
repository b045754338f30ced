/*
 * Holds a message made of a TcpMsgHead and a Body, where the Body carries latitude, longitude,
 * bearing, accuracy and an integer eta. Instances are built from JSON by fromString through the
 * shared auto-value Gson instance. The same Gson instance turns them back into JSON in toString.
 * fromString reports every rejected input as null, so a null check is all a caller needs.
 */
package com.solrazo.passenger.model.eta;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.model.chat.TcpMsgHead;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

import java.io.StringReader;

public class ETAMessage {

    public static final String TAG = ETAMessage.class.getSimpleName();

    public static final int ETA_MESSAGE_RESPONSE = 2008;

    private TcpMsgHead head;
    private Body body;

    public Body getBody() {
        return this.body;
    }

    public TcpMsgHead getHead() {
        return this.head;
    }

    /**
     * Returns null for a null or empty string, for a JsonSyntaxException (its message is logged
     * under TAG) and for a parse that yields no head or no body. Only JsonSyntaxException is
     * caught, so any other exception Gson throws reaches the caller.
     */
    public static ETAMessage fromString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        final ETAMessage msg;
        try {
            StringReader stringReader = new StringReader(jsonString);
            msg = GsonUtils.getAutoValueGson().fromJson(stringReader, ETAMessage.class);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }

        // A message is only usable when both its head and body were parsed
        if (msg == null
                || msg.getBody() == null
                || msg.getHead() == null) {
            return null;
        }

        return msg;
    }

    @Override
    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }

    /**
     * Gson fills these fields by reflection. bearing and accuracy have no accessors, so outside
     * this class they appear only in the toString JSON.
     */
    public static class Body {

        private double latitude;
        private double longitude;
        private float bearing;
        private float accuracy;
        private int eta;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getEta() {
            return eta;
        }

        public void setEta(int eta) {
            this.eta = eta;
        }

        @Override
        public String toString() {
            return GsonUtils.getAutoValueGson().toJson(this);
        }
    }
}
