package com.solrazo.geopip4j.utils;

import com.google.gson.Gson;

/**
 * One shared Gson serves every parse, so no new instance is built per call.
 */
public class GsonUtils {

    /**
     * Single shared instance of {@link Gson}.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
        // utility class, uninstantiable
    }

    /**
     * Get a {@link Gson} object.
     * 
     * @return A {@link Gson} object.
     */
    public static Gson getInstance() {
        return GSON;
    }

}
