/*
 * Carries the Context passed in at construction and builds a DeviceUtils from whatever Context it
 * is given. A null Context is stored as is and is rejected later by the context factory.
 */
package com.solrazo.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.utils.DeviceUtils;

public class GrabSDKModule {
    private Context context;

    public GrabSDKModule(Context application) {
        this.context = application;
    }

    public Context getContext() {
        return context;
    }

    public DeviceUtils createDeviceUtils(Context context) {
        return new DeviceUtils(context);
    }
}
