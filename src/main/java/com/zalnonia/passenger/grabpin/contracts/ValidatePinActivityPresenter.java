/*
 * Sends the reset-link request through the lifecycle-bound async transformer and shows progress
 * when subscribed. Both outcomes close the progress dialog before reporting.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Runs one repository request. Completion maps to onResetLinkSent and errors map to onResetLinkFailed.
 */
public class ValidatePinActivityPresenter
        extends RxPresenter
        implements ValidatePinActivityContract.Presenter {

    private ValidatePinActivityContract.View view;
    private final GrabPinRepository pinRepository;

    public ValidatePinActivityPresenter(IRxBinder rxBinder, ValidatePinActivityContract.View view, GrabPinRepository grabPinRepository) {
        super(rxBinder);
        this.view = view;
        this.pinRepository = grabPinRepository;
    }

    @Override
    public void sendResetLink() {
        pinRepository.sendResetLink()
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress();
                    }
                })
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Hidden before the result callback so the view is not left showing
                        // progress once it reacts to the result.
                        view.hideProgressingDialog();
                        view.onResetLinkSent();
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        // This subscription has no finally hook, so the error branch hides the
                        // dialog itself as well.
                        view.hideProgressingDialog();
                        view.onResetLinkFailed();
                    }
                });
    }
}
