/*
 * Declares how a LocatingActivity receives its dependencies, with a nested builder that takes a
 * locating module and a map module, each setter returning the builder for chaining, before the
 * component is obtained through the SubComponentBuilder contract.
 */
package com.zalnonia.passenger.di.component.locating;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.locate.locating.LocatingActivity;

public interface LocatingActivityComponent {
    void inject(LocatingActivity activity);

    interface Builder extends SubComponentBuilder<LocatingActivityComponent> {
        Builder setLocatingActivityModule(LocatingActivityModule module);

        Builder setMapModule(MapModule module);
    }
}
