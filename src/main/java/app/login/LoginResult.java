package app.login;

import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

/** The result of a login: the session token, the user, whether this device may be used, the user's state and where to go next. */
public class LoginResult {

    private String token;
    private boolean deviceAvailable;
    private UserInfo userProfile;
    private String userState;
    private LoginOpInfo loginOpInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isDeviceAvailable() {
        return deviceAvailable;
    }

    public void setDeviceAvailable(boolean deviceAvailable) {
        this.deviceAvailable = deviceAvailable;
    }

    public UserInfo getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserInfo userProfile) {
        this.userProfile = userProfile;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public LoginOpInfo getLoginOpInfo() {
        return loginOpInfo;
    }

    public void setLoginOpInfo(LoginOpInfo loginOpInfo) {
        this.loginOpInfo = loginOpInfo;
    }

    /** The links to open after login, for each arm of the A/B test. */
    public static class LoginOpInfo {

        private String linkUrl;
        private String linkUrlA;

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLinkUrlA() {
            return linkUrlA;
        }

        public void setLinkUrlA(String linkUrlA) {
            this.linkUrlA = linkUrlA;
        }
    }
}
