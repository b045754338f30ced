/*
 * Declares no members, so it contributes no bindings of its own.
 */
package com.zalnonia.passenger.di.module.prf;

public class PrfRepositoryModule
{
}
