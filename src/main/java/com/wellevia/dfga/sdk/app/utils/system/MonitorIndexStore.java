/*
 * Sums hit counts stored as string values in a private SharedPreferences file, whose name carries
 * a suffix from StringUtils; the file is opened on first use and reused.
 */
package com.wellevia.dfga.sdk.app.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.util.Map;

// 存储命中的检测结果点
public class MonitorIndexStore {
    static final String prefsName = "monitor_index" + StringUtils.getNameSuffix();
    private static SharedPreferences prefs = null;

    // 命中检测点的次数
    public static synchronized int sumIndexes(Context context) {
        initPrefs(context);
        int sum = 0;
        Map<String, ?> map = prefs.getAll();
        for (Map.Entry<String, ?> en : map.entrySet()) {
            try {
                // Values that are not numeric strings throw and are skipped. For example, values
                // "2", "x" and "3" sum to 5.
                sum += Integer.valueOf((String)en.getValue());
            } catch(Exception ex) {
                // ignore
            }
        }
        return sum;
    }

    /**
     * Synchronized so that concurrent first calls open the prefs only once.
     */
    private static synchronized void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }
}
