/*
 * Vehicle step of a sign-up flow that collects make and fuel type from spinners, model, plate
 * number, an optional referral code and a vehicle photo. Picking a photo previews it and asks for
 * an upload URL. The bus replies reach a weakly held listener, which uploads the file and then
 * stores the local and server image paths in HitchDriverProfileStorage. The done button validates
 * the input and sends applyVehicleAuth with that stored server path; on success the hosting
 * activity moves to its next page. Fields start from profile storage, and saved instance state
 * overrides them.
 */
package com.zalnonia.passenger.hitch.register.th;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHitchFileUploadAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVehicleAuthResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.register.HitchSignUpActivity;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.ArrayList;

public class HitchVehicleFragment extends HitchSelectPhotoFragment implements View.OnClickListener {
    private static final String TAG = HitchVehicleFragment.class.getSimpleName();

    /**
     * Preview of the vehicle photo; it is hidden whenever no existing local image backs it.
     */
    private ImageView mVehicleImageView;
    /**
     * Local path of the previewed image, read by uploadFile when the upload URL arrives. It is
     * null until an image is shown and set to an empty string by revertVehicleImageView when no
     * stored avatar exists.
     */
    private String mVehicleFilePath;
    private EditText mReferralCodeEditText;
    private EditText mPlateNumberEditText;
    private EditText mModeEditText;
    private Spinner mPetrolSpinner;
    private Spinner mMakeSpinner;
    private Button mDoneButton;
    /**
     * Backing arrays for the spinners. A selected spinner position indexes straight into them when
     * saving state and when submitting, and the chosen text (not the position) is what gets stored
     * and sent.
     */
    private String[] mMake;
    private String[] mPetrol;

    public HitchVehicleFragment() {
    }

    public static HitchVehicleFragment newInstance() {
        HitchVehicleFragment fragment = new HitchVehicleFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_vehicle_section, container, false);
        mVehicleImageView = (ImageView) view.findViewById(R.id.vehicle_avatar_image_view);
        TextView desc = (TextView) view.findViewById(R.id.header_desc);
        desc.setText(getString(R.string.car_description, getString(R.string.file_size)));
        mPlateNumberEditText = (EditText) view.findViewById(R.id.plate_number_edit_text);
        mModeEditText = (EditText) view.findViewById(R.id.model_edit_text);
        mReferralCodeEditText = (EditText) view.findViewById(R.id.referral_code_edit_text);
        mMakeSpinner = (Spinner) view.findViewById(R.id.make_spinner);
        mPetrolSpinner = (Spinner) view.findViewById(R.id.petrol_spinner);
        mDoneButton = (Button) view.findViewById(R.id.done_button);
        mDoneButton.setOnClickListener(this);
        view.findViewById(R.id.vehicle_avatar_container).setOnClickListener(this);
        // Letters typed into the plate field are upper-cased; restored plate values are
        // upper-cased separately in restoreData.
        mPlateNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mMake = getResources().getStringArray(R.array.hitch_new_car_type);
        mPetrol = getResources().getStringArray(R.array.hitch_new_car_petrol);

        ArrayAdapter<String> carAdapter = new ArrayAdapter<>(getContext(), R.layout.hitch_signup_spinner_item, mMake);
        carAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMakeSpinner.setAdapter(carAdapter);

        ArrayAdapter<String> petrolAdapter = new ArrayAdapter<>(getContext(), R.layout.hitch_signup_spinner_item, mPetrol);
        petrolAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPetrolSpinner.setAdapter(petrolAdapter);

        // Stored profile values are the defaults for every field, including the image, whose path
        // is never put in the bundle.
        String make = HitchDriverProfileStorage.getInstance().getLocalVehicleMake();
        String petrol = HitchDriverProfileStorage.getInstance().getLocalVehiclePetrol();
        String plateNumber = HitchDriverProfileStorage.getInstance().getLocalVehiclePlateNumber();
        String referralId = HitchDriverProfileStorage.getInstance().getLocalReferralCode();
        String vehicleImagePath = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        String model = HitchDriverProfileStorage.getInstance().getLocalVehicleModel();

        // On recreation, bundle values replace stored ones. A key that was not saved reads as "",
        // which restoreData treats as no value. For example, a model field left empty at save time
        // comes back empty and does not fall back to the stored model.
        if (savedInstanceState != null) {
            make = savedInstanceState.getString("make", "");
            petrol = savedInstanceState.getString("petrol", "");
            plateNumber = savedInstanceState.getString("plate_number", "");
            referralId = savedInstanceState.getString("referral_code", "");
            // The key "mode" matches the key written in onSaveInstanceState, so both must change
            // together.
            model = savedInstanceState.getString("mode", "");
        }

        restoreData(make,petrol,vehicleImagePath,plateNumber,referralId,model);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Make and fuel are saved as their displayed text and looked up again by value in
        // restoreData.
        outState.putString("make",mMake[mMakeSpinner.getSelectedItemPosition()]);
        outState.putString("petrol",mPetrol[mPetrolSpinner.getSelectedItemPosition()]);
        if(!TextUtils.isEmpty(mModeEditText.getText().toString())) {
            outState.putString("mode", mModeEditText.getText().toString());
        }
        if(!TextUtils.isEmpty(mPlateNumberEditText.getText().toString())) {
            outState.putString("plate_number", mPlateNumberEditText.getText().toString());
        }
        if(!TextUtils.isEmpty(mReferralCodeEditText.getText().toString())) {
            outState.putString("referral_code", mReferralCodeEditText.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Applies each non-empty value to its widget. An empty value leaves that widget untouched, so
     * spinners keep their first entry and text fields stay blank.
     */
    private void restoreData(String make, String petrol, String vehicleImagePath,
                             String plateNumber, String referralId, String model) {
        if(!TextUtils.isEmpty(make)) {
            int carTypeIndex = HitchArrayUtils.getIndexFromArray(make, mMake);
            // Only an index inside the array moves the spinner.
            if(carTypeIndex >= 0 && carTypeIndex < mMake.length) {
                mMakeSpinner.setSelection(carTypeIndex);
            }
        }
        if(!TextUtils.isEmpty(petrol)) {
            int petrolTypeIndex = HitchArrayUtils.getIndexFromArray(petrol, mPetrol);
            if(petrolTypeIndex >= 0 && petrolTypeIndex < mPetrol.length) {
                mPetrolSpinner.setSelection(petrolTypeIndex);
            }
        }
        if(!TextUtils.isEmpty(vehicleImagePath)) {
            File file = new File(vehicleImagePath);
            // A stored path whose file has been deleted is ignored, so the preview stays hidden
            // and mVehicleFilePath keeps its previous value.
            if(file.exists()) {
                mVehicleFilePath = vehicleImagePath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                RequestCreator creator = Picasso.with(getContext()).load(new File(mVehicleFilePath));
                creator.into(mVehicleImageView);
            }
        }

        if(!TextUtils.isEmpty(plateNumber)) {
            mPlateNumberEditText.setText(plateNumber.toUpperCase());
        }
        if(!TextUtils.isEmpty(referralId)) {
            mReferralCodeEditText.setText(referralId);
        }

        if(!TextUtils.isEmpty(model)) {
            mModeEditText.setText(model);
        }
    }

    /**
     * The progress dialog opened here stays up until the upload-URL request fails or returns no
     * address, or the file upload answers.
     */
    private void getUploadUrl(String target, String extension) {
        showProgressDialog(getString(R.string.uploading), false);
        // The reply arrives on the bus as HitchGetUploadUrlResponse and is handled by
        // EventListener.getUploadUrl.
        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, extension);
    }

    /**
     * Sends the current local image to the signed URL. The file path and target from the URL
     * response go with it, and the result comes back on the bus as HitchUploadFileResponse.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        if (uploadUrl != null && !TextUtils.isEmpty(mVehicleFilePath)) {
            GrabHitchFileUploadAPI uploadAPI = new GrabHitchFileUploadAPI();
            // The content type is guessed from the file name's extension by the JDK's file name
            // map, which yields null for extensions it does not know.
            String mimeType = URLConnection.getFileNameMap().getContentTypeFor(mVehicleFilePath);
            uploadAPI.uploadFile(uploadUrl.getUploadSignedURL(), mVehicleFilePath,
                    mimeType, uploadUrl.getFilePath(), uploadUrl.getTarget());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the base class reports the fragment is not in a usable state.
        if (!isSafe()) {
            return;
        }
        switch (v.getId()) {
            case R.id.vehicle_avatar_container:
                showSelectPhotoDialog();
                break;
            case R.id.done_button:
                sendAuth();
                break;
        }
    }

    /**
     * Checks the model first, then the plate, and shows the same toast for either gap. The
     * referral code is optional. A whitespace-only value passes, because TextUtils.isEmpty tests
     * only for length zero.
     */
    private boolean checkInput() {
        boolean result = false;
        String model = mModeEditText.getText().toString();
        if(TextUtils.isEmpty(model)) {
            Toast.makeText(getContext(), getString(R.string.invalid_content), Toast.LENGTH_SHORT).show();
        }else {
            String plateNumber = mPlateNumberEditText.getText().toString();
            if(TextUtils.isEmpty(plateNumber)) {
                Toast.makeText(getContext(),getString(R.string.invalid_content),Toast.LENGTH_SHORT).show();
            }else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Drops the rejected image and falls back to the last avatar saved after a successful upload.
     * Example: photo A uploads and is stored, then photo B's upload fails; the preview and
     * mVehicleFilePath return to A. With nothing stored, the preview stays hidden and the path
     * stays empty.
     */
    private void revertVehicleImageView() {
        mVehicleFilePath = "";
        mVehicleImageView.setVisibility(View.GONE);
        String vehicleImagePath = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        if (!TextUtils.isEmpty(vehicleImagePath)) {
            File file = new File(vehicleImagePath);
            if (file.exists()) {
                mVehicleFilePath = vehicleImagePath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                RequestCreator creator = Picasso.with(getContext()).load(new File(mVehicleFilePath));
                creator.into(mVehicleImageView);
            }
        }
    }

    /**
     * Saves the local and server paths together, and only after a successful upload. sendAuth
     * later reads the server path from storage, not from this fragment.
     */
    private void savePictureToLocal(String uploadFilePath, String target) {
        if (!TextUtils.isEmpty(target) &&
                !TextUtils.isEmpty(uploadFilePath)) {
            if (!TextUtils.isEmpty(mVehicleFilePath)) {
                HitchDriverProfileStorage.getInstance().setLocalVehicleAvatar(mVehicleFilePath);
                HitchDriverProfileStorage.getInstance().setLocalServerVehicleAvatarPath(uploadFilePath);
            }
        }
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type; every caller
     * checks for null before use.
     */
    private HitchSignUpActivity getSignUpActivity() {
        Activity activity = getActivity();
        activity = activity != null && (activity instanceof HitchSignUpActivity) ? (HitchSignUpActivity) activity : null;
        return (HitchSignUpActivity)activity;
    }

    private void onUploadImageFailed() {
        HitchSignUpActivity activity = getSignUpActivity();
        if (activity != null) {
            activity.showUploadImageFailedDialog();
        }
    }

    /**
     * Called by the base class with the chosen image's path. The upload URL is requested before
     * the preview changes, and the new path is shown at once. It is reverted if either the URL
     * request or the upload fails.
     */
    @Override
    protected void onGetPhoto(String uriPath) {
        if (TextUtils.isEmpty(uriPath)) {
            return;
        }
        File passPortFile = new File(uriPath);
        if (passPortFile.exists()) {
            String extension = HitchPhotoUtil.getExtensionName(passPortFile.getAbsolutePath());
            // Both bus handlers match this target string to ignore replies meant for other
            // uploads.
            String target = "vehicle_img";
            getUploadUrl(target,extension);
            mVehicleFilePath = uriPath;
            mVehicleImageView.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(passPortFile).into(mVehicleImageView);
        }
    }

    /**
     * Submits only when input is valid and a taxi type id is cached. With no id, nothing happens
     * and no message is shown. The image path sent is whatever the last successful upload stored,
     * and it can be empty if none has completed.
     */
    private void sendAuth() {
        if(checkInput()) {
            String taxiTypeId= CacheUtils.getTaxiTypeId();
            if (!TextUtils.isEmpty(taxiTypeId)) {
                String hitchelImageUrl = HitchDriverProfileStorage.getInstance().getLocalServerVehicleAvatarPath();
                String carType = mMake[mMakeSpinner.getSelectedItemPosition()];
                String model = mModeEditText.getText().toString();
                String referralId = mReferralCodeEditText.getText().toString();
                String petrol = mPetrol[mPetrolSpinner.getSelectedItemPosition()];
                String plateNumber = mPlateNumberEditText.getText().toString();
                // The button stays disabled until a failed reply re-enables it, which blocks
                // duplicate submissions while one is pending.
                mDoneButton.setEnabled(false);
                showProgressDialog(getString(R.string.dialog_submit_data), false);
                GrabHitchAPI.getInstance().applyVehicleAuth(taxiTypeId,hitchelImageUrl,carType,model,
                        referralId,petrol,plateNumber);
            }
        }
    }

    /**
     * Advances the sign-up flow. The done button is left disabled because this page is being left.
     */
    private void onVehicleAuthSuccess() {
        HitchSignUpActivity activity = getSignUpActivity();
        if (activity != null) {
            activity.nextPage();
        }
    }

    // Bus subscriber that holds the fragment weakly so it can be collected while requests are pending.
    private static final class EventListener {
        /**
         * Weak reference, so a queued reply never keeps a destroyed fragment alive. A reply that
         * arrives after collection is dropped.
         */
        private final WeakReference<HitchVehicleFragment> mListener;

        public EventListener(HitchVehicleFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        /**
         * Handles the vehicle submission reply. Every outcome closes the progress dialog opened by
         * sendAuth, and a failure makes the button usable again.
         */
        @Subscribe
        public void vehicleAuth(HitchVehicleAuthResponse response) {
            HitchVehicleFragment listener = mListener.get();
            if (listener != null && listener.isSafe()
                    && response != null) {
                listener.hideProgressDialog();
                if (response.isSuccess()) {
                    listener.onVehicleAuthSuccess();
                }else {
                    listener.mDoneButton.setEnabled(true);
                    // An argument message of "401" selects the alternative error text; any other
                    // failure gets the generic one.
                    if ("401".equals(response.getArgMessage())) {
                        Toast.makeText(listener.getContext(), listener.getString(R.string.hitch_new_vehicle_err_msg_other), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(listener.getContext(), listener.getString(R.string.hitch_new_vehicle_err_msg), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        /**
         * Only the first returned URL is used, and it is used only when its target is the vehicle
         * image; otherwise no upload is started.
         */
        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse response) {
            HitchVehicleFragment listener = mListener.get();
            if (listener != null && listener.isSafe()
                    && response != null) {
                ArrayList<HitchGetUploadUrlResponse.UploadUrl> uploadUrls = response.getUrls();
                if(response.isSuccess() && uploadUrls != null && uploadUrls.size() > 0) {
                    HitchGetUploadUrlResponse.UploadUrl uploadUrl = uploadUrls.get(0);
                    if (uploadUrl != null && "vehicle_img".equals(uploadUrl.getTarget())) {
                        listener.uploadFile(uploadUrl);
                    }
                }else {
                    // On a failed URL request, or one that returns no URL, no upload follows, so
                    // the dialog is closed here and the preview reverted.
                    listener.hideProgressDialog();
                    listener.onUploadImageFailed();
                    listener.revertVehicleImageView();
                }
            }
        }

        /**
         * Closes the dialog opened by getUploadUrl whether the upload worked or not. On failure
         * the preview is reverted before the failure dialog is shown.
         */
        @Subscribe
        public void uploadFile(HitchUploadFileResponse response){
            HitchVehicleFragment listener = mListener.get();
            if (listener != null && listener.isSafe()
                    && response != null) {
                listener.hideProgressDialog();
                if (response.isSuccess()) {
                    // Replies for other targets succeed without touching stored paths.
                    if ("vehicle_img".equals(response.getTarget())) {
                        listener.savePictureToLocal(response.getFilePath(), response.getTarget());
                    }
                } else {
                    listener.revertVehicleImageView();
                    listener.onUploadImageFailed();
                }
            }
        }
    }

    /**
     * Each call builds a new listener that holds this fragment only weakly.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No analytics screen or state name is reported for this step.
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }
}
