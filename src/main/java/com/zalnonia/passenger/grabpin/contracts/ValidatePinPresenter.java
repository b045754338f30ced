/*
 * Sends a PIN to the repository and turns the outcome into view calls. Each validatePin call
 * builds its own Rx chain. The repository's observable is wrapped by the lifecycle transformer
 * from RxPresenter, and progress is shown on subscription. The observer then maps success to
 * showPinValidated, a conflict with an attempts header to a lock or attempts-left message, and an
 * unhandled error to a toast, and it hides progress in onFinally.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.solrazo.passenger.base.api.SimpleApiCallObserver;
import com.solrazo.passenger.rest.model.grabpin.ValidatePinResponse;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import okhttp3.Headers;

public class ValidatePinPresenter extends RxPresenter implements ValidatePinContract.Presenter {
    private final ValidatePinContract.View view;
    private final GrabPinRepository grabPinRepository;

    public ValidatePinPresenter(IRxBinder binder, GrabPinRepository grabPinRepository, ValidatePinContract.View view) {
        super(binder);
        this.grabPinRepository = grabPinRepository;
        this.view = view;
    }

    @Override
    public void validatePin(String pin) {
        grabPinRepository
                .validatePin(pin)
                .compose(this.<ValidatePinResponse>asyncCallWithinLifecycle())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribe(new SimpleApiCallObserver<ValidatePinResponse>() {
                    @Override
                    public void onResult(ValidatePinResponse result) {
                        view.showPinValidated();
                    }

                    @Override
                    public boolean onConflict(String errorCode, Headers headers) {
                        boolean result = false;
                        // A missing or blank X-Attempt-Left header leaves result false, so
                        // onConflict reports the conflict as not handled here.
                        String pinAttemptsLeft = headers.get("X-Attempt-Left");
                        if (!StringUtils.isBlank(pinAttemptsLeft)) {
                            // parseInt throws NumberFormatException on a non-numeric header. For
                            // example, "2" calls showAttemptsLeft(2) and "0" calls showPinLocked;
                            // any other nonzero value, including a negative one, goes to
                            // showAttemptsLeft.
                            int pinAttempt = Integer.parseInt(pinAttemptsLeft);
                            if (pinAttempt == 0) {
                                view.showPinLocked();
                            } else {
                                view.showAttemptsLeft(pinAttempt);
                            }

                            result = true;
                        }
                        return result;
                    }

                    @Override
                    public void onUnhandledError() {
                        view.showErrorToast();
                    }

                    @Override
                    public void onFinally() {
                        view.hideProgress();
                    }
                });
    }
}
