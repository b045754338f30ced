/*
 * Declares injection for an ActivateActivity, with a builder that adds no setters of its own
 * beyond the SubComponentBuilder contract.
 */
package com.zalnonia.passenger.di.component.register;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.register.ActivateActivity;

public interface ActivateActivityComponent {
    void inject(ActivateActivity activity);

    interface Builder extends SubComponentBuilder<ActivateActivityComponent> {

    }
}
