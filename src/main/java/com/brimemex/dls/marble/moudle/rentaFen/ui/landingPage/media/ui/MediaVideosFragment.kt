/*
 * Lists one item's video media vertically and plays a tapped video in the activity's shared
 * HomeVideoFragment. initViews finds that player by R.id.fragment_video, so initViews has to run
 * before any tap reaches playVideo. A tap becomes a FeedCard holding a VideoModel and is shown on
 * the player. The player's close callback restores light status bar icons. Pausing makes the
 * PlayerManager singleton lose focus and ends the "video" exposure that onResume reported.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui

import media2.VideoItemAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.MediaType
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import app.util.BarUtils
import app.video.state.PlayerManager
import app.video.state.VideoModel

class MediaVideosFragment : BaseMediaFragment() {
    companion object {

        @JvmStatic
        fun newInstance(itemId: String, pageType: String? = null): MediaVideosFragment {
            val intent = MediaVideosFragment()
            val bundle = Bundle()
            bundle.putString("itemId", itemId)
            pageType?.apply {
                bundle.putString("pageType", this)
            }
            intent.arguments = bundle
            return intent
        }
    }

    private var videosAdapter: VideoItemAdapter? = null
    /**
     * Holds the activity's player fragment, found in initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoFragment: HomeVideoFragment

    override fun getMediaType(): Int =
        MediaType.VIDEO.type

    override fun createAdapter(): PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO> {
        // Items without mediaVO are ignored here; playVideo checks it again and also skips empty
        // urls.
        val myAdapter = VideoItemAdapter { data ->
            data.mediaVO?.apply { playVideo(data) }
        }
        videosAdapter = myAdapter

        return myAdapter
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv_media_videos
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl_media_videos
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mediaresource_videos
    }

    private fun playVideo(data: ItemMediaAuthorInfoVO) {
        // Nothing is shown when the media object is missing or its url is null or empty, so the
        // player never gets a card without a source.
        val video = data.mediaVO ?: return
        if (video.url.isNullOrEmpty())
            return

        // The callback is replaced on every play, so the shared player's close handler always
        // belongs to the latest card from this list.
        videoFragment.onClosed = {
            resetWindow()
        }
        // Null id, author name, avatar and title become "", and only the first author is used; the
        // card type is the fixed string "video" and the last argument is null.
        videoFragment.showCard(
            HomeVideoFragment.FeedCard(
                video.id ?: "",
                "video",
                data.authorInfos?.firstOrNull()?.name ?: "",
                data.authorInfos?.firstOrNull()?.avatar ?: "",
                video.title ?: "",
                VideoModel(
                    video.id,
                    video.url,
                    video.mediaInfo?.thumbnailUrl
                ).also {
                    // Missing size becomes 0.
                    it.width = video.mediaInfo?.width ?: 0
                    it.height = video.mediaInfo?.height ?: 0
                },
                null
            )
        )
    }

    private fun resetWindow() {
        // The close callback can fire after this fragment is detached, when requireActivity would
        // throw, so activity is checked first.
        if (activity != null) {
            BarUtils.setStatusBarLightIcons(requireActivity().window)
        }
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // The cast throws if the activity has no HomeVideoFragment at this id.
        videoFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_video) as HomeVideoFragment
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        super.initViews(rootView, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Tells the shared player it lost focus whenever this tab leaves the foreground, together
        // with ending the "video" exposure.
        PlayerManager.getInstance().onFocusLost()
        AnalysisApi.endModShow(requireActivity(), "video")
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeMod(requireActivity(), "video")
    }
}
