/*
 * Collects three driving-licence photos (front, back and a holding photo), uploads each one
 * through a signed URL, and then submits the stored server paths for licence authentication.
 * mImageClick records which slot the user tapped (1 front, 2 back, 3 holding). onGetPhoto stores
 * the picked path for that slot and requests an upload URL, and the EventListener handlers upload
 * the file, save both the local and server paths in HitchDriverProfileStorage, and enable the next
 * button once all three are saved. On any failure the current slot is cleared and photos saved
 * earlier are redrawn. The next button sends the three server paths; success marks the licence
 * auth state PENDING and moves the sign-up activity to its next page.
 */
package com.zalnonia.passenger.hitch.register.my;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHitchFileUploadAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchLicenseAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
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

/**
 * Uses the inherited showSelectPhotoDialog, showProgressDialog, hideProgressDialog and isSafe, and
 * overrides onGetPhoto to receive the chosen photo's file path.
 */
public class HitchLicenseFragment extends HitchSelectPhotoFragment implements View.OnClickListener {

    private static final String TAG = HitchLicenseFragment.class.getSimpleName();
    /**
     * Bundle key that keeps mImageClick across recreation, so a photo result delivered after the
     * fragment is rebuilt still goes to the slot the user tapped.
     */
    private final static String IMAGE_CLICK = "image_click";
    /**
     * Local file paths for the three slots. They are set when a photo is picked or restored from
     * storage and reset to an empty string by revertVehicleImageView. uploadFile reads them to
     * find the file to send, and savePictureToLocal reads them to record the local path.
     */
    private String mUploadLicenseFrontFilePath;
    private String mUploadLicenseBackFilePath;
    private String mUploadHoldingFilePath;
    private ImageView mFrontLicenseImageView;
    private ImageView mBackLicenseImageView;
    private ImageView mHoldingImageView;
    private Button mNextButton;
    /**
     * Selected slot: 1 front, 2 back, 3 holding; any other value matches no case in the switches
     * below. uploadFile and revertVehicleImageView pick their slot from this field, not from the
     * target carried by a response.
     */
    private int mImageClick = 1;

    public HitchLicenseFragment() {
        // Required empty public constructor
    }

    public static HitchLicenseFragment newInstance() {
        HitchLicenseFragment fragment = new HitchLicenseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hitch_license, container, false);
        mFrontLicenseImageView = (ImageView) view.findViewById(R.id.hitch_license_front_image);
        mBackLicenseImageView = (ImageView) view.findViewById(R.id.hitch_license_back_image);
        mHoldingImageView = (ImageView) view.findViewById(R.id.hitch_holding_image);
        mNextButton = (Button) view.findViewById(R.id.next_button);

        view.findViewById(R.id.hitch_license_front_image_layout).setOnClickListener(this);
        view.findViewById(R.id.hitch_license_back_image_layout).setOnClickListener(this);
        view.findViewById(R.id.hitch_holding_image_layout).setOnClickListener(this);
        view.findViewById(R.id.next_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a recreated fragment has a saved state; on first creation the default slot 1 stays.
        if (savedInstanceState != null) {
            mImageClick = savedInstanceState.getInt(IMAGE_CLICK);
        }
        // Redraws photos that were uploaded during an earlier visit, then enables the next button
        // if all three are already recorded.
        showAllUploadSuccessPictures();
        setNextButtonStatus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(IMAGE_CLICK, mImageClick);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetPhoto(String filePath) {
        // A null or empty path, or a file that no longer exists, is ignored, and no upload request
        // is sent.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String extensionName = HitchPhotoUtil.getExtensionName(file.getAbsolutePath());
                switch (mImageClick) {
                    case 1:
                        mUploadLicenseFrontFilePath = filePath;
                        // For example, slot 1 with a picked .jpg sends target
                        // "driving_license_front_img" with the extension from HitchPhotoUtil. The
                        // preview shows right away, before the upload result is known. The target
                        // strings must match those checked in EventListener and
                        // savePictureToLocal.
                        getUploadUrl("driving_license_front_img", extensionName);
                        Picasso.with(getContext()).load(file).into(mFrontLicenseImageView);
                        mFrontLicenseImageView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mUploadLicenseBackFilePath = filePath;
                        getUploadUrl("driving_license_back_img", extensionName);
                        Picasso.with(getContext()).load(file).into(mBackLicenseImageView);
                        mBackLicenseImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mUploadHoldingFilePath = filePath;
                        getUploadUrl("driving_license_selfie_img", extensionName);
                        Picasso.with(getContext()).load(file).into(mHoldingImageView);
                        mHoldingImageView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Returns the host activity cast to HitchSignUpActivity, or null when the fragment is detached
     * or has another host; callers check for null.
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
     * The progress dialog stays up until one of the EventListener handlers hides it. The request
     * carries the taxi type id cached in CacheUtils.
     */
    private void getUploadUrl(String target, String extensionName) {
        showProgressDialog(getString(R.string.loading), false);
        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, extensionName);
    }

    /**
     * Does nothing for a null uploadUrl. The content type is guessed from the file name through
     * URLConnection's FileNameMap; a "photo.jpg" path usually gives "image/jpeg", and an unknown
     * extension can give null. The upload receives the signed URL, the local path, that type, the
     * server file path and the target.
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
            }
            // If the slot's path is empty, for instance after a revert, nothing is uploaded.
            if (!TextUtils.isEmpty(filePath)) {
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                String type = fileNameMap.getContentTypeFor(filePath);
                api.uploadFile(uploadUrl.getUploadSignedURL(), filePath, type, uploadUrl.getFilePath(), uploadUrl.getTarget());
            }
        }
    }

    /**
     * True only when the stored local paths for front, back and selfie are all non-empty, checked
     * in that order. In this class those paths are written only by savePictureToLocal after a
     * successful upload, so true means all three photos went through.
     */
    private boolean isLicenseAuthFinished() {
        boolean result = false;
        String licenseFrontLocalAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        if (!TextUtils.isEmpty(licenseFrontLocalAvatar)) {
            String licenseBackLocalAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
            if (!TextUtils.isEmpty(licenseBackLocalAvatar)) {
                String licenseSelfieLocalAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();
                if (!TextUtils.isEmpty(licenseSelfieLocalAvatar)) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * For each stored local path that is non-empty and whose file still exists, the path goes back
     * into its slot field and the image is loaded into its preview. If a stored file has been
     * deleted, that slot's field and preview are left as they are.
     */
    private void showAllUploadSuccessPictures() {
        String frontPath = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        String backPath = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
        String holdingPath = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();
        if (!TextUtils.isEmpty(frontPath)) {
            File file = new File(frontPath);
            if (file.exists()) {
                mUploadLicenseFrontFilePath = frontPath;
                RequestCreator requestCreator = Picasso.with(getContext()).load(new File(mUploadLicenseFrontFilePath));
                mFrontLicenseImageView.setVisibility(View.VISIBLE);
                requestCreator.into(mFrontLicenseImageView);
            }
        }

        if (!TextUtils.isEmpty(backPath)) {
            File file = new File(backPath);
            if (file.exists()) {
                mUploadLicenseBackFilePath = backPath;
                RequestCreator requestCreator = Picasso.with(getContext()).load(new File(mUploadLicenseBackFilePath));
                mBackLicenseImageView.setVisibility(View.VISIBLE);
                requestCreator.into(mBackLicenseImageView);
            }
        }

        if (!TextUtils.isEmpty(holdingPath)) {
            File file = new File(holdingPath);
            if (file.exists()) {
                mUploadHoldingFilePath = holdingPath;
                RequestCreator requestCreator = Picasso.with(getContext()).load(new File(mUploadHoldingFilePath));
                mHoldingImageView.setVisibility(View.VISIBLE);
                requestCreator.into(mHoldingImageView);
            }
        }
    }

    /**
     * An empty target or server path stores nothing, and an unknown target matches no case. The
     * local path comes from the slot field, not from the event, while the server path comes from
     * the upload response. Both are needed: isLicenseAuthFinished checks the local paths, and
     * nextPage sends the server paths.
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
     * Clears the current slot and hides its preview. showAllUploadSuccessPictures then restores
     * that slot if storage still holds an earlier successful photo. For example, when a new front
     * photo fails to upload after an earlier front photo succeeded, the earlier one is shown
     * again.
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
        }
        showAllUploadSuccessPictures();
    }

    /**
     * Only enables the button; no branch here disables it.
     */
    private void setNextButtonStatus() {
        if (isLicenseAuthFinished()) {
            mNextButton.setEnabled(true);
        }
    }

    /**
     * Does nothing until all three uploads are recorded. It sends the stored server paths, not the
     * local files, and the applyLicenseAuth handler hides the uploading dialog.
     */
    private void nextPage() {
        if (isLicenseAuthFinished()) {
            HitchDriverProfileStorage hitchDriverProfileStorage = HitchDriverProfileStorage.getInstance();
            showProgressDialog(getString(R.string.uploading), false);
            GrabHitchAPI.getInstance().applyLicenseAuth(CacheUtils.getTaxiTypeId(),
                    hitchDriverProfileStorage.getLocalServerLicenseFrontAvatarPath(),
                    hitchDriverProfileStorage.getLocalServerLicenseBackAvatarPath(),
                    hitchDriverProfileStorage.getLocalServerLicenseSelfieAvatarPath());
        }
    }

    private void onLicenseAuthSuccess() {
        // The PENDING state is stored before the activity moves on, so the next page already sees
        // it.
        HitchDriverProfileStorage.getInstance().setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.PENDING);
        HitchSignUpActivity hitchSignUpActivity = getSignUpActivity();
        if (hitchSignUpActivity != null) {
            hitchSignUpActivity.nextPage();
        }
    }

    private void onUploadImageFailed() {
        // The failure dialog belongs to the activity, so it is shown only while the fragment is
        // attached to HitchSignUpActivity.
        HitchSignUpActivity hitchSignUpActivity = getSignUpActivity();
        if (hitchSignUpActivity != null) {
            hitchSignUpActivity.showUploadImageFailedDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Each photo area sets mImageClick before opening the picker, so onGetPhoto routes the
        // result to that slot. Clicks are dropped while isSafe() is false.
        if (isSafe()) {
            switch (v.getId()) {
                case R.id.hitch_license_front_image_layout:
                    mImageClick = 1;
                    showSelectPhotoDialog();
                    break;
                case R.id.hitch_license_back_image_layout:
                    mImageClick = 2;
                    showSelectPhotoDialog();
                    break;
                case R.id.hitch_holding_image_layout:
                    mImageClick = 3;
                    showSelectPhotoDialog();
                    break;
                case R.id.next_button:
                    nextPage();
                    break;
            }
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
     * Each call builds a new listener that holds this fragment only weakly.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * Otto subscriber that holds the fragment through a WeakReference, so being registered does
     * not keep a destroyed fragment alive. Each handler drops the event when the fragment is gone,
     * isSafe() is false, or the event is null.
     */
    private static final class EventListener {

        private final WeakReference<HitchLicenseFragment> mListener;

        public EventListener(HitchLicenseFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse event) {
            HitchLicenseFragment listener = mListener.get();
            if (listener != null && listener.isSafe()) {
                if (event != null) {
                    if (event.isSuccess()) {
                        ArrayList<HitchGetUploadUrlResponse.UploadUrl> uploadUrls = event.getUrls();
                        if (uploadUrls != null && uploadUrls.size() > 0) {
                            HitchGetUploadUrlResponse.UploadUrl uploadUrl = uploadUrls.get(0);
                            if (uploadUrl != null) {
                                if ("driving_license_selfie_img".equals(uploadUrl.getTarget()) || "driving_license_front_img".equals(uploadUrl.getTarget()) || "driving_license_back_img".equals(uploadUrl.getTarget())) {
                                    listener.uploadFile(uploadUrl);
                                }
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
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse event) {
            HitchLicenseFragment listener = mListener.get();
            if (listener != null && listener.isSafe()) {
                if (event != null) {
                    listener.hideProgressDialog();
                    if (event.isSuccess()) {
                        if ("driving_license_selfie_img".equals(event.getTarget()) || "driving_license_front_img".equals(event.getTarget()) || "driving_license_back_img".equals(event.getTarget())) {
                            listener.savePictureToLocal(event.getFilePath(), event.getTarget());
                            listener.setNextButtonStatus();
                        }
                    } else {
                        listener.revertVehicleImageView();
                        listener.onUploadImageFailed();
                    }
                }
            }
        }

        @Subscribe
        public void applyLicenseAuth(HitchLicenseAuthResponse event) {
            HitchLicenseFragment listener = mListener.get();
            if (listener != null && listener.isSafe()) {
                if (event != null) {
                    listener.hideProgressDialog();
                    if (event.isSuccess()) {
                        listener.onLicenseAuthSuccess();
                    } else {
                        listener.revertVehicleImageView();
                    }
                }
            }
        }
    }
}
