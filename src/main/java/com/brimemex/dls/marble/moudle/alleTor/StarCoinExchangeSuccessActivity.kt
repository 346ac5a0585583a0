/*
 * Confirms a successful star coin exchange and sends the user onward. The productType extra picks
 * both the message and where the right button leads: 1 goes to the dress-up screen, and anything
 * else goes to the order list. Every exit, including the top bar, first calls redirectToStore and
 * then finishes, so the store page opens beneath any screen launched after it.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.StarCoinExchangeSuccessBinding
import app.prefs.config.AppInitManager
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.user.order.MyOrderActivity
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity

class StarCoinExchangeSuccessActivity : BaseVMActivity<StarCoinExchangeSuccessBinding, QuestionViewModel2>() {

    /**
     * Only compared against 1, so any other value, including 0, is treated as a physical product.
     */
    private val productType: Int by typedKeyWithValue("productType", 0)

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener {
            redirectToStore()
            finish()
        }
        bind.txtLeft.setOnClickListener {
            AnalysisApi.trackItem("", "backMall")
            redirectToStore()
            finish()
        }
        bind.txtRight.setOnClickListener {
            AnalysisApi.trackItem("", "check")
            redirectToStore()
            // The store is started first and the target screen second, so the target opens on top
            // of it.
            if (productType == 1) {
                CommonMyDressActivity.start(this)
            } else {
                MyOrderActivity.actionStart(this, 3)
            }
            finish()
        }
        // The message follows the same productType branch as the right button.
        bind.tvSuccess.text = if (productType == 1) {
            "兑换成功，可前往「星星币商城」-「我的装扮」查看"
        } else {
            "兑换成功，可前往「我的」-「订单物流」-「星星币商城」查看"
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPage(this, "redeemSuccessPage")
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    companion object {
        /**
         * productType: 兑换的商品类型，1装扮，非1实物
         */
        fun start(context: Context, productType: Int) {
            context.startActivity(Intent(context, StarCoinExchangeSuccessActivity::class.java).apply {
                putExtra("productType", productType)
            })
        }
    }

    /**
     * starMallPortraitUrl有值的话优先回到h5商城页，否则打开原生商城
     */
    fun redirectToStore() {
        val config = AppInitManager.configLiveData.value
        // A null config and a null or empty URL both lead to the native store.
        if (config?.starMallPortraitUrl.isNullOrEmpty()) {
            CommonAlleTorActivity.start(this)
        } else {
            val intent = Intent()
            intent.setClass(this, H5Activity::class.java)
            // If an H5Activity is already in the task, the screens above it are cleared and that
            // instance is reused instead of a new one being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

    }
}
