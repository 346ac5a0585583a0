/*
 * Keeps one Application and one Context in public static fields, stored by the setters and read by
 * the getters. Each getter returns null until its setter or a direct assignment has run, and
 * setting one field leaves the other unchanged.
 */
package app.core2;

import android.app.Application;
import android.content.Context;

/**
 * 用来获取 application 和 context
 */
public class AppHolder {

    public static Application application;

    public static void setApplication(Application application) {
        AppHolder.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context context;

    public static void setContext(Context context) {
        AppHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }

}
