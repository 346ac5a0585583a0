/*
 * Shows a region picker for the "book" channel. The picker is a CountrySelectView subclass, built
 * lazily and used directly as the content view, so there is no layout id. Before it is built, the
 * first country in the channel's LiveData is marked as not deletable. Any selection change closes
 * the screen. The back button logs the selected ids.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.channel.ChannelFactory
import app.channel.CountrySelectView
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryGroups
import com.brimemex.dls.marble.moudle.channel.bean.CountryChooseConfig

/**
 * 地区选择页面
 */
class BookChannelActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BookChannelActivity::class.java)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.bottom_in,
                    0
                )
            }
        }
    }

    /**
     * The picker is built on first access, which happens at setContentView in onCreate.
     */
    private val choose by lazy {
        ChannelChooser(
            this,
            CountryChooseConfig(
                0,
                ResUtils.getString(R.string.view_ancient_books),
                1,
                1
            )
        ).apply {
            initChannel("book")
        }
    }

    /**
     * Both ids are 0 because the content comes from choose.rootView in onCreate and the screen has
     * no top bar.
     */
    override fun getContentViewID() = 0

    override fun getTopbarID() = 0

    override fun initDatas(bundle: Bundle?) {

    }

    override fun initViews(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 第一个地区不可删除
        ChannelFactory.createLiveData<CountryGroups.ShowCountry, CountryGroups.ShowCountry>("book")
            .value?.countryList?.getOrNull(0)?.isCanDelete = false
        // This first access builds the picker, after the first country's isCanDelete flag has been
        // cleared. If the LiveData value or its list is null or empty, no flag is changed.
        setContentView(choose.rootView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // If the ids are null, no event is sent. Otherwise they are sent as one JSON string.
        val ids = choose.getSelectedIds()
        if (ids != null)
            AnalysisApi.clickModItem(
                this,
                "topBar",
                "exit",
                "countryID",
                JSON.toJSONString(ids),
            )
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "moreRegionPage")
    }

    private class ChannelChooser(
        private val activity: BookChannelActivity,
        config: CountryChooseConfig
    ) :
        CountrySelectView<CountryGroups.ShowCountry, CountryGroups.ContinentGroup.ContinentCountry>(
            activity, config
        ) {

        /**
         * Every selection change finishes the host activity, which is why the activity is passed
         * in.
         */
        override fun notifySelectionChanged() {
            activity.finish()
        }

        override fun toAllCountry(showItem: CountryGroups.ShowCountry): CountryGroups.ContinentGroup.ContinentCountry {
            return CountryGroups.ContinentGroup.ContinentCountry()
        }

        override fun toShowCountry(allItem: CountryGroups.ContinentGroup.ContinentCountry): CountryGroups.ShowCountry {
            return CountryGroups.ShowCountry()
        }
    }
}
