/*
 * Presenter for the settings screen's PIN and profile items. Network actions run through the
 * lifecycle-bound async transformer, show progress on subscribe, hide it in the observer's finally
 * hook and report success or a generic error to the view. The PIN menu choice is made
 * synchronously from stored preference flags.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.solrazo.passenger.base.api.SimpleApiCallCompletableObserver;
import com.solrazo.passenger.base.api.SimpleApiCallObserver;
import com.solrazo.passenger.model.profile.GetProfileResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SettingsPresenter
		extends RxPresenter
		implements SettingsContract.Presenter {

	private final SettingsContract.View view;
	private final GrabPinRepository pinRepository;
	private final PreferenceUtils preferenceUtils;
	private final UserRepository userRepository;
	private final PassengerStorage passengerStorage;

	public SettingsPresenter(SettingsContract.View view, IRxBinder rxBinder, GrabPinRepository grabPinRepository,
	                         UserRepository userRepository, PassengerStorage passengerStorage,
	                         PreferenceUtils preferenceUtils) {
		super(rxBinder);
		this.view = view;
		this.pinRepository = grabPinRepository;
		this.preferenceUtils = preferenceUtils;
		this.userRepository = userRepository;
		this.passengerStorage = passengerStorage;
	}

	@Override
	public void loadPinStatus() {
		// Sends the reset-link request; completion reaches the view as onResetLinkSent, and an
		// error the base observer does not handle reaches it as a generic error.
		pinRepository.sendResetLink()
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
					public void onUnhandledError() {
						super.onUnhandledError();
						view.showGenericError();
					}

					@Override
					public void onSuccess() {
						super.onSuccess();
						view.onResetLinkSent();
					}
				});
	}

	public boolean isPinEnabled() {
		return preferenceUtils.isGrabPinEnabled();
	}

	@Override
	public void onPinItemClicked() {
		// Checked in priority order: an enabled PIN opens its settings even when the pending flag
		// is also set, pending alone leads to email verification, and neither leads to setup.
		if (isPinEnabled()) {
			view.showPinSettings();
		} else if (preferenceUtils.isGrabPinPending()) {
			view.showVerifyEmail();
		} else {
			view.showSetUpPin();
		}
	}

	@Override
	public void loadProfile() {
		userRepository.getProfile()
				.compose(asyncCallWithinLifecycle())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						view.showProgress();
					}
				})
				.subscribe(new SimpleApiCallObserver<GetProfileResponse>() {
					@Override
					public void onResult(GetProfileResponse value) {
						super.onResult(value);
						view.onProfileLoaded();
					}

					@Override
					public void onFinally() {
						super.onFinally();
						view.hideProgress();
					}

					@Override
					public void onUnhandledError() {
						super.onUnhandledError();
						view.showGenericError();
					}
				});
	}

	@Override
	public String getStoredIdentifier() {
		return passengerStorage.getEmail();
	}

}
