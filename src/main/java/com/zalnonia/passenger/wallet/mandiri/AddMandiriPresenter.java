/*
 * Sends Mandiri check and bind requests through the wallet API and turns the responses, delivered
 * as bus events to the @Subscribe methods, into view calls. The view is held weakly, set by
 * attachView and cleared by both start and stop; with no view, requests are not sent and responses
 * are dropped. A request needs a non-blank number, and binding also needs a non-blank PIN and OTP.
 * Each request gets a fresh id from PaymentsUtils.
 */
package com.zalnonia.passenger.wallet.mandiri;

import android.content.Context;

import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.grabwallet.BindMandiriResponse;
import com.solrazo.passenger.rest.model.grabwallet.CheckMandiriResponse;
import com.solrazo.passenger.rest.model.grabwallet.MandiriResponse;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class AddMandiriPresenter implements AddMandiriContract.Presenter {

    private GrabWalletAPI api;
    /**
     * Starts empty so every call before attachView does nothing.
     */
    private WeakReference<AddMandiriContract.View> viewRef = new WeakReference<>(null);

    public AddMandiriPresenter(GrabWalletAPI grabWalletAPI) {
        this.api = grabWalletAPI;
    }

    @Override
    public void checkAccount(String mobileNum) {
        AddMandiriContract.View view = viewRef.get();
        // A null, empty or whitespace-only number sends no request.
        if (view != null && mobileNum != null && !mobileNum.trim().isEmpty()) {
            view.showCheckingProgress();
            api.checkMandiriAccount(PaymentsUtils.generateRequestId(), "GTPaxECash", mobileNum);
        }
    }

    @Override
    public void bindAccount(Context context,
                            String mobileNum,
                            String ecashPin,
                            String otpCode) {
        AddMandiriContract.View view = viewRef.get();
        if (view != null &&
                mobileNum != null && !mobileNum.trim().isEmpty() &&
                ecashPin != null && !ecashPin.trim().isEmpty() &&
                otpCode != null && !otpCode.trim().isEmpty()) {
            view.showBindingProgress();
            api.bindMandiriAccount(PaymentsUtils.generateRequestId(), "GTPaxECash", mobileNum, ecashPin, otpCode);
        }
    }

    @Override
    public void checkAccountSilently(String mobileNum) {
        AddMandiriContract.View view = viewRef.get();
        // Same request as checkAccount but without the progress overlay; its response still goes
        // through onCheckMandiriResponse.
        if (view != null && mobileNum != null && !mobileNum.trim().isEmpty()) {
            api.checkMandiriAccount(PaymentsUtils.generateRequestId(), "GTPaxECash", mobileNum);
        }
    }

    @Override
    public void attachView(AddMandiriContract.View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void start() {
        viewRef.clear();
    }

    @Override
    public void stop() {
        viewRef.clear();
    }

    @Subscribe
    public void onCheckMandiriResponse(CheckMandiriResponse checkMandiriResponse) {
        AddMandiriContract.View view = viewRef.get();
        if (checkMandiriResponse != null && view != null) {
            view.hideResult();
            // A Mandiri server failure shows only the error toast, so no check result is reported
            // and the stage stays the same.
            if (checkMandiriResponse.isMandiriServerFailed()) {
                view.showServerError();
            } else {
                boolean isCheckSuccessful = isResponseSuccessful(checkMandiriResponse);
                view.showCheckResult(isCheckSuccessful);
            }
        }
    }

    @Subscribe
    public void onBindMandiriResponse(BindMandiriResponse bindMandiriResponse) {
        AddMandiriContract.View view = viewRef.get();
        if (bindMandiriResponse != null && view != null) {
            view.hideResult();
            boolean isBinSuccessful = isResponseSuccessful(bindMandiriResponse);
            view.showBindResult(isBinSuccessful);
        }
    }

    private boolean isResponseSuccessful(MandiriResponse response) {
        // Success needs the response's flag and a status equal to "success", ignoring case; a null
        // response counts as failure.
        return response != null && response.isSuccess() && "success".equalsIgnoreCase(response.getStatus());
    }
}
