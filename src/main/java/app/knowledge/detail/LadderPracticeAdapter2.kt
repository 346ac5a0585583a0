/*
 * Lists practice questions in a single row layout, each showing its stage, section and level
 * label, its title and a fixed "查看题目" button. Tapping a row, throttled by ThrottleClickListener,
 * logs an analytics event with the ladder id and then opens the question's link.
 */
package app.knowledge.detail

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.stairs.QuestionItem
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2

class LadderPracticeAdapter2(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    list: List<QuestionItem>?,
    val ladderId: Long? = 0,
) : SingleLayoutAdapter<QuestionItem>(list) {
    override fun getLayoutId(type: Int): Int {
        return R.layout.item_ladder_practice_list
    }

    /**
     * A null list or item at this position binds nothing, leaving the recycled views unchanged.
     */
    override fun viewBindData(viewHolder: RecyclerViewHolder?, list: List<QuestionItem>?, position: Int) {
        list?.get(position)?.let {
            val questionTypeText = viewHolder?.getView<TextView>(R.id.tv_point)
            val questionTxt = viewHolder?.getView<TextView>(R.id.tv_title)
            val practiceStatusTxt = viewHolder?.getView<TextView>(R.id.tv_practice_status)
            questionTypeText?.apply {
                // The label is built from the item's stage, section and level numbers.
                text = "${it.stageNo}层${it.sectionNo}段${it.levelNo}级 评测"
            }
            questionTxt?.apply {
                text = it.title ?: ""
            }

            questionTxt?.apply {
                maxLines = 2
            }

            val gap = viewHolder?.getView<View>(R.id.v_gap)
            // The top gap is hidden only for the first row and shown again on every other row,
            // since holders are recycled.
            if (position == 0) {
                gap?.visibility = View.GONE
            } else {
                gap?.visibility = View.VISIBLE
            }

            // The status button looks the same for every question.
            practiceStatusTxt?.apply {
                text = "查看题目"
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.shape_roundrect_14dp_4a8fea)
            }
            // ThrottleClickListener wraps the handler, so repeated quick taps do not all fire it;
            // the listener is replaced on each bind.
            viewHolder?.itemView?.setOnClickListener(
                ThrottleClickListener(
                    View.OnClickListener { _ ->
                        onQuestionClick(it)
                    }
                )
            )

        }
    }

    /**
     * The analytics call passes an empty page name and logs even when linkUrl is null and no
     * navigation happens.
     */
    private fun onQuestionClick(data: QuestionItem) {
        AnalysisApi.clickModItem(
            lifecycleOwner,
            "",
            "viewQuestionButton",
            "ladderID", ladderId.toString()
        )
        data.linkUrl?.apply {
            handleLink2(this)
        }
    }

    /**
     * Every row has view type 0, matching the single layout.
     */
    override fun getItemViewType(position: Int, data: QuestionItem?): Int {
        return 0
    }
}
