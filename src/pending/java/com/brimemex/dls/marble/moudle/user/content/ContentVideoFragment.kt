/*
 * Shows a paged list of videos from ContentVideoViewModel in a RecyclerView with pull-to-refresh
 * and load-more, and swaps in an empty or error panel according to the view model's page status.
 * Two LiveData streams drive the UI: videos feeds the adapter and ends the refresh animation,
 * while pageStatus picks which panel is visible. Refresh requests can also come from elsewhere
 * through a shared callback queue in CommonCallbackManager. The fragment joins that queue when its
 * binding is created and leaves it on destroy.
 */
package com.brimemex.dls.marble.moudle.user.content

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ResUtils
import bh0.ContentVideoViewModel
import bm0.RefreshLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import rx.SpacingItemDecoration
import app.binding.FragmentContentVideoBinding
import yg0.VideoAdapter
import zg0.CommonCallbackKeys

class ContentVideoFragment : BaseViewBindFragment<FragmentContentVideoBinding, ContentVideoViewModel>() {

    /**
     * Created in initView, so it must not be touched before onBindingCreated runs.
     */
    lateinit var videoAdapter: VideoAdapter

    /**
     * Ignores the string it receives and always asks for a reset load, the same as a
     * pull-to-refresh.
     */
    private val refreshCallback = IGlobalCallback<String> { reloadOnCallback(it) }

    override fun onBindingCreated(binding: FragmentContentVideoBinding) {
        // initView must run before observeViewModel, because the observers write into
        // videoAdapter, which is lateinit.
        initView()
        viewModel.loadFirstPage()
        observeViewModel()
        // Register the refresh callback and remove it again when the fragment is destroyed
        if (CommonCallbackManager.callbackMap[CommonCallbackKeys.Refresh::class.java] == null) {
            // The queue is created by whichever instance registers first, so several fragments can
            // share one key.
            CommonCallbackManager.callbackMap[CommonCallbackKeys.Refresh::class.java] =
                ArrayDeque<IGlobalCallback<String>>()
        }
        (CommonCallbackManager.callbackMap[CommonCallbackKeys.Refresh::class.java]
                as ArrayDeque<IGlobalCallback<String>>).add(refreshCallback)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val callbacks = CommonCallbackManager.callbackMap[CommonCallbackKeys.Refresh::class.java]
                        as? ArrayDeque<IGlobalCallback<String>>
                if (callbacks != null) {
                    callbacks.remove(refreshCallback)
                    // Removing the key once the last callback leaves means the next fragment to
                    // register starts with a new queue.
                    if (callbacks.size == 0) {
                        CommonCallbackManager.callbackMap.remove(CommonCallbackKeys.Refresh::class.java)
                    }
                }
            }
        })
    }

    /**
     * Also used by the retry button. It passes false, the same flag as load-more, whereas
     * pull-to-refresh and the global callback pass true.
     */
    override fun loadData() {
        viewModel.load(false)
    }

    override fun createViewModel(): ContentVideoViewModel {
        return ContentVideoViewModel()
    }

    private fun initView() {
        videoAdapter = VideoAdapter()
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                ResUtils.roundDpToPx(8f),
                ResUtils.getColor(R.color.background_color),
                topSideSize = ResUtils.roundDpToPx(0f),
                bottomSideSize = ResUtils.roundDpToPx(0f),
                bottomIsCount = false,
                specialSpacingFirst = ResUtils.roundDpToPx(20f),
                specialSpacingLast = ResUtils.roundDpToPx(16f)
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = videoAdapter

        binding.refreshLayout.G()
        binding.refreshLayout.K(::onRefresh)
        binding.refreshLayout.j(::onLoadMore)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.load(false)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.load(true)
    }

    private fun observeViewModel() {
        viewModel.videos.observe(this) {
            // Each emitted list replaces the adapter contents, then the refresh animation is
            // finished.
            videoAdapter.setData(it)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.x()
        }
        viewModel.pageStatus.observe(this) {
            onPageStatusChanged(it)
        }
    }

    private fun onPageStatusChanged(it: Int?) {
        // Statuses with no branch, including null, leave the screen as it is.
        when (it) {
            // empty
            2 -> {
                binding.refreshLayout.finishRefresh()
                showEmptyView()
            }
            // content loaded
            0 -> {
                binding.refreshLayout.finishRefresh()
                binding.exceptionLayout.root.visibility = View.GONE
                showContent()
            }
            // no more data
            3 -> {
                binding.refreshLayout.g0(0, true, true)
            }
            4 -> binding.refreshLayout.x()
            // load error
            -1 -> {
                binding.refreshLayout.finishRefresh()
                showErrorView()
            }
        }
    }

    private fun showErrorView() {
        with(binding.exceptionLayout) {
            // The retry button is shown here and hidden by showEmptyView, so one exception layout
            // serves both states. Its click listener is set again each time the error appears.
            root.visibility = View.VISIBLE
            ivEmpty.setImageResource(R.drawable.errorview_normal)
            tvDesc.text = getString(R.string.error_load_fail)
            ivExceptionRetry.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    onRetryClick(it)
                }
            }
        }
    }

    private fun onRetryClick(it: View?) {
        // The panel is hidden at once, and if the reload fails again, status -1 shows it anew.
        binding.exceptionLayout.root.visibility = View.GONE
        loadData()
    }

    private fun showEmptyView() {
        with(binding.exceptionLayout) {
            root.visibility = View.VISIBLE
            ivEmpty.setImageResource(R.drawable.emptyview_normal)
            tvDesc.text = getString(R.string.empty_public_content)
            ivExceptionRetry.visibility = View.GONE
        }
    }

    private fun reloadOnCallback(value: String) {
        viewModel.load(true)
    }
}
