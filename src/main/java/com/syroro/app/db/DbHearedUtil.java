/*
 * Shared access object for the HistoryVedioBean table in the greenDAO database file ftx_db. Each
 * public method gets the database through the one DevOpenHelper, wraps it in a new DaoMaster and
 * DaoSession, and runs a single insert, update, delete or query. Rows are found by AnswerID, and a
 * lookup yields the first match or null.
 */
package com.syroro.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syroro.app.AppContext;
import com.syroro.app.bean.user.DaoMaster;
import com.syroro.app.bean.user.DaoSession;
import com.syroro.app.bean.user.HistoryVedioBean;
import com.syroro.app.bean.user.HistoryVedioBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbHearedUtil {

	private Context context;
	/**
	 * DbSearchUtil uses the same file name, so both classes open the same database file.
	 */
	private static final String dbName = "ftx_db";
	private DaoMaster.DevOpenHelper openHelper;
	private static DbHearedUtil db;
	public DbHearedUtil(){
		context = AppContext.getInstance();
		openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
	}
	/**
	 * Builds the shared instance on the first call. The second null check inside the lock stops
	 * two threads that both passed the outer check from each creating one.
	 */
	public static DbHearedUtil getInstance(){
		if(db == null){
			synchronized (DbHearedUtil.class) {
				if(db == null){
					db = new DbHearedUtil();
				}
			}
		}
		return db;
	}
	/**
	 * Rebuilds the helper only if the field is null. The constructor already sets it, so normally
	 * the existing helper is reused.
	 */
	private SQLiteDatabase getReadableDatabase() {
		if (openHelper == null) {
			openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
		}
		SQLiteDatabase db = openHelper.getReadableDatabase();
		return db;
	}

	private SQLiteDatabase getWritableDatabase() {
		if (openHelper == null) {
			openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
		}
		SQLiteDatabase db = openHelper.getWritableDatabase();
		return db;
	}
	public void save(HistoryVedioBean downloadInfo){
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
    	daoSession.getHistoryVedioBeanDao().insert(downloadInfo);
    }
    public void update(HistoryVedioBean downloadInfo){
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
    	// greenDAO matches the row by the entity's key, so the bean must carry the key of a stored
    	// row.
    	daoSession.getHistoryVedioBeanDao().update(downloadInfo);
    }
    public void deleteDowninfo(HistoryVedioBean downloadInfo) {
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
    	daoSession.getHistoryVedioBeanDao().delete(downloadInfo);
    }
    public HistoryVedioBean queryDownBy(String answerId){
    	DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        QueryBuilder<HistoryVedioBean> queryBuilder = daoSession.getHistoryVedioBeanDao().queryBuilder();
        // Filters on the AnswerID column only. No ordering is set, so the row order is whatever
        // the query returns.
        queryBuilder.where(HistoryVedioBeanDao.Properties.AnswerID.eq(answerId));  
        List<HistoryVedioBean> listDown = queryBuilder.list();
    	// If several rows share one AnswerID, the first returned wins. With no match the caller
    	// gets null, not an empty list.
    	return listDown.isEmpty()?null:listDown.get(0);
    }
    public List<HistoryVedioBean> queryDownAll(){
    	DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        QueryBuilder<HistoryVedioBean> queryBuilder = daoSession.getHistoryVedioBeanDao().queryBuilder();
        // There is no where clause, so every stored row is loaded.
        return queryBuilder.list();
    }
}
