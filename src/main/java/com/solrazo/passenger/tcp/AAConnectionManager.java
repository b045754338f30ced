/*
 * Maintains one line-oriented TCP connection, plain or TLS, to the host and port supplied by the
 * bound ISocketManager, using the AndroidAsync default server. start closes any existing socket,
 * raises the shared connection flag and connects. onConnectCompleted wires the socket's data, end
 * and close callbacks to this object, after a handshake in the TLS case, and then reports
 * onConnectionOpened. Incoming bytes are assembled into CRLF-terminated UTF-8 messages for the
 * IDataCallback, and outgoing bytes are optionally CRLF-terminated and written to whichever socket
 * matches the SSL setting. A ConnectionHealthHandler drives the heartbeat and a reconnect after
 * silence, and stop lowers the flag so that late connect or handshake results are discarded.
 */
package com.solrazo.passenger.tcp;

import android.app.ActivityManager;
import android.content.Context;

import com.solrazo.passenger.utils.Logger;
import com.koushikdutta.async.AsyncSSLSocket;
import com.koushikdutta.async.AsyncSSLSocketWrapper;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class AAConnectionManager implements IConnectionManager ,
                                            CompletedCallback, ConnectCallback, DataCallback {

    public static final byte LINE_TERMINATOR_1 = (byte) '\r';
    public static final byte LINE_TERMINATOR_2 = (byte) '\n';

    public static final String TAG = AAConnectionManager.class.getSimpleName();

    /**
     * Singleton, created and guarded under sLock in getConnectionManager.
     */
    private static AAConnectionManager INSTANCE = null;

    /**
     * Bytes of the message received so far that have not yet been terminated by CRLF; closeSocket
     * and the overflow check reset it.
     */
    private byte[] mByteArray = new byte[0];
    /**
     * Upper bound in bytes for the buffered partial message plus one incoming chunk, taken from
     * getBufferSizeForDevice.
     */
    protected final int mServiceBufferSize;

    private static final Object sLock = new Object();
    /**
     * Serves both as the monitor that serializes start, stop and connect results and as the flag
     * saying a connection is wanted: true after start, false after stop.
     */
    private static final AtomicBoolean CONNECTION_DISCONNECTION_LOCK = new AtomicBoolean(false);

    private AsyncSSLSocket mAsyncSSLSocket;
    private AsyncSocket mAsyncSocket;
    private IDataCallback mISocketCallback;
    private ISocketManager mSocketManager;
    private ConnectionHealthHandler mConnectionCheck;

    private AAConnectionManager(Context ctx) {
        mServiceBufferSize = getBufferSizeForDevice(ctx);
        mConnectionCheck = new ConnectionHealthHandler(ctx);
    }

    /**
     * Every call, not only the first, passes the context to resetContext, so the health handler is
     * rebuilt around the latest non-null context, even right after construction. A null context
     * leaves the current handler in place.
     */
    public static IConnectionManager getConnectionManager(Context ctx) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                INSTANCE = new AAConnectionManager(ctx);
            }
            INSTANCE.resetContext(ctx);
        }
        return INSTANCE;
    }

    /**
     * Cancels the old handler's pending heartbeat and reconnect messages before replacing it, so
     * timers from an earlier handler do not keep firing alongside the new one.
     */
    private void resetContext(Context ctx) {
        if (ctx != null) {
            if (mConnectionCheck != null) {
                mConnectionCheck.cancelAll();
                mConnectionCheck = null;
            }

            mConnectionCheck = new ConnectionHealthHandler(ctx);
        }
    }

    /**
     * Returns a new array two bytes longer with CR and LF at the end, e.g. 3 bytes become 5; an
     * empty array is returned unchanged, with no terminator.
     */
    public static byte[] appendLineTerminatorToTheEnd(byte[] bytes) {
        if (bytes.length > 0) {
            byte[] tmp = new byte[bytes.length + 2];
            System.arraycopy(bytes, 0, tmp, 0, bytes.length);
            tmp[tmp.length - 2] = LINE_TERMINATOR_1;
            tmp[tmp.length - 1] = LINE_TERMINATOR_2;
            bytes = tmp;
        }
        return bytes;
    }

    @Override
    public void start() {
        // The flag is raised before connecting so that onConnectCompleted adopts the new socket.
        // The old socket is closed first, so at most one of these connections stays wired to this
        // object. Without a bound socket manager nothing connects, but the flag stays set.
        synchronized (CONNECTION_DISCONNECTION_LOCK) {
            CONNECTION_DISCONNECTION_LOCK.set(true);
            closeSocket();

            if (mSocketManager != null) {
                Logger.debug(TAG, "start connection");

                String hostname = mSocketManager.getSocketServerHostname();
                int port = mSocketManager.getSocketServerPort();

                Logger.debug(TAG, "hostname: " + hostname + " port: " + port);

                AsyncServer.getDefault().connectSocket(hostname, port, this);
            }
        }
    }

    @Override
    public void stop() {
        // Lowering the flag under the lock makes any connect or handshake that completes later
        // close its socket instead of adopting it; pending heartbeat and reconnect messages are
        // cancelled as well.
        synchronized (CONNECTION_DISCONNECTION_LOCK) {
            Logger.debug(TAG, "stop connection");
            CONNECTION_DISCONNECTION_LOCK.set(false);
            closeSocket();

            if(mConnectionCheck != null) {
                mConnectionCheck.cancelAll();
            }
        }
    }

    /**
     * Callbacks are detached before each close so the deliberate close does not call back into
     * onCompleted and report a broken connection. The partial message buffer is dropped so the
     * next connection starts with an empty buffer.
     */
    private void closeSocket() {

        if (mAsyncSSLSocket != null) {
            mAsyncSSLSocket.setEndCallback(null);
            mAsyncSSLSocket.setDataCallback(null);
            mAsyncSSLSocket.setClosedCallback(null);
            mAsyncSSLSocket.getServer().stop();
            mAsyncSSLSocket.close();
        }

        if (mAsyncSocket != null) {
            mAsyncSocket.setEndCallback(null);
            mAsyncSocket.setDataCallback(null);
            mAsyncSocket.setClosedCallback(null);
            mAsyncSocket.getServer().stop();
            mAsyncSocket.close();
        }

        AsyncServer.getDefault().stop();

        mByteArray = new byte[0];
    }

    /**
     * called when connection completed and socket is connected or Exception happened
     *
     * @param error - error if socket cannot be connected
     * @param socket - the connected socket
     */
    @Override
    public void onConnectCompleted(final Exception error, final AsyncSocket socket) {
        // The heartbeat and silence timers start as soon as a socket arrives while the flag is
        // set, before any TLS handshake has finished.
        synchronized (CONNECTION_DISCONNECTION_LOCK) {
            if (socket != null && error == null) {
                if(mConnectionCheck != null && CONNECTION_DISCONNECTION_LOCK.get()) {
                    //begin heart beat
                    mConnectionCheck.scheduleHeartBeat();

                    //schedule an reconnect if no message is received within 90 seconds
                    mConnectionCheck.scheduleSocketNoMsgReconnect();
                }
                /**
                 * if everything is fine and mSocketManager is valid
                 * we carry on !!
                 */
                if(mSocketManager != null && CONNECTION_DISCONNECTION_LOCK.get()) {
                    if(!mSocketManager.isSSLEnabled()) {
                        // carry on with non SSL connection
                        mAsyncSocket = socket;
                        mAsyncSocket.setDataCallback(this);
                        mAsyncSocket.setEndCallback(this);
                        mAsyncSocket.setClosedCallback(this);
                        Logger.debug(TAG, "onConnectionOpened() for non SSL connection");
                        mSocketManager.onConnectionOpened();
                    } else {
                        // SSL implementation
                        try {
                            // Hands the raw socket to a TLS handshake against the same host and
                            // port, using an engine from the default SSL context; the connection
                            // is adopted only inside the callback.
                            AsyncSSLSocketWrapper.handshake(socket, mSocketManager.getSocketServerHostname(), mSocketManager.getSocketServerPort(),
                                    AsyncSSLSocketWrapper.getDefaultSSLContext().createSSLEngine(), null, null, true,
                                    new AsyncSSLSocketWrapper.HandshakeCallback() {
                                        @Override
                                        public void onHandshakeCompleted(Exception e, AsyncSSLSocket socket) {
                                            synchronized (CONNECTION_DISCONNECTION_LOCK) {
                                                // The handshake completes asynchronously, so the
                                                // lock is taken again and the flag rechecked. If
                                                // stop ran meanwhile, the TLS socket is closed and
                                                // nothing is reported.
                                                if (!CONNECTION_DISCONNECTION_LOCK.get()) {
                                                    if (socket != null) {
                                                        socket.close();
                                                    }
                                                    return;
                                                }
                                                // A handshake error reports failure and leaves
                                                // mAsyncSSLSocket unchanged.
                                                if (e != null) {
                                                    if (mSocketManager != null) {
                                                        mSocketManager.onConnectionFailed();
                                                    }
                                                    Logger.logException(e);
                                                    return;
                                                }

                                                mAsyncSSLSocket = socket;
                                                mAsyncSSLSocket.setDataCallback(AAConnectionManager.this);
                                                mAsyncSSLSocket.setEndCallback(AAConnectionManager.this);
                                                mAsyncSSLSocket.setClosedCallback(AAConnectionManager.this);
                                                Logger.debug(TAG, "onConnectionOpened() for SSL connection");
                                                mSocketManager.onConnectionOpened();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // Reached when setting up the handshake throws synchronously.
                            mSocketManager.onConnectionFailed();
                            Logger.logException(e);
                        }
                    }
                } else {
                    // Reached when stop has lowered the flag or no socket manager is bound; the
                    // socket is closed so it does not stay open without callbacks.
                    Logger.debug(TAG, "ignore onConnectCompleted()");
                    try {
                        if(socket.isOpen()) {
                            socket.close();
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            } else {
                // Connect failed: the socket manager is told, and the health timers are not
                // started on this path.
                Logger.debug(TAG, "onConnectionFailed() " + error.toString());
                if (mSocketManager != null) {
                    mSocketManager.onConnectionFailed();
                }
            }
        }
    }

    /**
     * Called per received chunk: it checks the size limit, reschedules the silence reconnect, then
     * scans byte by byte. A CR immediately followed by LF ends a message; the CR is cut off and
     * the rest is decoded as UTF-8 and delivered, so bytes h, i, CR, LF deliver "hi". Any other
     * byte, including a lone CR, is appended by copying the buffer one byte longer.
     */
    @Override
    public void onDataAvailable(DataEmitter dataEmitter, ByteBufferList byteBufferList) {
        Logger.debug(TAG, "data available: " + byteBufferList.remaining());

        try {
            // If the buffered bytes plus this chunk exceed the limit, both are discarded. For
            // example, with a 524288-byte limit, 524000 buffered bytes and a 500-byte chunk,
            // nothing is delivered and the silence timer is not reset.
            if (mByteArray.length + byteBufferList.remaining() > mServiceBufferSize) {
                Logger.debug(TAG, "Total length: " + (mByteArray.length +
                        byteBufferList.remaining()) + " exceed " + mServiceBufferSize);
                // drop buffer
                mByteArray = new byte[0];
                byteBufferList.recycle();
                byteBufferList.trim();
                // do not process any further
                return;
            }

            if(mConnectionCheck != null) {
                mConnectionCheck.scheduleSocketNoMsgReconnect();
            }

            while (byteBufferList.hasRemaining()) {
                int offset = mByteArray.length;
                byte b = byteBufferList.get();

                // offset > 0 protects the look-back at the previous byte; a CRLF with nothing
                // before it delivers an empty string.
                if (offset > 0 && b == LINE_TERMINATOR_2 &&
                        mByteArray[offset - 1] == LINE_TERMINATOR_1) {
                    Logger.debug(TAG, "New Message");

                    try {
                        mByteArray = Arrays.copyOf(mByteArray, offset - 1);
                        Logger.debug(TAG, "New Message posting to callback");
                        if (mISocketCallback != null) {
                            Logger.debug(TAG, "Message posted to callback");
                            mISocketCallback.onPacketReceived(new String(mByteArray, TcpConstants.UTF_8));
                        }
                    } finally {
                        // The buffer is reset even if the callback throws, so the next message
                        // does not inherit these bytes.
                        if (mByteArray.length > 0) {
                            mByteArray = new byte[0];
                        }
                    }
                } else {
                    offset++;
                    mByteArray = Arrays.copyOf(mByteArray, offset);
                    mByteArray[offset - 1] = b;
                }
            }
        } finally {
            // Recycles and trims the chunk whether processing finished, returned early or threw.
            byteBufferList.recycle();
            byteBufferList.trim();
        }
    }

    /**
     * Registered as both end and closed callback on whichever socket is in use, so a remote close
     * or error reaches the socket manager as onConnectionBroken.
     */
    @Override
    public void onCompleted(final Exception ex) {
        Logger.debug(TAG, "ClosedCallback CompletedCallback()");
        if(ex != null) {
            Logger.logException(ex);
        }
        if(mSocketManager != null) {
            mSocketManager.onConnectionBroken();
        }
    }

    @Override
    public void bindDataCallback(final IDataCallback dataCallback) {
        mISocketCallback = dataCallback;
    }

    @Override
    public void bindSocketManager(final ISocketManager socketManager) {
        mSocketManager = socketManager;
    }

    /**
     * Returns false only for null or empty input or an unbound socket manager; otherwise it
     * returns true once the write is attempted, and any exception is logged. The target is the TLS
     * socket when SSL is enabled and the plain one otherwise. onPacketSent fires on completion
     * whether or not the write reported an error.
     */
    @Override
    public synchronized boolean writeMessageToSocket(byte[] bytes, final boolean addLineTerminator) {
        if(bytes == null || bytes.length <= 0 || mSocketManager == null) {
            return false;
        }

        try {
            if(addLineTerminator) {
                bytes = appendLineTerminatorToTheEnd(bytes);
            }
            Logger.debug(TAG, "write message to Socket " + bytes.length);
            Util.writeAll(mSocketManager.isSSLEnabled() ? mAsyncSSLSocket : mAsyncSocket,
                    bytes,
                    new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    if(mISocketCallback != null) {
                        mISocketCallback.onPacketSent();
                    }
                }
            });
        } catch(Exception e) {
            Logger.logException(TAG, "write message to Socket e: ", e);
        }

        return true;
    }

    /**
     * Devices reporting a memory class above 32 get 1 MiB and others 512 KiB, e.g. memClass 48
     * gives 1048576 and 32 gives 524288; a RuntimeException falls back to 512 KiB. A null context
     * yields 0, which makes onDataAvailable drop every non-empty chunk.
     */
    private static int getBufferSizeForDevice(Context ctx) {
        int buffLength;
        final int mDefaultServiceBufferSize = (1024 * 512);
        final int mMaxMemCl = (1024 * 1024);

        if (ctx != null) {
            try {
                ActivityManager ams = (ActivityManager) ctx.getSystemService(
                        android.content.Context.ACTIVITY_SERVICE);
                // dynamic check
                int memClass = ams.getMemoryClass();
                buffLength = (memClass > 32) ? mMaxMemCl : mDefaultServiceBufferSize;

            } catch (RuntimeException re) {
                // revert to static buffer
                buffLength = mDefaultServiceBufferSize;

            }

            // Keeps the size from falling below 512 KiB whenever a context is present.
            if (buffLength <= mDefaultServiceBufferSize) {
                buffLength = mDefaultServiceBufferSize;
            }

        } else {
            buffLength = 0;
        }

        return buffLength;
    }
}
