package com.syroro.app.bean.user;

import java.util.Map;

import org.greenrobot.a.c.d;
import org.greenrobot.a.c_2;
import org.greenrobot.a.d.a_2;

/**
 * Holds one session's DAOs for the two history tables. Each DAO gets its own config copied from
 * daoConfigMap.
 */
public class DaoSession extends c_2 {

    private final a_2 searchHistoryBeanDaoConfig;
    private final a_2 historyVedioBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final HistoryVedioBeanDao historyVedioBeanDao;

    public DaoSession(org.greenrobot.a.b.a_2 db, d type,
                      Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2>
                              daoConfigMap) {
        super(db);

        // Map.get returns null for a DAO class missing from daoConfigMap, which makes this line
        // throw a NullPointerException. Every DAO created here must also be registered in
        // DaoMaster.
        searchHistoryBeanDaoConfig =
                daoConfigMap.get(SearchHistoryBeanDao.class).a();
        searchHistoryBeanDaoConfig.a(type);

        historyVedioBeanDaoConfig =
                daoConfigMap.get(HistoryVedioBeanDao.class).a();
        historyVedioBeanDaoConfig.a(type);


        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        historyVedioBeanDao = new HistoryVedioBeanDao(historyVedioBeanDaoConfig, this);


        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(HistoryVedioBean.class, historyVedioBeanDao);
    }

    /**
     * Any config added to this session must also get its c() call here.
     */
    public void clear() {
        searchHistoryBeanDaoConfig.c();
        historyVedioBeanDaoConfig.c();

    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public HistoryVedioBeanDao getHistoryVedioBeanDao() {
        return historyVedioBeanDao;
    }

}
