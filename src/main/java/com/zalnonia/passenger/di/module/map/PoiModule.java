package com.zalnonia.passenger.di.module.map;

import android.content.Context;

import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.poi.service.ISolraZoPlacesAPI;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import retrofit2.Retrofit;

public class PoiModule
{
    /**
     * Each call creates a fresh Retrofit service for ISolraZoPlacesAPI and wraps it in a new
     * PlacesAPI.
     */
    PlacesAPI createPlacesAPI(Retrofit solraZoRetrofit)
    {
        return new PlacesAPI(solraZoRetrofit.create(ISolraZoPlacesAPI.class));
    }

    SelectedPoiManager createSelectedPoiManager(Context context, PlacesAPI placesAPI)
    {
        return new SelectedPoiManager(context, placesAPI);
    }
}
