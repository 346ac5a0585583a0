/*
 * Builds a full-screen popup that lays a timeline item out as one long image, captures it into a
 * bitmap, saves that bitmap to the gallery and offers it through a share panel. startShare creates
 * the dialog, and the constructor then starts loading through the view model and builds the share
 * panel. Each emitted banner triggers buildContent, which inflates the views and attaches a
 * global-layout listener. The listener posts a delayed capture that renders the layout into a 720
 * px wide bitmap once, asks for storage permission and then saves it. The share hook hands the
 * bitmap over only after capture. Dismissing the popup removes the observers, listener and pending
 * capture and recycles the bitmap under the same lock the save uses.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.channel2.TimeLineItem
import app.loading.LoadingDialogManager
import app.popup2.PopupWindowHelper
import app.share.ShareHook
import app.share.ShareListener
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import app.timeline2.TimelineBannerViewModel
import app.util.BitmapUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.DashedLineView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.permission.getWriteStoragePermission
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import time.TimeUtils2
import time.TimeFormatter
import imageloader.ImageLoader
import image3.ImageLoader.buildCropUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.ConnectException

/**
 * Each instance serves one popup: the constructor already loads data and builds the share panel,
 * so callers only need showPopup afterwards.
 */
class ShareLongPhotoDialog(private val viewModel: TimelineBannerViewModel, context: Context, private val dataId: String) {

    /**
     * Stays null until captureBitmap runs; a non-null value also acts as the "already captured"
     * flag that stops further captures, and it is read or recycled under the instance lock.
     */
    var longBitmap: Bitmap? = null
    /**
     * Assigned by casting the constructor context, so a context that is not a BaseActivity throws
     * here; startShare checks this before constructing.
     */
    var activity: BaseActivity
    var shareTask: ShareRequest? = null

    private var popupWindow: PopupWindowHelper? = null

    var contentView: View
    var contentLayout: LinearLayout
    var statusView: PlaceHolderStatusView
    var containerLayout: FrameLayout

    /**
     * Null until the banner emits; it decides whether retry reloads or only rebuilds, and whether
     * showPopup re-arms capture.
     */
    private var timeLineData: TimeLineItem? = null

    /**
     * Kept as fields so that the exact same instances can later be passed to
     * removeOnGlobalLayoutListener and removeCallbacks.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scheduleCapture() }
    private val captureRunnable = Runnable { captureBitmap() }

    init {
        activity = context as BaseActivity
        contentView = View.inflate(context, R.layout.activity_share_long_photo, null)
        contentLayout = contentView.findViewById(R.id.lin_content)
        statusView = contentView.findViewById(R.id.pl_status_view)
        containerLayout = contentView.findViewById(R.id.fy_content)

        loadData()
        setupShareView()
    }

    private fun setupShareView() {
        statusView.setLoading(ResUtils.getString(R.string.long_photo_ing))
        val shareRequest = ShareRequest(ShareMedia.builder(ShareMedia.TYPE.IMAGE).build())
                .setHook(object : ShareHook() {
                    override fun execute(shareMedia: ShareMedia) {
                        // The bitmap is handed to the share only once it exists and the loading
                        // status is not visible; otherwise a toast is shown, the loading dialog is
                        // closed and complete is never called.
                        if (longBitmap != null && statusView.visibility != View.VISIBLE) {
                            shareMedia.setBitmap(longBitmap)
                            complete(shareMedia)
                        } else {
                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.long_photo_share_text))
                            LoadingDialogManager.close()
                        }
                    }
                })

        shareRequest.setListener(object : ShareListener {
            override fun onCancel(type: PlatformType?) {
                AHToastUtils.showFormattedResToast(R.string.shareCancel)
            }

            override fun onError(typeinner: PlatformType?, e: Throwable?) {
                // A ConnectException gets the network toast; every other error gets the generic
                // share-failed toast.
                if (e is ConnectException) {
                    AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, ResUtils.getString(R.string.canNotConnectNetwork))
                } else {
                    AHToastUtils.showFormattedResToast(R.string.shareFail)
                }
            }

            override fun onNotInstall(type: PlatformType?) {
                AHToastUtils.showFormattedResToast(R.string.shareFail)
            }

            override fun onSuccess(type: PlatformType?) {
                AHToastUtils.showFormattedResToast(R.string.shareSuccess)
                dismissPopup()
            }
        })
        val shareDialog = ShareDialogBuilder.forActivity(activity)
                .addShareChannels(shareRequest)
                .view
        val funcContainer: LinearLayout = shareDialog.findViewById(R.id.funcContainer)
        funcContainer.setBackgroundResource(R.drawable.shape_share_long_photo_share_bg)
        val cancel: TextView = shareDialog.findViewById(R.id.tv_cancelShare)
        cancel.setOnClickListener {
            dismissPopup()
        }
        // Replaces any views already in the container with the share panel.
        containerLayout.removeAllViews()
        containerLayout.addView(shareDialog)

        // If data never arrived, retry reloads it; otherwise it rebuilds the content, which
        // re-arms capture through the layout listener.
        statusView.setErroClickListener {
            if (timeLineData == null) {
                viewModel.loadTimeLine(dataId)
            } else {
                buildContent()
            }
        }

    }

    private fun requestStoragePermission() {
        // A null result requests again, an empty list is treated as fully granted and saves, a
        // first entry marked never-ask opens settings, and any other denial does nothing, so the
        // bitmap is not saved.
        activity.requestPermission({
            when {
                it == null -> {
                    requestStoragePermission()
                }
                it.isEmpty() -> {
                    saveBitmapToAlbum()
                }
                it[0].isNeverAsk -> {
                    activity.startToSettings()
                }
                else -> {
                }
            }
        }, getWriteStoragePermission())
    }

    private fun saveBitmapToAlbum() {
        // Runs on the IO dispatcher but locks on the dialog, the same lock releaseResources holds
        // while recycling; the isRecycled check covers a release that finished first. The file is
        // named sharePic_ plus dataId, written with quality 90.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@ShareLongPhotoDialog) {
                if (longBitmap != null && !longBitmap!!.isRecycled) {
                    BitmapUtils.saveBitmapToGallery(longBitmap, "", "sharePic_$dataId.jpg", 90, false)
                }
            }
        }
    }

    fun showPopup() {
        // The popup is built only once per dialog; its dismiss listener is where all cleanup
        // happens.
        if (popupWindow == null) {
            popupWindow = PopupWindowHelper
                    .Builder(activity, -1, -1)
                    .setDimAlpha(1f)
                    .setDismissListener {
                        releaseResources()
                    }
                    .setSimpleMode(false)
                    .setContentView(contentView)
                    .build()
        }
        // When data is already loaded, capture is re-armed; removing first keeps the listener from
        // being registered twice.
        if (timeLineData != null) {
            contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            contentLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        popupWindow?.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }

    private fun buildContent() {
        contentLayout.removeAllViews()
        val headView: View = View.inflate(activity, R.layout.share_long_photo_head, null)
        headView.findViewById<TextView>(R.id.tv_title).text = timeLineData?.title
        val timeFmt: CharSequence?
        val isInToday = System.currentTimeMillis() - timeLineData!!.timestamp < 24 * 60 * 60 * 1000 * 2
        timeFmt = if (isInToday) {
            TimeUtils2.formatRelative(timeLineData!!.timestamp)
        } else {
            TimeFormatter.formatWithDesc(timeLineData!!.timeDesc, timeLineData!!.time)
        }
        headView.findViewById<TextView>(R.id.tv_sub_title).text = timeFmt
        headView.findViewById<TextView>(R.id.tv_desc).text = timeLineData?.desc
        contentLayout.addView(headView)

        // Used to spot the last entry; with 3 images, index 2 gets the extra margin.
        val imageCount = timeLineData?.imageList?.size
        timeLineData?.imageList?.forEachIndexed { index, timeLineImage ->
            val listItem: View = View.inflate(activity, R.layout.share_long_photo_item, null)
            listItem.findViewById<TextView>(R.id.tv_title_time).text = timeLineImage.title
            listItem.findViewById<TextView>(R.id.tv_time_line_desc).text = timeLineImage.desc
            val imgView: RoundImageView = listItem.findViewById(R.id.img)
            val displayWidth = viewModel.getImageWidth()
            // For a non-blank value, the view model derives the height from the image type and
            // display width, and the crop URL requests exactly that size. RGB_565 uses 2 bytes per
            // pixel instead of 4.
            if (!timeLineImage.value.isNullOrBlank()) {
                val height = viewModel.scaleForType(timeLineImage.type, displayWidth)
                imgView.layoutParams.height = height
                timeLineImage.value.let {
                    ImageLoader.withFragmentActivity(activity)
                            .load(buildCropUrl(it, displayWidth, height, true))
                            .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .into(imgView)
                }

            } else {
                // A blank value collapses the image to zero height, so the text of the item still
                // shows.
                imgView.layoutParams.height = 0
            }
            // the last item's dashed line gets extra bottom space
            if (index == imageCount!! - 1) {
                listItem.findViewById<DashedLineView>(R.id.dashLine).also {
                    // The cast requires the dashed line's parent in share_long_photo_item to be a
                    // FrameLayout.
                    val lp = it.layoutParams as FrameLayout.LayoutParams
                    lp.bottomMargin = ResUtils.dpToPx(20f).toInt()
                    it.layoutParams=lp
                }
            }

            contentLayout.addView(listItem)
        }
        val bottomView: View = View.inflate(activity, R.layout.share_long_photo_bottom, null)
        contentLayout.addView(bottomView)

        // The content was just rebuilt, so capture is re-armed for the next layout pass.
        contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        contentLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun scheduleCapture() {
        // Every layout pass may post another capture; once a bitmap exists they stop, and any
        // already queued ones return early inside captureBitmap.
        if (longBitmap != null) return
        contentLayout.postDelayed(captureRunnable, 500)
    }

    private fun captureBitmap() {
        if (longBitmap == null) {
            // scale the content to a fixed output width of 720 px
            val rate = 720f / contentLayout.measuredWidth
            longBitmap = Bitmap.createBitmap((contentLayout.measuredWidth * rate).toInt(),
                    (contentLayout.measuredHeight * rate).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(longBitmap!!)
            canvas.scale(rate, rate)
            // Adds anti-aliasing and bitmap filtering to the scaled drawing.
            canvas.setDrawFilter(PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
            contentLayout.draw(canvas)
            // Saving starts right after capture; hiding the status view afterwards is what lets
            // the share hook accept the bitmap.
            requestStoragePermission()
            statusView.hide()
        }
    }

    private fun clearObservers() {
        // Besides removing observers, both values are reset to null so the cached view model does
        // not replay the old banner or error to the next dialog; the observers ignore null.
        viewModel.banner.removeObservers(activity)
        viewModel.banner.value = null
        viewModel.loadState.removeObservers(activity)
        viewModel.loadState.value = null
    }

    private fun dismissPopup() {
        // Goes through the helper's enableDismissible; the cleanup itself is tied to the dismiss
        // listener set in showPopup.
        popupWindow?.enableDismissible()
    }

    /**
     * Observers, listener and pending capture are dropped first so that no new bitmap can be
     * created after this one is recycled.
     */
    private fun releaseResources() {
        clearObservers()
        contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        contentLayout.removeCallbacks(captureRunnable)
        synchronized(this) {
            longBitmap?.recycle()
            longBitmap = null
        }
    }

    private fun loadData() {
        // An empty id only shows a toast; loading still goes ahead.
        if (dataId.isEmpty()) {
            AHToastUtils.showPlainToast("startInternal fail from data is null!")
        }
        // Observers are bound to the activity lifecycle; each non-null banner rebuilds the
        // content.
        viewModel.banner.observeInLifecycle(activity) {
            it?.let {
                timeLineData = it
                buildContent()
            }
        }
        // Any non-null load state is shown as the error state with the retry handler.
        viewModel.loadState.observeInLifecycle(activity) {
            it?.let {
                statusView.setErro(ResUtils.getString(R.string.long_photo_erro))
            }
        }
        viewModel.loadTimeLine(dataId)
    }


    companion object {
        /**
         * Obtained once from the first activity passed in and then reused by every later dialog,
         * which is why clearObservers resets its values.
         */
        private var cachedViewModel: TimelineBannerViewModel? = null

        @JvmStatic
        fun startShare(context: Context, socialId: String) {
            // Needs a BaseActivity and a non-empty id; otherwise it only shows a toast.
            if (context is BaseActivity && socialId.isNotEmpty()) {
                if (null == cachedViewModel) {
                    cachedViewModel = ViewModelProvider(context).get(TimelineBannerViewModel::class.java)
                }
                ShareLongPhotoDialog(cachedViewModel!!, context, socialId).showPopup()
            } else {
                AHToastUtils.showPlainToast("startInternal fail from id is null!")
            }
        }
    }
}
