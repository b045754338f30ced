/*
 * Reply to a passenger location update saying whether to send another and after what delay.
 */
package com.solrazo.passenger.rest.model;

import lombok.Getter;
import lombok.Setter;

public class SendingPaxLocUpdateResponse{

	@Setter private Boolean nextUpdate;
	
	@Getter @Setter private Long updateDelay;

    /**
     * A null nextUpdate reads as false, so callers get a non-null Boolean.
     */
    public Boolean isNextUpdate() {
        return nextUpdate == null ? false : nextUpdate;
    }
}
