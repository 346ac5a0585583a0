package com.brimemex.dls.marble;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import java.util.Arrays;

import activity.ActivityTracker;
import app.core2.AppHolder;
import app.http.ApiClient;
import app.netcode.NetworkProcessor;
import app.network2.ApiDelayInterceptor;
import app.network2.DeviceInfoInterceptor;
import app.network2.MapUrlInterceptor;
import app.network2.NetworkErrorHandler;
import app.di.fragment.FragmentKoinModuleKt;
import app.util3.AppContextHolder;
import com.mapbox.mapboxsdk.Mapbox;
import com.bratelor.dls.marble.baseui.webview.offline.OfflineResource;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.wellevia.accountsdk.AccountSDK;
import com.wellevia.accountsdk.AccountSDKConfig;
import di.KoinSetup;
import di.KoinSetupKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import logger.Logger2;
import push.PushManager;

/**
 * The application: holds the process-wide instance and context, and starts the SDKs.
 * Only the context holders, Koin (what the view models inject), the activity tracker, the logger, the network error handler and the map SDK (which a MapView needs before it is made) start in onCreate; everything that collects or sends
 * data starts in initSdks, which SplashActivity calls once the privacy protocol is agreed.
 */
public class MyApplication extends Application implements Configuration.Provider {

    /** Null until onCreate has run. */
    public static MyApplication instance;
    /** The application context, null until onCreate has run. */
    public static Context context;
    /** True until the non-Wi-Fi tip has been shown once in this process. */
    public static boolean trueValue = true;

    private boolean sdksStarted;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        AppHolder.setApplication(this);
        AppHolder.setContext(context);
        AppContextHolder.INSTANCE.init(this);
        KoinApplication koin = KoinSetup.createKoin(this);
        FragmentKoinModuleKt.loadModule(koin);
        koin.modules(KoinSetupKt.serviceModule);
        DefaultContextExtKt.startKoin(koin);
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        Logger2.INSTANCE.init(this, isDebuggable());
        // The processor's handlers are process-wide and its requests read them on their own threads; an emulated
        // process (tests) creates the application again while earlier requests still run, so the handler is added once.
        if (NetworkProcessor.INSTANCE.getHandlers().isEmpty()) {
            NetworkProcessor.INSTANCE.addHandler(new NetworkErrorHandler());
        }
        Mapbox.getInstance(this);
    }

    /** WorkManager starts on its first use with the default configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** Called only in emulated processes (tests), which create the application again in the same process. */
    @Override
    public void onTerminate() {
        DefaultContextExtKt.stopKoin();
        super.onTerminate();
    }

    /**
     * Starts analytics (with the device id), push, the offline web resources and the account SDK. Start-up runs
     * this on every launch that passes the protocol check, so it only acts once per process.
     */
    public void initSdks() {
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        // The clients are built on first use with these interceptors (device info, API delay report, map URLs).
        ApiClient.init(isDebuggable(), Arrays.asList(new DeviceInfoInterceptor(), new ApiDelayInterceptor(), new MapUrlInterceptor()));
        AnalysisApi.initSdk(getPackageName(), null, isDebuggable(), false);
        AnalysisApi.initDeviceId();
        PushManager.INSTANCE.initPush();
        OfflineResource.INSTANCE.init(this);
        AccountSDK.getInstance().init(this, getString(R.string.account_sdk_app_id), new AccountSDKConfig.Builder()
                .setAppName(getString(R.string.app_name)).setAppVersion(getAppVersionName())
                .setLogoId(R.mipmap.app_logo).setProtocolLevel(AccountSDKConfig.ProtocolLevel.HIGH)
                .setWxAppId(AppConstants.MapKeys.wxKey).setQQAppId(AppConstants.MapKeys.qqKey).build());
    }

    public String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
