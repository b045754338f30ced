/*
 * Stand-in for the Zendesk support SDK (com.zendesk), which no registry here serves: a support
 * request (ticket) as the app fills it; the stand-in's RequestProvider gives it an id and the
 * requester when it keeps it.
 */
package com.zendesk.sdk.model.request;

import java.util.ArrayList;
import java.util.List;

public class CreateRequest {

    private String id;
    private String subject;
    private String description;
    private List<String> tags;
    private String email;
    private String requesterName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags == null ? null : new ArrayList<>(tags);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }
}
