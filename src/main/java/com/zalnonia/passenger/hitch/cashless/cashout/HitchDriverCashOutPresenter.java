/*
 * Drives the driver cash-out screen. loadInitialData shows the stored earnings and cached bank
 * details, then fetches fresh bank info, saves it into profile storage and redraws. Typed amounts
 * pass through onAmountChanged, which rewrites input that breaks the format rules. cashOut checks
 * the parsed amount against the stored minimum and earnings before calling the wallet endpoint.
 * Profile storage is the shared state: it holds the bank fields, the currency symbol and the
 * earnings balance, which is reduced after a successful cash-out.
 */
package com.zalnonia.passenger.hitch.cashless.cashout;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverCashOutAnalytics;
import com.solrazo.passenger.rest.model.hitch.HitchGetBankInfoResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DefaultHitchError;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public class HitchDriverCashOutPresenter extends RxPresenter implements HitchDriverCashOutContact.Presenter {
    private static final String TAG = HitchDriverCashOutPresenter.class.getSimpleName();

    private HitchDriverCashOutContact.View view;
    private GrabHitchUserRepository userRepository;
    private GrabHitchCacheRepository cacheRepository;
    private HitchDriverProfileStorage profileStorage;
    /**
     * Last balance shown, set on load and again after a successful cash-out.
     */
    private double newBalance;
    /**
     * Written by validateAmount as a side effect and read by cashOut, so after a failed validation
     * it may hold a stale or rejected value.
     */
    private double amount = 0;
    /**
     * Count of trailing account-number characters left unmasked.
     */
    private int visibleDigits = 4;

    public HitchDriverCashOutPresenter(HitchDriverCashOutContact.View view,
                                       GrabHitchUserRepository userRepository,
                                       GrabHitchCacheRepository cacheRepository,
                                       HitchDriverProfileStorage hitchDriverProfileStorage,
                                       IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.userRepository = userRepository;
        this.profileStorage = hitchDriverProfileStorage;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public void cashOut() {
        // Analytics and the timestamp are recorded before validation, so rejected attempts are
        // counted too.
        HitchDriverCashOutAnalytics.cashOut();
        AnalyticsManager.getInstance().setCashOutTimestamp(System.currentTimeMillis());
        if (validateAmount()) {
            requestCashOut(amount);
        }
    }

    void requestCashOut(double amount) {
        String vehicleType = cacheRepository.getTaxiTypeId();

        // A blank taxi type ends the attempt silently, with no progress or error shown.
        if (StringUtils.isBlank(vehicleType)) {
            return;
        }

        view.showCashOutProgress();
        userRepository.cashOutWallet(profileStorage.getTotalEarningCurrencySymbol(), amount, vehicleType)
                .compose(asyncCallWithinLifecycle())
                .subscribe(() -> {
                            view.hideProgressDialog();
                            // Subtracting doubles can leave noise, for example 10.1 - 3.2 gives
                            // 6.8999999999999995, and rounding half up to two places turns it into
                            // 6.9.
                            newBalance = new BigDecimal(profileStorage.getTotalEarning() - amount)
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .doubleValue();
                            profileStorage.setTotalEarning(newBalance);
                            view.showCashOutSuccess(newBalance);
                        },
                        new CancellationConsumer() {
                            @Override
                            public void onError(Exception error) throws Exception {
                                view.hideProgressDialog();
                                // Typed hitch errors go to the view as they are, and any other
                                // failure gets the generic message.
                                if (error instanceof DefaultHitchError) {
                                    view.showError((DefaultHitchError) error);
                                } else {
                                    view.showGenericError();
                                }
                            }
                        });

    }

    @Override
    public void loadInitialData() {
        newBalance = profileStorage.getTotalEarning();
        // String.valueOf would show zero as "0.0", so zero is special-cased; 12.5 is shown as
        // "12.5".
        view.setBalanceText(newBalance == 0 ? "0" : String.valueOf(newBalance));
        // Shows the bank details already in storage right away, before the fetch below replaces
        // them.
        updateBankDisplay();

        loadBankInfo();
    }

    private void loadBankInfo() {
        view.showCashOutProgress();
        userRepository.getBankInfo(cacheRepository.getTaxiTypeId()).compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object response) throws Exception {
                        onBankInfoResponse((HitchGetBankInfoResponse) response);
                    }

                    public void onBankInfoResponse(HitchGetBankInfoResponse response) throws Exception {
                        saveBankInfo(response);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        // Both this path and saveBankInfo hide the progress shown at the start of
                        // loadBankInfo.
                        onBankInfoError();
                    }
                });
    }

    void saveBankInfo(HitchGetBankInfoResponse response) {
        view.hideProgressDialog();
        profileStorage.setLocalBankId(response.id());
        profileStorage.setLocalBankAccount(response.account());
        profileStorage.setLocalBankNumber(response.number());
        // The bank name is not taken from the response but resolved locally from the id through
        // the view's parallel arrays.
        profileStorage.setLocalBankName(resolveBankName(response.id()));
        updateBankDisplay();
    }

    void onBankInfoError() {
        view.hideProgressDialog();
        view.showBankInfoError();
    }

    @Override
    public void updateBankDisplay() {
        // Reads every value from storage, so it shows whatever was saved last, with the number
        // masked.
        String maskedAccountNumber = maskAccountNumber(profileStorage.getLocalBankNumber());
        view.showBankDetails(
                profileStorage.getLocalBankName(), profileStorage.getLocalBankAccount(), maskedAccountNumber);
    }

    // Replaces every character except the last visibleDigits with 'X'
    private String maskAccountNumber(String accountNumber) {
        String formattedAccountNumber = accountNumber;
        // Numbers of four characters or fewer are returned unchanged, since there would be nothing
        // to hide.
        if (StringUtils.isBlank(accountNumber) || accountNumber.length() <= visibleDigits) {
            return formattedAccountNumber;
        }

        StringBuffer stringBuffer = new StringBuffer();
        // Example: "12345678" has length 8, so indices 0 to 3 become X and the result is
        // "XXXX5678".
        for (int i = 0; i < accountNumber.length(); i++) {
            if (i < accountNumber.length() - visibleDigits) {
                stringBuffer.append("X");
            } else {
                stringBuffer.append(accountNumber.charAt(i));
            }
        }

        formattedAccountNumber = stringBuffer.toString();

        return formattedAccountNumber;
    }

    @Override
    public void onAmountChanged(String text) {
        // Text that already passes is left alone, and only failing text is rewritten and written
        // back to the field.
        if (isValidAmount(text)) {
            return;
        }

        String formattedAmount = formatAmount(text);
        view.setAmountText(formattedAmount);
    }

    // Valid: no superfluous leading zero, no leading dot, at most one digit after the dot
    boolean isValidAmount(String amount) {
        if ((amount.startsWith("0") && amount.length() >= 2 && amount.charAt(1) != '.')
                || amount.startsWith(".")) {
            return false;
        }

        // Example: for "1.25" the dot is at index 1, which is less than 4 - 2, so it fails; for
        // "1.2" or "1." it passes.
        int index = amount.indexOf(".");
        if (index != -1 && index < amount.length() - 2) {
            return false;
        }

        return true;
    }

    private String formatAmount(String amount) {
        String formattedAmount = amount;

        if (formattedAmount.startsWith("0")
                && formattedAmount.length() >= 2
                && formattedAmount.charAt(1) != '.') {
            // Strips every leading zero, so "007" becomes "7" and "00.5" becomes ".5", which the
            // next step turns into "0.5".
            formattedAmount = formattedAmount.replaceFirst("^0*", "");
        }

        if (formattedAmount.startsWith(".")) {
            formattedAmount = "0" + formattedAmount;
        }

        int index = formattedAmount.indexOf(".");
        if (index != -1 && index < formattedAmount.length() - 2) {
            // Truncates rather than rounds, so "1.29" becomes "1.2".
            formattedAmount = formattedAmount.substring(0, index + 2);
        }

        return formattedAmount;
    }

    boolean validateAmount() {
        String amountString = view.getAmountText();

        // A blank amount is rejected without any message to the user.
        if (StringUtils.isBlank(amountString)) {
            return false;
        }

        try {
            // The parsed value is kept in the field for cashOut, while a parse failure is only
            // logged and no error is shown.
            amount = Double.parseDouble(amountString);
        } catch (NumberFormatException ex) {
            Logger.debug(TAG, ex.getMessage());
            return false;
        }

        String currencySign = profileStorage.getTotalEarningCurrencySymbol();
        double minimumCashOut = profileStorage.getCashOutMinimalAmount();

        // The minimum is inclusive: an amount equal to it passes.
        if (amount < minimumCashOut) {
            view.showMinimumAmountError(currencySign, minimumCashOut);
            return false;
        }

        // Checked against the stored earnings, so withdrawing the whole balance is allowed.
        if (amount > profileStorage.getTotalEarning()) {
            view.showInsufficientBalance();
            return false;
        }

        return true;
    }

    // Looks up the bank id and returns the entry at the same index, falling back to the first one
    private String resolveBankName(String bankId) {
        CountryEnum country = profileStorage.getCountry();
        String[] bankIds = view.getBankIds(country);
        String[] bankNames = view.getBankNames(country);

        // Positions pair across the two arrays, so a negative result falls back to the first name.
        int bankIndex = HitchArrayUtils.indexOf(bankId, bankIds);
        // An empty names array leaves no valid index, and bankNames[0] then throws.
        int arrayMaxIndex = bankNames.length - 1;
        // An index past the end of the names array also falls back; with five ids and three names,
        // an id at index 4 yields the first name.
        if (bankIndex < 0 || bankIndex > arrayMaxIndex) {
            bankIndex = 0;
        }

        return bankNames[bankIndex];
    }
}
