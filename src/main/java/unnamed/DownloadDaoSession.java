/*
 * Per-session holder of the download DAO and the cookie DAO. The constructor clones each DAO
 * config from the master's map and gives each clone the requested identity scope type. It then
 * builds the two DAOs and registers them for the DownInfo and CookieResulte entities.
 * clearIdentityScopes empties both identity caches.
 */
package unnamed;

import cn.fennevik.rxretrofit.download.DownInfoDao;
import cn.fennevik.rxretrofit.http.cookie.CookieResulteDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownloadDaoSession extends AbstractDaoSession {

    private final DownInfoDao downInfoDao;
    private final CookieResulteDao cookieResulteDao;

    private final DaoConfig downInfoDaoConfig;
    private final DaoConfig cookieDaoConfig;

    public DownloadDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made by the same
        // DaoMaster. If the map had no entry for the class, this line would throw a
        // NullPointerException.
        downInfoDaoConfig = daoConfigMap.get(DownInfoDao.class).clone();
        downInfoDaoConfig.initIdentityScope(type);

        cookieDaoConfig = daoConfigMap.get(CookieResulteDao.class).clone();
        cookieDaoConfig.initIdentityScope(type);

        downInfoDao = new DownInfoDao(downInfoDaoConfig, this);
        cookieResulteDao = new CookieResulteDao(cookieDaoConfig, this);

        registerDao(DownInfo.class, downInfoDao);
        registerDao(CookieResulte.class, cookieResulteDao);
    }

    public void clearIdentityScopes() {
        downInfoDaoConfig.clearIdentityScope();
        cookieDaoConfig.clearIdentityScope();
    }

    public DownInfoDao getDownInfoDao() {
        return downInfoDao;
    }

    public CookieResulteDao getCookieResulteDao() {
        return cookieResulteDao;
    }

}
