package com.zalnonia.passenger.notification;

/**
 * Ties the details screen to its presenter and to the message store.
 */
public interface InboxDetailsContract {

  /**
   * Has no methods yet. The presenter keeps a reference to it.
   */
  interface View {

  }

  interface Presenter {
    void removeMessage(String id);
  }

  interface Repository{
    void removeMessage(String messageId);
  }

}
