/*
 * Shows the answer sheet as a grid of assignment items taken from the activity-scoped
 * QuestionViewModel, and lets the user jump to an item or start submission. onBindingCreated
 * copies the shared view model into mViewModel before wiring the adapter, so the item click
 * handler depends on the binding having been created first. Tapping an item pops this fragment and
 * then stores its index in the shared model. The submit button only signals the shared model. Back
 * presses and the top bar's left part both pop back.
 */
package com.brimemex.dls.marble.moudle.question.paper

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentQuestionCarryOutAssignmentBinding
import app.question.pick.EdgeSpacingItemDecoration
import app.ui.click.PartClickListener
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.popBack
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.QuestionViewModel
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem
import question.assignment.CarryOutAssignmentAdapter

class CarryoutAssignmentFragment : BaseVMFragment<FragmentQuestionCarryOutAssignmentBinding, QuestionViewModel2>(), PartClickListener {
    private val questionViewModel: QuestionViewModel by activityViewModels()

    /**
     * Set in onBindingCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: QuestionViewModel

    /**
     * Enabled from construction, so every system back press pops back while this callback is
     * active.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            popBack()
        }
    }

    private val assignmentAdapter: CarryOutAssignmentAdapter = CarryOutAssignmentAdapter()

    private val itemClickEvent = ItemClickEvent<QuestionAssignmentItem> { item, _ ->
        popBack()
        // Runs after popBack, which is fine because the index is stored in the activity-scoped
        // model and outlives this fragment.
        mViewModel.setSelectItemIndex(item.index)
    }

    override fun createViewModel(): QuestionViewModel2 {
        // Scoped to this fragment, so it is a separate instance from the activity-scoped
        // QuestionViewModel.
        val viewModel: QuestionViewModel2 by viewModels()
        return viewModel
    }

    override fun onBindingCreated(binding: FragmentQuestionCarryOutAssignmentBinding) {
        mViewModel = questionViewModel
        binding.apply {
            rvAssignmentResult.layoutManager = GridLayoutManager(requireContext(), 5)
            rvAssignmentResult.addItemDecoration(EdgeSpacingItemDecoration(10f, rightMargin = 7f, topEnabled = true))
            assignmentAdapter.itemChoiceClickEvent = itemClickEvent
            rvAssignmentResult.adapter = assignmentAdapter
            topbarCarryOutAssignment.setOnTopbarClickListener(this@CarryoutAssignmentFragment)
            // When the shared model returns null, no update happens and the grid keeps whatever
            // the adapter already holds.
            mViewModel.getAssignmentItems()?.let {
                assignmentAdapter.updateAll(it)
            }
            tvQuestionSubmit.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                mViewModel.setStartSubmit()
            }))
        }
    }

    override fun onLeftPartClick() {
        popBack()
    }

    // The top bar here has only its back part.
    override fun onRightPartClick() {}

    override fun onRight2PartClick() {}

    override fun onItemRefresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses this fragment as the lifecycle owner, so the callback is only active while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
