/*
 * Builds the widget directly on the test application, fills it from one sample booking, and checks
 * its texts, the tag's visibility and whether tag clicks reach the listener, before and after the
 * trip is marked completed.
 */
package com.zalnonia.passenger.tracking;

import android.view.View;
import android.widget.TextView;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The trip summary on the tracking screens: where the ride goes, what it costs, and the
 * expense tag, which opens the tag screen until the trip is over.
 */
@RunWith(RobolectricTestRunner.class)
public class FareAddressWidgetTest {

    private FareAddressWidget widget;
    /**
     * Counts calls that reach the listener, so a click the widget ignores leaves it unchanged.
     */
    private int tagClicks;

    @Before
    public void setUp() {
        widget = new FareAddressWidget(RuntimeEnvironment.getApplication());
        // as when the screen's layout is inflated
        widget.onFinishInflate();
        widget.initView();
        widget.setOnItemClickListener(new FareAddressWidget.OnItemClickListener() {
            @Override
            public void onTagBookingClick() {
                tagClicks++;
            }
        });
    }

    private static PointOfInterest poi(String address, double lat, double lng) {
        return PointOfInterest.builder().setAddress(address).setLatitude(lat).setLongitude(lng).build();
    }

    /**
     * The non-zero user group and the expense tag are what make the tag visible in the tag test;
     * the fare range is 9 to 12 in S$.
     */
    private static Booking booking() {
        Booking booking = new Booking();
        booking.setPickUp(poi("Central Station", 1.3521, 103.8198));
        booking.setDropOff(poi("City Hall", 1.2931, 103.8520));
        booking.setCurrencySymbol("S$");
        booking.setLowerFare(9f);
        booking.setUpperFare(12f);
        booking.setUserGroupId(7);
        booking.setExpenseTag("BUSINESS");
        return booking;
    }

    private String text(int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRouteAndTheFareRange() {
        widget.setupView(booking());
        // A null payment type is shown as Cash.
        widget.setPaymentType(null);

        assertEquals("Central Station", text(R.id.fare_address_pick_up));
        assertEquals("City Hall", text(R.id.fare_address_drop_off));
        assertEquals(View.GONE, widget.findViewById(R.id.fare_address_second_drop_off).getVisibility());
        // Whole-number fares appear without decimals, as symbol, space, then low - high.
        assertEquals("S$ 9 - 12", text(R.id.fare_address_fare));
        assertEquals("Cash", text(R.id.fare_address_payment));

        // A fixed fare string replaces the range text exactly as given.
        widget.setFixedFare("S$ 15.50");
        assertEquals("S$ 15.50", text(R.id.fare_address_fare));
    }

    @Test
    public void theTagOpensTheTagScreenUntilTheTripIsOver() {
        widget.setupView(booking());
        View tag = widget.findViewById(R.id.fare_address_tag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        tag.performClick();
        assertEquals(1, tagClicks);

        // After completion the tag is still clickable on screen, but its clicks no longer reach
        // the listener, and the label switches to the final fare.
        widget.setCompleted();
        tag.performClick();
        assertEquals(1, tagClicks);
        assertEquals("Final fare", text(R.id.fare_address_fare_label));
    }

    @Test
    public void aBookingOutsideAWorkGroupHasNoTag() {
        Booking booking = booking();
        booking.setUserGroupId(0);
        widget.setupView(booking);
        // Checked as not VISIBLE, so either GONE or INVISIBLE passes.
        assertFalse(widget.findViewById(R.id.fare_address_tag).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.fare_address_fare).startsWith("S$"));
    }
}
