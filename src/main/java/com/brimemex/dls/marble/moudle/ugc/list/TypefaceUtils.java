/*
 * Applies one bundled font resource to a paint whenever a family name is given.
 */
package com.brimemex.dls.marble.moudle.ugc.list;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import com.brimemex.dls.marble.R;

import androidx.annotation.RequiresApi;

import androidx.core.content.res.ResourcesCompat;

public class TypefaceUtils {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void applyTypeface(Paint paint, String familyName, Context context) {
        // A null name leaves the paint untouched; any non-null name, whatever its text, loads the
        // same R.font resource.
        if (familyName != null) {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.fzbiaoya_b);
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }
}
