/*
 * Declares the single method through which an implementation injects a ManageTagActivity's
 * dependencies.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.grabbiz.tagManagement.ManageTagActivity;

public interface ManageTagComponent {
    void inject(ManageTagActivity manageTagActivity);
}
