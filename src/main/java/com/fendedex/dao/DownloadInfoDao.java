/*
 * Maps DownloadInfo to DOWNLOAD_INFO with greenDAO, using fourteen columns keyed by the text
 * TASK_ID rather than a rowid. Properties, createTable, bindValues and both readEntity methods
 * share one column order: five non-null numbers first, then the key and seven nullable texts, then
 * the nullable APP_DATA_ID. Entities that pass through attachEntity also receive this DAO's
 * session through attachDaoSession.
 */
package com.fendedex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendedex.download.DownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_INFO", keyed by the task id.
*/
public class DownloadInfoDao extends AbstractDao<DownloadInfo, String> {

    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Properties of entity DownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Indices 0 to 13 here must match the column positions in createTable and the cursor
         * offsets in readEntity.
         */
        public final static Property State = new Property(0, int.class, "state", false, "STATE");
        public final static Property FinishedLength = new Property(1, long.class, "finishedLength", false, "FINISHED_LENGTH");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FinishTime = new Property(3, long.class, "finishTime", false, "FINISH_TIME");
        public final static Property ContentLength = new Property(4, long.class, "contentLength", false, "CONTENT_LENGTH");
        /**
         * The only primary-key property, and a String, which is why the DAO is typed
         * AbstractDao<DownloadInfo, String>.
         */
        public final static Property TaskId = new Property(5, String.class, "taskId", true, "TASK_ID");
        public final static Property Key = new Property(6, String.class, "key", false, "KEY");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property Source = new Property(10, String.class, "source", false, "SOURCE");
        public final static Property Extras = new Property(11, String.class, "extras", false, "EXTRAS");
        public final static Property Remark = new Property(12, String.class, "remark", false, "REMARK");
        public final static Property AppDataId = new Property(13, Long.class, "appDataId", false, "APP_DATA_ID");
    }

    /**
     * Kept so attachEntity can hand the session to each entity.
     */
    private final DaoSession daoSession;

    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns and object fields to nullable ones. TASK_ID is
        // a text primary key, so two tasks with the same id share one row.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO\" (" +
                "\"STATE\" INTEGER NOT NULL ," + // 0: state
                "\"FINISHED_LENGTH\" INTEGER NOT NULL ," + // 1: finishedLength
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"FINISH_TIME\" INTEGER NOT NULL ," + // 3: finishTime
                "\"CONTENT_LENGTH\" INTEGER NOT NULL ," + // 4: contentLength
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 5: taskId
                "\"KEY\" TEXT," + // 6: key
                "\"URL\" TEXT," + // 7: url
                "\"NAME\" TEXT," + // 8: name
                "\"PATH\" TEXT," + // 9: path
                "\"SOURCE\" TEXT," + // 10: source
                "\"EXTRAS\" TEXT," + // 11: extras
                "\"REMARK\" TEXT," + // 12: remark
                "\"APP_DATA_ID\" INTEGER);"); // 13: appDataId
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadInfo entity) {
        // Clears earlier bindings so that skipped null texts become NULL instead of keeping a
        // previous entity's values.
        stmt.clearBindings();
        // The five primitive fields are always bound, at positions 1 to 5.
        stmt.bindLong(1, entity.getState());
        stmt.bindLong(2, entity.getFinishedLength());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getFinishTime());
        stmt.bindLong(5, entity.getContentLength());
        // The array order must follow columns 6 to 13: texts[0] is TASK_ID at position 6 and
        // texts[7] is REMARK at position 13.
        String[] texts = {entity.getTaskId(), entity.getKey(), entity.getUrl(), entity.getName(),
                entity.getPath(), entity.getSource(), entity.getExtras(), entity.getRemark()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // For example, i = 2 binds the url at position 8.
                stmt.bindString(6 + i, texts[i]);
            }
        }
        Long appDataId = entity.getAppDataId();
        if (appDataId != null) {
            // Position 14 is APP_DATA_ID, the last column; it is left unbound when null.
            stmt.bindLong(14, appDataId);
        }
    }

    @Override
    protected final void attachEntity(DownloadInfo entity) {
        // After the superclass work, the entity also gets this DAO's session.
        super.attachEntity(entity);
        entity.attachDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from column 5, not 0, because TASK_ID is declared after the five numeric
        // columns.
        return cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }    

    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        // The numeric columns are NOT NULL and are read directly. The text columns and APP_DATA_ID
        // are checked with isNull first so they can come back as null.
        return new DownloadInfo(
            cursor.getInt(offset + 0), // state
            cursor.getLong(offset + 1), // finishedLength
            cursor.getLong(offset + 2), // createTime
            cursor.getLong(offset + 3), // finishTime
            cursor.getLong(offset + 4), // contentLength
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // taskId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // key
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // source
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extras
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // appDataId
        );
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        // Refills an existing instance in place, with the same offsets and null checks as the
        // reader that builds a new one.
        entity.setState(cursor.getInt(offset + 0));
        entity.setFinishedLength(cursor.getLong(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setFinishTime(cursor.getLong(offset + 3));
        entity.setContentLength(cursor.getLong(offset + 4));
        entity.setTaskId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtras(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppDataId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    @Override
    public final String updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // The rowid SQLite returns is ignored. The key is the task id the entity already carries,
        // so that id must be set before the insert.
        return entity.getTaskId();
    }
    
    @Override
    public String getKey(DownloadInfo entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getTaskId() : null;
    }

    @Override
    public boolean hasKey(DownloadInfo entity) {
        // Without a task id the entity has no key. bindValues would then leave TASK_ID unbound,
        // which the NOT NULL column does not accept.
        return entity.getTaskId() != null;
    }
}
