package com.solrazo.passenger.rest.v3;

import com.google.gson.Gson;
import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.utils.GsonUtils;

import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrabRidesModule {

    /**
     * The application's standard client, whose header interceptor adds the session id.
     */
    public OkHttpClient provideOkHttpClient() {
        return APassengerSDKApplication.getInstance().createHttpClient(false);
    }

    /**
     * The AutoValue Gson, which the v3 ride models need to be read at all.
     */
    public Gson provideGson() {
        return GsonUtils.getAutoValueGson();
    }

    /**
     * Rides live on the passenger host; the Rx calls subscribe on the io scheduler.
     */
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(PassengerAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(okHttpClient)
                .build();
    }

    /**
     * Retrofit builds a new proxy implementation each time this is called.
     */
    public IGrabRidesApi provideGrabRidesApi(Retrofit retrofit) {
        return retrofit.create(IGrabRidesApi.class);
    }

}
