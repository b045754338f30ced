/*
 * Renders the driver's profile. When its view is created it asks the injected presenter to load
 * driver info, the driver avatar, vehicle details, the vehicle avatar and the Facebook status, and
 * the presenter answers through the Contract.View methods that fill the bound views. Taps on the
 * basic-info and vehicle sections go to the hosting activity, which must implement
 * IFragmentInteractionListener. Taps on either avatar open the photo picker and record in
 * imageClick which image the picked photo is for, and the photo is then handed to the presenter
 * for upload. Facebook results arrive through the connect manager's callback methods.
 */
package com.zalnonia.passenger.hitch.profile.driverprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.hitch.HitchDriverProfileModule;
import com.zalnonia.passenger.di.module.hitch.HitchFBConnectManagerModule;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.utils.HitchCommonUtils;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.zalnonia.passenger.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Inject;

public class HitchDriverProfileFragment extends HitchSelectPhotoFragment
        implements HitchFaceBookConnectManager.HitchFaceBookConnectCallback,
        HitchDriverProfileContract.View {

    /**
     * The activity uses this as the fragment manager tag, both to add this fragment and to find it
     * again.
     */
    public static final String TAG = HitchDriverProfileFragment.class.getSimpleName();

    // Interactions with parent activity
    public interface IFragmentInteractionListener {

        void openVehicleEdit();

        void openProfileEdit();

        void showConnectDialog();

        /**
         * Called instead of openProfileEdit when the presenter requires a PIN. The activity opens
         * editing once validation succeeds.
         */
        void requestPinValidation();

    }

    @BindView(R.id.hitch_driver_profile_vehicle_avatar)
    ImageView mDriverVehicleAvatar;

    @BindView(R.id.hitch_driver_profile_vehicle_info_placeholder)
    ImageView mDriverVehiclePlaceHolder;

    @BindView(R.id.hitch_driver_profile_avatar)
    ImageView mDriverAvatar;

    @BindView(R.id.hitch_driver_profile_name)
    TextView mDriverName;

    @BindView(R.id.hitch_driver_profile_rides)
    TextView mDriverRides;

    @BindView(R.id.hitch_driver_profile_mobile_number)
    TextView mDriverMobileNumber;

    @BindView(R.id.hitch_driver_email)
    TextView mDriverEmail;

    @BindView(R.id.hitch_driver_vehicle_make)
    TextView mDriverVehicleMake;

    @BindView(R.id.hitch_driver_vehicle_model)
    TextView mDriverVehicleModel;

    @BindView(R.id.hitch_driver_vehicle_license_plate_number)
    TextView mDriverVehiclePlateNumber;

    @BindView(R.id.hitch_driver_profile_vehicle_info_brand_model)
    LinearLayout mDriverBrandAndModelLayout;

    @BindView(R.id.hitch_driver_profile_rating)
    RatingBar mDriverRating;

    @BindView(R.id.hitch_driver_car_info)
    TextView mCarInfo;

    @BindView(R.id.hitch_driver_profile_basic_info)
    View mDriverBasicInfo;

    @BindView(R.id.hitch_driver_profile_vehicle_info)
    View mDriverVehicleInfo;

    @BindView(R.id.hitch_driver_profile_connect_facebook_layout)
    LinearLayout mConnectFacebookLayout;

    @BindView(R.id.hitch_driver_profile_connect_facebook_button)
    FrameLayout mConnectButton;

    @Inject
    HitchFaceBookConnectManager facebookConnectManager;

    /**
     * Filled by injectDependencies in onCreate, before onCreateView first calls it.
     */
    @Inject
    HitchDriverProfileContract.Presenter presenter;

    @Inject
    ToastUtils toastUtils;

    /**
     * The hosting activity, set in onAttach and cleared in onDetach. Every caller checks it for
     * null, so a callback that arrives while detached does nothing.
     */
    private IFragmentInteractionListener listener;
    /**
     * Which image the next picked photo replaces: 1 for the driver avatar, 2 for the vehicle
     * image. It is kept across recreation through the saved state, and the default of 1 sends a
     * photo to the avatar.
     */
    private int imageClick = 1;

    public static HitchDriverProfileFragment newInstance() {
        return new HitchDriverProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because loadAllData there needs the
        // presenter.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hitch_driver_profile_layout, container, false);
        ButterKnife.bind(this, rootView);
        // Loading starts only after binding, so presenter callbacks that arrive synchronously
        // already find the views set.
        loadAllData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the target picked before recreation, using the same key that
            // onSaveInstanceState writes.
            imageClick = savedInstanceState.getInt("image_click");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("image_click", imageClick);
        super.onSaveInstanceState(outState);
    }

    public void loadAllData() {
        presenter.loadDriverInfo();
        presenter.loadDriverAvatar();
        presenter.loadVehicleDetails();
        presenter.loadVehicleAvatar();
        presenter.loadFacebookStatus();
    }

    /**
     * Called by the activity after a profile edit. Only the driver info is reloaded.
     */
    public void refreshProfile() {
        presenter.loadDriverInfo();
    }

    @Override
    public void showVehicleAvatar(String vehicleAvatarUrl) {
        Picasso.with(getContext())
                .load(vehicleAvatarUrl)
                .into(mDriverVehicleAvatar);
    }

    @Override
    public void showDriverAvatar(String avatarUrl) {
        // The same person icon stands in while loading and on failure. The image is resized to the
        // margin_medium dimension on both sides.
        Picasso.with(getContext())
                .load(avatarUrl).error(R.drawable.icon_fpa_peeps_person)
                .resizeDimen(R.dimen.margin_medium, R.dimen.margin_medium)
                .placeholder(R.drawable.icon_fpa_peeps_person)
                .into(mDriverAvatar);
    }

    @Override
    public void showDriverInfo(String name, String number, String email, float rating, int rides, String plateNumber) {
        // A blank name is replaced with the empty-name string. The rides label uses the plural for
        // every count except one: 0 and 2 use hitch_rides, while 1 uses hitch_ride.
        mDriverName.setText(StringUtils.isBlank(name) ? getString(R.string.hitch_text_empty_name) : name);

        mDriverMobileNumber.setText(number);
        mDriverEmail.setText(email);
        mDriverRating.setRating(rating);
        mDriverRides.setText(getString(R.string.hitch_driver_profile_rides_qty, rides,
                (rides != 1 ? getString(R.string.hitch_rides) : getString(R.string.hitch_ride))));
        mDriverVehiclePlateNumber.setText(plateNumber);
    }

    @Override
    public void showVehicleDetails(String make, String model) {
        mDriverVehicleMake.setText(make);
        mDriverVehicleModel.setText(model);
        mDriverBrandAndModelLayout.setVisibility(View.VISIBLE);
        // Showing and hiding vehicle details both reset the placeholder icon and the car-info
        // text. That text offers "edit" when a vehicle exists and "add" when it does not.
        mDriverVehiclePlaceHolder.setImageResource(R.drawable.icon_profile_car);
        mCarInfo.setText(getString(R.string.hitch_driver_profile_car_info,
                HitchCommonUtils.capitalizeFirstLetter(getString(R.string.hitch_action_edit))));
    }

    @Override
    public void hideVehicleDetails() {
        mDriverBrandAndModelLayout.setVisibility(View.GONE);
        mDriverVehiclePlaceHolder.setImageResource(R.drawable.icon_profile_carbadge);
        mCarInfo.setText(getString(R.string.hitch_driver_profile_car_info,
                HitchCommonUtils.capitalizeFirstLetter(getString(R.string.hitch_action_add))));
    }

    @Override
    public void setFacebookConnectVisible(boolean visible) {
        mConnectFacebookLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showProgress() {
        // The progress dialog stays up until one of the completion or error callbacks hides it.
        showProgressDialog(getString(R.string.hitch_text_loading), false);
    }

    @Override
    public void onAvatarUploaded(String avatarUrl) {
        hideProgressDialog();
        showDriverAvatar(avatarUrl);
    }

    @Override
    public void showUploadError() {
        hideProgressDialog();
        toastUtils.showToast(getString(R.string.hitch_error_try_again), Toast.LENGTH_LONG);
    }

    @Override
    public void onSaveComplete() {
        hideProgressDialog();
        // A completed save leads to the activity's connect dialog. With no listener attached, only
        // the progress dialog closes.
        if (listener != null) {
            listener.showConnectDialog();
        }
    }

    @Override
    public void showUpdateError() {
        hideProgressDialog();
        toastUtils.showToast(getString(R.string.hitch_error_try_again), Toast.LENGTH_LONG);
    }

    @Override
    public void showLoadError() {
        hideProgressDialog();
        toastUtils.showToast(getString(R.string.hitch_error_try_again), Toast.LENGTH_LONG);
    }

    @OnClick(R.id.hitch_driver_profile_vehicle_info)
    public void onHitchDriverVehicleEdit() {
        if (listener != null) {
            listener.openVehicleEdit();
        }
    }

    @OnClick(R.id.hitch_driver_profile_basic_info)
    public void onHitchDriverProfileEdit() {
        if (listener != null) {
            // With GrabPin on, editing needs PIN validation first. The activity opens editing once the
            // PIN result comes back.
            if (presenter.isPinRequired()) {
                listener.requestPinValidation();
            } else {
                listener.openProfileEdit();
            }
        }
    }

    @OnClick(R.id.hitch_driver_profile_avatar)
    public void onDriverAvatarClick() {
        imageClick = 1;
        showPhotoDialog();
    }

    @OnClick(R.id.hitch_driver_profile_vehicle_avatar)
    public void onVehicleAvatarClick() {
        imageClick = 2;
        showPhotoDialog();
    }

    @OnClick(R.id.hitch_driver_profile_connect_facebook_button)
    public void onConnectFacebookClick() {
        facebookConnectManager.login();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof IFragmentInteractionListener) {
            listener = (IFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected void onPhotoSelected(String photoPath) {
        // A blank path, or a file that no longer exists, is ignored with no feedback. With
        // imageClick 2, a picked photo is stored via setPhotoPath and uploaded to the
        // vehicle_update_img target with the extension HitchPhotoUtil derives from its path. Any
        // value other than 1 or 2 uploads nothing.
        if (!StringUtils.isBlank(photoPath)) {
            File tempFile = new File(photoPath);
            if (tempFile.exists()) {
                String fileExtension = HitchPhotoUtil.getFileExtension(tempFile.getAbsolutePath());
                switch (imageClick) {
                    case 1:
                        presenter.setPhotoPath(photoPath);
                        presenter.uploadPhoto("avatar_img", fileExtension);
                        break;
                    case 2:
                        presenter.setPhotoPath(photoPath);
                        presenter.uploadPhoto("vehicle_update_img", fileExtension);
                        break;
                }
            }
        }
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public void onUserInfoReceived(String facebookId, String gender, String imageUrl) {

    }

    @Override
    public void onFacebookLoginReady() {
        // A ready Facebook login hides the connect prompt, the same view that
        // setFacebookConnectVisible(false) hides.
        mConnectFacebookLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFacebookFailed() {
        // Skipped when isSafe() is false, so neither the dialog nor a toast is touched then.
        if (isSafe()) {
            hideProgressDialog();
            Toast.makeText(getContext(), getText(R.string.hitch_facebook_failed_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFacebookCancelled() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the connect manager so that a Facebook login started by
        // onConnectFacebookClick can finish. The null check covers results that arrive before
        // injection.
        super.onActivityResult(requestCode, resultCode, data);

        if (facebookConnectManager != null) {
            facebookConnectManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void injectDependencies() {
        // Builds the hitch profile component, passing the fragment as both arguments of each
        // module, then fills the three @Inject fields.
        PassengerApplication.from(getContext())
                .getComponent()
                .createHitchProfileComponent(new HitchDriverProfileModule(this, this),
                        new HitchFBConnectManagerModule(this, this))
                .inject(this);
    }

}
