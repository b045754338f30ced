/*
 * Injects the hitch registration acknowledgement fragment through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeFragment;

public interface HitchAcknowledgeComponent {
    void inject(HitchAcknowledgeFragment hitchAcknowledgeFragment);
}
