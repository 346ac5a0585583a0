/*
 * Hosts one queued request at a time. onCreate reads the state key from the intent, takes the head
 * request off that state's queue and passes it to a new PermissionRequestHandler. The system
 * callbacks for runtime permissions and the settings screen are forwarded to that handler. If the
 * activity is destroyed before the handler reports, onDestroy sends a fallback result with every
 * permission denied and advances the queue, so later requests still run.
 */
package com.wellevia.permission.newapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

public class PermissionSupportActivity extends Activity {

    public PermissionRequestHandler requestHandler;
    public PermissionRequest currentRequest;

    public final void finishSelf(){
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Copies the current configuration so every other setting is kept and only the locale changes;
     * a null locale or context returns the context unchanged.
     */
    public final Context createLocalizedContext(Context context, Locale locale) {
        if (locale == null || context == null) {
            return context;
        }
        Resources resources = context.getResources();
        final Configuration configuration = new Configuration(resources.getConfiguration());
        resources.getDisplayMetrics();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // PermissionUtil.locale is static, so a locale set by one call applies to every later
        // support activity; it drives the language of the resource strings the handler looks up.
        if(PermissionUtil.locale != null){
            newBase = createLocalizedContext(newBase, PermissionUtil.locale);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestHandler is still null when onCreate finished early, so there is nothing to
        // forward to.
        if(requestHandler != null){
            requestHandler.onSettingsReturned(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Without the state key there is no queue to serve, so the activity closes at once.
        boolean isCorrect = intent != null && !TextUtils.isEmpty(intent.getStringExtra(PermissionState.S_ACTIVITY_FROM));
        Log.e(PermissionUtil.PERMISSION_TAG, "onCreate isCorrect : " + isCorrect);
        if(!isCorrect){
            finishSelf();
            return;
        }

        String key = intent.getStringExtra(PermissionState.S_ACTIVITY_FROM);
        PermissionState stateQueue = PermissionUtil.states.get(key);
        boolean stateQueueIsNull = stateQueue == null;
        Log.e(PermissionUtil.PERMISSION_TAG, "onCreate stateQueue is null : " + stateQueueIsNull);
        if(stateQueueIsNull){
            finishSelf();
            return;
        }
        //从队头取出权限申请
        currentRequest = stateQueue.getRequestQueue().poll();
        if (
                currentRequest == null ||
                currentRequest.getTips() == null ||
                currentRequest.getPerms() == null ||
                currentRequest.getCallback() == null ||
                currentRequest.getState() == null
        ) {
            // Clearing currentRequest keeps onDestroy from sending a denied callback for a
            // request that never started. resultDelivered is cleared so that a later
            // requestPermission call restarts the queue.
            currentRequest = null;
            finishSelf();
            stateQueue.setResultDelivered(false);
            return;
        }

        //处理权限申请
        requestHandler = new PermissionRequestHandler(this);
        // 0x1012 becomes the handler's requestCode, the value onPermissionsResult filters on.
        requestHandler.start(
                0x1012,
                currentRequest.isShowSetting(),
                currentRequest.getTips(),
                currentRequest.getPerms(),
                currentRequest.getState(),
                currentRequest.getCallback()
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面在结果回调之前被销毁时，按全部拒绝进行回调
        if (
                currentRequest == null ||
                currentRequest.getTips() == null ||
                currentRequest.getActivity() == null ||
                currentRequest.getCallback() == null ||
                currentRequest.getState() == null
        ) {
            return;
        }
        // When the requesting activity is itself finishing, no callback is sent, but the queue
        // still advances so the state can empty and remove itself.
        if(!currentRequest.getState().isResultReported()){
            if (currentRequest.getActivity().isFinishing()) {
                Log.d(
                        PermissionUtil.PERMISSION_TAG,
                        "onDestroy: request permissions activity is finishing, so don't callback"
                );
                currentRequest.getState().processNext();
            } else {
                try {
                    currentRequest.getCallback().onPermissionResult(
                            new ArrayList<String>(0),
                            new ArrayList<String>(currentRequest.getPerms().keySet()),
                            new ArrayList<String>(0)
                    );
                } finally {
                    currentRequest.getState().processNext();
                }
            }
        }else{
            // The flag lives on the shared state, so it is reset here for whichever request this
            // state runs next.
            currentRequest.getState().setResultReported(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the handler never learns the system's answer and no dialog
        // follows.
        if(requestHandler != null){
            requestHandler.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
