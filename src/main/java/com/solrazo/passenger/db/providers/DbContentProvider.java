package com.solrazo.passenger.db.providers;

import android.content.ContentProvider;
import android.database.sqlite.SQLiteDatabase;

import com.solrazo.passenger.db.utils.DbHelper;

/**
 * DbContentProvider encapsulates the logic for initiating the db upon initialization and store the reference to it, to be used by its subclasses
 */
public abstract class DbContentProvider extends ContentProvider {

	protected SQLiteDatabase database;

	/**
	 * Opens the shared writable database once; returning false tells the system this provider
	 * failed to start.
	 */
	@Override public synchronized boolean onCreate() {
		DbHelper dbHelper = DbHelper.getInstance(getContext());

		if(this.database == null) {
			this.database = dbHelper.getWritableDatabase();
		}

		return this.database != null;
	}

}
