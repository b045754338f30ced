/*
 * Calls ZendeskAPI directly and reads the results from the Zendesk request provider. Outcome
 * records callbacks in call order, and Tickets collects each TicketResponse posted on the
 * EventBus. Tickets is registered before each test and unregistered after. Counts are taken before
 * each call, so the checks hold whatever the provider already holds. Three cases are covered: a
 * ticket kept with its fields, input refused before sending, and a suggestion refused by the help
 * desk.
 */
package com.zalnonia.passenger.support;

import android.os.Looper;

import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Subscribe;
import com.zalnonia.passenger.services.zendesk.ZendeskAPI;
import com.zalnonia.passenger.services.zendesk.callback.IZendeskCallback;
import com.zalnonia.passenger.services.zendesk.model.TicketResponse;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback sent to the help desk as the support screens send it (ZendeskAPI, the call
 * SupportUtils.createZendeskTicket and the food suggestion make): the ticket is kept with its
 * requester, and the screen hears the outcome; refused input sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest {

    /** What the support screen hears. */
    private static final class Outcome implements IZendeskCallback {
        /**
         * Callbacks in the order they arrived, as "success" or "failed".
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onZendeskSuccess() {
            heard.add("success");
        }

        @Override
        public void onZendeskFailed() {
            heard.add("failed");
        }
    }

    /** What the bus's subscribers hear. */
    public static final class Tickets {
        final List<TicketResponse> responses = new ArrayList<>();

        @Subscribe
        public void onTicket(TicketResponse response) {
            responses.add(response);
        }
    }

    /**
     * A fresh instance for each test, since JUnit builds a new test object per test, so its list
     * starts empty.
     */
    private final Tickets tickets = new Tickets();

    @Before
    public void setUp() {
        EventBus.register(tickets);
    }

    @After
    public void tearDown() {
        // Unregistering keeps posts from later tests out of this instance.
        EventBus.unregister(tickets);
    }

    private static List<CreateRequest> helpDesk() {
        return ZendeskConfig.INSTANCE.provider().requestProvider().getRequests();
    }

    @Test
    public void feedbackBecomesATicketOfTheUserAndIsAnswered() {
        int before = helpDesk().size();
        Outcome outcome = new Outcome();

        ZendeskAPI.createTicket("Ann Tan", "ann@example.com", "Feedback from Singapore",
                "The driver was very kind.", Arrays.asList("android", "feedback"), outcome);
        // the answer comes on the main thread, after the call returns
        assertTrue(outcome.heard.isEmpty());
        // Idling the main looper delivers the answer that was not yet heard above.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("success"), outcome.heard);
        assertEquals(before + 1, helpDesk().size());
        // The new ticket is appended, so it sits at index before.
        CreateRequest kept = helpDesk().get(before);
        assertEquals("Feedback from Singapore", kept.getSubject());
        assertEquals("The driver was very kind.", kept.getDescription());
        assertEquals(Arrays.asList("android", "feedback"), kept.getTags());
        assertEquals("ann@example.com", kept.getEmail());
        assertEquals("Ann Tan", kept.getRequesterName());
    }

    @Test
    public void malformedEmailOrMissingNameSendsNothing() {
        int before = helpDesk().size();
        Outcome outcome = new Outcome();

        // A malformed email, an empty name, and an email ending at "@" are each refused.
        ZendeskAPI.createTicket("Ann Tan", "ann.example.com", "Subject", "Text", null, outcome);
        ZendeskAPI.createTicket("", "ann@example.com", "Subject", "Text", null, outcome);
        new ZendeskAPI().createSuggestionTicket("Ann Tan", "ann@", "Subject", "Text", null, outcome);
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing reaches the help desk, and no callback fires at all, not even a failure.
        assertEquals(before, helpDesk().size());
        assertTrue(outcome.heard.isEmpty());
    }

    @Test
    public void suggestionRefusedByTheHelpDeskIsReportedAsFailure() {
        int before = helpDesk().size();
        Outcome outcome = new Outcome();

        // blank text passes the app's own check but the help desk refuses it
        new ZendeskAPI().createSuggestionTicket("Ann Tan", "ann@example.com", "Suggest a place", "   ",
                null, outcome);
        // The refusal only arrives after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, helpDesk().size());
        assertEquals(Arrays.asList("failed"), outcome.heard);
        // The bus hears the suggestion's outcome as one response marked unsuccessful.
        assertEquals(1, tickets.responses.size());
        assertFalse(tickets.responses.get(0).isSuccess());

        // A valid suggestion after the refused one shows the refusal left nothing in a failed
        // state.
        new ZendeskAPI().createSuggestionTicket("Ann Tan", "ann@example.com", "Suggest a place",
                "Chicken rice at Maxwell", null, outcome);
        shadowOf(Looper.getMainLooper()).idle();

        // Outcomes accumulate on the same Outcome, so the second is appended after "failed".
        assertEquals(Arrays.asList("failed", "success"), outcome.heard);
        assertTrue(tickets.responses.get(1).isSuccess());
    }
}
