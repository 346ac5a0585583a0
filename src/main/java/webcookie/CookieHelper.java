/*
 * Keeps the WebView cookie jar in step with the app's login token through a lazily created
 * singleton. Every method works on the base URL that ServerUrls reports at call time, so a change
 * to that URL affects later calls.
 */
package webcookie;

import android.net.Uri;
import android.webkit.CookieManager;

import app.core.ServerUrls;

import app.cookie.CookieStore;

/**
 * cookie和token帮助类
 */
public class CookieHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never exposes a partly built
     * instance to another thread.
     */
    public static volatile CookieHelper instance;
    public static final String TOKEN_TYPE = "bearer";

    public static final String APP_KEY = "aha";


    /**
     * 单例
     */
    public static CookieHelper getInstance() {
        if (instance == null) {
            // The lock is taken on CookieStore.class, so any other code that synchronizes on that
            // class shares this lock.
            synchronized (CookieStore.class) {
                if (instance == null) {
                    instance = new CookieHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 清除cookie
     */
    public void clearCookies() {
        // The null callback means the caller is not told when removal finishes or whether any
        // cookie was removed.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * 获取基础地址下的cookie
     */
    public String getCookie2() {
        // CookieManager returns null when no cookie exists for this URL.
        return CookieManager.getInstance().getCookie(ServerUrls.getInstance().getNormalBaseUrl2());
    }

    /**
     * 把token写入cookie，按已知的主域名设置Domain
     *
     * @param token
     */
    public void setTokenCookie(String token) {
        CookieManager cookieManager = CookieManager.getInstance();

        // A host ending in one of the two listed suffixes is cut down to that suffix, so a
        // subdomain host becomes the bare suffix and the cookie covers its sibling subdomains. Any
        // other host is used as-is.
        String host  = Uri.parse(ServerUrls.getInstance().getNormalBaseUrl2()).getHost();
        if (host.endsWith("portal.example")) {
            host = "portal.example";
        } else if (host.endsWith("staging.example")) {
            host = "staging.example";
        }
        // Written as bearer=<token>, with HttpOnly so page scripts cannot read it, and with Path=/
        // so every path on the domain receives it.
        cookieManager.setCookie(ServerUrls.getInstance().getNormalBaseUrl2(), TOKEN_TYPE + "=" + token + ";Domain=" + host + ";Path=/;HttpOnly");
    }

}
