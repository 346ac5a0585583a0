/*
 * Hosts the learning steps of one knowledge point. It reads the ladderId, pointId and step extras
 * into the view model, puts the fragment for the chosen step into the main container, and redraws
 * the title, step bar and reply dot each time learnInfoState emits. Back presses, including taps
 * on the top back button, reach DirectoryBackCallback, which lays a DirectoryFragment exit prompt
 * over the screen; that prompt either finishes the activity or removes itself. The ask button and
 * its red dot slide out 60dp three seconds after start, and tapping the slid-out button brings
 * both back and restarts that timer. The cast service is bound in onStart and unbound in
 * onDestroy.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentPointDetailExitConfirmBinding
import app.binding.PointDetailBinding
import app.music.player.MusicPlayer
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayBar
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.stairs.bean.PointLearnInfo
import com.brimemex.dls.marble.moudle.stairs.ui.fragment.StairArticleFragment
import com.brimemex.dls.marble.moudle.stairs.ui.fragment.StairChipExamFragment
import com.brimemex.dls.marble.moudle.stairs.ui.fragment.StairChipFragment
import com.brimemex.dls.marble.moudle.stairs.ui.fragment.StairChipVideoFragment
import com.brimemex.dls.marble.moudle.stairs.vm.PointDetailViewModel
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.tts.TTSView
import java.util.ArrayList
import java.util.HashSet

class PointDetailActivity : BaseVMActivity<PointDetailBinding, PointDetailViewModel>(),
    DlnaPresenter {

    companion object {
        const val REFRESH_GLOBAL_MESSAGE_KEY = "REFRESH_GLOBAL_MESSAGE"

        /**
         * Step codes are strings because they arrive as the "step" extra; showStep maps each one
         * to a fragment and passes it on as an Int.
         */
        const val STEP_CHIP = "1"
        const val STEP_CHIP_VIDEO = "2"
        const val STEP_ARTICLE = "3"
        const val STEP_EXAM = "4"

        @JvmStatic
        fun actionStart(context: Context, ladderId: String, pointId: String, step: String) {
            val it = Intent(context, PointDetailActivity::class.java)
            it.putExtra("ladderId", ladderId)
            it.putExtra("pointId", pointId)
            it.putExtra("step", step)
            context.startActivity(it)
        }
    }

    /**
     * 退出二次确认 Fragment
     */
    class DirectoryFragment : BaseViewBindFragment<FragmentPointDetailExitConfirmBinding>() {
        override fun loadData(savedInstanceState: Bundle?) {
        }


        /**
         * Confirm finishes the whole activity, while cancel only removes this prompt and leaves
         * the current step fragment underneath as it was.
         */
        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            bind.imgConfirm.setOnClickListener { requireActivity().finish() }
            bind.imgCancel.setOnClickListener {
                val activity = requireActivity()
                if (activity is PointDetailActivity) {
                    activity.addFragmentToBackStack(this)
                }
            }

            // This callback is registered after the activity's own DirectoryBackCallback, so the
            // dispatcher calls it first while the prompt is alive; back then acts as cancel
            // instead of stacking another prompt. Tying it to this fragment's lifecycle drops it
            // once the prompt is removed.
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    bind.imgCancel.performClick()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                onBackPressedCallback
            )
        }
    }


    /**
     * Lazy, so the single instance is created on first use in initViews and the same one is
     * returned by getBackPressedCallback.
     */
    private val onBackPressedCallback by lazy { DirectoryBackCallback(this) }

    // 滑动距离常量（60dp转换为px）
    private val slideDistance = ResUtils.dpToPx(60f).toFloat()

    // 收缩动画Runnable
    private val shrinkRunnable = Runnable {
        // Slides both views right from 0 to slideDistance together; the click handler in initViews
        // uses this end value to tell the slid-out state.
        val translationXShink =
            ObjectAnimator.ofFloat(bind.ivQuestion, "translationX", 0f, slideDistance)
        val translationXShink2 =
            ObjectAnimator.ofFloat(bind.ivRedPoint, "translationX", 0f, slideDistance)
        val animSetShink = AnimatorSet().apply {
            duration = 350
            playTogether(translationXShink, translationXShink2)
        }
        animSetShink.start()
    }

    fun refreshData() {
        viewModel.refreshPointLearnInfo()
    }

    //show Panels复位
    fun showPanels() {
        // Runs the reverse of shrinkRunnable. When it ends, it schedules the next shrink, so the
        // panels keep cycling out and back as long as the user taps them.
        val translationX = ObjectAnimator.ofFloat(bind.ivQuestion, "translationX", slideDistance, 0f)
        val translationX2 =
            ObjectAnimator.ofFloat(bind.ivRedPoint, "translationX", slideDistance, 0f)
        val animSet = AnimatorSet().apply {
            duration = 350
            playTogether(translationX, translationX2)
            // 复位后启动收缩定时器
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    scheduleShrink()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animSet.start()
    }

    fun showFullscreenFragment(fragment: Fragment) {
        // Uses add rather than replace, so the overlay sits on top of the current step fragment
        // and each call stacks another fragment.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container_fullscreen, fragment)
            .commit()
    }

    fun enablePanels() {
        // 复位View属性
        bind.ivQuestion.alpha = 1f
        bind.ivRedPoint.alpha = 1f
        // Only ivQuestion's clickable state changes; ivRedPoint gets its alpha back but keeps its
        // enabled state.
        bind.ivQuestion.isEnabled = true
    }

    fun showFragment(fragment: Fragment) {
        // Uses replace, so only one step fragment stays in the main container at a time.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    fun showOverlay() {
        bind.groupTop.visibility = View.VISIBLE
    }

    // 启动收缩定时器
    fun scheduleShrink() {
        // 延迟3秒后执行收缩动画
        bind.ivQuestion.postDelayed(shrinkRunnable, 3000)
    }

    override fun getCastViewModel(): CastViewModel {
        return ViewModelProvider(this).get(CastViewModel::class.java)
    }

    override fun release() {
        // Called from onStart, so the cast service binding is requested each time the activity
        // becomes visible again.
        getCastViewModel().bindCastService(this)
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)
    }

    override fun initDatas(bundle: Bundle?) {
        viewModel.apply {
            // The ladderId extra is stored in pointName. A missing extra keeps the view model's
            // current value instead of setting null.
            intent.getStringExtra("ladderId").also {
                pointName = it ?: pointName
            }
            intent.getStringExtra("pointId").also {
                pointId = it ?: pointId
            }
            // With no step extra, showStep gets pointSummary itself and returns at once, so no
            // fragment is shown.
            intent.getStringExtra("step").also {
                showStep(it ?: pointSummary)
            }
        }
        refreshData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(this.window)
        MusicPlayer.releaseService()

        // Added with no lifecycle owner, so this callback stays registered for the whole life of
        // the activity.
        onBackPressedDispatcher.addCallback(getBackPressedCallback())

        // Goes through the dispatcher so that the top back button and the system back key run the
        // same callbacks.
        bind.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // 收缩按钮点击事件
        bind.ivQuestion.setOnClickListener { view ->
            val ivQuestionTransX = view.translationX
            // Exact checks against the two animation end values; while an animation is still
            // running, translationX is in between and the tap does nothing.
            if (ivQuestionTransX == 0f) {
                // 展开状态，跳转提问
                AnalysisApi.trackItem(
                    "", "askQuestion",
                    "knowledgepointID", viewModel.pointId,
                    "ladderID", viewModel.pointName
                )
                (viewModel.learnInfoState.value?.linkUrlOfAsk)?.let { url ->
                    handleLink2(url)
                }
            } else if (ivQuestionTransX == slideDistance) {
                // 收缩状态，触发展开动画
                showPanels()
            }
        }

        // 首次进入时启动收缩定时器
        scheduleShrink()


        // Any value posted under this key, true or false, triggers a reload of the learn info.
        PersistentLiveData.createTyped(REFRESH_GLOBAL_MESSAGE_KEY, Boolean::class.java).observe(this) {
            refreshData()
        }

        bind.stepBar.onStepClick = {
            AnalysisApi.trackItem(
                "", "stepButton",
                "step", it.learnStep.toString(),
                "knowledgepointID", viewModel.pointId,
                "ladderID", viewModel.pointName
            )
        }

        viewModel.learnInfoState.observe(this) {
            bind.txtTitle.text = "知识点·${it.pointNo}"
            // Null stages are drawn as an empty step bar rather than skipped.
            bind.stepBar.setStages(it.stages ?: emptyList())
            bind.ivRedPoint.visibility = if (it.isHasNewAskReply) View.VISIBLE else View.GONE

            // Each emission of learn info resets this shared set to an empty one without writing
            // it to storage.
            PersistentLiveData.createTyped("knowledgeStairDetailLearnSet", HashSet::class.java)
                .setValueNoPersist(HashSet<Int>())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindCast()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val oldPointName = viewModel.pointName
        val oldPointId = viewModel.pointId

        // Updates the ids the same way as initDatas. The old values saved above are used to detect
        // a switch to another point.
        intent.getStringExtra("ladderId").also {
            viewModel.pointName = it ?: viewModel.pointName
        }
        intent.getStringExtra("pointId").also {
            viewModel.pointId = it ?: viewModel.pointId
        }
        if (viewModel.pointId != oldPointId || viewModel.pointName != oldPointName) {
            // Clearing pointSummary keeps the following showStep from returning early when the new
            // point's step number equals the old one, so its fragment is rebuilt for the new ids.
            viewModel.pointSummary = ""
            refreshData()
        }
        intent.getStringExtra("step").also {
            showStep(it ?: viewModel.pointSummary)
        }
    }

    override fun onStart() {
        super.onStart()
        release()
    }

    override fun createViewModel(): PointDetailViewModel {
        return PointDetailViewModel()
    }

    override fun unSupportSuspensionView(): MutableList<Class<out SuspensionView>> {
        val list: MutableList<Class<out SuspensionView>> = ArrayList()
        list.add(TTSView::class.java)
        list.add(AudioPlayBar::class.java)
        return list
    }

    fun addFragmentToBackStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    fun getBackPressedCallback() = onBackPressedCallback


    fun showStep(step: String) {
        // Skips work when the requested step is already shown. This is also how a missing step
        // extra is turned into a no-op.
        if (step == viewModel.pointSummary) return
        var fragment: Fragment? = null
        when (step) {
            STEP_CHIP -> {
                fragment = StairChipFragment.newInstance(viewModel.pointId.toLong(), step.toInt())
            }

            STEP_CHIP_VIDEO -> {
                fragment = StairChipVideoFragment.newInstance(viewModel.pointId.toLong(), step.toInt())
            }

            STEP_ARTICLE -> {
                // The article and exam steps also take pointName, which holds the ladderId extra,
                // so it must be numeric as well.
                fragment = StairArticleFragment.newInstance(viewModel.pointName.toLong(), viewModel.pointId.toLong(), step.toInt())
            }

            STEP_EXAM -> {
                fragment = StairChipExamFragment.newInstance(viewModel.pointName.toLong(), viewModel.pointId.toLong(), step.toInt())
            }
        }

        // An unknown step code leaves the current fragment in place, but pointSummary and the step
        // bar below are still set to that code.
        fragment?.let {
            showFragment(it)
        }
        viewModel.pointSummary = step
        bind.stepBar.currentStep = step
    }

    fun hideOverlay() {
        bind.groupTop.visibility = View.GONE
    }

    // 隐藏提问按钮并禁用点击
    fun disablePanels() {
        // Hidden by alpha only: the views keep their layout space, and ivRedPoint's visibility
        // from learnInfoState is left unchanged.
        bind.ivQuestion.alpha = 0f
        bind.ivRedPoint.alpha = 0f
        bind.ivQuestion.isEnabled = false
    }
}
