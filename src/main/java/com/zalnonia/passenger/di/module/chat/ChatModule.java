/*
 * Holds the chat screen's collaborators passed to the constructor and hands them out through
 * package-private getters that the sibling factories call. The binder, view, booking code and chat
 * id come back as the stored references. The loader provider and database helper are built anew on
 * every call, and the loader manager is fetched from the activity each time.
 */
package com.zalnonia.passenger.di.module.chat;

import android.support.v4.app.LoaderManager;
import android.support.v7.app.AppCompatActivity;

import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.zalnonia.passenger.chat.ChatContract;
import com.zalnonia.passenger.chat.ChatLoaderProvider;
import com.zalnonia.passenger.rx.IRxBinder;

public class ChatModule {

    private IRxBinder rxBinder;
    private ChatContract.IView view;
    private String bookingCode;
    private String chatId;
    private AppCompatActivity activity;

    public ChatModule(IRxBinder rxBinder, ChatContract.IView view, String bookingCode, String chatId, AppCompatActivity activity) {
        this.rxBinder = rxBinder;
        this.view = view;
        this.bookingCode = bookingCode;
        this.chatId = chatId;
        this.activity = activity;
    }

    /**
     * Each call yields a distinct provider bound to the stored activity and booking code.
     */
    ChatLoaderProvider getChatLoaderProvider() {
        return new ChatLoaderProvider(activity, bookingCode);
    }

    LoaderManager getLoaderManager() {
        return activity.getSupportLoaderManager();
    }

    ChatMsgDbAsyncHelper getChatMsgDbAsyncHelper() {
        return new ChatMsgDbAsyncHelper();
    }

    IRxBinder getRxBinder() {
        return rxBinder;
    }

    ChatContract.IView getView() {
        return view;
    }

    String getChatId() {
        return chatId;
    }

    String getBookingCode() {
        return bookingCode;
    }
}
