/*
 * Shows and edits a driver's vehicle. In onCreateView the presenter is injected and started, and
 * it pushes stored data back through showVehicleInfo, which picks a list of makes by country and
 * hides make and model for bikes. Text edits, a new spinner choice and a finished photo upload are
 * reported to the host through IFragmentInteractionListener.onVehicleChanged. A picked photo is
 * uploaded at once, and the returned URL is kept in mServerPhotoPath and sent with make, model and
 * plate when the host calls saveVehicle. The local and server photo paths survive recreation in
 * the saved-instance bundle.
 */
package com.zalnonia.passenger.hitch.profile.editvehicle;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverEditVehicleAnalytics;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchDriverEditVehicleModule;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class HitchDriverEditVehicleFragment extends HitchSelectPhotoFragment implements
        TextWatcher, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener,
        HitchDriverEditVehicleContract.View {
    public static final String TAG = HitchDriverEditVehicleFragment.class.getSimpleName();

    /**
     * Package-private so the members injector can assign it; it is set in onCreateView before
     * start is called.
     */
    HitchDriverEditVehicleContract.Presenter mPresenter;

    @BindView(R.id.hitch_driver_vehicle_avatar)
    RoundedImageView mDriverVehicleAvatar;
    @BindView(R.id.hitch_driver_vehicle_place_holder)
    ImageView mDriverVehiclePlaceHolder;
    @BindView(R.id.hitch_driver_vehicle_model_brand)
    Spinner mDriverVehicleMake;
    @BindView(R.id.hitch_driver_vehicle_model)
    EditText mDriverVehicleModel;
    @BindView(R.id.hitch_driver_vehicle_plate_number)
    EditText mDriverVehiclePlateNumber;
    @BindView(R.id.hitch_driver_vehicle_brand_model_layout)
    LinearLayout mDriverBrandAndModelLayout;
    @BindView(R.id.hitch_driver_vehicle_model_tv)
    TextView mTvDriverVehicleModel;
    @BindView(R.id.hitch_driver_vehicle_model_bottom_line)
    View mVDriverVehicleModelBottomLine;
    @BindView(R.id.hitch_driver_vehicle_plate_number_tv)
    TextView mTvDriverVehiclePlateNumber;
    @BindView(R.id.hitch_driver_vehicle_plate_number_bottom_line)
    View mVDriverVehiclePlateNumberBottomLine;
    @BindView(R.id.hitch_driver_vehicle_avatar_layout)
    View mVDriverVehicleAvatar;
    @BindView(R.id.hitch_driver_vehicle_avatar_change_lb)
    View mVDriverVehicleAvatarChange;

    /**
     * Filled by showVehicleInfo; saveVehicle indexes it with the spinner position, so it must be
     * set before a car is saved.
     */
    private String[] mVehicleMakes;
    /**
     * Path of the last picked photo file, which the presenter reads through getLocalPhotoPath.
     */
    private String mLocalPhotoPath;
    /**
     * URL returned by the last upload; it is cleared when a new photo is picked, so a save made
     * before that upload finishes sends null.
     */
    private String mServerPhotoPath;
    /**
     * The host activity while attached and null after onDetach, so every use checks it first.
     */
    private IFragmentInteractionListener mListener;
    /**
     * Last known spinner index, compared in onItemSelected so the spinner's own callback for an
     * unchanged index is not reported as an edit. Example: showVehicleInfo selects index 3 and
     * stores 3, so the callback for 3 changes nothing, while the user picking 5 reports an edit
     * and stores 5.
     */
    private int mSelectedMakePosition = 0;

    public static HitchDriverEditVehicleFragment newInstance() {
        return new HitchDriverEditVehicleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hitch_driver_edit_vehicle,
                container, false);
        ButterKnife.bind(this, rootView);
        // Injection has to come before mPresenter.start below, which uses the injected presenter.
        PassengerApplication
                .from(getContext())
                .getComponent()
                .createHitchDriverEditVehicleComponent(new HitchDriverEditVehicleModule(this, this))
                .inject(this);
        // The dropdown offset setter exists only from API 16, so older versions keep the spinner's
        // default offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDriverVehicleMake.setDropDownHorizontalOffset(0);
        }
        // Set filter to auto capitalize for vehicle plate number
        mDriverVehiclePlateNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mDriverVehicleModel.setOnFocusChangeListener(this);
        mDriverVehiclePlateNumber.setOnFocusChangeListener(this);
        // The presenter begins loading, and its results come back through the View callbacks such
        // as showVehicleInfo.
        mPresenter.start();
        if (savedInstanceState != null) {
            // Missing keys fall back to an empty string, which loadAvatar skips.
            mLocalPhotoPath = savedInstanceState.getString("vehicle_local_path", "");
            mServerPhotoPath = savedInstanceState.getString("vehicle_server_path", "");
            loadAvatar(mLocalPhotoPath);
        }
        return rootView;
    }

    /**
     * Loads the file into the avatar only when the path is non-empty and the file exists;
     * otherwise the avatar is left as it is.
     */
    private void loadAvatar(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                Picasso.with(getContext()).load(file).into(mDriverVehicleAvatar);
            }
        }
    }

    @Override
    public void showVehicleInfo(CountryEnum country, String serviceType, String photoUrl,
                                String make, String model, String vehicleNumber) {
        // Only MALAYSIA uses the my list; any other country, null included, uses the sg list.
        if (country == CountryEnum.MALAYSIA) {
            mVehicleMakes = getResources().getStringArray(R.array.hitch_vehicle_make_rides_my);
        } else {
            mVehicleMakes = getResources().getStringArray(R.array.hitch_vehicle_make_rides_sg);
        }
        // For bikes the spinner gets no adapter or listener and the make and model fields are
        // hidden; saveVehicle then sends null for both.
        if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType)) {
            mDriverBrandAndModelLayout.setVisibility(View.GONE);
            mDriverVehiclePlaceHolder.setImageResource(R.drawable.hitch_bike_placeholder);
        } else {
            ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.hitch_spinner_item_selected, mVehicleMakes);
            adapter.setDropDownViewResource(R.layout.hitch_spinner_dropdown_item);
            mDriverVehicleMake.setAdapter(adapter);
            mDriverVehicleMake.setOnItemSelectedListener(this);
            mDriverBrandAndModelLayout.setVisibility(View.VISIBLE);
            mDriverVehiclePlaceHolder.setImageResource(R.drawable.hitch_car);
        }
        if (!TextUtils.isEmpty(photoUrl)) {
            // http and https values are loaded from the network, and anything else is treated as a
            // local file path.
            if (URLUtil.isHttpUrl(photoUrl) || URLUtil.isHttpsUrl(photoUrl)) {
                Picasso.with(getContext()).load(photoUrl).into(mDriverVehicleAvatar);
            } else {
                loadAvatar(photoUrl);
            }
        }
        if (!TextUtils.isEmpty(make)) {
            int makePos = HitchArrayUtils.indexOf(make, mVehicleMakes);
            // Only an index inside the array is applied; otherwise the spinner keeps its current
            // selection and mSelectedMakePosition stays unchanged.
            if (makePos >= 0 && makePos < mVehicleMakes.length) {
                mDriverVehicleMake.setSelection(makePos);
                mSelectedMakePosition = makePos;
            }
        }
        // Text watchers are attached only between onResume and onStop, so these calls report an
        // edit only when they run while the fragment is resumed.
        mDriverVehicleModel.setText(model);
        mDriverVehiclePlateNumber.setText(vehicleNumber);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("vehicle_local_path", mLocalPhotoPath);
        outState.putString("vehicle_server_path", mServerPhotoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDriverVehicleModel.requestFocus();
        // Removing before adding keeps repeated onResume calls from registering this watcher twice
        // on the same field.
        mDriverVehicleModel.removeTextChangedListener(this);
        mDriverVehiclePlateNumber.removeTextChangedListener(this);
        mDriverVehicleModel.addTextChangedListener(this);
        mDriverVehiclePlateNumber.addTextChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        mDriverVehicleModel.removeTextChangedListener(this);
        mDriverVehiclePlateNumber.removeTextChangedListener(this);
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @OnClick({R.id.hitch_driver_vehicle_avatar_layout, R.id.hitch_driver_vehicle_avatar_change_lb})
    public void onVehicleAvatarClick() {
        HitchDriverEditVehicleAnalytics.uploadCar();
        // Opens the photo picker from the superclass; its result arrives in onPhotoSelected.
        showPhotoDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context makes the attach fail with a
        // RuntimeException.
        if (context instanceof IFragmentInteractionListener) {
            mListener = (IFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.hitch_driver_vehicle_model_brand:
                HitchDriverEditVehicleAnalytics.editCarBrand();
                break;
            // Focusing one field dims the other field's label and line, so at most one of the two
            // stays highlighted; losing focus dims this one too.
            case R.id.hitch_driver_vehicle_model:
                // Highlight Car Model
                mTvDriverVehicleModel.setEnabled(hasFocus);
                mVDriverVehicleModelBottomLine.setBackgroundColor(hasFocus ?
                        ContextCompat.getColor(getContext(), R.color.colorPrimary) :
                        ContextCompat.getColor(getContext(), R.color.passenger_instruction));

                mTvDriverVehiclePlateNumber.setEnabled(false);
                mVDriverVehiclePlateNumberBottomLine.setBackgroundColor(ContextCompat
                        .getColor(getContext(), R.color.passenger_instruction));
                if (hasFocus) {
                    HitchDriverEditVehicleAnalytics.editCarModel();
                }
                break;
            case R.id.hitch_driver_vehicle_plate_number:
                // Highlight Car Plate number
                mTvDriverVehiclePlateNumber.setEnabled(hasFocus);
                mVDriverVehiclePlateNumberBottomLine.setBackgroundColor(hasFocus ?
                        ContextCompat.getColor(getContext(), R.color.colorPrimary) :
                        ContextCompat.getColor(getContext(), R.color.passenger_instruction));

                mTvDriverVehicleModel.setEnabled(false);
                mVDriverVehicleModelBottomLine.setBackgroundColor(ContextCompat
                        .getColor(getContext(), R.color.passenger_instruction));
                if (hasFocus) {
                    HitchDriverEditVehicleAnalytics.editPlateNumber();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reports an edit only when the index differs from the stored one, and does nothing while
        // detached.
        if (mListener != null && mSelectedMakePosition != position) {
            mListener.onVehicleChanged();
            mSelectedMakePosition = position;
            HitchDriverEditVehicleAnalytics.editCarBrand();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onPhotoSelected(String photoPath) {
        // Ignored when the path is empty or the file is missing; otherwise the local path is
        // replaced, the server path cleared, the preview shown and an upload requested.
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            if (file.exists()) {
                mLocalPhotoPath = photoPath;
                mServerPhotoPath = null;
                loadAvatar(photoPath);
                String extFile = HitchPhotoUtil.getFileExtension(file.getAbsolutePath());
                // The presenter gets only the tag and the extension here and can reach the file
                // through getLocalPhotoPath; onImageUploaded matches the same tag.
                mPresenter.uploadImage("vehicle_update_img", extFile);
            }
        }
    }

    /**
     * Called by the host's save button. Bikes need only a plate; cars also need a model and a
     * make. Example: a plate of "  " trims to empty, so a toast is shown and the presenter is
     * never called.
     */
    public void saveVehicle() {
        String vehicleNumber = mDriverVehiclePlateNumber.getText().toString().trim();
        String model = null;
        String make = null;
        if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(CacheUtils.getServiceType())) {
            if (TextUtils.isEmpty(vehicleNumber)) {
                Toast.makeText(getContext(), getString(R.string.hitch_vehicle_info_invalid),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            model = mDriverVehicleModel.getText().toString().trim();
            // An empty spinner reports a negative position, which leaves make null and fails the
            // check below.
            if (mDriverVehicleMake.getSelectedItemPosition() >= 0) {
                make = mVehicleMakes[mDriverVehicleMake.getSelectedItemPosition()];
            }
            if (TextUtils.isEmpty(vehicleNumber) || TextUtils.isEmpty(model) ||
                    TextUtils.isEmpty(make)) {
                Toast.makeText(getContext(), getString(R.string.hitch_vehicle_info_invalid),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        KeyboardUtils.hideKeyboard(getActivity());
        // The dialog opened here is closed by onUpdateSuccess or showUpdateError.
        showProgressDialog(getString(R.string.progress_please_wait), false);
        // The photo URL passed is whatever the last finished upload stored, or null when none has
        // finished.
        mPresenter.updateVehicle(make, model, mServerPhotoPath, vehicleNumber);
    }

    @Override
    public void showUploadError() {
        hideProgressDialog();
        Toast.makeText(getContext(), getString(R.string.hitch_upload_photo_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onImageUploaded(String photoUrl, String tag) {
        hideProgressDialog();
        // Only the vehicle-image tag stores the URL and reports an edit; any other tag just closes
        // the progress dialog.
        if ("vehicle_update_img".equals(tag)) {
            mServerPhotoPath = photoUrl;
            if (mListener != null) {
                mListener.onVehicleChanged();
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog(getString(R.string.mh_updating), false);
    }

    @Override
    public void onUpdateSuccess() {
        hideProgressDialog();
        if (mListener != null) {
            mListener.onVehicleUpdateSuccess();
        }
    }

    @Override
    public void showUpdateError() {
        hideProgressDialog();
        // Uses the same error string as showUploadError.
        Toast.makeText(getContext(), getString(R.string.hitch_upload_photo_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public String getLocalPhotoPath() {
        return mLocalPhotoPath;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text counts as an edit, so clearing a field to empty does not reveal the
        // save button.
        if ((s.length() > 0) && (mListener != null)) {
            mListener.onVehicleChanged();
        }
    }

    /**
     * Callbacks the host activity must implement; onAttach enforces this.
     */
    public interface IFragmentInteractionListener {
        void onVehicleUpdateSuccess();

        void onVehicleChanged();
    }
}
