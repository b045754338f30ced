/*
 * Stand-in for the Zendesk support SDK (com.zendesk), which no registry here serves. Plays the
 * help desk: a request from a known requester with a description is kept (in memory, for the
 * process) under a new id and answered with success; one without a requester or description is
 * refused, as the help desk refuses it. Answers come on the main thread, as the SDK's do.
 */
package com.zendesk.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestProvider {

    private final List<CreateRequest> requests = new ArrayList<>();
    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public void createRequest(CreateRequest request, final ZendeskCallback<CreateRequest> callback) {
        final ErrorResponse error;
        final CreateRequest kept;
        if (!(identity instanceof AnonymousIdentity) || TextUtils.isEmpty(((AnonymousIdentity) identity).getEmail())) {
            error = new ErrorResponse("No requester identity set", 401);
            kept = null;
        } else if (request == null || request.getDescription() == null || request.getDescription().trim().isEmpty()) {
            error = new ErrorResponse("Description: cannot be blank", 422);
            kept = null;
        } else {
            AnonymousIdentity requester = (AnonymousIdentity) identity;
            kept = new CreateRequest();
            kept.setSubject(request.getSubject());
            kept.setDescription(request.getDescription());
            kept.setTags(request.getTags());
            kept.setEmail(requester.getEmail());
            kept.setRequesterName(requester.getName());
            synchronized (requests) {
                kept.setId(String.valueOf(requests.size() + 1));
                requests.add(kept);
            }
            error = null;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(kept);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    /** The requests kept so far, oldest first. */
    public List<CreateRequest> getRequests() {
        synchronized (requests) {
            return Collections.unmodifiableList(new ArrayList<>(requests));
        }
    }
}
