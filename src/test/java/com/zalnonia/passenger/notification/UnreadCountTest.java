package com.zalnonia.passenger.notification;

import android.app.Activity;
import android.webkit.WebView;

import com.solrazo.passenger.rest.GrabAttentionAPI;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.rest.model.ga.MessageCountMethodResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.AWebviewActivity;
import com.zalnonia.passenger.loyalty.RewardsStandIn;
import com.zalnonia.passenger.support.NavigatorHelper;
import com.zalnonia.passenger.wallet.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The unread count the drawer and the inbox show, as the app asks the attention host for it
 * (GrabAttentionAPI, answering on the bus): the passenger's unread messages on the passenger
 * and global channels (not the driver's), fewer once one is read; a signed-out user is not asked about.
 * The drawer's inbox opens the attention host's page of the messages, which reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadCountTest {

    /** What the app asks for: passenger and global messages. */
    private static final int PASSENGER_CHANNEL = 268435457;

    private RewardsStandIn server;
    private final Counts counts = new Counts();

    public static final class Counts {
        final List<MessageCountMethodResponse> heard = new ArrayList<>();

        @Subscribe
        public void onCount(MessageCountMethodResponse response) {
            heard.add(response);
        }
    }

    @Before
    public void setUp() throws Exception {
        // the app pointed at the stand-in, attention host included, as the debug server dialog does
        server = new RewardsStandIn();
        GrabAttentionAPI.resetEndpointDebug();
        EventBus.register(counts);
    }

    @After
    public void tearDown() {
        EventBus.unregister(counts);
        server.stop();
    }

    private MessageCountMethodResponse ask(final int expected) throws Exception {
        GrabAttentionAPI.getInstance().getMessageCount(PASSENGER_CHANNEL);
        RewardsStandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return counts.heard.size() == expected;
            }
        });
        return counts.heard.get(expected - 1);
    }

    @Test
    public void unreadPassengerMessagesAreCounted() throws Exception {
        assertEquals(0, ask(1).getUnreadMessages());

        int first = server.backend.sendInboxMessage(server.session,
                GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_PASSENGER, "Weekend promo", "20% off");
        server.backend.sendInboxMessage(server.session,
                GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL, "New in town", "Try our bikes");
        server.backend.sendInboxMessage(server.session,
                GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_DRIVER, "Drive with us", "Hitch rewards");
        MessageCountMethodResponse two = ask(2);
        assertTrue(two.isSuccess());
        assertEquals(2, two.getUnreadMessages());

        server.backend.readInboxMessage(first);
        assertEquals(1, ask(3).getUnreadMessages());
    }

    @Test
    public void theInboxPageShowsTheMessagesAndReadsThem() throws Exception {
        server.backend.sendInboxMessage(server.session,
                GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_PASSENGER, "Weekend promo", "20% off");
        assertEquals(1, ask(1).getUnreadMessages());

        // the drawer's Inbox row; the web view loads the page the screen asks for, as it asks
        Activity inbox = Phone.open(new Phone.Caller() {
            @Override
            public void start(Activity caller) {
                NavigatorHelper.openInboxActivity(caller);
            }
        });
        Field field = AWebviewActivity.class.getDeclaredField("mWebView");
        field.setAccessible(true);
        ShadowWebView web = shadowOf((WebView) field.get(inbox));
        Request.Builder request = new Request.Builder().url(web.getLastLoadedUrl());
        for (Map.Entry<String, String> header : web.getLastAdditionalHttpHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        String page = new OkHttpClient().newCall(request.build()).execute().body().string();

        assertTrue(page, page.contains("<h2>Weekend promo</h2><p>20% off</p>"));
        assertEquals(0, ask(2).getUnreadMessages());
    }

    @Test
    public void signedOutUserGetsUnauthorizedWithoutAsking() throws Exception {
        PassengerStorage.getInstance().saveSessionId("");
        int requests = server.backend.getRequestLog().size();

        MessageCountMethodResponse answer = ask(1);

        assertFalse(answer.isSuccess());
        assertTrue(answer.isAuthorizationError());
        assertEquals(requests, server.backend.getRequestLog().size());
    }
}
