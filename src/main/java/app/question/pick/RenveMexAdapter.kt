/*
 * Drives a chapter-picking list in which each ChapterItem row shows a book name (only on rows
 * flagged isInnerFirst), a chapter name and an optional description, colored by whether the
 * chapter has questions. Selection state lives on each item's own isChecked flag. checkItem,
 * uncheckItem, uncheckOthers and uncheckAll change that flag and notify the adapter with one of
 * the companion payload strings. A tap on a checked row unchecks it here. A tap on an unchecked
 * row only passes the item and the whole mDatas list to the registered ItemClickCallback, which
 * can then call selectExclusive or checkItem.
 */
package app.question.pick

import app.view.inflateView
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.question.callback.ItemClickCallback
import chapterentity.ChapterItem
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.R.id as IdRes
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter

class RenveMexAdapter : BaseImAdapter<ChapterItem>() {
    private var checkable: Boolean = true
    private var clickListener: ItemClickCallback<ChapterItem>? = null
    /**
     * Checks the given item first and then clears every other checked item, so the chosen one ends
     * up as the single checked item among those equalsItem tells apart; a null item changes
     * nothing.
     */
    fun selectExclusive(item: ChapterItem?){
        if (item == null) {
            return
        }
        checkItem(item)
        uncheckOthers(item)
    }
    fun checkItem(item: ChapterItem?){
        if (item == null) {
            return
        }
        val pos = getItemPosition(item)
        // getItemPosition gives -1 for an item not in the list, and then neither the flag nor the
        // row is touched.
        if (pos != -1){
            item.isChecked = true
            notifyItemChanged(pos, CHECKED_PAYLOAD)
        }
    }
    fun uncheckItem(item: ChapterItem){
        val pos = getItemPosition(item)
        if (pos != -1){
            item.isChecked = false
            notifyItemChanged(pos, UNCHECKED_PAYLOAD)
        }
    }
    /**
     * Compares with equalsItem rather than identity, so an equal copy of the chosen item is also
     * kept checked; only rows that are currently checked get a notification.
     */
    fun uncheckOthers(item: ChapterItem){
        for (dataItem in mDatas) {
            if (!dataItem.equalsItem(item)) {
                if (dataItem.isChecked) {
                    uncheckItem(dataItem)
                }
            }
        }
    }
    /**
     * Clears the flag on every item even when it is already clear and refreshes all rows in one
     * range call; on an empty list the range has size 0.
     */
    fun uncheckAll(){
        for (dataItem in mDatas) {
            dataItem.isChecked = false
        }
        notifyItemRangeChanged(0, mDatas.size, RESET_PAYLOAD)
    }

    fun isCheckable(): Boolean {
        return checkable
    }

    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
    }

    /**
     * Returns the adapter so the call can be chained; passing null drops the callback, after which
     * taps on unchecked rows have no effect.
     */
    fun setClickListener(itemClickCallback: ItemClickCallback<ChapterItem>?):RenveMexAdapter{
        this.clickListener = itemClickCallback
        return this
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: ChapterItem?,
        position: Int,
        payloads: List<Any>
    ) {
        if (item == null) {
            return
        }
        payloads.forEach {
            when(it){
                CHECKED_PAYLOAD ->{

                }
                UNCHECKED_PAYLOAD ->{

                }
                RESET_PAYLOAD ->{

                }
                else ->{

                }
            }
        }


    }

    override fun createViewHolderInternal(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        // Every view type gets the same layout, and the holder is given a fixed string and a new
        // empty HashMap.
        val view = parent.inflateView(R.layout.item_question_pick_chapter)
        return ModuleItemHolder(
            view,
            parent.context,
            "messageDialogue_show",
            HashMap()
        )
    }
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null entry returns early and leaves the recycled holder showing whatever it was bound
        // to before.
        val item = mDatas[position] ?: return
        // getViewTry can yield null, and each view is then skipped through the safe-call apply.
        val bookNameView = holder.getViewTry<TextView>(IdRes.tv_book_name)
        bookNameView?.apply {
            this.isVisible = item.isInnerFirst
            this.text = item.bookName
        }
        val chapterNameView = holder.getViewTry<TextView>(IdRes.tv_chapter_name)
        chapterNameView?.apply {
            this.text = item.chapter.name
            // Only a questionCount of exactly 0 picks the disabled color; any other value,
            // negative included, picks the enabled one.
            if (item.chapter.questionCount != 0) {
                this.setTextColorRes(R.color.teach_choose_book_chapter_enabled)
            } else {
                this.setTextColorRes(R.color.teach_choose_book_chapter_un_enabled)
            }
        }
        val chapterDescView = holder.getViewTry<TextView>(IdRes.tv_chapter_desc)
        chapterDescView?.apply {
            val desc = item.chapter.description
            // Hides the description when it is null or empty, but still assigns the text so a
            // recycled row is not left with an old description.
            this.isVisible = !desc.isNullOrEmpty()
            this.text = item.chapter.description
            if (item.chapter.questionCount != 0) {
                this.setTextColorRes(R.color.teach_choose_book_chapter_enabled)
            } else {
                this.setTextColorRes(R.color.teach_choose_book_chapter_un_enabled)
            }
        }
        val containerView = holder.getViewTry<ConstraintLayout>(IdRes.container_chapter_item)
        containerView?.apply {
            // The listener is replaced on every bind, so it always captures the item of the latest
            // bind at this position.
            this.setOnClickListener {
                // chapters without questions cannot be picked
                if (item.chapter.questionCount == 0) {
                    return@setOnClickListener
                }
                // Unchecking is done here directly, while checking is left to the callback, which
                // can see the full list to decide what else to clear.
                if (item.isChecked) {
                    uncheckItem(item)
                }else{
                    this@RenveMexAdapter.clickListener?.onItemClick(
                        item,
                        mDatas
                    )
                }
            }
        }
    }

    /**
     * Payload strings sent with the change notifications so a partial bind can tell which
     * selection change caused it.
     */
    companion object{
        const val CHECKED_PAYLOAD="PAYLOADS_CHAPTER_ITEM_CHECKED"
        const val UNCHECKED_PAYLOAD="PAYLOADS_CHAPTER_ITEM_UNCHECKED"
        const val RESET_PAYLOAD="PAYLOADS_CHAPTER_ITEM_RESET"
    }
}
