package com.solrazo.passenger.rest.model.chat;

/**
 * Bus event posted when the chat server has opened a chat for a booking.
 */
public class GrabChatInitResponseEvent {

    private final String chatId;
    private final String bookingCode;

    public GrabChatInitResponseEvent(String chatId, String bookingCode) {
        this.chatId = chatId;
        this.bookingCode = bookingCode;
    }

    public String getChatId() {
        return chatId;
    }

    public String getBookingCode() {
        return bookingCode;
    }
}
