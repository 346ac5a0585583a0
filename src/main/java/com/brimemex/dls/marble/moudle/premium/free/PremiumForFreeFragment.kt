/*
 * Shows a paged list of premium content under a horizontal strip of product-type tags, backed by
 * PremiumForFreeViewModel. When the binding is created, it reads the fragment arguments into the
 * view model and the two adapters. It wires pull-to-refresh and load-more to
 * viewModel.loadContentAndTags, then observes the view model's LiveData to fill the list, close
 * the refresh and load-more indicators, and switch between the empty, loading, content and error
 * states. Tapping a tag switches the content adapter's product type, scrolls to the top and asks
 * the view model to reload that type, after which a refresh is started on a later frame. Tapping
 * an item opens its link.
 */
package com.brimemex.dls.marble.moudle.premium.free

import app.premium.adapter.PremiumContentItemAdapter
import app.premium.adapter.PremiumContentTagAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.decoration.BottomItemDecoration
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag
import app.binding.FragmentPremiumForFreeBinding

class PremiumForFreeFragment : BaseVMFragment<FragmentPremiumForFreeBinding, PremiumForFreeViewModel>() {

    companion object {

        const val ARG_PRODUCT_TYPE = "productType"
        const val ARG_CATEGORY_TYPE = "categoryType"
        const val ARG_CATEGORY_NAME = "categoryName"

        /**
         * Arguments passed as null are left out of the bundle, so readers fall back to their own
         * defaults: AUDIO's type for the product type, 0 for the category type, and a null
         * category name.
         */
        fun newInstance(
            productType: Int? = PremiumContentProductType.AUDIO.type,
            categoryType: Int? = 0,
            categoryName: String? = ""
        ): PremiumForFreeFragment {

            return PremiumForFreeFragment().apply {
                arguments = Bundle().apply {
                    productType?.let { putInt(ARG_PRODUCT_TYPE, it) }
                    categoryType?.let { putInt(ARG_CATEGORY_TYPE, it) }
                    categoryName?.let { putString(ARG_CATEGORY_NAME, it) }
                }
            }
        }
    }

    /**
     * The refresh animation starts without triggering a data load. A null tag type keeps the
     * adapter's current product type, but that null is still passed on to selectProductType.
     */
    private val onTagClick = ItemClickEvent<PremiumContentTag> { item, _ ->
        bind.refreshPremium.autoRefreshAnimationOnly()
        // 切换内容类型；重置滚动位置，并在完成后结束刷新
        item.type?.let { t ->
            contentAdapter?.productType = t
        }
        bind.rvPremiumContent.scrollToPosition(0)
        tagAdapter?.selectItem(item)
        // The completion callback runs onCategoryReloaded, which schedules autoRefresh on the list
        // view rather than calling it inside the callback.
        viewModel.selectProductType(item.type) {
            onCategoryReloaded(bind)
        }
    }

    private val onItemClick = ItemClickEvent<PremiumContentItem> { item, _ ->
        openItemLink(item)
    }

    private var contentAdapter: PremiumContentItemAdapter? = null
    private var tagAdapter: PremiumContentTagAdapter? = null

    /**
     * The order matters: initViews2 sets viewModel.productType, which observe reads to mark the
     * selected tag, and both adapters must exist before the observers feed them data.
     */
    override fun onBindingCreated(binding: FragmentPremiumForFreeBinding) {
        // step1: 初始化基础状态与回调
        initViews2()
        // step2: 绑定 ViewModel 事件与数据
        observe()
        // step3: 应用传入的分类参数
        applyCategoryType()
    }

    override fun reloadData() {
        super.reloadData()
        // 重新拉取列表数据
        viewModel.reload()
    }

    /**
     * getInt already returns AUDIO's type when the key is missing; the elvis fallback covers the
     * case where the fragment has no arguments at all.
     */
    private fun initViews2() {
        // 从外部参数注入初始产品类型
        viewModel.productType = arguments?.getInt(ARG_PRODUCT_TYPE, PremiumContentProductType.AUDIO.type) ?: PremiumContentProductType.AUDIO.type
        val categoryName = arguments?.getString(ARG_CATEGORY_NAME)
        contentAdapter = PremiumContentItemAdapter(viewModel.productType,categoryName,requireActivity()).apply {
            setOnItemClickEvent(onItemClick)
        }
        tagAdapter = PremiumContentTagAdapter().apply {
            setOnItemClickEvent(onTagClick)
        }

        // step1: 初始化列表布局
        bind.rvPremiumContent.apply {
            // The decoration is added only when none exists, so binding the same RecyclerView
            // again does not stack extra bottom spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(BottomItemDecoration(10f, false))
            }
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(requireContext())
            ExposureTracker.trackExposure(this, requireActivity())
        }

        // step2: 初始化标签条
        bind.rvTag.apply {
            adapter = tagAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        // step3: 绑定顶部刷新/加载更多回调
        bind.refreshPremium.apply {
            // 下拉刷新
            setOnRefreshListener {
                refreshContent()
            }

            // 上拉加载更多
            setOnLoadMoreListener {
                loadMoreContent()
            }
        }
    }

    /**
     * step1: 刷新内容（下拉触发）
     */
    private fun refreshContent() {
        viewModel.loadContentAndTags(isRefresh = true)
    }

    /**
     * step2: 加载更多
     */
    private fun loadMoreContent() {
        viewModel.loadContentAndTags(isLoadMore = true)
    }

    private fun observe() {
        // step1: 内容列表数据绑定
        viewModel.contentItems.observe(this@PremiumForFreeFragment, EventObserver { items ->
            onTagListChanged(items)
        })

        // step2: 按产品类型构建标签列表
        val tabs = ArrayList<PremiumContentTag>()
        // Builds one tag per PremiumContentProductType value in enum order. Only the entry whose
        // type equals viewModel.productType is marked selected, so a product type matching no
        // value leaves every tag unselected.
        for (i in 0 until  PremiumContentProductType.values().size) {
            val tag = PremiumContentTag().apply {
                type = PremiumContentProductType.values()[i].type
                name = PremiumContentProductType.values()[i].navigationName
                if(PremiumContentProductType.values()[i].type == viewModel.productType){
                    selected = true
                }
            }
            tabs.add(tag)
        }
        tagAdapter?.updateAll(tabs)

        // step3: 刷新完成回调
        viewModel.loadMoreLoading.observe(this@PremiumForFreeFragment, EventObserver {
            // This observer is fed by loadMoreLoading; a false value finishes the load-more
            // footer.
            onRefreshFinished(it)
        })

        // step4: 加载更多完成回调
        viewModel.refreshLoading.observe(this@PremiumForFreeFragment, EventObserver {
            // This observer is fed by refreshLoading; a false value finishes the pull-to-refresh
            // header.
            onLoadMoreFinished(it)
        })

        // step5: 是否还有更多数据，控制触底加载
        viewModel.hasMoreEvent.observe(this@PremiumForFreeFragment, EventObserver {
            setLoadMoreEnabled(it)
        })

        // step6: 页面级加载态与错误态
        viewModel.initialLoading.observe(this@PremiumForFreeFragment, EventObserver {
            onLoadingChanged(it)
        })
        viewModel.errorEvent.observe(this@PremiumForFreeFragment, EventObserver {
            onErrorChanged(it)
        })
    }

    private fun onTagListChanged(items: List<PremiumContentItem>) {
        // The empty image and the refresh layout are shown exclusively, so an empty result hides
        // the whole refresh layout together with its list.
        bind.imgCommonEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        bind.refreshPremium.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        // 列表更新
        contentAdapter?.updateAll(items)
    }

    private fun onRefreshFinished(loadMore: Boolean) {
        // Only false acts; a true value leaves the footer running.
        if (!loadMore) {
            bind.refreshPremium.finishLoadMore()
        }
    }

    private fun onLoadMoreFinished(refresh: Boolean) {
        if (!refresh) {
            bind.refreshPremium.finishRefresh()
        }
    }

    private fun setLoadMoreEnabled(hasMore: Boolean) {
        // The flag is inverted, so hasMore == false marks the layout as having no more data.
        bind.refreshPremium.setNoMoreData(!hasMore)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            showContent()
        }
    }

    private fun onErrorChanged(error: Boolean) {
        // Only true is acted on; returning to content is left to initialLoading emitting false.
        if (error) {
            showError()
        }
    }

    private fun onCategoryReloaded(binding: FragmentPremiumForFreeBinding) {
        val recyclerView = binding.rvPremiumContent
        // Posting moves autoRefresh to a later main-thread message, after the current reload
        // callback and click handling have returned.
        recyclerView.post {
            finishRefreshDeferred(binding)
        }
    }

    private fun finishRefreshDeferred(binding: FragmentPremiumForFreeBinding) {
        binding.refreshPremium.autoRefresh()
    }

    private fun openItemLink(item: PremiumContentItem) {
        // 统一跳转：使用业务层封装的链接处理逻辑
        item.linkUrl?.let {
            it.handleLink2()
        }
    }

    override fun createViewModel(): PremiumForFreeViewModel {
        return PremiumForFreeViewModel()
    }

    /**
     * 根据传入参数切换到指定分类
     */
    private fun applyCategoryType() {
        // With no arguments or no key the category type is 0, and that 0 is still passed to
        // setTagId.
        val categoryType = arguments?.getInt(ARG_CATEGORY_TYPE, 0) ?: 0
        viewModel.setTagId(categoryType)
    }
}
