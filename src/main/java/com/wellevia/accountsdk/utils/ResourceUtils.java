package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.wellevia.accountsdk.core.AccountSdkCore;

/**
 * Resources looked up by name in the host app's package, and the selectors of the account pages.
 */
public class ResourceUtils {

    private static int getIdentifier(String name, String type) {
        Context context = AccountSdkCore.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getViewId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getStyleId(String name) {
        return getIdentifier(name, "style");
    }

    public static String getStringResource(String name) {
        int id = getIdentifier(name, "string");
        return id == 0 ? "" : AccountSdkCore.getInstance().getContext().getString(id);
    }

    /**
     * The entry name of a resource id (the one-key login page takes its images by name), or ""
     * for an unknown id.
     */
    public static String getResourceName(int resId) {
        try {
            return AccountSdkCore.getInstance().getContext().getResources().getResourceEntryName(resId);
        } catch (Exception e) {
            return "";
        }
    }

    public static StateListDrawable createCheckedSelector(Drawable checked, Drawable unchecked) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        drawable.addState(new int[]{}, unchecked);
        return drawable;
    }

    public static StateListDrawable createEnabledSelector(Drawable enabled, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled}, enabled);
        drawable.addState(new int[]{}, disabled);
        return drawable;
    }
}
