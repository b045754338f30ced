/*
 * Checks referral codes, restores or saves them, and keeps the Next button in step with the view's
 * validity. checkCode only starts a request and returns nothing. The result comes back as a
 * HitchCheckReferralCodeResponse delivered to onCheckReferralCode over the Otto bus that the
 * fragment registers this presenter on. A reply is applied only if it matches the code currently
 * in the view. loadSavedCode prefers the locally stored code over a deep-link code.
 */
package com.zalnonia.passenger.hitch.register.referralcode;

import com.solrazo.passenger.rest.model.hitch.HitchCheckReferralCodeResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.squareup.otto.Subscribe;

public class HitchReferralCodePresenter extends RxPresenter implements HitchReferralCodeContract.Presenter {

    private GrabHitchAuthRepository authRepository;

    private HitchDriverProfileStorage profileStorage;

    private GrabHitchCacheRepository cacheRepository;

    private HitchReferralCodeContract.View view;

    public HitchReferralCodePresenter(HitchReferralCodeContract.View view, GrabHitchAuthRepository authRepository,
            GrabHitchCacheRepository cacheRepository, HitchDriverProfileStorage profileStorage, IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.authRepository = authRepository;
        this.cacheRepository = cacheRepository;
        this.profileStorage = profileStorage;
    }

    @Override
    public void checkCode(String code) {
        // The taxi type id from the cache is sent along with the code. The response arrives later
        // through onCheckReferralCode.
        authRepository.checkReferralCode(code, cacheRepository.getTaxiTypeId());
    }

    @Override
    public void loadSavedCode() {
        String code = profileStorage.getLocalReferralCode();
        // A blank local code falls back to the code carried in by a deep link.
        if (StringUtils.isBlank(code)) {
            code = cacheRepository.getDeepLinkingReferralCode();
        }

        if (!StringUtils.isBlank(code)) {
            view.setCode(code);
        }
    }

    @Override
    public void saveCode(String code) {
        profileStorage.setLocalReferralCode(code);
        // Clearing the deep-link code stops it from reappearing if the local code later becomes
        // blank.
        cacheRepository.clearDeepLinkingReferralCode();
    }

    @Override
    public void refreshNextState() {
        // The Next state is taken from the view's own flag rather than stored here.
        view.setNextEnabled(view.isValid());
    }

    @Subscribe
    public void onCheckReferralCode(HitchCheckReferralCodeResponse response) {
        if (response != null) {
            // Ignore responses for a code that is no longer in the input
            String code = view.getCode();
            // Example: the user types "AB" and then "ABC". The reply for "AB" arrives while the
            // view holds "ABC", so it is dropped, and only the "ABC" reply changes the field.
            if (!StringUtils.isBlank(code) && code.equals(response.getReferralCode())) {
                if (response.isSuccess()) {
                    view.showSuccess();
                } else {
                    // The response's developer message is shown as the alert text.
                    view.showError(response.getDeveloperMessage());
                }
            }

        }
    }

}
