/*
 * Sets up the local greenDAO database for two DAOs, SearchHistoryBeanDao and HistoryVedioBeanDao.
 * A DaoMaster wraps an open database and registers both DAO classes, which fills daoConfigMap,
 * then hands that map to each DaoSession it creates. OpenHelper creates both tables when the
 * database is first created. DevOpenHelper handles any schema version change by dropping both
 * tables and recreating them, so stored rows are lost.
 */
package com.syroro.app.bean.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * This version is passed to the open helper and to AbstractDaoMaster; raising it makes the
     * helper call onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Adding an entity needs matching createTable, dropTable and registerDaoClass lines, or
        // sessions will find no config for it.
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        HistoryVedioBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        SearchHistoryBeanDao.dropTable(db, ifExists);
        HistoryVedioBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false, so a plain create is issued; that works because onCreate runs
            // only on a fresh database or right after dropAllTables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come before onCreate, because onCreate creates tables without an
            // existence check and would fail on tables that still exist.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means a version change on this path wipes both tables.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in StandardDatabase so both constructors share one
        // setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(HistoryVedioBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Same as newSession(IdentityScopeType.Session).
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Each call builds a new session with its own identity scopes over the same database.
        return new DaoSession(db, type, daoConfigMap);
    }

}
