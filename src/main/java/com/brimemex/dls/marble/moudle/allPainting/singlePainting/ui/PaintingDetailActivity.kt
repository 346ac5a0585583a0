/*
 * Shows one painting's detail page: an intent extra carries the painting id, a presenter loads
 * data and calls back into the show methods, and recommendations are paged in through
 * pull-to-load-more. A ConcatAdapter2 feeds a two-column staggered grid; showPaintingDetail adds a
 * full-span header holding the title, tags, artist, summary and info cards, and
 * showMoreRecommendations then appends the painting grid. The `paintings` list is shared with
 * ArtistPaintingAdapter, so both show methods add to it before notifying or attaching that
 * adapter. A global layout listener swaps the top bar between a transparent style over the image
 * and a white one once the header scrolls away.
 */
package com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.appbar.PaintingInfoAdapter
import app.binding.PaintingDetailBinding
import app.browseimage.BrowseImageBuilder
import app.model.ArtistPainting
import app.model.Card
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import app.view.setVisibleOrGone
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.FullSpanViewAdapter
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.LandeZaActivity
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.model.bean.PaintingDetail
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import image3.ImageLoader
import image3.*
import listener.ImageLoadListener
import linktext.LinkTextUtils
import painting2.PaintingContract
import presenter.PaintingDetailPresenter
import java.util.LinkedList
import app.util.BarUtils
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.SearchUtils
import app.util.StringUtils
import app.util.ViewUtils

class PaintingDetailActivity : BaseViewBindActivity<PaintingDetailBinding>(), PaintingContract.PaintingView {

    private var presenter: PaintingDetailPresenter? = null
    private var titleInfoView: View? = null
    private var goToArtistLayout: RelativeLayout? = null
    private var recommendMoreView: TextView? = null
    private val adapter = ConcatAdapter2()
    private var paintingAdapter: ArtistPaintingAdapter? = null
    private var paintingDetail: PaintingDetail? = null
    private var paintingId: String = ""
    /**
     * Five background colors for the style tags, picked by tag position; showPaintingDetail caps
     * the style tags at five to match.
     */
    private val tagColors = arrayListOf(
        0xFFF67272.toInt(), 0xFFF5B432.toInt(), 0xFF79C966.toInt(), 0xFF2EA3EF.toInt(), 0xFF6C85E6.toInt()
    )
    /**
     * Set by updateImageSize and then used as the requested image height and as the base height
     * that the over-scroll pull adds to.
     */
    private var imageHeight = DisplayUtils.dpToPx(260f)
    private val minImageHeight = DisplayUtils.dpToPx(260f)
    /**
     * The same list object is handed to ArtistPaintingAdapter, so both show methods grow it in
     * place instead of replacing it.
     */
    private val paintings = ArrayList<ArtistPainting>()

    companion object {
        // Shared by all open detail pages, so the oldest is released past six
        private val instances = LinkedList<PaintingDetailActivity>()

        @JvmStatic
        fun actionStart(context: Context, paintingId: String) {
            // The extra key must match the one initDatas reads, because initDatas throws if the
            // extra is missing.
            val i = Intent(context, PaintingDetailActivity::class.java)
            i.putExtra("paintingId", paintingId)
            context.startActivity(i)
            // The slide transition can only be overridden when the caller is an Activity; other
            // contexts start the page with the default animation.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    /**
     * Once more than six detail pages are alive, this asks the system through
     * Activity.releaseInstance to release the oldest one. It does not remove that page from
     * `instances`; the page leaves the list when its onDestroy runs.
     */
    private fun trimInstances() {
        if (instances.size > 6) {
            val activity = instances.first
            activity.releaseInstance()
        }
    }

    /**
     * Fills the header from the loaded detail; a null detail leaves the page as it is. Visibility
     * of each section follows whether its data is empty.
     */
    override fun showPaintingDetail(paintingDetail: PaintingDetail?) {
        if (paintingDetail == null) {
            return
        }
        this.paintingDetail = paintingDetail
        //info
        val inflater = LayoutInflater.from(this).inflate(R.layout.item_paintingdetail_info, bind.rvPaintingInfo, false)
        // Wrapping the header in FullSpanViewAdapter lets it stretch across both grid columns, and
        // PaintingCardDecoration skips it because of that.
        adapter.addAdapter(FullSpanViewAdapter(inflater))
        titleInfoView = inflater.findViewById(R.id.rl_title_info)
        goToArtistLayout = inflater.findViewById(R.id.rl_goto_artist)
        val tv_painting_name = inflater.findViewById<TextView>(R.id.tv_painting_name)
        val tv_painting_enname = inflater.findViewById<TextView>(R.id.tv_painting_enname)
        val tag_painting_style = inflater.findViewById<TagFlowLayout>(R.id.tag_painting_style)
        val artist_image = inflater.findViewById<RoundImageView>(R.id.riv_artist_icon)
        val tv_artist = inflater.findViewById<TextView>(R.id.tv_artist)
        val tv_goto_artist = inflater.findViewById<TextView>(R.id.tv_goto_artist)
        val summary_layout = inflater.findViewById<LinearLayout>(R.id.ll_painting_summary)
        val tv_painting_summary = inflater.findViewById<LinkTextView>(R.id.tv_painting_summary)
        val tv_expand_more = inflater.findViewById<TextView>(R.id.tv_expand_more)
        val rv_work_intro = inflater.findViewById<RecyclerView>(R.id.rv_work_intro)
        val tv_work_act = inflater.findViewById<TextView>(R.id.tv_work_intro)
        recommendMoreView = inflater.findViewById<TextView>(R.id.tv_recommend_more)
        val tag_recommend = inflater.findViewById<TagFlowLayout>(R.id.tag_recommend)
        val tag_line1 = inflater.findViewById<View>(R.id.view_line1)
        val tag_line2 = inflater.findViewById<View>(R.id.view_line2)
        // This runs before the image request, so the request below uses the adjusted imageHeight
        // and the title area already matches the image.
        updateImageSize(paintingDetail.paintingWidth, paintingDetail.paintingHeight)
        ImageLoader.newRequest(this).load(paintingDetail.imageUrl).size(
            bind.ivPainting.width, imageHeight
        ).options(false, false).listener(object : ImageLoadListener {
            override fun onLoadFail(e: Drawable?) {
                AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "图片加载失败")
            }

            override fun onLoadSuccess(resource: Drawable) {
                bind.ivPainting.setImageDrawable(resource)
            }
        }).start()
        titleInfoView?.setOnClickListener {
            // Builds the single full-screen entry. The high URL is the crop URL with size 0,0. The
            // low URL uses the screen short side and the height from computeProportionalValue.
            // When that height is not positive the low URL falls back to the high one, and hdUrl
            // is then left unset.
            BrowseImageBuilder.fromActivity(this).setInfoProvider {
                val px = BarUtils.getScreenShortSide()
                val py = SearchUtils.computeProportionalValue(paintingDetail.paintingWidth, paintingDetail.paintingHeight, px)
                val highSize = ImageLoader.buildCropUrl(paintingDetail.imageUrl, 0, 0, false)
                val lowSize = if (py > 0) ImageLoader.buildCropUrl(paintingDetail.imageUrl, px, py, false) else highSize
                val browseImageInfo = BrowseImageInfo()
                browseImageInfo.hdSize = paintingDetail.fileSize.toLong()
                browseImageInfo.ldUrl = lowSize
                if (lowSize != highSize) {
                    browseImageInfo.hdUrl = highSize
                }
                listOf(browseImageInfo)
            }.setSourceImage(bind.ivPainting).setNeedTransformIn(false).setNeedTransformOut(false)
                .setPageName("fullScreenImage").show()
            AnalysisApi.clickModItem(this, "topThumbnail", "result")
        }
        tv_painting_name.text = SpannableString(paintingDetail.showTitle)
        tv_painting_enname.text = paintingDetail.title
        tv_painting_name.setVisibleOrGone(!TextUtils.isEmpty(paintingDetail.showTitle))
        tv_painting_enname.setVisibleOrGone(!TextUtils.isEmpty(paintingDetail.title))

        //风格
        var paintingStyles = ArrayList<String>()
        if (!CollectionUtils.isCollectionEmpty(paintingDetail.showTags)) {
            for (tag in paintingDetail.showTags) {
                if (TextUtils.isEmpty(tag)) {
                    continue
                }
                paintingStyles.add(tag)
            }
            if (paintingStyles.size > 5) {
                paintingStyles = ArrayList<String>(paintingStyles.subList(0, 5))
            }
        }
        if (!CollectionUtils.isCollectionEmpty(paintingStyles)) {
            val adapter = PaintingTagAdapter(paintingStyles, this)
            tag_painting_style.adapter = adapter
        }
        tag_painting_style.setVisibleOrGone(!CollectionUtils.isCollectionEmpty(paintingStyles))
        //画家名称
        tv_artist.text = LinkTextUtils.parseLinks(paintingDetail.painter).pureContent
        //跳转画家页
        goToArtistLayout?.setOnClickListener {
            if (!TextUtils.isEmpty(paintingDetail.painterItemId)) {
                AnalysisApi.clickModItem(this, "artist", "result", "itemID", paintingDetail.painterItemId)
                ArtistActivity.actionStart(this, paintingDetail.painterItemId, null)
            }
        }
        // INVISIBLE keeps the arrow's space in the row, and the click handler above also does
        // nothing when the artist id is empty.
        if (TextUtils.isEmpty(paintingDetail.painterItemId)) {
            tv_goto_artist.visibility = View.INVISIBLE
        }
        ImageLoader.newRequest(this).load(paintingDetail.iconUrl).cache().placeholder(R.drawable.default_other_user_profile).into(
            artist_image
        ).start()
        //是否隐藏画家信息
        if (TextUtils.isEmpty(paintingDetail.painter) && TextUtils.isEmpty(paintingDetail.iconUrl) && TextUtils.isEmpty(
                paintingDetail.painterItemId
            )
        ) {
            goToArtistLayout?.visibility = View.GONE
            val view = inflater.findViewById<View>(R.id.view_artist_background)
            view.visibility = View.GONE
        }
        //是否显示概览行
        if (TextUtils.isEmpty(paintingDetail.desc)) {
            tag_line1.visibility = View.GONE
            summary_layout.visibility = View.GONE
        }
        //概览超过4行时可展开
        val maxLine = StringUtils.measureLines(
            LinkTextUtils.parseLinks(paintingDetail.desc).pureContent,
            BarUtils.getScreenShortSide() - DisplayUtils.dpToPx(40f),
            DisplayUtils.dpToPx(14f)
        )
        tv_painting_summary.setLinkText(paintingDetail.desc)
        if (maxLine > 4) {
            tv_painting_summary.maxLines = 4
            tv_expand_more.visibility = View.VISIBLE
        } else {
            tv_expand_more.visibility = View.GONE
        }
        tv_expand_more.setOnClickListener {
            // 999 marks the expanded state, so collapsing only happens after this handler has
            // expanded it once. The text is set again after each maxLines change.
            if (tv_painting_summary.maxLines == 999) {
                tv_painting_summary.maxLines = 4
                tv_painting_summary.setLinkText(paintingDetail.desc)
                tv_expand_more.text = "展开详情"
            } else {
                tv_painting_summary.maxLines = 999
                tv_painting_summary.setLinkText(paintingDetail.desc)
                tv_expand_more.text = "收起"
                AnalysisApi.clickOpen(this, "summary", "more")
            }
        }
        //工作信息
        val cards = ArrayList<Card>()
        // Each key/value pair of each map in infos becomes a Card. A card is kept when its content
        // is a Map or a non-empty String. Cards titled with the collection-location label are kept
        // only when isPointLocation returns false for their content.
        for (info in paintingDetail.infos) {
            for ((key, value) in info) {
                val card = Card(key, value)
                val content = card.content
                if (content is Map<*, *> || (content is String && !TextUtils.isEmpty(content))) {
                    when (card.title) {
                        "收藏地点" -> {
                            if (!isPointLocation(content.toString())) {
                                cards.add(card)
                            }
                        }
                        else -> {
                            cards.add(card)
                        }
                    }
                }
            }
        }
        // With no cards, the list, its heading and the divider above it are all hidden; the
        // adapter is still attached below.
        if (cards.size <= 0) {
            rv_work_intro.visibility = View.GONE
            tv_work_act.visibility = View.GONE
            tag_line2.visibility = View.GONE
        }
        // Vertical scrolling is turned off, so this inner list lays out fully inside the header
        // and the outer grid handles all scrolling.
        rv_work_intro.layoutManager = object : LinearLayoutManager(this, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // `cards` is emptied while it is passed to PaintingInfoAdapter and refilled right after
        // from the copy in ncards, so the same list object ends up holding every kept card.
        val ncards = ArrayList<Card>()
        ncards.addAll(cards)
        cards.clear()
        rv_work_intro.adapter = PaintingInfoAdapter(this, cards)
        cards.addAll(ncards)
        if (!CollectionUtils.isCollectionEmpty(paintingDetail.tags)) {
            recommendMoreView?.visibility = View.VISIBLE
        }
        // Recommended tags reuse paintingDetail.tags. A tap opens LandeZaActivity with the value 2
        // and the tag text, and logs the tag.
        tag_recommend.adapter = object : TagAdapter<String?>(paintingDetail.tags) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val layout = LayoutInflater.from(context).inflate(R.layout.layout_painting_tag, parent, false) as ViewGroup
                val textView = layout.findViewById<TextView>(R.id.tv_tag_name)
                textView.text = t
                textView.setOnClickListener {
                    LandeZaActivity.actionStart(context, 2, t)
                    AnalysisApi.clickModItem(this@PaintingDetailActivity, "tag", "result", "tag", t.toString())
                }
                return layout
            }
        }
    }

    /**
     * Parses the content as JSON into Card.SearchResult with fastjson. It returns false as soon as
     * any geometry of any location has more than one coordinate, and returns true otherwise,
     * including when there are no locations or geometries.
     */
    private fun isPointLocation(data: String): Boolean {
        val searchResult = JSON.parseObject(data, Card.SearchResult::class.java)
        val locations = searchResult.location
        if (locations != null && locations.size > 0) {
            for (location in locations) {
                val geometrys = location.geometry
                if (geometrys != null && geometrys.size > 0) {
                    for (geometry in geometrys) {
                        if (geometry.coordinates != null && geometry.coordinates.size > 1) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Handles a further page: it ends the load-more state and appends to the shared list. It
     * notifies only the new range, for example start 20 and count 10 when ten paintings follow
     * twenty.
     */
    override fun showRecommendations(paintings: List<ArtistPainting>) {
        bind.srlPainting.finishLoadMore(0, true, false)
        val start = this.paintings.size
        this.paintings.addAll(paintings)
        paintingAdapter?.notifyItemRangeInserted(start, paintings.size)

    }

    /**
     * Handles the first batch: it turns on load-more, fills the shared list and attaches
     * paintingAdapter after the header. Later pages come through presenter.loadMore into
     * showRecommendations.
     */
    override fun showMoreRecommendations(recommendations: List<ArtistPainting>) {
        bind.srlPainting.setEnableLoadMore(true)
        recommendMoreView?.visibility = View.VISIBLE
        paintings.addAll(recommendations)
        adapter.addAdapter(paintingAdapter)

        bind.srlPainting.setOnLoadMoreListener {
            presenter?.loadMore()
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_painting
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // `!!` throws if the extra is absent; actionStart always puts it.
        paintingId = intent.getStringExtra("paintingId")!!
        presenter = PaintingDetailPresenter(this, paintingId)
        presenter?.loadData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        //set loading view
        val errorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener {
            reloadData()
        }
        setErrorView(errorView)

        // White paint used by PaintingCardDecoration to fill each card's padded area.
        val paint = Paint()
        paint.color = Color.WHITE
        // Load-more stays off until showMoreRecommendations turns it on, so no page request runs
        // before the grid exists.
        bind.srlPainting.setEnableLoadMore(false) //默认不允许加载更多
        bind.rvPaintingInfo.addItemDecoration(PaintingCardDecoration(paint))
        bind.rvPaintingInfo.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        bind.rvPaintingInfo.adapter = adapter
        // The click logs a page number taken as 20 items per page, so position 45 reports page 3.
        // It then opens another detail page, which also joins `instances`.
        paintingAdapter = ArtistPaintingAdapter(paintings) { paintingId, position ->
            AnalysisApi.clickModItem(
                this@PaintingDetailActivity,
                "recommend",
                "result",
                "PaintingID",
                paintingId,
                "pageNum",
                (position / 20 + 1).toString()
            )
            actionStart(this@PaintingDetailActivity, paintingId!!)
        }

        bind.overScrollLayout.setRecyclerView(bind.rvPaintingInfo)
        // The pull distance is added to the title area's base height, so the transparent header
        // stretches along with the pulled image.
        bind.overScrollLayout.setFollowTarget(bind.ivPainting) { pullDis: Float ->
            var layoutParams = titleInfoView?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = imageHeight + pullDis.toInt()
            }
            titleInfoView?.layoutParams = layoutParams
        }
        // Runs on every layout pass of the grid. The child under the left edge (20dp in) at the
        // grid's top decides the style: any position past the header switches to the white bar.
        val observer = bind.rvPaintingInfo.viewTreeObserver ?: return
        observer.addOnGlobalLayoutListener {
            val targetView = bind.rvPaintingInfo.findChildViewUnder(bind.rvPaintingInfo.x + ResUtils.dpToPx(20f), bind.rvPaintingInfo.y)
            val position = if (targetView != null) bind.rvPaintingInfo.getChildAdapterPosition(targetView) else 0
            var isShowBottomStyle = position > 0
            if (!isShowBottomStyle) {
                // While the header is still on top, its scroll offset is compared with the header
                // height minus the top bar height. A missing child counts as the screen long side,
                // and a missing header gives a threshold of 0, so both cases choose the white bar.
                val scrollDistance = Math.abs(targetView?.top ?: BarUtils.getScreenLongSide())
                isShowBottomStyle = scrollDistance >= (titleInfoView?.let { it.height - topbar.height } ?: 0)
            }
            if (!isShowBottomStyle) {
                bind.ivPainting.visibility = View.VISIBLE
                topbar.setMainTitle("")
                topbar.setBackgroundColor(ResUtils.getColor(R.color.transparent))
                topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_white))
                topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot_white))
                bind.viewDivider.visibility = View.INVISIBLE
            } else {
                bind.ivPainting.visibility = View.INVISIBLE
                topbar.setBackgroundColor(ResUtils.getColor(R.color.white))
                topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
                topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot))
                topbar.setMainTitle(paintingDetail?.showTitle)
                bind.viewDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Registering and trimming happen before super.onCreate, so the count already includes this
     * page when the oldest one is released.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        instances.add(this)
        trimInstances()
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        instances.remove(this)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "paintLanding", "PaintingID", paintingId)
    }

    override fun onTopbarRightClick() {
        // The share summary is the desc after link parsing, or a default string when desc is
        // empty. The dialog title combines the display title with the painter in parentheses,
        // using empty text for any missing part.
        val desc = if (!TextUtils.isEmpty(paintingDetail?.desc)) LinkTextUtils.parseLinks(paintingDetail?.desc).pureContent else null
        val summary = if (TextUtils.isEmpty(desc)) ResUtils.getString(R.string.share_string_painting) else desc
        val thumbnailBmp = ResUtils.getBitmap(R.drawable.default_painting_share_icon)
        val media =
            ShareMedia.builder(ShareMedia.TYPE.WEB).title(String.format(ResUtils.getString(R.string.share_allhistory_painting), paintingDetail?.showTitle ?: ""))
                .text(summary).musicUrl(ShareUrls.getPaintingUrl(paintingId)).image(paintingDetail?.imageUrl, R.drawable.default_painting_share_icon)
                .description(paintingDetail?.imageUrl).bitmap(thumbnailBmp).build()
        val shareRequest = ShareRequest(media)
        ShareDialogBuilder.forActivity(this).addShareChannels(shareRequest).addLink("painting", paintingId).addContentWithTitleAndSubtitle(
            ContentType.PAINTING,
            paintingId,
            (paintingDetail?.showTitle ?: "") + "(" + (paintingDetail?.painter ?: "") + ")",
            ""
        ).show()
        AnalysisApi.clickShow(this, "topBar", "sharePanel")
    }

    override fun reloadData() {
        presenter?.loadData()
    }

    override fun hideLoading() {

    }

    override fun showLoading4() {
        showLoading()
    }

    override fun showError3() {
        showError()
    }

    fun finishRefreshing() {
        bind.srlPainting.finishRefresh()
    }

    fun finishLoading() {
        bind.srlPainting.finishLoadMore()
    }

    /**
     * Fits the image to the device width. With a 1080px short side and a 260dp minimum of 780px: a
     * 2000x1000 painting scales to 540 and is raised to 780, a 1000x2000 painting scales to 2160
     * and is capped at 1.3 times the width, 1404, and a 1000x1200 painting keeps 1296. A zero
     * width uses the minimum height.
     */
    private fun updateImageSize(paintingWidth: Int, paintingHeight: Int) {
        //根据设备宽度对图片尺寸进行尺寸适配，横图需要上抬，竖图需要拉伸
        val imageMinH = minImageHeight
        val deviceWidth = BarUtils.getScreenShortSide()
        var imageParams = bind.ivPainting.layoutParams
        imageParams.width = deviceWidth
        val maxImageHeight = (1.3f * deviceWidth.toFloat()).toInt()
        var imageH = if (paintingWidth > 0) (paintingHeight * deviceWidth.toFloat() / paintingWidth).toInt() else imageMinH
        if (imageH <= imageMinH) {
            imageParams.height = imageMinH //横图固定高度，不做缩放处理
        } else if (imageH > maxImageHeight) {
            imageParams.height = maxImageHeight    //保留竖图的拉伸空间
        } else {
            imageParams.height = imageH
        }
        bind.ivPainting.layoutParams = imageParams
        imageHeight = imageParams.height
        // The title area is given the same height, so the header text starts below the image.
        ViewUtils.setViewHeight(titleInfoView, imageHeight)
    }


    /**
     * Gives grid cards their gutters and paints those gutters white: the left column gets 20dp
     * outside and 3dp inside, the right column mirrors this, and both get 6dp below.
     */
    class PaintingCardDecoration(private val paint: Paint) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val isFullView = params.isFullSpan
            // Full-span items, such as the header, return before the bottom gap is set, so they
            // get no offsets at all.
            if (isFullView) {
                return
            } else {
                when (params.spanIndex) {
                    0 -> {
                        outRect.right = DisplayUtils.dpToPx(3f)
                        outRect.left = DisplayUtils.dpToPx(20f)
                    }
                    1 -> {
                        outRect.left = DisplayUtils.dpToPx(3f)
                        outRect.right = DisplayUtils.dpToPx(20f)
                    }
                }
            }
            outRect.bottom = DisplayUtils.dpToPx(6f)
        }

        /**
         * Fills the same rectangle that getItemOffsets reserved around each card. The 20dp, 3dp
         * and 6dp here must match the values above, or the white fill and the gaps drift apart.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val avChildCount = parent.childCount
            for (i in 0 until avChildCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
                if (params.isFullSpan) {
                    continue
                }
                when (params.spanIndex) {
                    0 -> {
                        val top = child.top
                        val bottom = child.bottom + DisplayUtils.dpToPx(6f)
                        val left = child.left - DisplayUtils.dpToPx(20f)
                        val right = child.right + DisplayUtils.dpToPx(3f)
                        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                    }
                    1 -> {
                        val top = child.top
                        val bottom = child.bottom + DisplayUtils.dpToPx(6f)
                        val left = child.left - DisplayUtils.dpToPx(3f)
                        val right = child.right + DisplayUtils.dpToPx(20f)
                        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                    }
                }
            }
            super.onDraw(c, parent, state)
        }
    }

    /**
     * Inflates one style tag and colors it with tagColors[position]. This stays in range because
     * showPaintingDetail passes at most five tags.
     */
    class PaintingTagAdapter(tags: ArrayList<String>, private val activity: PaintingDetailActivity) : TagAdapter<String?>(tags) {
        override fun getView(parent: FlowLayout, position: Int, t: String?): View {
            val layout = LayoutInflater.from(activity.context).inflate(R.layout.item_paintingdetail_tag, parent, false) as ViewGroup
            val textView = layout.findViewById<TextView>(R.id.tv_tag_name)
            textView.text = t.toString()
            layout.setBackgroundColor(activity.tagColors[position])
            return layout
        }
    }
}
