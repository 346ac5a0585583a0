package resultadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemQuestionResultTeachPointBinding
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.entity.QuestionPointsDetail
import com.brimemex.dls.marble.moudle.question.widget.QuestionKnowledgeDotView

/**
 * The knowledge points of a finished paper, one row per question: each point of the question is a
 * [QuestionKnowledgeDotView], the first one carrying the question's title. A tap on a row goes to
 * the item choice event with the question's position.
 */
class DotsAdapter : GroupItem<RecyclerViewHolder>() {

    private val items = mutableListOf<QuestionPointsDetail>()
    private var itemChoiceClickEvent: ItemClickEvent<QuestionPointsDetail>? = null

    fun setItemChoiceClickEvent(event: ItemClickEvent<QuestionPointsDetail>?) {
        itemChoiceClickEvent = event
    }

    fun updateAll(list: List<QuestionPointsDetail>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = ItemQuestionResultTeachPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecyclerViewHolder(binding.root, parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = items[position]
        val container = ItemQuestionResultTeachPointBinding.bind(holder.itemView).containerLayout
        container.removeAllViews()
        item.points?.forEach { point ->
            container.addView(QuestionKnowledgeDotView(container.context).apply { setUp(point) })
        }
        holder.itemView.setOnClickListener {
            itemChoiceClickEvent?.onItemClicked(item, holder.bindingAdapterPosition)
        }
    }
}
