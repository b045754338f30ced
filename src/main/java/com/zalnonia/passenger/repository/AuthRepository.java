package com.zalnonia.passenger.repository;

import com.solrazo.passenger.model.login.LoginV3Response;
import com.solrazo.passenger.rest.model.LoginResponse;
import com.solrazo.passenger.rest.model.ProfileActivationResponse;
import com.solrazo.passenger.rest.model.ProfileRegisterResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationCallResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationSmsResponse;

import io.reactivex.Single;

/**
 * Authentication Repository
 */
public interface AuthRepository {

    /**
     * Request profile activation call
     *
     * @param phoneNumber phone number
     * @param recaptchaToken token
     * @param countryCode countryCode
     * @return Single<RequestProfileActivationCallResponse>
     */
    Single<RequestProfileActivationCallResponse> requestProfileActivationCall(String phoneNumber, String recaptchaToken, int countryCode);

    /**
     * Request profile activation SMS
     *
     * @param phoneNumber phone number
     * @param recaptchaToken token
     * @param countryCode countryCode
     * @return Single<RequestProfileActivationSmsResponse>
     */
    Single<RequestProfileActivationSmsResponse> requestProfileActivationSms(String phoneNumber, String recaptchaToken, int countryCode);

    /**
     * Register profile
     *
     * @param phoneNumber phone number
     * @param countryCode country code
     * @param firstName first name
     * @param lastName last name
     * @param email email
     * @param password password
     * @param recaptchaToken recaptchaToken
     * @param deviceId device id
     *
     * @return single of {@link ProfileRegisterResponse}
     */
    Single<ProfileRegisterResponse> registerProfile(String phoneNumber, String countryCode,
                                                    String firstName, String lastName,
                                                    String email, String password,
                                                    String recaptchaToken, String deviceId);

    /**
     * Activates profile with phone number, countryCode, activationCode, firstName, lastName, email and password.
     *
     * @param phoneNumber The phone number of the user.
     * @param countryCode The country code of the user.
     * @param activationCode The activation code sent.
     * @param firstName The first name of the user.
     * @param lastName The last name of the user.
     * @param email The email address of the user.
     * @param password The password of the user.
     *
     * @return single of {@link ProfileActivationResponse}
     */
    Single<ProfileActivationResponse> activateProfile(String phoneNumber, String countryCode,
                                                      String activationCode, String firstName,
                                                      String lastName, String email,
                                                      String password);

    /**
     * Login user.
     *
     * @param phoneNumber    phone number
     * @param countryCode    country code
     * @return single for {@link LoginResponse}
     */
    Single<LoginResponse> login(String phoneNumber, String countryCode);

    /**
     * Login user with password and store the returned authentication token.
     *
     * @param email    email
     * @param password plain password
     *
     * @return Single of {@link LoginV3Response}
     */
    Single<LoginV3Response> loginV3(String email, String password);
}
