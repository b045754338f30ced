/*
 * Dialog that lets the user tap one of four preset messages or type a custom one, then reports the
 * choice to the host through OptionsSelectedListener. The listener is the attached context, set in
 * onAttach only if it implements the interface, and cleared in onDetach. Each text change stores
 * the trimmed text in mCustomMsg and restyles the bottom button as close or send. mCustomMsg
 * survives state saving and is put back into the field in onCreateDialog.
 */
package com.zalnonia.passenger.tracking.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

import icepick.State;

public class ContactDriverOptionsDialog extends ASafeDialogFragment {
    public static final String TAG = ContactDriverOptionsDialog.class.getSimpleName();
    /**
     * Codes sent with a tapped preset's label; typed text is sent with an empty code instead.
     */
    private static final String OPTION_CODE_PAXCAR_1 = "pax_car_1";
    private static final String OPTION_CODE_PAXCAR_2 = "pax_car_2";
    private static final String OPTION_CODE_PAXCAR_3 = "pax_car_3";
    private static final String OPTION_CODE_PAXCAR_4 = "pax_car_4";

    @State
    String mCustomMsg;
    @BindView(R.id.contact_driver_message)
    EditText mCustomMsgView;
    @BindView(R.id.contact_driver_option_submit)
    Button mBtnOptions;

    private OptionsSelectedListener listener;

    public static void showDialog(ATrackedActivity activity) {
        new ContactDriverOptionsDialog().show(activity, TAG, true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contact_driver_options_post_match, null);
        // Must run before setText, since the views are only assigned by binding; setText then
        // fires onTextChanged, which styles the button for the restored text.
        ButterKnife.bind(this, view);
        mCustomMsgView.setText(mCustomMsg);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Requested before the dialog is shown, because a window feature cannot be requested once
        // content has been added.
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); //disable default dialog title
        return alertDialog;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OptionsSelectedListener) {
            listener = (OptionsSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @SuppressWarnings({"unused"})
    @OnClick({R.id.contact_driver_option1, R.id.contact_driver_option2, R.id.contact_driver_option3,
            R.id.contact_driver_option4})
    public void onFixedMessageClicked(View view) {
        // An id outside the switch leaves this null, so nothing is reported, though the dialog
        // still closes.
        String optionCode = null;
        switch (view.getId()) {
            case R.id.contact_driver_option1:
                optionCode = OPTION_CODE_PAXCAR_1;
                break;
            case R.id.contact_driver_option2:
                optionCode = OPTION_CODE_PAXCAR_2;
                break;
            case R.id.contact_driver_option3:
                optionCode = OPTION_CODE_PAXCAR_3;
                break;
            case R.id.contact_driver_option4:
                optionCode = OPTION_CODE_PAXCAR_4;
                break;
        }

        if (optionCode != null) {
            // The tapped view's own text is the message; a preset with an empty label is not
            // reported.
            String messageTitle = ((TextView) view).getText().toString();
            if (!TextUtils.isEmpty(messageTitle)) {
                listener.onOptionSelected(messageTitle, optionCode);
            }
        }
        dismiss();
    }

    @OnClick(R.id.contact_driver_option_submit)
    public void onOptionButtonClicked() {
        // One button does both jobs: with empty custom text it only closes the dialog.
        if (!TextUtils.isEmpty(mCustomMsg)) {
            listener.onOptionSelected(mCustomMsg, "");
        }
        dismiss();
    }

    //region custom Message editText
    @OnTextChanged(R.id.contact_driver_message)
    public void onTextChanged(CharSequence text) {
        // Trimming turns "  hi " into "hi" and whitespace-only input into "", which keeps the
        // close look.
        mCustomMsg = text.toString().trim();
        updateOptionButton();
    }

    @OnEditorAction(R.id.contact_driver_message)
    public boolean onChatMessageEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            String customMessage = mCustomMsgView.getText().toString().trim();
            if (!StringUtils.isBlank(customMessage)) {
                listener.onOptionSelected(customMessage, "");
                dismiss();
            }
            // The send action is consumed even for blank text, which leaves the dialog open.
            return true;
        }
        return false;
    }
    //endregion

    private void updateOptionButton() {
        // Blank trimmed text gets the close background and label, anything else the send ones,
        // matching what onOptionButtonClicked does.
        if (StringUtils.isBlank(mCustomMsg)) {
            mBtnOptions.setBackgroundResource(R.drawable.dialog_button_bg_close);
            mBtnOptions.setText(getContext().getResources().getString(R.string.contact_driver_close));
        } else {
            mBtnOptions.setBackgroundResource(R.drawable.dialog_button_bg_send);
            mBtnOptions.setText(getContext().getResources().getString(R.string.contact_driver_send));
        }
    }

    /**
     * msgCode is one of the four preset codes, or an empty string for typed text.
     */
    public interface OptionsSelectedListener {
        void onOptionSelected(String message, String msgCode);
    }
}
