package com.zalnonia.passenger.wallet.credits.topup;

import com.solrazo.passenger.rest.model.credit.TopUpResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.zalnonia.passenger.mvp.IBaseView;

/**
 * Declares the view and presenter sides of the top-up flow together, so a change to one sits next
 * to the other.
 */
public interface TopUpContract {

  interface IView extends IBaseView {

    void onBonusApplied(float amount);

    void updateCreditMessage(long expiredDate, boolean isOptedIn);

    void onTopUpSuccess(String referenceId, String topUpMethodId);

    void onTopUpFailed();

    void openWebTopUp(String url, String methodId);

    void onTopUpPending();

    void showValidationError(String title, String msg);

    void showDefaultError();

    void hideBonus();

    void showAmountOutOfRange();

    /**
     * The view supplies the upper top-up bound, so range checks depend on what it returns.
     */
    float getMaxTopUp();

    void setupCreditMessage();
  }

  interface IPresenter {

    /**
     * Loads the credit promotion (prequalified top-up reward) the screen offers.
     */
    void onViewResumed();

    /**
     * The top-up method (brand code or payment type id) chosen last time, or null.
     */
    String getLastTopUpMethodId();

    /**
     * The personal card a top-up would be charged to, or null when there is none.
     */
    String getSelectedTopUpMethodId();

    void setSelectedTopUpMethodId(String methodId);

    /**
     * True when the user has a card to pick as top-up method; otherwise one must be added.
     */
    boolean canChooseTopUpMethod();

    void onCardTopUpResponse(TopUpResponse response);

    boolean hasCreditPromotion();

    boolean isOptedIn();

    void setOptIn(boolean optIn);

    boolean hasOptInChoice();

    PrequalifyPaymentRewardResponse getCreditPromotion();

    /**
     * rewardId is boxed and may be null (no bonus claimed).
     */
    void topUpWithCard(String currency, float amount, String paymentTypeId, Integer rewardId);

    void topUpWithMethod(String brandCode, String currency, float amount, Integer rewardId);

    /**
     * The bounds are passed in by the caller, so the check itself holds no fixed limits.
     */
    boolean isAmountOutOfRange(float amount, float bonusAmount, float maxAmount);

    void checkCreditBonus(float amount, String paymentTypeId, int rewardId);
  }
}
