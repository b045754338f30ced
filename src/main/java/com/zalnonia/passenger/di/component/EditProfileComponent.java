/*
 * Declares injection into EditProfileActivity and a nested Builder extending SubComponentBuilder.
 * Each of the Builder's two methods takes one module and returns the Builder, so the module calls
 * can be chained.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.di.module.editProfile.EditProfileModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.register.editprofile.EditProfileActivity;

public interface EditProfileComponent {
    void inject(EditProfileActivity editProfileActivity);

    interface Builder extends SubComponentBuilder<EditProfileComponent> {

        Builder withEditProfileModule(EditProfileModule editProfileModule);

        Builder withSupportNavigatorModule(SupportNavigatorModule supportNavigatorModule);
    }
}
