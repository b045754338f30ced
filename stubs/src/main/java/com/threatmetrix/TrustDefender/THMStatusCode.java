/*
 * Stand-in for the ThreatMetrix TrustDefender SDK (com.threatmetrix.TrustDefender), which no
 * registry here serves. It keeps the SDK's state machine on this device (init, one profiling
 * request at a time, its result) but sends nothing anywhere: a profile completes at once with the
 * session id it was given.
 */
package com.threatmetrix.TrustDefender;

public enum THMStatusCode {
    THM_OK("Okay"),
    THM_NotYet("Not yet"),
    THM_Already_Initialised("Already initialised"),
    THM_Internal_Error("Internal error"),
    THM_Invalid_Org_ID("Invalid org id"),
    THM_Invalid_Context("Invalid context"),
    THM_In_Progress("In progress");

    private final String desc;

    THMStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
