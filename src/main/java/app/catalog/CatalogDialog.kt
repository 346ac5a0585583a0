/*
 * Shows a publication's table of contents as a full-window dialog list and reports chapter taps.
 * After onCreateView binds the views, onViewCreated runs initView. initView themes the panel,
 * attaches the layout manager, and builds the list from the table of contents, or from the reading
 * order when the table is empty. showChapters installs a ContentsAdapter with this dialog as its
 * listener and scrolls to the entry matching selectedChapterRef. A chapter tap records an
 * analytics event, dismisses the dialog, then forwards to the optional outer listener; the
 * dialog's visibility is also reported to AnalysisApi on resume and on destroy.
 */
package app.catalog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.folioreader.Config
import com.folioreader.R
import com.folioreader.model.TOCLinkWrapper
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import contents.ContentsAdapter
import org.readium.r2.shared.Link
import org.readium.r2.shared.Publication
import app.util.BarUtils
import app.util.ResUtils

/**
 * 目录弹窗
 *
 * @param selectedChapterRef 选择的href
 * @param ahBookId 书籍id
 */
class CatalogDialog(
    private val publication: Publication,
    private val config: Config,
    private var selectedChapterRef: String,
    private val ahBookId: String,
    private val isFree: Boolean,
    private val isPurchased: Boolean,
    private val listener: ContentsAdapter.ContentsAdapterListener? = null
) : DialogFragment(), ContentsAdapter.ContentsAdapterListener {

    /**
     * These views are bound in onCreateView, and applyTheme, buildChapterList and showChapters
     * read them, so those methods can only run afterwards, which is why initView is called from
     * onViewCreated.
     */
    private lateinit var rootView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var titleView: TextView
    private lateinit var chapterCountView: TextView
    private lateinit var headerView: View
    private lateinit var container: ConstraintLayout
    private lateinit var bottomLineView: View

    /**
     * Created by showChapters; onChapterClick reads item titles from it by position, so it is set
     * once a list has been shown.
     */
    private var adapter: ContentsAdapter? = null
    /**
     * Counts chapter starts in the top-level table of contents; it stays 0 when the list falls
     * back to the reading order.
     */
    private var chapterCount = 0

    private val layoutId: Int
        get() = R.layout.epub_dialog_catalog

    /**
     * Only top-level entries are checked for chapter starts, and nested entries come along as
     * children from toChapterItem. For example, top-level hrefs a.xhtml, a.xhtml#s2, b.xhtml,
     * a.xhtml mark starts at the first, third and fourth entries, giving 3, because only a change
     * from the previous resource counts. The label is built by string concatenation, hence the
     * SetTextI18n suppression.
     */
    @SuppressLint("SetTextI18n")
    private fun buildChapterList() {
        // Reset so a rebuild does not add onto the previous count.
        chapterCount = 0
        if (publication.tableOfContents.isEmpty()) {
            showChapters(toChapterList(publication.readingOrder))
        } else {
            val chapterList: ArrayList<TOCLinkWrapper> = ArrayList()
            var lastResHref: String? = ""
            for (link in publication.tableOfContents) {
                val chapterItem = toChapterItem(link, 0)
                // The fragment is cut off only when '#' is past position 0, so an href like
                // '#note' keeps its full text as the resource key, and a null href yields no key
                // and never starts a chapter.
                val index = if (link.href != null) link.href!!.indexOf("#") else -1
                // 章节资源链接，同时也是章节标识位，因一个资源可能会包含多个目录
                val currResHref = if (index > 0) link.href?.substring(0, index) else link.href
                if (null != currResHref && currResHref != lastResHref) {
                    chapterItem.isChapterStart = true
                    chapterCount++
                    lastResHref = currResHref
                }
                chapterList.add(chapterItem)
            }
            showChapters(chapterList)
        }
        chapterCountView.text = "共" + chapterCount + "章"
    }

    private fun setupRecyclerView() {
        // Attached before buildChapterList reaches showChapters, which sets the adapter.
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun initView() {
        // Theme first, then the layout manager, then the list, since the list build ends by
        // installing the adapter and scheduling a scroll.
        applyTheme()
        setupRecyclerView()
        buildChapterList()
    }

    override fun onHeaderClick() {
        listener?.onHeaderClick()
    }

    override fun onPositionChanged(position: Int) {
    }

    /**
     * Used for the reading-order fallback: each link becomes a new Link holding only its title and
     * href, wrapped at level 0, so no children and no chapter-start flags are produced.
     */
    fun toChapterList(links: List<Link>): ArrayList<TOCLinkWrapper> {
        val chapterList: ArrayList<TOCLinkWrapper> = ArrayList()
        for (link in links) {
            val tempLink = Link()
            tempLink.title = link.title
            tempLink.href = link.href
            chapterList.add(TOCLinkWrapper(tempLink, 0))
        }
        return chapterList
    }

    /**
     * Returns a wrapper for link with its kept descendants; the call from buildChapterList passes
     * level 0, so direct children get 1 and grandchildren 2.
     */
    fun toChapterItem(link: Link, level: Int): TOCLinkWrapper {
        val chapterItem = TOCLinkWrapper(link, level)
        // Builds depth-first with level = parent level + 1. A child whose indentation is 3 is not
        // attached, and its whole subtree goes with it.
        for (child in link.children) {
            val childChapterItem = toChapterItem(child, level + 1)
            // 只适配了前三级
            if (childChapterItem.indentation != 3) {
                chapterItem.addChild(childChapterItem)
            }
        }
        return chapterItem
    }

    /**
     * Tapping the header forwards to the outer listener through onHeaderClick. tv_close is looked
     * up through the fragment's view, which is already non-null when this runs from onViewCreated.
     */
    fun applyTheme() {
        titleView.text = publication.metadata.title

        headerView.setOnClickListener { onHeaderClick() }

        // config.themeIndex selects the light palette: 0 yellow, 1 green, anything else white or gray.
        // The same index is read from the typed arrays below, with 0 as the fallback color.
        if (config.isNightMode) {
            container.setBackgroundResource(R.drawable.book_background_round_corner_14_dark)

            titleView.setTextColor(ResUtils.getColor(R.color.dark_panel_label_color))
            chapterCountView.setTextColor(ResUtils.getColor(R.color.dark_panel_label_color))
            view?.let {
                it.findViewById<TextView>(R.id.tv_close)
                    ?.setTextColor(ResUtils.getColor(R.color.dark_panel_label_color))
            }

            // compoundDrawableTintList exists only from API 23, so older devices keep the count
            // icon's own color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                chapterCountView.compoundDrawableTintList = ColorStateList.valueOf(
                    ResUtils.getColor(R.color.dark_panel_label_color)
                )
            }

            bottomLineView.setBackgroundColor(ResUtils.getColor(R.color.dark_panel_top_line_color))

            // verticalScrollbarThumbDrawable needs API 29; below that the default thumb stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                recyclerView.verticalScrollbarThumbDrawable = ResUtils.getDrawable(R.drawable.catalog_thumb_dark)
            }

        } else {
            val backgroundDrawableId: Int
            backgroundDrawableId = when (config.themeIndex) {
                0 -> R.drawable.book_background_round_corner_14_yellow
                1 -> R.drawable.book_background_round_corner_14_green
                else -> R.drawable.book_background_round_corner_14_white
            }
            container.setBackgroundResource(backgroundDrawableId)

            // The typed array is recycled right after its single read, and the same pattern
            // repeats for the top-line colors.
            val panelTextColors = resources.obtainTypedArray(R.array.panel_text_colors)
            val textColor = panelTextColors.getColor(config.themeIndex, 0)
            panelTextColors.recycle()

            titleView.setTextColor(textColor)
            chapterCountView.setTextColor(textColor)
            view?.let {
                it.findViewById<TextView>(R.id.tv_close)
                    ?.setTextColor(textColor)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                chapterCountView.compoundDrawableTintList = ColorStateList.valueOf(textColor)
            }

            val panelTopLineColors = resources.obtainTypedArray(R.array.panel_top_line_colors)
            val topLineColor = panelTopLineColors.getColor(config.themeIndex, 0)
            panelTopLineColors.recycle()
            bottomLineView.setBackgroundColor(topLineColor)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val dw = when (config.themeIndex) {
                    0 -> R.drawable.catalog_thumb_yellow
                    1 -> R.drawable.catalog_thumb_green
                    else -> R.drawable.catalog_thumb_gray
                }

                recyclerView.verticalScrollbarThumbDrawable = ResUtils.getDrawable(dw)
            }
        }
    }

    fun onError() {
    }

    /**
     * Each call replaces the adapter. The scroll target is the first item whose href contains
     * selectedChapterRef as a substring; for example, ref ch2.xhtml matches text/ch2.xhtml#p1.
     * Index 0 is already at the top, so only an index above 0 scrolls, and the scroll is posted
     * with a 100 ms delay instead of run at once.
     */
    private fun showChapters(items: ArrayList<TOCLinkWrapper>) {
        adapter = ContentsAdapter(activity, items, selectedChapterRef, config)
        adapter!!.setListener(this)
        recyclerView.adapter = adapter

        // 自动滑动到当前选中目录
        var index = -1
        val size = items.size
        for (i in 0 until size) {
            val item = items[i]
            if (item.tocLink.href != null && item.tocLink.href!!.contains(selectedChapterRef)) {
                index = i
                break
            }
        }
        if (index > 0) {
            val position = index
            recyclerView.postDelayed({ recyclerView.scrollToPosition(position) }, 100)
        }
    }

    /**
     * Analytics go first. The module key is followed by alternating name and value strings, with
     * both flags sent as 1 or 0, and the tapped item's title is read from the adapter by position.
     * Then the dialog is dismissed, and the outer listener, if any, gets the same position and
     * href.
     */
    override fun onChapterClick(position: Int, href: String?) {

        AnalysisApi.clickModItem(
            requireActivity(), "inCatalog", "",
            "isFree",
            if (isFree) "1" else "0",
            "purchase",
            if (isPurchased) "1" else "0",
            "albumID", ahBookId,
            "albumName", publication.metadata.title,
            "sourceMediaName", (adapter!!.getItem(position) as TOCLinkWrapper).tocLink.title
        )

        dismiss()
        listener?.onChapterClick(position, href)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val style = DialogFragment.STYLE_NORMAL
        val theme = 0
        setStyle(style, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog on the host activity with no title bar; the close control and
        // chapter clicks call dismiss() themselves.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated root is kept across view recreations and inflated only on first use, while
        // the close listener and view lookups are redone on every call.
        if (!this::rootView.isInitialized) {
            rootView = inflater.inflate(layoutId, container, false)
        }

        rootView.findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }

        recyclerView = rootView.findViewById(R.id.rv_catalog)
        titleView = rootView.findViewById(R.id.tv_book_title)
        chapterCountView = rootView.findViewById(R.id.tv_chapter_count)
        headerView = rootView.findViewById(R.id.area_header)
        this.container = rootView.findViewById(R.id.container)
        bottomLineView = rootView.findViewById(R.id.bottom_line)

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with exposeMod in onResume under the same inCatalog key; exposure is sent on every
        // resume but ended only here.
        AnalysisApi.endModShow(requireActivity(), "inCatalog")
    }

    override fun onResume() {
        super.onResume()

        AnalysisApi.exposeMod(requireActivity(), "inCatalog")
    }

    override fun onStart() {
        // Window setup runs before super.onStart() on the dialog created in onCreateDialog. It
        // stretches the window to MATCH_PARENT both ways, sets a fixed decor background color, and
        // then passes the window to BarUtils.makeStatusBarTransparent.
        val window = dialog!!.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.decorView?.setBackgroundColor(Color.parseColor("#4d000000"))
        if (null != window) {
            BarUtils.makeStatusBarTransparent(window)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the only place initView runs, so theming and the list are rebuilt each time the
        // view is created.
        initView()
    }
}
