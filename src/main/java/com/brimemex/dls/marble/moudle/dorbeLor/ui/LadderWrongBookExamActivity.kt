/*
 * Hosts the ladder wrong-book exam flow in a single fragment container, choosing between a
 * challenge fragment and a result fragment. Callers launch it through the two companion helpers,
 * which put the point id plus either the show-result flag or the ladder id into the intent. The
 * delegated properties are bound to those same extra keys, and initViews uses them to pick the
 * first fragment. routeToContent can be called again later to move on to another round.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityLadderMedalChallengeBinding
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderMedalChallengeFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorQuestionResultFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorChallengeViewModel

@StabilityInferred(parameters = 0)
public class LadderWrongBookExamActivity :
    BaseDorbeLorActivity<ActivityLadderMedalChallengeBinding, DorbeLorChallengeViewModel>() {
    companion object {

        const val EXTRA_NEXT_LEVEL = "next_level"

        const val EXTRA_LADDER_ID = "ladderId"

        const val EXTRA_POINT_ID = "pointId"

        const val EXTRA_EXAM_ID = "examId"

        const val EXTRA_SHOW_RESULT = "showResult"

        @JvmStatic
        fun startPointExam(context: Context, pointId: Long, showResult: Boolean) {
            val intent = Intent(context, LadderWrongBookExamActivity::class.java)
            intent.putExtra(EXTRA_POINT_ID, pointId)
            intent.putExtra(EXTRA_SHOW_RESULT, showResult)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startLadder(context: Context, ladderId: String, pointId: Long) {
            val intent = Intent(context, LadderWrongBookExamActivity::class.java)
            intent.putExtra(EXTRA_LADDER_ID, ladderId)
            intent.putExtra(EXTRA_POINT_ID, pointId)
            context.startActivity(intent)
        }
    }

    val showResult: Boolean by typedKeyWithValue(
        EXTRA_SHOW_RESULT,
        false
    )

    private val ladderId: String by typedKeyWithValue(
        EXTRA_LADDER_ID,
        ""
    )

    private val pointId: Long by typedKeyWithValue(
        EXTRA_POINT_ID,
        0L
    )

    /**
     * Neither companion helper puts this key, so a launch through them leaves examId at the 0L
     * default given here, which routeToContent reads as having no exam result to show.
     */
    val examId: Long by typedKeyWithValue(
        EXTRA_EXAM_ID,
        0L
    )

    override fun getContainerView(wrap: Boolean): FragmentContainerView {
        return bind.container
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Result mode shows the point's result directly and skips routeToContent entirely.
        if (showResult) {
            showFragment(DorbeLorQuestionResultFragment.newInstanceByPoint(pointId))
        } else {
            routeToContent(false)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun reloadData() {
    }

    override fun createViewModel(): DorbeLorChallengeViewModel =
        DorbeLorChallengeViewModel()

    /**
     * nextLevel 是否开始下一轮勋章
     */
    fun routeToContent(nextLevel: Boolean) {
        // Example: examId 0L with nextLevel false still starts a challenge, while a nonzero examId
        // shows that exam's result unless nextLevel is true. The challenge goes in through
        // replaceFragment and the result through showFragment.
        if (examId == 0L || nextLevel) {
            LadderMedalChallengeFragment.newWrongBookInstance(ladderId, pointId, nextLevel)
                .also {
                    replaceFragment(it, true)
                }
        } else {
            DorbeLorQuestionResultFragment.newInstance(examId, pointId.toString(), true).also { showFragment(it) }
        }
    }
}
