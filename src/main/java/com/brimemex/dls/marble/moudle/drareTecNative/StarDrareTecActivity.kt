/*
 * Shows one entry's relationship graph in a DrareTecView and lets the user select, expand and open
 * related entries. `requestRelation` fetches the entry's relation groups and merges repeated
 * members. It then wraps the result in a `StarRelationAdapter`, which builds the center, category
 * and member views and styles their selection, highlight and expanded states. Tapping a center or
 * member view fills the bottom sheet buttons and calls `showCenterPersonInfo` or
 * `showRelationInfo`. Expanding a member whose page is not loaded fetches its relations and
 * attaches them as a child page at the tapped cell. `requestingIds`, `isNotifyEnabled` and the
 * view's animation flag are the shared state that keep these steps from overlapping.
 */
package com.brimemex.dls.marble.moudle.drareTecNative

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.draretec.grid.NodeRenderer
import app.api2.MarbleApiService
import app.binding.StarRelationBinding
import com.bratelor.dls.marble.basesdk.common.subscribeResult
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.drareTecNative.ext.setupDrareTecPanel
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipDetail
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipGroup
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipMember
import com.brimemex.dls.marble.moudle.drareTecNative.view.ClassifyView
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.ArcView
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.FastMarqueeInView
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.DrareTecView
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity
import image3.ImageLoader
import image3.*
import com.brimemex.dls.marble.moudle.drareTecNative.view.pub.AnchorLayoutParams
import app.netrx.awai
import app.genealogy.BottomSheetController
import app.relation.flower.typeColor
import app.relation.flower.typeIdOf
import app.relation.flower.typeLabel
import app.relation.flower.typeName
import app.share2.ShareDialogBuilder
import app.view.setVisibleOrGone
import app.view.setVisibleOrInvisible
import app.util.BarUtils
import app.util.ResUtils
import app.util.StringUtils

class StarDrareTecActivity : BaseViewBindActivity<StarRelationBinding>() {

    /**
     * Entry id from the launching intent's "id" extra, or an empty string when absent; used for
     * the first request, sharing and analytics.
     */
    private lateinit var mId: String
    /**
     * Nothing in this class assigns these three lateinit properties; they must be set before a
     * member or center view is tapped, before `onInset` runs and before a highlight is cleared, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var showRelationInfo: (View, RelationShipMember, String) -> Unit
    lateinit var showCenterPersonInfo: (String, RelationShipDetail) -> Unit
    lateinit var bottomSheetPanel: BottomSheetController

    /**
     * Ids whose relation request is in flight; both the success and the failure path remove the
     * id, so a repeated tap while loading is ignored but a later retry goes through.
     */
    private val requestingIds = HashSet<String>()

    /**
     * While false, `onClearHighLight` leaves the bottom sheet alone; the click handlers turn it
     * off only around their own `clearHighlights` call.
     */
    private var isNotifyEnabled = true
    var panelVisible = true

    /**
     * Also reached through `reloadData`; if the request for `mId` is still pending, the repeat
     * call returns without doing anything.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra("id") ?: ""
        requestRelation(mId,withLoading = true) { adapter ->
            bind.drareTecView.attachAdapter(adapter)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        // Draws behind transparent bars with light icons; the navigation bar keeps a 0x66 alpha
        // black tint.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        BarUtils.clearNavigationBarLightIcons(window)
        BarUtils.setNavigationBarTransparent(window, 0x66000000)
        bind.imgBack.setOnClickListener {
            AnalysisApi.clickModItem(this@StarDrareTecActivity, "topBar", "back")
            onBackPressed()
        }
        bind.imgSearch.setOnClickListener {
            AnalysisApi.clickModItem(this@StarDrareTecActivity, "topBar", "search")
            SearchActivity.action(this, 3, 1).start()
        }

        bind.imgMore.setOnClickListener {
            ShareDialogBuilder.forActivity(this)
                .addContent(ContentType.RELATION_GRAPH, mId)
                .showAt(bind.imgMore)
        }
        setupDrareTecPanel()
        // Clearing highlights from the view hides the panel, unless a click handler is switching
        // the selection.
        bind.drareTecView.onClearHighLight = {
            if (isNotifyEnabled) {
                panelVisible = false
                bottomSheetPanel.hide()
            }
        }
    }

    /**
     * Calls the relation API with the fixed "cn" argument and the given id. On success it cleans
     * and merges each group's members and passes a new adapter for that id to `onAdapterCreate`.
     * The caller decides what to do with it: attach it as the root or add it as a child page.
     */
    fun requestRelation(id: String, withLoading: Boolean = false, onAdapterCreate: (StarRelationAdapter) -> Unit) {
        if (id in requestingIds) return
        requestingIds.add(id)
        // The loading view is shown only when `withLoading` is true; otherwise this call hides it.
        bind.ivLoading.setVisibleOrGone(withLoading)
        RetrofitManager.getInstance().getService(MarbleApiService.DrareTecApi::class.java)
            .getRelationList("cn", id)
            .awai()
            .setOnException {
                requestingIds.remove(id)
                if(withLoading){
                    bind.ivLoading.setVisibleOrGone(false)
                }
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.loading_failed))
                bind.drareTecView.setAnimationRun(false)
            }
            .subscribeResult {
                showContent()
                bind.ivLoading.setVisibleOrGone(false)
                requestingIds.remove(id)
                // Groups with a null member list are skipped; every other group's list is replaced
                // by a rebuilt one.
                it.relationshipList?.forEach { relationGroup ->
                    relationGroup.relationshipMember ?: return@forEach
                    // members listed more than once are collected into the first entry's multiShip
                    relationGroup.relationshipMember = arrayListOf<RelationShipMember>().also { newShips ->
                        relationGroup.relationshipMember.forEach { newShip ->
                            newShip.description = StringUtils.normalize(newShip.description)
                            // Merge rule, for example members A1, B, A2 with the same id for A1
                            // and A2: A1 and B are added, then A2 finds A1. A2 is appended to A1's
                            // `multiShip` if that list exists, and otherwise A2 is added as a
                            // separate entry.
                            val find = newShips.find { it.id == newShip.id }
                            val multiShip = find?.multiShip
                            if (multiShip != null) {
                                multiShip.add(newShip)
                            } else {
                                newShips.add(newShip)
                            }
                        }
                    }
                }
                // The adapter is labelled with the requested id, which may be a member id when
                // expanding.
                onAdapterCreate(StarRelationAdapter(id, it))
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for REQUEST_SEARCH with data are handled; the search key is asserted
        // non-null.
        if (requestCode == REQUEST_SEARCH && data != null) {
            val searchKey = SearchActivity.getSearchKey(data)!!
            // A missing entry id returns early and leaves this screen open; otherwise a new graph
            // for the chosen entry replaces this one.
            actionStart(this, searchKey.entryId ?: return)
            finish()
        }
    }

    /**
     * Re-lays out the bottom sheet whenever insets change.
     */
    override fun onInset() {
        bottomSheetPanel.refreshLayout()
    }

    override fun onResume() {
        super.onResume()
        // Logs the page view on every resume, not only on first creation.
        AnalysisApi.showPage(this@StarDrareTecActivity, "relationLandingPage", "itemID", mId)
    }

    override fun reloadData() = initDatas(null)

    override fun getTopbarID(): Int = 0

    /**
     * Renderer for one entry's page. Each row is a relation type id and each column is a member
     * index inside that type's group.
     */
    inner class StarRelationAdapter(
        var id: String,
        val data: RelationShipDetail
    ) : NodeRenderer() {

        /** The entry id is this renderer's label, by which DrareTecView finds its page. */
        override fun getLabel(): String = id

        /**
         * Renaming also changes the label used for page lookup, analytics and navigation from the
         * center view.
         */
        override fun setTitle(title: String) {
            id = title
        }

        /**
         * Keyed by `typeIdOf` of each group's type, so a row number is a type id; a later group
         * with the same type id replaces an earlier one.
         */
        private val relationGroups: SparseArray<RelationShipGroup> = SparseArray()

        init {
            data.relationshipList.forEach {
                relationGroups.put(typeIdOf(it.relationshipType), it)
            }
        }

        /**
         * Uses the view's animation flag as a gesture lock. If the member already has a page, it
         * scrolls there and releases the lock. Otherwise it requests the member's relations and
         * adds the new page as a child anchored at `clickView`. Highlights are cleared at once in
         * both cases, which hides the panel because `isNotifyEnabled` is true here.
         */
        fun expandMember(view: DrareTecView, member: RelationShipMember, row: Int, col: Int, clickView: View) {
            if (view.isAnimationRun()) return
            view.setAnimationRun(true)
            view.findPageById(member.id)?.let {
                view.animateScrollTo(it.areas)
                view.setAnimationRun(false)
            } ?: requestRelation(member.id, onAdapterCreate = {
                page.addChild(clickView, it, row, col)
            })
            view.clearHighlights()
        }

        /**
         * A non-null cluster at `row` means the type is currently expanded, so the tap collapses
         * it; otherwise it expands. Each direction logs a different analytics event.
         */
        fun toggleRelationType(view: DrareTecView, row: Int) {
            view.clearHighlights()
            if (page.clusters[row] != null) {
                page.animateCollapse(row)
                AnalysisApi.clickClose(this@StarDrareTecActivity, "content", "relationtype", "relationName", typeName(row), "itemSrc", id)
            } else {
                page.expandToCluster(row)
                AnalysisApi.clickOpen(this@StarDrareTecActivity, "content", "relationtype", "relationName", typeName(row), "itemSrc", id)
            }
        }

        /**
         * Builds the center node: a 50dp cropped image with a human or non-human placeholder, and
         * a centered white 12sp marquee name.
         */
        override fun createView(parent: DrareTecView): View {
            val centerView = LayoutInflater.from(parent.context).inflate(R.layout.item_relation_center, parent, false).apply {
                val tv_name = findViewById<FastMarqueeInView>(R.id.tv_name).apply {
                    gravity = Gravity.CENTER
                    textSize = 12f
                    textColor = Color.WHITE
                }
                val roundImage = findViewById<RoundImageView>(R.id.roundImage)
                ImageLoader.newRequest(parent.context)
                    .load(data.imageUrl)
                    .setSize(ResUtils.roundDpToPx(50f), ResUtils.roundDpToPx(50f))
                    .centerCrop()
                    .placeholder(
                        if (data.isHuman) R.drawable.def_icon_human
                        else R.drawable.def_icon_not_human
                    )
                    .into(roundImage).start()
                setOnClickListener {
                    // A second tap on the already selected center deselects it and hides the
                    // panel.
                    if (parent.selectCenterView == this) {
                        parent.clearSelectCenterView()
                        bottomSheetPanel.hide()
                    } else {
                        // keep onClearHighLight from hiding the panel while switching selection
                        isNotifyEnabled = false
                        parent.clearHighlights()
                        isNotifyEnabled = true
                        page.drareTec.setSelectCenterPage(page, this)
                        // The expand button is hidden for the center. The genealogy button is
                        // removed from layout when there is no family relation, while the flower
                        // button only turns invisible and keeps its space.
                        bind.textExpend.visibility = View.GONE
                        bind.textGenealogy.setVisibleOrGone(data.isHasFamilyRelation)
                        bind.textFlower.setVisibleOrInvisible(data.isHuman)
                        // Listeners are rebound only when a button is visible; a hidden button
                        // keeps whatever listener it last had.
                        if (data.isHasFamilyRelation) {
                            bind.textGenealogy.setOnClickListener {
                                AnalysisApi.clickModItem(this@StarDrareTecActivity, "content", "relationFamily", "itemID", this@StarRelationAdapter.id, "itemSrc", this@StarRelationAdapter.id)
                                GenealogyActivity.actionStart(this@StarDrareTecActivity, this@StarRelationAdapter.id)
                            }
                        }
                        if (data.isHuman) {
                            bind.textFlower.setOnClickListener {
                                AnalysisApi.clickModItem(this@StarDrareTecActivity, "content", "flower", "itemID", this@StarRelationAdapter.id, "itemSrc", this@StarRelationAdapter.id)
                                FlowerRelationActivity.actionStart(this@StarDrareTecActivity, this@StarRelationAdapter.id)
                                // Opening the flower view closes this screen.
                                finish()
                            }
                        }
                        showCenterPersonInfo(this@StarRelationAdapter.id, data)
                        AnalysisApi.showModItem(this@StarDrareTecActivity, "content", "summary", "itemID", this@StarRelationAdapter.id)
                        // Recorded last, so the next tap on this view takes the deselect branch.
                        parent.selectCenterView = this
                    }
                }
                tv_name.text = data.name
                // Renders this view into its own hardware layer.
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
            return centerView
        }

        /**
         * Builds a 36dp white-text label tinted and titled by the row's type.
         */
        override fun createClassifyView(parent: DrareTecView, row: Int): ClassifyView {
            val classifyView = ClassifyView(parent.context).apply {
                layoutParams = AnchorLayoutParams(
                    ResUtils.roundDpToPx(36f),
                    ResUtils.roundDpToPx(36f),
                )
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                bgColor = typeColor(row)
                setText(typeLabel(row))
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // Only types with more than four members can be toggled, for example five members
                // yes, four no. Both click and long click toggle.
                if (getColumnSpan(row) > 4) {
                    canExtend = true
                    setOnClickListener {
                        toggleRelationType(parent, row)
                    }
                    setOnLongClickListener {
                        toggleRelationType(parent, row)
                        true
                    }
                }

            }
            return classifyView
        }

        override fun createCellView(parent: DrareTecView, row: Int, col: Int): View {
            // Looks up the member by type row and column index.
            val relationShipMember = relationGroups[row].relationshipMember[col]
            val pointView = LayoutInflater.from(parent.context).inflate(R.layout.item_relation_point, parent, false).apply {
                val tv_name = findViewById<TextView>(R.id.tv_name)
                val roundImage = findViewById<RoundImageView>(R.id.roundImage)
                val arcView = findViewById<ArcView>(R.id.space_roundImage)

                // Only members with two or more relation types get the multi-color arc and tag.
                // For example, types "father" and "coach" build "/father/coach"; `substring(1)`
                // drops the leading slash, and the member's own relation is highlighted in the
                // color resource.
                if (!relationShipMember.relationTypes.isNullOrEmpty()&&relationShipMember.relationTypes.size>1) {
                    val colors = arrayListOf<Int>()
                    var relationNameBuilder = ""
                    for (relation in relationShipMember.relationTypes){
                        colors.add(typeColor(typeIdOf(relation.type)))
                        relationNameBuilder += "/" + relation.relation
                    }
                    arcView.colorList = colors
                    findViewById<TextView>(R.id.tv_multiRelationTag).text= StringUtils.highlightRelation(relationNameBuilder.substring(1), relationShipMember.relation, ResUtils.getColor(R.color.color_FF7963))
                }

                // The arc is shown for every member, including single-type ones.
                arcView.visibility = View.VISIBLE

                tv_name.text = relationShipMember.name
                ImageLoader.newRequest(parent.context)
                    .load(relationShipMember.imageUrl)
                    .setSize(ResUtils.roundDpToPx(25f), ResUtils.roundDpToPx(25f))
                    .placeholder(if(relationShipMember.isHuman) R.drawable.def_icon_human else R.drawable.def_icon_not_human)
                    .centerCrop()
                    .into(roundImage)
                    .start()
                // Renders the cell into its own hardware layer, as the center and category views
                // do.
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // Tapping the selected member clears highlights, which also hides the panel. It
                // then drops the selection and scrolls to the member's own page if it is loaded.
                arcView.setOnClickListener {
                    if (parent.selectView == this) {
                        parent.clearHighlights()
                        parent.clearSelectPage()
                        parent.findPageById(relationShipMember.id)?.let { parent.animateScrollTo(it.areas) }
                    } else {
                        // Selecting a new member is ignored while an animation or expansion holds
                        // the lock.
                        if (parent.isAnimationRun()) return@setOnClickListener
                        // keep onClearHighLight from hiding the panel while switching selection
                        isNotifyEnabled = false
                        parent.clearHighlights()
                        isNotifyEnabled = true
                        page.drareTec.setSelectPage(page, this)
                        AnalysisApi.showModItem(this@StarDrareTecActivity, "content", "relation", "relationID", relationShipMember.relationId)
                        // The panel buttons are rebound on each selection so they act on this
                        // member.
                        bind.textExpend.setOnClickListener {
                            expandMember(parent, relationShipMember, row, col, this)
                            AnalysisApi.clickModItem(this@StarDrareTecActivity, "content", "relationExpand", "itemID", this@StarRelationAdapter.id, "itemSrc", relationShipMember.id)
                        }
                        bind.textGenealogy.setOnClickListener {
                            GenealogyActivity.actionStart(this@StarDrareTecActivity, relationShipMember.id)
                            AnalysisApi.clickModItem(this@StarDrareTecActivity, "content", "relationFamily", "itemID", this@StarRelationAdapter.id, "itemSrc", relationShipMember.id)
                        }
                        bind.textFlower.setOnClickListener {
                            AnalysisApi.clickModItem(this@StarDrareTecActivity, "content", "flower", "itemID", this@StarRelationAdapter.id, "itemSrc", relationShipMember.id)
                            FlowerRelationActivity.actionStart(this@StarDrareTecActivity, relationShipMember.id)
                            finish()
                        }
                        bind.textExpend.visibility = View.VISIBLE
                        bind.textGenealogy.setVisibleOrGone(relationShipMember.isHasFamilyRelation)
                        // Unlike the center, a non-human member's flower button is removed from
                        // layout.
                        bind.textFlower.setVisibleOrGone(relationShipMember.isHuman)
                        // Passes the tapped view, the member and the center's name to the panel.
                        showRelationInfo(this, relationShipMember, data.name)
                    }
                }
                // Long press expands straight away without going through the panel.
                arcView.setOnLongClickListener {
                    expandMember(parent, relationShipMember, row, col, this)
                    AnalysisApi.clickModItem(this@StarDrareTecActivity, "content", "expand", "itemID", this@StarRelationAdapter.id, "itemSrc", relationShipMember.id)
                    true
                }
            }

            return pointView
        }

        /**
         * A type with no group has zero columns.
         */
        override fun getColumnSpan(row: Int): Int = relationGroups[row]?.relationshipMember?.size ?: 0

        /**
         * A cell's text is the member id, the same key `findPageById` uses.
         */
        override fun getCellText(parent: DrareTecView, row: Int, col: Int): String {
            val relationShipMember = relationGroups[row].relationshipMember[col]
            return relationShipMember.id
        }

        /**
         * Only human centers can be expanded.
         */
        override fun canExpand(): Boolean = data.isHuman

        /**
         * 17dp converted to pixels.
         */
        override fun getScale(): Float = ResUtils.dpToPx(17f)

        /**
         * For member cells, selection stops the arc animation and puts the point background on the
         * image. For the center, selection moves the background from the image to the whole view,
         * and deselection puts back the center circle.
         */
        override fun updateSelection(view: View, selected: Boolean, isCenter: Boolean) {
            val roundImage = view.findViewById<RoundImageView>(R.id.roundImage)
            if (!isCenter) {
                val arcView = view.findViewById<ArcView>(R.id.space_roundImage)
                if (selected) {
                    arcView?.stopDrawing()
                    roundImage.setBackgroundResource(R.drawable.relation_star_point_bg)
                } else {
                    arcView?.startDrawing()
                    roundImage.background = null
                }
            } else if (selected) {
                roundImage.background = null
                view.setBackgroundResource(R.drawable.relation_star_point_bg)
            } else {
                view.background = null
                roundImage.setBackgroundResource(R.drawable.relation_center_circle)
            }
        }

        /**
         * Highlighting moves the background from the image to the whole view; clearing it restores
         * the center circle on the image.
         */
        override fun setHighlighted(view: View, highlighted: Boolean) {
            val roundImage = view.findViewById<RoundImageView>(R.id.roundImage)
            if (highlighted) {
                view.setBackgroundResource(R.drawable.relation_star_point_select_bg)
                roundImage.background = null
            } else {
                view.background = null
                roundImage.setBackgroundResource(R.drawable.relation_center_circle)
            }
        }

        /**
         * Expanding brings the view to the front, stops the arc and makes the name scroll
         * endlessly (-1 repeat). Collapsing restores end ellipsis and hides the multi-relation
         * tag, and expanding again does not bring the tag back.
         */
        override fun setExpanded(view: View, expanded: Boolean) {
            val roundImage = view.findViewById<RoundImageView>(R.id.roundImage)
            val arcView = view.findViewById<ArcView>(R.id.space_roundImage)
            val textView = view.findViewById<TextView>(R.id.tv_name)
            if (expanded) {
                view.bringToFront()
                arcView?.stopDrawing()
                textView.ellipsize = TextUtils.TruncateAt.MARQUEE
                textView.marqueeRepeatLimit = -1
                // marquee text only scrolls while focused
                textView.post { textView.requestFocus() }
                roundImage.setBackgroundResource(R.drawable.relation_star_point_select_bg)
            } else {
                arcView?.startDrawing()
                textView.ellipsize = TextUtils.TruncateAt.END
                view.findViewById<TextView>(R.id.tv_multiRelationTag)?.visibility = View.GONE
                roundImage.background = null
            }
        }
    }

    companion object {
        /**
         * Request code matched in `onActivityResult`.
         */
        const val REQUEST_SEARCH = 1

        /**
         * Starts the graph for `id`; the slide transition is applied only when `context` is an
         * Activity, since `overridePendingTransition` is an Activity method.
         */
        @JvmStatic
        fun actionStart(context: Context, id: String){
            context.startActivity(
                Intent(context, StarDrareTecActivity::class.java).putExtra("id", id)
            )
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }
}
