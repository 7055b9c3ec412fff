/*
 * Shared access object for the SearchHistoryBean table in the same ftx_db greenDAO database. Every
 * call gets the database from one DevOpenHelper and runs one statement through a new DaoMaster and
 * DaoSession. Entries are looked up by SearchKey, and deleteAll empties the whole table in one
 * step.
 */
package com.syroro.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syroro.app.AppContext;
import com.syroro.app.bean.user.DaoMaster;
import com.syroro.app.bean.user.DaoSession;
import com.syroro.app.bean.user.SearchHistoryBean;
import com.syroro.app.bean.user.SearchHistoryBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbSearchUtil {

	private Context context;
	private static final String dbName = "ftx_db";
	private DaoMaster.DevOpenHelper openHelper;
	private static DbSearchUtil db;
	public DbSearchUtil(){
		context = AppContext.getInstance();
		openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
	}
	/**
	 * Lazily creates the shared instance. The check is repeated under the class lock so that two
	 * threads racing past the first check cannot each build one.
	 */
	public static DbSearchUtil getInstance(){
		if(db == null){
			synchronized (DbSearchUtil.class) {
				if(db == null){
					db = new DbSearchUtil();
				}
			}
		}
		return db;
	}
	/**
	 * Recreates the helper only when the field is null. The constructor sets it, so the existing
	 * one is normally reused.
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
	public void save(SearchHistoryBean bean){
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
    	// This is a plain insert, so a second save of the same search key stores another row
    	// unless the table's keys reject it.
    	daoSession.getSearchHistoryBeanDao().insert(bean);
    }
    public void update(SearchHistoryBean downloadInfo){
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
    	// The row is chosen by the bean's primary key, so the bean needs the key of a stored row.
    	daoSession.getSearchHistoryBeanDao().update(downloadInfo);
    }
    public void deleteAll() {
    	DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
    	// Removes every search row, not just those matching a key.
    	daoSession.getSearchHistoryBeanDao().deleteAll();
    }
    public SearchHistoryBean queryDownBy(String searchKey){
    	DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        QueryBuilder<SearchHistoryBean> queryBuilder = daoSession.getSearchHistoryBeanDao().queryBuilder();
        // Matches the search text exactly as given, through an equality test on the SearchKey
        // column.
        queryBuilder.where(SearchHistoryBeanDao.Properties.SearchKey.eq(searchKey));  
        List<SearchHistoryBean> listDown = queryBuilder.list();
    	// When duplicates exist, the first row returned is used. When nothing matches, the result
    	// is null.
    	return listDown.isEmpty()?null:listDown.get(0);
    }
    public List<SearchHistoryBean> queryDownAll(){
    	DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        QueryBuilder<SearchHistoryBean> queryBuilder = daoSession.getSearchHistoryBeanDao().queryBuilder();
        // Returns all rows unfiltered and unsorted.
        return queryBuilder.list();
    }
}
