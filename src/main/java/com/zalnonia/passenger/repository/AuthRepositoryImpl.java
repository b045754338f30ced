/*
 * Wraps the authentication endpoints in RxJava Singles. The activation-call and activation-SMS
 * requests first validate their input and build the dialled number. Every call except loginV3
 * sends client info from ClientInfo, runs the Retrofit Response through the mapper's transformer,
 * and then unwraps the body, substituting a default response object when the body is null.
 * Registration and activation add side effects when the response reports success: analytics
 * tracking, plus a profiling start for activation. loginV3 stores the returned authentication
 * token as the session id in PassengerStorage.
 */
package com.zalnonia.passenger.repository;

import android.text.TextUtils;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.login.LoginV3Response;
import com.solrazo.passenger.rest.model.LoginResponse;
import com.solrazo.passenger.rest.model.ProfileActivationResponse;
import com.solrazo.passenger.rest.model.ProfileRegisterResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationCallResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationSmsResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.ThreatMetrix;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.rest.service.AuthApi;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 *  Auth Repository Implementation
 */
public class AuthRepositoryImpl implements AuthRepository {

    /**
     * Supplies both the early bad-request Single returned on invalid input and the transformer
     * applied to every Response-based call; what counts as a failure is decided there.
     */
    private HttpResponseMapper errorMapper;
    private AuthApi authApi;
    /**
     * Its getInfo() result is attached to every request except loginV3.
     */
    private ClientInfo clientInfo;
    /**
     * Written only by loginV3, which saves the session id after a successful login.
     */
    private PassengerStorage passengerStorage;

    public AuthRepositoryImpl(HttpResponseMapper errorMapper,
                              AuthApi authApi,
                              ClientInfo clientInfo,
                              PassengerStorage passengerStorage) {
        this.errorMapper = errorMapper;
        this.authApi = authApi;
        this.clientInfo = clientInfo;
        this.passengerStorage = passengerStorage;
    }

    @Override
    public Single<RequestProfileActivationCallResponse> requestProfileActivationCall(String phoneNumber, String token, int countryCode) {

        // An empty or null phone number or token, or a country code of 0, fails at once without
        // any network call.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(token) || countryCode == 0) {
            return errorMapper.badRequestError();
        }

        // int plus String concatenates: countryCode 65 and phoneNumber "12345678" give
        // "6512345678", with no separator or plus sign added.
        String fullPhoneNumber = countryCode + phoneNumber;
        return authApi.requestActivationCall(fullPhoneNumber, token, clientInfo.getInfo())
                .compose(errorMapper.singleResponseTransformer())
                .map(new Function<Response<RequestProfileActivationCallResponse>, RequestProfileActivationCallResponse>() {
                    @Override
                    public RequestProfileActivationCallResponse apply(Response<RequestProfileActivationCallResponse> response) throws Exception {
                        // A null body becomes a fresh default object because returning null from
                        // map would fail the Single instead of delivering a value.
                        return response.body() == null ? new RequestProfileActivationCallResponse() : response.body();
                    }
                });
    }

    @Override
    public Single<RequestProfileActivationSmsResponse> requestProfileActivationSms(String phoneNumber, String token, int countryCode) {

        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(token) || countryCode == 0) {
            return errorMapper.badRequestError();
        }

        String fullPhoneNumber = countryCode + phoneNumber;
        return authApi.requestActivationSms(fullPhoneNumber, token, clientInfo.getInfo())
                .compose(errorMapper.singleResponseTransformer())
                .map(new Function<Response<RequestProfileActivationSmsResponse>, RequestProfileActivationSmsResponse>() {
                    @Override
                    public RequestProfileActivationSmsResponse apply(Response<RequestProfileActivationSmsResponse> response) throws Exception {
                        // Same null-body fallback as the call request, but built through the
                        // response's builder instead of a constructor.
                        return response.body() == null ? RequestProfileActivationSmsResponse.builder().build() : response.body();
                    }
                });
    }

    /**
     * Both arguments are forwarded unchanged to loginProfile with client info; unlike the
     * activation requests, there is no empty-value check here.
     */
    @Override
    public Single<LoginResponse> login(String username, String password) {
        return authApi.loginProfile(username, password, clientInfo.getInfo())
                .compose(errorMapper.singleResponseTransformer())
                .map(new Function<Response<LoginResponse>, LoginResponse>() {
                    @Override
                    public LoginResponse apply(Response<LoginResponse> response) throws Exception {
                        return response.body() == null ? new LoginResponse() : response.body();
                    }
                });
    }

    @Override
    public Single<ProfileRegisterResponse> registerProfile(String phoneNumber, String countryCode, String firstName, String lastName, String email, String password, String token, String deviceId) {
        return authApi.registerProfile(phoneNumber, countryCode, firstName, lastName, email, password, token, deviceId, clientInfo.getInfo())
                .compose(errorMapper.singleResponseTransformer())
                .map(new Function<Response<ProfileRegisterResponse>, ProfileRegisterResponse>() {
                    @Override
                    public ProfileRegisterResponse apply(Response<ProfileRegisterResponse> response) throws Exception {
                        // For a null body the default object is the one checked for success below
                        // and returned to the subscriber.
                        ProfileRegisterResponse registerResponse = response.body() == null ? new ProfileRegisterResponse() : response.body();
                        // Registration is tracked only when the parsed response reports success;
                        // failed responses pass through untracked.
                        if (registerResponse.isSuccess()) {
                            AnalyticsManager.getInstance().trackProfileRegistered();
                        }
                        return registerResponse;
                    }
                });
    }

    @Override
    public Single<ProfileActivationResponse> activateProfile(String phoneNumber, String countryCode, String activationCode, String firstName, String lastName, String email, String password) {
        return authApi.activateProfile(phoneNumber, countryCode, activationCode, firstName, lastName, email, password, clientInfo.getInfo())
                .compose(errorMapper.singleResponseTransformer())
                .map(new Function<Response<ProfileActivationResponse>, ProfileActivationResponse>() {
                    @Override
                    public ProfileActivationResponse apply(Response<ProfileActivationResponse> response) throws Exception {
                        // Same null fallback as registration; the success check below runs on
                        // whichever object results.
                        ProfileActivationResponse activationResponse = response.body() == null ? new ProfileActivationResponse() : response.body();
                        // On success, activation is tracked and profiling is started with the
                        // application context; both run inside map, on whatever thread delivers
                        // the response.
                        if(activationResponse.isSuccess()){
                            AnalyticsManager.getInstance().trackProfileActivated();
                            ThreatMetrix.startProfiling(PassengerApplication.getAppContext());
                        }
                        return activationResponse;
                    }
                });
    }

    @Override
    public Single<LoginV3Response> loginV3(String email, String password) {
        // The result is not passed through the response mapper. The token is saved in doOnSuccess,
        // which runs before subscribers receive the response, so code reacting to a successful
        // login can already read the session id.
        return authApi.loginWithToken(email, password)
                .doOnSuccess(new Consumer<LoginV3Response>() {
                    @Override
                    public void accept(LoginV3Response response) throws Exception {
                        passengerStorage.saveSessionId(response.authenticationToken());
                    }
                });
    }
}
