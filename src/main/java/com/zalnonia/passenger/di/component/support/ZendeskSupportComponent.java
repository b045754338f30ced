/*
 * Declares one inject method through which a ZendeskSupportActivity receives its dependencies.
 */
package com.zalnonia.passenger.di.component.support;

import com.zalnonia.passenger.support.ZendeskSupportActivity;

public interface ZendeskSupportComponent {
    void inject(ZendeskSupportActivity activity);
}
