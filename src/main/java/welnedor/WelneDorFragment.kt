/*
 * Shows one country's books as a scrolling list, with a period index bar, language filter chips
 * and a two-column grid of book boards. With the "ALL" filter, showPeriods fills the list with one
 * placeholder per book and loads pages around the current position; updateBookItems then swaps in
 * real items. Scrolling keeps the highlighted period in sync and reports the current book to the
 * host activity. Any other filter pages books in through appendBooks when the list reaches its
 * bottom. onCreate must run first to build the presenter and read arguments, and showPeriods must
 * run before scrolling, since updateSelectedPeriod needs both the index adapter and the list
 * adapter.
 */
package welnedor

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dorledor.adapter.BookBoardListAdapter
import app.dorledor.adapter.BookListAdapter
import app.dorledor.adapter.BookPeriodAdapter
import app.dorledor.adapter.PositionListener
import app.dorledor.viewmodel.BookListPresenter
import app.binding.FragmentWelnedorBinding
import app.top100.Top100ListLoader
import app.top100.Top100Mapper
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoard
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndexPeriod
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookItemList
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookLanguageFilter
import com.brimemex.dls.marble.moudle.dorleDor.bean.SearchResult
import com.brimemex.dls.marble.moudle.dorleDor.ui.DorleDorIndexActivity
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookBoardActivity
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookBoardDetailActivity
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item
import ui.decoration.WelneDorDecoration

class WelneDorFragment : BaseFragment() {
    /**
     * Built in onCreate with this fragment, so it exists before initViews or reloadData use it.
     */
    lateinit var presenter: BookListPresenter
    /**
     * Read from arguments in onCreate, falling back to an empty string when there are no
     * arguments; one fixed value also changes the "more" board title in showBoards.
     */
    lateinit var countryId: String
    /**
     * Position of the first completely visible book, never below 0; showPeriods uses it to restore
     * the scroll position and to choose where loading starts.
     */
    private var currentIndex: Int = 0
    /**
     * Stays null until showPeriods builds it, which is why most uses go through ?. calls.
     */
    private var bookListAdapter: BookListAdapter? = null
    /**
     * Assigned only in showPeriods; touching it earlier (for example through updateSelectedPeriod)
     * throws an uninitialized-property error.
     */
    private lateinit var indexAdapter: BookPeriodAdapter
    /**
     * Its narrow flag mirrors readMode, being true exactly in MODE_LIST.
     */
    private lateinit var timeLineDecoration: WelneDorDecoration
    private lateinit var boardAdapter: BookBoardListAdapter
    private lateinit var boardControl: Top100ListLoader<BookBoard>

    private lateinit var binding: FragmentWelnedorBinding

    /**
     * Holds MODE_DETAILS or MODE_LIST; set from arguments and flipped by onReadModeToggle.
     */
    var readMode = MODE_DETAILS

    /**
     * The period last highlighted by updateSelectedPeriod; showPeriods resets it to null so the
     * next scroll highlights again even if the same period object comes back.
     */
    var selectedPeriod: BookIndexPeriod? = null

    /**
     * Filter chips in the same order as the filter list, kept so they can be removed or recolored
     * without touching the other children of the top group.
     */
    private val filterViews = ArrayList<TextView>()

    companion object {
        const val MODE_DETAILS = 0
        const val MODE_LIST = 1

        // Shared by loadBookRange in showPeriods and the insertion offset in appendBooks, so both
        // assume the same page length.
        const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(countryId: String, index: Int, mode: Int): WelneDorFragment {
            val fragment = WelneDorFragment()
            val bundle = Bundle()
            bundle.putString("countryId", countryId)
            bundle.putInt("index", index)
            bundle.putInt("readMode", mode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks in onReadModeToggle can cancel a refresh
     * that is still pending.
     */
    private val refreshDecorationTask: Runnable = Runnable { refreshTimeLineDecoration() }

    /**
     * 设置榜单控制器
     */
    private fun setupBoardControl() {
        // Each Top100Item is mapped to a BookBoard; every loaded list goes to showBoards, and
        // request(false) starts the first load (reloadData calls it again).
        boardControl = Top100ListLoader(1, this, { item ->
            convertTop100Item(item)
        })
        boardControl.setQuery(countryId)
        boardControl.addListener { boardList ->
            showBoards(boardList)
        }
        boardControl.request(false)
    }

    private fun notifyIndexAdapterChanged() {
        indexAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = BookListPresenter(this)

        // The ?: fallbacks apply only when arguments is null; a bundle without a key gives 0 from
        // getInt, which equals MODE_DETAILS for readMode anyway.
        countryId = arguments?.getString("countryId") ?: ""
        currentIndex = arguments?.getInt("index") ?: 0
        readMode = arguments?.getInt("readMode") ?: MODE_DETAILS
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class must return a non-null view here; the binding is attached to that same
        // view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        binding = FragmentWelnedorBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()

        // Re-highlights the rows currently on screen; does nothing before showPeriods has created
        // the list adapter.
        bookListAdapter?.refreshHighlight(getVisibleRange())
    }

    /**
     * Repeats the loading sequence of initViews; chips are cleared before loadFilters so new
     * filters are not added next to old ones.
     */
    override fun reloadData() {
        presenter.loadBooksByCountry(countryId)
        presenter.loadPeriods(countryId)
        clearFilterViews()
        presenter.loadFilters(countryId)
        boardControl.request(false)
    }

    override fun showContent() {
        super.showContent()
        binding.flEmpty.visibility = View.GONE
    }

    override fun showEmpty() {
        // Calls super.showContent rather than super.showEmpty, so the base content stays visible
        // and only the flEmpty overlay signals the empty state.
        super.showContent()
        binding.flEmpty.visibility = View.VISIBLE
    }

    private fun convertTop100Item(item: Top100Item): BookBoard {
        return Top100Mapper.toBookBoard(item)
    }

    /**
     * Lists of more than 10 boards are cut in place to the first 9 plus a new blank "more" board;
     * for example 15 boards become 9 + 1 = 10, while exactly 10 are shown unchanged.
     */
    private fun showBoards(boardList: ArrayList<BookBoard>) {
        if (boardList.size > 10) {
            val previewList = ArrayList<BookBoard>()
            val items = boardList.subList(0, 9)
            previewList.addAll(items)

            // onBoardClick opens the full board list for a board with no top100Item and id 0,
            // which is how this entry is expected to be handled.
            val moreBoard = BookBoard()
            moreBoard.title = if ("5d232b5e0702fe237c9eb808" == countryId) "更多书单" else "More"

            previewList.add(moreBoard)

            boardList.clear()
            boardList.addAll(previewList)
        }

        boardAdapter.updateAll(boardList)
    }

    /**
     * A null or empty list hides the board section and its title; the list is still passed on to
     * the loader.
     */
    fun showBookBoards(list: List<BookBoard>?) {
        if (!list.isNullOrEmpty()) {
            binding.rvBookBoard.visibility = View.VISIBLE
            binding.tvBookBoardTitle.visibility = View.VISIBLE
        } else {
            binding.rvBookBoard.visibility = View.GONE
            binding.tvBookBoardTitle.visibility = View.GONE
        }
        boardControl.append(list)
    }

    /**
     * The cast relies on setupListeners having installed a LinearLayoutManager; either position
     * can be RecyclerView.NO_POSITION (-1) when nothing is laid out.
     */
    fun getVisibleRange(): Array<Int> {
        val layoutManager = binding.rvWelnedorMain.layoutManager as LinearLayoutManager
        val firstPosition =
            layoutManager.findFirstVisibleItemPosition()
        val lastPosition =
            layoutManager.findLastVisibleItemPosition()
        return arrayOf(firstPosition, lastPosition)
    }

    /**
     * Three cases: a Top100 board opens its category list, a board with a non-zero id opens its
     * detail page, and anything else opens the full board list.
     */
    private fun onBoardClick(view: View, position: Int, item: BookBoard?) {
        if (item == null) return

        if (item.top100Item != null) {
            AnalysisApi.clickModItem(
                mActivity,
                "list",
                "result",
                "listID",
                item.id.toString(),
                "billboardCategory",
                "topHundred"
            )
            Top100CategoryListActivity.actionStart(mActivity, item.top100Item!!)
        } else {
            if (item.id != 0L) {
                BookBoardDetailActivity.start(mActivity, item.id, countryId)
                AnalysisApi.clickModItem(requireActivity(), "list", "result", "listID", item.id.toString(), "countryID", countryId)
            } else {
                BookBoardActivity.actionStart(mActivity, countryId)

                AnalysisApi.clickModItem(requireActivity(), "list", "more")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedPeriod() {
        val layoutManager = binding.rvWelnedorMain.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        indexAdapter.data.forEach {
            it.selected = false
        }

        run {
            indexAdapter.data.forEach {
                if (firstPosition < (it.fromIndex + it.count)) {
                    it.selected = true

                    // The index bar is redrawn and scrolled only when the chosen period changes;
                    // the 16 ms post keeps the redraw out of the current scroll callback.
                    if (it != selectedPeriod) {
                        selectedPeriod = it
                        binding.rvWelnedorIndexBar.postDelayed({
                            notifyIndexAdapterChanged()
                        }, 16)

                        binding.rvWelnedorIndexBar
                            .smoothScrollToPosition(indexAdapter.data.indexOf(it))
                    }
                    // Leaves only the run block, ending the search at the first match; the code
                    // after the block still runs.
                    return@run
                }
            }
        }

        // The cast requires the host activity to be DorleDorIndexActivity, and bookListAdapter
        // must already exist; getOrNull passes a null id when the index is beyond the data.
        currentIndex = firstPosition
        if (firstPosition < 0) currentIndex = 0

        (activity as DorleDorIndexActivity).onBookSelected(
            currentIndex,
            bookListAdapter!!.data.getOrNull(currentIndex)?.id
        )
    }

    private fun scrollListToPosition(index: Int) {
        val layoutManager = binding.rvWelnedorMain.layoutManager as LinearLayoutManager
        // An offset of 0 places the target item flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(index, 0)
    }

    private fun setupListeners() {
        binding.rvWelnedorMain.layoutManager = LinearLayoutManager(context)
        timeLineDecoration = WelneDorDecoration(0f)
        timeLineDecoration.narrow = (readMode == MODE_LIST)
        binding.rvWelnedorMain.addItemDecoration(timeLineDecoration)

        binding.rvWelnedorIndexBar.layoutManager = LinearLayoutManager(context)
        // With no item animator, the frequent notifyDataSetChanged calls on the index bar redraw
        // without change animations.
        binding.rvWelnedorIndexBar.itemAnimator = null

        binding.rvWelnedorMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // In "ALL" mode every scroll re-syncs the period bar; other modes ask for more
                // only once the list can no longer scroll down.
                if (presenter.filterMode == "ALL") {
                    onAxisScrolled()
                } else if (!recyclerView.canScrollVertically(1)) {
                    presenter.loadMoreIfNeeded()
                }
            }
        })

        boardAdapter = BookBoardListAdapter()
        boardAdapter.setOnItemClickListener { view: View, position: Int, item: BookBoard? ->
            onBoardClick(view, position, item)
        }
        binding.rvBookBoard.layoutManager = GridLayoutManager(mActivity, 2)
        binding.rvBookBoard.adapter = boardAdapter

        // empty boards shown until the real ones are loaded
        val defaults = ArrayList<BookBoard>(10)
        run {
            for (i in 0 until 10) {
                defaults.add(BookBoard())
            }
        }
        boardAdapter.addAll(defaults)

        presenter.loadBooksByCountry(countryId)
    }

    /**
     * Removes the timeline decoration, flips readMode and the decoration's narrow flag, and
     * rebinds every row. The decoration is added back only by refreshDecorationTask, which is
     * posted only when the list has an item animator.
     */
    private fun onReadModeToggle(v: View) {
        binding.rvWelnedorMain.removeItemDecoration(timeLineDecoration)

        if (readMode == MODE_DETAILS) {
            readMode = MODE_LIST

            binding.txtWelnedorMode.text = ResUtils.getString(R.string.welnedor_mode_list)
            timeLineDecoration.narrow = true
        } else {
            readMode = MODE_DETAILS

            binding.txtWelnedorMode.text = ResUtils.getString(R.string.welnedor_mode_details)
            timeLineDecoration.narrow = false
        }

        bookListAdapter?.apply {
            notifyItemRangeChanged(0, data.size)
        }

        AnalysisApi.clickModItem(
            requireActivity(),
            "cardMode", "result",
            "clickMode", if (readMode == MODE_LIST) "1" else "0"
        )

        val itemAnimator = binding.rvWelnedorMain.itemAnimator
        itemAnimator?.apply {
            val duration = moveDuration
            binding.rvWelnedorMain.removeCallbacks(refreshDecorationTask)
            // Waits for twice the move duration, for example 500 ms for a 250 ms move, so rows
            // settle before the decoration is re-added; cancelling first means quick repeated
            // toggles trigger only one refresh.
            binding.rvWelnedorMain.postDelayed(refreshDecorationTask, duration * 2)
        }
    }

    private fun refreshTimeLineDecoration() {
        // Removing and re-adding the decoration makes the list measure and draw it again with the
        // new narrow value.
        binding.rvWelnedorMain.removeItemDecoration(timeLineDecoration)
        binding.rvWelnedorMain.addItemDecoration(timeLineDecoration)
    }

    private fun refreshBoards() {
        presenter.startVisibilityTracking()
    }

    private fun onAxisScrolled() {
        updateSelectedPeriod()
    }

    /**
     * Tracks whether the top group is slid in; hideAxis and showAxis keep it current.
     */
    private var axisShown = true

    /**
     * Set false by createContentView and true by getLayoutId, so whichever of the two ran last
     * decides whether initViews performs setup.
     */
    private var layoutReady = true

    override fun createContentView(inflate: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): View? {
        layoutReady = false
        // Returns the view that showPeriods handed to the presenter.
        return presenter.view
    }

    override fun getLayoutId(): Int {
        layoutReady = true
        return R.layout.fragment_welnedor
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Skips all setup when the content view came from createContentView instead of the layout
        // resource.
        if (!layoutReady) return

        setupBoardControl()
        setupListeners()
        presenter.loadPeriods(countryId)
        clearFilterViews()
        presenter.loadFilters(countryId)
        binding.txtWelnedorMode.text = ResUtils.getString(if (readMode == MODE_LIST) R.string.welnedor_mode_list else R.string.welnedor_mode_details)
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    private fun clearFilterViews() {
        // Removes only the chips this fragment added, leaving the group's other children in place.
        filterViews.forEach {
            binding.llWelnedorTopGroup.removeView(it)
        }
        filterViews.clear()
    }

    fun clearFilterColors() {
        filterViews.forEach {
            // Resets every chip to the grey used for filters that are not selected.
            it.setTextColor(0xFF979797.toInt())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showFilters(filterList: List<BookLanguageFilter>) {
        filterList.reversed().forEach {
            val textView = TextView(context)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ResUtils.dpToPx(26f).toInt()
            )
            lp.topMargin = ResUtils.dpToPx(10f).toInt()
            lp.rightMargin = ResUtils.dpToPx(16f).toInt()
            textView.layoutParams = lp

            textView.gravity = Gravity.CENTER

            textView.text = it.value
            textView.textSize = 14f
            val elevation = ResUtils.dpToPx(5f)
            textView.elevation = elevation

            // Only the "ALL" chip starts in the red used for the selected filter.
            if (it.type == "ALL") {
                textView.setTextColor(0xFFB65252.toInt())
            } else {
                textView.setTextColor(0xFF979797.toInt())
            }

            textView.setOnClickListener { view ->
                onLanguageFilterClick(it, textView, view)
            }
            binding.llWelnedorTopGroup.addView(textView, 2)
            filterViews.add(0, textView)

        }
    }

    /**
     * "ALL" clears the list, shows the index bar, resets to the top and reloads periods, which
     * rebuilds the list in showPeriods. Any other filter switches the presenter's mode, empties
     * the data, and reattaches the adapter so the list rebinds from empty. appendBooks later adds
     * the paged results and shows the total again. Both paths finish by marking only the tapped
     * chip red.
     */
    private fun onLanguageFilterClick(filter: BookLanguageFilter, filterText: TextView, filterView: View) {
        AnalysisApi.clickModItem(
            requireActivity(),
            "languageBar", "result",
            "langID", filter.type
        )

        val showAll = (filter.type == "ALL")
        if (showAll) {
            presenter.filterMode = "ALL"

            bookListAdapter?.data?.clear()
            bookListAdapter?.notifyDataSetChanged()

            binding.rvWelnedorIndexBar.visibility = View.VISIBLE
            binding.txtWelnedorTotal.visibility = View.GONE

            currentIndex = 0

            presenter.loadPeriods(countryId)
        } else {
            presenter.applyFilterMode(filter.type)

            bookListAdapter?.data?.clear()

            binding.rvWelnedorMain.adapter = bookListAdapter
            binding.rvWelnedorIndexBar.visibility = View.GONE
            binding.txtWelnedorTotal.visibility = View.GONE

            showLoading()
        }
        clearFilterColors()
        filterText.setTextColor(0xFFB65252.toInt())
    }

    fun showPeriods(bookPeriodFrame: BookItemList) {
        val periodList = bookPeriodFrame.list

        // A new adapter is built on every call; a tap on a period scrolls the book list to that
        // period's fromIndex, which is a position in the book list, not in the index bar.
        indexAdapter = BookPeriodAdapter(R.layout.item_index, periodList)
        indexAdapter.listener = (object : PositionListener {
            override fun onPositionSelected(position: Int) {
                onIndexClicked(bookPeriodFrame.list[position].fromIndex)
                AnalysisApi.clickModItem(requireActivity(), "periodList", "result", "periodID", bookPeriodFrame.list[position].id)

            }
        })

        binding.rvWelnedorIndexBar.adapter = indexAdapter

        // Cleared because the new period objects replace the old ones.
        selectedPeriod = null

        binding.txtWelnedorTotal.visibility = View.VISIBLE
        binding.txtWelnedorTotal.text = ResUtils.getFormattedString(R.string.welnedor_total, bookPeriodFrame.total)

        // one placeholder per book; real items replace them in updateBookItems
        val bookList = ArrayList<SearchResult.SearchItem>()
        // Creates total placeholders (none when total is 0), each tagged with the period heading
        // for its zero-based position, with a fallback value when that position has no heading.
        for (i in 1..bookPeriodFrame.total) {
            bookList.add(
                SearchResult.SearchItem().setStatus(22432).setPeriodOverhead(
                    presenter.periodPositionMap[i - 1, ""]
                )
            )
        }

        bookListAdapter = BookListAdapter(bookList, this)
        binding.rvWelnedorMain.adapter = bookListAdapter

        scrollListToPosition(currentIndex)
        showContent()

        // Starts loading up to two rows above the current one so the rows just above it are also
        // filled; for example, currentIndex 5 loads positions 3 to 22, currentIndex 1 starts at 0,
        // and 0 stays 0.
        var start = currentIndex

        if (start > 1) {
            start -= 2
        } else if (start > 0) {
            start -= 1
        }

        presenter.loadBookRange(countryId, start, PAGE_SIZE)

        // Visibility tracking starts 350 ms later, after the new adapter has had time to lay out.
        binding.rvWelnedorMain.postDelayed({
            // 刷新
            refreshBoards()
        }, 350)

        binding.txtWelnedorMode.setOnClickListener { v ->
            onReadModeToggle(v)
        }

        // Stores the fragment's root view in the presenter; createContentView returns it when the
        // view is created again.
        presenter.view = view
    }

    fun updateBookItems(start: Int, count: Int, bookList: List<SearchResult.SearchItem>) {
        // Expects count items in bookList and start + count within the adapter's data; e.g.
        // start = 40, count = 20 replaces positions 40..59.
        if (bookList.size < count) return

        for (j in start until (start + count)) {
            // The cast works only because the adapter's data already holds SearchItems;
            // periodOverhead is set again because the incoming item replaces the placeholder that
            // carried it. Items beyond count in bookList are ignored.
            bookListAdapter!!.data[j] = bookList[j - start]
            (bookListAdapter!!.data[j] as SearchResult.SearchItem).periodOverhead =
                presenter.periodPositionMap[j, ""]
        }
        bookListAdapter?.notifyItemRangeChanged(start, count)
    }

    fun appendBooks(pageNumber: Int, bookResult: SearchResult) {
        // Every page refreshes the total, and a total of 0 shows the empty overlay.
        binding.txtWelnedorTotal.visibility = View.VISIBLE
        binding.txtWelnedorTotal.text = ResUtils.getFormattedString(R.string.welnedor_total, bookResult.total)

        if (bookResult.total > 0) {
            showContent()
        } else {
            showEmpty()
        }

        // Assumes earlier pages were appended in order, so the data size matches the insertion
        // offset.
        bookListAdapter?.data?.addAll(bookResult.list)
        // pageNumber is 1-based, so page 3 inserts from position (3 - 1) * 20 = 40.
        bookListAdapter?.notifyItemRangeInserted((pageNumber - 1) * PAGE_SIZE, bookResult.list.size)
    }

    fun hideAxis() {
        // A negative top margin equal to the group's measured height slides it fully above the top
        // edge over 350 ms.
        AnimUtils.animateMargin(binding.llWelnedorTopGroup,
            -binding.llWelnedorTopGroup.measuredHeight, 350, AnimUtils.Direction.TOP)
        axisShown = false
    }

    fun showAxis() {
        AnimUtils.animateMargin(binding.llWelnedorTopGroup, 0, 350, AnimUtils.Direction.TOP)
        axisShown = true
    }

    private fun onIndexClicked(position: Int) {
        // The argument is a book-list position, taken from a period's fromIndex.
        scrollListToPosition(position)
    }

}
