/*
 * Shows short custom toasts built from one inflated layout that holds an optional icon and a line
 * of text, always using the application context. Every text variant passes through
 * showTypedToastAtPosition, while showIconToastAt repeats the same steps with a drawable chosen by
 * the caller. Both share the static currentToast: each call cancels the toast held there before
 * creating and showing a new one, so only the latest message stays on screen.
 */
package com.brimemex.dls.marble.ahcommon.util;

import app.util.ResUtils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.R;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class AHToastUtils {
    /**
     * Last toast shown by either method here; it is kept so the next call can cancel it before
     * showing another.
     */
    public static Toast currentToast;

    /**
     * Selects the icon of the typed toasts: NONE hides it, while EXCLAMATION and TICK load fixed
     * drawables.
     */
    public enum ImageType {
        NONE,
        EXCLAMATION,
        TICK,
        CUSTOM
    }

    /**
     * 纯文字Toast
     *
     * @param str
     */
    public static void showPlainToast(final String str) {
        showTypedToastAt(ImageType.NONE, str, Gravity.CENTER);
    }

    /**
     * Formats the string resource with the given arguments and shows the result as a centred
     * text-only toast.
     */
    public static void showFormattedResToast(@StringRes int resId, Object... args) {
        showPlainToast(ResUtils.getFormattedString(resId, args));
    }


    public static void showTypedToast(final ImageType imageType, final String str) {
        showTypedToastAt(imageType, str, Gravity.CENTER);
    }

    public static void showTypedToastAt(final ImageType imageType, final String str, final int gravity) {
        showTypedToastAtPosition(imageType, str, gravity, 0, 0);
    }

    public static void showTypedToastAtPosition(final ImageType imageType, final String str,
                                                final int gravity,
                                                final int xOffset, final int yOffset) {
        // Cancelling the previous toast lets the new one replace it at once instead of waiting
        // behind it.
        if (currentToast != null) {
            currentToast.cancel();
        }
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getContext());
        // Inflated with no parent because the view is handed to the Toast rather than attached to
        // a view hierarchy.
        View v = inflater.inflate(R.layout.layout_toast, null);
        ImageView imageView = v.findViewById(R.id.img_toast);
        switch (imageType) {
            case NONE:
                imageView.setVisibility(View.GONE);
                break;
            case EXCLAMATION:
                imageView.setImageResource(R.drawable.toast_exclamation);
                imageView.setVisibility(View.VISIBLE);
                break;
            case TICK:
                imageView.setImageResource(R.drawable.toast_tick);
                imageView.setVisibility(View.VISIBLE);
                break;
        }
        TextView textView = v.findViewById(R.id.tv_toast);
        textView.setText(str);
        currentToast = new Toast(MyApplication.getContext());
        currentToast.setView(v);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        // Offsets are in pixels from the chosen gravity; the text-only and typed variants pass
        // zero for both.
        currentToast.setGravity(gravity, xOffset, yOffset);
        currentToast.show();
    }

    /**
     * 带icon的toast
     *
     * @param resId    icon的资源id
     * @param str
     */
    public static void showIconToast(@DrawableRes int resId, final String str) {
        showIconToastAt(resId, str, Gravity.CENTER);
    }

    /**
     * Same steps as showTypedToastAtPosition, but the icon is always shown with the given drawable
     * and both offsets are fixed at zero.
     */
    public static void showIconToastAt(@DrawableRes int resId, final String str, final int gravity) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getContext());
        View v = inflater.inflate(R.layout.layout_toast, null);
        ImageView imageView = v.findViewById(R.id.img_toast);
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);

        TextView textView = v.findViewById(R.id.tv_toast);
        textView.setText(str);
        currentToast = new Toast(MyApplication.getContext());
        currentToast.setView(v);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setGravity(gravity, 0, 0);
        currentToast.show();
    }
}
