/*
 * Shows a paged list of video entries with pull-to-refresh and load-more, driven by
 * TimelineViewModel. onBindingCreated builds the list, starts the first load, subscribes to items
 * and pageStatus, and registers globalCallback in CommonCallbackManager's shared map under the
 * ContentEntry class key. Any callback message, refresh gesture or retry calls loadPage(true),
 * while load-more calls loadPage(false). A lifecycle observer removes the callback on destroy and
 * drops the key once no callbacks are left.
 */
package app.insight

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.audit.LikedVideoAdapter
import app.binding.FragmentContentVideoBinding
import app.community.ContentPage
import app.feed2.TimelineViewModel
import app.util.ResUtils
import cards.ui.SectionDividerDecoration
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

class VideoListFragment :
    BaseVMFragment<FragmentContentVideoBinding, TimelineViewModel>() {
    /**
     * Created in initView. onVideosLoaded reads it, so initView must run before observe.
     */
    internal lateinit var videoAdapter: LikedVideoAdapter

    override fun createViewModel(): TimelineViewModel {
        return TimelineViewModel()
    }

    /**
     * Passes true, as pull-to-refresh and global callbacks do. Load-more passes false.
     */
    override fun reloadData() {
        viewModel.loadPage(true)
    }

    private fun initView() {
        videoAdapter = LikedVideoAdapter()
        with(bind.listView) {
            addItemDecoration(SectionDividerDecoration(
                ResUtils.roundDpToPx(8f),
                ResUtils.getColor(R.color.background_color),
                ResUtils.roundDpToPx(0f),
                ResUtils.roundDpToPx(0f),
                false,
                ResUtils.roundDpToPx(20f),
                ResUtils.roundDpToPx(16f),
            ))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = videoAdapter
        }
        bind.refreshLayout.autoRefresh()
        bind.refreshLayout.setOnRefreshListener(::onRefreshRequested)
        bind.refreshLayout.setOnLoadMoreListener(::onLoadMoreRequested)
    }

    /**
     * The message text is ignored; every message reloads the first page.
     */
    val globalCallback = IGlobalCallback<String> {
        onCallbackReceived(it)
    }

    private fun onCallbackReceived(message: String) {
        viewModel.loadPage(true)
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        viewModel.loadPage(true)
    }

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        viewModel.loadPage(false)
    }

    private fun observe() {
        viewModel.items.observe(this) {
            onVideosLoaded(it)
        }
        viewModel.pageStatus.observe(this) {
            onPageStatusChanged(it)
        }
    }

    /**
     * Calls initView first so the adapter exists before observers can deliver items. Calls
     * loadPage with no argument, relying on its default.
     */
    override fun onBindingCreated(binding: FragmentContentVideoBinding) {
        initView()
        viewModel.loadPage()
        observe()
        val callback = globalCallback
        val manager = CommonCallbackManager
        // 按条目类型登记回调，页面销毁时移除
        if (manager.cachedMap[ContentPage.ContentEntry::class.java] == null) {
            // The first fragment to bind creates the deque, and later ones append to it. The cast
            // on the next line assumes this key always holds an ArrayDeque.
            manager.cachedMap[ContentPage.ContentEntry::class.java] = ArrayDeque<IGlobalCallback<String>>()
        }
        (manager.cachedMap[ContentPage.ContentEntry::class.java] as ArrayDeque<IGlobalCallback<String>>).add(callback)
        // Removes only this fragment's callback. Example: with two fragments registered,
        // destroying the first leaves one callback and keeps the key; destroying the second
        // empties the deque and removes the key.
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // With a safe cast, a missing key or a value of another type means nothing is
                // removed.
                val callbacks = manager.cachedMap[ContentPage.ContentEntry::class.java] as? ArrayDeque<IGlobalCallback<String>>
                if (callbacks != null) {
                    callbacks.remove(callback)
                    if (callbacks.size == 0) {
                        manager.cachedMap.remove(ContentPage.ContentEntry::class.java)
                    }
                }
            }
        })
    }

    /**
     * Replaces the adapter's whole content and closes both animations, since either gesture can
     * produce new items.
     */
    private fun onVideosLoaded(list: List<ContentPage.ContentEntry>) {
        videoAdapter.updateAll(list)
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
    }

    /**
     * Uses the same status mapping as the post list, except that 0 also calls showContent after
     * hiding the exception panel.
     */
    private fun onPageStatusChanged(status: Int?) {
        when (status) {
            2 -> {
                bind.refreshLayout.finishRefresh()
                showEmptyState()
            }

            0 -> {
                bind.refreshLayout.finishRefresh()
                bind.exceptionView.root.visibility = View.GONE
                showContent()
            }

            -1 -> {
                bind.refreshLayout.finishRefresh()
                showErrorState()
            }
            3 -> {
                bind.refreshLayout.finishLoadMore(0, true, true)
            }
            4 -> {
                bind.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun showEmptyState() =
        with(bind.exceptionView) {
            root.visibility = View.VISIBLE
            ivExceptionIcon.setImageResource(com.brimemex.dls.marble.R.drawable.emptyview_normal)
            tvExceptionTip.text = getString(com.brimemex.dls.marble.R.string.empty_public_content)
            ivExceptionRetry.visibility = View.GONE
        }

    private fun showErrorState() =
        with(bind.exceptionView) {
            root.visibility = View.VISIBLE
            ivExceptionIcon.setImageResource(com.brimemex.dls.marble.R.drawable.errorview_normal)
            tvExceptionTip.text = getString(com.brimemex.dls.marble.R.string.error_load_fail)
            ivExceptionRetry.visibility = View.VISIBLE
            ivExceptionRetry.setOnClickListener { onRetryClick(it) }
        }

    /**
     * Unlike the post list, hides the whole exception panel before reloading from the first page.
     */
    private fun onRetryClick(view: View) {
        bind.exceptionView.root.visibility = View.GONE
        reloadData()
    }
}
