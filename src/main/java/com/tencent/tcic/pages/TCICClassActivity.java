/*
 * Hosts a live class screen and decides when its ClassroomFragment may be loaded. onCreate sets up
 * a full-screen, cutout-aware window before the layout is inflated, reads the TCICClassConfig from
 * the launch intent, and checks microphone and camera permissions. The fragment is loaded straight
 * away when both permissions are already held. Otherwise it is loaded from
 * onRequestPermissionsResult once the user answers, whether or not they granted them. When the X5
 * engine is neither installed nor set up by its static method, a download panel is shown and
 * onInstallFinish also loads the fragment. onStart and onStop register this activity with
 * TCICManager as its IActivityUtils and push the foreground or background state to it.
 */
package com.tencent.tcic.pages;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.classroom.ClassroomFragment;
import app.classroom.VideoContainerFragment;
import permissions.PermissionCompat;
import styledattrs.ContextColorUtils;

import com.brimemex.dls.marble.R;
import com.tencent.tcic.TCICClassConfig;
import com.tencent.tcic.TCICInitProvider;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.common.notch.HwNotchUtils;
import com.tencent.tcic.common.notch.RomUtils;
import com.tencent.tcic.common.notch.XiaomiNotchUtils;
import com.tencent.tcic.core.IActivityUtils;
import com.tencent.tcic.tbs.listener.TbsInstallListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 上课页面
 */
public class TCICClassActivity extends AppCompatActivity implements TbsInstallListener, IActivityUtils {
    public static final String TAG = "TCICClassActivity";

    public static final int REQUEST_CODE_PERMISSIONS = 1;
    public static final int REQUEST_CODE_FILE_CHOOSER = 2;

    public volatile boolean started = false;
    public volatile boolean foreground = false;
    public LinearLayout tbsLayout;
    public boolean x5Installed;
    public TextView tipsView;
    public TCICManager manager;
    public TCICClassConfig classConfig;
    public long[] durations = null;

    @Override
    public void onBackPressed() {
        notifyFragmentsBackPressed();
        // Fragments are always told about the back press first; the activity closes only while the
        // shared config does not report the page as finished.
        if (!TCICManager.getInstance().getConfig().isPageFinished()) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features and flags must be set before setContentView, so this block runs ahead of
        // super.onCreate and inflation.
        int version = Build.VERSION.SDK_INT;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 【关键】用于开启刘海屏全屏显示
        if (version >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(this)) {
            HwNotchUtils.setFullScreenWindowLayoutInDisplayCutout(getWindow());
        } else if (RomUtils.isXiaomi() && XiaomiNotchUtils.hasNotch(this)) {
            XiaomiNotchUtils.setFullScreenWindowLayoutInDisplayCutout(getWindow());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_class);

        tbsLayout = findViewById(R.id.layout_tbs);
        tipsView = findViewById(R.id.tv_tips);

        // Must run before loadFragment because it fills classConfig; on a bad intent classConfig
        // stays null and loadFragment only shows the invalid-params toast.
        handleIntent();
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        // When this returns false a permission request is in flight and the fragment is loaded
        // later from onRequestPermissionsResult.
        if (checkPermissions(permissions)) {
            Logger.i(TAG, "onCreate", "launcher checkpoint [1.1]");
            loadFragment(classConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.removeX5Listener(this);
        }
    }

    @Override
    public void onInstallFinish() {
        // The x5Installed guard makes the install callback load the fragment at most once, and
        // isFinishing keeps it off a closing activity.
        if (!isFinishing() && !x5Installed) {
            x5Installed = true;
            tbsLayout.setVisibility(View.GONE);
            loadFragment(classConfig);
        }
    }

    @Override
    public void onDownloadFinish() {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onProgress(int completedSize, int totalSize) {
        if (!isFinishing()) {
            // Percent format with two fraction digits: 512 of 2048 gives 0.25, shown as "25.00%"
            // in the download text; a ratio of 1 or more switches to the install text.
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMinimumFractionDigits(2);
            // A totalSize of zero or less shows no progress at all.
            if (totalSize > 0) {
                float progress = completedSize * 1f / totalSize;
                String progressText = nf.format(progress);
                if (progress < 1f) {
                    tipsView.setText(getString(R.string.tbs_download, progressText));
                } else {
                    tipsView.setText(getString(R.string.tbs_install));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> permissionDeniedList = new ArrayList<>();
        // Permission-request branch: it collects the denials, warns once with a toast, and then
        // always continues into the classroom.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (PermissionCompat.shouldShowRationale(TCICClassActivity.this, permissions[i])) {
                        //应用没有被受权，但是应用可以再次申请被受权
                        showTip(permissions[i] + TCICInitProvider.context.getString(R.string.permission_not_applied));
                    }
                    // 电话权限被拒绝不计入拒绝列表
                    if (!permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        permissionDeniedList.add(permissions[i]);
                    }
                }
            }
            if (permissionDeniedList.size() > 0) {
                Toast.makeText(TCICClassActivity.this, TCICInitProvider.context.getString(R.string.permission_error_tip), Toast.LENGTH_SHORT).show();
            }

            Logger.i(TAG, "onRequestPermissionsResult", "launcher checkpoint [1.2] deny: " + TextUtils.join(",", permissionDeniedList));
            // The fragment is loaded even when permissions were denied, and the X5 panel is hidden
            // at the same time.
            tbsLayout.setVisibility(View.GONE);
            loadFragment(classConfig);

        } else if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (PermissionCompat.shouldShowRationale(TCICClassActivity.this, permissions[i])) {
                        //应用没有被受权，但是应用可以再次申请被受权
                        showTip(permissions[i] + " 权限未申请");
                    }
                    permissionDeniedList.add(permissions[i]);
                }
            }
            if (permissionDeniedList.size() > 0) {
                Toast.makeText(TCICClassActivity.this, TCICInitProvider.context.getString(R.string.permission_picture_error_tip), Toast.LENGTH_SHORT).show();
            }

            Logger.i(TAG, "onRequestPermissionsResult", "onShowFileChooser deny: " + TextUtils.join(",", permissionDeniedList));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive system UI flags are cleared by the system when the user interacts with the
        // bars, so they are applied again on every resume.
        hideStatusBar();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.i(TAG, "onStart", "" + foreground);
        // Marks the class as foreground again in both TCICManager and its video manager.
        setBackgroundState(false);

        // Lets TCICManager call back into this activity, for example through rotateDevice, only
        // while the activity is started.
        TCICManager.getInstance().setActivityUtils(this);
    }

    @Override
    public void onStop() {
        Logger.i(TAG, "onStop", "" + foreground);
        setBackgroundState(true);

        // Cleared before super.onStop so that the manager holds no reference to a stopped
        // activity.
        TCICManager.getInstance().setActivityUtils(null);
        super.onStop();
    }

    @Override
    public void rotateDevice(int orientation) {
        Logger.i(TAG, "rotateDevice", "rotate: " + orientation);
        // The orientation is an ActivityInfo.SCREEN_ORIENTATION_* value passed straight to the
        // window.
        setRequestedOrientation(orientation);
    }

    private void notifyFragmentsBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only VideoContainerFragment instances get the back event; other fragments are skipped.
        for (Fragment fragment : fragments) {
            if (fragment instanceof VideoContainerFragment) {
                ((VideoContainerFragment) fragment).onBackPressed();
            }
        }
    }

    private void setBackgroundState(boolean background) {
        TCICManager.getInstance().setBackground(background);
        TCICManager.getInstance().getVideoManager().onBackgroundChanged(background);
    }

    private boolean hasPermission(String permission) {
        return ContextColorUtils.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void applyFullScreenFlags(Context context) {
        View decorView = ((AppCompatActivity) context).getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void hideStatusBar() {
        Log.i(TAG, "hideStatusBar");
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        // Hides the status bar and lays content out behind it; without IMMERSIVE_STICKY the bar
        // stays visible once the user swipes it down, until the next resume.
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 可能存在该方法在子线程中被调
     *
     * @param body Toast内容
     */
    private void toastOnUiThread(final String body) {
        // Posts to the UI thread because the toast may be requested from a worker thread.
        runOnUiThread(() -> showToast(body));
    }

    /**
     * 在UI线程显示Toast弹框
     *
     * @param body toast内容
     */
    private void showToast(String body) {
        Toast.makeText(TCICClassActivity.this, body, Toast.LENGTH_SHORT).show();
    }

    private void handleIntent() {
        Intent intent = null;

        try {
            intent = getIntent();
        } catch (Exception e) {
            // An exception here is logged and leaves intent null, which is handled just below.
            Logger.e(TAG, "handleIntent", (String) null, -2, "exception on getIntent", e);
        }

        //检查intent的完整性
        if (intent == null) {
            Logger.e(TAG, "handleIntent", (String) null, -2, "intent or intent.getData() is null");
            return;
        }
        
        classConfig = getConfigFromIntent(intent);
        if (classConfig == null) {
            toastOnUiThread(TCICInitProvider.context.getString(R.string.params_invalid));
            return;
        }

        manager = TCICManager.getInstance();
        x5Installed = manager.isX5InstallSuccess();
        boolean x5InstallStatic = manager.isX5StaticMethod();
        // The download panel and the listener are used only when X5 is neither installed nor
        // handled by the static method; otherwise no install callback is expected.
        if (!x5Installed && !x5InstallStatic) {
            tbsLayout.setVisibility(View.VISIBLE);
            manager.addX5Listener(this);
        }

        Logger.i(TAG, "handleIntent", "portrait: " + classConfig.isPreferPortrait());
    }

    /**
     * 从intent中解析上课配置
     * @param intent intent包含启动参数
     * @return 上课配置，解析失败时返回null
     */
    private TCICClassConfig getConfigFromIntent(Intent intent){
        Bundle bundle = null;
        TCICClassConfig data = null;
        if (intent == null) {
            Logger.e(TAG, "getUserInfoFromIntent", (String) null, -2, "intent or intent.getData() is null");
            return null;
        }
        try {
            // getExtras is guarded because reading the extras can throw; a failure falls through
            // to the null bundle check.
            bundle = intent.getExtras();
        } catch (Exception e) {
            Logger.e(TAG, "getUserInfoFromIntent", intent.toString(), -2, "exception on intent.getExtras", e);
        }

        if (bundle == null) {
            return null;
        }
        try {
            // Returns null when the "tcic_init_config" entry is missing; a value of another type
            // throws ClassCastException, which is caught so data stays null.
            Parcelable parcelable = bundle.getParcelable("tcic_init_config");
            data = (TCICClassConfig) parcelable;
        } catch (Exception e) {
            Logger.e(TAG, "getUserInfoFromIntent", intent.toString(), -2, "exception on get data from bundle", e);
        }

        // This logs the manager's shared config, not the data just parsed.
        Logger.i(TAG, "getUserInfoFromIntent", intent.toString(), TCICManager.getInstance().getConfig().toString());
        return data;
    }

    private void loadFragment(TCICClassConfig data) {
        if (data == null) {
            toastOnUiThread(TCICInitProvider.context.getString(R.string.params_invalid));
            return;
        }
        // The config is stored globally before the fragment is built, so code reading
        // TCICManager's config sees it from now on.
        TCICManager.getInstance().getConfig().setClassConfig(data);

        Logger.i(TAG, "loadFragment", data.toString());
        //创建Fragment
        //将Fragment加载到Activity中
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        ClassroomFragment classFragment = ClassroomFragment.newInstance(data);
        // replace, not add, so a second call swaps the classroom fragment instead of stacking a
        // new one on top.
        transaction.replace(R.id.fragment_container, classFragment);
        transaction.commit();

        // 偏好竖屏，或 classType 为 1 且设备类型为 phone 时竖屏，否则横屏
        if (data.isPreferPortrait() || data.getClassType() == 1 && TCICInitProvider.deviceType.equals("phone")) {
            rotateDevice(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            rotateDevice(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 检查权限，缺少的权限发起申请
     *
     * @return true表示已有全部权限
     */
    public boolean checkPermissions(String[] permissions) {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6.0 permissions are granted at install time, so there is nothing to
            // request.
            return true;
        }

        // Starts from every requested permission and removes the granted ones. If only CAMERA is
        // missing, the request covers just CAMERA and the method returns false.
        List<String> deniedPermissions = new ArrayList<>(Arrays.asList(permissions));
        for (String permission : permissions) {
            if (hasPermission(permission)) {
                deniedPermissions.remove(permission);
            }
        }

        String deinedStr = TextUtils.join(",", deniedPermissions);
        Logger.i(TAG, "checkPermissions", deinedStr);
        if (deniedPermissions.size() < 1) {
            return true;
        }

        PermissionCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        return false;
    }

    public void showTip(final String msg) {
        showTip(msg, false);
    }

    public void showTip(final String msg, final boolean isSuccess) {
        // The message is posted to the UI thread, so callers may be on any thread.
        runOnUiThread(() -> showToastIf(isSuccess, msg));
    }

    private void showToastIf(boolean needToast, String msg) {
        if (needToast) {
            Toast.makeText(TCICClassActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
