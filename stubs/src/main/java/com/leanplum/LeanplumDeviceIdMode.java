/*
 * Stand-in for the old Leanplum SDK's device-id mode (see Leanplum.java): only the mode the app
 * sets.
 */
package com.leanplum;

public enum LeanplumDeviceIdMode {
    ADVERTISING_ID
}
