/*
 * Uploads hitch files in two steps over two GrabHitchFileApi instances. getUploadUrl asks fileApi
 * for upload URLs and wraps the result, and uploadFile PUTs a local file through fileUploadApi to
 * a given URL. Both methods map the Retrofit Response into a response model and attach the raw
 * Response, so non-success HTTP statuses reach the caller as values rather than as errors.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.rest.v3.GrabHitchErrorHelper;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.rest.service.GrabHitchFileApi;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Default implementation of GrabHitchFileUploadRepository, which calls GrabHitchFileApi and uses it's default return as response
 */

public class GrabHitchFileUploadRepositoryImpl implements GrabHitchFileUploadRepository {

    /**
     * Has the same type as fileUploadApi. This one serves only getUploadUrl and fileUploadApi
     * serves only uploadFile, so the constructor argument order decides which is which.
     */
    private GrabHitchFileApi fileApi;
    private GrabHitchFileApi fileUploadApi;

    public GrabHitchFileUploadRepositoryImpl(GrabHitchFileApi grabHitchFileApi, GrabHitchFileApi grabHitchFileUpload) {
        this.fileApi = grabHitchFileApi;
        this.fileUploadApi = grabHitchFileUpload;
    }

    @Override
    public Single<HitchGetUploadUrlResponse> getUploadUrl(String taxiTypeId, String target, String fileExtension) {
        // Target and file extension are sent as one comma-joined value, e.g. "vehicle_img" and
        // "jpg" become "vehicle_img,jpg".
        return fileApi.getUploadUrls(taxiTypeId, target + "," + fileExtension)
                .map(new Function<Response<ArrayList<HitchGetUploadUrlResponse.UploadUrl>>, HitchGetUploadUrlResponse>() {
                    @Override
                    public HitchGetUploadUrlResponse apply(Response<ArrayList<HitchGetUploadUrlResponse.UploadUrl>> response) throws Exception {
                        final HitchGetUploadUrlResponse hitchGetUploadUrlResponse = new HitchGetUploadUrlResponse();
                        hitchGetUploadUrlResponse.setResponse(response);
                        // A null body leaves the URL list unset, so callers read the attached
                        // Response to see what happened.
                        if (response.body() != null)
                            hitchGetUploadUrlResponse.setUrls(response.body());
                        return hitchGetUploadUrlResponse;
                    }
                });
    }


    @Override
    public Single<HitchUploadFileResponse> uploadFile(final String putUrl, final String localFilePath, final String mimeType, final String filePath, final String target) {
        // These checks run when uploadFile is called, not on subscription. A blank URL, path or
        // MIME type, or a missing local file, yields an error Single with status 400, and no
        // request is made; filePath and target are not checked.
        if (StringUtils.isBlank(putUrl) || StringUtils.isBlank(localFilePath) || (new File(localFilePath)).exists() == false || StringUtils.isBlank(mimeType)) {
            return Single.error(GrabHitchErrorHelper.create(400, ""));
        }
        File uploadFile = new File(localFilePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), uploadFile);
        return fileUploadApi.uploadFile(putUrl, fileBody)
                .map(new Function<Response<ResponseBody>, HitchUploadFileResponse>() {
                    @Override
                    public HitchUploadFileResponse apply(Response<ResponseBody> response) throws Exception {
                        HitchUploadFileResponse hitchUploadFileResponse = new HitchUploadFileResponse();
                        // filePath and target are only echoed into the result so a caller can tell
                        // which upload finished; localFilePath is the file actually sent.
                        hitchUploadFileResponse.setFilePath(filePath);
                        hitchUploadFileResponse.setTarget(target);
                        hitchUploadFileResponse.setResponse(response);
                        return hitchUploadFileResponse;
                    }
                });
    }
}
