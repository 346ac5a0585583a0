/*
 * Shows a detail page's related media as a block inside an outer RecyclerView, with one tab each
 * for images, videos and audio; a tab is added only when its total is positive and its list is
 * non-empty. bindDetail builds the tabs and the audio rows, and tab selection drives showTab,
 * which swaps a nested list into mediaContainer, and setTabVisibility, which shows or hides the
 * audio rows. A player listener keeps the audio rows' play icons in step with the current track.
 * After each tab switch the change in the cell's measured height is reported through
 * onContentHeightChanged, and the show-all button opens the full media page on the selected tab.
 */
package app.rentafen.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.HorizontalSwipeInterceptor
import app.adapter3.MediaPicAdapter
import app.adapter3.MediaVideoAdapter
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.util.NumberFormatter
import app.util.ResUtils
import app.util.ViewUtils
import app.video.state.VideoModel
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.MusicItemViewWithoutAuthor
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui.MediaResourceActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.viewImage.ViewImageActivity
import com.brimemex.dls.marble.moudle.music.model.bean.net.MediaBean
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager

class MediaResourceCell(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val onVideoClick: (HomeVideoFragment.FeedCard) -> Unit,
    val onContentHeightChanged: (Int) -> Unit,
    val starter: ActivityContext
) : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_mediaresource) {

    // Tab tags, read back when a tab is selected
    private val imageTab: Int = 1

    /**
     * Tag for the video tab; also the value showTab and updateShowAllVisibility match against.
     */
    private val videoTab: Int = 2

    private val audioTab: Int = 3

    /**
     * Zero-based tab index (tag minus one) passed to MediaResourceActivity by the show-all button;
     * it stays 0 until a tab is selected.
     */
    private var selectedTab : Int = 0

    /**
     * Cell height measured after the previous tab switch, used to report the difference after the
     * next one.
     */
    private var lastContentHeight = 0

    /**
     * Holds the nested list for the image or video tab; it is emptied on every switch, so it only
     * ever holds the current tab's content.
     */
    val mediaContainer: FrameLayout = findViewById(R.id.fl_media)

    private val mediaTitle: TitleWithNumView = findViewById(R.id.tnv_media_resource)

    val tabLayoutMedia : XTabLayout = findViewById(R.id.tab_layout_media)

    /**
     * The four fixed audio rows; the lines below are separators, where line k sits above row k+1
     * and is hidden together with it.
     */
    private val audioItem1 : MusicItemViewWithoutAuthor = findViewById(R.id.audioItem1)
    private val audioItem2 : MusicItemViewWithoutAuthor = findViewById(R.id.audioItem2)
    private val audioItem3 : MusicItemViewWithoutAuthor = findViewById(R.id.audioItem3)
    private val audioItem4 : MusicItemViewWithoutAuthor = findViewById(R.id.audioItem4)
    private val audioLine1 : View = findViewById(R.id.line_audio1)
    private  val audioLine2: View = findViewById(R.id.line_audio2)
    private  val audioLine3: View = findViewById(R.id.line_audio3)
    private val audioAllLayout : LinearLayout = findViewById(R.id.ll_audio_all)
    private val showAllButton : Button = findViewById(R.id.btn_show_all)
    /**
     * Id of the track the player is on, or empty when there is none; the audio rows compare
     * against it to pick their play icon.
     */
    private var currentMusicId: String = MusicPlayer.getCurrentMusic()?.id ?: ""
    /**
     * Player callbacks; only track changes, play-state changes and player teardown matter here,
     * and each one refreshes the four audio rows' icons.
     */
    private val musicListener = object : PlayerListener {
        override fun onMusicChange(music: Music?) {
            currentMusicId = music?.id ?: ""
            refreshAudioItems()
        }

        override fun onPlayStateChange(state: Int, isBuffering: Boolean) {
            refreshAudioItems()
        }

        override fun onPlayPercent(progress: Int, total: Int) {
        }

        override fun onPreparePercent(percent: Int) {
        }

        // Clears the current id so no row shows as playing, then unregisters this listener.
        override fun onPlayerDestroy() {
            currentMusicId = ""
            refreshAudioItems()
            MusicPlayer.removeListener(this)
        }

        override fun onLoadMore() {
        }

        override fun onPlayModeChange(mode: Int) {
        }

        override fun onServiceConnected() {
        }

        override fun isPlaying(): Boolean = PlayerListenerUtil.isListenerRegistered(this)
    }

    /**
     * Populates the cell from one detail object; the tab listener captures detail, so later
     * selections keep using it.
     */
    fun bindDetail(detail: NodeDetailV2) {
        tabLayoutMedia.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                // Each tab added below carries one of the Int tags, so its string form parses back
                // to 1, 2 or 3 and picks the content to show. selectedTab keeps the matching
                // MediaResourceActivity page, 0 to 2.
                val index: Int = tab?.tag.toString().toInt()
                // Example: the audio tab carries tag 3, so selectedTab becomes 2 and showTab(3)
                // clears the container while the audio rows are shown.
                selectedTab = index - 1
                showTab(index,detail)
                setTabVisibility(detail, index, true)
            }

            override fun onTabReselected(tab: XTabLayout.TabItem?) {
            }

            // Only the audio tab needs explicit hiding; the image and video lists are removed by
            // the next showTab call anyway.
            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                val index = tab?.tag.toString().toInt()
                if (index == audioTab) {
                    setTabVisibility(detail, index, false)
                }

            }

        })

        // Sum of all three totals, shown in the title; for example 12 images, 3 videos and 0
        // audios give 15 even though the audio tab is not added.
        val count = detail.totalImages + detail.totalVideos + detail.totalAudios
        // Requires both a positive total and a non-empty list, so a tab never opens onto empty
        // content.
        if (detail.totalImages > 0 && detail.imageMedial?.isNotEmpty()== true) {
            val htmlText =String.format(ResUtils.getString(R.string.node_media_image),NumberFormatter.formatThousand(detail.totalImages))
                 val tab = tabLayoutMedia.newTab().setText(htmlText)
                tab.setTag( imageTab)
                tabLayoutMedia.addTab(tab)

        }

        if (detail.totalVideos > 0 && detail.videoMedial?.isNotEmpty() == true) {
            val htmlText = String.format(ResUtils.getString(R.string.node_media_video),NumberFormatter.formatThousand(detail.totalVideos))
            val tab = tabLayoutMedia.newTab().setText(htmlText)
            tab.setTag(videoTab)
            tabLayoutMedia.addTab(tab)
        }
        // The audio rows are bound here once per bind; later tab switches only toggle their
        // visibility.
        if (detail.totalAudios > 0 && detail.audios?.isNotEmpty() == true) {
            val htmlText = String.format(ResUtils.getString(R.string.node_media_audio),NumberFormatter.formatThousand(detail.totalAudios))
            val tab = tabLayoutMedia.newTab().setText(htmlText)
            tab.setTag(audioTab)
            tabLayoutMedia.addTab(tab)
            detail.audios?.let { audios ->
                // At most four audio rows are shown
                val count = if (audios.size < 4) audios.size else 4
                // Every row's click plays the same shown sublist, starting at the clicked item;
                // for example with 6 audios count is 4, so tapping the second row plays the first
                // four with the second as the start.
                audios.getOrNull(0)?.let { data1 ->
                    audioItem1.bindMedia(data1) { playAudioListener(data1,detail.audios!!.subList(0,count)) }
                    audioItem1.updatePlayIcon(currentMusicId)
                } ?: audioItem1.run { visibility = View.GONE }

                // A missing second item hides its row and the separator above it; the same pattern
                // repeats for rows three and four.
                audios.getOrNull(1)?.let { data2 ->
                    audioItem2.bindMedia(data2){ playAudioListener(data2,detail.audios!!.subList(0,count)) }
                    audioItem2.updatePlayIcon(currentMusicId)
                } ?: audioItem2.run { visibility = View.GONE
                audioLine1.visibility = View.GONE}

                audios.getOrNull(2)?.let { data3 ->
                    audioItem3.bindMedia(data3){ playAudioListener(data3,detail.audios!!.subList(0,count)) }
                    audioItem3.updatePlayIcon(currentMusicId)
                } ?: audioItem3.run { visibility = View.GONE
                audioLine2.visibility = View.GONE}

                audios.getOrNull(3)?.let { data4 ->
                    audioItem4.bindMedia(data4) { playAudioListener(data4, detail.audios!!.subList(0,count)) }
                    audioItem4.updatePlayIcon(currentMusicId)
                } ?: audioItem4.run { visibility = View.GONE
                audioLine3.visibility = View.GONE}
            }
        }

        // Tab margins are set by walking child views, so it waits for the window attach when the
        // layout is not attached yet.
        if (tabLayoutMedia.isAttachedToWindow) {
            adjustTabMargins()
        } else {
            tabLayoutMedia.addOnAttachStateChangeListener(TabAttachListener(tabLayoutMedia, this))
        }
        mediaTitle.setData(ResUtils.getString(R.string.show_related_media), String.format(ResUtils.getString(
            R.string.all_with_num),count),false,{

        })

        // Logs the click before starting the full media page with the three totals and the current
        // tab index as a string.
        showAllButton.setOnClickListener {
            AnalysisApi.clickModItem(lifecycleOwner,"","data")
            MediaResourceActivity.actionStart(recyclerView.context,detail.itemId,
                detail.totalImages,detail.totalVideos,detail.totalAudios,selectedTab.toString()
            )
        }
    }


    /**
     * Builds a play queue from the given audios and starts playback at the clicked one,
     * registering the listener so the icons follow the player.
     */
    private val playAudioListener =
        { data: ItemMediaAuthorInfoVO, audios: List<ItemMediaAuthorInfoVO> ->
            MusicPlayer.addListener(musicListener)
            val playable = audios.filter { audio -> audio.mediaVO?.url.isNullOrEmpty()
                .not()
            }
            val musics  = playable.mapNotNull {  audio -> Music().apply {
                // Entries without a URL are filtered out first, so ids and positions here refer to
                // the playable list only.
                id = audio.mediaVO?.id
                url = audio.mediaVO?.url
                name = audio.mediaVO?.title
                artist = audio.authorInfos?.firstOrNull()?.name
                // The stored duration is divided by 1000 after truncation; for example 185400f
                // gives 185400 and then 185, and a missing duration gives 0.
                duration =
                    (audio.mediaVO?.mediaInfo?.duration?:0f).toInt() / 1000
            }
            }
            val index = playable.indexOf(data)
            TtsDataManager.setMusic(musics,index,true,ResUtils.getString(R.string.play_list))
        }

    /**
     * Runs after all property initializers above it, so musicListener already exists; calling
     * onMusicChange here syncs currentMusicId and the row icons with the player's current track.
     */
    init {
        MusicPlayer.addListener(musicListener)
        musicListener.onMusicChange(MusicPlayer.getCurrentMusic())
    }

    /**
     * Replaces the container's content with the list for tab i, updates the show-all button, then
     * reports the height change.
     */
    fun showTab(i: Int, detail: NodeDetailV2) {
        if (i === imageTab) {
            mediaContainer.removeAllViews()
            val mediaPics =
                LayoutInflater.from(recyclerView.context).inflate(R.layout.cell_item_nodedetail_mediaresource_pic,
                    mediaContainer,
                    true).findViewById<RecyclerView>(R.id.rv_media_pics)

            // The interceptor is attached to the nested list so its touch handling coexists with
            // the outer scrolling list.
            mediaPics.addOnItemTouchListener(HorizontalSwipeInterceptor(recyclerView.context))

            mediaPics.layoutManager = GridLayoutManager(recyclerView.context, 2)
            // The callback's value is the tapped position; every image is passed to the viewer, so
            // it can open at that index within the full set.
            val picsAdapter = MediaPicAdapter {

                ViewImageActivity.fragmentActionStartForResult(starter,
                    ArrayList(detail.imageMedial.mapNotNull { data ->
                        MediaBean().apply {
                            title = data.mediaVO?.title
                            mediaDesc = data.mediaVO?.mediaDesc
                            mediaId = data.mediaVO?.mediaId
                            url = data.mediaVO?.url
                            authorId = data.authorInfos?.firstOrNull()?.id
                            authorName = data.authorInfos?.firstOrNull()?.name?:""
                            authorUrl = data.authorInfos?.firstOrNull()?.avatar
                            userStatus  = data.authorInfos?.firstOrNull()?.userStatus
                        }
                    }),
                    it.toInt(),
                    true,
                    1)
            }

            mediaPics.adapter = picsAdapter

            picsAdapter.updateAll(detail.imageMedial)

            // Measuring with unspecified bounds gives the nested list's full content height, and
            // fixing its height to that lets the outer list scroll the whole block instead of the
            // inner list scrolling.
            mediaPics.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            ViewUtils.setViewHeight(mediaPics, mediaPics.measuredHeight)

        } else if (i === videoTab) {
            mediaContainer.removeAllViews()
            val mediaVideos =
                LayoutInflater.from(recyclerView.context).inflate(R.layout.cell_item_nodedetail_mediaresource_video,
                    mediaContainer,
                    true).findViewById<RecyclerView>(R.id.rv_media_videos)

            mediaVideos.addOnItemTouchListener(HorizontalSwipeInterceptor(recyclerView.context))

            mediaVideos.layoutManager = LinearLayoutManager(recyclerView.context,
                RecyclerView.VERTICAL,
                false)
            val videosAdapter = MediaVideoAdapter()
            mediaVideos.adapter = videosAdapter
            // Data is loaded before measuring so the measured height covers all rows.
            videosAdapter.updateAll(detail.videoMedial)
            videosAdapter.setOnItemClickListener(object :
                AdapterOperations.OnItemClickListener<ItemMediaAuthorInfoVO> {
                override fun onItemClick(
                    view: View?,
                    position: Int,
                    data: ItemMediaAuthorInfoVO
                ) {
                    // Items without a playable URL are ignored rather than opened.
                    if (data.mediaVO?.url.isNullOrEmpty()) return
                    onVideoClick(
                        HomeVideoFragment.FeedCard(
                            data.mediaVO?.id?:"",
                            "video",
                            data.authorInfos?.firstOrNull()?.name?:"",
                            data.authorInfos?.firstOrNull()?.avatar?:"",
                            data.mediaVO?.title?:"",
                            VideoModel(
                                data.mediaVO?.id,
                                data.mediaVO?.url,
                                data.mediaVO?.mediaInfo?.thumbnailUrl,

                                ).apply {
                                // Missing dimensions fall back to 0.
                                this.setWidth(data.mediaVO?.mediaInfo?.width?:0)
                                this.setHeight(data.mediaVO?.mediaInfo?.height ?: 0)
                            },
                            null,
                            data.authorInfos?.firstOrNull()?.id,
                                data.authorInfos?.firstOrNull()?.userStatus)
                    )
                }
            })

            mediaVideos.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            ViewUtils.setViewHeight(mediaVideos, mediaVideos.measuredHeight)

        } else if (i === audioTab) {
            // Audio rows live outside the container, so this tab only needs the container emptied.
            mediaContainer.removeAllViews()
        }
        updateShowAllVisibility(i,detail)
        // Report the height change once the new content has been laid out
        view?.post{
            onContentHeightChanged(view.measuredHeight-lastContentHeight)
            lastContentHeight = view.measuredHeight

        }
    }

    /**
     * Updates all four rows, including hidden ones, so a row shows the right icon whenever it
     * becomes visible.
     */
    private fun refreshAudioItems() {
        audioItem1.updatePlayIcon(currentMusicId)
        audioItem2.updatePlayIcon(currentMusicId)
        audioItem3.updatePlayIcon(currentMusicId)
        audioItem4.updatePlayIcon(currentMusicId)
    }


    /**
     * Assumes the tab layout's first child is the strip holding one view per tab, each with
     * LinearLayout params; every tab gets a 25dp end margin.
     */
    private fun adjustTabMargins() {
        val tabStrip = tabLayoutMedia.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip .childCount) {

            val tabView = tabStrip .getChildAt(i)
            val params = tabView .layoutParams as LinearLayout.LayoutParams
            params.marginEnd = ResUtils.dpToPx(25f).toInt()
            tabView .layoutParams = params
            tabLayoutMedia.requestLayout()
        }
    }

    /**
     * Fires once: it unregisters itself on the first attach and then applies the margins.
     */
    class TabAttachListener(private val tabLayout: View, private val cell: MediaResourceCell) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            tabLayout.removeOnAttachStateChangeListener(this)
            cell.adjustTabMargins()
        }

        override fun onViewDetachedFromWindow(v: View) {

        }
    }


    /**
     * Only the audio tab has rows outside the container, so other tab values change nothing here.
     */
    private fun setTabVisibility(
        v: NodeDetailV2,
        i: Int,
        b: Boolean,
    ) {
        val visFlag = if (b) View.VISIBLE else View.GONE
        if (i == audioTab) {
            audioAllLayout.visibility = visFlag
            if (b) {

                v.audios?.let { audios ->
                    val count = if (audios.size < 4) audios.size else 4
                    audios.getOrNull(0)?.let { data1 ->
                        audioItem1.visibility = View.VISIBLE
                    } ?: audioItem1.run { visibility = View.GONE }
                    audios.getOrNull(1)?.let { data2 ->
                        audioItem2.visibility = View.VISIBLE
                        audioLine1.visibility = View.VISIBLE
                    } ?: audioItem2.run { visibility = View.GONE
                        audioLine1.visibility = View.GONE }

                    audios.getOrNull(2)?.let { data3 ->
                        audioItem3.visibility = View.VISIBLE
                        audioLine2.visibility = View.VISIBLE
                    } ?: audioItem3.run { visibility = View.GONE
                        audioLine2.visibility = View.GONE }

                    audios.getOrNull(3)?.let { data4 ->
                        audioItem4.visibility = View.VISIBLE
                        audioLine3.visibility = View.VISIBLE
                    } ?: audioItem4.run { visibility = View.GONE
                        audioLine3.visibility = View.GONE }
                }

            } else {

                // When hiding, every row and separator goes, whatever the list holds.
                audioItem1.visibility = visFlag
                audioItem2.visibility = visFlag
                audioItem3.visibility = visFlag
                audioItem4.visibility = visFlag
                audioLine1.visibility = visFlag
                audioLine2.visibility = visFlag
                audioLine3.visibility = visFlag
            }
        }
    }

    /**
     * Shows the show-all button only when a list has more items than the tab's preview: more than
     * 4 images, more than 2 videos or more than 4 audios.
     */
    fun updateShowAllVisibility(i: Int, detail: NodeDetailV2) {
        when (i) {
            imageTab -> {
                detail.let {

                    // A null list leaves the button in whatever state the previous tab set.
                    if (it.imageMedial != null) {

                        if (it.imageMedial.size > 4){
                            showAllButton.visibility = View.VISIBLE
                        }else{
                            showAllButton.visibility = View.GONE
                        }
                    }
                }
            }

            videoTab -> {
                detail.let {
                    if (it.videoMedial != null) {

                        // For example 3 videos show the button while 2 hide it.
                        if (it.videoMedial.size > 2){
                            showAllButton.visibility = View.VISIBLE
                        }else{
                            showAllButton.visibility = View.GONE
                        }
                    }
                }
            }

            audioTab -> {
                detail.let {
                    if (it.audios != null) {
                        if (it.audios.size > 4){
                            showAllButton.visibility = View.VISIBLE
                        }else{
                            showAllButton.visibility = View.GONE
                        }
                    }

                }
            }
        }
    }
}
