/*
 * Stand-in for the Fabric SDK (io.fabric.sdk.android), which no registry here serves.
 * with() starts the given kits once; isInitialized() says whether that has happened.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static volatile boolean initialized;

    public static synchronized void with(Context context, Kit... kits) {
        if (initialized) {
            return;
        }
        for (Kit kit : kits) {
            kit.onStart(context);
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
