/*
 * Shows a three-column grid of grades from an activity-scoped view model, lets the user select one
 * enabled grade, and on confirm writes that grade's id and name back to the view model before
 * opening home. The gradeList observer fills the adapter and records any preselected index in
 * selectedPosition. Taps in the grid update isSelected on every item and post payload updates, so
 * only selection state is rebound. Exit and confirm both close the analytics module and call
 * openHome, but only confirm changes the view model.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WsSelectGradeBinding
import app.binding.WsSelectGradeItemBinding
import app.question.pick.EdgeSpacingItemDecoration
import app.learning.GradeItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionWrongBookViewModel
import teen.fragment.BaseTeenFragment

class SelectGradeFragment : BaseTeenFragment<WsSelectGradeBinding>() {

    companion object {
        /**
         * Marker passed to notifyItemChanged so onBindViewHolder re-applies only the enabled and
         * selected state.
         */
        const val SELECT_STATE_PAYLOAD = "PAYLOADS_SELECT_STATE"

        /**
         * When the type argument equals this value, loadData skips requesting the grade list.
         */
        const val QUESTION_BOOK_HOME_TYPE = "WS_QUESTION_BOOK_HOME"

        @JvmStatic
        fun newInstance(grade: Int, type: String = ""): SelectGradeFragment {
            val fm = SelectGradeFragment()
            val bundle = Bundle()
            bundle.putInt("grade", grade)
            bundle.putString("type", type)
            fm.arguments = bundle
            return fm
        }
    }

    /**
     * Index into the current grade list. It starts at 0, so confirming with no tap and no
     * preselected item picks the first grade.
     */
    private var selectedPosition: Int = 0

    /**
     * Scoped to the activity, so the grade and pageTitle set on confirm stay visible after
     * openHome.
     */
    val viewModel: QuestionWrongBookViewModel by activityViewModels()

    private val grade: Int by typedPropertyKeyWithValue("grade", 0)

    private val type: String by typedPropertyKeyWithValue("type", "")

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        AnalysisApi.openMod("gradeSelectionMod", "grade", grade.toString())
        bind.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        bind.recyclerView.addItemDecoration(
                EdgeSpacingItemDecoration(
                        12f,
                        leftMargin = 8f,
                        topEnabled = true,
                        bottomMargin = 0f
                )
        )
        val adapter = object : PreloadingRecyclerAdapter<GradeItem>(R.layout.item_ws_select_grade) {
            @SuppressLint("NotifyDataSetChanged")
            override fun viewBindData(holder: RecyclerViewHolder?, item: GradeItem?, position: Int) {
                holder?.apply {
                    val binding = WsSelectGradeItemBinding.bind(itemView)
                    binding.tvGradeName.text = item?.gradeName
                    binding.tvGradeName.isEnabled = item?.canClick == true
                    binding.tvGradeName.isSelected = item?.isSelected == true
                    binding.tvGradeName.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                        // Disabled items still get a listener, and this check keeps them from
                        // becoming selected.
                        if(item?.canClick == true) {
                            binding.tvGradeName.isSelected = true
                            item.isSelected = true
                            // Example: tapping position 2 in a list of four selects item 2, then
                            // clears items 0, 1 and 3 and notifies each, so exactly one item shows
                            // as selected.
                            selectedPosition = position
                            notifyItemChanged(position, SELECT_STATE_PAYLOAD)
                            for(i in data.indices) {
                                if(i != position) {
                                    data[i]?.isSelected = false
                                    notifyItemChanged(i, SELECT_STATE_PAYLOAD)
                                }
                            }
                            // Here selectedPosition equals position, so this logs the tapped
                            // grade.
                            AnalysisApi.trackItem("gradeSelectionMod", "gradeOptions", "grade", data[selectedPosition].gradeId.toString(), "gradeName", data[selectedPosition].gradeName.toString())
                        }
                    })
                }
            }

            override fun onBindViewHolder(
                holder: RecyclerViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                // The payload loop below runs after super's bind and re-reads the item's current
                // flags.
                super.onBindViewHolder(holder, position, payloads)

                val item = data[position]
                val binding = WsSelectGradeItemBinding.bind(holder.itemView)
                // An empty payload list means a full bind, and this loop then does nothing.
                for(obj in payloads) {
                    if(obj == SELECT_STATE_PAYLOAD) {
                        binding.tvGradeName.isEnabled = item?.canClick == true
                        binding.tvGradeName.isSelected = item?.isSelected == true
                    }
                }
            }
        }
        bind.recyclerView.adapter = adapter
        viewModel.gradeList.observeInView(this) {
            val list = it?.gradeList
            // A null or empty list leaves the adapter and selectedPosition unchanged.
            if(!list.isNullOrEmpty()) {
                // Remember the grade that comes preselected in the list
                for(i in list.indices) {
                    // If several items are flagged, the last flagged index wins.
                    if(list[i].isSelected == true) {
                        selectedPosition = i
                    }
                }
                adapter.updateAll(list)
            }
        }
        bind.btnExit.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            AnalysisApi.trackItem("gradeSelectionMod", "cancel")
            AnalysisApi.closeMod("gradeSelectionMod")
            openHome()
        })
        bind.btnGoOn.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            var gradeId = 0
            viewModel.gradeList.value?.gradeList?.let {
                // An out-of-range index or a missing list falls back to grade id 0 here and to an
                // empty title below.
                gradeId = it.getOrNull(selectedPosition)?.gradeId ?: 0
            }
            viewModel.grade = gradeId
            viewModel.pageTitle.value = viewModel.gradeList.value?.gradeList?.getOrNull(selectedPosition)?.gradeName ?: ""
            AnalysisApi.closeMod("gradeSelectionMod")
            AnalysisApi.trackItem("gradeSelectionMod", "confirm", "grade", viewModel.grade.toString())
            openHome()
        })
    }

    /**
     * With the home type no request is made here, so the grid shows only gradeList values set
     * elsewhere.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        // Any other type, including the empty default, requests grades for the grade argument.
        if(type != QUESTION_BOOK_HOME_TYPE) {
            viewModel.listGrade(grade)
        }
    }
}
