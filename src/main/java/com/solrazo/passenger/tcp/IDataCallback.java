/*
 * Receives each text packet read from the connection and a signal after each write.
 */
package com.solrazo.passenger.tcp;

public interface IDataCallback {

    void onPacketReceived(String packet);

    void onPacketSent();
}
