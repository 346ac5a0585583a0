/*
 * Renders content supplied by an IShareAILadder host into a Compose graphics layer. On a button
 * tap it logs an analytics event, then either hands the host's share media to a ShareRequest or
 * captures the layer as a bitmap and saves it after a storage permission request. setShareAILadder
 * has to be called before initViews runs, because the composed content and the lifecycle tracking
 * arguments both read the host then. share also returns early without the host. The graphicsLayer
 * field is only filled during composition, and one cached bitmap serves every later save.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.lifecycle.lifecycleScope
import app.binding.AiLadderShareBinding
import app.share.ShareRequest
import com.brimemex.dls.marble.AppConstants
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.permission.getWriteStoragePermission
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import image3.ImageLoader
import kotlinx.coroutines.launch
import teen.fragment.BaseTeenFragment

// Popup that shares a snapshot of a custom composable view or saves it as an image
class CustomViewShareFragment : BaseTeenFragment<AiLadderShareBinding>() {
    /**
     * Supplies the drawing, share media, ladder ID and extra tracking arguments. While it is null,
     * every button except close does nothing.
     */
    private var shareAILadder: IShareAILadder? = null
    /**
     * Assigned inside composition. share needs it non-null even for platform shares, though only
     * the save branch reads it.
     */
    private var graphicsLayer: GraphicsLayer? = null
    /**
     * Cached snapshot for saving. It stays null when capture fails, so the next save tries again.
     */
    private var bitmap: Bitmap? = null

    fun setShareAILadder(shareAILadder: IShareAILadder) {
        this.shareAILadder = shareAILadder
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Bound to this fragment's lifecycle, so the callback is dropped with the fragment. Back
        // and close both lead to openHome.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            openHome()
        }

        // rememberGraphicsLayer keeps one layer across recompositions. drawLayer is composable, so
        // the host records into it from here, and the field then points at that layer.
        bind.customViewContainer.setContent {
            val graphicsLayer = rememberGraphicsLayer()
            shareAILadder?.drawLayer(graphicsLayer)
            this.graphicsLayer = graphicsLayer
        }
        bind.closeButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem(
                pageName(),
                "close"
            )
            openHome()
        })
        // The five buttons differ only in the label they pass. share matches these exact strings
        // to pick both the analytics code and the platform.
        bind.wxButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            share("微信")
        })
        bind.wxCircleButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            share("朋友圈")
        })
        bind.weiboButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            share("微博")
        })
        bind.qqButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            share("QQ")
        })
        bind.saveButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            share("保存图片")
        })
        // Read once for page tracking. share fetches the host's extra arguments again on each tap.
        val extraArgs = shareAILadder?.getExtraArgs()
        if (extraArgs == null) {
            AnalysisApi.trackLifecycle(this, pageName())
        } else {
            AnalysisApi.trackLifecycle(this, pageName(), *extraArgs)
        }
    }

    private fun pageName(): String {
        return "sharePopup"
    }

    /**
     * Taps before the first composition or without a host return silently and log nothing.
     */
    private fun share(platform: String) {
        val shareAILadder = shareAILadder ?: return
        val graphicsLayer = graphicsLayer ?: return
        lifecycleScope.launch {
            // The shareType code follows the label; for example "朋友圈" gives "1" and an unknown
            // label gives "". Host extra arguments are appended, or nothing when they are null.
            AnalysisApi.trackItem(
                pageName(),
                "optionsButton",
                "ladderID",
                shareAILadder.getLadderId(),
                "shareType",
                when (platform) {
                    "微信" -> "0"
                    "朋友圈" -> "1"
                    "微博" -> "2"
                    "QQ" -> "3"
                    "保存图片" -> "4"
                    else -> ""
                },
                *(shareAILadder.getExtraArgs() ?: emptyArray())
            )
            if (platform != "保存图片") {
                // An unmatched label yields null and ends the coroutine after the event has
                // already been logged.
                val platformType = when (platform) {
                    "微信" -> PlatformType.WECHAT
                    "朋友圈" -> PlatformType.WEIXIN_CIRCLE
                    "微博" -> PlatformType.SINA_WB
                    "QQ" -> PlatformType.QQ
                    else -> null
                } ?: return@launch
                // The builder is built fresh for every share tap.
                val shareMedia = shareAILadder.getShareMedia().build()
                ShareRequest(shareMedia).apply {
                    setActivity(requireActivity() as BaseActivity)
                    // Cancel, error, missing app and success are each reported as a toast by
                    // ShareResultListener.
                    setListener(ShareResultListener())
                    setPlatform(platformType).share()
                }
            } else {
                // A host activity that is not a BaseActivity ends the save quietly.
                val baseActivity = requireActivity() as? BaseActivity ?: return@launch
                // The snapshot is rendered once and reused for later saves
                if (bitmap == null) {
                    // Any exception while capturing leaves the bitmap null, so nothing is saved
                    // and no toast appears.
                    bitmap = runCatching {
                        graphicsLayer.toImageBitmap().asAndroidBitmap()
                    }.getOrNull()
                }
                bitmap?.let {
                    // The popup's root view is passed to the activity before the write permission
                    // request. The save happens in the request's callback.
                    baseActivity.setPermissionAssistWindowParent(bind.root)
                    baseActivity.requestPermissions(arrayOf(getWriteStoragePermission())) {
                        saveBitmap(it)
                    }
                }
            }
        }
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // The name is the page name plus the current milliseconds, so a value of 123 gives
        // "sharePopup123.jpg". The outcome is shown by SaveResultCallback.
        ImageLoader.saveImage(
            requireContext(),
            bitmap,
            AppConstants.StoragePaths.publicDir,
            "${pageName()}${System.currentTimeMillis()}.jpg",
            SaveResultCallback()
        )
    }

    override fun loadData(savedInstanceState: Bundle?) {}

    /**
     * The host contract: drawLayer is composable and runs inside this fragment's composition, and
     * getShareMedia returns an unbuilt builder.
     */
    interface IShareAILadder {

        @Composable
        fun drawLayer(graphicsLayer: GraphicsLayer)

        fun getShareMedia(): ShareMedia.Builder

        fun getLadderId(): String

        fun getTitle(): String

        /**
         * Null means no extra tracking arguments. Both the lifecycle tracking and each share event
         * spread whatever is returned.
         */
        fun getExtraArgs(): Array<String>?
    }
}
