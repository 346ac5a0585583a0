/*
 * Holds the entity classes given to OrmLite's config tooling and the byte limit that
 * DbSizeObserver applies to the database file.
 */
package com.wellevia.dfga.sdk.app.db;

import com.wellevia.dfga.sdk.app.bean.DeviceInfo;
import com.wellevia.dfga.sdk.app.bean.Event2;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public final class DatabaseConfig extends OrmLiteConfigUtil {
    static final Class<?>[] ENTITY_CLASSES = {
            DeviceInfo.class,
            Event2.class,
    };

    /**
     * 20 * 1024 * 1024 = 20971520 bytes, compared against File.length() in checkSize and
     * trimToLimit.
     */
    static long MAX_DB_SIZE = 20*1024*1024;
}
