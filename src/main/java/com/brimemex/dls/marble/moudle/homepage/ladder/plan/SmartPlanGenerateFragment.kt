/*
 * Shows a plan-generation screen that asks the shared view model to create a study plan and plays
 * a five-second progress animation at the same time. When the screen loads it starts the request
 * and the animation together, waits for both, then opens the plan management screen or shows a
 * failure state with a retry button. Back presses are swallowed while a generation is running.
 * Setup and the per-frame UI changes run in the animator's update listener, which starts from
 * value 0.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import app.util.ResUtils
import app.binding.FragmentSmartPlanGenerateBinding
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SmartPlanGenerateFragment : BaseViewBindFragment<FragmentSmartPlanGenerateBinding>() {

    /**
     * Scoped to the host activity, so this fragment and other fragments of the same activity share
     * one instance.
     */
    private val viewModel: StudyPlanViewModel by activityViewModels()

    // 进度条总时长（5秒）
    private val animationDuration = 5000L

    /**
     * Created enabled, so every back press is consumed and does nothing until the failure branch
     * disables it.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 拦截返回键，不做处理
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            knowledgeLevel: String,
            learnDays: List<Int>,
            learnLadders: List<Long>,
            taskTypes: List<String>
        ): SmartPlanGenerateFragment {
            return SmartPlanGenerateFragment().apply {
                arguments = Bundle().apply {
                    putString("knowledgeLevel", knowledgeLevel)
                    putIntegerArrayList("learnDays", ArrayList(learnDays))
                    // Bundle has no Long list setter, so ladder ids go in as Ints and are turned
                    // back into Longs before the request, e.g. 12L becomes 12 and then 12L.
                    putIntegerArrayList("learnLadders", ArrayList(learnLadders.map { it.toInt() }))
                    putStringArrayList("taskTypes", ArrayList(taskTypes))
                }
            }
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.txtTryAgain.setOnClickListener {
            reloadData()
        }
        // Tied to this fragment's lifecycle, so the callback is only consulted while the fragment
        // is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * If arguments are null nothing runs and the screen stays in its initial layout.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        // 获取传递过来的参数
        arguments?.let { args ->
            val knowledgeLevel = args.getString("knowledgeLevel") ?: ""
            // Missing keys fall back to empty lists, and the request is still sent.
            val learnDays = args.getIntegerArrayList("learnDays") ?: emptyList()
            val learnLadders = args.getIntegerArrayList("learnLadders") ?: emptyList()
            val taskTypes = args.getStringArrayList("taskTypes") ?: emptyList()

            // Both child jobs run in lifecycleScope and are cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                // 启动协程任务
                val requestJob = async {
                    viewModel.smartCreatePlan(knowledgeLevel, learnDays, learnLadders.map { it.toLong() }, taskTypes)
                }
                // 启动进度条动画（主线程）
                val animationJob = launch {
                    // Suspends until the animator reaches 100; if the coroutine is cancelled
                    // first, the animator is cancelled too.
                    suspendCancellableCoroutine { continuation ->
                        val valueAnimator = ValueAnimator.ofInt(0, 100)
                        valueAnimator.duration = animationDuration
                        continuation.invokeOnCancellation { valueAnimator.cancel() }

                        // 更新进度条视图
                        valueAnimator.addUpdateListener { animator ->
                            val animatedValue = animator.animatedValue as Int
                            // Maps 0..100 to 0..1, so a value of 50 gives 0.5.
                            val progress = animatedValue / 100f
                            setSlideProgress(bind.progress, progress)

                            // The first frame resets the loading UI: title, scanning animation, a
                            // hidden retry button and a visible bar. This also undoes a previous
                            // failure state.
                            if(animatedValue == 0){
                                backCallback.isEnabled = true
                                bind.txtTitle.text = ResUtils.getString(R.string.generating_a_plan_for_you)
                                bind.txtMessage.text = "智能分析中"
                                bind.img.apply {
                                    setImageDrawable(null)
                                    cancelAnimation()
                                    setAnimation("robot_scanning.json")
                                    repeatCount = LottieDrawable.INFINITE
                                    playAnimation()
                                }

                                bind.txtTryAgain.visibility = View.GONE
                                bind.progressBar.visibility = View.VISIBLE
                            }else if(animatedValue < 20){
                                bind.txtMessage.text = "智能分析中"
                            }else if(animatedValue < 50){
                                bind.txtMessage.text = "计划分配中"
                            }else if(animatedValue < 100){
                                bind.txtMessage.text = "计划生成中"
                            }else if(animatedValue == 100){
                                continuation.resume(Unit)
                            }
                        }

                        valueAnimator.start()
                    }
                }

                // Waiting for both keeps the screen up for at least the full five seconds, even
                // when the request finishes sooner.
                val result = requestJob.await() // 等待接口返回
                animationJob.join() // 等待动画完成

                if(result){
                    StudyPlanManageActivity.actionStart(requireContext())
                    requireActivity().finish()
                }else{
                    // On failure, back presses work again and the retry button replaces the
                    // progress bar.
                    backCallback.isEnabled = false
                    bind.txtTitle.text = "生成计划失败"
                    bind.txtMessage.text = ResUtils.getString(R.string.network_connect_error)
                    bind.img.apply {
                        cancelAnimation()
                        setImageResource(R.drawable.robot_gray)
                    }
                    bind.txtTryAgain.visibility = View.VISIBLE
                    bind.progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun setSlideProgress(view: View, progress: Float) {
        // Uses the measured width, so a view that has not been measured yet gets no offset.
        val slideDistance = view.measuredWidth.toFloat()
        // 按进度从左侧滑入
        view.translationX = -slideDistance * (1 - progress)
    }
}
