/*
 * Drives the bid screen: each Presenter call either starts a request through one of the two
 * repositories or reads local state, and the result is turned into calls on the View. Requests run
 * through asyncCallWithinLifecycle from RxPresenter, and each response is examined by a
 * package-private handler. Booking submission reads the last known location and shows loading. It
 * then ends in a result dialog or an error message, chosen from the response's success,
 * authorization flags, HTTP status and argMessage. The Facebook prompt's visibility combines
 * whether login is needed with a closed flag persisted in HitchUserStorage.
 */
package com.zalnonia.passenger.hitch.bid;

import android.location.Location;

import com.facebook.AccessToken;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.rest.model.hitch.HitchGrabBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.rest.model.hitch.HitchPassengerProfileResponse;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.hitch.utils.HitchStorageUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HitchBidPresenter extends RxPresenter implements HitchBidContract.Presenter {

    /**
     * Tag used for logging mutual friend request failures.
     */
    private static final String TAG = HitchBidPresenter.class.getSimpleName();

    private HitchBidContract.View view;

    private HitchUserStorage hitchUserStorage;
    private GrabHitchBookingRepository grabHitchBookingRepository;
    private GrabHitchUserRepository grabHitchUserRepository;
    private SDKLocationProvider sdkLocationProvider;

    public HitchBidPresenter(HitchBidContract.View view,
                             HitchUserStorage hitchUserStorage,
                             GrabHitchBookingRepository grabHitchBookingRepository,
                             GrabHitchUserRepository grabHitchUserRepository,
                             IRxBinder rxBinder,
                             SDKLocationProvider sdkLocationProvider) {
        super(rxBinder);
        this.view = view;
        this.hitchUserStorage = hitchUserStorage;
        this.grabHitchBookingRepository = grabHitchBookingRepository;
        this.grabHitchUserRepository = grabHitchUserRepository;
        this.sdkLocationProvider = sdkLocationProvider;
    }

    @Override
    public void loadInitialData() {
        // Only reads HitchStorageUtils.isAuthPending() and passes it to the view; no request is
        // made.
        view.setSavedBookingState(HitchStorageUtils.isAuthPending());
    }

    @Override
    public void loadMutualFriends(String passengerId) {
        // With no current Facebook access token, nothing is requested and the view gets no call at
        // all.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            // The value from accessToken.getToken() is sent together with the branding name.
            grabHitchUserRepository.getMutualFriends(passengerId, accessToken.getToken(),
                    HitchFaceBookUtils.getBrandingName())
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<HitchMutualFriendResponse>() {
                        @Override
                        public void accept(HitchMutualFriendResponse response) throws Exception {
                            handleMutualFriends(response);
                        }
                    }, new CancellationConsumer() {
                        @Override
                        public void onError(Exception e) throws Exception {
                            // A failed request is only logged, and the mutual friends section is
                            // left as it is.
                            Logger.logException(TAG, e);
                        }
                    });
        }
    }

    /**
     * Handle the mutual friends response.
     *
     * @param response HitchMutualFriendResponse.
     */
    void handleMutualFriends(HitchMutualFriendResponse response) {
        // Nothing is shown when the response fails or the list is null or empty, so the view is
        // never asked to render zero friends.
        if (response.isSuccess()) {
            ArrayList<HitchFaceBookFriend> facebookFriendList = response.friends();
            if (facebookFriendList != null && facebookFriendList.size() > 0) {
                view.showMutualFriends(facebookFriendList);
            }
        }
    }

    @Override
    public void loadPassengerProfile(String userId) {
        // A network error shows the same text_12 message that handlePassengerProfile uses for a
        // failure it does not recognise.
        grabHitchBookingRepository.getPassengerProfile(userId)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<HitchPassengerProfileResponse>() {
                    @Override
                    public void accept(HitchPassengerProfileResponse response) throws Exception {
                        handlePassengerProfile(response);
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        view.showErrorMessage(R.string.hitch_bid_presenter_text_12);
                    }
                });
    }

    void handlePassengerProfile(HitchPassengerProfileResponse response) {
        if (response.isSuccess()) {
            view.showPassengerStats(response.completedRides(), response.regTime());
        } else {
            // Within an authorization error the flags are tested in the order rejected, banned,
            // kicked. A response that is both rejected and banned shows the rejected text. An
            // authorization error with none of the three flags falls through to text_12.
            if (response.isAuthorizationError()) {
                if (response.isRejected()) {
                    view.showErrorMessage(R.string.hitch_bid_presenter_text_11);
                    return;
                } else if (response.isBanned()) {
                    view.showErrorMessage(R.string.hitch_loading_dialog_fragment_text_3);
                    return;
                } else if (response.isKicked()) {
                    view.showErrorMessage(R.string.hitch_loading_dialog_fragment_text_4);
                    return;
                }
            }
            view.showErrorMessage(R.string.hitch_bid_presenter_text_12);
        }
    }

    @Override
    public void submitBooking(String bookingCode, int planId) {
        // Loading is shown before the location read and the request. The error paths of this
        // request call hideLoading.
        view.showLoading();
        // With no last location, 0 is sent for both latitude and longitude, so a request is still
        // made.
        Location location = sdkLocationProvider.getLastLocation();
        grabHitchBookingRepository.getGrabBooking(bookingCode, planId,
                location != null ? location.getLatitude() : 0d,
                location != null ? location.getLongitude() : 0d)
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<HitchGrabBookingResponse>() {
                    @Override
                    public void accept(HitchGrabBookingResponse response) throws Exception {
                        // A failed response goes to handleBookingError. A successful one passes
                        // its booking, which may be null, to handleBooking.
                        if (response.isSuccess()) {
                            handleBooking(response.booking());
                        } else {
                            handleBookingError(response);
                        }
                    }
                }, new CancellationConsumer() {
                    @Override
                    public void onError(Exception e) throws Exception {
                        view.hideLoading();
                        // The same dialog, with the same texts, as the final branch of
                        // handleBookingError.
                        view.showResultDialog(false, false,
                                R.string.hitch_bid_presenter_text_5,
                                R.string.hitch_bid_presenter_text_4);
                    }
                });
    }

    @Override
    public void dismissFacebookConnect() {
        // The closed flag is saved before the prompt is hidden, so a later
        // updateFacebookConnectVisibility keeps the prompt hidden while login is needed.
        hitchUserStorage.setConnectFacebookClosed(true);
        view.setFacebookConnectVisible(false);
    }

    @Override
    public void updateFacebookConnectVisibility() {
        // The prompt is visible only when login is needed and the saved closed flag is false. For
        // example: needed and closed gives hidden, needed and not closed gives visible, and not
        // needed gives hidden without reading storage.
        if (!HitchFaceBookUtils.isFacebookLoginNeeded()) {
            view.setFacebookConnectVisible(false);
        } else {
            boolean closed = hitchUserStorage.isConnectFacebookClosed();
            view.setFacebookConnectVisible(!closed);
        }
    }

    /**
     * Handle the booking returned by the server.
     *
     * @param booking the returned booking, may be null.
     */
    void handleBooking(HitchBooking booking) {
        // Success is reported even when booking is null. The result dialog is shown only when a
        // booking is present.
        view.showBookingSuccess();
        if (booking != null) {
            // A bike service type gets its own title. The comparison ignores case.
            view.showResultDialog(true, true,
                    ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(booking.getServiceType())
                            ? R.string.hitch_bid_presenter_text_8 : R.string.hitch_bid_presenter_text_7,
                    R.string.hitch_bid_presenter_text_6);
        }
    }

    /**
     * Authorization errors are checked first and return early, so they never show the result dialog.
     * Only the remaining errors reach the status and argMessage checks.
     */
    void handleBookingError(HitchGrabBookingResponse response) {
        // Loading is hidden first, so every branch below, including the early authorization
        // returns, ends with loading hidden.
        view.hideLoading();
        if (response.isAuthorizationError()) {
            if (response.isRejected()) {
                view.showErrorMessage(R.string.hitch_bid_presenter_text_11);
                return;
            } else if (response.isBanned()) {
                view.showErrorMessage(R.string.hitch_loading_dialog_fragment_text_3);
                return;
            } else if (response.isKicked()) {
                view.showErrorMessage(R.string.hitch_loading_dialog_fragment_text_4);
                return;
            }
        }

        // HTTP 429: too many requests
        if (response.getHttpStatus() == 429) {
            // The screen finishes on cancel, and the message id is 0.
            view.showResultDialog(false, true,
                    R.string.hitch_bid_presenter_text_3, 0);
        } else if ("401".equals(response.getArgMessage())) {
            view.showResultDialog(false, true,
                    R.string.hitch_bid_presenter_text_10,
                    R.string.hitch_bid_presenter_text_9);
        } else if ("402".equals(response.getArgMessage())) {
            view.showResultDialog(false, true,
                    R.string.hitch_bid_presenter_text_2,
                    R.string.hitch_bid_presenter_text);
        } else {
            // Only this fallback passes false for finishOnCancel, so cancelling it leaves the
            // screen open, unlike the 429, "401" and "402" dialogs.
            view.showResultDialog(false, false,
                    R.string.hitch_bid_presenter_text_5,
                    R.string.hitch_bid_presenter_text_4);
        }
    }

}
