/*
 * Decides which support phone numbers to show in the customer-support dialog and hands the result
 * to the view. A platinum-tier member gets a one-entry list built from the membership's support
 * call data. If that number is empty, the presenter asks RewardsAPI for the membership and
 * returns; the result arrives later through the @Subscribe handler onGetMembershipResponse. Every
 * other user gets the country list parsed from the feature API response cached in preferences.
 * Both paths end in displayDialog, which filters by the country code that getSupportPhoneNumber
 * saved in mCountryCode.
 */
package com.zalnonia.passenger.support;

import android.content.Context;
import android.text.TextUtils;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.RewardsAPI;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.features.SupportCall;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerSupportPresenter implements CustomerSupportContract.IPresenter {

    private CustomerSupportContract.IView mView;
    private final SDKLocationProvider mSdkLocationProvider;
    /**
     * Country code from the latest getSupportPhoneNumber call. onGetMembershipResponse reuses it,
     * so if a response arrives before any such call, the code is null and displayDialog shows the
     * alert instead.
     */
    private String mCountryCode;


    public CustomerSupportPresenter(CustomerSupportContract.IView view, SDKLocationProvider sdkLocationProvider) {
        this.mView = view;
        this.mSdkLocationProvider = sdkLocationProvider;
    }

    @Override
    public void getSupportPhoneNumber(Context appContext, MembershipResponse membership, String countryCode) {
        // Saved before the null checks so the later membership response can filter by the same
        // country.
        mCountryCode = countryCode;

        List<Map<String, SupportCall.CountrySupportCall>> listToDisplay;
        // With no view or no context the call does nothing: no dialog and no membership request.
        if (mView != null && appContext != null) {
            String response = PreferenceUtils.getFeatureApiResponse(appContext);
            if (isPlatinumUser()) {
                if (TextUtils.isEmpty(membership.getSupportCall().getPhoneNumber())) {
                    // Nothing is shown yet; the dialog appears only when the membership reaches
                    // onGetMembershipResponse.
                    RewardsAPI.getInstance().getMembership(mSdkLocationProvider.getLastLocation());
                    return;
                } else {
                    listToDisplay = getSupportCountriesListForPlatinum(membership);
                }
            } else {
                listToDisplay = FeatureResponse.getSupportCallCountries(response);
            }
            displayDialog(mView, listToDisplay, mCountryCode);
        }
    }

    /*
     isPlatinumUser method use to find whether user is platinum or not
     @return - true -  user is platinum
    */
    private boolean isPlatinumUser() {
        boolean isPlatinumUser = false;
        // Any exception from the getter chain, such as a missing stored membership or tier, is
        // logged and treated as not platinum. The tier must equal lowercase "platinum" exactly.
        try {
            isPlatinumUser = "platinum".equals(PassengerStorage.getInstance().getMembership().getCurrentTier().getTier());
        } catch (Exception e) {
            Logger.logException("GET_TIER", e);
        }
        return isPlatinumUser;
    }

    /**
     * Returns a list holding one map, keyed by the support call's country code. Its value has a
     * single city entry mapping "Call" to the phone number, plus the flag icon. For example, code
     * "XX" and number "123" give [{XX: {cities: [{Call: 123}], flag}}]. A null response gives a
     * null list, which displayDialog turns into the alert dialog.
     */
    private List<Map<String, SupportCall.CountrySupportCall>> getSupportCountriesListForPlatinum(MembershipResponse response) {
        SupportCall.CountrySupportCall countrySupport = new SupportCall.CountrySupportCall();
        List<Map<String, SupportCall.CountrySupportCall>> listToDisplay = new ArrayList<Map<String, SupportCall.CountrySupportCall>>();
        List<Map<String, String>> cities = new ArrayList<Map<String, String>>();
        Map<String, SupportCall.CountrySupportCall> entry = new HashMap<String, SupportCall.CountrySupportCall>();

        if (response != null) {
            Map<String, String> citiesMap = new HashMap<String, String>();
            citiesMap.put("Call", response.getSupportCall().getPhoneNumber());
            cities.add(citiesMap);
            countrySupport.setCities(cities);
            countrySupport.setFlag(response.getSupportCall().getFlagIcon());

            entry.put(response.getSupportCall().getCountryCode(), countrySupport);
            listToDisplay.add(entry);
        } else {
            listToDisplay = null;
        }

        return listToDisplay;
    }

    /**
     * Bus handler that always builds the platinum-style list from the response, without checking
     * the tier again.
     */
    @Subscribe
    public void onGetMembershipResponse(MembershipResponse membershipResponse) {
        List<Map<String, SupportCall.CountrySupportCall>> listToDisplay;

        if (mView != null) {
            listToDisplay = getSupportCountriesListForPlatinum(membershipResponse);
            displayDialog(mView, listToDisplay, mCountryCode);
        }
    }

    /**
     * A null or empty list, or a blank country, shows the alert dialog. Otherwise it hides the
     * loading indicator and keeps only the maps that contain the country key: [{A:..},{B:..}] with
     * country "B" gives [{B:..}]. The filtered list can be empty and is still passed to
     * displayCSDialog.
     */
    private void displayDialog(CustomerSupportContract.IView view,
                               List<Map<String, SupportCall.CountrySupportCall>> list, String country) {

        List<Map<String, SupportCall.CountrySupportCall>> listToDisplay = new ArrayList<Map<String, SupportCall.CountrySupportCall>>();
        if (list == null || list.isEmpty() || TextUtils.isEmpty(country)) {
            view.displayAlertDialog();
        } else {
            view.hideMtvLoading();
            for (Map<String, SupportCall.CountrySupportCall> map : list) {
                if (map.containsKey(country)) {
                    listToDisplay.add(map);
                }
            }
            view.displayCSDialog(listToDisplay);
        }

    }
}
