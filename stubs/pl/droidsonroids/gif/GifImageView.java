/*
 * Stand-in for android-gif-drawable's GifImageView (the served library decodes GIFs in a native library that only
 * Android devices carry): an ImageView that shows a GIF resource as a GifDrawable and any other image as it is.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "src", 0);
        if (src != 0) setImageResource(src);
    }

    @Override
    public void setImageResource(int resId) {
        TypedValue value = new TypedValue();
        getResources().getValue(resId, value, true);
        if (value.string != null && value.string.toString().endsWith(".gif")) {
            try {
                setImageDrawable(new GifDrawable(getResources(), resId));
                return;
            } catch (IOException e) {
                // not a readable GIF: shown as a plain image below
            }
        }
        super.setImageResource(resId);
    }
}
