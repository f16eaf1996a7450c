/*
 * Maps AppData to the APP_DATA table with greenDAO, using two columns, _id and PACKAGE_NAME. The
 * Properties indices, the createTable column order, the 1-based bind positions and the 0-based
 * cursor offsets all describe the same order, so a new column must change all four together. Only
 * id and package_name are stored. rpt_ib is never bound or read, so an AppData loaded from the
 * table has it null.
 */
package com.fendedex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendedex.bean.AppData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_DATA".
*/
public class AppDataDao extends AbstractDao<AppData, Long> {

    public static final String TABLENAME = "APP_DATA";

    /**
     * Properties of entity AppData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 and 1 here match the column order in createTable and the cursor offsets in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Package_name = new Property(1, String.class, "package_name", false, "PACKAGE_NAME");
    }

    public AppDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite fills it with the rowid when id is left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PACKAGE_NAME\" TEXT);"); // 1: package_name
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AppData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppData entity) {
        // Bindings are cleared first because a null field is skipped rather than bound. Clearing
        // leaves that column NULL instead of keeping a previous entity's value.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.package_name != null) {
            stmt.bindString(2, entity.package_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // All reads are relative to offset, so the entity's columns need not start at cursor
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppData readEntity(Cursor cursor, int offset) {
        return new AppData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // package_name
        );
    }
     
    @Override
    public void readEntity(Cursor cursor, AppData entity, int offset) {
        // Refills an existing instance in place, with the same offsets and null checks as the
        // reader that builds a new one.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.package_name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
     }
    
    @Override
    public final Long updateKeyAfterInsert(AppData entity, long rowId) {
        // Copies the rowid SQLite assigned back into the entity, so an AppData inserted with a
        // null id ends up keyed.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(AppData entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(AppData entity) {
        // A null id means the entity carries no key yet.
        return entity.id != null;
    }
}
