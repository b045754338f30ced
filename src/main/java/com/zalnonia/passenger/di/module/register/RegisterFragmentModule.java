/*
 * Stateless module whose constructor does nothing and which declares no methods.
 */
package com.zalnonia.passenger.di.module.register;

public class RegisterFragmentModule
{

    public RegisterFragmentModule()
    {

    }
}
