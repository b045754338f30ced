/*
 * Exposes the HitchBooking table as a content provider. A URI can name the whole table, one row by
 * numeric _id, or rows by bookingCode. Query, insert, update and delete each match the URI against
 * the static matcher the constructor fills, narrow the SQL to the key in the URI, and run it on
 * the inherited database. The write methods then send a change notification for that URI. These
 * methods are synchronized, so calls on one provider instance run one at a time, and applyBatch
 * wraps a whole batch in one transaction.
 */
package com.solrazo.passenger.db.providers;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.BuildConfigHelper;

import java.util.ArrayList;

public class HitchBookingContentProvider extends DbContentProvider {
  private static final String TAG = HitchBookingContentProvider.class.getSimpleName();

  /**
   * Static and filled only in the constructor, so match returns -1, and callers get "Unknown URI",
   * until an instance has been built.
   */
  protected static final UriMatcher uriMatcher = new UriMatcher(-1);

  public HitchBookingContentProvider() {
    // Code 1 is the table, 2 is a row by _id where # accepts digits only, and 3 is one further
    // segment read as a bookingCode. "HitchBooking/_ID/x7" matches none of them, because its third
    // segment isn't numeric.
    uriMatcher.addURI(getAuthority(), "HitchBooking", 1);
    uriMatcher.addURI(getAuthority(), "HitchBooking/_ID/#", 2);
    uriMatcher.addURI(getAuthority(), "HitchBooking/*", 3);
  }

  public static String getAuthority() {
    return BuildConfigHelper.applicationId + ".model.db.HitchBookingContentProvider";
  }

  public static Uri getContentUri() {
    return Uri.parse("content://" + getAuthority() + "/HitchBooking");
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

    switch (uriMatcher.match(uri))
    {
      case 1:
        qb.setTables("HitchBooking");
        break;

      case 2:
        qb.setTables("HitchBooking");
        // SQLiteQueryBuilder ANDs this condition with any caller selection, so caller filters can
        // narrow the _id match but never widen it.
        qb.appendWhere("_id='" + uri.getLastPathSegment() + "'");
        break;

      case 3:
        qb.setTables("HitchBooking");
        // sqlEscapeString quotes the code and doubles inner quotes, so a code such as O'K becomes
        // 'O''K' and stays one literal.
        qb.appendWhere("bookingCode=" + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
        break;

      default:
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    Cursor c = qb.query(database, projection, selection, selectionArgs, null, null, sortOrder);
    // Lets observers of the returned cursor hear the notifyChange calls that the write methods
    // send for this URI.
    c.setNotificationUri(getContext().getContentResolver(), uri);
    return c;
  }

  @Override
  public String getType(Uri uri)
  {
    return null;
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values)
  {
    int uriType = uriMatcher.match(uri);
    try {
      switch (uriType) {
        case 1:
          // Inserts are accepted only on the table URI. The returned URI appends the new row id,
          // for example ".../HitchBooking/_ID/12".
          long id = database.insert("HitchBooking", null, values);
          // SQLiteDatabase.insert returns -1 when the row can't be written. The notification still
          // goes out, and the returned URI then ends in /_ID/-1, which pattern 2 does not match.
          getContext().getContentResolver().notifyChange(uri, null);
          return Uri.parse(uri + "/_ID/" + id);
      }

      throw new IllegalArgumentException("Unknown URI: " + uri);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
    int uriType = uriMatcher.match(uri);
    try {

      int rowsAffected;

      switch (uriType) {

        case 1:

          rowsAffected = database.delete("HitchBooking", selection, selectionArgs);

          break;

        case 2:

          String id = uri.getLastPathSegment();
          // With no caller selection the id is bound as an argument. Otherwise the caller's clause
          // goes in parentheses so an OR inside it stays under the _id condition, e.g. "_id='4'
          // and (a=1 or b=2)".
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.delete("HitchBooking", "_id= ?", new String[] { id });
          }
          else
            rowsAffected = database.delete("HitchBooking", "_id='" + id + "' and (" + selection + ")", selectionArgs);

          break;

        case 3:

          String statusCode = uri.getLastPathSegment();
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.delete("HitchBooking", "bookingCode= ?", new String[] { statusCode });
          }
          else
            rowsAffected = database.delete("HitchBooking", "bookingCode=" + DatabaseUtils.sqlEscapeString(statusCode) + " and (" + selection + ")", selectionArgs);

          break;

        default:

          throw new IllegalArgumentException("Unknown URI: " + uri);
      }

      // Sent after every matched delete, including ones that removed zero rows.
      getContext().getContentResolver().notifyChange(uri, null);

      return rowsAffected;

    } catch (RuntimeException e) {

      throw e;

    }

  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
  {
    int uriType = uriMatcher.match(uri);
    try {
      int rowsAffected;
      switch (uriType) {
        case 1:
          // On the table URI the caller's selection is used as is, and a null selection updates
          // every row.
          rowsAffected = database.update("HitchBooking", values, selection, selectionArgs);
          break;

        case 2:
          String id = uri.getLastPathSegment();
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.update("HitchBooking", values, "_id= ?", new String[] { id });
          }
          else
            rowsAffected = database.update("HitchBooking", values, "_id='" + id + "' and (" + selection + ")", selectionArgs);

          break;

        case 3:
          String statusCode = uri.getLastPathSegment();
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.update("HitchBooking", values, "bookingCode= ?", new String[] { statusCode });
          }
          else
            rowsAffected = database.update("HitchBooking", values, "bookingCode=" + DatabaseUtils.sqlEscapeString(statusCode) + " and (" + selection + ")", selectionArgs);

          break;

        default:

          throw new IllegalArgumentException("Unknown URI: " + uri);
      }

      getContext().getContentResolver().notifyChange(uri, null);

      return rowsAffected;

    }
    catch (RuntimeException e)
    {
      throw e;
    }
  }

  /**
   * The transaction opened here spans every operation that super.applyBatch runs.
   * setTransactionSuccessful is reached only if none of them throws, so endTransaction in finally
   * either commits them all or rolls them all back.
   */
  @Override
  public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException
  {
    this.database.beginTransaction();
    try
    {
      ContentProviderResult[] results = super.applyBatch(operations);
      this.database.setTransactionSuccessful();
      return results;
    }
    finally {
      this.database.endTransaction();
    }
  }
}
