/*
 * Drives the edit-vehicle screen for a driver profile. start() fills the view from profile
 * storage, and uploadImage() chains a request for a signed upload URL into the file upload itself,
 * passing the resulting server file path back to the view. updateVehicle() writes make, model and
 * plate number to local storage and then sends the update to the server. Each server call goes
 * through asyncCallWithinLifecycle from the superclass, and any failure ends in one of the view's
 * error methods. The view is both the output and the source of the local photo path, which is read
 * when the upload runs and again when an update succeeds.
 */
package com.zalnonia.passenger.hitch.profile.editvehicle;

import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

/**
 * Holds no state of its own beyond its collaborators, so each call starts fresh from storage or
 * the view.
 */
public class HitchDriverEditVehiclePresenter extends RxPresenter implements HitchDriverEditVehicleContract.Presenter {
  /**
   * Receives every result and also supplies the local photo path through getLocalPhotoPath().
   */
  private HitchDriverEditVehicleContract.View view;
  private GrabHitchAuthRepository authRepository;
  private GrabHitchFileUploadRepository fileUploadRepository;
  private GrabHitchCacheRepository cacheRepository;
  /**
   * Keeps two sets of vehicle fields: the values edited on the profile and the stored vehicle
   * values. start() reads both sets, and updateVehicle() writes only the profile set.
   */
  private HitchDriverProfileStorage profileStorage;

  public HitchDriverEditVehiclePresenter(HitchDriverEditVehicleContract.View view,
      GrabHitchAuthRepository authRepository,
      GrabHitchFileUploadRepository fileUploadRepository,
      GrabHitchCacheRepository cacheRepository,
      HitchDriverProfileStorage profileStorage,
      IRxBinder rxBinder) {
    // rxBinder is handed only to RxPresenter, and the calls below rely on the
    // asyncCallWithinLifecycle transformer that superclass provides.
    super(rxBinder);
    this.view = view;
    this.authRepository = authRepository;
    this.fileUploadRepository = fileUploadRepository;
    this.cacheRepository = cacheRepository;
    this.profileStorage = profileStorage;
  }

  @Override
  public void start() {
    // Prefer the values edited in the profile, fall back to the stored vehicle values.
    String photoUrl = profileStorage.getProfileVehicleAvatar();
    // A profile value rejected by StringUtils.isEmpty is replaced with the stored one. For
    // example, an empty profile make and a stored make "A" show "A". When both are empty, the
    // stored value is shown as it is. The same rule repeats for make, model and plate number.
    if (StringUtils.isEmpty(photoUrl)) {
      photoUrl = profileStorage.getVehicleAvatar();
    }
    String make = profileStorage.getProfileVehicleMake();
    if (StringUtils.isEmpty(make)) {
      make = profileStorage.getVehicleMake();
    }
    String model = profileStorage.getProfileVehicleModel();
    if (StringUtils.isEmpty(model)) {
      model = profileStorage.getVehicleModel();
    }
    String plateNumber = profileStorage.getProfileVehiclePlateNumber();
    if (StringUtils.isEmpty(plateNumber)) {
      plateNumber = profileStorage.getVehiclePlateNumber();
    }
    // Country and service type are passed through unchanged, with no fallback.
    view.showVehicleInfo(profileStorage.getCountry(), cacheRepository.getServiceType(), photoUrl, make, model, plateNumber);
  }

  @Override
  public void uploadImage(String target, String fileExtension) {
    view.showProgress();
    // Upload runs in two steps: request a signed URL keyed by taxi type id, then upload the file
    // at view.getLocalPhotoPath() to it. target and fileExtension are used only in the URL
    // request.
    fileUploadRepository.getUploadUrl(cacheRepository.getTaxiTypeId(), target, fileExtension)
        .compose(this.<HitchGetUploadUrlResponse>asyncCallWithinLifecycle())
        .subscribe(new Consumer<HitchGetUploadUrlResponse>() {
          @Override
          public void accept(HitchGetUploadUrlResponse hitchGetUploadUrlResponse) throws Exception {
            // Only the first URL is used, and only when its target is "vehicle_update_img". A
            // successful response with any other target is shown as an upload error.
            if (hitchGetUploadUrlResponse.isSuccess()) {
              if (isVehicleImageUpload(hitchGetUploadUrlResponse)) {
                // Reached only after isVehicleImageUpload found a non-null first element with the
                // expected target.
                HitchGetUploadUrlResponse.UploadUrl uploadUrl = hitchGetUploadUrlResponse.getUrls().get(0);
                uploadVehicleImage(uploadUrl);
              } else {
                view.showUploadError();
              }
            } else {
              view.showUploadError();
            }
          }
        }, new CancellationConsumer() {
          @Override
          public void onError(Exception e) throws Exception {
            // Any error from the URL request, of whatever kind, gets the same upload error as a
            // rejected response.
            view.showUploadError();
          }
        });
  }

  /**
   * Returns true only when the list is non-null and non-empty, its first element is non-null, and
   * that element's target equals "vehicle_update_img". Later elements are never looked at. For
   * example, [{target "x"}, {target "vehicle_update_img"}] gives false.
   */
  boolean isVehicleImageUpload(HitchGetUploadUrlResponse uploadUrlResponse) {
      boolean isTarget = false;
      List<HitchGetUploadUrlResponse.UploadUrl> urls = uploadUrlResponse.getUrls();
      if(urls!=null && urls.size()>0) {
        HitchGetUploadUrlResponse.UploadUrl uploadUrl = urls.get(0);
        if(uploadUrl!=null && "vehicle_update_img".equals(uploadUrl.getTarget())){
            isTarget =true;
        }
      }
      return isTarget;
  }


  void uploadVehicleImage(HitchGetUploadUrlResponse.UploadUrl uploadUrl){
    // The path is read now, after the URL request, not when uploadImage was called. If it is
    // empty, the method returns without calling the view at all.
    String vehicleImagePath = view.getLocalPhotoPath();
    if (!StringUtils.isEmpty(vehicleImagePath)) {
      // Guesses the MIME type from the file name's extension using the JDK's table.
      // getContentTypeFor returns null for an extension the table does not know, and that null is
      // passed on as the content type.
      FileNameMap fileNameMap = URLConnection.getFileNameMap();
      String vehicleAvatarContentType = fileNameMap.getContentTypeFor(vehicleImagePath);
      // The signed URL, server file path and target all come from the first step's response.
      fileUploadRepository.uploadFile(uploadUrl.getUploadSignedURL(),
          vehicleImagePath,
          vehicleAvatarContentType,
          uploadUrl.getFilePath(),
          uploadUrl.getTarget())
          .compose(this.<HitchUploadFileResponse>asyncCallWithinLifecycle())
          .subscribe(new Consumer<HitchUploadFileResponse>() {
            @Override
            public void accept(HitchUploadFileResponse hitchUploadFileResponse) throws Exception {
              if (hitchUploadFileResponse.isSuccess()) {
                String target = hitchUploadFileResponse.getTarget();
                String filePath = hitchUploadFileResponse.getFilePath();
                // Success needs both the expected target echoed back and a non-empty server file
                // path. The view receives that server path, not the local one.
                if("vehicle_update_img".equals(target) && !StringUtils.isEmpty(filePath)) {
                  view.onImageUploaded(filePath,target);
                }else{
                  view.showUploadError();
                }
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
  }


  @Override
  public void updateVehicle(final String make, final String model, String photoPath, final String plateNumber) {
    //save info
    profileStorage.setProfileVehicleMake(StringUtils.isEmpty(make) ? "" : make);
    profileStorage.setProfileVehicleModel(StringUtils.isEmpty(model) ? "" : model);
    profileStorage.setProfileVehiclePlateNumber(plateNumber);
    // The server gets the caller's original make and model, not the "" substitutes written to
    // storage.
    authRepository.updateHitchVehicle(cacheRepository.getTaxiTypeId(),
        make,
        model,
        photoPath,
        plateNumber)
        .compose(asyncCallWithinLifecycle())
        .subscribe(new Action() {
          @Override
          public void run() throws Exception {
            // The avatar path is saved only after the server accepts the update, and only if the
            // view has a local image that was uploaded (its server path was sent as photoPath).
            String vehicleImagePath = view.getLocalPhotoPath();
            if (!StringUtils.isEmpty(vehicleImagePath) && !StringUtils.isEmpty(photoPath)) {
              profileStorage.setProfileVehicleAvatar(vehicleImagePath);
            }
            view.onUpdateSuccess();
          }
        }, new CancellationConsumer() {
          @Override
          public void onError(Exception e) throws Exception {
            // By this point the profile make, model and plate number have already been overwritten
            // locally, even though the update failed.
            view.showUpdateError();
          }
        });
  }
}
