/*
 * Loads one stored booking by its id for the generic observing loader: loadData blocks on the DAO
 * lookup, and onDataLoaded hands the result to the onBookingLoaded hook that subclasses override.
 * The DAO is injected from the application component in the constructor. When listenToUri is set,
 * the loader watches the booking provider's content URI for changes.
 */
package com.zalnonia.passenger.utils.loader;

import android.content.Context;
import android.database.ContentObserver;
import android.text.TextUtils;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.PassengerApplication;

import javax.inject.Inject;

public class BookingLoaderManager extends AbstractObservingLoader<Booking> {

  /**
   * Set by inject(context) during construction and null before that.
   */
  @Inject IBookingDao bookingDao;

  /**
   * Fixed at construction, and both registerObserver and unregisterObserver check it, so the
   * observer is added and removed together or not at all.
   */
  final boolean listenToUri;
  final String bookingId;

  @Override public Booking loadData() {
    return getBooking();
  }

  @Override protected void onDataLoaded(Booking booking) {
    onBookingLoaded(booking);
  }

  public static BookingLoaderManager create(Context context, String id, boolean listenToUriChanges) {
    return new BookingLoaderManager(context, id, listenToUriChanges);
  }

  public BookingLoaderManager(Context context, String bookingId, boolean listenToUri) {
    super(context);
    inject(context);

    this.bookingId = bookingId;
    this.listenToUri = listenToUri;
  }

  protected void inject(Context context) {
    PassengerApplication.from(context).getComponent().getBookingLoaderComponent().inject(this);
  }

  /**
   * Returns null without calling the DAO when bookingId is null or empty, and also when the DAO
   * has no row for the id; otherwise it blocks until the lookup completes.
   */
  public Booking getBooking() {
    Booking foundBooking = null;
    if (!TextUtils.isEmpty(bookingId)) {
      Optional<Booking> bookingOptional = bookingDao.getBookingById(bookingId).blockingGet();
      foundBooking = bookingOptional.isPresent() ? bookingOptional.get() : null;
    }
    return foundBooking;
  }

  protected void onBookingLoaded(Booking booking) {
    // Override
  }

  @Override protected void registerObserver(ContentObserver observer) {
    if (listenToUri) {
      // Passing true also reports changes to URIs below the provider's root, so a change to any
      // booking triggers a reload, not only this id.
      getContext().getContentResolver().registerContentObserver(BookingContentProvider.getContentUri(), true, observer);
    }
  }

  @Override protected void unregisterObserver(ContentObserver observer) {
    if (listenToUri) {
      getContext().getContentResolver().unregisterContentObserver(observer);
    }
  }
}
