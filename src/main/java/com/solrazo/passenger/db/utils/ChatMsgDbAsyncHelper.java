/*
 * Queues chat message reads and writes on the chat message content URI through ChatDbQueryHandler,
 * fetched with getInstance(context) on each call. Every call passes a fixed integer first: 1 for
 * insert, 2 for update, 3 for query, 4 for delete. setCompleteListener hands a listener to the
 * handler that getInstance returns. toContentValues turns a ChatMessage into columns but skips
 * fields holding -10 or empty text, so updates can be built from a fresh ChatMessage with only the
 * wanted fields set. Message status moves among 1100 to 1103 through advanceStatus and
 * updateReceiptStatuses.
 */
package com.solrazo.passenger.db.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.db.dbAsyncQueryHandlers.ChatDbQueryHandler;
import com.solrazo.passenger.db.entities.ChatMessageTable;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.model.chat.TcpMsgBody;
import com.solrazo.passenger.model.chat.TcpMsgHead;
import com.solrazo.passenger.tcp.TcpConstants;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgDbAsyncHelper
{
  public static final String TAG = ChatMsgDbAsyncHelper.class.getSimpleName();

  public void queryByToken(Context context, String msgToken)
  {
    // An empty token queues nothing. Otherwise only rows at status 1100, with repeat not 0 and
    // this token, are fetched.
    if (!TextUtils.isEmpty(msgToken)) {
      ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);

      queryHandler.queryAsync(
        3, 
        null, 
        getUri(), 
        null, 
        "msgStatus=? AND " + "repeat!=? AND " + "msgToken=?", 
        new String[] { String.valueOf(1100), String.valueOf(0), msgToken }, 
        null);
    }
  }

  public void queryUnsent(Context context)
  {
    ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);

    // Same filter without the token: every row at status 1100 whose repeat is not 0.
    queryHandler.queryAsync(
      3, 
      null, 
      getUri(), 
      null, 
      "msgStatus=? AND " + "repeat!=?", 
      new String[] { String.valueOf(1100), String.valueOf(0) }, 
      null);
  }

  public void insertChatMessage(Context context, ChatMessage chatMessage)
  {
    ContentValues values = toContentValues(chatMessage);
    Logger.debug(TAG, ">>>singleInsertChatMsg:" + chatMessage.getLog());
    // Nothing is queued when the context is null.
    if ((values != null) && (context != null)) {
      ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);

      queryHandler.insertAsync(
        1, 
        null, 
        getUri(), 
        values);
    }
  }

  public void deleteAll(Context context)
  {
    // A null code leaves selection null, so the delete has no filter and targets every row at the
    // URI.
    deleteAllExceptBookingCode(context, null);
  }

  public void deleteAllExceptBookingCode(Context context, String bookingCodeException)
  {
    String selection = null;
    String[] selectionArgs = null;

    // In SQL a NULL bookingCode is not "!=" to anything, so rows with no booking code survive this
    // delete, along with rows holding the kept code.
    if (!TextUtils.isEmpty(bookingCodeException)) {
      selection = "bookingCode!=?";
      selectionArgs = new String[] { bookingCodeException };
    }

    ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);
    queryHandler.deleteAsync(4, 
      null, 
      getUri(), 
      selection, 
      selectionArgs);
  }

  private Uri getUri()
  {
    return ChatMessageTable.getContentUri();
  }

  public void updateRepeat(Context context, String msgToken, int newRepeat)
  {
    ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);

    ChatMessage chatMessage = new ChatMessage();
    // cap is written as 1 alongside the new repeat value on every row with this token.
    chatMessage.getHead().setCap(1);
    chatMessage.getBody().setRepeat(newRepeat);
    // -10 keeps messageBodyVersion out of the values.
    chatMessage.getBody().setVersion(-10);
    // toContentValues leaves out unset fields, so this update writes only the fields set here.
    ContentValues values = toContentValues(chatMessage);

    queryHandler.updateAsync(
      2, 
      null, 
      getUri(), 
      values, 
      "msgToken=?", 
      new String[] { msgToken });
  }

  public void advanceStatus(Context context, String msgToken, int filterStatus)
  {
    ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);

    String whereClause = "";
    String[] whereParams = { msgToken, "" };
    int newStatus;
    // Each case pairs a filter with the next status. A row at exactly 1100 becomes 1101. Anything
    // at or below 1101 becomes 1102, so a row still at 1100 skips 1101. Any status other than 1103
    // becomes 1103. Other filter values return without queuing anything.
    switch (filterStatus)
    {
    case 1100:
      whereClause = "msgToken=? AND " + "msgStatus=?";
      whereParams[1] = String.valueOf(1100);
      newStatus = 1101;
      break;
    case 1101:
      whereClause = "msgToken=? AND " + "msgStatus<=?";
      whereParams[1] = String.valueOf(1101);
      newStatus = 1102;
      break;
    case 1102:
      whereClause = "msgToken=? AND " + "msgStatus!=?";
      whereParams[1] = String.valueOf(1103);
      newStatus = 1103;
      break;
    default:
      return;
    }

    ChatMessage chatMessage = new ChatMessage();
    chatMessage.setStatus(newStatus);
    // Same -10 setting, so messageBodyVersion isn't overwritten.
    chatMessage.getBody().setVersion(-10);
    ContentValues values = toContentValues(chatMessage);
    queryHandler.updateAsync(
      2, 
      null, 
      getUri(), 
      values, 
      whereClause, 
      whereParams);
  }

  public void updateReceiptStatuses(Context context, String chatId, String[] seqIds, String[] readFlags)
  {
    // Both arrays must be non-empty and the same length, and chatId non-empty; otherwise nothing
    // is queued.
    if ((seqIds.length == 0) || (readFlags.length == 0) || (seqIds.length != readFlags.length) || 
      (TextUtils.isEmpty(chatId))) {
      return;
    }

    List sentSeqIds = new ArrayList(seqIds.length);
    List readSeqIds = new ArrayList(seqIds.length);

    for (int i = 0; i < seqIds.length; i++)
    {
      // Flags parse as integers: 0 sends a sequence id to 1102, 1 sends it to 1103, anything else
      // is skipped, and non-numeric text throws NumberFormatException. For example, ids {5,6,7}
      // with flags {0,1,2} send 5 to 1102 and 6 to 1103, and leave 7 alone.
      switch (Integer.parseInt(readFlags[i])) {
      case 0:
        sentSeqIds.add(seqIds[i]);
        break;
      case 1:
        readSeqIds.add(seqIds[i]);
      }

    }

    String[] sentSeqIdArray = new String[sentSeqIds.size()];
    sentSeqIds.toArray(sentSeqIdArray);
    Logger.debug(TAG, "rcvArray len: " + sentSeqIdArray.length);
    String[] readSeqIdArray = new String[readSeqIds.size()];
    readSeqIds.toArray(readSeqIdArray);
    Logger.debug(TAG, "readArray len: " + readSeqIdArray.length);

    // Two separate async updates, with the 1103 one queued second.
    updateStatusForSeqIds(context, chatId, sentSeqIdArray, 1102);
    updateStatusForSeqIds(context, chatId, readSeqIdArray, 1103);
  }

  private void updateStatusForSeqIds(Context context, String chatId, String[] seqIds, int newStatus)
  {
    // Needed because the last placeholder is filled from seqIds[length - 1], which throws for an
    // empty array.
    if (seqIds.length == 0) {
      return;
    }

    ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);

    // Only rows in this chat with msgFrom 1 are changed.
    String whereClause = "chatId=? AND " + "msgFrom=? AND " + "chatSeqId IN (";
    String[] whereParams = new String[seqIds.length + 2];
    whereParams[0] = chatId;
    whereParams[1] = String.valueOf(1);

    // The loop writes one "?," for each id but the last, then the closing "?)" takes the last id.
    // For three ids this gives "chatSeqId IN (?,?,?)" with params [chatId, "1", s0, s1, s2].
    for (int index = 0; index < seqIds.length - 1; index++) {
      whereClause = whereClause + "?,";
      whereParams[(index + 2)] = seqIds[index];
    }

    whereClause = whereClause + "?)";
    whereParams[(whereParams.length - 1)] = seqIds[(seqIds.length - 1)];

    ContentValues updateChatSeqIdValues = new ContentValues(1);
    updateChatSeqIdValues.put("msgStatus", Integer.valueOf(newStatus));

    queryHandler.updateAsync(
      2, 
      null, 
      getUri(), 
      updateChatSeqIdValues, 
      whereClause, 
      whereParams);
  }

  public void updateChatSeqId(Context context, String msgToken, long chatSeqId)
  {
    // -10 is the unset value, so such a call queues nothing.
    if (-10L != chatSeqId) {
      ChatDbQueryHandler queryHandler = ChatDbQueryHandler.getInstance(context);

      ChatMessage updateChatMsg = new ChatMessage();
      String whereClause = "msgToken=?";
      String[] whereParams = { msgToken };
      updateChatMsg.getBody().setChatSeqId(chatSeqId);
      updateChatMsg.getBody().setVersion(-10);
      ContentValues updateChatSeqIdValues = toContentValues(updateChatMsg);
      queryHandler.updateAsync(
        2, 
        null, 
        getUri(), 
        updateChatSeqIdValues, 
        whereClause, 
        whereParams);
    }
  }

  public ContentValues toContentValues(ChatMessage chatMessage)
  {
    ContentValues values = null;

    // A null message yields null, not an empty ContentValues.
    if (chatMessage == null) {
      return values;
    }

    TcpMsgHead head = chatMessage.getHead();
    TcpMsgBody body = chatMessage.getBody();

    values = new ContentValues();

    if (!TextUtils.isEmpty(head.getMsgToken())) {
      values.put("msgToken", head.getMsgToken());
    }
    if (!TextUtils.isEmpty(body.getChatId())) {
      values.put("chatId", body.getChatId());
    }
    if (!TextUtils.isEmpty(body.getBookingCode())) {
      values.put("bookingCode", body.getBookingCode());
    }
    if (head.getCap() != -10) {
      values.put("cap", Integer.valueOf(head.getCap()));
    }
    if (head.getVersion() != -10) {
      values.put("version", Integer.valueOf(head.getVersion()));
    }
    if (head.getMsgType() != -10) {
      values.put("msgType", Integer.valueOf(head.getMsgType()));
    }
    if (body.getBody() != null) {
      // Body text is stored as UTF-8 bytes, not as a string.
      values.put("body", body.getBody().getBytes(TcpConstants.UTF_8));
    }
    if (body.getVersion() != -10) {
      // The head version goes to "version", while the body version goes to "messageBodyVersion".
      values.put("messageBodyVersion", Integer.valueOf(body.getVersion()));
    }
    if (body.getFrom() != -10) {
      values.put("msgFrom", Integer.valueOf(body.getFrom()));
    }
    if (body.getSeqId() != -10) {
      values.put("seqId", Integer.valueOf(body.getSeqId()));
    }
    // chatSeqId and the timestamp are longs, so their unset value is -10L.
    if (body.getChatSeqId() != -10L) {
      values.put("chatSeqId", Long.valueOf(body.getChatSeqId()));
    }
    if (chatMessage.getStatus() != -10) {
      values.put("msgStatus", Integer.valueOf(chatMessage.getStatus()));
    }
    if (body.getRepeat() != -10) {
      values.put("repeat", Integer.valueOf(body.getRepeat()));
    }
    if (head.getTimeStamp() != -10L) {
      values.put("dateTime", Long.valueOf(head.getTimeStamp()));
    }
    return values;
  }

  public void setCompleteListener(Context context, ChatDbQueryHandler.CompleteListener listener) {
    ChatDbQueryHandler.getInstance(context).setCompleteListener(listener);
  }
}
