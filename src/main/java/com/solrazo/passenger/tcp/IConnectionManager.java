package com.solrazo.passenger.tcp;

/**
 * One connection to a socket server: the socket manager says where and how to connect, the data
 * callback hears each message received and each write done.
 */
public interface IConnectionManager {

    void start();

    void stop();

    void bindDataCallback(IDataCallback dataCallback);

    void bindSocketManager(ISocketManager socketManager);

    boolean writeMessageToSocket(byte[] bytes, boolean addLineTerminator);
}
