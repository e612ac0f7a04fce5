package jp.quatenex.camera.party.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The photos the app has taken, one row a file path in the column photo_link.
 */
public class PhotoDatabase extends SQLiteOpenHelper {

    private static final String TABLE = "photos";
    private static final String PHOTO_LINK = "photo_link";

    private SQLiteDatabase database;

    public PhotoDatabase(Context context) {
        super(context, "photos.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + PHOTO_LINK + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    /** All rows, oldest first. */
    public Cursor getPhotos() {
        return database.query(TABLE, new String[]{PHOTO_LINK}, null, null, null, null, "_id");
    }

    public long insertPhoto(String path) {
        ContentValues values = new ContentValues();
        values.put(PHOTO_LINK, path);
        return database.insert(TABLE, null, values);
    }

    /** Returns the number of rows removed. */
    public int deletePhoto(String path) {
        return database.delete(TABLE, PHOTO_LINK + " = ?", new String[]{path});
    }

}
