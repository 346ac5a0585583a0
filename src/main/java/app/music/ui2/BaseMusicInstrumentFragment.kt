/*
 * Shows music instruments as two linked lists: rv_type holds one title per category, and rv_main
 * holds each category's header row followed by its child rows in a grid. Scrolling rv_main moves
 * the selection in rv_type to the category of the top visible row, and a selection in rv_type
 * scrolls rv_main to that category's header. populateItems reads rv_type and rv_main, which
 * initViews assigns before it starts the load. Each load rebuilds both lists and swaps in a fresh
 * scroll listener. Subclasses supply the row adapter and each row's subtitle.
 */
package app.music.ui2

import app.ui.click.PartClickListener
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lanmevex.LanmeVexInstrumentTypeAdapter
import presenter.MusicPresenter
import app.view.scrollToPositionWithOffset
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.ui.adapter.TextChoiceAdapter
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import music.MusicCategoryItem
import musiclist.MusicListItem
import music.adapter.MusicInstrumentTypeAdapter

abstract class BaseMusicInstrumentFragment : MusicBaseFragment() {

    lateinit var rv_type: RecyclerView
    lateinit var rv_main: RecyclerView

    /**
     * Reads the "type" argument as a PageType name, and a missing argument or an unknown name
     * throws.
     */
    private val pageTypeLazy = lazy { PageType.valueOf(requireArguments().getString("type")!!) }
    val pageType: PageType by pageTypeLazy
    val isWesternMusic: Boolean get() = pageType == PageType.PAGE_WEST_MUSIC
    val items = ArrayList<MusicListItem>()
    private var mainScrollListener: RecyclerView.OnScrollListener? = null

    private val adapterLazy =
        lazy<TextChoiceAdapter> { if (isWesternMusic) MusicInstrumentTypeAdapter() else LanmeVexInstrumentTypeAdapter() }
    val instrumentAdapter: TextChoiceAdapter by adapterLazy

    override fun getLayoutId() =
        if (isWesternMusic) R.layout.fragment_western_music_instrument else R.layout.fragment_chinese_music_instrument


    override fun onItemsLoaded(item: List<MusicCategoryItem>) {
        populateItems(item)
    }

    override fun onFooterLoaded(item: List<MusicCategoryItem>) {
        populateItems(item)
    }

    /**
     * Items become a flat list in which each category contributes one header row (type 1) and then
     * one row per child (type 0). Titles keeps the category names in the same order, so a title's
     * index is its category index.
     */
    fun populateItems(list: List<MusicCategoryItem>) {
        val titles = ArrayList<String>(list.size)
        items.clear()
        list.forEach { item ->
            titles += item.itemName
            items += MusicListItem(
                item.itemName, getSubtitle(item),
                item.itemName, type = 1// typeOwner
            )
            item.child.forEach { child ->
                items += MusicListItem(
                    item.itemName,
                    getSubtitle(child),
                    child.itemName,
                    child.itemUrl,
                    type = 0
                )
            }
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val topPos =
                    recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                // A negative position, such as NO_POSITION for a row not yet bound, is ignored.
                if (topPos >= 0) {
                    val topItem = items[topPos]
                    // Only reselects when the top row's category differs from the selected title,
                    // so steady scrolling within one category does no work.
                    if (topItem.ownerTitle != titles.getOrNull(instrumentAdapter.selector.selectedIndex)) {
                        instrumentAdapter.selector.selectItem(topItem.ownerTitle)
                        rv_type.scrollToPosition(instrumentAdapter.selector.selectedIndex)
                    }
                }
            }
        }

        instrumentAdapter.selector.selectionListener = { pos: Int ->
            // Each preceding group takes its header row plus its children
            var sum = 0
            for (i in 0 until pos) {
                // With categories of 3 and 2 children, pos 2 gives (3+1)+(2+1) = 7, which is the
                // header row of the third category.
                sum += list[i].child.size + 1
            }

            rv_main.scrollToPositionWithOffset(sum, 0, scrollListener)
        }
        val mainAdapter = createItemAdapter()
        (rv_main.layoutManager as GridLayoutManager).run {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Child rows take one span, and header rows take 2 spans on the western page
                    // and 3 otherwise.
                    return if (items[position].type == 0)
                        1
                    else
                        if (isWesternMusic) 2 else 3
                }
            })
        }
        instrumentAdapter.updateAll(titles)
        mainAdapter.updateAll(items)
        // Without an item animator, the row redraws that selection changes trigger are not
        // animated.
        rv_type.itemAnimator = null
        rv_type.adapter = instrumentAdapter
        rv_main.adapter = mainAdapter
        // The previous load's listener is removed first, because it still holds the older titles
        // list.
        mainScrollListener?.let { rv_main.removeOnScrollListener(it) }
        mainScrollListener = scrollListener
        rv_main.addOnScrollListener(scrollListener)

    }

    override fun loadData(bundle: Bundle?) {

    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        super.initViews(rootView, bundle)
        val topbarLayout = rootView.findViewById<TopbarLayout>(R.id.topbar)
        rv_type = rootView.findViewById(R.id.rv_type)
        rv_main = rootView.findViewById(R.id.rv_main)
        presenter = MusicPresenter(this)
        showErrorView()
        topbarLayout.setOnTopbarClickListener(ClickDelegate(this))

        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            // Posting defers the styling to a later turn of the main thread's message queue.
            rootView.post { TopbarTitleStyler(rootView.findViewById(R.id.topbar)) }
        }

        reloadData()
    }

    abstract fun createItemAdapter(): BaseRecyclerAdapter<MusicListItem>

    abstract fun getSubtitle(item: MusicCategoryItem): String?
    private class ClickDelegate(private val outerInstance: BaseMusicInstrumentFragment) :
        PartClickListener {
        override fun onLeftPartClick() {
            handleBackClick(outerInstance)
        }

        override fun onRightPartClick() {}
        override fun onRight2PartClick() {}
        override fun onItemRefresh() {}
    }

    companion object {
        private fun handleBackClick(fragment: BaseMusicInstrumentFragment) {
            navigateBack(fragment)
        }

        private fun navigateBack(fragment: BaseMusicInstrumentFragment) {
            fragment.requireActivity().onBackPressed()
        }

    }
}
