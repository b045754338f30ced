/*
 * Extracts the payload of a JWT string and checks a payload for an expiry and a user id.
 */
package com.solrazo.passenger.utils;

import android.text.TextUtils;

import com.solrazo.passenger.session.JWTPayload;

import java.nio.charset.Charset;

public class JWTUtils {

    /**
     * Returns a payload parsed from "{}" for a null or empty token or for one without exactly two
     * periods; otherwise the middle segment is decoded and parsed, e.g. "h.p.s" gives p.
     */
    public static JWTPayload decodePayload(String idToken) {
        if (idToken == null || idToken.isEmpty()) {
            return JWTPayload.fromJson("{}");
        }
        StringBuilder segment = new StringBuilder(128);
        int periods = 0;
        String body = null;
        for (char c : idToken.toCharArray()) {
            if (c == '.') {
                // The body is the segment between the first and second period
                if (periods == 1) {
                    body = segment.toString();
                }
                periods++;
                segment.setLength(0);
            } else {
                segment.append(c);
            }
        }
        if (periods != 2) {
            Logger.debug("JWTUtils decodeJWT: ", "JWT strings must contain exactly 2 period characters. Found: " + periods);
            return JWTPayload.fromJson("{}");
        }
        if (body == null) {
            Logger.debug("JWTUtils decodeJWT: ", "JWT string is missing a body/payload.");
            return JWTPayload.fromJson("{}");
        }
        return JWTPayload.fromJson(new String(Base64.decode(body, 8), Charset.forName("UTF-8")));
    }

    public static boolean isValid(JWTPayload jwtPayload) {
        // Expiry only has to be above zero; it is not compared with the current time.
        return ((jwtPayload.getExpiry() > 0) && !TextUtils.isEmpty(jwtPayload.getUserId()));
    }


}
