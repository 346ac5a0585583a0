/*
 * An Activity that runs one runtime-permission request. The permission names come from the
 * "permissions" string-array extra, and the outcome goes to the static ActionCallback. On Android
 * M and later it requests them with code 100, reports onFailure for each denied name, and reports
 * onSuccess only when all were granted. On older systems it reports success at once. In both cases
 * the callback is cleared and the activity finishes.
 */
package com.wellevia.accountsdk.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevia.accountsdk.callback.ActionCallback;

/**
 * <pre>
 *      描    述：用于权限请求的Activity
 *      主要功能：
 *              1.通过此Activity用于请求Android M的权限请求。
 *
 * </pre>
 */
 public class PermissionActivity extends Activity {
    /**
     * Static, so one callback is shared by all instances; it is dropped after each result so it
     * fires for only one request.
     */
    private static ActionCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().hasExtra("permissions")) {
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra("permissions");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            requestPermissions(permissions, 100);
        }else{
            if(callback != null){
                callback.onSuccess();
            }
            callback = null;
            finish();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                int granted = 0;
                int requestCount = permissions.length;
                for (int i=0;i<requestCount;++i) {
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        ++granted;
                    }else{
                        if(callback != null){
                            callback.onFailure(permissions[i]);
                        }
                    }
                }

                // An empty result, which the system can deliver when the request is interrupted,
                // reports neither success nor failure.
                if(requestCount > 0 && granted == requestCount && callback != null){
                    callback.onSuccess();
                }
                callback = null;
                finish();
                break;
        }
    }

}
