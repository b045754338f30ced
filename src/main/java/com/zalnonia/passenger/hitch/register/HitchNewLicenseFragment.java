/*
 * Runs the registration step that collects three driver-licence photos: front, back and the user
 * holding the licence. Tapping a slot records its index (1 front, 2 back, 3 holding) in
 * mImageClick and opens the photo picker. onGetPhoto previews the picked file and requests a
 * signed upload URL; the URL response and then the upload response arrive on the event bus in
 * EventListener, which uploads the file and, on success, saves the local and server paths in
 * HitchDriverProfileStorage. The Next button depends only on those stored local paths, and both
 * uploadFile and revertVehicleImageView pick their slot from mImageClick when a response arrives,
 * not from the response's target. The hosting context must implement IHitchUserOnBoardingCallBack,
 * or onAttach throws.
 */
package com.zalnonia.passenger.hitch.register;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHitchFileUploadAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

/**
 * Use the {@link HitchNewLicenseFragment#newInstance(boolean)} factory
 * method to create an instance of this fragment.
 */
public class HitchNewLicenseFragment extends HitchSelectPhotoFragment implements View.OnClickListener, IHitchUserRegister {

    private static final String TAG = HitchNewLicenseFragment.class.getSimpleName();
    private LinearLayout mFrontHintLayout;
    private LinearLayout mBackHintLayout;
    private LinearLayout mSelfieHintLayout;
    private FrameLayout mFrontLayout;
    private FrameLayout mBackLayout;
    private FrameLayout mSelfieLayout;
    private ImageView mFrontLicenseImageView;
    private ImageView mBackLicenseImageView;
    private ImageView mHoldingImageView;
    private IHitchUserOnBoardingCallBack mHitchUserOnBoardingCallBack;
    /**
     * Slot the current pick-and-upload flow targets: 1 front, 2 back, 3 holding selfie. Starts at
     * 1 and survives recreation through onSaveInstanceState and onViewCreated.
     */
    private int mImageClick = 1;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mAlertTextView;

    /**
     * Read from the arguments in onCreateView; when true, onViewCreated replaces the title and
     * description and hides the alert.
     */
    private boolean mIsResubmission = false;

    /**
     * Path of the picked or restored file for each slot, cleared to "" when that slot's upload
     * fails. uploadFile reads these, and savePictureToLocal stores them as the local path once the
     * upload succeeds.
     */
    private String mUploadLicenseFrontFilePath;
    private String mUploadLicenseBackFilePath;
    private String mUploadHoldingFilePath;

    public HitchNewLicenseFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HitchNewLicenseFragment.
     */
    public static HitchNewLicenseFragment newInstance(boolean isResubmission) {
        // The flag is stored under "extra_resubmission", the same key onCreateView reads back.
        HitchNewLicenseFragment fragment = new HitchNewLicenseFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_resubmission", isResubmission);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View mainContentView = inflater.inflate(R.layout.hitch_fragment_new_license, container, false);

        mAlertTextView = (TextView) mainContentView.findViewById(R.id.tv_alert);
        mAlertTextView.setText(getString(R.string.hitch_register_receipt_id_number_alert));
        mTitleTextView = (TextView) mainContentView.findViewById(R.id.tv_license_info);
        mContentTextView = (TextView) mainContentView.findViewById(R.id.tv_license_picture);
        mFrontLicenseImageView = (ImageView) mainContentView.findViewById(R.id.iv_front_license);
        mBackLicenseImageView = (ImageView) mainContentView.findViewById(R.id.iv_back_license);
        mHoldingImageView = (ImageView) mainContentView.findViewById(R.id.iv_holding);
        mFrontHintLayout = (LinearLayout) mainContentView.findViewById(R.id.ll_front_driver_license_hint);
        mBackHintLayout = (LinearLayout) mainContentView.findViewById(R.id.ll_back_driver_license_hint);
        mSelfieHintLayout = (LinearLayout) mainContentView.findViewById(R.id.ll_holding_driver_license_hint);
        mFrontLayout = (FrameLayout) mainContentView.findViewById(R.id.fl_front_license);
        mBackLayout = (FrameLayout) mainContentView.findViewById(R.id.fl_back_license);
        mSelfieLayout = (FrameLayout) mainContentView.findViewById(R.id.fl_holding_license);
        TextView frontHintTV = (TextView) mainContentView.findViewById(R.id.tv_front_driver_license_hint);
        TextView backHintTV = (TextView) mainContentView.findViewById(R.id.tv_back_driver_license_hint);
        TextView holdingHintTV = (TextView) mainContentView.findViewById(R.id.tv_holding_driver_license_hint);
        ImageView frontHintIV = (ImageView) mainContentView.findViewById(R.id.iv_front_driver_license_hint);
        ImageView backHintIV = (ImageView) mainContentView.findViewById(R.id.iv_back_driver_license_hint);

        mFrontLicenseImageView.setOnClickListener(this);
        mBackLicenseImageView.setOnClickListener(this);
        mHoldingImageView.setOnClickListener(this);
        mFrontHintLayout.setOnClickListener(this);
        mBackHintLayout.setOnClickListener(this);
        mSelfieHintLayout.setOnClickListener(this);
        // Without arguments or the key, mIsResubmission keeps its default of false.
        Bundle args = getArguments();
        if (args != null && args.containsKey("extra_resubmission")) {
            mIsResubmission = args.getBoolean("extra_resubmission");
        }
        // When no country is stored, the hitch_malaysia string is used instead; the country fills
        // the format argument of the licence picture description below.
        String country = HitchStorageUtils.getCountryName(getContext());
        if (TextUtils.isEmpty(country)) {
            country = getString(R.string.hitch_malaysia);
        }

        // A case-insensitive match on "BIKE" selects the motorcycle licence images and texts. Any
        // other value, including null, selects the other set, because equalsIgnoreCase on the
        // literal returns false for null.
        if ("BIKE".equalsIgnoreCase(CacheUtils.getServiceType())) {
            mContentTextView.setText(getString(R.string.hitch_new_motor_license_picture_text, country));
            frontHintIV.setImageResource(R.drawable.iv_hitch_driver_front_motor_license);
            backHintIV.setImageResource(R.drawable.iv_hitch_driver_back_motor_license);
            frontHintTV.setText(getString(R.string.hitch_new_front_motor_driver_license_content_text));
            backHintTV.setText(getString(R.string.hitch_new_back_motor_driver_license_content_text));
            holdingHintTV.setText(getString(R.string.hitch_new_holding_motor_driver_license_content_text));
        } else {
            mContentTextView.setText(getString(R.string.hitch_new_license_picture_text, country));
            frontHintIV.setImageResource(R.drawable.iv_hitch_driver_front_license);
            backHintIV.setImageResource(R.drawable.iv_hitch_driver_back_license);
            frontHintTV.setText(getString(R.string.hitch_new_front_driver_license_content_text));
            backHintTV.setText(getString(R.string.hitch_new_back_driver_license_content_text));
            holdingHintTV.setText(getString(R.string.hitch_new_holding_driver_license_content_text));
        }

        return mainContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the tapped slot, so a photo delivered after the fragment is recreated still
        // goes to the slot the user chose.
        if (savedInstanceState != null) {
            mImageClick = savedInstanceState.getInt("image_click");
        }

        // Runs here rather than in onCreateView so that mIsResubmission and every view field are
        // already set. It refills previews from paths saved by earlier successful uploads.
        showAllUploadSuccessPictures();
        // Must run after onCreateView, because it overwrites the description text set there.
        if(mIsResubmission){
            mTitleTextView.setText(getText(R.string.hitch_transaction_driver_details));
            mContentTextView.setText((getString(R.string.hitch_resubmit_license_description)));
            mAlertTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Put into outState before super, so the value is part of the saved state the framework
        // keeps.
        outState.putInt("image_click", mImageClick);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetPhoto(String filePath) {
        // An empty path or a file that no longer exists is ignored: no preview, no upload and no
        // progress dialog.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String extensionName = HitchPhotoUtil.getExtensionName(file.getAbsolutePath());
                // Each case remembers the path, requests an upload URL (which shows the progress
                // dialog), previews the file and marks the slot selected. Values other than 1 to 3
                // do nothing.
                switch (mImageClick) {
                    case 1:
                        mUploadLicenseFrontFilePath = filePath;
                        getUploadUrl("driving_license_front_img", extensionName);
                        Picasso.with(getContext()).load(file).into(mFrontLicenseImageView);
                        mFrontLicenseImageView.setVisibility(View.VISIBLE);
                        // The Next check inside onPhotoSelected reads storage, not this field.
                        // Next therefore reflects this slot only after its upload succeeds, or an
                        // earlier successful upload of the slot is already stored.
                        onPhotoSelected("driving_license_front_img");
                        break;

                    case 2:
                        mUploadLicenseBackFilePath = filePath;
                        getUploadUrl("driving_license_back_img", extensionName);
                        Picasso.with(getContext()).load(file).into(mBackLicenseImageView);
                        mBackLicenseImageView.setVisibility(View.VISIBLE);
                        onPhotoSelected("driving_license_back_img");
                        break;

                    case 3:
                        mUploadHoldingFilePath = filePath;
                        getUploadUrl("driving_license_selfie_img", extensionName);
                        Picasso.with(getContext()).load(file).into(mHoldingImageView);
                        mHoldingImageView.setVisibility(View.VISIBLE);
                        onPhotoSelected("driving_license_selfie_img");
                        break;
                }
            }
        }
    }

    /*--------------------Upload Files--------------------*/

    private void getUploadUrl(String target, String extensionName) {
        // The dialog stays up until a failure branch of the URL response hides it, or the upload
        // response arrives.
        showProgressDialog(getString(R.string.hitch_loading), false);
        // Nothing is returned; the answer comes later as a HitchGetUploadUrlResponse, handled by
        // EventListener.getUploadUrl.
        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, extensionName);
    }

    /**
     * Chooses the file by mImageClick rather than by uploadUrl.getTarget(). A null uploadUrl, or
     * an empty path for the current slot, means nothing is uploaded.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        if (uploadUrl != null) {
            GrabHitchFileUploadAPI mHitchFileUploadAPI = new GrabHitchFileUploadAPI();
            String uploadFilePath = null;
            switch (mImageClick) {
                case 1:
                    uploadFilePath = mUploadLicenseFrontFilePath;
                    break;

                case 2:
                    uploadFilePath = mUploadLicenseBackFilePath;
                    break;

                case 3:
                    uploadFilePath = mUploadHoldingFilePath;
                    break;
            }
            if (!TextUtils.isEmpty(uploadFilePath)) {
                // The MIME type is guessed from the file name by the JDK's FileNameMap, so "x.jpg"
                // gives "image/jpeg". An unknown extension can give null.
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                String contentType = fileNameMap.getContentTypeFor(uploadFilePath);
                // Sends the file to the signed URL, passing along the server file path and target
                // that came with that URL.
                mHitchFileUploadAPI.uploadFile(uploadUrl.getUploadSignedURL(), uploadFilePath, contentType,
                        uploadUrl.getFilePath(), uploadUrl.getTarget());
            }
        }
    }

    /**
     * True only when all three local paths are non-empty in storage. It does not check that the
     * files still exist.
     */
    private boolean isLicenseAuthFinished() {
        String licenseFrontAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        if (!TextUtils.isEmpty(licenseFrontAvatar)) {
            String licenseBackAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
            if (!TextUtils.isEmpty(licenseBackAvatar)) {
                String licenseHoldingAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();
                if (!TextUtils.isEmpty(licenseHoldingAvatar)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * For each stored local path whose file still exists, sets the in-memory path, shows the
     * preview and marks the slot selected. A stored path whose file is gone is skipped on screen
     * but stays in storage, so isLicenseAuthFinished can still return true.
     */
    private void showAllUploadSuccessPictures() {
        String licenseFrontAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        String licenseBackAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
        String licenseHoldingAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();
        RequestCreator creator;
        if (!TextUtils.isEmpty(licenseFrontAvatar)) {
            File file = new File(licenseFrontAvatar);
            if (file.exists()) {
                mUploadLicenseFrontFilePath = licenseFrontAvatar;
                // Picasso loads the image asynchronously into the view, which is made visible on
                // the next line.
                creator = Picasso.with(getContext()).load(new File(mUploadLicenseFrontFilePath));
                mFrontLicenseImageView.setVisibility(View.VISIBLE);
                creator.into(mFrontLicenseImageView);
                onPhotoSelected("driving_license_front_img");
            }
        }
        if (!TextUtils.isEmpty(licenseBackAvatar)) {
            File file = new File(licenseBackAvatar);
            if (file.exists()) {
                mUploadLicenseBackFilePath = licenseBackAvatar;
                creator = Picasso.with(getContext()).load(new File(mUploadLicenseBackFilePath));
                mBackLicenseImageView.setVisibility(View.VISIBLE);
                creator.into(mBackLicenseImageView);
                onPhotoSelected("driving_license_back_img");
            }
        }
        if (!TextUtils.isEmpty(licenseHoldingAvatar)) {
            File file = new File(licenseHoldingAvatar);
            if (file.exists()) {
                mUploadHoldingFilePath = licenseHoldingAvatar;
                creator = Picasso.with(getContext()).load(new File(mUploadHoldingFilePath));
                mHoldingImageView.setVisibility(View.VISIBLE);
                creator.into(mHoldingImageView);
                onPhotoSelected("driving_license_selfie_img");
            }
        }
    }

    /*--------------------Event--------------------*/

    private void onPhotoSelected(String file) {
        // Switches the slot's frame to the red dotted border and hides its hint. Unknown names
        // change nothing but still refresh the Next button.
        if (!TextUtils.isEmpty(file)) {
            switch (file) {
                case "driving_license_front_img":
                    mFrontLayout.setBackgroundResource(R.drawable.common_red_frame_dot_line_shape);
                    mFrontHintLayout.setVisibility(View.GONE);
                    break;

                case "driving_license_back_img":
                    mBackLayout.setBackgroundResource(R.drawable.common_red_frame_dot_line_shape);
                    mBackHintLayout.setVisibility(View.GONE);
                    break;

                case "driving_license_selfie_img":
                    mSelfieLayout.setBackgroundResource(R.drawable.common_red_frame_dot_line_shape);
                    mSelfieHintLayout.setVisibility(View.GONE);
                    break;
            }
            setNextButtonStatus();
        }
    }

    /**
     * filePath is the server-side path from the upload response; the local path comes from the
     * in-memory field of the matching slot. For example, target "driving_license_back_img" with
     * server path P stores mUploadLicenseBackFilePath as the local back photo and P as the server
     * back path.
     */
    private void savePictureToLocal(String filePath, String target) {
        if (!TextUtils.isEmpty(target) && !TextUtils.isEmpty(filePath)) {
            switch (target) {
                case "driving_license_front_img":
                    HitchDriverProfileStorage.getInstance().setLocalLicenseFrontAvatar(mUploadLicenseFrontFilePath);
                    HitchDriverProfileStorage.getInstance().setLocalServerLicenseFrontAvatarPath(filePath);
                    break;

                case "driving_license_back_img":
                    HitchDriverProfileStorage.getInstance().setLocalLicenseBackAvatar(mUploadLicenseBackFilePath);
                    HitchDriverProfileStorage.getInstance().setLocalServerLicenseBackAvatarPath(filePath);
                    break;

                case "driving_license_selfie_img":
                    HitchDriverProfileStorage.getInstance().setLocalLicenseSelfieAvatar(mUploadHoldingFilePath);
                    HitchDriverProfileStorage.getInstance().setLocalServerLicenseSelfieAvatarPath(filePath);
                    break;
            }
        }
    }

    /**
     * Clears the slot in mImageClick and restores its gray frame and hint, then calls
     * showAllUploadSuccessPictures. Storage changes only on success, so a photo uploaded earlier
     * reappears: if a back photo was stored before and a new back upload fails, slot 2 is cleared
     * and then shows the stored back photo again.
     */
    private void revertVehicleImageView() {
        switch (mImageClick) {
            case 1:
                mUploadLicenseFrontFilePath = "";
                mFrontLicenseImageView.setVisibility(View.GONE);
                mFrontLayout.setBackgroundResource(R.drawable.common_gray_frame_dot_line_shape);
                mFrontHintLayout.setVisibility(View.VISIBLE);
                break;

            case 2:
                mUploadLicenseBackFilePath = "";
                mBackLicenseImageView.setVisibility(View.GONE);
                mBackLayout.setBackgroundResource(R.drawable.common_gray_frame_dot_line_shape);
                mBackHintLayout.setVisibility(View.VISIBLE);
                break;

            case 3:
                mUploadHoldingFilePath = "";
                mHoldingImageView.setVisibility(View.GONE);
                mSelfieLayout.setBackgroundResource(R.drawable.common_gray_frame_dot_line_shape);
                mSelfieHintLayout.setVisibility(View.VISIBLE);
                break;
        }
        showAllUploadSuccessPictures();
    }

    @Override
    public void onPageSelected() {
        // Refreshes the Next button whenever the pager shows this page, since photos may have been
        // stored while the page was away.
        setNextButtonStatus();
    }

    private void setNextButtonStatus() {
        if (mHitchUserOnBoardingCallBack != null) {
            // Next is enabled exactly when all three local paths are stored.
            mHitchUserOnBoardingCallBack.setNextButtonEnabled(isLicenseAuthFinished());
        }
    }

    @Override
    public void onNextButtonClicked() {
        // Checked again here, so the button state alone cannot move to the next page.
        if (isLicenseAuthFinished()) {
            if (mHitchUserOnBoardingCallBack != null) {
                mHitchUserOnBoardingCallBack.nextPage();
            }
        }
    }

    private void onUploadImageFailed() {
        if (mHitchUserOnBoardingCallBack != null) {
            mHitchUserOnBoardingCallBack.showUploadImageFailedDialog();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while isSafe() from the base class returns false.
        if (isSafe()) {
            // A slot's image view and its hint layout select the same index, so tapping either one
            // starts the same pick flow.
            switch (view.getId()) {
                case R.id.iv_front_license:
                case R.id.ll_front_driver_license_hint:
                    mImageClick = 1;
                    showSelectPhotoDialog();
                    break;

                case R.id.iv_back_license:
                case R.id.ll_back_driver_license_hint:
                    mImageClick = 2;
                    showSelectPhotoDialog();
                    break;

                case R.id.iv_holding:
                case R.id.ll_holding_driver_license_hint:
                    mImageClick = 3;
                    showSelectPhotoDialog();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as the callback used for the Next button, page changes and the
        // upload-failure dialog. A host without the interface fails right away with
        // ClassCastException.
        if (context instanceof IHitchUserOnBoardingCallBack) {
            mHitchUserOnBoardingCallBack = (IHitchUserOnBoardingCallBack) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " should implement IHitchUserOnBoardingCallBack");
        }
    }

    /*--------------------Event--------------------*/

    private static final class EventListener {
        /**
         * A weak reference, so the bus subscriber does not keep the fragment alive. Once it is
         * collected, get() returns null and events are dropped.
         */
        private final WeakReference<HitchNewLicenseFragment> mListener;

        public EventListener(HitchNewLicenseFragment fragment) {
            mListener = new WeakReference<>(fragment);
        }

        /**
         * A null event is ignored. On success only the first URL in the list is used. An empty or
         * null list, or an unsuccessful response, hides the dialog, reverts the current slot and
         * shows the failure dialog.
         */
        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse event) {
            HitchNewLicenseFragment listener = mListener.get();
            if (listener == null || !listener.isSafe()) {
                return;
            }
            if (event != null) {
                if (event.isSuccess()) {
                    List<HitchGetUploadUrlResponse.UploadUrl> uploadUrlList = event.getUrls();
                    if (uploadUrlList != null && uploadUrlList.size() > 0) {
                        HitchGetUploadUrlResponse.UploadUrl uploadUrl = uploadUrlList.get(0);
                        // Only the three licence targets are passed to uploadFile; a URL with any
                        // other target is not uploaded here.
                        if (uploadUrl != null &&
                                ("driving_license_selfie_img".equals(uploadUrl.getTarget()) ||
                                        "driving_license_front_img".equals(uploadUrl.getTarget()) ||
                                        "driving_license_back_img".equals(uploadUrl.getTarget()))) {
                            listener.uploadFile(uploadUrl);
                        }
                    } else {
                        listener.hideProgressDialog();
                        listener.revertVehicleImageView();
                        listener.onUploadImageFailed();
                    }
                } else {
                    listener.hideProgressDialog();
                    listener.revertVehicleImageView();
                    listener.onUploadImageFailed();
                }
            }
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse event) {
            HitchNewLicenseFragment listener = mListener.get();
            if (listener == null || !listener.isSafe()) {
                return;
            }
            if (event != null) {
                // Hidden before checking the outcome, so the dialog closes on success and on
                // failure.
                listener.hideProgressDialog();
                if (event.isSuccess()) {
                    if ("driving_license_selfie_img".equals(event.getTarget()) ||
                            "driving_license_front_img".equals(event.getTarget()) ||
                            "driving_license_back_img".equals(event.getTarget())) {
                        // Storage is written first, so the Next check on the following line sees
                        // the new path.
                        listener.savePictureToLocal(event.getFilePath(), event.getTarget());
                        listener.setNextButtonStatus();
                    }
                } else {
                    // Reverts the slot named by mImageClick, not by event.getTarget().
                    listener.revertVehicleImageView();
                    listener.onUploadImageFailed();
                }
            }
        }
    }

    @Override
    protected Object getEventListener() {
        // Each call creates a new subscriber that holds only a weak reference to this fragment.
        return new EventListener(this);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }
}
