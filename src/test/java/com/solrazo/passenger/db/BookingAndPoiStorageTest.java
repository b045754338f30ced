/*
 * Exercises RxBookingDao and RxPoiDao against the real BookingDAO and PointOfInterestDAO
 * singletons under Robolectric. Their SecurityUtils is built from the same AesHelper and CryptoKey
 * chain the crypto tests use. Setup points both DAOs at the test application, empties the place
 * table and reloads the place cache, so each test starts with no favourites. A saved booking is
 * checked twice: raw through the content provider, to see that a field is not stored in clear, and
 * back through the DAO, to see the fields restored.
 */
package com.solrazo.passenger.db;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.solrazo.passenger.crypto.aes.AesHelper;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManagerImpl;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Bookings and places go through the repositories' DAOs, which encrypt them into the content
 * providers and decrypt them on the way back.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingAndPoiStorageTest {

    /**
     * Built anew in setUp from the default shared preferences, so both DAOs in a test encrypt and
     * decrypt with one key.
     */
    private SecurityUtils securityUtils;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Encryption encryption = new AesHelper(context,
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context)));
        securityUtils = new SecurityUtils(new CryptoManagerImpl(encryption, new CryptoKey(encryption)));
        // Both DAO singletons need the context before any save or load. It is set again for every
        // test because Robolectric gives each test a new application.
        BookingDAO.getInstance().setContext(context);
        PointOfInterestDAO.getInstance().setContext(context);
        // The app's database helper and DAOs are singletons, so rows of earlier tests (with their
        // keys) stay, and the DAO's cache still watches the earlier test's resolver.
        context.getContentResolver().delete(PointOfInterestContentProvider.getContentUri(), null, null);
        // Reloading after the delete brings the DAO's cache in line with the now empty table. The
        // single-favourite count in savedPlaceIsListedAmongFavourites depends on this.
        PointOfInterestDAO.getInstance().loadPois();
    }

    /**
     * Builds a place with only address, city, full address and coordinates set; every other field
     * keeps the builder's default.
     */
    private static PointOfInterest place(String address, double latitude, double longitude) {
        return PointOfInterest.builder()
                .setAddress(address)
                .setCity("Singapore")
                .setFullAddress(address + ", Singapore")
                .setLatitude(latitude)
                .setLongitude(longitude)
                .build();
    }

    @Test
    public void bookingIsStoredEncryptedAndReadBack() {
        Booking booking = new Booking();
        booking.setBookingId("IOS-1234");
        booking.setPickUp(place("1 Raffles Place", 1.2840, 103.8510));
        booking.setMultiDropOff(MultiPoi.builder()
                .setDropOffs(Collections.singletonList(place("80 Airport Blvd", 1.3644, 103.9915))).build());
        booking.setDriverName("Tan Ah Kow");
        booking.setDriverPlateNum("SHA1234A");
        booking.setState(BookingStateEnum.COMPLETED);
        booking.setPickUpTime(1500000000000L);
        RxBookingDao bookingDao = new RxBookingDao(BookingDAO.getInstance(), securityUtils);

        // saveBooking emits true once the row is written.
        assertTrue(bookingDao.saveBooking(booking).blockingGet());

        // Queries the provider directly, bypassing the DAO, to see the row in its stored form.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                BookingContentProvider.getContentUri(), null, "bookingId = ?", new String[]{"IOS-1234"}, null);
        assertTrue(cursor.moveToFirst());
        // Only inequality with the clear name is checked, not any particular ciphertext.
        assertFalse("Tan Ah Kow".equals(cursor.getString(cursor.getColumnIndexOrThrow("driverName"))));
        cursor.close();

        // getBookingById emits a value with get and isPresent. It is present for a saved id and
        // absent for IOS-0000, which was never saved.
        Booking read = bookingDao.getBookingById("IOS-1234").blockingGet().get();
        assertEquals("Tan Ah Kow", read.getDriverName());
        assertEquals("SHA1234A", read.getDriverPlateNum());
        assertEquals(BookingStateEnum.COMPLETED, read.getState());
        assertEquals("1 Raffles Place", read.getPickUp().getAddress());
        // The latitude survives the encrypt and decrypt trip to within 1e-9.
        assertEquals(1.2840, read.getPickUp().getLatitude(), 1e-9);
        assertEquals("80 Airport Blvd", read.getMultiDropOff().dropOffs().get(0).getAddress());
        assertFalse(bookingDao.getBookingById("IOS-0000").blockingGet().isPresent());
    }

    @Test
    public void deliveryBookingStaysADeliveryWhenReadBack() {
        Booking booking = new Booking();
        booking.setBookingId("IOS-5678");
        booking.setPickUp(place("1 Raffles Place", 1.2840, 103.8510));
        booking.setState(BookingStateEnum.PICKING_UP);
        // A booking with only an id, a pick-up, a state and the delivery flag is enough to save.
        booking.setIsDelivery(true);
        RxBookingDao bookingDao = new RxBookingDao(BookingDAO.getInstance(), securityUtils);

        assertTrue(bookingDao.saveBooking(booking).blockingGet());

        // The delivery flag is read back as true after the save.
        assertTrue(bookingDao.getBookingById("IOS-5678").blockingGet().get().isDelivery());
    }

    @Test
    public void savedPlaceIsListedAmongFavourites() {
        RxPoiDao poiDao = new RxPoiDao(PointOfInterestDAO.getInstance(), securityUtils);

        assertTrue(poiDao.saveFavourite(place("Changi Jewel", 1.3602, 103.9898)).blockingGet());

        List<PointOfInterest> favourites = poiDao.getFavourites().blockingGet();
        // Exactly one favourite, because setUp cleared the table and reloaded the cache before
        // this save.
        assertEquals(1, favourites.size());
        assertEquals("Changi Jewel", favourites.get(0).getAddress());
        assertEquals(103.9898, favourites.get(0).getLongitude(), 1e-9);
    }
}
