/*
 * Hosts a country selection screen. actionStart places a CountryChooseConfig in the Intent, and a
 * presenter built lazily from that config supplies the root view in onCreate. The screen logs a
 * "moreRegions" show event on each resume. On back press it logs the selected ids as JSON when
 * there are any.
 */
package com.brimemex.dls.marble.moudle.channel.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.channel.bean.CountryChooseConfig

class ChannelActivity : BaseActivity() {

    /**
     * The Intent is read on first access, which is at the latest the setContentView call in
     * onCreate. The !! throws if the activity was started without the "countryChooseConfig" extra,
     * which actionStart always adds.
     */
    val presenter  by lazy {
        val countryChooseConfig = intent.getParcelableExtra<CountryChooseConfig>("countryChooseConfig")!!
        ChannelPresenter(this, countryChooseConfig)
    }
    /**
     * The layout comes from presenter.rootView in onCreate rather than from a resource id.
     */
    override fun getContentViewID(): Int {
        return 0
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        presenter.initChannel("monument")
    }

    override fun initDatas(savedInstanceState: Bundle?) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit click is logged only when getSelectedIds returns non-null, with the ids
        // serialized to a JSON string under "countryID".
        presenter.getSelectedIds()?.apply {
            AnalysisApi.clickModItem(this@ChannelActivity, "topBar", "exit", "countryID", JSON.toJSONString(this))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(presenter.rootView)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "moreRegions")
    }

    companion object{


        @JvmStatic
        fun actionStart(context:Context, countryChooseConfig: CountryChooseConfig) {
            val intent = Intent()
            intent.setClass(context, ChannelActivity::class.java)
            // The key must match the one read in the presenter initializer.
            intent.putExtra("countryChooseConfig", countryChooseConfig)
            context.startActivity(intent)
        }
    }
}
