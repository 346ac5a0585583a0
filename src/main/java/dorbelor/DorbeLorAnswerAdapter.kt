/*
 * Binds one ladder answer row per LadderPointItem: a stage/section/level label, the point title,
 * and a reply status shown as text and colour. The bilingual flag swaps the level text for an icon
 * and changes the tab name reported on click. Tapping a row records an analytics event, then opens
 * the item's link.
 */
package dorbelor

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.DorbeLorAnswerAskItemBinding
import app.certificate.LadderPointItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem

class DorbeLorAnswerAdapter(private val bilingual: Boolean = false) : PreloadingRecyclerAdapter<LadderPointItem>(R.layout.item_teen_ladder_answer_and_ask){

    override fun viewBindData(holder: RecyclerViewHolder?, data: LadderPointItem?, position: Int) {
        val binding = holder?.itemView?.let { DorbeLorAnswerAskItemBinding.bind(it) }
        binding?.tvLevel?.text = ResUtils.getFormattedString(R.string.teen_ladder_level , data?.stageNo , data?.sectionNo , data?.levelNo)
        // isInvisible keeps the text's space in the layout, so the icon swap does not shift the
        // row.
        binding?.tvLevel?.isInvisible = bilingual
        binding?.ivLevel?.isVisible = bilingual

        binding?.tvTitle?.text = data?.pointTitle
        binding?.tvStatus?.text = when(data?.replyStatus) {
            1 -> "待回复"
            2 -> "已回复"
            3 ->  "已完成"
            else -> ""
        }
        // Status 2 has no colour of its own and shares the default colour with unknown values.
        binding?.tvStatus?.setTextColor(ResUtils.getColor(when(data?.replyStatus) {
            1 -> R.color.color_f98415
            3 -> R.color.color_61121212
            else -> R.color.color_2890f1
        }))
        holder?.itemView?.setOnClickListener(ClickTrackingListener("dorbeLor" , R.raw.sound_click){
            // 答案详情埋点
            AnalysisApi.trackItem("" , "exerciseDetails" ,
                "state" , "${data?.replyStatus}" ,
                "tabName" , if(bilingual) "双语精选" else "我的回答")
            // With no link the lambda returns after tracking, so the event is still recorded but
            // nothing opens.
            handleLink2(data?.linkUrl ?: return@ClickTrackingListener)
        })
    }
}
