/*
 * Decides which payment methods can still be added and runs the Alipay and credit steps.
 * loadPaymentOptions combines CashlessManager availability with the cards already added.
 * requestAlipayAuth sends an API request, and the response is handled by onGetAlipayReqResponse, a
 * bus subscriber. checkCreditRewards prequalifies a reward at the last known location, stores the
 * outcome in the credit repository and then opens the credit page. The view is held weakly, and
 * each step checks that it is still there.
 */
package com.zalnonia.passenger.wallet.add;

import android.location.Location;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.CreditCard;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.solrazo.passenger.rest.model.grabwallet.AddAlipayReqResponse;
import com.solrazo.passenger.rest.model.rewards.PrequalifyPaymentRewardResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddPaymentPresenter extends RxPresenter implements AddPaymentContract.IPresenter {

    /**
     * The log tag is the activity's simple name, not this class's.
     */
    public static final String TAG = AddPaymentActivity.class.getSimpleName();

    private CashlessManager cashlessManager;
    private SDKLocationProvider locationProvider;
    private GrabWalletAPI grabWalletApi;
    private IRewardsRepository rewardsRepository;
    private ICreditRepository creditRepository;
    private List<CreditCard> paymentList;

    /**
     * A weak reference, so the presenter does not keep the activity alive. Every entry point
     * checks get() for null before using the view.
     */
    private WeakReference<AddPaymentContract.IView> viewRef;


    public AddPaymentPresenter(AddPaymentContract.IView view, IRxBinder rxBinder, CashlessManager cashlessManager, GrabWalletAPI grabWalletApi,
                               List<CreditCard> paymentList, SDKLocationProvider locationProvider, IRewardsRepository rewardsRepository, ICreditRepository creditRepository) {
        super(rxBinder);
        this.viewRef = new WeakReference<>(view);

        this.cashlessManager = cashlessManager;
        this.grabWalletApi = grabWalletApi;
        this.paymentList = paymentList;
        this.locationProvider = locationProvider;
        this.rewardsRepository = rewardsRepository;
        this.creditRepository = creditRepository;
    }

    @Override
    public void loadPaymentOptions() {
        AddPaymentContract.IView view = viewRef.get();
        if (view != null) {
            boolean isEcashAvailable = cashlessManager.isECashAvailable();
            boolean isAlipayAvailable = cashlessManager.isAlipayAvailable();
            boolean isAndroidPayAvailable = cashlessManager.isAndroidPayAvailable();
            boolean isCreditAvailable = cashlessManager.isCreditAvailable();

            // Matching is case-insensitive. If eCash is available and the list holds a card of
            // type "ECASH", the Mandiri row is hidden; the Mandiri row is driven by eCash
            // availability.
            boolean isAddEcashVisible = isEcashAvailable && !isPaymentTypeAdded("eCash");
            boolean isAddAlipayVisible = isAlipayAvailable && !isPaymentTypeAdded("Alipay");
            boolean isAddAndroidPayVisible = isAndroidPayAvailable && !isPaymentTypeAdded("Android Pay");

            view.setMandiriVisible(isAddEcashVisible);
            view.setAlipayVisible(isAddAlipayVisible);
            view.setAndroidPayVisible(isAddAndroidPayVisible);

            // Credit is not filtered by the cards already added. The activity further gates the
            // row by its intent flag.
            view.setCreditVisible(isCreditAvailable);
        }
    }

    @Override
    public void requestAlipayAuth() {
        if (this.viewRef.get() != null) {
            // Nothing is read from this call here. The Alipay outcome is handled in
            // onGetAlipayReqResponse, which receives AddAlipayReqResponse events from the bus.
            this.grabWalletApi.getAlipayReq(PaymentsUtils.generateRequestId(), "GTPaxAlipay",
                    this.locationProvider.getCountryCode(), GrabWalletAPIConstant.getGrabCallbackUri("zalnonia"));
        }
    }


    @Override
    public void checkCreditRewards() {
        Location lastLocation = this.locationProvider.getLastLocation();
        // Without a last known location, no request is made and openCreditPage is not called.
        if (lastLocation != null) {
            this.rewardsRepository.prequalifyPaymentReward(lastLocation.getLatitude(), lastLocation.getLongitude())
                    .compose(this.<PrequalifyPaymentRewardResponse>asyncCallWithinLifecycle())
                    .subscribe(new Consumer<PrequalifyPaymentRewardResponse>() {
                        @Override
                        public void accept(PrequalifyPaymentRewardResponse rewardResponse) throws Exception {
                            handleRewardsResponse(rewardResponse);
                        }

                        private void handleRewardsResponse(PrequalifyPaymentRewardResponse rewardResponse) throws Exception {
                            // A missing view or a null response ends the step without opening the
                            // credit page.
                            if (viewRef.get() == null || rewardResponse == null) {
                                return;
                            }

                            // When the response reports isNull, the saved prequalification is
                            // cleared and the opt-in bonus id is set to -1 rather than kept from
                            // an earlier check.
                            if (!rewardResponse.isNull()) {
                                creditRepository.savePrequalifyResponse(rewardResponse);
                            } else {
                                creditRepository.savePrequalifyResponse(null);
                                creditRepository.setOptInBonusRewardId(-1);
                            }
                            onRewardsChecked();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) throws Exception {
                            handleRewardsError(t);
                        }

                        private void handleRewardsError(Throwable t) throws Exception {
                            // Errors are only logged, and the credit page still opens as it does
                            // on success.
                            Logger.error(TAG, "prequalifyPaymentRewardAndShowCredit.onFailure(), msg: " + t.getMessage());
                            onRewardsChecked();
                        }
                    });
        }
    }

    private void onRewardsChecked() {
        AddPaymentContract.IView view = viewRef.get();
        if (view != null) {
            view.openCreditPage();
        }
    }

    /**
     * A null or empty type counts as not added. paymentList is never null here, because the
     * activity replaces a missing extra with an empty list, and an empty list also yields false.
     */
    private boolean isPaymentTypeAdded(String type) {
        if (type == null || type.length() == 0) {
            return false;
        }
        for (CreditCard card : paymentList) {
            if (type.equalsIgnoreCase(card.getType())) {
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onGetAlipayReqResponse(AddAlipayReqResponse response) {
        AddPaymentContract.IView view = this.viewRef.get();
        if (view != null) {
            // Checks run in order: a failed response shows the error, a success without payload
            // removes the Alipay row, and only then is a URL built. For a payload "abc", the URL
            // is the fixed alipays prefix with "abc" appended unencoded.
            if (!response.isSuccess()) {
                view.showAlipayError();
            } else if (response.getPayload() == null) {
                view.showAlipayNoPayload();
            } else {
                String alipayUrl = "alipays://platformapi/startapp?appId=20000067&url=" + response.getPayload();
                view.openAlipayUrl(alipayUrl);
            }
        }
    }

}
