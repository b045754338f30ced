/*
 * Stand-in for the Fabric SDK (io.fabric.sdk.android), which no registry here serves.
 * A kit is a part of the SDK that Fabric.with starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    protected void onStart(Context context) {
    }
}
