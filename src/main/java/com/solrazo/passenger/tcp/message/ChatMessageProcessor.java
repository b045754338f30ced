/*
 * Dispatches incoming chat messages by head type. Login responses decide whether
 * OutgoingMessageSender releases its queued sends. Acks and refresh responses update stored rows
 * through the ChatMsgDbAsyncHelper, seek-range responses become pull requests, and 1210 messages
 * are acked, stored and, when the chat view is hidden, shown as a notification through the
 * MessageProcessorController. Owned types return true and all others return false, so the caller
 * can pass the message to another processor. Bus and Gson are optional overrides of the static
 * EventBus and the GsonUtils auto-value Gson.
 */
package com.solrazo.passenger.tcp.message;

import android.content.Context;

import com.google.gson.Gson;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.model.chat.GrabChatAck;
import com.solrazo.passenger.model.chat.GrabChatMessageBody;
import com.solrazo.passenger.model.chat.GrabChatRefreshResponse;
import com.solrazo.passenger.rest.model.chat.GrabChatInitResponseEvent;
import com.solrazo.passenger.tcp.OutgoingMessageSender;
import com.solrazo.passenger.tcp.utils.GcmPayloadInfo;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.squareup.otto.Bus;

import java.lang.ref.WeakReference;

public class ChatMessageProcessor implements ITcpMessageProcessor {
    public static final String TAG = ChatMessageProcessor.class.getSimpleName();

    private Gson mGson;

    private Bus mBus;

    private MessageProcessorController mMsgProcessorController;

    /**
     * Held weakly so the processor does not keep the Context alive; once it is cleared, every
     * message returns false.
     */
    private WeakReference<Context> mCtxRef;

    private final ChatMsgDbAsyncHelper mDbQueryHandler;

    public ChatMessageProcessor(Context context, ChatMsgDbAsyncHelper dbQueryHandler) {
        this.mCtxRef = new WeakReference<>(context);
        this.mDbQueryHandler = dbQueryHandler;
    }

    @Override
    public boolean processMessage(TypedMessageWrapper msgWrapper, String textMessage) {
        // Returning false lets the Factory offer the message to the ETA processor instead.
        if (mCtxRef == null || mCtxRef.get() == null) {
            Logger.debug(TAG, "context missing");
            return false;
        }
        ChatMessage chatMsg = new ChatMessage(msgWrapper.getHead(), msgWrapper.getBody());

        Context ctx = mCtxRef.get();

        switch (msgWrapper.getType()) {
            // Login response: status 1 marks the connection ready and wakes sends waiting in
            // OutgoingMessageSender. Any other status, or a missing body, marks it not ready, so
            // queued non-login messages keep waiting.
            case 12:
                if (chatMsg.getBody() != null && 1 == chatMsg.getBody().getStatus()) {
                    Logger.debug(TAG, "login success");
                    OutgoingMessageSender.getInstance().setConnectionReady(true);
                } else {
                    Logger.debug(TAG, "login failed");
                    OutgoingMessageSender.getInstance().setConnectionReady(false);
                }
                return true;

            // Answer to the 1110 request from sendGrabChatAccessRequest; its chat id and booking
            // code are posted as a GrabChatInitResponseEvent.
            case 1111:
                String bookingCode = chatMsg.getBody().getBookingCode();
                String chatId = chatMsg.getBody().getChatId();
                sendEventBus(new GrabChatInitResponseEvent(chatId, bookingCode));
                return true;

            // Acks for messages this client sent: the body JSON is a GrabChatAck whose msgToken
            // finds the local row, whose status is advanced by the ack type. Only 1100 also stores
            // the chat sequence id, which is read from the outer body rather than from the ack.
            case 1100:
            case 1101:
            case 1102:
                Logger.debug(TAG, "text message ack: " + msgWrapper.toString());
                if (chatMsg.getBody() != null && chatMsg.getBody().getBody() != null) {
                    GrabChatAck grabChatAck = convert(chatMsg.getBody().getBody(), GrabChatAck.class);
                    if (grabChatAck != null && grabChatAck.getMsgToken() != null && !grabChatAck.getMsgToken().isEmpty()) {
                        mDbQueryHandler.advanceStatus(ctx, grabChatAck.getMsgToken(), msgWrapper.getType());
                        if (1100 == msgWrapper.getType()) {
                            long ackChatSeqId = chatMsg.getBody().getChatSeqId();
                            mDbQueryHandler.updateChatSeqId(ctx, grabChatAck.getMsgToken(), ackChatSeqId);
                        }
                    } else {
                        Logger.debug(TAG, "Ack message body has no msg token");
                    }
                } else {
                    Logger.debug(TAG, "Ack message body is empty");
                }
                return true;

            // Answer to sendChatSeekRangeRequest (1130). Example: body "5,8" gives s=5, e=8 and
            // count 4, so a pull request (1132) goes out for ids 5, 6, 7 and 8 with direction 2.
            case 1131:
                Logger.debug(TAG, ">>>Pong GRABCHAT_SEEK_RANGE_RESPONSE:" + msgWrapper.toString());
                chatId = chatMsg.getBody().getChatId();
                String body = chatMsg.getBody().getBody();
                if (!chatId.isEmpty() && !body.isEmpty()) {
                    // body holds the "start,end" range of chat sequence ids to pull
                    String[] startEnd = body.split(",");
                    // A body that does not have exactly two parts, such as "5" or "5,8,9", is
                    // skipped without a log.
                    if (startEnd.length == 2) {
                        try {
                            int s = Integer.parseInt(startEnd[0]);
                            int e = Integer.parseInt(startEnd[1]);
                            // Computed in long so that extreme bounds cannot overflow. When s is
                            // greater than e the count is zero or less and the range is logged as
                            // invalid, as is any part that parseInt rejects, such as " 8".
                            long count = (long) e - s + 1;
                            if (count > 0 && count <= Integer.MAX_VALUE) {
                                long[] chatSeqIds = new long[(int) count];
                                for (int i = 0; i < chatSeqIds.length; i++) {
                                    chatSeqIds[i] = s + i;
                                }
                                OutgoingMessageSender.getInstance().sendGrabChatPullMessageRequest(chatId, chatSeqIds,
                                        2);
                            } else {
                                Logger.debug(TAG, "Invalid seek range: " + body);
                            }
                        } catch (NumberFormatException nfe) {
                            Logger.debug(TAG, "Invalid seek range: " + body);
                        }
                    }
                }
                return true;

            // Answer to sendRefreshRequest (1133): the body JSON carries the requested chat
            // sequence ids and their statuses, which are written together to this chat's stored
            // messages.
            case 1134:
                chatId = chatMsg.getBody().getChatId();
                body = chatMsg.getBody().getBody();
                Logger.debug(TAG, "Refresh response: " + chatMsg.toString());
                if (!chatId.isEmpty() && !body.isEmpty() && body.contains("body")) {
                    GrabChatRefreshResponse refreshMgp = convert(body, GrabChatRefreshResponse.class);
                    Logger.debug(TAG, "Refresh response: " + refreshMgp.toString());
                    String[] seqIdList = refreshMgp.getRequestChatSeqId();
                    String[] statusList = refreshMgp.getStatus();
                    if (null != seqIdList && null != statusList) {
                        mDbQueryHandler.updateReceiptStatuses(ctx, chatId, seqIdList, statusList);
                    }
                }
                return true;

            case 1210:
                int msgCap = chatMsg.getHead().getCap();
                // Returns before the ack, the insert and the notification.
                if (msgCap == 0) {
                    // messages with cap 0 are neither acked nor stored
                    return true;
                }

                // A non-empty clientId sets from to 0, otherwise from is 1, the same value the
                // requests in OutgoingMessageSender use.
                String clientId = chatMsg.getBody().getClientId();
                if (clientId != null && !clientId.isEmpty()) {
                    chatMsg.getBody().setFrom(0);
                } else {
                    chatMsg.getBody().setFrom(1);
                }

                String msgToken = chatMsg.getHead().getMsgToken();
                bookingCode = chatMsg.getBody().getBookingCode();
                chatId = chatMsg.getBody().getChatId();
                long chatSeqId = chatMsg.getBody().getChatSeqId();
                int ackMsgType;

                GrabChatAck grabChatAckBody = new GrabChatAck(msgToken, chatMsg.getBody().getSeqId(),
                        chatMsg.getBody().getRepeat());
                //check if chat view is visible
                boolean isChatViewVisible = mMsgProcessorController.isChatViewVisible();
                // Visibility picks both codes. A visible chat view sends ack 1102 and stores
                // status 1103; a hidden one sends ack 1101 and stores status 1102. The controller
                // must be set before the first 1210 message arrives.
                ackMsgType = isChatViewVisible ? 1102 : 1101;
                OutgoingMessageSender.getInstance().sendGrabChatAck(chatId, bookingCode, grabChatAckBody, ackMsgType);

                int msgStatus = isChatViewVisible ? 1103 : 1102;
                chatMsg.setStatus(msgStatus);
                mDbQueryHandler.insertChatMessage(ctx, chatMsg);

                // For version 2, the text and its translation come from the body JSON. If that
                // parse yields null, or for other versions, the raw body is shown with an empty
                // translation.
                if (!isChatViewVisible) {
                    GcmPayloadInfo.Builder builder = new GcmPayloadInfo.Builder();
                    String value = chatMsg.getBody().getBody();

                    String translated = "";
                    if (chatMsg.getBody().getVersion() == 2) {
                        GrabChatMessageBody messageBody = convert(value, GrabChatMessageBody.class);
                        if (messageBody != null) {
                            value = messageBody.text();
                            translated = messageBody.translatedText();
                        }
                    }

                    builder.payloadType("")
                           .bookingId(bookingCode)
                           .chatId(chatId)
                           .msgToken(msgToken)
                           .chatSeqId(String.valueOf(chatSeqId))
                           .value(value)
                           .translated(translated);

                    mMsgProcessorController.sendNewChatNotification(builder.build());
                }

                return true;

            default:
                return false;
        }
    }

    /**
     * Posts to the injected Bus if one was set, otherwise to the app-wide EventBus.
     */
    @Override
    public void sendEventBus(Object busObj) {
        if (mBus == null) {
            EventBus.post(busObj);
        } else {
            mBus.post(busObj);
        }
    }

    /**
     * Uses the injected Gson when set, else the GsonUtils auto-value Gson.
     */
    @Override
    public <T> T convert(String text, Class<T> clz) {
        return (mGson == null ? GsonUtils.getAutoValueGson() : mGson).fromJson(text, clz);
    }

    public void setEventBus(Bus bus) {
        this.mBus = bus;
    }

    public void setGson(Gson gson) {
        this.mGson = gson;
    }

    public void setMsgProcessorController(MessageProcessorController msgProcessorController) {
        this.mMsgProcessorController = msgProcessorController;
    }
}
