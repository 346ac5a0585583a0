package com.brimemex.dls.marble.moudle.cards.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardPremiumBinding
import app.binding.ItemCardPremiumContainerBinding
import app.premium.fillPremiumItems
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openLink
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.premium.bean.HomepagePremiumFreeContent
import com.brimemex.dls.marble.moudle.premium.bean.HomepagePremiumFreeInfo
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The "vip_items" feed card: a titled card whose tabs each show one group of premium content
 * (audio, video albums, e-books). "More" and each item open their links.
 */
class TabCardDelegate(val lifecycleOwner: LifecycleOwner, val tabName: String) : AdapterDelegate<List<CardBean>>() {

    class Holder(val binding: ItemCardPremiumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is HomepagePremiumFreeInfo
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(ItemCardPremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val binding = (holder as Holder).binding
        val info = items[position].infoObj as HomepagePremiumFreeInfo
        val groups = info.items.orEmpty()
        binding.tvTitle.text = info.title
        binding.imgTitle.loadImage(info.icon)
        binding.tvMore.setOnClickListener {
            AnalysisApi.clickModItem(lifecycleOwner, "vipItems", "more", "tabName", tabName)
            info.linkUrl?.openLink()
        }
        binding.vpCardPremium.adapter = PageAdapter(groups)
        TabLayoutMediator(binding.tabLayoutPremium, binding.vpCardPremium) { tab, index ->
            tab.text = groups[index].title
        }.attach()
    }

    private inner class PageAdapter(private val groups: List<HomepagePremiumFreeContent>) :
        RecyclerView.Adapter<PageAdapter.Page>() {

        inner class Page(val binding: ItemCardPremiumContainerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
            val binding = ItemCardPremiumContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return Page(binding)
        }

        override fun onBindViewHolder(holder: Page, position: Int) {
            val group = groups[position]
            val type = group.dataType ?: PremiumContentProductType.AUDIO.type
            holder.binding.layout.fillPremiumItems(group.list.orEmpty(), type, position, 0) { item, _, index, _ ->
                AnalysisApi.clickModItem(lifecycleOwner, "vipItems", "item", "tabName", tabName,
                    "position", index.toString(), "productID", item.productId.orEmpty())
                item.linkUrl?.openLink()
            }
        }
    }
}
