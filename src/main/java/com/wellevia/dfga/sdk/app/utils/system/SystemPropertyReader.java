/*
 * Reads Android system properties by calling android.os.SystemProperties.get(String) through
 * reflection. The single shared instance comes from a nested holder class.
 */
package com.wellevia.dfga.sdk.app.utils.system;

import java.lang.reflect.Method;

/**
 * 获取系统属性
 */
public class SystemPropertyReader {
    private SystemPropertyReader() {}

    public static final SystemPropertyReader getInstance() {
        return SystemPropertyReader.InstanceHolder.getInstance();
    }

    public String getProperty(String key) {
        String ret = null;
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class});
            Object obj = get.invoke(null, new Object[] { key });
            if( obj != null ) {
                ret = (String) obj;
            }
        } catch (Throwable throwable) {
        }
        return ret;
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which the JVM does once and thread-safely.
         */
        private static final SystemPropertyReader instance = new SystemPropertyReader();

        public static SystemPropertyReader getInstance() {
            return instance;
        }
    }
}
