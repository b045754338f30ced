/*
 * Declares one method that fills an InboxDetailsActivity's dependencies when called.
 */
package com.zalnonia.passenger.di.component.inbox;

import com.zalnonia.passenger.notification.InboxDetailsActivity;

public interface InboxDetailsComponent {
    void inject(InboxDetailsActivity activity);
}
