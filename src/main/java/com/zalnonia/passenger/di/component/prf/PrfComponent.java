/*
 * Declares one method that fills a PRFActivity's dependencies when called.
 */
package com.zalnonia.passenger.di.component.prf;

import com.zalnonia.passenger.referral.PRFActivity;

public interface PrfComponent {
    void inject(PRFActivity prfActivity);

}
