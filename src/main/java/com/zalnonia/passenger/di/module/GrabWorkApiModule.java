/*
 * Constructs a new repository implementation from the given Application on each call and returns
 * it typed as the repository interface.
 */
package com.zalnonia.passenger.di.module;

import android.app.Application;

import com.zalnonia.passenger.grabbiz.GrabworkRepository;
import com.zalnonia.passenger.grabbiz.PreferenceGrabworkRepository;

public class GrabWorkApiModule {
    public GrabworkRepository provideGrabWorkApi(Application application) {
        return new PreferenceGrabworkRepository(application);
    }
}
