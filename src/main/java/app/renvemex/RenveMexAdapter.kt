/*
 * A chapter-picker list adapter that binds ChapterItem rows and tracks which chapters are checked.
 * Binding shows the book name only on the first row of a group, and greys out chapters with zero
 * questions. It hides both check icons for those chapters and ignores taps on their rows. Every
 * tap on a row or check icon goes to the listener set through setListener; the adapter does not
 * toggle check state itself. Callers change the isChecked flags through checkItem, uncheckItem,
 * selectExclusive and clearChecked, which refresh only rows found in the list, and read the
 * checked chapters back through the getters.
 */
package app.renvemex

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import app.question.callback.ItemClickCallback
import chapterentity.ChapterItem

class RenveMexAdapter : BaseImAdapter<ChapterItem>() {

    var selectable = true

    /**
     * Every view type gets the same ModuleItemHolder, built on the item_question_pick_chapter
     * layout and passed a fixed event name and an empty map.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return ModuleItemHolder(
            parent.inflateView(R.layout.item_question_pick_chapter, false),
            parent.context,
            "messageDialogue_show",
            hashMapOf()
        )
    }

    /**
     * Forwards the tap together with the whole data list, so the listener decides the new check
     * state; the view argument is not used.
     */
    private fun onCheckedClick(adapter: RenveMexAdapter, item: ChapterItem, view: View) {
        adapter.listener?.onItemClick(item, adapter.mDatas)
    }

    private fun onUncheckedClick(adapter: RenveMexAdapter, item: ChapterItem, view: View) {
        adapter.listener?.onItemClick(item, adapter.mDatas)
    }

    /**
     * Row taps reach the listener only when the chapter has questions, matching the greyed-out
     * look that onBindViewHolder gives empty chapters.
     */
    private fun onChapterClick(item: ChapterItem, adapter: RenveMexAdapter, view: View) {
        if (item.chapter.questionCount != 0) {
            adapter.listener?.onItemClick(item, adapter.mDatas)
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null entry at this position leaves the recycled row exactly as it was last bound.
        val item = mDatas[position] ?: return

        val bookNameTV = holder.getViewTry(R.id.tv_book_name) as TextView?
        bookNameTV?.let {
            // isInnerFirst marks the first chapter of a book, so the book-name header appears once
            // above each group.
            it.visibility = when (item.isInnerFirst) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            it.text = item.bookName
        }


        val chapterNameTV = holder.getViewTry(R.id.tv_chapter_name) as TextView?
        chapterNameTV?.let {
            it.text = item.chapter.name
            if (item.chapter.questionCount != 0) {
                it.setTextColorRes(R.color.teach_choose_book_chapter_enabled)
            } else {
                it.setTextColorRes(R.color.teach_choose_book_chapter_un_enabled)
            }
        }

        val chapterDescTV = holder.getViewTry(R.id.tv_chapter_desc) as TextView?
        chapterDescTV?.let {
            it.visibility = when (item.chapter.description?.length ?: 0 > 0) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            it.text = item.chapter.description
            if (item.chapter.questionCount != 0) {
                it.setTextColorRes(R.color.teach_choose_book_chapter_enabled)
            } else {
                it.setTextColorRes(R.color.teach_choose_book_chapter_un_enabled)
            }
        }

        val checkedIV = holder.getViewTry(R.id.iv_checked) as ImageView?
        checkedIV?.let {
            // The checked and unchecked icons use opposite conditions on isChecked, so a chapter
            // with questions always shows exactly one of them, and a chapter with none shows
            // neither.
            it.visibility = when (item.chapter.questionCount != 0 && item.isChecked) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // Listeners are set again on every bind, so a recycled holder always reports the item
            // now bound to it.
            it.setOnClickListener { view -> onCheckedClick(this, item, view) }
        }

        val uncheckIV = holder.getViewTry(R.id.iv_un_checked) as ImageView?
        uncheckIV?.let {
            it.visibility = when (item.chapter.questionCount != 0 && !item.isChecked) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            it.setOnClickListener { view -> onUncheckedClick(this, item, view) }
        }

        val containerConstraintLayout =
            holder.getViewTry(R.id.container_chapter_item) as ConstraintLayout?
        containerConstraintLayout?.setOnClickListener { view -> onChapterClick(item, this, view) }

        val innerDivider = holder.getViewTry(R.id.inner_divider) as View?
        innerDivider?.let {
            it.visibility = when (!item.isInnerLast) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        val outterDivider = holder.getViewTry(R.id.outter_divider) as View?
        outterDivider?.let {
            // The outer divider shows only on the last row of a group that is not the last row
            // overall. The inner divider shows on every row except a group's last.
            it.visibility = when (!item.isInnerLast || item.isOutterLast) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

    }


    /**
     * Gives each checked chapter as a pair of id and question count, in list order. It returns
     * null rather than an empty list when nothing is checked, and the two getters below pass that
     * null on.
     */
    fun getCheckedChapters(): List<Pair<Long, Int>>? {
        return mDatas.filter { it.isChecked }.map {
            Pair(it.chapter.id, it.chapter.questionCount)
        }.takeIf { it.isNotEmpty() }
    }

    fun getCheckedChapterIds(): List<Long>? {
        return getCheckedChapters()?.map {
            it.first
        }
    }

    /**
     * Returns the sum of questionCount over the checked chapters. For example, counts 5 and 12
     * give 17.
     */
    fun getCheckedQuestionTotal(): Int? {
        return getCheckedChapters()?.map {
            it.second
        }?.sum()
    }

    fun checkItem(item: ChapterItem?) {
        item ?: return
        // A position of -1 means the item is not in the list, and then its flag is left untouched.
        val itemPosition = getItemPosition(item)
        if (itemPosition != -1) {
            item.isChecked = true
            notifyItemChanged(itemPosition)
        }
    }

    /**
     * Checks the item first and then clears every other checked item, leaving it as the only
     * selection; a null item changes nothing.
     */
    fun selectExclusive(item: ChapterItem?) {
        checkItem(item)
        item?.let {
            uncheckOthers(it)
        }
    }

    fun uncheckItem(item: ChapterItem) {
        val itemPosition = getItemPosition(item)
        if (itemPosition != -1) {
            item.isChecked = false
            notifyItemChanged(itemPosition)
        }
    }

    fun uncheckItems(items: List<ChapterItem>) {
        items.forEach { uncheckItem(it) }
    }

    /**
     * equalsItem decides which entry is skipped, so an equal but different instance in the list
     * also stays checked.
     */
    fun uncheckOthers(item: ChapterItem) {
        mDatas.forEach {
            if (it.equalsItem(item)) {
                //相同item不处理
            } else {
                if (it.isChecked) {
                    uncheckItem(it)
                }
            }
        }
    }

    fun clearChecked() {
        // The checked items are gathered into a separate list before unchecking, so mDatas is not
        // changed while it is being filtered.
        val list = mDatas.filter { it.isChecked }
        if (list.isNotEmpty()) {
            uncheckItems(list)
        }
    }

    private var listener: ItemClickCallback<ChapterItem>? = null

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    fun setListener(listener: ItemClickCallback<ChapterItem>?): RenveMexAdapter {
        this.listener = listener
        return this
    }
}
