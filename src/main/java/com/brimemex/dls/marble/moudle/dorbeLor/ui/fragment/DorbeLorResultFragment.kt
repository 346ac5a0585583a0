/*
 * Shows a finished challenge's result. initViews asks the activity-scoped ChallengeResultViewModel
 * for challengeId's result, maps its page-status codes onto the base loading, error, empty and
 * content states, and embeds a QuestionGridFragment that reads the same view model. Each overview
 * sends analytics parameters, switches between the pass layout (medal and stars) and the failure
 * layout, and wires the buttons. Try-again asks LadderMedalChallengeActivity to resubmit the same
 * picks, and a later loading change on DorbeLorChallengeViewModel sends the activity back to the
 * challenge content.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import app.binding.ChallengeResultBinding
import app.view.setMargins
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderMedalChallengeActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.ChallengeResultViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorChallengeViewModel
import status.handler.StatusHandler

@StabilityInferred(parameters = 0)
class DorbeLorResultFragment : BaseVMFragment<ChallengeResultBinding, ChallengeResultViewModel>() {
    /**
     * Read from the "id" argument in onAttach, before initViews uses it; stays 0 when the key or
     * the arguments are missing.
     */
    var challengeId = 0L
    /**
     * Both view models come from the activity's ViewModelProvider, so they are shared with the
     * host activity and the embedded grid fragment, not owned by this fragment.
     */
    val ladderResultViewModel by lazy { provideResultViewModel() }
    val ladderOverViewModel by lazy { provideOverViewModel() }
    /**
     * Set only by a try-again click; until then onResultFlagChanged ignores loading changes.
     */
    private var retryRequested = false

    companion object {
        fun newInstance(id: Long): DorbeLorResultFragment {
            val args = Bundle().apply {
                putLong("id", id)
            }
            val instance = DorbeLorResultFragment().apply {
                arguments = args
            }
            return instance
        }
    }

    // Page status codes: 1 loading, -1 error, 2 empty, 0 content
    private fun onPageStatusChanged(value: Int?) {
        // Null or any other code leaves the current state unchanged.
        when (value) {
            1 -> showLoading()
            -1 -> showError()
            2 -> showEmpty()
            0 -> showContent()
        }
    }

    private fun onOverViewLoaded(it: QuestionOverView) {
        // gradeID joins pick ids with dashes, e.g. [3, 7] gives "3-7", or "" when null; state is
        // "0" on failure, "2" on a pass with all answers correct and "1" on a pass with some
        // wrong, e.g. 8 of 10.
        AnalysisApi.bindOwnerParams(
            this, "gradeID", it.pickIds?.joinToString("-") ?: "",
            "state", if (!it.isPass) "0" else if (it.totalNum == it.correctNum) "2" else "1"
        )
        bind.containerLayout.visibility = View.VISIBLE
        if (it.isPass) {
            bind.medalImage.loadImage(it.medalIcon)
            bind.failureIcon.visibility = View.GONE
            bind.successContainer.visibility = View.VISIBLE
            // The result list sits lower on a pass (dp_244) than on a failure (dp_184).
            bind.resultContainer.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_244), 0, 0)
            // Stars light by threshold on the integer score: 100 lights all three, 85 lights star2
            // and star3, 59 lights none.
            val score = it.score.toInt()
            bind.star1Icon.setImageResource(if (score >= 100) R.drawable.icon_teen_ladder_star_bling else R.drawable.icon_teen_ladder_star_gray)
            bind.star2Icon.setImageResource(if (score >= 80) R.drawable.icon_teen_ladder_star_bling else R.drawable.icon_teen_ladder_star_gray)
            bind.star3Icon.setImageResource(if (score >= 60) R.drawable.icon_teen_ladder_star_bling else R.drawable.icon_teen_ladder_star_gray)
        } else {
            bind.failureIcon.visibility = View.VISIBLE
            bind.successContainer.visibility = View.GONE
            bind.resultContainer.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_184), 0, 0)
        }
        // Try-again is hidden only when every question is correct, whatever isPass says.
        bindActionButtons(it.totalNum == it.correctNum)
    }

    private fun provideOverViewModel(): ChallengeResultViewModel {
        return ViewModelProvider(requireActivity()).get(ChallengeResultViewModel::class.java)
    }

    private fun provideResultViewModel(): DorbeLorChallengeViewModel {
        return ViewModelProvider(requireActivity()).get(DorbeLorChallengeViewModel::class.java)
    }

    fun bindActionButtons(finish: Boolean) {
        bind.tryAgainButton.apply {
            visibility = if (finish) View.GONE else View.VISIBLE
            setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                onChallengeClicked(it)
            })
        }
        bind.submitButton.apply {
            setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                onBackClicked(it)
            })
        }
        // This runs on every overview emission, so old observers are removed first; otherwise each
        // reload would add another call to onResultFlagChanged.
        ladderResultViewModel.loading.removeObservers(this)
        ladderResultViewModel.loading.observe(this) {
            onResultFlagChanged(it)
        }
        bind.buttonContainer.visibility = View.VISIBLE
    }

    private fun onRetryClicked(it: View) {
        reloadData()
    }

    private fun onChallengeClicked(it: View) {
        val overview = ladderOverViewModel.overviewLiveData.value
        // The flag is set even when the host is not LadderMedalChallengeActivity; missing overview
        // data falls back to 0 and an empty pick list.
        retryRequested = true
        if (activity is LadderMedalChallengeActivity)
            (activity as LadderMedalChallengeActivity).submitPicks(
                overview?.moduleType ?: 0,
                overview?.pickType ?: 0,
                overview?.pickIds ?: mutableListOf()
            )
    }

    private fun onBackClicked(it: View) {
        activity?.finish()
    }

    private fun onResultFlagChanged(loading: Boolean) {
        // Acts only after a try-again and once loading turns false: the old resultInfo is cleared
        // before the activity shows the challenge content.
        if (retryRequested && !loading && activity is LadderMedalChallengeActivity) {
            ladderResultViewModel.resultInfo.value = null
            (activity as LadderMedalChallengeActivity).showChallengeContent(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        challengeId = arguments?.getLong("id") ?: 0L
    }

    override fun createViewModel(): ChallengeResultViewModel {
        return ChallengeResultViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.bindOwnerTracking(this, "teenagerMedalResult")
    }

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return super.createStatusHandler(result).apply {
            // The error view's retry goes to reloadData, which repeats the result request.
            setErrorView(WsErrorView(requireContext()).apply {
                loadingListener = android.view.View.OnClickListener {
                    onRetryClicked(it)
                }
            })
        }
    }

    override fun initViews(holder: View?, state: Bundle?) {
        super.initViews(holder, state)
        // Requesting before observing loses nothing, since LiveData hands its latest value to a
        // new observer.
        ladderOverViewModel.requestResult(challengeId)
        ladderOverViewModel.pageStatusLiveData.observe(this) { onPageStatusChanged(it) }
        ladderOverViewModel.overviewLiveData.observe(this) { onOverViewLoaded(it) }
        // The grid gets the same challengeId and reads the overview from the shared view model.
        childFragmentManager.beginTransaction()
            .replace(R.id.result_container, QuestionGridFragment.newInstance(challengeId))
            .commit()
    }

    override fun reloadData() {
        super.reloadData()
        ladderOverViewModel.requestResult(challengeId)
    }

}
