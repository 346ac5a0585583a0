/*
 * Sizes and binds a grid of post images: one large image sized by its aspect ratio, or several
 * equal square cells capped at a display count. Each bind sizes the cell, labels long images and
 * GIFs, and marks the last visible cell with the hidden count. It also loads a cropped URL and
 * wires a click that reports an image type and opens a full-screen browser. GIF drawables from
 * finished loads are stopped and then played one at a time. Each finished GIF posts the next one
 * through a handler, cycling over every GIF stored so far.
 */
package app.imagegrid

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.browseimage.BrowseImageBuilder
import app.util.ResUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import image3.ImageLoader
import imagegrid.ImageGridAdapter

/**
 * The images list fixes every position and the browser's URL list; onPictureCallback, when set,
 * receives the 1-based clicked position and a type code.
 */
class CircleImageGridAdapter(
    var images: List<ImageStruct>,
    var onPictureCallback: ((Int, Int) -> Unit)? = null
) {

    companion object {


        /**
         * Both large sizes start as the screen's short side minus 125 dp and can be changed by
         * their setters. The medium sizes are a quarter of the large sizes as they stand at
         * initialization, so later setter calls do not change them.
         */
        private var largeImageSize = ResUtils.getScreenShortSide() - ResUtils.dpToPx(125f)
        private val mediumImageSize = largeImageSize / 4

        private var largeImageMaxSize = ResUtils.getScreenShortSide() - ResUtils.dpToPx(125f)
        private val mediumImageMaxSize = largeImageMaxSize / 4

        private val wideAspectRatio = 1.7772021f

        // The first argument is the image height, the second the image width
        @JvmStatic
        fun calculateSize(width: Float, height: Float): List<Float> {
            // A missing dimension gives the large size as width and that size divided by
            // wideAspectRatio as height.
            if (width == 0f || height == 0f) {
                return listOf(getLargeImageSize(), getLargeImageSize() / wideAspectRatio)
            }

            var mWidth: Float
            var mHeight: Float = 0f

            // With the swapped argument order, this branch runs for images wider than tall. Width
            // is fixed at the large size and height follows the ratio, floored at the medium size.
            // With large 600, an 800 by 400 image arrives as (400, 800) and yields 600 by 300; a
            // 1000 by 100 image yields 60, raised to 150.
            if (height > width) {
                mWidth = getLargeImageSize()
                mHeight = mWidth * width / height
                mHeight = mHeight.coerceAtLeast(getMediumImageSize())
            } else {
                mHeight = getLargeImageMaxSize()
                mWidth = mHeight * height / width
                mWidth = mWidth.coerceAtLeast(getMediumImageMaxSize())
            }
            return listOf(mWidth, mHeight)
        }

        fun getLargeImageSize() = largeImageSize

        fun setLargeImageSize(size: Float) {
            largeImageSize = size
        }

        fun getLargeImageMaxSize() = largeImageMaxSize

        fun setLargeImageMaxSize(size: Float) {
            largeImageMaxSize = size
        }

        fun getMediumImageSize() = mediumImageSize

        fun getMediumImageMaxSize() = mediumImageMaxSize
    }

    /**
     * With more images than this, the last visible cell carries the overflow count.
     */
    var maxDisplayCount = 6
    /**
     * Handler() uses the looper of the thread that constructs the adapter.
     */
    private val handler = Handler()
    /**
     * Index into gifDrawables by storage order, not by item position, of the GIF now playing.
     */
    private var currentIndex = 0
    private val gifDrawables = SparseArray<GifDrawable>()
    /**
     * Set on the first GIF load and never cleared, so the play sequence starts once per adapter.
     */
    private var animating = false
    /**
     * It unregisters before posting, so re-registering when that drawable comes round again does
     * not stack callbacks. Posting starts the next GIF on a later loop turn, not inside this
     * callback.
     */
    private val gifCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            super.onAnimationEnd(drawable)
            (drawable as GifDrawable).unregisterAnimationCallback(this)
            handler.post {
                this@CircleImageGridAdapter.playNextGif()
            }
        }
    }

    /**
     * Captured from images at construction; reassigning images does not recompute it, yet it
     * drives the item count and layout choice.
     */
    var count = images.size

    /**
     * For example, 9 images with the default cap give 6 cells.
     */
    fun getItemCount(): Int = count.coerceAtMost(maxDisplayCount)

    /**
     * Position is ignored; only an exactly-one-image grid uses the single layout.
     */
    fun getLayoutId(position: Int): Int {
        return if (count == 1) {
            R.layout.layout_circle_image_grid_one
        } else {
            R.layout.layout_circle_image_grid
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindView(position: Int, itemView: View) {
        val image = images[position]
        var imageWidth = image.width.toFloat()
        var imageHeight = image.height.toFloat()
        val largeImageView = itemView.findViewById<ConstraintLayout>(R.id.ctl_image_item)
        val imageTypeTextView = itemView.findViewById<TextView>(R.id.tv_type)
        // The label starts hidden and empty on each bind; the long-image and GIF checks below may
        // then set it.
        imageTypeTextView.visibility = View.GONE
        imageTypeTextView.text = ""
        // Long means width over height below 9/16, e.g. 900 by 1800 gives 0.5.
        if (imageWidth > 0 && imageHeight > 0 && imageWidth / imageHeight < (9 / 16f)) {
            imageTypeTextView.visibility = View.VISIBLE
            imageTypeTextView.text = ResUtils.getString(R.string.long_image)
        }
        // Sizing runs only when both dimensions are known; otherwise layout params stay as they
        // are and the crop uses the raw values.
        if (imageWidth > 0 && imageHeight > 0) {
            if (count == 1) {
                val size = calculateSize(imageHeight, imageWidth)
                imageWidth = size[0]
                imageHeight = size[1]
                largeImageView.layoutParams.width = imageWidth.toInt()
                largeImageView.layoutParams.height = imageHeight.toInt()
            } else {
                // Several images each take a square of a third of the short side minus 48 dp.
                imageWidth = (ResUtils.getScreenShortSide() - ResUtils.dpToPx(48f)) / 3
                imageHeight = imageWidth
            }
            largeImageView.layoutParams.width = imageWidth.toInt()
            largeImageView.layoutParams.height = imageHeight.toInt()
        }
        // Appended, so a long GIF shows both labels.
        if (ShareImageUtils.isGifUri(image.url)) {
            imageTypeTextView.visibility = View.VISIBLE
            imageTypeTextView.text = imageTypeTextView.text.toString() + "GIF"
        }

        val moreImageBg = itemView.findViewById<FrameLayout>(R.id.ft_more_image_bg)
        // With 9 images and a cap of 6, position 5 shows "+3".
        if (count > maxDisplayCount) {
            //判断是否最后一个item
            if (maxDisplayCount - 1 == position) {
                moreImageBg.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_more_sum).text =
                    "+${count - maxDisplayCount}"
            } else {
                moreImageBg.visibility = View.GONE
            }
        } else if (moreImageBg != null) {
            moreImageBg.visibility = View.GONE
        }

        // The crop request uses the computed display size, so the server image matches the cell.
        val url = ImageLoader.buildCropUrl(image.url, imageWidth.toInt(), imageHeight.toInt(), false)

        val imageView = itemView.findViewById<ImageView>(R.id.imageView)

        imageloader.ImageLoader.withContext(itemView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide handle the failure itself.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A GIF is stored by position, replacing any earlier one there. It is stopped
                    // so it does not play on its own and set by hand. Returning true keeps Glide
                    // from setting it again.
                    if (resource is GifDrawable) {
                        gifDrawables.put(position, resource)
                        resource.stop()

                        imageView.setImageDrawable(resource)
                        startGifAnimation()

                        return true
                    }
                    return false
                }
            })
            .into(imageView)

        itemView.setOnClickListener {
            // Later checks override earlier ones: more than six images gives 3, else a GIF gives
            // 2, else a long image gives 1, else 0.
            var imageType = 0
            if (image.width > 0 && image.height > 0 && image.width.toFloat() / image.height < (9 / 16f)) {
                imageType = 1
            }
            if (ShareImageUtils.isGifUri(image.url)) {
                imageType = 2
            }
            if (images.size > 6) {
                imageType = 3
            }
            if (onPictureCallback != null) {
                // Position is reported 1-based.
                onPictureCallback?.invoke(position + 1, imageType)
            }

            //预览大图
            val imageList = ArrayList<String>(images.size)
            for (it in images) {
                imageList.add(it.url)
            }

            // The click's context must be a BaseActivity, or the cast throws.
            BrowseImageBuilder.fromActivity(it.context as BaseActivity)
                .setNeedTransformIn(false)
                .setNeedTransformOut(false)
                .setPageName("postPicture")
                .setFirstPosition(position)
                .setUrlList(imageList)
                .show()
        }
    }

    fun getItem(position: Int): ImageStruct = images[position]

    private fun startGifAnimation() {
        if (animating) return
        animating = true

        // SparseArray keeps keys sorted, so valueAt(0) is the stored GIF with the smallest
        // position. A loop count of 1 makes it end and fire gifCallback.
        val firstGif = gifDrawables.valueAt(0)
        firstGif.setLoopCount(1)

        if (!firstGif.isRunning) {
            firstGif.start()
        }

        firstGif.registerAnimationCallback(gifCallback)
    }

    private fun playNextGif() {
        // Wraps to 0 past the last stored GIF; with a single GIF the same one replays.
        currentIndex++
        if (currentIndex >= gifDrawables.size()) {
            currentIndex = 0
        }

        val nextGif = gifDrawables.valueAt(currentIndex)
        nextGif.setLoopCount(1)
        nextGif.start()

        nextGif.registerAnimationCallback(gifCallback)
    }

}
