/*
 * Shows a non-cancelable loading dialog in the loadingDialog style, with either a caller-given
 * layout or the default dialog_loading layout. Only the default-layout constructor then stretches
 * the window over the screen, keeps it from taking focus, makes the status bar transparent and
 * copies the top activity's system UI flags so the bars look unchanged.
 */
package app.loading;

import app.util.BarUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.bratelor.dls.marble.baseui.R;

import androidx.annotation.LayoutRes;

import activity.ActivityTracker;

public class LoadingDialog extends AppCompatDialog {

  public LoadingDialog(Context context, @LayoutRes int layout) {
    super(context, R.style.loadingDialog);
    setContentView(layout);
  }

  public LoadingDialog(Context context) {
    super(context, R.style.loadingDialog);
    inflateLoadingLayout();
    configureWindow();
  }

  private void configureWindow() {
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams params = window.getAttributes();
    // -1 is MATCH_PARENT, so the window covers the whole screen.
    params.width =  -1;
    params.height =  -1;
    window.setAttributes(params);
    window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    );
    BarUtils.makeStatusBarTransparent(getWindow());
    // 沿用当前Activity的系统UI可见性
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(ActivityTracker.getInstance().getTopActivity().getWindow().getDecorView().getSystemUiVisibility());
    setCancelable(false);
  }

  private void inflateLoadingLayout() {
    setContentView(R.layout.dialog_loading);
  }
}
