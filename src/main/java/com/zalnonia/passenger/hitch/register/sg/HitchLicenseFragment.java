/*
 * Collects three photos for a licence application (front, back and a selfie) and submits their
 * local paths for licence authentication. A tap on one of the three layouts records the active
 * slot (1, 2 or 3) in mImageClick and opens the photo dialog. onGetPhoto then stores the delivered
 * path in HitchDriverProfileStorage and in a field, and shows it with Picasso. The Next button
 * checks that all three files exist, shows a loading overlay and sends a request tagged with a
 * timestamp id. The reply arrives through an Otto subscriber that drops any response whose id no
 * longer matches, and on success asks HitchSignUpActivity for the next page.
 */
package com.zalnonia.passenger.hitch.register.sg;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solrazo.passenger.R;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchLicenseAuthResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;

public class HitchLicenseFragment extends HitchSelectPhotoFragment implements View.OnClickListener {

    private static final String TAG = HitchLicenseFragment.class.getSimpleName();
    private ImageView mFrontLicenseImageView;
    private ImageView mBackLicenseImageView;
    private ImageView mSelfieImageView;
    private Button mNextButton;

    private ImageView mHitchLoadingView;
    private AnimationDrawable mHitchLoadingAnimation;
    /**
     * Overlay shown while a submission is in flight; its visibility is the only loading flag, read
     * by isLoading.
     */
    private LinearLayout mHitchLoadingLayout;

    private String mUploadFrontFilePath;
    private String mUploadBackFilePath;
    private String mUploadSelfieFilePath;

    /**
     * Id of the request whose reply is still wanted. sendAuth stamps a new one for each
     * submission, and doBack replaces it so that a late reply no longer matches and is ignored by
     * the listener.
     */
    private long mCurrentRequestId = System.currentTimeMillis();
    /**
     * Photo slot that the next delivered photo fills: 1 is front, 2 is back, 3 is selfie. It
     * defaults to front and is saved with the instance state so the choice outlives recreation.
     */
    private int mImageClick = 1;


    public static HitchLicenseFragment newInstance() {
        HitchLicenseFragment fragment = new HitchLicenseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hitch_license, container, false);

        mFrontLicenseImageView = (ImageView) view.findViewById(R.id.id_license_front_image);
        mBackLicenseImageView = (ImageView) view.findViewById(R.id.id_license_back_image);
        mSelfieImageView = (ImageView) view.findViewById(R.id.id_license_selfie_image);
        mHitchLoadingView = (ImageView) view.findViewById(R.id.id_loading_hitch_view);
        mNextButton = (Button) view.findViewById(R.id.id_license_next_button);
        mHitchLoadingLayout = (LinearLayout) view.findViewById(R.id.id_loading_hitch_layout);

        view.findViewById(R.id.id_license_front_layout).setOnClickListener(this);
        view.findViewById(R.id.id_license_back_layout).setOnClickListener(this);
        view.findViewById(R.id.id_license_selfie_layout).setOnClickListener(this);
        view.findViewById(R.id.id_license_next_button).setOnClickListener(this);

        // The cast requires the loading view's background to be an AnimationDrawable; startLoading
        // and stopLoading still guard against a null background.
        mHitchLoadingAnimation = (AnimationDrawable) mHitchLoadingView.getBackground();
        // Alpha 220 out of 255 leaves the overlay slightly see-through.
        mHitchLoadingLayout.getBackground().setAlpha(220);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paths kept in storage from an earlier visit are the defaults. A saved state, when
        // present, overrides all three, and a missing key reads as empty so restoreData skips that
        // slot.
        String frontFilePath = HitchDriverProfileStorage.getInstance().getLocalLicenseFrontAvatar();
        String backFilePath = HitchDriverProfileStorage.getInstance().getLocalLicenseBackAvatar();
        String selfieFilePath = HitchDriverProfileStorage.getInstance().getLocalLicenseSelfieAvatar();

        if (savedInstanceState != null) {
            mImageClick = savedInstanceState.getInt("image_click");
            frontFilePath = savedInstanceState.getString("front_file_path", "");
            backFilePath = savedInstanceState.getString("back_file_path", "");
            selfieFilePath = savedInstanceState.getString("selfie_file_path", "");
        }

        // Runs after the views are bound, because it loads previews into them.
        restoreData(frontFilePath, backFilePath, selfieFilePath);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only non-empty paths are written, so an absent key comes back empty in onViewCreated.
        if (!TextUtils.isEmpty(mUploadFrontFilePath)) {
            outState.putString("front_file_path", mUploadFrontFilePath);
        }

        if (!TextUtils.isEmpty(mUploadBackFilePath)) {
            outState.putString("back_file_path", mUploadBackFilePath);
        }

        if (!TextUtils.isEmpty(mUploadSelfieFilePath)) {
            outState.putString("selfie_file_path", mUploadSelfieFilePath);
        }

        outState.putInt("image_click", mImageClick);

        super.onSaveInstanceState(outState);
    }

    /**
     * Adopts each path only if it is non-empty and its file still exists on disk, then loads it
     * into the matching preview. A slot whose file was deleted keeps its field and preview as they
     * were.
     */
    private void restoreData(String frontFilePath, String backFilePath, String selfieFilePath) {
        if (!TextUtils.isEmpty(frontFilePath) && new File(frontFilePath).exists()) {
            mUploadFrontFilePath = frontFilePath;
            Picasso.with(getContext()).load(new File(mUploadFrontFilePath))
                    .into(mFrontLicenseImageView);
        }

        if (!TextUtils.isEmpty(backFilePath) && new File(backFilePath).exists()) {
            mUploadBackFilePath = backFilePath;
            Picasso.with(getContext()).load(new File(mUploadBackFilePath))
                    .into(mBackLicenseImageView);
        }

        if (!TextUtils.isEmpty(selfieFilePath) && new File(selfieFilePath).exists()) {
            mUploadSelfieFilePath = selfieFilePath;
            Picasso.with(getContext()).load(new File(mUploadSelfieFilePath))
                    .into(mSelfieImageView);
        }
    }

    @Override
    protected void onGetPhoto(String filePath) {
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            File localFile  = new File(filePath);
            switch (mImageClick) {
                case 1:
                    HitchDriverProfileStorage.getInstance().setLocalLicenseFrontAvatar(filePath);
                    mUploadFrontFilePath = filePath;
                    Picasso.with(getContext()).load(localFile)
                            .into(mFrontLicenseImageView);
                    break;
                case 2:
                    HitchDriverProfileStorage.getInstance().setLocalLicenseBackAvatar(filePath);
                    mUploadBackFilePath = filePath;
                    Picasso.with(getContext()).load(localFile)
                            .into(mBackLicenseImageView);
                    break;
                case 3:
                    HitchDriverProfileStorage.getInstance().setLocalLicenseSelfieAvatar(filePath);
                    mUploadSelfieFilePath = filePath;
                    Picasso.with(getContext()).load(localFile)
                            .into(mSelfieImageView);
                    break;
            }
        }
    }

    /**
     * Submits only when all three photos pass checkInput and a type id is cached. Otherwise it
     * returns after checkInput's toast, or with no message when the id is empty. Next is disabled
     * and a fresh id is stamped before the call, so repeated taps cannot start a second request
     * and the listener can match the reply.
     */
    private void sendAuth() {
        if (checkInput()) {
            String hitchTypeId = CacheUtils.getTaxiTypeId();
            if (!TextUtils.isEmpty(hitchTypeId)) {
                mNextButton.setEnabled(false);
                startLoading();

                mCurrentRequestId = System.currentTimeMillis();
                GrabHitchAPI.getInstance().licenseAuth(mCurrentRequestId, hitchTypeId,
                        mUploadFrontFilePath, mUploadBackFilePath, mUploadSelfieFilePath);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (!isSafe()) {
            return;
        }

        switch (view.getId()) {
            case R.id.id_license_front_layout:
                mImageClick = 1;
                showSelectPhotoDialog();
                break;
            case R.id.id_license_back_layout:
                mImageClick = 2;
                showSelectPhotoDialog();
                break;
            case R.id.id_license_selfie_layout:
                mImageClick = 3;
                showSelectPhotoDialog();
                break;
            case R.id.id_license_next_button:
                sendAuth();
                break;
        }
    }

    /**
     * Checks the slots in the order front, back, selfie, and shows the same validation toast for
     * the first one whose path is empty or whose file no longer exists. Returns true only when all
     * three pass.
     */
    private boolean checkInput() {
        boolean result = false;
        if (TextUtils.isEmpty(mUploadFrontFilePath) || !new File(mUploadFrontFilePath).exists()) {
            Toast.makeText(getContext(), getString(R.string.hitch_validate_message), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mUploadBackFilePath) || !new File(mUploadBackFilePath).exists()) {
            Toast.makeText(getContext(), getString(R.string.hitch_validate_message), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mUploadSelfieFilePath) || !new File(mUploadSelfieFilePath).exists()) {
            Toast.makeText(getContext(), getString(R.string.hitch_validate_message), Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * HitchSignUpActivity reads this to decide whether Back only cancels the upload or also
     * leaves.
     */
    protected boolean isLoading() {
        return mHitchLoadingLayout.getVisibility() == View.VISIBLE;
    }

    private void startLoading() {
        mHitchLoadingLayout.setVisibility(View.VISIBLE);
        if (mHitchLoadingAnimation != null) {
            mHitchLoadingAnimation.start();
        }
    }

    private void stopLoading() {
        if (mHitchLoadingAnimation != null) {
            mHitchLoadingAnimation.stop();
        }
        mHitchLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Cancels a pending submission: hides the overlay, replaces the request id so the eventual
     * reply is discarded by the listener, and re-enables Next. When nothing is loading it does
     * nothing.
     */
    protected void doBack() {
        if (isLoading()) {
            stopLoading();
            mCurrentRequestId = System.currentTimeMillis();
            mNextButton.setEnabled(true);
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

    @Override
    protected Object getEventListener() {
        // The listener holds the fragment through a WeakReference, so a subscription that is still
        // registered does not keep a destroyed fragment reachable.
        return new HitchLicenseFragment.EventListener(this);
    }


    private static final class EventListener {

        private final WeakReference<HitchLicenseFragment> mListener;

        public EventListener(final HitchLicenseFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        /**
         * Otto delivers each HitchLicenseAuthResponse here. The reply is acted on only if the
         * fragment is still reachable, isSafe() holds, the response is non-null and its id matches
         * the latest request.
         */
        @Subscribe
        public void licenseAuth(HitchLicenseAuthResponse response) {
            HitchLicenseFragment listener = mListener.get();
            if (listener != null && listener.isSafe() && null != response) {
                // Example: a submission stamped 1000 is cancelled by Back, which stamps 2000. When
                // the reply for 1000 arrives, this check returns early, so the overlay, button and
                // page stay as Back left them.
                if (listener.mCurrentRequestId != response.getRequestId()){
                    Logger.debug(TAG,"requestId changed, response of old request, should ignore.");
                    return;
                }

                listener.stopLoading();
                // On success Next stays disabled and the activity decides which page comes next.
                // On failure the button is re-enabled so the driver can retry.
                if (response.isSuccess()) {
                    listener.mNextButton.setEnabled(false);
                    if (listener.getActivity() != null && listener.getActivity() instanceof HitchSignUpActivity) {
                        ((HitchSignUpActivity) listener.getActivity()).nextPage();
                    }
                } else {
                    listener.mNextButton.setEnabled(true);
                    Toast.makeText(listener.getContext(), listener.getString(R.string.hitch_submission_failed),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
