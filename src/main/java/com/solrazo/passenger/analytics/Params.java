/*
 * Chains parameters as strings; String.valueOf turns a null value into "null".
 */
package com.solrazo.passenger.analytics;

import java.util.HashMap;

public class Params extends HashMap<String, String> {

    public Params withParam(String key, Object value) {
        put(key, String.valueOf(value));
        return this;
    }
}
