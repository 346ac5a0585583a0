/*
 * Draws one bitmap into a rectangle the caller sets, then repeats it to the left and right until
 * it covers the view's full width. setYear starts a Glide load into a BitmapViewTarget. While the
 * load runs, or after it is cleared, the target shows a downsampled placeholder, and it passes the
 * finished bitmap to setBitmap. Each setBitmap or setDisplayRect call asks for a redraw. If the
 * per-year load fails, Glide falls back to the release snapshot URL.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.bratelor.verifylib.Verify
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import app.core.MapUrlConfig
import com.bumptech.glide.request.transition.Transition as ResourceTransition
import app.util.ResUtils
import com.bumptech.glide.request.target.ViewTarget as ViewTargetBase

/**
 * 全球底图渲染View
 * 单张图片横向平铺渲染
 */
class WorldMapRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * Stays null until the target delivers the placeholder or a loaded image, and onDraw draws
     * nothing while it is null.
     */
    private var bitmap: Bitmap? = null
    private var paint = Paint()

    /**
     * Starts empty, so nothing is drawn until setDisplayRect supplies a rectangle with positive
     * width and height.
     */
    private var destRect = RectF()//图片显示区域
    /**
     * A scratch rectangle reused for every tile, so onDraw allocates nothing.
     */
    private var tileRect = RectF()

    //占位图，按1/2采样解码
    val placeholder by lazy {
        // Decoded on the first load start or clear and reused after that.
        val options = BitmapFactory.Options()
        options.inSampleSize = 2
        BitmapFactory.decodeResource(resources, R.drawable.worldmapview_placeholder, options)
    }
    private val target: BitmapViewTarget = BitmapViewTarget(this)

    init {
        setBackgroundColor(ResUtils.getColor(R.color.white))
    }

    private fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    fun setDisplayRect(rect: RectF) {
        destRect.set(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            // The emptiness check also guarantees a positive width, which the tiling loops need:
            // with zero width, offset would never move the rectangle and the loops would not end.
            if (!destRect.isEmpty) {
                canvas.drawBitmap(it, null, destRect, paint)

                //横向复制
                tileRect.set(destRect)
                // Example: destRect spans 100–400 and the view is 1000 wide. Tiles go at 400–700
                // and 700–1000, and the loop stops once right reaches 1000.
                while (tileRect.right < width) {
                    tileRect.offset(tileRect.width(), 0f)
                    canvas.drawBitmap(it, null, tileRect, paint)
                }

                tileRect.set(destRect)
                // With the same numbers, left is 100, so one tile goes at -200–100, and the loop
                // stops because left is no longer above 0.
                while (tileRect.left > 0) {
                    tileRect.offset(-tileRect.width(), 0f)
                    canvas.drawBitmap(it, null, tileRect, paint)
                }
            }
        }
    }

    fun setYear(year: Int) {
        // For year 0, no per-year snapshot URL is looked up.
        val replaceMapUrl = if (year == 0) "" else MapUrlConfig.getInstance().getSnapshotUrlForYear(year)
        // This request runs only if the primary load below fails, because it is attached through
        // error().
        val request = Glide.with(this).asBitmap().load(Verify.mapUrlConvert(MapUrlConfig.getInstance().snapshotUrlRelease))

        Glide.with(this).asBitmap()
            .error(request)
            .load(Verify.mapUrlConvert(replaceMapUrl))
            .into(target)
    }

    /**
     * Sends Glide's load lifecycle events to the owning view. It replaces whatever bitmap was
     * shown with the placeholder at start and clear, and with the result when the load is ready.
     */
    class BitmapViewTarget(view: WorldMapRenderView) : ViewTargetBase<WorldMapRenderView, Bitmap>(view) {
        override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
            view.setBitmap(resource)
        }

        /**
         * Showing the placeholder as soon as a new load starts keeps the previous year's image
         * from staying on screen while the new one loads.
         */
        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            view.setBitmap(view.placeholder)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            super.onLoadCleared(placeholder)
            view.setBitmap(view.placeholder)
        }
    }
}
