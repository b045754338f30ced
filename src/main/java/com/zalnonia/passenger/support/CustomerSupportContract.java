/*
 * Pairs the customer-support view and presenter roles. The presenter looks up support numbers from
 * a context, membership profile and country code, and the view responds by hiding its loading
 * label, showing a failure alert or listing countries.
 */
package com.zalnonia.passenger.support;

import android.content.Context;

import com.solrazo.passenger.rest.model.features.SupportCall.CountrySupportCall;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;

import java.util.List;
import java.util.Map;

public interface CustomerSupportContract {

    interface IView {
        void hideMtvLoading();

        void displayAlertDialog();

        void displayCSDialog(List<Map<String, CountrySupportCall>> map);
    }

    interface IPresenter {

        void getSupportPhoneNumber(Context context, MembershipResponse profile,String countryCode);
    }

}
