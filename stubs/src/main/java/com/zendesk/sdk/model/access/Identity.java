/*
 * Stand-in for the Zendesk support SDK (com.zendesk), which no registry here serves: who the
 * requests sent through ZendeskConfig are from.
 */
package com.zendesk.sdk.model.access;

public interface Identity {
}
