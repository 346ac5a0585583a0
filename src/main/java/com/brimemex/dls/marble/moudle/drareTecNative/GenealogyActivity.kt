/*
 * Shows a family tree for the person whose id arrives in the launching intent: that person is
 * fetched through FamilyRepository, wrapped in PersonBinder and set as the tree's first person.
 * PersonBinder builds the view for each kind of node and wires its clicks. Name or avatar taps
 * open, switch or close a bottom sheet holding the person's summary. Expand taps fetch or restore
 * a node's relatives and then swap its icon. sheetPanel, panelView and panelViewBind are lateinit
 * and assigned in initViews, so panelToggle and toggleExpand fail if they run before it.
 */
package com.brimemex.dls.marble.moudle.drareTecNative

import app.genealogy.BottomSheetController
import com.bratelor.dls.marble.basesdk.common.subscribe
import app.genealogy.CompositeNode
import app.genealogy.GenealogyTreeLayout
import app.genealogy.LeafNode
import app.genealogy.MenuItem2
import app.genealogy.hasConnections
import app.genealogy.isEmptyNode
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.ActivityGenealogyBinding
import app.binding.GenealogyCenterPointBinding
import app.binding.GenealogyPointItemBinding
import app.binding.LayoutGenealogyBottomDescBinding
import app.util.BarUtils
import app.util.ResUtils
import app.view.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.PersonNode
import image3.ImageLoader
import image3.*
import repository.FamilyRepository

class GenealogyActivity : BaseViewBindActivity<ActivityGenealogyBinding>() {
    val familyRepo = FamilyRepository()
    lateinit var sheetPanel: BottomSheetController
    /**
     * Id of the person whose summary the sheet last opened for. panelToggle resets it to empty
     * when a repeat tap hides the sheet, so the next tap on that person opens the sheet again.
     */
    var lastItemId = ""
    /**
     * Ids with a fetch in flight. request removes an id on both success and error, so a failed id
     * can be requested again.
     */
    private val loadingIds = hashSetOf<String>()

    /**
     * Without an "id" extra the activity finishes at once. Otherwise the person is loaded with the
     * loading indicator shown and becomes the tree's first person.
     */
    override fun initDatas(bundle: Bundle?) {
        intent.getStringExtra("id")?.also {
            request(it, true) { person ->
                bind.genealogy.setFirstPerson(PersonBinder(person))
            }
        } ?: finish()
    }

    /**
     * Re-runs the initial load from the intent. If the first fetch for that id is still in flight,
     * the guard in request makes this do nothing.
     */
    override fun reloadData() {
        initDatas(null)
    }

    /**
     * A second call for an id that is already loading returns without queuing its onLoaded, so
     * that caller's callback is dropped. For example, two quick expand taps on the same card cause
     * one fetch and one expansion.
     */
    fun request(id: String, showLoading: Boolean = false, onLoaded: (PersonNode) -> Unit) {
        // 正在请求的 id 不重复请求
        if (loadingIds.contains(id)) {
            return
        }
        loadingIds.add(id)
        if (showLoading) {
            bind.ivLoading.setVisibleOrGone(true)
        }
        // On error the id is released, the indicator hidden and a toast shown, and onLoaded is not
        // called. On success the result is asserted non-null with !!, so a null person throws
        // inside this callback.
        familyRepo.getFamilyInfo(id).subscribe(onError = {
            loadingIds.remove(id)
            bind.ivLoading.setVisibleOrGone(false)
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.loading_failed))
        }, onSuccess = { taskPerson ->
            bind.ivLoading.setVisibleOrGone(false)
            loadingIds.remove(id)
            showContent()
            onLoaded(taskPerson!!)
        })
    }

    override fun getTopbarID(): Int = 0

    override fun onResume() {
        super.onResume()
        // A missing extra is reported as an empty id rather than skipping the page event.
        val id = intent.getStringExtra("id") ?: ""
        AnalysisApi.showPage(
            this,
            "familyTree",
            "itemID",
            id
        )
    }

    override fun onBackPressed() {
        AnalysisApi.clickModItem(
            this,
            "topBar",
            "back"
        )
        super.onBackPressed()
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(this.window)
        BarUtils.clearStatusBarLightIcons(this.window)
        BarUtils.clearNavigationBarLightIcons(this.window)
        BarUtils.setNavigationBarTransparent(window, 0)

        bind.imgBack.setOnClickListener {
            onBackPressed()
        }

        // The sheet content is inflated once with a 136dp peek height. It is reused for every
        // person whose summary is shown.
        sheetPanel = BottomSheetController(bind.panel.root).inflateContent(R.layout.layout_genealogy_bottom_desc)
            .setPeekHeight(ResUtils.roundDpToPx(136f))
            .setNavigationColor(Color.parseColor("#222222"))
        panelView = sheetPanel.content as ViewGroup
        panelViewBind = LayoutGenealogyBottomDescBinding.bind(panelView)
        sheetPanel.stateCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            val panel: View = findViewById(R.id.panel)

            // BottomSheetBehavior reports offsets from 0 when collapsed down to -1 when hidden, so
            // offset + 1 fades the expand button and sheet content from opaque to transparent. For
            // example, -0.25 gives alpha 0.75. Above collapsed, minOf caps alpha at 1, and NaN is
            // treated as collapsed.
            override fun onSlide(sheet: View, slideOffset: Float) {
                val offSet = if (slideOffset.isNaN()) 0f else slideOffset
                val alp = minOf(offSet + 1f, 1f)
                bind.textExpend.alpha = alp
                panelView.alpha = alp
                // Keeps the expand button sitting just above the sheet's moving top edge: the
                // sheet's top minus the panel height, shifted by the navigation bar height.
                bind.textExpend.translationY =
                    (-panel.height + sheet.top).toFloat() + BarUtils.getCachedNavigationBarHeight()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        }
    }

    override fun onInset() {
        // Insets changed, so the sheet recomputes its layout.
        sheetPanel.refreshLayout()
    }

    private lateinit var panelView: ViewGroup
    private lateinit var panelViewBind: LayoutGenealogyBottomDescBinding

    /**
     * Fills the sheet with one person's summary and shows the expand button only when isExpand is
     * true. It then opens, switches or closes the sheet.
     */
    fun panelToggle(itemId: String, name: String, sum: String, isExpand: Boolean) {
        panelViewBind.scrollView.smoothScrollBy(0, 0)
        panelViewBind.linkTvGenealogyDesc.setLinkText(sum)
        panelViewBind.tvName.text = name
        // Resets the scroll so a newly shown summary starts at its top.
        panelViewBind.scrollView.scrollTo(0, 0)
        bind.textExpend.setVisibleOrGone(isExpand)
        if (isExpand) {
            // Posted so the panel height and the sheet's top are read after layout, which places
            // the button above the sheet's current position.
            bind.textExpend.post {
                val off = -bind.panel.root.height
                val parent = panelView.parent as ViewGroup
                bind.textExpend.translationY =
                (off + parent.top).toFloat() + BarUtils.getCachedNavigationBarHeight()
            }
        }
        // A hidden sheet opens collapsed for this person. A visible sheet switches to a different
        // person and stays open, but hides on a repeat tap for the same person. For example,
        // tapping A, then B, then B again opens, switches and then hides.
        if (sheetPanel.isHidden) {
            lastItemId = itemId
            sheetPanel.forceCollapse()
            AnalysisApi.clickShow(
                this,
                "content",
                "summary", "itemID", itemId)
        } else {
            // 再次点击同一条目则收起面板
            if (lastItemId != itemId) {
                lastItemId = itemId
                sheetPanel.forceCollapse()
                AnalysisApi.clickShow(
                    this,
                    "content",
                    "summary", "itemID", itemId)
            } else {
                sheetPanel.hide()
                lastItemId = ""
            }
        }
    }

    /**
     * Builds the views for each node kind of the tree and holds their click wiring. Its methods
     * reach the activity's sheet and request through the inner-class reference.
     */
    inner class PersonBinder(val person: PersonNode) {


        /**
         * Points the single shared expand button at this item each time it is called. The Boolean
         * result tells panelToggle whether to show the button: true for an expanded node (collapse
         * label) or a node with connections (expand label).
         */
        fun bindExpandButton(item: MenuItem2, layout: GenealogyTreeLayout): Boolean {
            bind.textExpend.setOnClickListener {
                toggleExpand(item, layout, false)
            }

            return if (item.isExpanded) {
                // 已经展开的，变成了收起按钮
                bind.textExpend.setText(R.string.pack)
                bind.textExpend.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.icon_packed, 0, 0
                )
                true
            } else if (item.hasConnections()) {
                // 没有展开，有关联的，展开按钮
                bind.textExpend.setText(R.string.extend)
                bind.textExpend.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.rect_expand, 0, 0
                )
                true
            } else {
                false
            }
        }

        /**
         * Hides an open sheet first. For a node with connections, an empty node is fetched through
         * request without the loading indicator and then expanded with the fetched person. A node
         * that already holds data goes through retractNode instead. The click event and icon
         * change run in the block passed to the layout.
         */
        private fun toggleExpand(
            item: MenuItem2, layout: GenealogyTreeLayout,
            isMoreInfoClick: Boolean
        ) {
            if (!sheetPanel.isHidden) {
                sheetPanel.hide()
            }
            // 需要展开
            if (item.hasConnections()) {
                // isMoreInfoClick is true for a card's expand icon and false for the sheet's
                // expand button, which selects the logged action name.
                val action: String = if (isMoreInfoClick) "expand" else "summaryExpand"
                if (item.isEmptyNode()) {
                    request(item.id) {
                        layout.expandNode(item, it) {
                            AnalysisApi.clickOpen(
                                this@GenealogyActivity,
                                "content", action, "itemID", item.id
                            )
                            item.view
                                .findViewById<ImageView>(R.id.img_expand)
                                .setImageResource(R.drawable.icon_genealogy_pack)
                        }
                    }
                } else {
                    // Nodes that already hold data are expanded from it (retractNode restores
                    // the stored children) instead of being fetched again.
                    layout.retractNode(item, true) {
                        AnalysisApi.clickOpen(
                            this@GenealogyActivity,
                            "content", action
                        )
                        item.view
                            .findViewById<ImageView>(R.id.img_expand)
                            .setImageResource(R.drawable.icon_genealogy_pack)
                    }
                }
            } else {
                // Without connections, only an expanded node reacts; it is collapsed and its icon
                // reset to the expand image.
                if (item.isExpanded) {
                    // The collapse action names follow the same split between the card icon and
                    // the sheet button as the expand names.
                    val action: String = if (isMoreInfoClick) "retract" else "summaryRetract"
                    layout.collapseNode(item) {
                        AnalysisApi.clickClose(
                            this@GenealogyActivity,
                            "content", action, "itemID", item.id
                        )
                        item.view
                            .findViewById<ImageView>(R.id.img_expand)
                            .setImageResource(R.drawable.icon_genealogy_expend)
                    }
                }
            }
        }

        /**
         * Center person: a 50dp circular avatar with a star background. Name and avatar taps only
         * open the summary, with no expand button.
         */
        fun createPersonView(item: MenuItem2, layout: GenealogyTreeLayout): View {
            val bind = GenealogyCenterPointBinding.inflate(LayoutInflater.from(this@GenealogyActivity))
            ImageLoader.newRequest(bind.root.context).load(item.avatar).size(
                ResUtils.roundDpToPx(50f),
                ResUtils.roundDpToPx(50f)
            ).circleCrop().into(bind.roundImage).start()
            bind.root.setBackgroundResource(R.drawable.relation_star_point_bg)
            bind.tvName.text = item.name
            bind.imgEmperor.setVisibleOrGone(
                item.isEmperor
            )
            bind.root.findViewById<View>(R.id.tv_name)
                .setOnClickListener {
                    panelToggle(item.id, item.name, item.summary, false)
                }

            bind.root.findViewById<View>(R.id.space_roundImage)
                .setOnClickListener {
                    panelToggle(item.id, item.name, item.summary, false)
                }

            return bind.root
        }

        /**
         * Card person: the expand icon is shown only when the item has connections. Name and
         * avatar taps first rebind the shared expand button, and its result decides whether
         * panelToggle shows it.
         */
        fun createPersonCardView(item: MenuItem2, layout: GenealogyTreeLayout): View {
            val bind = inflatePersonItem(item.name, item.isMale, item.avatar, item.isEmperor)
            bind.imgExpand.setVisibleOrGone(item.hasConnections())

            bind.nameText.setOnClickListener {
                panelToggle(item.id, item.name, item.summary, bindExpandButton(item, layout))
            }
            bind.roundImage.setOnClickListener {
                panelToggle(item.id, item.name, item.summary, bindExpandButton(item, layout))
            }

            bind.imgExpand.setOnClickListener {
                toggleExpand(item, layout, true)
            }

            return bind.root
        }

        /**
         * Inflates a fixed marker view with no data or listeners bound.
         */
        fun createLoveFlagView(item: CompositeNode, layout: GenealogyTreeLayout): View {
            val view = LayoutInflater.from(this@GenealogyActivity)
                .inflate(R.layout.item_genealogy_love_flag, null, false)
            return view
        }

        /**
         * Shared by card and compact views: a 40dp circular avatar with a background chosen by the
         * male flag, the name, and imgEmperor shown when isShish is true.
         */
        private fun inflatePersonItem(
            name: String,
            male: Boolean,
            url: String?,
            isShish: Boolean
        ): GenealogyPointItemBinding {
            val itemView = GenealogyPointItemBinding.inflate(LayoutInflater.from(this@GenealogyActivity))
            itemView.imgEmperor.setVisibleOrGone(isShish)
            ImageLoader.newRequest(this@GenealogyActivity).load(url).size(
                ResUtils.roundDpToPx(40f),
                ResUtils.roundDpToPx(40f)
            ).circleCrop().into(itemView.roundImage).start()

            if (male) {
                itemView.roundImage.setBackgroundResource(R.drawable.genealogy_person_male)
            } else {
                itemView.roundImage.setBackgroundResource(R.drawable.genealogy_person_female)
            }
            itemView.nameText.text = name
            return itemView
        }

        /**
         * Leaf person: no expand icon, and taps only open the summary.
         */
        fun createCompactPersonView(item: LeafNode, layout: GenealogyTreeLayout): View {
            val bind = inflatePersonItem(item.name, item.isMale, item.avatar, item.isEmperor)
            bind.nameText.setOnClickListener {
                panelToggle(item.id, item.name, item.summary, false)
            }
            bind.roundImage.setOnClickListener {
                panelToggle(item.id, item.name, item.summary, false)
            }
            return bind.root
        }

        fun collapsePanel(layout: GenealogyTreeLayout) {
            // Hides the sheet regardless of the layout passed in.
            sheetPanel.hide()
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, id: String, name: String? = null) {
            val intent = Intent(context, GenealogyActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }


}
