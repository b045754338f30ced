/*
 * Presenter for the PIN setup flow: each action starts one repository request bound to the
 * lifecycle, shows progress on subscribe and reports the outcome to the view. setUpPin records the
 * PIN and email it was given, then maps the server's status string to a view screen. setState
 * stores a number that navigate later reads to pick the PIN screen. The getters return only what
 * the last setUpPin call stored, or null before one.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.solrazo.passenger.base.api.SimpleApiCallCompletableObserver;
import com.solrazo.passenger.base.api.SimpleApiCallObserver;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import okhttp3.Headers;

public class SetUpPinActivityPresenter
		extends RxPresenter
		implements SetUpPinActivityContract.Presenter {

	private final SetUpPinActivityContract.View view;
	private GrabPinRepository repository;
	private final PassengerStorage passengerStorage;
	private String pin;
	private String email;
	/**
	 * Stays 0 until setState is called; navigate treats 0 and any other unknown value like 1,
	 * showing the entry screen.
	 */
	private int state = 0;

	public SetUpPinActivityPresenter(
			IRxBinder rxBinder,
			GrabPinRepository repository,
			SetUpPinActivityContract.View view,
			PassengerStorage passengerStorage) {
		super(rxBinder);
		this.view = view;
		this.repository = repository;
		this.passengerStorage = passengerStorage;
	}

	@Override
	public void setUpPin(final String pin, String email) {
		// Stored before the request, so getPin and getEmail return these values even when the call
		// fails.
		this.pin = pin;
		this.email = email;

		repository.setupPin(email, pin).compose(asyncCallWithinLifecycle())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						view.showProgress();
					}
				})
				.subscribe(new SimpleApiCallObserver<String>() {

					@Override
					public void onUnhandledError() {
						super.onUnhandledError();
						view.setActivated(false);
					}

					@Override
					public void onResult(String value) {
						super.onResult(value);

						handleStatus(value);
					}

					@Override
					public void onFinally() {
						super.onFinally();
						view.hideProgress();
					}

					@Override
					public boolean onConflict(String errorBody, Headers errorHeaders) {
						view.showError(errorBody);
						return true;
					}
				});
	}

	private void handleStatus(String status) {

		// Status strings must match exactly; any other value, null included, since equals is
		// called on the constant, is treated as not activated.
		if ("ACTIVATED".equals(status)) {
			view.setActivated(true);
		} else if ("VERIFY_EMAIL".equals(status)) {
			view.showVerifyEmail();
		} else if ("VERIFY_EMAIL_CASHLESS_DISABLED".equals(status)) {
			view.showVerifyEmailCashlessDisabled();
		} else {
			view.setActivated(false);
		}
	}

	@Override
	public void verifyEmail(String email) {
		// Call verify email
		repository.changePin(email)
				.compose(asyncCallWithinLifecycle())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						view.showProgress();
					}
				})
				.subscribe(new Action() {
					// This subscription has no finally hook, so the success and error branches
					// each hide progress themselves.
					@Override
					public void run() throws Exception {
						view.hideProgress();
						view.setCashlessResult(true);
					}
				}, new CancellationConsumer() {
					@Override
					public void onError(Exception e) throws Exception {
						view.hideProgress();
						view.setCashlessResult(false);
					}
				});
	}

	@Override
	public void resendEmailVerification(String email) {
		repository.updateEmail(email)
				.compose(asyncCallWithinLifecycle())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						view.showProgress();
					}
				})
				.subscribe(new SimpleApiCallCompletableObserver() {
					@Override
					public void onFinally() {
						super.onFinally();
						view.hideProgress();
					}

					@Override
					public void onSuccess() {
						// The resend outcome reaches the view as a boolean: true on success, false
						// for an error the base observer leaves unhandled.
						super.onSuccess();
						view.setResendResult(true);
					}

					@Override
					public void onUnhandledError() {
						super.onUnhandledError();
						view.setResendResult(false);
					}
				});
	}

	@Override
	public void setState(int state) {
		this.state = state;
	}

	@Override
	public void navigate() {
		switch (state) {
			case 1:
				view.showPinEntryScreen();
				break;
			case 2:
				view.showPinCreateScreen();
				break;
			case 3:
				view.showPinConfirmScreen();
				break;
			default:
				view.showPinEntryScreen();
				break;
		}
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public String getPin() {
		return pin;
	}
}
