/*
 * Queues each content resolver call as a message on this Handler's looper, runs it there, and
 * hands the result to an overridable callback with the caller's token and cookie. The resolver is
 * read from the weak reference only when a message runs, so a call posted while the resolver
 * existed can still be dropped with no callback. A failing call is logged and reported as a null
 * cursor or uri, or a count of 0.
 */
package com.solrazo.passenger.db.dbAsyncQueryHandlers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.solrazo.passenger.utils.Logger;

import java.lang.ref.WeakReference;

/**
 * Runs content resolver operations on the given looper and reports each result there, under the
 * token and cookie it was started with. The resolver is held weakly: once it is gone, operations
 * are dropped until setContentResolver gives a new one.
 */
public class AsyncQueryHandler extends Handler {

    private static final String TAG = AsyncQueryHandler.class.getSimpleName();

    /**
     * setContentResolver replaces this reference; it is not null after construction, though what
     * it points to may be collected.
     */
    private WeakReference<ContentResolver> resolverRef;

    public AsyncQueryHandler(ContentResolver contentResolver, Looper looper) {
        super(looper);
        setContentResolver(contentResolver);
    }

    public boolean hasContentResolver() {
        // Turns false once the resolver has been garbage-collected.
        return resolverRef.get() != null;
    }

    public void setContentResolver(ContentResolver contentResolver) {
        // Also affects operations already posted but not yet run, since each one reads the
        // reference when it runs.
        resolverRef = new WeakReference<>(contentResolver);
    }

    public void queryAsync(final int token, final Object cookie, final Uri uri, final String[] projection,
                           final String selection, final String[] selectionArgs, final String orderBy) {
        // Returns at once. The query and onQueryComplete both run later on the looper's thread, in
        // the order posted.
        post(new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver = resolverRef.get();
                if (resolver == null) {
                    // When the resolver is gone no callback is made, so whoever waits on this
                    // token gets no answer.
                    return;
                }
                Cursor cursor = null;
                try {
                    cursor = resolver.query(uri, projection, selection, selectionArgs, orderBy);
                    if (cursor != null) {
                        // getCount makes the query actually run here, so its errors are caught by
                        // this try rather than coming up later in the callback.
                        cursor.getCount();
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                    // A cursor is only open here when getCount threw after the query returned.
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = null;
                }
                // The cursor is also null when the provider itself returned null.
                onQueryComplete(token, cookie, cursor);
            }
        });
    }

    public void insertAsync(final int token, final Object cookie, final Uri uri, final ContentValues values) {
        post(new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver = resolverRef.get();
                if (resolver == null) {
                    return;
                }
                Uri result = null;
                try {
                    // The result stays null when insert throws, and it is also null if the
                    // provider returns null.
                    result = resolver.insert(uri, values);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                onInsertComplete(token, cookie, result);
            }
        });
    }

    public void updateAsync(final int token, final Object cookie, final Uri uri, final ContentValues values,
                            final String selection, final String[] selectionArgs) {
        post(new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver = resolverRef.get();
                if (resolver == null) {
                    return;
                }
                // A result of 0 is reported both when no rows matched and when update threw.
                int result = 0;
                try {
                    result = resolver.update(uri, values, selection, selectionArgs);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                onUpdateComplete(token, cookie, result);
            }
        });
    }

    public void deleteAsync(final int token, final Object cookie, final Uri uri, final String selection,
                            final String[] selectionArgs) {
        post(new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver = resolverRef.get();
                if (resolver == null) {
                    return;
                }
                // As with update, 0 stands for both no rows deleted and a failure.
                int result = 0;
                try {
                    result = resolver.delete(uri, selection, selectionArgs);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                onDeleteComplete(token, cookie, result);
            }
        });
    }

    /**
     * The cursor is null when the query failed. Whoever overrides this owns the cursor.
     */
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
    }

    /**
     * Callbacks run on the looper's thread and do nothing unless overridden.
     */
    protected void onInsertComplete(int token, Object cookie, Uri uri) {
    }

    protected void onUpdateComplete(int token, Object cookie, int result) {
    }

    protected void onDeleteComplete(int token, Object cookie, int result) {
    }
}
