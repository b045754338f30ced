/*
 * Collects a hitch driver's vehicle details for one sign-up step: make, fuel, model, plate,
 * referral code and a vehicle photo. onCreateView fills the fields from HitchDriverProfileStorage,
 * or from the saved instance state after recreation, then applies them through restoreData.
 * Picking a photo requests an upload URL; the Otto-subscribed EventListener receives that
 * response, uploads the file, and on upload success stores the local and server photo paths. The
 * done button validates the input and sends vehicle auth with the stored server photo path, and a
 * successful auth advances the sign-up activity. A progress dialog is shown before each network
 * step and hidden by the handler for that step's response.
 */
package com.zalnonia.passenger.hitch.register.in;

import android.app.Activity;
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
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

public class HitchVehicleFragment extends HitchSelectPhotoFragment implements View.OnClickListener {

    private static final String TAG = HitchVehicleFragment.class.getSimpleName();

    private EditText mModeEditText;
    private EditText mPlateNumberEditText;
    private EditText mReferralCodeEditText;
    private Button mDoneButton;
    private ImageView mVehicleImageView;
    private Spinner mMakeSpinner;
    private Spinner mPetrolSpinner;


    /**
     * Local path of the photo in the preview. It is null until a photo is restored or picked, and
     * "" after revertVehicleImageView finds no stored photo. uploadFile and savePictureToLocal
     * read it when their responses arrive.
     */
    private String mVehicleFilePath;

    /**
     * Backing arrays for the two spinners. Selected positions index straight into them when saving
     * state and sending auth, so they must match the adapters' contents and order.
     */
    private String[] mMake;
    private String[] mPetrol;

    public static HitchVehicleFragment newInstance() {
        HitchVehicleFragment fragment = new HitchVehicleFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hitch_fragment_vehicle_details, container, false);

        mVehicleImageView = (ImageView) view.findViewById(R.id.vehicle_imageview);
        TextView desc = (TextView) view.findViewById(R.id.hitch_sign_up_vehicle_desc);
        desc.setText(getString(R.string.hitch_sign_up_vehicle_desc, getString(R.string.hitch)));
        mPlateNumberEditText = (EditText) view.findViewById(R.id.plate_number);
        mModeEditText = (EditText) view.findViewById(R.id.model);
        mReferralCodeEditText = (EditText) view.findViewById(R.id.referral_code);
        mMakeSpinner = (Spinner) view.findViewById(R.id.make);
        mPetrolSpinner = (Spinner) view.findViewById(R.id.petrol);
        mDoneButton = (Button) view.findViewById(R.id.done_button);
        mDoneButton.setOnClickListener(this);
        view.findViewById(R.id.vehicle_imageview_layout).setOnClickListener(this);

        //all cap input
        InputFilter inputFilter = new InputFilter.AllCaps();
        // setFilters replaces the whole filter list, so any filter declared on this field in the
        // layout is dropped and only AllCaps applies.
        mPlateNumberEditText.setFilters(new InputFilter[]{inputFilter});


        // The make list has a single entry, so the make spinner offers one choice and restoreData
        // can only ever select position 0.
        mMake = new String[]{getString(R.string.hitch_car_toyota)};
        mPetrol = getResources().getStringArray(R.array.vehicle_petrols);

        //make
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                getContext(),
                R.layout.hitch_spinner_item_vehicle_details_layout,
                mMake);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMakeSpinner.setAdapter(spinnerArrayAdapter);


        //petrol
        spinnerArrayAdapter = new ArrayAdapter<>(
                getContext(),
                R.layout.hitch_spinner_item_vehicle_details_layout,
                mPetrol);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPetrolSpinner.setAdapter(spinnerArrayAdapter);

        // Stored profile values are the defaults. The avatar always comes from storage because the
        // instance state never holds it.
        String vehicleMake = HitchDriverProfileStorage.getInstance().getLocalVehicleMake();
        String vehiclePetrol = HitchDriverProfileStorage.getInstance().getLocalVehiclePetrol();
        String vehicleAvatar = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        String vehiclePlateNumber = HitchDriverProfileStorage.getInstance().getLocalVehiclePlateNumber();
        String referralCode = HitchDriverProfileStorage.getInstance().getLocalReferralCode();
        String vehicleModel = HitchDriverProfileStorage.getInstance().getLocalVehicleModel();

        // After recreation the saved values replace the stored ones. A key left out by
        // onSaveInstanceState reads as "", which restoreData skips. For example, an empty plate
        // field at save time leaves the plate blank even if storage holds a plate.
        if (null != savedInstanceState) {
            vehicleMake = savedInstanceState.getString("make", "");
            vehiclePetrol = savedInstanceState.getString("petrol", "");
            vehiclePlateNumber = savedInstanceState.getString("plate_number", "");
            referralCode = savedInstanceState.getString("referral_code", "");
            vehicleModel = savedInstanceState.getString("mode", "");
        }

        restoreData(vehicleMake, vehiclePetrol, vehicleAvatar, vehiclePlateNumber, referralCode, vehicleModel);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Selections are saved as their strings, not their positions, so restoreData has to find
        // each position again by value.
        outState.putString("make", mMake[mMakeSpinner.getSelectedItemPosition()]);
        outState.putString("petrol", mPetrol[mPetrolSpinner.getSelectedItemPosition()]);
        // Empty text fields are not written, which makes them read back as "" on restore.
        if (!TextUtils.isEmpty(mModeEditText.getText().toString())) {
            outState.putString("mode", mModeEditText.getText().toString());
        }
        if (!TextUtils.isEmpty(mPlateNumberEditText.getText().toString())) {
            outState.putString("plate_number", mPlateNumberEditText.getText().toString());
        }
        if (!TextUtils.isEmpty(mReferralCodeEditText.getText().toString())) {
            outState.putString("referral_code", mReferralCodeEditText.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Each value is applied only when non-empty. Spinner values are turned back into positions
     * with HitchArrayUtils.getIndexFromArray, and any index outside 0 to length-1 is ignored, so
     * the spinner keeps its default first item.
     */
    private void restoreData(String vehicleMake,
                             String vehiclePetrol,
                             String vehicleAvatar,
                             String vehiclePlateNumber,
                             String referralCode,
                             String vehicleModel) {
        if (!TextUtils.isEmpty(vehicleMake)) {
            int tempIndex = HitchArrayUtils.getIndexFromArray(vehicleMake, mMake);
            if ((0 <= tempIndex) && (tempIndex < mMake.length)) {
                mMakeSpinner.setSelection(tempIndex);
            }
        }

        if (!TextUtils.isEmpty(vehiclePetrol)) {
            int tempIndex = HitchArrayUtils.getIndexFromArray(vehiclePetrol, mPetrol);
            if ((0 <= tempIndex) && (tempIndex < mPetrol.length)) {
                mPetrolSpinner.setSelection(tempIndex);
            }
        }

        // The photo is shown only if its file still exists on disk. Otherwise the preview keeps
        // its layout visibility and mVehicleFilePath stays unset.
        if (!TextUtils.isEmpty(vehicleAvatar)) {
            File file = new File(vehicleAvatar);
            if (file.exists()) {
                mVehicleFilePath = vehicleAvatar;
                mVehicleImageView.setVisibility(View.VISIBLE);
                RequestCreator picassoCreator = Picasso.with(getContext()).load(new File(mVehicleFilePath));
                picassoCreator.into(mVehicleImageView);
            }
        }

        if (!TextUtils.isEmpty(vehiclePlateNumber)) {
            // Upper-cased so a restored plate matches what the AllCaps filter produces while
            // typing.
            mPlateNumberEditText.setText(vehiclePlateNumber.toUpperCase());
        }

        if (!TextUtils.isEmpty(referralCode)) {
            mReferralCodeEditText.setText(referralCode);
        }

        if (!TextUtils.isEmpty(vehicleModel)) {
            mModeEditText.setText(vehicleModel);
        }
    }

    /**
     * Only starts the request. The upload URL arrives later as a HitchGetUploadUrlResponse on
     * EventListener.getUploadUrl, which hides this dialog on failure or leaves it up until the
     * file upload answers.
     */
    private void getUploadUrl(String target, String suffix) {
        showProgressDialog(getString(R.string.hitch_dialog_msg_uploading_photos), false);
        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, suffix);
    }

    /**
     * Runs only with a URL and a selected photo. The content type is guessed from the file name by
     * the JDK's FileNameMap and can be null for an unknown extension. The upload result returns as
     * a HitchUploadFileResponse.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        if ((null != uploadUrl) && !TextUtils.isEmpty(mVehicleFilePath)) {
            GrabHitchFileUploadAPI api = new GrabHitchFileUploadAPI();
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            api.uploadFile(uploadUrl.getUploadSignedURL(),
                    mVehicleFilePath,
                    fileNameMap.getContentTypeFor(mVehicleFilePath),
                    uploadUrl.getFilePath(),
                    uploadUrl.getTarget());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever the base class's isSafe check fails.
        if (!isSafe()) {
            return;
        }

        switch (v.getId()) {
            case R.id.done_button:
                sendAuth();
                break;
            case R.id.vehicle_imageview_layout:
                showSelectPhotoDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Checks model first, then plate. The first empty field shows a toast and stops the check. The
     * referral code is optional and never checked.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(mModeEditText.getText().toString())) {
            Toast.makeText(getContext(), getString(R.string.hitch_sign_up_toast_empty_vehicle_mode), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mPlateNumberEditText.getText().toString())) {
            Toast.makeText(getContext(), getString(R.string.hitch_sign_up_toast_empty_vehicle_mode), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Clears the current path and hides the preview, then falls back to the stored photo if its
     * file still exists. For example, when a newly picked photo fails to upload, the last
     * successfully uploaded photo reappears, or nothing if there was none.
     */
    private void revertVehicleImageView() {
        mVehicleFilePath = "";
        mVehicleImageView.setVisibility(View.GONE);
        String vehicleAvatar = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        if (!TextUtils.isEmpty(vehicleAvatar)) {
            File file = new File(vehicleAvatar);
            if (file.exists()) {
                mVehicleFilePath = vehicleAvatar;
                mVehicleImageView.setVisibility(View.VISIBLE);
                RequestCreator picassoCreator = Picasso.with(getContext()).load(new File(mVehicleFilePath));
                picassoCreator.into(mVehicleImageView);
            }
        }
    }

    /**
     * Persists only when target, server path and local path are all non-empty. Storing both paths
     * together lets sendAuth send the server path and lets restoreData show the matching local
     * file later.
     */
    private void savePictureToLocal(String serverFilePath, String target) {
        if (!TextUtils.isEmpty(target) &&
                !TextUtils.isEmpty(serverFilePath) &&
                !TextUtils.isEmpty(mVehicleFilePath)
                ) {
            HitchDriverProfileStorage.getInstance().setLocalVehicleAvatar(mVehicleFilePath);
            HitchDriverProfileStorage.getInstance().setLocalServerVehicleAvatarPath(serverFilePath);
        }
    }

    /**
     * Returns null unless the host activity is a HitchSignUpActivity, so every caller null-checks
     * the result.
     */
    private HitchSignUpActivity getSignUpActivity() {
        Activity currentActivity = getActivity();
        if ((null == currentActivity) || !(currentActivity instanceof HitchSignUpActivity)) {
            currentActivity = null;
        }

        return (HitchSignUpActivity) currentActivity;
    }

    private void onUploadImageFailed() {
        HitchSignUpActivity activity = getSignUpActivity();
        if (null != activity) {
            activity.showUploadImageFailedDialog();
        }
    }

    /**
     * The upload URL is requested first, with the extension taken from the absolute path, and
     * mVehicleFilePath is set right after. The uploadFile step later reads this path when the URL
     * response is handled. The preview shows the new photo at once, before the upload succeeds,
     * and the failure paths revert it.
     */
    @Override
    protected void onGetPhoto(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File vehicleFile = new File(filePath);
            if (vehicleFile.exists()) {
                String suffix = HitchPhotoUtil.getExtensionName(vehicleFile.getAbsolutePath());
                getUploadUrl("vehicle_img", suffix);
                mVehicleFilePath = filePath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                Picasso.with(getContext()).load(vehicleFile).into(mVehicleImageView);
            }
        }
    }

    /**
     * With an empty taxi type id nothing is sent and no message is shown. The button is disabled
     * to stop repeat submissions and is re-enabled only by a failed auth response. The photo path
     * sent comes from storage, so it is the last photo whose upload succeeded, which can differ
     * from the preview while an upload is still pending.
     */
    private void sendAuth() {
        if (checkInput()) {
            String taxiTypeId = CacheUtils.getTaxiTypeId();
            if (!TextUtils.isEmpty(taxiTypeId)) {
                mDoneButton.setEnabled(false);
                showProgressDialog(getString(R.string.sign_up_progress_register_message_please_wait_hitch), false);
                GrabHitchAPI.getInstance().applyVehicleAuth(
                        taxiTypeId,
                        HitchDriverProfileStorage.getInstance().getLocalServerVehicleAvatarPath(),
                        mMake[mMakeSpinner.getSelectedItemPosition()],
                        mModeEditText.getText().toString(),
                        mReferralCodeEditText.getText().toString(),
                        mPetrol[mPetrolSpinner.getSelectedItemPosition()],
                        mPlateNumberEditText.getText().toString()
                );
            }
        }
    }

    /**
     * The done button stays disabled on success because the activity moves to its next page.
     */
    private void onVehicleAuthSuccess() {
        HitchSignUpActivity activity = getSignUpActivity();
        if (null != activity) {
            activity.nextPage();
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    /**
     * A new listener is created on each call. It holds the fragment only weakly, so the listener
     * does not keep the fragment alive, and once the fragment is collected every handler does
     * nothing.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    private static final class EventListener {
        private final WeakReference<HitchVehicleFragment> mListener;

        public EventListener(HitchVehicleFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        /**
         * Handles the result of applyVehicleAuth. A null response is ignored. A failed response
         * re-enables the button, and an arg message exactly equal to "401" picks the unauthorized
         * toast over the generic failure toast.
         */
        @Subscribe
        public void vehicleAuth(HitchVehicleAuthResponse response) {
            final HitchVehicleFragment listener = mListener.get();
            if (null != listener) {
                if (!listener.isSafe()) {
                    return;
                }

                if (null != response) {
                    listener.hideProgressDialog();
                    if (response.isSuccess()) {
                        listener.onVehicleAuthSuccess();
                    } else {
                        listener.mDoneButton.setEnabled(true);
                        if ("401".equals(response.getArgMessage())) {
                            Toast.makeText(listener.getContext(), listener.getString(R.string.hitch_sign_up_vehicle_auth_unauthorized), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(listener.getContext(), listener.getString(R.string.sign_up_register_failed_hitch), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse response) {
            final HitchVehicleFragment listener = mListener.get();
            if (null != listener) {
                if (!listener.isSafe()) {
                    return;
                }
                if (null != response) {
                    if (response.isSuccess()) {
                        ArrayList<HitchGetUploadUrlResponse.UploadUrl> urls = response.getUrls();

                        if ((null != urls) && (urls.size() > 0)) {
                            HitchGetUploadUrlResponse.UploadUrl uploadUrl = urls.get(0);
                            if ((null != uploadUrl) && "vehicle_img".equals(uploadUrl.getTarget())) {
                                listener.uploadFile(uploadUrl);
                            }
                        } else {
                            listener.hideProgressDialog();
                            listener.onUploadImageFailed();
                        }
                    } else {
                        listener.hideProgressDialog();
                        listener.onUploadImageFailed();
                        listener.revertVehicleImageView();
                    }
                }
            }
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse response) {
            final HitchVehicleFragment listener = mListener.get();
            if (null != listener) {
                if (!listener.isSafe()) {
                    return;
                }
                if (null != response) {
                    listener.hideProgressDialog();
                    if (response.isSuccess()) {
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
    }


}
