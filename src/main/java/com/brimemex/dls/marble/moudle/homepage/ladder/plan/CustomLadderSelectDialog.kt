/*
 * A bottom sheet lets the user pick ladders from a list held in a view model shared with the host
 * activity. When the view is created, it syncs the pending and confirmed selections and rebuilds
 * the list each time the ladder list changes. The ready button is enabled only while the pending
 * selection is non-empty, and it commits the selection before closing.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CustomPlanLaddersDialogBinding
import app.ladder2.LadderToBeSelectedAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R

/**
 * Bottom sheet dialog for selecting ladders for a custom plan.
 */
@StabilityInferred(parameters = 0)
class CustomLadderSelectDialog : BottomSheetDialogFragment() {
    private lateinit var binding: CustomPlanLaddersDialogBinding
    /**
     * Scoped to the activity, so the host screen sees selections made here.
     */
    private val viewModel: StudyPlanViewModel by activityViewModels()

    private fun initVm() {
        viewModel.syncPendingToConfirmed()
        // Each emission creates a new layout manager and adapter.
        viewModel.customLadderList.observe(viewLifecycleOwner) { list ->
            val manager = LinearLayoutManager(context)
            binding.rvLadders.layoutManager = manager
            // This callback re-checks the ready button whenever the adapter reports a change.
            val adapter = LadderToBeSelectedAdapter(viewModel) {
                binding.txtReady.isEnabled = !viewModel.isPendingEmpty
            }
            adapter.updateAll(list)
            binding.rvLadders.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomPlanLaddersDialogBinding.inflate(inflater, container, false)
        initVm()
        binding.iconClose.setOnClickListener {
            dismiss()
        }

        binding.txtReady.isEnabled = !viewModel.isPendingEmpty
        binding.txtReady.setOnClickListener {
            viewModel.commitLadders()
            dismiss()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reloads the list on every resume, which triggers the observer above.
        viewModel.getCustomPlanLadderList()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
