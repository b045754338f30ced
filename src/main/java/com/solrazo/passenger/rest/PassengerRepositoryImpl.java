/*
 * Serves booking history by combining a network download with the local booking database.
 * downloadHistory fetches bookings using the stored session id. updateDataBase then merges each
 * booking with its stored copy on the io scheduler and writes the list back, and afterwards
 * mHistoryDownloaded is signalled. getHistoryDownloadStatus exposes that subject as a Single.
 * getBookingHistory reads only from the DAO and picks which stored lists to combine from the TYPE_
 * constant it receives.
 */
package com.solrazo.passenger.rest;

import android.text.TextUtils;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.rest.v3.GrabErrorHelper;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.optional.Optional;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class PassengerRepositoryImpl implements PassengerRepository {
    /**
     * The values getBookingHistory accepts. Any other value yields an empty immutable list.
     */
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_FAVORITE = 1;
    public static final int TYPE_ADVANCED = 2;
    public static final int TYPE_GRAB_FOOD = 3;

    /**
     * Holds no value until a download finishes, so a Single from getHistoryDownloadStatus waits
     * until then; later subscribers get the latest value at once. A download error is also passed
     * to the subject, which ends it with that error.
     */
    private BehaviorSubject<Boolean> mHistoryDownloaded = BehaviorSubject.create();

    private PassengerStorage mPassengerStorage;
    private IPassengerAPI mPassengerAPI;
    private IBookingDao mBookingDAO;
    private PreferenceUtils mPreferenceUtils;

    public PassengerRepositoryImpl(IPassengerAPI passengerAPI, PassengerStorage passengerStorage,
                                   IBookingDao bookingDAO, PreferenceUtils preferenceUtils) {
        mPassengerStorage = passengerStorage;
        mPassengerAPI = passengerAPI;
        mBookingDAO = bookingDAO;
        mPreferenceUtils = preferenceUtils;
    }

    @Override
    public Single<Boolean> getHistoryDownloadStatus() {
        // Yields true after a successful download, or the download's error. It never emits false.
        return mHistoryDownloaded.firstOrError();
    }

    @Override
    public Single<List<Booking>> downloadHistory(Long since, Integer limit) {
        String sessionId = mPassengerStorage.getSessionId();

        // With no session id, no request is made. The caller gets a 403 error from
        // GrabErrorHelper, and mHistoryDownloaded is left unchanged.
        if (TextUtils.isEmpty(sessionId)) {
            return Single.error(GrabErrorHelper.create(403, ""));
        } else {
            // observeOn(io) before doOnSuccess runs the blocking DAO work in updateDataBase off
            // the thread that delivered the response. The final observeOn hands the result back on
            // the Android main thread. A failure goes both to mHistoryDownloaded and downstream.
            return mPassengerAPI.getBookingHistorySingle(sessionId, since, limit, PassengerAPI.getInstance().ADDITIONAL_QUERY)
                    .observeOn(Schedulers.io())
                    .doOnSuccess(new Consumer<List<Booking>>() {
                        @Override
                        public void accept(List<Booking> bookings) throws Exception {
                            // updateDataBase runs before the status is set to true, so a
                            // subscriber to getHistoryDownloadStatus is notified only after the
                            // merge step. If it throws, the error path runs instead.
                            updateDataBase(bookings);
                            mHistoryDownloaded.onNext(true);
                        }
                    }).doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mHistoryDownloaded.onError(throwable);
                        }
                    }).observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Single<List<Booking>> getBookingHistory(final int type) {
        // The DAO calls use blockingGet inside the callable, so they run on whatever scheduler the
        // caller subscribes this Single on. Nothing here chooses one.
        return Single.fromCallable(new Callable<List<Booking>>() {
            @Override
            public List<Booking> call() throws Exception {
                final List<Booking> result;

                switch (type) {
                    case TYPE_ADVANCED:
                        result = mBookingDAO.getUpcomingAdvanceBookings().blockingGet();
                        break;

                    case TYPE_FAVORITE:
                        result = mBookingDAO.getFavoriteBookings().blockingGet();
                        break;

                    case TYPE_GRAB_FOOD:
                        result = mBookingDAO.getActiveDeliveryBookings().blockingGet();
                        // Appends to the list returned by the DAO, so that list must be mutable.
                        // Active delivery bookings come before finished ones.
                        result.addAll(mBookingDAO.getDeliveryBookings().blockingGet());
                        break;

                    case TYPE_HISTORY:
                        // A new list is needed because the filtered active bookings go in first
                        // and the non-delivery bookings are appended after them.
                        result = new ArrayList<>();
                        List<Booking> activeBookings = mBookingDAO.getActiveBookings().blockingGet();

                        for (Booking activeBooking : activeBookings) {
                            // Active bookings still in PENDING_NOMINATION are left out.
                            // Active ones are listed before finished ones.
                            if (activeBooking.getState() != BookingStateEnum.PENDING_NOMINATION) {
                                result.add(activeBooking);
                            }
                        }

                        result.addAll(mBookingDAO.getNonDeliveryBookings().blockingGet());
                        break;

                    default:
                        // This list is immutable, so callers must not add to the result for an
                        // unknown type.
                        result = Collections.emptyList();
                        break;
                }

                return result;
            }
        });
    }

    private void updateDataBase(List<Booking> bookingList) {
        // Bookings whose pickup time is more than 360 minutes (6 hours) in the past count as
        // completed.
        final long DELAY_MINUTES = 6 * 60;
        // For example, at a current time of 100,000,000 ms the cutoff is 100,000,000 - 21,600,000
        // = 78,400,000. A non-cancelled booking with a pickup time of 70,000,000 is then marked
        // completed.
        long time = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(DELAY_MINUTES);
        final List<Booking> copy = new ArrayList<>();
        for (Booking booking : bookingList) {
            // One blocking lookup per downloaded booking. An absent row means the booking is new.
            Optional<Booking> oldBookingOptional = mBookingDAO.getBookingById(booking.getBookingId()).blockingGet();
            Booking oldBooking = null;

            if (oldBookingOptional.isPresent()) {
                oldBooking = oldBookingOptional.get();
            }

            BookingStateEnum state = oldBooking == null ? BookingStateEnum.UNKNOWN : oldBooking.getState();
            long pickUpTime = booking.getPickUpTime();

            // A cancelled booking is never forced to completed. Any other booking becomes
            // completed if its stored copy already was, or if its pickup is older than the cutoff.
            // A booking that is not in the database counts as UNKNOWN, so only the age test
            // applies to it.
            if (!booking.isCancelled() && (state == BookingStateEnum.COMPLETED_CUSTOMER || pickUpTime < time)) {
                booking.setState(BookingStateEnum.COMPLETED_CUSTOMER);
            }

            if (oldBooking == null) {
                final DeliveryData deliveryData = booking.getDeliveryDataGrabFood();
                if (deliveryData != null) {
                    // For a new booking, the delivery data is serialized to a JSON string with the
                    // plain Gson before insertion.
                    booking.setDeliveryData(GsonUtils.getPlainGson().toJson(deliveryData));
                }

                copy.add(booking);
            } else {
                // This check and the ones after it keep the stored value only when the downloaded
                // value is empty or null. A non-empty downloaded value always wins.
                if (TextUtils.isEmpty(booking.getPaymentTypeId())) {
                    booking.setPaymentTypeID(oldBooking.getPaymentTypeId());
                }

                if (booking.getDriverCashlessPaymentMethod() == null) {
                    booking.setDriverCashlessPaymentMethod(oldBooking.getDriverCashlessPaymentMethod());
                }

                if (TextUtils.isEmpty(booking.getPaymentType())) {
                    booking.setPaymentType(oldBooking.getPaymentType());
                }

                if (TextUtils.isEmpty(booking.getPromoCode())) {
                    booking.setPromoCode(oldBooking.getPromoCode());
                }

                if (TextUtils.isEmpty(booking.getRemarks())) {
                    booking.setRemarks(oldBooking.getRemarks());
                }

                // Zero is treated as missing, so a downloaded tip of 0 is replaced by the stored
                // tip.
                if (booking.getTipsValue() == 0) {
                    booking.setTipsValue(oldBooking.getTipsValue());
                }

                if (TextUtils.isEmpty(booking.getDriverVehicleModel())) {
                    booking.setDriverVehicleModel(oldBooking.getDriverVehicleModel());
                }

                if (TextUtils.isEmpty(booking.getDriverVehicleCaseNumber())) {
                    booking.setDriverVehicleCaseNumber(oldBooking.getDriverVehicleCaseNumber());
                }

                if (TextUtils.isEmpty(booking.getDriverVirtualPhoneNumber())) {
                    booking.setDriverVirtualPhoneNumber(oldBooking.getDriverVirtualPhoneNumber());
                }

                if (booking.getRewardID() == null) {
                    booking.setRewardID(oldBooking.getRewardID());
                }

                if (booking.getFareDiscountedLowerBound() == null) {
                    booking.setFareDiscountedLowerBound(oldBooking.getFareDiscountedLowerBound());
                }

                if (booking.getFareDiscountedUpperBound() == null) {
                    booking.setFareDiscountedUpperBound(oldBooking.getFareDiscountedUpperBound());
                }

                final DeliveryData deliveryData = booking.getDeliveryDataGrabFood();
                if (deliveryData != null) {
                    booking.setDeliveryData(com.solrazo.geopip4j.utils.GsonUtils.getInstance().toJson(deliveryData));
                }

                // The favorite flag is copied from the stored booking without any condition, so
                // the downloaded value never replaces it.
                booking.setFavorite(oldBooking.isFavorite());
                copy.add(booking);
            }
        }

        // All merged bookings are passed in one call after the loop, and then the last-update time
        // is set to now. If a lookup throws partway through, neither the insert nor the time
        // update runs.
        mBookingDAO.insertBookings(copy);
        mPassengerStorage.setLastHistoryUpdateTime(System.currentTimeMillis());
    }
}
