/*
 * Runs bank-account verification for the hitch driver view as two chained asynchronous requests.
 * verifyBankCard records the start time, tracks the tap and shows progress; verifyBank sends the
 * account data, and only on success does fetchUserInfo save the bank name locally and reload user
 * info for the cached taxi type. Both streams are composed with asyncCallWithinLifecycle from
 * RxPresenter, and every terminal path hides the progress dialog before it reports a result or an
 * error to the view. Error handling is split into two mappers because the two requests treat a
 * rejected account differently.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfo;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DefaultHitchError;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Drives bank verification. It verifies the bank details, then reloads user info, and reports
 * each failure through the view.
 */
public class HitchVerifyBankPresenter extends RxPresenter implements HitchVerifyBankContact.Presenter{
	private HitchVerifyBankContact.View        view;
	private GrabHitchAuthRepository            authRepository;
	private GrabHitchUserRepository            userRepository;
	private HitchDriverProfileStorage          driverProfileStorage;
	private GrabHitchCacheRepository           cacheRepository;

	public HitchVerifyBankPresenter(HitchVerifyBankContact.View view,GrabHitchAuthRepository authRepository,GrabHitchUserRepository userRepository,GrabHitchCacheRepository cacheRepository,HitchDriverProfileStorage driverProfileStorage,IRxBinder binder){
		super(binder);
		this.view=view;
		this.authRepository=authRepository;
		this.userRepository=userRepository;
		this.driverProfileStorage=driverProfileStorage;
		this.cacheRepository=cacheRepository;
	}

	@Override
	public void verifyBankCard(String taxiTypeId,String bankId,String bankAccount,String bankNumber){
		// The timestamp is taken before the request starts, so any duration measured from it
		// includes the network time.
		AnalyticsManager.getInstance().setVerifyBankTime(System.currentTimeMillis());
		GeneralAnalytics.trackOk();
		view.showVerifyProgress();
		verifyBank(taxiTypeId,bankId,bankAccount,bankNumber);
	}

	/*package*/void verifyBank(String taxiTypeId,String bankId,String bankAccount,String bankNumber){
        // Success does not hide the progress dialog, so the dialog shown in verifyBankCard stays
        // up across both requests until fetchUserInfo ends.
        authRepository.verifyBankAccount(taxiTypeId,bankId,bankAccount,bankNumber).compose(asyncCallWithinLifecycle()).subscribe(new Action(){
            @Override
            public void run() throws Exception{
				fetchUserInfo();
			}
		},new CancellationConsumer(){
			@Override
			public void onError(Exception e) throws Exception{
				// The dialog is hidden first so the error the view then shows is not left behind
				// the progress indicator.
				view.hideProgressDialog();
				showVerifyError(e);
			}
		});
	}

	/**
	 * Only a DefaultHitchError flagged as an authorization error gets a specific message, checked
	 * as rejected, then banned, then kicked; an authorization error that is both rejected and
	 * banned shows only the rejected error, and every other exception, including an authorization
	 * error with none of the three flags, falls through to the generic failure.
	 */
	private void showVerifyError(Exception exception) {
		if (exception instanceof DefaultHitchError) {
			DefaultHitchError cancellationException = (DefaultHitchError) exception;
			if (cancellationException.isAuthorizationError()) {
				if (cancellationException.isRejected()) {
					view.showRejectedError();
					return;
				} else if (cancellationException.isBanned()) {
					view.showBannedError();
					return;
				} else if (cancellationException.isKicked()) {
					view.showKickedError();
					return;
				}
			}
		}
		view.showVerifyFailedError();
	}



	private void fetchUserInfo(){
		// The bank name is saved before the user-info request, so it stays stored even when that
		// request fails.
		driverProfileStorage.setLocalBankName(view.getBankName());
		userRepository.getUserInfo(cacheRepository.getTaxiTypeId()).compose(asyncCallWithinLifecycle()).subscribe(new Consumer<HitchUserInfo>(){
			@Override
			public void accept(HitchUserInfo userInfo) throws Exception{
				onUserInfo(userInfo);
			}
			public void onUserInfo(HitchUserInfo userInfo) throws Exception{
				view.hideProgressDialog();
				// The state shown comes from driverProfileStorage, not from the userInfo value
				// received, which this handler does not read.
				view.onBankVerified(driverProfileStorage.getBankAuthState());
			}
		},new CancellationConsumer(){
			@Override
			public void onError(Exception e) throws Exception{
				view.hideProgressDialog();
				showFetchError(e);
			}
		});

	}

	/**
	 * Unlike showVerifyError, this has no rejected case, so a rejected authorization error here
	 * ends in showUserInfoError.
	 */
	private void showFetchError(Exception exception) {
		if (exception instanceof DefaultHitchError) {
			DefaultHitchError cancellationException = (DefaultHitchError) exception;
			if (cancellationException.isAuthorizationError()) {
				if (cancellationException.isBanned()) {
					view.showBannedError();
					return;
				} else if (cancellationException.isKicked()) {
					view.showKickedError();
					return;
				}
			}
		}
		view.showUserInfoError();
	}

}
