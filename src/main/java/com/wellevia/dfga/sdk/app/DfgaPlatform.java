/*
 * Exposes the SDK's public API as an enum singleton whose methods forward to a PlatformImpl
 * reached through a reflective proxy. The proxy counts calls to selected method names and logs
 * every call before invoking the implementation, so each wrapper here passes through that
 * bookkeeping. Wrappers catch exceptions from the implementation, send them to ErrorReporter with
 * a numeric code and a map of call details, and then return a fallback:
 * APIErrorCode.INTERNAL_ERROR, the caller's default value, an empty map or false. Apart from
 * initAppInfo and initSubAppInfo throwing NullPointerException for a null context, wrappers do not
 * rethrow what they catch.
 */
package com.wellevia.dfga.sdk.app;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.wellevia.dfga.sdk.app.bean.ThirdLoginInfo;
import com.wellevia.dfga.sdk.app.manager.ErrorReporter;
import com.wellevia.dfga.sdk.app.manager.store.GeneratedKeyCounter;
import com.wellevia.dfga.sdk.app.utils.APIErrorCode;
import com.wellevia.dfga.sdk.app.utils.AppConfig;
import com.wellevia.dfga.sdk.app.utils.Constant;
import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * APP统计sdk主api入口
 * 使用枚举类，幂等
 */
public enum  DfgaPlatform implements  PlatformApi, IProguard{
    /**
     * 平台实例
     */
    INSTANCE;
    private final static String TAG  = "---DfgaPlatform---";

    /**
     * Matched against Method.getName() in the proxy, so every overload counts:
     * uploadEvent(eventKey, info) and the four-argument uploadEvent each add one call. Names not
     * listed here, such as registerSuperProperties or logout, are not counted.
     */
    private String[] keys = new String[] {"uploadEvent", "uploadEventEx", "setUserProperties", "setUserPropertiesEx","addUserProperties", "login", };
    private HashSet<String> keysTobeTracked = new HashSet<>(Arrays.asList(keys));
    private String[] keysExtract = new String[] {};
    /**
     * Built from an empty array, so the set starts empty. It is public and mutable.
     */
    public HashSet<String> keysTobeExtract = new HashSet<>(Arrays.asList(keysExtract));

    /**
     * 实际的初始化对象代理
     */
    private PlatformApi mDelegate;
    /**
     * On failure, reports under the uploadEvent name with code 1001, the same name and code that
     * event uploads use, told apart only by k set to user_add, and then returns
     * APIErrorCode.INTERNAL_ERROR.
     */
    public int addUserProperties(final String projectName, final Map<String, Number> properties) {
        try {
            // An exception from PlatformImpl arrives here wrapped by the proxy's reflective call,
            // so e is a wrapper and the original exception sits in its cause chain.
            return this.mDelegate.addUserProperties(projectName, properties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", "user_add");
            extraMessage.put("projectName", projectName);
            extraMessage.put("eventInfo", properties.toString());
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }
    /**
     * Reports with code 1019 and only the userId. projectName and thirdLoginInfo are not part of
     * the report.
     */
    public void login(final String projectName, final String userId, final ThirdLoginInfo thirdLoginInfo) {
        try {
            this.mDelegate.login(projectName, userId, thirdLoginInfo);
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            ErrorReporter.report(AppConfig.getContext(), "AppLogin", String.valueOf(Constant.version), 1019, e, map);
        }
    }

    /**
     * Reports under the same AppLogin name as login but with code 1020 and an empty details map.
     */
    public void logout(final String projectName, final String userId) {
        try {
            this.mDelegate.logout(projectName, userId);
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            ErrorReporter.report(AppConfig.getContext(), "AppLogin", String.valueOf(Constant.version), 1020, e, map);
        }
    }

    /**
     * Reports as registSuperProperties with code 1016, storing the channelName argument under the
     * projectName key.
     */
    public void registerSuperProperties(final String channelName, final Map<String, String> superProperties) {
        try {
            this.mDelegate.registerSuperProperties(channelName, superProperties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("projectName", channelName);
            extraMessage.put("superProperties", superProperties.toString());
            ErrorReporter.report(AppConfig.getContext(), "registSuperProperties", String.valueOf(Constant.version), 1016, e, extraMessage);
        }
    }

    /**
     * Uses code 1020, the same code logout uses, but under the setChannelName name.
     */
    public void setChannelName(final String projectName, final String channelName) {
        try {
            this.mDelegate.setChannelName(projectName, channelName);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("channelName", channelName);
            ErrorReporter.report(AppConfig.getContext(), "setChannelName", String.valueOf(Constant.version), 1020, e, extraMessage);
        }
    }

    /**
     * Reported like addUserProperties but with k set to user_set. Returns
     * APIErrorCode.INTERNAL_ERROR on failure.
     */
    public int setUserProperties(final String projectName, final Map<String, String> properties) {
        try {
            return this.mDelegate.setUserProperties(projectName, properties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", "user_set");
            extraMessage.put("projectName", projectName);
            extraMessage.put("eventInfo", properties.toString());
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    /**
     * Reports under unregistSuperProperties with code 1018 and the project name.
     */
    public void unregisterSuperProperties(final String projectName) {
        try {
            this.mDelegate.unregisterSuperProperties(projectName);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("projectName", projectName);
            ErrorReporter.report(AppConfig.getContext(), "unregistSuperProperties", String.valueOf(Constant.version), 1018, e, extraMessage);
        }
    }

    /**
     * String.valueOf lets a null eventInfo appear as "null" in the report. The method returns
     * APIErrorCode.INTERNAL_ERROR when the delegate throws.
     */
    public int uploadEvent(final String projectName, final String eventKey, final Map<String, String> eventInfo) {
        try {
            return this.mDelegate.uploadEvent(projectName, eventKey, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", eventKey);
            extraMessage.put("projectName", projectName);
            extraMessage.put("eventInfo", String.valueOf(eventInfo));
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    /**
     * Same flow as uploadEvent but accepts Object values; the report still stores them through
     * String.valueOf of the whole map.
     */
    public int uploadEventEx(final String projectName, final String eventKey, final Map<String, Object> eventInfo) {
        try {
            return this.mDelegate.uploadEventEx(projectName, eventKey, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", eventKey);
            extraMessage.put("projectName", projectName);
            extraMessage.put("eventInfo", String.valueOf(eventInfo));
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }
    /**
     * Project-less overload: reports the same way as the project-scoped version, just without the
     * projectName entry.
     */
    public int addUserProperties(final Map<String, Number> properties) {
        try {
            return this.mDelegate.addUserProperties(properties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", "user_add");
            extraMessage.put("eventInfo", properties.toString());
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    public void login(final String userId) {
        try {
            this.mDelegate.login(userId);
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            ErrorReporter.report(AppConfig.getContext(), "AppLogin", String.valueOf(Constant.version), 1019, e, map);
        }
    }

    public void logout(final String userId) {
        try {
            this.mDelegate.logout(userId);
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            ErrorReporter.report(AppConfig.getContext(), "AppLogin", String.valueOf(Constant.version), 1020, e, map);
        }
    }

    public void registerSuperProperties(final Map<String, String> superProperties) {
        try {
            this.mDelegate.registerSuperProperties(superProperties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("superProperties", superProperties.toString());
            ErrorReporter.report(AppConfig.getContext(), "registSuperProperties", String.valueOf(Constant.version), 1016, e, extraMessage);
        }
    }

    public void setChannelName(final String channelName) {
        try {
            this.mDelegate.setChannelName(channelName);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("channelName", channelName);
            ErrorReporter.report(AppConfig.getContext(), "setChannelName", String.valueOf(Constant.version), 1020, e, extraMessage);
        }
    }

    public int setUserProperties(final Map<String, String> properties) {
        try {
            return this.mDelegate.setUserProperties(properties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", "user_set");
            extraMessage.put("eventInfo", properties.toString());
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    public void unregisterSuperProperties() {
        try {
            this.mDelegate.unregisterSuperProperties();
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            ErrorReporter.report(AppConfig.getContext(), "unregistSuperProperties", String.valueOf(Constant.version), 1018, e, extraMessage);
        }
    }

    /**
     * The priority is added to the report as text, so priority 2 becomes "2". Otherwise it matches
     * the three-argument uploadEvent.
     */
    public int uploadEvent(final String projectName, final String eventKey, final Map<String, String> eventInfo, final int priority) {
        try {
            return this.mDelegate.uploadEvent(projectName, eventKey, eventInfo, priority);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", eventKey);
            extraMessage.put("projectName", projectName);
            extraMessage.put("priority", String.valueOf(priority));
            extraMessage.put("eventInfo", String.valueOf(eventInfo));
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    public int uploadEventEx(final String projectName, final String eventKey, final Map<String, Object> eventInfo, final int priority) {
        try {
            return this.mDelegate.uploadEventEx(projectName, eventKey, eventInfo, priority);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", eventKey);
            extraMessage.put("projectName", projectName);
            extraMessage.put("priority", String.valueOf(priority));
            extraMessage.put("eventInfo", String.valueOf(eventInfo));
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    /**
     * Tracked and logged by the proxy like the other uploadEvent overloads, because counting is
     * done by method name.
     */
    public int uploadEvent(final String eventKey, final Map<String, String> eventInfo) {
        try {
            return this.mDelegate.uploadEvent(eventKey, eventInfo);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", eventKey);
            extraMessage.put("eventInfo", String.valueOf(eventInfo));
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    public int uploadEvent(final String eventKey, final Map<String, String> eventInfo, final int priority) {
        try {
            return this.mDelegate.uploadEvent(eventKey, eventInfo, priority);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", eventKey);
            extraMessage.put("priority", String.valueOf(priority));
            extraMessage.put("eventInfo", String.valueOf(eventInfo));
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    /**
     * Builds a java.lang.reflect.Proxy that implements only PlatformApi, loaded through this
     * class's class loader. The handler runs for every interface method, including
     * getABTestConfigV2 and showWebview.
     */
    private PlatformApi getDelegateInstance(final PlatformApi delegate) {
        return (PlatformApi) Proxy.newProxyInstance(DfgaPlatform.class.getClassLoader(), new Class[]{PlatformApi.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Counting happens before the real call, so a tracked call that then throws is
                // still counted.
                DfgaPlatform.this.trackCountOfApiCall(method, args);
                // Arrays.toString(null) returns "null", so a no-argument call such as
                // unregisterSuperProperties() logs args as null.
                Logger2.logDebug("---DfgaPlatform---invoke method: " + method.getName() + "args: " + Arrays.toString(args));

                // The Method comes from PlatformApi, so invoking it on the PlatformImpl dispatches
                // to that implementation. Primitive results such as int come back boxed and are
                // unboxed by the proxy.
                return method.invoke(delegate, args);
            }
        });
    }

    /**
     * Runs once, when INSTANCE is created. Field initializers run before this body, so
     * keysTobeTracked exists before any proxied call. Every wrapper dereferences mDelegate, which
     * is assigned only here.
     */
    DfgaPlatform(){
        mDelegate  = getDelegateInstance(new PlatformImpl());
    }

    /**
     * 单例的初始化
     * @return 初始化实例
     */
    public static DfgaPlatform getInstance(){
        // Returns the same object as DfgaPlatform.INSTANCE.
        return INSTANCE;
    }

    /**
     * Records a call only when its name is tracked and AppConfig.getContext() is non-null. Tracked
     * calls made while the context is null go uncounted.
     */
    private void trackCountOfApiCall(Method method, Object[] args) {
        if (this.keysTobeTracked.contains(method.getName()) && AppConfig.getContext() != null) {
            GeneratedKeyCounter.recordCalledApi(AppConfig.getContext());
        }

    }
    /**
     * Like the other Context-taking wrappers, this one prints the stack trace and reports with the
     * caller's context and an empty version string instead of AppConfig.getContext() and
     * Constant.version. It shares code 1023 with several A/B test and data-collection methods.
     */
    public void activateABTestV2Timer(Context context,boolean enable) {

        try {
            mDelegate.activateABTestV2Timer(context,enable);
        }catch (Exception e){
            e.printStackTrace();
            ErrorReporter.report(context,"closeAbTestV2Timer","",1023,e,new HashMap<String,String>());
        }

    }

    /**
     * The only wrapper that reports with code 1022. Nothing is returned, so a failure is visible
     * only through the log and the report.
     */
    public void disableDataCollect(Context context) {
        try {
            mDelegate.disableDataCollect(context);
        }catch (Exception e){
            e.printStackTrace();
            ErrorReporter.report(context,"disableDataCollect","",1022,e,new HashMap<String,String>());

        }
    }

    public void enableDataCollect(Context context) {
        try {
            mDelegate.enableDataCollect(context);
        }catch (Exception e){
            e.printStackTrace();
            ErrorReporter.report(context,"enableDataCollect","",1023,e,new HashMap<String,String>());
        }
    }

    /**
     * Reports with code 1023 on failure and returns without refreshing anything itself.
     */
    public void forceRefreshABTestConfig(Context context) {
        try {
            mDelegate.forceRefreshABTestConfig(context);
        }catch (Exception e){
            e.printStackTrace();
            ErrorReporter.report(context,"forceRefreshABTestConfig","",1023,e,new HashMap<String,String>());

        }
    }

    /**
     * If the delegate throws, this wrapper reports with code 1023 and does not invoke the callback
     * itself.
     */
    public void getABTestConfig(Context context, String experimentId, String group, Map<String, Object> defaultParam, DfgaCallback.IGetABTestConfigCallback callback) {
        try {
            mDelegate.getABTestConfig(context,experimentId,group,defaultParam,callback);
        }catch (Exception e){
            e.printStackTrace();
            ErrorReporter.report(context,"getABTestConfig","",1023,e,new HashMap<String,String>());

        }
    }

    /**
     * Returns defaultValue whenever the delegate throws, so callers always get a value of their
     * own type back. Example: a failed lookup with defaultValue 3 yields 3.
     */
    public <T> T getABTestConfigV2(Context context, String key, T defaultValue) {
        try {
            return mDelegate.getABTestConfigV2(context,key,defaultValue);
        }catch (Exception e){
            e.printStackTrace();
            ErrorReporter.report(context,"getABTestConfigV2","",1023,e,new HashMap<String,String>());

        }
        return defaultValue;
    }

    /**
     * Falls back to a new empty map and reports with code 2000 and a null details map, so callers
     * never receive null from this path.
     */
    public HashMap<String, String> getDeviceInfo() {
        HashMap<String,String> hashMap ;
        try {
            hashMap = mDelegate.getDeviceInfo();
        }catch (Exception e){

            hashMap = new HashMap<>();
            ErrorReporter.report(AppConfig.getContext(),"getDeviceInfo","",2000,e,null);

        }
        return hashMap;
    }

    /**
     * Logs a warning that includes StringUtils.getCallerInfo() when the result is false. A thrown
     * exception is printed and turned into false without a report.
     */
    public boolean hasFinishedInit() {
        try {
            boolean r = mDelegate.hasFinishedInit();
            if(!r){
                Log.w(TAG,"DfgaPlatform not yet call hasFinishedInit before call" + StringUtils.getCallerInfo() );
            }
            return r;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The null check sits outside the try, so a null context throws NullPointerException to the
     * caller instead of being reported. Other failures are reported with code 1000 and return
     * normally.
     */
    public void initAppInfo(Context context, final DfgaConfig config) {

        if(context == null){
            throw new NullPointerException("DfgaPlatform initAppInfo: context is null!!!");
        }
        try {
            mDelegate.initAppInfo(context,config);
        }catch (Exception e){
            ErrorReporter.report(context, "initAppInfo", "", 1000,e, null);
        }
    }

    /**
     * Has the same null check and reporting as initAppInfo, including the initAppInfo name and
     * code 1000, so reports from the two methods carry identical labels.
     */
    public void initSubAppInfo(Context context,DfgaConfig config) {

        if(context == null){
            throw new NullPointerException("DfgaPlatform initAppInfo: context is null!!!");
        }
        try {
            mDelegate.initSubAppInfo(context,config);
        }catch (Exception e){
            ErrorReporter.report(context, "initAppInfo", "", 1000,e, null);
        }
    }
    /**
     * Follows the same pattern as hasFinishedInit, but with a warning that names initAppInfo.
     */
    @Deprecated
    public boolean isInit() {
        try {
            boolean r = mDelegate.isInit();
            if(!r){
                Log.w(TAG,"DfgaPlatform not yet call initAppInfo before call" + StringUtils.getCallerInfo());
            }
            return r;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reports under the same registSuperProperties name and code 1016 as registerSuperProperties,
     * with properties printed via toString().
     */
    public void registerSuperPropertiesEx(final String projectName, final Map<String, Object> properties) {
        try {
            this.mDelegate.registerSuperPropertiesEx(projectName, properties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("projectName", projectName);
            extraMessage.put("superProperties", properties.toString());
            ErrorReporter.report(AppConfig.getContext(), "registSuperProperties", String.valueOf(Constant.version), 1016, e, extraMessage);
        }
    }
    /**
     * Reports with code 1017 and ifDebug stored as "true" or "false".
     */
    public void setDebug(final boolean ifDebug) {
        try {
            this.mDelegate.setDebug(ifDebug);
        } catch (Exception e) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ifDebug", String.valueOf(ifDebug));
            ErrorReporter.report(AppConfig.getContext(), "setDebug", String.valueOf(Constant.version), 1017, e, map);
        }
    }

    /**
     * Reported exactly like setUserProperties (k user_set, code 1001) and returns
     * APIErrorCode.INTERNAL_ERROR on failure.
     */
    public int setUserPropertiesEx(final String projectName, final Map<String, Object> properties) {
        try {
            return this.mDelegate.setUserPropertiesEx(projectName, properties);
        } catch (Exception e) {
            HashMap<String, String> extraMessage = new HashMap<>();
            extraMessage.put("k", "user_set");
            extraMessage.put("projectName", projectName);
            extraMessage.put("eventInfo", properties.toString());
            ErrorReporter.report(AppConfig.getContext(), "uploadEvent", String.valueOf(Constant.version), 1001, e, extraMessage);
            return APIErrorCode.INTERNAL_ERROR;
        }
    }

    /**
     * Only prints the stack trace on failure: unlike the other wrappers, nothing is sent to
     * ErrorReporter.
     */
    @Override
    public void showWebview(final WebView webView, final boolean showCloseBtn, final boolean showTitle) {
        try {
            this.mDelegate.showWebview(webView, showCloseBtn, showTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
