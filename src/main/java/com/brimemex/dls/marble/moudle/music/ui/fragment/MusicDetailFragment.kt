/*
 * Shows the detail page for one music item and forwards its state to an optional
 * TransScrollBase.ScrollListener. The arguments hold the id, the top bar flag and the page type.
 * getLayoutId reads the page type, and loadData sets musicId and the loading presenter. initViews
 * then requests the detail through that presenter. The result comes back in onMusicDetailLoaded.
 * It hands the info to the binder, builds the share, link and report items for the listener, and
 * schedules follow-up offset reports. Scroll positions are turned into top bar title and colour
 * changes. The audition button toggles MusicPlayer or hands the track to TtsDataManager.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import internallink.InternalLinkClickHandler
import app.music.detail.MusicDetailBinder
import app.music.detail.MusicDetailBinderFactory
import app.music.detail.MusicDetailCallback
import app.music.player.MusicPlayer
import presenter.MusicPresenter
import app.share.ShareRequest
import app.share.menu.ReportItem
import app.share2.ShareDialogBuilder
import app.ui.click.PartClickListener
import app.util.BarUtils
import app.util.ResUtils
import app.util.StringUtils
import linktext.LinkTextUtils

import com.bratelor.dls.marble.baseui.view.ExpandableTextView2
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui.MediaResourceActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.viewImage.ViewImageActivity
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase.ListItem

import org.json.JSONObject

import java.util.LinkedList

class MusicDetailFragment : MusicBaseFragment(), MusicDetailCallback {
    /**
     * Set only in onMusicDetailLoaded. The top bar share click checks isInitialized before reading
     * it.
     */
    private lateinit var musicInfo: MusicDetailInfo
    /**
     * Created in bindMusicInfo. onAuditionClick dereferences it with !!, so audition clicks depend
     * on bindMusicInfo having run first.
     */
    private var playerStatus: PlayerStatus? = null
    private var scrollListener: TransScrollBase.ScrollListener? = null
    private lateinit var musicId: String
    /**
     * Only reloadData sets this, and nothing resets it. Once set, every later load also schedules
     * scrollToBottomOffset.
     */
    private var needsReload = false
    /**
     * The view binder built by MusicDetailBinderFactory. It is separate from the MusicBaseFragment
     * presenter, which performs the detail load.
     */
    private var presenter: MusicDetailBinder? = null
    private lateinit var videoFragment: HomeVideoFragment
    private var withTopBar = true
    /**
     * getLayoutId overwrites this default with the "pageType" argument. With newInstance that
     * argument is absent, so the value becomes null. The page then counts as non-Chinese and the
     * binder factory falls back to PAGE_WEST_MUSIC. The link item in onMusicDetailLoaded is
     * skipped, because it needs exactly PAGE_WEST_MUSIC.
     */
    private var pageType: PageType? = PageType.PAGE_WEST_MUSIC

    /**
     * Each view is looked up on first access and then cached. requireView throws if the first
     * access happens while the fragment has no view.
     */
    private val titleView by lazy { requireView().findViewById<TextView>(R.id.tv_name) }
    private val descView by lazy { requireView().findViewById<ExpandableTextView2>(R.id.expandableTextView) }
    private val authorView by lazy { requireView().findViewById<TextView>(R.id.tv_author) }
    private val auditionIcon by lazy { requireView().findViewById<ImageView>(R.id.iv_audition) }
    private val expandView by lazy { requireView().findViewById<TextView>(R.id.tv_expand) }
    private val topbar by lazy { requireView().findViewById<TopbarLayout>(R.id.topbar) }
    private val scrollView by lazy { requireView().findViewById<NestedScrollView>(R.id.nestedScrollView) }
    private val nestedLayout by lazy { requireView().findViewById<LinearLayout>(R.id.ll_nestedScroll) }



    companion object {
        /**
         * Creates the fragment with only an id and the top bar flag. getLayoutId therefore leaves
         * pageType null.
         */
        @JvmStatic
        fun newInstance(id: String, withTopBar: Boolean) = MusicDetailFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putBoolean("withTopBar", withTopBar)
            }
        }

        /**
         * The page type is stored as a Serializable and read back in getLayoutId.
         */
        @JvmStatic
        fun newInstanceWithPageType(id: String, withTopBar: Boolean, pageType: PageType) = MusicDetailFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putBoolean("withTopBar", withTopBar)
                putSerializable("pageType", pageType)
            }
        }
    }

    /**
     * Runs when the video fragment reports it has closed. It does nothing while the fragment is
     * detached and activity is null.
     */
    private fun applyWindowSettings() = activity?.also {
        BarUtils.setStatusBarLightIcons(it.window)
    }

    /**
     * Watches the bottom edge of the title view to decide whether the top bar shows the title.
     */
    private fun onScrollChanged(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldX: Int,
        oldY: Int
    ) {
        val offset = titleView.bottom
        // True only when the title's bottom edge was crossed going down, meaning oldY < offset <=
        // scrollY. For example, with offset 120, a scroll from 100 to 130 matches, but a scroll
        // from 130 to 150 does not.
        if (oldY + 1 <= offset && offset <= scrollY) {
            topbar.setMainTitle(titleView.text)
            topbar.setBackgroundColor(ResUtils.getColor(R.color.white))
            scrollListener?.onMessage(titleView.text.toString())
        } else if (scrollY + 1 <= offset && offset <= oldY) {
            topbar.setMainTitle(null as? CharSequence)
            if (this@MusicDetailFragment.isChinesePage()) {
                topbar.setBackgroundColor(ResUtils.getColor(R.color.color_chinese_music_topbar))
            }
            scrollListener?.onLoadFinished()
        }
        // True once the visible bottom reaches the content end. For example, content 2000 tall
        // with viewport 800 matches from scrollY 1200 on. It fires on every such scroll event, not
        // just once.
        if (nestedLayout.height <= scrollY + this@MusicDetailFragment.scrollView.height) {
            scrollListener?.onEnabledChanged(true)
        }
    }

    private fun isChinesePage(): Boolean {
        return pageType == PageType.PAGE_CHINESE_MUSIC
    }

    /**
     * If this track is the current one, a prepared player pauses and an unprepared one starts
     * playing. Otherwise, a non-empty URL hands the track to TtsDataManager and an empty URL only
     * shows a toast. Analytics events are sent only outside the Chinese page.
     */
    private fun onAuditionClick(music: Music, view: View) {
        if (playerStatus!!.isCurrentMusicPlaying()) {
            if (MusicPlayer.isPrepared()) {
                MusicPlayer.pause()
                if (!isChinesePage()) {
                    AnalysisApi.clickModItem(parentFragment ?: this, "content", "suspend", "musicID", musicId)
                }
            } else {
                MusicPlayer.play()
                if (!isChinesePage()) {
                    AnalysisApi.clickModItem(parentFragment ?: this, "content", "show", "musicID", musicId)
                }
            }
        } else {
            if (music.url.isNullOrEmpty()) {
                AHToastUtils.showFormattedResToast(R.string.music_noAuditionMusic)
            } else {
                TtsDataManager.setMusic(music, true)
            }
        }
    }

    /**
     * Acts only when the animation value reaches exactly 1F. The label becomes
     * R.string.music_expand when expanded is true and R.string.pack otherwise.
     */
    private fun onAnimationChanged(expanded: Boolean, value: Float) {
        if (value == 1F) {
            if (expanded) {
                expandView.text = ResUtils.getString(R.string.music_expand)
            } else {
                expandView.text = ResUtils.getString(R.string.pack)
            }
        }
    }

    /**
     * A false flag shows the expand label and wires its click to descView.expand(). A true flag
     * hides the label.
     */
    private fun onFullLineChanged(percentage: Boolean) {
        if (!percentage) {
            expandView.visibility = View.VISIBLE
            expandView.setOnClickListener { onExpandClick(it) }
        } else {
            expandView.visibility = View.GONE
        }
    }

    private fun onExpandClick(it: View) {
        descView.expand()
    }

    /**
     * The description's new height is passed to the listener as the scroll offset.
     */
    private fun onHeightChanged(height: Int) {
        onScrollOffsetChanged(height)
    }

    fun getScrollOffset(): Int {
        return scrollView.scrollY
    }

    /**
     * Turns the listener off when the content needs no scrolling. It is posted 100 ms after each
     * load.
     */
    private fun updateTopbarState() {
        if (isContentFitting()) {
            scrollListener?.onEnabledChanged(false)
        }
    }

    /**
     * Reports the largest possible scroll offset without scrolling. For example, 2000 minus 800
     * gives 1200.
     */
    private fun scrollToBottomOffset() {
        onScrollOffsetChanged(nestedLayout.measuredHeight - scrollView.measuredHeight)
    }

    /**
     * Compares measured heights, so the result is only meaningful after a layout pass. Before
     * measurement both heights are 0, which returns true.
     */
    private fun isContentFitting(): Boolean {
        return nestedLayout.measuredHeight <= scrollView.measuredHeight
    }

    fun scrollContentBy(
        x: Int,
        y: Int
    ) {
        scrollView.scrollBy(x, y)
    }

    fun scrollContentTo(
        x: Int,
        y: Int
    ) {
        scrollView.scrollTo(x, y)
    }

    /**
     * Needs videoFragment, which is assigned in initViews.
     */
    override fun onVideoDataChanged(card: HomeVideoFragment.FeedCard) {
        videoFragment.showCard(card)
    }

    /**
     * An empty name hides the title. The author text goes through StringUtils.toDisplayText.
     */
    override fun bindMusicInfo(musicInfo: MusicDetailInfo) {
        if (!musicInfo.name.isNullOrEmpty()) {
            titleView.text = musicInfo.name ?: ""
        } else {
            titleView.visibility = View.GONE
        }
        authorView.text = StringUtils.toDisplayText(musicInfo.musicianName)
        val music = musicInfo.toMusic()
        auditionIcon.setOnClickListener {
            onAuditionClick(music, it)
        }

        // Only the playing and paused states change the audition icon. The other states leave the
        // icon as it is.
        playerStatus = object : PlayerStatus() {
            override fun showDefault() {

            }

            override fun showBuffering() {
            }

            override fun showPlaying() {
                auditionIcon.setImageResource(if (isChinesePage()) R.drawable.history_icon_chinese_music_detail_music_play else R.drawable.music_audition_play)
            }

            override fun showPaused() {
                auditionIcon.setImageResource(if (isChinesePage()) R.drawable.history_icon_chinese_music_detail_music_pause else R.drawable.music_audition_pause)
            }

            override fun updateProgress(current: Int) {
            }
        }
        // The player listener is registered here and unregistered by unregisterListener in
        // onDestroyView.
        playerStatus!!.updateMusicItem(music.toMusicItem())
        playerStatus!!.registerListener()

        // Listeners are attached only when there is a description. Otherwise, both the description
        // and its expand label are hidden.
        if (!musicInfo.musicDesc.isNullOrEmpty()) {
            descView.setText(musicInfo.musicDesc)
            descView.animationListener = { s, f ->
                onAnimationChanged(s, f)
            }
            descView.fullLineChange = { onFullLineChanged(it) }
            descView.heightChangedListener = { onHeightChanged(it) }
        } else {
            descView.visibility = View.GONE
            expandView.visibility = View.GONE
        }
    }

    override fun onItemClick(
        type: Int,
        id: String?
    ) {
        // A tapped tag opens its classification page. A null id is passed as an empty string.
        callback.openFragment(MusicalClassificationFragment.newInstance(pageType, type, id ?: ""))
    }

    /**
     * Binds the info, reports loading as true, then sends the listener an ordered list of items.
     * Key 0 is the share request and key 1 is the link JSON, present only on PAGE_WEST_MUSIC. Key
     * 2 is the report item.
     */
    override fun onMusicDetailLoaded(musicInfo: MusicDetailInfo) {
        this.musicInfo = musicInfo

        presenter?.bind(musicInfo)
        scrollListener?.onLoadingChanged(true)

        val items = LinkedList<ListItem>()
        ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(String.format(ResUtils.getString(R.string.music_share_title), musicInfo.name))
            .text(LinkTextUtils.retainTags(musicInfo.musicDesc))
            .musicUrl(musicInfo.shareUrl)
            .image(null, R.drawable.share_default_logo)
            .bitmap(ResUtils.getBitmap(R.drawable.share_default_logo))
            .build()
            .let { ShareRequest(it) }.run { items.add(ListItem(0, this)) }
        if (pageType === PageType.PAGE_WEST_MUSIC) {
            items.add(ListItem(1, JSONObject().apply {
                put("type", "music")
                put("socialId", musicInfo.id)
            }))
        }
        ReportItem(ContentType.Music, musicId, mActivity).also {
            it.subtitle = musicInfo.name
        }.run { items.add(ListItem(2, this)) }
        scrollListener?.onItemsLoaded(items)

        // These run as delayed posts, after the newly bound content has had time for layout. The
        // bottom-offset report after a reload runs 100 ms after the top bar check.
        nestedLayout.postDelayed(::updateTopbarState, 100L)
        if (needsReload) {
            nestedLayout.postDelayed(::scrollToBottomOffset, 200L)
        }
    }

    /**
     * The second argument is true only when the content is taller than the viewport.
     */
    override fun onScrollOffsetChanged(offset: Int) {
        scrollListener?.onScrolled(offset, !isContentFitting())
    }

    fun getScrollListener(): TransScrollBase.ScrollListener? = scrollListener

    fun setScrollListener(listener: TransScrollBase.ScrollListener?) {
        scrollListener = listener
    }

    /**
     * Throws if musicId was never set, because it is lateinit.
     */
    fun getMusicId() = musicId

    fun setMusicId(value: String) {
        musicId = value
    }

    /**
     * Besides choosing the layout, this is the only place pageType is read from the arguments.
     * isChinesePage gives its intended result only after this has run.
     */
    override fun getLayoutId(): Int {
        pageType = arguments?.getSerializable("pageType") as? PageType
        return if (isChinesePage()) R.layout.fragment_music_detail_chinese else R.layout.fragment_music_detail
    }

    override fun initViews(
        view: View?,
        savedInstanceState: Bundle?
    ) {
        super.initViews(view, savedInstanceState)
        // Looks up the video fragment in the activity's fragment manager. The cast throws if no
        // HomeVideoFragment is registered under R.id.fragment_video.
        videoFragment =
            (requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_video) as HomeVideoFragment).apply {
                onClosed = { applyWindowSettings() }
            }
        // A null pageType falls back to PAGE_WEST_MUSIC for the binder only. isChinesePage and the
        // other checks still see null.
        presenter = MusicDetailBinderFactory.create(pageType ?: PageType.PAGE_WEST_MUSIC, this@MusicDetailFragment.view, this)
        if (withTopBar) {
            topbar.visibility = View.VISIBLE
            showErrorView()
            // Pushes the top bar content below the status bar.
            ViewCompat.setPaddingRelative(topbar, 0, statusBarHeight, 0, 0)
        } else {
            topbar.visibility = View.GONE
        }
        // The method reference matches the five-parameter listener signature.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener(::onScrollChanged))
        (this as MusicBaseFragment).presenter.loadMusicDetail(musicId)
        topbar.setOnTopbarClickListener(object : PartClickListener {
            override fun onLeftPartClick() {
                requireActivity().onBackPressed()
            }

            // Analytics are recorded before the guard, so a click before the detail loads is still
            // counted. Apart from the link, it builds the same share and report content as
            // onMusicDetailLoaded.
            override fun onRightPartClick() {
                if (!isChinesePage()) {
                    AnalysisApi.clickShow(this@MusicDetailFragment, "topBar", "sharePanel")
                }
                if (!::musicInfo.isInitialized) return
                var report = ReportItem(ContentType.Music, musicId, mActivity)
                report.subtitle = musicInfo.name
                val request = ShareMedia.builder(ShareMedia.TYPE.WEB)
                    .title(String.format(ResUtils.getString(R.string.music_share_title), musicInfo.name))
                    .text(LinkTextUtils.retainTags(musicInfo.musicDesc))
                    .musicUrl(musicInfo.shareUrl)
                    .image(null, R.drawable.share_default_logo)
                    .bitmap(ResUtils.getBitmap(R.drawable.share_default_logo))
                    .build()
                    .let { ShareRequest(it) }
                // The link channel is added only outside the Chinese page.
                ShareDialogBuilder.forFragment(mActivity as BaseActivity, this@MusicDetailFragment)
                    .addShareChannels(request)
                    .also { if (!isChinesePage()) {  it.addLink("music", musicInfo.id) } }
                    .addContentItem(report)
                    .show()
            }

            override fun onRight2PartClick() {
            }

            override fun onItemRefresh() {
            }
        })

        // Links inside the description text go to InternalLinkClickHandler.
        descView.setLinkClickListener(InternalLinkClickHandler())
    }

    /**
     * A missing id becomes an empty string. A missing top bar flag counts as true because of the
     * ?: default.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        musicId = arguments?.getString("id") ?: ""
        withTopBar = arguments?.getBoolean("withTopBar") ?: true
        (this as MusicBaseFragment).presenter = MusicPresenter(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Request code 3 matches the image viewer started in onImageClick. A result code of 1
        // opens the media list using the Chinese music type.
        if (requestCode == 3 && resultCode == 1) {
            MediaResourceActivity.actionStart(requireContext(), musicInfo.id, musicInfo.imageNum, musicInfo.videoNum, PageType.PAGE_CHINESE_MUSIC.musicType)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The listener registered in bindMusicInfo is removed after the base class has torn down the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerStatus?.unregisterListener()
    }

    /**
     * The page-view event is sent only when the fragment shows its own top bar. The Chinese page
     * sends no music id.
     */
    override fun onResume() {
        super.onResume()
        if (withTopBar) {
            if (!isChinesePage()) {
                AnalysisApi.showPage(this, "musicworksLanding", "musicID", musicId)
            } else {
                AnalysisApi.showPage(this, "Chinamusicdetail")
            }
        }
    }

    /**
     * Request code 3 links this call to onActivityResult. The images are copied into a new
     * ArrayList.
     */
    override fun onImageClick(position: Int) {
        ViewImageActivity.fragmentActionStartForResult(this, ArrayList(musicInfo.images), position, true, 3)
    }

    /**
     * The listener is told loading stopped when the result is empty or an error.
     */
    override fun showEmpty() {
        super.showEmpty()
        scrollListener?.onLoadingChanged(false)
    }

    override fun showError() {
        super.showError()
        scrollListener?.onLoadingChanged(false)
    }

    /**
     * Setting the flag first makes the coming onMusicDetailLoaded schedule scrollToBottomOffset.
     */
    override fun reloadData() {
        needsReload = true
        (this as MusicBaseFragment).presenter.loadMusicDetail(musicId)
    }
}
