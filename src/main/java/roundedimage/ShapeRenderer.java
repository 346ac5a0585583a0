/*
 * Contract for drawing a bitmap into a shape: updateBounds sets the target area, and draw then
 * paints into it.
 */
package roundedimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface ShapeRenderer {
     void updateBounds(Rect bounds);

     void draw(Canvas canvas, Paint paint, Bitmap bitmap);
}
