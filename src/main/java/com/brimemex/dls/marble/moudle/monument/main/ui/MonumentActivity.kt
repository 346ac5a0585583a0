/*
 * Screen that lists monuments country by country, with one MonumentListFragment per country in a
 * tabbed ViewPager and a rotating tips strip above it. initViews creates the tips loader and then
 * calls observe, which creates the view model and starts the first load. Each BannerData emission
 * feeds the tips strip and is rebuilt into a CountryLists object. That object is pushed into the
 * shared "monument" live data, whose observer builds the pager in showCountries. Page selection
 * then swaps the background image and moves the isSelected flag, so a later rebuild reopens the
 * same tab.
 */
package com.brimemex.dls.marble.moudle.monument.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.util.BarUtils
import app.util.ResUtils
import app.top100.Top100TipsLoader
import app.binding.MonumentBinding
import app.country.model.CountryLists
import app.country.model.ContinentCountryIndex.CountryItem
import app.country.model.ContinentCountryIndex.ContinentGroup.ContinentCountry
import app.board.data.BannerData
import app.board.data.BannerData.BannerItem
import app.channel.ChannelFactory
import channel.entrance.ChannelEntranceManager
import status.handler.StatusHandler
import image3.ImageLoader
import entrance.EntranceViewBuilder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparentWithTopBar
import com.brimemex.dls.marble.common.status_handler.LoadingViewTransparentWithTopBar
import com.brimemex.dls.marble.moudle.channel.ui.ChannelActivity
import com.brimemex.dls.marble.moudle.channel.bean.CountryChooseConfig
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.monument.main.bean.TipItem
import com.brimemex.dls.marble.moudle.monument.main.viewmodel.CountryViewModel
import com.brimemex.dls.marble.moudle.monument.monumentBillboard.ui.MonumentBillBoardActivity
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity

class MonumentActivity : BaseViewBindActivity<MonumentBinding>() {

    lateinit var initialViewModel: CountryViewModel
    lateinit var fragmentList: List<MonumentListFragment>
    /**
     * Set only in showCountries. onPageSelected indexes into it, which works because the pager has
     * no adapter, and so fires no page events, until the same call assigns this list.
     */
    lateinit var countryList: List<CountryItem>
    lateinit var entranceViewBuilder: EntranceViewBuilder
    lateinit var tipsControl: Top100TipsLoader
    /**
     * Decoded on the first page selection and reused as the placeholder for every later background
     * load.
     */
    var backgroundDrawable: Drawable? = null
    /**
     * Caches fragments by countryId across rebuilds, so a country that appears again keeps its
     * existing fragment instance rather than getting a new one.
     */
    val fragmentsByCountryId = LinkedHashMap<String, MonumentListFragment>()

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            start(context)
        }

        @JvmStatic
        fun start(context: Context) {
            // The click is recorded before the activity is launched, so it is counted even though
            // this method does no further checks.
            ChannelEntranceManager.instance.recordClick(ChannelEnum.AllMonument)
            Intent(context, MonumentActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    /**
     * Not stored in a field. Every read goes through ChannelFactory.createLiveData with the
     * "monument" key, and both the writer in observe and the reader in onPageSelected use this
     * getter.
     */
    private val countryState: MutableLiveData<CountryLists<CountryItem, ContinentCountry>>
        get() = ChannelFactory.createLiveData("monument")

    private fun observe() {
            initialViewModel =
                ViewModelProvider(this).get(CountryViewModel::class.java )
            // Status codes map 1 to loading, 0 to content and -1 to error; any other value is
            // ignored and leaves the current view shown.
            initialViewModel.status.observe(this,
                    Observer { integer ->
                        when (integer) {
                            1 -> showLoading()
                            0 -> showContent()
                            -1 -> showError()
                            else -> {
                            }
                        }
                    })
            initialViewModel.countries.observe(this,
                    Observer<BannerData> { data ->
                        showTips(data.banner)
                        val countries = CountryLists<CountryItem, ContinentCountry>()
                        countries.countryList = ArrayList(data.countryList)
                        // The first country is marked as not deletable. getOrNull keeps an empty
                        // list from throwing here.
                        countries.countryList.getOrNull(0)?.isCanDelete = false
                        var allCountryList = mutableListOf<ContinentCountry>()
                        // Flattens the continent groups into one list, so groups of 3 and 2
                        // countries give 5 entries. The !! throws if allCountryList is null.
                        for (country in data.allCountryList!!) {
                            allCountryList.addAll(country.allCountry)
                        }
                        countries.allCountryList = ArrayList(allCountryList)
                        // Setting this value triggers the countryState observer registered below,
                        // which rebuilds the pager through showCountries.
                        countryState.value = countries
                    }
            )
            countryState.observe(this, Observer { countryLists -> showCountries(countryLists) })
            // Starts the first load only after both observers are registered, so the first status
            // and data emissions have listeners.
            reloadData()

    }

    override fun createStatusHandler(): StatusHandler {
            // The status bar is made transparent here so the loading and error views, which carry
            // their own top bar and background, draw under it.
            BarUtils.makeStatusBarTransparent(window)
            BarUtils.clearStatusBarLightIcons(window)
            val statusHandler = super.createStatusHandler()
            val loadingView: LoadingViewTransparentWithTopBar? = LoadingViewTransparentWithTopBar(this)
        loadingView?.topBar?.setMainTitle(ResUtils.getString(R.string.all_monument))
            loadingView?.setBackground(ResUtils.getDrawable(R.drawable.background_monument))
            statusHandler.loadingView = loadingView
            val errorView = ErrorViewTransparentWithTopBar(this)
        errorView?.topBar?.setMainTitle(ResUtils.getString(R.string.all_monument))
            errorView.setBackground(ResUtils.getDrawable(R.drawable.background_monument))
            // Retrying from the error view runs the same reload as the first load: tips first,
            // then countries.
            errorView.setLoadingListener { reloadData() }
            statusHandler.errorView = errorView
            return statusHandler
    }

    override fun initViews(savedInstanceState: Bundle?) {

            // Pads the top bar by the status bar height because the window draws under the
            // transparent status bar.
            topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
            topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))

            bind.ivFilter.setOnClickListener { view ->
                ChannelActivity.actionStart(this@MonumentActivity, CountryChooseConfig(1, "点击查看该国家的古迹", 1, 1))
            }
            bind.xTabLayout.setupWithViewPager(bind.vpMonument)
            bind.vpMonument.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // Decodes the placeholder at most once, on the first page change rather than
                    // at startup.
                    if (backgroundDrawable == null) {
                        backgroundDrawable = createBackgroundDrawable()
                    }
                    ImageLoader.newRequest(mContext)
                            .url(countryList.get(position).imgUrl)
                            .placeholder(backgroundDrawable)
                            .roundCorners()
                            .into(bind.ivBackground)
                            .load()
                    // Clears every isSelected flag and sets only the current one. showCountries
                    // reads these flags with indexOfFirst, so the tab is restored when the list is
                    // emitted again.
                    val value = countryState.value
                    if (value != null) {
                        value.countryList.forEach { item ->
                            item.isSelected = false
                        }
                        value.countryList.get(position).isSelected = true
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // Must be created before observe runs, because observe calls reloadData, which calls
            // tipsControl.request, and showTips appends to this loader.
            tipsControl = Top100TipsLoader(7, this, bind.loopTips)

            observe()
            entranceViewBuilder = EntranceViewBuilder(this, 7)

    }

    fun createBackgroundDrawable(): Drawable? {
        val options: BitmapFactory.Options = BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // An inSampleSize of 4 decodes a quarter of the width and a quarter of the height, so the
        // bitmap has 1/16 of the source pixels. This is enough for a placeholder.
        options.inSampleSize = 4;
        var bitmap: Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_monument, options);
        return BitmapDrawable(getResources(), bitmap);
    }


    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun onPause() {
        super.onPause()
        // Stops the tips rotation while the screen is not visible; onResume starts it again.
        tipsControl!!.stopLoop()
        initialViewModel.loadCountryList()
    }

    override fun onResume() {
        super.onResume()
        tipsControl!!.startLoop()
        entranceViewBuilder.refresh()
        // Reports an exposure event under "historicalSites" on every resume, not only on the first
        // launch.
        AnalysisApi.showHolderItem(this, "historicalSites")
    }

    override fun onShowContent() {
        super.onShowContent()
        // Content shows on the dark monument background, so the light status bar icon mode is
        // cleared. The error view sets it instead.
        BarUtils.clearStatusBarLightIcons(window)
    }

    override fun onShowError() {
        super.onShowError()
        BarUtils.setStatusBarLightIcons(window)
    }

    override fun initDatas(savedInstanceState: Bundle?) {}

    @SuppressLint("SetTextI18n")
    fun showTips(boardItems: List<BannerItem>) {
        val tipItems = boardItems.map { board ->
            TipItem().apply {
                id = board.boardId
                name = board.name
                tag = board.tag
            }
        }

        tipsControl.append(tipItems)

        // Assigned again on every emission, so only the latest handler is active.
        bind.loopTips.itemClick = { position, tip ->
            if (tip.top100Item != null) {

                AnalysisApi.clickModItem(this, "recommend", "result", "listID", tip.id, "billboardCategory", "topHundred")

                Top100CategoryListActivity.actionStart(this, tip.top100Item!!);
            } else {
                MonumentBillBoardActivity.start(this, tip.id)
                AnalysisApi.clickModItem(this, "recommend", "result", "listID", tip.id)

            }
        }
    }


    fun showCountries(countries: CountryLists<CountryItem, ContinentCountry>?) {
        // Does nothing for a null value or a null countryList, so the previous pager stays in
        // place.
        if (countries != null && countries.countryList != null) {
            this.countryList = countries.countryList

            val fragments = ArrayList<MonumentListFragment>(countryList.size)
            for (item in this.countryList) {
                // Takes the fragment from the cache when it exists and creates and stores one only
                // for a countryId seen for the first time.
                var fragment = fragmentsByCountryId[item.countryId]
                if (fragment == null) {
                    fragment = MonumentListFragment.newInstance(item.countryId)
                    fragmentsByCountryId[item.countryId] = fragment
                }

                fragments.add(fragment)
            }
            this.fragmentList = fragments

            val titles = countryList.map { it.name }.toTypedArray()
            bind.vpMonument.adapter = PrimaryFragmentPagerAdapter(supportFragmentManager, this.fragmentList, titles)
            // Falls back to the first tab when no country is flagged. If no item has isSelected
            // set, indexOfFirst returns -1, which is then changed to 0.
            var selectedPosition = countryList.indexOfFirst { it.isSelected }
            if(selectedPosition==-1){ selectedPosition=0 }
            bind.vpMonument.setCurrentItem(selectedPosition, false)
            // Guards the image load, because with an empty list selectedPosition is 0 and get(0)
            // would throw.
            if (countryList.isNotEmpty()) {
                ImageLoader.newRequest(mContext)
                        .url(countryList.get(selectedPosition).imgUrl)
                        .placeholderRes(R.drawable.background_monument)
                        .roundCorners()
                        .into(bind.ivBackground)
                        .load()
            }
        }
    }

    /**
     * Requests the tips and the countries separately. Each result arrives through its own path:
     * the loader, or the countries live data.
     */
    override fun reloadData() {
        tipsControl!!.request()
        initialViewModel.loadCountries()
    }
}
