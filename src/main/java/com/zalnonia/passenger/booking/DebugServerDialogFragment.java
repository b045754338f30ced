/*
 * Debug settings dialog that lets a tester point each backend client at another server and toggle
 * debug preferences. onCreateDialog injects preferenceUtils and binds the views in the inflated
 * layout. It then loads the checkboxes and the country-code spinner from stored preferences. Its
 * preset-server spinners copy a chosen URL into the matching text field through onItemSelected.
 * Nothing from the fields or checkboxes is persisted until OK runs savePreferences, which checks
 * each URL, stores it, copies it into a static base-URL value and resets the affected API clients,
 * while the buttons handled in onClick and clearToolTipsFlags act at once.
 */
package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrazo.passenger.rest.CreditWalletAPI;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.GrabFoodAPIConstant;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabWalletAPIConstant;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;
import com.solrazo.passenger.tcp.TcpConstants;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class DebugServerDialogFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Filled by injectDependencies through DebugServerDialogFragment_MembersInjector, which
     * assigns the field directly, so it stays package-visible and is null until injection has run.
     */
    PreferenceUtils preferenceUtils;

    @BindView(R.id.booking_debug_server_value)
    EditText mDebugServerAddress;
    @BindView(R.id.booking_preset_server_spinner)
    Spinner  mPresetServersSpinner;

    @BindView(R.id.debug_gw_server_value)
    EditText mDebugGWServerAddress;
    @BindView(R.id.preset_gw_server_spinner)
    Spinner  mPresetGWServersSpinner;

    @BindView(R.id.debug_ga_server_value)
    EditText mDebugGAServerAddress;
    @BindView(R.id.preset_ga_server_spinner)
    Spinner  mPresetGAServersSpinner;

    @BindView(R.id.preset_country_code_spinner)
    Spinner mPresetCountryCodeSpinner;

    @BindView(R.id.debug_grab_food_server_value)
    EditText mDebugGrabFoodServerAddress;
    @BindView(R.id.preset_grab_food_server_spinner)
    Spinner  mPresetGrabFoodServersSpinner;

    @BindView(R.id.debug_grab_chat_server_value)
    EditText mDebugGrabChatServerAddress;
    @BindView(R.id.preset_grab_chat_server_spinner)
    Spinner  mPresetGrabChatServersSpinner;

    @BindView(R.id.grab_debug_rich_poi)
    CheckBox mRichPoiCheckBox;

    @BindView(R.id.grab_debug_grab_credit)
    CheckBox mCreditCheckBox;

    @BindView(R.id.grab_debug_certificate_pin)
    CheckBox mAnalyticsCheckbox;

    @BindView(R.id.grab_debug_grab_hitch_certificate_pin)
    CheckBox mCertificatePinCheckbox;

    @BindView(R.id.book_clear_notes_to_driver)
    Button mClearNotesToDriver;

    @BindView(R.id.book_clear_hitch_data)
    Button mClearGrabHitchData;

    @BindView(R.id.display_hitch_data)
    Button mBrowseLocalHitchUserData;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to null every bound view field.
     */
    private Unbinder mUnbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is discarded; the AlertDialog built below is the one returned.
        super.onCreateDialog(savedInstanceState);

        // Injection has to happen before preferenceUtils is read for the certificate-pin checkbox
        // further down.
        injectDependencies();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.booking_show_debug_dialog);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogLayout = layoutInflater.inflate(R.layout.layout_dialog_debug, null);
        // Binding fills every @BindView field from this layout and wires the tooltip reset button;
        // all field access below depends on it.
        mUnbinder = ButterKnife.bind(this, dialogLayout);
        builder.setView(dialogLayout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only OK persists the fields and checkboxes; Cancel or dismissing the
                        // dialog drops any edits made to them.
                        savePreferences();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });

        injectDependencies();

        mRichPoiCheckBox.setChecked(PreferenceUtils.isDebugRichPoi(getContext()));
        mClearNotesToDriver.setOnClickListener(this);
        mClearGrabHitchData.setOnClickListener(this);
        mBrowseLocalHitchUserData.setOnClickListener(this);

        mAnalyticsCheckbox.setChecked(PreferenceUtils.isAnalyticsDebugging(getContext()));

        mCertificatePinCheckbox.setChecked(preferenceUtils.isCertificatePin());

        dialogLayout.findViewById(R.id.grab_preferences_reset_all).setOnClickListener(this);
        dialogLayout.findViewById(R.id.booking_preset_server_btn).setOnClickListener(this);

        mCreditCheckBox = (CheckBox) dialogLayout.findViewById(R.id.grab_debug_grab_credit);
        mCreditCheckBox.setChecked(PreferenceUtils.isShowCreditOption(getContext()));

        FragmentActivity ctx = getActivity();

        ArrayAdapter<CharSequence> countryCodeAdapter = ArrayAdapter.createFromResource(ctx, R.array.debug_ParseCountryCode, android.R.layout.simple_spinner_item);
        countryCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPresetCountryCodeSpinner.setAdapter(countryCodeAdapter);

        // Restores the previously saved country code; with nothing saved the spinner keeps its
        // default selection.
        String sign = PreferenceUtils.getDebugCountryCode(getActivity());
        if (null != sign) {
            int pos = countryCodeAdapter.getPosition(sign);
            mPresetCountryCodeSpinner.setSelection(pos);
        }

        // setup preset servers select box
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(ctx, R.array.debug_presetServers, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPresetServersSpinner.setAdapter(adapter);
        // Every preset spinner shares this fragment as its listener, and onItemSelected tells them
        // apart by view id.
        mPresetServersSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(ctx, R.array.debug_presetServers_hitch, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapterGW = ArrayAdapter.createFromResource(ctx, R.array.debug_presetGWServers, android.R.layout.simple_spinner_item);
        adapterGW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPresetGWServersSpinner.setAdapter(adapterGW);
        mPresetGWServersSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapterGA = ArrayAdapter.createFromResource(ctx, R.array.debug_presetGAServers, android.R.layout.simple_spinner_item);
        adapterGA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPresetGAServersSpinner.setAdapter(adapterGA);
        mPresetGAServersSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapterGrabFood = ArrayAdapter.createFromResource(ctx, R.array.debug_presetGrabFoodServers, android.R.layout.simple_spinner_item);
        adapterGrabFood.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPresetGrabFoodServersSpinner.setAdapter(adapterGrabFood);
        mPresetGrabFoodServersSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapterGrabChat = ArrayAdapter.createFromResource(ctx, R.array.debug_presetGrabChatServers, android.R.layout.simple_spinner_item);
        adapterGrabChat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPresetGrabChatServersSpinner.setAdapter(adapterGrabChat);
        mPresetGrabChatServersSpinner.setOnItemSelectedListener(this);

        // setup url hint
        mDebugServerAddress.setHint(PassengerAPIConstant.API_URL_BASE);
        mDebugGWServerAddress.setHint(GrabWalletAPIConstant.API_URL_BASE);
        mDebugGrabFoodServerAddress.setHint(GrabFoodAPIConstant.API_URL_BASE);
        mDebugGAServerAddress.setHint(GrabAttentionAPIConstant.API_URL_BASE);
        mDebugGrabChatServerAddress.setHint(TcpConstants.CHAT_API_URL_BASE);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Selecting position 1, the first entry after the ignored position 0, makes each spinner call
     * onItemSelected and copy that preset URL into its address field; a spinner already on
     * position 1 reports no change, so its field is left as it is.
     */
    private void resetServerSpinners() {
        mPresetServersSpinner.setSelection(1);
        mPresetGAServersSpinner.setSelection(1);
        mPresetGWServersSpinner.setSelection(1);
        mPresetGrabFoodServersSpinner.setSelection(1);
        mPresetGrabChatServersSpinner.setSelection(1);
    }

    /**
     * Writes every dialog setting in one pass: country code, five server URLs, then the checkbox
     * flags, and finally shows the confirmation toast whether or not any URL was accepted.
     */
    protected void savePreferences() {
        String cc = (String)mPresetCountryCodeSpinner.getSelectedItem();
        // An empty selection is stored as null rather than as an empty string.
        PreferenceUtils.setDebugCountryCode(getActivity(), TextUtils.isEmpty(cc) ? null : cc);

        saveApiUrl(mDebugServerAddress.getText().toString());
        saveGrabWalletUrl(mDebugGWServerAddress.getText().toString());
        saveGrabAttentionUrl(mDebugGAServerAddress.getText().toString());
        saveGrabFoodUrl(mDebugGrabFoodServerAddress.getText().toString());
        saveGrabChatUrl(mDebugGrabChatServerAddress.getText().toString());

        PreferenceUtils.setDebugRichPoi(getContext(), mRichPoiCheckBox.isChecked());
        PreferenceUtils.setShowCreditOption(getContext(), mCreditCheckBox.isChecked());
        PreferenceUtils.setAnalyticsDebugging(getContext(), mAnalyticsCheckbox.isChecked());

        preferenceUtils.setCertificatePin(mCertificatePinCheckbox.isChecked());

        Toast.makeText(getActivity(), R.string.booking_show_debug_dialog_toast, Toast.LENGTH_SHORT).show();
    }

    private void saveApiUrl(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            try {
                URL url = new URL(urlString);
                PreferenceUtils.setDebugServer(getActivity(), url.toString());
                PassengerAPIConstant.API_URL_BASE = url.toString();
                PassengerAPI.getInstance().resetEndpointDebug();
                GrabHitchAPI.getInstance().resetEndpointDebug();
            } catch (MalformedURLException ignored) {
                // do nothing
            }
        }
    }

    /**
     * Same checks as saveApiUrl; a valid wallet URL resets both the wallet and the credit-wallet
     * clients.
     */
    private void saveGrabWalletUrl(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            try {
                URL url = new URL(urlString);
                PreferenceUtils.setDebugGwServer(getActivity(), url.toString());
                GrabWalletAPIConstant.API_URL_BASE = url.toString();
                ProdGrabWalletAPI.getInstance().resetEndpointDebug();
                CreditWalletAPI.getInstance().resetEndpointDebug();
            } catch (MalformedURLException ignored) {
                // do nothing
            }
        }
    }

    /**
     * Same checks as saveApiUrl, but only the stored preference and the static value change; no
     * client is reset here.
     */
    private void saveGrabAttentionUrl(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            try {
                URL url = new URL(urlString);
                PreferenceUtils.setDebugGaServer(getActivity(), url.toString());
                GrabAttentionAPIConstant.API_URL_BASE = url.toString();
            } catch (MalformedURLException ignored) {
                // do nothing
            }
        }
    }

    /**
     * Same checks as saveApiUrl; the food client is reset through a static call rather than a
     * singleton instance.
     */
    private void saveGrabFoodUrl(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            try {
                URL url = new URL(urlString);
                PreferenceUtils.setDebugGrabFoodServer(getActivity(), url.toString());
                GrabFoodAPIConstant.API_URL_BASE = url.toString();
                GrabFoodAPI.resetEndpointDebug();
            } catch (MalformedURLException ignored) {
                // do nothing
            }
        }
    }

    /**
     * Unlike the other savers, any non-empty text is stored exactly as typed, with no URL parsing.
     */
    private void saveGrabChatUrl(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            PreferenceUtils.setDebugGrabChatServer(getActivity(), urlString);
            TcpConstants.CHAT_API_URL_BASE = urlString;
        }
    }

    // use to set the debug website
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Several spinners share this callback, so the parent's view id decides which address
        // field to fill.
        int vid = parent.getId();
        Object tmp = parent.getItemAtPosition(pos);
        // ignore the first item (pos=0)
        if (pos == 0 || null == tmp || !(tmp instanceof String)) {
            return;
        }

        String serverUrl = (String) tmp;

        if (vid == R.id.booking_preset_server_spinner) {
            // The field is null once onDestroyView has unbound the views, so each branch checks
            // before writing.
            if (null != mDebugServerAddress) {
                mDebugServerAddress.setText(serverUrl);
                // Focus moves to the filled field so the chosen URL can be edited straight away.
                mDebugServerAddress.requestFocus();
            }
        } else if (vid == R.id.preset_gw_server_spinner) {
            if (null != mDebugGWServerAddress) {
                mDebugGWServerAddress.setText(serverUrl);
                mDebugGWServerAddress.requestFocus();
            }
        } else if (vid == R.id.preset_ga_server_spinner) {
            if (null != mDebugGAServerAddress) {
                mDebugGAServerAddress.setText(serverUrl);
                mDebugGAServerAddress.requestFocus();
            }
        } else if (vid == R.id.preset_grab_food_server_spinner) {
            if (null != mDebugGrabFoodServerAddress) {
                mDebugGrabFoodServerAddress.setText(serverUrl);
                mDebugGrabFoodServerAddress.requestFocus();
            }
        } else if(vid == R.id.preset_grab_chat_server_spinner){
            if (null != mDebugGrabChatServerAddress) {
                mDebugGrabChatServerAddress.setText(serverUrl);
                mDebugGrabChatServerAddress.requestFocus();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity, and the click is then ignored.
        Activity activity;
        if ((activity = getActivity()) == null) {
            return;
        }

        int id = v.getId();

        if (id == R.id.book_clear_notes_to_driver) {
            PreferenceUtils.clearNotesHistory(activity);
        } else if (id == R.id.book_clear_hitch_data) {
            HitchStorageUtils.clearHitchPrefsFiles();
        } else if (id == R.id.display_hitch_data) {
            // The hitch data is shared as plain text through ACTION_SEND; an empty or null dump
            // sends an empty string, and when no app can receive it the ActivityNotFoundException
            // is only logged.
            String dumpData = HitchStorageUtils.readHitchPrefsFiles();

            // share the data as plain text
            StringBuilder strBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(dumpData)) {
                strBuilder.append(dumpData);
            }

            try {
                Intent waIntent = new Intent();
                waIntent.setAction(Intent.ACTION_SEND);
                waIntent.putExtra(Intent.EXTRA_TEXT, strBuilder.toString());
                waIntent.setType("text/plain");
                activity.startActivity(waIntent);

            } catch (ActivityNotFoundException e) {
                Logger.logException(e);
            }

        } else if (R.id.booking_preset_server_btn == id) {
            resetServerSpinners();
        } else if (R.id.grab_preferences_reset_all == id) {
            resetDebugPreferences();
        }
    }

    /**
     * Takes effect immediately, without pressing OK; server URLs and checkbox settings are
     * untouched.
     */
    private void resetDebugPreferences() {
        PreferenceUtils.setFirstLaunchDone(getActivity(), false);
        PreferenceUtils.setFirstBookingDone(getActivity(), false);
        PreferenceUtils.setRatingPromptShown(getActivity(), false);
        PreferenceUtils.setWalletIntroShown(getActivity(), false);
        PreferenceUtils.setLastPromptTime(getActivity(), 0L);
        PreferenceUtils.setTutorialShown(getActivity(), false);
        PreferenceUtils.setPromoIntroShown(getActivity(), false);
    }

    /**
     * The click wiring is made in DebugServerDialogFragment_ViewBinding on
     * R.id.grab_animation_tooltips_reset, behind a debouncing listener.
     */
    @OnClick(R.id.grab_animation_tooltips_reset)
    void clearToolTipsFlags() {
        // Goes through the injected instance rather than static PreferenceUtils helpers, so
        // injectDependencies must already have run; the flags change at once, without OK.
        preferenceUtils.setSeenTopNavigationToolTip(false);
        preferenceUtils.setSeenBottomNavigationToolTip(false);
        preferenceUtils.setSeenGrabRewardsProgram(false);
        preferenceUtils.setHaveSeenCreditIntro(false);
        preferenceUtils.setUserGroupTooltip(false);
        preferenceUtils.setSeenGrabShareIntroDialog(false);
        preferenceUtils.setHasSeenFeatureTooltip(false);
        Toast.makeText(getActivity(), "HasSeenTopNavigationTooltip(false)\nHasSeenBottomNavigationTooltip(false)\nHasSeenGrabRewardsProgram(false)\nHaveSeenCreditIntro(false)\nHasSeenUserGroupTooltip(false)\nHasSeenGrabshareIntro(false)", Toast.LENGTH_LONG).show();
    }

    /**
     * Asks the application's component to fill preferenceUtils; it needs a context, so it only
     * works while the fragment is attached.
     */
    protected void injectDependencies() {
        PassengerApplication.from(getContext())
                .getComponent()
                .injectDebugServerDialog(this);
    }
}
