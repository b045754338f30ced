/*
 * Injects the hitch driver wallet activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletActivity;

public interface HitchWalletComponent {
    void inject(HitchDriverWalletActivity activity);
}
