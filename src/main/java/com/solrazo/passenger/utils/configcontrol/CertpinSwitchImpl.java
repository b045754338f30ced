/*
 * Answers the certificate-pin switch by asking the injected PreferenceUtils on each call; nothing
 * is cached, so a changed preference shows on the next call.
 */
package com.solrazo.passenger.utils.configcontrol;

import com.solrazo.passenger.utils.PreferenceUtils;

public class CertpinSwitchImpl implements CertPinSwitch {
    private PreferenceUtils preferenceUtils;

    public CertpinSwitchImpl(PreferenceUtils preferenceUtils) {
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public boolean isCertPinEnabled() {
        return preferenceUtils.isCertificatePin();
    }
}
