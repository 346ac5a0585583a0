/*
 * Draws a 2x2 grid of rounded, outlined cells inside a square sized from the view, and fills the
 * cells with images loaded by URL. onDraw recomputes the geometry, paints each cell's stroke and
 * translucent fill, and records the inner rectangles in cellRects. It then calls drawImages, which
 * draws cached bitmaps and requests missing ones. Each finished load stores its bitmap in
 * bitmapCache and invalidates, so images appear on later draws; cellRectCache pins each URL to the
 * cell it was first drawn in.
 */
package com.bratelor.dls.marble.baseui.view;

import app.util.CollectionUtils;
import app.util.ResUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bratelor.dls.marble.baseui.R;

import androidx.annotation.Nullable;

import image3.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.ImageLoadListener;

/**
 * description ： 2x2 图片容器
 */
public class ImagesContainerView extends View {
    public List<String> imageUrls;

    public int strokeColor;
    public int strokeWidth;
    public int fillColor;
    public Drawable background;
    public Paint strokePaint;
    public int sideLength;
    public int cornerRadius;
    public int innerRadius;
    public int gapSize;
    public int cellSize;
    public Paint imagePaint;
    public Paint fillPaint;
    public int offsetX;
    public int offsetY;
    /**
     * Decoded bitmaps keyed by URL, written from load callbacks and read during drawing.
     */
    public Map<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();
    /**
     * Maps a URL to its cell; the values are the same RectF objects held in cellRects, so the
     * in-place updates in onDraw move cached cells too.
     */
    public Map<String, RectF> cellRectCache = new ConcurrentHashMap<>();
    /**
     * False until the first onDraw has added the four inner rectangles; after that they are
     * updated in place.
     */
    public boolean cellsReady;

    // 常量定义
    public static final int GRID_SIZE = 2;
    public static final float CELL_RATIO = 0.15384616f;
    public static final float GAP_RATIO_SMALL = 0.07692308f;
    public static final float OFFSET_RATIO_X = 0.115384616f;
    public static final float OFFSET_RATIO_Y = 0.115384616f;
    public static final float RADIUS_RATIO = 0.3f;
    public static final float STROKE_RATIO = 0.03076923f;
    public static final int DEFAULT_STROKE_COLOR = Color.WHITE;
    public static final int DEFAULT_STROKE_WIDTH = 5;
    public static final int DEFAULT_FILL_COLOR = 0x66FFFFFF;

    public final List<RectF> cellRects = new ArrayList<>();
    /**
     * Next free index in cellRects; a URL takes a cell in the order its bitmap is first drawn, not
     * by its position in imageUrls.
     */
    public int assignedCells = 0;

    public ImagesContainerView(Context context, int backgroundResId, List<String> imageUrls) {
        this(context, null, -1);
        setBackground(backgroundResId);
        setImageUrls(imageUrls);
    }

    public ImagesContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImagesContainerView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.imageUrls = new ArrayList<>();
        this.strokeColor = DEFAULT_STROKE_COLOR;
        this.strokeWidth = DEFAULT_STROKE_WIDTH;
        this.fillColor = DEFAULT_FILL_COLOR;
        // Defaults are set first so they hold when attrs is null.
        initAttributes(context, attrs);
    }

    public static Map getBitmapCache(ImagesContainerView view) {
        return view.bitmapCache;
    }

    /**
     * 初始化样式&画笔
     *
     * @param context 上下文
     * @param attrs   样式属性引用
     */
    public final void initAttributes(
            Context context,
            AttributeSet attrs) {
        // Attributes are read only when inflating from XML; the paints are built in every case.
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImagesContainerView);
            strokeColor = array.getColor(R.styleable.ImagesContainerView_strokeColor, DEFAULT_STROKE_COLOR);
            strokeWidth = array.getDimensionPixelSize(R.styleable.ImagesContainerView_strokeWidth, DEFAULT_STROKE_WIDTH);
            fillColor = array.getColor(R.styleable.ImagesContainerView_imageFillColor, DEFAULT_FILL_COLOR);
            background = array.getDrawable(R.styleable.ImagesContainerView_background);
            array.recycle();
        }
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
    }

    /**
     * Derives all geometry from the view size. For 1000 x 1000 with the default 5 px stroke:
     * sideLength 769, offsets 115, gapSize 30, cellSize (769 - 30) / 2 = 369, cornerRadius 110,
     * innerRadius 105.
     */
    public final void computeLayout(int viewWidth, int viewHeight) {
        sideLength = (int) Math.min(
                viewHeight * 0.7692308f,
                viewWidth * 0.7692307f
        );

        offsetY = (int) (viewHeight * OFFSET_RATIO_Y);
        offsetX = (int) (viewWidth * OFFSET_RATIO_X);
        gapSize = (int) (viewWidth * STROKE_RATIO);
        cellSize = (sideLength - gapSize) / GRID_SIZE;
        cornerRadius = (int) (cellSize * RADIUS_RATIO);
        innerRadius = cornerRadius - strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        computeLayout(getWidth(), getHeight());

        // The stored drawable is applied on each draw, whether it came from XML or from
        // setBackground(int).
        if (null != background) {
            setBackground(background);
        }
        canvas.translate(offsetX, offsetY);

        for (int row = 0; row < GRID_SIZE; row++) {
            for (int col = 0; col < GRID_SIZE; col++) {
                // Cells step by cellSize + gapSize; in the example above the second column starts
                // at x 399.
                int left = col * (cellSize + gapSize);
                int top = row * (cellSize + gapSize);

                // 绘制边框
                RectF outer = new RectF(
                        left + strokeWidth / 2,
                        top + strokeWidth / 2,
                        left + cellSize - strokeWidth / 2,
                        top + cellSize - strokeWidth / 2
                );
                // The stroke is inset by half its width so the whole line stays inside the cell,
                // and its corner radius shrinks by the same amount to stay concentric.
                canvas.drawRoundRect(
                        outer,
                        cornerRadius - strokeWidth / 2,
                        cornerRadius - strokeWidth / 2,
                        strokePaint
                );

                // 绘制填充
                int innerSize = cellSize - 2 * strokeWidth;
                // The fill sits inside the stroke; with cellSize 369 and stroke 5 it spans 5 to
                // 364 within the cell.
                RectF inner = new RectF(
                        left + strokeWidth,
                        top + strokeWidth,
                        left + strokeWidth + innerSize,
                        top + strokeWidth + innerSize
                );
                canvas.drawRoundRect(inner, innerRadius, innerRadius, fillPaint);

                // 第一次绘制时记录cell位置，之后每次绘制更新
                if (!cellsReady) {
                    cellRects.add(inner);
                } else {
                    // Index row * 2 + col matches the order in which the cells were first added:
                    // top-left, top-right, bottom-left, bottom-right.
                    cellRects.get(row * GRID_SIZE + col).set(inner);
                }
            }
        }

        cellsReady = true;

        drawImages(canvas);
    }

    public final void drawImages(Canvas canvas) {
        // Nothing is drawn until there are URLs and all four cells have been recorded.
        if (CollectionUtils.isCollectionEmpty(imageUrls) || cellRects.size() != GRID_SIZE * GRID_SIZE) {
            return;
        }

        // At most four URLs are drawn; any beyond the fourth are ignored.
        final int loopCount = Math.min(imageUrls.size(), cellRects.size());
        for (int i = 0; i < loopCount; i++) {
            final String url = imageUrls.get(i);
            Bitmap bitmap = bitmapCache.get(url);
            if (bitmap == null || bitmap.isRecycled()) {
                // A missing or recycled bitmap starts a load and the cell is skipped this frame; a
                // successful load caches the bitmap and invalidates, while a failed one leaves the
                // cell empty.
                ImageLoader.newRequest(getContext())
                        .load(url)
                        .listener(new ImageLoadListener() {
                            @Override
                            public void onLoadSuccess(Drawable result) {
                                // 缓存当前请求的bitmap
                                getBitmapCache(ImagesContainerView.this).put(url, ResUtils.drawableToBitmap(result));
                                invalidate();
                            }

                            @Override
                            public void onLoadFail(Drawable ex) {
                            }
                        })
                        .start();
                continue;
            }
            RectF rect = cellRectCache.get(url);
            if (rect == null) {
                // Assigns the next free cell the first time this URL is drawn.
                rect = cellRects.get(assignedCells); // 使用预计算的cell位置
                cellRectCache.put(url, rect);
                assignedCells++;
            }

            drawBitmapInRect(canvas, bitmap, rect);
        }
    }

    /**
     * Centre-crops the bitmap to the square cell and paints it with corners of innerRadius. The
     * larger of the two scales is used so the image covers the square; e.g. 400 x 200 into 359
     * gives scale 1.795, about 718 x 359, and a crop starting near x 179.
     */
    public final void drawBitmapInRect(Canvas canvas, Bitmap bitmap, RectF rect) {
        canvas.save();
        canvas.translate(rect.left, rect.top);

        // 计算实际绘制区域
        int dstWidth = (int) (rect.right - rect.left);
        // A cell with no width draws nothing; the save is undone before returning.
        if (dstWidth <= 0) {
            canvas.restore();
            return;
        }

        // 计算缩放比例
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        float scaleX = dstWidth * 1.0f / srcWidth;
        float scaleY = dstWidth * 1.0f / srcHeight;
        float scale = Math.max(scaleX, scaleY);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(
                (dstWidth - srcWidth * scale) / 2,
                (dstWidth - srcHeight * scale) / 2
        );

        // 创建缩放后的bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(
                bitmap,
                0, 0, srcWidth, srcHeight,
                matrix,
                false // 不过滤
        );

        // 居中裁剪
        int startX = (scaledBitmap.getWidth() - dstWidth) / 2;
        int startY = (scaledBitmap.getHeight() - dstWidth) / 2;
        Bitmap clipped = Bitmap.createBitmap(
                scaledBitmap,
                startX, startY,
                dstWidth, dstWidth
        );

        // 绘制圆角矩形
        BitmapShader shader = new BitmapShader(clipped,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        );

        Paint shaderPaint = new Paint();
        shaderPaint.setShader(shader);
        RectF clipRect = new RectF(0, 0, dstWidth, dstWidth);
        // Drawn at the origin because the canvas was translated to the cell's corner.
        canvas.drawRoundRect(clipRect, innerRadius, innerRadius, shaderPaint);

        canvas.restore();
    }

    /**
     * 设置图片链接
     *
     * @param strings Url链接列表
     */
    public void setImageUrls(List<String> strings) {
        // Only a list with entries replaces the URLs; it also clears the cell assignments so the
        // URLs take cells afresh.
        if (!CollectionUtils.isCollectionEmpty(strings)) {
            imageUrls.clear();
            imageUrls.addAll(strings);
            cellRectCache.clear();
            assignedCells = 0;
        }
        invalidate();
    }

    public void setBackground(int bgRes) {
        // Stores the drawable for onDraw to apply instead of setting it on the view here.
        this.background = getResources().getDrawable(bgRes);
        invalidate();
    }
}
