/*
 * Declares one inject method through which a CustomerSupportFragment receives its dependencies.
 */
package com.zalnonia.passenger.di.component.support;

import com.zalnonia.passenger.support.CustomerSupportFragment;

public interface CustomerSupportComponent {
    void inject(CustomerSupportFragment fragment);
}
