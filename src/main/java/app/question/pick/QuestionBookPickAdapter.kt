/*
 * Shows one row per book, where each row's data is the list of its chapters, and tracks which
 * chapters are checked across all rows. Each bind fills the row's nested RecyclerView with a fresh
 * RenveMexAdapter that receives selectListener and the row's chapters. The selection methods
 * change isChecked on the shared ChapterItem objects and then notify only the rows whose flags
 * changed. clearSelection is the exception: it resets everything and refreshes the whole list. The
 * query methods read those flags back as chapter ids and question counts.
 */
package app.question.pick

import app.view.inflateView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.question.callback.ItemClickCallback
import chapterentity.ChapterItem
import app.question.model.ChapterItemUtils
import styledattrs.ContextColorUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.common.im.utils.LineDividerDecorator

class QuestionBookPickAdapter(
        var selectListener: ItemClickCallback<ChapterItem>? = null
) : BaseImAdapter<List<ChapterItem>>() {

    companion object {
        const val PAYLOAD_RESET = "PAYLOADS_RESET"
        const val PAYLOAD_CHAPTER_CHECKED_AND_UNCHECKED = "PAYLOADS_BOOK_ITEM_CHAPTER_CHECKED_AND_UNCHECKED"
        const val PAYLOAD_CHAPTER_ALL_UNCHECKED = "PAYLOADS_BOOK_ITEM_CHAPTER_ALL_UNCHECKED"
        const val PAYLOAD_CHAPTER_ONE_CHECKED = "PAYLOADS_BOOK_ITEM_CHAPTER_ONE_CHECKED"
    }

    // 当前点击的章节
    private var selectedItem: ChapterItem? = null

    /**
     * 获取章节最大题目数量
     */
    fun getMaxQuestionCount(): Int {
        // Sums the question counts of every checked chapter across all rows; with nothing checked
        // the result is 0.
        return getCheckedChapterPairs().map {
            it.second
        }.sum()
    }

    /** 获取选中的章节id 和 所含题目数量*/
    fun getCheckedChapterPairs(): List<Pair<Long, Int>> {
        // Walks the rows in order and keeps each checked chapter as a pair of its id and question
        // count. For example, two checked chapters with 10 and 5 questions give two pairs and a
        // maximum of 15.
        return mDatas.flatMap { chapters ->
            chapters.filter { it.isChecked }.map {
                it.chapter.id to it.chapter.questionCount
            }
        }
    }

    /**  获取选中的章节id*/
    fun getCheckedChapterIds(): List<Long> {
        // Ids come out in the same row-then-chapter order as the pairs.
        return getCheckedChapterPairs().map { it.first }
    }

    /**
     * 单选选中项并更新视图
     */
    fun selectExclusiveItem(item: ChapterItem, items: List<ChapterItem>) {
        // Does nothing when getItemPosition reports -1 for items. Otherwise each chapter in items
        // is checked only if equalsItem matches item, and every other chapter in that list is
        // unchecked.
        getItemPosition(items).takeIf { it != -1 }?.let { pos ->
            items.forEach { chapterItem ->
                chapterItem.isChecked = chapterItem.equalsItem(item)
            }
            notifyItemChanged(pos)
            // Runs after the row refresh and clears checks in every other row, so the selection is
            // exclusive across books as well as within the row.
            clearCheckedExcept(items)
        }
    }

    /**
     * Has the same effect as selectExclusiveItem with the same arguments.
     */
    fun reselectItem(item: ChapterItem, items: List<ChapterItem>) {
        selectExclusiveItem(item,items)
    }

    /**
     * 清除其他项的选中状态
     */
    fun clearCheckedExcept(items: List<ChapterItem>) {
        // changed covers one row at a time and is reset after that row is notified.
        var changed = false
        for ((position, item) in mDatas.withIndex()) {
            // Rows that ChapterItemUtils.equalsItems matches to items keep their state.
            if (!ChapterItemUtils.equalsItems(item, items)) {
                item.forEachIndexed { index, chapter ->
                    if (chapter.isChecked) {
                        chapter.isChecked = false
                        changed = true
                    }
                    // The notify runs at a row's last chapter, so each changed row gets a single
                    // notifyItemChanged. A row with no chapters is never notified.
                    if (index == item.size - 1 && changed) {
                        notifyItemChanged(position)
                        changed = false
                    }
                }
            }
        }
    }

    /**
     * 手动检查匹配项并刷新
     */
    fun checkMatchingItem(item: ChapterItem, items: List<ChapterItem>) {
        // Only the passed item is checked, and only when some chapter in items shares its index
        // while it is still unchecked. After the first match, item is checked, so the row is
        // notified at most once.
        getItemPosition(items).takeIf { it != -1 }?.let { pos ->
            items.forEach { chapterItem ->
                if (chapterItem.index == item.index && !item.isChecked) {
                    item.isChecked = true
                    notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * 清除选中
     */
    fun clearSelection() {
        selectedItem = null
        mDatas.forEach {
            it.forEach { chapterItem ->
                chapterItem.isChecked = false
            }
        }
        // The whole list is refreshed because any row may have changed.
        notifyDataSetChanged()
    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return ModuleItemHolder(
                parent.inflateView(R.layout.rv_view_question_pick_book_item),
                parent.context,
                "messageDialogue_show",
                HashMap()
        )
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null row is left unbound.
        val data = mDatas[position] ?: return
        updateBookBinding(holder, data)
    }

    private fun updateBookBinding(holder: RecyclerViewHolder, item: List<ChapterItem>) {
        holder.getViewTry<RecyclerView>(R.id.rv_question_pick_book_item)?.apply {
            isNestedScrollingEnabled = false

            val linearLayout = LinearLayoutManager(context)
            layoutManager = linearLayout

            // The holder's nested RecyclerView is reused across binds, so the divider is added
            // only once instead of stacking a new one on each bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                        LineDividerDecorator(
                                ContextColorUtils.getColor(context, R.color.rv_divider_color),
                                0.5f, 15f, 15f, false
                        )
                )
            }

            // A new RenveMexAdapter is made on every bind and takes selectListener as it is at
            // that moment. A listener changed later only reaches rows bound afterwards.
            adapter = RenveMexAdapter().apply {
                setClickListener(selectListener)
            }
            // The row's chapters are passed to the new adapter only after it is attached to the
            // nested list.
            adapter.takeIf {
                it is RenveMexAdapter
            }?.apply {
                (this as RenveMexAdapter).updateAll(item)
            }
        }
    }

}
