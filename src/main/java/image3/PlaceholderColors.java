/*
 * Builds letter placeholder drawables: one bold, centred 16sp character drawn over a solid
 * background colour. Background colours come from a fixed palette handed out in turn. Each colour
 * is remembered per user id in a shared static map, so a given id keeps its colour for the life of
 * the process.
 */
package image3;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import text.drawable.TextDrawable;

import java.util.HashMap;

public class PlaceholderColors {
    public static final HashMap<String, Integer> colorCache = new HashMap<>();
    public static int[] colors = new int[]{
            -7030823,
            -6570599,
            -3163295,
            -2841771,
            -2779527,
            -2977134
    };

    public static int colorIndex;

    public static final int colorFor(String userId) {
        if (TextUtils.isEmpty(userId)) {
            // Null or empty ids all share the first palette entry and do not advance the rotation.
            return colors[0];
        }

        Integer color = colorCache.get(userId);
        if (color == null) {
            color = nextColor();
            colorCache.put(userId, color);
        }
        return color;
    }

    @ColorInt
    public static final int nextColor() {
        // Post-increment followed by modulo cycles through the palette: with 6 colours, the 1st
        // and 7th new ids both get colors[0].
        int i = colorIndex++;
        i = i % colors.length;
        return colors[i];
    }

    public static final Drawable createPlaceholder(Context context, String title, @ColorInt int textColor, @ColorInt int bgColor) {
        String text = title;
        if (!TextUtils.isEmpty(title)) {
            // Only the first character is drawn, so "Maps" shows "M"; a null or empty title is
            // passed to the text drawable unchanged.
            text = title.substring(0, 1);
        }
        TextDrawable textDrawable = new TextDrawable(context);
        textDrawable.setText(text);
        textDrawable.setTextColor(textColor);
        textDrawable.setTypefaceInternal(Typeface.DEFAULT_BOLD);
        textDrawable.setTextSizeSp(16.0F);
        textDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        Drawable bgDrawable = new ColorDrawable(bgColor);
        // The colour layer sits underneath and the letter on top.
        Drawable[] layers = new Drawable[]{bgDrawable, textDrawable};
        return new LayerDrawable(layers);
    }

    public static final Drawable createLetterPlaceholder(Context context, String userId, String title) {
        // The text is opaque white, and the id picks the background.
        return createPlaceholder(context, title, 0xffffffff, colorFor(userId));
    }

}
