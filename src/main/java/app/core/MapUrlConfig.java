/*
 * Holds the map tile-style and snapshot URLs, with one per-year template and one release URL each,
 * caching every value in a field and persisting it in the TILE_INFO_FILE preferences. A getter
 * fills an empty field from preferences, falling back to the built-in constant. The year getters
 * then replace the "[year]" placeholder with the formatted year. Setters ignore empty input,
 * return early when the field already holds the URL, write to preferences only when the stored
 * value differs, and then update the field so later getters skip the preference read.
 */
package app.core;

import app.util.PrefsUtils;

import android.text.TextUtils;

import time.TimeFormatter;

public class MapUrlConfig {
    //存储地图瓦片url对应的key
    public static final String TILE_INFO_FILE_NAME = "TILE_INFO_FILE";
    public final static String TILE_URL_YEAR_KEY_NAME = "TILE_URL_YEAR_KEY";
    public final static String SNAPSHOT_URL_YEAR_KEY_NAME = "SNAPSHOT_URL_YEAR_KEY";
    public final static String SNAPSHOT_URL_RELEASE_KEY_NAME = "SNAPSHOT_URL_RELEASE_KEY";
    public final static String TILE_URL_RELEASE_KEY_NAME = "TILE_URL_RELEASE_KEY";
    /**
     * The year templates contain a literal "[year]" that the year getters replace on every call.
     */
    public final static String SNAPSHOT_YEAR_URL_v2 = "https://mapre.atlas.example/v9/static/gis-regime-[year].png";
    public final static String TILE_STYLE_YEAR_URL_v2 = "https://maptile.atlas.example/styles/gis-regime-[year]/style.json";
    public final static String TILE_STYLE_RELEASE_URL_v2 = "https://maptile.atlas.example/styles/gis-release/style.json";
    public static volatile MapUrlConfig instance;
    /**
     * An empty string means not loaded yet; each getter treats it as the signal to read
     * preferences.
     */
    public String tileUrlYear = "";
    public String tileUrlRelease = "";
    public String snapshotUrlYear = "";
    public String snapshotUrlRelease = "";


    /**
     * Same lazy double-checked singleton as the other managers.
     */
    public static MapUrlConfig getInstance() {
        if (instance == null) {
            synchronized (MapUrlConfig.class) {
                if (instance == null) {
                    instance = new MapUrlConfig();
                }
            }
        }
        return instance;
    }

    public String getSnapshotUrlRelease() {
        if (TextUtils.isEmpty(snapshotUrlRelease)) {
            snapshotUrlRelease = PrefsUtils.getString(TILE_INFO_FILE_NAME, SNAPSHOT_URL_RELEASE_KEY_NAME, SNAPSHOT_YEAR_URL_v2);
        }
        return snapshotUrlRelease;
    }

    public String getSnapshotUrlForYear(int year) {
        if (TextUtils.isEmpty(snapshotUrlYear)) {
            //初始化启动
            snapshotUrlYear = PrefsUtils.getString(TILE_INFO_FILE_NAME, SNAPSHOT_URL_YEAR_KEY_NAME, SNAPSHOT_YEAR_URL_v2);
        }
        // replace swaps every "[year]" in a copy, so the cached template stays generic and each
        // year argument gives its own URL.
        return snapshotUrlYear.replace("[year]", TimeFormatter.formatYear(year));
    }

    public String getTileUrlRelease() {
        if (TextUtils.isEmpty(tileUrlRelease)) {
            tileUrlRelease = PrefsUtils.getString(TILE_INFO_FILE_NAME, TILE_URL_RELEASE_KEY_NAME, TILE_STYLE_RELEASE_URL_v2);
        }
        return tileUrlRelease;
    }

    public String getTileUrlForYear(int year) {
        if (TextUtils.isEmpty(tileUrlYear)) {
            //初始化启动
            tileUrlYear = PrefsUtils.getString(TILE_INFO_FILE_NAME, TILE_URL_YEAR_KEY_NAME, TILE_STYLE_YEAR_URL_v2);
        }
        return tileUrlYear.replace("[year]", TimeFormatter.formatYear(year));
    }


    public void setSnapshotUrlRelease(String url) {
        if (TextUtils.isEmpty(url)) return;

        // A cached value equal to the new URL means nothing needs changing, so the method returns
        // before reading preferences.
        if (!TextUtils.isEmpty(snapshotUrlRelease) && snapshotUrlRelease.equals(url)) {
            return;
        }

        // Unlike the other setters, the stored value defaults to empty here, so when nothing is
        // saved yet any non-empty URL gets written.
        String valueStored = PrefsUtils.getString(TILE_INFO_FILE_NAME, SNAPSHOT_URL_RELEASE_KEY_NAME, "");
        if (!valueStored.equals(url)) {
            PrefsUtils.putString(TILE_INFO_FILE_NAME, SNAPSHOT_URL_RELEASE_KEY_NAME, url);
        }
        snapshotUrlRelease = url;
    }

    public void setSnapshotUrlYear(String url) {
        if (TextUtils.isEmpty(url)) return;

        if (!TextUtils.isEmpty(snapshotUrlYear) && snapshotUrlYear.equals(url)) {
            return;
        }

        // The default here is the built-in template, so setting exactly that template skips the
        // write but still updates the field.
        String valueStored = PrefsUtils.getString(TILE_INFO_FILE_NAME, SNAPSHOT_URL_YEAR_KEY_NAME, SNAPSHOT_YEAR_URL_v2);
        if (!valueStored.equals(url)) {
            PrefsUtils.putString(TILE_INFO_FILE_NAME, SNAPSHOT_URL_YEAR_KEY_NAME, url);
        }
        snapshotUrlYear = url;
    }

    public void setTileUrlRelease(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (!TextUtils.isEmpty(tileUrlRelease) && tileUrlRelease.equals(url)) {
            return;
        }

        String valueStored = PrefsUtils.getString(TILE_INFO_FILE_NAME, TILE_URL_RELEASE_KEY_NAME, TILE_STYLE_RELEASE_URL_v2);
        if (!valueStored.equals(url)) {
            PrefsUtils.putString(TILE_INFO_FILE_NAME, TILE_URL_RELEASE_KEY_NAME, url);
        }
        tileUrlRelease = url;
    }

    public void setTileUrlYear(String url) {
        if (TextUtils.isEmpty(url)) return;

        if (!TextUtils.isEmpty(tileUrlYear) && tileUrlYear.equals(url)) {
            return;
        }

        String valueStored = PrefsUtils.getString(TILE_INFO_FILE_NAME, TILE_URL_YEAR_KEY_NAME, TILE_STYLE_YEAR_URL_v2);
        if (!valueStored.equals(url)) {
            PrefsUtils.putString(TILE_INFO_FILE_NAME, TILE_URL_YEAR_KEY_NAME, url);
        }
        tileUrlYear = url;
    }
}
