/*
 * Maps a category string to a default icon drawable by comparing only the part before the first
 * slash against a fixed set of category names, falling back to the generic icon when nothing
 * matches.
 */
package com.brimemex.dls.marble.ahcommon.util;

import android.text.TextUtils;

import com.brimemex.dls.marble.R;

public class CategoryIconUtils {
    public static int getCategoryIconResId(String category) {
        if (TextUtils.isEmpty(category)) {
            return R.drawable.icon_default_other;
        }
        // For a value like "人物/x" only "人物" is compared, which gives the person icon; a value
        // without a slash is compared whole.
        int i = category.indexOf('/');
        if (i >= 0) {
            category = category.split("/")[0];
        }
        if ("组织".equals(category)) {
            return R.drawable.icon_default_organization;
        } else if ("宗教".equals(category)) {
            return R.drawable.icon_default_religion;
        } else if ("创造".equals(category)) {
            return R.drawable.icon_default_invention;
        } else if ("事件".equals(category)) {
            return R.drawable.icon_default_event;
        } else if ("医学".equals(category)) {
            return R.drawable.icon_default_medical;
        } else if ("自然".equals(category)) {
            return R.drawable.icon_default_nature;
        } else if ("地理".equals(category)) {
            return R.drawable.icon_default_location;
        } else if ("人物".equals(category)) {
            return R.drawable.icon_default_person;
        } else if ("观念".equals(category)) {
            return R.drawable.icon_default_concept;
        }
        // Reached for any unmatched name, including the empty first segment of a value such as
        // "/x".
        return R.drawable.icon_default_other;
    }
}
