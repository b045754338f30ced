/*
 * Wraps deleting the rows addressed by a content URI, with no selection, in a Completable. The
 * delete runs only when subscribed, and a thrown exception reaches the subscriber's onError.
 */
package com.zalnonia.passenger.register;

import android.content.ContentResolver;
import android.net.Uri;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class DatabaseCleanUpUtil {

    public static Completable deleteUri(final ContentResolver resolver, final Uri uri) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                resolver.delete(uri, null, null);
            }
        });
    }
    
}
