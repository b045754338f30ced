/*
 * Turns entered card details into an encrypted top-up request and maps the server's answer onto
 * the screen. submitCard builds an AdyenCard and encrypts it with the public key and generation
 * time given at construction. It wraps the token, country code and last location into a
 * NativeCardTopUpRequest and passes that to submitTopUp. submitTopUp subscribes to the repository
 * call and picks one of three outcomes: cancelled, 3-D Secure verification, or success. Every path
 * reads the weak view reference again and does nothing once the view is gone.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.credit.NativeCardTopUpRequest;
import com.solrazo.passenger.rest.model.credit.TopUpResponse;
import com.solrazo.passenger.rest.model.grabwallet.AddCardPayload;
import com.solrazo.passenger.rest.model.grabwallet.Payload;
import com.solrazo.passenger.utils.CookieUtils;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.adyen.AdyenCard;
import com.zalnonia.passenger.wallet.adyen.AdyenEncrypter;
import com.zalnonia.passenger.wallet.adyen.EncrypterException;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class TopUpViaCardPresenter extends RxPresenter implements TopUpViaCardContract.Presenter {

  /**
   * Held weakly so a pending request does not keep a finished screen in memory; each use checks
   * for null.
   */
  private WeakReference<TopUpViaCardContract.View> viewRef;
  private String publicKey;
  private String generatedTime;
  private String brandCode;
  private ICreditRepository creditRepository;
  private SDKLocationProvider locationProvider;

  public TopUpViaCardPresenter(IRxBinder rxBinder,
      TopUpViaCardContract.View view,
      String publicKey,
      String generatedTime,
      String brandCode,
      SDKLocationProvider sdkLocationProvider,
      ICreditRepository creditRepository) {
    super(rxBinder);

    viewRef = new WeakReference<>(view);
    this.publicKey = publicKey;
    this.generatedTime = generatedTime;
    this.brandCode = brandCode;
    this.locationProvider = sdkLocationProvider;
    this.creditRepository = creditRepository;
  }

  @Override
  public void submitCard(String cardNumber, int cardExpMonth, int cardExpYear, String cardCVV,
      float amount, Integer rewardId) {
    // If the screen is already gone, nothing is shown and nothing is sent.
    TopUpViaCardContract.View view = viewRef.get();
    if (view != null) {
      view.showLoading(true);

      // encrypt all credit card information
      AdyenCard adyenCard = new AdyenCard();
      adyenCard.setNumber(cardNumber);
      // Month and year go in as plain decimal text, so a month of 3 becomes "3", not "03".
      adyenCard.setExpiryMonth(String.valueOf(cardExpMonth));
      adyenCard.setExpiryYear(String.valueOf(cardExpYear));
      adyenCard.setCvc(cardCVV);
      adyenCard.setGenerationtime(generatedTime);

      try {
        AdyenEncrypter adyenEncrypter = new AdyenEncrypter();
        adyenEncrypter.setPublicKey(publicKey);
        // The card's string form is what gets encrypted; the request below carries only the
        // resulting token, not the clear card values.
        String encryptedToken = adyenEncrypter.encrypt(adyenCard.toString());

        Payload adyenPayload = new Payload();
        adyenPayload.setAdyenToken(encryptedToken);
        adyenPayload.setCountryCode(locationProvider.getCountryCode());

        Location lastLocation = locationProvider.getLastLocation();

        // The message id is a random UUID with its four hyphens removed, leaving 32 hex characters
        // out of 36.
        NativeCardTopUpRequest adyenTopUpRequest = NativeCardTopUpRequest.builder()
            .setMsgID(UUID.randomUUID().toString().replace("-", ""))
            .setAmount(amount)
            .setRewardID(rewardId)
            .setBrandCode(brandCode)
            .setLatitude(lastLocation.getLatitude())
            .setLongitude(lastLocation.getLongitude())
            .setPayload(adyenPayload)
            .build();

        // The loading indicator stays visible here; the callbacks in submitTopUp hide it.
        submitTopUp(adyenTopUpRequest);
      } catch (EncrypterException exception) {
        Logger.logException(exception);
        // Only encryption errors are caught here; the loading indicator is hidden before the error
        // is shown.
        view.showLoading(false);
        view.showError(exception);
      }
    }
  }

  public void submitTopUp(NativeCardTopUpRequest topUpRequest) {

    // asyncCallWithinLifecycle from RxPresenter is applied before subscribing; the result arrives
    // in the first consumer below and any error in the second.
    creditRepository.topUpWithNewCard(topUpRequest)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Consumer<TopUpResponse>() {
          @Override
          public void accept(TopUpResponse topUpResponse) throws Exception {
            handleResponse(topUpResponse);
          }

          public void handleResponse(TopUpResponse topUpResponse) throws Exception {
            TopUpViaCardContract.View view = viewRef.get();
            if (view != null) {
              view.showLoading(false);

              if (topUpResponse == null) { // a missing response is treated as a cancelled top up
                view.onTopUpCancelled();
              } else if (topUpResponse.isTopUp3ds()) {
                String cookieUrl = topUpResponse.getCookie();
                view.setWebCookie(CookieUtils.getCookieDomain(cookieUrl), cookieUrl);

                AddCardPayload cardPayload = topUpResponse.getAddCardPayload();
                view.launchThreeDs(cardPayload.getMd(),
                    cardPayload.getPaRequest(),
                    cardPayload.getIssuerUrl(),
                    cardPayload.getUrlInfo(),
                    "thirdparty/issuer/adyen/topup/callback/");
              } else {
                // The whole response is serialized to JSON with the plain Gson instance and
                // becomes the activity's result.
                view.onTopUpSuccess(GsonUtils.getPlainGson().toJson(topUpResponse));
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            handleError(throwable);
          }

          public void handleError(Throwable throwable) throws Exception {
            TopUpViaCardContract.View view = viewRef.get();
            if (view != null) {
              view.showLoading(false);
              view.showError(throwable);
            }
          }
        });
  }
}
