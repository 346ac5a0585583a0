/*
 * Shows up to maxCount images of a post, using a large single-image layout when only one cell is
 * shown and square cells otherwise. viewBindData sizes each cell, labels GIFs and tall images,
 * adds a "+n" overlay when images are cut off, loads a crop URL, and opens the image browser on
 * click. Loaded GIFs are stopped and kept by position in animators. The first one starts a
 * rotation in which each GIF plays once and then posts advanceAnimation through handler to play
 * the next. updateAll clears this state before a new list is bound.
 */
package app.imagegrid

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.browseimage.BrowseImageBuilder
import app.imageurl.ImageUrlUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import imageloader.ImageLoader
import kotlin.math.roundToInt

/**
 * 区分单图他们多图
 */
class ImageGridAdapter constructor(var clickCallback: ((Int) -> Unit)? = null) : SingleLayoutAdapter<ImageStruct>() {

    /**
     * When set, replaces size() for the single layout: it gets the image's width and height and
     * must write the cell width to buffer[0] and height to buffer[1].
     */
    var sizeCallback: ((Int, Int, IntArray) -> Unit)? = null

    /**
     *Check if we're running animations
     * */
    private var started = false

    /**
     * 当前播放动画的gif图片索引
     * */
    private var currentIndex = 0

    /**
     * Number of cells shown; images past it are counted in the "+n" overlay.
     */
    var maxCount = 3

    /**
     *存储需要播放动画的Gif图对象
     */
    private val animators = SparseArray<GifDrawable>()
    /**
     * Handler() binds to the looper of the thread that constructs the adapter; the GIF end
     * callback posts onto it.
     */
    private val handler = Handler()

    /**
     * Uses the capped itemCount, so TYPE_SINGLE is chosen whenever exactly one cell is shown, even
     * if more images exist.
     */
    override fun getItemViewType(position: Int, bean: ImageStruct): Int {
        return if (itemCount == 1) {
            TYPE_SINGLE
        } else TYPE_MULTI

    }

    override fun onViewRecycled(holder: RecyclerViewHolder) {
        handler.removeCallbacks(advanceRunnable)
        super.onViewRecycled(holder)
    }

    /**
     * One instance, so removeCallbacks in onViewRecycled and updateAll can find the posted step.
     */
    private val advanceRunnable = Runnable { advanceAnimation() }
    private val animationCallback: Animatable2Compat.AnimationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            val gifDrawable = drawable as GifDrawable
            // Unregistered before advancing so a later end of the same drawable does not
            // re-trigger the chain; advanceAnimation registers it again on that GIF's next turn.
            gifDrawable.unregisterAnimationCallback(this)
            handler.post(advanceRunnable)
        }

    }


    /**
     *
     * 启动动画
     * */
    private fun startAnimation() {
        // Only the first GIF to finish loading starts the rotation; later loads just join
        // animators.
        if (started) {
            return
        }
        started = true
        // valueAt(0) is the entry with the lowest key, so the lowest loaded position plays first,
        // not necessarily the GIF just stored.
        val animator = animators.valueAt(0)
        animator.setLoopCount(1)
        if (!animator.isRunning) {
            animator.start()
        }
        animator.registerAnimationCallback(animationCallback)
    }

    /**
     * @description : 继续播放另外的gif动画
     */
    private fun advanceAnimation() {
        // Wraps around: with three GIFs stored, index 2 advances to 3, which resets to 0.
        currentIndex++
        if (currentIndex >= animators.size()) {
            currentIndex = 0
        }

        val animator = animators.valueAt(currentIndex)
        if (animator != null) {
            animator.setLoopCount(1)
            animator.start()
            animator.registerAnimationCallback(animationCallback)
        }
    }


    override fun getItemCount(): Int {
        return super.getItemCount().coerceAtMost(maxCount)
    }

    override fun getLayoutId(type: Int): Int {
        return if (type == TYPE_SINGLE) R.layout.layout_circle_image_grid_one else R.layout.layout_circle_image_grid
    }


    override fun updateAll(newList: List<ImageStruct>?) {
        // Resets the rotation so the next GIF load of the new list can call startAnimation again.
        animators.clear()
        currentIndex = 0
        started = false
        handler.removeCallbacks(advanceRunnable)
        super.updateAll(newList)
    }


    @SuppressLint("SetTextI18n")
    override fun viewBindData(holder: RecyclerViewHolder, datas: List<ImageStruct>, position: Int) {
        val data = datas[position]
        val parms = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        //图片的宽高
        var itemWidth: Int = data.width
        var itemHeight: Int = data.height

        val tvType: TextView = holder.getView(R.id.tv_type)
        val image: ImageView = holder.getView(R.id.imageView)

        /*判断图片的显示布局*/
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            /*单张图片*/
            TYPE_SINGLE -> {
                val sizeCal = sizeCallback // 自定义的图片宽高计算方式
                if (sizeCal != null) {
                    // Both branches fill the shared sizeBuffer, which is read right after.
                    sizeCal(itemWidth, itemHeight, sizeBuffer)
                } else {
                    size(itemHeight, itemWidth, sizeBuffer)
                }
                itemWidth = sizeBuffer[0]
                itemHeight = sizeBuffer[1]

                parms.width = itemWidth
                parms.height = itemHeight
                holder.itemView.layoutParams = parms

                if (itemWidth != 0 && itemHeight != 0) {
                    image.layoutParams.width = itemWidth
                    image.layoutParams.height = itemHeight
                }
            }
            /*多图*/
            TYPE_MULTI -> {
                // Three square cells share the screen's short side minus 44dp: on a 1080px side at
                // density 3, (1080 - 132) / 3 = 316px each.
                val t = ((ResUtils.getScreenShortSide() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44F, Resources.getSystem().displayMetrics).toInt()) / 3F).toInt()

                if (t != 0 && t != 0) {
                    image.layoutParams.width = t
                    image.layoutParams.height = t
                }
                itemWidth = t
                itemHeight = t
            }
        }

        /*展示图片的类型隐藏以及是否长图展示*/
        val glide: Boolean = ShareImageUtils.isGifUri(data.url)

        if (glide) { //如果时Gif图
            tvType.visibility = View.VISIBLE
            tvType.text = ResUtils.getString(R.string.gif)
        } else { // 如果是长图展示
            // Both sides must be positive to avoid dividing by zero; 1080x2400 gives 0.45, below
            // 9/16, so it gets the long-image label.
            if (data.width > 0 && data.height > 0 && data.width.toFloat() / data.height < 9f / 16f) {
                tvType.visibility = View.VISIBLE
                tvType.text = ResUtils.getString(R.string.long_image)
            } else {
                tvType.visibility = View.GONE
            }
        }
        /*采用+n模式展示更多的图片*/
        if (itemCount > 1) {
            val moreLayout = holder.getView<FrameLayout>(R.id.ft_more_image_bg)
            moreLayout.visibility = View.GONE
            if (datas.size > maxCount) {
                //超出限制部分
                if ((maxCount - 1) == position) {
                    moreLayout.visibility = View.VISIBLE
                    val textShow = holder.getView<TextView>(R.id.tv_more_sum)
                    textShow.text = "+" + (datas.size - maxCount)
                }
            }
        }

        val url = ImageUrlUtils.buildCropUrl(data.url, itemWidth, itemHeight, true)

        ImageLoader.withContext(holder.context).load(url).listener(object : RequestListener<Drawable> {

            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            // A GIF is stored by cell position, stopped so the cells do not all play at once, and
            // set on the ImageView here; returning true keeps the loader from setting it again.
            // Other drawables return false and are set by the loader.
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                //如果Gif图
                if (resource is GifDrawable) {
                    //放入到map中，准备开始动画
                    animators.put(position, resource)
                    resource.stop()
                    image.setImageDrawable(resource)
                    startAnimation()
                    return true
                }
                return false

            }

        }).into(image)

        /*点击图片显示*/
        holder.setOnClickListener {
            clickCallback?.invoke(position + 1)
            // Every image in datas is listed, including those beyond maxCount, so the browser can
            // page through all of them from the tapped one.
            val urlList = arrayListOf<String?>()
            for (d in datas) {
                val url = d.url
                urlList.add(url)
            }
            val markBlueBuilder = BrowseImageBuilder.fromActivity(holder.context as BaseActivity)
                    .setNeedTransformIn(false).setNeedTransformOut(false).setPageName("postPicture").setFirstPosition(position).setUrlList(urlList)
            markBlueBuilder.show()
        }
    }

    companion object {

        const val TYPE_SINGLE = 0
        const val TYPE_MULTI = 1
        /**
         * One buffer shared by all adapters; it must be read right after filling, before another
         * size computation overwrites it.
         */
        val sizeBuffer: IntArray = IntArray(2)

        private val gridMaxWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPxInt(100F)
        private val gridMaxHeight = gridMaxWidth / 4

        private val singleMaxWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPxInt(130F)
        private val singleMaxHeight = singleMaxWidth / 4

        private val aspectRatio = 1.7772021f

        /**
         * @description : 获取图片的宽高
         * @param :  buffer 宽高数组（以宽度优先）
         */
        @JvmStatic
        fun size(picture_width: Int, picture_height: Int, buffer: IntArray) {
            // Either side zero: with gridMaxWidth 980, buffer becomes [980, 551], since 980 /
            // 1.7772021 rounds to 551.
            if (picture_width == 0 || picture_height == 0) {
                buffer[0] = gridMaxWidth
                buffer[1] = (gridMaxWidth / aspectRatio).roundToInt()
            } else {
                var width: Int
                var height: Int
                // Here buffer gets [gridMaxWidth, scaled value but at least gridMaxHeight]:
                // gridMaxWidth 780 and a 400x1600 picture give 780 * 400 / 1600 = 195, so [780,
                // 195].
                if (picture_height > picture_width) {
                    height = gridMaxWidth
                    val minHeight = (gridMaxWidth.toFloat() * picture_width / picture_height).roundToInt()
                    width = minHeight.coerceAtLeast(gridMaxHeight)
                } else {
                    // Here buffer gets [scaled value but at least singleMaxHeight,
                    // singleMaxWidth]: singleMaxWidth 800 and a 1600x400 picture give 800 * 400 /
                    // 1600 = 200, so [200, 800].
                    width = singleMaxWidth
                    val minWidth = (singleMaxWidth.toFloat() * picture_height / picture_width).roundToInt()
                    height = minWidth.coerceAtLeast(singleMaxHeight)
                }
                buffer[0] = height
                buffer[1] = width
            }
        }
    }
}
