/*
 * Collects a driver's vehicle details (brand, model, plate number) and a vehicle photo as one page
 * of a registration flow, and reports to the hosting activity whether its Next button may be
 * enabled. Starting values come from HitchDriverProfileStorage, with text fields replaced by saved
 * instance state after a configuration change. A picked photo goes through two steps: an upload
 * URL is requested, and when that response arrives on the event bus the file is sent to it. Only a
 * successful upload stores the photo path, while Next stores the text fields. The host must
 * implement IHitchUserOnBoardingCallBack, which onAttach enforces before the view is built.
 */
package com.zalnonia.passenger.hitch.register;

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
import android.widget.Toast;

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHitchFileUploadAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.hitch.utils.HitchArrayUtils;
import com.zalnonia.passenger.hitch.utils.HitchCommonUtils;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

/**
 * Field and watcher changes funnel through checkInput/checkPlateNumber into setNextButtonStatus,
 * so the host's Next button follows the form's validity.
 */
public class HitchNewVehicleFragment extends HitchSelectPhotoFragment implements View.OnClickListener,
        IHitchUserRegister {


    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mCarPhotoTitleTextView;
    private TextView mCarPhotoContentTextView;
    private TextView mCarPhotoHintTextView;
    private ImageView mAddImageView;

    /**
     * Set in onAttach, which throws if the host lacks the interface, so it is normally non-null
     * once attached.
     */
    private IHitchUserOnBoardingCallBack mHitchUserOnBoardingCallBack;

    /**
     * The flag is read back in onCreateView and only changes the title and description texts.
     */
    public static HitchNewVehicleFragment newInstance(boolean isResubmission) {
        HitchNewVehicleFragment fragment = new HitchNewVehicleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_resubmission", isResubmission);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Characters that are not allowed in a plate number
    private static final String SPECIAL_CHARS = "~!@#$%^&*()_+`-=[]{};':\\\"|,./<>?\uff5e\uff01@\uff03\u00a5\uff05\u2026\u2026&\uff0a\uff08\uff09\u2014\u2014\uff0b\uff0d\uff1d\uff3b\uff3d\uff5b\uff5d\u3001\uff5c\uff1b\u2018\uff1a\u201c\uff0c\u3002\uff0f\u300a\u300b\uff1f\u2013\u00b7";

    private FrameLayout mVehicleLayout;
    private LinearLayout mHintLayout;
    private ImageView mVehicleImageView;
    private TextInputLayout mPlateNumberInputLayout;
    private TextInputLayout mCarModeInputLayout;
    private Spinner mBrandSpinner;

    /**
     * Parallel to the spinner positions, so a selected position indexes straight into this array
     * when the brand is saved.
     */
    private String[] mBrandList;

    /**
     * Local path of the photo shown in the preview. It is set before the upload finishes and read
     * by uploadFile, and revertVehicleImageView resets it to "" or to the stored avatar.
     */
    private String mVehicleFilePath;

    private boolean mIsResubmission = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hitch_new_vehicle_fragment, container, false);
        mBrandSpinner = (Spinner) view.findViewById(R.id.hitch_car_brand_spinner);
        mCarModeInputLayout = (TextInputLayout) view.findViewById(R.id.hitch_car_mode_input_layout);
        mPlateNumberInputLayout = (TextInputLayout) view.findViewById(R.id.hitch_plate_number_input_layout);
        mHintLayout = (LinearLayout) view.findViewById(R.id.hitch_vehicle_hint_layout);
        mVehicleLayout = (FrameLayout) view.findViewById(R.id.hitch_vehicle_layout);
        mVehicleImageView = (ImageView) view.findViewById(R.id.hitch_vehicle_imageView);
        mTitleTextView = (TextView) view.findViewById(R.id.hitch_new_vehicle_title_text);
        mContentTextView = (TextView) view.findViewById(R.id.hitch_new_vehicle_content_text);
        mCarPhotoTitleTextView = (TextView) view.findViewById(R.id.hitch_car_photo_title_text);
        mCarPhotoContentTextView = (TextView) view.findViewById(R.id.hitch_car_photo_content_text);
        mCarPhotoHintTextView = (TextView) view.findViewById(R.id.hitch_vehicle_hint_text);
        mAddImageView = (ImageView) view.findViewById(R.id.hitch_add_image_view);
        Bundle extra = getArguments();
        if (extra != null && extra.containsKey("extra_resubmission")) {
            mIsResubmission = extra.getBoolean("extra_resubmission");
        }

        mCarModeInputLayout.setHint(getString(R.string.hitch_car_mode));
        mPlateNumberInputLayout.setHint(getString(R.string.hitch_plate_number));
        mPlateNumberInputLayout.setErrorEnabled(true);
        // Letters typed into the plate are upper-cased as entered.
        mPlateNumberInputLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mHintLayout.setOnClickListener(this);
        mVehicleImageView.setOnClickListener(this);

        initBrandList();

        // Stored profile values are the defaults, and the photo path is always taken from storage.
        String brand = HitchDriverProfileStorage.getInstance().getLocalVehicleMake();
        String filePath = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        String plateNumber = HitchDriverProfileStorage.getInstance().getLocalVehiclePlateNumber();
        String model = HitchDriverProfileStorage.getInstance().getLocalVehicleModel();
        // After recreation the saved state wins for the text fields. A field left empty was not
        // saved, so getString falls back to "" and the stored value is dropped.
        if (savedInstanceState != null) {
            brand = savedInstanceState.getString("brand", "");
            plateNumber = savedInstanceState.getString("plate_number", "");
            model = savedInstanceState.getString("mode", "");
        }

        // The watchers are added before restoreData sets the text, so restoring also runs these
        // checks once. restoreData then sets the Next state explicitly.
        mPlateNumberInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A plate with a listed special character shows the error and forces Next off,
                // whatever the other fields hold.
                if (!checkPlateNumber()) {
                    mPlateNumberInputLayout.setError(getString(R.string.hitch_plate_number_constraint));
                    setNextButtonStatus(false);
                } else {
                    mPlateNumberInputLayout.setError(null);
                    setNextButtonStatus(checkInput());
                }
            }
        });


        // The model field has no character rule and only re-evaluates the overall form.
        mCarModeInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNextButtonStatus(checkInput());
            }
        });

        restoreData(brand, filePath, plateNumber, model);
        setupViewsByServiceType();
        return view;
    }

    /**
     * For "BIKE" (any case) the brand spinner and model field are hidden, and the texts use the
     * bike label. Any other or missing service type gets the car texts and shows both controls.
     */
    private void setupViewsByServiceType() {
        if ("BIKE".equalsIgnoreCase(CacheUtils.getServiceType())) {
            String bikeStr = getString(R.string.hitch_option_bike);
            mTitleTextView.setText(mIsResubmission ? getString(R.string.hitch_resubmission_vehicle_title) :
                    getString(R.string.hitch_new_vehicle_title, bikeStr));

            mContentTextView.setText(mIsResubmission ? getString(R.string.hitch_resubmission_vehicle_description,
                    bikeStr) : getString(R.string.hitch_new_vehicle_description, bikeStr));

            mCarPhotoTitleTextView.setText(getString(R.string.hitch_new_car_photo_title, bikeStr));
            mCarPhotoContentTextView.setText(getString(R.string.hitch_new_car_photo_content, bikeStr));
            mCarPhotoHintTextView.setText(getString(R.string.hitch_new_vehicle_hint_content,
                    HitchCommonUtils.upperFirst(bikeStr)));

            mAddImageView.setImageResource(R.drawable.hitch_ic_add_image_bike);

            mBrandSpinner.setVisibility(View.GONE);
            mCarModeInputLayout.setVisibility(View.GONE);
        } else {
            String carStr = getString(R.string.hitch_option_car);

            mTitleTextView.setText(mIsResubmission ? getString(R.string.hitch_resubmission_vehicle_title) :
                    getString(R.string.hitch_new_vehicle_title, carStr));

            mContentTextView.setText(mIsResubmission ? getString(R.string.hitch_resubmission_vehicle_description, carStr) :
                    getString(R.string.hitch_new_vehicle_description, carStr));

            mCarPhotoTitleTextView.setText(getString(R.string.hitch_new_car_photo_title, carStr));
            mCarPhotoContentTextView.setText(getString(R.string.hitch_new_car_photo_content, carStr));
            mCarPhotoHintTextView.setText(getString(R.string.hitch_new_vehicle_hint_content, HitchCommonUtils.upperFirst(carStr)));

            mAddImageView.setImageResource(R.drawable.hitch_ic_add_image_car);

            mBrandSpinner.setVisibility(View.VISIBLE);
            mCarModeInputLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Brand is always saved from the spinner position. Empty model or plate is left out, which
     * makes the restore path fall back to "".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("brand", mBrandList[mBrandSpinner.getSelectedItemPosition()]);
        if (!TextUtils.isEmpty(mCarModeInputLayout.getEditText().getText().toString())) {
            outState.putString("mode", mCarModeInputLayout.getEditText().getText().toString());
        }

        if (!TextUtils.isEmpty(mPlateNumberInputLayout.getEditText().getText().toString())) {
            outState.putString("plate_number", mPlateNumberInputLayout.getEditText().getText().toString());
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Scans the plate from its last character and stops at the first one listed in SPECIAL_CHARS.
     * For example, "AB-123" fails on '-' and "AB123" passes. An empty plate returns true, so
     * emptiness must be checked separately.
     */
    private boolean checkPlateNumber() {
        boolean isCorrect = true;
        String plateNumber = mPlateNumberInputLayout.getEditText().getText().toString();
        if (!TextUtils.isEmpty(plateNumber)) {
            for (int i = plateNumber.length() - 1; i >= 0; i--) {
                try {
                    if (SPECIAL_CHARS.indexOf(plateNumber.charAt(i)) != -1) {
                        isCorrect = false;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isCorrect;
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
     * Re-evaluates the form each time this page becomes the current one, since the host's button
     * is shared across pages.
     */
    @Override
    public void onPageSelected() {
        setNextButtonStatus(checkInput());
    }

    /**
     * No-op when detached, so watchers firing without a host do not fail.
     */
    private void setNextButtonStatus(boolean isEnabled) {
        if (mHitchUserOnBoardingCallBack != null) {
            mHitchUserOnBoardingCallBack.setNextButtonEnabled(isEnabled);
        }
    }

    /**
     * Only the text fields are written here. The photo path reaches storage only through a
     * successful upload in savePictureToLocal.
     */
    @Override
    public void onNextButtonClicked() {
        if (!checkInput()) {
            Toast.makeText(getContext(), getString(R.string.hitch_invalid_input), Toast.LENGTH_SHORT).show();
        } else {
            if (mHitchUserOnBoardingCallBack != null) {
                HitchDriverProfileStorage.getInstance().setLocalVehicleMake(mBrandList[mBrandSpinner.getSelectedItemPosition()]);
                HitchDriverProfileStorage.getInstance().setLocalVehicleModel(mCarModeInputLayout.getEditText().getText().toString());
                HitchDriverProfileStorage.getInstance().setLocalVehiclePlateNumber(mPlateNumberInputLayout.getEditText().getText().toString());

                mHitchUserOnBoardingCallBack.nextPage();
            }
        }
    }

    /**
     * Bus subscriber that holds the fragment weakly, so a pending response does not keep a
     * destroyed fragment alive. Each handler also checks isSafe before touching views.
     */
    private static final class EventListener {
        private final WeakReference<HitchNewVehicleFragment> mListener;

        public EventListener(HitchNewVehicleFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse event) {
            HitchNewVehicleFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe() && event != null) {
                // Only the first returned URL is used, and only when its target is "vehicle_img".
                // An empty list or a failed response hides the progress dialog, shows the failure
                // dialog and restores the previous photo.
                if (event.isSuccess()) {
                    List<HitchGetUploadUrlResponse.UploadUrl> urlList = event.getUrls();

                    if (urlList != null && urlList.size() > 0) {
                        HitchGetUploadUrlResponse.UploadUrl vehicleUrl = urlList.get(0);

                        if (vehicleUrl != null && "vehicle_img".equals(vehicleUrl.getTarget())) {
                            fragment.uploadFile(vehicleUrl);
                        }
                    } else {
                        fragment.hideProgressDialog();
                        fragment.onUploadImageFailed();
                        fragment.revertVehicleImageView();
                    }
                } else {
                    fragment.hideProgressDialog();
                    fragment.onUploadImageFailed();
                    fragment.revertVehicleImageView();
                }
            }
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse event) {
            HitchNewVehicleFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe() && event != null) {
                fragment.hideProgressDialog();
                if (event.isSuccess()) {
                    // On success the server-side path from the event is stored alongside the local
                    // file path.
                    if ("vehicle_img".equals(event.getTarget())) {
                        fragment.savePictureToLocal(event.getFilePath(), event.getTarget());
                    }
                } else {
                    fragment.revertVehicleImageView();
                    fragment.onUploadImageFailed();
                }
            }
        }
    }

    /**
     * Each collapsed spinner row is inflated anew with a fixed brand label above the chosen brand.
     * The drop-down rows come from ArrayAdapter's own handling of view_grab_input_item.
     */
    private void initBrandList() {
        mBrandList = getResources().getStringArray(R.array.hitchBrandList);

        ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(getContext(), R.layout.view_grab_input_item, mBrandList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(HitchNewVehicleFragment.this.getContext()).inflate(R.layout.view_vmid_type_textview, null);
                if (view != null) {
                    TextView title = (TextView) view.findViewById(R.id.textView_title);
                    title.setText(getString(R.string.hitch_car_brand));

                    TextView content = (TextView) view.findViewById(R.id.textView_content);
                    content.setText(mBrandList[position]);
                }
                return view;
            }

        };
        mBrandSpinner.setAdapter(brandAdapter);
    }

    /**
     * Applies the starting values from onCreateView. An unknown brand keeps the spinner's default
     * position. A photo path whose file no longer exists leaves the hint layout showing.
     */
    private void restoreData(String brand, String filePath, String plateNumber, String model) {
        if (!TextUtils.isEmpty(brand)) {
            int index = HitchArrayUtils.getIndexFromArray(brand, mBrandList);
            if (index >= 0 && index < mBrandList.length) {
                mBrandSpinner.setSelection(index);
            }
        }

        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                mVehicleFilePath = filePath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                mHintLayout.setVisibility(View.GONE);
                mVehicleLayout.setBackgroundResource(R.drawable.hitch_dotted_vehicle_layout_shape);
                RequestCreator photoCreator = Picasso.with(getContext())
                        .load(new File(mVehicleFilePath));
                photoCreator.into(mVehicleImageView);
            }
        }

        if (!TextUtils.isEmpty(model)) {
            mCarModeInputLayout.getEditText().setText(model);
            mCarModeInputLayout.getEditText().setSelection(model.length());
        }

        if (!TextUtils.isEmpty(plateNumber)) {
            // The plate is upper-cased to match the AllCaps filter, and the cursor is placed at
            // its end.
            mPlateNumberInputLayout.getEditText().setText(plateNumber.toUpperCase());
            mPlateNumberInputLayout.getEditText().setSelection(plateNumber.toUpperCase().length());
        }

        // The first Next state comes from the restored values and the plate check. A bike needs
        // only a plate; other types need brand, plate and model.
        if (mHitchUserOnBoardingCallBack != null) {
            mHitchUserOnBoardingCallBack.setNextButtonEnabled(checkNextButtonEnable(brand, plateNumber, model) && checkPlateNumber());
        }
    }

    /**
     * Decides the first Next state from the raw starting values. A bike needs a plate, and any
     * other service type also needs brand and model.
     */
    private boolean checkNextButtonEnable(String brand, String plateNumber, String model) {
        boolean isEnable;
        if ("BIKE".equalsIgnoreCase(CacheUtils.getServiceType())) {
            isEnable = !TextUtils.isEmpty(plateNumber);
        } else {
            isEnable = !TextUtils.isEmpty(brand) &&
                !TextUtils.isEmpty(plateNumber) &&
                !TextUtils.isEmpty(model);
        }

        return isEnable;
    }

    /**
     * Each call creates a new subscriber bound to this fragment. Registration with the bus is left
     * to the base class.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }


    /**
     * First upload step: opens the progress dialog and requests a signed URL for the target. The
     * answer arrives as HitchGetUploadUrlResponse in EventListener.
     */
    private void getUploadUrl(String target, String mediaType) {
        showProgressDialog(getString(R.string.hitch_uploading), false);
        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, mediaType);
    }

    /**
     * Sends the current preview file to the signed URL, with the content type guessed from the
     * file name. Nothing is sent if the path was cleared, for example by a revert.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl upload) {
        if (upload != null && !TextUtils.isEmpty(mVehicleFilePath)) {
            GrabHitchFileUploadAPI fileUploadAPI = new GrabHitchFileUploadAPI();
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            fileUploadAPI.uploadFile(
                    upload.getUploadSignedURL(),
                    mVehicleFilePath,
                    fileNameMap.getContentTypeFor(mVehicleFilePath),
                    upload.getFilePath(),
                    upload.getTarget());
        }
    }

    /**
     * The photo preview and the empty-state hint both open the photo chooser, so a chosen photo
     * can be replaced.
     */
    @Override
    public void onClick(View v) {
        if (!isSafe()) {
            return;
        }

        switch (v.getId()) {
            case R.id.hitch_vehicle_imageView:
            case R.id.hitch_vehicle_hint_layout:
                showSelectPhotoDialog();
                break;
        }
    }

    /**
     * The plate is always required and must pass checkPlateNumber. The model is required only when
     * the cached service type equals "CAR", ignoring case; any other type, including none, needs
     * the plate alone.
     * checkNextButtonEnable splits on "BIKE" instead and also requires a brand for non-bike types.
     */
    private boolean checkInput() {
        return isSafe() &&
                !TextUtils.isEmpty(mPlateNumberInputLayout.getEditText().getText().toString()) &&
                checkPlateNumber() &&
                (!"CAR".equalsIgnoreCase(CacheUtils.getServiceType()) ||
                        !TextUtils.isEmpty(mCarModeInputLayout.getEditText().getText().toString()));
    }


    /**
     * Clears the preview to the empty state, then shows the last stored avatar again if its file
     * still exists. A failed upload therefore falls back to the previously accepted photo, not to
     * a blank.
     */
    private void revertVehicleImageView() {
        mVehicleFilePath = "";
        mVehicleImageView.setVisibility(View.GONE);
        mHintLayout.setVisibility(View.VISIBLE);
        mVehicleLayout.setBackgroundResource(R.drawable.hitch_dotted_vehicle_layout_shape_with_bg);

        String filePath = HitchDriverProfileStorage.getInstance().getLocalVehicleAvatar();
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                mVehicleFilePath = filePath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                mHintLayout.setVisibility(View.GONE);
                mVehicleLayout.setBackgroundResource(R.drawable.hitch_dotted_vehicle_layout_shape);
                RequestCreator photoCreator = Picasso.with(getContext())
                        .load(new File(mVehicleFilePath));
                photoCreator.into(mVehicleImageView);
            }
        }
    }

    /**
     * Called only for a successful "vehicle_img" upload. It records the local file and the server
     * path as a pair, and skips the save if either path or the target is empty.
     */
    private void savePictureToLocal(String filePath, String target) {
        if (!TextUtils.isEmpty(target) &&
                !TextUtils.isEmpty(filePath) &&
                !TextUtils.isEmpty(mVehicleFilePath)) {
            HitchDriverProfileStorage.getInstance().setLocalVehicleAvatar(mVehicleFilePath);
            HitchDriverProfileStorage.getInstance().setLocalServerVehicleAvatarPath(filePath);
        }
    }


    /**
     * The failure dialog is owned by the host, so the message is skipped when the fragment is
     * detached.
     */
    private void onUploadImageFailed() {
        if (mHitchUserOnBoardingCallBack != null) {
            mHitchUserOnBoardingCallBack.showUploadImageFailedDialog();
        }
    }

    @Override
    protected void onGetPhoto(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String mediaType = HitchPhotoUtil.getExtensionName(file.getAbsolutePath());
                getUploadUrl("vehicle_img", mediaType);

                mVehicleFilePath = filePath;
                mVehicleImageView.setVisibility(View.VISIBLE);
                mHintLayout.setVisibility(View.GONE);
                mVehicleLayout.setBackgroundResource(R.drawable.hitch_dotted_vehicle_layout_shape);
                Picasso.with(getContext())
                        .load(file)
                        .into(mVehicleImageView);
            }
        }
    }

    /**
     * Fails fast with ClassCastException when the host does not implement
     * IHitchUserOnBoardingCallBack, because the Next button and failure dialog depend on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IHitchUserOnBoardingCallBack) {
            mHitchUserOnBoardingCallBack = (IHitchUserOnBoardingCallBack) context;
        } else {
            throw new ClassCastException(context.toString() + " should implement IHitchUserOnBoardingCallBack");
        }
    }
}
