/*
 * Shows a paged list of either wrong-answered or favorited questions for one grade and tag, and
 * opens a test built from that list. The grade, type and tagId come from the bundle that
 * newInstance builds, and type picks the view-model request, the empty-view art and text, the test
 * button label and the test's module type. initViews creates the adapter and subscribes to the
 * view model, then loadData asks for the first page. Pull-to-refresh reloads page one, and
 * load-more appends the next page through the same view model.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WrongBookContentBinding
import app.ladder.explanation.WrongBookQuestionItem
import app.learning.PagedQuestionList
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.QuestionBookTestActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionWrongBookViewModel
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.handler.StatusHandler
import teen.fragment.BaseTeenFragment

class QuestionBookWrongFragment : BaseTeenFragment<WrongBookContentBinding>() {

    /**
     * Assigned in initViews before observeViewModel runs, so the list observers can use it without
     * a missing-initialization error.
     */
    lateinit var adapter: WrongBookQuestionItem

    private val grade: Int by typedPropertyKeyWithValue("grade", 0)
    // 1 shows the wrong-question book, anything else the favorites
    private val type: Int by typedPropertyKeyWithValue("type", 0)
    /**
     * Reads 0L when newInstance was given a null tagId, because then no key is written.
     */
    val tagId: Long by typedPropertyKeyWithValue("tagId", 0L)
    private val viewModel: QuestionWrongBookViewModel by viewModels()

    /**
     * The empty view is set on the handler from super, and its image and text are then filled in
     * by type, so showEmpty shows the matching wrong-book or favorites message.
     */
    override fun createStatusHandler(parent: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(parent)
        val emptyView =
            LayoutInflater.from(requireContext()).inflate(R.layout.empty_view_ws_ladder_wrong_book, parent, false)
        statusHandler.setEmptyView(emptyView)
        if (type == 1) {
            emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.icon_empty_no_wrong)
            emptyView.findViewById<TextView>(R.id.tv_empty).text = "太棒啦！你还没有错题"
        } else {
            emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.icon_empty_folder)
            emptyView.findViewById<TextView>(R.id.tv_empty).text = "暂无收藏"
        }
        return statusHandler
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter gets type and grade once, at creation, and they do not change later.
        adapter = WrongBookQuestionItem(type, grade)
        bind.recyclerView.adapter = adapter

        bind.srl.setOnRefreshListener { onRefresh(it) }
        bind.srl.setOnLoadMoreListener { onLoadMore(it) }

        bind.btnGoToExam.setOnClickListener(
            ClickTrackingListener(
                "WS_LADDER_SOUND_POOL_NAME",
                R.raw.sound_click,
                View.OnClickListener { onTestButtonClick(it) }
            )
        )

        observeViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Set before the first request, so the view model holds the grade for its requests and the
        // test button reads it from there.
        viewModel.grade = grade
        if (type == 1) {
            viewModel.getWrongBookList(tagId)
            bind.tvTest.text = ResUtils.getString(R.string.ws_question_wrong_book_test_button_text)
        } else {
            viewModel.getFavorQuestionList(tagId)
            bind.tvTest.text = ResUtils.getString(R.string.ws_question_favorite_test_button_text)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the no-more-data flag that status 3 sets, so load-more works again once the list
        // starts over from page one.
        bind.srl.setNoMoreData(false)
        if (type == 1) {
            viewModel.getWrongBookList(tagId)
        } else {
            viewModel.getFavorQuestionList(tagId)
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        if (type == 1) {
            viewModel.getMoreWrongBookList(tagId)
        } else {
            viewModel.getMoreFavorQuestionList(tagId)
        }
    }

    private fun onTestButtonClick(view: View) {
        // The event always carries the grade, whichever of the two lists is shown.
        AnalysisApi.trackItem("", "questionTest", "grade", "$grade")
        // The two branches pass the same arguments and differ only in the module type.
        if (type == 1) {
            QuestionBookTestActivity.actionStart(
                requireActivity(),
                viewModel.grade,
                tagId,
                0L,
                0,
                0L,
                QuestionModuleType.MODULE_QUESTION_BOOK_WRONG_EXAM.type
            )
        } else {
            QuestionBookTestActivity.actionStart(
                requireActivity(),
                viewModel.grade,
                tagId,
                0L,
                0,
                0L,
                QuestionModuleType.MODULE_QUESTION_BOOK_FAVOR_EXAM.type
            )
        }
    }

    fun observeViewModel() {
        // The fragment's view is the lifecycle owner, so these observers last for the view's
        // lifecycle rather than the fragment's.
        viewModel.pageStatusLiveData.observe(viewLifecycleOwner, ::onPageStatusChanged)
        viewModel.questionList.observe(viewLifecycleOwner, ::onListLoaded)
        viewModel.moreQuestionList.observe(viewLifecycleOwner, ::onMoreListLoaded)
    }

    /**
     * Maps the view model's status codes to screen states: 1 loading, -1 error, 2 empty, 0
     * content, and 3 turns off load-more at the end of the list. Null and unknown codes change
     * nothing.
     */
    private fun onPageStatusChanged(pageStatus: Int?) {
        when (pageStatus) {
            1 -> {
                showLoading()
            }
            -1 -> {
                showError()
            }
            2 -> {
                showEmpty()
            }
            0 -> {
                showContent()
            }
            3 -> {
                bind.srl.setNoMoreData(true)
            }
            else -> {}
        }
    }

    /**
     * A first page or a refresh replaces the whole adapter list and stops the refresh spinner.
     */
    private fun onListLoaded(data: PagedQuestionList) {
        bind.srl.finishRefresh()
        adapter.updateAll(data.list)
    }

    /**
     * A further page is appended to what is already shown, and the load-more footer is closed.
     */
    private fun onMoreListLoaded(data: PagedQuestionList) {
        bind.srl.finishLoadMore()
        adapter.addAll(data.list)
    }

    companion object {

        /**
         * type defaults to 0, so a caller that leaves it out gets the favorites list. Only a type
         * of 1 gives the wrong-question book.
         */
        fun newInstance(grade: Int, tagId: Long? = 0L, type: Int = 0): QuestionBookWrongFragment {
            val fragment = QuestionBookWrongFragment()
            val bundle = Bundle()
            bundle.putInt("grade", grade)
            bundle.putInt("type", type)
            // With a null tagId the key is left out of the bundle, not stored as null.
            tagId?.let { bundle.putLong("tagId", it) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
