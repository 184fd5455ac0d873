/** Replacement for the hawk 1.x key-value store: storage in an SQLite table. */
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the values in the table "hawk" (key, value) of the database "Hawk".
 */
final class SqliteStorage extends SQLiteOpenHelper implements Storage {

    private static final String DB_NAME = "Hawk";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "hawk";
    private static final String COL_KEY = "hawk_key";
    private static final String COL_VALUE = "hawk_value";

    SqliteStorage(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_KEY + " TEXT PRIMARY KEY, " + COL_VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized boolean put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(COL_KEY, key);
        values.put(COL_VALUE, value);
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @Override
    public synchronized String get(String key) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_VALUE}, COL_KEY + " = ?",
                new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public synchronized boolean remove(String key) {
        getWritableDatabase().delete(TABLE, COL_KEY + " = ?", new String[]{key});
        return true;
    }

    @Override
    public boolean contains(String key) {
        return get(key) != null;
    }
}
