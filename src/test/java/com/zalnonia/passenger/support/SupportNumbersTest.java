package com.zalnonia.passenger.support;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.start.StartRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.Locale;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The support lines: with the app features fetched from the server (as the splash does) and
 * the phone in Singapore, "call support" on the support screen lists the country with its city
 * and number.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // created once the app is pointed at the stand-in
public class SupportNumbersTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        StartRunner.pointAppAt(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void countrysSupportLinesAreListedToCall() throws Exception {
        PassengerApplication app = PassengerApplication.from(RuntimeEnvironment.getApplication());
        // The repository is a private field read by reflection, so renaming it makes
        // getDeclaredField throw NoSuchFieldException.
        Field clientRepository = PassengerApplication.class.getDeclaredField("clientRepository");
        clientRepository.setAccessible(true);
        ((ClientRepository) clientRepository.get(app)).getFeatures().blockingGet();
        // The fix goes straight to the SDK provider, not through the location manager, so
        // StartRunner's reportPosition plays no part here.
        Location singapore = new Location("gps");
        singapore.setLatitude(1.25);
        singapore.setLongitude(103.7);
        SDKLocationProvider.getInstance().onLocationChanged(singapore);

        SupportActivity screen = Robolectric.buildActivity(SupportActivity.class,
                new Intent(app, SupportActivity.class)).setup().get();
        screen.findViewById(R.id.viewCallSupport).performClick();
        // Idling runs the click's posted work, so the fragment exists and its dialog is shown
        // before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment is found by a tag equal to its simple class name; a null here means no
        // dialog was added.
        CustomerSupportFragment lines = (CustomerSupportFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CustomerSupportFragment.class.getSimpleName());
        View view = lines.getDialog().findViewById(R.id.lv_customersupport_list);
        ExpandableListView list = (ExpandableListView) view;
        CustomerServiceExpAdapter adapter = (CustomerServiceExpAdapter) list.getExpandableListAdapter();
        assertEquals(View.GONE, lines.getDialog().findViewById(R.id.tv_customersupport_loading).getVisibility());
        assertEquals(1, adapter.getGroupCount());
        // A null convertView makes the adapter inflate a fresh row, so its text is read without
        // laying out the list.
        View group = adapter.getGroupView(0, true, null, list);
        // The expected name is built with the same JVM default locale the app uses to name the
        // country.
        assertEquals(new Locale("", "SG").getDisplayCountry(),
                ((TextView) group.findViewById(R.id.tv_customersupport_country)).getText().toString());
        String shown = ((TextView) adapter.getChildView(0, 0, true, null, list)
                .findViewById(R.id.tv_customersupport_city)).getText().toString();
        // Only the prefix is checked; the number after "+65 " is not pinned, and the shown text is
        // the failure message.
        assertTrue(shown, shown.startsWith("Singapore (+65 "));
    }
}
