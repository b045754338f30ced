/*
 * ButterKnife binding that looks up five of the activity's views by id, casts them to the field
 * types and assigns them. Clicks on the country code and flag views are routed to
 * onCountryCodeClick through DebouncingOnClickListener. The one-argument constructor searches from
 * the window's decor view. unbind clears the view fields and both click listeners and may run only
 * once per binding.
 */
package com.zalnonia.passenger.hitch.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchDriverEditProfileActivity_ViewBinding implements Unbinder {
    private HitchDriverEditProfileActivity target;

    private View countryCodeView;

    private View countryFlagView;

    @UiThread
    public HitchDriverEditProfileActivity_ViewBinding(HitchDriverEditProfileActivity target) {
        // The decor view is the search root, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HitchDriverEditProfileActivity_ViewBinding(final HitchDriverEditProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the description string names the field in that error.
        target.mName = Utils.findRequiredViewAsType(source, R.id.edit_profile_full_name, "field 'mName'", EditText.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.edit_profile_email, "field 'mEmail'", AutoCompleteTextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.edit_profile_phone, "field 'mPhone'", EditText.class);
        // This view is both a field and a click target, so it is found once, cast to the field
        // type and kept in countryCodeView for unbind.
        view = Utils.findRequiredView(source, R.id.edit_profile_country_code, "field 'mCountryCode' and method 'onCountryCodeClick'");
        target.mCountryCode = Utils.castView(view, R.id.edit_profile_country_code, "field 'mCountryCode'", TextView.class);
        countryCodeView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // rapid double tap opens one country dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCountryCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_profile_country_flag, "field 'mCountryFlag' and method 'onCountryCodeClick'");
        target.mCountryFlag = Utils.castView(view, R.id.edit_profile_country_flag, "field 'mCountryFlag'", ImageView.class);
        countryFlagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCountryCodeClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HitchDriverEditProfileActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mName = null;
        target.mEmail = null;
        target.mPhone = null;
        target.mCountryCode = null;
        target.mCountryFlag = null;

        // Removing the listeners stops the views from keeping anonymous listeners that refer to
        // the activity.
        countryCodeView.setOnClickListener(null);
        countryCodeView = null;
        countryFlagView.setOnClickListener(null);
        countryFlagView = null;
    }
}
