/*
 * Shows the hitch driver's profile (name, phone, email, rating, ride count, vehicle details and
 * two photos) from local storage singletons, and lets the driver replace either photo. Tapping a
 * photo records which one in mImageClick and calls the inherited showSelectPhotoDialog; the picked
 * path arrives in onGetPhoto, which asks the server for a signed upload URL. Responses come back
 * as Otto events to the EventListener returned by getEventListener, which uploads the file, then
 * applies a vehicle update or a user update depending on the target string, and finally hides the
 * progress dialog. mImageClick and the two saved file paths are shared state across these
 * asynchronous steps. Tapping either info block hands editing to the hosting activity through
 * IFragmentInteractionListener.
 */
package com.zalnonia.passenger.hitch.register.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.GrabHitchFileUploadAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVehicleUpdateResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.register.HitchSelectPhotoFragment;
import com.zalnonia.passenger.hitch.utils.HitchCommonUtils;
import com.zalnonia.passenger.hitch.utils.HitchPhotoUtil;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

public class HitchDriverProfileFragment extends HitchSelectPhotoFragment implements View.OnClickListener {
    public static final String TAG = HitchDriverProfileFragment.class.getSimpleName();

    /**
     * Bundle key under which mImageClick survives fragment recreation, for example while the photo
     * picker is in front.
     */
    private static final String BUNDLE_KEY_IMAGE_CLICK = "image_click";

    /**
     * These two values are the only ones the switches in onGetPhoto and uploadFile act on; any
     * other value makes both do nothing.
     */
    private static final int IMAGE_CLICK_AVATAR = 1;
    private static final int IMAGE_CLICK_VEHICLE = 2;

    private TextView mDriverName;
    private TextView mDriverMobileNumber;
    private TextView mDriverEmail;
    private TextView mDriverRides;
    private TextView mDriverVehicleMake;
    private TextView mDriverVehicleModel;
    private TextView mDriverVehiclePlateNumber;
    private RatingBar mDriverRating;
    private ImageView mDriverAvatar;
    private ImageView mDriverVehicleAvatar;
    private IFragmentInteractionListener mListener;

    /**
     * Set in onClick before the picker opens and read again in onGetPhoto and uploadFile, so the
     * upload uses the path of whichever photo was tapped most recently, not the target carried in
     * the server response.
     */
    private int mImageClick = IMAGE_CLICK_AVATAR; // 1 for driver avatar, 2 for vehicle

    /**
     * Local file paths kept between picking a photo and uploading it; the vehicle one is also
     * written to storage after a successful vehicle update.
     */
    private String mUploadDriverAvatarFilePath;
    private String mUploadDriverVehicleAvatarFilePath;

    public static HitchDriverProfileFragment newInstance() {
        HitchDriverProfileFragment fragment = new HitchDriverProfileFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hitch_driver_profile, container, false);

        mDriverAvatar = (ImageView) view.findViewById(R.id.driver_avatar);
        mDriverVehicleAvatar = (ImageView) view.findViewById(R.id.driver_vehicle_avatar);

        View driverBasicInfo = view.findViewById(R.id.driver_basic_info);
        View driverVehicleInfo = view.findViewById(R.id.driver_vehicle_info);
        mDriverName = (TextView) view.findViewById(R.id.driver_name);
        mDriverRides = (TextView) view.findViewById(R.id.driver_rides);
        mDriverMobileNumber = (TextView) view.findViewById(R.id.driver_mobile_number);
        mDriverEmail = (TextView) view.findViewById(R.id.driver_email);

        // The description defaults to the car wording and switches to the bike wording when the
        // cached service type equals "BIKE" ignoring case, so "bike" also matches.
        String descText = getString(R.string.hitch_driver_vehicle_des, HitchCommonUtils.upperFirst(getString(R.string.hitch_car)));
        if ("BIKE".equalsIgnoreCase(CacheUtils.getServiceType())) {
            descText = getString(R.string.hitch_driver_vehicle_des, HitchCommonUtils.upperFirst(getString(R.string.hitch_bike)));
        }
        ((TextView) view.findViewById(R.id.txt_vehicle_description)).setText(descText);

        mDriverVehicleMake = (TextView) view.findViewById(R.id.driver_vehicle_make);
        mDriverVehicleModel = (TextView) view.findViewById(R.id.driver_vehicle_model);
        mDriverVehiclePlateNumber = (TextView) view.findViewById(R.id.driver_vehicle_plate_number);

        mDriverRating = (RatingBar) view.findViewById(R.id.rating);

        mDriverAvatar.setOnClickListener(this);
        mDriverVehicleAvatar.setOnClickListener(this);

        driverBasicInfo.setOnClickListener(this);
        driverVehicleInfo.setOnClickListener(this);
        // Views are filled from storage before the view is returned, so stored data shows
        // immediately without waiting for a network call.
        showDriverProfile();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores which photo was tapped, so a photo delivered after recreation is still routed
        // to the avatar or the vehicle as intended.
        if (savedInstanceState != null) {
            mImageClick = savedInstanceState.getInt(BUNDLE_KEY_IMAGE_CLICK);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(BUNDLE_KEY_IMAGE_CLICK, mImageClick);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads from two storage singletons and, through showDriverBasicProfile, a third; each image
     * is loaded only when its URL is non-empty.
     */
    private void showDriverProfile() {
        showDriverBasicProfile();
        String driverVehicleAvatar = HitchDriverProfileStorage.getInstance().getVehicleAvatar();
        // Picasso throws on an empty path, so an empty or null URL simply leaves the layout's
        // image in place.
        if (!TextUtils.isEmpty(driverVehicleAvatar)) {

            Picasso.with(getContext()).load(driverVehicleAvatar).into(mDriverVehicleAvatar);
        }

        String driverAvatar = HitchUserStorage.getInstance().getAvatar();
        if (!TextUtils.isEmpty(driverAvatar)) {
            // The avatar falls back to the default profile image both while loading and on error,
            // resized to the account picture dimension.
            Picasso.with(getContext()).load(driverAvatar).error(R.drawable.profile_default_man).resizeDimen(R.dimen.account_picture_size, R.dimen.account_picture_size).placeholder(R.drawable.profile_default_man).into(mDriverAvatar);
        }

        double tempScore = HitchDriverProfileStorage.getInstance().getRating();
        // The stored rating is halved before display; for example, a stored 9.0 shows as 4.5
        // stars.
        tempScore /= 2;
        mDriverRating.setRating((float) tempScore);
        mDriverRides.setText(getString(R.string.hitch_driver_rides, HitchDriverProfileStorage.getInstance().getTotalRides()));

        mDriverVehicleMake.setText(HitchDriverProfileStorage.getInstance().getVehicleMake());
        mDriverVehicleModel.setText(HitchDriverProfileStorage.getInstance().getVehicleModel());
        mDriverVehiclePlateNumber.setText(HitchDriverProfileStorage.getInstance().getVehiclePlateNumber());
    }

    /**
     * Public so it can refresh only the name, phone and email; an empty name falls back to the
     * profilePassNo string.
     */
    public void showDriverBasicProfile() {
        String driverName = PassengerStorage.getInstance().getName();
        mDriverName.setText(TextUtils.isEmpty(driverName) ? getString(R.string.profilePassNo) : driverName);

        mDriverMobileNumber.setText(PassengerStorage.getInstance().getFullPhoneNumber());

        mDriverEmail.setText(PassengerStorage.getInstance().getEmail());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.driver_avatar:
                // Recorded before the dialog opens because the chosen photo arrives later in
                // onGetPhoto, which routes it by this value.
                mImageClick = IMAGE_CLICK_AVATAR;
                showSelectPhotoDialog();
                break;

            case R.id.driver_vehicle_avatar:
                mImageClick = IMAGE_CLICK_VEHICLE;
                showSelectPhotoDialog();
                break;

            case R.id.driver_basic_info:
                // Editing is not done here; both info blocks forward to the host activity.
                this.onHitchDriverProfileEdit();
                break;

            case R.id.driver_vehicle_info:
                this.onHitchDriverVehicleEdit();
                break;

            default:
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof IFragmentInteractionListener) {
            mListener = (IFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callbacks reach a detached host; the edit and success methods check for
        // null before calling it.
        mListener = null;
    }

    /**
     * receive selected photo path which will upload to server
     */
    @Override
    protected void onGetPhoto(String filePath) {
        // An empty path or a file that does not exist is ignored silently, without a progress
        // dialog or message.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String suffix = HitchPhotoUtil.getExtensionName(file.getAbsolutePath());
                switch (mImageClick) {
                    case IMAGE_CLICK_AVATAR:
                        mUploadDriverAvatarFilePath = filePath;
                        // The target strings "avatar_img" and "vehicle_update_img" must match the
                        // literals checked in EventListener and onUploadImageSuccess, or the
                        // upload is reported as failed.
                        getUploadUrl("avatar_img", suffix);
                        break;

                    case IMAGE_CLICK_VEHICLE:
                        mUploadDriverVehicleAvatarFilePath = filePath;
                        getUploadUrl("vehicle_update_img", suffix);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private void getUploadUrl(String target, String suffix) {
        // The dialog stays up until onUploadImageFailed or one of the update success or failure
        // handlers hides it.
        showProgressDialog(getString(R.string.hitch_d_up_image), false);
        // The reply arrives asynchronously as a HitchGetUploadUrlResponse event handled by
        // EventListener.getUploadUrl.
        GrabHitchAPI.getInstance().getUploadUrl(CacheUtils.getTaxiTypeId(), target, suffix);
    }

    /**
     * Called with the first URL from the server response; a null URL does nothing, and the local
     * path is picked by mImageClick.
     */
    private void uploadFile(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        if (null != uploadUrl) {
            GrabHitchFileUploadAPI uploadFileAPI = new GrabHitchFileUploadAPI();
            String filePath = null;
            switch (mImageClick) {
                case IMAGE_CLICK_AVATAR:
                    filePath = mUploadDriverAvatarFilePath;
                    break;

                case IMAGE_CLICK_VEHICLE:
                    filePath = mUploadDriverVehicleAvatarFilePath;
                    break;

                default:
                    break;
            }
            if (!TextUtils.isEmpty(filePath)) {
                // The content type is guessed from the file name's extension by the JDK's
                // FileNameMap and is null for extensions it does not know.
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                String contentType = fileNameMap.getContentTypeFor(filePath);
                // The target is passed along so the upload response carries it back and can be
                // routed in onUploadImageSuccess.
                uploadFileAPI.uploadFile(uploadUrl.getUploadSignedURL(), filePath, contentType, uploadUrl.getFilePath(), uploadUrl.getTarget());
            }
        }

    }

    public void onHitchDriverProfileEdit() {
        if (mListener != null) {
            mListener.onHitchDriverProfileEdit();
        }
    }

    public void onHitchDriverVehicleEdit() {
        if (mListener != null) {
            mListener.onHitchDriverVehicleEdit();
        }
    }

    /**
     * Every failure path shows the same network-exception toast after hiding the dialog.
     */
    private void onUploadImageFailed() {
        hideProgressDialog();
        Toast.makeText(getContext(), getString(R.string.hitch_d_network_exception), Toast.LENGTH_LONG).show();
    }

    /**
     * Routes by the target string from the upload response; an empty server file path counts as a
     * failure for that target.
     */
    private void onUploadImageSuccess(String serverFilePath, String target) {
        if ("vehicle_update_img".equals(target)) {

            if (!TextUtils.isEmpty(serverFilePath)) {
                // Only the image argument is supplied; the other fields are passed as null.
                GrabHitchAPI.getInstance().applyVehicleUpdate(CacheUtils.getTaxiTypeId(), null, null, serverFilePath, null);
            } else {
                onUpdateDriverVehicleAvatarFailed();
            }
        }
        if ("avatar_img".equals(target)) {
            if (!TextUtils.isEmpty(serverFilePath)) {
                GrabHitchAPI.getInstance().updateUser(serverFilePath);
            } else {
                onUpdateDriverAvatarFailed();
            }
        }
    }

    private void onUpdateDriverVehicleAvatarSuccess() {
        hideProgressDialog();
        // Stores the local file path, not the server path, as the vehicle avatar; the vehicle
        // image view is not reloaded here, the host is notified instead.
        HitchDriverProfileStorage.getInstance().setProfileVehicleAvatar(mUploadDriverVehicleAvatarFilePath);
        if (mListener != null) {
            mListener.onHitchDriverVehicleUpdateSuccess();
        }
    }

    private void onUpdateDriverVehicleAvatarFailed() {
        hideProgressDialog();
        Toast.makeText(getContext(), getString(R.string.hitch_d_network_exception), Toast.LENGTH_LONG).show();
    }

    private void onUpdateDriverAvatarSuccess() {
        hideProgressDialog();
        // Reads the avatar back from HitchUserStorage rather than using the local file, so the
        // view shows whatever that storage holds after the update.
        String driverAvatar = HitchUserStorage.getInstance().getAvatar();
        if (!TextUtils.isEmpty(driverAvatar)) {
            Picasso.with(getContext()).load(driverAvatar).error(R.drawable.profile_default_man).resizeDimen(R.dimen.account_picture_size, R.dimen.account_picture_size).placeholder(R.drawable.profile_default_man).into(mDriverAvatar);
        }
    }

    private void onUpdateDriverAvatarFailed() {
        hideProgressDialog();
        Toast.makeText(getContext(), getString(R.string.hitch_d_network_exception), Toast.LENGTH_LONG).show();
    }

    @Override
    protected String getAnalyticsScreenName() {
        // No analytics screen or state name is reported for this fragment.
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    /**
     * To help avoid memory leaks, encapsulate otto event listeners using a static class and
     * weak references
     */
    private static final class EventListener {

        /**
         * Each handler gets the fragment from this reference and drops the event when the fragment
         * is gone, when isSafe() is false, or when the event is null.
         */
        private final WeakReference<HitchDriverProfileFragment> mListener;

        public EventListener(HitchDriverProfileFragment listener) {
            mListener = new WeakReference<>(listener);
        }

        @Subscribe
        public void getUploadUrl(final HitchGetUploadUrlResponse event) {
            final HitchDriverProfileFragment listener = mListener.get();
            if (listener != null && listener.isSafe() && event != null) {
                if (event.isSuccess()) {
                    ArrayList<HitchGetUploadUrlResponse.UploadUrl> uploadUrls = event.getUrls();
                    if (uploadUrls != null && uploadUrls.size() > 0) {
                        // Only the first URL in the list is used; an empty or null list counts as
                        // a failure.
                        HitchGetUploadUrlResponse.UploadUrl uploadUrl = uploadUrls.get(0);
                        // Only the two known targets lead to an upload; any other target or a null
                        // entry is reported as a failed upload.
                        if (uploadUrl != null && ("avatar_img".equals(uploadUrl.getTarget())
                                || "vehicle_update_img".equals(uploadUrl.getTarget()))) {
                            listener.uploadFile(uploadUrl);
                        } else {
                            listener.onUploadImageFailed();
                        }
                    } else {
                        listener.onUploadImageFailed();
                    }
                } else {
                    listener.onUploadImageFailed();
                }
            }
        }

        @Subscribe
        public void uploadFile(final HitchUploadFileResponse event) {
            final HitchDriverProfileFragment listener = mListener.get();
            if (listener != null && listener.isSafe() && event != null) {
                if (event.isSuccess()) {
                    String target = event.getTarget();
                    // A successful upload with an unknown target is still reported as a failure,
                    // so the dialog is hidden.
                    if ("avatar_img".equals(target)
                            || "vehicle_update_img".equals(target)) {
                        listener.onUploadImageSuccess(event.getFilePath(), target);
                    } else {
                        listener.onUploadImageFailed();
                    }
                } else {
                    listener.onUploadImageFailed();
                }
            }
        }

        @Subscribe
        public void applyVehicleUpdate(final HitchVehicleUpdateResponse event) {
            final HitchDriverProfileFragment listener = mListener.get();
            if (listener != null && listener.isSafe() && event != null) {
                if (event.isSuccess()) {
                    // Ends the vehicle photo chain: hides the dialog, stores the path and notifies
                    // the host.
                    listener.onUpdateDriverVehicleAvatarSuccess();
                } else {
                    listener.onUpdateDriverVehicleAvatarFailed();
                }
            }
        }

        @Subscribe
        public void onUpdateUser(final HitchUserUpdateResponse event) {
            final HitchDriverProfileFragment listener = mListener.get();
            if (listener != null && listener.isSafe() && event != null) {
                if (event.isSuccess()) {
                    // Ends the avatar chain by reloading the avatar image from storage.
                    listener.onUpdateDriverAvatarSuccess();
                } else {
                    listener.onUpdateDriverAvatarFailed();
                }
            }
        }
    }

    @Override
    protected Object getEventListener() {
        // Each call creates a new listener that holds only a weak reference to this fragment.
        return new EventListener(this);
    }


    /**
     * Contract the host activity must implement: the two edit requests and notice of a successful
     * vehicle photo update.
     */
    public interface IFragmentInteractionListener {
        void onHitchDriverProfileEdit();

        void onHitchDriverVehicleEdit();

        void onHitchDriverVehicleUpdateSuccess();
    }
}
