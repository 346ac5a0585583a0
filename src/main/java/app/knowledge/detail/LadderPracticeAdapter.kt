/*
 * Binds each Practice to one row from a single layout: a stage-section-level label, the point
 * title, a status tag chosen by replyStatus, and a gap view between rows. Every field is set on
 * every bind, reset branches included, so a recycled row never keeps values from its previous
 * item. Clicking a row logs an analytics event and opens the practice detail.
 */
package app.knowledge.detail

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.stairs.Practice
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.stairs.ui.PracticeDetailActivity

/**
 * @ClassName LadderPracticeAdapter
 */
class LadderPracticeAdapter(
    val lifecycleOwner: LifecycleOwner,val recyclerView: RecyclerView,
    list: MutableList<Practice>?
) : SingleLayoutAdapter<Practice>(list) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_ladder_practice_list
    }

    /**
     * Does nothing when the item at position is null. Views are looked up on each bind, and any
     * missing one is skipped.
     */
    override fun viewBindData(viewHolder: RecyclerViewHolder? ,dataSource: MutableList<Practice>?, position: Int) {
        val practice = dataSource?.get(position)
        if (practice!=null) {
            val tvPoint = viewHolder?.getView(R.id.tv_point) as TextView?
            val tvTitle = viewHolder?.getView(com.folioreader.R.id.tv_title) as TextView?
            val tvPracticeStatus = viewHolder?.getView(R.id.tv_practice_status) as TextView?
            tvPoint?.let {
                // For example, stageNo 2, sectionNo 3, levelNo 1 and pointSortNo 5 give "2层3段1级
                // 知识点5".
                it.text="${practice.stageNo}层${practice.sectionNo}段${practice.levelNo}级 知识点${practice.pointSortNo}"
            }
            tvTitle?.let {
                // A null title becomes an empty string so the previous row's title is cleared.
                it.text=practice.pointTitle ?: ""
            }
            val vGap = viewHolder?.getView<View>(R.id.v_gap)
            // Only the first row hides the gap view. Both branches set visibility so recycled rows
            // are corrected.
            if (position == 0) {
                vGap?.visibility=View.GONE
            }else{
                vGap?.visibility=View.VISIBLE
            }
            // replyStatus 1 shows awaiting review on grey, 2 shows reviewed on orange, and 3 shows
            // exploration complete in green. Any other value clears the status text and
            // background.
            when(practice.replyStatus){
                1->{
                    tvPracticeStatus?.let {
                        it.text="待点评"
                        it.setTextColor(Color.WHITE)
                        it.setBackgroundResource(R.drawable.shape_roundrect_14dp_8891a1)
                    }

                }
                2->{
                    tvPracticeStatus?.let {
                        it.text="已点评"
                        it.setTextColor(Color.WHITE)
                        it.setBackgroundResource(R.drawable.shape_roundrect_14dp_fc7f35)
                    }
                }
                3->{
                    tvPracticeStatus?.let {
                        it.text="探索完成"
                        it.setTextColor(ResUtils.getColor(R.color.color_1abe82))
                        it.setBackgroundResource(R.drawable.shape_roundrect_14dp_ffe2f9ed)
                    }
                }
                else->{
                    // Clears both text and background so a status tag left over from another row
                    // disappears.
                    tvPracticeStatus?.let {
                        it.text=""
                        it.background=null
                    }
                }
            }

            // The click is throttled. It logs the ladder id and reply status, then opens the
            // practice detail with both ids.
            viewHolder?.itemView?.setOnClickListener(ThrottleClickListener({
                AnalysisApi.clickModItem(lifecycleOwner,"","exerciseDetails","ladderID",practice.ladderId.toString(),"state",practice.replyStatus.toString())
                PracticeDetailActivity.start(viewHolder!!.context, practice.ladderId.toString(), practice.pointId.toString(), true)
            }))

        }
    }

    /**
     * Every row reports type 0, matching the one layout returned by getLayoutId.
     */
    override fun getItemViewType(position: Int, item: Practice?): Int {
        return 0
    }

}
