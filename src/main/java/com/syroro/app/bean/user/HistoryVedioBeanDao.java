/*
 * Maps HistoryVedioBean objects to rows of a SQLite table through greenDAO, using the title string
 * as the primary key. AbstractDao drives the work: createTable and dropTable manage the schema,
 * the bindValues overloads copy the four fields into statement slots, and readKey and readEntity
 * copy cursor columns back. Column order is shared by Properties, the CREATE TABLE text, the bind
 * indexes and the cursor offsets, so all four must change together.
 */
package com.syroro.app.bean.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "HISTORY_VEDIO_BEAN".
*/
public class HistoryVedioBeanDao extends AbstractDao<HistoryVedioBean, String> {

    public static final String TABLENAME = "HISTORY_VEDIO_BEAN";

    /**
     * Properties of entity HistoryVedioBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the key flag make title the key column; each ordinal is a cursor position
         * relative to offset and one less than its bind index, so UserName at ordinal 1 binds at
         * slot 2.
         */
        public final static Property Title = new Property(0, String.class, "title", true, "TITLE");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property AnswerID = new Property(2, String.class, "answerID", false, "ANSWER_ID");
        public final static Property QuestionID = new Property(3, String.class, "questionID", false, "QUESTION_ID");
    }

    public HistoryVedioBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public HistoryVedioBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TITLE is TEXT PRIMARY KEY NOT NULL, so a row without a title is refused and a plain
        // insert reusing an existing title fails; the other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_VEDIO_BEAN\" (" + //
                "\"TITLE\" TEXT PRIMARY KEY NOT NULL ," + // 0: title
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"ANSWER_ID\" TEXT," + // 2: answerID
                "\"QUESTION_ID\" TEXT);"); // 3: questionID
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_VEDIO_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryVedioBean entity) {
        // Statements are reused, and null fields are skipped below, so without this clear a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String answerID = entity.getAnswerID();
        if (answerID != null) {
            stmt.bindString(3, answerID);
        }
 
        String questionID = entity.getQuestionID();
        if (questionID != null) {
            stmt.bindString(4, questionID);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; indexes
     * and null handling must match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryVedioBean entity) {
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String answerID = entity.getAnswerID();
        if (answerID != null) {
            stmt.bindString(3, answerID);
        }
 
        String questionID = entity.getQuestionID();
        if (questionID != null) {
            stmt.bindString(4, questionID);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets the entity sit after other
        // columns, e.g. offset 4 reads the title from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryVedioBean readEntity(Cursor cursor, int offset) {
        // Argument order follows column order, title through questionID at offset plus 0 to 3, and
        // SQL NULL becomes Java null.
        HistoryVedioBean entity = new HistoryVedioBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answerID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // questionID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryVedioBean entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswerID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HistoryVedioBean entity, long rowId) {
        // The key is the title itself, not a rowid, so rowId is ignored.
        return entity.getTitle();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HistoryVedioBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getTitle();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HistoryVedioBean entity) {
        // Unlike getKey this calls getTitle directly, so the entity must be non-null; a null title
        // reports no key.
        return entity.getTitle() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
