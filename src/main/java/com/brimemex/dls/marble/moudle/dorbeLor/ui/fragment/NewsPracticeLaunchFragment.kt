/*
 * Decides which practice page to open for a news item and opens it in place of itself. It reads
 * the news id, point id and step from its arguments. It then asks the activity-scoped
 * NewsViewModel for the practice status. A completed status opens a report page and an unfinished
 * one opens a question page. A nonzero point id switches both choices to the AI ladder versions. A
 * null status shows the error state instead. On resume it shows the host's bottom bar when the
 * host is NewsLearningProcessActivity.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import navigation.pushFragmentWithAnim
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentNewsPracticeBinding
import com.brimemex.dls.marble.moudle.aiLadder.news.AILadderNewsPracticeQuestionFragment
import com.brimemex.dls.marble.moudle.aiLadder.news.AILadderNewsPracticeReportFragment
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import com.brimemex.dls.marble.moudle.dorbeLor.ui.NewsLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import teen.fragment.BaseTeenFragment
import kotlinx.coroutines.launch

//新闻练习入口
//判断是提审页还是报告页
class NewsPracticeLaunchFragment : BaseTeenFragment<FragmentNewsPracticeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(newsId: Long, pointId: Long = 0, step: Int = 0): NewsPracticeLaunchFragment {
            // The bundle keys set here must match the keys read back in loadData; pointId and step
            // default to 0, which selects the plain news flow.
            return NewsPracticeLaunchFragment().apply {
                arguments = bundleOf(
                    "newsId" to newsId,
                    "pointId" to pointId,
                    "step" to step
                )
            }
        }
    }

    private var newsId: Long = 0L
    private var pointId: Long = 0L
    private var step: Int = 0

    private val viewModel by activityViewModels<NewsViewModel>()

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Missing arguments fall back to 0, so a fragment built without newInstance behaves like
        // newsId 0 in the plain flow.
        newsId = arguments?.getLong("newsId") ?: 0L
        pointId = arguments?.getLong("pointId") ?: 0L
        step = arguments?.getInt("step", 0) ?: 0
        // The status request runs in lifecycleScope, so it is cancelled if the fragment's
        // lifecycle is destroyed before it returns, and no page is pushed.
        lifecycleScope.launch {
            val bean: NewsQuestionBean? = viewModel.getNewsPracticeStatus(newsId)
            if (bean != null) {
                // Example: newsId 5, pointId 0 and a completed status push
                // NewsPracticeReportFragment with the status's examRecordId; unfinished pushes the
                // question page with only newsId.
                if (pointId == 0L) {
                    if (bean.isIsCompleted) {
                        pushFragmentWithAnim(
                            NewsPracticeReportFragment.newInstance(newsId, bean.examRecordId)
                        )
                    } else {
                        pushFragmentWithAnim(NewsPracticeQuestionFragment.newInstance(newsId))
                    }
                } else {
                    if (bean.isIsCompleted) {
                        // Only the AI ladder branch passes pointId and step on to the next page.
                        pushFragmentWithAnim(AILadderNewsPracticeReportFragment.newInstance(newsId, bean.examRecordId, pointId = pointId, step = step))
                    } else {
                        pushFragmentWithAnim(AILadderNewsPracticeQuestionFragment.newInstance(newsId, pointId, step))
                    }
                }
            } else {
                // A null status pushes nothing and leaves this fragment showing its error state.
                showError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // For any other host activity nothing is done here.
        if(requireActivity() is NewsLearningProcessActivity){
            (requireActivity() as NewsLearningProcessActivity).showBottomBar()
        }
    }
}
