/*
 * Runs the vehicle step of hitch onboarding behind the contract's View. loadVehicleInfo merges
 * input restored through cacheInput with the stored driver profile and pushes it to the view;
 * checkPlateNumber and validate decide whether the view's Next button may be enabled; saveVehicle
 * writes the form to profile storage. requestUploadUrl and uploadPhoto send the chosen photo in
 * two steps and, on success, store its local and server paths, which later drive the preview. A
 * failed response or an error in either step hides the loading dialog, reverts the preview to the
 * stored photo and calls onVehicleError.
 */
package com.zalnonia.passenger.hitch.register.vehicle;

import com.solrazo.passenger.model.ServiceTypeConstant;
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

public class HitchVehiclePresenter extends RxPresenter implements HitchVehicleContract.Presenter {
    private HitchVehicleContract.View view;
    private GrabHitchFileUploadRepository fileUploadRepository;
    private GrabHitchCacheRepository cacheRepository;
    private HitchDriverProfileStorage driverProfileStorage;
    /**
     * Hold only input restored through cacheInput; loadVehicleInfo uses each one unless it is
     * blank, and the parameters of saveVehicle shadow them.
     */
    private String brand;
    private String model;
    private String plateNumber;

    /**
     * A plate fails checkPlateNumber if any of its characters appears in this string, which holds
     * ASCII punctuation and further symbol characters; letters and digits pass. Example: "B1234XY"
     * passes, while "B-1234" fails on '-'.
     */
    private static String specialCharacters="~!@#$%^&*()_+`-=[]{};':\\\"|,./<>?\uff5e\uff01@\uff03\u00a5\uff05\u2026\u2026&\uff0a\uff08\uff09\u2014\u2014\uff0b\uff0d\uff1d\uff3b\uff3d\uff5b\uff5d\u3001\uff5c\uff1b\u2018\uff1a\u201c\uff0c\u3002\uff0f\u300a\u300b\uff1f\u2013\u00b7";

    public HitchVehiclePresenter(HitchVehicleContract.View view,
                                 GrabHitchFileUploadRepository fileUploadRepository,
                                 GrabHitchCacheRepository cacheRepository,
                                 HitchDriverProfileStorage driverProfileStorage,
                                 IRxBinder iRxBinder) {
        super(iRxBinder);

        this.view = view;
        this.fileUploadRepository = fileUploadRepository;
        this.cacheRepository = cacheRepository;
        this.driverProfileStorage = driverProfileStorage;
    }

    @Override
    public void loadVehicleInfo() {
        // A blank cached value falls back to the stored profile value. Example: after a restore
        // with model "Civic" and brand "", cachedModel is "Civic" and cachedBrand is the stored
        // make.
        String cachedBrand = StringUtils.isBlank(brand) ? driverProfileStorage.getLocalVehicleMake() : brand;
        String cachedModel = StringUtils.isBlank(model) ? driverProfileStorage.getLocalVehicleModel() : model;
        String cachedPlateNumber = StringUtils.isBlank(plateNumber) ? driverProfileStorage.getLocalVehiclePlateNumber() : plateNumber;

        // Photo paths always come from storage, since cacheInput carries no photo.
        String cachedPhotoPath = driverProfileStorage.getLocalVehicleAvatar();
        String cachedServerPath = driverProfileStorage.getLocalServerVehicleAvatarPath();

        // This call fills the view before loadVehicleInfo returns.
        view.showVehicleDetails(driverProfileStorage.getCountry(), cacheRepository.getServiceType(),
                cachedBrand, cachedModel, cachedPlateNumber,
                cachedPhotoPath, cachedServerPath);
    }

    /**
     * Upload happens in two steps: fetch a signed URL, then upload the file. The loading dialog
     * shown here is hidden on URL failure or when the upload succeeds or fails.
     */
    @Override
    public void requestUploadUrl(String target, String fileExtension) {
        view.showLoading();
        // The URL is requested for the cache repository's taxi type id, the caller's target and
        // the file extension.
        fileUploadRepository.getUploadUrl(cacheRepository.getTaxiTypeId(), target, fileExtension)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<HitchGetUploadUrlResponse>() {
                    @Override
                    public void accept(HitchGetUploadUrlResponse response) throws Exception {
                        onUploadUrlResponse(response);
                    }

                    public void onUploadUrlResponse(HitchGetUploadUrlResponse response) throws Exception {
                        // Success needs both the success flag and a first URL whose target is
                        // "vehicle_img"; only that first URL is used for the upload.
                        if (response.isSuccess() && hasVehicleImageUrl(response)) {
                            uploadPhoto(response.getUrls().get(0));
                        }

                        else {
                            // On failure, or with no such URL, the preview reverts to the last
                            // stored photo, and the view is told the vehicle step failed.
                            view.hideProgressDialog();
                            view.onVehicleError();
                            view.setVehiclePhoto(driverProfileStorage.getLocalVehicleAvatar(),
                                    driverProfileStorage.getLocalServerVehicleAvatarPath());
                        }
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        // An error in the URL request takes the same path as a failed response.
                        view.hideProgressDialog();
                        view.onVehicleError();
                        view.setVehiclePhoto(driverProfileStorage.getLocalVehicleAvatar(),
                                driverProfileStorage.getLocalServerVehicleAvatarPath());
                    }
                });
    }

    @Override
    public void checkPlateNumber(String plateNumber) {
        // A blank plate passes this check, leaving the empty-plate rule to isFormComplete through
        // validate.
        if(StringUtils.isBlank(plateNumber)){
            view.onPlateNumberChecked(true);
            return;
        }
        // Scans from the last character backwards and reports false at the first listed character,
        // so the view gets exactly one callback per call.
        for(int i = plateNumber.length() -1; i >= 0; i--){
            try{
                if(specialCharacters.indexOf(plateNumber.charAt(i)) != -1){
                    view.onPlateNumberChecked(false);
                    return;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        view.onPlateNumberChecked(true);
    }

    @Override
    public void cacheInput(String brand, String model, String plateNumber) {
        this.brand = brand;
        this.model = model;
        this.plateNumber = plateNumber;
    }

    /**
     * Completeness is judged by the view for the cache repository's current service type.
     */
    boolean isFormValid() {
        return view.isFormComplete(cacheRepository.getServiceType());
    }

    @Override
    public void validate() {
        if (isFormValid()) {
            view.onValidationResult(true);
        } else {
            view.onValidationResult(false);
        }
    }

    @Override
    public void saveVehicle(String brand, String model, String plateNumber) {
        // The plate is stored for every service type and brand and model only for car; any other
        // type clears them to empty strings, so earlier car values do not remain.
        driverProfileStorage.setLocalVehiclePlateNumber(plateNumber);

        if(ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(cacheRepository.getServiceType())) {
            driverProfileStorage.setLocalVehicleMake(brand);
            driverProfileStorage.setLocalVehicleModel(model);
        }

        else {
            driverProfileStorage.setLocalVehicleMake("");
            driverProfileStorage.setLocalVehicleModel("");
        }
    }

    void uploadPhoto(HitchGetUploadUrlResponse.UploadUrl uploadUrl) {
        // The path is read from the view when the URL arrives; a blank path uploads nothing.
        String photoPath = view.getPhotoPath();

        if (!StringUtils.isBlank(photoPath)) {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            // The content type comes from the JDK's file name map by extension; for example,
            // "car.jpg" gives "image/jpeg", and an unknown extension gives null.
            String contentType = fileNameMap.getContentTypeFor(photoPath);

            fileUploadRepository.uploadFile(uploadUrl.getUploadSignedURL(), photoPath,
                    contentType, uploadUrl.getFilePath(), uploadUrl.getTarget())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<HitchUploadFileResponse>() {
                        @Override
                        public void accept(HitchUploadFileResponse response) throws Exception {
                            onUploadFileResponse(response);
                        }

                        public void onUploadFileResponse(HitchUploadFileResponse response) throws Exception {
                            // Both storage paths are written only when the response target is
                            // "vehicle_img" and both the local and server paths are non-blank; a
                            // success never calls onVehicleError.
                            if (response.isSuccess()) {
                                view.hideProgressDialog();
                                String photoPath = view.getPhotoPath();
                                String filePath = response.getFilePath();

                                if ("vehicle_img".equals(response.getTarget()) &&
                                        !StringUtils.isBlank(filePath) && !StringUtils.isBlank(photoPath)) {
                                    driverProfileStorage.setLocalVehicleAvatar(photoPath);
                                    driverProfileStorage.setLocalServerVehicleAvatarPath(filePath);
                                }
                            }

                            else {
                                view.hideProgressDialog();
                                view.setVehiclePhoto(driverProfileStorage.getLocalVehicleAvatar(),
                                        driverProfileStorage.getLocalServerVehicleAvatarPath());
                                view.onVehicleError();
                            }
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception e) throws Exception {
                            // An upload error reverts the preview and reports the error, the same
                            // as a failed response.
                            view.hideProgressDialog();
                            view.setVehiclePhoto(driverProfileStorage.getLocalVehicleAvatar(),
                                    driverProfileStorage.getLocalServerVehicleAvatarPath());
                            view.onVehicleError();
                        }
                    });
        }
    }

    boolean hasVehicleImageUrl(HitchGetUploadUrlResponse response) {
        // Only the first URL entry is checked. Example: a list whose first entry has target
        // "vehicle_img" gives true; a null or empty list, a null first entry, or any other target
        // gives false.
        List<HitchGetUploadUrlResponse.UploadUrl> urls = response.getUrls();

        if (urls != null && urls.size() > 0) {
            HitchGetUploadUrlResponse.UploadUrl uploadUrl = urls.get(0);
            return (uploadUrl != null && "vehicle_img".equals(uploadUrl.getTarget()));
        }
        return false;
    }
}
