package com.solrazo.passenger.tcp.message;

import com.solrazo.passenger.tcp.utils.GcmPayloadInfo;

/**
 * What a message processor asks of the service that runs it.
 */
public interface MessageProcessorController {

    boolean isChatViewVisible();

    void sendNewChatNotification(GcmPayloadInfo payloadInfo);
}
