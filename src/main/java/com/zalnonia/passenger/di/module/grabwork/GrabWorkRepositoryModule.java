/*
 * Supplies a GrabworkRepository by building a PreferenceGrabworkRepository from the Android
 * Context it is given.
 */
package com.zalnonia.passenger.di.module.grabwork;

import android.content.Context;

import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.grabwork.PreferenceGrabworkRepository;

public class GrabWorkRepositoryModule {

    /**
     * Package-private so the factory in this package can call it; each call returns a new
     * instance, and nothing here caches one.
     */
    GrabworkRepository createGrabworkRepository(Context context) {
        return new PreferenceGrabworkRepository(context);
    }
}
