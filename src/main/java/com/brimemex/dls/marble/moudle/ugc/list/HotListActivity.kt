/*
 * Shows a screen of three ranked tabs in a ViewPager2 paired with an XTabLayout, with a sliding
 * indicator bar and an app bar background that cross-fades between per-tab images while the user
 * swipes. The shared tabItems list drives everything: initDatas fills it, and initViews hands it
 * to the pager adapter, the tab mediator and the page callback, all of which index it by page
 * position. While scrolling, onPageScrolled moves the indicator and blends the two neighbouring
 * tab images through blendBitmaps and applyAlpha. onPageSelected then restores the plain image.
 * The toolbar's menu opens a share dialog.
 */
package com.brimemex.dls.marble.moudle.ugc.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityHotlistBinding
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import app.ui.list.RelationPagerAdapter
import app.util.BarUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import contribution.IconItem

class HotListActivity : BaseViewBindActivity<ActivityHotlistBinding>() {

    companion object{
        const val LABEL_LATEST = "最新"//全站所有基于最新内容排行的列表
        const val LABEL_HOT = "最热"//全站所有基于最热内容排行的列表
        const val LABEL_TOPIC = "话题"//全站所有基于话题排行的列表
        const val TAB_INDEX_FIRST = 0
        const val TAB_INDEX_SECOND = 1
        const val SHARE_TITLE = "全知识热榜推荐"
        const val SHARE_DESCRIPTION = "全站最热、最新内容，贯古通今，专业分享硬核知识"
        const val TOOLBAR_TITLE = "热榜"

        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, HotListActivity::class.java))
        }
    }

    /**
     * Order here is page order and tab order, so callbacks can index it by ViewPager2 position;
     * the adapter holds this same list.
     */
    private val tabItems: ArrayList<IconItem> = ArrayList()
    /**
     * Stays 0 until the tab strip has been laid out, so indicator margins computed before then are
     * 0.
     */
    private var tabWidth = 0

    /**
     * The second apply reads drawableId, so it must run after the first one sets it. Items are
     * added as hot, latest, topic, giving pages 0, 1, 2.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        val hot = IconItem().apply {
            type = LABEL_HOT
            drawableId = R.drawable.bg_hot_list_red
        }.apply {
            drawable = drawableId?.let { ResUtils.getDrawable(it) }
        }
        val newest = IconItem().apply {
            type = LABEL_LATEST
            drawableId = R.drawable.bg_hot_list_yellow
        }.apply {
            drawable = drawableId?.let { ResUtils.getDrawable(it) }
        }
        val topic = IconItem().apply {
            type = LABEL_TOPIC
            drawableId = R.drawable.bg_hot_list_blue
        }.apply {
            drawable = drawableId?.let { ResUtils.getDrawable(it) }
        }
        tabItems.add(hot)
        tabItems.add(newest)
        tabItems.add(topic)
    }

    @SuppressLint("ObsoleteSdkInt")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initViews(savedInstanceState: Bundle?) {

        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        bind.apply {
            toolbar.title = TOOLBAR_TITLE
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Every menu item lands here regardless of which one was tapped, and returning true
            // marks the click as handled.
            toolbar.setOnMenuItemClickListener {
                AnalysisApi.clickModItem(this@HotListActivity, "", "share")
                share()
                true
            }
            collapsingToolbar.setCollapsedTitleTextColor(ResUtils.getColor(R.color.white))
            collapsingToolbar.setExpandedTitleColor(ResUtils.getColor(R.color.white))
            toolbar.setTitleTextAppearance(this@HotListActivity, R.style.Toolbar_TitleText)
            // Reads back the title set above, so that assignment must come first; the span then
            // covers it from 0 to its full length.
            val titleStr = toolbar.title
            val spannableString = SpannableString(titleStr)
            val customTypefaceSpan = CustomTypefaceSpan(TOOLBAR_TITLE, this@HotListActivity)
            spannableString.setSpan(customTypefaceSpan, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            toolbar.title = spannableString
            val mAdapter = RelationPagerAdapter(tabItems, this@HotListActivity)
            vpHot.adapter = mAdapter
            // Each tab's text is the type label of the item at that position.
            TabLayoutMediator(xTabLayout, vpHot,
                    TabLayoutMediator.OnConfigureTabCallback { tab, position ->
                        tab.setText(tabItems[position].type)
                    }).attach()

            indicator.apply {
                // Deferred with post so the tab strip has a real width. For example, a width of
                // 1080 with 3 tabs gives tabWidth 360, which also sizes the indicator.
                xTabLayout.post {
                    tabWidth = xTabLayout.width / xTabLayout.tabCount
                    this.layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                        width = tabWidth
                    }
                }
            }
            // Selected and reselected tabs get white text; unselected tabs are left unchanged.
            xTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.TabItem?) {
                    tab?.textView?.setTextColor(ResUtils.getColor(R.color.white))
                    AnalysisApi.clickModItem(this@HotListActivity, "", "tab", "tabName", tab?.text.toString(), "trackingName", "热榜推荐tab点击")
                }

                override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                }

                override fun onTabReselected(tab: XTabLayout.TabItem?) {
                    tab?.textView?.setTextColor(ResUtils.getColor(R.color.white))
                }
            }
            )

            this.vpHot.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    indicator.apply {
                        this.layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                            // The indicator follows the finger. At position 1 with an offset of
                            // 0.5 and tabWidth 360, leftMargin is (1 + 0.5) * 360 = 540.
                            leftMargin = ((position + positionOffset) * tabWidth).toInt()
                        }
                    }
                    // A positive offset means a page to the right exists, so position + 1 stays in
                    // range. Both images are decoded again on every scroll callback.
                    if (positionOffset > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val firstBitmap = tabItems[position].drawableId?.let { BitmapFactory.decodeResource(resources, it) }
                        val secondBitmap = tabItems[position + 1].drawableId?.let { BitmapFactory.decodeResource(resources, it) }
                        // The weights are complementary. An offset of 0.25 gives 75 for the
                        // current page and 25 for the next.
                        val blendedBitmap = blendBitmaps(firstBitmap, secondBitmap, (100 * (1 - positionOffset)).toInt(), (100 * positionOffset).toInt())
                        val colorDrawable = BitmapDrawable(resources, blendedBitmap)
                        // blendBitmaps returns null when a decode failed, and that null is wrapped
                        // as is.
                        bind.appBar.background = colorDrawable
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Once a page settles, the prebuilt drawable from initDatas replaces any
                    // blended image.
                    bind.appBar.background = tabItems[position].drawable
                }
            })
        }
        // The status bar was made transparent, so the toolbar is pushed down by its height. Pin
        // mode keeps the toolbar in place while the app bar collapses.
        bind.toolbar.post {
            // 将工具栏下移到状态栏之下
            bind.toolbar.let {
                val lp = it.layoutParams as CollapsingToolbarLayout.LayoutParams
                lp.topMargin = getStatusBarHeight(context)
                lp.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                it.layoutParams = lp

            }
        }
    }

    /**
     * Returns the live list, so callers changing it also change what the adapter and callbacks
     * see.
     */
    fun getTabItems(): ArrayList<IconItem> {
        return tabItems
    }

    /**
     * 获取状态栏高度。
     *
     * @param context 上下文。
     * @return 返回状态栏的高度。
     */
    fun getStatusBarHeight(context: Context): Int {
        var height: Int
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Looks up the platform's own status_bar_height dimension. getIdentifier returns 0 when
        // that dimension does not exist.
        height = if (resourceId > 0) context.resources.getDimensionPixelOffset(resourceId) else 0
        if (height <= 0) {
            // Used when the lookup is missing or yields 0.
            height = ResUtils.roundDpToPx(20f)
        }
        return height
    }

    /**
     * Overwrites every pixel's alpha with one value while keeping RGB, so any original
     * transparency is lost. Returns a new ARGB_8888 bitmap and leaves source untouched.
     */
    fun applyAlpha(source: Bitmap, alpha: Int): Bitmap {
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        // Integer division truncates. For example, 75 gives 75 * 255 / 100 = 191.
        val alphaValue = (alpha * 255 / 100) // 将0~100的透明度转换为0~255的透明度值
        for (i in pixels.indices) {
            val pixel = pixels[i]
            pixels[i] = (alphaValue shl 24) or (pixel and 0x00FFFFFF)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Returns null if either input is null or recycled. The result always has the top bitmap's
     * size, and the bottom bitmap is scaled into those bounds.
     */
    fun blendBitmaps(topBitmap: Bitmap?, bottomBitmap: Bitmap?, alpha1: Int, alpha2: Int): Bitmap? {
        if (topBitmap == null || topBitmap.isRecycled || bottomBitmap == null || bottomBitmap.isRecycled) return null
        // The pixel-array bitmap from applyAlpha is immutable, so a mutable copy is made for the
        // Canvas to draw on.
        val resultBitmap = applyAlpha(topBitmap, alpha1).copy(Bitmap.Config.ARGB_8888, true)
        val cv = Canvas(resultBitmap) // 创建一个 Canvas 对象来绘制结果图像
        val topRect = Rect(0, 0, topBitmap.width, topBitmap.height)
        val bottomRect = Rect(0, 0, bottomBitmap.width, bottomBitmap.height)
        val isolatedBottomBitmap = applyAlpha(bottomBitmap, alpha2)
        // Drawing with a null paint composites the faded bottom image over the faded top image.
        cv.drawBitmap(isolatedBottomBitmap, bottomRect, topRect, null)
        return resultBitmap
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hot_list_menu, menu)
        return true
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only on first display.
        AnalysisApi.showPage(this,"hotlistRecommendPage","trackingName","热榜推荐曝光")
    }

    private fun share() {
        // A web-type share with fixed title and description text, a bundled icon and the URL from
        // ShareUrls. The request is shown in a share-channel dialog.
        val media = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(SHARE_TITLE)
                .description(SHARE_DESCRIPTION)
                .image(ResUtils.getBitmap(R.drawable.icon_share_hot))
                .webUrl(ShareUrls.getHotBillboardUrl())
                .build()
        val request = ShareRequest(media)
        ShareDialogBuilder
                .forActivity(this)
                .addShareChannels(request)
                .show()
    }
}
