/*
 * Loads one timeline item by its "id" argument through TimeLineDetailViewModel and shows its time,
 * title and image pager. It also attaches a SocialPresenter to the comment bar for that item. Load
 * failures switch the view to the error state. Scrolling the timeline view to its end finishes the
 * host activity. The fragment must be created through newInstance, because loadData and reloadData
 * both read a non-null "id" argument and throw without it.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentTimelineDetailBinding
import app.channel2.TimeLineItem
import app.timeline.TimelineDetailAdapter
import app.timeline2.TimeLineDetailViewModel
import time.TimeFormatter
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import com.brimemex.dls.marble.moudle.timeLine.ui.view.ShareLongPhotoDialog
import com.brimemex.dls.marble.moudle.timeLine.ui.view.TimeLineRouter
import time.TimeUtils2
import social.SocialActionListener
import social.SocialCallbackAdapter
import social.SocialPresenter

class TimeLineDetailFragment : BaseViewBindFragment<FragmentTimelineDetailBinding>() {

    lateinit var viewModel: TimeLineDetailViewModel
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(TimeLineDetailViewModel::class.java)
        viewModel.loadTimeLine(requireArguments().getString("id")!!)
    }

    override fun reloadData() {
        viewModel.loadTimeLine(requireArguments().getString("id")!!)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Keeps three pages on each side of the current image alive.
        bind.viewPager.offscreenPageLimit = 3
        bind.timeLineView.onScrollToFinish = { finishHost() }
        showLoading()
        observeInView(viewModel.timeLineLiveData, this) { showDetail(it) }
        observeInView(viewModel.failureEvent, this) { onLoadError(it) }

    }

    private fun finishHost() {
        activity?.finish()
    }

    private fun showDetail(timeLineItem: TimeLineItem?) {
        // A null item is ignored and leaves the loading state shown.
        if (timeLineItem == null) return
        showContent()
        // Items from the last two days get a relative time
        val time = if (System.currentTimeMillis() - timeLineItem.timestamp < 172800000L) {
            TimeUtils2.formatRelative(timeLineItem.timestamp)
        } else {
            TimeFormatter.formatWithDesc(timeLineItem.timeDesc, timeLineItem.time)
        }

        bind.tvTime.text = time

        bind.tvTitle.text = timeLineItem.title
        bind.viewPager.adapter = TimelineDetailAdapter(timeLineItem.imageList)

        // The starting image comes from the host's takeSelectionPosition. It falls back to 0 when
        // the host is finishing or returns null.
        bind.viewPager.setCurrentItem((activity as HomeTimeLineDetailActivity)
                .takeIf { !it.isFinishing }?.takeSelectionPosition()
                ?: 0, false)
        if (activity == null) return
        // showDetail runs on each emission of the item, so the old listener is cleared before a
        // new presenter is attached to the same bar.
        bind.commentBar.setListener(null)
        val presenter = SocialPresenter(
                activity as BaseActivity,
                bind.commentBar,
                "timeaxis",
                timeLineItem.id,
                NoOpCommentListener(),
                0
        )
        // The share button is hidden. Sharing is reached through the favor action, which
        // ShareActionListener routes to the long-photo share.
        bind.commentBar.setShowShare(false)
        presenter.setActionListener(ShareActionListener(this, timeLineItem))
        presenter.attach()
        presenter.refreshSocialAll()
    }

    /**
     * The event value is ignored, so any failure shows the error state.
     */
    private fun onLoadError(unused: Void?) {
        showError()
    }

    class ShareActionListener(private val fragment: TimeLineDetailFragment,
                              private val item: TimeLineItem)
        : SocialActionListener {

        /**
         * Opens the long-photo share dialog for this item's id. It needs the fragment to still be
         * attached, because activity!! throws otherwise.
         */
        override fun onFavorClicked() {
            ShareLongPhotoDialog.startShare(
                    fragment.activity!!,
                    item.id
            )
        }

        override fun onCommentListClicked(pageSource: String?) {
            // pageSource must be non-null, or this throws.
            TimeLineRouter.openCommentList(fragment.activity!!, pageSource!!)
        }

        override fun onCommentSent(pageSource: String?) {
            TimeLineRouter.openComment(fragment.activity!!, pageSource!!)
        }
    }

    /**
     * Ignores successful comment results. Other callbacks keep the SocialCallbackAdapter defaults.
     */
    class NoOpCommentListener : SocialCallbackAdapter() {
        override fun onCommentSucceeded(bean: CommentBean?) {}
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String): TimeLineDetailFragment {
            val fragment = TimeLineDetailFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
