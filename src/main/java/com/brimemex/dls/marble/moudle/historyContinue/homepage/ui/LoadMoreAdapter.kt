/*
 * Shows one column's articles in a horizontal list, keeps a footer item last, and pages more in as
 * the user scrolls. A ColumnDetailViewModel scoped to the fragment does the fetching, and reset
 * seeds its page, page size, timestamp and column id. The scroll listener added in
 * onAttachedToRecyclerView calls loadData when the footer is completely visible and hasMore is
 * true. The articleList observer either inserts a page before the footer or, on an empty page,
 * clears hasMore so the footer shows its no-more text.
 */
package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.buildSizedUrl
import util.dp
import columndetail.ColumnDetailViewModel
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.FunctionObserver
import com.brimemex.dls.marble.common.view.RoundImageView2
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import imageloader.ImageLoader
import article.model.ArticleItem

class LoadMoreAdapter(private val adapter: HistoryContinueFragment) : AllNowAdapter<ArticleItem>() {

    /**
     * Stays true until an empty page arrives; reset sets it back, and the footer hides its text
     * while it is true.
     */
    private var hasMore = true
    /**
     * The ViewModel is scoped to the HistoryContinueFragment as its owner.
     */
    private val viewModel = ViewModelProvider(adapter).get(ColumnDetailViewModel::class.java)
    /**
     * Assigned in onAttachedToRecyclerView; the errorMessage observer reads it, and a lateinit
     * read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var myRecyclerView: RecyclerView

    init {
        // Passing null seeds the paging values without setting columnId, since only a String
        // argument does that.
        reset(null)
        viewModel.articleList.observe(adapter, FunctionObserver { newItems ->
            if (newItems.isNullOrEmpty()) {
                hasMore = false
                getItems()?.let {
                    // The footer is the last item, so rebinding it switches on the no-more text.
                    notifyItemChanged(it.size - 1)
                }
            } else {
                getItems()?.let {
                    // New items go in front of the trailing footer item
                    val start = it.size - 1
                    // For [a, b, footer] start is 2, and two new items give [a, b, n1, n2, footer]
                    // with positions 2 and 3 reported as inserted.
                    it.addAll(start, newItems)
                    notifyItemRangeInserted(start, newItems.size)
                }
            }
        })
        viewModel.errorMessage.observe(adapter, FunctionObserver {
            getItems()?.let {
                // On error the list is scrolled 20dp back toward its start; the scroll listener
                // only loads again once the footer is completely visible.
                myRecyclerView.smoothScrollBy(-adapter.context!!.dp(20f), 0)
            }
        })
    }

    fun <D : Any?> reset(data: D?) {
        hasMore = true
        viewModel.page = 2
        // Page size and timestamp are read from the fragment's presenter on each reset, so they
        // follow its current values.
        viewModel.pageSize = adapter.presenter.pageSize
        viewModel.timestamp = adapter.presenter.timestamp
        if (data is String) {
            viewModel.columnId = data
        }
    }

    override fun getItemLayout(parent: ViewGroup, viewType: Int): Int = when (viewType) {
        0 -> R.layout.item_ghn_column_horizontal_footer
        // getViewType only produces 0 and 1, so the else branch is not reached.
        1 -> R.layout.item_ghn_article_002
        else -> 0
    }

    override fun getViewType(item: ArticleItem): Int = when (item.type) {
        "footer" -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = getItems()?.get(position)
        if (item != null) {
            when (item.type) {
                "footer" -> {
                    val footerTextView = itemView.findViewById<TextView>(R.id.txt_footer_noMore)
                    if (hasMore)
                        footerTextView.visibility = View.GONE
                    else
                        footerTextView.visibility = View.VISIBLE
                }
                else -> {
                    val coverImageView = itemView.findViewById<RoundImageView2>(R.id.img_cover)
                    val authorTextView = itemView.findViewById<TextView>(R.id.txt_author)
                    val titleTextView = itemView.findViewById<TextView>(R.id.txt_title)
                    titleTextView.text = item.title
                    if (item.authorName == null || item.authorName?.length == 0) {
                        authorTextView.text = ""
                    } else {
                        authorTextView.text = adapter.context!!.resources.getString(R.string.ghnow_author_signature, item.authorName)
                    }
                    ImageLoader.withSupportFragment(adapter)
                            .load(item.coverImg?.buildSizedUrl(coverImageView.measuredWidth, coverImageView.measuredHeight))
                            .placeholder(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                            .error(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                            .centerCrop()
                            .into(CoverImageTarget(coverImageView))
                    itemView.setOnClickListener {
                        onColumnItemClick(adapter, item, it)
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Each attach appends one footer item to the current list without a notify call; if no
        // list is set, nothing is added.
        getItems()?.add(ArticleItem().apply { type="footer" })
        myRecyclerView = recyclerView
        // All scroll listeners on the RecyclerView are cleared, so this one is the only one left.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast throws ClassCastException unless a LinearLayoutManager is set.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Load the next page once the footer is fully visible
                if (lastVisibleItemPosition == getItems()!!.size - 1) {
                    if (hasMore) {
                        viewModel.loadData()
                    }
                }
            }
        })
    }

    /**
     * Draws the loaded drawable as the view's background instead of its image content; the loading
     * placeholder is ignored, so the previous background stays until the load ends.
     */
    class CoverImageTarget(view: RoundImageView2) : CustomViewTarget<RoundImageView2, Drawable>(view) {
        override fun onResourceLoading(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.background = errorDrawable
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }
    }

    companion object {
        /**
         * Opens the article in the web view and logs it under the column module with the news
         * label.
         */
        private fun onColumnItemClick(fragment: HistoryContinueFragment, clickItem: ArticleItem, view: View?) {
            H5Builder.from(fragment).id(2, clickItem.id).start()
            AnalysisApi.clickModItem(fragment, "column", "news", "articleID", clickItem.id)
        }
    }
}
