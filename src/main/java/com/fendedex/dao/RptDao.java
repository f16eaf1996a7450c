/*
 * Maps Rpt objects to rows of the SQLite table RPT through greenDAO's AbstractDao, keyed by the
 * Long column _id. createTable and dropTable manage the schema. bindValues writes entity fields
 * into insert and update statements. readKey and readEntity rebuild entities from cursor columns
 * at the same positions, so Property ordinals, the CREATE TABLE column order, bind indices and
 * cursor offsets must stay in step. updateKeyAfterInsert copies the new row id back into the
 * entity. Each findRptsByDataId method builds and caches its own DATA_ID query on first use, then
 * runs a per-thread copy with the caller's id.
 */
package com.fendedex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendedex.bean.Rpt;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "RPT".
*/
public class RptDao extends AbstractDao<Rpt, Long> {

    /**
     * createTable and dropTable hard-code the quoted name "RPT" and do not read this constant, so
     * a rename must touch all three.
     */
    public static final String TABLENAME = "RPT";

    /**
     * Properties of entity Rpt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: it is the cursor offset in
         * readEntity and one less than the bind index in bindValues, so _id at ordinal 0 binds at
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, Long.class, "dataId", false, "DATA_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * mt is a primitive int, so its column is NOT NULL, and it is bound and read without any
         * null check.
         */
        public final static Property Mt = new Property(3, int.class, "mt", false, "MT");
        public final static Property Bd = new Property(4, String.class, "bd", false, "BD");
    }

    /**
     * Each cached query stays null until its own findRptsByDataId method builds it under the DAO's
     * lock, and is reused after that.
     */
    public Query<Rpt> queryDataId7;
    public Query<Rpt> queryDataId2;
    public Query<Rpt> queryDataId3;
    public Query<Rpt> queryDataId4;
    public Query<Rpt> queryDataId8;
    public Query<Rpt> queryDataId5;
    public Query<Rpt> queryDataId6;
    public Query<Rpt> queryDataId1;

    public RptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "RPT", so a second
        // call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RPT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_ID\" INTEGER," + // 1: dataId
                "\"URL\" TEXT," + // 2: url
                "\"MT\" INTEGER NOT NULL ," + // 3: mt
                "\"BD\" TEXT);"); // 4: bd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RPT\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Rpt entity) {
        // Clearing first stops a value bound for an earlier entity from staying in a slot that
        // this entity leaves unbound because its field is null.
        stmt.clearBindings();
 
        // A null id stays unbound and is written as NULL, so SQLite picks the row id for an
        // INTEGER PRIMARY KEY column on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // Index 4 is always bound because mt can't be null.
        stmt.bindLong(4, entity.getMt());
 
        String bd = entity.getBd();
        if (bd != null) {
            stmt.bindString(5, bd);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Rpt entity) {
        // Same binding through greenDAO's DatabaseStatement wrapper; keep it identical to the
        // SQLiteStatement overload, or inserts will differ by statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindLong(2, dataId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getMt());
 
        String bd = entity.getBd();
        if (bd != null) {
            stmt.bindString(5, bd);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and _id is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Rpt readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset: at offset 0, url comes from column 2 and bd
        // from column 4; at offset 5 they come from 7 and 9.
        Rpt entity = new Rpt(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getInt(offset + 3), // mt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // bd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Rpt entity, int offset) {
        // Overwrites an existing object in place with the same column mapping as the constructor
        // variant above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMt(cursor.getInt(offset + 3));
        entity.setBd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Rpt entity, long rowId) {
        // rowId becomes the id because an INTEGER PRIMARY KEY column in SQLite holds the row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Rpt entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Rpt entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }
    
    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId7(Long dataId) {
        // The lock on the DAO ensures concurrent first calls build queryDataId7 only once.
        synchronized (this) {
            if (queryDataId7 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                // null only fills the single placeholder of DATA_ID = ?; the real value comes from
                // setParameter on each call.
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId7 = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setParameter here can't change a
        // query another thread is running.
        Query<Rpt> query = queryDataId7.forCurrentThread();
        query.setParameter(0, dataId);
        // Returns every row whose DATA_ID matches, or an empty list when none do.
        return query.list();
    }

    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId2(Long dataId) {
        // Same lazy build and run as findRptsByDataId7, but the query is cached in queryDataId2;
        // none of these methods share a cached query.
        synchronized (this) {
            if (queryDataId2 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId2 = queryBuilder.build();
            }
        }
        Query<Rpt> query = queryDataId2.forCurrentThread();
        query.setParameter(0, dataId);
        return query.list();
    }

    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId3(Long dataId) {
        // Builds and caches queryDataId3 the same way; later calls only bind dataId and list.
        synchronized (this) {
            if (queryDataId3 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId3 = queryBuilder.build();
            }
        }
        Query<Rpt> query = queryDataId3.forCurrentThread();
        query.setParameter(0, dataId);
        return query.list();
    }

    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId4(Long dataId) {
        // Builds and caches queryDataId4 the same way.
        synchronized (this) {
            if (queryDataId4 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId4 = queryBuilder.build();
            }
        }
        Query<Rpt> query = queryDataId4.forCurrentThread();
        query.setParameter(0, dataId);
        return query.list();
    }

    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId8(Long dataId) {
        // Builds and caches queryDataId8 the same way.
        synchronized (this) {
            if (queryDataId8 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId8 = queryBuilder.build();
            }
        }
        Query<Rpt> query = queryDataId8.forCurrentThread();
        query.setParameter(0, dataId);
        return query.list();
    }

    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId5(Long dataId) {
        // Builds and caches queryDataId5 the same way.
        synchronized (this) {
            if (queryDataId5 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId5 = queryBuilder.build();
            }
        }
        Query<Rpt> query = queryDataId5.forCurrentThread();
        query.setParameter(0, dataId);
        return query.list();
    }

    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId6(Long dataId) {
        // Builds and caches queryDataId6 the same way.
        synchronized (this) {
            if (queryDataId6 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId6 = queryBuilder.build();
            }
        }
        Query<Rpt> query = queryDataId6.forCurrentThread();
        query.setParameter(0, dataId);
        return query.list();
    }

    /** Lists the rows whose DATA_ID equals the given id. */
    public List<Rpt> findRptsByDataId1(Long dataId) {
        // Builds and caches queryDataId1 the same way; dataId is bound to placeholder 0 after the
        // per-thread copy is taken.
        synchronized (this) {
            if (queryDataId1 == null) {
                QueryBuilder<Rpt> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataId.eq(null));
                queryDataId1 = queryBuilder.build();
            }
        }
        Query<Rpt> query = queryDataId1.forCurrentThread();
        query.setParameter(0, dataId);
        return query.list();
    }

}
