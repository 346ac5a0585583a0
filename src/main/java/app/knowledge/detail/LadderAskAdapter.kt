/*
 * Renders a list of QuestionAnswer items in which type 0 rows are knowledge-point headers and
 * every other type is a question row with a status badge. getItemViewType returns the item's type,
 * getLayoutId maps 0 and 1 to the header and question layouts, and viewBindData fills a row
 * according to the item's type. Tapping a question reports an analytics click carrying the ladder
 * id and status, then opens either the item's link or the question detail screen.
 */
package app.knowledge.detail

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.stairs.QuestionAnswer
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.ui.AskDetailActivity

class LadderAskAdapter(val lifecycleOwner: LifecycleOwner, val recyclerView: RecyclerView, list: List<QuestionAnswer>?, val ladderId: Long?) : SingleLayoutAdapter<QuestionAnswer>(list) {

    companion object {
        private fun handleAskClick(
            self: LadderAskAdapter,
            detail: QuestionAnswer,
            holder: RecyclerViewHolder,
            item: QuestionAnswer,
            it: View) {
            // When ladderId is null, toString gives the text null, which is what gets reported.
            AnalysisApi.clickModItem(
                self.lifecycleOwner,
                "",
                "questionDetails",
                "ladderID",
                self.ladderId.toString(),
                "state",
                detail.status.toString()
            )
            // A null or blank link opens AskDetailActivity; any non-null link, even a blank one,
            // is then also passed to handleLink2.
            if (detail.linkUrl.isNullOrBlank()) {
                AskDetailActivity.start(
                    holder.context,
                    item.pointId,
                    self.ladderId,
                    item.answerId
                )
            }
            detail.linkUrl?.handleLink2()
        }
    }

    /**
     * Any value other than 0 or 1 yields 0, meaning no layout.
     */
    override fun getLayoutId(position: Int): Int {
        return when (position) {
            0 -> R.layout.item_ladder_ask_list_point
            1 -> R.layout.item_ladder_ask_list_ask
            else -> 0
        }
    }


    override fun viewBindData(holder: RecyclerViewHolder?, list: List<QuestionAnswer>?, position: Int) {
        // position must lie within the list, otherwise get throws; a null list binds nothing.
        val detail = list?.get(position)
        detail?.let {
            // Every non-zero type is handled as a question row.
            if (detail.type != 0) {
                val tvAsk = holder?.getView<TextView>(R.id.tv_ask)
                val tvAskStatus = holder?.getView<TextView>(R.id.tv_ask_status)
                val vBg = holder?.getView<View>(R.id.v_bg)
                tvAsk?.text = detail.questionContent ?: ""
                // A status other than 1 to 3 leaves the badge and background as they were,
                // possibly carried over from a recycled row.
                when (detail.status) {
                    1 -> {
                        tvAskStatus?.text = "待回答"
                        tvAskStatus?.setTextColor(Color.WHITE)
                        tvAskStatus?.setBackgroundResource(R.drawable.shape_roundrect_14dp_8891a1)
                        vBg?.setBackgroundResource(R.drawable.shape_ladder_ask_bg_unreciever)
                    }
                    2 -> {
                        tvAskStatus?.text = "已回答"
                        tvAskStatus?.setTextColor(Color.WHITE)
                        tvAskStatus?.setBackgroundResource(R.drawable.shape_roundrect_14dp_fc7f35)
                        vBg?.setBackgroundResource(R.drawable.shape_ladder_ask_bg_reciever)
                    }
                    3 -> {
                        tvAskStatus?.text = "已查看"
                        tvAskStatus?.setTextColor(ResUtils.getColor(R.color.color_1abe82))
                        tvAskStatus?.setBackgroundResource(R.drawable.shape_roundrect_14dp_ffe2f9ed)
                        vBg?.setBackgroundColor(Color.WHITE)
                    }
                }
                holder?.itemView?.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    // The same item fills both the detail and item parameters.
                    handleAskClick(this, detail, holder, detail, it)
                }))
            } else {
                val tvPoint = holder?.getView<TextView>(R.id.tv_point)
                val tvTitle = holder?.getView<TextView>(com.folioreader.R.id.tv_title)
                val learningPoint = detail.point

                learningPoint?.let { piont ->
                    tvPoint?.text = "${piont.stageNo}层${piont.sectionNo}段${piont.levelNo}级 知识点${piont.pointSortNo}"
                    tvTitle?.text = piont.title ?: ""

                }
                val vGap = holder?.getView<View>(R.id.v_gap)
                // The gap is hidden for the very first row and shown above every later header.
                if (position == 0) {
                    vGap?.visibility = View.GONE
                } else {
                    vGap?.visibility = View.VISIBLE
                }
            }
        }

    }


    override fun getItemViewType(position: Int, item: QuestionAnswer?): Int {
        // A null item maps to 0, the header type.
        return item?.type ?: 0
    }
}
