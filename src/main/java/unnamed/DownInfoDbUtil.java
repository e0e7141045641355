package unnamed;

import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.rxretrofit.download.DownInfoDao;

/**
 * Saves DownInfo rows in the app's greenDAO database.
 */
public class DownInfoDbUtil {
    private static final String DB_NAME = "fennevik_download.db";

    private static volatile DownInfoDbUtil instance;

    private final DownInfoDao dao;

    private DownInfoDbUtil() {
        dao = DaoMaster.openSession(FenneVikApplication.getInstance(), DB_NAME).getDownInfoDao();
    }

    public static DownInfoDbUtil getInstance() {
        if (instance == null) {
            synchronized (DownInfoDbUtil.class) {
                if (instance == null) {
                    instance = new DownInfoDbUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A paused download resumes from the bytes it already has.
     */
    public void handlePause(DownInfo downInfo) {
        downInfo.setOffset(downInfo.getProgress());
        dao.insertOrReplace(downInfo);
    }

    public void handleStop(DownInfo downInfo) {
        dao.insertOrReplace(downInfo);
    }
}
