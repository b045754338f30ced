/*
 * Mutable holder whose title and text are assigned directly.
 */
package com.solrazo.passenger.rest.model;

public class AnnouncementResponse {
    public String title;
    public String text;
}
