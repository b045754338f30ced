/*
 * Defines the credit-wallet data contract used by the top-up code. It has synchronous reads and
 * writes of state kept on the device (the credit, its balances, the prequalify response, the
 * indicator flag, the opt-in reward id and the last top-up method) and network operations returned
 * as RxJava Singles.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.model.credit.CreditBalance;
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

import io.reactivex.Single;

public interface ICreditRepository {
    void requestTopUpMethods(String countryIso, String currencyIso);

    boolean isShowCreditIndicator();

    void setShowCreditIndicator(boolean show);

    /**
     * In CreditRepository, this merges one currency's balance into the stored credit, replacing an
     * entry with the same currency or adding a new one.
     */
    void updateBalance(CreditBalance creditBalance);

    void saveCredit(Credit credit);

    /**
     * In CreditRepository, this returns null when no stored credit parses.
     */
    Credit loadCredit();

    PrequalifyPaymentRewardResponse loadPrequalifyResponse();

    int getOptInBonusRewardId();

    String getLastSelectedTopUpMethod();

    void savePrequalifyResponse(PrequalifyPaymentRewardResponse response);

    void setOptInBonusRewardId(int rewardId);

    void setLastSelectedTopUpMethod(String methodId);

    /**
     * In CreditRepository, the result carries the response's Set-Cookie header, and an empty body
     * becomes a default response instead of null.
     */
    Single<TopUpResponse> topUpWithNewCard(NativeCardTopUpRequest initTopUpRequest);

    Single<TopUpResponse> topUpWithExistingPayment(PaymentTopUpRequest paymentTopUpRequest);

    Single<BrandTopUpResponse> topUpWithBrand(BrandTopUpRequest brandTopUpRequest);

    /**
     * The transfer operations take a request to start a transfer, a transaction id with an amount
     * string to check status, and a request to confirm.
     */
    Single<InitTransferResponse> initCreditsTransfer(InitTransferRequest transferCreditsRequest);

    Single<TransferCreditsStatusResponse> checkCreditsTransferStatus(String transactionId, String amount);

    Single<ConfirmTransferResponse> confirmCreditsTransfer(ConfirmTransferRequest confirmTransferRequest);
}
