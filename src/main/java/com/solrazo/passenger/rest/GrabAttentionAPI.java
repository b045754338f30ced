/*
 * Fetches a message count for a notification channel from the attention service and delivers every
 * outcome as a MessageCountMethodResponse on the event bus instead of returning it. One eagerly
 * created instance builds its Retrofit adapter and service when the class loads, and
 * resetEndpointDebug can swap the service when logging is enabled. getMessageCount first reads the
 * session id from PassengerStorage, so a network request happens only when a session is stored.
 */
package com.solrazo.passenger.rest;

import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.model.ga.MessageCountMethodResponse;
import com.solrazo.passenger.rest.service.IGrabAttentionAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.HttpHeaderUtils;
import com.solrazo.passenger.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrabAttentionAPI {
    private static final String TAG = GrabAttentionAPI.class.getSimpleName();
    private static final GrabAttentionAPI INSTANCE = new GrabAttentionAPI();

    private final Retrofit mRetrofit;
    private IGrabAttentionAPI mService;

    public final static synchronized GrabAttentionAPI getInstance() {
        return INSTANCE;
    }

    private GrabAttentionAPI() {
        mRetrofit = getRestAdapter();
        mService = mRetrofit.create(IGrabAttentionAPI.class);
    }

    /**
     * Reads API_URL_BASE each time it runs, so a rebuilt service picks up the current value of
     * that non-final field.
     */
    private static Retrofit getRestAdapter(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GrabAttentionAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
                .client(APassengerSDKApplication.getInstance().createHttpClient(false))
                .build();
        return retrofit;
    }

    /**
     * Only mService is replaced; mRetrofit keeps the adapter built in the constructor.
     */
    public final static void resetEndpointDebug() {
        if (APassengerSDKApplication.loggingEnabled) {
            GrabAttentionAPI api =  INSTANCE;
            api.mService = api.getRestAdapter().create(IGrabAttentionAPI.class);
        }
    }

    public void getMessageCount(int notificationChannel){

        IGrabAttentionAPI service = mService;
        String sessionId = PassengerStorage.getInstance().getSessionId();

        // if sessionId is empty, send unauthorised
        if (TextUtils.isEmpty(sessionId)) {
            // Posts an unauthorized response without touching the network, so listeners still get
            // an event for this call.
            MessageCountMethodResponse messageCountMethodResponse = new MessageCountMethodResponse();
            messageCountMethodResponse.setUnauthorized();
            EventBus.post(messageCountMethodResponse);
        } else {
            String authHeader = HttpHeaderUtils.buildAuthorization(sessionId);
            service.getMessageCount(authHeader, notificationChannel).enqueue(new Callback<MessageCountMethodResponse>() {
                @Override
                public void onResponse(Call<MessageCountMethodResponse> call, Response<MessageCountMethodResponse> response) {
                    // A missing body, as on an error status, is replaced by an empty response, and
                    // setResponse attaches the raw Response so listeners can inspect the status.
                    MessageCountMethodResponse messageCountMethodResponse = response.body() == null ? new MessageCountMethodResponse() : response.body();
                    messageCountMethodResponse.setResponse(response);
                    EventBus.post(messageCountMethodResponse);
                }

                @Override
                public void onFailure(Call<MessageCountMethodResponse> call, Throwable t) {
                    //request failed
                    Logger.error(TAG, "getMessageCount.onFailure(), msg: " + t.getMessage());
                    // Transport failures are logged and wrapped the same way, so subscribers
                    // handle one event type for success, error status and failure.
                    MessageCountMethodResponse messageCountMethodResponse = new MessageCountMethodResponse();
                    messageCountMethodResponse.setFailure(t);
                    EventBus.post(messageCountMethodResponse);
                }
            });
        }
    }
}
