/*
 * Shows a page listing partition choices, each with a code, title and subtitle, in a RecyclerView,
 * and lets the user check exactly one of them. loadData reads the RichConfig that newInstance put
 * into the arguments and decodes its partition string with extractPartition. It then sets
 * selectedPartition to the matching list entry, or to the first entry when nothing matches. The
 * adapter reads selectedPartition on every bind to choose the check icon. A row tap replaces the
 * selection, rebinds all rows and sends an analytics click. The companion's buildPartitionKey and
 * extractPartition write and read keys shaped "rich_<richType>_<code>".
 */
package com.brimemex.dls.marble.moudle.community.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectPartitionBinding
import app.util.ResUtils
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.upload.RichUploader
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.moudle.community.bean.TitleInfo
import lorrora.LorroRaAdapter
import app.page.BaseUserNavigationPage

class PartitionSelectFragment : BaseUserNavigationPage<SelectPartitionBinding>() {
    companion object {
        /**
         * Bare codes that extractPartition accepts when the partition string carries no rich key
         * prefix. They are the same as the non-empty codes in partitions.
         */
        private var partitionCodes = listOf(
            "ORIGINAL",
            "DEBATE",
            "INTERACTIVE",
            "QUESANDANS",
            "FREETALK",
            "REPRINT",
            "OPINION"
        )

        @JvmStatic
        fun buildPartitionKey(richConfig: RichConfig, partitionCode: String?): String? {
            if(partitionCode.isNullOrEmpty()) return null
            return "rich_${richConfig.richType}_$partitionCode"
        }

        @JvmStatic
        fun newInstance(richConfig: RichConfig): PartitionSelectFragment {
            val pf = PartitionSelectFragment()
            val arg = Bundle()
            arg.putSerializable("RichConfig", richConfig)
            pf.arguments = arg
            return pf
        }

        @JvmStatic
        fun extractPartition(richConfig: RichConfig): String? {
            val eventType = richConfig.partition

            if (eventType.isNullOrEmpty()) {
                return null
            }

            val richKey = "rich_${richConfig.richType}_"

            // The prefix is searched anywhere in the string, not only at its start.
            val posRichKey = eventType.indexOf(richKey, ignoreCase = false)
            if (posRichKey == -1) {
                return if (partitionCodes.contains(eventType)) {
                    eventType
                } else {
                    null
                }
            }

            val partition = eventType.substring(posRichKey + richKey.length)

            return partition.ifBlank {
                null
            }
        }
    }

    /**
     * Index 0 is the "not selected" row with an empty code; loadData may remove it, which shifts
     * every other row down by one. The strings are resolved when the fragment is constructed.
     */
    private val partitions = mutableListOf(
            TitleInfo(
                    "",
                    ResUtils.getString(R.string.circle_post_not_select_part),
                    ""
            ),
            TitleInfo(
                    "ORIGINAL",
                    ResUtils.getString(R.string.community_original),
                    ResUtils.getString(R.string.community_original_sub)
            ),
            TitleInfo(
                    "DEBATE",
                    ResUtils.getString(R.string.community_debate),
                    ResUtils.getString(R.string.community_debate_sub)
            ),
            TitleInfo(
                    "INTERACTIVE",
                    ResUtils.getString(R.string.community_interactive),
                    ResUtils.getString(R.string.community_interactive_sub)
            ),
            TitleInfo(
                    "QUESANDANS",
                    ResUtils.getString(R.string.community_quesandans),
                    ResUtils.getString(R.string.community_quesandans_sub)
            ),
            TitleInfo(
                    "FREETALK",
                    ResUtils.getString(R.string.community_freetalk),
                    ResUtils.getString(R.string.community_freetalk_sub)
            ),
            TitleInfo(
                    "REPRINT",
                    ResUtils.getString(R.string.community_reprint),
                    ResUtils.getString(R.string.community_reprint_sub)
            ),
            TitleInfo(
                    "OPINION",
                    ResUtils.getString(R.string.community_opintion),
                    ResUtils.getString(R.string.community_opintion_sub)
            )
    )

    /**
     * The current choice; it is set in loadData and on row taps, and read by the adapter and the
     * confirm handler.
     */
    private var selectedPartition: TitleInfo? = null

    /**
     * Filled from the arguments in loadData.
     */
    var richConfig: RichConfig? = null

    override fun getUploader(): RichUploader? {
        return null
    }

    override fun onRelease() {

    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        val topBar = rootView.findViewById<TopbarLayout>(R.id.top_bar)
        val list = rootView.findViewById<RecyclerView>(R.id.rv_list)

        topBar.textTopbarRight.apply {
            setTextColor(ResUtils.getColor(R.color.color_FF7963))
        }

        topBar.img_left.setOnClickListener {
            onBackClicked(it)
        }

        topBar.setRightTextSize(16f)
        topBar.textTopbarRight.setOnClickListener {
            onConfirmClicked(it)
        }

        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : GroupItem<RecyclerViewHolder>() {
            override fun getItemCount(): Int = partitions.size

            // Rows with an empty code use view type 0, which selects the no-part layout in
            // onCreateViewHolder; all other rows use type 1.
            override fun getItemViewType(position: Int): Int {
                return if (partitions[position].partition != "") {
                    1
                } else {
                    0
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                val p = partitions[position]
                // Rows are matched by code, not by object, so any entry with the selected code
                // shows as checked.
                if (p.partition == getSelectedPartition()?.partition) {
                    holder.setImageResource(R.id.im_check, R.drawable.select_partition_checked)
                } else {
                    holder.setImageResource(R.id.im_check, R.drawable.select_partition_check)
                }
                holder.setText(R.id.tv_title, p.title)

                // The empty-code row skips the subtitle.
                if (partitions[position].partition != "") {
                    holder.setText(R.id.tv_sub_title, p.subTitle)
                }

                holder.itemView.setOnClickListener {
                    // The position is captured at bind time, and it stays current because every
                    // tap rebinds all rows.
                    onPartitionClicked(p, this, position, it)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                return if (viewType == 0) {
                    RecyclerViewHolder(
                            parent.inflateView(R.layout.select_partition_item_no_part_layout),
                            parent.context
                    )
                } else {
                    RecyclerViewHolder(
                            parent.inflateView(R.layout.select_partition_item_layout),
                            parent.context
                    )
                }
            }

            private fun onPartitionClicked(
                    p: TitleInfo,
                    groupAdapter: GroupItem<RecyclerViewHolder>,
                    position: Int,
                    view: View
            ) {
                setSelectedPartition(p)
                // A full rebind is needed so the previously checked row drops its icon as well as
                // the new one getting it.
                groupAdapter.notifyDataSetChanged()

                // ordernum is the index in the current list, so the same partition reports one
                // lower when the no-part row was removed.
                AnalysisApi.clickModItem(
                        this@PartitionSelectFragment,
                        "zone",
                        "zone",
                        "ordernum",
                        position.toString(),
                        "zoneName",
                        p.title
                )
            }
        }
    }

    fun getSelectedPartition(): TitleInfo? {
        return selectedPartition
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Removes the no-part row at index 0, so partitions[0] below becomes ORIGINAL.
        if (!LorroRaAdapter.isEnabled()) {
            partitions.removeAt(0)
        }

        // A missing or non-RichConfig argument makes this cast throw.
        richConfig = arguments?.getSerializable("RichConfig") as RichConfig
        val partitionCode = extractPartition(richConfig!!)

        // An unknown code, such as a prefixed suffix "FOO", falls back to the first entry, the
        // same as no code at all.
        if (partitionCode != null) {
            val sp = partitions.find {
                it.partition == partitionCode
            }

            selectedPartition = sp

            if (selectedPartition == null) {
                selectedPartition = partitions[0]
            }
        } else {
            selectedPartition = partitions[0]
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a page exposure on every resume, not only the first.
        AnalysisApi.showHolderItem(this, "zone-select")
    }

    /**
     * Row taps call this. Passing null leaves no row checked and makes confirm throw.
     */
    fun setSelectedPartition(selectPartition: TitleInfo?) {
        selectedPartition = selectPartition
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onConfirmClicked(view: View) {
        // This throws if the selection is null.
        getSelectedPartition()!!.partition.orEmpty().length
        // Confirm closes the page through the activity's back press, the same path the back button
        // takes.
        requireActivity().onBackPressed()
    }
}
