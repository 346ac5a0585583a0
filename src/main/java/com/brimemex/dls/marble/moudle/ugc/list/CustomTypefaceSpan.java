/*
 * Span that sets the paint's typeface during both drawing and measuring through TypefaceUtils, so
 * text is sized and drawn with the same font.
 */
package com.brimemex.dls.marble.moudle.ugc.list;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class CustomTypefaceSpan extends TypefaceSpan {
    public Context context;
    public String familyName;

    public CustomTypefaceSpan(@NonNull String familyName, @NonNull Context context) {
        // The superclass family plays no part in styling, since neither override calls the
        // superclass method.
        super("");
        this.familyName = familyName;
        this.context = context;
    }

    /**
     * Needs API 26 because TypefaceUtils.applyTypeface is marked the same.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void updateDrawState(TextPaint textPaint) {
        TypefaceUtils.applyTypeface(textPaint, this.familyName, this.context);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void updateMeasureState(TextPaint textPaint) {
        TypefaceUtils.applyTypeface(textPaint, this.familyName, this.context);
    }
}
