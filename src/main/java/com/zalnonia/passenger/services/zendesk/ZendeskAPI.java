/*
 * Files support tickets through the Zendesk SDK under an anonymous identity built from the
 * caller's name and email. Both methods validate input the same way, set that identity on the
 * SDK's global ZendeskConfig, build a CreateRequest from subject, description and tags, and report
 * the outcome to an optional IZendeskCallback. The instance method also posts a TicketResponse on
 * the EventBus for either outcome, while the static one reports only through the callback.
 */
package com.zalnonia.passenger.services.zendesk;

import android.text.TextUtils;
import android.util.Patterns;

import com.solrazo.passenger.utils.EventBus;
import com.zalnonia.passenger.services.zendesk.callback.IZendeskCallback;
import com.zalnonia.passenger.services.zendesk.model.TicketResponse;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

public class ZendeskAPI {

    /**
     * Any empty field, or an email that fails Patterns.EMAIL_ADDRESS, makes it return at once with
     * no callback and no event, so callers get no signal for bad input.
     */
    public void createSuggestionTicket(String name, String email, String subject, String description, List<String> tags, final IZendeskCallback iZendeskCallback) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(description) || TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return;
        }

        Identity identity = new AnonymousIdentity.Builder().withNameIdentifier(name).withEmailIdentifier(email).build();
        // The identity is set on the shared singleton, so it stays in effect for later SDK
        // requests until it is replaced.
        ZendeskConfig.INSTANCE.setIdentity(identity);

        CreateRequest createRequest = new CreateRequest();
        createRequest.setSubject(subject);
        createRequest.setDescription(description);
        createRequest.setTags(tags);

        ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(createRequest, new ZendeskCallback<CreateRequest>() {
            @Override
            public void onSuccess(CreateRequest createRequest) {
                TicketResponse ticketResponse = new TicketResponse();
                // Only success sets this flag; the error path posts a TicketResponse left as
                // constructed.
                ticketResponse.setSuccess(true);
                EventBus.post(ticketResponse);
                // The event is posted before the callback runs, and a null callback is simply
                // skipped.
                if (iZendeskCallback != null) {
                    iZendeskCallback.onZendeskSuccess();
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                TicketResponse ticketResponse = new TicketResponse();
                EventBus.post(ticketResponse);
                if (iZendeskCallback != null) {
                    iZendeskCallback.onZendeskFailed();
                }
            }
        });
    }

    /**
     * Same validation, identity and request as createSuggestionTicket, but it posts no EventBus
     * event; only the optional callback learns the result.
     */
    public static void createTicket(String name, String email, String subject, String description, List<String> tags, final IZendeskCallback iZendeskCallback) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(description) || TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return;
        }

        Identity identity = new AnonymousIdentity.Builder().withNameIdentifier(name).withEmailIdentifier(email).build();
        ZendeskConfig.INSTANCE.setIdentity(identity);

        CreateRequest createRequest = new CreateRequest();
        createRequest.setSubject(subject);
        createRequest.setDescription(description);
        createRequest.setTags(tags);

        ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(createRequest, new ZendeskCallback<CreateRequest>() {
            @Override
            public void onSuccess(CreateRequest createRequest) {
                if (iZendeskCallback != null) {
                    iZendeskCallback.onZendeskSuccess();
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (iZendeskCallback != null) {
                    iZendeskCallback.onZendeskFailed();
                }
            }
        });
    }
}
