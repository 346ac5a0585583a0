/*
 * Hosts a tabbed pager with one WelneDorFragment per country, built from the country list in the
 * "book" channel LiveData. CountryListViewModel loads that list and drives the error, content and
 * loading states. initViews wires the tabs, menu, search and page listener, and initDatas observes
 * both streams and then starts the load. Selection is kept in the list itself: selectCountry moves
 * the isSelected flag and updates selectedPosition. When a fragment reports a book through
 * BookSelectListener, selectCountry also stores the book's index, name and read mode on that
 * country. The view model saves the countries on every pause.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.DorleDorIndexBinding
import welnedor.WelneDorFragment
import app.channel.ChannelFactory
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryGroups
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity
import app.country.model.CountryLists
import entrance.EntranceViewBuilder
import listener.BookSelectListener
import app.dorledor.viewmodel.CountryListViewModel

/**
 * description：古籍书显
 */
@StabilityInferred(parameters = 0)
class DorleDorIndexActivity() :
    BaseViewBindActivity<DorleDorIndexBinding>(),
    BookSelectListener {

    /**
     * Keyed by countryId so a new list emission reuses existing fragments instead of creating
     * duplicates.
     */
    private val countryFragments = mutableMapOf<String, WelneDorFragment>()
    private lateinit var fragmentList: List<WelneDorFragment>
    private lateinit var viewModel: CountryListViewModel
    private lateinit var entranceViewBuilder: EntranceViewBuilder
    override fun getTopbarID(): Int = R.id.topbar

    /**
     * -1 means nothing is selected yet; it is set once data arrives and on each page change.
     */
    private var selectedPosition = -1

    /**
     * The getter calls createLiveData each time it is read; it is not stored in a field.
     */
    private val bookState: LiveData<CountryLists<CountryGroups.ShowCountry, CountryGroups.ContinentGroup.ContinentCountry>>
        get() = ChannelFactory.createLiveData("book")

    override fun onBookSelected(bookIndex: Int, bookName: String?) {
        // The book is recorded against the country whose page is currently shown.
        selectCountry(bind.contentPager.currentItem, bookIndex, bookName)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CountryListViewModel::class.java)
        bookState.observeInLifecycle(this) {
            if (it == null) return@observeInLifecycle
            // The list is read from bookState.value rather than from the emitted value.
            val value = bookState.value ?: return@observeInLifecycle
            val data = value.countryList ?: return@observeInLifecycle
            // Example: a list [A, B] followed by [B, C] reuses B's fragment, creates one for C and
            // keeps A cached.
            fragmentList = data.map {
                countryFragments[it.countryId] ?: run {
                    val fragment = WelneDorFragment.newInstance(it.countryId, it.index, it.readMode)
                    countryFragments[it.countryId] = fragment
                    fragment
                }
            }
            val titles = data.map { it.name }.toTypedArray()
            bind.contentPager.adapter = PrimaryFragmentPagerAdapter(supportFragmentManager, fragmentList, titles)
            // If no country is flagged, the first tab (index 0) is shown.
            var indexSelect = data.indexOfFirst { it.isSelected }
            if (indexSelect == -1) indexSelect = 0
            selectedPosition = indexSelect
            bind.contentPager.setCurrentItem(indexSelect, false)
        }
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it ?: return@observeInLifecycle) {
                -1 -> showError()
                0 -> showContent()
                1 -> showLoading()
            }
        }
        // The load starts after both observers are registered, so its status and data reach them.
        viewModel.loadCountriesOrCache()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val errorView: ErrorView = ErrorViewWithTopBar(this)
        // Retrying from the error view repeats the same load.
        errorView.setLoadingListener {
            viewModel.loadCountriesOrCache()
        }
        setErrorView(errorView)
        // The tab titles come from the titles given to the pager adapter.
        bind.tabLayout.setupWithViewPager(bind.contentPager)
        bind.menuImage.setOnClickListener {
            AnalysisApi.clickModItem(this, "regionBar", "more")
            BookChannelActivity.start(this)
        }
        bind.contentPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                bookState.value?.countryList?.get(position)?.countryId?.let {
                    AnalysisApi.clickModItem(this@DorleDorIndexActivity, "regionBar", "result", "countryID", it)
                }
                // bookIndex -1 marks a plain page change, which leaves each country's book fields
                // untouched.
                selectCountry(position, -1, null)
            }
        })
        entranceViewBuilder = EntranceViewBuilder(this, 1)
    }

    private fun selectCountry(position: Int, bookIndex: Int, bookName: String?) {
        // Does nothing until a non-empty country list exists.
        val value = bookState.value ?: return
        val countries = value.countryList
        if (countries.isNullOrEmpty())
            return

        // The size check skips clearing when a newer, shorter list no longer contains the old
        // position.
        if (selectedPosition != -1 && countries.size > selectedPosition) {
            countries[selectedPosition].isSelected = false
        }
        countries[position].isSelected = true
        selectedPosition = position
        if (bookIndex != -1) {
            countries[position].index = bookIndex
            countries[position].bookId = bookName
            // fragmentList lines up with countries by index because both are mapped from the same
            // list.
            countries[position].readMode = fragmentList[position].readMode
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AnalysisApi.clickModItem(this, "topBar", "back")
    }

    override fun onPause() {
        super.onPause()
        // Persists the selection and book state that selectCountry wrote into the list.
        viewModel.saveCountries()
    }

    override fun onResume() {
        super.onResume()
        entranceViewBuilder.refresh()
        AnalysisApi.showPage(this, "book")
    }

    override fun onTopbarLeftClick() {
        onBackPressed()
    }

    override fun onTopbarRightClick() {
        AnalysisApi.clickModItem(this, "topBar", "search")
        SearchActivity.action(this, 5, 0).start()
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            // The entrance click is recorded before the activity is launched.
            ChannelEntranceManager.recordClick(ChannelEnum.AllBook)
            context.startActivity(Intent(context, DorleDorIndexActivity::class.java))
        }
    }
}
