/*
 * Shows a registration form where the user picks a gender and an avatar, starting from Facebook
 * data passed in through setFacebookInfo. Every gender or avatar change ends in
 * presenter.checkFormValid(), which reads isFormValid() back from this view and calls
 * setNextEnabled, which may pass the state on to the host activity. Picking a photo previews it
 * and asks the presenter for an upload URL. The presenter then returns the server path through
 * setAvatarServerUrl, or calls onRequestFailed, which resets the avatar. Both avatar paths also
 * live in HitchUserStorage, so a recreated page can restore them.
 */
package com.zalnonia.passenger.hitch.register.fbconnect;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.analytics.hitch.HitchFBUserInfoAnalytics;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchFBUserInfoModule;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.register.IHitchUserOnBoardingCallBack;
import com.zalnonia.passenger.hitch.register.IHitchUserRegister;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import javax.inject.Inject;

public class HitchFBUserInfoFragment extends HitchSelectPhotoFragment implements IHitchUserRegister, HitchFBUserInfoContract.View {

    /**
     * Injected in onCreateView by the component built there and null before that, so anything that
     * reaches the presenter (updateViews, setFacebookInfo, selectFemale, selectMale) needs
     * onCreateView to have run first.
     */
    @Inject
    HitchFBUserInfoContract.Presenter presenter;

    @BindView(R.id.grabhitch_user_info_avatar_tip)
    TextView mAvatarTip;

    @BindView(R.id.grabhitch_user_info_female)
    TextView mFemaleTextView;

    @BindView(R.id.grabhitch_user_info_male)
    TextView mMaleTextView;

    @BindView(R.id.grabhitch_user_info_avatar_image)
    RoundedImageView mAvatarImageView;

    @BindView(R.id.grabhitch_user_info_avatar_upload_image)
    ImageView mEditAvatarImageView;

    /**
     * Local file of the chosen avatar, set before its upload ends, so it can be non-empty while
     * avatarServerUrl is still empty.
     */
    private String avatarPath;
    /**
     * Path returned by a successful upload; a picked photo counts toward isFormValid() only once
     * this is set.
     */
    private String avatarServerUrl;
    /**
     * After selectFemale or selectMale this is "female" or "male"; it is empty or null while no
     * choice exists.
     */
    private String gender;

    private String facebookId;
    /**
     * Any non-empty value meets the avatar half of isFormValid(), while updateViews and
     * resetAvatar show it only when URLUtil.isNetworkUrl accepts it.
     */
    private String facebookAvatarUrl;

    /**
     * Simple class name, reused as the analytics screen name.
     */
    private final String tag = HitchFBUserInfoFragment.class.getSimpleName();
    /**
     * Host activity, set in onAttach; it receives the Next-button state and the advance to the
     * next page.
     */
    private IHitchUserOnBoardingCallBack onBoardingCallback;

    public static HitchFBUserInfoFragment newInstance() {
        return new HitchFBUserInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hitch_fb_userinfo, container, false);
        // Views must be bound before updateViews below writes to them.
        ButterKnife.bind(this, view);

        // Builds the feature component with this fragment as both module arguments and injects the
        // presenter; this must come before updateViews, since each of its paths calls
        // presenter.checkFormValid().
        PassengerApplication.from(getContext()).getComponent()
                .createHitchFBUserInfoComponent(new HitchFBUserInfoModule(this, this))
                .inject(this);

        // An earlier upload is restored from storage only when both the local and server paths
        // exist, so a pair with one half missing is ignored.
        String cachedAvatarPath = HitchUserStorage.getInstance().getAvatarLocalPath();
        String cachedAvatarServerPath = HitchUserStorage.getInstance().getAvatarServerPath();
        if (!TextUtils.isEmpty(cachedAvatarPath) && !TextUtils.isEmpty(cachedAvatarServerPath)) {
            avatarPath = cachedAvatarPath;
            avatarServerUrl = cachedAvatarServerPath;
        }

        // Saved state overrides the storage values read above; Bundle.getString returns the ""
        // default for a key saved as null, so a null saved path becomes "".
        if (savedInstanceState != null) {
            avatarPath = savedInstanceState.getString("avatar_path", "");
            avatarServerUrl = savedInstanceState.getString("avatar_server_url", "");
            gender = savedInstanceState.getString("selected_gender", "");
            facebookId = savedInstanceState.getString("facebook_id", "");
            facebookAvatarUrl = savedInstanceState.getString("facebook_avatar_url", "");
        }

        // Redraws gender and avatar and recomputes Next from whichever values won above.
        updateViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("avatar_path", avatarPath);
        outState.putString("avatar_server_url", avatarServerUrl);
        outState.putString("selected_gender", gender);
        outState.putString("facebook_id", facebookId);
        outState.putString("facebook_avatar_url", facebookAvatarUrl);
    }

    /**
     * Keeps the gender only if it equals "female" or "male" ignoring case, so "other" leaves the
     * earlier choice. "Male" is stored as given, then updateViews calls selectMale, which rewrites
     * it as "male". Presenter and views must already exist.
     */
    public void setFacebookInfo(String facebookId, String gender, String avatarUrl) {
        this.facebookId = facebookId;
        this.facebookAvatarUrl = avatarUrl;
        if (!TextUtils.isEmpty(gender)) {
            if ("female".equalsIgnoreCase(gender)
                    || "male".equalsIgnoreCase(gender)) {
                this.gender = gender;
            }
        }
        updateViews();
    }

    /**
     * Applies gender first, then the avatar: a local file that still exists wins over the Facebook
     * URL, and with neither the image is left as it is. Every branch ends in checkFormValid(). The
     * early return keeps the Facebook picture from replacing a local one.
     */
    private void updateViews() {
        if (!TextUtils.isEmpty(gender)) {
            if ("female".equalsIgnoreCase(gender)) {
                selectFemale();
            } else if ("male".equalsIgnoreCase(gender)) {
                selectMale();
            }
        }

        if (!TextUtils.isEmpty(avatarPath)) {
            File avatarFile = new File(avatarPath);
            // A stored path whose file is gone falls through to the Facebook picture.
            if (avatarFile.exists()) {
                // Picasso shows the upload drawable while loading and on error, resized to the
                // square dimension resource on both sides.
                RequestCreator requestCrator = Picasso.with(getContext()).load(avatarFile);
                requestCrator.error(R.drawable.avatar_selection_upload);
                requestCrator.resizeDimen(R.dimen.hitch_fb_user_info_fragment_size, R.dimen.hitch_fb_user_info_fragment_size);
                requestCrator.placeholder(R.drawable.avatar_selection_upload);
                requestCrator.into(mAvatarImageView);

                // Switches the badge and tip to their edit versions because a picture is now
                // shown.
                mEditAvatarImageView.setImageResource(R.drawable.user_profile_edit);
                mAvatarTip.setText(R.string.hitch_driver_info_edit_text);

                presenter.checkFormValid();
                return;
            }
        }

        // no usable local avatar, fall back to the Facebook picture
        if (!TextUtils.isEmpty(facebookAvatarUrl) && URLUtil.isNetworkUrl(facebookAvatarUrl)) {
            RequestCreator requestCreator = Picasso.with(getContext()).load(facebookAvatarUrl);
            requestCreator.error(R.drawable.avatar_selection_upload);
            requestCreator.resizeDimen(R.dimen.hitch_fb_user_info_fragment_size, R.dimen.hitch_fb_user_info_fragment_size);
            requestCreator.placeholder(R.drawable.avatar_selection_upload);
            requestCreator.into(mAvatarImageView);

            mEditAvatarImageView.setImageResource(R.drawable.user_profile_edit);
            mAvatarTip.setText(R.string.hitch_driver_info_edit_text);

            presenter.checkFormValid();
        } else {
            presenter.checkFormValid();
        }
    }

    /**
     * Clears both avatar paths here and in HitchUserStorage, so a failed upload is not restored by
     * the next onCreateView. It then shows the Facebook picture if its URL is a network URL, else
     * the add-photo placeholder with the add icon and text.
     */
    private void resetAvatar() {
        avatarPath = null;
        avatarServerUrl = null;
        HitchUserStorage.getInstance().setAvatarLocalPath(null);
        HitchUserStorage.getInstance().setAvatarServerPath(null);

        if (!TextUtils.isEmpty(facebookAvatarUrl) && URLUtil.isNetworkUrl(facebookAvatarUrl)) {
            RequestCreator requestCreator = Picasso.with(getContext()).load(facebookAvatarUrl);
            requestCreator.error(R.drawable.avatar_selection_upload);
            requestCreator.resizeDimen(R.dimen.hitch_fb_user_info_fragment_size, R.dimen.hitch_fb_user_info_fragment_size);
            requestCreator.placeholder(R.drawable.avatar_selection_upload);
            requestCreator.into(mAvatarImageView);

            mEditAvatarImageView.setImageResource(R.drawable.user_profile_edit);
            mAvatarTip.setText(R.string.hitch_driver_info_edit_text);

            presenter.checkFormValid();
        } else {
            // Loading the placeholder resource through Picasso replaces any preview that the
            // failed selection had already drawn.
            RequestCreator requestCreator = Picasso.with(getContext()).load(R.drawable.avatar_selection_upload);
            requestCreator.error(R.drawable.avatar_selection_upload);
            requestCreator.resizeDimen(R.dimen.hitch_fb_user_info_fragment_size, R.dimen.hitch_fb_user_info_fragment_size);
            requestCreator.placeholder(R.drawable.avatar_selection_upload);
            requestCreator.into(mAvatarImageView);

            mEditAvatarImageView.setImageResource(R.drawable.user_profile_add);
            mAvatarTip.setText(R.string.hitch_driver_info_add_text);

            presenter.checkFormValid();
        }
    }

    @OnClick(R.id.grabhitch_user_info_female)
    public void onFemaleClick() {
        HitchFBUserInfoAnalytics.selectFemale();
        selectFemale();
    }

    @OnClick(R.id.grabhitch_user_info_male)
    public void onMaleClick() {
        HitchFBUserInfoAnalytics.selectMale();
        selectMale();
    }

    /**
     * The avatar image and its badge both open the photo dialog inherited from
     * HitchSelectPhotoFragment.
     */
    @OnClick({R.id.grabhitch_user_info_avatar_image, R.id.grabhitch_user_info_avatar_upload_image})
    public void onHeaderEditClick() {
        HitchFBUserInfoAnalytics.uploadProfilePhoto();
        showPhotoDialog();
    }

    /**
     * Receives the picked image path. It does nothing if isSafe() is false, the path is empty or
     * the file does not exist.
     */
    @Override
    protected void onPhotoSelected(String imagePath) {
        if (isSafe() && !TextUtils.isEmpty(imagePath)) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                // The preview appears before the upload, so the picture shows while Next may still
                // be disabled.
                RequestCreator requestCreator = Picasso.with(getContext()).load(imageFile);
                requestCreator.error(R.drawable.avatar_selection_upload);
                requestCreator.resizeDimen(R.dimen.hitch_fb_user_info_fragment_size, R.dimen.hitch_fb_user_info_fragment_size);
                requestCreator.placeholder(R.drawable.avatar_selection_upload);
                requestCreator.into(mAvatarImageView);

                mEditAvatarImageView.setImageResource(R.drawable.user_profile_edit);
                mAvatarTip.setText(R.string.hitch_driver_info_edit_text);

                // The extension comes from the absolute path and is sent along with the upload URL
                // request.
                String imageExtension = HitchPhotoUtil.getFileExtension(imageFile.getAbsolutePath());

                // store avatar image path for the presenter
                this.avatarPath = imagePath;

                // request avatar upload url
                presenter.requestUploadUrl("avatar_img", imageExtension);
            }
        }
    }

    @Override
    public void showUploadProgress() {
        // The dialog stays up until the presenter calls hideProgressDialog() or onRequestFailed().
        String message = getString(R.string.hitch_uploading_avatar);
        showProgressDialog(message, false);
    }

    /**
     * Marks female as chosen by swapping the selected and hollow backgrounds and text colours
     * between the two buttons, then rechecks the form. selectMale below is its mirror.
     */
    private void selectFemale() {
        gender = "female";
        mFemaleTextView.setBackgroundResource(R.drawable.hitch_button_negative_selected);
        mMaleTextView.setBackgroundResource(R.drawable.hitch_button_negative_hollow);
        mFemaleTextView.setTextColor(Color.WHITE);
        mMaleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.hitch_button_negative));

        presenter.checkFormValid();
    }

    private void selectMale() {
        gender = "male";
        mFemaleTextView.setBackgroundResource(R.drawable.hitch_button_negative_hollow);
        mMaleTextView.setBackgroundResource(R.drawable.hitch_button_negative_selected);
        mFemaleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.hitch_button_negative));
        mMaleTextView.setTextColor(Color.WHITE);

        presenter.checkFormValid();
    }

    /**
     * Forwarded only while this page is the visible one and a host is attached. Otherwise the
     * state is dropped and recomputed by onPageShown().
     */
    @Override
    public void setNextEnabled(boolean nextEnabled) {
        if (getUserVisibleHint() && onBoardingCallback != null) {
            onBoardingCallback.setNextEnabled(nextEnabled);
        }
    }

    /**
     * Needs a gender and either an uploaded avatar or a Facebook URL. A local path alone does not
     * count: "male" with avatarPath set, avatarServerUrl empty and no Facebook URL gives false.
     */
    @Override
    public boolean isFormValid() {
        return !TextUtils.isEmpty(gender)
                && (!TextUtils.isEmpty(avatarServerUrl) || !TextUtils.isEmpty(facebookAvatarUrl));
    }

    /**
     * Also reapplies the stored gender and avatar, so changes made while the page was hidden show
     * up.
     */
    @Override
    public void onPageShown() {
        updateViews();
    }

    /**
     * Sends the current Facebook id and gender; the presenter reads the avatar URL from this view,
     * and the page moves on only through onSaveSuccess.
     */
    @Override
    public void goToNextPage() {
        HitchFBUserInfoAnalytics.done();

        presenter.submitUserInfo(facebookId, gender);
    }

    /**
     * A successful save advances the flow through nextPage().
     */
    @Override
    public void onSaveSuccess() {
        if (onBoardingCallback != null) {
            onBoardingCallback.nextPage();
        }
    }

    /**
     * The presenter picks which of these three toasts to show from the failure type.
     */
    @Override
    public void showBlockedError() {
        Toast.makeText(getActivity(), getString(R.string.error_banned_grabhitch), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDuplicateError() {
        Toast.makeText(getActivity(), getString(R.string.error_add_same_car_info), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showGenericError() {
        Toast.makeText(getActivity(), getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
    }

    /**
     * Closes the upload dialog and discards the picked avatar, so the form falls back to the
     * Facebook picture or the empty placeholder.
     */
    @Override
    public void onRequestFailed() {
        hideProgressDialog();
        resetAvatar();
        Toast.makeText(getContext(), getString(R.string.request_failed), Toast.LENGTH_LONG).show();
    }

    /**
     * Takes the uploaded path from the presenter; the recheck can enable Next now that the avatar
     * half of isFormValid() holds.
     */
    @Override
    public void setAvatarServerUrl(String serverUrl) {
        this.avatarServerUrl = serverUrl;

        presenter.checkFormValid();
    }

    /**
     * The presenter reads this before the upload and again after it, pairing the server path with
     * whatever local path is current at that time.
     */
    @Override
    public String getAvatarPath() {
        return avatarPath;
    }

    @Override
    public String getAvatarServerUrl() {
        return avatarServerUrl;
    }

    @Override
    public void showSaveProgress() {
        String message = getString(R.string.hitch_signing_up);
        showProgressDialog(message, false);
    }

    /**
     * The host activity must implement IHitchUserOnBoardingCallBack; any other host throws
     * ClassCastException at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IHitchUserOnBoardingCallBack) {
            onBoardingCallback = (IHitchUserOnBoardingCallBack) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " should implement IHitchUserOnBoardingCallBack");
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return tag;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

}
