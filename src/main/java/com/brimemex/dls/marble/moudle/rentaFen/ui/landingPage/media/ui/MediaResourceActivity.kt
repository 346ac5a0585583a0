/*
 * Screen with one tab per media kind for a single item: images, videos and audio, with audio left
 * out for the PAGE_CHINESE_MUSIC page type. Each tab title shows that kind's count. The
 * actionStart overloads put the item ID, counts and an optional mediaType or pageType into the
 * intent. initDatas reads them back, defaulting missing counts to 0 and missing strings to empty,
 * and initViews builds the fragments, titles and starting tab from them. pageType also decides the
 * pager background and whether the page view is reported on resume.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.binding.MediaResourceBinding
import app.util.BarUtils
import app.util.NumberFormatter
import app.util.ResUtils
import app.video.state.PlayerManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType

@StabilityInferred(parameters = 0)
class MediaResourceActivity : BaseViewBindActivity<MediaResourceBinding>() {

    //存Id的变量
    private var itemId = ""

    //入参 图片数量
    private var imageCount = 0L
    /**
     * Read from the intent; a missing extra gives 0, as happens with the launcher that passes
     * pageType and no audio count.
     */
    private var videoCount = 0L
    private var audioCount = 0L


    private var pageType = ""

    /**
     * Kept as the raw string from the intent; only "0", "1" or "2" pick a starting tab in
     * initViews.
     */
    private var mediaType = ""

    //页面初始化选中项
    private var initialTab = 0


    companion object {
        /**
         * These indices match the order in which initViews adds fragments: pictures, then videos,
         * then audio.
         */
        const val TAB_IMAGE = 0

        const val TAB_VIDEO = 1

        const val TAB_AUDIO = 2

        @JvmStatic
        fun actionStart(
            context: Context,
            itemId: String,
            imageCount: Long,
            videoCount: Long,
            audioCount: Long
        ) {
            context.startActivity(
                Intent(
                    context,
                    MediaResourceActivity::class.java
                ).putExtra("itemId", itemId).putExtra("imageCount", imageCount)
                    .putExtra("videoCount", videoCount).putExtra("audioCount", audioCount)
            )
        }

        @JvmStatic
        fun actionStart(
            context: Context,
            itemId: String,
            imageCount: Long,
            videoCount: Long,
            audioCount: Long,
            mediaType: String
        ) {
            context.startActivity(
                Intent(
                    context,
                    MediaResourceActivity::class.java
                ).putExtra("itemId", itemId).putExtra("imageCount", imageCount)
                    .putExtra("videoCount", videoCount).putExtra("audioCount", audioCount)
                    .putExtra("mediaType", mediaType)
            )
        }

        /**
         * This overload sends no audio count, so audioCount reads as 0 in initDatas.
         */
        @JvmStatic
        fun actionStart(
            context: Context,
            itemId: String,
            imageCount: Long,
            videoCount: Long,
            pageType: String
        ) {
            context.startActivity(
                Intent(
                    context,
                    MediaResourceActivity::class.java
                ).putExtra("itemId", itemId).putExtra("imageCount", imageCount)
                    .putExtra("videoCount", videoCount)
                    .putExtra("pageType", pageType)
            )
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        itemId = intent.getStringExtra("itemId") ?: ""
        imageCount = intent.getLongExtra("imageCount", 0)
        videoCount = intent.getLongExtra("videoCount", 0)
        audioCount = intent.getLongExtra("audioCount", 0)
        pageType = intent.getStringExtra("pageType") ?: ""
        mediaType = intent.getStringExtra("mediaType") ?: ""
        if (pageType == PageType.PAGE_CHINESE_MUSIC.musicType) {
            bind.viewpager.setBackgroundResource(R.drawable.music_china_background2)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        val fragments: MutableList<Fragment?> = ArrayList()
        fragments.add(MediaPicsFragment.newInstance(itemId, pageType))
        fragments.add(MediaVideosFragment.newInstance(itemId, pageType))

        //音乐调取的时候不需要这个
        if (pageType != PageType.PAGE_CHINESE_MUSIC.musicType) {
            fragments.add(AudioResourceFragment.newInstance(itemId))
        }
        //跳转的时候，按 mediaType 选中对应的 tab
        if (mediaType == "0" || mediaType == "1" || mediaType == "2") {
            initialTab = mediaType.toInt()
        }

        // The title count must equal the number of fragments added above: two when the audio
        // fragment is skipped, otherwise three.
        val count = if (pageType == PageType.PAGE_CHINESE_MUSIC.musicType) {
            2
        } else {
            3
        }
        //tabs 涉及的是数量
        val tabs = Array(count) { position: Int ->
            when (position) {
                // Each title fills its localized format string with the count as formatted by
                // formatThousand.
                TAB_IMAGE -> String.format(
                    ResUtils.getString(R.string.node_media_image),
                    NumberFormatter.formatThousand(imageCount)
                )
                TAB_VIDEO -> String.format(
                    ResUtils.getString(R.string.node_media_video),
                    NumberFormatter.formatThousand(videoCount)
                )
                TAB_AUDIO -> String.format(
                    ResUtils.getString(R.string.node_media_audio),
                    NumberFormatter.formatThousand(audioCount)
                )
                else -> ""
            }
        }
        bind.viewpager.adapter = PrimaryFragmentPagerAdapter(supportFragmentManager, fragments, tabs)
        bind.tabMedias.setupWithViewPager(bind.viewpager)
        // Set after setupWithViewPager, so the tab strip follows the starting selection.
        bind.viewpager.currentItem = initialTab
    }

    override fun onBackPressed() {
        // The player manager gets the back press first; if it reports the press as handled,
        // nothing else runs.
        if (PlayerManager.getInstance().handleBackPress()) {
            return
        }

        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_video) as HomeVideoFragment?
        if (fragment != null && !fragment.isHidden) {
            fragment.dismissCard()
        } else {
            super.onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        if (pageType != PageType.PAGE_CHINESE_MUSIC.musicType) {
            AnalysisApi.showPage(this, "knowledgeNodeMediaList", "itemID", itemId)
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

}
