/*
 * Serves the PointOfInterest table through a content provider, with three URI forms: the table, a
 * row by numeric _id, and rows whose id column equals the last path segment. Each operation
 * resolves the URI through the static matcher built in the constructor, adds the key condition,
 * and runs on the inherited database. Writes then notify observers of that URI. Unlike
 * HitchBookingContentProvider it does not override applyBatch, so this class opens no transaction
 * around a batch.
 */
package com.solrazo.passenger.db.providers;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.BuildConfigHelper;

public class PointOfInterestContentProvider extends DbContentProvider
{
  /**
   * Static and filled only by the constructor, so no URI matches until an instance exists.
   */
  protected static final UriMatcher uriMatcher = new UriMatcher(-1);

  public PointOfInterestContentProvider()
  {
    uriMatcher.addURI(getAuthority(), "PointOfInterest", 1);
    // Pattern 2 needs a numeric third segment, while pattern 3 takes any single segment. So
    // ".../PointOfInterest/abc" is looked up by the id column, not by _id.
    uriMatcher.addURI(getAuthority(), "PointOfInterest/_ID/#", 2);
    uriMatcher.addURI(getAuthority(), "PointOfInterest/*", 3);
  }

  public static String getAuthority()
  {
    return BuildConfigHelper.applicationId + ".model.db.PointOfInterestContentProvider";
  }

  public static Uri getContentUri()
  {
    return Uri.parse("content://" + getAuthority() + "/PointOfInterest");
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

    switch (uriMatcher.match(uri))
    {
      case 1:
        qb.setTables("PointOfInterest");
        break;

      case 2:
        qb.setTables("PointOfInterest");
        // SQLiteQueryBuilder ANDs this with the caller's selection, so a selection can only shrink
        // the match.
        qb.appendWhere("_id='" + uri.getLastPathSegment() + "'");
        break;

      case 3:
        qb.setTables("PointOfInterest");
        // Two key columns are in play here: _id for pattern 2 and id for pattern 3. The value is
        // escaped and quoted, so a segment 12 becomes id='12'.
        qb.appendWhere("id=" + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
        break;

      default:
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    Cursor c = qb.query(database, projection, selection, selectionArgs, null, null, sortOrder);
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
          long id = database.insert("PointOfInterest", null, values);
          getContext().getContentResolver().notifyChange(uri, null);
          // The returned row URI uses the _id from insert. When insert fails and returns -1, the
          // URI ends in /_ID/-1, which pattern 2 won't match.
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

          rowsAffected = database.delete("PointOfInterest", selection, selectionArgs);

          break;

        case 2:

          String id = uri.getLastPathSegment();
          // An empty selection binds the id as an argument. A non-empty one is parenthesized
          // behind the id check, and its own selectionArgs fill its placeholders.
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.delete("PointOfInterest", "_id= ?", new String[] { id });
          }
          else
            rowsAffected = database.delete("PointOfInterest", "_id='" + id + "' and (" + selection + ")", selectionArgs);

          break;

        case 3:

          String pointOfInterestId = uri.getLastPathSegment();
          // Same split as for _id, except the key is inlined through sqlEscapeString when the
          // caller supplies a selection.
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.delete("PointOfInterest", "id= ?", new String[] { pointOfInterestId });
          }
          else
            rowsAffected = database.delete("PointOfInterest", "id=" + DatabaseUtils.sqlEscapeString(pointOfInterestId) + " and (" + selection + ")", selectionArgs);

          break;

        default:

          throw new IllegalArgumentException("Unknown URI: " + uri);
      }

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
          // A null selection here updates every row in the table.
          rowsAffected = database.update("PointOfInterest", values, selection, selectionArgs);
          break;

        case 2:
          String id = uri.getLastPathSegment();
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.update("PointOfInterest", values, "_id= ?", new String[] { id });
          }
          else
            rowsAffected = database.update("PointOfInterest", values, "_id='" + id + "' and (" + selection + ")", selectionArgs);

          break;

        case 3:
          String pointOfInterestId = uri.getLastPathSegment();
          if (TextUtils.isEmpty(selection))
          {
            rowsAffected = database.update("PointOfInterest", values, "id= ?", new String[] { pointOfInterestId });
          }
          else
            rowsAffected = database.update("PointOfInterest", values, "id=" + DatabaseUtils.sqlEscapeString(pointOfInterestId) + " and (" + selection + ")", selectionArgs);

          break;

        default:

          throw new IllegalArgumentException("Unknown URI: " + uri);
      }

      // Notified whatever the row count, including zero.
      getContext().getContentResolver().notifyChange(uri, null);

      return rowsAffected;

    }
    catch (RuntimeException e)
    {
      throw e;
    }
  }
}
