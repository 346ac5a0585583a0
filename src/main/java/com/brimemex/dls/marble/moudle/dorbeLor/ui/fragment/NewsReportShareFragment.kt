/*
 * Shows a previously captured news mind-map image on a share screen and lets the user close it,
 * save it to the device or send it to a social platform. The image comes from the activity-scoped
 * NewsViewModel, so another screen must set cachedBitmap before this fragment opens; if it has
 * not, initViews leaves at once. initViews sizes the preview to the image's aspect ratio, draws a
 * download QR code and wires each button to shareTo. shareTo logs the choice and captures the
 * shareContent view into shareBitmap once. It then either saves that bitmap after a permission
 * request or builds a ShareRequest, and the two nested callback classes turn the results into
 * toasts.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import teen.fragment.BaseTeenFragment
import listener.SaveCallback
import com.brimemex.dls.marble.AppConstants
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.QrCodeUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import app.binding.TeenMindMapShareBinding
import image3.ImageLoader
import res.getFormattedString
import res.getString
import app.core.ServerUrls
import app.share.ShareListener
import app.share.ShareRequest

@StabilityInferred(parameters = 0)
class NewsReportShareFragment : BaseTeenFragment<TeenMindMapShareBinding>() {
    /**
     * Scoped to the host activity, so this fragment reads the same instance, and the same
     * cachedBitmap, that an earlier screen in that activity filled.
     */
    private val viewModel by activityViewModels<NewsViewModel>()
    /**
     * Screenshot of shareContent, taken on the first save or share tap and reused by every later
     * tap, so later taps send the same image even if the view has changed since.
     */
    private var shareBitmap: Bitmap? = null

    companion object {
        /**
         * Takes no arguments because all input arrives through the shared view model.
         */
        fun newInstance() = NewsReportShareFragment()
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Without a cached bitmap there is nothing to preview or share, so the screen leaves
        // before any view is set up and before the !! reads below could throw.
        if (viewModel.cachedBitmap == null) {
            AHToastUtils.showPlainToast("")
            goBack()
            return
        }

        bind.ivMindMap.run {
            setImageBitmap(viewModel.cachedBitmap)
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // 根据实际截图比例设置长
                height = 0
                // With height 0, ConstraintLayout derives the height from the width and this
                // ratio; a 1080 by 2400 bitmap gives "1080:2400", so a view 540 pixels wide
                // becomes 1200 pixels tall. Assigning layoutParams back makes the view apply the
                // changed values.
                dimensionRatio = "${viewModel.cachedBitmap!!.width}:${viewModel.cachedBitmap!!.height}"
                layoutParams = this
            }
        }

        // Logs the close under the same module name as the other share events before leaving.
        bind.btnClose.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem(
                "mindMapShareModule",
                "close"
            )
            goBack()
        })

        bind.ivQrCode.let {
            // Encodes the server's download page address into a QR bitmap sized to the image
            // view's current width and height.
            QrCodeUtils.createDefaultQrCode(
                ServerUrls.getInstance().serverUrl + "/staticPage/download/m_site",
                it.width,
                it.height
            ).run { it.setImageBitmap(this) }
        }

        // 分享按钮点击事件
        bind.btnWx.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { shareTo("") })
        bind.btnWxCircle.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { shareTo("") })
        bind.btnWeibo.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { shareTo("") })
        bind.btnQq.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { shareTo("QQ") })
        bind.btnSave.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { shareTo("") })
        AnalysisApi.trackLifecycle(this, "mindMapShareModule")
    }

    /**
     * Left empty; all setup happens in initViews.
     */
    override fun loadData(savedInstanceState: Bundle?) {

    }

    /**
     * 处理各平台分享逻辑
     */
    private fun shareTo(platform: String) {
        // Logs which button was used: QQ is logged as code 3, the four escaped labels as codes 2,
        // 0, 1 and 4, and any other value with an empty code.
        AnalysisApi.trackItem(
            "mindMapShareModule",
            "optionsButton",
            "shareType",
            when (platform) {
                "\u5fae\u535a" -> {
                    "2"
                }

                "\u5fae\u4fe1" -> {
                    "0"
                }

                "QQ" -> {
                    "3"
                }

                "\u670b\u53cb\u5708" -> {
                    "1"
                }

                "\u4fdd\u5b58\u56fe\u7247" -> {
                    "4"
                }

                else -> {
                    ""
                }
            }
        )
        when {
            // Captured here rather than in initViews, so the screenshot reflects the laid-out view
            // at the time of the first tap.
            shareBitmap == null -> {
                shareBitmap = ViewScreenshot.capture(bind.shareContent)
            }
        }
        when {
            // 保存图片到相册
            platform == "" -> {
                // 保存图片逻辑
                val activity = requireActivity() as? BaseActivity ?: return
                // Hands this fragment's root view to the activity before the permission request
                // starts.
                activity.setPermissionAssistWindowParent(bind.root)
                PermissionUtils.requestPermissions(activity, emptyArray()) {
                    // Runs in the request's result callback; the millisecond timestamp in the
                    // name, as in news_mind_map_1234567890123.jpg, keeps repeated saves from
                    // writing to the same file.
                    ImageLoader.saveImage(
                        context,
                        shareBitmap,
                        AppConstants.StoragePaths.PUBLIC_DIR,
                        "news_mind_map_${System.currentTimeMillis()}.jpg",
                        SaveImageCallback()
                    )
                }
            }
            else -> {
                var shareRequest: ShareRequest?
                val platformType = when (platform) {
                    "QQ" -> {
                        PlatformType.QQ
                    }

                    "" -> {
                        PlatformType.WECHAT
                    }

                    "" -> {
                        PlatformType.SINA_WB
                    }

                    "" -> {
                        PlatformType.WEIXIN_CIRCLE
                    }

                    else -> {
                        null
                    }
                }
                // A label with no platform match leaves platformType null, so nothing is shared
                // and no toast appears.
                if (platformType != null) {
                    shareRequest = ShareRequest(
                        ShareMedia.Builder(ShareMedia.TYPE.IMAGE).bitmap(shareBitmap).build()
                    ).also {
                        // The request is tied to the fragment's host activity and reports through
                        // ShareResultCallback.
                        it.setActivity(activity as BaseActivity)
                        it.listener = ShareResultCallback()
                    }
                    shareRequest.setPlatform(platformType).share()
                }
            }
        }
    }

    /**
     * 保存图片回调
     */
    class SaveImageCallback : SaveCallback {
        /**
         * Both outcomes are reported only as a toast; nothing is retried.
         */
        override fun onSuccess() {
            AHToastUtils.showPlainToast(R.string.saveSuccess.getString())
        }

        override fun onFailure() {
            AHToastUtils.showPlainToast(R.string.saveFail.getString())
        }
    }

    /**
     * Each share outcome becomes one toast; only onNotInstall uses the platform argument.
     */
    class ShareResultCallback : ShareListener {
        override fun onCancel(type: PlatformType?) {
            AHToastUtils.showPlainToast(R.string.shareCancel.getString())
        }

        override fun onError(type: PlatformType?, e: Throwable?) {
            AHToastUtils.showPlainToast(R.string.shareFail.getString())
        }

        override fun onNotInstall(type: PlatformType?) {
            // Fills the message with the platform's appName, or an empty name when type is null.
            AHToastUtils.showPlainToast(R.string.notInstall.getFormattedString(type?.appName ?: ""))
        }

        override fun onSuccess(type: PlatformType?) {
            AHToastUtils.showPlainToast(R.string.shareSuccess.getString())
        }

    }
}
