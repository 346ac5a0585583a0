/*
 * Shows a web page inside AllFutureWebFragment under a top bar that starts transparent over the
 * page and turns opaque, with recolored icons and title, once the page scrolls 80 dp or more,
 * switching back when it scrolls above that. The page URL comes from the intent's url extra, which
 * the companion's start helpers either pass through as given or build from the base URL plus a
 * detail or list path. Share data arrives through the ShareHelper callback, which stores it and
 * puts a share icon on the bar; tapping the bar's right button hands that data to
 * ShareHelper.share.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.h5

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle

import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity

import shared.app.internal.support.module.web.data.share.ShareData
import shared.app.internal.support.module.web.fragment.BaseWebFragment
import shared.app.internal.support.module.web.share.ShareHelper
import app.util.ResUtils
import shared.app.internal.support.common.ui.ConfirmDialog
import shared.app.internal.support.config.BaseUrlManager
import app.util.BarUtils

class AllFutureH5Activity : BaseActivity(), ShareHelper.Callback {
    private var pageParam: String? = null

    override fun initDatas(bundle: Bundle?) {
        // Null when the activity was started without the intent_param_1 extra, as startWithUrl
        // does, and as the detail helpers do when given no pageParam.
        pageParam = intent?.getStringExtra("intent_param_1")
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // topbarWhite starts true, so this first call passes its guard and actually applies the
        // transparent look.
        setTopbarTransparent()

        // The cast throws if the layout has no fragment with this id or holds another type.
        webFragment =
            supportFragmentManager.findFragmentById(R.id.webfragment) as AllFutureWebFragment
        // A missing url extra loads an empty string.
        webFragment.loadUrl(intent.getStringExtra("url").orEmpty())
        // The safe call means no scroll listener is attached when the fragment has no web view.
        webFragment.progressWebView?.setOnScrollChangeListener { webView, scrollX, scrollY, oldX, oldY ->
            val threshold = ResUtils.roundDpToPx(80f)
            // Example: with a threshold of 240 px, scrolling to 300 switches to the opaque look
            // and scrolling back to 200 restores transparency; each switch runs once per crossing
            // because both paths check topbarWhite.
            if (scrollY < threshold) {
                setTopbarTransparent()
            } else {
                if (!topbarWhite) {
                    topbarWhite = true
                    topbar.setBackgroundColor(0xffffffff.toInt())
                    topbar.img_left.imageTintList = ColorStateList.valueOf(0xff000000.toInt())
                    topbar.img_right.imageTintList = ColorStateList.valueOf(0xff000000.toInt())
                    topbar.tv_mainTitle.setTextColor(0xff000000.toInt())
                    BarUtils.setStatusBarLightIcons(window)
                }
            }
        }
    }

    fun setTopbarTransparent() {
        if (!topbarWhite) return
        topbarWhite = false
        topbar.setBackgroundColor(0x00000000)
        topbar.img_left.imageTintList = ColorStateList.valueOf(0xffffffff.toInt())
        topbar.img_right.imageTintList = ColorStateList.valueOf(0xffffffff.toInt())
        topbar.tv_mainTitle.setTextColor(0xffffffff.toInt())
        BarUtils.clearStatusBarLightIcons(window)
    }

    /**
     * True means the opaque styling is on; both styling paths read and flip it, so repeated scroll
     * events do not restyle the views.
     */
    private var topbarWhite = true
    lateinit var webFragment: AllFutureWebFragment

    override fun onBackPressed() {
        super.onBackPressed()
        // Sets the animation pair used for this exit.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    var shareData: ShareData? = null
    override fun onShareDataLoaded(data: ShareData, sourceWebFragment: BaseWebFragment) {
        shareData = data
        // The share icon appears only after share data has arrived.
        topbar.setRightImage(
            resources.getDrawable(
                R.drawable.all_future_icon_share,
                theme
            )
        )
    }

    override fun onTopbarRightClick() {
        // Relies on onShareDataLoaded having run; while shareData is null the !! throws.
        ShareHelper.share(this, shareData!!, null, null)
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_all_future_h5
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    companion object {
        @JvmStatic
        fun actionStartDetail(context: Context, type: String, id: Int, source: Int) {
            startDetail(context, type, id, source)
        }

        @JvmStatic
        fun actionStartDetailWithInfo(
            context: Context,
            type: String,
            id: Int,
            source: Int,
            pageParam: String?
        ) {
            startDetailWithInfo(context, type, id, source, pageParam)
        }

        @JvmStatic
        fun actionStartList(context: Context, type: String, id: Long, source: Int) {
            startList(context, type, id)
        }

        @JvmStatic
        fun actionStart(starter: ConfirmDialog, id: Int, pageType: String, channelType: String) {
            startByType(starter, id, pageType, channelType)
        }

        @JvmStatic
        fun actionStart1(
            context: Context,
            url: String
        ) {
            startWithUrl(context, url)

        }

        /**
         * JvmOverloads also gives Java callers a two-argument form with pageParam null.
         */
        @JvmStatic
        @JvmOverloads
        fun actionStart(
            starter: ConfirmDialog,
            url: String,
            pageParam: String? = null
        ) {
            startWithParam(starter, url, pageParam)
        }

        private fun startByType(
            starter: ConfirmDialog,
            id: Int,
            pageType: String,
            channelType: String
        ) {
            // Only detail and board start anything; detail pages always get source 0, and board
            // ids are widened to Long for the list URL.
            if (pageType == "detail") {
                startDetail(starter.context, channelType, id, 0)
            } else if (pageType == "board") {
                startList(starter.context, channelType, id.toLong())
            }
        }

        private fun startWithParam(
            starter: ConfirmDialog,
            url: String,
            pageParam: String?
        ) {
            val intent = Intent(starter.context, AllFutureH5Activity::class.java)
            intent.putExtra("url", url)
            // Unlike startDetailWithInfo, this puts the extra even when pageParam is null.
            intent.putExtra("intent_param_1", pageParam)
            starter.startActivity(intent)
        }

        private fun startWithUrl(context: Context, url: String) {
            val intent = Intent(context, AllFutureH5Activity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        private fun startDetail(context: Context, type: String, id: Int, source: Int) {
            startDetailWithInfo(context, type, id, source, null)
        }

        private fun startDetailWithInfo(
            context: Context,
            type: String,
            id: Int,
            source: Int,
            pageParam: String?
        ) {
            // For id 42, type x and source 3 the extra is baseUrl + /detail?id=42&type=x&source=3;
            // type is appended as given, with no escaping.
            val intent = Intent(context, AllFutureH5Activity::class.java)
            intent.putExtra(
                "url",
                BaseUrlManager.getInstance()
                    .baseUrl + "/detail?id=" + id + "&type=" + type + "&source=" + source
            )
            pageParam?.let { intent.putExtra("intent_param_1", pageParam) }
            context.startActivity(intent)
        }

        private fun startList(context: Context, type: String, id: Long) {
            val intent = Intent(context, AllFutureH5Activity::class.java)
            // The list URL has no source parameter: id 7 with type x gives baseUrl +
            // /list?id=7&type=x.
            intent.putExtra(
                "url",
                BaseUrlManager.getInstance().baseUrl + "/list?id=" + id + "&type=" + type
            )
            context.startActivity(intent)
        }
    }
}
