/*
 * Connects DebugServerDialogFragment to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and stores it in the fragment, failing with the quoted field or
 * method name when a view is missing or has the wrong type. It also puts a click listener on the
 * tooltip reset view. unbind reverses all of this, and the fragment calls it from onDestroyView.
 */
package com.zalnonia.passenger.booking;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class DebugServerDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private DebugServerDialogFragment target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View clearToolTipsView;

    public DebugServerDialogFragment_ViewBinding(final DebugServerDialogFragment target, View source) {
        this.target = target;

        View view;
        // These ids must match the @BindView ids on the fragment's fields; any id missing from the
        // layout makes dialog creation fail here.
        target.mDebugServerAddress = Utils.findRequiredViewAsType(source, R.id.booking_debug_server_value, "field 'mDebugServerAddress'", EditText.class);
        target.mPresetServersSpinner = Utils.findRequiredViewAsType(source, R.id.booking_preset_server_spinner, "field 'mPresetServersSpinner'", Spinner.class);
        target.mDebugGWServerAddress = Utils.findRequiredViewAsType(source, R.id.debug_gw_server_value, "field 'mDebugGWServerAddress'", EditText.class);
        target.mPresetGWServersSpinner = Utils.findRequiredViewAsType(source, R.id.preset_gw_server_spinner, "field 'mPresetGWServersSpinner'", Spinner.class);
        target.mDebugGAServerAddress = Utils.findRequiredViewAsType(source, R.id.debug_ga_server_value, "field 'mDebugGAServerAddress'", EditText.class);
        target.mPresetGAServersSpinner = Utils.findRequiredViewAsType(source, R.id.preset_ga_server_spinner, "field 'mPresetGAServersSpinner'", Spinner.class);
        target.mPresetCountryCodeSpinner = Utils.findRequiredViewAsType(source, R.id.preset_country_code_spinner, "field 'mPresetCountryCodeSpinner'", Spinner.class);
        target.mDebugGrabFoodServerAddress = Utils.findRequiredViewAsType(source, R.id.debug_grab_food_server_value, "field 'mDebugGrabFoodServerAddress'", EditText.class);
        target.mPresetGrabFoodServersSpinner = Utils.findRequiredViewAsType(source, R.id.preset_grab_food_server_spinner, "field 'mPresetGrabFoodServersSpinner'", Spinner.class);
        target.mDebugGrabChatServerAddress = Utils.findRequiredViewAsType(source, R.id.debug_grab_chat_server_value, "field 'mDebugGrabChatServerAddress'", EditText.class);
        target.mPresetGrabChatServersSpinner = Utils.findRequiredViewAsType(source, R.id.preset_grab_chat_server_spinner, "field 'mPresetGrabChatServersSpinner'", Spinner.class);
        target.mRichPoiCheckBox = Utils.findRequiredViewAsType(source, R.id.grab_debug_rich_poi, "field 'mRichPoiCheckBox'", CheckBox.class);
        target.mCreditCheckBox = Utils.findRequiredViewAsType(source, R.id.grab_debug_grab_credit, "field 'mCreditCheckBox'", CheckBox.class);
        target.mAnalyticsCheckbox = Utils.findRequiredViewAsType(source, R.id.grab_debug_certificate_pin, "field 'mAnalyticsCheckbox'", CheckBox.class);
        target.mCertificatePinCheckbox = Utils.findRequiredViewAsType(source, R.id.grab_debug_grab_hitch_certificate_pin, "field 'mCertificatePinCheckbox'", CheckBox.class);
        target.mClearNotesToDriver = Utils.findRequiredViewAsType(source, R.id.book_clear_notes_to_driver, "field 'mClearNotesToDriver'", Button.class);
        target.mClearGrabHitchData = Utils.findRequiredViewAsType(source, R.id.book_clear_hitch_data, "field 'mClearGrabHitchData'", Button.class);
        target.mBrowseLocalHitchUserData = Utils.findRequiredViewAsType(source, R.id.display_hitch_data, "field 'mBrowseLocalHitchUserData'", Button.class);
        view = Utils.findRequiredView(source, R.id.grab_animation_tooltips_reset, "method 'clearToolTipsFlags'");
        clearToolTipsView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap clears the tooltip flags once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearToolTipsFlags();
            }
        });
    }

    @Override
    public void unbind() {
        DebugServerDialogFragment target = this.target;
        // A second unbind call is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled the fragment keeps no reference to the destroyed views;
        // the null checks in onItemSelected guard against this state.
        target.mDebugServerAddress = null;
        target.mPresetServersSpinner = null;
        target.mDebugGWServerAddress = null;
        target.mPresetGWServersSpinner = null;
        target.mDebugGAServerAddress = null;
        target.mPresetGAServersSpinner = null;
        target.mPresetCountryCodeSpinner = null;
        target.mDebugGrabFoodServerAddress = null;
        target.mPresetGrabFoodServersSpinner = null;
        target.mDebugGrabChatServerAddress = null;
        target.mPresetGrabChatServersSpinner = null;
        target.mRichPoiCheckBox = null;
        target.mCreditCheckBox = null;
        target.mAnalyticsCheckbox = null;
        target.mCertificatePinCheckbox = null;
        target.mClearNotesToDriver = null;
        target.mClearGrabHitchData = null;
        target.mBrowseLocalHitchUserData = null;

        clearToolTipsView.setOnClickListener(null);
        clearToolTipsView = null;
    }
}
