/*
 * Drives the bottom sheet of the relation-graph screen. setupDrareTecPanel inflates the sheet,
 * looks up its views once, installs two selection callbacks on the activity and observes the
 * EntryViewModel's status and intro LiveData. Choosing the center person or a relation member
 * stores the id in the shared currentId holder and a deferred header-binding lambda in
 * pendingReveal, then either binds a cached EntryIntro at once or asks the view model to load it.
 * Each loaded intro is cached by id but bound only while its id still equals currentId, so late
 * responses for an earlier tap never overwrite the panel. Binding fills the summary, entrances and
 * info list, runs pendingReveal, measures the sheet to pick a peek height, and collapses it.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.ext

import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.StarRelationBinding
import app.genealogy.BottomSheetController
import com.bratelor.dls.marble.baseui.scrollRelated.NoOverFlingNestedScrollView
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.ExpandableTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PageSlot
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.entry.model.Entrance
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipDetail
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipMember
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.core.ServerUrls
import app.core.UserSession
import entry.ui.showCopyright
import entry.ui.toSummaryItems
import entry.ui.PanelCallbacks
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import internallink.InternalLinkClickHandler
import app.relation.flower.EntranceAdapter
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.entry.viewmodel.EntryViewModel

/**
 * 缓存返回的实体简介，若是当前选中的id则填充数据
 * **/
private fun onEntryIntroLoaded(
    entryCache: HashMap<String, EntryIntro>,
    currentId: Ref.ObjectRef<String?>,
    scrollView: NoOverFlingNestedScrollView,
    summaryText: ExpandableTextView,
    nameTitle: TextView,
    nameBlock: LinearLayout,
    entranceList: RecyclerView,
    entranceDivider: View,
    entranceAdapter: EntranceAdapter,
    infoList: PanelCallbacks,
    pendingReveal: Ref.ObjectRef<(() -> Unit)?>,
    editButton: TextView,
    relationPanel: View,
    bottomSheet: View,
    root: StarDrareTecActivity,
    peekAnchor: TextView,
    summaryTag: View,
    data: EntryIntro?
) {
    // A null intro is ignored completely: it is neither cached nor bound.
    if (data == null) return
    // Every loaded intro is cached, even for an id that is no longer selected, so reselecting it
    // later binds from the cache in loadEntryIntroById without another request.
    entryCache[data.id] = data
    // Drops responses for a stale selection: if the user taps A and then B before A's intro
    // arrives, A is cached here but the panel keeps waiting for B.
    if (data.id != currentId.element) return
    bindEntryIntro(
        scrollView,
        summaryText,
        nameTitle,
        nameBlock,
        entranceList,
        entranceDivider,
        entranceAdapter,
        infoList,
        pendingReveal,
        editButton,
        relationPanel,
        bottomSheet,
        root,
        peekAnchor,
        summaryTag,
        data
    )
}

/**
 * 初始化底部面板，监听实体简介数据和关系图的点击，填充数据
 * **/
fun StarDrareTecActivity.setupDrareTecPanel() {
    val bindingRoot = this
    // currentId and pendingReveal are Ref.ObjectRef holders so the callbacks and helper functions
    // below all read and replace the same selection state; entryCache is shared the same way for
    // the life of these callbacks.
    val currentId = Ref.ObjectRef<String?>()
    val entryCache = HashMap<String, EntryIntro>()
    // The view model is scoped to the activity, so statusLiveData and introLiveData observed below
    // belong to the activity rather than to this function call.
    val entryViewModel = ViewModelProvider(bindingRoot).get(EntryViewModel::class.java)
    val pendingReveal = Ref.ObjectRef<(() -> Unit)?>()

    val bottomSheetRoot = (bindingRoot.bind as StarRelationBinding).bottomPanel.root
    // The controller must exist before the chain below runs; the 300dp peek is only a starting
    // value, since bindEntryIntro sets a new peek on every bind.
    bindingRoot.bottomSheetPanel = BottomSheetController(bottomSheetRoot)
    bindingRoot.bottomSheetPanel.inflateContent(R.layout.layout_bottom_relation_desc)
        .setPeekHeight(ResUtils.roundDpToPx(300f))
        .setNavigationColor(ResUtils.getColor(R.color.color_373737))
        .stateCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed)
                // to 1 (expanded), so adding 1 maps hidden to 0 and collapsed to 1; for example an
                // offset of -0.25 gives alpha 0.75, expanding is clamped at 1, and NaN is treated
                // as 0, leaving everything fully opaque.
                val fraction = 1f + (if (slideOffset.isNaN()) 0f else slideOffset)
                (bindingRoot.bind as StarRelationBinding).layoutIcon.alpha = min(fraction, 1f)
                val content = bindingRoot.bottomSheetPanel.content
                // The translation below keeps the icon riding just above the sheet's top edge
                // (sheet top minus panel height plus navigation bar height), while max stops it
                // from moving up more than the current peek height.
                content.alpha = min(fraction, 1f)
                (bindingRoot.bind as StarRelationBinding).layoutIcon.translationY = max(
                    (-(bindingRoot.bind as StarRelationBinding).bottomPanel.root.height + bottomSheet.top).toFloat() + BarUtils.getCachedNavigationBarHeight(),
                    -bindingRoot.bottomSheetPanel.peekHeight.toFloat()
                )
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // In the hidden state the navigation bar gets a black color with alpha (255 *
                // 0.4).toInt() = 102 shifted into the top byte, i.e. 0x66000000.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    BarUtils.setNavigationBarColor(bindingRoot.window, (255 * 0.4).toInt() shl 24)
                    // The graph's selection, highlights and position are reset only while
                    // panelVisible is true; the flag is set back to true at the end of this
                    // branch, so clearing it before the sheet hides skips exactly one reset.
                    if (bindingRoot.panelVisible) {
                        (bindingRoot.bind as StarRelationBinding).drareTecView.clearSelectPage()
                        (bindingRoot.bind as StarRelationBinding).drareTecView.clearHighlights()
                        (bindingRoot.bind as StarRelationBinding).drareTecView.resetPosition()
                    }
                    (bindingRoot.bind as StarRelationBinding).drareTecView.selectCenterView = null
                    // Clearing currentId means any intro still in flight is cached on arrival but
                    // not bound (see onEntryIntroLoaded).
                    currentId.element = null
                    (bindingRoot.bind as StarRelationBinding).layoutIcon.visibility = View.INVISIBLE
                    bindingRoot.panelVisible = true
                } else {
                    // Every state other than hidden, including dragging and settling, makes the
                    // navigation bar transparent.
                    BarUtils.setNavigationBarColor(bindingRoot.window, Color.TRANSPARENT)
                }
            }
        }
    (bindingRoot.bind as StarRelationBinding).imgBack.post {
        // Posted so imgBack has been laid out and its bottom is a real value when the panel height
        // is computed.
        adjustBottomSheetPeek(
            bindingRoot
        )
    }

    // All panel views are looked up once from the inflated content and captured by the callbacks
    // below, so this has to run after inflateContent.
    val sheet = bindingRoot.bottomSheetPanel.content
    val relationNameBlock = sheet.findViewById<View>(R.id.layout_relationLine)
    val relationNameRight = sheet.findViewById<TextView>(R.id.tv_relationRight)
    val relationLabel = sheet.findViewById<TextView>(R.id.tv_relation)
    val relationNameLeft = sheet.findViewById<TextView>(R.id.tv_relationLeft)
    val relationNameDescription = sheet.findViewById<LinkTextView>(R.id.span_text_all)
    val contentScrollView = sheet.findViewById<NoOverFlingNestedScrollView>(R.id.scrollView)
    val arrowLeft = sheet.findViewById<ImageView>(R.id.iv_arrowLeft)
    val arrowRight = sheet.findViewById<ImageView>(R.id.iv_arrowRight)
    val relationNameCircle = sheet.findViewById<View>(R.id.line_bg1)
    val nameTitle = sheet.findViewById<TextView>(R.id.tv_name)
    val nameBlock = sheet.findViewById<LinearLayout>(R.id.ll_name)
    val editButton = sheet.findViewById<TextView>(R.id.txt_edit)
    val entranceList = sheet.findViewById<RecyclerView>(R.id.rv_entrance)
    val summaryText = sheet.findViewById<ExpandableTextView>(R.id.tv_summary)
    val copyrightView = sheet.findViewById<TextView>(R.id.expandable_follow)
    val infoList = sheet.findViewById<RecyclerView>(R.id.rv_info)
    val entranceDivider = sheet.findViewById<View>(R.id.line_bg2)
    val peekAnchor = sheet.findViewById<TextView>(R.id.expandable_text)
    val summaryTag = sheet.findViewById<View>(R.id.layout_summaryLabel)
    showCopyright(copyrightView)
    val entranceAdapter = EntranceAdapter()
    // A horizontal list with a PagerSnapHelper settles on one entrance item per fling.
    entranceList.layoutManager = (LinearLayoutManager(bindingRoot, RecyclerView.HORIZONTAL, false))
    entranceList.adapter = (entranceAdapter)
    PagerSnapHelper().attachToRecyclerView(entranceList)
    // infoList1 is the adapter handed to the binding code; infoList is the RecyclerView that hosts
    // it.
    val infoList1 = PanelCallbacks(R.layout.item_info_other_color)
    // Vertical scrolling of the info list is turned off so scroll gestures go to the enclosing
    // NoOverFlingNestedScrollView.
    infoList.layoutManager = object : LinearLayoutManager(bindingRoot, RecyclerView.VERTICAL, false) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }
    infoList.adapter = infoList1
    val liveStatus = entryViewModel.statusLiveData
    val liveIntro = entryViewModel.introLiveData
    // Status changes only matter for failure handling; see onLoadStatusChanged.
    liveStatus.observeInLifecycle(bindingRoot) {
        onLoadStatusChanged(
            bindingRoot,
            it
        )
    }
    // Every intro emission goes through onEntryIntroLoaded, which caches it and binds it only if
    // it matches currentId.
    liveIntro.observeInLifecycle(bindingRoot) {
        onEntryIntroLoaded(
            entryCache,
            currentId,
            contentScrollView,
            summaryText,
            nameTitle,
            nameBlock,
            entranceList,
            entranceDivider,
            entranceAdapter,
            infoList1,
            pendingReveal,
            editButton,
            relationNameBlock,
            sheet,
            bindingRoot,
            peekAnchor,
            summaryTag,
            it
        )
    }

    // Each invocation forwards the tapped view, the member and the parent name together with the
    // captured panel views and shared state.
    bindingRoot.showRelationInfo = { view, shipMember, parentName ->
        onRelationMemberSelected(
            currentId,
            bindingRoot,
            pendingReveal,
            relationNameBlock,
            relationNameDescription,
            relationNameCircle,
            relationNameRight,
            relationLabel,
            relationNameLeft,
            arrowLeft,
            arrowRight,
            entryCache,
            entryViewModel,
            contentScrollView,
            summaryText,
            nameTitle,
            nameBlock,
            entranceList,
            entranceDivider,
            entranceAdapter,
            infoList1,
            editButton,
            sheet,
            peekAnchor,
            summaryTag,
            view,
            shipMember,
            parentName
        )
    }
    // Each invocation forwards the center person's id and detail together with the captured panel
    // views and shared state.
    bindingRoot.showCenterPersonInfo = { id, data ->
        onStarSelected(
            currentId,
            bindingRoot,
            pendingReveal,
            relationNameBlock,
            relationNameDescription,
            relationNameCircle,
            nameTitle,
            entryCache,
            entryViewModel,
            contentScrollView,
            summaryText,
            nameBlock,
            entranceList,
            entranceDivider,
            entranceAdapter,
            infoList1,
            editButton,
            sheet,
            peekAnchor,
            summaryTag,
            id,
            data
        )
    }
}

/**
 * 根据手机高度，调整底部面板的高度
 * **/
private fun adjustBottomSheetPeek(
    bindingRoot: StarDrareTecActivity
) {
    // Sets the panel height, not the peek: the screen's long side plus the navigation bar, minus
    // imgBack's bottom and a 31dp gap; for example 2400 + 120 - 200 - 93 (31dp at density 3) gives
    // 2227 px.
    val peekHeight = BarUtils.getScreenLongSide() + BarUtils.getCachedNavigationBarHeight() -
            (bindingRoot.bind as StarRelationBinding).imgBack.bottom - ResUtils.roundDpToPx(31f)
    ViewUtils.setViewHeight(
        (bindingRoot.bind as StarRelationBinding).bottomPanel.root,
        peekHeight
    )
}


/**
 * 加载失败时提示，并重置关系图
 * **/
private fun onLoadStatusChanged(
    bindingRoot: StarDrareTecActivity, status: PageSlot<Any>
) {
    // Only mode 2 is acted on: it shows the loading_failed toast and clears the graph's selection
    // and highlights; every other mode is ignored.
    if (status!!.mode == 2) {
        AHToastUtils.showFormattedResToast(R.string.loading_failed)
        (bindingRoot.bind as StarRelationBinding).drareTecView.clearSelectPage()
        (bindingRoot.bind as StarRelationBinding).drareTecView.clearHighlights()
    }
}

/**
 * 绑定页面对应数据，更新下方面板的样式。
 * data：数据类（成员或中心人物）
 * entranceAdapter：入口adapter
 * infoList：详细信息adapter
 * relationPanel：关系信息panel
 * summaryTag：摘要标签，用于计算面板高度
 * scrollView:面板滚动元素
 * peekAnchor:高度锚点元素，需要根据它对位置调整
 * entranceList：入口样式
 * editButton:编辑入口
 * summaryText：实体概述
 * nameTitle:实体名字
 * pendingReveal：延迟执行的对象
 * **/
private fun bindEntryIntro(
    scrollView: NoOverFlingNestedScrollView,
    summaryText: ExpandableTextView,
    nameTitle: TextView,
    nameBlock: LinearLayout,
    entranceList: RecyclerView,
    entranceDivider: View,
    entranceAdapter: EntranceAdapter,
    infoList: PanelCallbacks,
    pendingReveal: Ref.ObjectRef<(() -> Unit)?>,
    editButton: TextView,
    relationPanel: View,
    bottomSheet: View,
    root: StarDrareTecActivity,
    peekAnchor: TextView,
    summaryTag: View,
    data: EntryIntro
) {
    // The fling is stopped before scrolling to the top; otherwise a running fling could keep
    // moving the content after the new entry is bound.
    scrollView.scroller.forceFinished(true)
    scrollView.scrollTo(0, 0)
    summaryText.text = data.summary
    summaryText.setLinkClickListener(InternalLinkClickHandler())
    // The summary is forced into its expanded state on every bind, so a collapsed state from the
    // previous entry is not carried over.
    summaryText.expand()

    nameTitle.text = data.name
    val filteredEntrances =
        data.entrances.orEmpty().filter { it.moduleStr != Entrance.RELATION_NET.moduleStr && it.moduleStr != Entrance.DETAIL.moduleStr }
    // Entrances for the RELATION_NET and DETAIL modules are removed, and null entrances count as
    // empty; the name block, title, list and divider appear only if at least one remains, so
    // entrances holding only DETAIL hide all four.
    if (filteredEntrances.isNotEmpty()) {
        nameBlock.visibility = View.VISIBLE
        nameTitle.visibility = View.VISIBLE
        entranceList.visibility = View.VISIBLE
        entranceDivider.visibility = View.VISIBLE
    } else {
        nameBlock.visibility = View.GONE
        nameTitle.visibility = View.GONE
        entranceList.visibility = View.GONE
        entranceDivider.visibility = View.GONE
    }
    // The adapter is updated even with an empty list, which removes the previous entry's items.
    entranceAdapter.updateAllForEntry(
        data.id, data.name, filteredEntrances
    )
    // Null infos become an empty list, which clears the info adapter.
    val infoItems = data.infos.orEmpty().toSummaryItems()

    infoList.updateAll(infoItems)
    // The deferred lambda runs after the shared fields are filled, so bindStarName's name
    // overrides data.name, and it must run before the relation-panel visibility check below,
    // because it sets that visibility; it stays stored until the next selection replaces it.
    pendingReveal.element?.invoke()

    // The click handler captures this intro, so the edit page opens for the entry that is
    // currently bound.
    editButton.setOnClickListener { view: View ->
        openRelationEdit(root, data, view)
    }
    // 未展示关系信息时显示编辑入口，面板露出摘要的前两行
    if (relationPanel.visibility == View.GONE) {
        // This branch is taken for the center person, since bindStarName hides the relation panel;
        // only here is the edit entry visible.
        editButton.visibility = (View.VISIBLE)
        //由于没有设置peekHeight的时候，bottomSheet的布局并未完成测量，getMeasuredHeight获取不到正确的高度，需要手动设置初始的peekHeight
        bottomSheet.measure(
            MeasureSpec.makeMeasureSpec(
                BarUtils.getScreenShortSide(), MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(
                (root.bind as StarRelationBinding).bottomPanel.root.height,
                MeasureSpec.AT_MOST
            )
        )
        // The sheet is laid out bottom-aligned in the panel: with panel height P and measured
        // height H its top is P - H, which gives summaryText.top a value to use for the peek.
        bottomSheet.layout(
            0, (root.bind as StarRelationBinding).bottomPanel.root.height -
                    bottomSheet.measuredHeight, (root.bind as StarRelationBinding).bottomPanel.root.width,
            (root.bind as StarRelationBinding).bottomPanel.root.height
        )

        // For example a summary top of 180 px, a line height of 48 px and 6dp = 18 px at density 3
        // give a peek of 180 + 96 + 18 = 294 px.
        root.bottomSheetPanel.setPeekHeight(
            summaryText.top + peekAnchor.lineHeight * 2 + ResUtils.roundDpToPx(6f)
        )
    } else {
        // The relation-member case hides the edit entry and lays the sheet out over the full panel
        // height.
        editButton.visibility =( View.GONE)
        bottomSheet.measure(
            MeasureSpec.makeMeasureSpec(
                BarUtils.getScreenShortSide(), MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(
                (root.bind as StarRelationBinding).bottomPanel.root.height,
                MeasureSpec.AT_MOST
            )
        )
        bottomSheet.layout(
            0, 0, (root.bind as StarRelationBinding).bottomPanel.root.width,
            (root.bind as StarRelationBinding).bottomPanel.root.height
        )
        // With entrances visible the peek ends at the middle of the name block, capped at half the
        // panel: top 400 and height 100 give 450, and a 1600 px panel caps at 800, so 450 is used.
        if (entranceList.visibility == View.VISIBLE) {
            root.bottomSheetPanel.setPeekHeight(
                min(
                    nameBlock.top + nameBlock.height / 2,
                    (root.bind as StarRelationBinding).bottomPanel.root.height / 2
                )
            )
        } else {
            // Otherwise the peek ends 3dp below the middle of the summary label; scrollView.top is
            // added because summaryTag.top is taken relative to its parent inside the scroll view,
            // and the result is again capped at half the panel height.
            root.bottomSheetPanel.setPeekHeight(
                min(
                    summaryTag.top + summaryTag.measuredHeight / 2 + ResUtils.roundDpToPx(
                        3f
                    ) + scrollView.top,
                    (root.bind as StarRelationBinding).bottomPanel.root.height / 2
                )
            )
        }
    }
    // The scroll view requests focus after the rebind.
    scrollView.requestFocus()
    (root.bind as StarRelationBinding).textGenealogy.post {
        // Posted so alignBottomSheetView reads the sheet's parent top after the pending layout
        // pass, then shows the icon and places it above the sheet.
        alignBottomSheetView(
            root, bottomSheet
        )
    }
    // Collapsing comes last so the sheet settles at the peek height just set, whichever state it
    // was in before.
    root.bottomSheetPanel.forceCollapse()
}

/**
 * 点击编辑：已登录时打开关系编辑页并上报，未登录时跳转登录
 * **/
private fun openRelationEdit(activity: StarDrareTecActivity, intro: EntryIntro, view: View) {
    // A logged-in user gets the relation edit page for this entry id as a full-screen web page;
    // anyone else is sent to AuthActivity, and no click is recorded for them.
    if (UserSession.getInstance().isLoggedIn()) {
        H5Builder.from(activity)
            .url(ServerUrls.getInstance().getMobileSiteBaseUrl2() + "/relationedit/detail/" + intro.id)
            .fullScreen(true)
            .start()
        // The click is recorded only after the edit page has been started, with the entry name as
        // the reported value.
        AnalysisApi.clickModItem(activity, "", "editRelation", "RelationName", intro.name)
    } else {
        AuthActivity.start(activity)
    }
}


/**
 * 选中中心人物时，清除选中的关系，加载并展示该人物的简介
 * **/
private fun onStarSelected(
    currentId: Ref.ObjectRef<String?>,
    root: StarDrareTecActivity,
    pendingReveal: Ref.ObjectRef<(() -> Unit)?>,
    relationNameBlock: View,
    relationNameDescription: LinkTextView,
    relationNameCircle: View,
    nameTitle: TextView,
    entryCache: HashMap<String, EntryIntro>,
    entryViewModel: EntryViewModel,
    scrollView: NoOverFlingNestedScrollView,
    summaryText: ExpandableTextView,
    nameBlock: LinearLayout,
    entranceList: RecyclerView,
    entranceDivider: View,
    entranceAdapter: EntranceAdapter,
    infoList: PanelCallbacks,
    editButton: TextView,
    bottomSheet: View,
    peekAnchor: TextView,
    summaryTag: View,
    id: String,
    data: RelationShipDetail
) {
    // The id is stored before loading, so onEntryIntroLoaded accepts the response for it.
    currentId.element = id
    (root.bind as StarRelationBinding).drareTecView.selectView = null
    // The deferred binding hides the relation views, which makes bindEntryIntro take the branch
    // with the edit entry and the summary-based peek.
    pendingReveal.element = { bindStarName(relationNameBlock, relationNameDescription, relationNameCircle, nameTitle, data) }
    (root.bind as StarRelationBinding).layoutIcon.visibility = (View.INVISIBLE)
    // Cached intros are bound right away; otherwise the result arrives later through the
    // introLiveData observer.
    loadEntryIntroById(
        entryCache,
        entryViewModel,
        scrollView,
        summaryText,
        nameTitle,
        nameBlock,
        entranceList,
        entranceDivider,
        entranceAdapter,
        infoList,
        pendingReveal,
        editButton,
        relationNameBlock,
        bottomSheet,
        root,
        peekAnchor,
        summaryTag,
        id
    )
}
/**
 * 主角面板人物展示
 * **/
private fun bindStarName(
    relationNameBlock: View,
    relationNameDescription: LinkTextView,
    relationNameCircle: View,
    nameTitle: TextView,
    data: RelationShipDetail
) {
    // All three relation views are hidden, so the panel shows only the center person's name and
    // intro.
    relationNameBlock.visibility = View.GONE
    relationNameDescription.visibility = View.GONE
    relationNameCircle.visibility = View.GONE
    // This name comes from the graph's RelationShipDetail and overrides the intro's name set
    // earlier in bindEntryIntro.
    nameTitle.text = data.name
}

/**
 *  根据id加载实体简介，已缓存时直接绑定
 * **/
private fun loadEntryIntroById(
    entryCache: HashMap<String, EntryIntro>,
    entryViewModel: EntryViewModel,
    scrollView: NoOverFlingNestedScrollView,
    summaryText: ExpandableTextView,
    nameTitle: TextView,
    nameBlock: LinearLayout,
    entranceList: RecyclerView,
    entranceDivider: View,
    entranceAdapter: EntranceAdapter,
    infoList: PanelCallbacks,
    pendingReveal: Ref.ObjectRef<(() -> Unit)?>,
    editButton: TextView,
    relationPanel: View,
    bottomSheet: View,
    root: StarDrareTecActivity,
    peekAnchor: TextView,
    summaryTag: View,
    id: String
) {
    // On a cache miss the view model loads the intro and binding happens later in
    // onEntryIntroLoaded; on a hit binding is synchronous, and the !! below relies on the entry
    // being present.
    if (entryCache[id] == null) {
        entryViewModel.loadIntro(id)
    } else {
        bindEntryIntro(
            scrollView,
            summaryText,
            nameTitle,
            nameBlock,
            entranceList,
            entranceDivider,
            entranceAdapter,
            infoList,
            pendingReveal,
            editButton,
            relationPanel,
            bottomSheet,
            root,
            peekAnchor,
            summaryTag,
            entryCache[id]!!
        )
    }
}

/**
 * 选中关系成员时，清除中心人物的选中，加载并展示关系信息
 * **/
private fun onRelationMemberSelected(
    currentId: Ref.ObjectRef<String?>,
    root: StarDrareTecActivity,
    pendingReveal: Ref.ObjectRef<(() -> Unit)?>,
    relationNameBlock: View,
    relationNameDescription: LinkTextView,
    relationNameCircle: View,
    relationNameRight: TextView,
    relationLabel: TextView,
    relationNameLeft: TextView,
    arrowLeft: ImageView,
    arrowRight: ImageView,
    entryCache: HashMap<String, EntryIntro>,
    entryViewModel: EntryViewModel,
    scrollView: NoOverFlingNestedScrollView,
    summaryText: ExpandableTextView,
    nameTitle: TextView,
    nameBlock: LinearLayout,
    entranceList: RecyclerView,
    entranceDivider: View,
    entranceAdapter: EntranceAdapter,
    infoList: PanelCallbacks,
    editButton: TextView,
    bottomSheet: View,
    peekAnchor: TextView,
    summaryTag: View,
    view: View,
    shipMember: RelationShipMember,
    parentName: String
) {
    // The member's id becomes current and the center selection on the graph is cleared, so only
    // one of the two is selected at a time.
    currentId.element = shipMember.id
    (root.bind as StarRelationBinding).drareTecView.selectCenterView = null
    // The deferred binding captures the tapped view and parent name, so the relation header is
    // filled only when the member's intro is bound.
    pendingReveal.element = {
        bindRelationMember(
            relationNameBlock,
            relationNameDescription,
            relationNameCircle,
            relationNameRight,
            shipMember,
            relationLabel,
            relationNameLeft,
            parentName,
            arrowLeft,
            arrowRight,
            view,
        )
    }
    (root.bind as StarRelationBinding).layoutIcon.visibility = View.INVISIBLE
    // The member's own id is used as the key into the cache and for loading.
    loadEntryIntroById(
        entryCache,
        entryViewModel,
        scrollView,
        summaryText,
        nameTitle,
        nameBlock,
        entranceList,
        entranceDivider,
        entranceAdapter,
        infoList,
        pendingReveal,
        editButton,
        relationNameBlock,
        bottomSheet,
        root,
        peekAnchor,
        summaryTag,
        shipMember.id
    )
}

/**
 * 展示关系成员的关系信息
 * **/
private fun bindRelationMember(
    relationNameBlock: View,
    relationNameDescription: LinkTextView,
    relationNameCircle: View,
    relationNameRight: TextView,
    shipMember: RelationShipMember,
    relationLabel: TextView,
    relationNameLeft: TextView,
    parentName: String,
    arrowLeft: ImageView,
    arrowRight: ImageView,
    view: View
) {
    // Making these views visible is what makes bindEntryIntro hide the edit entry and use the
    // name-block or label-based peek.
    relationNameBlock.visibility = View.VISIBLE
    relationNameDescription.visibility = View.VISIBLE
    relationNameCircle.visibility = View.VISIBLE
    // Names longer than 7 characters keep their first 7 plus "..."; a 10-character name shows 7
    // characters and "...", while one of exactly 7 is unchanged.
    val displayedName = if (shipMember.name.length > 7) {
        shipMember.name.substring(0, 7) + "..."
    } else {
        shipMember.name
    }
    relationNameRight.text = displayedName
    // The relation text allows 9 characters before it is cut the same way.
    val relationText = if (shipMember.relation.length > 9) {
        shipMember.relation.substring(0, 9) + "..."
    } else {
        shipMember.relation
    }
    relationLabel.text = relationText
    // The parent name uses the same 7-character limit as the member name.
    var displayParentName = parentName
    if (parentName.length > 7) {
        displayParentName = parentName.substring(0, 7) + "..."
    }
    relationNameLeft.text = displayParentName
    // Each arrow is shown only for its matching direction string ("->", "<-" or "<->" for both);
    // any other value, including an empty one, hides both arrows.
    when (shipMember.direction) {
        "->" -> {
            arrowRight.visibility = View.VISIBLE
            arrowLeft.visibility = View.GONE
        }

        "<-" -> {
            arrowLeft.visibility = View.VISIBLE
            arrowRight.visibility = View.GONE
        }

        "<->" -> {
            arrowLeft.visibility = View.VISIBLE
            arrowRight.visibility = View.VISIBLE
        }

        else -> {
            arrowLeft.visibility = View.GONE
            arrowRight.visibility = View.GONE
        }
    }

    // The description goes through setLinkText on the LinkTextView instead of being set as plain
    // text.
    relationNameDescription.setLinkText(shipMember.description)
    // The multi-relation tag inside the tapped graph view is made visible when the member has more
    // than one relation type; this code never hides it again.
    if (shipMember.relationTypes != null && shipMember.relationTypes.isNotEmpty() && shipMember.relationTypes.size > 1) {
        view.findViewById<View>(R.id.tv_multiRelationTag)
            .setVisibility(View.VISIBLE)
    }
}


/**
 * 显示顶部图标，并把它对齐到底部面板上方
 * **/
private fun alignBottomSheetView(root: StarDrareTecActivity, bottomSheet: View) {
    (root.bind as StarRelationBinding).layoutIcon.visibility = (View.VISIBLE)
    (root.bind as StarRelationBinding).layoutIcon.translationY =
        (-(root.bind as StarRelationBinding).bottomPanel.root.height +
                (bottomSheet.parent as ViewGroup).top).toFloat() + BarUtils.getCachedNavigationBarHeight()
}
