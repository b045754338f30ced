/*
 * A dialog fragment where the user types a free-text note, picks an earlier note from an
 * autocomplete list, or clears the field, and then hands the trimmed text to the hosting activity.
 * show puts the starting note into the fragment arguments. onAttach requires the host to implement
 * IDialogCallback. onCreateView builds the UI from saved state or the arguments, wires the three
 * buttons and fills the suggestions from the note history in preferences. The text watcher and the
 * clear button keep the clear button visible only while the field has text, and
 * onSaveInstanceState keeps the trimmed text across recreation.
 */
package com.zalnonia.passenger.grabfood.orderDetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;

import java.util.Set;

public class GfLocationDetailsDialog extends ASafeDialogFragment implements View.OnClickListener {

    private static final String logTag = GfLocationDetailsDialog.class.getSimpleName();

    /**
     * The same key serves both the arguments and the saved instance state, which lets onCreateView
     * read either source the same way.
     */
    private static final String EXTRA_NOTES = "EXTRA_NOTES";

    private AutoCompleteTextView notesInput;
    private View clearButton;
    private IDialogCallback callback;

    /**
     * The note travels in the arguments rather than in a field, so it is still there when the
     * system recreates the fragment. logTag is used as the fragment tag.
     */
    public static void show(final FragmentActivity activity, final String notes) {
        final GfLocationDetailsDialog fragment = new GfLocationDetailsDialog();

        final Bundle args = new Bundle();
        args.putString(EXTRA_NOTES, notes);
        fragment.setArguments(args);

        fragment.show(activity.getSupportFragmentManager(), logTag);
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
    protected Object getEventListener() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time, with a message naming
        // the host, instead of failing later on submit.
        try {
            this.callback = (IDialogCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IDialogCallback");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog has content, so it is called right after the
        // base dialog is created and before any view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        // Without arguments the dialog dismisses itself and returns a null view.
        if (getArguments() == null) {
            dismiss();
        } else {
            String notes = getArguments().getString(EXTRA_NOTES);

            // Saved state wins over the arguments, so after recreation the edited text comes back
            // instead of the note first passed to show.
            if (savedInstanceState != null) {
                notes = savedInstanceState.getString(EXTRA_NOTES);
            }

            view = inflater.inflate(R.layout.cc_dialog_location_details, container, false);

            view.findViewById(R.id.btn_close).setOnClickListener(this);
            view.findViewById(R.id.btn_submit_message).setOnClickListener(this);
            this.clearButton = view.findViewById(R.id.btn_clear);
            this.clearButton.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
            this.clearButton.setOnClickListener(this);

            this.notesInput = (AutoCompleteTextView) view.findViewById(R.id.cc_driver_message);
            // The watcher is attached before setText, so setting the initial note also runs
            // onTextChanged and updates the clear button again.
            this.notesInput.addTextChangedListener(this.textWatcher);
            this.notesInput.setText(notes);

            final Set<String> notesHistorySet = PreferenceUtils.getNotesHistory(getContext());
            // The suggestion array follows the iteration order of the set returned by
            // PreferenceUtils.
            final String[] notesHistoryArray = notesHistorySet.toArray(new String[notesHistorySet.size()]);
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, notesHistoryArray);

            this.notesInput.setAdapter(adapter);
            this.notesInput.requestFocus();
            // Together with requestFocus above, this asks for the soft keyboard to be visible when
            // the dialog opens.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The text is trimmed here, so a restored note matches what submit would send.
        outState.putString(EXTRA_NOTES, this.notesInput.getText().toString().trim());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while isSafe() is false.
        if (isSafe()) {
            final int id = v.getId();
            switch (id) {
                case R.id.btn_close:
                    dismiss();
                    break;
                case R.id.btn_submit_message:
                    final String notes = this.notesInput.getText().toString().trim();
                    if (this.callback != null) {
                        // The trimmed text, which may be an empty string, goes to the host, and
                        // the dialog then dismisses whether or not a callback is set.
                        this.callback.onNotesSubmitted(notes);
                    }
                    dismiss();
                    break;
                case R.id.btn_clear:
                    // Clearing the text also fires onTextChanged, which hides the button as well.
                    this.notesInput.setText(null);
                    this.clearButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * This is a field initializer, so it exists before onCreateView. It only touches clearButton
     * when text changes, which happens after clearButton is assigned.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignore
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final boolean isEmpty = TextUtils.isEmpty(s);
            clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // ignore
        }
    };

    /**
     * The hosting activity must implement this; onAttach enforces it.
     */
    public interface IDialogCallback {
        void onNotesSubmitted(String notes);
    }
}
