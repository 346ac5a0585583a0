/*
 * Subject filter screen for the wrong-question book. It shows the subjects in the shared view
 * model's filterFramework as a three-column grid, and the user can toggle each one or select all
 * at once. Selection is kept by setting isSelected on the subject objects inside filterFramework,
 * so the grid rows and the select-all button read the same objects. Each change recomputes whether
 * select-all is enabled. Confirm hands the choice to the view model and goes home only if it
 * returns true.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WrongBookSubjectFilterBinding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.dorbeLor.bean.WrongBookFilterFramework
import com.brimemex.dls.marble.moudle.dorbeLor.vm.WrongBookViewModel
import sound.SoundManager
import teen.fragment.BaseTeenFragment

/**
 * 错题本—科目筛选
 */
@StabilityInferred(parameters = 0)
class WrongBookSubjectFilterFragment :
    BaseTeenFragment<WrongBookSubjectFilterBinding>() {

    /**
     * Scoped to the activity, so this screen and other fragments of that activity work with the
     * same filterFramework.
     */
    private val viewModel: WrongBookViewModel by activityViewModels()

    private val adapter by lazy { createAdapter() }

    private fun createAdapter() = SubjectAdapter()

    private fun onBackClick(v: View) {
        openHome()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onSelectAllClick(v: View) {
        // The sound plays only while the button is enabled, but all subjects are still marked
        // selected either way.
        if (v.isEnabled) {
            SoundManager.playDorbeLorSound()
        }
        viewModel.filterFramework.value?.subjects?.forEach {
            it.isSelected = true
        }
        // A full refresh is used because any row's selected state may have changed.
        adapter.notifyDataSetChanged()
        updateSelectAllState()
    }

    private fun onConfirmClick(v: View) {
        // If the view model rejects the selection, the screen stays open.
        if (viewModel.confirmSelectedSubjects()) {
            openHome()
        }
    }

    private fun onFrameworkChanged(data: WrongBookFilterFramework) {
        adapter.updateAll(data.subjects)
        updateSelectAllState()
    }

    // "Select all" is only enabled while at least one subject is unselected
    private fun updateSelectAllState() {
        val count = viewModel.filterFramework.value?.subjects ?: return
        val enable = count.count { it.isSelected }
        // Here `count` holds the subject list and `enable` holds the number selected. With 3 of 5
        // selected, 3 != 5, so the button is enabled; with 5 of 5 it is disabled; an empty list
        // gives 0 == 0, so it is disabled.
        bind.btnSelectAll.isEnabled = enable != count.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // A tap on the root view leaves the screen the same way as back.
        bind.root.setOnClickListener(::onBackClick)
        bind.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        bind.recyclerView.adapter = adapter
        bind.btnSelectAll.setOnClickListener(::onSelectAllClick)
        bind.btnConfirm.setOnClickListener(
            ClickTrackingListener("dorbeLor", R.raw.sound_click) { onConfirmClick(it) }
        )
        viewModel.filterFramework.observe(this, ::onFrameworkChanged)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.syncSubjectSelection()
        updateSelectAllState()
    }

    inner class SubjectAdapter :
        PreloadingRecyclerAdapter<WrongBookFilterFramework.Subjects>(
            R.layout.item_teen_ladder_wrong_book_filter_subject
        ) {

        private fun onItemClick(v: TextView, data: WrongBookFilterFramework.Subjects, it: View) {
            // The view and the data object are flipped together so the row shows the change
            // without a rebind; later binds read data.isSelected.
            v.isSelected = !v.isSelected
            data.isSelected = !data.isSelected
            updateSelectAllState()
        }

        override fun viewBindData(holder: RecyclerViewHolder, data: WrongBookFilterFramework.Subjects, position: Int) {
            val v = holder.getView(R.id.txt) as TextView
            v.text = data.value
            v.isSelected = data.isSelected
            // The listener is set again on every bind so a recycled view toggles the subject it
            // now shows.
            v.setOnClickListener(
                ClickTrackingListener("dorbeLor", R.raw.sound_click) { onItemClick(v, data, it) }
            )
        }

    }

}
