/*
 * Its only method takes a SendPaxLocService; the nested Builder adds no setters, so build() alone
 * produces the component.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.services.locationtracker.SendPaxLocService;

public interface SendPaxLocServiceComponent {
    void injectSendPaxLocService(SendPaxLocService sendPaxLocService);

    interface Builder extends SubComponentBuilder<SendPaxLocServiceComponent> {

    }
}
