/*
 * Shows a single fixed message with a confirm button that closes the dialog. The window is
 * centered, full width and only as tall as its content, and it can also be cancelled.
 */
package comment.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.folioreader.R;

/**
 * 单条提示对话框
 */
public class TipDialog extends AppCompatDialog {
    private String tipText;

    public TipDialog(Context context, String tipText) {
        // The theme and the view ids come from one resource class and the layout from another, so
        // that layout must carry the ids tv_tip and tv_confirm.
        super(context, R.style.Theme_DLS_DialogCancleable);
        this.tipText = tipText;
        initViews();
        configureWindow();
    }

    /**
     * 配置窗体
     */
    private void configureWindow() {
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // The window stays focusable, so it receives key input such as Back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCancelable(true);
    }

    private void initViews() {
        setContentView(com.brimemex.dls.marble.R.layout.dialog_singletip);
        TextView txvNumber = findViewById(R.id.tv_tip);
        txvNumber.setText(tipText);
        TextView txvConfirm = findViewById(R.id.tv_confirm);

        txvConfirm.setOnClickListener(view -> onConfirmClick(view));
    }


    /**
     * 确认
     */
    private void onConfirmClick(View view) {
        dismiss();
    }
}
