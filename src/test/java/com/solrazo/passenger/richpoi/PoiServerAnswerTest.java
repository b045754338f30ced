/*
 * Feeds literal POI server JSON through the app's Gson and checks how the models turn it into
 * PointOfInterest objects. A search answer holds a session uuid and a result list. Converting it
 * gives one point per entry, each stamped with that uuid and ranked by its position in the list. A
 * reverse geocode answer holds a single result, which becomes a point once the answer's uuid is
 * passed in. Fields the server leaves out come back null for objects and zero for the city id.
 */
package com.solrazo.passenger.richpoi;

import android.app.Application;

import com.google.gson.Gson;
import com.solrazo.passenger.di.module.RetrofitModule;
import com.solrazo.passenger.model.PointOfInterest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * POI server answers read through the Gson the app's Retrofit uses (with the AutoValue adapter
 * factory), then turned into the points the place picker lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoiServerAnswerTest {

    private final Gson gson = new RetrofitModule("http://localhost/").provideGson();

    @Test
    public void searchAnswerBecomesPointsOfItsSessionRankedInServerOrder() {
        String json = "{\"uuid\":\"session-7\",\"result\":["
                + "{\"id\":\"poi-1\",\"type\":\"mall\",\"icon\":\"ic_mall\",\"distance_between\":1.2,"
                + "\"address\":{\"name\":\"Orchard Central\",\"combined_address\":\"181 Orchard Rd\","
                + "\"combined_city\":\"Singapore\"},"
                + "\"latlng\":{\"latitude\":1.3006,\"longitude\":103.8396},"
                + "\"metadata\":{\"source\":\"osm\",\"api\":\"search\"},\"solrazo\":{\"city_id\":6}},"
                // The server leaves out what it does not know: here distance, metadata, city.
                + "{\"id\":\"poi-2\",\"address\":{\"name\":\"Bugis\"},"
                + "\"latlng\":{\"latitude\":1.2999,\"longitude\":103.8555}}]}";

        // Conversion runs after parsing. The rank and the session uuid come from the list and the
        // outer answer, not from the entries themselves.
        List<PointOfInterest> pois = gson.fromJson(json, SearchResponse.class).convertToPointOfInterestList();

        assertEquals(2, pois.size());
        PointOfInterest first = pois.get(0);
        assertEquals("poi-1", first.getUid());
        assertEquals("session-7", first.getPoiServiceUuid());
        assertEquals("Orchard Central", first.getAddress());
        assertEquals("181 Orchard Rd", first.getFullAddress());
        assertEquals("Singapore", first.getCity());
        assertEquals(6, first.getCityId());
        // The api value is read from the nested metadata object; the source beside it is not
        // exposed by any getter checked here.
        assertEquals("search", first.getApi());
        assertEquals(1.3006, first.getLatitude(), 0);
        assertEquals(103.8396, first.getLongitude(), 0);
        // distance_between maps to getDistance, which returns a nullable number, so a missing
        // distance stays null rather than 0.
        assertEquals(1.2, first.getDistance(), 0);
        assertEquals(0, first.getRank());

        PointOfInterest second = pois.get(1);
        assertEquals("poi-2", second.getUid());
        assertEquals("session-7", second.getPoiServiceUuid());
        // Rank is the index in the server's list, so the second entry gets 1 and the first gets 0.
        assertEquals(1, second.getRank());
        assertNull(second.getDistance());
        assertNull(second.getFullAddress());
        assertNull(second.getApi());
        // A missing city object leaves the city id at 0, not null.
        assertEquals(0, second.getCityId());
    }

    @Test
    public void answerWithoutResultsGivesNoPoints() {
        // With no result key at all, the conversion gives an empty list instead of failing.
        assertEquals(0, gson.fromJson("{\"uuid\":\"s\"}", SearchResponse.class)
                .convertToPointOfInterestList().size());
    }

    @Test
    public void reverseGeocodeAnswerGivesThePlaceAtTheMapCentre() {
        ReverseGeocodeResponse response = gson.fromJson("{\"uuid\":\"rg-1\",\"result\":{\"id\":\"poi-9\","
                + "\"address\":{\"name\":\"Raffles Place\",\"combined_address\":\"1 Raffles Pl\"},"
                + "\"latlng\":{\"latitude\":1.2840,\"longitude\":103.8514}}}", ReverseGeocodeResponse.class);

        // The point takes its session uuid as an argument because the uuid sits on the outer
        // answer, not inside the result.
        PointOfInterest place = response.getResult().getPointOfInterest(response.getUuid());

        assertEquals("poi-9", place.getUid());
        assertEquals("rg-1", place.getPoiServiceUuid());
        assertEquals("Raffles Place", place.getAddress());
        assertEquals(1.2840, place.getSafeLatLng().latitude, 0);
        // An answer without a result gives null, so a caller has to check it before converting.
        assertNull(gson.fromJson("{\"uuid\":\"rg-2\"}", ReverseGeocodeResponse.class).getResult());
    }
}
