package com.fendedex;

import android.database.sqlite.SQLiteDatabase;

import com.fendedex.dao.RecordsDao;

import java.util.List;

/**
 * Reads the browser's keyword records (ad-block and cookie keywords) from the records database
 * between open and close.
 */
public class RecordAction {

    private SQLiteDatabase database;

    public void open(boolean writable) {
        database = writable ? App.recordsDao.getWritableDatabase() : App.recordsDao.getReadableDatabase();
    }

    public void close() {
        database = null;
    }

    public List<String> listAdBlockKeywords() {
        return RecordsDao.list(database, "adblock", "keyword", null, null);
    }

    public List<String> listCookieKeywords() {
        return RecordsDao.list(database, "cookie", "keyword", null, null);
    }
}
