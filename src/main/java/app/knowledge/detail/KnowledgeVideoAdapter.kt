/*
 * Supplies at most one full-span row holding a horizontal ViewPager2 of a learning point's videos,
 * plus analytics fields kept on the holder. setDetailAndRefresh sets the count, and each bind
 * builds a VideoPagerAdapter, then sizes, pads and wires the pager. The pager's page and
 * viewModel.pageIndex follow each other: selecting a page writes the index, and an observer moves
 * the pager when the index changes. A listener on the parent list updates the fragment's loading
 * state as the row becomes mostly visible or not.
 */
package app.knowledge.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.binding.StairsDetailVideosBinding
import app.stairs.LearningPoint2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.moudle.stairs.ui.KnowledgeStairDetailFragment
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairDetailViewModel

/**
 * @ClassName KnowledgeVideoAdapter
 * @Description 知识点-视频
 */
class KnowledgeVideoAdapter(
    val fragment: KnowledgeStairDetailFragment,
    val parentRecyclerView: RecyclerView, // 父列表
    val viewModel:KnowledgeStairDetailViewModel
) : RecyclerView.Adapter<ModuleItemHolder>() {

    var detail: LearningPoint2? = null
    var videoCount = 0
    var videoAdapter: VideoPagerAdapter? = null
    var viewPager: ViewPager2? = null
    private var pageIndexObserver: Observer<Int?>? = null
    private var scrollListener: KnowledgeVideoScrollListener? = null
    /**
     * One shared instance, so unregistering it before each register keeps exactly one copy on the
     * pager across rebinds.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.pageIndex.value = position
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_stairs_detail_videos, parent, false)
        // 跨列显示
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        }
        // modParams starts empty; onBindViewHolder fills it with the point's name and ids.
        return ModuleItemHolder(itemView, parent.context,"knowledgeVideo", LinkedHashMap())
    }

    override fun onBindViewHolder(holder: ModuleItemHolder, position: Int) {
        detail?.let { bindDetail(it, holder.itemView) }
        holder.modParams["knowledgeName"] = detail?.title ?: ""
        holder.modParams["knowledgePointId"] = detail?.pointId ?: ""
        holder.modParams["ladderId"] = detail?.ladderId ?: ""
    }

    override fun getItemCount(): Int {
        return videoCount
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_stairs_detail_videos
    }

    fun setDetailAndRefresh(detail: LearningPoint2?) {
        this.detail = detail
        // A point with three videos gives a count of 1, because the whole list lives in one pager
        // row; a null or empty list gives 0 and removes the row.
        this.videoCount = if (this.detail?.videoList.isNullOrEmpty()) 0 else 1
        notifyDataSetChanged()
    }

    class KnowledgeVideoScrollListener(private val binding: StairsDetailVideosBinding,
                                       private val adapter:KnowledgeVideoAdapter):RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // isMostlyVisible needs more than half of both the height and the width on screen. The
            // check runs only when the scroll state changes, not on every scroll offset.
            if (binding.root.isMostlyVisible(0.5f)) {
                adapter.fragment.setLoadingState(false)
            } else {
                adapter.fragment.setLoadingState(true)
            }
        }
    }
    private fun bindDetail(detail: LearningPoint2?, itemView: View) {
        this.detail =detail
        val binding = StairsDetailVideosBinding.bind(itemView)
        if (detail?.videoList.isNullOrEmpty()) {
            binding.viewPager.visibility = View.GONE

        } else {
            val videos = detail?.videoList
            viewPager = binding.viewPager
            binding.viewPager.visibility = View.VISIBLE
            videoAdapter = detail?.videoList?.let { VideoPagerAdapter(it, fragment) }
            // 加载数据
            binding.viewPager.adapter = videoAdapter

            // 设置宽度
            binding.viewPager.layoutParams.width = ResUtils.getScreenShortSide()
            binding.viewPager.setPageTransformer(MarginPageTransformer(ResUtils.roundDpToPx(13f))) // px

            // Drops the observer from an earlier bind so only the current pager reacts; the new
            // observer is tied to the fragment's lifecycle.
            pageIndexObserver?.let { viewModel.pageIndex.removeObserver(it) }
            pageIndexObserver = Observer<Int?> { pageIndex -> pageIndex?.let { binding.viewPager.setCurrentItem(it) } }
                .also { viewModel.pageIndex.observe(fragment, it) }
            val childAt = binding.viewPager.getChildAt(0)
            childAt.isNestedScrollingEnabled = false

            // 当视频有多个的时候
            if (childAt is RecyclerView){
                if (videos != null && videos.size > 1) {
                    // With two or more videos, 39dp of right padding and no clipping let the next
                    // page show at the edge. A single video resets padding and clipping so a
                    // recycled pager does not keep them.
                    childAt.setPadding(0, 0, ResUtils.roundDpToPx(39f),0)
                    childAt.clipToPadding = false
                }else{
                    childAt.setPadding(0, 0, 0,0)
                    childAt.clipToPadding = true
                }
            }
        }

        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // 添加列表滚动监听
        scrollListener?.let { parentRecyclerView.removeOnScrollListener(it) }
        // The previous listener is removed first so the parent list holds at most one for this
        // adapter.
        scrollListener = KnowledgeVideoScrollListener(binding, this).also { parentRecyclerView.addOnScrollListener(it) }
    }

    fun getCurrentFragment(): Fragment? {
        // Stays null until a non-empty video list has been bound, since only that branch sets
        // viewPager.
        return if (viewPager == null) null else videoAdapter?.getFragment(viewPager?.currentItem ?: 0)
    }
}
