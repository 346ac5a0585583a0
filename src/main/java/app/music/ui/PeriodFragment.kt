/*
 * Shows music periods for one page type, read lazily from the "type" argument that newInstance
 * writes. initViews binds the top bar and list, creates the presenter, shows the error view and
 * then calls reloadData, which shows loading and asks the presenter for periods. Results arrive in
 * onErrorItemsLoaded, which builds a western or LanmeVex adapter, wires its clicks to open a
 * classification page, and sets it on the list. Layout, analytics names and click tracking all
 * depend on whether the page type is western.
 */
package app.music.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lanmevex.LanmeVexPeriodAdapter
import presenter.MusicPresenter
import app.music.ui2.MusicItemBaseAdapter
import app.music.ui2.TopbarTitleStyler
import app.ui.click.PartClickListener
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicalClassificationFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import music.MusicAlbumItem
import music.adapter.WesternMusicPeriodAdapter

class PeriodFragment : MusicBaseFragment() {
    /**
     * Lazy, so the arguments are read on first use. A missing "type" throws through !!, and an
     * unknown name throws from valueOf.
     */
    private val pageTypeLazy = lazy{
        val type = requireArguments().getString("type")!!
        PageType.valueOf(type)
    }
    /**
     * Assigned in initViews; reading it earlier throws.
     */
    lateinit var rv_period: RecyclerView

    override fun getLayoutId(): Int {

        if (isWestern()){
            return R.layout.fragment_western_music_periods
        }else{
            return R.layout.fragment_chinese_music_periods
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)

        val topBarLayout = rootView.findViewById(R.id.topbar) as TopbarLayout
        rv_period = rootView.findViewById(R.id.rv_period)

        // The presenter must exist before reloadData below uses it.
        presenter = MusicPresenter(this)
        // The error view is shown first, and reloadData then switches to loading.
        showErrorView()
        topBarLayout.setOnTopbarClickListener(PartClickHandler(this))
        if (!isWestern()) {
            // Title styling runs only on the Chinese page and is posted, so it runs later from the
            // view's message queue rather than during initViews.
            rootView.post {
                TopbarTitleStyler(topBarLayout)
            }
        }

        reloadData()
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    /**
     * A new adapter is built on each delivery, so every load replaces both the list contents and
     * the click wiring.
     */
    override fun onErrorItemsLoaded(alarms: List<MusicAlbumItem>?) {
        val mAdapter: MusicItemBaseAdapter

        if (isWestern()) {
            mAdapter = WesternMusicPeriodAdapter()
        } else {
            mAdapter = LanmeVexPeriodAdapter()
        }
        // The third lambda parameter is the clicked item; its itemId and 1 are passed to the
        // classification page.
        mAdapter.setOnItemClickListener { _, _, it ->
            if (!isWestern()) {
                AnalysisApi.clickModItem(
                    this@PeriodFragment,
                    "",
                    "shiqilistclick"
                )
            }
            callback?.openFragment(
                MusicalClassificationFragment.newInstance(
                    getPageType(),
                    1,
                    it.itemId
                )
            )
        }
        mAdapter.updateAll(alarms)

        rv_period.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(
            this,
            if (isWestern()) "musicTime" else "shiqilistChinamusic"
        )
    }

    override fun reloadData() {
        showLoading()
        presenter.loadMusicPeriods(getPageType().musicType)
    }

    /**
     * Only the left part acts: it triggers the activity's back handling. Refresh and the right
     * parts do nothing.
     */
    private class PartClickHandler(private val fragment: PeriodFragment) : PartClickListener{
        override fun onLeftPartClick() {
            onBackClick()
        }

        override fun onItemRefresh() {
        }

        private fun onBackClick() {
            fragment.goBack()
        }

        override fun onRightPartClick() {

        }

        override fun onRight2PartClick() {
        }

    }

    private fun isWestern(): Boolean = getPageType() == PageType.PAGE_WEST_MUSIC
    private fun getPageType(): PageType = pageTypeLazy.value

    /**
     * Routes through the activity's back handling instead of popping the fragment itself.
     */
    private fun goBack() {
        requireActivity().onBackPressed()
    }

    companion object {
        @JvmStatic
        fun newInstance(pageType: PageType): PeriodFragment {
            val fragment = PeriodFragment()
            val bundle = Bundle()
            bundle.putString("type", pageType.name)
            fragment.arguments = bundle
            return fragment
        }
    }
}
