/*
 * Drives the referral share screen. start() subscribes to two repository streams: one for the
 * user's referral code and one for the country-specific referral settings. Each result is pushed
 * to a weakly held view and kept in a field. Every share action then combines the country's
 * message and link with the code and hands them back to the view. A missing country or a failure
 * in either load closes the view.
 */
package com.zalnonia.passenger.referral;

import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class PrfPresenter extends RxPresenter implements PrfContract.IPresenter {

  private IPrfRepository repository;

  private FeatureReferral.FeatureReferralCountry referralCountry;

  private String referralCode;

  /**
   * Held weakly so the presenter does not keep the view alive; each callback re-reads it and skips
   * the view work when it has been cleared.
   */
  private WeakReference<PrfContract.IView> view;

  /**
   * @param view       the view, held in a {@link WeakReference}
   * @param binder     the binder
   * @param repository the repository
   */
  public PrfPresenter(PrfContract.IView view, IRxBinder binder, IPrfRepository repository) {
    super(binder);
    this.view = new WeakReference<>(view);
    this.repository = repository;
  }

  /**
   * The two loads run independently, so their results can reach the view in either order.
   */
  @Override
  public void start() {
    // load referral code
    loadReferralCode();
    // load PRF Details
    loadReferralCountry();
  }

  private void loadReferralCountry() {
    // The stream passes through asyncCallWithinLifecycle() before subscribing; the raw Consumer
    // callbacks then cast each emitted Object back to its real type.
    repository.getReferralCountry().
      compose(this.asyncCallWithinLifecycle()).
      subscribe(
        new Consumer() {
        @Override
        public void accept(final Object param) throws Exception {
          onReferralCountry((Optional< FeatureReferral.FeatureReferralCountry>) param);

        }

        public void onReferralCountry(final Optional<FeatureReferral.FeatureReferralCountry> value) {
          PrfContract.IView view = PrfPresenter.this.view.get();
          if (view != null) {
            // With PrfRepository, an absent value means there was no country code, no stored
            // features or no referral feature, and the screen has nothing to show.
            if (!value.isPresent()) {
              view.close();
              return;
            }

            // Stored only while the view is still present, unlike the code in onReferralCode,
            // which is stored before the view check.
            referralCountry = value.get();
            view.setDescription(referralCountry.getPrfDescription());
          }
        }
      }
        ,
        new Consumer() {
          @Override
          public void accept(final Object param) throws Exception {
            onReferralCountryError((Throwable) param);

          }

          public void onReferralCountryError(final Throwable error) {
            //close view if referral country could not be resolved
            PrfContract.IView view = PrfPresenter.this.view.get();
            if (view != null) {
              view.close();
            }
          }
        });
  }

  private void loadReferralCode() {
    repository.getReferralCode().
      compose(asyncCallWithinLifecycle()).
      subscribe(
        new Consumer() {
        @Override
        public void accept(final Object param) throws Exception {
          onReferralCode((String) param);

        }

        public void onReferralCode(final String referralCode) {
          // Saved before the view check so the share actions still have it even if the view was
          // gone when it arrived.
          PrfPresenter.this.referralCode = referralCode;
          PrfContract.IView view = PrfPresenter.this.view.get();
          if (view != null) {
            view.setReferralCode(referralCode);
          }
        }
      },
        new Consumer() {
          @Override
          public void accept(final Object param) throws Exception {
            onReferralCodeError((Throwable) param);

          }

          public void onReferralCodeError(final Throwable error) {
            //close view if referral code could not be resolved
            PrfContract.IView view = PrfPresenter.this.view.get();
            if (view != null) {
              view.close();
            }
          }
        });
  }

  @Override
  public void shareToFacebook() {
    // Relies on both loads having delivered, since the message and link come from referralCountry
    // and the code from referralCode; the other share methods follow the same pattern with a
    // different view call.
    view.get().shareToFacebook(
      referralCountry.getMessage(),
      referralCountry.getUrl(),
      referralCode);
  }

  @Override
  public void shareToWhatsapp() {
    view.get().shareToWhatsapp(
      referralCountry.getMessage(),
      referralCountry.getUrl(),
      referralCode);
  }

  @Override
  public void shareToSms() {
    view.get().shareToSms(
      referralCountry.getMessage(),
      referralCountry.getUrl(),
      referralCode);
  }

  @Override
  public void shareMore() {
    view.get().shareViaIntent(
      referralCountry.getMessage(),
      referralCountry.getUrl(),
      referralCode);
  }

  @Override
  public void copyReferralCode() {
    view.get().copyLink(
      referralCountry.getMessage(),
      referralCountry.getUrl(),
      referralCode);
  }
}
