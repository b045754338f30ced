package com.solrazo.passenger.tcp;

/**
 * Where a connection goes, and what to do as it opens, fails or breaks.
 */
public interface ISocketManager {

    String getSocketServerHostname();

    int getSocketServerPort();

    boolean isSSLEnabled();

    void onConnectionOpened();

    void onConnectionFailed();

    void onConnectionBroken();
}
