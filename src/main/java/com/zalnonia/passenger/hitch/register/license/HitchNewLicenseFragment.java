/*
 * Screen where a driver picks front, back and selfie photos of a driving license; each pick is
 * previewed at once and handed to the presenter for upload. currentImageType records which slot
 * the user tapped. The photo callback, the reset after a failed upload and getCurrentImagePath all
 * read it, so it is set before the photo dialog opens and is kept across saved state. The
 * presenter is injected in onCreateView before its first use. The host activity must implement the
 * onboarding callback, which receives submit-enabled, next-page and upload-failure signals.
 */
package com.zalnonia.passenger.hitch.register.license;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.geopip4j.model.CountryEnum;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchLicenseModule;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.register.IHitchUserOnBoardingCallBack;
import com.zalnonia.passenger.hitch.register.IHitchUserRegister;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class HitchNewLicenseFragment extends HitchSelectPhotoFragment implements IHitchUserRegister,
        HitchLicenseContract.View {
    private static final String TAG2 = HitchNewLicenseFragment.class.getSimpleName();
    /**
     * Saved-state key for currentImageType.
     */
    private static final String EXTRA_IMAGE_CLICK = "image_click";
    /**
     * Argument key for the resubmission flag read in onCreateView.
     */
    private static final String EXTRA_RESUBMISSION = "extra_resubmission";
    // Which license image the user is currently picking
    private static final int IMAGE_FRONT = 1;
    private static final int IMAGE_BACK = 2;
    private static final int IMAGE_SELFIE = 3;

    HitchLicenseContract.Presenter presenter;

    @BindView(R.id.fragment_driver_license_new_title)
    TextView mTitleTextView;
    @BindView(R.id.fragment_driver_license_new_content)
    TextView mContentTextView;
    @BindView(R.id.fragment_driver_license_new_front_add_image)
    ImageView mFrontAddImageView;
    @BindView(R.id.fragment_driver_license_new_back_add_image)
    ImageView mBackAddImageView;
    @BindView(R.id.fragment_driver_license_new_front_add_tv)
    TextView mFrontAddTextView;
    @BindView(R.id.fragment_driver_license_new_back_add_tv)
    TextView mBackAddTextView;
    @BindView(R.id.fragment_driver_license_new_holding_add_tv)
    TextView mHoldingAddTextView;
    @BindView(R.id.fragment_driver_license_new_alert)
    TextView mAlertTextView;
    @BindView(R.id.fragment_driver_license_new_front_image)
    ImageView mFrontLicenseImageView;
    @BindView(R.id.fragment_driver_license_new_back_image)
    ImageView mBackLicenseImageView;
    @BindView(R.id.fragment_driver_license_new_holding_image)
    ImageView mHoldingImageView;
    @BindView(R.id.fragment_driver_license_new_front_layout)
    FrameLayout mFrontLayout;
    @BindView(R.id.fragment_driver_license_new_back_layout)
    FrameLayout mBackLayout;
    @BindView(R.id.fragment_driver_license_new_holding_layout)
    FrameLayout mSelfieLayout;
    @BindView(R.id.fragment_driver_license_new_front_hint_layout)
    LinearLayout mFrontHintLayout;
    @BindView(R.id.fragment_driver_license_new_back_hint_layout)
    LinearLayout mBackHintLayout;
    @BindView(R.id.fragment_driver_license_new_holding_hint_layout)
    LinearLayout mSelfieHintLayout;

    /**
     * Starts at IMAGE_FRONT, so until a slot is tapped, photo picks and getCurrentImagePath use
     * the front slot.
     */
    private int currentImageType = 1;
    /**
     * Local photo paths per slot. Each is set on a pick or when a stored image is redrawn, and set
     * to "" by resetCurrentImage.
     */
    private String frontImagePath;
    private String backImagePath;
    private String selfieImagePath;

    private IHitchUserOnBoardingCallBack callback;
    /**
     * Read from the arguments in onCreateView; when true, onViewCreated swaps in the resubmission
     * title and text and hides the alert.
     */
    private boolean isResubmission = false;

    /**
     * The flag travels in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static HitchNewLicenseFragment newInstance(boolean resubmission) {
        HitchNewLicenseFragment fragment = new HitchNewLicenseFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_RESUBMISSION, resubmission);
        fragment.setArguments(bundle);

        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_license_new, container, false);

        ButterKnife.bind(this, view);

        // Set here and possibly hidden later in onViewCreated for a resubmission.
        mAlertTextView.setText(getString(R.string.pht_driver_vehicle_document_alert));

        // Injection fills presenter, so it must come before the presenter calls below.
        PassengerApplication.from(getContext())
                .getComponent()
                .createHitchLicenseComponent(new HitchLicenseModule(this, this))
                .inject(this);

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(EXTRA_RESUBMISSION)) {
                isResubmission = args.getBoolean(EXTRA_RESUBMISSION);
            }
        }

        // Fills the country-specific texts and images into the views bound above, so it must run
        // after ButterKnife.bind.
        presenter.loadLicenseDetails();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the tapped slot after recreation, so a photo delivered afterwards still lands
        // in the right slot.
        if (savedInstanceState != null) {
            currentImageType = savedInstanceState.getInt(EXTRA_IMAGE_CLICK);
        }

        // Redraws each slot that has stored local and server paths and whose local file still
        // exists.
        presenter.showSavedLicense();

        if (isResubmission) {
            mTitleTextView.setText(getText(R.string.pht_driver_vehicle_resubmit_document_title));
            mContentTextView.setText(getString(R.string.pht_driver_driving_reupload_desc));

            mAlertTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_IMAGE_CLICK, currentImageType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPhotoSelected(String photoPath) {
        // An empty path or a file that no longer exists is ignored completely, including the
        // submit refresh.
        if (!TextUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            if (file.exists()) {
                // The extension comes from the absolute path and goes to the presenter with the
                // slot's target name.
                String fileType = HitchPhotoUtil.getFileExtension(file.getAbsolutePath());
                // A value outside 1 to 3 matches no case; no upload starts, but the submit refresh
                // below still runs.
                switch (currentImageType) {
                    case IMAGE_FRONT:
                        frontImagePath = photoPath;

                        // The upload starts before the preview is drawn. If it fails,
                        // resetCurrentImage hides this preview again.
                        presenter.uploadLicenseImage("driving_license_front_img", fileType);

                        Picasso.with(getContext())
                                .load(file)
                                .into(mFrontLicenseImageView);
                        mFrontLicenseImageView.setVisibility(View.VISIBLE);
                        markImageSelected("driving_license_front_img");
                        break;
                    case IMAGE_BACK:
                        backImagePath = photoPath;

                        presenter.uploadLicenseImage("driving_license_back_img", fileType);

                        Picasso.with(getContext())
                                .load(file)
                                .into(mBackLicenseImageView);
                        mBackLicenseImageView.setVisibility(View.VISIBLE);
                        markImageSelected("driving_license_back_img");
                        break;
                    case IMAGE_SELFIE:
                        selfieImagePath = photoPath;

                        presenter.uploadLicenseImage("driving_license_selfie_img", fileType);

                        Picasso.with(getContext())
                                .load(file)
                                .into(mHoldingImageView);
                        mHoldingImageView.setVisibility(View.VISIBLE);
                        markImageSelected("driving_license_selfie_img");
                        break;
                }

                // Runs right after the upload is started, so it reflects storage as it was before
                // this pick; the presenter refreshes again after a successful upload.
                presenter.updateSubmitState();
            }
        }
    }

    @Override
    public void showCountryLicense(CountryEnum countryEnum, String serviceType) {
        // An empty stored country label falls back to the Singapore label text.
        String countryName = HitchStorageUtils.getCountryLabel(getContext());
        if (TextUtils.isEmpty(countryName)) {
            countryName = getString(R.string.pht_singapore_capitalised);
        }
        // Indonesia and Thailand have their own resources; any other country uses the Singapore
        // set.
        switch (countryEnum) {
            case INDONESIA:
                bindCountryLayout(countryName, R.string.pht_document_requirement_content_indonesia, R.drawable.driving_license_front_indonesia,
                        R.drawable.driving_license_back_indonesia, R.string.add_indonesia_front,
                        R.string.add_indonesia_back, R.string.add_indonesia_people);
                break;
            case THAILAND:
                bindCountryLayout(countryName, R.string.pht_document_requirement_content_thailand, R.drawable.driving_license_front_thailand,
                        R.drawable.driving_license_back_thailand, R.string.photo_thailand_front,
                        R.string.photo_thailand_back, R.string.add_scanned_selfie);
                break;
            default:
                bindCountryLayout(countryName, R.string.pht_document_requirement_content_singapore, R.drawable.driving_license_front_singapore,
                        R.drawable.driving_license_back_singapore, R.string.add_scanned_front,
                        R.string.add_scanned_back, R.string.add_scanned_selfie);
        }
    }

    private void bindCountryLayout(String countryName, int content, int frontAddImageRes,
                                   int backAddImageRes, int frontTextRes, int backTextRes, int holdingTextRes) {
        // The content string is formatted with the country name as its argument.
        mContentTextView.setText(getString(content, countryName));
        mFrontAddImageView.setImageResource(frontAddImageRes);
        mBackAddImageView.setImageResource(backAddImageRes);
        mFrontAddTextView.setText(getString(frontTextRes));
        mBackAddTextView.setText(getString(backTextRes));
        mHoldingAddTextView.setText(getString(holdingTextRes));
    }

    @Override
    public void showProgress() {
        showProgressDialog(getString(R.string.upload_in_progress), false);
    }

    @Override
    public void showLicenseImages(String frontLocalPath, String frontServerPath,
                                  String backLocalPath, String backServerPath,
                                  String holdingLocalPath, String holdingServerPath) {
        // A slot is drawn only when both paths are non-empty and the local file exists. For
        // example, a stored server path whose local file was deleted leaves the placeholder
        // showing and frontImagePath unchanged.
        if (!TextUtils.isEmpty(frontLocalPath)
                && !TextUtils.isEmpty(frontServerPath) && new File(frontLocalPath).exists()) {
            frontImagePath = frontLocalPath;

            RequestCreator creator = Picasso.with(getContext())
                    .load(new File(frontImagePath));
            mFrontLicenseImageView.setVisibility(View.VISIBLE);
            creator.into(mFrontLicenseImageView);

            markImageSelected("driving_license_front_img");
        }

        if (!TextUtils.isEmpty(backLocalPath)
                && !TextUtils.isEmpty(backServerPath) && new File(backLocalPath).exists()) {
            backImagePath = backLocalPath;

            RequestCreator creator = Picasso.with(getContext())
                    .load(new File(backImagePath));
            mBackLicenseImageView.setVisibility(View.VISIBLE);
            creator.into(mBackLicenseImageView);

            markImageSelected("driving_license_back_img");
        }

        if (!TextUtils.isEmpty(holdingLocalPath)
                && !TextUtils.isEmpty(holdingServerPath) && new File(holdingLocalPath).exists()) {
            selfieImagePath = holdingLocalPath;

            RequestCreator creator = Picasso.with(getContext())
                    .load(new File(selfieImagePath));
            mHoldingImageView.setVisibility(View.VISIBLE);
            creator.into(mHoldingImageView);

            markImageSelected("driving_license_selfie_img");
        }

        // Re-evaluated after restoring, since any mix of the three slots may have been drawn.
        presenter.updateSubmitState();
    }

    /**
     * Replaces the dashed placeholder with a coloured border and hides the hint; an empty or
     * unknown target changes nothing.
     */
    private void markImageSelected(String target) {
        if (!TextUtils.isEmpty(target)) {
            switch (target) {
                case "driving_license_front_img":
                    mFrontLayout.setBackgroundResource(R.drawable.bg_transparent_colored_border);
                    mFrontHintLayout.setVisibility(View.GONE);
                    break;
                case "driving_license_back_img":
                    mBackLayout.setBackgroundResource(R.drawable.bg_transparent_colored_border);
                    mBackHintLayout.setVisibility(View.GONE);
                    break;
                case "driving_license_selfie_img":
                    mSelfieLayout.setBackgroundResource(R.drawable.bg_transparent_colored_border);
                    mSelfieHintLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void resetCurrentImage() {
        // Only the slot named by currentImageType is cleared and restored to its dashed
        // placeholder with the hint showing.
        switch (currentImageType) {
            case IMAGE_FRONT:
                frontImagePath = "";

                mFrontLicenseImageView.setVisibility(View.GONE);
                mFrontLayout.setBackgroundResource(R.drawable.bg_preauth_dash_line);
                mFrontHintLayout.setVisibility(View.VISIBLE);
                break;
            case IMAGE_BACK:
                backImagePath = "";

                mBackLicenseImageView.setVisibility(View.GONE);
                mBackLayout.setBackgroundResource(R.drawable.bg_preauth_dash_line);
                mBackHintLayout.setVisibility(View.VISIBLE);
                break;
            case IMAGE_SELFIE:
                selfieImagePath = "";

                mHoldingImageView.setVisibility(View.GONE);
                mSelfieLayout.setBackgroundResource(R.drawable.bg_preauth_dash_line);
                mSelfieHintLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Redraws from storage, so a slot that had an earlier successful upload shows that image
        // again. Example: the back photo uploaded earlier, a new back pick fails, the slot is
        // cleared, then the stored back image reappears.
        presenter.showSavedLicense();
    }

    @Override
    public String getCurrentImagePath() {
        // Any value outside 1 to 3 falls to the default and returns the front path.
        String currentImagePath = "";
        switch (currentImageType) {
            case IMAGE_FRONT:
                currentImagePath = frontImagePath;
                break;
            case IMAGE_BACK:
                currentImagePath = backImagePath;
                break;
            case IMAGE_SELFIE:
                currentImagePath = selfieImagePath;
                break;
            default: currentImagePath = frontImagePath;
        }

        return currentImagePath;
    }

    @Override
    public void onPageShown() {
        // Refreshes submit state each time the page is shown, because setSubmitEnabled ignores
        // calls while the page is not visible.
        presenter.updateSubmitState();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The state reaches the host only while this page is user-visible and a callback is
        // attached; otherwise it is dropped.
        if (getUserVisibleHint() && callback != null) {
            callback.setNextEnabled(enabled);
        }
    }

    @Override
    public void goToNextPage() {
        if (callback != null) {
            callback.nextPage();
        }
    }

    @Override
    public void onLicenseError() {
        // With no callback attached, the error is not shown.
        if (callback != null) {
            callback.showUploadImageFailedDialog();
        }
    }

    @OnClick(R.id.fragment_driver_license_new_front_layout)
    public void onFrontLicenseClick() {
        // The slot is set before the dialog opens so the selected photo is routed to this slot.
        currentImageType = IMAGE_FRONT;
        showPhotoDialog();
    }

    @OnClick(R.id.fragment_driver_license_new_back_layout)
    public void onBackLicenseClick() {
        currentImageType = IMAGE_BACK;
        showPhotoDialog();
    }

    @OnClick(R.id.fragment_driver_license_new_holding_layout)
    public void onSelfieClick() {
        currentImageType = IMAGE_SELFIE;
        showPhotoDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the callback makes attaching fail with a
        // ClassCastException.
        if (context instanceof IHitchUserOnBoardingCallBack) {
            callback = (IHitchUserOnBoardingCallBack) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " should implement IHitchUserOnBoardingCallBack");
        }
    }
}
