/*
 * Stores SearchHistoryBean objects in a one-column greenDAO table whose only column, the search
 * string, is also the primary key. createTable and dropTable manage the schema, bindValues writes
 * the string into slot 1, and readKey and readEntity read it back from the cursor. Because the key
 * is the whole row, each distinct search string can be stored once.
 */
package com.syroro.app.bean.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "SEARCH_HISTORY_BEAN".
*/
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The single property is also the key, at ordinal 0 and bind slot 1.
         */
        public final static Property SearchKey = new Property(0, String.class, "searchKey", true, "SEARCH_KEY");
    }

    public SearchHistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEARCH_KEY is TEXT PRIMARY KEY NOT NULL, so a null search string is refused and a plain
        // insert of a repeated string fails on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"SEARCH_KEY\" TEXT PRIMARY KEY NOT NULL );"); // 0: searchKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing first keeps a reused statement from carrying the previous key forward when this
        // entity's key is null.
        stmt.clearBindings();
 
        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(1, searchKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();
 
        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(1, searchKey);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from column offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean via the one-argument constructor, mapping SQL NULL to null.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // searchKey
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        entity.setSearchKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // The key is the search string itself, so rowId is ignored.
        return entity.getSearchKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SearchHistoryBean entity) {
        if(entity != null) {
            return entity.getSearchKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // The entity must be non-null here, unlike in getKey.
        return entity.getSearchKey() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
