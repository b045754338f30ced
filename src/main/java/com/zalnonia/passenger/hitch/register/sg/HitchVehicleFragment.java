/*
 * Collects a driver's vehicle details (photo, make, fuel type, model, plate number and referral
 * code), fills them in from the stored driver profile or from saved instance state, checks them,
 * and sends them through the vehicle auth API. While a request is in flight, a loading overlay
 * covers the form and the done button is disabled. Each request carries an id kept in
 * mCurrentRequestId, and the response handler ignores any response whose id no longer matches.
 * doBack changes that id, so a pending response is dropped. On success the sign-up activity moves
 * to its next page; on failure the button is enabled again and a toast is shown.
 */
package com.zalnonia.passenger.hitch.register.sg;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchVehicleAuthResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.lang.ref.WeakReference;

public class HitchVehicleFragment extends HitchSelectPhotoFragment implements View.OnClickListener {
    private static final String TAG = HitchVehicleFragment.class.getSimpleName();

    /**
     * Keys for the saved instance state bundle; KEY_MODE holds the vehicle model text.
     */
    private static final String KEY_MAKE = "make";
    private static final String KEY_PETROL = "petrol";
    private static final String KEY_VEHICLE_FILE_PATH = "vehicle_file_path";
    private static final String KEY_PLATE_NUMBER = "plate_number";
    private static final String KEY_REFERRAL_CODE = "referral_code";
    private static final String KEY_MODE = "mode";

    private ImageView mVehicleImageView;
    private EditText mPlateNumberEditText;
    private EditText mModeEditText;
    private EditText mReferralCodeEditText;
    private Spinner mMakeSpinner;
    private Spinner mPetrolSpinner;
    private Button mDoneButton;
    private String mVehicleFilePath;

    /**
     * The same arrays back the spinner adapters, so a spinner position is used directly as an
     * index into them when saving state and when sending.
     */
    private String[] mMake;
    private String[] mPetrol;

    private LinearLayout mHitchLoadingLayout;
    private ImageView mHitchLoadingView;
    private AnimationDrawable mHitchLoadingAnimation;

    /**
     * Id of the latest auth request; sendAuth and doBack replace it, and any response carrying a
     * different id is discarded.
     */
    private long mCurrentRequestId = System.currentTimeMillis();

    public static HitchVehicleFragment newInstance() {
        HitchVehicleFragment fragment = new HitchVehicleFragment();
        return fragment;
    }

    /**
     * Inflates and wires the form, fills both spinners, then prefills the fields from stored
     * profile values, or from the saved state when there is one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hitch_vehicle_register_fragment, container, false);

        mVehicleImageView = (ImageView) view.findViewById(R.id.vehicle_image_view);
        TextView desc = (TextView) view.findViewById(R.id.description_text_view);
        desc.setText(getString(R.string.mytcabs_sg_registration_vehicle_description, getString(R.string.hitch_default_grab_coin_name)));

        mPlateNumberEditText = (EditText) view.findViewById(R.id.plate_number_edit_text);
        mModeEditText = (EditText) view.findViewById(R.id.model_edit_text);
        mReferralCodeEditText = (EditText) view.findViewById(R.id.referral_code_edit_text);
        mMakeSpinner = (Spinner) view.findViewById(R.id.vehicle_make_spinner);
        mPetrolSpinner = (Spinner) view.findViewById(R.id.vehicle_petrol_spinner);
        mDoneButton = (Button) view.findViewById(R.id.done_button);
        mHitchLoadingView = (ImageView) view.findViewById(R.id.loading_view);
        mHitchLoadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
        // The cast requires the loading view's background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        mHitchLoadingAnimation = (AnimationDrawable) mHitchLoadingView.getBackground();

        // An alpha of 220 out of 255 makes the overlay mostly opaque while the form still shows
        // through.
        mHitchLoadingLayout.getBackground().setAlpha(220);

        mDoneButton.setOnClickListener(this);
        view.findViewById(R.id.camera_view).setOnClickListener(this);
        mPlateNumberEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        // The arrays must be loaded before restoreData runs, because restoreData looks up spinner
        // indexes in them.
        mMake = getResources().getStringArray(R.array.spinner_serving_vehicles_sg);
        mPetrol = getResources().getStringArray(R.array.spinner_vehicle_petrol);
        ArrayAdapter<String> makeAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, mMake);
        makeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMakeSpinner.setAdapter(makeAdapter);

        ArrayAdapter<String> petrolAdapter =
                new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, mPetrol);
        petrolAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPetrolSpinner.setAdapter(petrolAdapter);

        String make = HitchDriverProfileStorage.getInstance().getLocalVehicleMake();
        String petrol = HitchDriverProfileStorage.getInstance().getLocalVehiclePetrol();
        String avatar = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        String plateNumber = HitchDriverProfileStorage.getInstance().getLocalVehiclePlateNumber();
        String referralCode = HitchDriverProfileStorage.getInstance().getLocalReferralCode();
        String model = HitchDriverProfileStorage.getInstance().getLocalVehicleModel();

        // Saved state replaces every stored value, including missing keys, which read as "". A
        // field that was empty at save time therefore stays empty; it does not fall back to the
        // stored profile value.
        if (savedInstanceState != null) {
            make = savedInstanceState.getString(KEY_MAKE, "");
            petrol = savedInstanceState.getString(KEY_PETROL, "");
            avatar = savedInstanceState.getString(KEY_VEHICLE_FILE_PATH, "");
            plateNumber = savedInstanceState.getString(KEY_PLATE_NUMBER, "");
            referralCode = savedInstanceState.getString(KEY_REFERRAL_CODE, "");
            model = savedInstanceState.getString(KEY_MODE, "");
        }
        restoreData(make, petrol, avatar, plateNumber, referralCode, model);

        return view;
    }

    /**
     * Both spinner selections are always written, as their display strings. Text fields and the
     * photo path are written only when non-empty, so on restore they read back as "".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_MAKE, mMake[mMakeSpinner.getSelectedItemPosition()]);
        outState.putString(KEY_PETROL, mPetrol[mPetrolSpinner.getSelectedItemPosition()]);
        if (!TextUtils.isEmpty(mModeEditText.getText().toString())) {
            outState.putString(KEY_MODE, mModeEditText.getText().toString());
        }
        if (!TextUtils.isEmpty(mPlateNumberEditText.getText().toString())) {
            outState.putString(KEY_PLATE_NUMBER, mPlateNumberEditText.getText().toString());
        }
        if (!TextUtils.isEmpty(mReferralCodeEditText.getText().toString())) {
            outState.putString(KEY_REFERRAL_CODE, mReferralCodeEditText.getText().toString());
        }
        if (!TextUtils.isEmpty(mVehicleFilePath)) {
            outState.putString(KEY_VEHICLE_FILE_PATH, mVehicleFilePath);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Maps saved strings back onto the widgets and skips every empty value. A make or fuel type
     * whose index falls outside its array (for example, a value missing from the array) leaves
     * that spinner at its default selection. The photo is used only if its file still exists;
     * otherwise mVehicleFilePath keeps its current value.
     */
    private void restoreData(String vehicleMake, String petrol, String avatar, String plateNumber,
            String hitchRefCode, String model) {
        if (!TextUtils.isEmpty(vehicleMake)) {
            int tempIndex = HitchArrayUtils.getIndexFromArray(vehicleMake, mMake);
            if (tempIndex >=0 && tempIndex < mMake.length) {
                mMakeSpinner.setSelection(tempIndex);
            }
        }

        if (!TextUtils.isEmpty(petrol)) {
            int tempIndex = HitchArrayUtils.getIndexFromArray(petrol, mPetrol);
            if (tempIndex >=0 && tempIndex < mPetrol.length) {
                mPetrolSpinner.setSelection(tempIndex);
            }
        }

        if (!TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            if (file.exists()) {
                mVehicleFilePath = avatar;
                RequestCreator picassoCreator = Picasso.with(getContext()).load(new File(mVehicleFilePath));
                picassoCreator.into(mVehicleImageView);
            }
        }

        if (!TextUtils.isEmpty(plateNumber)) {
            // Uppercased so restored plates match the AllCaps filter applied to typed input.
            mPlateNumberEditText.setText(plateNumber.toUpperCase());
        }

        if (!TextUtils.isEmpty(hitchRefCode)) {
            mReferralCodeEditText.setText(hitchRefCode);
        }

        if (!TextUtils.isEmpty(model)) {
            mModeEditText.setText(model);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever isSafe reports false.
        if (!isSafe()) {
            return;
        }

        switch (v.getId()) {
            case R.id.camera_view:
                showSelectPhotoDialog();
                break;
            case R.id.done_button:
                sendAuth();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, and all three failures show the same
     * toast. No photo path at all passes; only a path whose file has since been deleted fails. The
     * referral code is optional and is not checked.
     */
    private boolean checkInput() {
        boolean result = false;
        if (!TextUtils.isEmpty(mVehicleFilePath) && !new File(mVehicleFilePath).exists()) {
            Toast.makeText(getContext(), getString(R.string.mytcabs_text_enter_context), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mModeEditText.getText().toString())) {
            Toast.makeText(getContext(), getString(R.string.mytcabs_text_enter_context), Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(mPlateNumberEditText.getText().toString())) {
            Toast.makeText(getContext(), getString(R.string.mytcabs_text_enter_context), Toast.LENGTH_SHORT).show();
        }else {
            result = true;
        }
        return result;
    }

    /**
     * The overlay's visibility serves as the loading flag; startLoading and stopLoading are the
     * only methods here that change it.
     */
    protected boolean isLoading() {
        return mHitchLoadingLayout.getVisibility() == View.VISIBLE;
    }

    private void startLoading() {
        mHitchLoadingLayout.setVisibility(View.VISIBLE);
        if (mHitchLoadingAnimation != null) {
            mHitchLoadingAnimation.start();
        }
    }

    private void stopLoading() {
        if (mHitchLoadingAnimation != null) {
            mHitchLoadingAnimation.stop();
        }
        mHitchLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Has no effect unless a request is loading. Assigning a fresh id means the pending response
     * will not match; for example, a request sent with id 1000 is ignored once back sets the id to
     * 1500. Re-enabling the button lets the user send again.
     */
    protected void doBack() {
        if (isLoading()) {
            stopLoading();
            // change requestId to ignore all responses of old request
            mCurrentRequestId = System.currentTimeMillis();
            mDoneButton.setEnabled(true);
        }
    }

    /**
     * The picked photo goes into profile storage straight away, as well as into the field, so a
     * view recreated without saved state still finds it.
     */
    @Override
    protected void onGetPhoto(String mCurrentPhotoPath) {
        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
            File file = new File(mCurrentPhotoPath);
            if (file.exists()) {
                HitchDriverProfileStorage.getInstance().setLocalVehicleAvatar(mCurrentPhotoPath);
                mVehicleFilePath = mCurrentPhotoPath;
                Picasso.with(getContext()).load(file).into(mVehicleImageView);
            }
        }
    }

    /**
     * Does nothing, with no message, when input fails checkInput or the taxi type id is empty. A
     * new id is created before the call so that only this request's response is accepted.
     * Disabling the button stops duplicate submissions until a response arrives or doBack runs.
     * mVehicleFilePath may be null or empty when no photo was picked.
     */
    private void sendAuth() {
        if (checkInput()) {
            String taxiTypeId = CacheUtils.getTaxiTypeId();
            if (!TextUtils.isEmpty(taxiTypeId)) {
                mCurrentRequestId = System.currentTimeMillis();
                mDoneButton.setEnabled(false);
                startLoading();
                GrabHitchAPI.getInstance().vehicleAuth(mCurrentRequestId,
                        taxiTypeId,
                        mVehicleFilePath,
                        mMake[mMakeSpinner.getSelectedItemPosition()],
                        mModeEditText.getText().toString(),
                        mReferralCodeEditText.getText().toString(),
                        mPetrol[mPetrolSpinner.getSelectedItemPosition()],
                        mPlateNumberEditText.getText().toString());
            }
        }
    }

    /**
     * Returns no analytics names for this screen.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    /**
     * Each call returns a new listener that holds the fragment only weakly, so the listener does
     * not keep the fragment alive.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Static, so it holds no implicit reference to the fragment; the WeakReference is its only
     * link to it.
     */
    private static final class EventListener {
        private final WeakReference<HitchVehicleFragment> mListener;

        public EventListener(HitchVehicleFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void vehicleAuth(HitchVehicleAuthResponse event) {
            HitchVehicleFragment listener = mListener.get();
            // The response is dropped if the fragment has been collected, is not in a safe state,
            // or the event is null.
            if (listener == null || !listener.isSafe() || event == null) {
                return;
            }
            // Only the response to the latest request is handled; a response to a request
            // superseded by sendAuth or doBack is only logged.
            if (listener.mCurrentRequestId != event.getRequestId()) {
                Logger.debug(TAG, "requestId changed, response of old request, should ignore.");
                return;
            }

            // Loading always stops before the outcome is handled. On success the button stays
            // disabled, and the page advances only when the host is a HitchSignUpActivity.
            listener.stopLoading();
            if (event.isSuccess()) {
                if (listener.getActivity() != null && listener.getActivity() instanceof HitchSignUpActivity) {
                    ((HitchSignUpActivity) listener.getActivity()).nextPage();
                }
            } else {
                listener.mDoneButton.setEnabled(true);
                // A "401" argument message gets the auth-expired toast; every other failure gets
                // the generic auth-failed toast.
                if ("401".equals(event.getArgMessage())) {
                    Toast.makeText(listener.getContext(), listener.getString(R.string.mytcabs_grab_tips_hitch_auth_expired), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(listener.getContext(), listener.getString(R.string.mytcabs_grab_tips_hitch_auth_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
