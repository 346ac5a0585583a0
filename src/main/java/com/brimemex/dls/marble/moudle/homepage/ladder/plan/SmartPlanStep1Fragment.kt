/*
 * Runs the first step of a study-plan flow for one ladder type, read from the fragment arguments
 * with "young" as the default. It looks up the matching smart ladder in the activity-scoped
 * StudyPlanViewModel and sets the header background and description text. The "young" type shows a
 * level list and the "wenshi" type shows a ladder list. The confirm button starts disabled and is
 * enabled by the adapter's selection callback. Confirming logs an analytics event and attaches
 * SmartPlanStep2Fragment with the same ladder type.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import app.ladder2.LadderAdapter
import app.ladder2.LevelAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.SmartPlanStep1Binding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.SmartPlanPurchasedLadder
import app.util.ResUtils

class SmartPlanStep1Fragment :
    BaseViewBindFragment<SmartPlanStep1Binding>() {
    private val viewModel: StudyPlanViewModel by activityViewModels()

    /**
     * loadData replaces this with the "ladderType" argument when one is present.
     */
    var ladderType: String = "young"

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        bind.imgBack.setOnClickListener {
            onBackClicked()
        }

        // Null when the view model has no list yet or no entry matches, so the description and
        // list then receive null.
        val smartLadder =
            viewModel.smartLadders.value?.firstOrNull { it.getLadderTypeEnum() == ladderType }
        // Any other type leaves the list without an adapter and the confirm button without a
        // listener.
        when (ladderType) {
            "young" -> {
                bind.backTop.background =
                    ResUtils.getDrawable(R.drawable.back_smart_plan_step_teen)
                bind.txtLevelDescription.setTextColor(Color.parseColor("#DEFFFFFF"))
                bind.txtLevelDescription.text =
                    Html.fromHtml(smartLadder?.guide?.levelDescription)
                //如果是少年组的话显示 ladder level列表
                bind.recyclerview.adapter = LevelAdapter {
                    enableConfirmButton()
                }.apply {
                    // The selected level is held in a static field, so it is cleared before the
                    // list is shown to drop any selection made earlier.
                    SmartPlanPurchasedLadder.Guide.Levels.currentSelectLevel = null
                    bind.txtReady.isEnabled = false
                    updateAll(smartLadder?.guide?.levels)
                }

                bind.txtReady.setOnClickListener {
                    onConfirmClicked()
                }
            }

            "wenshi" -> {
                bind.backTop.background =
                    ResUtils.getDrawable(R.drawable.back_smart_plan_step_wenshi)
                bind.txtLevelDescription.setTextColor(Color.parseColor("#FF53391B"))
                bind.txtLevelDescription.text =
                    Html.fromHtml(smartLadder?.guide?.learnDescription)
                //如果是文史组的话显示ladder列表
                bind.recyclerview.adapter = LadderAdapter {
                    updateConfirmEnabled(smartLadder)
                }.apply {
                    // The ladder objects belong to the activity-scoped view model and keep their
                    // flags across visits, so every selection is cleared first.
                    smartLadder?.ladders?.forEach {
                        it.isSelect = false
                    }
                    updateAll(smartLadder?.ladders)
                    bind.txtReady.isEnabled = false
                }

                bind.txtReady.setOnClickListener {
                    onLadderConfirmClicked(smartLadder)
                }
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        ladderType = arguments?.getString("ladderType") ?: ladderType
    }

    /**
     * Only enables the button; nothing in the level path disables it again after a selection.
     */
    private fun enableConfirmButton() {
        bind.txtReady.isEnabled = true
    }

    private fun updateConfirmEnabled(smartLadder: SmartPlanPurchasedLadder?) {
        // Enabled only while at least one ladder is selected, and checked again on each adapter
        // callback.
        bind.txtReady.isEnabled = smartLadder?.ladders?.firstOrNull { it.isSelect } != null
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(
            this,
            when (ladderType) {
                "young" -> "firstTeenagerPlanPage"
                else -> "firstWenshiPlanPage"
            }
        )
    }

    private fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onConfirmClicked() {
        AnalysisApi.trackItem("", "confirmButton")
        attachFragment(SmartPlanStep2Fragment.newInstance(ladderType))
    }

    private fun onLadderConfirmClicked(smartLadder: SmartPlanPurchasedLadder?) {
        // Sends the number of selected ladders as text, or "0" when the ladder or its list is
        // null.
        AnalysisApi.trackItem(
            "",
            "confirmButton",
            "ladderAmount",
            smartLadder?.ladders?.count { it.isSelect }?.toString() ?: "0"
        )
        attachFragment(SmartPlanStep2Fragment.newInstance(ladderType))
    }

    companion object {
        @JvmStatic
        fun newInstance(ladderType: String): SmartPlanStep1Fragment {
            val fragment = SmartPlanStep1Fragment()
            val args = Bundle()
            args.putString("ladderType", ladderType)
            fragment.arguments = args
            return fragment
        }
    }
}
