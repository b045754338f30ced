package com.zalnonia.passenger.notification;

public class InboxDetailsPresenter implements InboxDetailsContract.Presenter {

  private InboxDetailsContract.Repository repository;
  private InboxDetailsContract.View view;

  public InboxDetailsPresenter(InboxDetailsContract.View view, InboxDetailsContract.Repository repository) {
    this.view = view;
    this.repository = repository;
  }

  /**
   * Forwards the message id to the repository. Any checks on the id are left to the repository.
   */
  @Override
  public void removeMessage(String messageId) {
    repository.removeMessage(messageId);
  }
}
