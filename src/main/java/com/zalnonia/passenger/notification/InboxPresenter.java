package com.zalnonia.passenger.notification;

import com.leanplum.NewsfeedMessage;

import java.util.List;

public class InboxPresenter implements InboxContract.Presenter {

  private InboxContract.Repository repository;
  private InboxContract.View view;

  public InboxPresenter(InboxContract.View view, InboxContract.Repository repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override
  public void loadMessages() {
    List<NewsfeedMessage> messages = repository.getMessages();
    // A null or empty result both show the empty state.
    if (messages == null || messages.isEmpty()) {
      view.showEmptyState();
    } else {
      view.showMessages(messages);
    }
  }

  @Override
  public NewsfeedMessage findMessage(String messageId) {
    return repository.findMessage(messageId);
  }

  @Override
  public void deleteAll() {
    // getMessages builds a new list, so removing messages does not change the list being looped
    // over. Hitch messages are filtered out and survive.
    for (NewsfeedMessage message : repository.getMessages()) {
      repository.deleteMessage(message);
    }

    // The list is refreshed once, after all deletes.
    view.refreshList();
  }

  @Override
  public void deleteMessage(NewsfeedMessage neesfeedMessage) {
    repository.deleteMessage(neesfeedMessage);
  }

  @Override
  public int getCount() {
    return repository.getCount();
  }

}
