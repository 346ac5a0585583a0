package com.brimemex.dls.marble.ahcommon.uCrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws over the image: the dimmed area outside the crop frame (a rect or a circle), the frame and
 * its grid. With free-style crop on, the frame's corners can be dragged and the frame moved; the
 * new frame becomes the image view's crop rect when the finger lifts.
 */
public class OverlayView extends View {

    private final RectF cropViewRect = new RectF();
    private final Path circularPath = new Path();
    private final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchArea;
    private final float minFrameSize;

    /** The image view whose crop rect follows this frame; set by UCropView. */
    GestureCropImageView cropImageView;

    private float targetAspectRatio;
    private boolean freestyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int cropGridRowCount = 2;
    private int cropGridColumnCount = 2;
    private int dimmedColor;

    /** 0-3: the corner being dragged (clockwise from top left), 4: the whole frame, -1: none. */
    private int touchedCorner = -1;
    private float previousTouchX;
    private float previousTouchY;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchArea = 30 * density;
        minFrameSize = 100 * density;
        cropFramePaint.setStyle(Paint.Style.STROKE);
        cropGridPaint.setStyle(Paint.Style.STROKE);
        dimmedPaint.setStyle(Paint.Style.STROKE);
        dimmedPaint.setStrokeWidth(1);
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        freestyleCropEnabled = enabled;
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        dimmedPaint.setColor(color);
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        cropFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        cropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        cropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        cropGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Frame ratio width / height; the frame is the largest such rect centred in the view. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (getWidth() > 0) {
            setupCropBounds();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && targetAspectRatio > 0) {
            setupCropBounds();
        }
    }

    private void setupCropBounds() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        int heightForWidth = (int) (width / targetAspectRatio);
        if (heightForWidth > height) {
            int widthForHeight = (int) (height * targetAspectRatio);
            int halfDiff = (width - widthForHeight) / 2;
            cropViewRect.set(left + halfDiff, top, left + halfDiff + widthForHeight, top + height);
        } else {
            int halfDiff = (height - heightForWidth) / 2;
            cropViewRect.set(left, top + halfDiff, left + width, top + halfDiff + heightForWidth);
        }
        onCropRectChanged();
    }

    private void onCropRectChanged() {
        circularPath.reset();
        circularPath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                Math.min(cropViewRect.width(), cropViewRect.height()) / 2f, Path.Direction.CW);
        if (cropImageView != null) {
            cropImageView.setCropRect(cropViewRect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        canvas.save();
        if (circleDimmedLayer) {
            canvas.clipPath(circularPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(cropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(dimmedColor);
        canvas.restore();
        if (circleDimmedLayer) {
            // smooths the circle's edge
            canvas.drawCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                    Math.min(cropViewRect.width(), cropViewRect.height()) / 2f, dimmedPaint);
        }
        if (showCropGrid) {
            for (int i = 1; i <= cropGridRowCount; i++) {
                float y = cropViewRect.top + cropViewRect.height() * i / (cropGridRowCount + 1);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, cropGridPaint);
            }
            for (int i = 1; i <= cropGridColumnCount; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (cropGridColumnCount + 1);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, cropGridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropViewRect, cropFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!freestyleCropEnabled || cropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedCorner = cornerAt(x, y);
                previousTouchX = x;
                previousTouchY = y;
                // a touch away from the frame goes on to the image below
                return touchedCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && touchedCorner != -1) {
                    moveFrame(x, y);
                    circularPath.reset();
                    circularPath.addCircle(cropViewRect.centerX(), cropViewRect.centerY(),
                            Math.min(cropViewRect.width(), cropViewRect.height()) / 2f, Path.Direction.CW);
                    previousTouchX = x;
                    previousTouchY = y;
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedCorner != -1) {
                    touchedCorner = -1;
                    onCropRectChanged();
                }
                return true;
            default:
                return touchedCorner != -1;
        }
    }

    private int cornerAt(float x, float y) {
        float[] corners = {cropViewRect.left, cropViewRect.top, cropViewRect.right, cropViewRect.top,
                cropViewRect.right, cropViewRect.bottom, cropViewRect.left, cropViewRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[i * 2], y - corners[i * 2 + 1]) <= touchArea) {
                return i;
            }
        }
        return cropViewRect.contains(x, y) ? 4 : -1;
    }

    /** Drags the touched corner to (x, y), keeping the frame at least its minimum size. */
    private void moveFrame(float touchX, float touchY) {
        RectF r = cropViewRect;
        float x = Math.max(getPaddingLeft(), Math.min(touchX, getWidth() - getPaddingRight()));
        float y = Math.max(getPaddingTop(), Math.min(touchY, getHeight() - getPaddingBottom()));
        switch (touchedCorner) {
            case 0:
                r.left = Math.min(x, r.right - minFrameSize);
                r.top = Math.min(y, r.bottom - minFrameSize);
                break;
            case 1:
                r.right = Math.max(x, r.left + minFrameSize);
                r.top = Math.min(y, r.bottom - minFrameSize);
                break;
            case 2:
                r.right = Math.max(x, r.left + minFrameSize);
                r.bottom = Math.max(y, r.top + minFrameSize);
                break;
            case 3:
                r.left = Math.min(x, r.right - minFrameSize);
                r.bottom = Math.max(y, r.top + minFrameSize);
                break;
            default:
                float dx = Math.max(getPaddingLeft() - r.left,
                        Math.min(touchX - previousTouchX, getWidth() - getPaddingRight() - r.right));
                float dy = Math.max(getPaddingTop() - r.top,
                        Math.min(touchY - previousTouchY, getHeight() - getPaddingBottom() - r.bottom));
                r.offset(dx, dy);
                break;
        }
    }
}
