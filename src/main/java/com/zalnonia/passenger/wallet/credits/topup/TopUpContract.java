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

    void processTopUp(float topUpAmount, String optionName, int optionAmount);

    void handleTopUpResponse(TopUpResponse response);

    void onPaymentError(String errorKey);

    /**
     * opt is boxed and may be null, unlike the primitive amount.
     */
    void requestTopUp(String referenceId, float topUpAmount, String topUpMethodId, Integer opt);

    void requestTopUpByCategory(String category, String referenceId, float topUpAmount, Integer opt);

    void setOptedIn(boolean value);

    /**
     * The bounds are passed in by the caller, so the check itself holds no fixed limits.
     */
    boolean isWithinRange(float val, float floor, float top);

    boolean isOptedIn();

    boolean isBonusEligible();

    PrequalifyPaymentRewardResponse getPrequalifyResponse();

    boolean isCreditsEnabled();

    String getMethodId();

    String getPaymentMethodId();

    boolean isBonusApplied();

    void reset();
  }
}
