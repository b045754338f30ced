/*
 * Declares one method that fills an InboxActivity's dependencies when called.
 */
package com.zalnonia.passenger.di.component.inbox;

import com.zalnonia.passenger.notification.InboxActivity;

public interface InboxComponent {
    void inject(InboxActivity activity);
}
