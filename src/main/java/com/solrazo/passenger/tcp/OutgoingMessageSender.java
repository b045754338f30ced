package com.solrazo.passenger.tcp;

import android.text.TextUtils;

import com.solrazo.passenger.db.utils.ChatMessageConstants;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.model.chat.GrabChatAck;
import com.solrazo.passenger.model.chat.GrabChatInitBody;
import com.solrazo.passenger.model.chat.GrabChatPullMsgRequest;
import com.solrazo.passenger.model.chat.TcpMsgBody;
import com.solrazo.passenger.model.chat.TcpMsgHead;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.tcp.message.TypedMessageWrapper;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;

import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Handles outgoing messages. Messages other than the login request are queued on a
 * single-thread executor and are only written once the TCP connection is ready.
 */
public class OutgoingMessageSender {
    private static final String TAG = OutgoingMessageSender.class.getSimpleName();
    private static final OutgoingMessageSender INSTANCE = new OutgoingMessageSender();

    // Flag to indicate if the TCP connection is ready for use
    private boolean mConnectionReady = false;

    private final BlockingQueue<Runnable> mExecutorQueue = new LinkedBlockingQueue<>();
    private final ExecutorService mSendMessageExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, mExecutorQueue);

    private OutgoingMessageSender() {
    }

    public static OutgoingMessageSender getInstance() {
        return INSTANCE;
    }

    public synchronized void setConnectionReady(boolean isConnected) {
        mConnectionReady = isConnected;
        this.notifyAll();
    }

    public boolean isConnectionReady() {
        return mConnectionReady;
    }

    public void clearMessageQueue() {
        mExecutorQueue.clear();
    }

    private void sendMessage(TcpMsgHead head, TcpMsgBody body, boolean isLoginRequest) {
        TypedMessageWrapper msg = TypedMessageWrapper.obtain(head, body);
        sendMessage(msg.toString().getBytes(TcpConstants.UTF_8), isLoginRequest);
        msg.recycle();
    }

    /**
     * Sends the login request directly; other messages are queued on the executor.
     */
    private void sendMessage(final byte[] message, final boolean isLoginRequest) {
        if (isLoginRequest) {
            sendOutgoingTcpMessage(message, isLoginRequest);
        } else {
            mSendMessageExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    sendOutgoingTcpMessage(message, isLoginRequest);
                }
            });
        }
    }

    /**
     * Writes the messages to the TCP connection. The message is only written after
     * the TCP connection is ready. The isLoginRequest does not need to wait for the
     * connection to be ready.
     * @param isLoginRequest True if this is a login request
     */
    private void sendOutgoingTcpMessage(final byte[] message, final boolean isLoginRequest) {
        synchronized (this) {
            while (!isLoginRequest && !mConnectionReady) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    // Do not expect it to be interrupted
                }
            }
        }
        AAConnectionManager.getConnectionManager(null).writeMessageToSocket(message, true);
    }

    public ChatMessage sendHeartBeat() {
        ChatMessage chatMessage = getNewChatMessage(1);
        sendMessage(chatMessage.getHead(), chatMessage.getBody(), false);
        return chatMessage;
    }

    /**
     * Sends the login Request to the TCP server. The login request needs to be sent
     * before the other requests (e.g. text message); those wait until the connection
     * is marked ready.
     */
    public void sendGundamLogin() {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        Logger.debug(TAG, ">>>sendGundamLogin has sessionId:" + !TextUtils.isEmpty(sessionId));
        if (!TextUtils.isEmpty(sessionId)) {
            //send login msg
            ChatMessage chatMessage = getNewChatMessage(11);
            chatMessage.getBody().setToken(sessionId);
            Logger.debug(TAG, ">>>sendGundamLogin:" + chatMessage.getLog());
            sendMessage(chatMessage.getHead(), chatMessage.getBody(), true);
        }
    }

    public void sendGrabChatMessage(ChatMessage chatMessage) {
        TcpMsgHead msgHead = chatMessage.getHead();
        if (!TextUtils.isEmpty(chatMessage.getBody().getChatId()) &&
                !TextUtils.isEmpty(msgHead.getMsgToken())) {
            Logger.debug(TAG, ">>>sendGrabChatMessage:" + chatMessage.getLog());
            sendMessage(chatMessage.getHead(), chatMessage.getBody(), false);
        }
    }

    public ChatMessage sendGrabChatAccessRequest(String bookingCode) {
        ChatMessage chatMessage = null;
        if (!bookingCode.isEmpty()) {
            chatMessage = getNewChatMessage(1110);
            chatMessage.getHead().setVersion(1);
            chatMessage.getBody().setBookingCode(bookingCode);
            chatMessage.getBody().setFrom(1);
            chatMessage.getBody().setRepeat(0);
            chatMessage.getBody().setChatSeqId(0L);
            chatMessage.getBody().setBody(new GrabChatInitBody(Locale.getDefault().toString()).toString());
            Logger.debug(TAG, ">>>sendGrabChatAccessRequest:" + chatMessage.getLog());
            sendMessage(chatMessage.getHead(), chatMessage.getBody(), false);
        }
        return chatMessage;
    }

    /**
     * Sends an ack message whose body is the given GrabChatAck.
     * @param chatId
     * @param bookingCode
     * @param grabChatAck
     * @param messageType
     */
    public ChatMessage sendGrabChatAck(String chatId, String bookingCode, GrabChatAck grabChatAck, int messageType) {
        ChatMessage chatMessage = null;
        if (chatId != null && !chatId.isEmpty()) {
            chatMessage = getNewChatMessage(messageType);
            chatMessage.getBody().setChatId(chatId);
            chatMessage.getBody().setBookingCode(bookingCode);
            chatMessage.getBody().setBody(grabChatAck.toString());
            Logger.debug(TAG, ">>>sendGrabChatAck:" + chatMessage.getLog());
            sendMessage(chatMessage.getHead(), chatMessage.getBody(), false);
        }
        return chatMessage;
    }

    /**
     * Sends a GrabChatPullMsgRequest message. The body of the message is a
     * GrabChatPullMsgRequest built from the direction and the chat sequence ids.
     * @param chatId
     * @param chatSeqIdList
     * @param direction
     */
    public ChatMessage sendGrabChatPullMessageRequest(String chatId, long[] chatSeqIdList, int direction) {
        ChatMessage chatMessage = null;
        if (chatId != null && !chatId.isEmpty() && chatSeqIdList != null && chatSeqIdList.length != 0) {
            chatMessage = getNewChatMessage(1132);
            chatMessage.getBody().setChatId(chatId);
            chatMessage.getBody().setBody(new GrabChatPullMsgRequest(direction, chatSeqIdList).toString());
            chatMessage.getBody().setFrom(1);
            Logger.debug(TAG, ">>>sendGrabChatPullMessageRequest: " + chatMessage.getLog());
            sendMessage(chatMessage.getHead(), chatMessage.getBody(), false);
        }
        return chatMessage;
    }

    /**
     * Sends a ChatSeekRange message with only chatId and bookingCode. The response
     * (handled in ChatMessageProcessor) carries a chat sequence id range, whose
     * messages are then pulled.
     * @param chatId
     * @param bookingCode
     */
    public ChatMessage sendChatSeekRangeRequest(String chatId, String bookingCode) {
        ChatMessage chatMessage = getNewChatMessage(1130);
        chatMessage.getBody().setChatId(chatId);
        chatMessage.getBody().setBookingCode(bookingCode);
        chatMessage.getBody().setFrom(1);
        Logger.debug(TAG, ">>>sendChatSeekRangeRequest: " + chatMessage.getLog());
        sendMessage(chatMessage.getHead(), chatMessage.getBody(), false);
        return chatMessage;
    }

    /**
     * Sends a GrabChatRefreshRequest message to the TCP server. The response is
     * handled in ChatMessageProcessor.
     * @param chatId
     * @param messageRefs
     */
    public ChatMessage sendRefreshRequest(String chatId, String messageRefs) {
        ChatMessage chatMessage = null;
        if (!chatId.isEmpty() && !messageRefs.isEmpty()) {
            chatMessage = getNewChatMessage(1133);
            chatMessage.getBody().setChatId(chatId);
            chatMessage.getBody().setBody(messageRefs);
            sendMessage(chatMessage.getHead(), chatMessage.getBody(), false);
            Logger.debug(TAG, ">>>sendRefreshRequest: " + chatMessage.getLog());
        }
        return chatMessage;
    }

    private ChatMessage getNewChatMessage(int msgType) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.getHead().setMsgToken(ChatMessageConstants.generateUuid());
        chatMessage.getHead().setTimeStamp(DateTimeUtils.currentTimeMillis());
        chatMessage.getHead().setMsgType(msgType);
        return chatMessage;
    }
}
