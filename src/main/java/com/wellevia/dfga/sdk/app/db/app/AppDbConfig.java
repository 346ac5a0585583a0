/*
 * Lists the entity classes that AppDBHelper.onCreate creates, in array order, and holds a size
 * constant of 20971520, which is 20 × 1024 × 1024.
 */
package com.wellevia.dfga.sdk.app.db.app;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.bean.AppTraceEvent;
import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public final class AppDbConfig extends OrmLiteConfigUtil {
    static final Class<?>[] tables;
    static long maxSize = 20971520L;

    static {
        tables = new Class[]{AppEvent.class, AppTraceEvent.class};

    }

}
