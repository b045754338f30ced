/*
 * Drives the credits wallet screen: it loads wallet info and the user's credit balances, fetches
 * top-up options, and marks the credit as the primary payment method. loadCredits resolves the
 * country code, calls the wallet API and, on success, hands the response to the cashless manager
 * before rendering balances through updateCreditView, which also stores the credit that
 * enablePrimary needs. Top-up options and set-primary results arrive as events in the two
 * @Subscribe methods, which fill the fields that the getters return. The view is held weakly, and
 * every entry point returns or skips its work when the view has been collected.
 */
package com.zalnonia.passenger.wallet.credits.main;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.credit.Credit;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.credit.TopUpCategory;
import com.solrazo.passenger.rest.model.credit.TopUpMethodResponse;
import com.solrazo.passenger.rest.model.grabwallet.SetPrimaryCardResponse;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.loyalty.details.RewardDetailsPresenter;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.List;

public class CreditPresenter extends RxPresenter implements CreditContract.IPresenter {

    public static final String TAG = RewardDetailsPresenter.class.getSimpleName();

    private ICreditRepository creditRepository;
    private SDKLocationProvider locationProvider;
    private GrabWalletAPI grabWalletAPI;
    private CashlessManager cashlessManager;
    private Credit credit;

    /**
     * The top-up limits, steps, categories and card info keep their defaults (0 or null) until a
     * successful TopUpMethodResponse arrives in onGetTopUpMethods.
     */
    private float minTopUpAmount;
    private float maxTopUpAmount;
    private float[] topUpAmounts;
    private List<TopUpCategory> topUpCategories;
    private TopUpMethodResponse.TopUpProviderInfo nativeCardTopUpInfo;

    /**
     * Held weakly so the presenter does not keep a destroyed screen alive; each method reads it
     * and stops when it is null.
     */
    private WeakReference<CreditContract.IView> viewRef;

    public CreditPresenter(CreditContract.IView view, IRxBinder rxBinder,
                           CashlessManager cashlessManager,
                           GrabWalletAPI grabWalletAPI,
                           SDKLocationProvider locationProvider,
                           ICreditRepository creditRepository) {
        super(rxBinder);
        this.viewRef = new WeakReference<>(view);
        this.cashlessManager = cashlessManager;
        this.locationProvider = locationProvider;
        this.creditRepository = creditRepository;
        this.grabWalletAPI = grabWalletAPI;
    }

    @Override
    public void loadCredits() {
        // A local final copy: the anonymous consumers below capture this strong reference, so the
        // view stays reachable until the request ends or is disposed.
        final CreditContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }

        // fetch data from server
        locationProvider.getCountryCodeSingle()
                .flatMap(new Function<String, SingleSource<WalletInfoResponse>>() {
                    @Override
                    public SingleSource<WalletInfoResponse> apply(String s) throws Exception {
                        return fetchWalletInfo(s);
                    }

                    public SingleSource<WalletInfoResponse> fetchWalletInfo(String cc)
                            throws Exception {
                        // The country code from the Single becomes the first argument, and each
                        // call gets a fresh request id; the third argument is the same funding
                        // literal that enablePrimary sends.
                        return grabWalletAPI.getWalletInfoRx(cc, PaymentsUtils.generateRequestId(), "GTPaxFunding");
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs when the chain is subscribed, so the spinner shows
                        // before the request starts; the success and error consumers both hide it.
                        showLoading(disposable);
                    }

                    public void showLoading(Disposable disposable) throws Exception {
                        view.setProgressVisible(true);
                    }
                })
                .subscribe(new Consumer<WalletInfoResponse>() {
                    @Override
                    public void accept(WalletInfoResponse walletInfoResponse) throws Exception {
                        handleWalletInfo(walletInfoResponse);
                    }

                    // The cashless manager must take the response before updateCreditView, which
                    // reads its currency symbol.
                    public void handleWalletInfo(WalletInfoResponse response) throws Exception {
                        view.setProgressVisible(false);
                        cashlessManager.onGetWalletInfo(response);
                        view.setTransferVisible(cashlessManager.isCreditTransferAvailable());
                        updateCreditView(view);
                        view.bindSwitchListener();
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception exception) throws Exception {
                        // Errors are logged with the exception message and the view shows its
                        // generic error; no retry is made here.
                        Logger.error(TAG, "getWalletInfo.onFailure(), msg: " + exception.getMessage());
                        view.setProgressVisible(false);
                        view.showError();
                    }
                });

        // Runs right after subscribing and uses the manager's current state, so the transfer
        // option reflects data already held; the success handler sets it again once the manager
        // has the new response.
        view.setTransferVisible(cashlessManager.isCreditTransferAvailable());
    }

    /**
     * Reads the credit from the repository rather than from the wallet response, renders it for
     * the provider's current country code, and stores it in the field that enablePrimary depends
     * on.
     */
    private void updateCreditView(CreditContract.IView view) {
        String localCountryCode = locationProvider.getCountryCode();
        // update balance
        credit = creditRepository.loadCredit();
        // With no credit at all, the empty state is shown and the primary-payment layout is
        // hidden, so its switch cannot be used.
        if (credit == null) {
            view.showEmptyCredits();
            view.setPrimaryLayoutVisible(false);
        } else {
            String localBalance = CurrencyUtils.formatWithCurrency(
                    credit.getBalance(localCountryCode),
                    credit.getCurrency(localCountryCode));

            view.setPrimaryLayoutVisible(true);
            view.setPrimaryState(credit.isPrimary());
            // The symbol comes from the cashless manager, while the amount is formatted with the
            // credit's own currency for the local country.
            view.showBalance(cashlessManager.getCurrencySymbol(), localBalance);

            // if no local credit, show to display all credits
            // if more than one credit, show to display all credits
            if (!credit.hasBalance(localCountryCode) || credit.getBalanceList().size() > 1) {
                // For example, a single balance in the local country skips the full list, while a
                // single balance in another country, or two balances in any countries, shows it.
                view.showAllCurrencies(credit);
            }

            long expiryTime = credit.getExpiryDate(localCountryCode);
            // The expiry is in seconds, and 0 or less means there is none; a value of 60 is passed
            // on as 60000 ms.
            if (expiryTime > 0) {
                // show expiry
                view.showExpiry(expiryTime * 1000L);
            }
        }
    }

    @Override
    public void loadTopUpOptions() {
        CreditContract.IView view = viewRef.get();
        if (view == null) {
            return;
        }

        // The spinner is hidden again in onGetTopUpMethods when a TopUpMethodResponse event
        // arrives; requestTopUpMethods returns nothing here.
        view.setProgressVisible(true);

        String requestId = PaymentsUtils.generateRequestId();
        String countryCode = locationProvider.getCountryCode();
        creditRepository.requestTopUpMethods(requestId, countryCode);
    }

    @Override
    public float[] getAmountSteps() {
        // Null until onGetTopUpMethods stores a successful response; the min and max below stay 0
        // until then.
        return topUpAmounts;
    }

    @Override
    public float getMinAmount() {
        return minTopUpAmount;
    }

    @Override
    public float getMaxAmount() {
        return maxTopUpAmount;
    }

    @Override
    public String getCurrency() {
        // Delegates to the cashless manager, so the result follows the last wallet info the
        // manager received.
        return cashlessManager.getCurrentCurrency();
    }

    @Override
    public TopUpMethodResponse.TopUpProviderInfo getProviderInfo() {
        return nativeCardTopUpInfo;
    }

    @Override
    public TopUpCategory getTopUpCategory(int position) {
        // An out-of-range position, including -1 from a tap on a row with no current position, and
        // any call made before categories load return null instead of throwing.
        if (position < 0 || topUpCategories == null || position >= topUpCategories.size()) {
            return null;
        }
        return topUpCategories.get(position);
    }

    @Override
    public void enablePrimary() {
        final CreditContract.IView view = viewRef.get();
        // credit is set only by updateCreditView, so this does nothing until loadCredits has
        // succeeded and returned a credit.
        if (view != null && credit != null) {

            view.setProgressVisible(true);
            grabWalletAPI.setPrimaryCardRequest(
                    PaymentsUtils.generateRequestId(), "GTPaxFunding", credit.getPaymentTypeID())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<SetPrimaryCardResponse>() {
                        @Override
                        public void accept(SetPrimaryCardResponse setPrimaryCardResponse) throws Exception {
                            handleSetPrimaryResponse(setPrimaryCardResponse);
                        }

                        public void handleSetPrimaryResponse(SetPrimaryCardResponse response) throws Exception {
                            view.setProgressVisible(false);
                            if (response.isSuccess()) {
                                // Only a successful response makes the manager remember this
                                // credit's payment type; the view's primary state is not changed
                                // in this handler.
                                cashlessManager.rememberPaymentType(credit.getPaymentTypeID());
                            } else {
                                // A failed response is only logged; the spinner was already hidden
                                // above.
                                Logger.error(TAG, "setPrimaryCardRequest.onFailure(), msg: " + response.getDeveloperMessage());
                            }
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception exception) throws Exception {
                            // Network and other errors hide the spinner and are logged, but no
                            // error is shown to the user on this path.
                            view.setProgressVisible(false);
                            Logger.error(TAG, "setPrimaryCardRequest.onFailure(), msg: " + exception.getMessage());
                        }
                    });
        }
    }

    @Subscribe
    public void onGetTopUpMethods(TopUpMethodResponse response) {
        CreditContract.IView view = viewRef.get();
        if (view != null) {
            view.setProgressVisible(false);

            if (response.isSuccess()) {
                // Stored for position lookups in getTopUpCategory; the view receives only the
                // category strings.
                topUpCategories = response.getTopUpCategoryList();
                view.showTopUpCategories(response.getCategoryStringList());

                maxTopUpAmount = response.getMaxTopUpAmount();
                minTopUpAmount = response.getMinTopUpAmount();
                topUpAmounts = response.getTopupList();

                nativeCardTopUpInfo = response.getNativeCardTopUpInfo();
            }
        }
    }

    @Subscribe
    public void onSetPrimaryResponse(SetPrimaryCardResponse response) {
        CreditContract.IView view = viewRef.get();
        if (view != null) {
            view.setProgressVisible(false);
            if (!response.isSuccess()) {
                view.showError();
            } else {
                view.setPrimaryState(true);
            }
        }
    }

}
