/*
 * SQLite helper for records.db with three tables: records holds search words, while adblock and
 * cookie each hold keyword strings. Every change to records goes through getWritableDatabase and
 * then notifies the single registered listener. Reads go through the static list helper, which
 * RecordAction also uses against the same database.
 */
package com.fendedex.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, one row per word in the app's "records.db"; searching a word again moves it
 * to the front. The same database holds the browser's ad-block and cookie keywords (RecordAction).
 */
public class RecordsDao extends SQLiteOpenHelper {

    public interface OnRecordsChangedListener {
        void onRecordsChanged();
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null turns notifications off.
     */
    private OnRecordsChangedListener listener;

    public RecordsDao(Context context) {
        // Version 1 is passed here, and onCreate builds every table on the first open.
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is UNIQUE, so with CONFLICT_REPLACE re-adding a word deletes its old row and
        // inserts a new one with a higher AUTOINCREMENT _id. Ordering by _id DESC then puts that
        // word first.
        db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE adblock (keyword TEXT)");
        db.execSQL("CREATE TABLE cookie (keyword TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setOnRecordsChangedListener(OnRecordsChangedListener listener) {
        this.listener = listener;
    }

    public void addRecord(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Example: with "a" at _id 1 and "b" at _id 2, adding "a" again gives it _id 3, so the
        // list reads a, b.
        getWritableDatabase().insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChanged();
    }

    public void deleteRecord(String name) {
        // A name that is not stored deletes nothing, but the listener is still told.
        getWritableDatabase().delete("records", "name = ?", new String[]{name});
        notifyChanged();
    }

    public void deleteAllRecords() {
        getWritableDatabase().delete("records", null, null);
        notifyChanged();
    }

    /** The newest records first, at most limit of them. */
    public List<String> getRecordsList(int limit) {
        // limit becomes the SQL LIMIT text; for example, 10 returns the rows with the 10 highest
        // _id values.
        return list(getReadableDatabase(), "records", "name", "_id DESC", String.valueOf(limit));
    }

    /**
     * Reads one column from every row of table with no selection. orderBy and limit may be null,
     * which returns all rows in no set order. An empty table gives an empty list.
     */
    public static List<String> list(SQLiteDatabase db, String table, String column, String orderBy, String limit) {
        List<String> result = new ArrayList<>();
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = db.query(table, new String[]{column}, null, null, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                // Column 0 is used because only the one requested column is projected.
                result.add(cursor.getString(0));
            }
        }
        return result;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onRecordsChanged();
        }
    }
}
