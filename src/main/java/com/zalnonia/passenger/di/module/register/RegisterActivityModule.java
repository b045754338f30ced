/*
 * Wraps the simplified-registration view passed to the constructor and returns that same object
 * from getView, with no checks.
 */
package com.zalnonia.passenger.di.module.register;

import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterContract;

public class RegisterActivityModule
{

    private SimplifiedRegisterContract.View view;

    public RegisterActivityModule(SimplifiedRegisterContract.View view)
    {
        this.view = view;
    }

    public SimplifiedRegisterContract.View getView()
    {
        return view;
    }
}
