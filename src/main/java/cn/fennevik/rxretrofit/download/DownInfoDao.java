/*
 * Maps DownInfo objects to rows of a SQLite table through greenDAO. createTable and dropTable
 * manage the schema, the two bindValues methods copy an entity into an insert or update statement,
 * and the readEntity methods rebuild an entity from a cursor. The Properties ordinals fix the
 * column order, so the bind indexes, the CREATE TABLE column list and the cursor offsets must
 * change together. The SQLite row id serves as the key and is written back into the entity after
 * an insert.
 */
package cn.fennevik.rxretrofit.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DownInfo;
import unnamed.DownloadDaoSession;

/**
 * DAO for the table "DOWN_INFO", one row per DownInfo. The listener and service of a DownInfo are
 * not stored.
 */
public class DownInfoDao extends AbstractDao<DownInfo, Long> {

    public static final String TABLENAME = "DOWN_INFO";

    /**
     * Properties of entity DownInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key column, stored under the name _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        /**
         * Primitive long type, matching the NOT NULL column in the schema.
         */
        public final static Property Progress = new Property(2, long.class, "progress", false, "PROGRESS");
        public final static Property Offset = new Property(3, long.class, "offset", false, "OFFSET");
        public final static Property ConnectTimeout = new Property(4, int.class, "connectTimeout", false, "CONNECT_TIMEOUT");
        public final static Property StateCode = new Property(5, int.class, "stateCode", false, "STATE_CODE");
        public final static Property Tag = new Property(6, String.class, "tag", false, "TAG");
    }

    public DownInfoDao(DaoConfig config) {
        super(config);
    }

    public DownInfoDao(DaoConfig config, DownloadDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PROGRESS\" INTEGER NOT NULL ," + // 2: progress
                "\"OFFSET\" INTEGER NOT NULL ," + // 3: offset
                "\"CONNECT_TIMEOUT\" INTEGER NOT NULL ," + // 4: connectTimeout
                "\"STATE_CODE\" INTEGER NOT NULL ," + // 5: stateCode
                "\"TAG\" TEXT);"); // 6: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownInfo entity) {
        // Clears the bindings left from the previous entity, so a null field goes in as SQL NULL
        // instead of reusing an old value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, so SQLite picks the row id for the INTEGER PRIMARY KEY
        // column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        // Primitive fields are always bound, because their columns are NOT NULL in the schema.
        stmt.bindLong(3, entity.getProgress());
        stmt.bindLong(4, entity.getOffset());
        // The int values are widened to long for binding, with no loss.
        stmt.bindLong(5, entity.getConnectTimeout());
        stmt.bindLong(6, entity.getStateCode());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownInfo entity) {
        // Binds the same values as the DatabaseStatement version, for Android's SQLiteStatement;
        // the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getProgress());
        stmt.bindLong(4, entity.getOffset());
        stmt.bindLong(5, entity.getConnectTimeout());
        stmt.bindLong(6, entity.getStateCode());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns counted from offset, so it is still found
        // when the entity's columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order 0 to 6. The nullable columns are checked with
        // isNull first, because getLong on NULL gives 0 rather than null.
        DownInfo entity = new DownInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.getLong(offset + 2), // progress
                cursor.getLong(offset + 3), // offset
                cursor.getInt(offset + 4), // connectTimeout
                cursor.getInt(offset + 5), // stateCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // tag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownInfo entity, int offset) {
        // Refills an existing entity in place, reading the columns in the same order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProgress(cursor.getLong(offset + 2));
        entity.setOffset(cursor.getLong(offset + 3));
        entity.setConnectTimeout(cursor.getInt(offset + 4));
        entity.setStateCode(cursor.getInt(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownInfo entity, long rowId) {
        // Stores the SQLite row id as the new key; for an INTEGER PRIMARY KEY column the row id
        // and _id are the same, so an insert that gets row 12 sets id to 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownInfo entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownInfo entity) {
        // Unlike getKey, this throws NullPointerException when the entity is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update a stored row in place by its key.
        return true;
    }

}
