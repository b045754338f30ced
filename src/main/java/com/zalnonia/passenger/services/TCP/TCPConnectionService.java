/*
 * Keeps a chat socket connection running as a started Android service and routes incoming packets
 * to message processors. Each start command replaces the background ProcessingThread, binds this
 * service as the data callback and a new ChatSocketManager to the shared connection manager, then
 * starts that manager. Destruction clears the outgoing message queue, unbinds both, and stops the
 * manager and the thread. Incoming JSON is wrapped in a TypedMessageWrapper and handed to a
 * processor factory. That factory calls back into the thread, which acts as the
 * MessageProcessorController, to check whether the chat screen is visible or to raise a new-chat
 * notification through GCMManager.
 */
package com.zalnonia.passenger.services.TCP;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

import com.solrazo.passenger.tcp.AAConnectionManager;
import com.solrazo.passenger.tcp.IConnectionManager;
import com.solrazo.passenger.tcp.IDataCallback;
import com.solrazo.passenger.tcp.OutgoingMessageSender;
import com.solrazo.passenger.tcp.message.ITcpMessageProcessor;
import com.solrazo.passenger.tcp.message.MessageProcessorController;
import com.solrazo.passenger.tcp.message.TypedMessageWrapper;
import com.solrazo.passenger.tcp.socketmanager.ChatSocketManager;
import com.solrazo.passenger.tcp.utils.GcmPayloadInfo;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.gcm.GCMManager;

import java.lang.ref.WeakReference;

public class TCPConnectionService extends Service implements IDataCallback
{
    private static final String TAG = TCPConnectionService.class.getSimpleName();
    /**
     * Non-null only between a start command and destruction; packets that arrive outside that
     * window are dropped by onPacketReceived.
     */
    private ProcessingThread mThread;

    public static void startService(Context ctx)
    {
        ctx.startService(getServiceIntent(ctx));
    }

    public static void stopService(Context ctx)
    {
        final Intent intent = getServiceIntent(ctx);
        ctx.stopService(intent);
    }

    private static Intent getServiceIntent(Context ctx)
    {
        return new Intent(ctx, TCPConnectionService.class);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported, so the service is driven only through startService and
        // stopService.
        return null;
    }

    @Override
    public void onCreate()
    {
        Logger.debug(TAG, "Connection service create");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Logger.debug(TAG, "start connection service");
        // A new socket manager is built on every start command and replaces any one bound earlier.
        final ChatSocketManager socketManager = new ChatSocketManager();
        // onStartCommand can run several times on one instance, so the previous thread's looper is
        // quit before its replacement is created, leaving one processing thread.
        if (mThread != null)
        {
            mThread.quit();
        }
        mThread = new ProcessingThread(TAG, this);
        final IConnectionManager cm = AAConnectionManager.getConnectionManager(this);
        cm.bindDataCallback(this);
        cm.bindSocketManager(socketManager);
        cm.start();
        // START_REDELIVER_INTENT makes the system restart the service and redeliver the intent if
        // the process is killed, which rebuilds the connection through this same path.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy()
    {
        Logger.debug(TAG, "stop connection service");
        // clear the message queue
        OutgoingMessageSender.getInstance().clearMessageQueue();
        // stop connection manager
        final IConnectionManager cm = AAConnectionManager.getConnectionManager(this);
        // The callback and socket manager are unbound before stop(), the reverse of the
        // bind-then-start order in onStartCommand.
        cm.bindDataCallback(null);
        cm.bindSocketManager(null);
        cm.stop();
        // stop the thread
        if (mThread != null)
        {
            mThread.quit();
            mThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPacketReceived(final String json)
    {
        // Null or empty payloads are ignored. The call below is direct, so parsing and processing
        // run on whichever thread delivered the packet, not on the HandlerThread's looper.
        if (json != null && !json.isEmpty() && mThread != null)
        {
            mThread.packetReceived(json);
        }
    }

    @Override
    public void onPacketSent()
    {
        Logger.debug(TAG, "packet sent");
    }

    /**
     * Its looper is only started and quit in this code; the class mainly serves as the controller
     * that the processor factory calls back into.
     */
    private static final class ProcessingThread extends HandlerThread implements MessageProcessorController
    {
        private ITcpMessageProcessor.Factory mProcessorFactory;
        /**
         * Held weakly so this reference does not keep the service alive; sendNewChatNotification
         * does nothing once the context has been collected.
         */
        private WeakReference<Context> mCtxRef;

        ProcessingThread(String name, Context ctx)
        {
            super(name, Process.THREAD_PRIORITY_BACKGROUND);
            // start() runs inside the constructor, so the looper is already running when the
            // constructor returns.
            start();
            mCtxRef = new WeakReference<>(ctx);
            mProcessorFactory = new ITcpMessageProcessor.Factory(ctx, this);
        }

        private void packetReceived(String json)
        {
            final TypedMessageWrapper typedServerMessage = TypedMessageWrapper.fromString(json);
            // process the message
            processMessage(typedServerMessage, json);
        }

        /**
         * A message is received, process it
         *
         * @param typedMessageWrapper returned typedMessageWrapper
         * @param json                message in string format
         */
        private void processMessage(final TypedMessageWrapper typedMessageWrapper, final String json)
        {
            mProcessorFactory.processMessage(typedMessageWrapper, json);
        }

        @Override
        public boolean isChatViewVisible()
        {
            // Visibility is looked up on the application object, using ChatActivity.TAG as the
            // key.
            return PassengerApplication.getInstance().isActivityVisible(ChatActivity.TAG);
        }

        @Override
        public void sendNewChatNotification(GcmPayloadInfo gcmPayloadInfo)
        {
            if (null != mCtxRef && null != mCtxRef.get())
            {
                // The payload fields are copied into a Bundle under fixed keys with TYPE 200. The
                // Bundle is passed along with a pending intent that opens ChatActivity for this
                // booking id and chat id.
                final Context context = mCtxRef.get();
                String bookingId = gcmPayloadInfo.getBookingId();
                String chatId = gcmPayloadInfo.getChatId();
                String msgToken = gcmPayloadInfo.getMsgToken();
                String chatSeqId = gcmPayloadInfo.getChatSeqId();
                String value = gcmPayloadInfo.getValue();
                String translated = gcmPayloadInfo.getTranslated();

                PendingIntent intent = ChatActivity.createPendingIntent(context, bookingId, chatId);

                Bundle extras = new Bundle();
                extras.putString("TYPE", String.valueOf(200));
                extras.putString("BOOKING_ID", bookingId);
                extras.putString("CHAT_ID", chatId);
                extras.putString("MSG_TOKEN", msgToken);
                extras.putString("CHAT_SEQ_ID", chatSeqId);
                extras.putString("VALUE", value);
                extras.putString("TRANSLATED", translated);
                GCMManager.getInstance().handleMessage(context, extras, intent);
            }
        }
    }
}
