/*
 * Loads the wallet data for the driver wallet screen and hands it to the view. The balance is read
 * synchronously from profile storage and formatted with its currency symbol. Journal pages are
 * fetched from the user repository for the cached taxi type, using the cursor the view passes in.
 * When a fetch fails, the view is first told to stop loading, and then showError shows exactly one
 * error toast.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import com.solrazo.passenger.rest.model.hitch.HitchCashOutJournalResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DefaultHitchError;

import io.reactivex.functions.Consumer;

public class HitchDriverWalletPresenter extends RxPresenter implements HitchDriverWalletContact.Presenter {
    private HitchDriverWalletContact.View view;
    private GrabHitchUserRepository userRepository;
    private HitchDriverProfileStorage profileStorage;
    private GrabHitchCacheRepository cacheRepository;

    public HitchDriverWalletPresenter(HitchDriverWalletContact.View view,
                                      GrabHitchUserRepository userRepository,
                                      GrabHitchCacheRepository cacheRepository,
                                      HitchDriverProfileStorage profileStorage,
                                      IRxBinder rxBinder) {
        super(rxBinder);

        this.view = view;
        this.userRepository = userRepository;
        this.profileStorage = profileStorage;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public void refreshBalance() {
        String currency = profileStorage.getTotalEarningCurrencySymbol();
        // Prints the symbol, or nothing when it is blank, then the amount with grouping and two
        // decimals; the symbol "$" with 1234.5 gives "$1,234.50". The grouping and decimal marks
        // follow the default locale.
        String displayAmount = String.format("%1$s%2$,.2f", StringUtils.isBlank(currency) ? "" : currency, profileStorage.getTotalEarning());
        view.showAmount(displayAmount);
    }

    @Override
    public void loadJournals(int lastJournalId) {
        // The request goes through the base class's asyncCallWithinLifecycle transformer before
        // subscribing. The journals of the response, which may be null or empty, go to the view
        // unchanged.
        userRepository.getCashOutJournal(cacheRepository.getTaxiTypeId(), lastJournalId)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<HitchCashOutJournalResponse>() {
                    @Override
                    public void accept(HitchCashOutJournalResponse response) throws Exception {
                        view.showJournals(response.getJournals());
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        // onLoadFailed comes before the toast, so the loading state and the retry
                        // prompt are updated whatever message follows.
                        view.onLoadFailed();
                        showError(e);
                    }
                });
    }

    private void showError(Exception ex){
        // Only authorization failures carried as DefaultHitchError get specific messages. They are
        // checked as rejected, then banned, then kicked, and the first match wins. Any other
        // error, including an authorization error that matches none of the three, ends in the
        // generic journal error.
        if (ex instanceof DefaultHitchError) {
            DefaultHitchError hitchError = (DefaultHitchError) ex;
            if (hitchError.isAuthorizationError()){
                if(hitchError.isRejected()) {
                    view.showAuthRejectedError();
                    return;
                }
                if (hitchError.isBanned()) {
                    view.showAuthBannedError();
                    return;
                }
                if (hitchError.isKicked()) {
                    view.showAuthKickedError();
                    return;
                }
            }
        }
        view.showLoadJournalError();
    }
}
