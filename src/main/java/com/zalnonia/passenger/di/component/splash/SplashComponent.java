/*
 * Declares one inject method through which a SplashActivity receives its dependencies.
 */
package com.zalnonia.passenger.di.component.splash;

import com.zalnonia.passenger.splash.SplashActivity;

public interface SplashComponent {
    void inject(SplashActivity activity);
}
