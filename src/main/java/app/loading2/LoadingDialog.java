/*
 * Full-screen, non-cancelable dialog holding a circular progress view. The constructor inflates
 * the layout before adjusting the window, so the view exists when progress arrives.
 */
package app.loading2;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.bratelor.dls.marble.baseui.R;
import com.bratelor.dls.marble.baseui.view.CircleProgressView;

import androidx.annotation.IntRange;

public class LoadingDialog extends AppCompatDialog {
    public CircleProgressView progressView;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialog);
        initView();
        configureWindow();
    }

    private void configureWindow() {
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // The window does not take input focus, so key input goes to the window behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Back presses and outside taps do not close it; it closes only through code calling
        // dismiss.
        setCancelable(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_progress);
        progressView = (CircleProgressView) findViewById(R.id.circleProgressView);
    }

    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        // The view is null if the layout lacks that id; progress updates are then dropped.
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }
}
