/*
 * Shows a full-screen, non-cancellable loading overlay whose image comes from the SDK core, and
 * dismisses it only while its window is still attached.
 */
package com.wellevia.accountsdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.utils.ResourceUtils;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    private final ImageView loadingImage;

    public LoadingDialog(@NonNull Context context) {
        super(context, ResourceUtils.getStyleId("wellevia_Translucent_Dialog"));
        // Neither back presses nor outside touches close it, so callers must call dismiss
        // themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(ResourceUtils.getLayoutId("wmac_dialog_loading"));

        setupWindow();

        loadingImage = findViewById(ResourceUtils.getViewId("iv_loading"));
        // The image resource id is read from AccountSdkCore each time a dialog is built, so a
        // change there affects only dialogs created afterwards.
        loadingImage.setImageResource(AccountSdkCore.getInstance().getLoadingResId());
    }

    /**
     * Stretches the dialog window to match the parent in both directions and fills it with a fixed
     * ARGB background colour.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x9affffff));
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Any running animation on the image is cleared before the window is taken down.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }

        View decorView = window.getDecorView();
        ViewParent parent = decorView.getParent();
        // super.dismiss runs only while the decor view has a parent, so dismissing a dialog that
        // was never shown or is already removed does nothing.
        if (parent != null) {
            super.dismiss();
        }
    }
}
