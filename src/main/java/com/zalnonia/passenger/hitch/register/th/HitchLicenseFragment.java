/*
 * Lets the user pick three driving-licence photos (front, back and a holding shot), uploads each
 * in two steps and then submits the uploaded server paths for licence authentication. Picking a
 * photo records its local path, shows a preview and requests a signed upload URL for that slot's
 * target. The bus-delivered URL response starts the file upload, and the upload response stores
 * both the local and server paths in HitchDriverProfileStorage. The slot chosen in onClick
 * (mImageClick) is shared state that the later upload step reads, so it must still name the same
 * slot when the URL response arrives. The next button submits only once all three local paths are
 * stored, and a successful authentication marks the state PENDING and advances the sign-up
 * activity.
 */
package com.zalnonia.passenger.hitch.register.th;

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

public class HitchLicenseFragment extends HitchSelectPhotoFragment implements View.OnClickListener {

    private static final String TAG = HitchLicenseFragment.class.getSimpleName();
    /**
     * Bundle key under which onSaveInstanceState keeps mImageClick, so the pending slot survives
     * recreation while a photo is being picked or uploaded.
     */
    private static final String KEY_IMAGE_CLICK = "image_click";

    /**
     * Local path of the chosen front photo. It is set on pick or restored from storage, and set to
     * "" when that slot's upload fails.
     */
    private String mUploadLicenseFrontFilePath;
    private ImageView mFrontLicenseImageView;

    private String mUploadLicenseBackFilePath;
    private ImageView mBackLicenseImageView;

    private String mUploadHoldingFilePath;
    private ImageView mHoldingImageView;

    private Button mNextButton;

    // 1, Front License; 2, Back License, 3, Holding
    private int mImageClick = 1;

    public static HitchLicenseFragment newInstance() {
        HitchLicenseFragment licenseFragment = new HitchLicenseFragment();
        return licenseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated without attaching it to the container, as a fragment's view
        // must be.
        View rootView = inflater.inflate(R.layout.hitch_fragment_license, container, false);

        mFrontLicenseImageView = (ImageView) rootView.findViewById(R.id.iv_front_license);
        mBackLicenseImageView = (ImageView) rootView.findViewById(R.id.iv_back_license);
        mHoldingImageView = (ImageView) rootView.findViewById(R.id.iv_holding);
        mNextButton = (Button) rootView.findViewById(R.id.btn_next);

        // All three select-photo icons and the next button route to onClick, which tells them
        // apart by view id.
        rootView.findViewById(R.id.iv_front_license_select_photo).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back_license_select_photo).setOnClickListener(this);
        rootView.findViewById(R.id.iv_holding_select_photo).setOnClickListener(this);
        rootView.findViewById(R.id.btn_next).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the slot chosen before recreation; on first creation the default 1 (front)
        // stays.
        if (savedInstanceState != null) {
            mImageClick = savedInstanceState.getInt(KEY_IMAGE_CLICK);
        }

        // Previews photos uploaded in an earlier visit before checking whether the button can be
        // enabled, since both read the same stored paths.
        showAllUploadSuccessPictures();

        setNextButtonStatus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_IMAGE_CLICK, mImageClick);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetPhoto(String fileName) {
        // Empty names and missing files are ignored, so no request is sent and the previous
        // preview stays.
        if (!TextUtils.isEmpty(fileName)) {
            File photo = new File(fileName);
            if (photo.exists()) {
                String fileExtension = HitchPhotoUtil.getExtensionName(photo.getAbsolutePath());
                // Each case stores the path, requests an upload URL under that slot's target
                // string and previews the file. A slot value outside 1–3 does nothing.
                switch (mImageClick) {
                    // 1, Front License;
                    case 1:
                        mUploadLicenseFrontFilePath = fileName;

                        // This target string comes back on both server responses, and
                        // savePictureToLocal uses it to choose the storage fields.
                        getUploadUrl("driving_license_front_img", fileExtension);

                        Picasso.with(getContext()).load(photo).into(mFrontLicenseImageView);
                        mFrontLicenseImageView.setVisibility(View.VISIBLE);
                        break;

                    // 2, Back License
                    case 2:
                        mUploadLicenseBackFilePath = fileName;

                        getUploadUrl("driving_license_back_img", fileExtension);

                        Picasso.with(getContext()).load(photo).into(mBackLicenseImageView);
                        mBackLicenseImageView.setVisibility(View.VISIBLE);
                        break;

                    // 3, Holding
                    case 3:
                        mUploadHoldingFilePath = fileName;

                        getUploadUrl("driving_license_selfie_img", fileExtension);

                        Picasso.with(getContext()).load(photo).into(mHoldingImageView);
                        mHoldingImageView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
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
     * Shows a progress dialog, then asks GrabHitchAPI for a signed URL. The reply arrives as a
     * HitchGetUploadUrlResponse event in EventListener.getUploadUrl, which hides the dialog only
     * on failure; on success it stays up until the upload response.
     */
    private void getUploadUrl(String target, String fileExtension) {
        showProgressDialog(getString(R.string.hitch_sign_up_uploading_license_front), false);

        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, fileExtension);
    }

    /**
     * The file is chosen by the current mImageClick, not by the URL's target, so it relies on the
     * slot being unchanged since getUploadUrl. The content type is guessed from the file-name
     * extension through the JDK's map; for example "/sdcard/a.jpg" gives "image/jpeg".
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl uploadUrlFile) {
        if (uploadUrlFile != null) {
            GrabHitchFileUploadAPI api = new GrabHitchFileUploadAPI();

            String fileName = null;
            switch (mImageClick) {
                // 1, Front License;
                case 1:
                    fileName = mUploadLicenseFrontFilePath;
                    break;

                // 2, Back License
                case 2:
                    fileName = mUploadLicenseBackFilePath;
                    break;

                // 3, Holding
                case 3:
                    fileName = mUploadHoldingFilePath;
                    break;
            }

            // A slot path emptied by a revert uploads nothing.
            if (!TextUtils.isEmpty(fileName)) {
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                String contentType = fileNameMap.getContentTypeFor(fileName);

                api.uploadFile(uploadUrlFile.getUploadSignedURL(), fileName, contentType, uploadUrlFile.getFilePath(), uploadUrlFile.getTarget());
            }
        }
    }

    /**
     * True only when storage holds all three local paths, checked in the order front, back,
     * selfie. It reads storage rather than the m*FilePath fields, so a photo counts only after its
     * upload succeeded and savePictureToLocal ran.
     */
    private boolean isLicenseAuthFinished() {
        boolean isFinished = false;

        String licenseFrontAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        if (!TextUtils.isEmpty(licenseFrontAvatar)) {
            String licenseBackAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
            if (!TextUtils.isEmpty(licenseBackAvatar)) {
                String licenseHoldingAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();
                if (!TextUtils.isEmpty(licenseHoldingAvatar)) {
                    isFinished = true;
                }
            }
        }

        return isFinished;
    }

    /**
     * For each stored local path that is non-empty and whose file still exists on disk, this
     * restores the matching field and shows the preview. Paths whose file is gone are skipped,
     * leaving that field and view as they were.
     */
    private void showAllUploadSuccessPictures() {
        String licenseFrontAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        String licenseBackAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
        String licenseHoldingAvatar = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();

        if (!TextUtils.isEmpty(licenseFrontAvatar)) {
            File file = new File(licenseFrontAvatar);
            if (file.exists()) {
                mUploadLicenseFrontFilePath = licenseFrontAvatar;

                RequestCreator load = Picasso.with(getContext()).load(new File(mUploadLicenseFrontFilePath));
                mFrontLicenseImageView.setVisibility(View.VISIBLE);
                load.into(mFrontLicenseImageView);
            }
        }

        if (!TextUtils.isEmpty(licenseBackAvatar)) {
            File file = new File(licenseBackAvatar);
            if (file.exists()) {
                mUploadLicenseBackFilePath = licenseBackAvatar;

                RequestCreator load = Picasso.with(getContext()).load(new File(mUploadLicenseBackFilePath));
                mBackLicenseImageView.setVisibility(View.VISIBLE);
                load.into(mBackLicenseImageView);
            }
        }

        if (!TextUtils.isEmpty(licenseHoldingAvatar)) {
            File file = new File(licenseHoldingAvatar);
            if (file.exists()) {
                mUploadHoldingFilePath = licenseHoldingAvatar;

                RequestCreator load = Picasso.with(getContext()).load(new File(mUploadHoldingFilePath));
                mHoldingImageView.setVisibility(View.VISIBLE);
                load.into(mHoldingImageView);
            }
        }

    }

    /**
     * Maps the server-echoed target to its storage pair: the slot's current local path field plus
     * the returned server path. An empty target, an empty server path or an unknown target writes
     * nothing.
     */
    private void savePictureToLocal(String serverFilePath, String target) {
        if (!TextUtils.isEmpty(target)) {
            if (!TextUtils.isEmpty(serverFilePath)) {
                switch (target) {
                    case "driving_license_selfie_img":
                        HitchDriverProfileStorage.getInstance().setLocalLicenseSelfieAvatar(mUploadHoldingFilePath);
                        HitchDriverProfileStorage.getInstance().setLocalServerLicenseSelfieAvatarPath(serverFilePath);
                        break;
                    case "driving_license_front_img":
                        HitchDriverProfileStorage.getInstance().setLocalLicenseFrontAvatar(mUploadLicenseFrontFilePath);
                        HitchDriverProfileStorage.getInstance().setLocalServerLicenseFrontAvatarPath(serverFilePath);
                        break;
                    case "driving_license_back_img":
                        HitchDriverProfileStorage.getInstance().setLocalLicenseBackAvatar(mUploadLicenseBackFilePath);
                        HitchDriverProfileStorage.getInstance().setLocalServerLicenseBackAvatarPath(serverFilePath);
                        break;
                }
            }
        }
    }

    /**
     * Clears the current slot's path and hides its preview. The refresh afterwards restores any
     * earlier upload for that slot. Example: front a.jpg was uploaded before, the user picks b.jpg
     * and its upload fails, so the field is cleared and then set back to a.jpg with its preview
     * shown.
     */
    private void revertVehicleImageView() {
        switch (mImageClick) {
            // 1, Front License;
            case 1:
                mUploadLicenseFrontFilePath = "";

                mFrontLicenseImageView.setVisibility(View.GONE);
                break;

            // 2, Back License
            case 2:
                mUploadLicenseBackFilePath = "";

                mBackLicenseImageView.setVisibility(View.GONE);
                break;

            // 3, Holding
            case 3:
                mUploadHoldingFilePath = "";

                mHoldingImageView.setVisibility(View.GONE);
                break;
        }

        showAllUploadSuccessPictures();
    }

    /**
     * Enables the button once all three paths are stored; otherwise the button keeps whatever
     * state it had.
     */
    private void setNextButtonStatus() {
        if (isLicenseAuthFinished()) {
            mNextButton.setEnabled(true);
        }
    }

    /**
     * Submits the three server paths saved from the upload responses, not local paths; the reply
     * arrives as a HitchLicenseAuthResponse event. Does nothing if any photo is still missing.
     */
    private void nextPage() {
        if (isLicenseAuthFinished()) {
            HitchDriverProfileStorage driverProfileStorage = HitchDriverProfileStorage.getInstance();
            showProgressDialog(getString(R.string.hitch_sign_up_uploading_license_auth), false);
            GrabHitchAPI.getInstance().applyLicenseAuth(
                    CacheUtils.getTaxiTypeId(),
                    driverProfileStorage.getLocalServerLicenseFrontAvatarPath(),
                    driverProfileStorage.getLocalServerLicenseBackAvatarPath(),
                    driverProfileStorage.getLocalServerLicenseSelfieAvatarPath());
        }
    }

    @Override
    protected Object getEventListener() {
        // Each call creates a new listener that holds this fragment only through a weak reference,
        // so pending responses do not keep the fragment reachable.
        return new EventListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless isSafe() is true. Setting mImageClick before the dialog opens
        // is what routes the picked photo and its upload to that slot.
        if (isSafe()) {
            switch (v.getId()) {
                case R.id.iv_front_license_select_photo:
                    mImageClick = 1;
                    showSelectPhotoDialog();
                    break;

                case R.id.iv_back_license_select_photo:
                    mImageClick = 2;
                    showSelectPhotoDialog();
                    break;

                case R.id.iv_holding_select_photo:
                    mImageClick = 3;
                    showSelectPhotoDialog();
                    break;

                case R.id.btn_next:
                    nextPage();
                    break;

            }
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No analytics screen name is reported for this page.
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    /**
     * Delegates the failure dialog to the host activity when there is one.
     */
    private void onUploadImageFailed() {
        HitchSignUpActivity signUpActivity = getSignUpActivity();
        if (signUpActivity != null) {
            signUpActivity.showUploadImageFailedDialog();
        }
    }

    private void onLicenseAuthSuccess() {
        // Records the PENDING state before advancing, so the next page sees the submission.
        HitchDriverProfileStorage.getInstance().setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.PENDING);
        HitchSignUpActivity signUpActivity = getSignUpActivity();
        if (signUpActivity != null) {
            signUpActivity.nextPage();
        }
    }

    /**
     * Otto subscriber for the three server responses. Each handler drops the event when the
     * fragment has been collected or isSafe() is false, and ignores a null response.
     */
    private static final class EventListener {
        private final WeakReference<HitchLicenseFragment> mListener;

        public EventListener(HitchLicenseFragment licenseFragment) {
            mListener = new WeakReference<>(licenseFragment);
        }

        @Subscribe
        public void getUploadUrl(HitchGetUploadUrlResponse response) {
            HitchLicenseFragment licenseFragment = mListener.get();
            if (licenseFragment != null && licenseFragment.isSafe()) {
                if (response != null) {
                    if (response.isSuccess()) {
                        ArrayList<HitchGetUploadUrlResponse.UploadUrl> urls = response.getUrls();
                        // Only the first URL is used. A URL whose target is not one of the three
                        // licence targets is ignored without hiding the dialog. An empty list,
                        // like an unsuccessful response, runs the failure path: hide the dialog,
                        // revert the slot and show the failure dialog.
                        if (urls != null && urls.size() > 0) {
                            HitchGetUploadUrlResponse.UploadUrl uploadUrl = urls.get(0);
                            if (uploadUrl != null) {
                                if ("driving_license_selfie_img".equals(uploadUrl.getTarget())
                                        || "driving_license_front_img".equals(uploadUrl.getTarget())
                                        || "driving_license_back_img".equals(uploadUrl.getTarget())) {
                                    licenseFragment.uploadFile(uploadUrl);
                                }
                            }
                        } else {
                            licenseFragment.hideProgressDialog();
                            licenseFragment.revertVehicleImageView();
                            licenseFragment.onUploadImageFailed();
                        }
                    } else {
                        licenseFragment.hideProgressDialog();
                        licenseFragment.revertVehicleImageView();
                        licenseFragment.onUploadImageFailed();
                    }
                }
            }
        }

        @Subscribe
        public void uploadFile(HitchUploadFileResponse response) {
            HitchLicenseFragment licenseFragment = mListener.get();
            if (licenseFragment != null && licenseFragment.isSafe()) {
                if (response != null) {
                    // The dialog is hidden on any non-null upload response, before success is
                    // checked.
                    licenseFragment.hideProgressDialog();

                    if (response.isSuccess()) {
                        if ("driving_license_selfie_img".equals(response.getTarget())
                                || "driving_license_front_img".equals(response.getTarget())
                                || "driving_license_back_img".equals(response.getTarget())) {
                            // Stores the paths first, so that setNextButtonStatus sees the newly
                            // saved photo when it reads storage.
                            licenseFragment.savePictureToLocal(response.getFilePath(), response.getTarget());

                            licenseFragment.setNextButtonStatus();
                        }
                    } else {
                        // A failed upload clears the slot named by mImageClick and restores any
                        // earlier stored preview before telling the user.
                        licenseFragment.revertVehicleImageView();

                        licenseFragment.onUploadImageFailed();
                    }
                }
            }
        }

        @Subscribe
        public void applyLicenseAuth(HitchLicenseAuthResponse response) {
            HitchLicenseFragment licenseFragment = mListener.get();
            if (licenseFragment != null && licenseFragment.isSafe()) {
                if (response != null) {
                    licenseFragment.hideProgressDialog();

                    if (response.isSuccess()) {
                        licenseFragment.onLicenseAuthSuccess();
                    } else {
                        // On failure, revertVehicleImageView clears whichever slot mImageClick
                        // last named and re-shows the stored previews.
                        licenseFragment.revertVehicleImageView();
                    }
                }
            }
        }
    }
}
