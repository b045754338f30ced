/*
 * Lets a driver pick three licence photos (front, back, and one holding the licence), uploads each
 * one, then submits the three server paths for licence authentication. A tap sets mImageClick to
 * slot 1, 2 or 3. The chosen photo arrives in onGetPhoto, which records the local path, shows a
 * preview and asks GrabHitchAPI for a signed upload URL. EventListener then uploads the file to
 * that URL, and on success savePictureToLocal stores the local and server paths in
 * HitchDriverProfileStorage. That storage is the shared state that enables the next button and
 * feeds applyLicenseAuth. When a step fails, the current slot is cleared and redrawn from what
 * storage already holds.
 */
package com.zalnonia.passenger.hitch.register.in;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHitchFileUploadAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchLicenseAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.register.HitchSignUpActivity;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

public class HitchLicenseFragment extends HitchSelectPhotoFragment implements View.OnClickListener {

    private static final String TAG = HitchLicenseFragment.class.getSimpleName();

    /**
     * Bundle key that keeps the selected slot across recreation, because the photo result is
     * routed by mImageClick.
     */
    private static final String KEY_IMAGE_CLICK = "image_click";

    public static HitchLicenseFragment newInstance() {
        return new HitchLicenseFragment();
    }

    private Button mNextButton;

    private ImageView mFrontLicenseImageView;

    private ImageView mBackLicenseImageView;

    private ImageView mHoldingImageView;

    /**
     * Current local path per slot. It is set when a photo is picked or restored from storage, and
     * emptied by revertVehicleImageView on failure.
     */
    private String mUploadLicenseFrontFilePath;

    private String mUploadLicenseBackFilePath;

    private String mUploadHoldingFilePath;

    /**
     * Slot the next photo belongs to: 1 front, 2 back, 3 holding photo. Any other value makes
     * every slot switch in this class do nothing.
     */
    private int mImageClick = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_in_license, container, false);
        mFrontLicenseImageView = (ImageView) view.findViewById(R.id.hitch_in_front_license);
        mBackLicenseImageView = (ImageView) view.findViewById(R.id.hitch_in_back_license);
        mHoldingImageView = (ImageView) view.findViewById(R.id.hitch_in_holding_license);
        mNextButton = (Button) view.findViewById(R.id.btn_car_photo_next);

        // The three slot containers and the next button all go to onClick, which tells them apart
        // by view id.
        view.findViewById(R.id.hitch_in_front_license_container_layout).setOnClickListener(this);
        view.findViewById(R.id.hitch_in_back_license_container_layout).setOnClickListener(this);
        view.findViewById(R.id.hitch_in_holding_license_licence_layout).setOnClickListener(this);
        view.findViewById(R.id.btn_car_photo_next).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the slot chosen before recreation, so a photo delivered afterwards still lands
        // in the right slot.
        if(savedInstanceState != null) {
            mImageClick = savedInstanceState.getInt(KEY_IMAGE_CLICK);
        }

        // Previews are redrawn from storage, so only photos whose upload already succeeded
        // reappear. The button is enabled if all three are stored.
        showAllUploadSuccessPictures();
        setNextButtonStatus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_IMAGE_CLICK, mImageClick);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetPhoto(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if(file.exists()) {
                String suffix = HitchPhotoUtil.getExtensionName(file.getAbsolutePath());
                // Each slot stores its path and requests an upload URL under its own target
                // string. The listener and savePictureToLocal later match on these same strings.
                switch (mImageClick) {
                    case 1:
                        mUploadLicenseFrontFilePath = filePath;
                        getUploadUrl("driving_license_front_img", suffix);
                        Picasso.with(getContext()).load(file).into(mFrontLicenseImageView);
                        mFrontLicenseImageView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mUploadLicenseBackFilePath = filePath;
                        getUploadUrl("driving_license_back_img", suffix);
                        Picasso.with(getContext()).load(file).into(mBackLicenseImageView);
                        mBackLicenseImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mUploadHoldingFilePath = filePath;
                        getUploadUrl("driving_license_selfie_img", suffix);
                        Picasso.with(getContext()).load(file).into(mHoldingImageView);
                        mHoldingImageView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Nullable
    @Override
    protected Object getEventListener() {
        // Makes a new listener on each call. It holds the fragment only weakly, so a pending
        // response does not keep a destroyed fragment reachable.
        return new EventListener(this);
    }

    /**
     * Returns the host activity only when it is a HitchSignUpActivity, otherwise null, so callers
     * must check for null.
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

    /**
     * The progress dialog shown here is hidden by the response handlers. The result comes back as
     * a HitchGetUploadUrlResponse event, not as a return value.
     */
    private void getUploadUrl(String target, String suffix) {
        showProgressDialog(getString(R.string.processing), false);
        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, suffix);
    }

    /**
     * Called with the first URL of a successful response. The local file is chosen by the current
     * mImageClick, not by the URL's target, and an empty path uploads nothing.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        if (uploadUrl != null) {
            GrabHitchFileUploadAPI api = new GrabHitchFileUploadAPI();
            String filePath = null;

            switch (mImageClick) {
                case 1:
                    filePath = mUploadLicenseFrontFilePath;
                    break;
                case 2:
                    filePath = mUploadLicenseBackFilePath;
                    break;
                case 3:
                    filePath = mUploadHoldingFilePath;
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(filePath)) {
                // The content type is guessed from the file name's extension; URLConnection's map
                // gives null when it knows none. The URL's server file path and target are passed
                // along so the upload response can carry them back.
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                api.uploadFile(uploadUrl.getUploadSignedURL(), filePath,
                        fileNameMap.getContentTypeFor(filePath), uploadUrl.getFilePath(), uploadUrl.getTarget());
            }
        }
    }

    /**
     * True only when all three local photo paths are stored. In this class they are written only
     * in savePictureToLocal, together with the matching server path.
     */
    private boolean isLicenseAuthFinished() {
        String licenseFrontPicturePath = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();

        if(TextUtils.isEmpty(licenseFrontPicturePath)) {
            return false;
        }

        String licenseBackPicturePath = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
        if(TextUtils.isEmpty(licenseBackPicturePath)) {
            return false;
        }

        String licenseHoldingPicturePath = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();
        if(TextUtils.isEmpty(licenseHoldingPicturePath)) {
            return false;
        }

        return true;
    }

    /**
     * For each slot whose stored path points to an existing file, makes that path the slot's
     * current path and shows its preview. Slots with nothing stored, or whose file is gone, are
     * left unchanged.
     */
    private void showAllUploadSuccessPictures() {

        String licenseFrontPicturePath = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        String licenseBackPicturePath = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
        String licenseHoldPicturePath = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();

        if(!TextUtils.isEmpty(licenseFrontPicturePath)) {
            File licenseFrontFile = new File(licenseFrontPicturePath);
            if(licenseFrontFile.exists()) {
                mUploadLicenseFrontFilePath = licenseFrontPicturePath;
                RequestCreator requestCreator = Picasso.with(getContext()).load(new File(mUploadLicenseFrontFilePath));
                mFrontLicenseImageView.setVisibility(View.VISIBLE);
                requestCreator.into(mFrontLicenseImageView);
            }
        }

        if(!TextUtils.isEmpty(licenseBackPicturePath)) {
            File licenseBackFile = new File(licenseBackPicturePath);
            if(licenseBackFile.exists()) {
                mUploadLicenseBackFilePath = licenseBackPicturePath;
                RequestCreator requestCreator = Picasso.with(getContext()).load(new File(mUploadLicenseBackFilePath));
                mBackLicenseImageView.setVisibility(View.VISIBLE);
                requestCreator.into(mBackLicenseImageView);

            }
        }

        if(!TextUtils.isEmpty(licenseHoldPicturePath)) {
            File licenseHoldingFile = new File(licenseHoldPicturePath);
            if(licenseHoldingFile.exists()) {
                mUploadHoldingFilePath = licenseHoldPicturePath;
                RequestCreator requestCreator = Picasso.with(getContext()).load(new File(mUploadHoldingFilePath));
                mHoldingImageView.setVisibility(View.VISIBLE);
                requestCreator.into(mHoldingImageView);
            }
        }
    }

    /**
     * Stores the slot's local path and the server path from the upload response under the target's
     * fields. An empty target or server path stores nothing, and unknown targets are ignored.
     */
    private void savePictureToLocal(String serverFilePath, String target) {
        if(!TextUtils.isEmpty(target) && !TextUtils.isEmpty(serverFilePath)) {
            switch (target) {
                case "driving_license_front_img":
                    HitchDriverProfileStorage.getInstance().setLocalLicenseFrontAvatar(mUploadLicenseFrontFilePath);
                    HitchDriverProfileStorage.getInstance().setLocalServerLicenseFrontAvatarPath(serverFilePath);
                    break;

                case "driving_license_back_img":
                    HitchDriverProfileStorage.getInstance().setLocalLicenseBackAvatar(mUploadLicenseBackFilePath);
                    HitchDriverProfileStorage.getInstance().setLocalServerLicenseBackAvatarPath(serverFilePath);
                    break;

                case "driving_license_selfie_img":
                    HitchDriverProfileStorage.getInstance().setLocalLicenseSelfieAvatar(mUploadHoldingFilePath);
                    HitchDriverProfileStorage.getInstance().setLocalServerLicenseSelfieAvatarPath(serverFilePath);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on failure: clears the current slot's path and hides its preview, then
     * showAllUploadSuccessPictures restores the last successfully uploaded photo for that slot if
     * its file still exists. For example, if slot 2 already holds a stored back photo, a failed
     * re-upload clears the slot and then shows that earlier photo again.
     */
    private void revertVehicleImageView() {
        switch (mImageClick) {
            case 1:
                mUploadLicenseFrontFilePath = "";
                mFrontLicenseImageView.setVisibility(View.GONE);
                break;
            case 2:
                mUploadLicenseBackFilePath = "";
                mBackLicenseImageView.setVisibility(View.GONE);
                break;
            case 3:
                mUploadHoldingFilePath = "";
                mHoldingImageView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        showAllUploadSuccessPictures();
    }

    /**
     * Only ever enables the button; nothing here disables it, so otherwise it keeps whatever state
     * it already had.
     */
    private void setNextButtonStatus() {
        if(isLicenseAuthFinished()) {
            mNextButton.setEnabled(true);
        }
    }

    /**
     * Does nothing until all three photos are stored. Otherwise it submits the stored server
     * paths, not the local ones, and waits for a HitchLicenseAuthResponse event.
     */
    private void nextPage() {

        if(isLicenseAuthFinished()) {
            HitchDriverProfileStorage hitchDriverProfileStorage = HitchDriverProfileStorage.getInstance();

            showProgressDialog(getString(R.string.loading), false);

            GrabHitchAPI.getInstance().applyLicenseAuth(CacheUtils.getTaxiTypeId(), hitchDriverProfileStorage.getLocalServerLicenseFrontAvatarPath(),
                    hitchDriverProfileStorage.getLocalServerLicenseBackAvatarPath(), hitchDriverProfileStorage.getLocalServerLicenseSelfieAvatarPath());
        }
    }

    /**
     * Marks licence authentication as pending, then moves the sign-up flow forward when hosted by
     * HitchSignUpActivity.
     */
    private void onLicenseAuthSuccess() {
        HitchDriverProfileStorage.getInstance().setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.PENDING);
        HitchSignUpActivity activity = getSignUpActivity();
        if(activity != null) {
            activity.nextPage();
        }
    }

    private void onUploadImageFailed() {
        HitchSignUpActivity activity = getSignUpActivity();
        if(activity != null) {
            activity.showUploadImageFailedDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // All taps, including the next button, are ignored while isSafe() is false.
        if(isSafe()) {
            switch (v.getId()) {
                case R.id.hitch_in_front_license_container_layout:
                    mImageClick = 1;
                    showSelectPhotoDialog();
                    break;

                case R.id.hitch_in_back_license_container_layout:
                    mImageClick = 2;
                    showSelectPhotoDialog();
                    break;

                case R.id.hitch_in_holding_license_licence_layout:
                    mImageClick = 3;
                    showSelectPhotoDialog();
                    break;

                case R.id.btn_car_photo_next:
                    nextPage();
                    break;

                default:
                    break;
            }
        }
    }

    @Nullable
    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    private static final class EventListener {

        private final WeakReference<HitchLicenseFragment> mListener;

        public EventListener(HitchLicenseFragment fragment) {
            mListener = new WeakReference<>(fragment);
        }

        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse response) {
            HitchLicenseFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe() && response != null) {
                if (response.isSuccess()) {
                    ArrayList<HitchGetUploadUrlResponse.UploadUrl> uploadUrlList = response.getUrls();
                    // Only the first URL is used, and it is uploaded only if its target is one of
                    // the three licence targets; otherwise nothing further happens here.
                    if(uploadUrlList != null && uploadUrlList.size() > 0) {
                        HitchGetUploadUrlResponse.UploadUrl uploadUrl = uploadUrlList.get(0);

                        if(uploadUrl != null && ("driving_license_selfie_img".equals(uploadUrl.getTarget())
                            || "driving_license_front_img".equals(uploadUrl.getTarget())
                            || "driving_license_back_img".equals(uploadUrl.getTarget()))) {

                            fragment.uploadFile(uploadUrl);
                        }
                    } else {
                        // An empty URL list hides the dialog, reverts the slot and reports failure.
                        fragment.hideProgressDialog();
                        fragment.revertVehicleImageView();
                        fragment.onUploadImageFailed();
                    }
                } else {
                    // A failed response takes the same path as an empty URL list.
                    fragment.hideProgressDialog();
                    fragment.revertVehicleImageView();
                    fragment.onUploadImageFailed();
                }
            }
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse response) {
            HitchLicenseFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe() && response != null) {
                // The dialog shown by getUploadUrl is hidden on any upload response, whether it
                // succeeded or not.
                fragment.hideProgressDialog();
                // A successful upload of a known target saves both paths and may enable the next
                // button. A failure clears the current slot and shows the failure dialog.
                if (response.isSuccess()) {
                    if("driving_license_selfie_img".equals(response.getTarget())
                            || "driving_license_front_img".equals(response.getTarget())
                            || "driving_license_back_img".equals(response.getTarget())) {
                        fragment.savePictureToLocal(response.getFilePath(), response.getTarget());
                        fragment.setNextButtonStatus();
                    }
                } else {
                    fragment.revertVehicleImageView();
                    fragment.onUploadImageFailed();
                }
            }
        }

        @Subscribe
        public void applyLicenseAuth(HitchLicenseAuthResponse response) {
            HitchLicenseFragment fragment = mListener.get();
            if (fragment != null && fragment.isSafe() && response != null) {
                // On failure the current slot is reset and redrawn from storage; no failure dialog
                // is shown here.
                fragment.hideProgressDialog();
                if (response.isSuccess()) {

                    fragment.onLicenseAuthSuccess();
                } else {
                    fragment.revertVehicleImageView();
                }
            }
        }
    }
}
