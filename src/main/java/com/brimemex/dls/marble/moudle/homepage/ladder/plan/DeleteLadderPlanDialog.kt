/*
 * Full-screen confirmation dialog for deleting a ladder study plan. Tapping delete runs the
 * caller's onDelete callback and then closes the dialog, while tapping cancel only closes it.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import app.binding.DeleteLadderStudyPlanDialogBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.dialog.FullScreenDialogFragment

class DeleteLadderPlanDialog(private val onDelete: () -> Unit = {}) : FullScreenDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_delete_ladder_study_plan
    override fun initView() {
        val deleteLadderBinding = DeleteLadderStudyPlanDialogBinding.bind(rootView)
        deleteLadderBinding.txtDelete.setOnClickListener {
            // The callback runs before dismiss, so the caller's code executes while the dialog is
            // still showing.
            onDelete.invoke()
            dismiss()
        }
        deleteLadderBinding.txtCancel.setOnClickListener { dismiss() }
    }
}
