/*
 * A full-screen dialog for editing pillar timeline filters: subject, category, importance level
 * and location. It works on a copy of the FilterManager's params. Only the confirm button writes
 * that copy back and notifies observers; closing any other way drops the edits. beforeInitView
 * fills the subject and category lists and takes the copy, and initView must come after it because
 * every view and click handler reads them. refreshFilterViews brings the level and location
 * buttons and both grids in line with the chosen subject, greying out options that subject does
 * not match.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui

import android.content.DialogInterface
import android.util.SparseArray
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.dialog.FullScreenDialogFragment
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterDimension
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterParams
import app.timespace.filter.FilterManager
import app.timespace.filter.PillarTimeline
import app.timespace.filter.copy
import app.timespace.filter.matchesFilter
import pillarbean.Category2 as Category
import app.timespace.model.Subject
import app.util.BarUtils
import app.util.ResUtils
import app.view.setRelativePadding

internal class PillarFilterDialog(val filterManager: FilterManager) : FullScreenDialogFragment() {
    private lateinit var tvOne: TextView
    private lateinit var tvTwo: TextView
    private lateinit var tvThree: TextView
    private lateinit var tvWest: TextView
    private lateinit var tvEast: TextView
    private lateinit var tvReset: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var categoryRV: RecyclerView
    private lateinit var subjectRV: RecyclerView
    /**
     * Limits which subjects are listed; it is read in beforeInitView, so set it before the dialog
     * builds its views.
     */
    var filterMode = 0
    private val categoryList: MutableList<Category> = mutableListOf()
    private val subjectList: MutableList<Subject> = mutableListOf()
    /**
     * The working copy of the filter params. It is lateinit, so nothing may touch it before
     * beforeInitView has run.
     */
    private lateinit var localFilterParams: FilterParams

    /**
     * Set while subject rows are bound or clicked. Category rows read it to grey out categories
     * this subject does not match, so its value depends on the subject grid having bound first.
     */
    private var selectedSubject: Subject? = null

    /**
     * When false, the area section is hidden and location is never reset or pruned. It can only be
     * changed through setShowAreaFilter.
     */
    var area = true
        private set
    /**
     * When false, the subject section is hidden, the subject list is not built, and reset leaves
     * curSubjectId alone.
     */
    var subject = true
    var closeCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_time_space_filter
    }

    override fun beforeInitView() {
        val timeline = PillarTimeline.instance
        if (subject) {
            subjectList.clear()

            // A synthetic first entry with id 0. refreshFilterViews treats any id <= 0 as "no
            // subject", so choosing it enables every level and location button.
            val rootSubject = Subject().apply {
                name = "时空柱"
                id = 0
            }
            subjectList.add(rootSubject)

            // Keep only the subjects whose period show type fits the current filter mode
            timeline.subjects.forEach { subject ->
                if (filterMode == 1 && subject.periodShowType != 0 && subject.periodShowType != 1
                    || filterMode == 2 && subject.periodShowType != 0 && subject.periodShowType != 2
                ) {
                    return@forEach
                }

                subjectList.add(subject)
            }
        }

        categoryList.clear()
        val categories: SparseArray<Category> = timeline.labelsById
        val size: Int = categories.size()
        (0 until size).forEach {
            categoryList.add(categories.valueAt(it))
        }

        // Copying means edits made in the dialog do not reach the manager until confirm assigns
        // the copy back.
        localFilterParams = filterManager.params.copy()
    }

    override fun initView() {
        // Keep the content below the status bar
        rootView.setRelativePadding(top = BarUtils.getStatusBarHeight(context))
        if (!area) {
            rootView.findViewById<View>(R.id.tv_area).visibility = View.GONE
            rootView.findViewById<View>(R.id.area_content).visibility = View.GONE

        }
        rootView.findViewById<TopbarLayout>(R.id.filter_bar)
            .setOnTopbarClickListener { dismiss() }
        rootView.findViewById<View>(R.id.tv_help).setOnClickListener {
            // Runs the close callback before dismiss, so onDismiss then also fires
            // dismissCallback.
            closeCallback?.invoke()
            dismiss()
        }
        categoryRV = rootView.findViewById(R.id.rcv_category)
        subjectRV = rootView.findViewById(R.id.rcv_subject)
        if (!subject) {
            rootView.findViewById<View>(R.id.tv_subject).visibility = View.GONE
            subjectRV.visibility = View.GONE
        }
        tvOne = rootView.findViewById(R.id.tv_one)
        tvTwo = rootView.findViewById(R.id.tv_two)
        tvThree = rootView.findViewById(R.id.tv_three)
        tvWest = rootView.findViewById(R.id.tv_west)
        tvEast = rootView.findViewById(R.id.tv_east)
        tvReset = rootView.findViewById(R.id.tv_reset)
        tvConfirm = rootView.findViewById(R.id.tv_confirm)
        // The visibility flags are read only here, so setResetVisible and setConfirmVisible only
        // take effect if called before initView.
        tvReset.visibility = if (resetVisible) View.VISIBLE else View.GONE
        tvConfirm.visibility = if (confirmVisible) View.VISIBLE else View.GONE

        tvOne.setOnClickListener {
            toggleDimensionFilter(tvOne, FilterDimension.IMPORTANCE_LEVEL, 1)
        }
        tvTwo.setOnClickListener {
            toggleDimensionFilter(tvTwo, FilterDimension.IMPORTANCE_LEVEL, 2)
        }
        tvThree.setOnClickListener {
            toggleDimensionFilter(tvThree, FilterDimension.IMPORTANCE_LEVEL, 3)
        }
        tvWest.setOnClickListener {
            toggleDimensionFilter(tvWest, FilterDimension.LOCATION, 1)
        }
        tvEast.setOnClickListener {
            toggleDimensionFilter(tvEast, FilterDimension.LOCATION, 0)
        }
        // The reset is applied to the local copy only. Calling refreshFilterViews with no argument
        // restyles everything as if no subject were chosen.
        tvReset.setOnClickListener {
            resetFilters()
            refreshFilterViews()
            AnalysisApi.clickModItem(this, "filter", "reset")
        }
        tvConfirm.setOnClickListener {
            // If any observer rejects the new params, a toast is shown and the dialog stays open
            // with nothing written back.
            if (!filterManager.allObserversAccept(localFilterParams)) {
                AHToastUtils.showPlainToast(getString(R.string.pillar_filter_no_data))
                return@setOnClickListener
            }
            // The names follow categoryList order, not set order. Example: categories 3 "A" and 5
            // "B" with categorySet {5, 3} give "A,B".
            val sortName = categoryList.filter {
                (localFilterParams.categorySet.contains(it.id))
            }.joinToString(",") {
                "${it.name}"
            }

            AnalysisApi.clickModItem(
                requireActivity(), "filter", "confirm",
                "sortID", localFilterParams.categorySet.toString(),
                "sortName", sortName,
                "level", localFilterParams.levelSet.toString(),
                "area", localFilterParams.locationSet.toString(),
                "subjectID", localFilterParams.curSubjectId.toString(),
                "subjectName", PillarTimeline.instance.subjects.find { it.id == localFilterParams.curSubjectId }?.name ?: ""
            )
            // The params object is handed over before the notify call, so observers read the new
            // values.
            filterManager.params = localFilterParams
            filterManager.notifyObservers()
            dismiss()
        }

        /**
         * 分类过滤
         */
        categoryRV.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        categoryRV.addItemDecoration(
            GridSpacingDecoration(0, 0, ResUtils.dpToPxInt(10f), ResUtils.dpToPxInt(10f))
        )
        // The category grid has 4 columns and three styles: grey for a category the selected
        // subject doesn't match, red for a selected one, outlined for the rest.
        val categoryAdapter = object : PreloadingRecyclerAdapter<Category>(R.layout.item_time_space_filter) {
            override fun viewBindData(holder: RecyclerViewHolder?, item: Category?, position: Int) {
                if (item == null) {
                    return
                }
                holder?.setText(R.id.tv_label, item.name)
                run {
                    selectedSubject.let {
                        if (it != null && !it.matchesFilter(FilterDimension.CATEGORY, item.id)) {
                            holder?.setTextColor(R.id.tv_label, R.color.color_A9A9A9)
                            holder?.itemView?.findViewById<TextView>(R.id.tv_label)?.background =
                                ResUtils.getDrawable(R.drawable.shape_solid_15_e8e8e8)
                            // Leaving the run block here keeps the selected or unselected styling
                            // from overriding the grey one.
                            return@run
                        }
                    }

                    if (localFilterParams.categorySet.contains(item.id)) {
                        holder?.setTextColor(R.id.tv_label, R.color.color_f75252)
                        holder?.itemView?.findViewById<TextView>(R.id.tv_label)?.background =
                            ResUtils.getDrawable(R.drawable.background_round_10_feeded)
                    } else {
                        holder?.setTextColor(R.id.tv_label, R.color.color_676C77)
                        holder?.itemView?.findViewById<TextView>(R.id.tv_label)?.background =
                            ResUtils.getDrawable(R.drawable.shape_stroke_10_e8e8e8)
                    }
                }
                holder?.getView<TextView>(R.id.tv_label)?.setOnClickListener {
                    // Clicks on a grey category are ignored. This mirrors the check made at bind
                    // time.
                    selectedSubject.let {
                        if (it != null && !it.matchesFilter(FilterDimension.CATEGORY, item.id)) {
                            return@setOnClickListener
                        }
                    }
                    toggleDimensionFilter(it as TextView, FilterDimension.CATEGORY, item.id)
                }

            }

        }
        categoryRV.adapter = categoryAdapter
        categoryAdapter.updateAll(categoryList)

        if (subject) {
            subjectRV.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            subjectRV.addItemDecoration(
                GridSpacingDecoration(0, 0, ResUtils.dpToPxInt(10f), ResUtils.dpToPxInt(10f))
            )
            // The subject grid has 2 columns; the row whose id equals curSubjectId is drawn as
            // selected.
            val subjectAdapter = object : PreloadingRecyclerAdapter<Subject>(R.layout.item_time_space_filter) {
                override fun viewBindData(holder: RecyclerViewHolder?, subject: Subject?, position: Int) {
                    if (subject == null) {
                        return
                    }
                    holder?.setText(R.id.tv_label, subject.name)
                    if (subject.id == localFilterParams.curSubjectId) {
                        // This is the normal way selectedSubject picks up the initial subject: it
                        // is set as a side effect of binding that row.
                        selectedSubject = subject
                        holder?.setTextColor(R.id.tv_label, R.color.color_f75252)
                        holder?.itemView?.findViewById<TextView>(R.id.tv_label)?.background =
                            ResUtils.getDrawable(R.drawable.background_round_10_feeded)
                    } else {
                        holder?.setTextColor(R.id.tv_label, R.color.color_676C77)
                        holder?.itemView?.findViewById<TextView>(R.id.tv_label)?.background =
                            ResUtils.getDrawable(R.drawable.shape_stroke_10_e8e8e8)
                    }
                    holder?.getView<TextView>(R.id.tv_label)?.setOnClickListener {
                        selectedSubject = subject

                        // Clicking the subject that is already selected changes nothing. Switching
                        // subjects clears the category and level choices, and location too when
                        // area is shown. refreshFilterViews then prunes what the new subject
                        // doesn't match and restyles the buttons.
                        if (subject.id != localFilterParams.curSubjectId) {
                            filterManager.resetDimension(FilterDimension.CATEGORY, localFilterParams)
                            filterManager.resetDimension(FilterDimension.IMPORTANCE_LEVEL, localFilterParams)
                            if (area) {
                                filterManager.resetDimension(FilterDimension.LOCATION, localFilterParams)
                            }

                            refreshFilterViews(subject.id)
                            localFilterParams.curSubjectId = subject.id
                            // This rebinds the subject rows so the red highlight moves to the
                            // newly clicked subject.
                            notifyDataSetChanged()
                        }
                    }
                }

            }
            subjectRV.adapter = subjectAdapter
            subjectAdapter.updateAll(subjectList)
        }

        // This sets the first state of the level and location buttons from the copied params.
        refreshFilterViews(localFilterParams.curSubjectId)
    }

    private var resetVisible = true
    private var confirmVisible = true

    fun setResetVisible(visible: Boolean) {
        resetVisible = visible
    }

    fun setConfirmVisible(visible: Boolean) {
        confirmVisible = visible
    }

    fun setShowAreaFilter(isShow: Boolean) {
        this.area = isShow
    }

    private fun toggleDimensionFilter(view: TextView, dimension: FilterDimension, id: Int) {
        when (dimension) {
            FilterDimension.IMPORTANCE_LEVEL,
            FilterDimension.CATEGORY,
            FilterDimension.LOCATION -> {
                // A null result means the change was refused, and the toast explains it. Otherwise
                // the button is drawn with the opposite of the returned value.
                val x = filterManager.checkValue(dimension, id, localFilterParams)
                if (x != null) {
                    styleFilterView(view, !x)
                } else {
                    AHToastUtils.showPlainToast("选项不能为空哦~")
                }
            }

            // Subjects are chosen through the subject grid, so this dimension has no button to
            // toggle.
            FilterDimension.SUBJECT -> {}
        }
    }

    /**
     * Removes values the subject does not match from each set, so the confirmed params never hold
     * a hidden or greyed option. Location is left untouched when the area section is hidden.
     */
    private fun removeUnmatchedFilters(item: Subject) {
        localFilterParams.categorySet.removeAll { item.matchesFilter(FilterDimension.CATEGORY, it).not() }
        localFilterParams.levelSet.removeAll { item.matchesFilter(FilterDimension.IMPORTANCE_LEVEL, it).not() }
        if (area) {
            localFilterParams.locationSet.removeAll { item.matchesFilter(FilterDimension.LOCATION, it).not() }
        }
    }

    /**
     * A disabled view gets the grey style whatever isSelected says, and isEnabled=false stops its
     * click listener from firing.
     */
    private fun styleFilterView(view: TextView, isSelected: Boolean, enable: Boolean = true) {
        if (enable) {
            view.background = ResUtils.getDrawable(if (isSelected) R.drawable.background_round_10_feeded else R.drawable.shape_stroke_10_e8e8e8)
            view.setTextColor(ResUtils.getColor(if (isSelected) R.color.color_f75252 else R.color.color_676C77))
        } else {
            view.background = ResUtils.getDrawable(R.drawable.shape_solid_15_e8e8e8)
            view.setTextColor(ResUtils.getColor(R.color.color_A9A9A9))
        }
        view.isEnabled = enable
    }

    private fun refreshFilterViews(subjectId: Int = 0) {
        // Ids <= 0, including the synthetic root, mean no subject. An id not found in subjectList
        // also falls through to the branch that enables everything.
        val item = if (subjectId <= 0) {
            null
        } else {
            subjectList.firstOrNull { it.id == subjectId }
        }
        if (item != null) {
            removeUnmatchedFilters(item)
            val dimension = FilterDimension.IMPORTANCE_LEVEL
            styleFilterView(
                tvOne,
                filterManager.checkValue(dimension, 1, localFilterParams, false) ?: true,
                item.matchesFilter(dimension, 1)
            )
            styleFilterView(
                tvTwo,
                filterManager.checkValue(dimension, 2, localFilterParams, false) ?: true,
                item.matchesFilter(dimension, 2)
            )
            styleFilterView(
                tvThree,
                filterManager.checkValue(dimension, 3, localFilterParams, false) ?: true,
                item.matchesFilter(dimension, 3)
            )

            val locationDimension = FilterDimension.LOCATION
            // East is location value 0 and west is value 1, matching the click handlers in
            // initView.
            styleFilterView(
                tvEast,
                filterManager.checkValue(locationDimension, 0, localFilterParams, false) ?: true,
                item.matchesFilter(locationDimension, 0)
            )
            styleFilterView(
                tvWest,
                filterManager.checkValue(locationDimension, 1, localFilterParams, false) ?: true,
                item.matchesFilter(locationDimension, 1)
            )
        } else {
            val dimension = FilterDimension.IMPORTANCE_LEVEL
            styleFilterView(tvOne, filterManager.checkValue(dimension, 1, localFilterParams, false) ?: true)
            styleFilterView(tvTwo, filterManager.checkValue(dimension, 2, localFilterParams, false) ?: true)
            styleFilterView(tvThree, filterManager.checkValue(dimension, 3, localFilterParams, false) ?: true)

            val locationDimension = FilterDimension.LOCATION
            styleFilterView(tvEast, filterManager.checkValue(locationDimension, 0, localFilterParams, false) ?: true)
            styleFilterView(tvWest, filterManager.checkValue(locationDimension, 1, localFilterParams, false) ?: true)
        }
        // This rebinds both grids so category greying and highlights follow the new params and
        // selectedSubject.
        categoryRV.adapter?.notifyDataSetChanged()
        if (subject) {
            subjectRV.adapter?.notifyDataSetChanged()
        }
    }

    private fun resetFilters() {
        filterManager.resetDimension(FilterDimension.CATEGORY, localFilterParams)
        filterManager.resetDimension(FilterDimension.IMPORTANCE_LEVEL, localFilterParams)
        if (area) {
            filterManager.resetDimension(FilterDimension.LOCATION, localFilterParams)
        }
        if (subject) {
            // Going back to 0 selects the synthetic root subject.
            localFilterParams.curSubjectId = 0
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Together with the top padding set in initView, this gives a solid white status bar above
        // the dialog content.
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            BarUtils.setStatusBarColor(this, ResUtils.getColor(R.color.white))
        }
    }
}
