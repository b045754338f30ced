/*
 * Sends pending outgoing chat messages to the server with retry backoff, and on shutdown reports
 * unsent messages as a single notification. A CursorLoader watches for a message row with
 * msgStatus 1100, repeat 0 and msgFrom 1. Each delivered row is scheduled for sending on
 * SendChatMsgThread's looper, its repeat count is raised, and a later database check by message
 * token is scheduled with a growing delay. A query for unsent rows runs at creation and again when
 * stopService sends the stop extra. At creation its rows are resent at once; after a stop request
 * the first row produces a notification and the service stops itself.
 */
package com.zalnonia.passenger.services.TCP;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.solrazo.passenger.db.dbAsyncQueryHandlers.ChatDbQueryHandler;
import com.solrazo.passenger.db.entities.ChatMessageTable;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.tcp.OutgoingMessageSender;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.gcm.GCMManager;

import java.lang.ref.WeakReference;

public class TCPSendMsgService extends Service implements Loader.OnLoadCompleteListener<Cursor>, ChatDbQueryHandler.CompleteListener
{
    private static final String TAG = TCPSendMsgService.class.getSimpleName();
    /**
     * Used as both the extra key and its value; onStartCommand only checks that the key is
     * present.
     */
    private static final String STOP_SERVICE = "stop";
    /**
     * Loader id that is registered with the cursor loader and matched again in onLoadComplete.
     */
    private static final int CHAT_MSG_LOADER = 0;
    private CursorLoader mChatMsgCursorLoader;
    private SendChatMsgThread mThread;
    private ChatMsgDbAsyncHelper mChatMsgDbHelper;
    /**
     * Set when a stop intent arrives; it switches onQueryComplete from resending unsent rows to
     * notifying about them and stopping the service.
     */
    private boolean mIsServiceEnding;

    public static void startService(Context ctx)
    {
        ctx.startService(getServiceIntent(ctx));
    }

    /**
     * Stopping goes through startService with the stop extra instead of stopService. This lets the
     * service first check for unsent messages and then end itself from onQueryComplete.
     */
    public static void stopService(Context ctx)
    {
        final Intent intent = getServiceIntent(ctx);
        intent.putExtra(STOP_SERVICE, STOP_SERVICE);
        ctx.startService(intent);
    }

    private static Intent getServiceIntent(Context ctx)
    {
        return new Intent(ctx, TCPSendMsgService.class);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Logger.debug(TAG, "Start service");
        mIsServiceEnding = false;
        mChatMsgDbHelper = new ChatMsgDbAsyncHelper();
        // The service registers itself as the query-complete listener; onDestroy clears this by
        // passing null.
        mChatMsgDbHelper.setCompleteListener(this, this);
        mThread = new SendChatMsgThread(TAG, this, mChatMsgDbHelper);
        // Both the one-off unsent query and the loader start at creation, so rows already pending
        // and rows that match later are both picked up.
        queryChatMessageFromDbForResending();
        startCursorLoader();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (null != intent && intent.hasExtra(STOP_SERVICE))
        {
            Logger.debug(TAG, "stop service");
            // The flag is set before the query so that its result takes the notify-and-stop branch
            // of onQueryComplete.
            mIsServiceEnding = true;
            queryChatMessageFromDbForResending();
        }
        // With START_NOT_STICKY, the system does not recreate the service on its own if the
        // process is killed.
        return START_NOT_STICKY;
    }

    private void queryChatMessageFromDbForResending()
    {
        mChatMsgDbHelper.queryUnsent(this);
    }

    private void startCursorLoader()
    {
        Uri uri = ChatMessageTable.getLimitUri(1);
        final String selection = "msgStatus=? AND repeat=? AND msgFrom=?";
        Logger.debug(TAG, "start cursor " + selection);
        // Only rows whose repeat is 0 match, so every row this loader delivers is sent without
        // delay: sendMsg computes getDelayedTime(0), which is 0.
        final String msgStatus = String.valueOf(1100);
        final String repeat = String.valueOf(0);
        final String msgFrom = String.valueOf(1);
        final String[] selectionArgs = {msgStatus, repeat, msgFrom};
        // The CursorLoader is used without a LoaderManager, so registering, starting, stopping and
        // resetting are all done by hand, here and in onDestroy.
        mChatMsgCursorLoader = new CursorLoader(this, uri, null, selection, selectionArgs, null);
        mChatMsgCursorLoader.registerListener(CHAT_MSG_LOADER, this);
        mChatMsgCursorLoader.startLoading();
    }

    @Override
    public void onDestroy()
    {
        Logger.debug(TAG, "destroy service");
        if (null != mChatMsgCursorLoader)
        {
            mChatMsgCursorLoader.stopLoading();
            // reset() lets the CursorLoader release its cursor before the listener is unregistered
            // and the field is cleared.
            mChatMsgCursorLoader.reset();
            mChatMsgCursorLoader.unregisterListener(TCPSendMsgService.this);
            mChatMsgCursorLoader = null;
        }
        if (null != mThread)
        {
            // stopWork quits the sender looper, which drops any delayed sends, and clears pending
            // database checks.
            mThread.stopWork();
            mThread = null;
        }
        if (null != mChatMsgDbHelper)
        {
            mChatMsgDbHelper.setCompleteListener(this, null);
            mChatMsgDbHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadComplete(Loader<Cursor> loader, Cursor data)
    {
        // The cursor belongs to the loader, which closes it itself, so unlike onQueryComplete this
        // method never closes it; an empty result is simply ignored.
        if (loader == null || data == null || !data.moveToFirst())
        {
            return;
        }
        switch (loader.getId())
        {
            case CHAT_MSG_LOADER:
            {
                if (null != mThread)
                {
                    mThread.sendMsg(this, data, false);
                }
                break;
            }
        }
    }

    @Override
    public void onQueryComplete(int token, Cursor data)
    {
        // A null, closed or empty result ends the service only when a stop was requested;
        // otherwise there is nothing to resend.
        if (null == data || data.isClosed() || !data.moveToFirst())
        {
            if (null != data)
            {
                data.close();
            }
            if (mIsServiceEnding)
            {
                stopSelf();
            }
        }
        else
        {
            switch (token)
            {
                // Only results carrying token 3 are handled here.
                case 3:
                {
                    // there are messages inside the db
                    if (mIsServiceEnding)
                    {
                        // when service is ending we notify users of failed messages
                        final String chatId = data.getString(data.getColumnIndex("chatId"));
                        // Only the first row is read, so one notification covers all unsent
                        // messages, using that row's booking code and chat id.
                        final String bookingCode = data.getString(data.getColumnIndex("bookingCode"));
                        final PendingIntent intent = ChatActivity.createPendingIntent(this, bookingCode, chatId);

                        final Bundle extras = new Bundle();
                        extras.putString("TYPE", String.valueOf(200));
                        extras.putString("VALUE", getString(R.string.tcp_send_msg_service_text));
                        extras.putString("BOOKING_ID", bookingCode);
                        extras.putString("CHAT_ID", chatId);
                        GCMManager.getInstance().handleMessage(this, extras, intent);
                        data.close();
                        // The cursor is closed before stopSelf, which leads to onDestroy tearing
                        // down the loader and thread.
                        stopSelf();
                    }
                    else
                    {
                        // send msg immediately
                        if (null != mThread)
                        {
                            // immediate is true, so each row is scheduled with zero delay whatever
                            // its repeat count; the follow-up check still uses repeat + 1.
                            mThread.sendMsg(this, data, true);
                            // we need to manually close the cursor here
                            data.close();
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Bound to SendChatMsgThread's looper, so each send runs off the main thread once its
     * scheduled delay has passed.
     */
    private static final class SendChatMsgHandler extends Handler
    {
        private static final int SEND = 1;

        public SendChatMsgHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg == null)
            {
                Logger.debug(TAG, "Empty message");
                return;
            }
            switch (msg.what)
            {
                case SEND:
                {
                    Logger.debug(TAG, "Sending chat to server");
                    // msg.obj holds the ChatMessage that scheduleSendingMsg attached.
                    OutgoingMessageSender.getInstance().sendGrabChatMessage((ChatMessage) msg.obj);
                    break;
                }
            }
        }

        private void scheduleSendingMsg(ChatMessage message, long delayTime)
        {
            Logger.debug(TAG, "schedule send msg");
            final Message msg = Message.obtain();
            msg.what = SEND;
            msg.obj = message;
            sendMessageDelayed(msg, delayTime);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it attaches to the looper of the thread
     * that constructs SendChatMsgThread. In onCreate that is the service's main thread, not the
     * HandlerThread.
     */
    private static final class PeriodicQueryMsgHandler extends Handler
    {
        private static final int QUERY = 1;
        private WeakReference<Context> mCtxRef;
        private ChatMsgDbAsyncHelper mChatMsgDbHelper;

        public PeriodicQueryMsgHandler(Context ctx, ChatMsgDbAsyncHelper chatMsgDbHelper)
        {
            mChatMsgDbHelper = chatMsgDbHelper;
            mCtxRef = new WeakReference<>(ctx);
        }

        @Override
        public void handleMessage(Message msg)
        {
            Logger.debug(TAG, "Query database");
            if (msg == null)
            {
                Logger.debug(TAG, "Empty message");
                return;
            }
            switch (msg.what)
            {
                case QUERY:
                {
                    // The query is skipped once the helper is gone or the context has been
                    // collected.
                    if (null != mChatMsgDbHelper && null != mCtxRef && null != mCtxRef.get())
                    {
                        final String msgToken = (String) msg.obj;
                        Logger.debug(TAG, "Query chat message: " + msgToken);
                        mChatMsgDbHelper.queryByToken(mCtxRef.get(), msgToken);
                    }
                    break;
                }
            }
        }

        private void scheduleCheck(String msgToken, long delayTime)
        {
            // Empty tokens are never scheduled, because queryByToken needs a token.
            if (!TextUtils.isEmpty(msgToken))
            {
                final Message msg = Message.obtain();
                msg.what = QUERY;
                msg.obj = msgToken;
                sendMessageDelayed(msg, delayTime);
            }
        }

        private void clearMessages()
        {
            // Removes only pending QUERY messages; a check that is already running is not
            // interrupted.
            removeMessages(QUERY);
        }
    }

    /**
     * Owns both handlers: sends are posted to this thread's own looper, while checks go to the
     * check handler.
     */
    private static final class SendChatMsgThread extends HandlerThread
    {
        /**
         * delay retry for the messages to be sent
         */
        private final long MAX_DELAY = 10000;
        /**
         * Base retry step; getDelayedTime doubles it once per repeat and caps the result at
         * MAX_DELAY.
         */
        private final long BACKOFF = 2000;
        private SendChatMsgHandler mSendMsgHandler;
        private PeriodicQueryMsgHandler mMsgCheckHandler;
        private ChatMsgDbAsyncHelper mChatMsgDbHelper;

        public SendChatMsgThread(String name, Context ctx, ChatMsgDbAsyncHelper chatMsgDbHelper)
        {
            super(name, Process.THREAD_PRIORITY_BACKGROUND);
            start();
            mSendMsgHandler = new SendChatMsgHandler(getLooper());
            mChatMsgDbHelper = chatMsgDbHelper;
            mMsgCheckHandler = new PeriodicQueryMsgHandler(ctx, chatMsgDbHelper);
        }

        /**
         * Walks every row of the cursor starting from the first; the caller keeps ownership of the
         * cursor.
         */
        private void sendMsg(Context context, Cursor data, boolean immediate)
        {
            if (!data.moveToFirst())
            {
                Logger.debug(TAG, "no msg");
            }
            else
            {
                do
                {
                    // set up variables for delayed schedule sending
                    String msgToken = data.getString(data.getColumnIndex("msgToken"));
                    int repeat = data.getInt(data.getColumnIndex("repeat"));

                    // When immediate is false, the delay follows the row's repeat count; for
                    // example, repeat 2 gives 2000 doubled twice, which is 8000 ms.
                    long delayedTime = getDelayedTime(immediate ? 0 : repeat);

                    // send msg
                    ChatMessage msg = ChatMessage.buildMessageFromCursor(data);
                    mSendMsgHandler.scheduleSendingMsg(msg, delayedTime);
                    // The repeat count is raised right after the send is scheduled, so the next
                    // pass over this row backs off further.
                    mChatMsgDbHelper.updateRepeat(context, msgToken, repeat + 1);

                    // schedule a delayed check of the msg in the db
                    final long checkDelay = getDelayedTime(repeat + 1);
                    checkMsgFromDb(msgToken, checkDelay);
                }
                while (data.moveToNext());
            }
        }

        private void checkMsgFromDb(String msgToken, long delay)
        {
            if (!TextUtils.isEmpty(msgToken))
            {
                mMsgCheckHandler.scheduleCheck(msgToken, delay);
            }
        }

        private long getDelayedTime(int repeat)
        {
            // repeat 0 yields 0. Otherwise 2000 is doubled repeat times: 1 gives 4000, 2 gives
            // 8000, and 3 gives 16000, which is capped to 10000.
            long delayedTime = repeat == 0 ? 0 : BACKOFF;
            for (int i = 0; i < repeat; i++)
            {
                delayedTime *= 2;
            }
            return Math.min(delayedTime, MAX_DELAY);
        }

        private void stopWork()
        {
            // quit() ends the looper and discards its queued SEND messages; because the handler is
            // nulled, a second call skips the quit.
            if (null != mSendMsgHandler)
            {
                mSendMsgHandler = null;
                quit();
            }

            if (null != mMsgCheckHandler)
            {
                // Check messages live on the other looper, so quitting this thread does not remove
                // them and they are cleared explicitly.
                mMsgCheckHandler.clearMessages();
                mMsgCheckHandler = null;
            }
        }
    }
}
