/*
 * Holds one activity's FIFO of pending requests and runs them one at a time. processNext looks at
 * the head, skips requests whose activity is gone, and answers at once when everything is already
 * granted. Otherwise it launches PermissionSupportActivity with this state's key, and that
 * activity takes the request off the queue. resultDelivered marks the queue as being worked on, so
 * PermissionUtil only starts processing when it is false. resultReported tells the support
 * activity's onDestroy whether the handler already delivered a result.
 */
package com.wellevia.permission.newapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public final class PermissionState {
    public static final String S_ACTIVITY_FROM = "key_for_activity_from";

    public Activity activity;
    //状态的唯一标识
    public String key;
    //队列正在处理中时为true
    public boolean resultDelivered = false;

    public Queue<PermissionRequest> requestQueue = new LinkedList<>();
    //结果已由权限申请页回调时为true，onDestroy中据此决定是否补发回调
    public boolean resultReported = false;

    public PermissionState(String key, Activity activity) {
        this.key = key;
        this.activity = activity;
    }

    /**
     * 处理队头的权限申请；所在页面已关闭的申请直接跳过，队列为空时移除当前状态
     */
    public void processNext(){
        if(!requestQueue.isEmpty()){
            // peek, not poll: the request stays at the head until
            // PermissionSupportActivity.onCreate polls it, or until the direct-callback path below
            // polls it.
            PermissionRequest request = requestQueue.peek();
            if(request.getActivity() == null || request.getActivity().isFinishing()){
                Log.d(PermissionUtil.PERMISSION_TAG, "stateQueue: request permissions activity is finishing, so don't callback");
                requestQueue.poll();
                // Recursion depth equals the number of consecutive requests skipped.
                processNext();
                return;
            }
            handleRequest(request);
        }else {
            // Cleared so the next requestPermission call starts processing again; the state is
            // removed from the static map and a later call creates a new one.
            resultDelivered = false;
            PermissionUtil.removeState(getKey());
        }
    }

    public final void handleRequest(PermissionRequest request) {
        Set<String> keys = request.getPerms().keySet();
        boolean allHasPermissions = true;
        // Below API 23 no check runs, so allHasPermissions stays true and the request is answered
        // as fully granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : keys) {
                if (request.getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    allHasPermissions = false;
                    break;
                }
            }
        }
        if (!allHasPermissions) {
            //存在未授权的权限时，启动权限申请页
            Intent intent = new Intent(request.getActivity(), PermissionSupportActivity.class);
            // The key lets the new activity find this state in PermissionUtil.states.
            intent.putExtra(S_ACTIVITY_FROM, getKey());
            request.getActivity().startActivity(intent);
            request.getActivity().overridePendingTransition(0, 0);
        } else {
            try {
                request.getCallback().onPermissionResult(
                        new ArrayList<String>(request.getPerms().keySet()),
                        new ArrayList<String>(),
                        new ArrayList<String>()
                );
            }finally {
                // In finally, so the queue keeps moving even if the callback throws.
                requestQueue.poll();
                processNext();
                Log.d(PermissionUtil.PERMISSION_TAG, "requestPermission: has permissions, callback directly, don't need to start another activity");
            }
        }
    }

    public boolean isResultDelivered() {
        return resultDelivered;
    }

    public void setResultDelivered(boolean resultDelivered) {
        this.resultDelivered = resultDelivered;
    }

    public boolean isResultReported() {
        return resultReported;
    }

    public void setResultReported(boolean resultReported) {
        this.resultReported = resultReported;
    }

    public Queue<PermissionRequest> getRequestQueue() {
        return requestQueue;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getKey() {
        return key;
    }

}
