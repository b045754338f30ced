/*
 * Its only method takes a TopNavMenuFragment; the Builder's setModule returns the builder itself,
 * so a TopNavMenuModule is set and build() chained after it.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.di.module.TopNavMenuModule;
import com.zalnonia.passenger.topNav.TopNavMenuFragment;

public interface TopNavMenuComponent {
    void injectTopNavMenuFragment(TopNavMenuFragment topNavMenuFragment);

    interface Builder extends SubComponentBuilder<TopNavMenuComponent> {
        Builder setModule(TopNavMenuModule module);
    }
}
