/*
 * Binds one question row of a wrong-answer or favorites list: tag line, difficulty stars, title,
 * update time and a check button. The check button records an analytics event and, depending on
 * mode, opens QuestionBookTestActivity for that single question. mode 1 uses the wrong-exam module
 * type and mode 2 the favor-exam type; any other mode only records the event. grade goes to both
 * the event and the activity.
 */
package app.ladder.explanation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.ItemWsQuestionWrongBookBinding
import app.learning.QuestionItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.QuestionBookTestActivity
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType

/**
 * 题目item
 */
class WrongBookQuestionItem(val mode: Int? = 0, val grade: Int? = 0) : PreloadingRecyclerAdapter<QuestionItem>(R.layout.item_ws_question_wrong_book) {

    companion object {
        /**
         * The event is always tracked first, with grade as a string, which is "null" when grade is
         * null. Nothing opens when item, questionId or grade is null. Example: mode 1, grade 7,
         * questionId 42 calls actionStart(context, 7, 0L, 0L, 0, 42, wrong-exam type).
         */
        private fun WrongBookQuestionItem.onQuestionClick(item: QuestionItem?, holder: RecyclerViewHolder, v: View) {
            AnalysisApi.trackItem("", "singleQuestion", "grade", grade.toString())
            item?.questionId?.toLong()?.let { questionId ->
                if (mode == 1) {
                    grade?.let {
                        QuestionBookTestActivity.actionStart(
                            holder.context, it, 0L, 0L, 0, questionId,
                            QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_WRONG_EXAM.type)
                    }
                } else if (mode == 2) {
                    grade?.let {
                        QuestionBookTestActivity.actionStart(
                            holder.context, it, 0L, 0L, 0, questionId,
                            QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_FAVOR_EXAM.type)
                    }
                }
            }
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: QuestionItem?, position: Int) {
        holder ?: return
        holder.itemView?.let { view ->
            ItemWsQuestionWrongBookBinding.bind(view).let { binding ->
                binding.apply {
                    // Joins tag1 and tag2 with a middle dot; a null item or tag appears as the
                    // text "null".
                    tvTag.text = "${item?.tag1}·${item?.tag2}"
                    // Stars are cleared first because a recycled row still holds the previous
                    // item's stars. Example: difficultyLevel 3 adds three stars sized by dp_10
                    // with a 2dp start margin; a null level leaves the row empty.
                    if (llLevelStars.childCount > 0) {
                        llLevelStars.removeAllViews()
                    }
                    item?.difficultyLevel?.toInt()?.let { index ->
                        for (i in 0 until index) {
                            val imageView = ImageView(holder.context)
                            imageView.setImageResource(R.drawable.icon_ws_difficulty_levelstar)
                            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.marginStart = ResUtils.dpToPx(2.0f).toInt()
                            params.width = R.dimen.dp_10.getDimen().toInt()
                            params.height = R.dimen.dp_10.getDimen().toInt()
                            imageView.layoutParams = params
                            llLevelStars.addView(imageView)
                        }
                    }
                    txtTitle.text = item?.title
                    tvTime.text = item?.updateTime
                    // The click passes through ClickTrackingListener with the click sound resource
                    // before onQuestionClick runs.
                    tvCheckQuestion.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener { v ->
                        onQuestionClick(item, holder, v)
                    }))
                }
            }
        }
    }
}
