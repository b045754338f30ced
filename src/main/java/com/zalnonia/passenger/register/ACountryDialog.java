/*
 * Shows a searchable list of country calling codes in an alert dialog and reports the picked
 * country's ISO code to a callback. Typing in the search field scrolls the list to the first
 * matching entry and toggles a clear button. Showing the dialog attaches the text watcher.
 * Dismissing it detaches the watcher, clears the search and reports how long the dialog was open
 * to an optional finish listener. The views, the context and both listeners are held through weak
 * references, while the dialog itself is held strongly.
 */
package com.zalnonia.passenger.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solrazo.passenger.utils.PhoneUtils;
import com.zalnonia.passenger.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

@SuppressLint("InflateParams")
public class ACountryDialog implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {
    private final AlertDialog dialog;
    private long startTime;

    /**
     * Starting from empty references means get() returns null rather than throwing, and the null
     * checks throughout treat that the same as a cleared reference.
     */
    private WeakReference<ListView> listView = new WeakReference<>(null);
    private WeakReference<CountryCallingCodeListAdapter> adapter = new WeakReference<>(null);
    private WeakReference<Context> context = new WeakReference<>(null);
    private WeakReference<ICountryClickListener> clickListener = new WeakReference<>(null);
    private WeakReference<EditText> searchEditText = new WeakReference<>(null);
    private WeakReference<ImageButton> clearButton = new WeakReference<>(null);
    private WeakReference<IFinishEditListener> finishEditListener = new WeakReference<>(null);

    public ACountryDialog(final LayoutInflater inflater, final Context context, final ICountryClickListener callback) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View layout = inflater.inflate(R.layout.dialog_country_code_listview, null);

        ListView listView = (ListView) layout.findViewById(R.id.country_code_listview);

        CountryCallingCodeListAdapter adapter = new CountryCallingCodeListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        EditText searchText = (EditText) layout.findViewById(R.id.country_code_search);

        searchText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        ImageButton clearButtonRes = (ImageButton) layout.findViewById(R.id.btn_clear_search);
        clearButtonRes.setVisibility(View.GONE);
        clearButtonRes.setOnClickListener(this);

        dialogBuilder.setTitle(R.string.dialog_country_code);
        dialogBuilder.setView(layout);
        dialog = dialogBuilder.create();
        // Back or an outside tap cancels the dialog. Run the same cleanup and notification as dismiss().
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {
                dismiss();
            }
        });
        // The window resizes for the soft keyboard instead of being covered by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.listView = new WeakReference<>(listView);
        this.searchEditText = new WeakReference<>(searchText);
        this.context = new WeakReference<>(context);
        this.clickListener = new WeakReference<>(callback);
        this.adapter = new WeakReference<>(adapter);
        this.clearButton = new WeakReference<>(clearButtonRes);
    }

    /**
     * Shows the dialog and selects the country entry matching {@code filterString},
     * falling back to a default entry when nothing matches.
     *
     * @param filterString a string used to select a country code in the list
     */
    public void showWithQuery(final String filterString) {
        if (dialog != null) {
            if (searchEditText.get() != null) {
                // The text is cleared before the watcher is attached, so this clearing does not
                // trigger a search.
                searchEditText.get().getEditableText().clear();
                searchEditText.get().addTextChangedListener(this);
            }

            // An empty or unmatched filter returns false. For example, showWithQuery("") first
            // jumps to the top entry and then tries the entry matched by the R.string.asia text.
            if (!selectMatch(filterString) && context.get() != null) {
                selectMatch(context.get().getString(R.string.asia));
            }

            dialog.show();
            // Taken after show() and used by dismiss() to compute how long the dialog was open.
            startTime = System.currentTimeMillis();
        }
    }

    public void dismiss() {
        if (searchEditText.get() != null) {
            // Detaching the watcher before clearing stops the clear from running afterTextChanged
            // and moving the selection.
            searchEditText.get().removeTextChangedListener(this);
            searchEditText.get().getEditableText().clear();
        }

        if (dialog != null) {
            dialog.dismiss();
            if (finishEditListener.get() != null) {
                long timeTaken = System.currentTimeMillis() - startTime;
                // The listener receives null as its first argument and the milliseconds elapsed
                // since the last showWithQuery.
                finishEditListener.get().onFinishEdit(null, timeTaken);
            }
        }

        if (clearButton.get() != null) {
            clearButton.get().setVisibility(View.GONE);
        }
    }

    private boolean selectMatch(final String matchString) {
        ListView listView = this.listView.get();
        CountryCallingCodeListAdapter adapter = this.adapter.get();

        if (listView == null || adapter == null) {
            return false;
        }

        boolean didSetSelection = false;
        // An empty query scrolls to the top but still returns false. Only a non-zero position from
        // findPosition counts as a match, so a result of 0 is treated as no match.
        if (TextUtils.isEmpty(matchString)) {
            listView.setSelection(0);
        } else {
            int foundLocation = adapter.findPosition(matchString);
            if (foundLocation != 0) {
                listView.setSelection(foundLocation);
                didSetSelection = true;
            }
        }

        return didSetSelection;
    }

    public void setFinishEditListener(final IFinishEditListener finishEditListener) {
        this.finishEditListener = new WeakReference<>(finishEditListener);
    }

    /**
     * Gets a calling code when we only know a country code (ISO Country Code)
     *
     * @param country ISO Country Code
     * @return The calling code for the passed in ISO code, or 0 if it is empty
     */
    public static int getCallingCode(final String country) {
        if (TextUtils.isEmpty(country)) {
            return 0;
        }

        // Upper-casing with Locale.US keeps the region code stable under locales with special case
        // rules, so "de" is always looked up as "DE".
        return PhoneUtils.getPhoneNumberUtil().getCountryCodeForRegion(country.toUpperCase(Locale.US));
    }

    // TextWatcher Methods

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        selectMatch(s.toString());
        if (clearButton.get() != null) {
            // The clear button is visible only while the search text is non-empty.
            clearButton.get().setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    // AdapterView.OnItemClickListener

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The click position indexes the adapter's static countryCodes list directly.
        CountryCallingCode item = CountryCallingCodeListAdapter.countryCodes.get(position);
        if (item != null && clickListener.get() != null) {
            clickListener.get().onCountrySelected(item.getIsoCode());
        }
        // Dismissal follows every item tap, whether or not a country was reported, and also fires
        // the finish listener if one is set.
        dismiss();
    }

    // View.OnClickListener

    @Override
    public void onClick(final View v) {
        if (searchEditText.get() != null) {
            // While the watcher is attached, clearing the text runs afterTextChanged, which
            // scrolls to the top and hides this button.
            searchEditText.get().getEditableText().clear();
        }
    }

    public interface ICountryClickListener {
        void onCountrySelected(String isoCountryCode);
    }
}
