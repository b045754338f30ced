/*
 * Fetches the user's referral code for the current taxi type and shows either the code or an error
 * on the invite-driver view. It also sets the top icon from the cached service type. `start` shows
 * a loading state and then asks the user repository for the code, using the taxi type id read from
 * the cache repository. The result is delivered through the presenter's lifecycle transformer.
 * Both a response that reports failure and an error in the stream end in `showError`, so the view
 * has a single failure path.
 */
package com.zalnonia.passenger.hitch.invite;

import com.solrazo.passenger.rest.model.hitch.HitchReferralCodeResponse;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Consumer;

public class HitchInviteDriverPresenter extends RxPresenter implements HitchInviteDriverContract.Presenter {

    private HitchInviteDriverContract.View view;
    private GrabHitchCacheRepository repository;
    private GrabHitchUserRepository userRepository;

    public HitchInviteDriverPresenter(HitchInviteDriverContract.View view, GrabHitchCacheRepository repository,
                                      GrabHitchUserRepository userRepository, IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public void start() {
        view.showLoading();
        // The taxi type id comes from the cache repository, so the code requested matches whatever
        // service that repository currently holds.
        userRepository.getReferralCode(repository.getTaxiTypeId())
                      .compose(asyncCallWithinLifecycle())
                      .subscribe(new Consumer<HitchReferralCodeResponse>() {
                          @Override
                          public void accept(HitchReferralCodeResponse hitchReferralCodeResponse) throws Exception {
                              // A response that arrives but is not successful is handled exactly
                              // like a transport error.
                              if (hitchReferralCodeResponse.isSuccess()) {
                                  showReferralCode(hitchReferralCodeResponse);
                              } else {
                                  showError();
                              }
                          }
                      }, new CancellationConsumer() {
                          @Override
                          public void onError(Exception ex) throws Exception {
                              showError();
                          }
                      });
    }

    /**
     * The progress indicator is hidden before the code, prompt and link are handed to the view, so
     * it does not stay over the result.
     */
    void showReferralCode(HitchReferralCodeResponse response) {
        view.hideProgressDialog();
        view.showReferralInfo(response.code(), response.prompt(), response.link());
    }

    /**
     * The error path also dismisses the progress indicator first, for the same reason as the
     * success path.
     */
    void showError() {
        view.hideProgressDialog();
        view.showErrorMessage();
    }

    @Override
    public void loadTopIcon() {
        view.updateTopIcon(repository.getServiceType());
    }
}
