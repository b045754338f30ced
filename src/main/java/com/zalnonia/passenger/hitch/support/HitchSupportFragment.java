/*
 * A support screen that shows the app version and links to terms and privacy. When both cached
 * feature responses allow it, it also shows an office address. It takes free-text feedback and
 * submits it as a hitch support ticket. Views start in a state where the submit button is
 * disabled. Text changes enable submit, and the submit click asks for confirmation before sending
 * the ticket. The ticket callbacks move the form through SupportState, and updateState sets which
 * views are visible. The optional booking and the singleton location provider are passed along
 * with each ticket.
 */
package com.zalnonia.passenger.hitch.support;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.services.zendesk.callback.IZendeskCallback;
import com.zalnonia.passenger.support.CustomerSupportFragment;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.SupportUtils;

public class HitchSupportFragment extends ASafeFragment implements IZendeskCallback {

    public static final String TAG = HitchSupportFragment.class.getSimpleName();

    @BindView(R.id.text_privacy_terms)
    TextView mPrivacyTerms;
    @BindView(R.id.version_support_version)
    TextView tvVersion;
    @BindView(R.id.support_btn_submit)
    Button btnSubmit;
    @BindView(R.id.support_et_feedback)
    EditText etFeedback;
    @BindView(R.id.layout_support_tick)
    View llTick;
    @BindView(R.id.btn_call_support)
    View viewCallSupport;

    @BindView(R.id.support_layout_feedback)
    View viewFeedback;

    @BindView(R.id.support_text_maximum_caracter)
    TextView txtNotice;
    @BindView(R.id.tv_office_address)
    TextView tvOfficeAddress;

    private HitchBooking booking;
    /**
     * Taken from the singleton rather than injected; it is handed to the ticket helper at submit
     * time.
     */
    private SDKLocationProvider locationProvider = SDKLocationProvider.getInstance();

    /**
     * The booking travels through the fragment arguments, so it survives fragment recreation; a
     * null booking is stored as-is.
     */
    public static HitchSupportFragment newInstance(HitchBooking booking) {
        Bundle args = new Bundle();
        HitchSupportFragment fragment = new HitchSupportFragment();
        args.putParcelable("booking", booking);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hitch_fragment_support, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null booking is valid here and is forwarded to ticket creation unchanged.
        booking = getArguments() != null ? (HitchBooking) getArguments().getParcelable("booking") : null;
        ButterKnife.bind(this, view);
        initViews(view);
        showOfficeAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        showVersionAndTerms();
    }

    private void initViews(View view) {
        txtNotice.setVisibility(View.GONE);
        btnSubmit.setEnabled(false);
    }

    private void showOfficeAddress() {
        if (isSafe()) {
            // Both responses are parsed from cached preference JSON; if either is missing or the
            // Android office address is absent, the address view keeps its layout state.
            FeatureResponse featureResponse = FeatureResponse.fromJsonString(PreferenceUtils.getFeatureApiResponse(getActivity()));
            PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(PreferenceUtils.getPaxFeatureApiResponse(getActivity()));

            if (featureResponse != null
                    && passengerFeatureResponse != null
                    && featureResponse.getAndroid() != null
                    && featureResponse.getAndroid().getOfficeAddress() != null) {
                final String address = featureResponse.getAndroid().getOfficeAddress().getAddress(
                        passengerFeatureResponse.getCountryCode(), passengerFeatureResponse.getCityName());

                tvOfficeAddress.setText(address);
                tvOfficeAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showVersionAndTerms() {
        // Logged-out users get the UNREGISTERED state, which hides the feedback area, the submit
        // button and the tick. With a session, visibility is left as it was.
        if (!PassengerStorage.getInstance().hasSessionId()) {
            updateState(SupportState.UNREGISTERED);
        }

        StringBuilder version = new StringBuilder();
        version.append(getResources().getString(R.string.Version))
                .append(" v")
                .append(APassengerSDKApplication.getInstance().getVersionString());
        tvVersion.setText(version.toString());

        String terms = getResources().getString(R.string.Terms);
        String privacy = getResources().getString(R.string.Privacy);
        int color = getResources().getColor(R.color.Lightblue);

        // Spans are placed by length. With a 5-char terms text and a 7-char privacy text, the
        // whole string is 15 chars long: terms covers 0 to 5, " & " sits between, and privacy
        // covers 8 to 15.
        SpannableString ss = new SpannableString(terms + " & " + privacy);
        ss.setSpan(termsSpan, 0, terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), 0, terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacySpan, ss.length() - privacy.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color), ss.length() - privacy.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPrivacyTerms.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        mPrivacyTerms.setMovementMethod(new LinkMovementMethod());
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onZendeskSuccess() {
        if (isSafe()) {
            hideProgressDialog();
            updateState(SupportState.SENT);

        }
    }

    @Override
    public void onZendeskFailed() {
        if (isSafe()) {
            hideProgressDialog();
            // Returning to REGISTERED shows the form again with the typed text intact, so the user
            // can retry.
            updateState(SupportState.REGISTERED);
            Toast.makeText(getActivity() , R.string.Message_failed_send, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.version_support_version)
    public void onVersionClick() {
        SupportUtils.openBrandingPage(getContext());
    }

    @OnClick(R.id.support_btn_submit)
    public void onSubmitClick() {
        KeyboardUtils.hideKeyboard(getActivity());
        showSubmitDialog();
    }

    @OnClick(R.id.btn_call_support)
    public void onCallSupportClick() {
        CustomerSupportFragment dialog = new CustomerSupportFragment();
        dialog.show(getActivity().getSupportFragmentManager(), CustomerSupportFragment.class.getSimpleName());
    }

    /**
     * Shows a dialog about submitting feedback
     */
    private void showSubmitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.feedback_submit_message)
                .setTitle(R.string.feedback_submit_title);
        builder.setPositiveButton(R.string.AlertPositive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The text is checked again at confirm time, because the fragment or its views may
                // be gone by the time the dialog is answered.
                if (isSafe() && etFeedback != null && !TextUtils.isEmpty(etFeedback.getText())) {
                    updateState(SupportState.SENDING);
                    showProgressDialog(getString(R.string.sending_feedback), false);
                    SupportUtils.createHitchZendeskTicket(
                            etFeedback.getText().toString().trim(),
                            HitchSupportFragment.this,
                            booking,
                            locationProvider);
                }
            }
        });
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.Cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both spans check isSafe() because a tap can arrive after the fragment is detached.
     */
    final ClickableSpan termsSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (isSafe()) {
                SupportUtils.openTermsPage(getActivity());
            }
        }
    };

    final ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (isSafe()) {
                SupportUtils.openPrivacyPage(getActivity());
            }
        }
    };

    private enum SupportState {
        UNREGISTERED,
        REGISTERED,
        SENDING,
        SENT
    }

    /**
     * Only REGISTERED shows the feedback area and the submit button, and only SENT shows the tick.
     * SENDING and UNREGISTERED hide all three.
     */
    private void updateState(SupportState state) {
        viewFeedback.setVisibility(state == SupportState.REGISTERED ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(state == SupportState.REGISTERED ? View.VISIBLE : View.GONE);
        llTick.setVisibility(state == SupportState.SENT ? View.VISIBLE : View.GONE);
    }

    @OnTextChanged(R.id.support_et_feedback)
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty: "   " disables submit and hides the notice, while
        // " a " enables it.
        btnSubmit.setEnabled((s != null && s.toString().trim().length() > 0));
        if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
            txtNotice.setVisibility(View.VISIBLE);
        } else {
            txtNotice.setVisibility(View.GONE);
        }
    }
}
