package com.solrazo.passenger.utils;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Wraps `android.util.Log` and Fabric Crashlytics.
 *
 * When logging to Crashlytics, messages are prefixed with their tag.
 */
public final class Logger {

    /**
     * True sends messages to logcat only; false sends them only to Crashlytics. Public and
     * mutable, so it can change after init.
     */
    public static boolean debugEnabled = false;

    /**
     * Call this before using any Logging utilities.
     */
    public static void init(Context context, boolean debugMode) {

        // Fabric is started before the flag is set; init must run before any Crashlytics path is
        // used.
        Fabric.with(context, new Crashlytics());
        debugEnabled = debugMode;

    }

    /**
     * Debug messages
     *
     * @param tag Tag
     * @param message String message
     */
    public static void debug(String tag, String message) {
        if (debugEnabled) {
            // "" + message turns a null message into "null".
            Log.d(tag, "" + message);
        } else {
            logToCrashlytics(tag, "" + message);
        }
    }

    /**
     * Info messages
     *
     * @param tag Tag
     * @param message String message
     */
    public static void info(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, "" + message);
        } else {
            logToCrashlytics(tag, "" + message);
        }
    }

    /**
     * Warning messages.
     *
     * @param tag Tag
     * @param message String message
     */
    public static void warn(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, "" + message);
        } else {
            logToCrashlytics(tag, "" + message);
        }
    }

    /**
     * Error messages.
     *
     * @param tag Tag
     * @param message String message
     */
    public static void error(String tag, String message) {
        if (debugEnabled) {
            Log.e(tag, "" + message);
        } else {
            logToCrashlytics(tag, "" + message);
        }
    }

    private static void logToCrashlytics(String tag, String message) {
        // Messages are dropped until Fabric is started.
        if (Fabric.isInitialized()) {
            Crashlytics.log(tag + ": " + message);
        }
    }

    public static void logException(String tag, Throwable t) {
        logException(tag, "Caught exception", t);
    }

    public static void logException(Throwable t) {
        logException("Logger", "Caught exception", t);
    }

    /**
     * In release mode tag and message are dropped; only the throwable is recorded.
     */
    public static void logException(String tag, String message, Throwable t) {
        if (debugEnabled) {
            Log.e(tag, message, t);
        } else {
            logCrash(t);
        }
    }

    public static void logCrash(Throwable t) {
        logCrash("Logger", t);
    }

    private static void logCrash(String tag, Throwable t) {
        if (debugEnabled) {
            Log.e(tag, "Logging exception", t);
        } else {
            Crashlytics.getInstance().core.logException(t);
        }
    }

    /**
     * Log a message using exception log, just to make the message more standout in Fabric UI.
     */
    public static void logMessage(String message) {
        // Goes through logException, so in debug mode it reaches logcat under tag "Logger" with a
        // stack trace.
        logException(new Exception(message));
    }

}
