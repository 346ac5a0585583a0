/*
 * Shows an entry's introduction in a bottom sheet, with either a plain title or a relation line
 * between a member and a parent name. Callers use showWithTitle or showMember, which set currentId
 * and store a pendingAction that configures the header. They then call showIntro, which binds a
 * cached EntryIntro or asks EntryViewModel to load one; the introLiveData observer caches every
 * result but binds only the one matching currentId. bindIntro fills the views, runs pendingAction,
 * measures the content to pick a peek height and collapses the sheet. Hiding reports the id and
 * the ready flag through onHideListener, then resets ready to true and clears currentId.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.ext

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.scrollRelated.NoOverFlingNestedScrollView
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.ExpandableTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.tintBackground
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.entry.model.Entrance
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro
import com.brimemex.dls.marble.moudle.drareTecNative.FlowerRelationActivity
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipMember
import app.entry.viewmodel.EntryViewModel
import app.genealogy.BottomSheetController
import app.relation.flower.EntranceAdapter
import app.util.BarUtils
import app.util.ResUtils
import app.view.inflateView
import app.view.setVisibleOrGone
import entry.ui.showCopyright
import entry.ui.toSummaryItems
import entry.ui.PanelCallbacks
import internallink.InternalLinkClickHandler
import kotlin.math.min

class SingleRelationBottomSheetPanel(
    private val activity: FragmentActivity,
    private val bottomPanel: View
) {

    /**
     * Id of the entry being shown. It is null after the sheet hides, so intros that arrive late
     * are cached but not bound.
     */
    private var currentId: String? = null

    /**
     * Keyed by intro id and filled for every intro the view model emits, including ones no longer
     * current. Nothing here ever removes an entry.
     */
    private val entryIntroCache = HashMap<String, EntryIntro>()
    private val viewModel = ViewModelProvider(activity).get(EntryViewModel::class.java)
    /**
     * Set before showIntro and run by bindIntro before measuring, so the visibility it sets
     * decides the layout branch. It is not cleared, so binding again repeats it.
     */
    private var pendingAction: (() -> Unit)? = null
    private val contentBinding = activity.inflateView(R.layout.layout_bottom_flower_relation_desc)
    private val lineBg2: View = contentBinding.findViewById(R.id.line_bg2)
    private val expandableText: TextView = contentBinding.findViewById(R.id.expandable_text)
    private val summaryLabelLayout: View = contentBinding.findViewById(R.id.layout_summaryLabel)
    private val relationLineLayout: View = contentBinding.findViewById(R.id.layout_relationLine)
    private val relationRightText: TextView = contentBinding.findViewById(R.id.tv_relationRight)
    private val relationText: TextView = contentBinding.findViewById(R.id.tv_relation)
    private val relationLeftText: TextView = contentBinding.findViewById(R.id.tv_relationLeft)
    private val linkText: LinkTextView = contentBinding.findViewById(R.id.span_text_all)
    private val scrollView: NoOverFlingNestedScrollView = contentBinding.findViewById(R.id.scrollView)
    private val arrowLeft: ImageView = contentBinding.findViewById(R.id.iv_arrowLeft)
    private val arrowRight: ImageView = contentBinding.findViewById(R.id.iv_arrowRight)
    private val lineBg1: View = contentBinding.findViewById(R.id.line_bg1)
    private val nameText: TextView = contentBinding.findViewById(R.id.tv_name)
    private val entranceList: RecyclerView = contentBinding.findViewById(R.id.rv_entrance)
    private val summaryText: ExpandableTextView = contentBinding.findViewById(R.id.tv_summary)
    private val gotoNextText: TextView = contentBinding.findViewById(R.id.tv_goto_nextFlowerActivity)
    private val copyRightText: TextView = contentBinding.findViewById(R.id.expandable_follow)
    private val infoList: RecyclerView = contentBinding.findViewById(R.id.rv_info)

    private val entranceAdapter = EntranceAdapter()
    private val infoAdapter = PanelCallbacks(R.layout.item_info_other_color)
    /**
     * Must stay below the view and adapter fields, because setupBottomSheet uses them and property
     * initializers run in declaration order.
     */
    private val sheetController = setupBottomSheet()
    /**
     * Passed to onHideListener when the sheet hides, then reset to true.
     */
    private var ready: Boolean = true

    fun bindIntro(intro: EntryIntro) {
        // Stops any running fling and returns to the top, so a new intro does not open mid-scroll.
        scrollView.scroller.forceFinished(true)
        scrollView.scrollTo(0, 0)
        summaryText.text = intro.summary
        summaryText.setLinkClickListener(InternalLinkClickHandler())
        summaryText.expand()
        nameText.text = intro.name
        gotoNextText.text = ResUtils.getFormattedString(R.string.gotoFlowerMap,intro.name)

        // relation-net and detail entrances are not listed here
        val entranceList = intro.entrances.orEmpty().filter {
            it.moduleStr != Entrance.RELATION_NET.moduleStr
                    && it.moduleStr != Entrance.DETAIL.moduleStr
        }

        // The name and the entrance row are shown only when some entrance survives the filter.
        if (entranceList.isNotEmpty()){
            nameText.visibility =View.VISIBLE
            this.entranceList.visibility =View.VISIBLE
            lineBg2.visibility =View.VISIBLE
        }else{
            nameText.visibility =View.GONE
            this.entranceList.visibility =View.GONE
            lineBg2.visibility =View.GONE
        }

        entranceAdapter.updateAllForEntry(intro.id, intro.name, entranceList)
        infoAdapter.updateAll(intro.infos.orEmpty().toSummaryItems())
        // Runs the header setup from showWithTitle or showMember before the measurement below
        // reads relationLineLayout's visibility.
        pendingAction?.invoke()
        // Title-only case: the content is anchored to the panel's bottom edge. The peek reaches
        // two text lines below the summary's top plus 6 dp; for example, top 200 px, line height
        // 40 px and 6 dp as 18 px give a peek of 298 px.
        if (relationLineLayout.visibility == View.GONE) {
            // Width is exactly the screen's short side, and height may grow up to the panel
            // height.
            contentBinding.measure(
                View.MeasureSpec.makeMeasureSpec(BarUtils.getScreenShortSide(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                    bottomPanel.height,
                    View.MeasureSpec.AT_MOST
                )
            )
            contentBinding.layout(
                0, bottomPanel.height - contentBinding.measuredHeight,
                bottomPanel.width, bottomPanel.height
            )
            sheetController.setPeekHeight(summaryText.top + expandableText.lineHeight*2 +ResUtils.roundDpToPx(6f))
        } else {
            contentBinding.measure(
                View.MeasureSpec.makeMeasureSpec(BarUtils.getScreenShortSide(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                    bottomPanel.height,
                    View.MeasureSpec.AT_MOST
                )
            )
            // Relation case: the content is laid out from the panel's top across the full panel
            // size.
            contentBinding.layout(
                0, 0,
                bottomPanel.width, bottomPanel.height
            )
            // The peek is capped at half the panel. For example, name top 500 px, line height 40
            // px and a 900 px panel give min(520, 450) = 450.
            if (this.entranceList.visibility == View.VISIBLE){
                sheetController.setPeekHeight(min(nameText.top + (nameText.lineHeight/2), bottomPanel.height/2))
            }else{
                // The summary label's top is offset by scrollView.top, and 3 dp is added below the
                // label's middle, still capped at half the panel.
                sheetController.setPeekHeight(min(summaryLabelLayout.top + summaryLabelLayout.measuredHeight/2+ResUtils.roundDpToPx(3f)+scrollView.top, bottomPanel.height/2))
            }

        }
        scrollView.requestFocus()
        // Collapses to the new peek height, even if the sheet was expanded.
        sheetController.forceCollapse()
    }

    /**
     * Stores the flag, which the hide callback will report, then hides the sheet.
     */
    fun updateReady(ready:Boolean) {
        this.ready=ready
        sheetController.hide()
    }

    /**
     * The id is checked now and again inside the posted runnable, because a show call before the
     * post runs may change currentId. ready is set false so the hide callback reports this
     * dismissal with false.
     */
    fun dismissAsync(id: String) {
        if (id == currentId) {
            bottomPanel.post {
                if (id == currentId) {
                    ready = false
                    sheetController.hide()
                }
            }

        }
    }
    var onExpandListener:((String)->Unit)? =null
    var onHideListener:((String,ready:Boolean)->Unit)? =null
    /**
     * Tints the content, wraps it in a BottomSheetController with a 300 dp initial peek, and wires
     * the state callbacks, the button, both lists and both view model observers. It runs once,
     * from the sheetController initializer.
     */
    private fun setupBottomSheet(): BottomSheetController {
        contentBinding.tintBackground(ResUtils.getColor(R.color.color_2A3643))
        val sheetController = BottomSheetController(bottomPanel)
        sheetController
            .setContent(contentBinding)
            .setPeekHeight(ResUtils.roundDpToPx(300f))
            .stateCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The slide offset runs from -1 (hidden) through 0 (collapsed) to 1
                    // (expanded). Adding 1 and capping at 1 fades the content only while it moves
                    // toward hidden: -0.4 gives alpha 0.6, and NaN counts as 0, giving 1.
                    sheetController.content.alpha = min((slideOffset.takeIf { !it.isNaN() }
                        ?: 0f) + 1, 1f)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when(newState){
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Reports an empty string when no id is current.
                            onExpandListener?.invoke(currentId?:"")
                        }
                        BottomSheetBehavior.STATE_HIDDEN ->{
                            // Reports first, then resets ready and clears currentId, so the
                            // listener sees the values from before the hide.
                            onHideListener?.invoke(currentId?:"",ready)
                            ready=true
                            currentId=null
                        }
                    }

                }
            }
        // Finishes this activity, then starts FlowerRelationActivity for the current id.
        // showMember shows this button only for human members.
        gotoNextText.setOnClickListener {
            activity.finish()
            FlowerRelationActivity.start((activity as ActivityContext),currentId!!)

        }
        showCopyright(copyRightText)
        val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        entranceList.layoutManager = manager
        entranceList.adapter = entranceAdapter
        // Snaps the horizontal entrance row so one item settles into place after a fling.
        LinearSnapHelper().attachToRecyclerView(entranceList)

        // The info list never scrolls vertically itself, leaving vertical scrolling to the
        // enclosing scroll view.
        infoList.layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        infoList.adapter = infoAdapter

        viewModel.statusLiveData.observeInLifecycle(activity) {
            // mode 2: loading failed
            if (it!!.mode == 2) {
                AHToastUtils.showFormattedResToast(R.string.loading_failed)

                // Reports a hide with ready true only when a listener exists and an id is current.
                // This callback does not hide the sheet.
                if (onHideListener != null) {
                    currentId?.let { id -> onHideListener?.invoke(id, true) }
                }
            }
        }
        viewModel.introLiveData.observeInLifecycle(activity) {
            it ?: return@observeInLifecycle
            // Cached before the id check, so a later showIntro for this id binds it without
            // loading it again.
            entryIntroCache.put(it.id, it)

            if (it.id != currentId) {
                return@observeInLifecycle
            }
            bindIntro(it)
        }
        return sheetController
    }

    /**
     * A cache hit binds immediately. A miss binds later through the introLiveData observer, and
     * only if the id is still current then.
     */
    fun showIntro(id: String) {
        if (entryIntroCache[id] == null) {
            viewModel.loadIntro(id)
        } else {
            bindIntro(entryIntroCache[id]!!)
        }
    }

    /**
     * Hides the map button and queues a title-only header before loading or binding.
     */
    fun showWithTitle(id: String, name: String) {
        bottomPanel.bringToFront()
        currentId = id
        gotoNextText.setVisibleOrGone(false)
        pendingAction = { showTitleOnly(name) }
        showIntro(id)
    }

    /**
     * Shows the map button only for human members and queues the relation header with the parent
     * name.
     */
    fun showMember(shipMember: RelationShipMember, parentName: String) {
        bottomPanel.bringToFront()
        currentId = shipMember.id
        gotoNextText.setVisibleOrGone(shipMember.isHuman)
        pendingAction = { showMemberInfo(shipMember, parentName) }
        showIntro(shipMember.id)
    }

    /**
     * Hiding the relation line makes bindIntro take the bottom-anchored branch. The given name
     * replaces the intro's name in nameText.
     */
    private fun showTitleOnly(name: String) {
        relationLineLayout.visibility = View.GONE
        linkText.visibility = View.GONE
        lineBg1.visibility = View.GONE
        nameText.text = name

    }

    @SuppressLint("SetTextI18n")
    private fun showMemberInfo(member: RelationShipMember, parentName: String) {
        relationLineLayout.visibility = View.VISIBLE
        linkText.visibility = View.VISIBLE
        lineBg1.visibility = View.VISIBLE
        // Names over 7 characters keep their first 7 plus "...", so a 10-character name shows 7
        // characters and the dots. The relation text is cut at 9 characters the same way.
        relationRightText.text =
            if (member.name.length > 7) "${member.name.substring(0, 7)}..." else member.name
        relationText.text =
            if (member.relation.length > 9) "${member.relation.substring(0, 9)}..." else member.relation
        relationLeftText.text =
            if (parentName.length > 7) "${parentName.substring(0, 7)}..." else parentName

        // "->" shows only the right arrow, "<-" only the left, and "<->" both. Any other value
        // shows neither.
        when (member.direction) {
            "->" -> {
                arrowRight.visibility = View.VISIBLE
                arrowLeft.visibility = View.GONE
            }
            "<-" -> {
                arrowRight.visibility = View.GONE
                arrowLeft.visibility = View.VISIBLE
            }
            "<->" -> {
                arrowRight.visibility = View.VISIBLE
                arrowLeft.visibility = View.VISIBLE
            }
            else -> {
                arrowRight.visibility = View.GONE
                arrowLeft.visibility = View.GONE
            }
        }

        linkText.setLinkText(member.description)
    }
}
