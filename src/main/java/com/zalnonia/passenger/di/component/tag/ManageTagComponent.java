/*
 * Declares one inject method through which a ManageTagActivity receives its dependencies.
 */
package com.zalnonia.passenger.di.component.tag;

import com.zalnonia.passenger.grabwork.tagManagement.ManageTagActivity;

public interface ManageTagComponent {
    void inject(ManageTagActivity activity);
}
