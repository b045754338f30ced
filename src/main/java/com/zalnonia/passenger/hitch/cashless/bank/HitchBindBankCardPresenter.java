/*
 * Decides what the bind-bank screen shows and when it may go on to verification. Entries restored
 * through restoreState take priority over the values kept in HitchDriverProfileStorage, and
 * loadInitialData pushes the merged values to the view along with the country and the bank auth
 * state. submit reads the current entries back from the view, checks them, and for the supported
 * countries calls navigateToVerify with the cached taxi type id.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

public class HitchBindBankCardPresenter extends RxPresenter implements HitchBindBankCardContact.Presenter {
    private GrabHitchCacheRepository cacheRepository;
    private HitchBindBankCardContact.View view;
    private HitchDriverProfileStorage profileStorage;

    private String bankId;
    private String bankAccount;
    private String bankNumber;


    public HitchBindBankCardPresenter(HitchBindBankCardContact.View view,
                                      GrabHitchCacheRepository cacheRepository,
                                      HitchDriverProfileStorage profileStorage,
                                      IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.profileStorage = profileStorage;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public void loadInitialData() {
        CountryEnum country = profileStorage.getCountry();
        String bankAccount = getBankAccountOrDefault();
        String bankNumber = getBankNumberOrDefault();
        String bankId = getBankIdOrDefault();
        HitchDriverProfileStorage.HitchDriverAuthState bankAuthState = profileStorage.getBankAuthState();
        view.showBankInfo(country, bankId, bankAccount, bankNumber, bankAuthState);
    }

    @Override
    public void submit() {

    // The submit time and the OK event are recorded on every call, before validation, so attempts
    // that fail validation are counted too.
    AnalyticsManager.getInstance().setHitchBankSubmitTime(System.currentTimeMillis());
    GeneralAnalytics.trackOk();
        String taxiTypeId = cacheRepository.getTaxiTypeId();
        // validateInput runs first and shows its own error. An empty taxi type id stops the flow
        // with no message.
        if (validateInput() && !StringUtils.isEmpty(taxiTypeId)) {
            CountryEnum country = profileStorage.getCountry();
            // Only the six listed countries navigate to verification; for any other country,
            // submit ends here with no effect on the view.
            switch (country) {
                case MALAYSIA:
                case SINGAPORE:
                case PHILIPPINES:
                case VIETNAM:
                case INDONESIA:
                case THAILAND:
                    view.navigateToVerify(taxiTypeId, view.getBankCode(), view.getBankAccount(), view.getBankNumber());
                    break;
            }
        }
    }

    @Override
    public void restoreState(String bankId, String bankAccount, String bankNumber) {
        this.bankId = bankId;
        this.bankAccount = bankAccount;
        this.bankNumber = bankNumber;
    }


    private boolean validateInput() {
        // Both checks always run and share one flag, so showError is called at most once even when
        // the account and the number are both empty.
        boolean valid = true;
        if (StringUtils.isEmpty(view.getBankAccount())) {
            valid = false;
        }
        if (StringUtils.isEmpty(view.getBankNumber())) {
            valid = false;
        }
        if (!valid)
            view.showError();
        return valid;
    }


    /**
     * An empty or null restored value falls back to the profile: with a restored bankAccount of
     * "", the value comes from getLocalBankAccount. The two helpers below follow the same rule.
     */
    private String getBankAccountOrDefault() {
        return StringUtils.isEmpty(bankAccount)? profileStorage.getLocalBankAccount(): bankAccount;
    }

    private String getBankNumberOrDefault() {
        return StringUtils.isEmpty(bankNumber)? profileStorage.getLocalBankNumber(): bankNumber;
    }

    private String getBankIdOrDefault() {
        return StringUtils.isEmpty(bankId)? profileStorage.getLocalBankId(): bankId;
    }
}
