/*
 * Shows a module's premium study content as a horizontal row of product-type tags above a
 * pull-to-refresh list of items. Startup reads the product type and module id from the intent and
 * asks StudyVipViewModel for the type list. When the tags arrive, the activity rebuilds the tag
 * row and requests products of the current type, which fill the list or show the empty image.
 * Tapping a tag switches productType and reloads; tapping an item opens its link.
 */
package com.brimemex.dls.marble.moudle.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StudyVipBinding
import app.premium.adapter.PremiumContentItemAdapter
import app.premium.adapter.PremiumContentTagAdapter
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.decoration.BottomItemDecoration
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag

class StudyVipActivity : BaseVMActivity<StudyVipBinding, StudyVipViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StudyVipActivity::class.java))
        }

        /**
         * Writes the extras under the keys productType and moduleId that initDatas reads back;
         * both parameters default to 0, so a bare call asks for type 0 and module 0.
         */
        fun startWithParams(context: Context, productType: Int? = 0, moduleId: Long? = 0L) {
            val intent = Intent(context, StudyVipActivity::class.java)
            intent.putExtra("productType", productType)
            intent.putExtra("moduleId", moduleId)
            context.startActivity(intent)
        }
    }

    private var contentAdapter: PremiumContentItemAdapter? = null
    private var tagAdapter: PremiumContentTagAdapter? = null

    // 默认显示音频
    private var productType = PremiumContentProductType.AUDIO.type
    /**
     * Module id sent with every type and product request; it is 0 when the intent carries none.
     */
    private var moduleId: Long = 0

    override fun isFullScreen(): Boolean = true

    override fun createViewModel(): StudyVipViewModel {
        return StudyVipViewModel()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)

        productType = intent.getIntExtra("productType", PremiumContentProductType.AUDIO.type)
        // A caller passing -1 gets the audio type, the same as when the extra is absent.
        if (productType == -1) {
            productType = PremiumContentProductType.AUDIO.type
        }
        moduleId = intent.getLongExtra("moduleId", 0)
        // 获取商品类型标签
        viewModel.loadProductTypes(moduleId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.ivBack.setOnClickListener { finish() }

        initRv()
        observe()
    }

    //初始化列表
    private fun initRv() {
        contentAdapter = PremiumContentItemAdapter(productType, "", this)
        contentAdapter?.setOnItemClickEvent(contentClickEvent)

        tagAdapter = PremiumContentTagAdapter()
        tagAdapter?.setOnItemClickEvent(tagClickEvent)

        bind.run {
            rvPremiumContent.apply {
                // The guard stops a repeated initRv call from stacking a second 10-unit bottom
                // spacing on the list.
                if (itemDecorationCount == 0) {
                    addItemDecoration(BottomItemDecoration(10f, false))
                }
                adapter = contentAdapter
                layoutManager = LinearLayoutManager(this@StudyVipActivity)
                ExposureTracker.attach(this, this@StudyVipActivity)
            }

            rvTag.apply {
                adapter = tagAdapter
                layoutManager =
                    LinearLayoutManager(this@StudyVipActivity, RecyclerView.HORIZONTAL, false)
            }

            // Pull-to-refresh reloads only the products of the current type, not the tag row.
            refreshPremium.setOnRefreshListener {
                viewModel.loadModuleProducts(productType, moduleId)
            }
        }
    }

    fun observe() {
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                // Statuses 0 and 2 both end the refresh spinner and show content, -1 shows the
                // error page, and any other value leaves the spinner as it is.
                0 -> {
                    bind.refreshPremium.finishRefresh()
                    showContent()
                }
                2 -> {
                    bind.refreshPremium.finishRefresh()
                    showContent()
                }
                -1 -> {
                    bind.refreshPremium.finishRefresh()
                    showError()
                }
                else -> {}
            }
        }

        viewModel.tagsLiveData.observe(this) {
            // Products are requested only after the tags arrive, so startup and reloadData always
            // fetch types first and products second.
            viewModel.loadModuleProducts(productType, moduleId)
            // tag列表
            val tags = arrayListOf<PremiumContentTag>()
            for (i in it.indices) {
                val tag = PremiumContentTag()
                tag.type = it[i].type
                tag.name = it[i].name
                // 当前商品类型
                if (PremiumContentProductType.values()[i].type == productType) {
                    tag.selected = true
                }
                tags.add(tag)
            }
            tagAdapter?.updateAll(tags)
        }

        viewModel.detailLiveData.observe(this) {
            // An empty list hides the refresh layout and shows the empty image instead.
            bind.imgCommonEmpty.visibility = if (it.list.isEmpty()) View.VISIBLE else View.GONE
            bind.refreshPremium.visibility = if (it.list.isNotEmpty()) View.VISIBLE else View.GONE
            bind.tvTitle.text = it.title ?: ""
            contentAdapter?.updateAll(it.list)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Plays only the refresh animation, points the adapter at the tapped type and scrolls to the
     * top; a network load runs only when the type differs from productType.
     */
    private val tagClickEvent = ItemClickEvent<PremiumContentTag> { data, _ ->
        bind.refreshPremium.autoRefreshAnimationOnly()
        data.type?.apply {
            contentAdapter?.productType = this.toInt()
        }
        bind.rvPremiumContent.scrollToPosition(0)
        tagAdapter?.selectItem(data)
        data.type?.apply {
            if (this.toInt() != productType) {
                productType = this.toInt()
                viewModel.loadProductsByType(this.toInt(), moduleId)
            }
        }
    }

    /**
     * Items without a linkUrl do nothing on tap.
     */
    private val contentClickEvent = ItemClickEvent<PremiumContentItem> { data, _ ->
        data.linkUrl?.apply {
            handleLink2()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Restarting from the types leads into a product load through the tagsLiveData observer.
        viewModel.loadProductTypes(moduleId)
    }
}
