/*
 * Shows one pager tab per selected country, each a LorroRaFragment, and keeps the tabs, the
 * selected flags and the top bar title in step with CountryViewModel. Each country list the view
 * model emits is copied into the shared "WORLD_HISTORY" channel live data, and the pager is
 * rebuilt by updateCountryList, which reuses fragments that already exist for a country id.
 * Changing page moves the single isSelected flag and retitles the top bar, and the selection is
 * saved in onPause. A looping tip bar, an entrance view and a URL list controller are also wired
 * here, and fragments feed the controller through setExpandViewModel, attachSequenceReading and
 * setOriginUrls. viewModel is assigned in initDatas and used from initViews onward, so it must be
 * set first.
 */
package com.brimemex.dls.marble.moudle.lorroRa.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import webview.article.UrlListController
import webview.article.UrlViewModel
import app.binding.LorroRaActivityBinding
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.channel.bean.CountryChooseConfig
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.monument.main.bean.TipItem
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import app.country.model.CountryLists
import app.channel.ChannelFactory
import app.channel.CountrySelectView
import dialog.FullHeightBottomSheetDialog
import entrance.EntranceViewBuilder
import app.country.model.ContinentCountryIndex.CountryItem
import status.handler.StatusHandler
import app.top100.Top100TipsLoader
import app.util.ResUtils
import lorrora.country.CountryViewModel

class LorroRaActivity : BaseViewBindActivity<LorroRaActivityBinding>() {
    /**
     * Kept in the same order as countryList, so a pager position indexes both; rebuilt on every
     * updateCountryList call.
     */
    private val fragments = ArrayList<LorroRaFragment>()

    private lateinit var tipsControl: Top100TipsLoader

    private lateinit var viewModel: CountryViewModel

    /**
     * Set only by updateCountryList; the lookup and selection methods throw if they run before the
     * first emission, which is why onPause checks isInitialized.
     */
    private lateinit var countryList: List<CountryItem>

    private var expandViewModel: UrlViewModel? = null

    /**
     * Built on first access with whatever expandViewModel holds then. A URL click scrolls the
     * visible page's fragment to that URL, restarts the tip loop and refreshes the entrance view.
     */
    private val sequenceReadingExpand: UrlListController by lazy {
        UrlListController(this, expandViewModel, 11).apply {
            urlClickListener = {
                fragments[bind.vpLorroRa.currentItem].scrollToUrlItem(it)
                tipsControl.startLoop()
                entranceViewBuilder.refresh()
            }
        }
    }

    private lateinit var entranceViewBuilder: EntranceViewBuilder

    private fun observe() {
        // Wraps otherCountries as the full list and selectedCountries as the shown list in a new
        // CountryLists, publishes it on the shared channel, then rebuilds the pager.
        viewModel!!.countryList.observe(this
        ) { countryData ->
            val countryLists = CountryLists<CountryItem,CountryItem>()
             countryLists.allCountryList = countryData.otherCountries
             countryLists.countryList = countryData.selectedCountries
            countryLiveData.setValue(countryLists)
            updateCountryList(countryData.selectedCountries)
        }
        // Ignores the lambda argument and rereads the live data; a null shown list is dropped by
        // updateCountryList.
        countryLiveData!!.observe(this
        ) {t: CountryLists<CountryItem,CountryItem> ->
            val countryLists: CountryLists<CountryItem, CountryItem>? = countryLiveData.getValue()
            updateCountryList(countryLists?.countryList)
        }
        viewModel!!.pageStatus.observe(this
        ) { pageStatus ->
            when (pageStatus) {
                0 -> showContent()
                1 -> showLoading()
                2 -> showEmpty()
                -1 -> showError()
            }
        }
    }

    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView: ErrorView = ErrorViewWithTopBar(this)
        // Retrying refetches the countries and releases the sequence reading web view.
        errorView.setLoadingListener { click ->
            reloadData()
            refreshSequenceReading()
        }
        statusHandler.setErrorView(errorView)
        return statusHandler
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(
            CountryViewModel::class.java
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.ivFilter.setOnClickListener { view: View? ->
            showCountryChooser()
        }
        // Keeps three pages on each side of the current one alive, so nearby fragments are not
        // recreated on swipe.
        bind.vpLorroRa.setOffscreenPageLimit(3)
        bind.vpLorroRa.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTopbarTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Observers are attached before the fetch so its first emission is handled.
        observe()
        setupTips()
        viewModel!!.fetchCountryList()
        // lateinit and first set here; onResume and the URL click handler both use it.
        entranceViewBuilder = EntranceViewBuilder(this, 11)
    }

    override fun onPause() {
        super.onPause()
        // Persists the list with its isSelected flags, and only once a country list has arrived.
        if (bind.vpLorroRa.currentItem > -1 && ::countryList.isInitialized) {
            viewModel!!.saveUserSelect(countryList)
        }
    }


    override fun onResume() {
        super.onResume()
        entranceViewBuilder.resume()
        // The page view event is logged only while the controller is not loading.
        if (!sequenceReadingExpand.loading) {
            AnalysisApi.showPage(this, "lorroRa")
        }
    }

    private fun setupTips() {
        // With no tips, the tip bar and its background are hidden and the top bar loses its
        // elevation; otherwise both show and the top bar gets 2dp of elevation.
        tipsControl = Top100TipsLoader(11, this, bind.loopTips, false)
        tipsControl.addListener { emptyTip ->
            if (emptyTip.isEmpty()) {
                bind.backgroundLoopTips.setVisibility(View.GONE)
                bind.loopTips.setVisibility(View.GONE)
                topbar.setElevation(0f)
            } else {
                bind.backgroundLoopTips.setVisibility(View.VISIBLE)
                bind.loopTips.setVisibility(View.VISIBLE)
                topbar.setElevation(ResUtils.dpToPx(2f))
            }
        }
        tipsControl.request()
        // Every tip click is logged, but the category list opens only for tips that carry a
        // top100Item.
        bind.loopTips.itemClick = { pos: Int, tip: TipItem ->
            AnalysisApi.clickModItem(
                this, "recommend", "result", "listID", tip.id,
                "billboardCategory", "topHundred"
            )
            if (tip.top100Item != null) {
                Top100CategoryListActivity.actionStart(
                    this,
                    tip.top100Item!!
                )
            }
        }
    }

    override fun onTopbarRightClick() {
        BigMapSearchActivity.actionStart(this, 15,null)
    }

    /**
     * The getter calls ChannelFactory.createLiveData on every access, with the same channel key
     * that the country chooser passes to initChannel.
     */
    val countryLiveData: MutableLiveData<CountryLists<CountryItem,CountryItem>>
        get() = ChannelFactory.createLiveData("WORLD_HISTORY")

    override fun reloadData() {
        viewModel!!.fetchCountryList()
    }


    /**
     * Only the first entry with a matching id is updated; an unknown id changes nothing.
     */
    fun setItemIdForCountry(countryId: String, eventId: String) {
        for (item in countryList) {
            if (item.getCountryId() == countryId) {
                item.setItemId(eventId)
                break
            }
        }
    }

    fun refreshSequenceReading() {
        sequenceReadingExpand.releaseWebView()
    }

    /**
     * Returns null when no entry has this country id.
     */
    fun getItemIdForCountry(countryId: String): String? {
        for (item in countryList) {
            if (item.getCountryId() == countryId) {
                return item.getItemId()
            }
        }
        return null
    }

    /**
     * For flags [false, true, false] this returns 1; when nothing is flagged, or the list is
     * empty, it falls back to 0.
     */
    fun findSelectedCountryIndex(): Int {
        val selectedIndex = countryList.indexOfFirst {
            it.isSelected
        }
        return if (selectedIndex >= 0) {
            selectedIndex
        } else {
            0
        }
    }


    /**
     * Fragments are matched to countries by countryId. Going from [A, B] to [B, C] reuses B's
     * fragment, creates one for C and drops A's. A new adapter is set each time and the tab layout
     * is bound to it again.
     */
    fun updateCountryList(countryList: List<CountryItem>?) {
        if (countryList == null) return
        this.countryList = countryList
        val oldFragment = ArrayList(fragments)
        fragments.clear()
        val titleList = ArrayList<String>()
        for (item in countryList) {
            val result = oldFragment.firstOrNull {
                it.countryId == item.getCountryId()
            }
            val fragment = result ?: LorroRaFragment.newInstance(item.getCountryId())
            fragments.add(fragment)
            titleList.add(item.getName())
        }
        val pagerAdapter = PrimaryFragmentPagerAdapter(supportFragmentManager, fragments, titleList.toTypedArray())
        bind.vpLorroRa.setAdapter(pagerAdapter)
        bind.xTabLayout.setupWithViewPager(bind.vpLorroRa)
        val selectedIndex = findSelectedCountryIndex()
        bind.vpLorroRa.setCurrentItem(selectedIndex)
        // Guard needed: on an empty list updateTopbarTitle would read countryList[0] and throw.
        if (countryList.isNotEmpty()) updateTopbarTitle(selectedIndex)

    }

    /**
     * Opens relatedItemId in the fragment for countryId. A country not yet shown is taken from the
     * full list first, and nothing happens if it is missing there too.
     */
    fun selectCountryItem(countryId: String, relatedItemId: String) {
        // 查找目标 country 在当前选中列表中的位置
        val selectedIndex = countryList.indexOfFirst { it.getCountryId() == countryId }

        if (selectedIndex < 0) {
            // 如果国家不在列表中，找到它并将其添加到列表末尾
            val allCountries = countryLiveData.value?.allCountryList
                ?: return // 如果全部国家列表为空，直接返回

            val countryToAdd = allCountries.firstOrNull { it.getCountryId() == countryId }
            if (countryToAdd != null) {
                countryToAdd.setSelected(true) // 将其设置为选中
                // Clearing the old flag leaves the added country as the only selected one, so
                // findSelectedCountryIndex picks it during the rebuild.
                val item = countryList.firstOrNull {
                    it.isSelected
                }
                item?.isSelected = false
                countryLiveData!!.value?.countryList?.add(countryToAdd)
                updateCountryList(countryList)

                // 定位到该 country 的 Fragment 并打开 item
                fragments.find { it.countryId == countryId }?.openRelatedItem(relatedItemId)
            }
        } else {
            // 如果国家已在列表中，直接切换到对应的 Fragment 并打开 item
            fragments[selectedIndex].openRelatedItem(relatedItemId)
            bind.vpLorroRa.setCurrentItem(selectedIndex)
        }
    }

    fun setExpandViewModel(viewModel: UrlViewModel) {
        expandViewModel = viewModel
        // Passes the new model on; if sequenceReadingExpand was not built yet, this access builds
        // it, capturing the model just set.
        sequenceReadingExpand.setViewModel(expandViewModel!!)
    }

    fun attachSequenceReading() {
        sequenceReadingExpand.prepareShow(bind.flFragmentContainer)
    }

    fun setOriginUrls(originUrl: List<UrlInfo>) {
        // The entrance view is refreshed after every URL list update.
        sequenceReadingExpand.updateUrls(originUrl)
        entranceViewBuilder.update()
    }

    fun showCountryChooser(){
        val dialog = FullHeightBottomSheetDialog(this)
        val config = CountryChooseConfig(1, ResUtils.getString(R.string.clickToSeeCountry), 1, 0)
        config.tip2 = ResUtils.getString(R.string.clickToAddCountryToHomePage)
        val countrySelect: CountrySelectView<CountryItem,CountryItem> = object:CountrySelectView<CountryItem,CountryItem>  (this@LorroRaActivity, config) {
            override fun toShowCountry(countryItem: CountryItem): CountryItem {
               return CountryItem()
            }

            override fun toAllCountry(t: CountryItem): CountryItem {
                return CountryItem()
            }

            // Any selection change closes the sheet.
            override fun notifySelectionChanged() {
                dialog.dismiss()
            }
        }
        dialog.setContentView(countrySelect.binding.root)
        dialog.setOnDismissListener { dialog: DialogInterface? -> countrySelect.getSelectedIds() }
        countrySelect.binding.root.setBackgroundResource(R.drawable.shape_top_radius_8_bg_white)
        // Sizes the sheet to the pager plus the tab bar, so it covers that area.
        countrySelect.binding.root.getLayoutParams().height =
            bind.vpLorroRa.getHeight() + bind.flTabLayout.getHeight()
        // Binds the chooser to the same channel key that countryLiveData uses.
        countrySelect.initChannel("WORLD_HISTORY")

        dialog.show()
    }

    /**
     * Keeps exactly one selected flag. pos must be a valid index: pos 2 in a three-item list flags
     * the third country and puts its name in the historyOf title.
     */
    fun updateTopbarTitle(pos: Int) {
        countryList.firstOrNull {
            it.isSelected
        }?.isSelected = false
        countryList[pos].isSelected = true
        topbar.setMainTitle(
            ResUtils.getFormattedString(
                R.string.historyOf,
                countryList[pos].getName()
            )
        )
    }


    companion object {
        @JvmStatic
        fun actionStart(ctx: Context) {
            // Records the entrance click before the activity starts.
            ChannelEntranceManager.recordClick(
                ChannelEnum.LorroRa
            )
            ctx.startActivity(Intent(ctx, LorroRaActivity::class.java))
        }
    }
}
