/*
 * Uploads a local file to a hitch endpoint and reports each outcome as a HitchUploadFileResponse
 * posted on the EventBus, so callers listen for that event instead of reading a return value. The
 * constructor builds one Retrofit service. uploadFile checks its input and the stored session,
 * then enqueues the request asynchronously. The server path and target ride along into the posted
 * event so listeners can match it to their request.
 */
package com.solrazo.passenger.rest;

import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;
import com.solrazo.passenger.rest.service.IGrabHitchFileUploadAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrabHitchFileUploadAPI {

    private static final String TAG = GrabHitchFileUploadAPI.class.getSimpleName();
    private IGrabHitchFileUploadAPI mService;

    public GrabHitchFileUploadAPI() {

        // The base URL is read from GrabHitchAPIConstant when the service is built, so later
        // changes to that non-final field do not affect this instance.
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(GrabHitchAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
                .client(APassengerSDKApplication.getInstance().createLongTimeoutHttpClient(false))
                .build();

        mService = adapter.create(IGrabHitchFileUploadAPI.class);
    }

    public void uploadFile(String api, final String filePath, String mimeType ,final String serverFilePath, final String target){
        // Start file uploading process
        if(TextUtils.isEmpty(api) || TextUtils.isEmpty(filePath) || !(new File(filePath).exists()) || TextUtils.isEmpty(mimeType)){
            // Covers an empty api, path or mime type and a path with no file on disk. No target or
            // server path is attached, so listeners get this failure without request context.
            HitchUploadFileResponse fileResponse =  new HitchUploadFileResponse();
            fileResponse.setFail();
            EventBus.post(fileResponse);
        }else {
            String sessionId = PassengerStorage.getInstance().getSessionId();

            if(TextUtils.isEmpty(sessionId)){
                // With no stored session id the request is never sent, and an unauthorized event
                // is posted instead.
                HitchUploadFileResponse fileResponse =  new HitchUploadFileResponse();
                fileResponse.setUnauthorized();
                EventBus.post(fileResponse);
            }else {
                // MediaType.parse returns null for a malformed mime type, and OkHttp then sends
                // the body without a content type.
                RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), new File(filePath));

                Call<ResponseBody> callback = mService.uploadFile(api, requestFile);
                callback.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit also calls this for non-2xx statuses, so telling success from
                        // an error code is left to the response object and its listeners.
                        HitchUploadFileResponse fileResponse = new HitchUploadFileResponse();
                        fileResponse.setFilePath(serverFilePath);
                        fileResponse.setTarget(target);
                        fileResponse.setResponse(response);
                        EventBus.post(fileResponse);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network and conversion failures end up here, and the throwable is kept
                        // on the posted event.
                        Logger.error(TAG, "uploadFile.onFailure(), msg: " + t.getMessage());
                        HitchUploadFileResponse fileResponse = new HitchUploadFileResponse();
                        fileResponse.setFilePath(serverFilePath);
                        fileResponse.setTarget(target);
                        fileResponse.setFailure(t);
                        EventBus.post(fileResponse);
                    }
                });
            }
        }
    }
}
