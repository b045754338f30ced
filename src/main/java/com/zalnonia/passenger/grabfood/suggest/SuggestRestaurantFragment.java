/*
 * Hosts a form for suggesting a business, with name, address and phone fields and a works-here
 * checkbox. The submit button stays disabled until the name field has text. Clicking it hides the
 * keyboard and hands the fields to the injected presenter. The presenter calls back through the
 * MallSuggestContract.IView methods to toggle a progress dialog and report the outcome; on success
 * a toast is shown and the screen goes back. Injection in onCreate must run before any click,
 * because onClick dereferences presenter.
 */
package com.zalnonia.passenger.grabfood.suggest;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.MallSuggestModule;
import com.zalnonia.passenger.utils.KeyboardUtils;

public class SuggestRestaurantFragment extends ASafeFragment
        implements TextWatcher, View.OnClickListener, MallSuggestContract.IView {

    public static final String TAG = SuggestRestaurantFragment.class.getSimpleName();

    /**
     * Package-private rather than private so SuggestRestaurantFragment_MembersInjector can assign
     * it; it is set during onCreate.
     */
    MallSuggestContract.IPresenter presenter;

    private EditText nameEditText;
    private EditText addressEditText;
    private EditText phoneEditText;
    private AppCompatCheckBox workHereCheckBox;

    private Button submitButton;

    public static SuggestRestaurantFragment newInstance() {
        return new SuggestRestaurantFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Builds a component from a module that holds this fragment as the view, then injects
        // presenter; this runs before onCreateView, so presenter is set before the button can be
        // clicked.
        PassengerApplication.from(getActivity()).getComponent()
                .createMallSuggestComponent(new MallSuggestModule(this))
                .injectSuggestRestaurantFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_suggest_restaurant, container, false);
        nameEditText = (EditText) root.findViewById(R.id.nameEditText);
        addressEditText = (EditText) root.findViewById(R.id.addressEditText);
        phoneEditText = (EditText) root.findViewById(R.id.phoneEditText);
        workHereCheckBox = (AppCompatCheckBox) root.findViewById(R.id.workHereCheckBox);

        submitButton = (Button) root.findViewById(R.id.submitButton);
        // Starts disabled because the name field is empty when first inflated; afterTextChanged
        // enables it once the name has text.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);

        // Only the name field is watched, so address and phone may still be empty when the button
        // is pressed.
        nameEditText.addTextChangedListener(this);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitle(getString(R.string.menu_suggest_restaurant));
    }

    /**
     * Returns null for the analytics screen name, the state name and the event listener, so the
     * base class gets no value for any of them.
     */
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

    //
    // MallSuggestContract.IView
    //

    @Override
    public void setProgressVisible(boolean visible) {
        // Shown while the presenter's ticket request runs; the presenter asks for it to be hidden
        // in both the success and the failure callback.
        if (visible) {
            showProgressDialog(getString(R.string.progress_please_wait), false);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void showSuggestionSuccess() {
        // The ticket callback can arrive at any time after submission; when isSafe is false,
        // neither the toast nor the back navigation runs.
        if (!isSafe()) {
            return;
        }

        Toast.makeText(getContext(), getString(R.string.toast_suggest_restaurant_success), Toast.LENGTH_SHORT).show();
        // Leaves the form through the activity's back handling once the suggestion is accepted.
        getActivity().onBackPressed();
    }

    @Override
    public void showSuggestionFailure() {
        if (!isSafe()) {
            return;
        }

        Toast.makeText(getContext(), getString(R.string.suggest_failed), Toast.LENGTH_SHORT).show();
    }

    //
    // OnClickListener
    //

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                KeyboardUtils.hideKeyboard(getActivity());
                // The first argument is a fixed string rather than a form field; the checkbox
                // state is passed as a boolean.
                presenter.submitSuggestion("GrabFood suggestion", nameEditText.getText().toString(),
                        addressEditText.getText().toString(), phoneEditText.getText().toString(),
                        workHereCheckBox.isChecked());
                break;
        }
    }

    //
    // TextWatcher
    //
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s is the name field's text, so clearing the name back to empty disables submit again.
        submitButton.setEnabled(!TextUtils.isEmpty(s));
    }
}
