package com.zalnonia.passenger.richpoi;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.poi.service.ISolraZoPlacesAPI;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.rx.AsyncCallTransformer;
import com.zalnonia.passenger.rx.CompositeTransformer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the drop-off in the place picker: places near the pick-up first, then a search,
 * then the chosen place handed back; against the stand-in places server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacePickerTest {

    private StandInServer server;
    private PoiPresenter presenter;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new StandInServer(app);
        // The DAO is a singleton, so it is handed the current test's application before the
        // repository wraps it.
        PointOfInterestDAO.getInstance().setContext(app);
        presenter = new PoiPresenter(view, new Binder(),
                new PoiRepository(new PlacesAPI(server.retrofit.create(ISolraZoPlacesAPI.class)),
                        new RxPoiDao(PointOfInterestDAO.getInstance(), server.securityUtils)),
                "dropoff", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls until showResults has stored a list. Callers set view.results to null first, so the
     * wait ends on the new answer and not on the previous one.
     */
    private void awaitResults() throws Exception {
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.results != null;
            }
        });
    }

    @Test
    public void nearbyPlacesThenASearchAndTheChosenPlaceIsHandedBack() throws Exception {
        // The pick-up position starts the nearby lookup, which must show five places with
        // Riverside Mall first.
        presenter.updateLocation(new LatLng(1.2840, 103.8510));
        awaitResults();
        assertEquals(5, view.results.size());
        // Nearest first.
        assertEquals("Riverside Mall", view.results.get(0).getAddress());
        assertTrue(view.results.get(0).getDistance() <= view.results.get(1).getDistance());

        // Cleared so that awaitResults waits for the search answer instead of returning at once on
        // the nearby list.
        view.results = null;
        presenter.onKeywordChanged("muse", false);
        awaitResults();
        PointOfInterest museum = view.results.get(0);
        assertEquals("National Museum", museum.getAddress());
        assertEquals("National Museum, Singapore, Singapore", museum.getFullAddress());
        assertNotNull(museum.getPoiServiceUuid());

        // Clicking the first item, at position 0, must reach showPoiDetails with that same place
        // and rank 1.
        presenter.onPoiClicked(museum, 0);
        assertEquals(museum, view.chosen);
        assertEquals(1, view.chosenRank);
    }

    @Test
    public void aSavedPlaceIsListedForASearchThatFindsNoOtherPlace() throws Exception {
        PointOfInterest flat = PointOfInterest.builder().setUid("fav-1").setAddress("Grandma's flat")
                .setFullAddress("12 Jalan Kayu").setLatitude(1.3960).setLongitude(103.8710).build();
        // blockingGet waits until the favourite is stored, so the reload below sees it.
        new RxPoiDao(PointOfInterestDAO.getInstance(), server.securityUtils).saveFavourite(flat).blockingGet();
        PointOfInterestDAO.getInstance().loadPois(); // the singleton may still cache an earlier test's places
        // The nearby lookup runs first, as in the other test, and its answer is awaited and then
        // dropped before the search.
        presenter.updateLocation(new LatLng(1.2840, 103.8510));
        awaitResults();

        view.results = null;
        presenter.onKeywordChanged("grandma", false);
        awaitResults();
        // The search for grandma matches no server place, so the single result must be the saved
        // favourite.
        assertEquals(1, view.results.size());
        assertEquals("Grandma's flat", view.results.get(0).getAddress());
    }

    @Test
    public void aSearchOfFewerThanThreeLettersAsksNothing() throws Exception {
        // Counts the requests made so far; the two-letter keyword must add none to the log.
        int requests = server.backend.getRequestLog().size();
        presenter.onKeywordChanged("mu", false);
        // Waits 900 ms of real time, so a search sent after a delay would have reached the log
        // before it is counted again. results stays null because nothing was shown.
        Thread.sleep(900);
        assertEquals(requests, server.backend.getRequestLog().size());
        assertTrue(view.results == null);
    }

    /** Location allowed only after the map came up: back on the picker, the map shows the place. */
    @Test
    public void theMapIsSetUpOnceLocationIsAllowedLater() {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the picker with the pick-up as its reference point, switches to the map view and
        // lets it come up while location is still not granted.
        ActivityController<RichPoiActivity> picker = Robolectric.buildActivity(RichPoiActivity.class, new Intent(app,
                RichPoiActivity.class).putExtra(RichPoiActivity.EXTRA_REFERENCE_POINT, new LatLng(1.2840, 103.8510))).setup();
        picker.get().findViewById(R.id.rich_poi_icon_menu_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Granting afterwards and then pausing and resuming stands for the user allowing location
        // elsewhere and coming back. The map fragment found by RichPoiMapFragment.logTag must then
        // have its camera on the reference latitude 1.2840, within 1e-6.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        picker.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment map = picker.get().getSupportFragmentManager().findFragmentByTag(RichPoiMapFragment.logTag);
        assertEquals(1.2840, ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map_frame))
                .getMap().getCameraPosition().target.latitude, 1e-6);
    }

    /**
     * Keeps only what the presenter tests read: the last list shown and the last place chosen with
     * its rank. The other view calls are ignored.
     */
    static final class RecordingView implements PoiContract.View {
        List<PointOfInterest> results;
        PointOfInterest chosen;
        int chosenRank;

        @Override
        public void setViewMode(boolean expanded, int height) {
        }

        @Override
        public void showResults(List<PointOfInterest> poiList, boolean isSearching) {
            results = poiList;
        }

        @Override
        public void showPoiDetails(PointOfInterest poi, int position, int rank) {
            chosen = poi;
            chosenRank = rank;
        }

        @Override
        public void closeSearch() {
        }

        @Override
        public void showFavouriteAdded(PointOfInterest poi, int position, int rank) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showFavouriteRemoved(PointOfInterest poi, int position, int rank) {
        }
    }

    /**
     * Every binding the presenter asks for is a plain AsyncCallTransformer, since there is no
     * activity lifecycle here. withinLifecycle throws, so any presenter path that uses it fails
     * the test.
     */
    static final class Binder implements IRxBinder {
        @Override
        public <T> CompositeTransformer<T> bindUntilEvent(Object event) {
            return AsyncCallTransformer.create();
        }

        @Override
        public <T> LifecycleTransformer<T> withinLifecycle() {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> CompositeTransformer<T> asyncCallWithinLifecycle() {
            return AsyncCallTransformer.create();
        }

        @Override
        public <T> CompositeTransformer<T> asyncCall() {
            return AsyncCallTransformer.create();
        }
    }
}
