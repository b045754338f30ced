/*
 * Lets a driver edit the vehicle make, model, plate number and photo, prefilled from
 * HitchDriverProfileStorage, and reports changes and a finished update to the host through
 * IFragmentInteractionListener. A picked photo is previewed at once and then uploaded in two
 * steps: an upload URL is requested, EventListener receives it and starts the file upload, and the
 * upload result stores the server path. editVehicle, called from outside, sends make, model, plate
 * and that server path, and its response caches the local photo path and tells the host. The two
 * avatar path fields are the state these steps share, and they survive recreation through the
 * saved bundle.
 */
package com.zalnonia.passenger.hitch.register.profile;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverEditVehicleAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHitchFileUploadAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVehicleUpdateResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The fragment is its own click, focus, spinner and text listener, so one object handles every
 * input event. onAttach requires the host context to implement IFragmentInteractionListener.
 */
public class HitchDriverEditVehicleFragment extends HitchSelectPhotoFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {

    /**************************************************************************************************
     * VARIABLES
     **************************************************************************************************/

    public static final String TAG = HitchDriverEditVehicleFragment.class.getSimpleName();
    /**
     * Set in onAttach and cleared in onDetach. Every call through it is null-checked because
     * events can still arrive while the fragment is detached.
     */
    private IFragmentInteractionListener mListener;

    private RoundedImageView mDriverVehicleAvatar;
    private Spinner          mDriverVehicleMake;
    /**
     * Backs the make spinner's adapter. editVehicle reads the chosen make from here by spinner
     * position, so it must stay the same array that was given to the adapter.
     */
    private String[]         mMake;
    private EditText         mDriverVehicleModel;
    private TextView         mTvDriverVehicleModel;
    private View             mVDriverVehicleModelBottomLine;
    private EditText         mDriverVehiclePlateNumber;
    private TextView         mTvDriverVehiclePlateNumber;
    private View             mVDriverVehiclePlateNumberBottomLine;
    /**
     * Last make position seen. onItemSelected reports an edit only when the new position differs
     * from this one.
     */
    private int mDriverVehicleSpinnerSelectedPos = 0;

    /**
     * Photo picked on this device. It is set in onGetPhoto, read by uploadFile, and cached into
     * storage after a successful update.
     */
    private String mDriverVehicleAvatarFileLocalPath;
    /**
     * Path returned by a successful file upload and sent as the avatar in applyVehicleUpdate. It
     * is null until an upload succeeds, and onGetPhoto clears it for each newly picked photo.
     */
    private String mDriverVehicleAvatarFileServerPath;


    /**************************************************************************************************
     * LISTENER
     **************************************************************************************************/

    public interface IFragmentInteractionListener {

        /**
         * Called when the user changes a field or picks a make, and when a new photo finishes
         * uploading.
         */
        void onHitchDriverVehicleEdit();

        /**
         * Called after the server reports the vehicle update as successful.
         */
        void onHitchDriverVehicleUpdateSuccess();

    }


    /**************************************************************************************************
     * CONSTRUCTORS
     **************************************************************************************************/

    public HitchDriverEditVehicleFragment() {}

    public static HitchDriverEditVehicleFragment newInstance() {
        HitchDriverEditVehicleFragment fragment = new HitchDriverEditVehicleFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hitch_driver_edit_vehicle, container, false);

        mDriverVehicleAvatar = (RoundedImageView) view.findViewById(R.id.driver_vehicle_avatar);
        FrameLayout avatarLayout = (FrameLayout) view.findViewById(R.id.driver_vehicle_avatar_layout);
        LinearLayout avatarUpdateLayout = (LinearLayout) view.findViewById(R.id.driver_vehicle_avatar_update_container);

        mDriverVehicleMake = (Spinner) view.findViewById(R.id.driver_vehicle_make);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDriverVehicleMake.setDropDownHorizontalOffset(0);
        }

        mMake = getResources().getStringArray(R.array.grab_hitch_driver_registration_vehicle_make_array);
        CountryEnum driverCountry = HitchDriverProfileStorage.getInstance().getCountry();
        // Indonesian drivers whose cached service type is BIKE get a one-entry list holding only
        // the motorbike make in place of the resource array. Every other driver keeps the full
        // array.
        if (driverCountry ==  CountryEnum.INDONESIA) {
            String vehicleType = CacheUtils.getServiceType();
            if ("BIKE".equalsIgnoreCase(vehicleType)) {
                mMake = new String[] { getString(R.string.grab_hitch_driver_registration_vehicle_make_motor) };
            }
        }
        ArrayAdapter<String> vehicleMakeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_hitch_driver_registration_vehicle_item, mMake);
        vehicleMakeAdapter.setDropDownViewResource(R.layout.spinner_hitch_driver_registration_vehicle_dropdown_item);
        mDriverVehicleMake.setAdapter(vehicleMakeAdapter);
        mDriverVehicleMake.setOnItemSelectedListener(this);

        mDriverVehicleModel = (EditText) view.findViewById(R.id.driver_vehicle_model);
        mDriverVehiclePlateNumber = (EditText) view.findViewById(R.id.driver_vehicle_plate_number);
        // AllCaps upper-cases typed characters, so typing b1234xy shows B1234XY.
        mDriverVehiclePlateNumber.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        mTvDriverVehicleModel = (TextView) view.findViewById(R.id.driver_vehicle_model_text);
        mVDriverVehicleModelBottomLine = view.findViewById(R.id.driver_vehicle_model_bottom_line);
        mTvDriverVehiclePlateNumber = (TextView) view.findViewById(R.id.driver_vehicle_plate_number_text);
        mVDriverVehiclePlateNumberBottomLine = view.findViewById(R.id.driver_vehicle_plate_number_bottom_line);

        mDriverVehicleModel.setOnFocusChangeListener(this);
        mDriverVehiclePlateNumber.setOnFocusChangeListener(this);

        avatarLayout.setOnClickListener(this);
        avatarUpdateLayout.setOnClickListener(this);

        // Prefill runs before onResume attaches the text watchers, so setting the stored values is
        // not reported as an edit.
        showVehicleProfile();

        // On recreation, both avatar paths are restored and the picked photo is shown again over
        // the stored avatar, if the file still exists. A missing or null saved value comes back as
        // an empty string.
        if (savedInstanceState != null) {
            mDriverVehicleAvatarFileLocalPath = savedInstanceState.getString("vehicle_local_path", "");
            mDriverVehicleAvatarFileServerPath = savedInstanceState.getString("vehicle_server_path", "");
            loadLocalVehichAvatar(mDriverVehicleAvatarFileLocalPath);
        }

        return view;
    }

    /**
     * Loads the file into the avatar view only when the path is non-empty and the file exists;
     * otherwise the view is left as it is.
     */
    private void loadLocalVehichAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            File localFile = new File(avatar);
            if (localFile.exists()) {
                Picasso.with(getContext()).load(localFile).into(mDriverVehicleAvatar);
            }
        }
    }

    /**
     * For each field, the profile value is used first and the registration value only when the
     * profile value is empty.
     */
    private void showVehicleProfile() {
        // Vehicle avatar
        String avatar = HitchDriverProfileStorage.getInstance().getProfileVehicleAvatar();
        if (TextUtils.isEmpty(avatar)) {
            avatar = HitchDriverProfileStorage.getInstance().getVehicleAvatar();
        }
        if (!TextUtils.isEmpty(avatar)) {
            // http and https values are loaded from the network. Anything else is treated as a
            // local file path, such as the one cached by onUpdateDriverVehicleAvatarSuccess.
            if (URLUtil.isHttpUrl(avatar) || URLUtil.isHttpsUrl(avatar)) {
                Picasso.with(getContext()).load(avatar).into(mDriverVehicleAvatar);
            } else {
                loadLocalVehichAvatar(avatar);
            }
        }

        // Driver vehicle make
        String make = HitchDriverProfileStorage.getInstance().getProfileVehicleMake();
        if (TextUtils.isEmpty(make)) {
            make = HitchDriverProfileStorage.getInstance().getVehicleMake();
        }
        if (!TextUtils.isEmpty(make)) {
            int makeIndex = HitchArrayUtils.getIndexFromArray(make, mMake);
            // Any index outside 0..length-1, such as a stored make missing from the one-entry bike
            // list, leaves the spinner on its first item.
            if (makeIndex >= 0 && makeIndex < mMake.length) {
                mDriverVehicleMake.setSelection(makeIndex);
                // Recording the index makes the later selection callback for this item equal
                // mDriverVehicleSpinnerSelectedPos, so loading the stored make is not reported as
                // an edit.
                mDriverVehicleSpinnerSelectedPos = makeIndex;
            }
        }

        // Driver vehicle model
        String model = HitchDriverProfileStorage.getInstance().getProfileVehicleModel();
        if (TextUtils.isEmpty(model)) {
            model = HitchDriverProfileStorage.getInstance().getVehicleModel();
        }
        mDriverVehicleModel.setText(model);

        // Driver vehicle plate number
        String plateNumber = HitchDriverProfileStorage.getInstance().getProfileVehiclePlateNumber();
        if (TextUtils.isEmpty(plateNumber)) {
            plateNumber = HitchDriverProfileStorage.getInstance().getVehiclePlateNumber();
        }
        mDriverVehiclePlateNumber.setText(plateNumber);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null paths are saved as null, and the getString calls with a default turn them into
        // empty strings on restore.
        outState.putString("vehicle_local_path", mDriverVehicleAvatarFileLocalPath);
        outState.putString("vehicle_server_path", mDriverVehicleAvatarFileServerPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Moving focus to the model field runs onFocusChange, which highlights that field.
        mDriverVehicleModel.requestFocus();

        // Removing before adding leaves one watcher per field across repeated resumes, because an
        // EditText accepts the same watcher more than once.
        mDriverVehicleModel.removeTextChangedListener(this);
        mDriverVehiclePlateNumber.removeTextChangedListener(this);
        mDriverVehicleModel.addTextChangedListener(this);
        mDriverVehiclePlateNumber.addTextChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // With the watchers removed while the fragment is stopped, text changes in that time are
        // not reported to the host.
        mDriverVehicleModel.removeTextChangedListener(this);
        mDriverVehiclePlateNumber.removeTextChangedListener(this);
    }


    /**************************************************************************************************
     * OnClick
     **************************************************************************************************/

    @Override
    public void onClick(View v) {
        // The avatar frame and its update container both open the same photo chooser, and the
        // chosen file comes back through onGetPhoto.
        switch (v.getId()) {
            case R.id.driver_vehicle_avatar_layout:
            case R.id.driver_vehicle_avatar_update_container:
                HitchDriverEditVehicleAnalytics.uploadCar();

                showSelectPhotoDialog();
                break;
            default:
                break;
        }
    }


    /**************************************************************************************************
     * LIFECYCLE
     **************************************************************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at once if the host cannot receive callbacks, so the rest of the code only has to
        // handle the null listener after detach.
        if (!(context instanceof IFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement IFragmentInteractionListener");
        }

        mListener = (IFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }


    /**************************************************************************************************
     * OnFocusChangeListener, TextWatcher
     **************************************************************************************************/

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.driver_vehicle_make:
                HitchDriverEditVehicleAnalytics.editCarBrand();
                break;
            case R.id.driver_vehicle_model:
                // Focus enables this field's label and turns its underline green. The plate field
                // is reset to normal whatever hasFocus is, so only one field is highlighted at a
                // time.
                mTvDriverVehicleModel.setEnabled(hasFocus ? true : false);
                mVDriverVehicleModelBottomLine.setBackgroundColor(hasFocus ?
                        ContextCompat.getColor(getContext(), R.color.hitch_color_green_big_tall) :
                        ContextCompat.getColor(getContext(), R.color.hitch_color_normal));

                mTvDriverVehiclePlateNumber.setEnabled(false);
                mVDriverVehiclePlateNumberBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hitch_color_normal));

                if (hasFocus) {
                    HitchDriverEditVehicleAnalytics.editCarModel();
                }
                break;
            case R.id.driver_vehicle_plate_number:
                // Mirrors the model case: this field's label and underline follow hasFocus, and
                // the model field is reset to normal.
                mTvDriverVehiclePlateNumber.setEnabled(hasFocus ? true : false);
                mVDriverVehiclePlateNumberBottomLine.setBackgroundColor(hasFocus ?
                        ContextCompat.getColor(getContext(), R.color.hitch_color_green_big_tall) :
                        ContextCompat.getColor(getContext(), R.color.hitch_color_normal));

                mTvDriverVehicleModel.setEnabled(false);
                mVDriverVehicleModelBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hitch_color_normal));

                if (hasFocus) {
                    HitchDriverEditVehicleAnalytics.editPlateNumber();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Repeats of the last position are skipped. For example, selection 0 against the starting
        // value 0 is not reported. Without a host, the stored position is not updated either.
        if (mListener != null && mDriverVehicleSpinnerSelectedPos != position) {
            mListener.onHitchDriverVehicleEdit();

            mDriverVehicleSpinnerSelectedPos = position;

            HitchDriverEditVehicleAnalytics.editCarBrand();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text counts as an edit, so clearing a field to empty does not notify the
        // host.
        if (isSafe() && s.length() > 0 && mListener != null) {
            mListener.onHitchDriverVehicleEdit();
        }
    }

    /**************************************************************************************************
     * ONGET PHOTO
     **************************************************************************************************/

    @Override
    protected void onGetPhoto(String filePath) {
        // Empty paths and missing files are ignored. A valid photo becomes the new local path and
        // clears any earlier server path. It is then previewed, and the upload starts by
        // requesting a URL for the vehicle_update_img target.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String extension = HitchPhotoUtil.getExtensionName(file.getAbsolutePath());
                mDriverVehicleAvatarFileLocalPath = filePath;
                mDriverVehicleAvatarFileServerPath = null;

                loadLocalVehichAvatar(filePath);

                getUploadUrl("vehicle_update_img", extension);
            }
        }
    }

    private void getUploadUrl(String type, String extension) {
        // The progress dialog cannot be cancelled, and it stays up until a failure or success
        // callback hides it.
        showProgressDialog(getString(R.string.grab_hitch_progress_uploading), false);

        // The cached taxi type id is sent as the vehicle id, both here and in editVehicle.
        String vehicleId = CacheUtils.getTaxiTypeId();
        GrabHitchAPI.getInstance().getUploadUrl(vehicleId, type, extension);
    }

    /**
     * Runs when the upload-URL event arrives. The MIME type comes from the file name's extension
     * through the platform's file name map, so photo.jpg gives image/jpeg. The URL's file path and
     * target are passed on so the upload response can be matched.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        if (uploadUrl != null) {
            GrabHitchFileUploadAPI grabHitchFileUploadAPI = new GrabHitchFileUploadAPI();

            String filePath = mDriverVehicleAvatarFileLocalPath;
            if (!TextUtils.isEmpty(filePath)) {
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                String mimeType = fileNameMap.getContentTypeFor(filePath);

                grabHitchFileUploadAPI.uploadFile(uploadUrl.getUploadSignedURL(), filePath, mimeType, uploadUrl.getFilePath(), uploadUrl.getTarget());
            }
        }
    }


    /**************************************************************************************************
     * UPDATE VEHICLE
     **************************************************************************************************/

    public void editVehicle() {
        // Both model and plate must be non-blank after trimming; a plate of only spaces, for
        // example, shows the incomplete-details toast instead of submitting. The avatar argument
        // is the server path, which is null or empty when no new photo has finished uploading.
        String model = mDriverVehicleModel.getText().toString().trim();
        String make = mMake[mDriverVehicleMake.getSelectedItemPosition()];
        String plateNumber = mDriverVehiclePlateNumber.getText().toString().trim();

        if (!TextUtils.isEmpty(model) && !TextUtils.isEmpty(plateNumber)) {
            KeyboardUtils.hideKeyboard(getActivity());

            showProgressDialog(getString(R.string.ticket_submit_progress_dialog), false);

            String vehicleId = CacheUtils.getTaxiTypeId();
            GrabHitchAPI.getInstance().applyVehicleUpdate(vehicleId, make, model, mDriverVehicleAvatarFileServerPath, plateNumber);
        } else {
            Toast.makeText(getContext(), getString(R.string.register_error_incomplete_details), Toast.LENGTH_SHORT).show();
        }
    }


    /**************************************************************************************************
     * UTILS
     **************************************************************************************************/


    private void onUploadImageFailed() {
        // Shared failure path for both upload steps. It hides the progress dialog and shows a
        // network error.
        hideProgressDialog();

        Toast.makeText(getContext(), getString(R.string.network_failed), Toast.LENGTH_LONG).show();
    }

    private void onUploadImageSuccess(String filePath, String fileType) {
        hideProgressDialog();

        // Only the vehicle_update_img target stores the returned path and reports an edit to the
        // host.
        if ("vehicle_update_img".equals(fileType)) {
            mDriverVehicleAvatarFileServerPath = filePath;

            if (mListener != null) {
                mListener.onHitchDriverVehicleEdit();
            }
        }
    }

    private void onUpdateDriverVehicleAvatarSuccess() {
        hideProgressDialog();

        // Caching the local path lets later screens show the new picture through
        // showVehicleProfile. Nothing is cached when no photo was picked and uploaded.
        if (!TextUtils.isEmpty(mDriverVehicleAvatarFileLocalPath) && !TextUtils.isEmpty(mDriverVehicleAvatarFileServerPath)) {
            HitchDriverProfileStorage.getInstance().setProfileVehicleAvatar(mDriverVehicleAvatarFileLocalPath);
        }

        if (mListener != null) {
            mListener.onHitchDriverVehicleUpdateSuccess();
        }
    }

    private void onUpdateDriverVehicleAvatarFailed() {
        hideProgressDialog();

        // Leaves the fields as they are, so the user can submit again.
        Toast.makeText(getContext(), getString(R.string.network_failed), Toast.LENGTH_LONG).show();
    }


    /**************************************************************************************************
     * EVENTS
     **************************************************************************************************/

    @Override
    protected Object getEventListener() {
        // Returns a new object carrying the Otto @Subscribe handlers for the three server
        // responses. It holds the fragment only weakly, so a registered handler does not keep a
        // discarded fragment alive.
        return new EventListener(this);
    }

    /**
     * Each handler drops its event when the fragment has been collected or isSafe is false, and
     * ignores a null event.
     */
    private static final class EventListener {
        private final WeakReference<HitchDriverEditVehicleFragment> mListener;

        public EventListener(HitchDriverEditVehicleFragment fragment) {
            mListener = new WeakReference<>(fragment);
        }

        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse event) {
            HitchDriverEditVehicleFragment fragment = mListener.get();

            if (fragment != null && fragment.isSafe()) {
                if (event != null) {
                    if (event.isSuccess()) {
                        ArrayList<HitchGetUploadUrlResponse.UploadUrl> urls = event.getUrls();
                        // Only the first returned URL is used, and its target must be
                        // vehicle_update_img. An empty list, a null entry, another target or an
                        // unsuccessful response all end in onUploadImageFailed.
                        if (urls != null && urls.size() > 0) {
                            HitchGetUploadUrlResponse.UploadUrl uploadUrl = urls.get(0);

                            if (uploadUrl != null && "vehicle_update_img".equals(uploadUrl.getTarget())) {
                                fragment.uploadFile(uploadUrl);
                            } else {
                                fragment.onUploadImageFailed();
                            }
                        } else {
                            fragment.onUploadImageFailed();
                        }
                    } else {
                        fragment.onUploadImageFailed();
                    }
                }
            }
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse event) {
            HitchDriverEditVehicleFragment fragment = mListener.get();

            if (fragment != null && fragment.isSafe()) {
                if (event != null) {
                    if (event.isSuccess()) {
                        final String fileType = event.getTarget();
                        // A successful upload for any other target is still treated as a failure.
                        if (!"vehicle_update_img".equals(fileType)) {
                            fragment.onUploadImageFailed();
                        } else {
                            fragment.onUploadImageSuccess(event.getFilePath(), fileType);
                        }
                    } else {
                        fragment.onUploadImageFailed();
                    }
                }
            }
        }

        @Subscribe
        public void applyVehicleUpdate(HitchVehicleUpdateResponse event) {
            HitchDriverEditVehicleFragment fragment = mListener.get();

            if (fragment != null && fragment.isSafe()) {
                if (event != null) {
                    // On success the photo path is cached and the host is told; on failure a
                    // network error toast is shown.
                    if (event.isSuccess()) {
                        fragment.onUpdateDriverVehicleAvatarSuccess();
                    } else {
                        fragment.onUpdateDriverVehicleAvatarFailed();
                    }
                }
            }
        }

    }


    /**************************************************************************************************
     * OVERRIDE METHODS
     **************************************************************************************************/


    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

}
