/*
 * Collects the driver's vehicle details for hitch onboarding (a brand spinner, model field, plate
 * number and vehicle photo) and implements the view side of the vehicle contract, while the
 * injected presenter loads, checks, uploads and saves. onCreateView binds the views, injects the
 * presenter and hands any saved input to it. It then calls loadVehicleInfo, which calls back into
 * showVehicleDetails to pick the brand list and fill the form. Every plate or model edit runs
 * presenter.checkPlateNumber; a clean plate then runs presenter.validate, which asks
 * isFormComplete and answers through onValidationResult to enable or disable the host's Next
 * button. The host activity must implement IHitchUserOnBoardingCallBack.
 */
package com.zalnonia.passenger.hitch.register.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.geopip4j.model.CountryEnum;
import com.solrazo.passenger.R;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.hitch.HitchVehicleModule;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.register.IHitchUserOnBoardingCallBack;
import com.zalnonia.passenger.hitch.register.IHitchUserRegister;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchCommonUtils;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

public class HitchNewVehicleFragment extends HitchSelectPhotoFragment implements IHitchUserRegister,
        HitchVehicleContract.View {

    @BindView(R.id.spinner_brand)
    Spinner mBrandSpinner;

    @BindView(R.id.input_layout_car_model)
    TextInputLayout mCarModeInputLayout;

    @BindView(R.id.input_layout_car_plate_number)
    TextInputLayout mPlateNumberInputLayout;

    @BindView(R.id.text_view_profile_setup_title)
    TextView mTitleTextView;

    @BindView(R.id.text_view_vehicle_details)
    TextView mContentTextView;

    @BindView(R.id.text_view_vehicle_photo_title)
    TextView mCarPhotoTitleTextView;

    @BindView(R.id.text_view_vehicle_photo_content)
    TextView mCarPhotoContentTextView;

    @BindView(R.id.text_view_hint_vehicle)
    TextView mCarPhotoHintTextView;

    @BindView(R.id.image_view_vehicle_photo_add)
    ImageView mAddImageView;

    /**
     * Tapping either the photo preview or the empty-state hint opens the photo dialog of the base
     * class.
     */
    @OnClick({R.id.image_view_vehicle_picture, R.id.linear_layout_vehicle_hint})
    public void onVehicleClick() {
        showPhotoDialog();
    }

    @BindView(R.id.image_view_vehicle_picture)
    ImageView mVehicleImageView;

    @BindView(R.id.linear_layout_vehicle_hint)
    LinearLayout mHintLayout;

    @BindView(R.id.frame_layout_vehicle)
    FrameLayout mVehicleLayout;

    /**
     * Assigned by the members injector during the inject call in onCreateView; every presenter
     * call in this class depends on that having happened first.
     */
    HitchVehicleContract.Presenter presenter;

    /**
     * Set in onAttach, which throws if the host does not implement the callback; the null checks
     * below cover calls made before attachment.
     */
    private IHitchUserOnBoardingCallBack onBoardingCallback;

    /**
     * Local path of the previewed photo; setVehiclePhoto resets it to an empty string, and the
     * presenter reads it through getPhotoPath before uploading and again after a successful
     * upload.
     */
    private String photoPath;

    /**
     * Taken from the "extra_resubmission" argument in onCreateView; when true, the title and
     * description use the update wording instead of the add wording.
     */
    private boolean resubmission = false;
    /**
     * Brand list picked in showVehicleDetails from country and service type; spinner positions
     * index straight into it, and saved or restored brands are matched against it.
     */
    private String[] brandNames;

    /**
     * Keeps the flag in the fragment arguments, which the platform restores when it recreates the
     * fragment, instead of in a field.
     */
    public static HitchNewVehicleFragment newInstance(boolean resubmission) {
        final HitchNewVehicleFragment fragment = new HitchNewVehicleFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("extra_resubmission", resubmission);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_hitch_profile_setup_car, container, false);

        // Fills every @BindView field and wires the click handler; all view access below depends
        // on this running first.
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        // Without the argument, as when the fragment is built without newInstance, resubmission
        // keeps its default of false.
        if (bundle != null && bundle.containsKey("extra_resubmission")) {
            resubmission = bundle.getBoolean("extra_resubmission");
        }

        // Builds the vehicle component with this fragment passed to the module twice and injects
        // the presenter; this must precede the first presenter call in this method.
        PassengerApplication.from(getActivity())
                .getComponent()
                .createHitchVehicleComponent(new HitchVehicleModule(this, this))
                .inject(this);

        mCarModeInputLayout.setHint(getString(R.string.vehicle_model));

        mPlateNumberInputLayout.setHint(getString(R.string.plate_number));
        mPlateNumberInputLayout.setErrorEnabled(true);
        // AllCaps upper-cases plate text as it is typed; setFilters replaces any filters the
        // layout had set.
        mPlateNumberInputLayout.getEditText().setFilters(
                new InputFilter[] {
                        new InputFilter.AllCaps() });

        mPlateNumberInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each plate edit reruns the character check, whose result reaches
                // onPlateNumberChecked; a null Editable is passed on as null, which the presenter
                // treats as a blank plate.
                presenter.checkPlateNumber((s == null) ? null : s.toString());
            }
        });

        mCarModeInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Model edits go through the plate check too, so a plate error keeps Next disabled.
                presenter.checkPlateNumber(mPlateNumberInputLayout.getEditText().getText().toString());
            }
        });

        if (savedInstanceState != null) {
            // Restores input saved by onSaveInstanceState into the presenter before
            // loadVehicleInfo, which prefers these values over stored profile values; a missing
            // key comes back as an empty string.
            presenter.cacheInput(savedInstanceState.getString("brand", ""),
                    savedInstanceState.getString("mode", ""),
                    savedInstanceState.getString("plate_number", ""));
        }

        // Calls straight back into showVehicleDetails, so the form is filled before the root view
        // is returned.
        presenter.loadVehicleInfo();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The spinner reports -1 when it has no selection, as for bikes where no adapter is set,
        // so no brand is saved then.
        if (mBrandSpinner.getSelectedItemPosition() >= 0) {
            outState.putString("brand", brandNames[mBrandSpinner.getSelectedItemPosition()]);
        }

        // Empty model and plate are not saved; on restore the missing keys default to an empty
        // string.
        if (!TextUtils.isEmpty(mCarModeInputLayout.getEditText().getText().toString())) {
            outState.putString("mode", mCarModeInputLayout.getEditText().getText().toString());
        }

        if (!TextUtils.isEmpty(mPlateNumberInputLayout.getEditText().getText().toString())) {
            outState.putString("plate_number", mPlateNumberInputLayout.getEditText().getText().toString());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPageShown() {
        // Replays the plate check when this page becomes visible, since onValidationResult drops
        // results while the page is hidden.
        presenter.checkPlateNumber(mPlateNumberInputLayout.getEditText().getText().toString());
    }

    @Override
    public void onValidationResult(boolean isFormValid) {
        // Only the visible page may change the host's Next button; a result computed while hidden
        // is discarded and recomputed by onPageShown.
        if (getUserVisibleHint()) {
            if (onBoardingCallback != null) {
                onBoardingCallback.setNextEnabled(isFormValid);
            }
        }
    }

    @Override
    public void goToNextPage() {
        // Brand stays empty when the spinner has no selection, such as for bikes; saveVehicle
        // ignores brand unless the service type is car.
        String brand = "";
        if (mBrandSpinner.getSelectedItemPosition() >= 0) {
            brand = brandNames[mBrandSpinner.getSelectedItemPosition()];
        }

        // Writes the form to local profile storage through the presenter before asking the host to
        // move on; no validation happens here, because the Next button is only enabled through
        // onValidationResult.
        presenter.saveVehicle(brand,
                mCarModeInputLayout.getEditText().getText().toString(),
                mPlateNumberInputLayout.getEditText().getText().toString());
        if (onBoardingCallback != null) {
            onBoardingCallback.nextPage();
        }
    }

    @Override
    public boolean isFormComplete(String serviceType) {

        // A non-empty plate is needed for every service type; for car, the model and the selected
        // brand must also be non-empty. Example: bike with plate "B1234" and an empty model gives
        // true; car with the same plate and an empty model gives false.
        boolean isFormComplete = !TextUtils.isEmpty(mPlateNumberInputLayout.getEditText().getText().toString());
        if (isFormComplete) {
            // If Car, need model and brand info, if not, directly return true;
            if (ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType)) {
                String brand = "";
                if (mBrandSpinner.getSelectedItemPosition() >= 0) {
                    brand = brandNames[mBrandSpinner.getSelectedItemPosition()];
                }

                isFormComplete = !TextUtils.isEmpty(mCarModeInputLayout.getEditText().getText().toString())
                        && !TextUtils.isEmpty(brand);
            }

        }

        return isFormComplete;
    }

    @Override
    public void setVehiclePhoto(String avatar, String serverVehicleAvatarPath) {
        // Resets the preview to the empty hint and clears photoPath first. It then shows the
        // stored photo only when both paths are non-empty and the local file still exists; the
        // presenter calls this to revert the preview after a failed upload.
        photoPath = "";
        mVehicleImageView.setVisibility(View.GONE);
        mHintLayout.setVisibility(View.VISIBLE);
        mVehicleLayout.setBackgroundResource(R.drawable.bg_hitch_hollow_rectangle);

        if (!TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(serverVehicleAvatarPath)) {
            if (new File(avatar).exists()) {
                photoPath = avatar;

                mVehicleImageView.setVisibility(View.VISIBLE);
                mHintLayout.setVisibility(View.GONE);
                mVehicleLayout.setBackgroundResource(R.drawable.bg_hitch_profile_solid_rectangle);
                Picasso.with(getContext()).load(new File(photoPath)).into(mVehicleImageView);
            }
        }
    }

    @Override
    public void showLoading() {
        // The presenter hides this dialog through hideProgressDialog, which the contract requires
        // and this class inherits from its base class instead of declaring.
        showProgressDialog(getString(R.string.saving), false);
    }

    @Override
    public String getPhotoPath() {
        return photoPath;
    }

    @Override
    public void onPlateNumberChecked(boolean noSpecialCharacter) {
        // A plate with a special character shows the error and disables Next without running the
        // full check; a clean plate clears the error and lets presenter.validate decide through
        // isFormComplete and onValidationResult.
        if (!noSpecialCharacter) {
            mPlateNumberInputLayout.setError(getString(R.string.plate_number_special_character_error));
            onValidationResult(false);
        }

        else {
            mPlateNumberInputLayout.setError(null);
            presenter.validate();
        }
    }

    @Override
    public void onVehicleError() {
        if (onBoardingCallback != null) {
            // The host shows its upload-failure dialog; the presenter calls this after a failed
            // upload URL request or file upload.
            onBoardingCallback.showUploadImageFailedDialog();
        }
    }

    @Override
    protected void onPhotoSelected(String path) {
        // A path that is empty or names a missing file is ignored, and the current preview stays.
        // Otherwise the upload starts with the file's extension; uploadPhoto later reads photoPath
        // through getPhotoPath, so the field must hold this path by the time the URL response is
        // handled.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                String suffix = HitchPhotoUtil.getFileExtension(file.getAbsolutePath());
                presenter.requestUploadUrl("vehicle_img", suffix);

                photoPath = path;
                mVehicleImageView.setVisibility(View.VISIBLE);
                mHintLayout.setVisibility(View.GONE);
                mVehicleLayout.setBackgroundResource(R.drawable.bg_hitch_profile_solid_rectangle);
                Picasso.with(getContext()).load(file).into(mVehicleImageView);
            }
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No analytics screen or state name is reported for this page.
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void showVehicleDetails(CountryEnum country, String serviceType, String brand, String mode,
            String plateNumber, String photoPath, String serverVehicleAvatarPath) {

        // Show different brand name spinner per country and service type
        if ((country == CountryEnum.INDONESIA) && ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType)) {
            // Indonesia with car uses car_brands, Malaysia uses malaysia_car_brands for any
            // service type, and every other case, including Indonesia with bike, uses bike_brands.
            brandNames = getResources().getStringArray(R.array.car_brands);
        }

        else if (country == CountryEnum.MALAYSIA) {
            brandNames = getResources().getStringArray(R.array.malaysia_car_brands);
        }

        else {
            brandNames = getResources().getStringArray(R.array.bike_brands);
        }

        // Unlike setVehiclePhoto, this does not reset the preview first; it only turns the photo
        // on when both paths are set and the local file exists.
        if (!TextUtils.isEmpty(photoPath) && !TextUtils.isEmpty(serverVehicleAvatarPath)) {
            if (new File(photoPath).exists()) {
                this.photoPath = photoPath;

                mVehicleImageView.setVisibility(View.VISIBLE);
                mHintLayout.setVisibility(View.GONE);
                mVehicleLayout.setBackgroundResource(R.drawable.bg_hitch_profile_solid_rectangle);
                Picasso.with(getContext()).load(new File(this.photoPath)).into(mVehicleImageView);
            }
        }

        if (!TextUtils.isEmpty(plateNumber)) {
            // Setting the text fires the plate watcher, and the cursor is placed after the last
            // character; the stored plate is upper-cased to match the AllCaps filter.
            mPlateNumberInputLayout.getEditText().setText(plateNumber.toUpperCase());
            mPlateNumberInputLayout.getEditText().setSelection(plateNumber.toUpperCase().length());
        }

        // Bikes hide brand and model; the spinner then has no adapter and reports no selection,
        // which isFormComplete only requires for the car service type.
        if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType)) {
            String generalWord = getString(R.string.vehicle_bike_general);
            mTitleTextView.setText(resubmission ?
                            getString(R.string.title_update_vehicle) :
                            getString(R.string.title_add_vehicle, generalWord));
            mContentTextView.setText(resubmission ?
                            getString(R.string.description_update_vehicle, generalWord) :
                            getString(R.string.description_add_vehicle, generalWord));

            mCarPhotoTitleTextView.setText(getString(R.string.new_vehicle_photo_title, generalWord));
            mCarPhotoContentTextView.setText(getString(R.string.new_vehicle_photo_description, generalWord));

            mCarPhotoHintTextView.setText(getString(R.string.add_vehicle_picture,
                    HitchCommonUtils.capitalizeFirstLetter(generalWord)));
            mAddImageView.setImageResource(R.drawable.hitch_profile_bike_large);

            mBrandSpinner.setVisibility(View.GONE);
            mCarModeInputLayout.setVisibility(View.GONE);
        }

        else {
            String generalWord = getString(R.string.new_vehicle_general);
            mTitleTextView.setText(resubmission ?
                            getString(R.string.title_update_vehicle) :
                            getString(R.string.title_add_vehicle, generalWord));

            mContentTextView.setText(resubmission ?
                            getString(R.string.description_update_vehicle, generalWord) :
                            getString(R.string.description_add_vehicle, generalWord));

            mCarPhotoTitleTextView.setText(getString(R.string.new_vehicle_photo_title, generalWord));
            mCarPhotoContentTextView.setText(getString(R.string.new_vehicle_photo_description, generalWord));

            mCarPhotoHintTextView.setText(getString(R.string.add_vehicle_picture,
                    HitchCommonUtils.capitalizeFirstLetter(generalWord)));
            mAddImageView.setImageResource(R.drawable.hitch_profile_car_large);
            mBrandSpinner.setVisibility(View.VISIBLE);
            mCarModeInputLayout.setVisibility(View.VISIBLE);

            // Model text set here fires the model watcher, which reruns the plate check.
            if (!TextUtils.isEmpty(mode)) {
                mCarModeInputLayout.getEditText().setText(mode);
                mCarModeInputLayout.getEditText().setSelection(mode.length());
            }

            // getView draws the closed spinner as a two-line item with a fixed brand label and the
            // selected brand; dropdown rows still use item_spinner_selected_normal, since no
            // separate dropdown layout is set.
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(),
                    R.layout.item_spinner_selected_normal, brandNames) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View spinnerView = LayoutInflater.from(HitchNewVehicleFragment.this.getContext()).inflate(
                            R.layout.item_spinner_two_lines, null);

                    if (spinnerView != null) {
                        ((TextView) spinnerView.findViewById(R.id.spinner_title))
                                .setText(getString(R.string.vehicle_brand));
                        ((TextView) spinnerView.findViewById(R.id.spinner_content))
                                .setText(brandNames[position]);
                    }
                    return spinnerView;
                }
            };

            mBrandSpinner.setAdapter(typeAdapter);

            // A brand not found in the current list, or an index outside it, leaves the spinner on
            // its default first entry.
            if (!TextUtils.isEmpty(brand)) {
                int index = HitchArrayUtils.indexOf(brand, brandNames);
                if (index >= 0 && index < brandNames.length) {
                    mBrandSpinner.setSelection(index);
                }
            }
        }

        // A final check after all fields are filled, so the Next button matches the loaded values.
        presenter.checkPlateNumber(mPlateNumberInputLayout.getEditText().getText().toString());
    }

    @Override
    public void onAttach(Context context) {
        // A host that does not implement the onboarding callback fails attachment with
        // ClassCastException.
        super.onAttach(context);

        if (context instanceof IHitchUserOnBoardingCallBack) {
            onBoardingCallback = (IHitchUserOnBoardingCallBack) context;
        }

        else {
            throw new ClassCastException(context.toString() + " should implement IHitchUserOnBoardingCallBack");
        }
    }
}
