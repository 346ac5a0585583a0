/*
 * Draws a bitmap stretched into stored bounds: plainly when the radius is 0, or as a rounded
 * rectangle filled by a clamped BitmapShader. The shader is built on the first rounded draw and
 * cached. updateBounds and any radius change clear it, so the next draw rebuilds the matrix for
 * the new geometry. The cached shader keeps the bitmap it was built from, so a caller that swaps
 * bitmaps must also reset the bounds or the radius.
 */
package roundedimage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class RoundedBitmapDrawer implements ShapeRenderer {
    public final RectF bounds = new RectF();
    public float radius;

    public Shader shader;

    public RoundedBitmapDrawer(@FloatRange(from = 0) final float radius) {
        applyRadius(radius);
    }

    @Override
    public void updateBounds(final Rect bounds) {
        this.bounds.set(bounds);
        shader = null;
    }

    @Override
    public void draw(final Canvas canvas, final Paint paint, final Bitmap bitmap) {
        if (radius == 0f) {
            canvas.drawBitmap(bitmap, (Rect) null, bounds, paint);
        } else {
            if (shader == null) {
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                final Matrix matrix = new Matrix();
                matrix.setTranslate(bounds.left, bounds.top);
                // Example: a 100×50 bitmap drawn into 200×100 bounds at (10, 20) is scaled by 2 on
                // each axis, then shifted by (10, 20).
                matrix.preScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @FloatRange(from = 0)
    public float getRadius() {
        return radius;
    }

    public void setRadius(@FloatRange(from = 0) final float radius) {
        applyRadius(radius);
    }

    public final void applyRadius(@FloatRange(from = 0) final float radius) {
        // Negative input clamps to 0, and an unchanged value keeps the cached shader.
        final float r = Math.max(0f, radius);
        if (r != this.radius) {
            this.radius = r;
            shader = null;
        }
    }

    @NonNull
    public RectF getBounds() {
        return bounds;
    }
}
