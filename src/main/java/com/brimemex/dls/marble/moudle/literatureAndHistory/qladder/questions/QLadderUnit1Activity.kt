/*
 * Hosts one unit of a question ladder as a two-step Compose flow, then opens either a report
 * screen or a test screen. The start intent carries a ladder id and two stage numbers, which init
 * copies into the view model. The view model's stepState picks the page: step 1 shows notes, step
 * 2 shows section memory. Each page waits for its own state to load before it draws. Once
 * completionState is set, a star animation may play before navigateToResult chooses the next
 * activity. Back presses are taken by BackPressedCallback, which adds a WsLadderFragment over the
 * content.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.finishWhenNotTop
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.StarUpAnimPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.UnitStep1Page
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.UnitStep2
import teen.fragment.FragmentHost
import app.learning.LadderPointMembers
import app.util.BarUtils
import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

class QLadderUnit1Activity : BaseComposeActivity<QLadderUnit1ViewModel>(), FragmentHost {

    /**
     * The extra keys are shared by actionStart, which writes them, and init, which reads them back
     * with the same types: a Long for the id and Ints for the two stage numbers.
     */
    companion object {
        private const val EXTRA_ID = "ladderId"
        private const val EXTRA_STAGE_NO = "stageNo"
        private const val EXTRA_STAGE_SECTION_NO = "stageSectionNo"

        @JvmStatic
        fun actionStart(context: Context, id: Long, stageNo: Int, stageSectionNo: Int) {
            context.startActivity(Intent(context, QLadderUnit1Activity::class.java).apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_STAGE_NO, stageNo)
                putExtra(EXTRA_STAGE_SECTION_NO, stageSectionNo)
            })
        }
    }

    /**
     * Lazy, so the callback is built when init first registers it. It is built with enabled set to
     * true, so it takes every back press sent through onBackPressedDispatcher.
     */
    val onBackPressedCallback by lazy { BackPressedCallback(this) }

    /**
     * The extras are copied into the view model before super.init runs, so anything the base class
     * starts there already sees the ids. A missing id reads as -1 and missing stage numbers read
     * as 0.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        finishWhenNotTop()
        // Once this is registered, the onBackPressedDispatcher.onBackPressed() calls made by both
        // pages reach BackPressedCallback rather than the default back handling.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        viewModel.sectionId = intent.getLongExtra(EXTRA_ID, -1L)
        viewModel.unitId = intent.getIntExtra(EXTRA_STAGE_NO, 0)
        viewModel.stepId = intent.getIntExtra(EXTRA_STAGE_SECTION_NO, 0)
        super.init(savedInstanceState)
    }

    override fun createViewModel(): QLadderUnit1ViewModel = QLadderUnit1ViewModel()

    @Composable
    override fun ContentRoot(viewModel: QLadderUnit1ViewModel) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Step events: 0 = back, 2 = next step
            if (viewModel.stepState.value == 1) {
                // Box is inline, so this return leaves ContentRoot itself. Nothing below it,
                // including the completion block, is composed until the notes load.
                val sectionInfo = viewModel.notesState.value ?: return
                // startStep stays 1 inside this branch, so the page-view event fires once each
                // time the branch enters composition, not on every recomposition.
                val startStep = viewModel.stepState.value
                LaunchedEffect(startStep) {
                    AnalysisApi.showPage(
                        this@QLadderUnit1Activity,
                        "unitFirstPage",
                        "gradeID",
                        "${this@QLadderUnit1Activity.viewModel.sectionId}-${this@QLadderUnit1Activity.viewModel.unitId}-${this@QLadderUnit1Activity.viewModel.stepId}",
                        "ladderID",
                        "${this@QLadderUnit1Activity.viewModel.sectionId}"
                    )

                }

                UnitStep1Page(
                    info = sectionInfo,
                    onClick = {
                        when (it) {
                            0 -> onBackPressedDispatcher.onBackPressed()
                            2 -> {
                                AnalysisApi.trackItem(
                                    "",
                                    "nextStep",
                                    "gradeID",
                                    "${this@QLadderUnit1Activity.viewModel.sectionId}-${this@QLadderUnit1Activity.viewModel.unitId}-${this@QLadderUnit1Activity.viewModel.stepId}",
                                    "ladderID",
                                    "${this@QLadderUnit1Activity.viewModel.sectionId}"
                                )
                                // Switching to step 2 before the memory request means the step 2
                                // branch returns early and draws nothing until wsMemoryState is
                                // filled.
                                viewModel.stepState.value = 2
                                viewModel.getWSLadderSectionMemory()
                            }
                        }
                    }
                )
            } else if (viewModel.stepState.value == 2) {
                // The same early return applies here: step 2 and the completion overlay compose
                // only after wsMemoryState is non-null.
                val wsMemory = viewModel.wsMemoryState.value ?: return
                val startStep = viewModel.stepState.value
                LaunchedEffect(startStep) {
                    AnalysisApi.showPage(
                        this@QLadderUnit1Activity,
                        "unitSecondPage",
                        "gradeID",
                        "${this@QLadderUnit1Activity.viewModel.sectionId}-${this@QLadderUnit1Activity.viewModel.unitId}-${this@QLadderUnit1Activity.viewModel.stepId}",
                        "ladderID",
                        "${this@QLadderUnit1Activity.viewModel.sectionId}"
                    )
                }

                UnitStep2(
                    data = wsMemory,
                    onStepChange = {
                        when (it) {
                            0 -> onBackPressedDispatcher.onBackPressed()
                            2 -> {
                                AnalysisApi.trackItem(
                                    "",
                                    "nextStep",
                                    "gradeID",
                                    "${this@QLadderUnit1Activity.viewModel.sectionId}-${this@QLadderUnit1Activity.viewModel.unitId}-${this@QLadderUnit1Activity.viewModel.stepId}",
                                    "ladderID",
                                    "${this@QLadderUnit1Activity.viewModel.sectionId}"
                                )
                                // completeSectionStep is expected to set completionState, which
                                // the block below watches. The next screen is not opened directly
                                // from here.
                                viewModel.completeSectionStep()
                            }
                        }
                    }
                )
            }

            if (viewModel.completionState.value != null) {
                // The star page shows only when starNum is above 0, and navigation then waits for
                // its dismissal. Otherwise navigation runs once from an effect keyed on the result.
                if ((viewModel.completionState.value?.starNum ?: 0) > 0) {
                    StarUpAnimPage(
                        beforeStarNum = viewModel.completionState.value?.beforeStarNum ?: 0,
                        addStarNum = viewModel.completionState.value?.starNum ?: 0,
                        over = {
                            navigateToResult(viewModel.wsMemoryState.value!!)
                        }
                    )
                } else {
                    // The effect is keyed on the completion result, so a recomposition with the
                    // same result does not navigate a second time.
                    LaunchedEffect(viewModel.completionState.value) {
                        navigateToResult(viewModel.wsMemoryState.value!!)
                    }
                }
            }
        }
    }

    override fun popFragment(fragment: Fragment) {

    }

    override fun pushFragmentWithAnim(fragment: Fragment, firstLevelFragment: Boolean, moveType: Int) {

    }

    override fun pushFragment(fragment: Fragment, firstLevelFragment: Boolean) {

    }

    override fun addFragmentToBackStack(fragment: Fragment, flag: Int) {

    }

    override fun popFragmentWithAnim(fragment: Fragment, flag: Int) {

    }

    override fun replaceFragment(fragment: Fragment, isSaveDraft: Boolean) {

    }

    override fun removeFragmentWithAnim(fragment: Fragment, flag: Int) {

    }

    override fun removeFragmentNow(fragment: Fragment) {

    }

    override fun goBack(fragment: Fragment) {

    }

    /**
     * The removal commits immediately and allows state loss, so it still runs after the activity
     * has saved its state.
     */
    override fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }

    /**
     * The fragment goes into android.R.id.content, which stacks it over the Compose content. The
     * addBackStack argument is not used here.
     */
    override fun addFragment(fragment: Fragment, addBackStack: Boolean) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commit()
    }

    /**
     * Only the data for the current step is requested, and it is the matching state that releases
     * that step's early return in ContentRoot.
     */
    override fun onViewModelReady(viewModel: QLadderUnit1ViewModel) {
        if (viewModel.stepState.value == 1) {
            viewModel.getNotes()
        } else if (viewModel.stepState.value == 2) {
            viewModel.getWSLadderSectionMemory()
        }
    }

    /**
     * hasReport is compared to true, so a null hasReport is treated like false. The same three ids
     * are passed on to whichever activity opens.
     */
    fun navigateToResult(wsMemory: LadderPointMembers) {
        if (wsMemory.hasReport == true) {
            QLadderUnitReportActivity.actionStart(
                context,
                viewModel.sectionId,
                viewModel.unitId,
                viewModel.stepId
            )
        } else {
            QLadderTestActivity.actionStart(
                context,
                viewModel.sectionId,
                viewModel.unitId,
                viewModel.stepId
            )
        }
    }

    /**
     * Every back press, including the "0" events from both pages, adds a new WsLadderFragment
     * through addFragment. This activity is not finished here.
     */
    class BackPressedCallback(val activity: QLadderUnit1Activity) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity.addFragment(WsLadderFragment(), true)
        }
    }
}
