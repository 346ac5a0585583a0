/*
 * Shows one exchange item, previews it on the user's avatar, and runs its exchange. The item
 * arrives as a JSON string in the arguments and is parsed lazily. Confirming checks the star
 * balance kept in the activity-scoped view model. Then it either opens the payment screen for a
 * result or places a star order through the fragment-scoped view model. Both success paths end in
 * showExchangeSuccess followed by deductStars, which lowers the shared balance.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.AlleTorVirtualDetailBinding
import app.core.UserSession
import app.dialog.ExchangeDialogs
import app.price.VirtualItem
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import com.brimemex.dls.marble.moudle.alleTor.formatExchangeItemLabel
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import teen.fragment.BaseTeenFragment

class AlleTorDressDetailFragment :
    BaseTeenFragment<AlleTorVirtualDetailBinding>() {

    companion object {
        /**
         * The item is stored as a JSON string under the "item" key, which the lazy item property
         * parses back.
         */
        fun newInstance(ladderId: Long, item: ExchangeItem): AlleTorDressDetailFragment {
            return AlleTorDressDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("item", JSON.toJSONString(item))
                }
            }
        }
    }

    /**
     * Read only when reporting a failed exchange from startExchange.
     */
    private val ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)

    /**
     * Parsed once, on first access; a null result makes initViews stop after wiring the close
     * button.
     */
    val item: ExchangeItem? by lazy {
        val itemStr = arguments?.getString("item")
        JSON.parseObject(itemStr, ExchangeItem::class.java)
    }

    /**
     * Fragment-scoped: places star orders, applies items and reports request state to
     * observeViewModel.
     */
    private val viewModel by viewModels<AlleTorViewModel>()
    /**
     * Activity-scoped, so its star balance in type and its coinBalance are shared with the host
     * activity.
     */
    val activityViewModel by activityViewModels<AlleTorViewModel>()

    override fun loadData(bundle: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.openMod("productInformationMod", "productID", item?.id?.toString() ?: "")
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.btnClose.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("productInformationMod", "close", "productID", item?.id?.toString() ?: "")
            switchTabFragment(this, 1)
        })

        // Returning here also skips the confirm listener and observeViewModel, so a missing item
        // leaves only the close button active.
        if (item == null) return
        bind.tvItemName.text = item?.name
        bind.tvPrice.text = item?.formatExchangeItemLabel()
        bind.tvValidDate.text = "可佩戴有效期：${item?.productTimeText.orEmpty()}"

        val avatarUrl = kotlin.runCatching {
            if (UserSession.getInstance().hasUserInfo()) {
                // Protocol-relative avatar URLs get an https: prefix
                UserSession.getInstance().userInfo?.image?.let { image ->
                    if (image.isNotEmpty() && !image.startsWith("http")) "https:$image" else image
                }
            } else {
                ""
            }
        }.getOrDefault("")
        bind.uavPreview.bindAvatar(avatarUrl, item?.avatarFrame)

        bind.btnConfirm.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("productInformationMod", "confirm", "productID", item?.id?.toString() ?: "")
            startExchange()
        })

        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the payment screen
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                val orderNum = data?.getStringExtra("payment_orderNum")
                // Only a non-empty order number counts as a completed payment; a cancelled or
                // empty result does nothing.
                if (!orderNum.isNullOrEmpty()) {
                    showExchangeSuccess()
                    deductStars()
                }
            }
        }
    }

    fun showExchangeSuccess() {
        AnalysisApi.openMod("successMod", "productID", item?.id?.toString() ?: "")
        AHToastUtils.showPlainToast("兑换成功")
        ExchangeDialogs.showDressSuccessDialog(requireContext()) { apply ->
            AnalysisApi.trackItem("successMod", if (apply) "applyNow" else "applyLater")
            if (apply) {
                // Only the virtual item id is filled in before it is applied.
                val vItem = VirtualItem().apply { id = item?.virtualItemId }
                viewModel.useDressItem(vItem)
            } else {
                switchTabFragment(this, 1)
            }
        }
    }

    fun deductStars() {
        // Requires a non-null item. Both callers sit behind the null checks in initViews and
        // startExchange.
        PersistentLiveData.createTyped("star_exchange_do_exchange", ExchangeItem::class.java).postValueNoPersist(item!!)
        activityViewModel.getUserStarCoin(activityViewModel.coinBalance, 18)
        // Local deduction that keeps later balance checks consistent: a balance of 50 and a
        // starNum of 20 leave 30.
        activityViewModel.type = activityViewModel.type - (item?.starNum ?: 0)
    }

    fun startExchange() {
        if (item == null) return

        val starBalance = activityViewModel.type
        // 条件不满足
        if (item!!.exchangeType != 1 && starBalance < (item!!.starNum ?: 0)) {
            ExchangeDialogs.showFail(requireContext()) {
                AnalysisApi.clickModItem(requireActivity(),
                    "failMod", "confirm", "productID", item?.id.toString(), "ladderID", ladderId.toString())
            }
            return
        }

        // 处理兑换逻辑
        if (item!!.exchangeType != 2) {
            // Any type other than 2 pays through PaymentActivity, whose result returns in
            // onActivityResult.
            PaymentActivity.actionFragmentStartForResult(this, item!!.id.toString())
        } else {
            viewModel.placeStarOrder(item!!.id.toString())
        }
    }

    fun observeViewModel() {
        // Every emission is treated as a completed exchange, so success and the deduction run once
        // per emission.
        viewModel.dressListLiveData.observe(this) {
            showExchangeSuccess()
            deductStars()
        }
        viewModel.requestStatusLiveData.observe(this) {
            when (it) {
                is ResultState.LoadingState -> {
                    showLoading()
                }

                is ResultState.ErrorState -> {
                    showContent()
                    AHToastUtils.showPlainToast("请求失败，请稍后再试")
                }

                is ResultState.SuccessState -> {
                    showContent()
                }
            }
        }

        // Every emission shows the applied toast and switches tabs, whatever the value.
        viewModel.coinBalanceLiveData.observe(this) {
            AHToastUtils.showPlainToast("应用成功")
            switchTabFragment(this, 1)
        }
    }
}
