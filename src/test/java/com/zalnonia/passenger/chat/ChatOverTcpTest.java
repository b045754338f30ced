/*
 * Tests driver chat over a real chat connection to a local ChatServer. connect() saves the JVM's
 * trust-store properties, lets the server install its own trust, points the static TcpConstants
 * host and port at it and saves a session. It then registers on the EventBus and wires the
 * connection manager: a data callback that sends each packet to the message processors, then the
 * chat socket manager, then start. The test waits for sign-in, opens the booking's chat, queues
 * and sends a message, and reads back the rows the chat screen would show as the server
 * acknowledges and the driver answers. disconnect() undoes the setup in reverse and restores the
 * trust properties.
 */
package com.zalnonia.passenger.chat;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.content.CursorLoader;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrazo.passenger.db.utils.ChatMessageConstants;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.rest.model.chat.GrabChatInitResponseEvent;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.tcp.AAConnectionManager;
import com.solrazo.passenger.tcp.IConnectionManager;
import com.solrazo.passenger.tcp.IDataCallback;
import com.solrazo.passenger.tcp.OutgoingMessageSender;
import com.solrazo.passenger.tcp.TcpConstants;
import com.solrazo.passenger.tcp.message.ITcpMessageProcessor;
import com.solrazo.passenger.tcp.message.MessageProcessorController;
import com.solrazo.passenger.tcp.message.TypedMessageWrapper;
import com.solrazo.passenger.tcp.socketmanager.ChatSocketManager;
import com.solrazo.passenger.tcp.utils.GcmPayloadInfo;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat with the driver over the chat connection: the app signs in to the chat host its
 * settings name, gets the booking's chat, sends a message and shows the driver's answer, each
 * with its delivery state, as the chat screen lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatOverTcpTest {

    /**
     * Chat events for other bookings are ignored by comparing against this code.
     */
    private static final String BOOKING = "ADR-100001-CHAT";

    private ChatServer server;
    private IConnectionManager connection;
    private Context context;
    /**
     * Filled by onChatOpened and polled by the waits.
     */
    private final List<GrabChatInitResponseEvent> chatsOpened = new ArrayList<>();
    private final String[] trustSettings = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword"};
    /**
     * Holds each property's earlier value, null where it was unset, so disconnect can tell
     * clearing from restoring.
     */
    private final String[] trustBefore = new String[trustSettings.length];

    @Before
    public void connect() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = ChatServer.start();
        // Read before trustInThisJvm changes them.
        for (int i = 0; i < trustSettings.length; i++) {
            trustBefore[i] = System.getProperty(trustSettings[i]);
        }
        server.trustInThisJvm();
        // These are static fields, so every connection made later in this JVM goes to this server
        // until they are changed.
        TcpConstants.CHAT_API_URL_BASE = server.getHost();
        TcpConstants.CHAT_API_PORT = server.getPort();
        PassengerStorage.getInstance().init(context);
        PassengerStorage.getInstance().saveSessionId("session-of-the-passenger");
        // Registering before the connection starts means no chat event can arrive before this
        // subscriber is listening.
        EventBus.register(this);

        // what the chat connection service joins: the connection, the chat host, the processors
        final ITcpMessageProcessor.Factory processors = new ITcpMessageProcessor.Factory(context, new MessageProcessorController() {
            @Override
            public boolean isChatViewVisible() {
                return true;
            }

            @Override
            public void sendNewChatNotification(GcmPayloadInfo gcmPayloadInfo) {
            }
        });
        connection = AAConnectionManager.getConnectionManager(context);
        connection.bindDataCallback(new IDataCallback() {
            @Override
            public void onPacketReceived(String json) {
                // Each raw packet is parsed into its typed wrapper and passed on together with the
                // original JSON.
                processors.processMessage(TypedMessageWrapper.fromString(json), json);
            }

            @Override
            public void onPacketSent() {
            }
        });
        // The callback and socket manager are bound before start so the first packets already have
        // somewhere to go.
        connection.bindSocketManager(new ChatSocketManager());
        connection.start();
    }

    @After
    public void disconnect() {
        // Teardown runs in reverse order: stop listening for events, unbind, stop the connection,
        // then the server.
        EventBus.unregister(this);
        connection.bindDataCallback(null);
        connection.bindSocketManager(null);
        connection.stop();
        // The sender's ready flag is cleared so the next test's first wait sees a new sign-in
        // rather than this one.
        OutgoingMessageSender.getInstance().setConnectionReady(false);
        server.stop();
        // the JVM's trust goes back to what it was
        for (int i = 0; i < trustSettings.length; i++) {
            // System.setProperty throws on a null value, so a property that was unset is cleared
            // instead.
            if (trustBefore[i] == null) {
                System.clearProperty(trustSettings[i]);
            } else {
                System.setProperty(trustSettings[i], trustBefore[i]);
            }
        }
    }

    @Subscribe
    public void onChatOpened(GrabChatInitResponseEvent event) {
        // the app also reopens the chats of rides an earlier screen tracked
        if (BOOKING.equals(event.getBookingCode())) {
            chatsOpened.add(event);
        }
    }

    /**
     * Waits up to 15 s of real time, running the main looper each round so work posted there by
     * the connection threads gets done.
     */
    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The booking's chat rows as the chat screen shows them: "text | info" per row. */
    private List<String> shownRows() {
        // A new loader each call re-queries the database, and loadInBackground runs synchronously
        // on the test thread.
        CursorLoader loader = (CursorLoader) new ChatLoaderProvider(context, BOOKING).createLoader(ChatLoaderProvider.LOADER_MESSAGES);
        Cursor cursor = loader.loadInBackground();
        ChatAdapter adapter = new ChatAdapter(context, cursor, 0);
        List<String> rows = new ArrayList<>();
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a new row, and parent supplies its
            // layout params.
            View row = adapter.getView(i, null, parent);
            rows.add(((TextView) row.findViewById(R.id.chat_message_text)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.chat_message_info)).getText());
        }
        cursor.close();
        return rows;
    }

    @Test
    public void messagesGoToTheDriverAndHisAnswerComesBack() throws Exception {
        waitFor("signed in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OutgoingMessageSender.getInstance().isConnectionReady();
            }
        });

        // The chat is requested only once the connection is ready, so the request is not sent
        // before sign-in.
        OutgoingMessageSender.getInstance().sendGrabChatAccessRequest(BOOKING);
        waitFor("the chat is opened", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !chatsOpened.isEmpty();
            }
        });
        // Only events for this booking are stored, so the first one is this booking's chat.
        String chatId = chatsOpened.get(0).getChatId();
        assertEquals(server.getChatId(BOOKING), chatId);

        // the chat screen queues the message, the outbox sends it
        ChatMessage message = ChatMessage.buildDefaultMessage(ChatMessageConstants.generateUuid(), BOOKING, chatId,
                "I am at the lobby", null, 1, 0L);
        message.setStatus(1100);
        // The inserted database row is what shownRows reads, and the waits below check its info
        // text.
        new ChatMsgDbAsyncHelper().insertChatMessage(context, message);
        OutgoingMessageSender.getInstance().sendGrabChatMessage(message);
        waitFor("the server has it and acknowledged it", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownRows().size() == 1 && shownRows().get(0).endsWith("Sent");
            }
        });
        assertEquals("I am at the lobby", server.getMessages(BOOKING).get(0).text);

        server.driverSays(BOOKING, "Be there in 2 minutes");
        // Once the driver has read everything, our message's state becomes "Read".
        server.driverReadsAll(BOOKING);
        waitFor("the answer is shown and the message is read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> rows = shownRows();
                // Rows come back oldest first, so row 0 is our message and row 1 is the driver's
                // answer.
                return rows.size() == 2 && rows.get(0).endsWith("Read");
            }
        });
        List<String> rows = shownRows();
        assertTrue(rows.get(0), rows.get(0).startsWith("I am at the lobby | "));
        assertTrue(rows.get(1), rows.get(1).startsWith("Be there in 2 minutes | "));
        // Index 1 on the server is the driver's message; its read flag is set because the app
        // showed it.
        assertTrue("the driver's message was shown, so it is read", server.getMessages(BOOKING).get(1).read);
    }
}
