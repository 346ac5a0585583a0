/*
 * Shows SearchRelatedInfo names as tags in a flow layout that starts collapsed to
 * COLLAPSED_MAX_LINES lines, with an expand icon shown only when the tags need more lines. The
 * adapter reads the shared items list, so setContent refills that list and notifies the adapter.
 * onMeasure decides whether to cap the lines, and setExpand or a tap on the icon lifts the cap.
 */
package com.brimemex.dls.marble.moudle.bigsearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.SearchHistoryBinding
import app.util.CollectionUtils
import com.bratelor.dls.marble.baseui.view.flowLayout.BaseUserNavigationPage
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo

class ExpandFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val COLLAPSED_MAX_LINES = 2
    }
    val bind = SearchHistoryBinding.inflate(LayoutInflater.from(context), this, true)
    private val items = mutableListOf<SearchRelatedInfo>()

    /**
     * onMeasure caps the lines only while limitLines is true and expanded is false.
     */
    private var expanded = false
    var clickListener: ((SearchRelatedInfo) -> Unit)? = null

    var expandListener: (() -> Unit)? = null
    private var limitLines = true

    init {
        bind.tagFlowLayout.adapter = object : BaseUserNavigationPage<SearchRelatedInfo>(items) {
            override fun getView(parent: FlowLayout, position: Int, searchRelatedInfo: SearchRelatedInfo): View {
                val layoutTag = LayoutInflater.from(context).inflate(
                    R.layout.item_bigsearch_searchhistory,
                    parent,
                    false
                ) as ViewGroup
                val tagTv = layoutTag.findViewById<TextView>(R.id.tv_name)
                tagTv.text = searchRelatedInfo.name
                return layoutTag
            }
        }
        bind.tagFlowLayout.setOnTagClickListener { _, position, _ ->
            clickListener?.invoke(items[position])
            true
        }
        // The view is expanded before expandListener runs, so the listener already sees it
        // unlimited.
        bind.imgExpand.setOnClickListener {
            setExpand(true)
            expandListener?.invoke()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measure without a line limit first to find out the real line count
        if (limitLines && !expanded) {
            bind.tagFlowLayout.maxLines = Int.MAX_VALUE
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first pass with no limit gives the true lineCount. For example, 4 lines exceeds 2,
        // so the icon is shown, the cap is set and the second pass sizes the view to 2 lines.
        if (limitLines && !expanded) {
            if (bind.tagFlowLayout.lineCount > COLLAPSED_MAX_LINES) {
                bind.imgExpand.visibility = VISIBLE
                bind.tagFlowLayout.maxLines = COLLAPSED_MAX_LINES
            } else {
                // With 2 or fewer lines nothing is hidden, so maxLines stays unlimited for the
                // second pass.
                bind.imgExpand.visibility = GONE
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }


    fun setContent(content: List<SearchRelatedInfo>) {
        CollectionUtils.copyCollection(content, items)
        bind.tagFlowLayout.adapter.notifyDataChanged()
        // expanded is not reset, so a view the user expanded stays expanded for new content.
        limitLines = true
    }

    fun setExpand(expand: Boolean) {
        expanded = expand
        if (expand) {
            bind.imgExpand.visibility = GONE
            bind.tagFlowLayout.maxLines = Int.MAX_VALUE
            limitLines = false
        } else {
            bind.tagFlowLayout.maxLines = COLLAPSED_MAX_LINES
            limitLines = true
        }
    }
}
