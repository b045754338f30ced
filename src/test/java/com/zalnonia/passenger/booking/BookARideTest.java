package com.zalnonia.passenger.booking;

import android.app.Application;
import android.content.res.Resources;

import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.EstimatedFareResponse;
import com.solrazo.passenger.rest.model.TaxiTypeResponse;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.repository.GrabServicesRepositoryImpl;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.BookingUtils;
import com.zalnonia.passenger.repository.PassengerRepositoryImpl;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.rx.AsyncCallTransformer;
import com.zalnonia.passenger.rx.CompositeTransformer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J6, booking a ride, as the booking screen drives it: the services offered at the pick-up, the
 * fare quoted for the trip, a promo code checked, and the booking then ready to hand to the
 * locating screen; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookARideTest {

    private StandInServer server;
    private IntermediatePassengerAPI passengerApi;
    private final Answers answers = new Answers();

    /** What the booking screen's event listener hears on the bus. */
    public static final class Answers {
        final List<TaxiTypeResponse> taxiTypes = new ArrayList<>();
        final List<EstimatedFareResponse> fares = new ArrayList<>();

        @Subscribe
        public void onTaxiTypes(TaxiTypeResponse response) {
            taxiTypes.add(response);
        }

        @Subscribe
        public void onFare(EstimatedFareResponse response) {
            fares.add(response);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication());
        passengerApi = new IntermediatePassengerAPI(
                new GrabServicesRepositoryImpl(server.retrofit.create(IGrabServicesAPI.class)));
        EventBus.register(answers);
    }

    @After
    public void tearDown() {
        EventBus.unregister(answers);
        server.stop();
    }

    private static PointOfInterest place(String name, double latitude, double longitude) {
        return PointOfInterest.builder().setAddress(name).setFullAddress(name + ", Singapore")
                .setLatitude(latitude).setLongitude(longitude).build();
    }

    private List<TaxiType> loadServices(double latitude, double longitude) throws Exception {
        passengerApi.fetchTaxiTypes(latitude, longitude);
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.taxiTypes.isEmpty();
            }
        });
        return answers.taxiTypes.get(0).getTaxiTypeList();
    }

    private static TaxiType named(List<TaxiType> taxiTypes, String name) {
        for (TaxiType taxiType : taxiTypes) {
            if (name.equals(taxiType.getName())) {
                return taxiType;
            }
        }
        throw new AssertionError("no service " + name);
    }

    /** The booking screen's bundle with a trip from Raffles Place to the airport by Taxi. */
    private BookingBundleUtil tripByTaxi(List<TaxiType> taxiTypes) {
        BookingBundleUtil bundle = new BookingBundleUtil();
        bundle.publishPickUp(place("Raffles Place", 1.2840, 103.8510));
        bundle.setDropOffAt(0, place("International Airport", 1.3971, 103.9098));
        bundle.setTaxiTypes(taxiTypes);
        bundle.setTaxiType(named(taxiTypes, "Taxi"));
        return bundle;
    }

    @Test
    public void servicesAndAFareForTheTripMakeTheBookingReadyAndAPromoCodeIsAccepted() throws Exception {
        List<TaxiType> taxiTypes = loadServices(1.2840, 103.8510);
        // Sorted by priority for the service list; rides and deliveries alike.
        assertEquals("Taxi", taxiTypes.get(0).getName());
        TaxiType car = named(taxiTypes, "Car");
        assertTrue(car.isCashPaymentAvailable());
        assertTrue(car.isAdvance());
        assertFalse(named(taxiTypes, "Taxi").isAdvance());

        BookingBundleUtil bundle = tripByTaxi(taxiTypes);
        Booking booking = bundle.getBooking();
        assertFalse("no fare yet", BookingUtils.isBookingReady(booking, bundle.getSelectedTaxiType()));

        passengerApi.fetchQuoteForBundle(bundle);
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answers.fares.isEmpty();
            }
        });
        assertTrue(answers.fares.get(0).isSuccess());
        assertNotNull(booking.getFareSignature());
        // About 18 km by road at S$3 + S$0.80 a km: a range around S$18.
        assertTrue(booking.getActualLowerFare() > 10 && booking.getActualUpperFare() < 25);
        assertTrue(booking.getActualLowerFare() < booking.getActualUpperFare());
        assertEquals("S$", booking.getCurrencySymbol());
        assertTrue(BookingUtils.isBookingReady(booking, bundle.getSelectedTaxiType()));

        RecordingPromoView view = verifyPromo(booking, "ride10");
        assertEquals(PromoDialogView.VALID, view.status);
        assertEquals("ride10", view.savedCode);
        assertEquals("10% off this ride", view.message);
    }

    @Test
    public void aPromoCodeTheServerRefusesShowsItsReasonAndIsNotKept() throws Exception {
        BookingBundleUtil bundle = tripByTaxi(loadServices(1.2840, 103.8510));

        RecordingPromoView view = verifyPromo(bundle.getBooking(), "FREE100");

        assertEquals(PromoDialogView.NOT_VALID, view.status);
        assertEquals(null, view.savedCode);
        assertEquals("The promo code FREE100 is not valid", view.message);
    }

    @Test
    public void noFareIsAskedForUntilTheTripHasADropOff() throws Exception {
        BookingBundleUtil bundle = tripByTaxi(loadServices(1.2840, 103.8510));
        bundle.setDropOffAt(0, null);
        int requests = server.backend.getRequestLog().size();

        passengerApi.fetchQuoteForBundle(bundle);

        assertEquals(1, answers.fares.size());
        assertFalse(answers.fares.get(0).isSuccess());
        assertEquals(requests, server.backend.getRequestLog().size());
    }

    @Test
    public void aPickUpFarFromEveryServedCityIsOfferedNoService() throws Exception {
        assertTrue(loadServices(-33.92, 18.42).isEmpty());
        assertTrue(answers.taxiTypes.get(0).isSuccess());
    }

    private RecordingPromoView verifyPromo(Booking booking, String code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PassengerRepositoryImpl repository = new PassengerRepositoryImpl(
                server.retrofit.create(PassengerApi.class), new HttpResponseMapper(server.retrofit), new ClientInfo(),
                PassengerStorage.getInstance(), new PreferenceUtils(android.preference.PreferenceManager.getDefaultSharedPreferences(app)),
                new RxBookingDao(BookingDAO.getInstance(), server.securityUtils));
        final RecordingPromoView view = new RecordingPromoView();
        new PromoDialogPresenterImpl(view, new TestBinder(), repository, new AppResources(app)).verifyPromo(code, booking);
        StandInServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.status != 0;
            }
        });
        return view;
    }

    static final class RecordingPromoView implements PromoDialogView {
        int status;
        String message;
        String savedCode;

        @Override
        public void showStatus(int status, String message) {
            this.status = status;
            this.message = message;
        }

        @Override
        public void saveValidatedPromo(String promoCode, String message) {
            savedCode = promoCode;
        }

        @Override
        public void logPromoResult(String promoCode, boolean success) {
        }
    }

    /** An Rx binder without a lifecycle: calls run on io and answer on the main thread. */
    static final class TestBinder implements IRxBinder {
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

    static final class AppResources implements IResourcesProvider {
        private final Application app;

        AppResources(Application app) {
            this.app = app;
        }

        @Override
        public Resources getResources() {
            return app.getResources();
        }

        @Override
        public String getString(int resId) {
            return app.getString(resId);
        }

        @Override
        public String getString(int resId, Object... formatArgs) {
            return app.getString(resId, formatArgs);
        }

        @Override
        public int color(int resId) {
            return app.getResources().getColor(resId);
        }
    }
}
