/*
 * Full-screen dialog that shows the text passed to its constructor and dismisses itself when
 * txtGotIt is tapped. initView binds the layout from getLayoutId to rootView.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.compose.runtime.internal.StabilityInferred

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.dialog.FullScreenDialogFragment

import app.binding.SmartPlanDialogBinding

@StabilityInferred(parameters = 1)
class SmartPlanDialog(val promptText: String) : FullScreenDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_smart_plan
    override fun initView() {
        val binding = SmartPlanDialogBinding.bind(rootView)
        // Sets the root background to fully transparent, so whatever lies behind the layout's own
        // views shows through.
        binding.root.background = ColorDrawable(Color.TRANSPARENT)
        binding.txt.text = promptText
        binding.txtGotIt.setOnClickListener {
            dismiss()
        }
    }
}
