/*
 * Implements the hitch auth repository on top of GrabHitchAuthApi. Both Completable calls pass
 * their errors through HitchResponseMapper. Bank verification also copies the verified details
 * into HitchDriverProfileStorage once the request completes. The referral check uses a callback:
 * it returns at once and posts its outcome, success or failure, as a
 * HitchCheckReferralCodeResponse to the event bus, so callers must be subscribed to receive it.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.rest.model.hitch.HitchCheckReferralCodeResponse;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.HitchEventBusUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.utils.HitchResponseMapper;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrabHitchAuthRepositoryImpl implements GrabHitchAuthRepository {

    private HitchDriverProfileStorage driverProfileStorage;
    private GrabHitchAuthApi authApi;
    private HitchResponseMapper responseMapper;

    public GrabHitchAuthRepositoryImpl(HitchDriverProfileStorage driverProfileStorage, GrabHitchAuthApi authApi, HitchResponseMapper responseMapper) {
        this.driverProfileStorage = driverProfileStorage;
        this.authApi = authApi;
        this.responseMapper = responseMapper;
    }

    @Override
    public Completable verifyBankAccount(final String taxiTypeId, final String bankId, final String bankAccount, final String bankNumber) {
        return authApi.verifyBankAccount(taxiTypeId, bankId, bankAccount, bankNumber)
                .compose(responseMapper.completableErrorTransformer())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only on successful completion, so a failed verification leaves the
                        // stored bank state and details unchanged. The auth state is set to NORMAL
                        // before the three local values are written.
                        driverProfileStorage.setBankAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NORMAL);
                        driverProfileStorage.setLocalBankAccount(bankAccount);
                        driverProfileStorage.setLocalBankNumber(bankNumber);
                        driverProfileStorage.setLocalBankId(bankId);
                    }
                });
    }

    @Override
    public Completable updateHitchVehicle(String taxiTypeId, String vehicleMake, String vehicleModel, String vehicleImg, String vehiclePlateNumber) {
        // Unlike verifyBankAccount, a vehicle update writes no local state.
        return authApi.updateHitchVehicle(taxiTypeId, vehicleMake, vehicleModel, vehicleImg, vehiclePlateNumber)
                .compose(responseMapper.completableErrorTransformer());
    }

    @Override
    public void checkReferralCode(String referralCode, String taxiTypeId) {
        // A blank referral code is rejected without a request. A failed response is posted right
        // away, and no referral code is set on it.
        if (StringUtils.isBlank(referralCode)) {
            HitchCheckReferralCodeResponse errorResponse = new HitchCheckReferralCodeResponse();
            errorResponse.setFail();
            EventBus.post(errorResponse);
            return;
        }

        // enqueue runs the request asynchronously, so this method returns before either callback
        // fires.
        authApi.verifyReferralCode(referralCode, taxiTypeId).enqueue(new Callback<HitchCheckReferralCodeResponse>() {

            @Override
            public void onResponse(Call<HitchCheckReferralCodeResponse> call, Response<HitchCheckReferralCodeResponse> response) {
                // A null response or body gives an empty response object. The raw response and the
                // code are attached in both cases, and the result is posted through
                // HitchEventBusUtils rather than EventBus directly.
                HitchCheckReferralCodeResponse res = response != null && response.body() != null ? response.body()
                        : new HitchCheckReferralCodeResponse();
                res.setResponse(response);
                res.setReferralCode(referralCode);
                HitchEventBusUtils.postResponse(res);
            }

            @Override
            public void onFailure(Call<HitchCheckReferralCodeResponse> call, Throwable t) {
                // Transport failures post a response that carries the throwable and the referral
                // code straight to EventBus.
                HitchCheckReferralCodeResponse failedResponse = new HitchCheckReferralCodeResponse();
                failedResponse.setReferralCode(referralCode);
                failedResponse.setFailure(t);
                EventBus.post(failedResponse);
            }
        });
    }

}
