/*
 * Shows one answer-state cell per assignment item in an eight-column grid. createBinding gives
 * each new cell the same width and height from getTarget(), so every cell is square.
 * viewBindingData marks a cell selected when its item counts as correct, and shows the item's
 * index text.
 */
package question.ladder

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.binding.ItemTextNumberLadderDotLevelResultBinding
import app.util.ResUtils
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.moudle.question.entity.AnswerState
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem

class AssignmentItemAdapter : BaseBindingAdapter<ItemTextNumberLadderDotLevelResultBinding, QuestionAssignmentItem>() {

    // Item size for 8 columns: screen side minus 16dp padding on both sides and 7 gaps of 13.5dp
    fun getTarget(): Int {
        // Each dp value is cut to whole pixels before it is scaled. At density 3, 13.5dp is 40.5
        // and becomes 40, so seven gaps give 280, and 16dp gives 48, so both sides give 96. If the
        // short side is 1080 px, the cell is (1080 - 96 - 280) / 8 = 88 px.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.5f, Resources.getSystem().displayMetrics).toInt() * 7f
        return ((ResUtils.getScreenShortSide() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt() * 2f - margin) / 8f).toInt()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTextNumberLadderDotLevelResultBinding {
        val binding = ItemTextNumberLadderDotLevelResultBinding.inflate(inflater, parent, false)
        val root = binding.root
        val target = getTarget()
        // Square size is set once when the holder is made, so a recycled holder keeps it without
        // being resized on each bind.
        root.updateLayoutParams<ViewGroup.LayoutParams> {
            width = target
            height = target
        }
        return binding
    }

    override fun viewBindingData(holder: BaseBindingModHolder<ItemTextNumberLadderDotLevelResultBinding>, item: QuestionAssignmentItem, position: Int) {
        val binding = holder.binding
        binding.apply {
            // Selected state is true only when the item's state equals the state value of
            // ANSWER_STATE_CORRECT, so the layout can style correct answers through its selector.
            textView.isSelected = item.state == AnswerState.ANSWER_STATE_CORRECT.state
            textView.text = item.indexText
        }
    }
}
