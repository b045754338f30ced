/*
 * Fetches a new session token from the passenger API with a blocking call, returning null when the
 * request fails with an IOException.
 */
package com.solrazo.passenger.session;

import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.features.SessionTokenResponse;

import java.io.IOException;

import retrofit2.Response;

public class NetworkSessionDataSource {

    public String fetchToken() {
        String token = null;
        try {
            PassengerAPI api = PassengerAPI.getInstance();
            // execute blocks the calling thread until the response arrives.
            Response<SessionTokenResponse> tokenResponse = api.getSessionTokenCall().execute();
            SessionTokenResponse sessionTokenResponse = tokenResponse.body();
            // Retrofit gives a null body for unsuccessful responses; using an empty response
            // avoids a NullPointerException and leaves the token to that object's default.
            if (sessionTokenResponse == null) {
                sessionTokenResponse = new SessionTokenResponse();
            }
            token = sessionTokenResponse.getAuthenticationToken();
        } catch (IOException e) {
            // token stays null on network failure
        }

        return token;
    }
}
