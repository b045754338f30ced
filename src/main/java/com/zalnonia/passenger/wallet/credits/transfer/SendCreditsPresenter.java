/*
 * Runs the token step of a credit transfer. submitToken waits for one device location, builds a
 * ConfirmTransferRequest from it and sends it through the credit repository. The request carries a
 * fresh request id, the coordinates, method "token" and the typed pairing info. The view shows
 * loading when the chain is subscribed. On success it moves to the amount step with the stored
 * receiver details; on an unhandled error it re-enables submit and shows an error. The four @State
 * fields are saved and restored by Icepick, and a non-null mTransactionId tells restoreState to
 * rebuild the amount step.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import android.location.Location;
import android.os.Bundle;

import com.solrazo.passenger.base.api.SimpleApiCallObserver;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferRequest;
import com.solrazo.passenger.rest.model.grabwallet.ConfirmTransferResponse;
import com.solrazo.passenger.rest.model.grabwallet.TransferCreditsPairInfo;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import icepick.Icepick;
import icepick.State;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SendCreditsPresenter extends RxPresenter implements SendCreditsContract.Presenter {

    private SendCreditsContract.View view;
    private ICreditRepository creditRepository;
    private SDKLocationProvider locationProvider;
    private CashlessManager cashlessManager;
    /**
     * Stays null until a transfer is confirmed; restoreState uses it as the flag that the amount
     * step was reached.
     */
    @State String mTransactionId;
    @State String mReceiverName;
    @State String mReceiverPhoneNumber;
    @State String mReceiverEmail;

    public SendCreditsPresenter(IRxBinder rxBinder,
                                SendCreditsContract.View view,
                                SDKLocationProvider sdkLocationProvider,
                                ICreditRepository creditRepository,
                                CashlessManager cashlessManager) {
        super(rxBinder);
        this.locationProvider = sdkLocationProvider;
        this.creditRepository = creditRepository;
        this.view = view;
        this.cashlessManager = cashlessManager;
    }

    @Override public void submitToken(String pairingInfo) {
        // No request is built until a location has been emitted, because the latitude and
        // longitude go into the request body.
        locationProvider.getLocationSingle().flatMap(new Function<Location, SingleSource<ConfirmTransferResponse>>() {
            @Override public SingleSource<ConfirmTransferResponse> apply(Location location) throws Exception {
                ConfirmTransferRequest request = ConfirmTransferRequest
                        .builder()
                        .setMsgId(PaymentsUtils.generateRequestId())
                        .setLatitude(location.getLatitude())
                        .setLongitude(location.getLongitude())
                        .setMethod("token")
                        .setPairingInfo(pairingInfo)
                        .build();
                return creditRepository.confirmCreditsTransfer(request);
            }
        })
        .compose(asyncCallWithinLifecycle())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {
                view.setLoadingIndicatorVisible(true);
                view.setSubmitButtonVisible(false);
            }
        })
        .subscribe(new SimpleApiCallObserver<ConfirmTransferResponse>() {
            @Override public void onResult(ConfirmTransferResponse result) {
                view.setAmountContainerVisible(true);
                view.setTokenContainerVisible(false);

                TransferCreditsPairInfo pairInfo = result.pairInfo();
                // The results are stored before they are displayed, so a saveState call from this
                // point on carries the amount step across recreation.
                mTransactionId = result.transactionId();
                mReceiverName = pairInfo.name();
                mReceiverPhoneNumber = pairInfo.phoneNumber();
                mReceiverEmail = pairInfo.email();
                view.showReceiverInfo(mReceiverName, mReceiverPhoneNumber, mReceiverEmail, cashlessManager.getCurrencySymbol());
            }

            // The token step stays visible, and the submit button reappears so that the user can
            // retry.
            @Override public void onUnhandledError() {
                view.setLoadingIndicatorVisible(false);
                view.setSubmitButtonVisible(true);
                view.showError();
            }
        });
    }

    @Override public void saveState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    @Override public void restoreState(Bundle savedState) {
        Icepick.restoreInstanceState(this, savedState);
        // When no transfer was confirmed before the save, the screen is left on the token step.
        if (mTransactionId != null) {
            view.setAmountContainerVisible(true);
            view.setTokenContainerVisible(false);
            // The currency symbol is not saved and is read again from cashlessManager.
            view.showReceiverInfo(mReceiverName, mReceiverPhoneNumber, mReceiverEmail, cashlessManager.getCurrencySymbol());
        }
    }
}
