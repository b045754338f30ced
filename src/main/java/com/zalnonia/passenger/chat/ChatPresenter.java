/*
 * Drives the chat screen of one booking. loadBooking fills in the driver header and keeps the
 * booking for callDriver and messageDriver. initLoaders registers this presenter as the loader
 * callbacks, so each reload of the chat rows is shown and acks the driver's unread rows. After
 * setPendingRefresh(true), the next reload also sends one range request to the server. sendMessage
 * only writes a row; the sending is done by the outbox that setActive(true) starts.
 */
package com.zalnonia.passenger.chat;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.utils.ChatMessageConstants;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.model.chat.GrabChatAck;
import com.solrazo.passenger.tcp.OutgoingMessageSender;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.services.TCP.TCPConnectionService;
import com.zalnonia.passenger.services.TCP.TCPSendMsgService;

import io.reactivex.functions.Consumer;

/**
 * Chat of one booking. Messages typed here are stored as unsent rows (status 1100, from the
 * passenger); TCPSendMsgService sends them over the chat connection, and the server's acks move
 * them on (1101 sent, 1102 delivered, 1103 read). The driver's messages arrive through
 * TCPConnectionService; the ones shown here are acknowledged as read.
 */
public class ChatPresenter extends RxPresenter implements ChatContract.IPresenter, LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = ChatPresenter.class.getSimpleName();

    private final ChatContract.IView view;
    private final String bookingCode;
    private final String chatId;
    private final ChatLoaderProvider loaderProvider;
    private final LoaderManager loaderManager;
    private final ChatMsgDbAsyncHelper chatMsgDbHelper;
    private final PassengerApplication application;
    private final IBookingDao bookingDao;

    /**
     * Null until loadBooking finds the booking, so callDriver and messageDriver do nothing before
     * then.
     */
    private Booking booking;
    /**
     * Read and cleared by onLoadFinished, so one flag leads to one range request.
     */
    private boolean pendingRefresh;

    public ChatPresenter(IRxBinder rxBinder, ChatContract.IView view, String bookingCode, String chatId,
                         ChatLoaderProvider loaderProvider, LoaderManager loaderManager,
                         ChatMsgDbAsyncHelper chatMsgDbHelper, PassengerApplication application,
                         IBookingDao bookingDao) {
        super(rxBinder);
        this.view = view;
        this.bookingCode = bookingCode;
        this.chatId = chatId;
        this.loaderProvider = loaderProvider;
        this.loaderManager = loaderManager;
        this.chatMsgDbHelper = chatMsgDbHelper;
        this.application = application;
        this.bookingDao = bookingDao;
    }

    @Override
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    public void initLoaders() {
        // initLoader reuses a loader that already exists for this id, so calling it again delivers
        // the loaded cursor without a new query.
        loaderManager.initLoader(ChatLoaderProvider.LOADER_MESSAGES, null, this);
    }

    @Override
    public void loadBooking() {
        // The spinner is turned off on every outcome: found, absent or failed.
        view.showLoading(true);
        bookingDao.getBookingById(bookingCode)
                .compose(this.<Optional<Booking>>asyncCallWithinLifecycle())
                .subscribe(new Consumer<Optional<Booking>>() {
                    @Override
                    public void accept(Optional<Booking> result) throws Exception {
                        view.showLoading(false);
                        if (result.isPresent()) {
                            showBooking(result.get());
                        } else {
                            // An absent booking leaves the screen in the same unavailable state as
                            // an error does.
                            view.showChatUnavailable();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logException(throwable);
                        view.showLoading(false);
                        view.showChatUnavailable();
                    }
                });
    }

    private void showBooking(Booking booking) {
        this.booking = booking;
        view.setDriverName(booking.getDriverName());
        view.setDriverPlate(booking.getDriverPlateNum());
        // Without a photo URL the picture is fetched by driver id for this booking.
        view.showDriverDetails(booking.getDriverImageUrl(), booking.getDriverId(), bookingCode);
    }

    @Override
    public void callDriver() {
        if (booking != null) {
            // The virtual number goes first, so dialPhone prefers it over the driver's own number.
            view.dialPhone(booking.getDriverVirtualPhoneNumber(), booking.getDriverPhoneNum());
        }
    }

    @Override
    public void messageDriver() {
        if (booking != null) {
            view.sendSms(booking.getDriverVirtualPhoneNumber(), booking.getDriverPhoneNum());
        }
    }

    @Override
    public void sendMessage(String message, String templateId) {
        // Each call gets a new uuid, so two identical texts are stored as separate rows.
        ChatMessage chatMessage = ChatMessage.buildDefaultMessage(
                ChatMessageConstants.generateUuid(), bookingCode, chatId, message, templateId, 1, 0L);
        chatMessage.setStatus(1100);
        // Storing the row changes the chat table, which reloads the messages loader. The new
        // message then appears with its sending status without a direct call to the view.
        chatMsgDbHelper.insertChatMessage(application, chatMessage);
    }

    @Override
    public void clearBookingNotification() {
        view.clearBookingNotification(bookingCode);
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            // The connection service is started before the outbox, which sends over that
            // connection.
            TCPConnectionService.startService(application);
            TCPSendMsgService.startService(application);
        } else {
            // The outbox makes a last check and tells the passenger about a message left unsent.
            TCPSendMsgService.stopService(application);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return loaderProvider.createLoader(id);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The view gets the cursor even when it is null, so it can clear its list. Acks and the
        // refresh need a real cursor.
        view.showMessages(data);
        if (data == null) {
            return;
        }
        markDriverMessagesRead(data);
        if (pendingRefresh) {
            // Cleared before the request goes out, so later loads on this screen don't send it
            // again.
            pendingRefresh = false;
            // Asks for the range of this chat's messages; what this phone lacks is then pulled.
            OutgoingMessageSender.getInstance().sendChatSeekRangeRequest(chatId, bookingCode);
        }
    }

    /**
     * The driver's messages not yet read are acknowledged as read (1102) and stored as read
     * (1103), which also clears the new-message mark on the tracking screen.
     */
    private void markDriverMessagesRead(Cursor data) {
        // An empty cursor fails moveToFirst and skips the loop; otherwise each row is checked
        // once.
        if (data.moveToFirst()) {
            do {
                // Only rows from the driver (msgFrom 0) that are not yet at 1103 are acked. The
                // passenger's own rows are never acked here.
                if (data.getInt(data.getColumnIndex("msgFrom")) == 0
                        && data.getInt(data.getColumnIndex("msgStatus")) != 1103) {
                    String msgToken = data.getString(data.getColumnIndex("msgToken"));
                    // The ack carries the token, sequence id and repeat count, all read from the
                    // same cursor row.
                    GrabChatAck ack = new GrabChatAck(msgToken, data.getInt(data.getColumnIndex("seqId")),
                            data.getInt(data.getColumnIndex("repeat")));
                    OutgoingMessageSender.getInstance().sendGrabChatAck(chatId, bookingCode, ack, 1102);
                    // Advancing the stored status also changes the table, which reloads the loader
                    // and runs this loop again over the fresh rows.
                    chatMsgDbHelper.advanceStatus(application, msgToken, 1102);
                }
            } while (data.moveToNext());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Passing null lets the view let go of the old cursor once the loader resets.
        view.showMessages(null);
    }
}
