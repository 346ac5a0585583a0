/*
 * Shows a prompt text passed in through newInstance and a got-it button that calls openSmartPlan.
 * A back press is routed to that same button, so pressing back and tapping the button behave the
 * same way.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.SmartPlanDialogBinding
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

class PlanPromptFragment : BaseViewBindFragment<SmartPlanDialogBinding>() {

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The callback is registered with this fragment as lifecycle owner, so it only intercepts
        // back presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // This fires the click listener set a few lines below.
                bind.txtGotIt.performClick()
            }
        })
        // If the arguments or the key are missing, this is null and the text view shows empty
        // text.
        bind.txt.text = arguments?.getString("promptText")
        bind.txtGotIt.setOnClickListener { openSmartPlan() }
    }

    /**
     * There is nothing to load here, because the only data comes from the arguments.
     */
    override fun loadData(savedInstanceState: Bundle?) {}

    companion object {
        @JvmStatic
        fun newInstance( promptText: String): PlanPromptFragment {
            val args = Bundle()
            args.putString("promptText", promptText)
            val fragment = PlanPromptFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
