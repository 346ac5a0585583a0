/*
 * Shows a full-screen popup with a certificate card above a horizontal row of five share
 * platforms. The card holds the user avatar, nickname, share text, certificate image and a
 * download QR code. show() must run first, because it inflates the layout and fills every lateinit
 * view that dismiss(), share() and the animations read. Tapping a platform snapshots the card's
 * scroll view through its drawing cache and hands that bitmap to ShareManager, whose callback then
 * calls dismiss() to free the cache. The close button hides the platform row, then moves the card
 * to the vertical center and shrinks it if it would not fit.
 */
package com.brimemex.dls.marble.moudle.studyplan.popupWindow

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ServerUrls
import app.popup2.PopupWindowHelper
import app.share.ShareCallback
import share.ShareManager
import app.study.ShareCertificate
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.QrCodeUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import image3.ImageLoader

class CertificateSharePopup(
    private val activity: BaseActivity,
    private val shareCertificate: ShareCertificate,
    private val user: UserInfo?
) {

    private lateinit var certificatePopupWindow: PopupWindowHelper
    private lateinit var solOut: SimpleOutlineLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var rivAvatar: CircleImageView //头像
    private lateinit var tvNickname: TextView//用户昵称
    private lateinit var tvShareContent: TextView//分享内容
    private lateinit var ivCertificate: ImageView//证书封面
    private lateinit var ivQRCode: ImageView//二维码
    private lateinit var tvCodeTips: TextView//二维码提示
    private lateinit var tvDownloadTips: TextView//下载提示
    private lateinit var llShare: LinearLayout//利好分享模块
    private lateinit var tvClose:TextView//关闭
    private lateinit var rvShare: RecyclerView//分享平台
    private var dismissListener: DismissListener? = null
    private var certificateViewHeight = 0
    private var edgeMargin = 0f
    private var spaceBetween = 0f
    private lateinit var rootView: View


    /**
     * Only cancel and success are overridden, and both end in dismiss(), so the snapshot cache is
     * released once the platform reports back.
     */
    private val shareListener = object : ShareCallback() {
        override fun onCancel(type: PlatformType) {
            super.onCancel(type)
            dismiss()
        }

        override fun onSuccess(type: PlatformType?) {
            super.onSuccess(type)
            dismiss()
        }
    }

    /**
     * Destroys the drawing-cache bitmap that rootBitmap built, then calls enableDismissible on the
     * popup helper. Both fields are lateinit, so this needs show() to have run first.
     */
    fun dismiss() {
        scrollView.destroyDrawingCache()
        certificatePopupWindow.enableDismissible()
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Builds an image share from a fresh snapshot of the card, using the same bitmap as both the
     * image and the thumbnail. The adapter's item click calls this with the tapped platform.
     */
    fun share(sharePlatform: SharePlatformItem) {
            val bitmap = rootBitmap
            // 分享图片
            val mShareMedia = ShareMedia.builder(ShareMedia.TYPE.IMAGE)
                .bitmap(bitmap).build()

            mShareMedia.thumbnail = bitmap
            // 分享
            ShareManager.getInstance().share(
                activity,//上下文
                sharePlatform.platformType,
                mShareMedia,
                shareListener
            )
    }

    /**
     * Turns on and builds the scroll view's drawing cache and returns it, so the shared image is
     * what the card currently draws. The result can be null, and the cache stays until dismiss()
     * destroys it.
     */
    private val rootBitmap: Bitmap?
        get() {
            scrollView.isDrawingCacheEnabled = true
            scrollView.buildDrawingCache()
            return scrollView.drawingCache
        }

    private fun bottomIn() {
        val translateAnim =
            AnimationUtils.loadAnimation(activity, R.anim.bottom_in)
        llShare.startAnimation(translateAnim)
    }
    /**
     * Slides the card so the free height is split evenly above and below it. With a 2000 px root
     * and a 1600 px card, endY is (2000 - 1600) * 0.5 = 200. The start value scrollView.y is the
     * laid-out top plus any current translation.
     */
    private fun moveToCenter(){
        val rootViewHeight = rootView.height
        val nestedScrollViewHeight = scrollView.height
        val endY = (rootViewHeight-nestedScrollViewHeight)*0.5f
        val animator = ObjectAnimator.ofFloat(scrollView,"translationY",scrollView.y,endY)
        animator.duration = 200
        animator.start()
    }

    private fun topZoomIn() {
        scrollView.post {
            val scrollViewHeight = scrollView.height
            val llShareHeight = llShare.height
            val translateableHeight = rootView.height - llShareHeight
            val scrollViewLeftSpace =
                Math.max((translateableHeight - scrollViewHeight).toFloat() * 0.5f, 0f)
            var endScaleY = 1f
            val leftSpace = rootView.height - llShareHeight - ResUtils.dpToPx(28f)
            if (leftSpace < scrollViewHeight) {
                endScaleY = leftSpace.toFloat() / scrollViewHeight
            }
            scrollView.pivotX = rootView.width * 0.5f
            scrollView.pivotY = 0f
            val scaleAnimX = ObjectAnimator.ofFloat(scrollView, "scaleX", 0.85f, endScaleY)
            val scaleAnimY = ObjectAnimator.ofFloat(scrollView, "scaleY", 0.85f, endScaleY)
            val moveAnimY = ObjectAnimator.ofFloat(scrollView, "translationY", 0f, scrollViewLeftSpace)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 200
            animatorSet.playTogether(scaleAnimX, scaleAnimY,moveAnimY)
            animatorSet.start()
        }

    }

    /**
     * Scales about the top-center so the card plus a 20dp margin fits in the root. With a 1800 px
     * root, a 1900 px card and 20dp = 60 px, leftSpace is -160, so the scale is 1740 / 1900 ≈
     * 0.92. If the card already fits, it scales back to 1. Single-value ofFloat starts from the
     * current scale.
     */
    private fun zoomOutShareInfo() {
        var endScaleY = 1f
        scrollView.pivotX = rootView.width * 0.5f
        scrollView.pivotY = 0f
        val leftSpace = (rootView.height - scrollView.height - ResUtils.dpToPx(20f)).toFloat()
        if (leftSpace < 0) {
            endScaleY = (rootView.height - ResUtils.dpToPx(20f)).toFloat() / scrollView.height
        }
        val scaleAnimX = ObjectAnimator.ofFloat(scrollView, "scaleX", endScaleY)
        val scaleAnimY = ObjectAnimator.ofFloat(scrollView, "scaleY", endScaleY)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        animatorSet.playTogether(scaleAnimX, scaleAnimY)
        animatorSet.start()
    }

    // 以 "//" 开头的地址补上 https 协议头
    fun appendVideoUrl(originUrl: String): String? {
        var originUrl = originUrl
        if (TextUtils.isEmpty(originUrl)) {
            return ""
        }
        if (originUrl.startsWith("//")) {
            val sb = StringBuilder(originUrl)
            sb.insert(0, "https:")
            originUrl = sb.toString()
        }
        return originUrl
    }

    fun show() {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.popupwindow_study_certificate_share, null)
        rootView = view.findViewById(R.id.cl_root)
        solOut = view.findViewById(R.id.sol_certificate_share)
        scrollView = view.findViewById(R.id.nsv_certificate_share)
        rivAvatar = view.findViewById(R.id.civ_user_avatar)
        tvNickname = view.findViewById(R.id.tv_user_nickname)
        tvShareContent = view.findViewById(R.id.tv_share_content)
        ivCertificate = view.findViewById(R.id.iv_certificate_cover)
        ivQRCode = view.findViewById(R.id.iv_qr_code)
        tvCodeTips = view.findViewById(R.id.tv_code_tips)
        tvDownloadTips = view.findViewById(R.id.tv_download_tips)
        llShare=view.findViewById(R.id.ll_certificate_share)
        rvShare=view.findViewById(R.id.rv_certificate_share)
        tvClose=view.findViewById(R.id.tv_certificate_close)
        // Hides the platform row first, then releases the snapshot. It then recenters and shrinks
        // the card using the heights it reads at that moment.
        tvClose.setOnClickListener {
            llShare.visibility = View.GONE
            dismiss()
            moveToCenter()
            zoomOutShareInfo()

        }
        // Caps the card at the screen's long side minus 260dp. For example, a 2400 px screen at
        // density 3 gives 2400 - 780 = 1620 px.
        scrollView.layoutParams.height =
            ResUtils.getScreenLongSide() - ResUtils.roundDpToPx(160f + 100f)
        // let skips appendVideoUrl when the user or image is null, which leaves the url null. The
        // placeholder avatar is set either way.
        ImageLoader.newRequest(activity).url(user?.getImage()?.let { appendVideoUrl(it) })
            .placeholderRes(R.drawable.history_icon_mine_default_avatar).into(rivAvatar).load()
        tvNickname.text = user?.getName()
        tvShareContent.text = shareCertificate.shareTips
        ImageLoader.newRequest(activity).url(shareCertificate.certificate.certificateUrl)
            .placeholderRes(R.drawable.image_loading_small).into(ivCertificate).load()
        // Encodes the server's download page path as a QR bitmap 50dp square.
        val qr = QrCodeUtils.createDefaultQrCode(
            ServerUrls.getInstance().serverUrl + "/staticPage/download/m_site",
            ResUtils.dpToPx(50f).toInt(),
            ResUtils.dpToPx(50f).toInt()
        )
        ivQRCode.setImageBitmap(qr)

        // The order added here is the on-screen order. The spacing below assumes exactly five
        // entries, each 70dp wide.
        val shareList: MutableList<SharePlatformItem> = ArrayList()
        shareList.add(SharePlatformItem(R.drawable.icon_wechat,"微信",PlatformType.WECHAT))
        shareList.add(SharePlatformItem(R.drawable.icon_wechat_circle,"朋友圈",PlatformType.WEIXIN_CIRCLE))
        shareList.add(SharePlatformItem(R.drawable.icon_sinaweibo,"微博",PlatformType.SINA_WB))
        shareList.add(SharePlatformItem(R.drawable.icon_qq,"QQ",PlatformType.QQ))
        shareList.add(SharePlatformItem(R.drawable.icon_qqzone,"QQ空间",PlatformType.QQ_ZONE))
        val shareAdapter=ShareItemAdapter(shareList)
        // The adapter passes the tapped item to share(), and !! throws if that item is null.
        shareAdapter.setOnItemClickListener { _, _, sharePlatform ->
            this.share(sharePlatform!!)
        }
         edgeMargin = ResUtils.dpToPx(10f)
         // Splits the width left after five 70dp items and two 10dp edges across four gaps. A 1440
         // px short side at density 3.5 gives (1440 - 1225 - 70) / 4 = 36.25, which becomes 36 px
         // when applied.
         spaceBetween = (ResUtils.getScreenShortSide()-5* ResUtils.dpToPx(70f)-2* edgeMargin)/4
        rvShare.addItemDecoration(object: RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets the left edge margin and the last gets the right edge
                // margin. Every other item gets spaceBetween on its right, so gaps fall only
                // between items.
                val position=parent.getChildAdapterPosition(view)
                if(position==0) outRect.left= edgeMargin.toInt()
                    else outRect.left=0
                if(position==shareList.size-1) outRect.right= edgeMargin.toInt()
                    else outRect.right=spaceBetween.toInt()
            }

        })
        rvShare.layoutManager= LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        rvShare.adapter=shareAdapter
        // Builds the popup with the filled view and a 0.5 dim. Its dismiss listener forwards to
        // dismissListener when one has been set.
        certificatePopupWindow = PopupWindowHelper.Builder(activity, -1, -1)
            .setContentView(view).setDimAlpha(0.5f)
            .setSimpleMode(false)
            .setDismissListener {
                dismissListener?.onDismiss()
            }.build()
        // Anchors the popup at the top of the decor view with no offset.
        certificatePopupWindow.showAtLocation(activity.window.decorView, Gravity.TOP,0,0)
    }
}
