/*
 * Keeps the HandheldListenerService given at construction and wraps it in a new
 * HandheldListenerPresenter each time createHandheldListenerPresenter is called.
 */
package com.zalnonia.passenger.di.module.wear;

import com.zalnonia.passenger.wear.HandheldListenerPresenter;
import com.zalnonia.passenger.wear.HandheldListenerService;

public class WearModule {

    HandheldListenerService service;

    public WearModule(HandheldListenerService service) {
        this.service = service;
    }

    HandheldListenerPresenter createHandheldListenerPresenter() {
        return new HandheldListenerPresenter(service);
    }

}
