/*
 * Handles only ETA messages of type 2008: it reparses the raw text as an ETAMessage and posts it
 * when both head and body are present. Every other type returns false.
 */
package com.solrazo.passenger.tcp.message;

import com.solrazo.passenger.model.eta.ETAMessage;
import com.solrazo.passenger.utils.EventBus;
import com.squareup.otto.Bus;

public class ETAMessageProcessor implements ITcpMessageProcessor {
    public static final String TAG = ETAMessageProcessor.class.getSimpleName();
    private Bus mBus;

    @Override
    public boolean processMessage(TypedMessageWrapper msgWrapper, String textMessage) {
        switch (msgWrapper.getType()) {
            case 2008:
                ETAMessage etaMessage = ETAMessage.fromString(textMessage);
                if (etaMessage != null && etaMessage.getHead() != null && etaMessage.getBody() != null) {
                    sendEventBus(etaMessage);
                }
                // True even when parsing failed, so the message is consumed and no other processor
                // sees it.
                return true;

            default:
                return false;
        }
    }

    @Override
    public void sendEventBus(Object busObj) {
        if (mBus == null) {
            EventBus.post(busObj);
        } else {
            mBus.post(busObj);
        }
    }

    @Override
    public <T> T convert(String text, Class<T> clz) {
        // ETA parsing goes through ETAMessage.fromString, so this class uses no JSON conversion
        // here.
        return null;
    }

    public void setEventBus(Bus bus) {
        this.mBus = bus;
    }
}
