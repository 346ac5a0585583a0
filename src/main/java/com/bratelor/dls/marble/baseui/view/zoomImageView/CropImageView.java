/*
 * Shows an image that the user pans and zooms inside a centred crop frame, and exports the framed
 * part. computeSelectionRect builds the frame from the aspect ratio and shapeMargin, and onLayout
 * refreshes it when the view's size changes. onDraw shades everything outside the frame's shape.
 * On release and after layout, adjustToSelection slides the image back so it covers the frame.
 * getCroppedBitmap maps the frame through the image matrix into bitmap pixels, and saveToFile and
 * getCroppedImage encode that region as JPEG at quality 75. While the aspect ratio is not positive
 * there is no frame, and the whole image is exported.
 */
package com.bratelor.dls.marble.baseui.view.zoomImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;

import app.util.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 裁剪图片
 */
public class CropImageView extends MultiTouchZoomableImageView {

    /**
     * Ratio of the crop frame. aspectWidth is also the width in pixels of the exported bitmap,
     * because getCroppedBitmap scales the region until its width equals aspectWidth.
     */
    public int aspectWidth;
    public int aspectHeight;

    @Nullable
    public Path selectionShape;

    public Paint shadePaint;
    public Paint borderPaint;
    /**
     * Crop frame in view pixels. While it is null, onDraw draws no shade and getCroppedBitmap
     * returns the whole image.
     */
    public Rect selection;
    public Rect scratchRect;
    /**
     * Gap in pixels kept between the frame and whichever view edge limits the frame's size.
     */
    public int shapeMargin = 50;

    /**
     * Rewound and refilled on each draw, so drawing never allocates a new Path.
     */
    public Path clipPath = new Path();

    public CropImageView(Context context) {
        super(context);
        initPaints(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public void initPaints(Context context) {
        shadePaint = new Paint();
        // An alpha of 153 out of 255 gives about 60% black over the area outside the frame.
        shadePaint.setColor(Color.argb(153, 0, 0, 0));
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.rgb(153, 153, 153));
        scratchRect = new Rect();

        // Lets a drag pan the image even at the default scale, so the user can place it in the
        // frame without zooming first.
        consumesScroll = true;
    }

    /**
     * 保存图片成文件
     *
     * @param filePath 保存路径
     * @return 是否保存成功
     */
    public boolean saveToFile(String filePath) {
        Bitmap croppedBitmap = getCroppedBitmap();

        // The final flag is true only when the crop produced a bitmap other than basemapLayer.
        return BitmapUtils.saveBitmapToFile(croppedBitmap, filePath,
                Bitmap.CompressFormat.JPEG, 75, croppedBitmap != basemapLayer) != null;
    }

    public void setAspectRatio(int width, int height) {
        this.aspectWidth = width;
        this.aspectHeight = height;
    }

    public void updateSelection() {
        // Needed after setAspectRatio or setShapeMargin, because onLayout recomputes the frame
        // only when the view's bounds change.
        selection = computeSelectionRect();
    }

    private Bitmap getCroppedBitmap() {
        Bitmap src = getImageBitmap();
        if (src == null) {
            return null;
        }
        if (selection == null) {
            return src;
        }

        // Only MSCALE_X is read, so this assumes a matrix of translation plus equal scaling on
        // both axes; rotation or skew would not be accounted for.
        Matrix m = getImageViewMatrix();
        float cropX = getMatrixValue(m, Matrix.MTRANS_X);
        float cropY = getMatrixValue(m, Matrix.MTRANS_Y);
        float scale = getMatrixValue(m, Matrix.MSCALE_X);

        // 选区映射到原图坐标
        int x = (int) ((selection.left - cropX) / scale);
        int y = (int) ((selection.top - cropY) / scale);
        int width = (int) (selection.width() / scale);
        int height = (int) (selection.height() / scale);

        //处理一下超过图的大小的情况
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        if (width > (src.getWidth() - x)) {
            width = src.getWidth() - x;
        }
        if (height > (src.getHeight() - y)) {
            height = src.getHeight() - y;
        }

        // Trims the longer side to match the ratio. With 1:1 and 200x180 after clamping, 1 is not
        // below 0.9, so width becomes 180.
        float aspect = (float) aspectHeight / (float) aspectWidth;
        if (aspect < ((float) height / (float) width)) {
            height = (int) (width * aspect);
        } else {
            width = (int) (height / aspect);
        }

        Matrix outputMatrix = new Matrix();
        // Example: width 180 and aspectWidth 300 give a scale of about 1.67 and a 300x300 result.
        float outputScale = (float) aspectWidth / (float) width;
        outputMatrix.setScale(outputScale, outputScale);

        try {
            Bitmap cropped = Bitmap.createBitmap(src, x, y, width, height, outputMatrix, false);
            return cropped;
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] getCroppedImage() {
        Bitmap croppedBitmap = getCroppedBitmap();

        if (croppedBitmap == null) {
            return null;
        }

        byte[] data = null;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is encoded before it is recycled below, since a recycled bitmap could not be
        // encoded.
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);

        // Only a freshly created crop is recycled; basemapLayer is still in use by the view.
        if (croppedBitmap != basemapLayer) {
            croppedBitmap.recycle();
        }
        data = out.toByteArray();

        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    public Rect getSelection() {
        return selection;
    }

    @Override
    public void onImageLaidOut() {
        adjustToSelection(true);
    }

    public boolean adjustToSelection(boolean animate) {
        boolean repositioned = false;

        if (basemapLayer != null && selection != null) {
            Matrix m = getImageViewMatrix();
            // Maps the bitmap's corners into view coordinates so its on-screen edges can be
            // compared with the frame.
            float[] topLeft = new float[] {0, 0};
            float[] botRight = new float[] {basemapLayer.getWidth(), basemapLayer.getHeight()};

            mapPoints(m, topLeft);
            mapPoints(m, botRight);

            float adjustX = 0;
            float adjustY = 0;

            //图超过了封套框（左右边界）
            if (topLeft[0] > selection.left) {
                adjustX = selection.left - topLeft[0];
                repositioned = true;
            } else if (botRight[0] < selection.right) {
                adjustX = selection.right - botRight[0];
                repositioned = true;
            }

            //图超过了封套框（上下边界）
            if (topLeft[1] > selection.top) {
                adjustY = selection.top - topLeft[1];
                repositioned = true;
            } else if (botRight[1] < selection.bottom) {
                adjustY = selection.bottom - botRight[1];
                repositioned = true;
            }

            // With animate false nothing moves. The return value still reports that the image had
            // left the frame.
            if (animate && repositioned) {
                scrollByAnimated(adjustX, adjustY, 200.f);
            }

        }
        return repositioned;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateSelection();
        }
    }

    @Override
    public void fitToSelection(boolean vertical, boolean horizontal, boolean animate) {

        if (basemapLayer == null) {
            return;
        }

        if (selection == null) {
            invalidate();
            return;
        }

        Matrix m = getImageViewMatrix();

        float[] topLeft = new float[] {0, 0};
        float[] botRight = new float[] {basemapLayer.getWidth(), basemapLayer.getHeight()};

        mapPoints(m, topLeft);
        mapPoints(m, botRight);

        float dx = 0;
        float dy = 0;

        // Unlike adjustToSelection, this acts only when the image lies wholly beyond the frame,
        // for example its top edge below the frame's bottom. It then moves that edge onto the
        // frame's opposite edge.
        if (vertical) {
            if (topLeft[1] > selection.bottom) {
                dy = selection.bottom - topLeft[1];
            } else if (botRight[1] < selection.top) {
                dy = selection.top - botRight[1];
            }
        }

        if (horizontal) {
            if (topLeft[0] > selection.right) {
                dx = selection.right - topLeft[0];
            } else if (botRight[0] < selection.left) {
                dx = selection.left - botRight[0];
            }
        }

        // The pan takes effect at once. The TranslateAnimation starting at (-dx, -dy) makes the
        // image appear to slide from its old position over 250 ms.
        panBy(dx, dy);

        if (animate) {

            Animation animation = new TranslateAnimation(-dx, 0, -dy, 0);
            animation.setStartTime(SystemClock.uptimeMillis());
            animation.setDuration(250);

            setAnimation(animation);
        }
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selection != null) {
            clipPath.rewind();
            // EVEN_ODD fill with the shape plus the whole view rectangle leaves the inside of the
            // shape as a hole, so the shade covers only the outside while the stroke outlines the
            // shape.
            clipPath.setFillType(Path.FillType.EVEN_ODD);
            if (selectionShape == null) {
                // The circle's radius is half the frame's width, so with a frame taller than it is
                // wide the circle is shorter than the frame.
                clipPath.addCircle((selection.left + selection.right) * 0.5F, (selection.top + selection.bottom) * 0.5F, (selection.right - selection.left) * 0.5F, Path.Direction.CW);
            } else {
                clipPath.addPath(selectionShape);
            }
            clipPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            canvas.drawPath(clipPath, borderPaint);
            canvas.drawPath(clipPath, shadePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        if (basemapLayer != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // While an animation runs, the check does not animate: it only stops the animation
                // when the image is out of bounds and starts no corrective scroll. Otherwise the
                // snap-back is animated.
                if (isAnimating()) {
                    boolean adjusted = adjustToSelection(false);

                    if (adjusted) {
                        stopAnimation();
                    }
                } else {
                    adjustToSelection(true);
                }
            }
        }

        return result;
    }

    @Override
    public Rect computeSelectionRect() {
        if (aspectWidth <= 0 || aspectHeight <= 0) {
            return null;
        }
        int w = getWidth();
        int h = getHeight();

        Rect r;
        //根据框的宽高比，计算选区
        if (((float) aspectHeight / (float) aspectWidth) < ((float) h / (float) w)) {
            int labelWidth = w - shapeMargin * 2;
            int height = (labelWidth * aspectHeight) / aspectWidth;
            int y = (h - height) / 2;
            r = new Rect(shapeMargin, y, shapeMargin + labelWidth, y + height);
        } else {
            int labelHeight = h - shapeMargin * 2;
            int width = (labelHeight * aspectWidth) / aspectHeight;
            int x = (w - width) / 2;
            r = new Rect(x, shapeMargin, x + width, shapeMargin + labelHeight);
        }

        return r;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The current frame is passed along; before the first layout it may still be null.
        super.setBitmap(bitmap, selection);
    }

    public void setSelectionShape(@Nullable Path selectionShape) {
        this.selectionShape = selectionShape;
    }

    /**
     * Takes effect at the next computeSelectionRect, through updateSelection or a layout size
     * change.
     */
    public void setShapeMargin(int shapeMargin) {
        this.shapeMargin = shapeMargin;
    }

}
