package com.zalnonia.passenger.support;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.features.SupportCall;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.StandInServer;
import com.zalnonia.passenger.rest.service.ClientApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J12, the in-trip support lines: the app features the server hands out (and the app keeps as
 * JSON) hold each country's lines, and the call-support list shows the country with its city and
 * number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportNumbersTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countrysSupportLinesAreListedToCall() {
        FeatureResponse features = server.retrofit.create(ClientApi.class).getFeatures().blockingGet().body();
        assertNotNull(features);
        // kept as JSON in the preferences, and read back from there by the support dialog
        List<Map<String, SupportCall.CountrySupportCall>> countries =
                FeatureResponse.getSupportCallCountries(features.toJsonString());
        assertNotNull(countries);
        Map<String, SupportCall.CountrySupportCall> singapore = null;
        for (Map<String, SupportCall.CountrySupportCall> country : countries) {
            if (country.containsKey("SG")) {
                singapore = country;
            }
        }
        assertNotNull(singapore);

        Application context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        CustomerServiceExpAdapter adapter = new CustomerServiceExpAdapter(context,
                Collections.singletonList(singapore));
        FrameLayout parent = new FrameLayout(context);

        View group = adapter.getGroupView(0, true, null, parent);
        assertEquals(new Locale("", "SG").getDisplayCountry(),
                ((TextView) group.findViewById(R.id.tv_customersupport_country)).getText().toString());
        assertEquals(1, adapter.getChildrenCount(0));
        View line = adapter.getChildView(0, 0, true, null, parent);
        String shown = ((TextView) line.findViewById(R.id.tv_customersupport_city)).getText().toString();
        assertTrue(shown, shown.startsWith("Singapore (+65 "));
        assertEquals("+65 0000 0000", adapter.getChild(0, 0).get("Singapore"));
    }
}
