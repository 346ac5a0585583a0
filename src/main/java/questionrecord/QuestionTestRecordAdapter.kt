/*
 * Binds QuestionOverView items from mDatas into test-record rows, each showing answered totals,
 * correct and wrong counts, a title and a submission date. A tap on the row container passes the
 * item's id to the ClickEvent. The listener reads clickEvent when tapped, so calling setClickEvent
 * later still reaches rows already bound.
 */
package questionrecord

import app.view.inflateView
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * description: 测试记录
 */
class QuestionTestRecordAdapter : BaseImAdapter<QuestionOverView>() {
    /**
     * Null until setClickEvent is called; taps on rows then do nothing.
     */
    private var clickEvent: ClickEvent<Long>? = null

    /**
     * Passes the inflated row, the parent's context, a fixed string and a new empty HashMap to
     * ModuleItemHolder.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return ModuleItemHolder(
            parent.inflateView(R.layout.item_question_test_record),
            parent.context,
            "messageDialogue_show", HashMap()
        )
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public fun setClickEvent(clickEvent: ClickEvent<Long>?): QuestionTestRecordAdapter {
        this.clickEvent = clickEvent
        return this
    }

    override fun onBindViewHolder(vh: RecyclerViewHolder, position: Int) {
        if (mDatas.isEmpty()) {
            return
        }
        // A null entry returns early, so a recycled row keeps its previous content.
        val data = mDatas[position] ?: return

        val tvRecord = vh.getViewTry<TextView>(R.id.tv_record_answer_total)
        val tvRecordDetail = vh.getViewTry<TextView>(R.id.tv_record_answer_detail)
        val title = vh.getViewTry<TextView>(R.id.tv_record_title)
        val time = vh.getViewTry<TextView>(R.id.tv_record_time)

        // Html.fromHtml lets markup in the resource strings style the numbers.
        tvRecord?.setText(
            Html.fromHtml(
                (ResUtils.getFormattedString(
                    R.string.question_test_record_item_answered_total,
                    data.totalNum as Int
                ))
            )
        )

        tvRecordDetail?.setText(
            Html.fromHtml(
                ResUtils.getFormattedString(
                    R.string.question_test_record_item_answered_result,
                    data.correctNum as Int,
                    data.wrongNum as Int
                )
            )
        )

        title?.setText(data.title)
        // Date treats submitTime as epoch milliseconds; a new formatter is built on every bind.
        time?.setText(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(data.submitTime)))

        // ThrottleClickListener wraps the handler, and the id passed on is the one captured at
        // bind time.
        vh.getViewTry<ConstraintLayout>(R.id.container_item_record)?.setOnClickListener(
            ThrottleClickListener(
                View.OnClickListener { clickEvent?.onItemClicked(data.id) }
            )
        )
    }
}
