/*
 * Keeps a table of GIF playback records keyed by handle numbers. Each open method takes a colour
 * from the first 16 bytes of its source and returns a new handle. The stateful calls then look
 * their record up by that handle. renderFrame advances the record's frame and loop and sets its
 * completed flag, which reset(long) clears and the getters read. The table and the handle counter
 * are static and shared, so access to them goes through the class lock, and the Robolectric
 * resetter empties the table between tests.
 */
package com.zalnonia.passenger.testing;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the native GIF decoder of android-gif-drawable (pl.droidsonroids.gif), whose
 * JNI library does not load on the JVM. Every GIF opened reads as a 1x1 animation of two 100 ms
 * frames played once (the splash animation's shape), each painted in the first colour of the GIF's
 * colour table (the placeholder's one solid shape): frames advance as the drawable renders them,
 * so its animation listeners hear of the completed loop as on a device. Needs the package
 * pl.droidsonroids.gif instrumented (robolectric.properties).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /**
     * Two frames of 100 ms each give the 200 ms total that getDuration reports.
     */
    private static final int FRAMES = 2;
    private static final int FRAME_MILLIS = 100;

    /**
     * One open GIF's playback state: frame is -1 until the first render, loop counts the passes
     * finished, and a loopCount of 0 never completes (see renderFrame).
     */
    private static final class Gif {
        int frame = -1;
        int loop;
        int loopCount = 1;
        boolean completed;
        /**
         * ARGB colour each frame is painted in; it stays 0, fully transparent, when the header has
         * no global colour table.
         */
        int color;
    }

    private static final Map<Long, Gif> GIFS = new HashMap<>();
    /**
     * Starts at 1 and is not reset by reset(), so handles stay unique across tests and 0 is never
     * handed out.
     */
    private static long nextPtr = 1;

    @Resetter
    public static synchronized void reset() {
        GIFS.clear();
    }

    /**
     * Only header bytes 10 to 15 matter; a shorter array, including the empty one a failed read
     * passes, keeps the default colour.
     */
    private static synchronized long open(byte[] header) {
        long ptr = nextPtr++;
        Gif g = new Gif();
        // Logical screen descriptor: byte 10 flags a global colour table, which starts at byte 13.
        if (header.length >= 16 && (header[10] & 0x80) != 0) {
            // Masking with 0xFF stops Java's signed bytes from sign-extending; for colour bytes
            // 0x12, 0x34, 0x56 the result is 0xFF123456, fully opaque.
            g.color = 0xFF000000 | (header[13] & 0xFF) << 16 | (header[14] & 0xFF) << 8 | (header[15] & 0xFF);
        }
        GIFS.put(ptr, g);
        return ptr;
    }

    /**
     * Not synchronized, so the stream is read outside the class lock; only the table update in
     * open(byte[]) takes it.
     */
    private static long open(InputStream in) {
        byte[] header = new byte[16];
        int n = 0;
        try {
            // read may return fewer bytes than asked, so this loops until 16 are in or the stream
            // ends; a short or failed read sends an empty header instead of a partial one.
            for (int r; n < header.length && (r = in.read(header, n, header.length - n)) > 0; n += r) {
            }
        } catch (IOException e) {
            n = 0;
        }
        return open(n == header.length ? header : new byte[0]);
    }

    /**
     * An unknown or freed handle reads as a fresh record that is not stored, so changes made
     * through it are not kept.
     */
    private static synchronized Gif gif(long ptr) {
        Gif g = GIFS.get(ptr);
        return g == null ? new Gif() : g;
    }

    @Implementation
    protected static long openFd(FileDescriptor fd, long offset) throws IOException {
        FileInputStream in = new FileInputStream(fd);
        // Moves the descriptor to the GIF's start so the header is read from there, not from the
        // file's start.
        in.getChannel().position(offset);
        return open(in);
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) {
        return open(bytes);
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) {
        byte[] header = new byte[Math.min(16, buffer.remaining())];
        // Reading through a duplicate leaves the caller's buffer position where it was; up to 16
        // bytes from the current position are copied.
        buffer.duplicate().get(header);
        return open(header);
    }

    @Implementation
    protected static long openStream(InputStream stream) {
        return open(stream);
    }

    @Implementation
    protected static long openFile(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return open(in);
        }
    }

    /** Shows the next frame; returns the delay to the one after, or -1 once the loops are played. */
    @Implementation
    protected static synchronized long renderFrame(long ptr, Bitmap frameBuffer) {
        // Trace with the default loopCount of 1: the first call moves frame from -1 to 0 and
        // returns 100; the second moves it to 1, the last frame, so loop becomes 1 and completed
        // turns true, still returning 100; the third returns -1 without painting.
        Gif g = gif(ptr);
        if (g.completed) {
            return -1;
        }
        frameBuffer.eraseColor(g.color);
        g.frame++;
        if (g.frame == FRAMES) {
            g.frame = 0;
        }
        // The loop is counted when the last frame is shown, not when playback wraps to frame 0.
        if (g.frame == FRAMES - 1) {
            g.loop++;
            g.completed = g.loopCount != 0 && g.loop >= g.loopCount;
        }
        return FRAME_MILLIS;
    }

    @Implementation
    protected static synchronized boolean reset(long ptr) {
        Gif g = gif(ptr);
        g.frame = -1;
        g.loop = 0;
        g.completed = false;
        return true;
    }

    @Implementation
    protected static synchronized void free(long ptr) {
        GIFS.remove(ptr);
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return 1;
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return FRAMES;
    }

    @Implementation
    protected static int getDuration(long ptr) {
        return FRAMES * FRAME_MILLIS;
    }

    @Implementation
    protected static int getFrameDuration(long ptr, int index) {
        return FRAME_MILLIS;
    }

    @Implementation
    protected static synchronized int getCurrentFrameIndex(long ptr) {
        // frame is -1 before the first render; clamping reports frame 0 instead.
        return Math.max(0, gif(ptr).frame);
    }

    @Implementation
    protected static synchronized int getCurrentLoop(long ptr) {
        return gif(ptr).loop;
    }

    @Implementation
    protected static synchronized int getCurrentPosition(long ptr) {
        // Time is the frame index times 100 ms, e.g. 100 after the second frame is shown.
        return Math.max(0, gif(ptr).frame) * FRAME_MILLIS;
    }

    @Implementation
    protected static synchronized int getLoopCount(long ptr) {
        return gif(ptr).loopCount;
    }

    @Implementation
    protected static synchronized void setLoopCount(long ptr, char loopCount) {
        // The char widens to int unchanged; 0 makes renderFrame loop without end.
        gif(ptr).loopCount = loopCount;
    }

    @Implementation
    protected static synchronized void seekToTime(long ptr, int position, Bitmap buffer) {
        Gif g = gif(ptr);
        // Integer division picks the frame: 150 ms gives 1 and 99 gives 0, and anything past the
        // last frame is held at 1. Loop and completed are left as they were.
        g.frame = Math.min(FRAMES - 1, position / FRAME_MILLIS);
    }

    @Implementation
    protected static synchronized void seekToFrame(long ptr, int frame, Bitmap buffer) {
        gif(ptr).frame = Math.min(FRAMES - 1, frame);
    }

    @Implementation
    protected static synchronized boolean isAnimationCompleted(long ptr) {
        return gif(ptr).completed;
    }

    @Implementation
    protected static long restoreRemainder(long ptr) {
        return -1;
    }
}
