/*
 * Hosts a Compose screen that lets the user work through one ladder step, with ladder, point, step
 * and action read from the launch intent into the view model. The view model loads notes once it
 * is ready, and `noteState` feeds `scratchQuestion`, whose operation codes choose between going
 * back, submitting, or sharing. Back presses go to `BackPressedCallback`, which calls
 * `addFragment` and layers a fragment over `android.R.id.content`. When `detailState` becomes
 * non-null after a submit, its link is opened, after a star animation when stars were earned.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.fragment.app.Fragment
import app.util.BarUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.finishWhenNotTop
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.StarUpAnimPage
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchQuestion
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.RecordShareFragment
import teen.fragment.FragmentHost

/**
 * @description: 古文学练
 */
class QLadderMemActivity : BaseComposeActivity<QLadderMemViewModel>(), FragmentHost {
    /**
     * Lazy so that a single callback instance is built and registered in `init`.
     */
    val onBackPressedCallback: BackPressedCallback by lazy {
        BackPressedCallback(this)
    }

    override fun onViewModelReady(viewModel: QLadderMemViewModel) {
        viewModel.getNotes()
    }

    override fun popFragment(fragment: Fragment) {

    }

    override fun addFragment(fragment: Fragment, singleTask: Boolean) {
        // `commit` runs the transaction asynchronously; the fragment is stacked over existing
        // content without a back-stack entry, and `singleTask` is not read.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    override fun pushFragment(fragment: Fragment, event: Boolean) {

    }

    override fun addFragmentToBackStack(fragment: Fragment, type: Int) {

    }

    override fun popFragmentWithAnim(fragment: Fragment, type: Int) {

    }

    override fun removeFragmentWithAnim(fragment: Fragment, type: Int) {

    }

    override fun init(savedInstanceState: Bundle?) {
        // 设置透明状态栏和导航栏
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        finishWhenNotTop()
        // Registered before the intent is read, so the callback is in place before `super.init`
        // runs.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // Missing extras fall back to -1 for both ids, step 3 and action "MEM"; the keys match
        // those written by `actionStart`.
        val pointId = intent.getLongExtra("pointId", -1L)
        viewModel.ladderId = intent.getLongExtra("ladderId", -1L)
        viewModel.pointId = pointId
        viewModel.step = intent.getIntExtra("stepId", 3)
        viewModel.userAction = intent.getStringExtra("action") ?: "MEM"
        super.init(savedInstanceState)
    }

    override fun pushFragmentWithAnim(fragment: Fragment, b: Boolean, i: Int) {

    }

    override fun replaceFragment(fragment: Fragment, type: Boolean) {

    }

    override fun removeFragmentNow(fragment: Fragment) {

    }

    override fun removeFragment(fragment: Fragment) {
        // `commitNowAllowingStateLoss` removes the fragment synchronously and does not throw if
        // the state is already saved.
        supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }

    override fun goBack(fragment: Fragment) {

    }

    @Composable
    override fun ContentRoot(viewModel: QLadderMemViewModel) {
        Box(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            scratchQuestion(
                mutableQuestion = viewModel.noteState.value,
                ladderId = viewModel.ladderId
            ) { op ->
                when (op) {
                    // Sends the press through the dispatcher, so the enabled `BackPressedCallback`
                    // handles it and opens `WsLadderFragment` instead of finishing.
                    0 -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    // Logs the step's ids before submitting; the submit result is expected to come
                    // back through `detailState`.
                    1 -> {
                        AnalysisApi.trackItem(
                            "",
                            "nextStep",
                            "ladderID", this@QLadderMemActivity.viewModel.ladderId.toString(),
                            "knowledgePointID", this@QLadderMemActivity.viewModel.pointId.toString(),
                            "processName", this@QLadderMemActivity.viewModel.step.toString()
                        )
                        viewModel.submitNotes()
                    }

                    2 -> {
                        showRecordShare(viewModel)
                    }
                }
            }
            // Nothing is shown or opened until a detail result exists.
            if (viewModel.detailState.value != null) {
                // The elvis applies before the comparison, so a null star count reads as 0. For
                // example, `starNum` 2 with `beforeStarNum` 1 animates from 1 to 2, while
                // `starNum` 0 takes the else branch.
                if (viewModel.detailState.value?.starNum ?: 0 > 0) {
                    StarUpAnimPage(
                        viewModel.detailState.value?.beforeStarNum ?: 0,
                        viewModel.detailState.value?.starNum ?: 0,
                        over = {
                            viewModel.detailState.value?.linkUrl?.apply {
                                // The link opens only once the animation reports it is over.
                                this.handleLink2 { }
                            }
                        }
                    )
                } else {
                    // Keyed on the detail value, so the link opens once per distinct result rather
                    // than on every recomposition.
                    LaunchedEffect(viewModel.detailState.value) {
                        viewModel.detailState.value?.linkUrl?.apply {
                            this.handleLink2 { }
                        }
                    }
                }
            }
        }

    }

    override fun createViewModel(): QLadderMemViewModel = QLadderMemViewModel()

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from other screens, with the ids then held
        // by the view model.
        AnalysisApi.showPage(
            this,
            "notesCardPage",
            "ladderID", viewModel.ladderId.toString(),
            "knowledgePointID", viewModel.pointId.toString(),
            "processName", viewModel.step.toString()
        )
    }

    /**
     * Shows the share fragment over the content through `addFragment`, built from the current
     * ladder, point and step.
     */
    fun showRecordShare(viewModel: QLadderMemViewModel) {
        addFragment(
            RecordShareFragment.createLadderFragment(
                viewModel.ladderId,
                viewModel.pointId,
                viewModel.step
            ),
            true
        )
    }

    companion object {
        @JvmStatic
        fun actionStart(
            context: Context,
            ladderId: Long,
            stepId: Int,
            pointId: Long,
            action: String
        ) {
            // The extra keys here must stay identical to the ones `init` reads, or the defaults
            // are used.
            val intent = Intent(context, QLadderMemActivity::class.java).apply {
                putExtra("stepId", stepId)
                putExtra("ladderId", ladderId)
                putExtra("pointId", pointId)
                putExtra("action", action)
            }
            context.startActivity(intent)
        }
    }
}
