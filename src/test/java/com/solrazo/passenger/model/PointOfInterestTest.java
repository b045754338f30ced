/*
 * Pins down PointOfInterest behaviour using a place parsed from a search answer with the app's
 * Gson and converted with a session id. The tests cover equality between a search result and the
 * favourite saved from it, and copies made with new coordinates or a uid. They also cover the
 * round trip through a Parcel and through JSON, and when a stop counts as empty. The favourites
 * test runs the full encrypted storage path, so it first clears the place table and reloads the
 * DAO's cache.
 */
package com.solrazo.passenger.model;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.solrazo.passenger.crypto.aes.AesHelper;
import com.solrazo.passenger.crypto.aes.Encryption;
import com.solrazo.passenger.crypto.manager.CryptoKey;
import com.solrazo.passenger.crypto.manager.CryptoManagerImpl;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.providers.PointOfInterestContentProvider;
import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.poi.model.SolraZoPOI;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.SecurityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of PointOfInterest that the place picker, favourites and the booking rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointOfInterestTest {

    /**
     * Parses a fixed search answer with the Gson that Retrofit is given, then getPointOfInterest
     * turns it into a place tagged with session-7. Later asserts read that tag back through
     * getPoiServiceUuid, and the distance_between of 1.2 comes back as getDistance.
     */
    private static PointOfInterest searchResult() {
        SolraZoPOI found = new RetrofitModule("http://localhost/").provideGson().fromJson(
                "{\"id\":\"poi-1\",\"distance_between\":1.2,\"address\":{\"name\":\"Orchard Central\","
                + "\"combined_address\":\"181 Orchard Rd\",\"combined_city\":\"Singapore\"},"
                + "\"latlng\":{\"latitude\":1.3006,\"longitude\":103.8396}}", SolraZoPOI.class);
        return found.getPointOfInterest("session-7");
    }

    @Test
    public void searchResultEqualsTheFavouriteSavedFromIt() {
        Context context = RuntimeEnvironment.getApplication();
        Encryption encryption = new AesHelper(context,
                new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(context)));
        PointOfInterestDAO.getInstance().setContext(context);
        // The DAO is a singleton whose cache may hold an earlier test's places.
        context.getContentResolver().delete(PointOfInterestContentProvider.getContentUri(), null, null);
        PointOfInterestDAO.getInstance().loadPois();
        RxPoiDao poiDao = new RxPoiDao(PointOfInterestDAO.getInstance(),
                new SecurityUtils(new CryptoManagerImpl(encryption, new CryptoKey(encryption))));
        PointOfInterest result = searchResult();

        assertTrue(poiDao.saveFavourite(result).blockingGet());
        List<PointOfInterest> favourites = poiDao.getFavourites().blockingGet();

        assertEquals(1, favourites.size());
        // The stored favourite reads back with type 2. Equality is checked in both directions
        // because one object comes from parsing and the other from the DAO.
        assertEquals(2, favourites.get(0).getType());
        assertTrue(result.equals(favourites.get(0)));
        assertTrue(favourites.get(0).equals(result));
    }

    @Test
    public void movingThePinMakesADifferentPickUp() {
        PointOfInterest result = searchResult();

        // withCoords returns a new place; getLatLngString joins latitude and longitude with a
        // comma, so the moved latitude 1.3010 prints as 1.301.
        PointOfInterest moved = result.withCoords(1.3010, 103.8396);

        assertNotEquals(result, moved);
        assertEquals(1.3010, moved.getLatitude(), 0);
        assertEquals("1.301,103.8396", moved.getLatLngString());
    }

    @Test
    public void copiesKeepWhatTheListMarkedButNotItsLaterChanges() {
        PointOfInterest result = searchResult();
        // The type is changed through state() before the copy, so the copy carries type 2 along
        // with the distance 1.2.
        result.state().changeType(2);

        PointOfInterest keyed = result.withUid("123");

        assertEquals("123", keyed.getUid());
        assertEquals(2, keyed.getType());
        assertEquals(1.2, keyed.getDistance(), 0);
        // Setting the copy's type to 0 leaves the original at 2, so the two share no state after
        // withUid.
        keyed.state().changeType(0);
        assertEquals(2, result.getType());
    }

    @Test
    public void parcelAndJsonGiveBackTheSamePlaceAndState() {
        PointOfInterest result = searchResult();
        result.state().changeType(2);
        result.state().changeRank(4);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        // Rewinds the parcel so readParcelable reads what writeParcelable just wrote.
        parcel.setDataPosition(0);
        PointOfInterest fromParcel = parcel.readParcelable(PointOfInterest.class.getClassLoader());
        parcel.recycle();
        PointOfInterest fromJson = PointOfInterest.fromJsonString(result.toJsonString());

        // Both copies must keep the session id, type 2, rank 4 and the distance, not just compare
        // equal.
        for (PointOfInterest copy : new PointOfInterest[] {fromParcel, fromJson}) {
            assertEquals(result, copy);
            assertEquals("session-7", copy.getPoiServiceUuid());
            assertEquals(2, copy.getType());
            assertEquals(4, copy.getRank());
            assertEquals(1.2, copy.getDistance(), 0);
        }
    }

    @Test
    public void aStopWithoutAddressOrCoordinatesIsEmpty() {
        // A stop with an empty city, city id 0 and no address or coordinates counts as empty; a
        // place with coordinates alone does not.
        PointOfInterest noDropOff = PointOfInterest.builder().setCity("").setCityId(0).build();
        PointOfInterest pin = PointOfInterest.builder().setLatitude(1.3).setLongitude(103.8).build();

        assertTrue(PointOfInterest.isEmptyOrNull(noDropOff));
        assertTrue(PointOfInterest.isEmptyOrNull(null));
        assertFalse(PointOfInterest.isEmptyOrNull(pin));

        MultiPoi dropOffs = MultiPoi.builder().setDropOffs(new ArrayList<PointOfInterest>()).build();
        // Whatever placing the pin at index 0 does, setting an empty stop at that index leaves no
        // drop-offs in the list.
        dropOffs.setPoi(0, pin);
        dropOffs.setPoi(0, noDropOff);
        assertEquals(0, dropOffs.dropOffs().size());
    }
}
