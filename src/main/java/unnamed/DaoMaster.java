/*
 * Builds the greenDAO database that holds the download and cookie tables. openSession opens a
 * writable database through UpgradeOpenHelper and wraps it in a DaoMaster, which registers both
 * DAO classes at SCHEMA_VERSION. It then returns a DownloadDaoSession with session-scoped identity
 * caching. When the database is first created, the helper creates both tables. On a schema upgrade
 * it drops both tables and creates them again, so every stored row is lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.fennevik.rxretrofit.download.DownInfoDao;
import cn.fennevik.rxretrofit.http.cookie.CookieResulteDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes UpgradeOpenHelper drop and recreate both tables on devices that
     * hold the older version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is true, tables that already exist are left alone instead of causing an
        // error. onCreate passes false.
        DownInfoDao.createTable(db, ifNotExists);
        CookieResulteDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DownInfoDao.dropTable(db, ifExists);
        CookieResulteDao.dropTable(db, ifExists);
    }

    public static DownloadDaoSession openSession(Context context, String database) {
        // Each call builds a new helper and a new DaoMaster. getWritableDb runs onCreate or
        // onUpgrade first when the stored version calls for it.
        Database db = new UpgradeOpenHelper(context, database).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownInfoDao.class);
        registerDaoClass(CookieResulteDao.class);
    }

    @Override
    public DownloadDaoSession newSession() {
        // With session scope, an entity loaded twice within the same session comes back as the
        // same object.
        return new DownloadDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DownloadDaoSession newSession(IdentityScopeType type) {
        return new DownloadDaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in
     * {@link DatabaseOpenHelper#onCreate(Database)}
     */
    public static abstract class CreateOpenHelper extends DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public CreateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience class for using {@link DatabaseOpenHelper}
     */
    public static class UpgradeOpenHelper extends CreateOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Creating the tables right after the drop leaves an empty database at the current
            // schema.
            onCreate(db);
        }
    }
}
