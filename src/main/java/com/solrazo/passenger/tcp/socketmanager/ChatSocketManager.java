/*
 * Supplies the chat server endpoint for a socket connection, with SSL always on, and reacts to
 * connection events through the shared OutgoingMessageSender instance. When the connection opens
 * it sends the login through sendGundamLogin. When the connection breaks or fails it marks the
 * sender as not ready. This class never sets readiness back to true.
 */
package com.solrazo.passenger.tcp.socketmanager;

import com.solrazo.passenger.tcp.ISocketManager;
import com.solrazo.passenger.tcp.OutgoingMessageSender;
import com.solrazo.passenger.tcp.TcpConstants;
import com.solrazo.passenger.utils.Logger;

public class ChatSocketManager implements ISocketManager {

  private static final String TAG = ChatSocketManager.class.getSimpleName();

  /**
   * Connects to the chat API host and port (443 unless set otherwise) with SSL.
   */
  @Override
  public String getSocketServerHostname() {
    return TcpConstants.CHAT_API_URL_BASE;
  }

  @Override
  public int getSocketServerPort() { return TcpConstants.CHAT_API_PORT;}

  @Override
  public boolean isSSLEnabled() { return true; }

  @Override
  public void onConnectionOpened() {
    Logger.debug(TAG, "onConnectionOpened");
    OutgoingMessageSender.getInstance().sendGundamLogin();
  }

  @Override
  public void onConnectionBroken() {
    Logger.debug(TAG, "onConnectionBroken");
    OutgoingMessageSender.getInstance().setConnectionReady(false);
  }

  @Override
  public void onConnectionFailed() {
    Logger.debug(TAG, "onConnectionFailed");
    OutgoingMessageSender.getInstance().setConnectionReady(false);
  }
}
