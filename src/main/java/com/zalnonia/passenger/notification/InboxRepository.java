package com.zalnonia.passenger.notification;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.GrabAttentionAPI;
import com.solrazo.passenger.rest.GrabAttentionAPIConstant;
import com.solrazo.passenger.rest.model.ga.MessageCountMethodResponse;
import com.solrazo.passenger.utils.EventBus;
import com.leanplum.Leanplum;
import com.leanplum.NewsfeedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Repository for the Leanplum inbox messages, leaving out hitch messages.
 */
public class InboxRepository implements InboxContract.Repository {
  @Override
  public List<NewsfeedMessage> getMessages() {
    List<NewsfeedMessage> messages = new ArrayList<NewsfeedMessage>();

    List<NewsfeedMessage> allMessages = Leanplum.newsfeed().allMessages();
    for (NewsfeedMessage message : allMessages) {
      if (belongsToInbox(message)) {
        messages.add(message);
      }
    }

    // Reverses the order in which Leanplum returned the messages.
    Collections.reverse(messages);
    return messages;
  }

  @Override
  public NewsfeedMessage findMessage(String messageId) {
    return Leanplum.newsfeed().messageForId(messageId);
  }

  @Override
  public void deleteMessage(NewsfeedMessage message) {
    message.remove();
  }

  @Override
  public int getCount() {
    // Must use the same filter as getMessages, or the count and the list will disagree.
    int count = 0;
    List<NewsfeedMessage> messages = Leanplum.newsfeed().allMessages();

    for (NewsfeedMessage m : messages) {
      if (belongsToInbox(m)) {
        count++;
      }
    }
    return count;
  }

  @Override
  public void refreshUnreadCount() {
    // A synced Leanplum flag chooses between counting locally and asking the server.
    if (LeanplumSyncedVariables.getLpShowNewInbox()) {
      publishUnreadCount();
    } else {
      requestMessageCount();
    }
  }

  private void publishUnreadCount() {
    int count = 0;
    List<NewsfeedMessage> messages = Leanplum.newsfeed().unreadMessages();
    for (NewsfeedMessage m : messages) {
      if (belongsToInbox(m)) {
        count++;
      }
    }
    // Posted as a successful count response, so subscribers treat the local count the same as a
    // server reply.
    MessageCountMethodResponse messageCountMethodResponse = new MessageCountMethodResponse();
    messageCountMethodResponse.setUnreadMessages(count);
    messageCountMethodResponse.setSuccess();
    EventBus.post(messageCountMethodResponse);
  }

  /**
   * Requests the unread message count from GrabAttention.
   */
  protected void requestMessageCount() {
    GrabAttentionAPI.getInstance().getMessageCount(GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_GLOBAL | GrabAttentionAPIConstant.NOTIFICATION_CHANNEL_PASSENGER);
  }

  protected boolean belongsToInbox(NewsfeedMessage message) {
    // The prefix must match the one InboxUtils.stripHitchPrefix removes.
    return !message.getSubtitle().startsWith("[HITCH]");
  }
}
