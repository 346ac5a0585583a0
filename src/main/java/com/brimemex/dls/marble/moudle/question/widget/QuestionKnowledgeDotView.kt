/*
 * A compound view that inflates one knowledge-point row and fills it from a QuestionResultPoint.
 * setUp calls reset first, so a reused view starts with a hidden, blank title. It then shows the
 * title only for the item whose index is 0 and colours both texts as wrong or right when isWrong
 * is non-null.
 */
package com.brimemex.dls.marble.moudle.question.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.R.id as ViewIds
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultPoint

/**
 * 知识点View
 */
class QuestionKnowledgeDotView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private var title: TextView? = null
    private var dot: TextView? = null

    init {
        inflate(context, R.layout.item_question_knowledge_point, this)
        title = this.findViewById(ViewIds.tv_title)
        dot = this.findViewById(ViewIds.tv_content)
    }

    /**
     * Hides and clears the title and clears the point name. Both text colours stay as the
     * last setUp left them.
     */
    fun reset() {
        title?.visibility = GONE
        title?.text = ""
        dot?.text = ""
    }

    fun setUp(item: QuestionResultPoint) {
        // Clearing first matters for reused rows: without it, an earlier item's title would stay
        // when the new item's title is null or empty.
        reset()
        title?.let {
            // Example: an item with index 0 shows its title, while an item with index 2 keeps it
            // GONE, although its text and colour are still set.
            it.visibility = if (item.index == 0) VISIBLE else GONE
            // A null or empty title keeps the text cleared by reset().
            if ((item.title?.length ?: 0) > 0)
                it.text = item.title ?: ""
            // When isWrong is null the colour is left alone, so it keeps whatever an earlier setUp
            // applied.
            item.isWrong.ifNotNull { z ->
                it.setTextColorRes(if (z)
                    R.color.teach_paper_report_point_wrong
                else
                    R.color.teach_paper_report_point_right)
            }
        }
        dot?.let {
            // The point name is set without a length check, unlike the title.
            it.text = item.point.name
            item.isWrong.ifNotNull { z ->
                it.setTextColorRes(if (z)
                    R.color.teach_paper_report_point_wrong
                else
                    R.color.teach_paper_report_point_right)
            }
        }
    }
}
