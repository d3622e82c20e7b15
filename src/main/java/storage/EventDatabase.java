/*
 * Opens the events database through SQLiteOpenHelper, creating a table of integer ids and blob
 * payloads the first time it is used.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The event store's database; it opens on first use. */
public final class EventDatabase extends SQLiteOpenHelper {
    public static int schemaVersion = 1;

    public EventDatabase(int version, Context context, String name) {
        // A null cursor factory makes SQLiteOpenHelper use its default cursors.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored event and recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
