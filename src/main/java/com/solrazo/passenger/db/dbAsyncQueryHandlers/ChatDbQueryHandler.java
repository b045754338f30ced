/*
 * Keeps one process-wide query handler for chat data, built once on the looper of its own started
 * HandlerThread. It routes each finished query's token and cursor to at most one registered
 * listener. Callers get it through getInstance, which also re-attaches a content resolver whenever
 * the handler has none.
 */
package com.solrazo.passenger.db.dbAsyncQueryHandlers;

import android.content.Context;
import android.database.Cursor;
import android.os.HandlerThread;
import android.os.Looper;

public class ChatDbQueryHandler extends AsyncQueryHandler {
    private static ChatDbQueryHandler instance;
    private static final Object LOCK=new Object();
    private CompleteListener completeListener;


    private ChatDbQueryHandler(Context context, Looper looper) {
        super(context.getContentResolver(), looper);
    }

    public static ChatDbQueryHandler getInstance(Context context) {
        synchronized (LOCK) {
            if(instance==null){
                HandlerThread handlerThread = new HandlerThread(ChatDbQueryHandler.class.getSimpleName());
                handlerThread.start();
                Looper looper=handlerThread.getLooper();
                instance=new ChatDbQueryHandler(context,looper);
            }
            // Runs on every call, not just the first, so a handler whose resolver was cleared
            // picks one up again from the caller's context.
            if(!instance.hasContentResolver()){
                instance.setContentResolver(context.getContentResolver());
            }
        }
        return instance;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public interface CompleteListener{
        void onQueryComplete(int socketId, Cursor cursor);
    }

    @Override
    protected void onQueryComplete(int id, Object cookie, Cursor cursor) {
        super.onQueryComplete(id, cookie, cursor);
        // The listener becomes the owner of the cursor, and the query token reaches it as its
        // first argument.
        if(completeListener!=null) {
            completeListener.onQueryComplete(id, cursor);
        } else if(cursor!=null) {
            // nobody takes the cursor, so it is closed here
            cursor.close();
        }
    }
}
