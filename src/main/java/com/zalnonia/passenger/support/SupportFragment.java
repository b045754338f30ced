/*
 * Support screen where a signed-in user types feedback and submits it as a Zendesk ticket, with
 * options to call support, open the branding page from the version label, or open the privacy and
 * terms pages. Typing enables submit. Submit hides the keyboard and asks for confirmation. OK
 * moves to SENDING, shows progress and calls SupportUtils.createZendeskTicket with this fragment
 * as the IZendeskCallback. Success moves to SENT and shows a tick; failure returns to REGISTERED
 * with a toast. onResume rebuilds the version label and links each time and switches to
 * UNREGISTERED when there is no session id.
 */
package com.zalnonia.passenger.support;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.SupportAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.services.zendesk.callback.IZendeskCallback;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.SupportUtils;

public class SupportFragment extends ASafeFragment implements TextWatcher, View.OnClickListener, IZendeskCallback {

    public static final String TAG = SupportFragment.class.getSimpleName();
    private static final String SUPPORT_ANALYTIC_STATE_NAME = "SUPPORT";
    private TextView tvVersion;
    private TextView mPrivacyTerms;

    private View viewCallSupport;
    private EditText etFeedback;
    private TextView txtNotice;
    private Button btnSubmit;
    private View llTick;
    private View viewFeedback;
    private View viewOr;
    private String mBookingId;
    /**
     * Location provider singleton taken when the fragment is built and passed along with each
     * ticket.
     */
    private SDKLocationProvider mSDKLocationProvider = SDKLocationProvider.getInstance();

    /**
     * Drives setViewVisibility: REGISTERED alone shows the feedback area, submit button and "or"
     * divider, SENT alone shows the tick, and UNREGISTERED and SENDING hide all four.
     */
    private enum SupportState {UNREGISTERED, REGISTERED, SENDING, SENT}

    @Override
    public void onZendeskSuccess() {
        // The callback can arrive after the request was made, so view work happens only while
        // isSafe() returns true.
        if (isSafe()) {
            hideProgressDialog();
            setViewVisibility(SupportState.SENT);
        }

    }

    @Override
    public void onZendeskFailed() {
        if (isSafe()) {
            hideProgressDialog();
            // Returning to REGISTERED restores the feedback box and submit button; the typed text
            // is not cleared, so the user can retry.
            setViewVisibility(SupportState.REGISTERED);
            Toast.makeText(getActivity(), R.string.CANT_SEND_FEEDBACK, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Stores the booking id under the same key the activity uses; a null id is stored as null.
     */
    public static SupportFragment newInstance(String bookingId) {
        Bundle args = new Bundle();
        SupportFragment fragment = new SupportFragment();
        args.putString(SupportActivity.EXTRA_BOOKING_ID, bookingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Null when there are no arguments; the id is later attached to the Zendesk ticket.
        mBookingId = getArguments() != null ? getArguments().getString(SupportActivity.EXTRA_BOOKING_ID) : null;
        initLayout(v);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLayout();
    }

    private void initLayout(View rootView) {
        tvVersion = (TextView) rootView.findViewById(R.id.tvVersion);
        mPrivacyTerms = (TextView) rootView.findViewById(R.id.tv_privacy_terms);
        etFeedback = (EditText) rootView.findViewById(R.id.etFeedback);

        txtNotice = (TextView) rootView.findViewById(R.id.txtNotice);
        // The notice and the enabled submit button stay off until afterTextChanged sees non-blank
        // text.
        txtNotice.setVisibility(View.GONE);

        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setEnabled(false);

        llTick = rootView.findViewById(R.id.llTick);
        viewCallSupport = rootView.findViewById(R.id.viewCallSupport);
        viewFeedback = rootView.findViewById(R.id.viewFeedback);
        viewOr = rootView.findViewById(R.id.viewOr);
    }

    private void initListener() {
        tvVersion.setOnClickListener(this);
        etFeedback.addTextChangedListener(this);
        etFeedback.setOnFocusChangeListener(mFeedbackFocusChange);
        btnSubmit.setOnClickListener(this);
        viewCallSupport.setOnClickListener(this);
    }


    /**
     * Tracks an analytics event whenever the message box gains focus; because it checks
     * view.isFocused(), losing focus tracks nothing.
     */
    final View.OnFocusChangeListener mFeedbackFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (view.isFocused()) {
                SupportAnalytics.trackSupportMessageBox(getAnalyticsStateName());
            }
        }
    };

    private void updateLayout() {
        //Check if SessionId==null, show only contact information
        if (!(PassengerStorage.getInstance().hasSessionId())) {
            setViewVisibility(SupportState.UNREGISTERED);
        }

        //Update version number
        StringBuilder sb = new StringBuilder();
        // Builds a label such as "<GENERAL_VERSION text> v<version string>".
        sb.append(getResources().getString(R.string.GENERAL_VERSION)).append(" v").append(APassengerSDKApplication.getInstance().getVersionString());
        tvVersion.setText(sb.toString());

        String privacy = getResources().getString(R.string.privacy_policy);
        String term = getResources().getString(R.string.term_of_service);
        int color = getResources().getColor(R.color.button_blue_color);

        // Privacy covers [0, privacy length) and terms covers the last term-length characters.
        // With "Privacy" (7) and "Terms" (5), the text "Privacy & Terms" has length 15, so privacy
        // spans 0–7 and terms 10–15, leaving " & " unstyled and not clickable.
        SpannableString privacyAndTerms = new SpannableString(privacy + " & " + term);
        privacyAndTerms.setSpan(mClickShowPrivacy, 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyAndTerms.setSpan(new ForegroundColorSpan(color), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyAndTerms.setSpan(mClickShowTerms, privacyAndTerms.length() - term.length(), privacyAndTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyAndTerms.setSpan(new ForegroundColorSpan(color), privacyAndTerms.length() - term.length(), privacyAndTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPrivacyTerms.setText(privacyAndTerms);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        mPrivacyTerms.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Both spans are fields created with the fragment, so they already exist when onResume calls
     * updateLayout.
     */
    final ClickableSpan mClickShowPrivacy = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
            if (isSafe()) {
                SupportUtils.openPrivacyPage(getActivity());
            }
        }
    };

    final ClickableSpan mClickShowTerms = new ClickableSpan() {
        @Override
        public void onClick(View textView) {
            if (isSafe()) {
                SupportUtils.openTermsPage(getActivity());
            }
        }
    };

    @Override
    protected String getAnalyticsScreenName() {
        return "";
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return SUPPORT_ANALYTIC_STATE_NAME;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored entirely while isSafe() is false, including their analytics.
        if (isSafe()) {
            FragmentActivity activity = getActivity();
            switch (v.getId()) {
                case R.id.tvVersion:
                    SupportUtils.openBrandingPage(activity);
                    break;

                case R.id.btnSubmit:
                    KeyboardUtils.hideKeyboard(getActivity());
                    //Show confirm dialog
                    showConfirmationDialog();
                    GeneralAnalytics.trackSubmit();
                    break;

                case R.id.viewCallSupport:
                    // Opens the call-support dialog fragment, tagged with its class name.
                    new CustomerSupportFragment().show(getActivity().getSupportFragmentManager(), CustomerSupportFragment.class.getSimpleName());
                    SupportAnalytics.trackCallSupport(getAnalyticsStateName());
                    break;
            }
        }
    }

    private void showConfirmationDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(R.string.TS_CS_CONFIRM_BODY).setTitle(R.string.TS_CS_CONFIRM_TITLE);
        alertDialog.setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Checks only that the raw text is non-empty; the message is trimmed when it is
                // passed to the ticket.
                if (isSafe() && etFeedback != null && !TextUtils.isEmpty(etFeedback.getText())) {
                    setViewVisibility(SupportState.SENDING);
                    showProgressDialog(getString(R.string.zendesk_sending_feedback), false);
                    SupportUtils.createZendeskTicket(etFeedback.getText().toString().trim(), SupportFragment.this, mBookingId, mSDKLocationProvider);
                    GeneralAnalytics.trackOk();
                }
            }
        });

        alertDialog.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (isSafe()) {
                    GeneralAnalytics.trackCancel();
                }
            }
        });

        alertDialog.create().show();
    }

    /**
     * SENDING hides the submit button, so a second tap cannot send another ticket while one is in
     * progress.
     */
    private void setViewVisibility(SupportState state) {

        viewFeedback.setVisibility(state == SupportState.REGISTERED ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(state == SupportState.REGISTERED ? View.VISIBLE : View.GONE);
        viewOr.setVisibility(state == SupportState.REGISTERED ? View.VISIBLE : View.GONE);

        //If state is SENT, show green tick
        llTick.setVisibility(state != SupportState.SENT ? View.GONE : View.VISIBLE);

    }

    //////////////////////////////////////////////////////////////////////
    ///////////////////////// TEXT WATCHER ////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Uses trimmed text, so whitespace-only input keeps submit disabled and the notice hidden;
        // null is treated as empty.
        if (editable != null && editable.toString().trim().length() > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }

        if (editable != null && !TextUtils.isEmpty(editable.toString().trim())) {
            txtNotice.setVisibility(View.VISIBLE);
        } else {
            txtNotice.setVisibility(View.GONE);
        }
    }
}
