package com.zalnonia.passenger.notification;

import com.leanplum.Leanplum;
import com.leanplum.NewsfeedMessage;

public class InboxDetailsRepository implements InboxDetailsContract.Repository {

  @Override
  public void removeMessage(String messageId) {
    // An unknown id gives no message, and the call then does nothing.
    NewsfeedMessage msg = Leanplum.newsfeed().messageForId(messageId);
    if (msg != null) {
      msg.remove();
    }
  }
}
