/*
 * Paint whose setAlpha clamps the value to 0–255. Before Android R it writes the alpha into the
 * colour's top byte; from R on it passes the value to Paint.setAlpha. setTextLocales takes effect
 * only while no locales are set.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import math.MathUtils;

public class AlphaClampPaint extends Paint {
    public AlphaClampPaint() {
        super();
    }
        
    public AlphaClampPaint(int flags) {
        super(flags);
    }
        
    public AlphaClampPaint(PorterDuff.Mode xMode) {
        PorterDuffXfermode mode = new PorterDuffXfermode(xMode);
        setXfermode(mode);
    }
        
    public AlphaClampPaint(int flags, PorterDuff.Mode xMode) {
        super(flags);
        PorterDuffXfermode mode = new PorterDuffXfermode(xMode);
        setXfermode(mode);
    }
        
    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            color &= 0x00FFFFFF;
            // For example, alpha 300 on colour 0x80123456 clamps to 255 and gives 0xFF123456,
            // keeping the RGB bits.
            alpha = MathUtils.clamp(alpha, 0, 255) << 24 | color;
            setColor(alpha);
        } else {
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }
        
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        if (getTextLocales() == null) {
            super.setTextLocales(locales);
        }
    }
}
