/*
 * Two-way contract between the card top-up screen and its presenter: the screen calls submitCard,
 * and the presenter answers only through View.
 */
package com.zalnonia.passenger.wallet.credits.topup;

public interface TopUpViaCardContract {
  public interface View {

    void showLoading(boolean show);

    void showError(Throwable e);

    void onTopUpCancelled();

    void onTopUpSuccess(String topUpResponse);

    void setWebCookie(String url, String cookie);

    /**
     * Carries the issuer data needed to open 3-D Secure verification.
     */
    void launchThreeDs(String md, String paRequest, String issuerUrl, String urlInfo,
        String callbackPath);
  }

  public interface Presenter {

    void submitCard(String cardNumber, int cardExpMonth, int cardExpYear, String cardCVV,
        float amount, Integer rewardId);
  }
}
