/*
 * getInstance builds the helper on its first call and at that point passes the same context to
 * four DAO singletons. Later calls return that helper and ignore their context. onCreate creates
 * five tables, and onUpgrade hands the old and new versions to each table's upgrade in the same
 * order.
 */
package com.solrazo.passenger.db.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.db.dao.HitchBookingDAO;
import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.entities.BookingTable;
import com.solrazo.passenger.db.entities.CacheTable;
import com.solrazo.passenger.db.entities.ChatMessageTable;
import com.solrazo.passenger.db.entities.HitchBookingTable;
import com.solrazo.passenger.db.entities.PointOfInterestTable;
import com.solrazo.passenger.utils.Logger;

/**
 * Process-wide singleton over "zalnonia.db" at schema version 25.
 */
public class DbHelper extends SQLiteOpenHelper
{
  private static DbHelper instance;

  /**
   * synchronized so two threads can't both see null and build two helpers, or set the DAO contexts
   * twice.
   */
  public static synchronized DbHelper getInstance(Context context)
  {
    if (instance == null)
    {
      instance = new DbHelper(context);
      initDaos(context);
    }
    return instance;
  }
  private DbHelper(Context context) {
    // A null factory gives default cursors. Raising 25 makes SQLiteOpenHelper run onUpgrade on the
    // next open.
    super(context, "zalnonia.db", null, 25);
  }
  private static void initDaos(Context context) {
    BookingDAO.getInstance().setContext(context);
    PointOfInterestDAO.getInstance().setContext(context);
    HitchBookingDAO.getInstance().setContext(context);
    CacheDAO.getInstance().setContext(context);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
        Logger.debug("DbHelper", "onCreate DB");
        BookingTable.createTable(db);
        PointOfInterestTable.createTable(db);
        HitchBookingTable.createTable(db);
        CacheTable.createTable(db);
        ChatMessageTable.createTable(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
        // Every table's upgrade runs on any version change, so each one must decide for itself
        // which steps apply to the oldVersion..newVersion range.
        BookingTable.upgrade(db, oldVersion, newVersion);
        PointOfInterestTable.upgrade(db, oldVersion, newVersion);
        HitchBookingTable.upgrade(db, oldVersion, newVersion);
        CacheTable.upgrade(db, oldVersion, newVersion);
        ChatMessageTable.upgrade(db, oldVersion, newVersion);
  }
}
