/*
 * Wraps the food service's restaurant lookups and the food booking call, posting each result as a
 * response object on the event bus rather than returning it. The constructor builds two Retrofit
 * adapters, both using plain Gson: one on GrabFoodAPIConstant.API_URL_BASE for restaurant queries
 * and one on PassengerAPIConstant.API_URL_BASE for booking creation. It then asks the application
 * component to inject mBookingDAO, which createGrabFoodBooking needs to persist a successful
 * booking. Each request method posts one event per outcome, whether the call succeeds, returns an
 * error status or fails in transport.
 */
package com.solrazo.passenger.rest;

import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingBundle;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.RestaurantMenuResponse;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.NearbyRestaurantsResponse;
import com.solrazo.passenger.rest.model.grabfood.restaurantOpen.RestaurantOpenResponse;
import com.solrazo.passenger.rest.service.IGrabFoodAPI;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrabFoodAPI {
    public static final String TAG = GrabFoodAPI.class.getSimpleName();
    private static final GrabFoodAPI INSTANCE = new GrabFoodAPI();
    /**
     * Package-private so GrabFoodAPI_MembersInjector can assign it; it stays null until
     * setupDependencyInjection has run.
     */
    IBookingDao mBookingDAO;

    public final static synchronized GrabFoodAPI getInstance() {
        return INSTANCE;
    }

    private final Retrofit mRetrofit;
    private final Retrofit mRestPassengerAdapter;
    private IGrabFoodAPI mService;
    private IPassengerAPI mServicePassenger;

    /**
     * Injection runs last, after both services exist; mBookingDAO is read only later, in booking
     * callbacks.
     */
    private GrabFoodAPI() {
        mRetrofit = getRestAdapter();
        mRestPassengerAdapter = getRestAdapterGrabFood();
        mService = mRetrofit.create(IGrabFoodAPI.class);
        mServicePassenger = mRestPassengerAdapter.create(IPassengerAPI.class);
        setupDependencyInjection();
    }

    /**
     * Called from the constructor, so an override in a subclass runs before that subclass's own
     * field initialisers.
     */
    protected void setupDependencyInjection() {
        APassengerSDKApplication.getInstance().getComponent().injectGrabFoodAPI(this);
    }

    private static Retrofit getRestAdapter(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GrabFoodAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getPlainGson()))
                .client(APassengerSDKApplication.getInstance().createHttpClient(false))
                .build();
        return retrofit;
    }

    /**
     * Targets the passenger API base URL and backs mServicePassenger, which only
     * createGrabFoodBooking uses.
     */
    private static Retrofit getRestAdapterGrabFood(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PassengerAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getPlainGson()))
                .client(APassengerSDKApplication.getInstance().createHttpClient(false))
                .build();
        return retrofit;
    }

    /**
     * Rebuilds only the restaurant service from the current GrabFoodAPIConstant.API_URL_BASE;
     * mServicePassenger and both final adapters keep their original base URLs.
     */
    public final static void resetEndpointDebug() {
        if (APassengerSDKApplication.loggingEnabled){
            GrabFoodAPI api =  INSTANCE;
            api.mService = api.getRestAdapter().create(IGrabFoodAPI.class);
        }
    }

    public void getNearbyRestaurants(String latlng, String wildcard){
        IGrabFoodAPI service = mService;

        // On an error status the null body becomes an empty response, which carries the raw
        // Response so subscribers can check the status.
        service.getNearbyRestaurants(latlng, wildcard).enqueue(new Callback<NearbyRestaurantsResponse>() {
            @Override
            public void onResponse(Call<NearbyRestaurantsResponse> call, Response<NearbyRestaurantsResponse> response) {
                NearbyRestaurantsResponse nearbyRestaurantsResponse = response.body() == null ? new NearbyRestaurantsResponse() : response.body();
                nearbyRestaurantsResponse.setResponse(response);
                EventBus.post(nearbyRestaurantsResponse);
            }

            @Override
            public void onFailure(Call<NearbyRestaurantsResponse> call, Throwable t) {
                //request failed
                Logger.error(TAG, "getNearbyRestaurants.onFailure(), msg: " + t.getMessage());
                // Failures are logged and posted with the Throwable attached, using the same event
                // type as success, so subscribers need one handler.
                NearbyRestaurantsResponse nearbyRestaurantsResponse = new NearbyRestaurantsResponse();
                nearbyRestaurantsResponse.setFailure(t);
                EventBus.post(nearbyRestaurantsResponse);
            }
        });
    }

    //getting the menu of the restaurant
    public void getMenuRestaurant(String wildcard){
        IGrabFoodAPI service = mService;

        service.getMenuRestaurant(wildcard).enqueue(new Callback<RestaurantMenuResponse>() {
            @Override
            public void onResponse(Call<RestaurantMenuResponse> call, Response<RestaurantMenuResponse> response) {
                RestaurantMenuResponse restaurantMenuResponse = response.body() == null ? new RestaurantMenuResponse() : response.body();
                restaurantMenuResponse.setResponse(response);
                EventBus.post(restaurantMenuResponse);
            }

            @Override
            public void onFailure(Call<RestaurantMenuResponse> call, Throwable t) {
                //request failed
                Logger.error(TAG, "getMenuRestaurant.onFailure(), msg: " + t.getMessage());
                RestaurantMenuResponse restaurantMenuResponse = new RestaurantMenuResponse();
                restaurantMenuResponse.setFailure(t);
                EventBus.post(restaurantMenuResponse);
            }
        });
    }

    public void getRestaurantOpen(String wildcard, String latLngRef){
        IGrabFoodAPI service = mService;
        // Uses the same body-or-empty pattern as the other lookups; subscribers tell success from
        // error by the attached Response or failure.
        service.getRestaurantOpen(wildcard, latLngRef).enqueue(new Callback<RestaurantOpenResponse>() {
            @Override
            public void onResponse(Call<RestaurantOpenResponse> call, Response<RestaurantOpenResponse> response) {
                RestaurantOpenResponse restaurantOpenResponse= response.body() == null? new RestaurantOpenResponse() : response.body();
                restaurantOpenResponse.setResponse(response);
                EventBus.post(restaurantOpenResponse);
            }

            @Override
            public void onFailure(Call<RestaurantOpenResponse> call, Throwable t) {
                //request failed
                Logger.error(TAG, "getRestaurantOpen.onFailure(), msg: " + t.getMessage());
                RestaurantOpenResponse restaurantOpenResponse = new RestaurantOpenResponse();
                restaurantOpenResponse.setFailure(t);
                EventBus.post(restaurantOpenResponse);
            }
        });
    }

    public void createGrabFoodBooking(final Booking booking) {

        // Read once and captured as final; an empty or null id posts an unauthorized response and
        // returns before any bundle is built or request is sent.
        final String sessionId = PassengerStorage.getInstance().getSessionId();
        // sessionId is required to place a booking
        if (TextUtils.isEmpty(sessionId)) {
            CreateBookingResponse createBookingResponse = new CreateBookingResponse();
            createBookingResponse.setUnauthorized();
            EventBus.post(createBookingResponse);
            return;
        }

        // The booking is wrapped in a BookingBundle for the request body; the original booking
        // object is kept for the callback, which mutates it on success.
        final BookingBundle bundle = new BookingBundle(booking);
        mServicePassenger.createBookingGrabFood(sessionId, bundle).enqueue(new Callback<CreateBookingResponse>() {

            @Override
            public void onResponse(Call<CreateBookingResponse> call, Response<CreateBookingResponse> response) {
                final CreateBookingResponse createBookingResponse = response.body() == null ?
                        new CreateBookingResponse() : response.body();
                createBookingResponse.setResponse(response);

                // Only a successful response updates and saves the booking and records analytics;
                // any other response is posted unchanged.
                if (createBookingResponse.isSuccess()) {

                    // The caller's pick-up time is kept here so it can be put back after the save
                    // call, while the booking handed to saveBooking carries the resolved time.
                    final Long pickUpTime = booking.getPickUpTime();
                    long analyticsPickUpTime;
                    // With no scheduled date time the booking counts as immediate: a null
                    // getDateTime yields the current clock millis, while a set date time yields
                    // its own millis.
                    if (booking.getDateTime() == null) {
                        analyticsPickUpTime = DateTimeUtils.now().getTimeInMillis();
                    } else {
                        analyticsPickUpTime = booking.getDateTime().getTimeInMillis();
                    }
                    booking.setPickUpTime(analyticsPickUpTime);

                    // Marks the booking as broadcast and adopts the server-issued id before
                    // saving, so the saved copy carries the server's booking id.
                    booking.setState(BookingStateEnum.BROADCAST);
                    booking.setBookingId(createBookingResponse.getBookingId());

                    // Save errors become a false result that subscribe() ignores, so a failed save
                    // neither blocks nor alters the posted response.
                    mBookingDAO.saveBooking(booking).onErrorReturnItem(false).subscribe();

                    // restore pick up time
                    booking.setPickUpTime(pickUpTime);

                    // pick up and drop off address
                    String pickUpAddress = booking.getPickUp() == null ? "" : booking.getPickUp().getAddress();
                    // A missing pick-up or drop-off location becomes an empty string, so the
                    // address lookup does not throw on null.
                    String dropOffAddress = booking.getDropOff() == null ? "" : booking.getDropOff().getAddress();

                    // Analytics gets the resolved pick-up time, not the restored one, together
                    // with the tips value.
                    AnalyticsManager.
                            getInstance().
                            trackGrabFoodBooking(createBookingResponse.getBookingId(), pickUpAddress, dropOffAddress, analyticsPickUpTime, booking.getTipsValue());
                }

                // Posted after the save and analytics have been triggered, for both successful and
                // unsuccessful responses.
                EventBus.post(createBookingResponse);
            }

            @Override
            public void onFailure(Call<CreateBookingResponse> call, Throwable t) {
                //request failed
                Logger.error(TAG, "createGrabFoodBooking.onFailure(), msg: " + t.getMessage());
                // A transport failure skips the DAO and analytics entirely and only posts the
                // failure.
                CreateBookingResponse createBookingResponse = new CreateBookingResponse();
                createBookingResponse.setFailure(t);
                EventBus.post(createBookingResponse);
            }
        });
    }
}
