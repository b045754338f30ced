/*
 * Supplies the referral code and the referral settings for the user's current country. The code
 * comes from preferences when one is stored, otherwise from the passenger API. A fetched code is
 * written back to preferences so later calls skip the network. The country settings are read from
 * a features JSON string saved in preferences and matched against the device's country code,
 * giving an empty Optional whenever an input is missing.
 */
package com.zalnonia.passenger.referral;

import android.text.TextUtils;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.ReferralCodeResponse;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.optional.Optional;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public class PrfRepository implements IPrfRepository {

  private PassengerAPI passengerApi;

  private PreferenceUtils preferenceUtils;

  private SDKLocationProvider locationProvider;


  public PrfRepository(PassengerAPI passengerAPI, PreferenceUtils preferenceUtils, SDKLocationProvider SDKLocationProvider) {
    this.passengerApi = passengerAPI;
    this.preferenceUtils = preferenceUtils;
    this.locationProvider = SDKLocationProvider;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Single<String> getReferralCode() {
    String code = preferenceUtils.getReferralCode();
    // A non-empty stored code short-circuits to Single.just; for example, a stored "ABC" is
    // emitted without touching passengerApi.
    return !TextUtils.isEmpty(code) ? Single.just(code) : passengerApi
      .getReferralCode()
      //Mapping to get the code from response
      .map(new Function() {
        @Override
        public Object apply(final Object param) throws Exception {
          return extractCode((ReferralCodeResponse) param);

        }

        public String extractCode(final ReferralCodeResponse response) throws Exception {
          // A null response maps to the empty string, which is then saved; because an empty stored
          // code fails the TextUtils check, the next call goes back to the API.
          return response != null ? response.getCode() : "";
        }
      })
      //Saving Code in preferences
      .doOnSuccess(new Consumer() {
        @Override
        public void accept(final Object param) throws Exception {
          saveCode((String) param);

        }

        public void saveCode(final String code) throws Exception {
          preferenceUtils.setReferralCode(code);
        }
      });
  }

  @Override
  public Single<Optional<FeatureReferral.FeatureReferralCountry>> getReferralCountry() {
    // fromCallable defers reading preferences and the location until subscription, and repeats
    // that work for each subscriber.
    return Single.fromCallable(
      new Callable() {
        @Override
        public Object call() throws Exception {
          return resolveReferralCountry();
        }

        public Optional<FeatureReferral.FeatureReferralCountry> resolveReferralCountry() throws Exception {
          Optional<FeatureReferral.FeatureReferralCountry> result;
          String featuresJson = preferenceUtils.getFeatureApiResponse();
          String countryCode = locationProvider.getCountryCode();

          // Either value being empty yields absent before any JSON parsing is attempted.
          if (StringUtils.isEmpty(countryCode) || StringUtils.isEmpty(featuresJson)) {
            result = Optional.absent();
          } else {
            FeatureReferral featureReferral = FeatureResponse.getFeatureReferral(featuresJson);
            result = featureReferral == null? Optional.<FeatureReferral.FeatureReferralCountry>absent(): Optional.of(featureReferral.getCountryReferralCountry(countryCode));
          }
          return result;
        }
      }
    );
  }
}
