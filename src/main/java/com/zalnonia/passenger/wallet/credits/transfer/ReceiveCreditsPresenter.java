/*
 * Runs the receive-credits flow. Without a stored transaction ID, it reads the device location,
 * sends an init transfer request, shows the returned pairing token and keeps the transaction ID.
 * It then polls the transfer status every two seconds, reporting a "success" status to the view
 * and stopping on "failed" or an unhandled error. mTransactionId is the state carried across
 * recreation through Icepick, so a restored presenter resumes polling without a new init request.
 * restoreState must therefore run before startReceiving.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.location.Location;
import android.os.Bundle;

import com.solrazo.passenger.base.api.SimpleApiCallObserver;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.InitTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsStatusResponse;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import icepick.Icepick;
import icepick.State;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ReceiveCreditsPresenter extends RxPresenter implements ReceiveCreditsContract.Presenter {

  private ReceiveCreditsContract.View mView;
  private ICreditRepository mCreditRepository;
  private SDKLocationProvider mLocationProvider;

  /**
   * Non-null only after an init request has succeeded or state has been restored. Icepick persists
   * it through saveState and restoreState.
   */
  @State String mTransactionId;
  /**
   * Set by startPolling and disposed when a status check reports "failed" or an unhandled error.
   */
  private Disposable mPolling;

  public ReceiveCreditsPresenter(IRxBinder binder,
      ReceiveCreditsContract.View view, ICreditRepository creditRepository,
      SDKLocationProvider locationProvider) {
    super(binder);
    this.mView = view;
    this.mCreditRepository = creditRepository;
    this.mLocationProvider = locationProvider;
  }

  @Override
  public void startReceiving() {
    // The restored path goes straight to the token view and resumes polling the saved transaction.
    if (mTransactionId != null) {
      mView.showToken(mTransactionId);
      mView.setTokenVisible(true);
      mView.setLoadingVisible(false);
      mView.setFooterVisible(true);
      startPolling(mTransactionId);
    } else {
      // The request needs a location fix first. Each request gets a fresh message ID from
      // generateRequestId and uses the "token" method. While the request is in flight,
      // doOnSubscribe hides the token and footer and shows the loading indicator.
      mLocationProvider.getLocationSingle()
          .flatMap(new Function<Location, SingleSource<InitTransferResponse>>() {
            @Override
            public SingleSource<InitTransferResponse> apply(Location location) throws Exception {
              InitTransferRequest request = InitTransferRequest.builder()
                  .setMsgId(PaymentsUtils.generateRequestId())
                  .setLatitude(location.getLatitude())
                  .setLongitude(location.getLongitude())
                  .setMethod("token")
                  .build();
              return mCreditRepository.initCreditsTransfer(request);
            }
          })
          .compose(asyncCallWithinLifecycle())
          .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
              mView.setFooterVisible(false);
              mView.setLoadingVisible(true);
              mView.setTokenVisible(false);
            }
          })
          .subscribe(new SimpleApiCallObserver<InitTransferResponse>() {
            @Override
            public void onResult(InitTransferResponse response) {
              mView.showToken(response.pairingInfo());
              mView.setTokenVisible(true);
              mView.setLoadingVisible(false);
              mView.setFooterVisible(true);
              // The ID is stored before polling starts, so a save during polling can persist it.
              mTransactionId = response.transactionId();
              startPolling(mTransactionId);
            }

            @Override
            public void onUnhandledError() {
              mView.showError();
            }
          });
    }
  }

  private void startPolling(String transactionId) {
    // The first tick comes after two seconds and then one every two seconds. Each tick sends its
    // own status request without waiting for the previous one, so slow responses can overlap.
    mPolling = Observable.interval(2, TimeUnit.SECONDS)
        .compose(this.<Long>asyncCallWithinLifecycle())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            checkStatus(transactionId);
          }
        }, RxUtils.errorConsumer());
  }

  public void checkStatus(String transactionId) {
    mCreditRepository.checkCreditsTransferStatus(PaymentsUtils.generateRequestId(), transactionId)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new SimpleApiCallObserver<TransferCreditsStatusResponse>() {
          @Override
          public void onResult(TransferCreditsStatusResponse response) {
            // Only "success" and "failed" are acted on. Any other status leaves the view
            // unchanged, and polling keeps going.
            switch (response.status()) {
              case "success":
                mView.onStatusReceived(response);
                break;
              case "failed":
                mView.showError();
                mPolling.dispose();
                break;
            }
          }

          @Override public boolean onNetworkError() {
            return true;
          }

          @Override
          public void onUnhandledError() {
            mView.showError();
            mPolling.dispose();
          }
        });
  }

  @Override
  public void restoreState(Bundle savedState) {
    // Both state methods go through the generated $$Icepick class, which reads and writes only
    // mTransactionId.
    Icepick.restoreInstanceState(this, savedState);
  }

  @Override
  public void saveState(Bundle outState) {
    Icepick.saveInstanceState(this, outState);
  }
}
