/** Replacement for the RxDownload library (RxJava 1): the download records in SQLite. */
package zlc.season.rxdownload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The table "download_record" of the database "rxdownload.db", one row per url.
 */
final class DownloadDb extends SQLiteOpenHelper {

    private static final String TABLE = "download_record";

    DownloadDb(Context context) {
        super(context, "rxdownload.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, save_name TEXT, save_path TEXT,"
                + " flag INTEGER, download_size INTEGER, total_size INTEGER, is_chunked INTEGER,"
                + " date INTEGER, read INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    List<Mission> loadAll() {
        List<Mission> result = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE, new String[]{"url", "save_name", "save_path", "flag",
                "download_size", "total_size", "is_chunked", "date", "read"}, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                Mission m = new Mission(c.getString(0));
                m.saveName = c.getString(1);
                m.savePath = c.getString(2);
                m.flag = c.getInt(3);
                m.downloadSize = c.getLong(4);
                m.totalSize = c.getLong(5);
                m.chunked = c.getInt(6) != 0;
                m.date = c.getLong(7);
                m.read = c.getInt(8) != 0;
                result.add(m);
            }
        } finally {
            c.close();
        }
        return result;
    }

    void save(Mission m) {
        ContentValues v = new ContentValues();
        v.put("url", m.url);
        v.put("save_name", m.saveName);
        v.put("save_path", m.savePath);
        v.put("flag", m.flag);
        v.put("download_size", m.downloadSize);
        v.put("total_size", m.totalSize);
        v.put("is_chunked", m.chunked ? 1 : 0);
        v.put("date", m.date);
        v.put("read", m.read ? 1 : 0);
        getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    void delete(String url) {
        getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
    }
}
