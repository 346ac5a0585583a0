/*
 * Shows a full-screen popup card with a user's avatar, name, gender icon, fan and follow counts
 * and a QR code, above a horizontal row of share platforms. showPopup must run first: it inflates
 * the layout and fills every lateinit view and the popup helper that the other methods read.
 * Picking a platform snapshots the card through the view drawing cache and hands that bitmap to
 * ShareManager, and the shared callback frees the cache on success or cancel. Cancel hides the
 * platform row, then re-centres and rescales the card, and any dismissal is forwarded to the
 * optional DismissListener.
 */
package app.praise

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ServerUrls
import app.image.BitmapLoader
import app.popup2.PopupWindowHelper
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.Observable as Observable2
import app.share.ShareCallback
import share.ShareManager
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.QrCodeUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.user.person.bean.User
import image3.ImageLoader
import image3.*
import kotlin.math.max

class ShareInfoPopup(private val activity: com.brimemex.dls.marble.common.base.BaseActivity, private val user: User) {
    /**
     * Built in showPopup; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var popupWindow: PopupWindowHelper

    /**
     * Holds the cl_root child, not the inflated layout root; its width and height are the space
     * that the card animations fit into.
     */
    lateinit var rootView: View
    lateinit var clShareInfo: ConstraintLayout
    lateinit var ivClose: ImageView
    lateinit var rivAvatar: RoundImageView
    lateinit var tvName: TextView
    lateinit var ivSex: ImageView
    lateinit var tvFans: TextView
    lateinit var tvFollow: TextView
    lateinit var ivQRCode: ImageView
    lateinit var tvTip2: TextView
    lateinit var llShare: LinearLayout
    lateinit var rvShare: RecyclerView
    lateinit var tvCancel: TextView

    /**
     * Optional; notifyDismiss does nothing while it is null.
     */
    private var dismissListener: DismissListener?=null

    /**
     * One instance serves every share request; success and cancel both release the card snapshot
     * through dismissPopup, while failure keeps the base ShareCallback behaviour.
     */
    private val shareCallback = object : ShareCallback() {

        override fun onCancel(type: PlatformType?) {
            super.onCancel(type)
            dismissPopup()
        }

        override fun onSuccess(type: PlatformType?) {
            super.onSuccess(type)
            dismissPopup()
        }
    }

    /**
     * Passes each successful load to the emitter with onNext; a failed load emits nothing.
     */
    private fun emitBitmap(bitmapLoader: BitmapLoader, emitter: Emitter<Bitmap>) {
        bitmapLoader.load(object : BitmapLoader.Callback {
            override fun onFailure() {

            }

            override fun onSuccess(bitmap: Bitmap) {
                emitter.onNext(bitmap)
            }

        })
    }

    /**
     * Observable.create runs the lambda for each subscriber, so every subscription starts its own
     * load.
     */
    fun createBitmapObservable(bitmapLoader: BitmapLoader): Observable2<Bitmap> {
        return Observable2.create { emitter: Emitter<Bitmap> -> emitBitmap(bitmapLoader, emitter) }
    }

    fun startShareAnimation() {
        val translateAnim = AnimationUtils.loadAnimation(activity, R.anim.bottom_in)
        llShare.startAnimation(translateAnim)
    }

    /**
     * Frees the bitmap built by captureShareInfo before calling enableDismissible on the popup
     * helper.
     */
    fun dismissPopup() {
        clShareInfo.destroyDrawingCache()
        popupWindow.enableDismissible()
    }

    /**
     * The returned bitmap belongs to the card's drawing cache, so it is usable only until
     * destroyDrawingCache runs in dismissPopup; it may be null while the card has no size.
     */
    fun captureShareInfo(): Bitmap? {
        clShareInfo.isDrawingCacheEnabled = true
        clShareInfo.buildDrawingCache()
        return clShareInfo.drawingCache
    }

    fun animateTranslateIn() {
        // Centres the card vertically in rootView, starting from the card's current y; for
        // example, a root of 2000 px and a card of 1200 px give 400.
        val translateYIn = (rootView.height - clShareInfo.height) * 0.5f
        val translationYAnim = ObjectAnimator.ofFloat(clShareInfo, "translationY", clShareInfo.y, translateYIn)
        translationYAnim.duration = 200
        translationYAnim.start()
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    /**
     * The same snapshot is used both as the shared image and as its thumbnail.
     */
    fun shareToPlatform(sharePlatformItem: SharePlatformItem) {
        val bitmap = captureShareInfo()
        var shareMedia = ShareMedia.builder(ShareMedia.TYPE.IMAGE).image(bitmap).build()
        shareMedia.setThumbnail(bitmap)
        ShareManager.getInstance().share(
            activity,
            sharePlatformItem.platformType,
            shareMedia,
            shareCallback
        )
    }

    fun showPopup() {

        // Inflated without a parent; this view becomes the popup content, while the rootView field
        // keeps only its cl_root child.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.win_share_info, null)
        this.rootView = rootView.findViewById(R.id.cl_root)
        clShareInfo = rootView.findViewById(R.id.cl_share_info)
        ivClose = rootView.findViewById(R.id.iv_close)
        rivAvatar = rootView.findViewById(R.id.riv_avatar)
        tvName = rootView.findViewById(R.id.tv_name)
        ivSex = rootView.findViewById(R.id.iv_sex)
        tvFans = rootView.findViewById(R.id.tv_fans)
        tvFollow = rootView.findViewById(R.id.tv_follow)
        ivQRCode = rootView.findViewById(R.id.iv_qr_code)
        tvTip2 = rootView.findViewById(R.id.tv_tip_2)
        llShare = rootView.findViewById(R.id.ll_share)
        rvShare = rootView.findViewById(R.id.rv_share)
        tvCancel = rootView.findViewById(com.folioreader.R.id.tv_cancel)

        ivClose.setOnClickListener {
            onCloseClick(it)
        }
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }

        // The placeholder avatar shows until the user's avatar loads.
        ImageLoader.newRequest(activity)
            .url(user.userAvatar)
            .placeholderRes(R.drawable.history_icon_mine_default_avatar)
            .into(rivAvatar)
            .load()

        tvName.text = user.userName

        // Codes other than 0, 1 and 2 leave the icon as the layout defines it.
        when (user.gender) {
            0 -> ivSex.visibility = View.GONE
            1 -> ivSex.setImageResource(R.drawable.history_icon_boy)
            2 -> ivSex.setImageResource(R.drawable.history_icon_girl)
        }

        tvFans.text = user.fansNum.toString()

        tvFollow.text = user.focusNum.toString()

        // The user name fills the %s slot in the download tip.
        tvTip2.text = String.format("下载全知识，搜索“%s”", user.userName)

        // Encodes the server's download page address as a square QR bitmap, 104 dp on each side.
        val qrCodeBitmap = QrCodeUtils.createDefaultQrCode(
            ServerUrls.getInstance().serverUrl + "/staticPage/download/m_site",
            ResUtils.dpToPx(104f).toInt(), ResUtils.dpToPx(104f).toInt()
        )
        ivQRCode.setImageBitmap(qrCodeBitmap)

        // The order of this list is the left-to-right order of the horizontal share row.
        val dataList = ArrayList<SharePlatformItem>()
        dataList.add(SharePlatformItem(R.drawable.wechat, "微信", PlatformType.WECHAT))
        dataList.add(SharePlatformItem(R.drawable.wechat_circle, "朋友圈", PlatformType.WEIXIN_CIRCLE))
        dataList.add(SharePlatformItem(R.drawable.sinaweibo, "微博", PlatformType.SINA_WB))
        dataList.add(SharePlatformItem(R.drawable.qq, "QQ", PlatformType.QQ))
        dataList.add(SharePlatformItem(R.drawable.qqzone, "QQ空间", PlatformType.QQ_ZONE))


        var shareInfoPopupAdapter = object :
            PreloadingRecyclerAdapter<SharePlatformItem>(R.layout.layout_func_entrance, dataList) {
            // Both arguments are non-null asserted, so a null holder or item throws.
            override fun viewBindData(holder: RecyclerViewHolder?, item: SharePlatformItem?, position: Int) {
                holder!!.setImageResource(R.id.img_icon, item!!.iconRes)
                holder.setText(com.folioreader.R.id.tv_title, item.name)
            }
        }
        shareInfoPopupAdapter.setOnItemClickListener(AdapterOperations.OnItemClickListener<SharePlatformItem> { view, position, item ->
            onShareItemClick(view, position, item)
        })
        rvShare.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvShare.adapter = shareInfoPopupAdapter
        // Fills the whole window, dims what lies behind it to half, and reports each dismissal
        // through notifyDismiss.
        popupWindow =
            PopupWindowHelper.Builder(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentView(rootView)
                .setDimAlpha(0.5f)
                .setSimpleMode(false)
                .setDismissListener {
                    notifyDismiss()
                }.build()

        // Anchored at the top of the activity's decor view; at match-parent size it covers the
        // screen.
        popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)

        // The card animation waits for layout, while the share row slide-in starts at once.
        scheduleAnimation()
        startShareAnimation()
    }

    private fun onShareItemClick(view: View?, position: Int, item: SharePlatformItem?) {
        // Asserts that the item is non-null before sharing.
        shareToPlatform(item!!)
    }

    /**
     * Hides the share row, then re-centres the card and rescales it against the full rootView
     * height, which the row no longer takes up.
     */
    private fun onCancelClick(view: View?) {
        llShare.visibility = View.GONE
        dismissPopup()
        animateTranslateIn()
        animateScaleToFit()
    }

    private fun onCloseClick(view: View?) {
        dismissPopup()
    }

    private fun notifyDismiss() {
        dismissListener?.onDismiss()
    }

    fun scheduleAnimation() {
        // Posting defers the animation until after layout, when rootView, llShare and the card
        // report real heights instead of 0.
        clShareInfo.post({
            animateShowInfo()
        })
    }

    private fun animateShowInfo() {
        // Centres the card in the space above the share row, clamped at 0; for example, a root of
        // 2000, a row of 400 and a card of 1000 give 300, while a card of 1700 gives 0.
        val translateYIn = max(0f, (rootView.height - llShare.height - clShareInfo.height) * 0.5f)
        var finalScale = 1f
        // Shrinks the card when it cannot fit above the row with a 20 dp margin; taking 20 dp as
        // 60 px, a root of 2000, a row of 400 and a card of 1700 give 1540 / 1700, about 0.91.
        if (rootView.height - llShare.height - ResUtils.dpToPx(
                20f
            ) < clShareInfo.height
        ) {
            finalScale =
                (rootView.height - llShare.height - ResUtils.dpToPx(20f)) / clShareInfo.height
        }
        // Scaling pivots on the card's top edge at half the root width, so the card keeps its top
        // position while its size changes.
        clShareInfo.pivotX = rootView.width * 0.5f
        clShareInfo.pivotY = 0f
        // The card grows from 0.85 to the fitted scale while it slides down from its laid-out
        // position.
        val scaleXAnim = ObjectAnimator.ofFloat(clShareInfo, "scaleX", 0.85f, finalScale)
        val scaleYAnim = ObjectAnimator.ofFloat(clShareInfo, "scaleY", 0.85f, finalScale)
        val translateYAnim = ObjectAnimator.ofFloat(clShareInfo, "translationY", 0f, translateYIn)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        animatorSet.playTogether(scaleXAnim, scaleYAnim, translateYAnim)
        animatorSet.start()
    }

    /**
     * Only end values are given, so the scale animates from whatever scale the card has now.
     */
    fun animateScaleToFit() {
        clShareInfo.pivotX = rootView.width * 0.5f
        clShareInfo.pivotY = 0f
        var finalScale = 1f
        //如果内容的高度大于了父容器的高度，说明放大倍率超出了最大值
        if (rootView.height - clShareInfo.height - ResUtils.dpToPx(20f) < 0) {
            // Taking 20 dp as 60 px, a root of 2000 and a card of 2100 give 1940 / 2100, about
            // 0.92; otherwise the card returns to scale 1.
            finalScale = (rootView.height - ResUtils.dpToPx(20f)) / clShareInfo.height
        }
        val scaleXAnim = ObjectAnimator.ofFloat(clShareInfo, "scaleX", finalScale)
        val scaleYAnim = ObjectAnimator.ofFloat(clShareInfo, "scaleY", finalScale)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        animatorSet.playTogether(scaleXAnim, scaleYAnim)
        animatorSet.start()
    }

    /**
     * Called from notifyDismiss whenever the popup helper reports a dismissal.
     */
    interface DismissListener {
        fun onDismiss()
    }

}
