/*
 * Shows an artist's profile header above a two-column staggered grid of that artist's paintings,
 * all loaded through PaintingsViewModel for the boardItemId passed in the launch Intent. initDatas
 * reads the extras and starts loading the board item. initViews then puts a full-span header
 * adapter and the painting adapter into one ConcatAdapter2 and subscribes to three observable
 * states. Artist results fill the header and switch the status views, painting pages replace or
 * extend the shared paintings list, and load-state codes drive the refresh layout. The artist and
 * totalCount fields also feed the scrolling top bar title and the share dialog.
 */
package com.brimemex.dls.marble.moudle.allPainting.artist.ui

import app.painting.ui.ArtistPaintingAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import artist.Artist as ArtistDetail
import app.binding.ArtistBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.FullSpanViewAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.user.favorite.AllFavoriteFragment
import image3.ImageLoader
import image3.*
import internallink.InternalLinkClickHandler
import linktext.LinkTextUtils
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import app.share.menu.ReportItem
import status.handler.StatusHandler
import app.util.CollectionUtils
import app.util.DisplayUtils
import ui.paintings.PaintingsViewModel

class ArtistActivity : BaseViewBindActivity<ArtistBinding>() {
    /**
     * Set only when artistState reports mode 0; the scroll title, header binding and share dialog
     * all read it through safe calls, so it may still be null when they run.
     */
    private var artist: ArtistDetail?= null

    private var viewModel: PaintingsViewModel? = null
    private var landeZaView: TextView?= null
    private var headerAdapter: FullSpanViewAdapter?= null
    private var paintingAdapter: ArtistPaintingAdapter?= null
    private var headerView: View?= null
    /**
     * Taken from the first page only; while it is 0 the share title has no count suffix.
     */
    private var totalCount = 0

    /**
     * Adapter order matters: the header is added first, so the painting at list index i sits at
     * adapter position i+1.
     */
    private var groupAdapter = ConcatAdapter2()
    /**
     * Scroll distance in pixels beyond which the top bar shows the artist name.
     */
    private var scrollThreshold = DisplayUtils.dpToPx(40f)
    private var boardItemId: String =""

    /**
     * 画作列表
     */
    private val paintings= ArrayList<Painting>()
    /**
     * Painting to scroll to after the first page loads; empty means no scroll.
     */
    private var paintingId: String = ""

    /**
     * 实例化StatusHandler并设置View对象
     */
    override fun createStatusHandler(): StatusHandler {
        // The retry button on the error view reloads the first painting page, not the artist.
        val statusHandler = super.createStatusHandler()
        val errorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener {
            showLoading()
            viewModel?.loadFirstPage()
        }
        statusHandler.setErrorView(errorView)
        return statusHandler
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The !! throws NullPointerException when the Activity is started without a boardItemId
        // extra; actionStart always supplies one.
        boardItemId = intent.getStringExtra("boardItemId")!!
        //用于组件跳转预览定位
        paintingId = intent.getStringExtra("paintingId")?:""
        //初始化数据
        viewModel = ViewModelProvider(this).get(PaintingsViewModel::class.java)
        //加载数据
        viewModel?.loadBoardItem(boardItemId)
    }

    /**
     * The header is set up before the painting adapter so that it takes position 0. The observers
     * are registered last, so any emission finds both adapters already in place.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        bind.rvAll.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        bind.rvAll.adapter = groupAdapter
        bind.rvAll.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            // This is a running sum of every dy reported since the listener was added. With a
            // 120px threshold, scrolls of +100 and +50 give 150 and show the name; a later -40
            // gives 110 and clears it again.
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                if(totalDy>scrollThreshold){
                    bind.topbarArtist.setMainTitle(artist?.name)
                }else{
                    bind.topbarArtist.setMainTitle("")
                }
            }
        })
        // Adds the side margins and the column and row spacing defined in GridSpacingDecoration.
        bind.rvAll.addItemDecoration(GridSpacingDecoration())
        //添加header
        setupHeaderView()
        //添加全部画作
        setupPaintingAdapter()

        //刷新监听
        bind.srlRefresh.setEnableRefresh(false)
        // Pull-to-refresh is switched off just above, so this layout is driven mainly by
        // load-more, which requests the next page.
        bind.srlRefresh.setOnLoadMoreListener {
            viewModel?.loadNextPage()
        }
        bind.srlRefresh.setOnRefreshListener {
            viewModel?.loadFirstPage()
        }
        //数据状态观察订阅
        observeArtist()
        observePaintings()
        observeDataStatus()
    }

    override fun onResume() {
        super.onResume()
        // Logs an analytics event with the boardItemId on every resume, not only on the first
        // display.
        AnalysisApi.showHolderItem(this, "artistLanding", "itemID", boardItemId)
    }

    /**
     * 分享
     */
    override fun onTopbarRightClick() {
        AnalysisApi.showShow(this,"topBar","sharePanel")
        // With name "X" and totalCount 12 this gives "X | 12幅". A null artist makes toString()
        // yield the text "null".
        val builderTitle = if (totalCount == 0) artist?.name.toString() else artist?.name.toString() + " | " + totalCount + "幅"
        // The share text is the summary's pureContent from LinkTextUtils.parseLinks, not the raw
        // summary.
        val artistSummary = LinkTextUtils.parseLinks(artist?.summary).pureContent
        val shareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(builderTitle)
            .image(artist?.imageUrl)
            .description(artist?.imageUrl)
            .musicUrl(ShareUrls.getArtistUrl(boardItemId))
            .text(artistSummary)
            .build()
        // Builds the name used for the report item, for example "X(painter)". A null name with a
        // non-empty disambiguation gives "null(painter)", because += on a String? concatenates the
        // text "null".
        var contentName: String? = artist?.name
        if (!TextUtils.isEmpty(artist?.disambiguation)) {
            contentName += "(" + artist?.disambiguation + ")"
        }
        val request = ShareRequest(shareMedia)
        //生成弹窗
        ShareDialogBuilder.forActivity(this)
            .addShareChannels(request)
            .addLink(AllFavoriteFragment.FavorType.PAINTING_ARTIST.type, boardItemId)
            .addContentItem(ReportItem(ContentType.PAINTING_ARTIST, boardItemId, contentName,this))
            .show()
    }

    fun setupPaintingAdapter(){
        // The adapter is given the same paintings list that observePaintings changes, so each
        // change must be followed by a notify call.
        paintingAdapter = ArtistPaintingAdapter(paintings)
        groupAdapter.addAdapter(paintingAdapter!!)
    }

    /**
     * 添加header
     */
    fun setupHeaderView(){
        // Inflated against rvAll without attaching it, so the layout params come from the
        // RecyclerView and the adapter attaches the view itself.
        headerView = LayoutInflater.from(this@ArtistActivity).inflate(R.layout.item_allpainting_artist_info, bind.rvAll, false)
        // Kept in a field so that observePaintings can hide it while the list is empty.
        landeZaView = headerView!!.findViewById(R.id.tv_all_paintings)
        headerAdapter = FullSpanViewAdapter(headerView!!)
        groupAdapter.addAdapter(headerAdapter!!)
    }

    /**
     * 对艺术家的数据状态订阅
     */
    fun observeArtist(){
        // Every emission first ends any refresh or load-more. Mode 0 casts the value to
        // ArtistDetail?, binds the header and shows the content; modes 1 to 3 switch the status
        // views; other modes are ignored.
        viewModel?.artistState?.observe(this) {
            finishRefreshing()
            when (it.mode) {
                // 成功
                0 -> {
                    artist = it.value as ArtistDetail?
                    bindArtistInfo()
                    showContent()
                }
                // 加载中
                1 -> showLoading()
                // 失败
                2 -> showError()
                // 无数据
                3 -> showEmpty()
                else -> {}
            }
        }
    }

    /**
     * 对数据加载的状态订阅
     */
    fun observeDataStatus(){
        // Only three codes are handled. Two of them set the no-more-data flag to true or false,
        // the third only ends the refreshing; every other value is ignored.
        viewModel?.loadState?.observe(this) {
            when (it) {
                // 还有更多
                696325 -> bind.srlRefresh.setNoMoreData(true)
                // 没有更多
                696324 -> bind.srlRefresh.setNoMoreData(false)
                // 加载失败
                696323 -> finishRefreshing()
                else -> {}
            }
        }
    }

    /**
     * 对列表数据的状态逻辑
     * 处理了组件跳转数据定位逻辑
     */
    @SuppressLint("NotifyDataSetChanged")
    fun observePaintings(){
        // Runs after each page result. It updates the list, sets the visibility of landeZaView
        // and, on the first load only, scrolls to the requested painting.
        viewModel?.paintingsState?.observe(this) {
            finishRefreshing()
            // pageStart is read before any change to the list. It is the insert position for an
            // appended page and is 0 when the list was empty, which marks the first load.
            val pageStart = paintings.size
            when (it.mode) {
                // 首页加载成功
                696321 -> {
                    // The first page replaces the whole list. The !! throws if that page's list is
                    // null.
                    totalCount = (it.value as MultiPage<Painting>).getTotalElements()
                    paintings.clear()
                    paintings.addAll((it.value as MultiPage<Painting>).list!!)
                    paintingAdapter?.notifyDataSetChanged()
                }
                // 加载更多成功
                696322 -> if (!(it.value as MultiPage<Painting>).list.isNullOrEmpty()) {
                    paintings.addAll((it.value as MultiPage<Painting>).list!!)
                    // For example, with 20 items already shown, a 10-item page inserts positions
                    // 20 to 29 in paintingAdapter.
                    paintingAdapter?.notifyItemRangeInserted(pageStart, (it.value as MultiPage<Painting>).list!!.size)
                }
                else -> {}
            }
            // landeZaView uses INVISIBLE rather than GONE, so the header keeps its height when
            // there are no paintings.
            if (!CollectionUtils.isCollectionEmpty(paintings)) {
                landeZaView?.visibility= View.VISIBLE
            } else {
                landeZaView?.visibility= View.INVISIBLE
            }

            //首次加载时滚动到跳转指定的画作
            if (pageStart==0&&!TextUtils.isEmpty(paintingId)) {
                // Searches the list by id. The position is index+1 because the header takes
                // adapter position 0, so the painting at index 3 scrolls to position 4.
                for ((index, item) in paintings.withIndex()) {
                    if (paintingId == item.id) {
                        val smoothScroller = TopSmoothScroller(this@ArtistActivity)
                        smoothScroller.targetPosition = index+1
                        bind.rvAll.layoutManager?.startSmoothScroll(smoothScroller)
                        // Stops at the first painting whose id matches.
                        break
                    }
                }
            }
        }
    }

    /**
     * 结束刷新
     */
    private fun finishRefreshing() {
        // Both calls are made every time, whichever of refresh or load-more was running.
        bind.srlRefresh.finishRefresh()
        bind.srlRefresh.finishLoadMore()
    }

    /**
     * 填充数据
     */
    fun bindArtistInfo(){
        // Does nothing while headerView is null, which is the case before setupHeaderView has run.
        headerView?.let {
            val ivArtist: RoundImageView = it.findViewById(R.id.riv_artist_icon)
            val tvArtistCn: TextView = it.findViewById(R.id.tv_artist_name_cn)
            val tvArtistEn : TextView= it.findViewById(R.id.tv_artist_name_en)
            val tvArtistSummary: SpanBehindTextLayout = it.findViewById(R.id.tv_artist_summary)
            val tvArtistDesc: TextView = it.findViewById(R.id.tv_artist_desc)
            val tvMore : TextView = it.findViewById(R.id.tv_more)
            // A null artist leaves whatever text and image were bound before.
            if (artist != null) {
                ImageLoader.newRequest(this)
                    .load(artist?.imageUrl)
                    .into(ivArtist)
                    .placeholder(R.drawable.placeholder_artist_icon)
                    .start()
                tvArtistCn.text = artist?.name
                tvArtistEn.text = artist?.enName
                tvArtistDesc.text = artist?.desc
                tvArtistSummary.setLinkText(artist?.summary, InternalLinkClickHandler())
            }
            // An empty summary hides the summary view, and tvMore then gets no click listener.
            if (TextUtils.isEmpty(artist?.summary)) {
                tvArtistSummary.visibility = View.GONE
            } else {
                // Tapping more sets maxLine to 999 and sets the link text again, so the summary
                // lays out expanded.
                tvMore.setOnClickListener { v ->
                    AnalysisApi.showOpen(this, "summary", "more")
                    tvArtistSummary.maxLine = 999
                    tvArtistSummary.setLinkText(artist?.summary, InternalLinkClickHandler())
                }
                // This check runs at bind time, not at click time. Once the listener is set,
                // tapping the summary sets 4 lines and collapses it again.
                if (tvArtistSummary.maxLine != 999) {
                    tvArtistSummary.setOnClickListener{ v->
                        tvArtistSummary.maxLine = 4
                        tvArtistSummary.setLinkText(artist?.summary, InternalLinkClickHandler())
                    }
                }
            }
        }
    }


    override fun getTopbarID(): Int {
        return R.id.topbar_artist
    }

    /**
     * 两列瀑布流的条目间距
     */
    class GridSpacingDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The cast relies on the StaggeredGridLayoutManager set in initViews; any other layout
            // manager would throw ClassCastException here.
            val layoutParams: StaggeredGridLayoutManager.LayoutParams =
                view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Full-span items such as the header get 20dp on each side and no bottom spacing.
            if (layoutParams.isFullSpan) {
                outRect.left = DisplayUtils.dpToPx(20f)
                outRect.right = DisplayUtils.dpToPx(20f)
                return
            }
            // Column 0 gets 20dp outside and 3dp inside, column 1 the mirror image, so the gap
            // between the columns is 6dp.
            when (layoutParams.spanIndex) {
                0 -> {
                    //左边挨着的是第一列
                    outRect.right = DisplayUtils.dpToPx(3f)
                    outRect.left = DisplayUtils.dpToPx(20f)
                }
                1 -> {
                    //左边挨着的第二列
                    outRect.left = DisplayUtils.dpToPx(3f)
                    outRect.right = DisplayUtils.dpToPx(20f)
                }
                else -> {}
            }
            //设置row之间的间隔
            outRect.bottom = DisplayUtils.dpToPx(6f)
        }

    }

    /**
     * 默认情况下定位会在下方，重写成顶部
     */
    class TopSmoothScroller (context: Context) : LinearSmoothScroller(context) {
        /**
         * SNAP_TO_START lines the target's top up with the RecyclerView's top instead of scrolling
         * it only until it becomes visible.
         */
        override fun getVerticalSnapPreference() = SNAP_TO_START
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context, boardItemId:String, paintingId:String?){
            val intent = Intent(context, ArtistActivity::class.java)
            intent.putExtra("boardItemId", boardItemId)
            intent.putExtra("paintingId", paintingId)
            context.startActivity(intent)
        }

    }

}
