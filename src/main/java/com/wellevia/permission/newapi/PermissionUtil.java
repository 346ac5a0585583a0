/*
 * Public entry point. requestPermission finds or creates the PermissionState tied to the calling
 * activity, queues a PermissionRequest on it and starts the queue if it is idle. States live in a
 * static map keyed by a random UUID, which is what PermissionSupportActivity receives in its
 * intent to find them. A state removes itself from the map once its queue is empty.
 */
package com.wellevia.permission.newapi;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * <p><b>最后一个参数callback的回调函数onPermissionResult方法的第一个参数为已授权或无需申请的权限，第二个参数为申请权限时就拒绝或再次打开应用时拒绝的权限，第三个参数为需要永久拒绝或禁止询问且访问功能时不可用的权限</b></p>
 */
public class PermissionUtil {

    public static final String PERMISSION_SDK_VERSION = "2.4.0";
    public static final String PERMISSION_TAG = "PermissionUtil";
    public static Map<String, PermissionState> states = new HashMap<>();
    //指定语言
    public static Locale locale;


    public interface PermissionCallback {
        /**
         * @param grantedList            已授权或无需申请的权限
         * @param deniedList             申请权限时就拒绝或再次打开应用时拒绝的权限
         * @param deniedWithoutAskAgainList 需要永久拒绝的权限（或禁止询问且访问功能时不可用的权限）
         */
        void onPermissionResult(List<String> grantedList, List<String> deniedList, List<String> deniedWithoutAskAgainList);
    }

    /**
     * 为防止出现可能state与activity不对应的情况，state与activity因该一一对应
     */
    public static void requestPermission(Activity activity,
                                         boolean showSetting,
                                         String[] tips, LinkedHashMap<String, String> perms,
                                         PermissionCallback callback) {
        boolean stateOld = false;
        PermissionState state = null;
        // Matched by object identity, so one activity always shares a single state and its
        // requests run one after another.
        for(PermissionState permissionState : states.values()){
            if(permissionState.getActivity() == activity){
                state = permissionState;
                stateOld = true;
                break;
            }
        }
        if(!stateOld){
            // A random key identifies the state when it is passed to PermissionSupportActivity
            // through the intent.
            String key = UUID.randomUUID().toString();
            state = new PermissionState(key, activity);
            states.put(key, state);
        }
        PermissionRequest request = new PermissionRequest(showSetting, tips, perms, activity, callback);
        request.setState(state);
        state.getRequestQueue().add(request);

        // While a request is in progress the new one only waits in the queue; processNext picks it
        // up after the current one reports.
        if(!state.isResultDelivered()){
            state.setResultDelivered(true);
            state.processNext();
        }
    }

    public static void requestPermission(Locale locale,
                                         Activity activity,
                                         boolean showSetting,
                                         String[] tips, LinkedHashMap<String, String> perms,
                                         PermissionCallback callback){
        // Stored in a static field, so the locale also applies to later calls made through the
        // other overload.
        PermissionUtil.locale = locale;
        requestPermission(activity, showSetting, tips, perms, callback);
    }

    public static void removeState(String key){
        // Called by PermissionState once its queue runs empty.
        states.remove(key);
    }

}
