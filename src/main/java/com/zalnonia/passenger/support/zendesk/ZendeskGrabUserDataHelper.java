/*
 * Builds a GrabUser for support by joining the passenger's profile from PassengerStorage with a
 * list of ZendeskBooking summaries. The setters choose where the bookings come from: a given hitch
 * booking, recent hitch bookings from the repository, recent regular bookings from the booking
 * DAO, or one regular booking looked up by id. getGrabUser reads those fields when it is called,
 * so the setters must run first. The booking stream and a lazily built user are then zipped into
 * one GrabUser.
 */
package com.zalnonia.passenger.support.zendesk;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.model.rewards.MembershipResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.support.GrabUser;
import com.zalnonia.passenger.support.ZendeskBooking;
import com.zalnonia.passenger.utils.SupportUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class ZendeskGrabUserDataHelper {

    /**
     * Caps how many bookings are included. It is the limit passed to the hitch repository and the
     * take() count on the database path.
     */
    private static final int THRESHOLD_HISTORY_BOOKINGS = 10;

    private IBookingDao mBookingDAO;
    private PassengerStorage mPassengerStorage;
    private GrabHitchBookingRepository mGrabHitchBookingRepository;
    /**
     * A null or blank id selects the recent-bookings path, and any other id selects lookup by id.
     */
    private String mBookingId;
    private boolean mIsHitch;
    private HitchBooking mHitchBooking;

    public ZendeskGrabUserDataHelper(IBookingDao bookingDao, PassengerStorage passengerStorage,
                                     GrabHitchBookingRepository grabHitchBookingRepository) {
        mBookingDAO = bookingDao;
        mPassengerStorage = passengerStorage;
        mGrabHitchBookingRepository = grabHitchBookingRepository;
    }

    public void setBookingId(String bookingId) {
        mBookingId = bookingId;
    }

    public void setIsHitch(boolean isHitch) {
        mIsHitch = isHitch;
    }

    public void setHitchBooking(HitchBooking hitchBooking) {
        mHitchBooking = hitchBooking;
    }

    public Observable<GrabUser> getGrabUser() {

        Observable<List<ZendeskBooking>> bookingObservable;

        // mIsHitch is checked first, so for hitch the booking id is ignored.
        if (mIsHitch) {
            if (mHitchBooking != null) {
               // A hitch booking passed in directly becomes a one-element list, and no repository
               // call is made.
               bookingObservable = Observable.just(mHitchBooking)
                        .map(new Function<HitchBooking, ZendeskBooking>() {
                            @Override
                            public ZendeskBooking apply(HitchBooking hitchBooking) throws Exception {
                                return buildZendeskBookingFromHitch(hitchBooking);
                            }
                        }).toList().toObservable();
            } else {
              // Asks the repository for up to THRESHOLD_HISTORY_BOOKINGS hitch bookings. The lists
              // it emits are flattened and converted, and toList gathers every converted booking
              // into one list, emitted when the source completes.
              bookingObservable = mGrabHitchBookingRepository.getBookings(CacheUtils.getTaxiTypeId(),
                      "driver", true, THRESHOLD_HISTORY_BOOKINGS)
                      .toObservable()
                      .flatMapIterable(new Function<ArrayList<HitchBooking>, Iterable<? extends HitchBooking>>() {
                          @Override
                          public Iterable<HitchBooking> apply(ArrayList<HitchBooking> hitchBookings) throws Exception {
                              return hitchBookings;
                          }
                      })
                      .map(new Function<HitchBooking, ZendeskBooking>() {
                          @Override
                          public ZendeskBooking apply(HitchBooking hitchBooking) throws Exception {
                              return buildZendeskBookingFromHitch(hitchBooking);
                          }
                      }).toList().toObservable();
            }
        } else if (StringUtils.isBlank(mBookingId)) {
            //Booking info from booking db
            bookingObservable = mBookingDAO.getActiveBookings().zipWith(mBookingDAO.getNonDeliveryBookings(), new BiFunction<List<Booking>, List<Booking>, List<Booking>>() {

                // Active bookings come first, so take() favours them. With 8 active and 5 others,
                // all 8 active and 2 others are kept.
                @Override
                public List<Booking> apply(List<Booking> activeBookings, List<Booking> nonDeliveryBookings) throws Exception {
                    // Appends to the list returned by getActiveBookings, so that list must be
                    // mutable.
                    activeBookings.addAll(nonDeliveryBookings);
                    return activeBookings;
                }
            }).toObservable().flatMapIterable(new Function<List<Booking>, Iterable<? extends Booking>>() {
                @Override
                public Iterable<? extends Booking> apply(List<Booking> bookings) throws Exception {
                    return bookings;
                }
            }).take(THRESHOLD_HISTORY_BOOKINGS)
                    .map(new Function<Booking, ZendeskBooking>() {

                        @Override
                        public ZendeskBooking apply(Booking booking) throws Exception {
                            return buildZendeskBooking(booking);
                        }
                    }).toList().toObservable();
        } else {
            // Optional.isPresent is tested before Optional.get is called below. When no booking
            // has this id, the stream completes without a list, and the zip below then completes
            // without emitting any GrabUser.
            bookingObservable = mBookingDAO.getBookingById(mBookingId).filter(new Predicate<Optional<Booking>>() {
                @Override
                public boolean test(Optional<Booking> booking) throws Exception {
                    return booking.isPresent();
                }
            }).map(new Function<Optional<Booking>, ZendeskBooking>() {

                @Override
                public ZendeskBooking apply(Optional<Booking> booking) throws Exception {
                    return buildZendeskBooking(booking.get());
                }
            }).map(new Function<ZendeskBooking, List<ZendeskBooking>>() {

                @Override
                public List<ZendeskBooking> apply(ZendeskBooking zendeskBooking) throws Exception {
                    // Arrays.asList gives a fixed-size list, so consumers cannot add to it.
                    return Arrays.asList(zendeskBooking);
                }
            }).toObservable();
        }

        // fromCallable defers the storage reads until subscription, so they reflect the profile at
        // that time, not at the getGrabUser call.
        Observable<GrabUser> userObservable = Observable.fromCallable(new Callable<GrabUser>() {

            @Override
            public GrabUser call() {
                // A Locale with an empty language and only a country code. getDisplayCountry turns
                // the ISO code into a country name in the default locale, for example "ID" gives
                // "Indonesia" under an English default.
                final Locale locale = new Locale("", mPassengerStorage.getPhoneCountryIsoCode());
                final MembershipResponse membership = mPassengerStorage.getMembership();
                // With no membership or no current tier, tier is "", so isPlatinum is false. The
                // "platinum" match is case-sensitive.
                String tier = membership != null && membership.getCurrentTier() != null
                        ? membership.getCurrentTier().getTier()
                        : "";
                return GrabUser.builder()
                        .setName(mPassengerStorage.getName())
                        .setEmail(mPassengerStorage.getEmail())
                        .setPhone(mPassengerStorage.getFullPhoneNumber())
                        .setCountry(locale.getDisplayCountry())
                        .setIsPlatinum("platinum".equals(tier))
                        .build();
            }
        });

         // Both sources emit at most one item, a single list and a single user, so the result
         // emits one GrabUser that carries the bookings through GrabUser.create.
         return Observable.zip(
                bookingObservable,
                userObservable,
                new BiFunction<List<ZendeskBooking>, GrabUser, GrabUser>() {

                    @Override
                    public GrabUser apply(List<ZendeskBooking> zendeskBookings, GrabUser grabUser) {
                        return GrabUser.create(grabUser, zendeskBookings);
                    }
                });
    }

    /**
     * A missing drop-off gives a null location. The pick-up is read without a null check, so each
     * booking passed in must have one.
     */
    private ZendeskBooking buildZendeskBooking(Booking booking) {
        String dropOffLocation = null;
        if (booking.getDropOff() != null) {
            dropOffLocation = booking.getDropOff().getAddress();
        }
        return ZendeskBooking.builder().setId(booking.getBookingId())
                .setFare(SupportUtils.getFareText(booking))
                .setDropOffLocation(dropOffLocation)
                .setPickUpLocation(booking.getPickUp().getAddress())
                .setDateTime(DateTimeUtils.formatDateTimeUpper(booking.getDateTime()))
                .build();
    }

    private ZendeskBooking buildZendeskBookingFromHitch(HitchBooking hitchBooking) {
        Calendar bookingTime = Calendar.getInstance();
        // The pick-up time is taken as seconds and turned into milliseconds. The 1000L makes the
        // product a long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
        bookingTime.setTimeInMillis(hitchBooking.getPickUpTime() * 1000L);
        String dropOffLocation = null;
        if (hitchBooking.getDropOff() != null) {
            dropOffLocation = hitchBooking.getDropOff().getAddress();
        }
        return ZendeskBooking.builder()
                .setId(hitchBooking.getBookingCode())
                .setFare(hitchBooking.getFormattedBookingFare())
                .setDropOffLocation(dropOffLocation)
                .setPickUpLocation(hitchBooking.getPickUp().getAddress())
                .setDateTime(DateTimeUtils.formatDateTimeUpper(bookingTime))
                .build();
    }

}
