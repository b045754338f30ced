package com.solrazo.passenger.rest.service;

import com.solrazo.passenger.rest.model.ga.MessageCountMethodResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Inbox (attention) service interface, on the attention base URL.
 */
public interface IGrabAttentionAPI {

    /**
     * authorization is the "GM 1:<session id>" value from HttpHeaderUtils.buildAuthorization.
     * channel is one of the NOTIFICATION_CHANNEL_ bits of GrabAttentionAPIConstant.
     */
    @GET("api/passenger/v2/inbox/messages/count")
    Call<MessageCountMethodResponse> getMessageCount(
            @Header("Authorization") String authorization,
            @Query("channel") int channel
    );
}
