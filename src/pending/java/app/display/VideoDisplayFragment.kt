/*
 * Builds a video detail screen whose RecyclerView shows a ConcatAdapter2 of sections taken from
 * viewModel.videoDetail2: author info, the album's video collection, recommended videos and
 * recommended albums. Each section is added only when its data is non-null. initViews wires the
 * adapter and the refresh layout, then starts observing; loadData adds a separate VideoInfoCell
 * section. Clicking the collection section opens a bottom DrawerPopup. viewModel is lateinit, so
 * it must be assigned before initViews calls observe.
 */
package app.display

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentVideoDetailBinding
import app.drawer.DrawerPopup
import app.util.ResUtils
import app.videodisplay.album.AlbumRecommendCell
import app.videodisplay.album.VideoCollectionViewHolder
import app.videodisplay.album.VideoInfoCell
import app.videodisplay.album.VideoInfoItem
import app.videodisplay.album.VideoRecommendCell
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomHeader
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel

@StabilityInferred(parameters = 0)
class VideoDisplayFragment : BaseViewBindFragment<FragmentVideoDetailBinding>() {


    lateinit var viewModel: VideoIntroductionViewModel
    private val adapter = ConcatAdapter2()
    private var popup: DrawerPopup? = null
    /**
     * Holds one removal lambda for each section added by the last emission, and running them all
     * takes those sections out again. The VideoInfoCell added in loadData is not tracked here, so
     * it stays across emissions.
     */
    private val observedSections = mutableListOf<() -> Unit>()

    private fun observe() {
        // Every emission first removes the sections added by the previous emission, then appends
        // the new set to the concat adapter.
        viewModel.videoDetail2.observeInView(this) { content ->
            observedSections.forEach { it() }
            observedSections.clear()
            // Each section registers its removal lambda right after addAdapter. If one emission
            // has only authorInfo and recommendAlbums, two lambdas are stored; a following null
            // emission removes both sections and adds none.
            if (content?.authorInfo != null) {
                val videoInfoApt = VideoInfoItem(this, bind.rvVideoDisplay) {
                }
                adapter.addAdapter(videoInfoApt)
                observedSections.add { adapter.removeAdapter(videoInfoApt) }
                videoInfoApt.bindData(content, viewModel,
                    onFollowClick = {

                    },
                    onCancelFollow = {

                    },
                )
            }
            // Only null is checked, so an empty videos list still adds the collection section.
            if (content?.albumInfo?.videos != null) {
                val collectionAdapter = VideoCollectionViewHolder(this@VideoDisplayFragment, bind.rvVideoDisplay)
                adapter.addAdapter(collectionAdapter)
                observedSections.add { adapter.removeAdapter(collectionAdapter) }
                collectionAdapter.bind(
                    content,
                    onCollectionClick = { view: View ->
                        showCollectionPopup()
                    },
                    onCollectionVideoClick = { albumVideo ->

                    },
                )
            }
            if (content?.recommendVideos?.list != null) {
                val recommendAdapter = VideoRecommendCell(this, bind.rvVideoDisplay)
                adapter.addAdapter(recommendAdapter)
                observedSections.add { adapter.removeAdapter(recommendAdapter) }
                recommendAdapter.bindData(
                    content,
                    onFeedVideoClick = { feedVideo ->

                    },
                    onRecommendVideoClick = { recommendVideoItem ->

                    })
            }
            if (content?.recommendAlbums?.list != null) {
                val recommendAdapter = AlbumRecommendCell(this, bind.rvVideoDisplay)
                adapter.addAdapter(recommendAdapter)
                observedSections.add { adapter.removeAdapter(recommendAdapter) }
                recommendAdapter.bindData(
                    content,
                    onClickMoreRecommendAlbum = { view ->
                    },
                    onRecommendAlbumClick = { albumInfo ->

                    })
            }
        }
    }

    /**
     * Inflates against bind.root without attaching, so the root's layout params apply. Each call
     * creates a new DrawerPopup and replaces the stored reference; the close button hides the
     * popup and clears that reference.
     */
    private fun showCollectionPopup() {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.popupwindow_videodisplay_collection_list, bind.root, false)
        popup = DrawerPopup(view, Gravity.BOTTOM)
        view.findViewById<RecyclerView>(R.id.rcv_video_collection).layoutManager =
            LinearLayoutManager(activity)
        view.findViewById<TextView>(R.id.txt_close).setOnClickListener {
            popup?.hideDrawer()
            popup = null
        }
        popup?.setOnDismissListener {
        }
        popup?.showDrawer()
    }

    /**
     * Also forces the refresh header's minimum height to 0 px.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Item animations are turned off, so sections that are removed and re-added on each
        // emission appear without an animation.
        bind.rvVideoDisplay.itemAnimator = null
        bind.rvVideoDisplay.adapter = adapter
        (bind.srl.refreshHeader as CustomHeader).getView().minimumHeight =
            ResUtils.roundDpToPx(0f)
        bind.srl.setOnLoadMoreListener {
        }
        observe()
    }

    /**
     * This section is added outside observedSections, so emissions from videoDetail2 never remove
     * it.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        val videoInfoApt = VideoInfoCell(this, bind.rvVideoDisplay)
        adapter.addAdapter(videoInfoApt)
    }
}
