/*
 * Declares injection for a LoginFragment, with a builder whose one added setter takes a
 * LoginFragmentModule and returns the builder for chaining before the component is obtained
 * through SubComponentBuilder.
 */
package com.zalnonia.passenger.di.component.register;

import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.module.registration.LoginFragmentModule;
import com.zalnonia.passenger.register.simplifiedregistration.fragment.loginFragment.LoginFragment;

public interface LoginFragmentComponent {

    void inject(LoginFragment loginFragment);

    interface Builder extends SubComponentBuilder<LoginFragmentComponent> {
        Builder setLoginFragmentModule(LoginFragmentModule loginFragmentModule);
    }
}
