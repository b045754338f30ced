/*
 * Collects vehicle details for hitch sign-up: make and fuel from two spinners backed by string
 * arrays, model, plate number and an optional referral code from text fields, and one vehicle
 * photo. Fields are filled first from HitchDriverProfileStorage and then, after recreation, from
 * the saved Bundle, which takes precedence. Picking a photo shows it at once and requests an
 * upload URL for the "vehicle_img" target; the EventListener's subscriber methods then upload the
 * file and, on success, store both its local path and its server path. The done button validates
 * the text fields and sends every value with the stored server photo path, and on success the
 * sign-up activity moves to its next page.
 */
package com.zalnonia.passenger.hitch.register.my;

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

    private ImageView mVehicleImageView;
    /**
     * Local path of the photo in the preview; uploadFile reads it and savePictureToLocal stores
     * it, so it must hold the picked photo before the upload URL response is handled. It is an
     * empty string after revertVehicleImageView finds no stored file.
     */
    private String mVehicleFilePath;
    private Spinner mMakeSpinner;
    private Spinner mPetrolSpinner;
    private Button mDoneButton;
    private EditText mPlateNumberEditText;
    private EditText mModeEditText;
    private EditText mReferralCodeEditText;

    /**
     * Same arrays that back the two spinner adapters, so a spinner's selected position indexes
     * straight into them to get the text that is saved or sent.
     */
    private String[] mMake;
    private String[] mPetrol;

    public static HitchVehicleFragment newInstance() {
        HitchVehicleFragment fragment = new HitchVehicleFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hitch_vehicle, container, false);
        mVehicleImageView = (ImageView) view.findViewById(R.id.vehicle_image_view);
        TextView desc = (TextView) view.findViewById(R.id.desc_textView);
        desc.setText(getString(R.string.vehicle_plate_number_desc, getString(R.string.app_name)));
        mPlateNumberEditText = (EditText) view.findViewById(R.id.plate_number_edit_text);
        mModeEditText = (EditText) view.findViewById(R.id.model_edit_text);
        mReferralCodeEditText = (EditText) view.findViewById(R.id.referral_code_edit_text);
        mMakeSpinner = (Spinner) view.findViewById(R.id.make_spinner);
        mPetrolSpinner = (Spinner) view.findViewById(R.id.petrol_spinner);
        mDoneButton = (Button) view.findViewById(R.id.done_button);
        mDoneButton.setOnClickListener(this);
        view.findViewById(R.id.vehicle_image_button).setOnClickListener(this);

        // Set up the plate number to use Caps only
        mPlateNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // The arrays are loaded before the adapters are built and before restoreData, which looks
        // up stored values in them by text.
        mMake = getResources().getStringArray(R.array.hitch_make);
        mPetrol = getResources().getStringArray(R.array.hitch_petrol);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, mMake);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMakeSpinner.setAdapter(adapter);

        adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, mPetrol);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPetrolSpinner.setAdapter(adapter);

        // Get the stored data from previous
        String make = HitchDriverProfileStorage.getInstance().getLocalVehicleMake();
        String petrol = HitchDriverProfileStorage.getInstance().getLocalVehiclePetrol();
        String filePath = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        String number = HitchDriverProfileStorage.getInstance().getLocalVehiclePlateNumber();
        String referralCode = HitchDriverProfileStorage.getInstance().getLocalReferralCode();
        String modelName = HitchDriverProfileStorage.getInstance().getLocalVehicleModel();


        // Check if it has saved instance, if it has get from the saved instance
        if (savedInstanceState != null) {
            make = savedInstanceState.getString("make", "");
            petrol = savedInstanceState.getString("petrol", "");
            number = savedInstanceState.getString("plate_number", "");
            referralCode = savedInstanceState.getString("referral_code", "");
            modelName = savedInstanceState.getString("mode", "");
        }

        restoreData(make, petrol, filePath, number, referralCode, modelName);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The selected text is saved, not its index, so restoreData finds it again by value in the
        // freshly loaded array.
        outState.putString("make", mMake[mMakeSpinner.getSelectedItemPosition()]);
        outState.putString("petrol", mPetrol[mPetrolSpinner.getSelectedItemPosition()]);

        // Empty fields are not written, so reading them back gives the "" default.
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

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    /**
     * Each call wraps this fragment weakly in a new listener; the subscriber methods below handle
     * the API response events.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Empty values are skipped field by field, so only non-empty inputs change the views.
     */
    private void restoreData(String make, String petrol, String filePath, String number, String referralCode, String modelName) {
        if (!TextUtils.isEmpty(make)) {
            int index = HitchArrayUtils.getIndexFromArray(make, mMake);
            // Any index outside 0 to length-1 is ignored, leaving the spinner at its default first
            // item.
            if (index >= 0 && index < mMake.length) {
                mMakeSpinner.setSelection(index);
            }
        }

        if (!TextUtils.isEmpty(petrol)) {
            int index = HitchArrayUtils.getIndexFromArray(petrol, mPetrol);
            if (index >= 0 && index < mPetrol.length) {
                mPetrolSpinner.setSelection(index);
            }
        }

        // The preview is shown only if the stored file still exists on disk; otherwise
        // mVehicleFilePath and the hidden image view are left as they were.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                mVehicleFilePath = filePath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                RequestCreator creator = Picasso.with(getContext()).load(new File(mVehicleFilePath));
                creator.into(mVehicleImageView);
            }
        }

        if (!TextUtils.isEmpty(number)) {
            // Plate number should always be upper case
            mPlateNumberEditText.setText(number.toUpperCase());
        }

        if (!TextUtils.isEmpty(referralCode)) {
            mReferralCodeEditText.setText(referralCode);
        }

        if (!TextUtils.isEmpty(modelName)) {
            mModeEditText.setText(modelName);
        }
    }

    /**
     * The progress dialog opened here is not closed by this method; the response handlers close
     * it.
     */
    private void getUploadUrl(String target, String fileSuffix) {
        showProgressDialog(getString(R.string.hitch_getting_upload_url), false);
        GrabHitchAPI.getInstance().getUploadUrl(
                CacheUtils.getTaxiTypeId(),
                target,
                fileSuffix);
    }

    /**
     * Does nothing without a URL or a picked photo. The content type is looked up from the path's
     * extension via the platform file name map, which yields null for an extension it does not
     * know.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl url) {
        if (url == null || TextUtils.isEmpty(mVehicleFilePath)) {
            return;
        }
        GrabHitchFileUploadAPI fileUploadAPI = new GrabHitchFileUploadAPI();
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        fileUploadAPI.uploadFile(
                url.getUploadSignedURL(),
                mVehicleFilePath,
                fileNameMap.getContentTypeFor(mVehicleFilePath),
                url.getFilePath(),
                url.getTarget());
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever isSafe() reports false.
        if (!isSafe()) {
            return;
        }
        switch (v.getId()) {
            case R.id.vehicle_image_button:
                showSelectPhotoDialog();
                break;

            case R.id.done_button:
                sendAuth();
                break;
        }
    }

    /**
     * Check if all the input are filled and correct
     *
     * @return false if have empty field, else true;
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(mModeEditText.getText().toString())) {
            Toast.makeText(getContext(), getString(R.string.hitch_reg_type_message), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mPlateNumberEditText.getText().toString())) {
            Toast.makeText(getContext(), getString(R.string.hitch_reg_type_message), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Clears the preview first, then shows the last stored avatar if its file still exists, so a
     * failed upload of a new photo falls back to the previously saved one, or to no image.
     */
    private void revertVehicleImageView() {
        mVehicleFilePath = "";
        mVehicleImageView.setVisibility(View.GONE);
        String path = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                mVehicleFilePath = path;
                mVehicleImageView.setVisibility(View.VISIBLE);
                RequestCreator creator = Picasso.with(getContext()).load(new File(mVehicleFilePath));
                creator.into(mVehicleImageView);
            }
        }
    }

    /**
     * filePath is the server-side path from the upload response. Nothing is stored unless it, the
     * target and the local path are all non-empty; sendAuth later sends the stored server path.
     */
    private void savePictureToLocal(String filePath, String target) {
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(mVehicleFilePath)) {
            return;
        }
        HitchDriverProfileStorage.getInstance().setLocalVehicleAvatar(mVehicleFilePath);
        HitchDriverProfileStorage.getInstance().setLocalServerVehicleAvatarPath(filePath);
    }

    /**
     * A helper function to get the parent Activity, it might return null if the parent is not present
     * or fragment detached.
     *
     * @return {@link HitchSignUpActivity}
     */
    private HitchSignUpActivity getSignUpActivity() {
        Activity activity = getActivity();
        if (activity != null && activity instanceof HitchSignUpActivity) {
            activity = (HitchSignUpActivity) activity;
        } else {
            activity = null;
        }
        return (HitchSignUpActivity) activity;
    }

    private void onUploadImageFailed() {
        HitchSignUpActivity activity = getSignUpActivity();
        if (activity != null) {
            activity.showUploadImageFailedDialog();
        }
    }

    // HitchSelectPhotoFragment override
    @Override
    protected void onGetPhoto(String photoPath) {
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            if (file.exists()) {
                String extension = HitchPhotoUtil.getExtensionName(file.getAbsolutePath());
                getUploadUrl("vehicle_img", extension);
                mVehicleFilePath = photoPath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                Picasso.with(getContext()).load(file).into(mVehicleImageView);
            }
        }
    }

    /**
     * Returns silently, without any message, when the taxi type id is empty.
     */
    private void sendAuth() {
        if (!checkInput()) {
            return;
        }
        String taxiTypeId = CacheUtils.getTaxiTypeId();
        if (TextUtils.isEmpty(taxiTypeId)) {
            return;
        }

        // Disabling the button blocks repeat submissions; only a failed vehicleAuth response
        // enables it again, and on success it stays disabled as the page advances.
        mDoneButton.setEnabled(false);
        showProgressDialog(getString(R.string.hitch_authenticating), false);
        // The photo path sent is the server path last stored by savePictureToLocal, not the local
        // preview path, so a photo whose upload has not succeeded is not included.
        GrabHitchAPI.getInstance().applyVehicleAuth(
                taxiTypeId,
                HitchDriverProfileStorage.getInstance().getLocalServerVehicleAvatarPath(),
                mMake[mMakeSpinner.getSelectedItemPosition()],
                mModeEditText.getText().toString(),
                mReferralCodeEditText.getText().toString(),
                mPetrol[mPetrolSpinner.getSelectedItemPosition()],
                mPlateNumberEditText.getText().toString());
    }

    private void onVehicleAuthSuccess() {
        HitchSignUpActivity activity = getSignUpActivity();
        if (activity != null) {
            activity.nextPage();
        }

    }

    /**
     * Holds the fragment through a WeakReference so it can still be freed; each handler returns
     * early if the fragment is gone, isSafe() reports false, or the event is null.
     */
    private static final class EventListener {
        private final WeakReference<HitchVehicleFragment> mListener;

        public EventListener(HitchVehicleFragment listener) {
            this.mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void vehicleAuth(HitchVehicleAuthResponse event) {
            HitchVehicleFragment listener = mListener.get();
            if (listener == null || !listener.isSafe() || event == null) {
                return;
            }
            listener.hideProgressDialog();
            // On failure the default message is used unless the argument message is exactly "401";
            // for example, an event whose getArgMessage() returns "401" shows the invalid plate
            // number text instead.
            if (event.isSuccess()) {
                listener.onVehicleAuthSuccess();
            } else {
                listener.mDoneButton.setEnabled(true);
                String message = listener.getString(R.string.hitch_failed_to_send_auth);
                if ("401".equals(event.getArgMessage())) {
                    message = listener.getString(R.string.hitch_reg_invalid_plate_number);
                }
                Toast.makeText(listener.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }


        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse event) {
            // Handles the reply to the upload URL request made in onGetPhoto; on success it starts
            // the file upload, whose own reply arrives in uploadFile below.
            HitchVehicleFragment listener = mListener.get();
            if (listener == null || !listener.isSafe() || event == null) {
                return;
            }
            ArrayList<HitchGetUploadUrlResponse.UploadUrl> uploadUrlList = event.getUrls();
            if (event.isSuccess() && uploadUrlList != null && uploadUrlList.size() > 0
                    && uploadUrlList.get(0) != null) {
                HitchGetUploadUrlResponse.UploadUrl url = uploadUrlList.get(0);
                // Only the first URL is used, and only if its target matches the "vehicle_img"
                // target requested in onGetPhoto; a licence target is the licence page's.
                if ("vehicle_img".equals(url.getTarget())) {
                    listener.uploadFile(url);
                }
            } else {
                // On failure, or on success with a null or empty URL list or a null first URL, the
                // preview goes back to the last saved avatar, or is hidden if there is none.
                listener.hideProgressDialog();
                listener.onUploadImageFailed();
                listener.revertVehicleImageView();
            }
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse event) {
            // Closes the progress dialog for both outcomes. A success for another target is
            // ignored, and a failure restores the earlier preview before showing the failure
            // dialog.
            HitchVehicleFragment listener = mListener.get();
            if (listener == null || !listener.isSafe() || event == null) {
                return;
            }
            listener.hideProgressDialog();
            if (event.isSuccess()) {
                if ("vehicle_img".equals(event.getTarget())) {
                    listener.savePictureToLocal(event.getFilePath(), event.getTarget());
                }
            } else {
                listener.revertVehicleImageView();
                listener.onUploadImageFailed();
            }
        }
    }
}
