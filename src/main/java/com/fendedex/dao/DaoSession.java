/*
 * Builds one DAO per entity from the master's configs. Each DAO is registered under its entity
 * class so the session's generic calls can find it. Both DAOs share this session's database.
 */
package com.fendedex.dao;

import com.fendedex.bean.AppData;
import com.fendedex.download.DownloadInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO of each entity, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final AppDataDao appDataDao;
    private final DownloadInfoDao downloadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set on it belongs to this session only.
        // Without the clone it would change the master's shared config and leak into other
        // sessions.
        DaoConfig appDataDaoConfig = daoConfigMap.get(AppDataDao.class).clone();
        appDataDaoConfig.initIdentityScope(type);
        DaoConfig downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        appDataDao = new AppDataDao(appDataDaoConfig, this);
        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);

        // The registration key is the entity class, which is how an entity's type leads the
        // session to its DAO.
        registerDao(AppData.class, appDataDao);
        registerDao(DownloadInfo.class, downloadInfoDao);
    }

    public AppDataDao getAppDataDao() {
        return appDataDao;
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }
}
