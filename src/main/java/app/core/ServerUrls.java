/*
 * Supplies server base URLs, reading each one fresh from NetConfigManager's current network
 * config, and checks hosts against an allow-list. A few URLs are derived: getBaseUrl is the
 * mobile-site URL, getReaderUrl appends "/reader/", and getServerUrl may append port 3000.
 * isAllowedHost builds the allow-list from every config's normal base URL on its first call and
 * reuses it afterwards. Every instance method is synchronized on the single instance.
 */
package app.core;

import app.config4.NetConfigManager;
import app.util.CollectionUtils;

import android.net.Uri;
import android.text.TextUtils;

import com.brimemex.dls.marble.config.NetAppConfig;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 统一获取各种域名的接口
 */
public class ServerUrls {

    public static volatile ServerUrls instance;

    public static ServerUrls getInstance() {
        if (instance == null) {
            synchronized (ServerUrls.class) {
                if (instance == null) {
                    instance = new ServerUrls();
                }
            }
        }
        return instance;
    }

    public synchronized String getCommunityUploadUrl() {
        return NetConfigManager.getInstance().getNetConfig().getCommunityUploadBaseUrl();
    }

    public synchronized String getCommunityVideoUploadUrl() {
        return NetConfigManager.getInstance().getNetConfig().getCommunityVideoUploadBaseUrl();
    }

    public synchronized String getBaseUrl() {
        return getMobileSiteBaseUrl2();
    }

    public synchronized String getReaderUrl() {
        return getBaseUrl() + "/reader/";
    }

    public synchronized String getServerUrl() {
        // This is a substring test on the whole URL. For example, a normal base URL containing
        // "168" anywhere gets ":3000" appended, and any other URL is returned as is.
        if (getNormalBaseUrl2().contains("54") || getNormalBaseUrl2().contains("168")) {
            return getNormalBaseUrl2() + ":3000";
        } else {
            return getNormalBaseUrl2();
        }
    }

    public synchronized String getMapBaseUrl2() {
        return NetConfigManager.getInstance().getNetConfig().getMapBaseUrl();
    }

    public synchronized String getMobileCdnBaseUrl() {
        return NetConfigManager.getInstance().getNetConfig().getMobileCDNBaseUrl();
    }

    public synchronized String getMobileSiteBaseUrl2() {
        return NetConfigManager.getInstance().getNetConfig().getMobileSiteBaseUrl();
    }

    public synchronized String getMobileFutureSiteBaseUrl2() {
        return NetConfigManager.getInstance().getNetConfig().getMobileFutureSiteBaseUrl();
    }

    public synchronized String getNormalBaseUrl2() {
        return NetConfigManager.getInstance().getNetConfig().getNormalBaseUrl();
    }

    public synchronized String getPicBaseUrl2() {
        return NetConfigManager.getInstance().getNetConfig().getPicBaseUrl();
    }

    public synchronized String getUploadBaseUrl2() {
        return NetConfigManager.getInstance().getNetConfig().getUploadBaseUrl();
    }

    //白名单
    public Set<String> allowedHosts;

    /**
     * 判断url的域名是否被允许
     */
    public synchronized boolean isAllowedHost(String host) {
        if (allowedHosts == null) {
            allowedHosts = new HashSet<>();
            //主站域名
            Pattern p = Pattern.compile("(?<=http://|\\.)[^.]*?\\.(com|cn|net|org|biz|info|cc|tv)", Pattern.CASE_INSENSITIVE);
            Map<String, NetAppConfig> netConfigMap = NetConfigManager.getInstance().copyNetConfigMap();
            for (NetAppConfig netAppConfig : netConfigMap.values()) {
                String url = netAppConfig.getNormalBaseUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Only host names are stored, so callers must pass a bare host, not a full
                    // URL.
                    String tmpHost = Uri.parse(url).getHost();
                    if (tmpHost != null) {
                        allowedHosts.add(tmpHost);

                        Matcher m = p.matcher(tmpHost);
                        if (m.find()) {
                            allowedHosts.add(m.group());
                        }
                    }
                }
            }
        }

        // An empty set, which happens when no config had a usable URL, rejects every host.
        return !CollectionUtils.isCollectionEmpty(allowedHosts) && allowedHosts.contains(host);
    }

}
