/*
 * Shows question labels as a list of tag rows. Each row inflates item_question_tag and puts the
 * label's name into its single text view.
 */
package app.question.adapter

import app.view.inflateView
import android.view.ViewGroup
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.QuestionLabel

class QuestionTagAdapter: BaseImAdapter<QuestionLabel>() {

    /**
     * 创建Item的ViewHolder
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(R.layout.item_question_tag)
        return ModuleItemHolder(view, context = parent.context,
            name = "messageDialogue_show", paramMap = HashMap())
    }

    // 绑定数据
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null label skips binding, so the recycled row keeps its previous text.
        val labelEntity = mDatas[position] ?: return
        // 绑定文字
        holder.getViewTry<TextView>(R.id.tv_question_tag)?.let {
            it.text = labelEntity.labelName
        }
    }
}
