/*
 * Binds a sectioned discovery list in which each DiscoveryItem's type picks the layout, the kind
 * of holder and the binding branch. Tile sizes are computed once in init from the screen's short
 * side and applied to layout params in viewBindData. Types 1 to 4 get a BaseModHolder whose
 * modParams map is filled at the end of each bind. The companion click handlers send that map to
 * AnalysisApi.clickItemMap after opening item.linkUrl through SchemeHandler. Types 3 and 4 host a
 * nested RecyclerView that gets a new DiscoveryInnerContentAdapter on every bind.
 */
package com.brimemex.dls.marble.moudle.discovery.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.column.DiscoveryItem
import app.util.ResUtils
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout
import image3.ImageLoader
import image3.*

class DiscoveryChannelAdapter(list: MutableList<DiscoveryItem>, val lifecycleOwner: LifecycleOwner) :
    SingleLayoutAdapter<DiscoveryItem>(list) {

    // Set from ResUtils.getScreenShortSide in init; every tile size below is derived from it.
    val screenWidth: Int

    // Two tiles per row: 16dp insets on both sides and one 10dp gap, halved. At 1080px and density
    // 3 this gives (1080 - 96 - 30) / 2 = 477 wide, and 477 / 166.5 * 92.5 = 265 high.
    val horizontalItemWidth: Float
    val horizontalItemHeight: Float
    // Three tiles per row: 16dp insets on both sides and two 9.5dp gaps, split in three. At 1080px
    // and density 3 this gives 927 / 3 = 309 wide and 309 / 108 * 140 ≈ 400 high once truncated.
    val verticalItemWidth: Float
    val verticalItemHeight: Float
    // Only a 16dp start inset and three 10dp gaps are removed, and the rest is divided by 3.65, so
    // about 3.65 tiles span the row. At 1080px and density 3 this gives 942 / 3.65 ≈ 258 wide and
    // about 476 high.
    val contentItemWidth: Float
    val contentItemHeight: Float
    // Same idea with two gaps and a divisor of 2.05. At 1080px and density 3 this gives 972 / 2.05
    // ≈ 474 wide and 474 / 165 * 161 ≈ 463 high.
    val bigItemWidth: Float
    val bigItemHeight: Float

    companion object {

        /**
         * Opens the item's link, then logs a click with the holder's modParams. The BaseModHolder
         * cast holds because this listener is only set for type 1, which createViewHolderInternal
         * builds as a BaseModHolder.
         */
        private fun onWideModuleClick(
            item: DiscoveryItem,
            adapter: DiscoveryChannelAdapter,
            holder: RecyclerViewHolder,
            v: View
        ) {
            SchemeHandler.getInstance()
                .handleLink(item.linkUrl, true, 22)

            AnalysisApi.clickItemMap(
                adapter.lifecycleOwner,
                holder as BaseModHolder,
                "wideModuleClick",
                holder.modParams as HashMap<String, Any>
            )
        }

        /**
         * Same steps as the wide handler under the event name "verticalModuleClick", attached only
         * for type 2 rows.
         */
        private fun onVerticalModuleClick(
            item: DiscoveryItem,
            adapter: DiscoveryChannelAdapter,
            holder: RecyclerViewHolder,
            v: View
        ) {
            SchemeHandler.getInstance()
                .handleLink(item.linkUrl, true, 22)

            AnalysisApi.clickItemMap(
                adapter.lifecycleOwner, holder as BaseModHolder, "verticalModuleClick",
                holder.modParams as HashMap<String, Any>
            )
        }

        /**
         * Attached to the channel bar of type 3 and 4 rows, both of which get a BaseModHolder, and
         * logged as "readmore".
         */
        private fun onChannelBarClick(
            item: DiscoveryItem,
            adapter: DiscoveryChannelAdapter,
            holder: RecyclerViewHolder,
            v: View
        ) {
            SchemeHandler.getInstance()
                .handleLink(item.linkUrl, true, 22)

            AnalysisApi.clickItemMap(
                adapter.lifecycleOwner, holder as BaseModHolder, "readmore",
                holder.modParams as HashMap<String, Any>
            )
        }
    }


    // screenWidth must be assigned first, because every other val reads it and Kotlin requires
    // each val to be set before construction ends.
    init {
        // Item sizes follow the screen width and the design's aspect ratios
        screenWidth = ResUtils.getScreenShortSide()
        horizontalItemWidth =
            ((screenWidth - ResUtils.dpToPx(16f) * 2 - ResUtils.dpToPx(10f)) / 2).toFloat()
        horizontalItemHeight = horizontalItemWidth / 166.5f * 92.5f
        verticalItemWidth =
            ((screenWidth - ResUtils.dpToPx(16f) * 2 - ResUtils.dpToPx(9.5f) * 2) / 3).toFloat()
        verticalItemHeight = verticalItemWidth / 108f * 140f
        contentItemWidth =
            ((screenWidth - ResUtils.dpToPx(16f) - ResUtils.dpToPx(10f) * 3) / 3.65f).toFloat()
        contentItemHeight = contentItemWidth / 90f * 166f
        bigItemWidth =
            ((screenWidth - ResUtils.dpToPx(16f) - ResUtils.dpToPx(10f) * 2) / 2.05f).toFloat()
        bigItemHeight = bigItemWidth / 165f * 161f
    }

    // The raw item type is the view type, so getLayoutId and createViewHolderInternal see the same
    // values 0 to 5.
    override fun getItemViewType(position: Int, item: DiscoveryItem): Int {
        return item.type
    }

    // Types 3 and 4 share one layout and differ only in how viewBindData sizes their nested list.
    // Any other type yields 0.
    override fun getLayoutId(type: Int): Int {
        return when (type) {
            0 -> {
                R.layout.item_discovery_grouptitle
            }
            1 -> {
                R.layout.item_discovery_channel_horizontal
            }
            2 -> {
                R.layout.item_discovery_channel_vertical
            }
            3,
            4 -> {
                R.layout.item_discovery_channel_content
            }
            5 -> {
                R.layout.item_discovery_bottom_margin
            }
            else -> {
                0
            }
        }
    }

    // Only types 1 to 4 produce a non-empty identify and so a BaseModHolder with its own empty
    // map. Types 0, 5 and unknown types get a plain holder, which skips the analytics block in
    // viewBindData.
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(getLayoutId(viewType), false)
        val identify = when (viewType) {
            1 -> "wideModule"
            2 -> "verticalModule"
            3,
            4 -> "contentModule"
            else -> ""
        }
        return if (identify.isNotEmpty()) {
            BaseModHolder(
                view, parent.context, identify, HashMap()
            )
        } else {
            RecyclerViewHolder(view, parent.context)
        }
    }

    // Holders are recycled, so each branch sets visibility and text in both directions instead of
    // relying on what the layout started with.
    override fun viewBindData(holder: RecyclerViewHolder, datas: List<DiscoveryItem>, position: Int) {
        val item = datas[position]
        when (item.type) {
            0 -> {
                val divider = holder.getView<View>(R.id.divider)
                val title = holder.getView<TextView>(R.id.txt_title)
                val subtitle = holder.getView<TextView>(R.id.txt_subtitle)
                // Uses the adapter position, so only the very first header in the list loses its
                // divider.
                divider.visibility = if (position == 0) View.GONE else View.VISIBLE
                title.text = item.title
                // A null or empty subtitle leaves the text blank; otherwise it is shown after a "/
                // " separator.
                subtitle.text = if (item.subTitle.isNullOrEmpty()) {
                    ""
                } else {
                    "/ ${item.subTitle}"
                }
            }

            1 -> {
                val simpleOutline = holder.getView<SimpleOutlineLayout>(R.id.simpleOutline)
                val layoutParams = simpleOutline.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = ResUtils.roundDpToPx(10f)
                // Even positions are the left column and get the 16dp inset; odd ones get the 10dp
                // gap. This matches the width formula: 16 + w + 10 + w + 16 equals the screen
                // width.
                layoutParams.marginStart = if (item.positionInGroup % 2 == 0) {
                    ResUtils.roundDpToPx(16f)
                } else {
                    ResUtils.roundDpToPx(10f)
                }
                layoutParams.width = horizontalItemWidth.toInt()
                layoutParams.height = horizontalItemHeight.toInt()
                // Assigning the params back makes the view request a new layout; changing the
                // object alone would not.
                simpleOutline.layoutParams = layoutParams

                val imgChannel = holder.getView<ImageView>(R.id.img_channel)
                val txtBadge = holder.getView<TextView>(R.id.txt_badge)
                val txtTitle = holder.getView<TextView>(R.id.txt_title)
                val txtSubTitle = holder.getView<TextView>(R.id.txt_subtitle)
                // A flat light colour shows while the image loads.
                ImageLoader.newRequest(holder.getContext())
                    .load(item.imageUrl)
                    .placeholder(ColorDrawable(0xfff1f1f1.toInt()))
                    .into(imgChannel)
                    .start()

                if (item.badge.isNullOrEmpty()) {
                    txtBadge.visibility = View.GONE
                } else {
                    txtBadge.visibility = View.VISIBLE
                    txtBadge.text = item.badge
                }

                txtTitle.text = item.title
                txtSubTitle.text = item.subTitle

                // The lambda captures this bind's item, and rebinding replaces the listener, so
                // clicks always use the current item.
                holder.setOnClickListener { v -> onWideModuleClick(item, this, holder, v) }
            }

            2 -> {
                val simpleOutline = holder.getView<SimpleOutlineLayout>(R.id.simpleOutline)
                val layoutParams = simpleOutline.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = ResUtils.roundDpToPx(10f)
                // positionInGroup % 3 == 0 marks the first of three columns. For example, position
                // 4 gets the 9.5dp gap.
                layoutParams.marginStart = if (item.positionInGroup % 3 == 0) {
                    ResUtils.roundDpToPx(16f)
                } else {
                    ResUtils.roundDpToPx(9.5f)
                }
                layoutParams.width = verticalItemWidth.toInt()
                layoutParams.height = verticalItemHeight.toInt()
                simpleOutline.layoutParams = layoutParams

                val imgChannel = holder.getView<ImageView>(R.id.img_channel)
                val txtBadge = holder.getView<TextView>(R.id.txt_badge)
                ImageLoader.newRequest(holder.getContext())
                    .load(item.imageUrl)
                    .placeholder(ColorDrawable(0xfff1f1f1.toInt()))
                    .into(imgChannel)
                    .start()

                if (item.badge.isNullOrEmpty()) {
                    txtBadge.visibility = View.GONE
                } else {
                    txtBadge.visibility = View.VISIBLE
                    txtBadge.text = item.badge
                }

                holder.setOnClickListener { v -> onVerticalModuleClick(item, this, holder, v) }
            }

            3,
            4 -> {
                val divider = holder.getView<View>(R.id.divider)
                val txtTitle = holder.getView<TextView>(R.id.txt_title)
                val txtBadge = holder.getView<TextView>(R.id.txt_badge)
                val channelBar = holder.getView<LinearLayout>(R.id.channelBar)
                val recyclerContent = holder.getView<RecyclerView>(R.id.recyclerview_content)
                // Uses positionInGroup rather than the adapter position, so the first row of each
                // group hides its divider.
                divider.visibility = if (item.positionInGroup == 0) View.GONE else View.VISIBLE

                txtTitle.text = item.title

                if (item.badge.isNullOrEmpty()) {
                    txtBadge.visibility = View.GONE
                } else {
                    txtBadge.visibility = View.VISIBLE
                    txtBadge.text = item.badge
                }
                channelBar.setOnClickListener { v -> onChannelBarClick(item, this, holder, v) }

                // The list height is the tile height plus 12dp and 10dp of padding. For content
                // tiles at density 3 that is 476 + 36 + 30 = 542px.
                if (item.type == 4) {
                    val layoutParams = recyclerContent.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = contentItemHeight.toInt() + ResUtils.roundDpToPx(12f) +
                            ResUtils.roundDpToPx(10f)
                    recyclerContent.layoutParams = layoutParams

                    // A new adapter is built on every bind; null contents become an empty list and
                    // a null id becomes an empty string.
                    val contentAdapter = DiscoveryInnerContentAdapter(
                        R.layout.item_discovery_innercontent,
                        item.contents ?: mutableListOf(),
                        contentItemWidth.toInt(),
                        contentItemHeight.toInt(),
                        imageWeight = 117f,
                        titleWeight = 49f,
                        lifecycleOwner,
                        item.id ?: ""
                    )
                    recyclerContent.adapter = contentAdapter
                } else {
                    // Type 3 uses the larger two-column tile size.
                    val layoutParams = recyclerContent.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = bigItemHeight.toInt() + ResUtils.roundDpToPx(12f) +
                            ResUtils.roundDpToPx(10f)
                    recyclerContent.layoutParams = layoutParams

                    val contentAdapter = DiscoveryInnerContentAdapter(
                        R.layout.item_discovery_innercontent,
                        item.contents ?: mutableListOf(),
                        bigItemWidth.toInt(),
                        bigItemHeight.toInt(),
                        imageWeight = 110f,
                        titleWeight = 51f,
                        lifecycleOwner,
                        item.id ?: ""
                    )
                    recyclerContent.adapter = contentAdapter
                }
            }

            // Spacer row with no data to bind.
            5 -> {
            }
        }

        // Runs after the type branch, and only for types 1 to 4. The holder keeps one map, so each
        // bind overwrites these keys, and a later click reports the values of the item currently
        // shown. isMark is 1 only when a badge is present.
        if (holder is BaseModHolder) {
            holder.modParams
                .apply {
                    put("channelID", item.id ?: "")
                    put("position", item.positionInGroup)
                    put("moduleName", item.title ?: "")
                    put("isMark", if (item.badge.isNullOrEmpty()) 0 else 1)
                }
        }
    }
}
