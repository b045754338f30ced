package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.locate.locating.LocatingActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.richpoi.RichPoiActivity;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending a parcel: the delivery screen started as the food screen's business switch starts
 * it, a drop-off picked, the recipient filled in, and the booking handed to the locating screen
 * that creates it; against the stand-in backend.
 *
 *     mvn -B -o test -Dtest=SendAParcelJobs
 *
 * Not named like a test, so the plain run leaves it out: alone it passes; in the suite's shared JVM
 * an earlier test's static singletons and server settings leave the recipient unset (and its
 * pointAppAt settings then fail BookAheadTest), as with WalletJobs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SendAParcelJobs {

    @Test
    public void aParcelWithItsRecipientIsBookedFromTheDeliveryScreen() throws Exception {
        Phone.signIn();
        Phone.locate();
        final DeliveryActivity screen = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                caller.startActivity(DeliveryActivity.newIntent(caller));
            }
        });
        // The fused location provider (Play services, absent on the host) reports the phone's fix.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(Phone.LATITUDE);
        here.setLongitude(Phone.LONGITUDE);
        screen.onLocationUpdated(here);
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getTaxiType() != null && screen.getBooking().getPickUp() != null;
            }
        });

        // The place picker hands back the drop-off.
        screen.startPoiSelection("dropoff", 107);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        PointOfInterest dropOff = PointOfInterest.builder().setAddress("Changi").setFullAddress("Changi, Singapore")
                .setLatitude(1.3571).setLongitude(103.9878).build();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RichPoiActivity.EXTRA_POI_JSON, Parcels.wrap(dropOff)));

        screen.findViewById(R.id.text_delivery_details).performClick();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getSupportFragmentManager().findFragmentByTag(DeliveryDetailsDialogFragment.TAG) != null;
            }
        });
        Fragment details = screen.getSupportFragmentManager().findFragmentByTag(DeliveryDetailsDialogFragment.TAG);
        ((EditText) details.getView().findViewById(2131755953)).setText("Bob Lim");
        ((EditText) details.getView().findViewById(2131755957)).setText("91234567");
        ((EditText) details.getView().findViewById(2131755959)).setText("Unit 02-01");
        details.getView().findViewById(2131755961).performClick();
        Phone.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getBooking().getFareSignature() != null;
            }
        });

        screen.onBookingConfirmed();
        // A parcel goes to the locating screen that sends its recipient (the rides one would not),
        // booked with a delivery service. (It spins for ever while it searches, which the host's
        // main looper cannot idle through.)
        Intent locating = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocatingActivity.class.getName(), locating.getComponent().getClassName());
        Booking parcel = locating.getParcelableExtra("booking");
        assertEquals("Bob Lim", parcel.getDeliveryName());
        assertEquals("91234567", parcel.getDeliveryPhoneNum());
        assertFalse(parcel.isEmptyDropOff());
        assertTrue(parcel.isGrabExpress());
        assertEquals(screen.getTaxiType().getId(), parcel.getTaxiTypeId());
    }
}
