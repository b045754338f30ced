/*
 * Single Retrofit endpoint that PUTs a raw body to a URL given per call; an absolute @Url replaces
 * the base URL entirely.
 */
package com.solrazo.passenger.rest.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface IGrabHitchFileUploadAPI {
	@PUT
	Call<ResponseBody> uploadFile(@Url String fileUploadUrl, @Body RequestBody file);
}
