/*
 * Checks two refusal paths of the rating presenter, with a RecordingView that captures progress,
 * success and the server's rating answer. The presenter is registered on EventBus for each test
 * and unregistered afterwards. The first test rates a ride that has been accepted but not finished
 * and waits for either outcome. The second sends zero stars and checks at once that no rating
 * request was logged.
 */
package com.zalnonia.passenger.hitch.rating;

import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRatingResponse;
import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.RxActivity;
import com.zalnonia.passenger.hitch.HitchTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A hitch ride's rating rules (the ride itself in HitchPassengerRideTest): a rating the server refuses is
 * reported as an error instead of closing the screen, and no stars send nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchPassengerTripRatedPresenterTest {

    /**
     * An empty concrete RxActivity, so Robolectric can build an activity for the presenter.
     */
    public static class Host extends RxActivity {
    }

    /**
     * Every other view call is a no-op. progress is set by showProgress and cleared by
     * hideProgressDialog, so false at the end means the dialog never showed or was hidden again.
     */
    static class RecordingView implements HitchPassengerTripRatedContact.View {
        boolean progress, submitted;
        HitchRatingResponse error;

        @Override public void setModel(String vehicleModel) { }
        @Override public void setPlateNumber(String plateNumber) { }
        @Override public void setDriverName(String driverName) { }
        @Override public void loadDriverImage(String url) { }
        @Override public void loadVehicleImage(String url) { }
        @Override public void updateFareAddress() { }
        @Override public void bindListeners() { }
        @Override public void showProgress() { progress = true; }
        @Override public void onSubmitSuccess() { submitted = true; }
        @Override public void onRatingResponse(HitchRatingResponse response) { error = response; }
        @Override public void refreshFareAddress() { }
        @Override public void onTagEditResponse(HitchEditBookingTagResponse response) { }
        @Override public void hideProgressDialog() { progress = false; }
    }

    private HitchTestSupport standIn;
    private RecordingView view;
    private HitchPassengerTripRatedPresenter presenter;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        view = new RecordingView();
        presenter = new HitchPassengerTripRatedPresenter(view, null,
                Robolectric.buildActivity(Host.class).setup().get());
        // Paired with the unregister in tearDown, so a presenter from one test cannot receive
        // another test's events.
        EventBus.register(presenter);
    }

    @After
    public void tearDown() {
        EventBus.unregister(presenter);
        standIn.stop();
    }

    /**
     * Waits for whichever answer comes, success or a rating response, so the test can then assert
     * which one it was.
     */
    private void awaitAnswer() throws Exception {
        HitchTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.submitted || view.error != null;
            }
        });
    }

    @Test
    public void aRatingBeforeTheRideIsOverIsReportedAndNotKept() throws Exception {
        String code = standIn.book();
        // Accepted but never picked up or dropped off, so the ride is not over when it is rated.
        standIn.backend.acceptHitchBooking(code, standIn.driver);

        presenter.submitRating(code, 10);
        awaitAnswer();

        assertFalse(view.submitted);
        assertFalse(view.error.isSuccess());
        assertFalse(view.progress);
        // The backend still has no rating (0) for the booking after the refused submission.
        assertEquals(0, standIn.backend.getHitchRating(code));
    }

    @Test
    public void noStarsSendNothing() throws Exception {
        String code = standIn.book();

        // Zero stars: the checks follow at once, with no wait, because nothing is expected to be
        // sent.
        presenter.submitRating(code, 0);

        assertFalse(view.progress);
        assertFalse(standIn.backend.getRequestLog().toString().contains("/rating"));
    }
}
