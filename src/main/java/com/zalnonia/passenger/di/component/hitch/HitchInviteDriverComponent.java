/*
 * Injects the activity for inviting hitch drivers through one inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.invite.HitchInviteDriverActivity;

public interface HitchInviteDriverComponent {
    void inject(HitchInviteDriverActivity activity);
}
