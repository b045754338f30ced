/*
 * Keeps wallet credit data on the device and forwards top-up and credit-transfer calls to the
 * remote API. The Credit, the prequalify reward response and small settings (the indicator flag,
 * opt-in reward id and last top-up method) live in the default SharedPreferences through
 * PreferenceUtils, with objects stored as Gson JSON. updateBalance reads the stored Credit through
 * loadCredit, replaces or adds the balance for one currency, and writes the whole object back
 * through saveCredit. The Single-returning methods hand back the API's Singles, and only
 * topUpWithNewCard maps the result.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.model.credit.CreditBalance;
import com.solrazo.passenger.rest.CreditWalletAPI;
import com.solrazo.passenger.rest.model.credit.BrandTopUpRequest;
import com.solrazo.passenger.rest.model.credit.BrandTopUpResponse;
import com.solrazo.passenger.rest.model.credit.NativeCardTopUpRequest;
import com.solrazo.passenger.rest.model.credit.PaymentTopUpRequest;
import com.solrazo.passenger.rest.model.credit.TopUpResponse;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsStatusResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

public class CreditRepository implements ICreditRepository {

    private static final String TAG = CreditRepository.class.getSimpleName();

    private CreditWalletAPI creditWalletApi;
    private PreferenceUtils preferenceUtils;

    public CreditRepository(Context context) {
        // The API client comes from CreditWalletAPI.getInstance(), and the Context is used only to
        // reach the default SharedPreferences.
        creditWalletApi = CreditWalletAPI.getInstance();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferenceUtils = new PreferenceUtils(sharedPreferences);
    }

    @Override
    public void requestTopUpMethods(String countryIso, String currencyIso) {
        // The value of getTopUpMethods, if any, is not returned to the caller.
        creditWalletApi.getTopUpMethods(countryIso, currencyIso);
    }

    @Override
    public boolean isShowCreditIndicator() {
        return preferenceUtils.isShowCreditIndicator();
    }

    @Override
    public void setShowCreditIndicator(boolean show) {
        preferenceUtils.setShowCreditIndicator(show);
    }

    /**
     * Updates current credit balance.
     */
    @Override
    public void updateBalance(CreditBalance creditBalance) {
        // A null balance is ignored and nothing is written.
        if (null != creditBalance) {
            Credit credit = loadCredit();
            // When no Credit is stored, or its JSON fails to parse, there is nothing to merge
            // into, so the update is logged and dropped.
            if (null == credit) {
                Logger.error(TAG, "no stored credit to update balance");
                return;
            }
            List<CreditBalance> balanceList = credit.getBalanceList();

            // an empty list never reaches the append branch below
            if (balanceList.isEmpty()) {
                balanceList.add(creditBalance);
            }

            // Replaces the entry with the same currency, or appends the new balance on reaching
            // the last index. Example: with [A, B] and an incoming B, index 1 is replaced. With an
            // incoming C, nothing matches, so C is appended when i is 1. The next pass then
            // reaches C at index 2, matches it and breaks, so C is not added twice.
            for (int i = 0; i < balanceList.size(); i++) {
                if (balanceList.get(i).getCurrency().equals(creditBalance.getCurrency())) {
                    balanceList.set(i, creditBalance);
                    break;
                } else if (i == balanceList.size() - 1) {
                    balanceList.add(creditBalance);
                }
            }

            // Persists the whole Credit loaded above, serialized to JSON again.
            saveCredit(credit);
        }
    }

    @Override
    public void saveCredit(Credit credit) {
        // Writes with the plain Gson, the same instance loadCredit reads with, so the stored JSON
        // round-trips.
        preferenceUtils.setCredit(GsonUtils.getPlainGson().toJson(credit));
    }

    /**
     * Loads the current credit information.
     */
    @Override
    public Credit loadCredit() {
        String creditJson = preferenceUtils.getCredit();
        Credit model = null;
        try {
            // Malformed JSON is logged and gives null, so callers must handle a null Credit.
            model = GsonUtils.getPlainGson().fromJson(creditJson, Credit.class);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, "json syntax exception while getting credit");
        }
        return model;
    }

    @Override
    public PrequalifyPaymentRewardResponse loadPrequalifyResponse() {
        String creditJson = preferenceUtils.getBonusCreditReward();
        // Unlike loadCredit, this does not catch a JsonSyntaxException from malformed JSON, so it
        // reaches the caller.
        return GsonUtils.getAutoValueGson().fromJson(creditJson, PrequalifyPaymentRewardResponse.class);
    }

    @Override
    public void savePrequalifyResponse(PrequalifyPaymentRewardResponse response) {
        preferenceUtils.setBonusCreditReward(GsonUtils.getPlainGson().toJson(response));
    }

    @Override
    public void setOptInBonusRewardId(int rewardId) {
        preferenceUtils.setOptInBonusRewardId(rewardId);
    }

    @Override
    public int getOptInBonusRewardId() {
        return preferenceUtils.getOptInBonusRewardId();
    }

    @Override
    public void setLastSelectedTopUpMethod(String methodId) {
        preferenceUtils.setLastSelectedTopUpMethod(methodId);
    }

    @Override
    public String getLastSelectedTopUpMethod() {
        return preferenceUtils.getLastSelectedTopUpMethod();
    }

    @Override
    public Single<TopUpResponse> topUpWithNewCard(NativeCardTopUpRequest initTopUpRequest) {
        // Unwraps the Retrofit Response. An empty body becomes a default TopUpResponse so that map
        // never returns null, and the Set-Cookie response header, or null when it is absent, is
        // copied onto the result.
        return creditWalletApi.topUpUsingNewCard(initTopUpRequest).map(new Function<Response<TopUpResponse>, TopUpResponse>() {
            @Override
            public TopUpResponse apply(Response<TopUpResponse> response) throws Exception {
                TopUpResponse topUpResponse = response.body() == null ? new TopUpResponse() : response.body();
                topUpResponse.setCookie(response.headers().get("Set-Cookie"));
                return topUpResponse;
            }
        });
    }

    @Override
    public Single<TopUpResponse> topUpWithExistingPayment(PaymentTopUpRequest paymentTopUpRequest) {
        return creditWalletApi.topUpUsingExistingPayment(paymentTopUpRequest);
    }

    @Override
    public Single<BrandTopUpResponse> topUpWithBrand(BrandTopUpRequest brandTopUpRequest) {
        return creditWalletApi.topUpUsingAdyen(brandTopUpRequest);
    }

    @Override
    public Single<InitTransferResponse> initCreditsTransfer(InitTransferRequest transferCreditsRequest) {
        return creditWalletApi.initCreditsTransfer(transferCreditsRequest);
    }

    @Override
    public Single<TransferCreditsStatusResponse> checkCreditsTransferStatus(String transactionId, String amount) {
        return creditWalletApi.checkCreditsTransferStatus(transactionId, amount);
    }

    @Override
    public Single<ConfirmTransferResponse> confirmCreditsTransfer(ConfirmTransferRequest confirmTransferRequest) {
        return creditWalletApi.confirmCreditsTransfer(confirmTransferRequest);
    }
}
