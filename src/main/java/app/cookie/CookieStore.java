/*
 * Keeps a process-wide cookie list that is loaded lazily from PrefsUtils and written back after
 * changes. Every getter and setter first calls loadCookies, which fills the in-memory list from
 * prefs and, once, from a legacy Migration source. setCookieValue copies a name and value to every
 * domain suffix listed in the app's manifest meta-data.
 */
package app.cookie;

import app.core2.AppHolder;
import app.util.CollectionUtils;
import app.util.PrefsUtils;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CookieStore {
    public static final String COOKIE_FILE_NAME = "COOKIE_FILE";
    public static final String COOKIE_KEY_NAME = "COOKIE_KEY";
    public static final String MIG_FILE_NAME = "MIG_FILE";
    public static final String MIG_KEY_NAME = "MIG_KEY";
    public volatile static CookieStore instance = null;
    public final List<String> domainSuffixes = new ArrayList<>();
    public List<Cookie> cookies = new ArrayList<>();
    public Migration migration = null;

    public CookieStore() {
        try {
            // Reads the comma-separated COOKIE_DOMAINS_SUFFIX meta-data value; e.g. "a,b" yields
            // two suffixes, and no trimming is done, so spaces stay part of each entry.
            Bundle metaData = AppHolder.getContext().getPackageManager().getApplicationInfo(AppHolder.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData;
            String suffixesString = metaData == null ? null : metaData.getString("COOKIE_DOMAINS_SUFFIX");
            if (!TextUtils.isEmpty(suffixesString)) {
                domainSuffixes.addAll(Arrays.asList(suffixesString.split(",")));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Double-checked locking on the volatile field builds exactly one instance.
     */
    public static CookieStore getInstance() {
        if (instance == null) {
            synchronized (CookieStore.class) {
                if (instance == null) {
                    instance = new CookieStore();
                }
            }
        }

        return instance;
    }

    public void clear() {
        // The migration flag lives in a different prefs file, so clearing cookies does not cause
        // the legacy cookies to be migrated again.
        PrefsUtils.clearPrefs(COOKIE_FILE_NAME);
        cookies.clear();
    }

    public String getCookieValue(String domain, String name) {
        loadCookies();

        if (cookies == null) {
            return null;
        }

        for (Cookie cookie : cookies) {
            // Skips cookies whose domain is not a suffix of the requested domain, e.g. "sub.host"
            // matches a cookie for "host", or whose name differs; an empty domain or name matches
            // any cookie.
            if ((!TextUtils.isEmpty(domain) && !domain.endsWith(cookie.getDomain())) || (!TextUtils.isEmpty(name) && !name.equals(cookie.getName()))) {
                continue;
            }

            return cookie.getValue();
        }

        return null;
    }

    public void setCookieValue(String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        loadCookies();
        // Starts with every configured suffix and crosses off each one that already has a cookie
        // of this name, so only missing domains get a new cookie.
        List<String> domainNeedToAdd = new ArrayList<>(domainSuffixes);
        boolean needSave = false;
        for (Cookie cookie : cookies) {
            if (cookie.getName().equals(name)) {
                domainNeedToAdd.remove(cookie.getDomain());

                if (!value.equals(cookie.getValue())) {
                    cookie.setValue(value);
                    needSave = true;
                }
            }
        }


        for (String domain : domainNeedToAdd) {
            // New cookies get path "/", port 8000 and expires 0, e.g. suffixes [a, b] with an
            // existing cookie only on a adds one cookie for b.
            Cookie quickCookie = new Cookie(null, domain, "/", 8000, name, value, 0);
            cookies.add(quickCookie);
            needSave = true;
        }

        if (needSave) {
            PrefsUtils.putList(COOKIE_FILE_NAME, COOKIE_KEY_NAME, cookies);
        }
    }

    public void setMigration(Migration m) {
        this.migration = m;
    }

    public final void loadCookies() {
        // The in-memory list acts as a cache; prefs are read only while it is empty.
        if (!CollectionUtils.isCollectionEmpty(cookies)) {
            return;
        }

        cookies = PrefsUtils.getList(COOKIE_FILE_NAME, COOKIE_KEY_NAME, Cookie.class);
        if (cookies == null) {
            cookies = new ArrayList<>();
        }

        // 需要进行cookie的迁移
        if (CollectionUtils.isCollectionEmpty(cookies) && migration != null && !PrefsUtils.getBoolean(MIG_FILE_NAME, MIG_KEY_NAME, false)) {
            // Runs only when prefs hold no cookies, a Migration was set before this load, and the
            // flag is unset; the flag is set even if the legacy list is empty, so this happens at
            // most once.
            cookies = migration.getLegacyCookies();
            if (cookies == null) {
                cookies = new ArrayList<>();
            }
            PrefsUtils.putList(COOKIE_FILE_NAME, COOKIE_KEY_NAME, cookies);
            PrefsUtils.putBoolean(MIG_FILE_NAME, MIG_KEY_NAME, true);
        }
    }

    public interface Migration {
        List<Cookie> getLegacyCookies();
    }
}
