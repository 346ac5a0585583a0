/*
 * Adapts a list of SearchItem search results to a RecyclerView, choosing one of six row layouts
 * from each item's status, the fragment's readMode and whether the fragment's countryId equals one
 * fixed id. Rows with status 22432 fill no views and instead report their position to the
 * fragment's presenter. Other rows show title, author and a row of version badges, plus a year,
 * summary and extract when readMode is not 0. The row whose id matches BookContentLoader's
 * last-read book id is marked selected and remembered in highlightPosition, which refreshHighlight
 * uses to redraw the old and new highlighted rows.
 */
package app.dorledor.adapter

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import welnedor.WelneDorFragment
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.bean.SearchResult.SearchItem
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookAndAuthorTextView
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import bookmodel.BookContentLoader

class BookListAdapter : SingleLayoutAdapter<SearchItem> {

    /**
     * Source of the last-read book id, asked on every bind and during refreshHighlight, so the
     * highlight follows whatever it reports at that moment.
     */
    private val readRecord: BookContentLoader = BookContentLoader()
    /**
     * -1 means no row is highlighted, and isValidPosition rejects it so refreshHighlight skips the
     * redraw. It is set by viewBindData when a bound row matches the last-read id, and by
     * refreshHighlight.
     */
    private var highlightPosition = -1
    /**
     * Read by getItemViewType and viewBindData, so it must be assigned, by the two-argument
     * constructor or directly, before the first row is typed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragment: WelneDorFragment

    constructor(datas: List<SearchItem>) : super(datas)

    constructor(datas: List<SearchItem>, fragment: WelneDorFragment) : this(datas) {
        this.mFragment = fragment
    }

    /**
     * Gives each item a view type from 0 to 5 for getLayoutId. With the fixed countryId, status
     * 22432 gives 0 in readMode 0 and 1 otherwise, and status 22433 gives 2 or 3. With any other
     * countryId, readMode 0 gives 4 and 5 instead, while other modes still give 1 and 3. Any other
     * status gives 0. Example: status 22433, readMode 0 and a different countryId yields 5, the
     * 2line layout.
     */
    override fun getItemViewType(position: Int, bookInfo: SearchItem): Int {
        val type = if (mFragment.countryId == "5d232b5e0702fe237c9eb808") {
            when (bookInfo.status) {
                22432 -> if (mFragment.readMode == 0) 0 else 1
                22433 -> if (mFragment.readMode == 0) 2 else 3
                else -> 0
            }
        } else {
            when (bookInfo.status) {
                22432 -> if (mFragment.readMode == 0) 4 else 1
                22433 -> if (mFragment.readMode == 0) 5 else 3
                else -> 0
            }
        }
        return type
    }

    /**
     * True only for indices 0 through mDatas.size - 1, so -1 and positions past the end are
     * rejected.
     */
    private fun isValidPosition(position: Int): Boolean {
        return position > -1 && position < mDatas.size
    }

    /**
     * Redraws the previously highlighted row, then scans from three positions before aars[0] to
     * three after aars[1] for the row whose id equals the last-read book id. A -1 in either slot
     * skips the scan, but the old row is still redrawn. For aars = [10, 20] the scan covers 7
     * through 23, ignoring indices outside the list.
     */
    fun refreshHighlight(aars: Array<Int>) {
        // Redrawing the old row lets viewBindData clear its selected state once it no longer
        // matches.
        if (isValidPosition(highlightPosition))
            notifyItemChanged(highlightPosition)
        if (aars[0] != -1 && aars[1] != -1) {
            for (i in aars[0] - 3..aars[1] + 3) {
                val data = mDatas
                // A match that is already highlightPosition is not redrawn again; any other match
                // is redrawn and becomes the new highlightPosition.
                if (isValidPosition(i) && data[i].id == readRecord.getLastReadBookId() && i != highlightPosition) {
                    notifyItemChanged(i)
                    highlightPosition = i
                }
            }
        }
    }

    /**
     * Maps getItemViewType's numbers to layouts. Types 0, 1 and 4 are the loading variants, 1 and
     * 3 are the extend layouts, and 4 and 5 are the 2line layouts. Any other type returns 0.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.book_ancient_list_item_loading_layout
            1 -> R.layout.book_ancient_list_item_extend_loading_layout
            2 -> R.layout.book_ancient_list_item_layout
            3 -> R.layout.book_ancient_list_item_extend_layout
            4 -> R.layout.book_ancient_list_item_2line_loading_layout
            5 -> R.layout.book_ancient_list_item_2line_layout
            else -> 0
        }
    }

    /**
     * Fills one row along one of three branches: readMode 0 with the fixed countryId, readMode 0
     * with another countryId, or any other readMode. Each branch rebuilds the version badges, sets
     * title and author, installs the click listener and sets the selected state for the last-read
     * book. They differ in views: a BookAndAuthorTextView or separate title and author TextViews,
     * and ll_content or frame_book_bg for selection.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder,
        datas: List<SearchItem>,
        position: Int
    ) {
        //加载中的条目，请求加载该位置的数据
        if (datas[position].status == 22432) {
            // For these rows no text, click listener or selected state is set.
            mFragment.presenter.addVisiblePosition(position)
            return
        }
        if (mFragment.readMode == 0) {
            if (mFragment.countryId == "5d232b5e0702fe237c9eb808") {
                val list_bookIndexEdition =
                    holder.getView(R.id.ll_welnedor_listItem_edition) as LinearLayout
                // Recycled holders keep the badges of their previous item, so without this clear
                // the badges would pile up on every rebind.
                list_bookIndexEdition.removeAllViews()
                for (value in datas[position].version) {
                    // One 17dp square badge per version entry, 5dp apart, with 10sp centered text.
                    // Highlighted entries get the theme color and the highlight background; others
                    // get a fixed color constant and the plain background.
                    val txt_listEdition = TextView(mFragment.context).apply {
                        val width = ResUtils.dpToPx(17f).toInt()
                        val height = ResUtils.dpToPx(17f).toInt()
                        layoutParams = LinearLayout.LayoutParams(width, height).apply {
                            leftMargin = ResUtils.dpToPx(5f).toInt()
                        }
                        text = value.value
                        textSize = 10f
                        setTextColor(if (value.isHighlight) ResUtils.getColor(R.color.themecolor) else -0x58544a)
                        gravity = Gravity.CENTER
                        setBackgroundResource(if (value.isHighlight) R.drawable.book_ancient_index_list_back_highlight else R.drawable.book_ancient_index_list_back)
                    }
                    list_bookIndexEdition.addView(txt_listEdition)
                }
                val bookAndAuthorTextView =
                    holder.getView(R.id.bookAndAuthorTextView) as BookAndAuthorTextView
                bookAndAuthorTextView.setTexts(datas[position].title, datas[position].author)

                // The lambda captures datas and position at bind time, so a tap opens the book
                // that held this position when the row was last bound, and logs the click with its
                // id.
                holder.setOnClickListener { view ->
                    BookDetailActivity.startWithId(mFragment.requireContext(), datas[position].id)
                    AnalysisApi.clickModItem(
                        mFragment.requireActivity(),
                        "bookList",
                        "result",
                        "bookID",
                        datas[position].id
                    )
                }
                // Both true and false are set so a recycled holder does not keep a previous row's
                // selected state. A match also records this position as highlightPosition.
                if (datas[position].id == readRecord.getLastReadBookId()) {
                    (holder.getView(R.id.ll_content) as LinearLayout).isSelected = true
                    highlightPosition = position
                } else {
                    (holder.getView(R.id.ll_content) as LinearLayout).isSelected =
                        false
                }
            } else {
                // Same badge row as the branch above, but title and author go into two plain
                // TextViews.
                val list_bookIndexEdition =
                    holder.getView(R.id.ll_welnedor_listItem_edition) as LinearLayout
                list_bookIndexEdition.removeAllViews()
                for (value in datas[position].version) {
                    val txt_listEdition = TextView(mFragment.context).apply {
                        val width = ResUtils.dpToPx(17f).toInt()
                        val height = ResUtils.dpToPx(17f).toInt()
                        layoutParams = LinearLayout.LayoutParams(width, height).apply {
                            leftMargin = ResUtils.dpToPx(5f).toInt()
                        }
                        text = value.value
                        textSize = 10f
                        setTextColor(if (value.isHighlight) ResUtils.getColor(R.color.themecolor) else -0x58544a)
                        gravity = Gravity.CENTER
                        setBackgroundResource(if (value.isHighlight) R.drawable.book_ancient_index_list_back_highlight else R.drawable.book_ancient_index_list_back)
                    }
                    list_bookIndexEdition.addView(txt_listEdition)
                }
                (holder.getView(R.id.txt_bookTitle) as TextView).text =
                    datas[position].title
                (holder.getView(R.id.txt_author) as TextView).text =
                    datas[position].author
                holder.setOnClickListener { view ->
                    BookDetailActivity.startWithId(mFragment.requireContext(), datas[position].id)
                    AnalysisApi.clickModItem(
                        mFragment.requireActivity(),
                        "bookList",
                        "result",
                        "bookID",
                        datas[position].id
                    )
                }
                if (datas[position].id == readRecord.getLastReadBookId()) {
                    (holder.getView(R.id.ll_content) as LinearLayout).isSelected = true
                    highlightPosition = position
                } else {
                    (holder.getView(R.id.ll_content) as LinearLayout).isSelected =
                        false
                }
            }
        } else {
            (holder.getView(R.id.tv_year) as TextView).text = when {
                // A positive year is appended straight to time.desc. A negative year appends its
                // absolute value and then BC, so desc plus year -221 gives desc221BC. Year 0 shows
                // the welnedor_notime string. time must be non-null here, since each !! throws on
                // null.
                datas[position].time!!.year > 0 -> {
                    datas[position].time!!.desc + datas[position].time!!.year
                }
                datas[position].time!!.year < 0 -> {
                    datas[position].time!!.desc + -(datas[position].time!!.year) + "BC"
                }
                else -> {
                    ResUtils.getString(R.string.welnedor_notime)
                }
            }
            // GONE removes an empty summary from the layout. The VISIBLE branch is needed to undo
            // that on a recycled holder.
            if (datas[position].summary.isEmpty()) {
                (holder.getView(R.id.tv_summary) as TextView).visibility =
                    View.GONE
            } else {
                (holder.getView(R.id.tv_summary) as TextView).visibility =
                    View.VISIBLE
                (holder.getView(R.id.tv_summary) as TextView).text =
                    datas[position].summary
            }
            // The divider is shown and hidden together with the extract, so no divider sits above
            // a missing extract.
            if (datas[position].extract.isEmpty()) {
                (holder.getView(R.id.tv_extract) as TextView).visibility =
                    View.GONE
                holder.getView<View>(R.id.view_divider).visibility =
                    View.GONE
            } else {
                // The extract is inserted into welnedor_extract and the result is parsed as HTML,
                // so markup in either is rendered rather than shown as text.
                holder.getView<View>(R.id.view_divider).visibility =
                    View.VISIBLE
                (holder.getView(R.id.tv_extract) as TextView).visibility =
                    View.VISIBLE
                (holder.getView(R.id.tv_extract) as TextView).text =
                    Html.fromHtml(
                        ResUtils.getFormattedString(
                            R.string.welnedor_extract,
                            datas[position].extract
                        )
                    )
            }
            val list_bookIndexEdition =
                holder.getView(R.id.ll_welnedor_listItem_edition) as LinearLayout
            // Cleared for the same recycling reason as in the readMode 0 branches before the
            // badges are rebuilt.
            list_bookIndexEdition.removeAllViews()
            for (value in datas[position].version) {
                val txt_listEdition = TextView(mFragment.context).apply {
                    val width = ResUtils.dpToPx(17f).toInt()
                    val height = ResUtils.dpToPx(17f).toInt()
                    layoutParams = LinearLayout.LayoutParams(width, height).apply {
                        leftMargin = ResUtils.dpToPx(5f).toInt()
                    }
                    text = value.value
                    textSize = 10f
                    setTextColor(if (value.isHighlight) ResUtils.getColor(R.color.themecolor) else -0x58544a)
                    gravity = Gravity.CENTER
                    setBackgroundResource(if (value.isHighlight) R.drawable.book_ancient_index_list_back_highlight else R.drawable.book_ancient_index_list_back)
                }
                list_bookIndexEdition.addView(txt_listEdition)
            }

            val bookAndAuthorTextView =
                holder.getView(R.id.bookAndAuthorTextView) as BookAndAuthorTextView
            bookAndAuthorTextView.setTexts(datas[position].title, datas[position].author)

            holder.setOnClickListener { view ->
                BookDetailActivity.startWithId(mFragment.requireContext(), datas[position].id)
                AnalysisApi.clickModItem(
                    mFragment.requireActivity(),
                    "bookList",
                    "result",
                    "bookID",
                    datas[position].id
                )
            }
            // This layout marks selection on frame_book_bg rather than ll_content.
            if (datas[position].id == readRecord.getLastReadBookId()) {
                (holder.getView(R.id.frame_book_bg) as LinearLayout).isSelected = true
                highlightPosition = position
            } else {
                (holder.getView(R.id.frame_book_bg) as LinearLayout).isSelected = false
            }
        }
    }
}
