/*
 * Declares one inject method through which a HandheldListenerService receives its dependencies.
 */
package com.zalnonia.passenger.di.component.wear;

import com.zalnonia.passenger.wear.HandheldListenerService;

public interface WearComponent {
    void inject(HandheldListenerService service);
}
