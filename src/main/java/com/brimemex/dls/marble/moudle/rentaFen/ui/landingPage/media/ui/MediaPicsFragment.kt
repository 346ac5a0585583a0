/*
 * Shows one item's image media in a two-column staggered grid and opens a full-screen viewer when
 * a cell is tapped. It fills the BaseMediaFragment hooks: adapter, view ids, layout and media
 * type. A tap turns every loaded item into a MediaBean list and starts ViewImageActivity with
 * request code 2. The viewer's result then scrolls the grid back to the position it returns.
 * Visibility is reported to AnalysisApi under "image" between onResume and onPause.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui

import media2.PicItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.MediaType
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.viewImage.ViewImageActivity
import com.brimemex.dls.marble.moudle.music.model.bean.net.MediaBean

class MediaPicsFragment : BaseMediaFragment() {
    companion object {

        @JvmStatic
        fun newInstance(itemId: String, pageType: String? = null): MediaPicsFragment {
            val intent = MediaPicsFragment()
            val bundle = Bundle()
            bundle.putString("itemId", itemId)
            pageType?.apply {
                bundle.putString("pageType", this)
            }
            intent.arguments = bundle
            return intent
        }

        /**
         * Builds the viewer list from all adapter data, not just the tapped item, so pos indexes
         * into it directly; tapping the third cell passes pos 2 along with every loaded item.
         * Author fields come only from the first author, and authorName falls back to "" while the
         * other author fields stay null. A null adapter or null data gives an empty list.
         */
        private fun showImages(self: MediaPicsFragment, pos: Int) {
            val imageData = self.picsAdapter?.data?.map {
                MediaBean().apply {
                    title = it.mediaVO?.title
                    mediaDesc = it.mediaVO?.mediaDesc
                    mediaId = it.mediaVO?.mediaId
                    url = it.mediaVO?.url
                    authorId= it.authorInfos?.firstOrNull()?.id
                    authorName = it.authorInfos?.firstOrNull()?.name?:""
                    authorUrl = it.authorInfos?.firstOrNull()?.avatar
                    userStatus = it.authorInfos?.firstOrNull()?.userStatus
                }
            } ?: listOf()

            // Request code 2 is the value onActivityResult checks before it restores the scroll
            // position.
            ViewImageActivity.fragmentActionStartForResult(self, ArrayList(imageData), pos, false, 2)
        }
    }

    /**
     * Set in createAdapter and read by showImages; it stays null until the adapter is created.
     */
    private var picsAdapter: PicItemAdapter? = null


    override fun getMediaType(): Int =
        MediaType.PIC.type

    override fun createAdapter(): PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO> {
        // The click callback passes the tapped position, which showImages uses as the viewer's
        // start index.
        val myAdapter = PicItemAdapter { pos ->
            showImages(this, pos)
        }
        picsAdapter = myAdapter

        return myAdapter
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv_media_pics
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl_media_pics
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mediaresource_pics
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // Uses two vertical spans; onActivityResult casts the layout manager back to
        // StaggeredGridLayoutManager, so a different manager here would break that cast.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        super.initViews(rootView, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Ends the "image" exposure that onResume starts, so each resume and pause pair reports
        // one showing.
        AnalysisApi.endModShow(requireActivity(), "image")
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeMod(requireActivity(), "image")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The image viewer returns the last shown position; scroll the grid back to it
        if (requestCode == 2 && resultCode == 2) {
            // A missing extra yields 0, which scrolls to the top; offset 0 aligns the item with
            // the top edge.
            data?.getIntExtra("clickPos", 0)?.let {
                (recyclerView.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(it, 0)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
