/*
 * Shows up to maxDisplayCount images of a post: one wide cell when a single image is shown,
 * otherwise equal grid cells, with a "+N" badge on the last cell when more images exist. Each
 * loaded GIF is stopped, kept in gifDrawables by its position and set on the view here instead of
 * by the request. The GIFs then play one after another, each once. startAnimation begins the
 * first, its end callback posts nextFrameRunnable, and advanceAnimation starts the next, wrapping
 * round. updateAll and onViewDetachedFromWindow reset this shared playback state and drop any
 * pending step.
 */
package app.cards.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import app.common.util.DensityUtils
import app.orientation.ScreenOrientationManager
import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct

import imageloader.ImageLoader as ImageRequests
import image3.ImageLoader

@StabilityInferred(parameters = 0)
class ImageGridAdapter(
    var onPreviewClick: (() -> Unit)? = null,
) : SingleLayoutAdapter<ImageStruct>() {
    /**
     * Loaded GIFs keyed by adapter position; valueAt walks them in ascending position order, not
     * in the order they loaded.
     */
    private val gifDrawables = SparseArray<GifDrawable>()
    /**
     * Index into gifDrawables, in valueAt order, of the GIF now playing.
     */
    private var currentIndex = 0
    /**
     * Set once the cycle has started, so a later GIF load only joins the cycle instead of starting
     * a second one; cleared on every reset.
     */
    private var animating = false
    /**
     * Caps getItemCount; images beyond the cap only count toward the "+N" badge.
     */
    var maxDisplayCount = 3
    /**
     * Bound to the looper of the thread that builds the adapter; the playback steps run there.
     */
    private val handler = Handler()

    companion object {
        const val TYPE_ONE = 0
        const val TYPE_GRID = 1
    }

    private val nextFrameRunnable = Runnable {
        advanceAnimation()
    }

    /**
     * One callback is shared by every GIF; it is unregistered from the finished drawable before
     * the next one registers it, so each end triggers a single step.
     */
    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            (drawable as GifDrawable).unregisterAnimationCallback(this)
            // Posting defers the next start to a later message instead of starting it from inside
            // the end callback.
            handler.post(nextFrameRunnable)
        }
    }

    private fun startAnimation() {
        if (animating) {
            return
        }
        animating = true
        // Starts the GIF with the lowest position, which need not be the one that just loaded;
        // with a loop count of 1 it plays once and the callback then moves on.
        val gifDrawable = gifDrawables.valueAt(0)
        gifDrawable.setLoopCount(1)
        if (!gifDrawable.isRunning) {
            gifDrawable.start()
        }
        gifDrawable.registerAnimationCallback(animationCallback)
    }

    // 依次轮播各张GIF，每张播放一遍
    private fun advanceAnimation() {
        if (gifDrawables.size() == 0) return
        // With three GIFs, after index 2 finishes ++currentIndex gives 3, which wraps to 0; with
        // one GIF the same one replays.
        if (++currentIndex >= gifDrawables.size()) {
            currentIndex = 0
        }
        val gifDrawable: GifDrawable? = gifDrawables.valueAt(currentIndex)
        if (gifDrawable != null) {
            gifDrawable.setLoopCount(1)
            gifDrawable.start()
            gifDrawable.registerAnimationCallback(animationCallback)
        }
    }

    override fun getItemViewType(position: Int, item: ImageStruct): Int {
        // itemCount is the capped count, so one image gives TYPE_ONE while five images still give
        // TYPE_GRID.
        return if (itemCount == 1) TYPE_ONE else TYPE_GRID
    }

    override fun getItemCount(): Int {
        // Example: 5 images with maxDisplayCount 3 give 3 cells.
        return super.getItemCount().coerceAtMost(
            maxDisplayCount
        )
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType != TYPE_ONE) {
            R.layout.layout_circle_image_grid2
        } else {
            R.layout.layout_circle_image_grid_one2
        }
    }

    /**
     * Any holder leaving the window stops the whole cycle and forgets every GIF; they are
     * collected again as images load on later binds.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
        gifDrawables.clear()
        currentIndex = 0
        animating = false
        handler.removeCallbacks(nextFrameRunnable)
    }

    override fun onViewRecycled(holder: RecyclerViewHolder) {
        handler.removeCallbacks(nextFrameRunnable)
        super.onViewRecycled(holder)
    }

    override fun updateAll(list: MutableList<ImageStruct>?) {
        // Resets playback before new data binds, so GIFs keyed by positions in the old list don't
        // stay in gifDrawables.
        gifDrawables.clear()
        currentIndex = 0
        animating = false
        handler.removeCallbacks(nextFrameRunnable)
        super.updateAll(list)
    }

    @SuppressLint("SetTextI18n")
    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<ImageStruct>, position: Int) {
        val struct = datas[position]
        var width = struct.width
        var height = struct.height

        val moreTextView = holder.getView<TextView>(R.id.tv_type)
        var v = holder.getView<ImageView>(R.id.imageView)

        // Reference width is 375dp in portrait and the screen's short side otherwise.
        val wScreen = if (ScreenOrientationManager.isPortrait()) {
            ResUtils.dpToPx(375f).toInt()
        } else {
            ResUtils.getScreenShortSide()
        }

        // The row type is this adapter's own type for the holder's position, compared with TYPE_ONE and
        // TYPE_GRID.
        when (getItemViewType(holder.bindingAdapterPosition)) {
            TYPE_ONE -> {
                // A single cell spans the reference width less 32dp, e.g. 750 - 64 = 686 px at
                // density 2. A zero result leaves the layout's own width in place.
                width = wScreen - DensityUtils.dp2px(holder.context, 32f)
                if (width != 0) {
                    v.layoutParams.width = width
                }
                holder.getView<TextView?>(R.id.tv_duration)?.visibility = View.GONE
                holder.getView<ImageView?>(R.id.iv_icon_video)?.visibility = View.GONE
            }
            TYPE_GRID -> {
                // Three cells share the reference width less 42dp: at density 2, (750 - 84) / 3 =
                // 222 px.
                width = (wScreen - DensityUtils.dp2px(holder.context, 42f)) / 3
                if (width != 0) {
                    v.layoutParams.width = width
                }
                holder.getView<RoundImageView?>(R.id.imageView)?.setRadii(
                    ResUtils.roundDpToPx(5f),
                    ResUtils.roundDpToPx(5f),
                    ResUtils.roundDpToPx(5f),
                    ResUtils.roundDpToPx(5f)
                )
            }
        }

        moreTextView.visibility = View.GONE
        // The badge appears only on the last shown cell, and only when images were cut off: 5
        // images with a cap of 3 put "+2" on position 2. With a single cell the badge view is left
        // untouched.
        if (itemCount > 1) {
            if (datas.size > maxDisplayCount) {
                if (position == (maxDisplayCount - 1)) {
                    holder.getView<TextView>(R.id.tv_more_sum).apply {
                        text = "+" + (datas.size - maxDisplayCount)
                        visibility = View.VISIBLE
                    }
                } else {
                    holder.getView<TextView>(R.id.tv_more_sum).visibility = View.GONE
                }
            } else {
                holder.getView<TextView>(R.id.tv_more_sum).visibility = View.GONE
            }
        }

        // The crop request uses the computed cell width but the image's own height.
        val url = ImageLoader.buildCropUrl(struct.url, width, height, true)
        if (v != null) {
            // The loading placeholder is large for a single cell and small for grid cells; it is
            // removed once a resource arrives.
            v.background = if (getItemViewType(holder.bindingAdapterPosition) == TYPE_ONE) {
                ResUtils.getDrawable(R.drawable.image_loading_f6f8f9)
            } else {
                ResUtils.getDrawable(R.drawable.image_loading_f6f8f9_small)
            }
        }

        ImageRequests.withContext(holder.context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets the request handle the failure itself.
                return false
            }

            override fun onResourceReady(
                drawable: Drawable,
                model: Any?,
                target: Target<Drawable?>,
                source: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                holder.getView<RoundImageView?>(R.id.imageView)?.background = null
                // For a GIF, returning true keeps the request from setting the drawable, so it is
                // set here already stopped and only played by the cycle. Other images return false
                // and are set by the request.
                if (drawable is GifDrawable) {
                    gifDrawables.put(position, drawable)
                    drawable.stop()
                    v.setImageDrawable(drawable)
                    startAnimation()
                    return true
                }
                return false
            }
        }).into(v)

        // Every cell fires the same preview callback, without passing its position.
        holder.setOnClickListener {
            onPreviewClick?.invoke()
        }
    }
}
