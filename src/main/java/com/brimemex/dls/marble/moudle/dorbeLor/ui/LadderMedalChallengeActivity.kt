/*
 * Hosts a challenge flow and picks its first page from the intent extras. `launch` passes an exam
 * id, which opens `DorbeLorResultFragment`. `actionStart` passes pick ids and types, which open
 * `LadderMedalChallengeFragment` with the stack cleared. `showChallengeContent` is public so that
 * a try-again can force the answering page even when an exam id is present, and `submitPicks`
 * hands the chosen picks to the view model.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityLadderMedalChallengeBinding
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderMedalChallengeFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.DorbeLorResultFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorChallengeViewModel
import teen.fragment.FragmentHelper

class LadderMedalChallengeActivity :
    BaseDorbeLorActivity<ActivityLadderMedalChallengeBinding, DorbeLorChallengeViewModel>() {

    companion object {
        const val EXTRA_EXAM_ID = "examId"
        const val EXTRA_PICK_IDS = "pickIds"
        const val EXTRA_MODULE_TYPE = "moduleType"
        const val EXTRA_PICK_TYPE = "pickType"
        const val EXTRA_FROM_TRY_AGAIN = "isFromTryAgain"
        const val EXTRA_WRONG_BOOK = "isWrongBook"

        @JvmStatic
        fun launch(context: Context, examId: Long) {
            val intent = Intent(context, LadderMedalChallengeActivity::class.java).apply {
                putExtra(EXTRA_EXAM_ID, examId)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStart(
            context: Context,
            pickIds: String,
            moduleType: Int,
            pickType: Int
        ) {
            val intent = Intent(context, LadderMedalChallengeActivity::class.java).apply {
                putExtra(EXTRA_PICK_IDS, pickIds)
                putExtra(EXTRA_MODULE_TYPE, moduleType)
                putExtra(EXTRA_PICK_TYPE, pickType)
            }
            context.startActivity(intent)
        }
    }

    override fun createViewModel() = DorbeLorChallengeViewModel()

    override fun initViews(bundle: Bundle?) {
        showChallengeContent(fromTryAgain = false)
    }

    /**
     * @param fromTryAgain 是否明确为「重新作答」事件；为 true 才会在已有 examId 时仍进入答题页
     */
    fun showChallengeContent(fromTryAgain: Boolean) {
        // 0L means no exam id was given. For example, after `launch(context, 42)` with
        // `fromTryAgain` false, the result page opens. With `fromTryAgain` true, the code falls
        // through to the answering page, and because `launch` set no pick extras, those read back
        // as null and 0.
        val examId = intent.getLongExtra(EXTRA_EXAM_ID, 0L)
        if (examId != 0L && !fromTryAgain) {
            FragmentHelper.pushFragment(
                this,
                DorbeLorResultFragment.newInstance(examId)
            )
            return
        }

        val pickIds = intent.getStringExtra(EXTRA_PICK_IDS)
        val moduleType = intent.getIntExtra(EXTRA_MODULE_TYPE, 0)
        val pickType = intent.getIntExtra(EXTRA_PICK_TYPE, 0)
        // The stack is cleared so the answering page replaces whatever was shown before, such as a
        // result page.
        showFragment(
            LadderMedalChallengeFragment.newInstance(pickIds, moduleType, pickType, fromTryAgain),
            clearStack = true
        )
    }

    fun submitPicks(moduleType: Int, pickType: Int, pickIds: List<String>) {
        // A new `ArrayList` copy of `pickIds` is passed, and the argument order changes:
        // `pickType` comes last here.
        viewModel.loadQuestions(moduleType, ArrayList(pickIds), pickType)
    }

    override fun initDatas(bundle: Bundle?) {}

    override fun getContainerView(fullScreen: Boolean): FragmentContainerView = bind.container

    override fun reloadData() {}
}
