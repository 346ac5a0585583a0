/*
 * Loads one timeline by id, puts its banner first among its images and preloads every image
 * through Glide. Each image is sized to the screen width by its type, and the crop URL is built
 * with that width and height. Each finished preload, whether it succeeded or failed, bumps the
 * shared pageIndex counter. banner is published once the count equals the number of images. A
 * failed timeline request clears loadState instead.
 */
package app.timeline2

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.channel2.TimeLineItem
import app.netrx.subscribe
import app.util.ResUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import imageloader.ImageLoader
import app.imageurl.ImageUrlUtils
import timeline.presenter.TimelinePresenter

class TimelineBannerViewModel: BaseViewModel() {
    private val repository = TimelinePresenter()
    val banner = MutableLiveData<TimeLineItem>()
    val loadState = SingleEventLiveData<Void>()
    /**
     * Counts finished preloads for the current timeline and is reset to 0 before each batch.
     */
    var pageIndex = 0

    fun scaleForType(type: Int, width: Int): Int {
        // Types above 10 map back to their base type. For example, type 12 is handled as type 2.
        val realType = if (type > 10) type - 10 else type
        return when (realType) {
            1 -> width
            2 -> {
                // With a width of 320, type 2 gives 320 * 21 / 16 = 420.
                width * 21 / 16
            }
            else -> {
                (width.toFloat() * 74.0f / 125.0f).toInt()
            }
        }
    }

    fun getImageWidth(): Int {
        // This is the screen's short side minus 32dp of horizontal margin.
        return ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(32f)
    }

    // 每张图片加载结束（成功或失败）计数一次，全部结束后再发布
    private fun countLoadedImage(tl: TimeLineItem) {
        pageIndex += 1
        // The size includes the inserted banner, so one extra image must finish.
        if (pageIndex == tl.imageList.size) {
            banner.value = tl
        }
    }

    fun loadTimeLine(id: String) {
        repository.getTimeLineById(id).subscribe(onErrorAction = {
            loadState.clearValue()
        }) { tl ->
            tl.imageList.add(0, tl.banner) // 将 banner 作为第一个图片加入 images

            // 计算图片的合适高度, 并预加载
            pageIndex = 0
            // Every image uses the same width, so only the type changes the height.
            tl.imageList.forEach { img ->
                val width = getImageWidth()
                val height = scaleForType(img.type, width)
                val url = ImageUrlUtils.buildCropUrl(img.value, width, height, true)
                ImageLoader.withContext(MyApplication.context).load(url).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        countLoadedImage(tl)
                        // Returning true tells Glide the event is handled, so the target gets no
                        // callback. These preloads are only counted.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        countLoadedImage(tl)
                        return true
                    }
                }).preload()
            }
        }
    }
}
