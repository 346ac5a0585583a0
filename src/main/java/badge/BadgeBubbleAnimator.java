/*
 * Animator for a badge burst. The constructor samples the badge bitmap into a grid of colored dots
 * centered on a point, then runs a float animation from 0 to 1 over 500 ms. Each update
 * invalidates the badge view, and drawDots, given a canvas, paints every dot at the current
 * progress, moving it by a random offset and shrinking its radius linearly to zero. The animation
 * cancels itself once the view is gone or not shown, and it resets the view when it ends.
 */
package badge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.bratelor.dls.marble.baseui.view.badgeview.QBadgeView;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 把徽标图片拆成点阵，点随机抖动并逐渐缩小
 */
public class BadgeBubbleAnimator extends ValueAnimator {

    /**
     * Grid of rows by columns built once in the constructor; each drawDots call changes the
     * position of every dot.
     */
    public Dot[][] dots;

    /**
     * Weak, so the animation does not keep the view alive; a cleared reference cancels the
     * animation on the next frame.
     */
    public WeakReference<QBadgeView> badgeRef;


    public BadgeBubbleAnimator(Bitmap bitmap, PointF centerPoint, QBadgeView badgeView) {
        super();
        badgeRef = new WeakReference<>(badgeView);
        setFloatValues(0.0F, 1.0F);
        setDuration(500);
        // createDots recycles the bitmap, so the caller must not use it afterwards.
        dots = createDots(bitmap, centerPoint);//由图片bitmap 创建点阵

        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                View badgeView = badgeRef.get();
                if (badgeView != null && badgeView.isShown()) {
                    badgeView.invalidate(); //badgeView完全刷新了
                } else {
                    cancel();  //这个动画会在0到1绘制，每次绘制都会调这个方法，拿badgeView试图。没有没东西。等于结束整个动画
                }
            }
        });

        // Runs on a normal end and also after cancel, because cancelling an Android animator also
        // dispatches onAnimationEnd.
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                QBadgeView badgeView = badgeRef.get();
                if (badgeView != null) {
                    badgeView.reset();
                }
            }
        });
    }

    public void drawDots(Canvas canvas) {
        // Every dot gets the same progress but its own random offset, and the offsets add up
        // across frames because draw adds to x and y.
        for (int row = 0; row < dots.length; row++) {
            for (int column = 0; column < dots[row].length; column++) {
                dots[row][column].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);//Float.parseFloat(getAnimatedValue().toString())  0-1 的变化
            }
        }
    }

    //创建点阵
    public final Dot[][] createDots(Bitmap bitmap, PointF centerPoint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The grid step equals the radius: a 60×30 bitmap gives dotRadius 30/6 = 5, so 30/5 = 6
        // rows and 60/5 = 12 columns, each sampled at its grid corner. Samples stay inside the
        // bitmap because the row count is at most height/dotRadius.
        float dotRadius = Math.min(bitmapWidth, bitmapHeight) / 6.0F;
        // Subtracting half the bitmap size centers the grid on centerPoint.
        float dotsLeft = centerPoint.x - (bitmap.getWidth() / 2.0F);
        float dotsTop = centerPoint.y - (bitmap.getHeight() / 2.0F);

        Dot[][] dots = new Dot[(int) (bitmapHeight / dotRadius)][(int) (bitmapWidth / dotRadius)];
        for (int rowIndex = 0; rowIndex < dots.length; rowIndex++) {
            for (int columnIndex = 0; columnIndex < dots[rowIndex].length; columnIndex++) {
                Dot dot = new Dot();
                float rawX = columnIndex * dotRadius;
                float rawY = rowIndex * dotRadius;
                int pixelColor = bitmap.getPixel((int) rawX, (int) rawY);
                dot.color = pixelColor;
                dot.x = rawX + dotsLeft;
                dot.y = rawY + dotsTop;
                dot.radius = dotRadius;
                // size bounds the random offset in Dot.draw; nextInt needs a positive value, which
                // every non-empty bitmap provides.
                dot.size = Math.max(bitmapWidth, bitmapHeight);
                dots[rowIndex][columnIndex] = dot;
            }
        }

        // Recycles the caller's bitmap once all sampled pixels have been read.
        bitmap.recycle();
        return dots;
    }


    /**
     * Inner class, so each dot belongs to an animator instance; every dot has its own Paint and
     * Random.
     */
    public class Dot {
        {
            paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public int color;
        public float radius;
        public float x;
        public float y;
        public Paint paint;
        public Random random;
        public int size;  //点阵图片宽高的最大值。里面会做随机数操作

        /**
         * The radius falls linearly: at progress 0.4 a dot of radius 5 is drawn at 3, and at 1 it
         * has radius 0.
         */
        public void draw(float animatedValue, Canvas canvas) {
            paint.setColor(color);
            // Each call moves the dot by less than 0.05·size on each axis (nextInt(size) is below
            // size, times 0.1, times a factor in [-0.5, 0.5)); with size 60 one step is under 3
            // px.
            x += random.nextInt(size) * 0.1F * (random.nextFloat() - 0.5F);
            y += random.nextInt(size) * 0.1F * (random.nextFloat() - 0.5F);

            //即对绘制的粒子矩阵进行了缩减，缩减传递过来的变量，其实是缩小圆的半径
            canvas.drawCircle(x, y, radius - animatedValue * radius, paint);//降低半径（这样圆就缩小了）
        }
    }
}
