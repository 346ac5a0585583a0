/*
 * Runs a timed question-book exam screen. Launch extras are copied into QuestionBookViewModel, and
 * QuestionBookTestFragment is shown with the same values. Two forever-observers drive the timer:
 * countDownTime starts it, and limitedLeft updates the mm:ss text or, at zero, shows a timeout
 * dialog. When a result arrives, both timer observers are removed and the timer is hidden, and the
 * two wrong-book exam types also post a refresh. A value from StringViewModel pushes a jigsaw
 * fragment and posts a level refresh.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.WsQuestionBookTestBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.GetJigsawFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.QuestionBookTestFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.TimeoutDialogFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBookViewModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel
import teen.replaceFragment
import app.ladder.util.LadderSoundHelper
import sound.SoundManager

/**
 * Describe: 习题本考试页
 */
class QuestionBookTestActivity :
    BaseWsLadderActivity<WsQuestionBookTestBinding, QuestionBookViewModel>() {

    /**
     * These keys match the extras that actionStart puts, and the second argument is the default
     * handed to typedKeyWithValue.
     */
    private val grade: Int by typedKeyWithValue(
        "grade", 0
    )
    val tag1Id: Long by typedKeyWithValue(
        "tag1Id", 0L
    )
    val tag2Id: Long by typedKeyWithValue(
        "tag2Id", 0L
    )
    val examType: Int by typedKeyWithValue(
        "examType", 0
    )
    private val questionId: Long by typedKeyWithValue(
        "questionId", 0L
    )
    private val level: Int by typedKeyWithValue("level", 0)

    /**
     * This is created lazily on first access and scoped to this activity through
     * ViewModelProvider(this).
     */
    private val obtainStarViewModel by lazy {
        ViewModelProvider(this).get(StringViewModel::class.java)
    }

    override fun createViewModel(): QuestionBookViewModel {
        return QuestionBookViewModel()
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // The view model receives these values before the observers and the fragment are set up.
        viewModel.grade = grade
        viewModel.tag1Id = tag1Id
        viewModel.tag2Id = tag2Id
        viewModel.level = level
        LadderSoundHelper.bindSoundPool(SoundManager, this)
        // observeForever is not bound to the lifecycle, so these observers are removed by hand,
        // both when a result arrives and in onDestroy.
        viewModel.limitedLeft.observeForever(countDownLeftObserver)
        viewModel.countDownTime.observeForever(countDownStartObserver)
        bind.backButton.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
                onBackPressedDispatcher.onBackPressed()
            })
        // The fragment gets the same six values that were read from the extras, including
        // questionId and examType, which are not copied into the view model.
        replaceFragment(
            QuestionBookTestFragment.newInstance(
                grade,
                tag1Id,
                tag2Id,
                level,
                questionId,
                examType
            )
        )
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.resultLiveData.observe(this) {
            bind.wrongBookTestText.text = it.title
            // Once a result is shown, later countdown values no longer reach this screen, so a
            // finished exam cannot trigger the timeout dialog.
            viewModel.limitedLeft.removeObserver(countDownLeftObserver)
            viewModel.countDownTime.removeObserver(countDownStartObserver)
            bind.countDownGroup.visibility = View.GONE
            // Both wrong-exam module types take the same path: they send a refresh through
            // setValueNoPersist and show the delete tips and title. Any other module type hides
            // the title.
            if (it.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_WRONG_EXAM.type) {
                PersistentLiveData.createTyped("WS_QUESTION_WRONG_BOOK_REFRESH", String::class.java)
                    .setValueNoPersist("WS_QUESTION_WRONG_BOOK_REFRESH")
                bind.deleteWrongTips.visibility = View.VISIBLE
                bind.wrongBookTestText.visibility = View.VISIBLE
            } else if (it.moduleType == QuestionModuleType.MODULE_QUESTION_BOOK_QUESTION_WRONG_EXAM.type) {
                PersistentLiveData.createTyped("WS_QUESTION_WRONG_BOOK_REFRESH", String::class.java)
                    .setValueNoPersist("WS_QUESTION_WRONG_BOOK_REFRESH")
                bind.deleteWrongTips.visibility = View.VISIBLE
                bind.wrongBookTestText.visibility = View.VISIBLE
            } else {
                bind.wrongBookTestText.visibility = View.GONE
            }
        }
        viewModel.overviewLiveData.observe(this) {
            bind.wrongBookTestText.text = it.title
            // A null overview title is stored as an empty string.
            viewModel.title = it.title ?: ""
        }
        obtainStarViewModel.liveData.observe(this) {
            GetJigsawFragment.newInstance(
                it
            ).also { fragment ->
                pushFragment(fragment, true)
            }
            // The level refresh is posted every time a value arrives, right after the jigsaw
            // fragment is pushed.
            LiveEventBus.get("REFRESH_LEVEL", String::class.java).setValue("REFRESH_LEVEL")
        }

    }

    /**
     * Null values are ignored. A non-null value shows the timer and starts viewModel.countDown
     * with that value.
     */
    private val countDownStartObserver = Observer<Long?> {
        it.ifNotNull {
            bind.countDownGroup.visibility = View.VISIBLE
            viewModel.countDown(it)
        }
    }

    private val countDownLeftObserver = Observer<Long> {
        // Zero or below means time is up. The dialog is pushed only while the activity is RESUMED,
        // but the timer is hidden and the delayed loading flag is set in either case.
        if (it <= 0) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                pushFragment(TimeoutDialogFragment(), true)
            }
            bind.countDownGroup.visibility = View.GONE
            // loading becomes true 2000 ms after the timeout, not at once.
            bind.root.postDelayed({
                viewModel.loading.value = true
            }, 2000L)
        } else {
            bind.countDownGroup.visibility = View.VISIBLE
            bind.countDownText.text = timeParse(it)
        }
    }

    /**
     * 转化时间
     * */
    private fun timeParse(duration: Long): String {
        // Worked example: 125400 ms rounds to 125 seconds, which gives minute 2 and 5
        // seconds, so the result is "02:05".
        val totalSecond = Math.round(duration.toFloat() / 1000).toLong()
        // Minutes are not wrapped into hours. For example, 3,600,000 ms gives "60:00", and
        // anything under 500 ms rounds to "00:00".
        val minute = totalSecond / 60
        val second = totalSecond % 60
        val minuteUnit = if (minute < 10) "0" else ""
        val secondUnit = if (second < 10) "0" else ""
        return "$minuteUnit$minute:$secondUnit$second"
    }

    override fun onDestroy() {
        super.onDestroy()
        // This covers the case where no result ever arrived. Removing an observer that is already
        // gone does nothing in LiveData.
        viewModel.limitedLeft.removeObserver(countDownLeftObserver)
        viewModel.countDownTime.removeObserver(countDownStartObserver)
    }

    /**
     * The fullscreen flag chooses between the two fragment containers in the layout.
     */
    override fun getContainerView(fullscreen: Boolean): FragmentContainerView {
        return if (fullscreen) {
            bind.containerFullscreen
        } else {
            bind.container
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(
            context: Context,
            grade: Int = 0,
            tag1Id: Long = 0L,
            tag2Id: Long = 0L,
            level: Int = 0,
            questionId: Long = 0L,
            examType: Int = QuestionModuleType.MODULE_QUESTION_BOOK_EXAM.type
        ) {
            // Each extra key here must match a typedKeyWithValue key above. examType defaults to
            // MODULE_QUESTION_BOOK_EXAM when the caller does not give one.
            val intent = Intent(context, QuestionBookTestActivity::class.java)
            intent.putExtra("grade", grade)
            intent.putExtra("tag1Id", tag1Id)
            intent.putExtra("tag2Id", tag2Id)
            intent.putExtra("level", level)
            intent.putExtra("questionId", questionId)
            intent.putExtra("examType", examType)
            context.startActivity(intent)
        }
    }
}
