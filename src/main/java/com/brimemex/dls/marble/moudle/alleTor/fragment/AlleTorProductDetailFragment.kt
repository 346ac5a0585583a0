/*
 * Shows the detail page for one exchange item, a header card followed by its detail images in one
 * list, and lets the user confirm or close it. Arguments from newInstance drive everything:
 * ladderType picks which pair of close/confirm buttons is shown and which click sound pool they
 * use. Confirming checks the balance held in the activity-scoped view model, then either places a
 * star order through the fragment-scoped view model or opens PaymentActivity. Both success paths
 * (the order LiveData and the payment result) may push the info-input page and then call
 * doExchange, which updates the shared balance.
 */
package com.brimemex.dls.marble.moudle.alleTor.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AlleTorDetailBinding
import app.dialog.ExchangeDialogs
import app.util5.dpToPx
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedPropertyKey
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import com.brimemex.dls.marble.moudle.alleTor.vm.AlleTorViewModel
import alletor.adapter.ExchangeProductInfoHolder
import teen.fragment.BaseTeenFragment

@StabilityInferred(parameters = 0)
class AlleTorProductDetailFragment : BaseTeenFragment<AlleTorDetailBinding>() {
    private val exchangeItem by typedPropertyKey<ExchangeItem>("exchangeItem")
    /**
     * When the argument is missing this falls back to 18, which selects the first button pair and
     * the "dorbeLor" sound pool.
     */
    private val ladderType: Int by typedPropertyKeyWithValue("ladderType", 18)
    private val ladderId: String by typedPropertyKeyWithValue("ladderId", "")
    /**
     * Two instances of the same view model class: the activity one holds the shared balance across
     * pages, while the fragment one owns this page's order request and its status.
     */
    private val activityViewModel: AlleTorViewModel by activityViewModels()
    private val fragmentViewModel: AlleTorViewModel by viewModels()
    /**
     * Observers are bound to the fragment's lifecycle rather than its view's, so this flag keeps
     * them from being registered again when initViews runs for a new view.
     */
    private var observersAdded = false

    companion object {
        fun newInstance(
            item: ExchangeItem, ladderType: Int, ladderId: String
        ) = AlleTorProductDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("exchangeItem", item)
                putInt("ladderType", ladderType)
                putString("ladderId", ladderId)
            }
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Exposure of productInformationMod is paired with closeMod in onDestroy.
        AnalysisApi.exposeMod(
            requireActivity(), "productInformationMod", "productID", "${exchangeItem?.id}",
            "ladderID", ladderId
        )
        // A clickable root consumes touches so they do not fall through to views underneath this
        // page.
        bind.root.isClickable = true
        setupDetailList()
        // 阶梯弹窗
        bind.btnClose.visibility = if (ladderType == 18) View.VISIBLE else View.GONE
        bind.btnClose.setOnClickListener(TrackingDebouncedClickListener(
            "dorbeLor", R.raw.sound_click
        ) {
            AnalysisApi.clickModItem(
                requireActivity(), "productInformationMod", "close", "productID",
                "${exchangeItem?.id}", "ladderID", ladderId
            )
            switchTabFragment(this, 1)
        })
        bind.btnConfirm.visibility = if (ladderType == 18) View.VISIBLE else View.GONE
        bind.btnConfirm.setOnClickListener(TrackingDebouncedClickListener(
            "dorbeLor", R.raw.sound_click
        ) {
            AnalysisApi.clickModItem(
                requireActivity(), "productInformationMod", "confirm", "productID",
                "${exchangeItem?.id}", "ladderID", ladderId
            )
            handleExchangeClick()
        })
        // WS 弹窗
        bind.btnCloseWs.visibility = if (ladderType != 18) View.VISIBLE else View.GONE
        bind.btnCloseWs.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click
        ) {
            AnalysisApi.clickModItem(
                requireActivity(), "productInformationMod", "close", "productID",
                "${exchangeItem?.id}", "ladderID", ladderId
            )
            switchTabFragment(this, 1)
        })
        bind.btnConfirmWs.visibility = if (ladderType != 18) View.VISIBLE else View.GONE
        bind.btnConfirmWs.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click
        ) {
            AnalysisApi.clickModItem(
                requireActivity(), "productInformationMod", "confirm", "productID",
                "${exchangeItem?.id}", "ladderID", ladderId
            )
            handleExchangeClick()
        })
        observeViewModel()
    }


    /**
     * Does nothing without an item. Items with exchangeType 1 skip the balance check; for others a
     * missing starNum counts as 0. Example: balance 50, starNum 80, exchangeType 2 gives 50 < 80,
     * so the fail dialog is shown and nothing is ordered.
     */
    private fun handleExchangeClick() {
        if (exchangeItem == null) return
        // activityViewModel.type is used here as the user's current star balance; doExchange
        // lowers it after each exchange.
        val balance = activityViewModel.type
        if ((exchangeItem!!.exchangeType != 1 && balance < (exchangeItem!!.starNum ?: 0))) {
            // 星星不足
            AnalysisApi.exposeMod(
                requireActivity(), "failMod", "productID", "${exchangeItem?.id}",
                "ladderID", ladderId
            )

            // The fail dialog variant follows the same ladderType split as the buttons.
            if (ladderType == 18) {
                ExchangeDialogs.showFail(requireContext()) {
                    AnalysisApi.clickModItem(
                        requireActivity(), "failMod", "confirm", "productID",
                        "${exchangeItem?.id}", "ladderID", ladderId
                    )
                }
            } else {
                ExchangeDialogs.showWsFail(requireContext()) {
                    AnalysisApi.clickModItem(
                        requireActivity(), "failMod", "confirm", "productID",
                        "${exchangeItem?.id}", "ladderID", ladderId
                    )
                }
            }
            return
        }
        // exchangeType 2 is settled in-app and its result arrives through dressListLiveData; every
        // other type goes through PaymentActivity and returns through onActivityResult.
        if (exchangeItem!!.exchangeType == 2) {
            fragmentViewModel.placeStarOrder(
                exchangeItem!!.id.toString(),
            )
        } else {
            PaymentActivity.actionFragmentStartForResult(
                this,
                exchangeItem!!.id.toString(),
            )
        }
    }

    private fun observeViewModel() {
        if (observersAdded) return
        observersAdded = true
        // Runs on a successful star order: toast, switch tab, open the info-input page unless
        // deliverType is 1, then apply the exchange. result.orderNum must be non-null here.
        fragmentViewModel.dressListLiveData.observe(this) { result ->
            AHToastUtils.showPlainToast("兑换成功")
            switchTabFragment(this, 1)
            if (exchangeItem!!.deliverType != 1) {
                pushFragment(
                    AlleTorInfoInputFragment.newInstance(
                        ladderId,
                        result.orderNum!!,
                        exchangeItem!!.deliverType ?: 0,
                        1,
                        ladderType = ladderType,
                    ),
                )
            }
            doExchange()
        }
        // Only drives the loading state and the failure toast; success content itself is handled
        // by the observer above.
        fragmentViewModel.requestStatusLiveData.observe(this) { resultState ->
            when (resultState) {
                is ResultState.SuccessState -> {
                    showContent()
                }

                is ResultState.LoadingState -> {
                    showLoading()
                }

                is ResultState.ErrorState -> {
                    showContent()
                    AHToastUtils.showPlainToast("兑换失败，请稍后再试")
                }
            }
        }
    }

    /**
     * Broadcasts the exchanged item on a named PersistentLiveData without persisting it, asks the
     * server for a fresh coin balance, and lowers the local balance right away. Example: type 100
     * and starNum 30 leave type 70; a null starNum leaves it unchanged.
     */
    private fun doExchange() {
        PersistentLiveData
            .createTyped(
                "star_exchange_do_exchange", ExchangeItem::class.java
            ).postValueNoPersist(exchangeItem!!)
        activityViewModel.getUserStarCoin(
            activityViewModel.coinBalance,
            if (ladderType != 18) 26 else 18,
        )
        activityViewModel.type = activityViewModel.type - (exchangeItem?.starNum ?: 0)
    }

    /**
     * Builds a concatenated adapter: the product info holder as a single header, then one row per
     * detail image. Nothing is set up when there is no item.
     */
    private fun setupDetailList() {
        if (exchangeItem == null) return
        val gridLayoutManager = LinearLayoutManager(requireContext())
        bind.rvAlleTorDetail.layoutManager = gridLayoutManager
        val mMainAdapter =
            ConcatAdapter2()
        val mDetailTopAdapter = ExchangeProductInfoHolder(bind.rvAlleTorDetail).apply {
            bindProduct(exchangeItem!!)
            with(view) {
                // The header's bottom margin is only changed when its layout params support
                // margins; they are set back so the view re-reads them.
                val layoutParams = layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = 10f.dpToPx()
                }
                setLayoutParams(layoutParams)
            }
        }
        val mDetailImagesAdapter = ProductImageAdapter()
        mMainAdapter.addAdapter(mDetailTopAdapter)
        mMainAdapter.addAdapter(mDetailImagesAdapter)
        bind.rvAlleTorDetail.adapter = mMainAdapter
        // Images are fed after the adapter is attached; a null list becomes an empty one, leaving
        // only the header.
        mDetailImagesAdapter.updateAll(exchangeItem?.detailImages ?: ArrayList())
    }

    override fun loadData(bundle: Bundle?) {

    }

    /**
     * Loads each detail image through Glide's preload and applies the drawable by hand so the view
     * can first be sized to the image's aspect ratio.
     */
    class ProductImageAdapter :
        PreloadingRecyclerAdapter<String>(R.layout.item_star_exchange_detail_image) {

        override fun viewBindData(holder: RecyclerViewHolder?, bean: String?, position: Int) {
            holder ?: return
            val view = holder.getView<ImageView>(R.id.iv_image)
            val layoutParams =
                holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.apply {
                    // Only the first image gets a 10dp top margin; others are set back to 0
                    // because recycled holders keep the margin from an earlier position.
                    topMargin = (if (position == 0) 10f else 0f).dpToPx()
                }
                holder.itemView.layoutParams = layoutParams
            }
            // The URL is stored on the view so a late load for a recycled holder can be recognised
            // and dropped.
            view.setTag(R.id.iv_image, bean)
            Glide.with(holder.context).load(bean).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true means Glide does no further failure handling for this
                    // request; the view keeps whatever it showed before.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Skips the result if the holder has since been bound to a different URL.
                    if (view.getTag(R.id.iv_image) != bean) return true
                    // 按图片宽高比调整尺寸后自行设置图片
                    (view.layoutParams as ConstraintLayout.LayoutParams).let {
                        // Turns the drawable's size into a ConstraintLayout ratio, for example
                        // 1080 by 720 gives "1080:720", so the height follows the width. The
                        // view's params must be ConstraintLayout.LayoutParams or the cast throws.
                        it.dimensionRatio =
                            "${resource?.intrinsicWidth}:${resource?.intrinsicHeight}"
                        view.layoutParams = it
                    }
                    view.setImageDrawable(resource)
                    // Returning true tells Glide the drawable has been handled here, so the target
                    // does not apply it too.
                    return true
                }
            }).preload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 支付成功，获取返回的订单id
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            val orderNum = data?.getStringExtra("payment_orderNum")
            // 拿到orderNum，调用兑换成功
            if (!orderNum.isNullOrEmpty()) {
                // Mirrors the star-order success path, then additionally leaves this page with
                // goBack.
                if (exchangeItem!!.deliverType != 1) {
                    pushFragment(
                        AlleTorInfoInputFragment.newInstance(
                            ladderId,
                            orderNum,
                            exchangeItem!!.deliverType ?: 0,
                            1,
                            ladderType = ladderType,
                        ),
                    )
                }
                doExchange()
                goBack()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the module exposure opened in initViews; this runs on fragment destruction, not
        // when the view is destroyed.
        AnalysisApi.closeMod("productInformationMod")
    }

}
