/*
 * Defines the processor contract and a Factory that sends each parsed message first to the chat
 * processor and then to the ETA processor, stopping at the first that returns true.
 */
package com.solrazo.passenger.tcp.message;

import android.content.Context;

import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;

public interface ITcpMessageProcessor {

    boolean processMessage(TypedMessageWrapper msgWrapper, String textMessage);

    void sendEventBus(Object busObj);

    <T> T convert(String text, Class<T> clz);

    class Factory {
        private final ChatMsgDbAsyncHelper mDbQueryHandler = new ChatMsgDbAsyncHelper();
        private final ChatMessageProcessor mChatMsgProcessor;
        private final ETAMessageProcessor mEtaMessageProcessor;

        /**
         * No Bus or Gson is set here, so both processors post to EventBus and the chat processor
         * parses with the GsonUtils default.
         */
        public Factory(Context ctx, MessageProcessorController msgProcessorController) {
            this.mChatMsgProcessor = new ChatMessageProcessor(ctx, mDbQueryHandler);
            this.mChatMsgProcessor.setMsgProcessorController(msgProcessorController);

            this.mEtaMessageProcessor = new ETAMessageProcessor();
        }

        public void processMessage(TypedMessageWrapper msgWrapper, String textMessage) {
            // -10 is what getType returns for a missing head. Such messages and those without a
            // body are dropped, as are types that neither processor claims.
            if (msgWrapper == null || -10 == msgWrapper.getType() ||
                    msgWrapper.getHead() == null || msgWrapper.getBody() == null) {
                return;
            }

            if (mChatMsgProcessor.processMessage(msgWrapper, textMessage)) {
                return;
            }

            if (mEtaMessageProcessor.processMessage(msgWrapper, textMessage)) {
                return;
            }
        }
    }
}
