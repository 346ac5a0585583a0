package dorbelor

import app.binding.DorbeLorAnswerAskItemBinding
import app.certificate.AnswerItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem

/**
 * The learner's own questions on the answer-and-ask page, in the same row layout as
 * [DorbeLorAnswerAdapter]: level, question and reply status; a tap opens the question's link.
 */
class AskListAdapter : PreloadingRecyclerAdapter<AnswerItem>(R.layout.item_teen_ladder_answer_and_ask) {

    override fun viewBindData(holder: RecyclerViewHolder?, data: AnswerItem?, position: Int) {
        val binding = holder?.itemView?.let { DorbeLorAnswerAskItemBinding.bind(it) } ?: return
        binding.tvLevel.text = ResUtils.getFormattedString(R.string.teen_ladder_level, data?.stageNo, data?.sectionNo, data?.levelNo)
        binding.tvTitle.text = data?.questionContent
        // The same reply states as the answer list: 1 waiting, 2 replied, 3 finished.
        binding.tvStatus.text = when (data?.status) {
            1 -> "待回复"
            2 -> "已回复"
            3 -> "已完成"
            else -> ""
        }
        binding.tvStatus.setTextColor(ResUtils.getColor(when (data?.status) {
            1 -> R.color.color_f98415
            3 -> R.color.color_61121212
            else -> R.color.color_2890f1
        }))
        holder.itemView.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("", "exerciseDetails", "state", "${data?.status}", "tabName", "我的提问")
            handleLink2(data?.linkUrl ?: return@ClickTrackingListener)
        })
    }
}
