/*
 * Declares injection for a SimplifiedRegisterActivity, with a builder whose one added setter takes
 * a RegisterActivityModule and returns the builder, so the module can be supplied before the
 * component is obtained through SubComponentBuilder.
 */
package com.zalnonia.passenger.di.component.register;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.register.RegisterActivityModule;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;

public interface RegisterActivityComponent {

    void inject(SimplifiedRegisterActivity simplifiedRegisterActivity);

    interface Builder extends SubComponentBuilder<RegisterActivityComponent> {
        Builder setRegisterActivityModule(RegisterActivityModule simplifiedRegisterActivityModule);
    }

}
