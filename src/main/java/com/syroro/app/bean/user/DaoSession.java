/*
 * Holds one session's DAOs over the master's database. The constructor clones each DAO config from
 * the master's map, so this session's identity scope is its own. It then sets that scope to the
 * requested type, builds the DAOs on the clones and registers them by entity class. clear()
 * empties both scopes.
 */
package com.syroro.app.bean.user;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig historyVedioBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final HistoryVedioBeanDao historyVedioBeanDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
                      Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master did not register, and the clone call would
        // then throw a NullPointerException.
        searchHistoryBeanDaoConfig =
                daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        historyVedioBeanDaoConfig =
                daoConfigMap.get(HistoryVedioBeanDao.class).clone();
        historyVedioBeanDaoConfig.initIdentityScope(type);


        // The DAOs are built after their configs' scopes are set up, since each DAO takes the
        // identity scope from its config when it is constructed.
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        historyVedioBeanDao = new HistoryVedioBeanDao(historyVedioBeanDaoConfig, this);


        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(HistoryVedioBean.class, historyVedioBeanDao);
    }

    /**
     * Any config added to this session must also get its clearIdentityScope() call here.
     */
    public void clear() {
        // Clearing drops cached entity objects, so later loads build them again from the database
        // rows.
        searchHistoryBeanDaoConfig.clearIdentityScope();
        historyVedioBeanDaoConfig.clearIdentityScope();

    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public HistoryVedioBeanDao getHistoryVedioBeanDao() {
        return historyVedioBeanDao;
    }

}
