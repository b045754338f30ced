/*
 * Answers the navigation drawer's questions about the passenger by reading storage singletons and
 * saved preferences, and starts requests for the referral code, the hitch driver check and the
 * membership. The referral code is the one value both read and written here: fetchReferralCode
 * uses the saved code when present, and saveReferralCode sets it.
 */
package com.zalnonia.passenger.navigation;

import android.content.Context;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.rest.model.ReferralCodeResponse;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleDefer;

import java.util.List;
import java.util.concurrent.Callable;

public class NavigationRepository {
    private Context context;
    private final SDKLocationProvider locationProvider;

    public NavigationRepository(Context context, SDKLocationProvider locationProvider) {
        this.context = context;
        this.locationProvider = locationProvider;
    }

    /**
     * True only when the country code is not blank, a referral feature is stored, that feature has
     * an entry for this country, and a referral code is saved. A blank country code or a missing
     * feature returns false before the country lookup happens.
     */
    public boolean hasReferralCountry() {
        final String userCountryCode = locationProvider.getCountryCode();
        FeatureReferral featureReferral = FeatureResponse.getFeatureReferral(PreferenceUtils.getFeatureApiResponse(context));

        if (StringUtils.isBlank(userCountryCode) || featureReferral == null) {
            return false;
        }

        FeatureReferral.FeatureReferralCountry currentCountry = featureReferral.getCountryReferralCountry(userCountryCode);

        // Even with a matching country, a blank saved code gives false, so this becomes true only
        // after a code has been saved.
        String referralCode = PreferenceUtils.getReferralCode(context);

        return (currentCountry != null && !StringUtils.isBlank(referralCode));
    }

    public boolean isLoggedIn() {
        return PassengerStorage.getInstance().hasSessionId();
    }

    public String getPassengerName() {
        return PassengerStorage.getInstance().getName();
    }

    public String getProfilePhotoUrl() {
        return PassengerStorage.getInstance().getProfilePhotoUrl();
    }

    public int getSavedTierCode() {
        return PreferenceUtils.getTierCode(context);
    }


    /**
     * The saved code is read when this method is called, not on subscribe. A blank code means a
     * request through PassengerAPI; otherwise no request is made.
     */
    public Single<ReferralCodeResponse> fetchReferralCode() {
        final String referralCode = PreferenceUtils.getReferralCode(context);

        if (StringUtils.isBlank(referralCode)) {
            return PassengerAPI.getInstance().getReferralCode();

        } else {
            // Wrap the cached code so callers get the same response type as the API
            return Single.defer(new Callable<SingleSource<? extends ReferralCodeResponse>>() {
                @Override
                public SingleSource<? extends ReferralCodeResponse> call() throws Exception {
                    // The deferred callable builds a fresh response on each subscription, with
                    // only the code set.
                    ReferralCodeResponse response = new ReferralCodeResponse();
                    response.setCode(referralCode);
                    return Single.just(response);
                }
            });
        }
    }

    /**
     * Once a non-blank code is saved, fetchReferralCode stops calling the API and returns this
     * code instead.
     */
    public void saveReferralCode(String referralCode) {
        PreferenceUtils.saveReferralCode(context, referralCode);
    }

    /**
     * Does nothing when there is no session. The current time in milliseconds is passed along, and
     * no result comes back through this method.
     */
    public void requestHitchDriverCheck() {
        if (isLoggedIn()) {
            GrabHitchAPI.getInstance().checkHitchDriver(System.currentTimeMillis());
        }
    }

    public boolean isHitchSwitchShown() {
        return HitchUserStorage.getInstance().isShowSwitch();
    }

    /**
     * Posts the stored membership to event bus subscribers; nothing is posted when none is stored.
     */
    public void publishMembership() {
        MembershipResponse membership = PassengerStorage.getInstance().getMembership();
        if (membership != null) {
            EventBus.post(membership);
        }
    }

    /**
     * Asks for the membership where the passenger last was; the answer is posted on the event bus.
     */
    public void fetchMembership() {
        RewardsAPI.getInstance().getMembership(locationProvider.getLastLocation());
    }

    public List<HitchCheckDriverResponse.Driver> getHitchDrivers(){
        return HitchStorageUtils.getDrivers();
    }

}
