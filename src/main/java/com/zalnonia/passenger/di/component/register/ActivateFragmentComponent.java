/*
 * Declares injection for an ActivateFragment; its builder declares no module setters of its own
 * and relies only on what SubComponentBuilder provides.
 */
package com.zalnonia.passenger.di.component.register;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.ActivateFragment;

public interface ActivateFragmentComponent {
    void inject(ActivateFragment activateFragment);

    interface Builder extends SubComponentBuilder<ActivateFragmentComponent> {

    }

}
