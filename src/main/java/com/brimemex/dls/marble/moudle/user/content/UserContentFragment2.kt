/*
 * Shows a user's cards in a pull-to-refresh RecyclerView backed by CardListViewModel. loadData
 * copies the arguments into the fields and the view model, and initViews then reads those fields
 * and the view model, so loadData must run before initViews. initViews builds the adapter and
 * listeners and starts observing. A status LiveData drives the refresh layout and the empty or
 * error panel, and a list LiveData feeds the adapter's differ.
 */
package com.brimemex.dls.marble.moudle.user.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContentLikeBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import cards.ui.SectionDividerDecoration
import app.feed2.CardListViewModel
import app.util.ResUtils

public class UserContentFragment2 : BaseViewBindFragment<ContentLikeBinding>() {
  private var userId: String = ""

  private var isFromContent: Boolean = false

  private var isOwn: Boolean = false

  private lateinit var viewModel: CardListViewModel

  private lateinit var likeAdapter: CardAdapter

  private fun observe() {
    // Each status value gets its own branch: -1 shows the error panel, 2 shows the empty panel, 0
    // hides the panel, and 3 and 4 each end a load-more. Any other value, including null, changes
    // nothing.
    viewModel.cardStatus.observe(viewLifecycleOwner) { status: Int? ->
        when (status) {
            -1 -> {
                bind.simpleRefreshLayout?.finishRefresh()
                showErrorView()
            }

            2 -> {
                bind.simpleRefreshLayout?.finishRefresh()
                showEmptyView()
            }

            0 -> {
                bind.simpleRefreshLayout?.finishRefresh()
                bind.exceptionView.root.visibility = View.GONE
            }

            3 -> {
                bind.simpleRefreshLayout?.finishLoadMore(0, true, true)
            }

            4 -> {
                bind.simpleRefreshLayout?.finishLoadMore()
            }
        }
    }
    // Both the refresh and the load-more indicators are stopped after every list delivery, so
    // whichever one started the request is ended.
    viewModel.cards.observe(viewLifecycleOwner) { resultList: List<CardBean> ->
        likeAdapter.applyDifferSync(resultList, false)
        bind.simpleRefreshLayout?.finishRefresh()
        bind.simpleRefreshLayout?.finishLoadMore()
    }
  }

  private fun showEmptyView() {
    bind.exceptionView.root.visibility = View.VISIBLE
    bind.exceptionView.ivExceptionIcon.setImageResource(R.drawable.emptyview_normal)
    // isFromContent is checked before isOwn, so a fragment with both flags set shows the
    // public-like text.
    if (isFromContent) {
        bind.exceptionView.tvExceptionTip.text = getString(R.string.empty_public_like)
    } else if (isOwn) {
        bind.exceptionView.tvExceptionTip.text = getString(R.string.empty_content_owner)
    } else {
        bind.exceptionView.tvExceptionTip.text = getString(R.string.empty_content_other)
    }
    bind.exceptionView.ivExceptionRetry.visibility = View.GONE
  }

  private fun showErrorView() {
    bind.exceptionView.root.visibility = View.VISIBLE
    bind.exceptionView.ivExceptionIcon.setImageResource(R.drawable.errorview_normal)
    bind.exceptionView.tvExceptionTip.text = getString(R.string.error_load_fail)
    bind.exceptionView.ivExceptionRetry.visibility = View.VISIBLE
    // Retry hides the panel before reloading, so if the reload succeeds the panel stays hidden.
    bind.exceptionView.ivExceptionRetry.setOnClickListener {
        bind.exceptionView.root.visibility = View.GONE
        reloadData()
    }
  }

  public override fun initViews(view: View?, savedInstanceState: Bundle?) {
    // Pull-to-refresh is only enabled when isFromContent is set. Load-more is registered either
    // way.
    bind.simpleRefreshLayout.setEnableRefresh(isFromContent)
    bind.simpleRefreshLayout.setOnRefreshListener {
        // isOwn picks the view model's refreshCards/loadNextCards pair or its
        // reloadCards/loadNextCardPage pair. reloadData makes the same choice.
        if (isOwn) viewModel.refreshCards() else viewModel.reloadCards()
    }
    bind.simpleRefreshLayout.setOnLoadMoreListener {
        if (isOwn) viewModel.loadNextCards() else viewModel.loadNextCardPage()
    }
    likeAdapter = CardAdapter(requireActivity(),"点赞",this)
    // Items match only by reference, and contents never match. A list of new instances with the
    // same data is therefore treated as changed, and any reused instance is rebound.
    likeAdapter.initDiffer(emptyList<CardBean>())
        .areItemsTheSame { a, b -> a === b }
        .areContentsTheSame { _, _ -> false }
        .onResult { a, resultList -> a.updateAll(resultList) }
    bind.rvList.addItemDecoration(
        SectionDividerDecoration(ResUtils.roundDpToPx(8f), ResUtils.getColor(R.color.background_color),
          ResUtils.roundDpToPx(0f), ResUtils.roundDpToPx(0f), false, ResUtils.roundDpToPx(20f),
          ResUtils.roundDpToPx(16f)))
    bind.rvList.layoutManager = LinearLayoutManager(activity)
    bind.rvList.adapter = likeAdapter
    // The observers are registered before the first load starts.
    observe()
    // When refresh is enabled, autoRefresh fires the refresh listener above, which requests the
    // same data as reloadData.
    if (isFromContent) {
        bind.simpleRefreshLayout.autoRefresh()
    } else {
        reloadData()
    }
  }

  public override fun loadData(savedInstanceState: Bundle?) {
    // A missing user_id becomes an empty string, and the missing booleans become false. Note that
    // newInstance defaults isOwn to true instead.
    userId = requireArguments().getString("user_id") ?: ""
    isFromContent = requireArguments().getBoolean("is_from_content")
    isOwn = requireArguments().getBoolean("is_own")
    viewModel = ViewModelProvider(this).get(CardListViewModel::class.java)
    viewModel.userId = userId
    viewModel.isOwn = isOwn
  }

  public override fun onResume(): Unit {
    super.onResume()
    // Exposure tracking runs on every resume, not only the first one.
    ExposureTracker.trackExposure(bind.rvList, requireActivity())
  }

  public override fun reloadData(): Unit {
    if (isOwn) viewModel.refreshCards() else viewModel.reloadCards()
  }

  public companion object {
    /**
     * The three values are passed as arguments, which loadData reads back under the same keys.
     */
    public fun newInstance(
      userId: String,
      isFromContent: Boolean,
      isOwn: Boolean = true,
    ): UserContentFragment2 {
        val contentFragment = UserContentFragment2()
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putBoolean("is_from_content", isFromContent)
        bundle.putBoolean("is_own", isOwn)
        contentFragment.arguments = bundle
        return contentFragment
    }
  }
}
