/*
 * Provides a process-wide singleton that resolves the device OAID and caches it. getOaid2 must run
 * off the main thread. On MIUI devices it uses the MIUI source; otherwise it tries a service
 * helper, then a provider helper, keeping the first non-empty value. If both helpers fail, the
 * loadFailed flag stops further attempts for that instance.
 */
package com.xiaomi.onetrack.util.oaid;

import android.content.Context;

import com.xiaomi.onetrack.util.LogUtils;
import com.xiaomi.onetrack.util.MiuiUtils;
import com.xiaomi.onetrack.util.RomUtils;
import com.xiaomi.onetrack.util.ThreadUtils;
import com.xiaomi.onetrack.util.oaid.helpers.ProviderOaidHelper;
import com.xiaomi.onetrack.util.oaid.helpers.ServiceOaidHelper;

public class OaidManager {
    private static final String TAG = "a";
    private volatile String oaid = "";
    private volatile boolean loadFailed = false;

    private static volatile OaidManager instance;

    /**
     * Double-checked locking on the class, with instance declared volatile so other threads see
     * the fully built object.
     */
    public static OaidManager getInstance() {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取OAID2
     */
    public String getOaid2(Context mContext) {
        synchronized (oaid) {
            // On the main thread, debug builds throw; other builds log the problem and return an
            // empty string.
            if (ThreadUtils.isMainThread()) {
                if (LogUtils.DEBUG) {
                    throw new IllegalStateException("Don't use it on the main thread");
                } else {
                    LogUtils.error(TAG, "getOaid() throw exception : Don't use it on the main thread");
                }
                return "";
            }
            if (oaid != null && !oaid.equals("")) {// 尝试从缓存中读取
                return oaid;
            }
            if(loadFailed)  // 如果之前获取OAID失败，就不再尝试获取了
                return oaid;
            // On MIUI, the MIUI value is stored and returned as is, without falling back to the
            // helpers or setting loadFailed.
            if (RomUtils.isMiui()) {
                //小米从别的地方获取
                oaid = MiuiUtils.getMiuiOaid(mContext);
                return oaid;
            }
            String serviceOaid = new ServiceOaidHelper().getOaid(mContext);

            if (serviceOaid != null && !serviceOaid.equals("")) {
                oaid = serviceOaid;
                return oaid;
            }

            String providersOaid = new ProviderOaidHelper().getOaid(mContext);
            if (providersOaid != null && !providersOaid.equals("")) {
                oaid = providersOaid;
                return oaid;
            }

            loadFailed = true;  // 获取失败
            return oaid;
        }

    }
}
