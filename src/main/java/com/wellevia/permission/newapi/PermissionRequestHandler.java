/*
 * Drives one permission request inside PermissionSupportActivity. It sorts the requested
 * permissions into granted and pending lists and shows a non-cancelable dialog. It then asks the
 * system for the pending permissions. After each system answer it either retries, explains
 * permanent denials (optionally through the app settings screen), or reports. The three lists are
 * shared state, rebuilt on each handleRequest and handed to the callback by deliverResult.
 * deliverResult also advances the PermissionState queue and finishes the hosting activity. The
 * activity must forward onRequestPermissionsResult and onActivityResult here, or the flow stops at
 * the system answer.
 */
package com.wellevia.permission.newapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequestHandler {

    /**
     * Permissions confirmed granted, kept without duplicates; passed as the first callback list.
     */
    public List<String> grantedList;
    //尚未授权、需要申请的权限
    public List<String> pendingList;
    /**
     * Permissions denied while the system would no longer show a rationale; only these are
     * rechecked when the settings screen returns.
     */
    public List<String> deniedForeverList;

    public Activity activity;
    public String[] tips;
    /**
     * Stored so onPermissionsResult can ignore results for other request codes, and reused by
     * requestRuntimePermissions.
     */
    public int requestCode;
    public PermissionUtil.PermissionCallback callback;
    public boolean showSettings;
    /**
     * Permission name to display label; insertion order decides the order of checks and of labels
     * in dialog text.
     */
    public LinkedHashMap<String, String> perms;
    public PermissionState state;

    public PermissionRequestHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * showSettings and state must be stored before handleRequest, because the permanent-denial
     * dialog and deliverResult read them; calling handleRequest directly leaves them unset.
     */
    public void start(int requestCode, boolean showSettings, String[] tips,
                      LinkedHashMap<String, String> perms, PermissionState state,
                      PermissionUtil.PermissionCallback callback) {
        this.showSettings = showSettings;
        this.state = state;
        handleRequest(requestCode, tips, perms, callback);
    }

    public void handleRequest(int requestCode, String[] tips, LinkedHashMap<String, String> perms, PermissionUtil.PermissionCallback callback) {
        // The dialogs read tips[0], tips[1] and tips[2], so any other length is rejected before
        // any field changes.
        if (tips.length != 3) {
            throw new IllegalArgumentException("参数错误：传入的解释语句字符串数组长度应为3，分别对应第一次提示、重试提示和永久拒绝提示");
        }
        this.requestCode = requestCode;
        this.tips = tips;
        this.callback = callback;
        this.perms = perms;

        // Recreated on every call so a reused handler never reports lists from an earlier request;
        // checkPermissions fills them.
        grantedList = new ArrayList<>();
        pendingList = new ArrayList<>();
        deniedForeverList = new ArrayList<>();

        /*检查权限，已授权的放入grantedList，未授权的放入pendingList*/
        boolean allHasPermissions = checkPermissions(activity, perms);
        // When everything is already granted (always the case below API 23), the result is
        // reported at once and no dialog is shown.
        if (allHasPermissions) {
            deliverResult();
        } else {
            showFirstTipsDialog(activity);
        }
    }

    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode != this.requestCode) {
            return;
        }
        // Example: perms {CAMERA, LOCATION}, both pending; CAMERA granted and LOCATION denied with
        // a rationale still available gives granted=[CAMERA], pending=[LOCATION], so the retry
        // dialog follows.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (!grantedList.contains(permission) && pendingList.contains(permission)) {
                    grantedList.add(permission);
                    pendingList.remove(permission);
                } else {
                    Log.e("PermissionInternal", "onRequestPermissionsResult:::ERROR");
                }
            } else if (isPermanentlyDenied(activity, permission)) {
                if (!deniedForeverList.contains(permission) && pendingList.contains(permission)) {
                    Log.d("PermissionInternal", "永久拒绝：" + permission);
                    deniedForeverList.add(permission);
                    pendingList.remove(permission);
                }
            }
        }
        //存在拒绝的权限继续重试
        if (pendingList.size() != 0) {
            // Pending permissions take priority over permanent ones, so permanently denied
            // permissions are only explained once nothing is left to retry.
            showRetryDialog(activity);
        } else if (deniedForeverList.size() != 0) {
            showPermanentlyDeniedDialog(activity, deniedForeverList);
        } else if (grantedList.size() != 0) {
            deliverResult();
        }
    }

    public void onSettingsReturned(int requestCode, int resultCode, Intent data) {
        // 0x101 is the code openSettings uses; resultCode and data are not read, because each
        // permission is rechecked directly.
        if (requestCode == 0x101) {
            boolean hasPending = false;
            // An explicit iterator is needed so granted entries can be removed while looping.
            Iterator<String > iterator = deniedForeverList.iterator();
            while(iterator.hasNext()){
                String perm = iterator.next();
                if (checkPermission(activity, perm) == PackageManager.PERMISSION_GRANTED) {
                    grantedList.add(perm);
                    iterator.remove();
                } else {
                    hasPending = true;
                }
            }

            // Any permission still denied reopens the same dialog, so the user stays in the
            // settings/cancel loop until all are granted or they cancel.
            if (hasPending) {
                showPermanentlyDeniedDialog(activity, deniedForeverList);
            } else {
                deliverResult();
            }
        }
    }

    /**
     * Checks against this process's own pid and uid, so it answers for the app itself.
     */
    public final int checkPermission(Context context, String perm){
        return context.checkPermission(perm, Process.myPid(), Process.myUid());
    }

    /**
     * Fills grantedList and pendingList as a side effect and returns whether all keys are granted.
     */
    public final boolean checkPermissions(Context context, LinkedHashMap<String, String> perms) {
        List<String> permissions = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = perms.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, String> next = iterator.next();
            permissions.add(next.getKey());
        }

        //版本小于6.0直接返回true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d("PermissionInternal", "hasPermissions: API version < M, returning true by default");
            // Below API 23 permissions are granted at install, so every key is reported as granted
            // without a check.
            grantedList.addAll(permissions);
            return true;
        }
        boolean allGranted = true;
        String perm;
        for (Iterator<String> iterator2 = permissions.iterator(); iterator2.hasNext(); ) {
            perm = iterator2.next();
            boolean granted = checkPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
            Log.d("PermissionInternal", "权限 " + perm + (granted ? "已授权" : "无权限"));
            // The loop keeps going after the first denial so that every permission still lands in
            // one of the two lists.
            allGranted = allGranted && granted;
            if(granted){
                if (!grantedList.contains(perm)) {
                    grantedList.add(perm);
                }
            }else{
                if (!pendingList.contains(perm)) {
                    pendingList.add(perm);
                }
            }
        }
        return allGranted;
    }

    public final boolean shouldShowRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    /**
     * Only meaningful right after a denial, which is the only place it is called; below API 23 it
     * would return true.
     */
    public final boolean isPermanentlyDenied(Activity activity, String permission) {
        return !shouldShowRationale(activity, permission);
    }

    /**
     * Uses the stored requestCode, the value onPermissionsResult compares against.
     */
    public final void requestRuntimePermissions(Activity activity, List<String> perms){
        String[] permArray = perms.toArray(new String[0]);
        requestRuntime(activity, permArray, requestCode);
    }

    public final void requestRuntime(Activity activity, String[] perms, int requestCode) {
        // Below API 23 nothing is requested; the flow never gets here, because checkPermissions
        // returned true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(perms, requestCode);
        }
    }

    /**
     * The callback receives the handler's own lists. The finally block advances the queue and
     * finishes the activity even if the callback throws, and the exception still propagates
     * afterwards.
     */
    public final void deliverResult() {
        try{
            callback.onPermissionResult(grantedList, pendingList, deniedForeverList);
        }finally {
            state.processNext();
            finishActivity();
        }
    }

    public final void finishActivity() {
        // Marks that a result went out, so this activity's onDestroy skips its all-denied fallback
        // and clears the flag instead.
        state.setResultReported(true);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public final void openSettings() {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // The result comes back through PermissionSupportActivity.onActivityResult to
        // onSettingsReturned, which matches on this code.
        activity.startActivityForResult(intent, 0x101);
    }

    /**
     * Looks the key up by name as a string resource of the app; when found, the text follows the
     * activity's locale set in attachBaseContext, otherwise a built-in label is used, and any
     * unknown key yields "CONFIRM".
     */
    public final String getLocalizedString(String key){
        if(getResourceId(key, "string") == 0){
            String value;
            switch (key){
                case "wellevia_permission_perm_cancel":
                    value = "取消";
                    break;
                case "wellevia_permission_perm_confirm":
                    value = "确认";
                    break;
                case "wellevia_permission_perm_retry":
                    value = "重试";
                    break;
                case "wellevia_permission_perm_setting":
                    value = "设置";
                    break;
                default:
                    value = "CONFIRM";
                    break;
            }
            return value;
        }else{
            return activity.getResources().getString(getResourceId(key, "string"));
        }
    }

    public final int getResourceId(String id, String defType) {
        // getIdentifier returns 0 when no resource of that name and type exists, which
        // getLocalizedString uses as its "not found" test.
        int resourceId = activity.getResources().getIdentifier(
                id,
                defType,
                activity.getPackageName()
        );
        return resourceId;
    }

    /**
     * Builds tips[0], then ":" and each non-empty pending label wrapped in <b>, rendered with
     * Html.fromHtml; e.g. tips[0]="Please allow" and label "Camera" give "Please allow:
     * <b>Camera</b> ". Without any labels the colon is left out.
     */
    public final void showFirstTipsDialog(Context context) {
        StringBuilder stringBuilder = new StringBuilder(tips[0]);
        StringBuilder msgBuilder = new StringBuilder();
        for(int i=0; i<pendingList.size(); i++){
            if(!TextUtils.isEmpty(perms.get(pendingList.get(i)))){
                msgBuilder.append(" <b>").append(perms.get(pendingList.get(i))).append("</b> ");
            }
        }
        if(!TextUtils.isEmpty(msgBuilder)){
            stringBuilder.append(":").append(msgBuilder);
        }
        Log.d("PermissionInternal", "First Tips:\n" + stringBuilder);
        // Not cancelable and with a single button, so the only way forward is the system
        // permission request.
        new AlertDialog.Builder(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(Html.fromHtml(stringBuilder.toString()))
                .setCancelable(false)
                .setPositiveButton(
                        getLocalizedString("wellevia_permission_perm_confirm"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestRuntimePermissions(activity, pendingList);
                            }
                        }).create().show();
    }

    /**
     * Lists pending labels first and then permanently denied labels after tips[1]; e.g. pending
     * "Camera" and denied "Location" give "tips[1]: <b>Camera</b>  <b>Location</b> ". With no
     * pending labels, only the denied ones follow the colon.
     */
    public final void showRetryDialog(Context context) {
        StringBuilder stringBuilder = new StringBuilder(tips[1]);
        StringBuilder pendingBuilder = new StringBuilder();
        StringBuilder deniedBuilder = new StringBuilder();
        for(int i=0; i<pendingList.size(); i++){
            if(!TextUtils.isEmpty(perms.get(pendingList.get(i)))){
                pendingBuilder.append(" <b>").append(perms.get(pendingList.get(i))).append("</b> ");
            }
        }
        for(int i=0; i<deniedForeverList.size(); i++){
            if(!TextUtils.isEmpty(perms.get(deniedForeverList.get(i)))){
                deniedBuilder.append(" <b>").append(perms.get(deniedForeverList.get(i))).append("</b> ");
            }
        }
        if(!TextUtils.isEmpty(pendingBuilder)){
            stringBuilder.append(":").append(pendingBuilder).append(deniedBuilder);
        }
        if(TextUtils.isEmpty(pendingBuilder) && !TextUtils.isEmpty(deniedBuilder)){
            stringBuilder.append(":").append(deniedBuilder);
        }

        Log.d("PermissionInternal", "Retry Tips:\n" + stringBuilder);
        new AlertDialog.Builder(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(Html.fromHtml(stringBuilder.toString()))
                .setCancelable(false)
                .setPositiveButton(
                        getLocalizedString("wellevia_permission_perm_retry"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only pendingList is requested again; permanently denied entries
                                // stay in their list and are explained once no pending permission
                                // remains.
                                requestRuntimePermissions(activity, pendingList);
                            }
                        }).setNegativeButton(
                getLocalizedString("wellevia_permission_perm_cancel"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling reports straight away, with the remaining pending permissions
                        // as the denied list.
                        deliverResult();
                    }
                }).create().show();
    }

    /**
     * perms here is the list of permission names to describe, while this.perms is the label map
     * used to look up their text.
     */
    public final void showPermanentlyDeniedDialog(Context context, List<String> perms) {
        StringBuilder stringBuilder = new StringBuilder(tips[2]);
        StringBuilder msgBuilder = new StringBuilder();
        for(int i=0; i<perms.size(); i++){
            if(!TextUtils.isEmpty(this.perms.get(perms.get(i)))){
                msgBuilder.append(" <b>").append(this.perms.get(perms.get(i))).append("</b> ");
            }
        }
        if(!TextUtils.isEmpty(msgBuilder)){
            stringBuilder.append(":").append(msgBuilder);
        }

        Log.d("PermissionInternal", "PermanentlyDenied Tips:\n" + stringBuilder);
        AlertDialog.Builder builder;
        // With showSettings the user can open the app details screen or cancel; without it the
        // only button reports the result.
        if (showSettings) {
            builder = new AlertDialog.Builder(context,
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setCancelable(false)
                    .setMessage(Html.fromHtml(stringBuilder.toString()))
                    .setPositiveButton(
                            getLocalizedString("wellevia_permission_perm_setting"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openSettings();
                                }
                            })
                    .setNegativeButton(
                            getLocalizedString("wellevia_permission_perm_cancel"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deliverResult();
                                }
                            });
        } else {
            builder = new AlertDialog.Builder(context,
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setCancelable(false)
                    .setMessage(Html.fromHtml(stringBuilder.toString()))
                    .setPositiveButton(
                            getLocalizedString("wellevia_permission_perm_confirm"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deliverResult();
                                }
                            });
        }
        builder.create().show();
    }

}
