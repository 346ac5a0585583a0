/*
 * Shows a full-screen dialog that previews content supplied by a ShareImageSource, draws a QR code
 * into that preview, and offers a horizontal row of share icons. initView sets up the flow: a tap
 * on the root view dismisses the dialog, setupShareIcons builds the icon row from shareTypes, and
 * addPreview attaches the source's view and schedules the QR code. Tapping an icon screenshots the
 * first child of the shared_content container, cropped to the source's content rect. The
 * screenshot is either saved to public storage after a permission request or handed to
 * ShareRequest for the matching PlatformType. Every icon tap is reported to AnalysisApi, and
 * dismissing the dialog fires onDismissCallback.
 */
package com.brimemex.dls.marble.common.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ServerUrls
import app.core.UserSession
import app.share.ShareRequest
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.AppConstants
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.QrCodeUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import image3.ImageLoader
import listener.SaveCallback

/**
 * 分享图片 弹窗
 */
class ShareImageDialog(
    private val dialogType: String = "",
    private val shareSource: ShareImageSource? = null
) : FullScreenDialogFragment() {

    /**
     * Invoked from onDismiss after the base class has handled the dismissal, so callers are told
     * each time the dialog closes.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Pixel sizes used only by setupShareIcons to work out the gap between icons.
     */
    private val iconWidth = ResUtils.dpToPx(50f)
    private val edgeMargin = ResUtils.dpToPx(16f)

    /**
     * Labels bound to the icon row, in display order. A label's index is the position sent to
     * analytics, and its string chooses both the icon drawable and the action taken on a tap.
     */
    private val shareTypes = listOf(
        "", "", "", "QQ", ""
    )

    /**
     * Falls back to a mobile-site URL when the source gives none: dialogType "0" yields the
     * timeColumn page, and any other type yields the latticeDiagram page with key as a query
     * parameter. The QR bitmap takes the ImageView's current width and height, so the view must
     * already be measured.
     */
    private fun loadShareImage(source: ShareImageSource, key: String, imageView: ImageView) {
        var localUrl = source.getImageUrl()
        if (localUrl == null) {
            localUrl = if (dialogType == "0") {
                ServerUrls.getInstance().getMobileSiteBaseUrl2() + "/timeColumn"
            } else {
                ServerUrls.getInstance().getMobileSiteBaseUrl2() + "/latticeDiagram?key=" + key
            }
        }
        val bitmap = QrCodeUtils.createDefaultQrCode(localUrl, imageView.width, imageView.height)
        imageView.setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    /**
     * Skips sharing entirely when shared_content is missing or has no child, but the click is
     * still logged below. A label equal to the first compared value goes to saving; any other
     * label maps to a PlatformType, and a label with no match shares nothing.
     */
    private fun onShareItemClick(view: View, position: Int, data: String?) {
        val sharedContent: FrameLayout? = rootView.findViewById(R.id.shared_content)
        var imgToShare: View? = sharedContent?.getChildAt(0)
        if (imgToShare != null) {
            if ("" == data) {
                val activity: BaseActivity?
                val requireActivity: FragmentActivity = requireActivity()
                // Only a BaseActivity host can show the permission helper window and run
                // requestPermissions; any other host leaves the tap without a save.
                if (requireActivity is BaseActivity) {
                    activity = requireActivity
                } else {
                    activity = null
                }
                if (activity != null) {
                    activity.setPermissionAssistWindowParent(rootView)
                    activity.requestPermissions(
                        arrayOf<String>(),
                        object : Runnable, () -> Unit {
                            // The object is both a Runnable and a function, so it fits whichever
                            // callback type requestPermissions takes; run delegates to invoke, so
                            // either path saves the same view.
                            override fun run() {
                                invoke()
                            }

                            override fun invoke() {
                                saveImageToAlbum(imgToShare)
                            }
                        })
                }
            } else {
                val type: PlatformType? = when (data) {
                    "" -> {
                        PlatformType.WECHAT
                    }

                    "" -> {
                        PlatformType.WEIXIN_CIRCLE
                    }

                    "QQ" -> {
                        PlatformType.QQ
                    }

                    "" -> {
                        PlatformType.SINA_WB
                    }

                    else -> null
                }

                // The screenshot is cropped to the source's content rect; without a source the
                // rect argument is null.
                if (type != null) {
                    val shareMedia = ShareMedia.Builder(ShareMedia.TYPE.IMAGE)
                        .bitmap(ViewScreenshot.captureRegion(imgToShare, shareSource?.getContentRect()))
                        .build()

                    ShareRequest(shareMedia).apply {
                        setActivity(this@ShareImageDialog.activity as BaseActivity)
                    }.setPlatform(type)
                        .share();


                }
            }
        }
        // Runs for every icon tap, whichever branch ran above. position is the icon's index, and
        // login is "1" only when the session holds user info.
        AnalysisApi.clickModItem(
            requireActivity(),
            "sharePopup",
            "shareEntrance",
            "type",
            dialogType,
            "entrance",
            position.toString(),
            "login",
            if (UserSession.getInstance().userInfo == null) "0" else "1"
        )
    }

    /**
     * The file name carries the current time in milliseconds, so repeated saves get distinct
     * names; the outcome is only reported through a toast.
     */
    private fun saveImageToAlbum(imgToShare: View) {
        ImageLoader.saveImage(
            context,
            ViewScreenshot.captureRegion(imgToShare, shareSource?.getContentRect()),
            AppConstants.StoragePaths.publicDir,
            "pillar_statistics_" + System.currentTimeMillis() + ".jpg",
            object : SaveCallback {
                override fun onSuccess() {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveSuccess))
                }

                override fun onFailure() {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
                }
            })
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Looks up shared_content on rootView, so it must run after the layout is inflated, as
     * initView does.
     */
    private fun addPreview() {
        // Key for the QR code: the user id masked with XOR, or the analysis id when not logged in
        val topOwner = runCatching {
            UserSession.getInstance().getUserInfo()?.userId?.takeIf { it.isNotEmpty() }?.let {
                (Integer.parseInt(it) xor 0x444c53).toString()
            } ?: ("" + AnalysisApi.getTopOwner())
        }.getOrDefault("")
        shareSource?.let {
            val shareContainer: FrameLayout = rootView.findViewById(R.id.shared_content)
            val previewView = it.getPreviewView()
            val previewSize = it.getPreviewSize()
            // With a size from the source, the preview is centred at exactly that size; otherwise
            // addView uses the container's default layout params.
            if (previewSize != null) {
                val layoutParams =
                    FrameLayout.LayoutParams(previewSize.first, previewSize.second).apply {
                        gravity = Gravity.CENTER

                    }
                shareContainer.addView(
                    previewView,
                    layoutParams
                )
            } else {
                shareContainer.addView(
                    previewView
                )
            }

            // The QR code is drawn 100 ms later, after the preview has been added; it is skipped
            // when the source returns no ImageView.
            it.getPreviewImage()?.let { imageView ->
                imageView.postDelayed(
                    { loadShareImage(it, topOwner, imageView) },
                    100
                )
            }
        }

    }

    private fun setupShareIcons() {
        val recyclerView: RecyclerView = rootView.findViewById(R.id.share_icons)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val screenWidth = ResUtils.getScreenWidth()
        // The gap spreads the space left after five icons and two edge margins over four gaps,
        // capped at 16dp. For example, a 360dp screen gives (360 − 250 − 32) / 4 = 19.5dp, which
        // the cap cuts to 16dp.
        val spaceWidth = (screenWidth - shareTypes.size * iconWidth - edgeMargin * 2)
            .div((shareTypes.size - 1).toFloat())
            .coerceAtMost(ResUtils.dpToPx(16f))

        recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, spaceWidth.toInt()))
        val iconAdapter: BaseRecyclerAdapter<String> = IconAdapter(shareTypes)
        iconAdapter.setOnItemClickListener(
            AdapterOperations.OnItemClickListener { view, position, data ->
                onShareItemClick(view, position, data)
            }
        )

        recyclerView.setAdapter(iconAdapter)
    }

    /**
     * Shows each label as text and picks its icon in the same order of comparisons; a label
     * matching no branch gets the save-picture icon.
     */
    private inner class IconAdapter(data: List<String>) : PreloadingRecyclerAdapter<String>(R.layout.item_share_img_icon, data) {
        override fun viewBindData(holder: RecyclerViewHolder, data: String, position: Int) {
            holder.setText(R.id.name, data)
            holder.setImageResource(
                R.id.icon, when (data) {
                    "" -> R.drawable.icon_share_wx_timeline
                    "" -> R.drawable.icon_share_wx
                    "QQ" -> R.drawable.icon_share_qq
                    "" -> R.drawable.icon_share_weibo
                    else -> R.drawable.icon_share_save_pic
                }
            )
        }

    }

    /**
     * Implemented by the caller to supply the preview and the QR target. Each getter may return
     * null: a null size or rect only changes layout or cropping, while a null preview image skips
     * the QR code.
     */
    interface ShareImageSource {
        fun getPreviewView(): View?
        fun getPreviewImage(): ImageView?
        fun getImageUrl(): String?
        fun getPreviewSize(): Pair<Int, Int>?
        fun getContentRect(): Rect?
    }

    /**
     * A tap on the root view, wherever a child view does not consume it, dismisses the dialog.
     */
    override fun initView() {
        rootView.setOnClickListener { onCloseClick(it) }
        setupShareIcons()
        addPreview()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Runs after super.onDismiss, so the callback sees the dialog already dismissed.
        onDismissCallback?.invoke()
    }

    override fun getLayoutId(): Int = R.layout.dialog_share_image
}
