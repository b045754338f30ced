/*
 * Provides the CertPinSwitch as a CertpinSwitchImpl built over the given PreferenceUtils, and the
 * module holds no state of its own.
 */
package com.solrazo.passenger.di.module.security;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;
import com.solrazo.passenger.utils.configcontrol.CertpinSwitchImpl;

public class CertPinModule {

    CertPinSwitch createCertPinSwitch(PreferenceUtils preferenceUtils) {
        return new CertpinSwitchImpl(preferenceUtils);
    }

}
