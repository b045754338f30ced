/*
 * Provides the splash activity's Intent for injection by asking the module, which reads it from
 * the activity on each get call.
 */
package com.zalnonia.passenger.di.module.splash;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideIntentFactory implements Factory<Intent> {
    private final SplashModule module;

    public SplashModule_ProvideIntentFactory(SplashModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Intent get() {
        // If the activity returns a null intent, this throws NullPointerException with the message
        // rather than injecting null.
        return Preconditions.checkNotNull(
            module.getIntent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Intent> create(SplashModule module) {
        return new SplashModule_ProvideIntentFactory(module);
    }
}
