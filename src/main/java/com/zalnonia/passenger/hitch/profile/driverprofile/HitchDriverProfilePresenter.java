/*
 * Runs the driver profile screen: the load methods read cached profile, user and passenger storage
 * and push the values straight to the view, while the photo flow is a chain of three asynchronous
 * calls. setPhotoPath must come first. uploadPhoto then asks for a signed upload URL,
 * handleUploadUrlResponse uploads the stored local file to it, and handleUploadFileResponse uses
 * the returned target to pass the server path to either the vehicle update or the avatar update.
 * Each stage reports failure to the view and stops, so a later stage runs only after the earlier
 * one succeeds.
 */
package com.zalnonia.passenger.hitch.profile.driverprofile;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserUpdateResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.BuildConfig;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;

public class HitchDriverProfilePresenter extends RxPresenter implements HitchDriverProfileContract.Presenter {

    /**
     * Receives every result and error of the presenter. No method checks it for null, so it must
     * stay set for the presenter's whole life.
     */
    private HitchDriverProfileContract.View view;
    private GrabHitchCacheRepository cacheRepository;
    private GrabHitchAuthRepository authRepository;
    private GrabHitchUserRepository userRepository;
    private HitchDriverProfileStorage driverProfileStorage;
    private HitchUserStorage userStorage;
    private GrabHitchFileUploadRepository fileUploadRepository;
    /**
     * Local path of the picked photo, set only by setPhotoPath. The upload chain and the vehicle
     * image save both read it, so it must be set before uploadPhoto runs, or a null path is
     * uploaded.
     */
    private String imagePath;
    private PassengerStorage passengerStorage;
    private final PreferenceUtils preferenceUtils;
    private final WatchTower watchTower;

    public HitchDriverProfilePresenter(HitchDriverProfileContract.View view, GrabHitchCacheRepository grabHitchCacheRepository,
                    GrabHitchAuthRepository authRepository, GrabHitchUserRepository userRepository,
                    HitchDriverProfileStorage driverProfileStorage,
                    HitchUserStorage userStorage,
                    PassengerStorage passengerStorage,
                    IRxBinder rxBinder,
                    GrabHitchFileUploadRepository fileUploadRepository,
                    PreferenceUtils preferenceUtils,
                    WatchTower watchTower){
        super(rxBinder);
        this.view = view;
        this.cacheRepository = grabHitchCacheRepository;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.driverProfileStorage = driverProfileStorage;
        this.userStorage = userStorage;
        this.passengerStorage = passengerStorage;
        this.fileUploadRepository = fileUploadRepository;
        this.preferenceUtils = preferenceUtils;
        this.watchTower = watchTower;
    }

    @Override
    public void loadVehicleDetails() {

        // The constant is the receiver of equalsIgnoreCase, so a null service type just compares
        // unequal and the details are hidden instead of throwing; casing of the cached value does
        // not matter.
        String serviceType = cacheRepository.getServiceType();
        if (ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType)) {

            String vehicleMake = driverProfileStorage.getVehicleMake();
            String vehicleModel = driverProfileStorage.getVehicleModel();
            view.showVehicleDetails(vehicleMake, vehicleModel);
        } else {
            view.hideVehicleDetails();
        }
    }

    @Override
    public void loadFacebookStatus() {
        // The connect control is visible only while the helper reports that a Facebook login is
        // still needed.
        boolean isConnectVisible = HitchFaceBookUtils.isFacebookLoginNeeded();
        view.setFacebookConnectVisible(isConnectVisible);
    }

    @Override
    public void loadDriverInfo() {

        String name = passengerStorage.getName();
        String mobile = passengerStorage.getFullPhoneNumber();
        String email = passengerStorage.getEmail();

        // The stored rating is halved before display, for example a stored 9 becomes 4.5; the
        // double is then narrowed to float for the view.
        double rate = driverProfileStorage.getRating() / 2.0;

        int totalTrips = driverProfileStorage.getTotalRides();

        String vehiclePlateNumber = driverProfileStorage.getVehiclePlateNumber();

        view.showDriverInfo(name, mobile, email, (float)rate, totalTrips, vehiclePlateNumber);
    }

    @Override
    public void loadVehicleAvatar() {
        String vehicleAvatar = driverProfileStorage.getVehicleAvatar();
        // A blank avatar value leaves the view untouched, so whatever image it already shows stays
        // in place.
        if (!StringUtils.isBlank(vehicleAvatar)){
            view.showVehicleAvatar(vehicleAvatar);
        }
    }

    @Override
    public void loadDriverAvatar() {
        String driverAvatar = userStorage.getAvatar();
        // Same rule as the vehicle avatar: a blank value sends nothing to the view.
        if (!StringUtils.isBlank(driverAvatar)){
            view.showDriverAvatar(driverAvatar);
        }
    }

    @Override
    public void setPhotoPath(String photoPath) {
        // Only remembers the path; nothing is sent until uploadPhoto.
        this.imagePath = photoPath;
    }

    /**
     * The target and extension here are used only to request the signed URL. The file actually
     * uploaded comes from imagePath, and its MIME type is worked out from imagePath.
     */
    @Override
    public void uploadPhoto(String target, String fileExtension) {
        view.showProgress();
        // The taxi type id is read from the cache repository at call time, not passed in by the
        // caller.
        fileUploadRepository.getUploadUrl(cacheRepository.getTaxiTypeId(), target, fileExtension)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Consumer<HitchGetUploadUrlResponse>() {
            @Override
            public void accept(HitchGetUploadUrlResponse response) throws Exception {
                // Only a success flag moves on to the next stage; a failed response and a stream
                // error both end the chain with showLoadError.
                if (response.isSuccess()) {
                    handleUploadUrlResponse(response);
                } else {
                    view.showLoadError();
                }
            }
        }, new CancellationConsumer() {
            @Override
            public void onError(Exception e) throws Exception {
                view.showLoadError();
            }
        });
    }

    /**
     * Package-private step run from uploadPhoto's success branch. Only the first URL in the list
     * is used, and any further entries are ignored. A null or empty list, a null first entry, or a
     * target other than avatar_img or vehicle_update_img ends with showLoadError and no upload.
     */
    void handleUploadUrlResponse(HitchGetUploadUrlResponse response) {
        ArrayList<HitchGetUploadUrlResponse.UploadUrl> urls = response.getUrls();
        if (urls != null && urls.size() > 0) {
            HitchGetUploadUrlResponse.UploadUrl url = urls.get(0);
            if (url != null && ("avatar_img".equals(url.getTarget()) || "vehicle_update_img".equals(url.getTarget()))) {
                // The JDK map looks up the MIME type from imagePath's extension, for example a
                // path ending in .jpg gives image/jpeg. An unknown extension gives null, which is
                // passed on as it is.
                FileNameMap fileNameMap = URLConnection.getFileNameMap();
                uploadFile(
                                url.getUploadSignedURL(),
                                imagePath,
                                fileNameMap.getContentTypeFor(imagePath),
                                url.getFilePath(),
                                url.getTarget());
            } else {
                view.showLoadError();
            }
        } else {
            view.showLoadError();
        }
    }

    /**
     * Second stage: sends the local file to the signed URL. The target read back from its
     * response, not the one first requested, decides which update runs next.
     */
    private void uploadFile(String signedUrl, String localPath, String mimeType, String filePath,
                    String target) {
        fileUploadRepository.uploadFile(signedUrl, localPath, mimeType, filePath, target)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Consumer<HitchUploadFileResponse>() {
            @Override
            public void accept(HitchUploadFileResponse response) throws Exception {
                if (response.isSuccess()) {
                    handleUploadFileResponse(response);
                } else {
                    view.showLoadError();
                }
            }
        }, new CancellationConsumer() {
            @Override
            public void onError(Exception e) throws Exception {
                view.showLoadError();
            }
        });
    }

    /**
     * Package-private routing step. vehicle_update_img goes to updateVehicleImage and avatar_img
     * goes to updateAvatar, and each receives the server filePath from the response. A blank
     * filePath or any other target ends with showLoadError.
     */
    void handleUploadFileResponse(HitchUploadFileResponse response) {
        String target = response.getTarget();
        if ("avatar_img".equals(target) || "vehicle_update_img".equals(target)) {
            String filePath = response.getFilePath();
            if (StringUtils.isBlank(filePath)) {
                view.showLoadError();
            } else {
                if ("vehicle_update_img".equals(target)) {
                    updateVehicleImage(filePath);
                } else if ("avatar_img".equals(target)) {
                    updateAvatar(filePath);
                }
            }
        } else {
            view.showLoadError();
        }
    }

    private void updateVehicleImage(String filePath) {
        // Besides the taxi type id, only the image path argument is filled in; the other arguments
        // are passed as null.
        authRepository.updateHitchVehicle(cacheRepository.getTaxiTypeId(), null, null, filePath, null)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Action() {
            @Override
            public void run() throws Exception {
                driverProfileStorage.setProfileVehicleAvatar(imagePath);
                view.onSaveComplete();
            }
        }, new CancellationConsumer() {
            @Override
            public void onError(Exception e) throws Exception {
                view.showUpdateError();
            }
        });
    }

    private void updateAvatar(String filePath) {
        // Unlike the vehicle path, the avatar that is stored and shown is the value the server
        // returns, not the local imagePath. A failed flag or a stream error gives showUploadError.
        userRepository.updateUser(filePath)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Consumer<HitchUserUpdateResponse>() {
            @Override
            public void accept(HitchUserUpdateResponse response) throws Exception {
                if (response.isSuccess()) {
                    userStorage.setAvatar(response.getAvatar());
                    view.onAvatarUploaded(response.getAvatar());
                } else {
                    view.showUploadError();
                }
            }
        }, new CancellationConsumer() {
            @Override
            public void onError(Exception e) throws Exception {
                view.showUploadError();
            }
        });
    }

    @Override
    public boolean isPinRequired() {
        // Both the build-time feature switch and the user's preference must be on; if either is
        // off, no PIN is required.
        return watchTower.isEnabled(BuildConfig.grabPin) && preferenceUtils.isGrabPinEnabled();
    }

}
