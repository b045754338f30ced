/*
 * Declares injection for a RegisterFragment, with a builder whose one added setter takes a
 * RegisterFragmentModule and returns the builder for chaining before the component is obtained
 * through SubComponentBuilder.
 */
package com.zalnonia.passenger.di.component.register;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.register.RegisterFragmentModule;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.RegisterFragment;

public interface RegisterFragmentComponent {

    void inject(RegisterFragment registerFragment);

    interface Builder extends SubComponentBuilder<RegisterFragmentComponent> {
        Builder setRegisterFragmentModule(RegisterFragmentModule registerFragmentModule);
    }
}
