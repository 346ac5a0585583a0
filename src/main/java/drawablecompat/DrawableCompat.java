/*
 * Holds a nested class of thin static wrappers that forward to API 21 Drawable and TypedArray
 * methods. Each one is marked DoNotInline, so the framework call is not inlined into callers
 * outside the RequiresApi(21) class. Callers need to check the SDK level before they use
 * Api21Impl. Each wrapper returns or throws exactly what the framework method does.
 */
package drawablecompat;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Drawable 兼容工具类，定义了 {@link Drawable} 相关的兼容 API。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DrawableCompat {

    @RequiresApi(21)
    public static class Api21Impl {

        @NonNull
        @DoNotInline
        public static Drawable createFromXml(@NonNull Resources r, @NonNull XmlPullParser parser,
                                      @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // The theme is passed through unchanged and may be null.
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray a) {
            // Returns the configuration-change bits that the framework reports for these typed
            // attributes.
            return a.getChangingConfigurations();
        }

        @DoNotInline
        public static void inflateDrawable(@NonNull Drawable drawable,
                                    @NonNull Resources r, @NonNull XmlPullParser parser,
                                    @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // Inflates into the given drawable in place; parser and IO errors propagate to the
            // caller.
            drawable.inflate(r, parser, attrs, theme);
        }
    }

}
