/*
 * Drives the driving-license step: it tells the view which country layout to show, uploads each
 * picked image in two requests, and records in profile storage what succeeded. An upload first
 * asks the file-upload repository for a signed URL for the slot, then sends the view's current
 * image to that URL. Only a successful second request writes the slot's local and server paths.
 * Submit is enabled only when all six stored paths are non-blank, so updateSubmitState reads
 * storage and not the view. Both requests are composed with asyncCallWithinLifecycle from
 * RxPresenter, using the binder passed to the constructor.
 */
package com.zalnonia.passenger.hitch.register.license;

import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Consumer;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

public class HitchLicensePresenter extends RxPresenter implements HitchLicenseContract.Presenter {
    private HitchLicenseContract.View view;
    private GrabHitchFileUploadRepository fileUploadRepository;
    private GrabHitchCacheRepository cacheRepository;
    /**
     * Keeps a local file path and a server file path for each of the front, back and selfie slots;
     * this presenter writes upload results only here.
     */
    private HitchDriverProfileStorage profileStorage;

    public HitchLicensePresenter(HitchLicenseContract.View view,
                                 GrabHitchFileUploadRepository repository,
                                 GrabHitchCacheRepository grabHitchCacheRepository,
                                 HitchDriverProfileStorage hitchDriverProfileStorage,
                                 IRxBinder rxBinder) {
        super(rxBinder);
        this.view = view;
        this.fileUploadRepository = repository;
        this.cacheRepository = grabHitchCacheRepository;
        this.profileStorage = hitchDriverProfileStorage;
    }

    @Override
    public void loadLicenseDetails() {
        // The country comes from profile storage and the service type from the cache repository;
        // the view picks its text and images from them.
        view.showCountryLicense(profileStorage.getCountry(), cacheRepository.getServiceType());
    }

    @Override
    public void uploadLicenseImage(String target, String extension) {
        // The progress dialog is hidden again on a failed URL request, on a URL error, or once the
        // file upload succeeds.
        view.showProgress();
        // The URL request is keyed by the cached taxi type id together with the slot target and
        // file extension.
        fileUploadRepository.getUploadUrl(cacheRepository.getTaxiTypeId(), target, extension)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<HitchGetUploadUrlResponse>() {
                    @Override
                    public void accept(HitchGetUploadUrlResponse response) throws Exception {
                        // A failed response, one without a license URL and a stream error are
                        // handled the same way: hide progress, clear the slot being picked, and
                        // report the error.
                        if (response.isSuccess() && hasValidUploadUrl(response)) {
                            // Only the first URL in the response is used, and it is also the only
                            // entry hasValidUploadUrl checks.
                            uploadLicenseFile(response.getUrls().get(0));
                        } else {
                            view.hideProgressDialog();
                            view.resetCurrentImage();
                            view.onLicenseError();
                        }
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception exception) throws Exception {
                        view.hideProgressDialog();
                        view.resetCurrentImage();
                        view.onLicenseError();
                    }
                });
    }

    @Override
    public void showSavedLicense() {
        // Passes local then server path for the front, back and selfie slots, in that order; the
        // view decides which slots can be drawn.
        view.showLicenseImages(profileStorage.getLocalLicenseFrontAvatar(),
                profileStorage.getLocalServerLicenseFrontAvatarPath(),
                profileStorage.getLocalLicenseBackAvatar(),
                profileStorage.getLocalServerLicenseBackAvatarPath(),
                profileStorage.getLocalLicenseSelfieAvatar(),
                profileStorage.getLocalServerLicenseSelfieAvatarPath());
    }

    @Override
    public void updateSubmitState() {
        if (hasAllLicenseFields()) {
            view.setSubmitEnabled(true);
        } else {
            view.setSubmitEnabled(false);
        }
    }

    /**
     * Checks whether every license image has both a local and a server path.
     */
    boolean hasAllLicenseFields() {
        // Any one blank path makes this false. For example, if the front and back pairs are stored
        // but the selfie server path is blank, submit stays disabled.
        if (!StringUtils.isBlank(profileStorage.getLocalLicenseFrontAvatar())
                && !StringUtils.isBlank(profileStorage.getLocalServerLicenseFrontAvatarPath())
                && !StringUtils.isBlank(profileStorage.getLocalLicenseBackAvatar())
                && !StringUtils.isBlank(profileStorage.getLocalServerLicenseBackAvatarPath())
                && !StringUtils.isBlank(profileStorage.getLocalLicenseSelfieAvatar())
                && !StringUtils.isBlank(profileStorage.getLocalServerLicenseSelfieAvatarPath())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uploads the currently selected image to the signed upload URL.
     */
    void uploadLicenseFile(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        // The path is read from whichever slot the view currently has selected. If it is blank,
        // nothing is uploaded and no error is reported.
        String localImage = view.getCurrentImagePath();
        if (!StringUtils.isBlank(localImage)) {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            // The MIME type is guessed from the file name by the JDK's FileNameMap; for an unknown
            // extension it is null and is passed on as is.
            String contentMimeType = fileNameMap.getContentTypeFor(localImage);
            // Sends the signed URL, the local file, its MIME type, and the server file path and
            // target taken from the URL response.
            fileUploadRepository.uploadFile(uploadUrl.getUploadSignedURL(), localImage,
                    contentMimeType, uploadUrl.getFilePath(), uploadUrl.getTarget())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<HitchUploadFileResponse>() {
                        @Override
                        public void accept(HitchUploadFileResponse response) throws Exception {
                            if (response.isSuccess()) {
                                view.hideProgressDialog();

                                // The path is read from the view again when the response arrives,
                                // and it is stored next to the server path the response returns.
                                String currentImagePath = view.getCurrentImagePath();
                                String targetType = response.getTarget();
                                // The response target must be one of the three slot names and both
                                // paths must be non-blank. Otherwise storage is left unchanged and
                                // submit state is not re-evaluated.
                                if (("driving_license_selfie_img".equals(targetType)
                                        || "driving_license_front_img".equals(targetType)
                                        || "driving_license_back_img".equals(targetType))
                                        && !StringUtils.isBlank(response.getFilePath())
                                        && !StringUtils.isBlank(currentImagePath)) {
                                    String filePath = response.getFilePath();
                                    // Example: target "driving_license_back_img" with file path P
                                    // writes the back local path and P; the other two slots are
                                    // untouched.
                                    switch (targetType) {
                                        case "driving_license_front_img":
                                            profileStorage.setLocalLicenseFrontAvatar(currentImagePath);
                                            profileStorage.setLocalServerLicenseFrontAvatarPath(filePath);
                                            break;
                                        case "driving_license_back_img":
                                            profileStorage.setLocalLicenseBackAvatar(currentImagePath);
                                            profileStorage.setLocalServerLicenseBackAvatarPath(filePath);
                                            break;
                                        case "driving_license_selfie_img":
                                            profileStorage.setLocalLicenseSelfieAvatar(currentImagePath);
                                            profileStorage.setLocalServerLicenseSelfieAvatarPath(filePath);
                                            break;
                                    }

                                    // Re-evaluated only after storage changes, so the upload that
                                    // completes the third slot is the one that enables submit.
                                    updateSubmitState();
                                }
                            } else {
                                // Clears the slot in the view; storage keeps whatever an earlier
                                // successful upload of that slot wrote.
                                view.resetCurrentImage();
                                view.onLicenseError();
                            }
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception exception) throws Exception {
                            view.resetCurrentImage();
                            view.onLicenseError();
                        }
                    });
        }
    }

    /**
     * Checks whether there's valid upload URL.
     */
    boolean hasValidUploadUrl(HitchGetUploadUrlResponse uploadUrlResponse) {
        // The result is false for a null or empty list, for a null first entry, or for a first
        // entry whose target is not one of the three slot names. Later entries are ignored.
        boolean hasUploadUrl = false;
        List<HitchGetUploadUrlResponse.UploadUrl> uploadUrls = uploadUrlResponse.getUrls();
        if (uploadUrls != null && uploadUrls.size() > 0) {
            HitchGetUploadUrlResponse.UploadUrl uploadUrl = uploadUrls.get(0);
            if (uploadUrl != null
                    && ("driving_license_selfie_img".equals(uploadUrl.getTarget())
                    || "driving_license_front_img".equals(uploadUrl.getTarget())
                    || "driving_license_back_img".equals(uploadUrl.getTarget()))) {
                hasUploadUrl = true;
            }
        }
        return hasUploadUrl;
    }
}
