/*
 * Shows a share screen for a report image held in the activity-scoped NewsViewModel, with a
 * Compose-drawn card background and a QR code for the app download page. initViews checks that the
 * cached bitmap exists and sizes the image view to the bitmap's aspect ratio. It then draws the QR
 * code and wires each button to shareToPlatform. shareToPlatform logs an analytics code, captures
 * the shareContent view into shareBitmap once, then either saves that image after a permission
 * request or hands it to a ShareRequest for a PlatformType. The nested listener classes only turn
 * share and save outcomes into toasts.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding.TeenMindMapShareBinding
import app.core.ServerUrls
import app.share.ShareListener
import app.share.ShareRequest
import app.util.ResUtils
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
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import image3.ImageLoader
import teen.fragment.BaseTeenFragment
import listener.SaveCallback

class AILadderNewsReportShareFragment : BaseTeenFragment<TeenMindMapShareBinding>() {

    /**
     * Shared with the host activity through activityViewModels, so cachedBitmap must already be
     * set by an earlier screen when this fragment opens.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    /**
     * Screenshot of shareContent, taken on the first share or save tap and reused afterwards, so
     * later taps post the same image even if the layout has changed since.
     */
    private var shareBitmap: Bitmap? = null

    companion object {
        /**
         * Takes no arguments because all input comes from the activity-scoped view model.
         */
        fun create(): AILadderNewsReportShareFragment = AILadderNewsReportShareFragment()
        /**
         * Maps each share outcome to a localized toast; onNotInstall puts the platform's appName
         * into the message and uses an empty name when the type is null.
         */
        class ShareResultListener : ShareListener {
            override fun onSuccess(type: PlatformType) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareSuccess))
            }

            override fun onCancel(type: PlatformType) = AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareCancel))

            override fun onError(type: PlatformType, e: Throwable) = AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareFail))

            override fun onNotInstall(type: PlatformType?) {
                AHToastUtils.showPlainToast(ResUtils.getFormattedString(R.string.notInstall, type?.appName ?: ""))
            }
        }
        /**
         * Reports the result of ImageLoader.saveImage as a success or failure toast.
         */
        class SaveImageCallback : SaveCallback {
            override fun onSuccess() = AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveSuccess))

            override fun onFailure() = AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
        }
    }

    /**
     * Returns before touching any view when no bitmap is cached, because the later !! reads of
     * cachedBitmap would otherwise throw.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        // 检查Bitmap
        if (viewModel.cachedBitmap == null) {
            AHToastUtils.showPlainToast("")
            goBack()
            return
        }

        // Compose内容
        bind.composeBg.setContent {
            NewsReportShareContent()
        }

        // 图片按原比例显示（不裁剪）
        bind.ivMindMap.setImageBitmap(viewModel.cachedBitmap)
        // Height 0 plus a dimensionRatio lets ConstraintLayout compute the height from the width,
        // so the bitmap is shown uncropped; a 1080x2400 bitmap gives "1080:2400", and a 540 px
        // wide view then becomes 1200 px tall.
        val params = bind.ivMindMap.layoutParams as ConstraintLayout.LayoutParams
        params.height = 0
        params.dimensionRatio = "${viewModel.cachedBitmap!!.width}:${viewModel.cachedBitmap!!.height}"
        bind.ivMindMap.layoutParams = params

        // Logs the close action under mindMapShareModule before leaving the screen.
        bind.btnClose.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onCloseClick(it) })

        // 生成二维码
        val url = "${ServerUrls.getInstance().serverUrl}/staticPage/download/m_site"
        // The QR bitmap is sized from ivQrCode's width and height as they read at this point in
        // initViews, and it encodes the download page URL built from the configured server URL.
        val qrCode = QrCodeUtils.createDefaultQrCode(
            url,
            bind.ivQrCode.width,
            bind.ivQrCode.height
        )
        bind.ivQrCode.setImageBitmap(qrCode)

        // 点击分享
        bind.btnWx.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onWechatShareClick(it) })
        bind.btnWxCircle.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onMomentsShareClick(it) })
        bind.btnWeibo.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onWeiboShareClick(it) })
        bind.btnQq.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onQqShareClick(it) })
        bind.btnSave.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) { onSaveImageClick(it) })

        // Registers lifecycle tracking under mindMapShareModule, the same module name used by
        // every trackItem call in this fragment.
        AnalysisApi.trackLifecycle(this, "mindMapShareModule")
    }

    /**
     * Nothing to load here; all data is read from the view model in initViews.
     */
    override fun loadData(savedInstanceState: Bundle?) {}

    /**
     * 关闭点击回调
     *
     * @param v 事件源
     */
    private fun onCloseClick(v: View?) {
        AnalysisApi.trackItem("mindMapShareModule", "close")
        goBack()
    }

    /**
     * 微信好友点击回调
     *
     * @param v 事件源
     */
    private fun onWechatShareClick(v: View?) {
        shareToPlatform("")
    }

    /**
     *
     * 微信朋友圈点击回调
     *
     * @param v 事件源
     */
    private fun onMomentsShareClick(v: View?) {
        shareToPlatform("")
    }

    /**
     *
     * 微博点击回调
     *
     * @param v 事件源
     */
    private fun onWeiboShareClick(v: View?) {
        shareToPlatform("")
    }

    /**
     *
     * QQ点击回调
     *
     * @param v 事件源
     */
    private fun onQqShareClick(v: View?) {
        shareToPlatform("QQ")
    }

    /**
     *
     * 保存图片点击回调
     *
     * @param v 事件源
     */
    private fun onSaveImageClick(v: View?) {
        shareToPlatform("")
    }

    /**
     * 平台分享
     *
     * @param shareType 分享类型
     */
    fun shareToPlatform(shareType: String) {
        // Converts the share label into an analytics code from "0" to "4"; for example "QQ" is
        // logged as "3", and any unmatched label is logged with an empty code.
        val type: String = when (shareType) {
            "\u5fae\u4fe1" -> "0"
            "\u670b\u53cb\u5708" -> "1"
            "\u5fae\u535a" -> "2"
            "QQ" -> "3"
            "\u4fdd\u5b58\u56fe\u7247" -> "4"
            else -> ""
        }
        AnalysisApi.trackItem("mindMapShareModule", "optionsButton", "shareType", type)

        // The capture happens only while shareBitmap is still null, so the first tap of any button
        // fixes the image used by all later shares and saves.
        if (shareBitmap == null) {
            shareBitmap = ViewScreenshot.capture(bind.shareContent)
        }

        when (shareType) {
            "" -> {
                // The save path needs a BaseActivity for its permission helper; with any other
                // host the tap returns without saving or showing a message.
                val baseActivity = requireActivity() as? BaseActivity ?: return
                // Anchors the permission assist window to this fragment's root view.
                baseActivity.setPermissionAssistWindowParent(bind.root)
                baseActivity.requestPermissions(arrayOf()) {
                    // Runs only in the permission callback; the current time in milliseconds goes
                    // into the file name, so each save writes a new file such as
                    // news_mind_map_<millis>.jpg.
                    ImageLoader.saveImage(context, shareBitmap, AppConstants.StoragePaths.publicDir,
                        "news_mind_map_${System.currentTimeMillis()}.jpg", SaveImageCallback())
                }
            }
            else -> {
                // Only labels matched here get a PlatformType; a null result skips sharing
                // entirely through the let below.
                val platform: PlatformType? = when (shareType) {
                    "" -> PlatformType.WECHAT
                    "" -> PlatformType.WEIXIN_CIRCLE
                    "" -> PlatformType.SINA_WB
                    "QQ" -> PlatformType.QQ
                    else -> null
                }
                platform?.let {
                    val media = ShareMedia.Builder(ShareMedia.TYPE.IMAGE)
                        .bitmap(shareBitmap)
                        .build()
                    val request = ShareRequest(media)
                    // The host activity must be a BaseActivity here, since the plain cast throws
                    // otherwise.
                    request.setActivity(activity as BaseActivity)
                    request.setListener(ShareResultListener())
                    request.setPlatform(it).share()
                }
            }
        }
    }
}

/** The share card's background: the report picture in a rounded frame with a blue gradient border. */
@Composable
private fun NewsReportShareContent() {
    // Corner radius and border width scale with getScreenScale; at a scale of 1.2 the radius is
    // 18dp and the border 2.4dp.
    val shape = RoundedCornerShape((15 * getScreenScale()).dp)
    Image(
        painter = painterResource(id = R.drawable.back_ai_ladder_news_practice_report),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(shape)
            .background(Color(0xFFF7FBFF), shape)
            .border(
                (2 * getScreenScale()).dp,
                Brush.verticalGradient(0f to Color(0xFFAEE3FF), 1f to Color(0xFF2CB5FF)),
                shape
            ),
        contentScale = ContentScale.FillBounds
    )
}
