package com.zalnonia.passenger.chat;

import android.content.Context;
import android.database.Cursor;

/**
 * Chat with the driver of one booking: the screen (IView) and what it asks of its presenter.
 */
public interface ChatContract {

    interface IView {
        Context getContext();

        /**
         * Dials the first non-empty number, the virtual one first.
         */
        void dialPhone(String phone, String fallback);

        void sendSms(String phone, String fallback);

        void clearBookingNotification(String bookingCode);

        void showLoading(boolean active);

        /**
         * The cursor holds this booking's chat rows, oldest first.
         */
        void showMessages(Cursor data);

        /**
         * No chat can be held for this booking (it is unknown, or the chat server gave no chat).
         */
        void showChatUnavailable();

        void setDriverName(String driverName);

        void setDriverPlate(String driverPlate);

        void showDriverDetails(String driverPhotoUrl, String fleetPictureIs, String fleetPictureKey);
    }

    interface IPresenter {
        /**
         * When set, the next load of the messages also asks the chat server for what this phone
         * missed and marks the driver's messages as read.
         */
        void setPendingRefresh(boolean pendingRefresh);

        void initLoaders();

        void loadBooking();

        void callDriver();

        void messageDriver();

        /**
         * Queues a message for the driver; templateId names a canned message, or is null.
         */
        void sendMessage(String message, String templateId);

        void clearBookingNotification();

        /**
         * Follows the connection state: while active the chat connection and the outbox run.
         */
        void setActive(boolean active);
    }
}
