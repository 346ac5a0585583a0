/*
 * Shows the audio search results for one keyword as a pull-to-refresh and load-more list. The
 * keyword arrives as an intent extra and goes to AudioSearchDetailViewModel, and the view model's
 * LiveData streams drive the adapter contents, the refresh and load-more indicators, and the
 * switch between the loading and content views. Item taps are logged and then open the item's
 * link.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.landingpage

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.card.AudioItem
import app.binding.AudioLandingPageBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.extractString
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.studyplan.trackClick
import com.brimemex.dls.marble.moudle.studyplan.trackPageShow

class AudioSearchDetailActivity : BaseVMActivity<AudioLandingPageBinding, AudioSearchDetailViewModel>() {
    companion object {
        const val KEYWORD_EXTRA = "keyword"
        /**
         * The keyword may be null, and it is stored under KEYWORD_EXTRA for loadKeywordFromIntent
         * to read back.
         */
        fun start(context: Context, keyword: String?) {
            Intent(context, AudioSearchDetailActivity::class.java).apply {
                putExtra(KEYWORD_EXTRA, keyword)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun getTopbarID(): Int = R.id.topbar_audio_search

    override fun createViewModel(): AudioSearchDetailViewModel {
        return AudioSearchDetailViewModel()
    }

    override fun onBindingCreated(binding: AudioLandingPageBinding) {
        // The list and adapter are set up and the observers registered before the keyword is given
        // to the view model.
        initRv()
        observe()
        loadKeywordFromIntent()
    }

    /**
     * Property initializers run in declaration order when the activity is built, so itemClickEvent
     * is already assigned when initRv runs later from onBindingCreated.
     */
    private val adapter = AudioSearchDetailAdapter()
    private fun initRv() {
        bind.list.layoutManager = LinearLayoutManager(this)
        adapter.itemClickEvent = itemClickEvent
        bind.list.adapter = adapter
        // Registers the list with ExposureTracker, with this activity passed as the second
        // argument.
        ExposureTracker.trackExposure(bind.list, this)

        bind.refreshLayout.setOnRefreshListener {
            viewModel.loadAudioItems(true)
        }

        bind.refreshLayout.setOnLoadMoreListener {
            viewModel.loadAudioItems(isLoadMore = true)
        }
    }

    private val itemClickEvent = ItemClickEvent<AudioItem> { item, _ ->
        this.trackClick("audiolist", "音频搜索内容点击") {
            it.put("contentID", item.audioItemId)
            it.put("contentName", item.audioItemTitle)
        }
        item.linkUrl?.openLink()
    }

    private fun observe() {
        viewModel.audioItems.observe(this) {
            adapter.updateAll(it)
        }
        viewModel.loadMoreEvent.observe(this) { hasNext ->
            if (!hasNext) bind.refreshLayout.finishLoadMore()
        }

        // Unlike loadMoreEvent, this stream is observed through EventObserver.
        viewModel.refreshEvent.observe(this, EventObserver { hasNext ->
            if (!hasNext) bind.refreshLayout.finishRefresh()
        })

        viewModel.hasNextState.observe(this) {
            // The flag is inverted: a hasNext of false calls setNoMoreData(true).
            bind.refreshLayout.setNoMoreData(!it)
        }

        viewModel.initialLoadEvent.observe(this, EventObserver {
            if (it) {
                showLoading()
            } else {
                showContent()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the page view is logged again whenever the user returns to
        // this screen, for example after following a link.
        trackPageShow("allaudiosearch", "全部结果界面曝光")
    }

    fun loadKeywordFromIntent() {
        val keyword = intent.extractString(KEYWORD_EXTRA)
        viewModel.setKeyword(keyword)
    }
}
