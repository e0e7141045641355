/*
 * Process-wide holder for the logged-in user's token, profile, user id and app key. Token and
 * profile are cached in fields and reloaded from persistent storage when empty, and their setters
 * write through to that storage. The encrypted token is derived from the profile on first use and
 * dropped whenever the profile is replaced.
 */
package unnamed;

import android.text.TextUtils;

import cn.dianrong.android.common.AppContext;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.UserProfile;

/**
 * 用于存储用户登录信息。
 */
public class UserSession {

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and only once, on the first getInstance call,
     * with no explicit locking.
     */
    private static class InstanceHolder {
        private static final UserSession INSTANCE = new UserSession();
    }

    private UserSession() {
    }

    public static UserSession getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private String encryptedToken;

    public String getEncryptedToken() {
        // An empty cache triggers a Base64 decode of the profile's getName1; with no profile, or
        // when decoding throws and is logged, the cached value stays as it was, so the next call
        // tries again.
        if (TextUtils.isEmpty(encryptedToken)) {
            if (getUserProfile() != null) {
                try {
                    encryptedToken = Base64Util.decodeBase64(getUserProfile().getName1());
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
        return encryptedToken;
    }

    private String token;

    /**
     * Kept in memory and in SpUtils under "fennevik_token", so getToken can reload it when the
     * field is empty.
     */
    public void setToken(String token) {
        this.token = token;
        SpUtils.put("fennevik_token", token);
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            // An empty field is refilled from SpUtils, so a token stored in an earlier run is
            // found again.
            token = (String) SpUtils.get("fennevik_token", "");
        }
        return token;
    }


    private UserProfile userProfile;

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        // Clearing the derived token makes getEncryptedToken decode it again from the new profile.
        this.encryptedToken = null;
        ObjectStorage.writeObject(AppContext.getContext(), "NTB_SP_KEY", userProfile);
    }


    public UserProfile getUserProfile() {
        if (userProfile == null) {
            userProfile = (UserProfile) ObjectStorage.readObject(AppContext.getContext(), "NTB_SP_KEY");
        }
        return userProfile;
    }

    /**
     * Kept in memory only; unlike token and profile it is not persisted, so it starts null in each
     * process.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppKey() {
        // A release build, or a debug build on the Product base URL, gets the production key; only
        // a debug build on another base URL gets the test key.
        if (!DebugConfig.isDebug() || URLChooser.getBaseUrlType() == URLChooser.BaseURLType.Product) {
            return "YOUR_APP_KEY";
        } else {
            return "YOUR_TEST_APP_KEY";
        }
    }

    /**
     * 用户是否已登录
     */
    public boolean isLoggedIn() {
        // Also true when a profile stored earlier is loaded from ObjectStorage, not only after
        // setUserProfile in this run.
        return getUserProfile() != null;
    }

}
