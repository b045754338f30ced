/*
 * Checks the form through the view and runs two server flows with RxJava, each composed with
 * asyncCallWithinLifecycle(). The avatar upload is a chain: requestUploadUrl gets a signed URL,
 * uploadAvatar sends the file the view reports, and success saves both paths to HitchUserStorage
 * and returns the server path through setAvatarServerUrl. Failures along that chain end in
 * view.onRequestFailed(). Registration sends the Facebook id, gender, uploaded avatar path, stored
 * name and email and cached taxi type to registerAsDriver, then reports success or maps the error
 * to a message.
 */
package com.zalnonia.passenger.hitch.register.fbconnect;

import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DefaultHitchError;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

public class HitchFBUserInfoPresenter extends RxPresenter implements HitchFBUserInfoContract.Presenter {

    /**
     * The page this presenter drives; it supplies form state and avatar paths and receives
     * progress and error calls.
     */
    private HitchFBUserInfoContract.View view;

    private GrabHitchFileUploadRepository fileUploadRepository;

    private GrabHitchUserRepository userRepository;

    /**
     * Source of the taxi type id sent with both the upload URL request and registration.
     */
    private GrabHitchCacheRepository cacheRepository;

    /**
     * Receives the local and server avatar paths after a successful upload so the page can restore
     * them later.
     */
    private HitchUserStorage userStorage;

    /**
     * Supplies the passenger name and email sent with registration.
     */
    private PassengerStorage passengerStorage;

    public HitchFBUserInfoPresenter(HitchFBUserInfoContract.View view,
                                    GrabHitchFileUploadRepository fileUploadRepository,
                                    GrabHitchUserRepository userRepository,
                                    GrabHitchCacheRepository cacheRepository,
                                    HitchUserStorage userStorage,
                                    PassengerStorage passengerStorage,
                                    IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.fileUploadRepository = fileUploadRepository;
        this.userRepository = userRepository;
        this.cacheRepository = cacheRepository;
        this.userStorage = userStorage;
        this.passengerStorage = passengerStorage;
    }

    /**
     * Feeds the view's own validity back into it; the fragment calls this after every form change.
     */
    @Override
    public void checkFormValid() {
        if (view.isFormValid()) {
            view.setNextEnabled(true);
        } else {
            view.setNextEnabled(false);
        }
    }

    @Override
    public void requestUploadUrl(String target, String fileExtension) {
        // Progress is shown before the request, so every outcome has to close it: onRequestFailed
        // on failure, or hideProgressDialog inside uploadAvatar.
        view.showUploadProgress();

        String taxiTypeId = cacheRepository.getTaxiTypeId();
        fileUploadRepository
                .getUploadUrl(taxiTypeId, target, fileExtension)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<HitchGetUploadUrlResponse>() {
                    @Override
                    public void accept(HitchGetUploadUrlResponse response) throws Exception {
                        handleUploadUrlResponse(response);
                    }

                    private void handleUploadUrlResponse(HitchGetUploadUrlResponse response) throws Exception {
                        if (response.isSuccess()) {
                            // Only the first URL is used, and only if its target is "avatar_img";
                            // a successful response without one is handled as a failure.
                            if (hasAvatarUploadUrl(response)) {
                                uploadAvatar(response.getUrls().get(0));
                            } else {
                                view.onRequestFailed();
                            }
                        } else {
                            view.onRequestFailed();
                        }
                    }
                }, new CancellationConsumer() {
                    // Request errors end the same way as a rejected response: the dialog closes
                    // and the avatar resets.
                    @Override
                    public void onError(Exception ex) throws Exception {
                        view.onRequestFailed();
                    }
                });
    }

    /**
     * Does nothing, not even showing progress, when the cached taxi type id is blank.
     */
    @Override
    public void submitUserInfo(String facebookId, String gender) {
        String taxiTypeId = cacheRepository.getTaxiTypeId();
        if (!StringUtils.isBlank(taxiTypeId)) {
            view.showSaveProgress();

            userRepository
                    .registerAsDriver(
                            facebookId,
                            gender,
                            view.getAvatarServerUrl(),
                            passengerStorage.getName(),
                            passengerStorage.getEmail(),
                            taxiTypeId,
                            HitchFaceBookUtils.getBrandingName()
                    )
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            view.hideProgressDialog();
                            view.onSaveSuccess();
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception ex) throws Exception {
                            view.hideProgressDialog();
                            handleSubmitError(ex);
                        }
                    });
        }
    }

    /**
     * A banned authorization error gives the blocked message and a kicked one the duplicate
     * message. Anything else gives the generic message, including other exception types and an
     * authorization error that is neither banned nor kicked.
     */
    private void handleSubmitError(Exception ex) {
        if (ex instanceof DefaultHitchError) {
            DefaultHitchError error = (DefaultHitchError) ex;
            if (error.isAuthorizationError()) {
                if (error.isBanned()) {
                    view.showBlockedError();
                    return;
                } else if (error.isKicked()) {
                    view.showDuplicateError();
                    return;
                }
            }
        }
        view.showGenericError();
    }

    /**
     * Reads the avatar path from the view at this moment. A blank path only closes the progress
     * dialog: there is no upload and no error.
     */
    void uploadAvatar(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        String avatarPath = view.getAvatarPath();
        if (!StringUtils.isBlank(avatarPath)) {
            // The content type is looked up from the file name in the JDK's file name map and is
            // null for an unknown extension.
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            String contentType = fileNameMap.getContentTypeFor(avatarPath);
            fileUploadRepository
                    .uploadFile(
                            uploadUrl.getUploadSignedURL(),
                            avatarPath,
                            contentType,
                            uploadUrl.getFilePath(),
                            uploadUrl.getTarget())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<HitchUploadFileResponse>() {
                        @Override
                        public void accept(HitchUploadFileResponse response) throws Exception {
                            onUploadResponse(response);
                        }

                        private void onUploadResponse(HitchUploadFileResponse response) throws Exception {
                            if (response.isSuccess()) {
                                view.hideProgressDialog();
                                // The local path is read again here, so if it changed during the
                                // upload, the newer path is stored beside this server path.
                                String currentAvatarPath = view.getAvatarPath();
                                String serverAvatarPath = response.getFilePath();
                                String target = response.getTarget();

                                // Saves and reports the result only for an "avatar_img" target
                                // with both paths present; otherwise the dialog closes and Next
                                // stays as it was.
                                if ("avatar_img".equals(target)
                                        && !StringUtils.isBlank(currentAvatarPath)
                                        && !StringUtils.isBlank(serverAvatarPath)) {
                                    userStorage.setAvatarLocalPath(currentAvatarPath);
                                    userStorage.setAvatarServerPath(serverAvatarPath);
                                    view.setAvatarServerUrl(serverAvatarPath);
                                }
                            } else {
                                view.onRequestFailed();
                            }
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception ex) throws Exception {
                            view.onRequestFailed();
                        }
                    });
        } else {
            view.hideProgressDialog();
        }
    }

    /**
     * True only when the list is non-null and non-empty, its first entry is non-null and that
     * entry's target is "avatar_img". A list whose first target differs gives false even if a
     * later entry matches.
     */
    boolean hasAvatarUploadUrl(HitchGetUploadUrlResponse response) {
        boolean hasAvatarUrl;

        List<HitchGetUploadUrlResponse.UploadUrl> uploadUrls = response.getUrls();
        if (uploadUrls != null && uploadUrls.size() > 0) {
            HitchGetUploadUrlResponse.UploadUrl uploadUrl = uploadUrls.get(0);
            hasAvatarUrl = uploadUrl != null && "avatar_img".equals(uploadUrl.getTarget());
        } else {
            hasAvatarUrl = false;
        }

        return hasAvatarUrl;
    }
}
