/*
 * Declares one method that fills a TierUpgradeDialogFragment's dependencies when it is called.
 */
package com.zalnonia.passenger.di.component.rewards;

import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragment;

public interface TierUpgradeDialogFragmentComponent {
    void inject(TierUpgradeDialogFragment dialogFragment);
}
