/*
 * Collects a recipient name, phone number and optional address for a delivery booking in a dialog,
 * then writes them onto the Booking and hands it back to the host activity. The Booking arrives as
 * a fragment argument and is kept across recreation through saved state. The host is reached
 * through the IBookingManagement reference captured in onAttach. Name and phone edits flow through
 * one shared TextWatcher into updateConfirmState, which enables confirm only when both are
 * non-empty. The dialing country is chosen once in initCountry, kept as a tag on the country-code
 * view, and read back when the number is validated and saved.
 */
package com.zalnonia.passenger.booking;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PhoneUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.register.ACountryDialog;
import com.zalnonia.passenger.utils.TypefaceUtils;

import java.util.Locale;

public class DeliveryDetailsDialogFragment extends ASafeDialogFragment implements TextWatcher, View.OnClickListener {

    /**
     * Also used as the fragment tag when the dialog is added.
     */
    public static final String TAG = DeliveryDetailsDialogFragment.class.getSimpleName();
    /**
     * Bundle key for both the construction argument and the saved state, so a recreated fragment
     * finds the booking under the same name.
     */
    private static final String KEY_BOOKING = "booking";

    private Booking booking;
    private IBookingManagement bookingManagement;

    private TextView confirmButton;
    private TextView countryCodeView;
    private ImageView flagImage;
    private EditText phoneInput;
    private EditText nameInput;
    private EditText addressInput;

    private String deliveryName;
    private String deliveryPhoneNum;

    /**
     * Does nothing for a null booking. The fragment is added with a plain transaction instead of
     * show(), and commitAllowingStateLoss lets the add go through even after the activity has
     * saved its state.
     */
    public static void showDeliveryDetails(FragmentManager fm, Booking booking) {
        if (booking != null) {
            DeliveryDetailsDialogFragment fragment = newInstance(booking);
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(fragment, TAG);
            ft.commitAllowingStateLoss();
        }
    }

    private static DeliveryDetailsDialogFragment newInstance(Booking booking) {
        DeliveryDetailsDialogFragment fragment = new DeliveryDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_BOOKING, booking);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // If the host does not implement IBookingManagement, bookingManagement stays null: confirm
        // then does nothing and onDestroy reports nothing back.
        if (activity instanceof IBookingManagement) {
            bookingManagement = (IBookingManagement) activity;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window fill the screen width, with its height fitting the content; this is
            // applied on each start, once the dialog exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Must be requested before a content view is attached, which DialogFragment does only
        // after this method returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delivery_details, container, false);

        confirmButton = (TextView) view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        TextView closeButton = (TextView) view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);

        countryCodeView = (TextView) view.findViewById(R.id.country_code_view);
        flagImage = (ImageView) view.findViewById(R.id.flag_image);

        phoneInput = (EditText) view.findViewById(R.id.phone_input);
        phoneInput.addTextChangedListener(this);

        nameInput = (EditText) view.findViewById(R.id.name_input);
        nameInput.addTextChangedListener(this);

        addressInput = (EditText) view.findViewById(R.id.address_input);

        TextInputLayout layoutName = (TextInputLayout) view.findViewById(R.id.layout_name);
        layoutName.setTypeface(TypefaceUtils.getHintTypeface(getContext()));

        TextInputLayout layoutPhoneNum = (TextInputLayout) view.findViewById(R.id.layout_phone_num);
        layoutPhoneNum.setTypeface(TypefaceUtils.getHintTypeface(getContext()));

        // A booking stored by onSaveInstanceState replaces the argument one when the fragment is
        // recreated.
        booking = getArguments().getParcelable(KEY_BOOKING);

        if (savedInstanceState != null) {
            booking = savedInstanceState.getParcelable(KEY_BOOKING);
        }

        if (booking == null) {
            dismiss();
        }

        //init views.
        nameInput.setText(booking.getDeliveryName());

        // afterTextChanged records a value only when its field has focus, so updateConfirmState
        // below rereads both fields directly.
        phoneInput.setText(booking.getDeliveryPhoneNum());
        // Uses the hint typeface while empty and the text typeface once there is a number;
        // afterTextChanged keeps this in step while typing.
        phoneInput.setTypeface(TextUtils.isEmpty(phoneInput.getText())
                ? TypefaceUtils.getHintTypeface(getContext()) : TypefaceUtils.getTextTypeface(getContext()));

        addressInput.setText(booking.getDeliveryAddress());

        // Sets the country tag that getCountryCallingCode and isPhoneValid later read.
        initCountry();
        updateConfirmState();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super, under the key that onCreateView checks first.
        outState.putParcelable(KEY_BOOKING, booking);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        if (!isSafe()) {
            return;
        }

        switch (v.getId()) {
            case R.id.close_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // On a bad number, isPhoneValid shows an error and moves focus to the phone field,
                // so the dialog stays open. The address is optional and may be empty after
                // trimming.
                if (!isPhoneValid() || booking == null || bookingManagement == null) {
                    return;
                }

                String deliveryAddress = addressInput.getText().toString().trim();

                booking.setDeliveryName(deliveryName);
                // The country code is stored with a leading plus, e.g. a calling code of 65
                // becomes "+65"; the number itself is stored without it.
                booking.setDeliveryPhoneNumCountryCode("+" + getCountryCallingCode());
                booking.setDeliveryPhoneNum(deliveryPhoneNum);
                booking.setDeliveryAddress(deliveryAddress);

                // The updated booking reaches the host in onDestroy, not here.
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // When the host implements IBookingManagement, this runs after either confirm or close, so
        // the host gets the booking back and resumes in both cases.
        if (bookingManagement != null) {
            bookingManagement.showBooking(booking);
            bookingManagement.onBookingResumed();
        }
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsScreenName() {
        // Analytics screen name for this dialog; no state name or event listener is supplied.
        return "DELIVERY";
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
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // One watcher serves both fields, so focus decides which value changed. Text set while
        // neither field has focus is not recorded here.
        if (nameInput.isFocused()) {
            deliveryName = editable.toString().trim();
            updateConfirmState();
        } else if (phoneInput.isFocused()) {
            // Swaps between the hint and text typefaces as the field empties or fills.
            phoneInput.setTypeface(TextUtils.isEmpty(editable)
                    ? TypefaceUtils.getHintTypeface(getContext()) : TypefaceUtils.getTextTypeface(getContext()));
            deliveryPhoneNum = editable.toString().trim();
            updateConfirmState();
        }
    }

    /**
     * Recomputes both trimmed values from the fields and enables confirm only when name and phone
     * are both non-empty, so whitespace-only input counts as empty. Returns silently if called
     * before onCreateView has bound the views.
     */
    private void updateConfirmState() {
        if (!isSafe() || confirmButton == null || phoneInput == null || nameInput == null) {
            return;
        }

        deliveryName = nameInput.getText().toString().trim();
        deliveryPhoneNum = phoneInput.getText().toString().trim();

        confirmButton.setEnabled(!TextUtils.isEmpty(deliveryName) && !TextUtils.isEmpty(deliveryPhoneNum));
    }

    private void initCountry() {
        if (!isSafe()) {
            return;
        }

        TelephonyManager telManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        //init country code
        String countryCode = SDKLocationProvider.getInstance().getCountryCode();

        // Falls back in order: the location SDK's country, then the mobile network's ISO country,
        // then a default from string resources.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = telManager.getNetworkCountryIso();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = getString(R.string.delivery_details_dialog_fragment_country_code);
            }
        }

        loadFlag(countryCode);

        // The tag holds the ISO country code, not the calling code; getCountryCallingCode converts
        // it again when needed.
        int callingCode = ACountryDialog.getCallingCode(countryCode);
        countryCodeView.setText("+" + callingCode);
        countryCodeView.setTag(countryCode);
    }

    private void loadFlag(String countryCode) {
        // Lowercased with Locale.US so the result does not depend on the device locale, e.g. "SG"
        // gives "flag_sg".
        String imageName = "flag_" + countryCode;
        imageName = imageName.toLowerCase(Locale.US);
        int flagImageId;
        try {
            flagImageId = getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
            // getIdentifier returns 0 for a missing drawable, and throwing here sends that case
            // into the same fallback image as a failed lookup.
            if (flagImageId == 0) {
                throw new Resources.NotFoundException(imageName);
            }
            flagImage.setImageResource(flagImageId);
        } catch (Resources.NotFoundException e) {
            Logger.debug(TAG, "Resource: " + imageName + " is not found");
            flagImageId = R.drawable.delivery_details_dialog_fragment_flag_image_id;
            flagImage.setImageResource(flagImageId);
        }
    }

    private boolean isPhoneValid() {
        if (!isSafe() || phoneInput == null) {
            return false;
        }

        String phoneNumber = phoneInput.getText().toString().trim();

        // The number is checked against the calling code of the country chosen in initCountry.
        if (TextUtils.isEmpty(phoneNumber)
                || !PhoneUtils.isValidNumber(getCountryCallingCode(), phoneNumber)) {
            phoneInput.setError(getString(R.string.delivery_details_dialog_fragment_phone_input_error));
            phoneInput.requestFocus();
            return false;
        }

        // Clears any error left from an earlier failed attempt.
        phoneInput.setError(null);
        return true;
    }

    private int getCountryCallingCode() {
        // Returns -1 when the view is unavailable; otherwise maps the ISO code held in the view's
        // tag.
        return isSafe() && countryCodeView != null
                ? ACountryDialog.getCallingCode((String) countryCodeView.getTag()) : -1;
    }

}
