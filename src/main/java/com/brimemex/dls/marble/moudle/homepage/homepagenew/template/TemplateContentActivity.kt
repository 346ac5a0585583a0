/*
 * Shows the card list for one template, taking id, templateType and auditId from the launch intent
 * and loading pages through TemplateViewModel. Each contentPage emission fills the header (titles,
 * summary, author, counts, cover and blurred background). It also sets cardType and then builds
 * the RecyclerView, so the card layout, layout manager and spacing all follow the page's type
 * string. The nested adapter reads cardType, templateType and templateId back from this activity
 * while binding each card. The favor buttons are redrawn from contentPage.isFavor and flip on
 * favorState emissions, and the app bar offset switches the top bar between a translucent light
 * style and an opaque dark style.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.template

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContentListBinding
import app.cards.entry.RoundedBackgroundSpan
import app.core.UserSession
import app.deeplink.DeepLinkRouter2
import app.homepage.history.GridSpacingItemDecoration
import app.homepage.history.SpacingItemDecoration
import app.util.BarUtils
import app.util.ResUtils
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.router.routes.AudioBookRoute
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.TemplateContentPage
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import com.brimemex.dls.marble.moudle.webview.model.bean.CommentInfo
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.WebShareBridge
import image3.ImageLoader
import image3.ImageRequestBuilder
import listener.ImageLoadListener
import kotlin.math.abs
import app.recycler.index.scrollToOffset

class TemplateContentActivity : BaseViewBindActivity<ContentListBinding>() {
    /**
     * Null until the first non-null contentPage emission. The favor click handlers and the
     * favorState observer dereference it with !!, so they depend on a page having arrived first.
     */
    private var contentPage: TemplateContentPage? = null
    private lateinit var adapter: TemplateContentAdapter
    private val viewModel by viewModels<TemplateViewModel>()
    /**
     * Falls back to 0 when the launcher put no "id" extra. The value is passed unchanged to every
     * view model call and analytics event.
     */
    val templateId by lazy { intent.getLongExtra("id", 0L) }
    /**
     * Defaults to "module" when the extra is absent. That value selects the analytics keys and
     * event names, and the favor button text.
     */
    val templateType by lazy { intent.getStringExtra("templateType") ?: "module" }
    /**
     * Stays null unless a launcher passed an auditId, and is forwarded as-is to loadContent and
     * loadMoreContent.
     */
    private val auditId by lazy { intent.getStringExtra("auditId") }
    private val type by lazy { intent.getIntExtra("type", TYPE_BIG_IMAGE) }
    /**
     * Assigned only in the contentPage observer from page.type. setupRecyclerView and every
     * adapter bind read it, so touching it before the first page arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardType: String
    private var title:String? = null
    /**
     * Remembers which bar style was last applied, so applyDarkBackStyle and applyLightBackStyle
     * run only when the collapse state changes, not on every offset callback.
     */
    private var appBarCollapsed = false

    /**
     * The three launchers differ only in the "type" extra they write. The CARD_ strings are
     * compared against the page's type to pick the layout and binding branch.
     */
    companion object {
        const val TYPE_BIG_IMAGE = 1
        const val TYPE_UP_IMAGE = 2
        const val TYPE_RIGHT_IMAGE = 3

        const val CARD_BIG_IMAGE = "collectionBigImage"
        const val CARD_UP_IMAGE_DOWN_TEXT = "collectionUpImageDownText"
        const val CARD_LEFT_TEXT_RIGHT_IMAGE = "collectionLeftTextRightImage"
        const val CARD_CONTENT_CONVERGE = "CollectionContentConverge"

        @JvmStatic
        fun actionStartBigImage(context: Context, id: Long, templateType: String? = null, auditId: String? = null) {
            val intent = Intent(context, TemplateContentActivity::class.java).apply {
                putExtra("id", id)
                putExtra("type", TYPE_BIG_IMAGE)
                templateType?.let {
                    putExtra("templateType", it)
                }
                auditId?.let {
                    putExtra("auditId", it)
                }
            }

            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStartUpImage(context: Context, id: Long, templateType: String? = null, auditId: String? = null) {
            val intent = Intent(context, TemplateContentActivity::class.java).apply {
                putExtra("id", id)
                putExtra("type", TYPE_UP_IMAGE)
                templateType?.let {
                    putExtra("templateType", it)
                }
                auditId?.let {
                    putExtra("auditId", it)
                }
            }

            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStartRightImage(context: Context, id: Long, templateType: String? = null, auditId: String? = null) {
            val intent = Intent(context, TemplateContentActivity::class.java).apply {
                putExtra("id", id)
                putExtra("type", TYPE_RIGHT_IMAGE)
                templateType?.let {
                    putExtra("templateType", it)
                }
                auditId?.let {
                    putExtra("auditId", it)
                }
            }

            context.startActivity(intent)
        }
    }

    /**
     * Left empty; all setup, including the first load request, happens in initViews.
     */
    override fun initDatas(savedInstanceState: Bundle?) {

    }

    /**
     * Both callbacks do nothing. An instance is attached to each card's cover request, and the
     * request itself still fills the ImageView.
     */
    class DrawableLoadListener : ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {
        }

        override fun onLoadSuccess(drawable: Drawable) {
        }
    }

    /**
     * layoutId does two jobs: it is inflated for every holder, and it decides whether the
     * audio-book icon is handled. The activity reference supplies cardType, templateType,
     * templateId and the sandbox lookup.
     */
    class TemplateContentAdapter(
        private val layoutId: Int,
        private val activity: TemplateContentActivity
    ) : PreloadingRecyclerAdapter<CardItem>(layoutId) {

        override fun viewBindData(
                viewHolder: RecyclerViewHolder?,
                item: CardItem?,
                position: Int
            ) {
            // A null item or holder leaves the recycled view exactly as it was last bound.
            if(item == null) return
            if (viewHolder == null) return

            // This cast holds because createViewHolderInternal only ever returns ModuleItemHolder
            // instances.
            val holder = viewHolder as ModuleItemHolder

            // Module templates report detailsName and ID, while other template types report
            // contentName and contentID. The key sets are fixed per branch, so a rebind overwrites
            // the previous card's values instead of mixing them.
            if(activity.templateType == "module")
            {
                holder.modParams.putAll(
                    mapOf(
                        "detailsName" to item.title,
                        "cardType" to activity.cardType,
                        "dataType" to item.dataType.toString(),
                        "moduleID" to activity.templateId.toString(),
                        "ID" to item.id,
                        "position" to "${position}",
                    )
                )
            }
            else
            {
                holder.modParams.putAll(
                    mapOf(
                        "contentName" to item.title,
                        "cardType" to activity.cardType,
                        "dataType" to item.dataType.toString(),
                        "moduleID" to activity.templateId.toString(),
                        "contentID" to item.id,
                        "position" to "${position}",
                    )
                )
            }

            val tvTitle = holder.getView<TextView>(R.id.tv_title)
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvLabel = holder.getView<TextView>(R.id.tv_label)
            val imgCover = holder.getView<ImageView>(R.id.riv_cover)

            // The first pass sets the per-type video badges and play-count text. Label, title and
            // cover handling are shared and follow below.
            when (activity.cardType) {
                // For the left-text-right-image and converge layouts, the video icon is shown for
                // iconType 1, 3 or 4 and hidden for everything else.
                CARD_LEFT_TEXT_RIGHT_IMAGE, CARD_CONTENT_CONVERGE ->
                    holder.getView<ImageView>(R.id.iv_icon_video)?.isVisible =
                        item.iconType == 1 || item.iconType == 3 || item.iconType == 4
                CARD_UP_IMAGE_DOWN_TEXT ->{
                    val icVideo = holder.getView<ImageView>(R.id.iv_video)
                    val layout3d = holder.getView<FrameLayout>(R.id.layout_3d)
                    // -1 is MATCH_PARENT, so both the card and its cover stretch to the width of
                    // their grid column.
                    holder.itemView.layoutParams.width = -1
                    imgCover.layoutParams.width = -1
                    tvTitle.setPadding(0, ResUtils.roundDpToPx(3f), 0, 0)

                    // Both overlays are reset to GONE before the iconType check. A recycled holder
                    // would otherwise keep the badge of the card it showed before.
                    icVideo?.visibility = View.GONE
                    layout3d?.visibility = View.GONE

                    when (item.iconType) {
                        //MODEL_3D
                        2 -> {
                            // The 3D overlay appears only when the link resolves to a route with
                            // an id that matches an oid in CardManager.sandboxInfo. An
                            // unresolvable link, a null id, or no match keeps it hidden.
                            val intent = DeepLinkRouter2.resolveString(item.linkUrl)
                            val show = intent?.id?.let{ activity.containsInfoOid(it) } ?: false
                            if(show) layout3d?.visibility = View.VISIBLE
                        }
                        //VIDEO
                        3->{
                        }
                        4->{
                        }
                    }

                    val tvHomepageVideoTitle =
                        holder.getView<TextView>(R.id.tv_homepage_video_title)
                    val tvHomepageVideoDuration =
                        holder.getView<TextView>(R.id.tv_homepage_video_duration)

                    // 图片卡片播放量
                    when(item.iconType){
                        // 视频
                        3 -> {
                            tvHomepageVideoTitle.visibility = View.GONE
                            // The play count shows only for a positive value. For example,
                            // playTimes 0 leaves the title hidden, and 42 shows 42 followed by the
                            // fixed suffix.
                            if (item.playTimes > 0) {
                                tvHomepageVideoTitle.visibility = View.VISIBLE
                                tvHomepageVideoTitle.text = "${item.playTimes}次"
                            }
                            tvHomepageVideoDuration.visibility = View.GONE
                            item.video?.let {
                                // The duration view stays hidden unless both video and its
                                // duration are non-null.
                                if (item.video.duration != null) {
                                    tvHomepageVideoDuration.visibility = View.VISIBLE
                                    tvHomepageVideoDuration.text =
                                        formatDuration(item.video.duration ?: 0)
                                }
                            }
                        }
                        4 -> {
                            tvHomepageVideoTitle.visibility = View.GONE
                            tvHomepageVideoDuration.visibility = View.GONE
                            // iconType 4 uses iconText in place of a play count and never shows a
                            // duration.
                            if (item.iconText != null) {
                                tvHomepageVideoTitle.text = item.iconText
                                tvHomepageVideoTitle.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            tvHomepageVideoTitle.visibility = View.GONE
                            tvHomepageVideoDuration.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // This is the default branch, which covers the big-image layout and any
                    // unrecognised card type. It hides the icon and duration up front, then
                    // reveals them according to iconType.
                    holder.setVisibility(R.id.iv_icon_video, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                    when (item.iconType) {
                        3 -> {
                            holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                            holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                            if (item.playTimes > 0) {
                                holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                                holder.setText(R.id.tv_homepage_video_title, "${item.playTimes}次")
                                // The name is capped at 6 ems whenever the play-count text
                                // appears, which leaves room beside it on the same row.
                                holder.getView<TextView>(R.id.tv_name).setMaxEms(6)
                            }
                            // The duration is set only when both video and video.duration are
                            // present; otherwise it stays hidden from the reset above.
                            if (item.video != null && item.video.duration != null) {
                                holder.setVisibility(R.id.tv_homepage_video_duration, View.VISIBLE)
                                holder.setText(R.id.tv_homepage_video_duration, formatDuration(item.video.duration))
                            }
                        }
                        4 -> {
                            holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                            holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                            if (item.iconText != null) {
                                holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                                holder.setText(R.id.tv_homepage_video_title, item.iconText)
                                holder.getView<TextView>(R.id.tv_name).setMaxEms(6)
                            }
                        }
                        else -> holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    }
                }
            }

            tvName.text = item.subText

            // With labelInfo present, the title becomes the label name followed by the item title.
            // A rounded-background span covers only the name, so a name "New" spans indices 0 to
            // 3. Missing colors fall back to the fixed hex defaults, but a malformed color string
            // makes Color.parseColor throw IllegalArgumentException.
            item.labelInfo?.let {
                val span = RoundedBackgroundSpan.Builder()
                    .setBackgroundColor(Color.parseColor(it.backgroundColor.orDefault("#FFFEEDED")))
                    .setTextColor(Color.parseColor(it.fontColor.orDefault("#FFF75252")))
                    .setRadius(ResUtils.dpToPx(4f))
                    .setPaddingLeft(ResUtils.dpToPx(4f))
                    .setMarginRight(ResUtils.dpToPx(6f))
                    .setPaddingRight(ResUtils.dpToPx(4f))
                    .setTextSize(ResUtils.spToPx(12f))
                    .setPaddingTop(ResUtils.dpToPx(1f))
                    .setPaddingBottom(ResUtils.dpToPx(1f))
                    .build()

                var spannableStringBuilder = SpannableStringBuilder()
                    .append(it.name)
                    .append(item.title)

                spannableStringBuilder.setSpan(
                    span, 0, it.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvTitle.text = spannableStringBuilder

            } ?: let {
                tvTitle.text = item.title
            }
            // A missing badge and a badge with a blank title both hide the label. The safe calls
            // allow layouts that have no tv_label view.
            item.badge?.let { badge ->
                if (badge.title.isBlank()) {
                    tvLabel?.visibility = View.GONE
                } else {
                    tvLabel?.visibility = View.VISIBLE
                    tvLabel?.text = badge.title
                }
            } ?: let {
                tvLabel?.visibility = View.GONE
            }

            // In the text-with-image layouts a card with no cover URL collapses the cover. It also
            // hides the video icon, overriding the visibility set in the first pass.
            when (activity.cardType) {
                CARD_LEFT_TEXT_RIGHT_IMAGE, CARD_CONTENT_CONVERGE -> {
                    val hasCover = !(item.image?.url ?: "").isNullOrEmpty()
                    if (hasCover) {
                        imgCover.visibility = View.VISIBLE
                    } else {
                        imgCover.visibility = View.GONE
                        holder.setVisibility(R.id.iv_icon_video, View.GONE)
                    }
                }
            }

            // The cover request runs for every card, including ones whose cover was just hidden,
            // and its target is the same recycled ImageView.
            ImageLoader.newRequest(holder.context)
                .setCache(true,true)
                .url(item.image?.url)
                .into(imgCover)
                .callback(DrawableLoadListener())
                .load()

            // The link is resolved here only to tell audio-book routes apart. Only the big-image
            // layout contains the img_audio_book view handled below.
            val intent = DeepLinkRouter2.resolveString(item.linkUrl)

            //如果是音频，显示音频播放图标
            if (layoutId == R.layout.history_item_content_big_image) {
                    if (intent is AudioBookRoute) {
                        holder.setVisibility(R.id.img_audio_book, View.VISIBLE)
                    } else {
                        holder.setVisibility(R.id.img_audio_book, View.GONE)
                }
            }

            //点击打开详情页
            holder.setOnClickListener {
                // The click is tracked before navigation with the item id, link, title and
                // position. The event name follows templateType in the same way as the page-view
                // event.
                AnalysisApi.clickHolderItem(activity, viewHolder,
                    if(activity.templateType=="module") "readMoreDetails_click" else "unioncontent",
                    "ID", item.id,
                    "linkUrl", item.linkUrl,
                    "contentTitle", item.title,
                    "position", position.toString()
                )

                val url = DeepLinkRouter2.resolveString(item.linkUrl)

                // A null route makes the click a no-op after tracking. The holder's context is the
                // RecyclerView's context, which must implement ActivityContext or this cast
                // throws.
                url?.start(holder.context as ActivityContext)
            }
        }

        /**
         * Each holder is a ModuleItemHolder with the "detailsModule_show" key and an empty mutable
         * map, which viewBindData fills on every bind.
         */
        override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val v = parent.inflateView(layoutId)

            return ModuleItemHolder(
                v,
                parent.context,
                "detailsModule_show",
                mutableMapOf()
            )
        }
    }

    /**
     * Returns 0, so no view id is supplied as the top bar; the layout draws its own bar.
     */
    override fun getTopbarID(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The status bar is made transparent with light icons, which suits the dark cover image
        // shown while the app bar is expanded.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)

        initAppBar()

        // The loading state stays until pageStatus reports 0, 2 or -1.
        showLoading()

        // Each load-more gesture asks for the next page with the same three launch parameters used
        // for the first load.
        bind.srlRefresh.setOnLoadMoreListener{
            viewModel.loadMoreContent(templateId, templateType, auditId)
        }

        bind.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Both subtitle views open the same floating intro panel. At most one of them is visible
        // at a time, depending on whether the page has author info.
        bind.tvSubTitle.setOnClickListener {
            bind.floatView.isVisible = true
            // The panel's blur is refreshed on every open so it matches the background loaded by
            // BlurBackgroundListener.
            bind.floatBlurArea.refreshBlur()
            AnalysisApi.clickModItem(this, "", "unionintroduce")
            AnalysisApi.exposeMod(this, "uniondetail")
        }

        bind.tvSubTitleBottom.setOnClickListener {
            bind.floatView.isVisible = true
            bind.floatBlurArea.refreshBlur()
            AnalysisApi.clickModItem(this, "", "unionintroduce")
            AnalysisApi.exposeMod(this, "uniondetail")
        }

        // Closing the panel reports the forced exposure for the same "uniondetail" module that
        // opening reported.
        bind.ivClose.setOnClickListener {
            bind.floatView.isVisible = false
            AnalysisApi.exposeModForced(this, "uniondetail")
        }

        // page status codes of the view model
        viewModel.pageStatus.observeInLifecycle(this) {
            // 0 shows content, 2 shows content plus the empty view, and -1 shows the error state.
            // 5 ends a load-more, and 3 marks that there is no more data. Any other code is
            // ignored.
            when (it) {
                0 -> showContent()
                5 -> bind.srlRefresh.finishLoadMore()
                -1 -> showError()
                3 -> bind.srlRefresh.setNoMoreData(true)
                2 -> {
                    showContent()
                    bind.myEmptyView.visibility = View.VISIBLE
                }
            }
        }
        viewModel.firstPageCards.observeInLifecycle(this) {
            // The adapter is created in setupRecyclerView from the contentPage observer. This
            // emission therefore has to arrive after the first page, or the lateinit access
            // throws.
            adapter.updateAll(it)
        }
        viewModel.nextPageCards.observeInLifecycle(this) {
            // A null or empty next page is ignored here. In that case the load-more spinner is
            // stopped only by a status 5 or 3.
            if (!it.isNullOrEmpty()) {
                adapter.addAll(it)
                bind.srlRefresh.finishLoadMore()
            }
        }
        viewModel.favorState.observeInLifecycle(this) {
            // A null state counts as not favored. The toast text is chosen from the state just
            // stored, so success shows after adding and the cancel message after removing.
            contentPage!!.isFavor = it ?: false
            updateFavorButton()
            AHToastUtils.showPlainToast(if (contentPage!!.isFavor) ResUtils.getString(R.string.favor_album_success) else ResUtils.getString(R.string.cancel_favor_album) )
        }
        viewModel.contentPage.observeInLifecycle(this) { page ->
            page?.let {
                contentPage = it
                title = it.title
                cardType = it.type

                bind.tvMainTitle.text = SpanTextUtils.prependIcon(it.title, ResUtils.getDrawable(R.drawable.icon_album_white))
                bind.tvTitle.text = it.title
                bind.tvFloatTitle.text = it.title
                // A blank summary hides both subtitle views. Otherwise, with an author the summary
                // goes to the bottom view beside the avatar, and without one it goes to the top
                // view. The floating panel always gets the summary.
                if(it.summary.isNullOrBlank())
                {
                    bind.tvSubTitle.isVisible = false
                    bind.tvSubTitleBottom.isVisible = false
                }
                else
                {
                    if(it.authorInfo != null)
                    {
                        bind.tvSubTitle.isVisible = false
                        bind.tvSubTitleBottom.isVisible = true
                        bind.tvSubTitleBottom.text = it.summary
                    }
                    else
                    {
                        bind.tvSubTitle.isVisible = true
                        bind.tvSubTitleBottom.isVisible = false
                        bind.tvSubTitle.text = it.summary
                    }

                    bind.tvFloatSubTitle.text = it.summary
                }

                //作者信息
                if(it.authorInfo != null)
                {
                    // Author info shows the name and avatar, with the default avatar as
                    // placeholder. The VIP mark appears for any nonzero grade, and both the name
                    // and the avatar open the author's profile.
                    bind.avatarGroup.visibility = View.VISIBLE

                    bind.tvAuthorName.text = it.authorInfo.name
                    ImageRequestBuilder(this).url(it.authorInfo.avatar).placeholderRes(R.drawable.history_icon_mine_default_avatar).setCache(true, true).into(bind.imgAuthorAvatar).load()

                    bind.ivVip.visibility = if(it.authorInfo.grade != 0) View.VISIBLE else View.GONE

                    //点击跳转作者个人信息页
                    bind.tvAuthorName.setOnClickListener { _ ->
                        PersonV2Activity.actionStart(this, it.authorInfo.id.toString())
                    }

                    bind.imgAuthorAvatar.setOnClickListener { _ ->
                        PersonV2Activity.actionStart(this, it.authorInfo.id.toString())
                    }
                }
                else
                {
                    bind.avatarGroup.visibility = View.GONE
                }

                //内容数量
                if (it.contentSize <= 0) {
                    bind.tvContentSize.text = ResUtils.getString(R.string.no_data_1)
                } else {
                    bind.tvContentSize.text = if (it.isFinished) "已完结共${it.contentSize}个" else "已更新至第${it.contentSize}个"
                }

                // The same top image feeds the header cover, the floating panel cover, and a third
                // request whose listener sets both blurred backgrounds.
                ImageRequestBuilder(this).url(it.topImage).setCache(true, true).into(bind.ivCover).load()
                ImageRequestBuilder(this).url(it.topImage).setCache(true, true).into(bind.ivFloatCover).load()

                ImageLoader.newRequest(this).url(it.topImage).callback(BlurBackgroundListener(this)).load()

                // Runs before updateFavorButton, and only after cardType has been assigned above,
                // because the layout choice depends on it.
                setupRecyclerView()
                updateFavorButton()

                // The share icon follows the page's isShareAvailable flag on every emission.
                bind.ivShare.isVisible = it.isShareAvailable
            }
        }

        // Requested only after every observer is registered, so no emission from this load can be
        // missed.
        viewModel.loadContent(templateId, templateType, auditId)

        // Exposure tracking is attached to the RecyclerView once, before any adapter exists, and
        // keeps watching the view across adapter replacements.
        ExposureTracker.bindRecyclerView(bind.rvData, this)

        bind.ivShare.setOnClickListener {
            // Share does nothing until a page has loaded; the share sheet gets the page's title,
            // summary and share URL.
            contentPage?.let {
                AnalysisApi.clickModItem(this, "", "unionshare")
                val param = CommentInfo().apply {
                    title = it.title
                    desc = it.summary
                    link = it.shareUrl
                }

                WebShareBridge.createShareBuilder(this, param).show()
            }
        }

        //点击左边图标直接定位到底部
        bind.areaLeft.setOnClickListener {
            // The app bar always collapses. With cards loaded, the list jumps to the last item
            // only if it can still scroll down, and the toast shows even when it is already at the
            // bottom.
            bind.appBarLayout.setExpanded(false, true)
            if(::adapter.isInitialized && !adapter.data.isNullOrEmpty())
            {
                if (bind.rvData.canScrollVertically(1)) {
                    bind.rvData.scrollToOffset(adapter.data.size - 1, 0)
                }
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.scroll_to_latest))
            }
        }
    }

    /**
     * Used while the app bar is collapsed over the white top bar: black back icon, visible title
     * and divider, and a black share tint.
     */
    private fun applyDarkBackStyle() {
        bind.ivBack.setImageDrawable(ResUtils.getDrawable(R.drawable.circle_balck_back))
        bind.tvTitle.visibility = View.VISIBLE
        bind.line.visibility = View.VISIBLE
        bind.ivShare.imageTintList = ColorStateList.valueOf(ResUtils.getColor(R.color.black))
    }

    /**
     * Used while the cover shows through: white back icon, hidden title, invisible divider that
     * keeps its space, and a white share tint.
     */
    private fun applyLightBackStyle() {
        bind.ivBack.setImageDrawable(ResUtils.getDrawable(R.drawable.circle_white_back))
        bind.tvTitle.visibility = View.GONE
        bind.line.visibility = View.INVISIBLE
        bind.ivShare.imageTintList = ColorStateList.valueOf(ResUtils.getColor(R.color.white))
    }

    private fun initAppBar() {
        bind.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            when {
                // Once the offset reaches the height of the top view, the bar becomes opaque white
                // and switches to the dark style exactly once.
                abs(verticalOffset) >= bind.top.height -> {
                    bind.topBar.setBackgroundColor(ResUtils.getColor(R.color.white))
                    if (!appBarCollapsed) {
                        appBarCollapsed = true
                        applyDarkBackStyle()
                    }
                }
                else -> {
                    // Below that threshold the alpha scales with how far the bar has scrolled. For
                    // example, offset -150 with a 300 px scroll range gives 150*255/300 = 127.5,
                    // truncated to 127.
                    val alpha = (abs(verticalOffset) * 255f / bind.appBarLayout.totalScrollRange).toInt()
                    bind.topBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    if (appBarCollapsed) {
                        appBarCollapsed = false
                        applyLightBackStyle()
                    }
                }
            }
        })
    }

    /**
     * Does nothing before a page has loaded. Each call restyles both favor buttons from isFavor,
     * moves areaRight's horizontal bias (0.5 unfavored, 0.3 favored), and reinstalls both click
     * listeners.
     */
    fun updateFavorButton() {
        if (contentPage == null) return
        if (!contentPage!!.isFavor) {
            // Unfavored text depends on templateType; favored text uses one shared string with a
            // star icon on the main button.
            val text = if(templateType == "module") R.string.favor else R.string.favor_album
            bind.tvFavor.text = ResUtils.getString(text)
            bind.tvFloatFavor.text = ResUtils.getString(text)
            bind.tvFavor.setTextColor(ResUtils.getColor(R.color.color_2b2f3a))
            bind.tvFloatFavor.setTextColor(ResUtils.getColor(R.color.color_2b2f3a))
            bind.tvFavor.background = ResUtils.getDrawable(R.drawable.background_roundcorners_6dp_white)
            bind.tvFloatFavor.background = ResUtils.getDrawable(R.drawable.background_roundcorners_6dp_white)
            (bind.areaRight.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.5f
                bind.areaRight.layoutParams = this
            }
        } else {
            val text = ResUtils.getString(R.string.favored)
            val icon = ResUtils.getDrawable(R.drawable.icon_star_white)
            bind.tvFavor.text = SpanTextUtils.prependIcon(text, icon)
            bind.tvFloatFavor.text = ResUtils.getString(R.string.favored)
            bind.tvFavor.setTextColor(ResUtils.getColor(R.color.white))
            bind.tvFloatFavor.setTextColor(ResUtils.getColor(R.color.white))
            bind.tvFavor.background = ResUtils.getDrawable(R.drawable.background_roundcorners_6dp_white_t10_stroke)
            bind.tvFloatFavor.background = ResUtils.getDrawable(R.drawable.background_roundcorners_6dp_white_t10_stroke)
            (bind.areaRight.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = 0.3f
                bind.areaRight.layoutParams = this
            }
        }

        bind.tvFavor.setOnClickListener {
            // A signed-out user is sent to AuthActivity. A page with audit status WAIT or REJECT
            // shows a toast and makes no request; otherwise the current isFavor decides between
            // remove and add.
            if (UserSession.instance.hasUserInfo()) {
                if (contentPage!!.auditStatus == "WAIT" || contentPage!!.auditStatus == "REJECT") {
                    AHToastUtils.showPlainToast(
                        if(contentPage!!.auditStatus == "WAIT") "审核中，暂不支持该功能" else "已驳回，暂不支持该功能"
                    )
                    return@setOnClickListener
                }

                if (contentPage!!.isFavor) {
                    viewModel.removeFavor(templateId, templateType)
                } else {
                    viewModel.addFavor(templateId, templateType)
                }
                // false marks the header button. trackFavorClick reads contentPage.isFavor at the
                // moment of this call, not the value a later favorState emission stores.
                trackFavorClick(false)
            } else {
                AuthActivity.start(this)
            }
        }

        // The floating panel's button follows the same rules as tvFavor and differs only in
        // passing true to trackFavorClick.
        bind.tvFloatFavor.setOnClickListener {
            if (UserSession.instance.hasUserInfo()) {
                if (contentPage!!.auditStatus == "WAIT" || contentPage!!.auditStatus == "REJECT") {
                    AHToastUtils.showPlainToast(
                        if(contentPage!!.auditStatus == "WAIT") "审核中，暂不支持该功能" else "已驳回，暂不支持该功能"
                    )
                    return@setOnClickListener
                }

                if (contentPage!!.isFavor) {
                    viewModel.removeFavor(templateId, templateType)
                } else {
                    viewModel.addFavor(templateId, templateType)
                }
                trackFavorClick(true)
            } else {
                AuthActivity.start(this)
            }
        }
    }

    fun setupRecyclerView() {
        // Any type other than the up-image and left-text types, including the big-image type,
        // falls back to the big-image layout.
        val cardLayout = when (cardType) {
            CARD_UP_IMAGE_DOWN_TEXT -> R.layout.history_card_item_upimage_downtext
            CARD_LEFT_TEXT_RIGHT_IMAGE, CARD_CONTENT_CONVERGE -> R.layout.history_item_left_text_right_image
            else -> R.layout.history_item_content_big_image
        }

        when (cardType) {
            CARD_UP_IMAGE_DOWN_TEXT -> {
                // Up-image cards lay out in two columns, using the default grid spacing
                // decoration.
                bind.rvData.layoutManager = GridLayoutManager(context, 2)
                bind.rvData.addItemDecoration(GridSpacingItemDecoration())
            }

            CARD_LEFT_TEXT_RIGHT_IMAGE, CARD_CONTENT_CONVERGE -> {
                bind.rvData.layoutManager = LinearLayoutManager(this)
                // The list layouts use 12 dp spacing with edges and a 0.5 dp divider, while the
                // big-image fallback uses plain 6 dp spacing.
                val space = SpacingItemDecoration.Builder()
                    .spacing(ResUtils.roundDpToPx(12f)) //边距
                    .bottomSpacing(ResUtils.roundDpToPx(12f)) //下边距
                    .spanCount(1) //列数
                    .includeEdge(true) //是否有边距
                    .dividerHeight(ResUtils.roundDpToPx(.5f)) //分割线高度
                    .build()
                bind.rvData.addItemDecoration(space)
            }

            else -> {
                bind.rvData.layoutManager = LinearLayoutManager(this)
                val spacingItemDecoration = SpacingItemDecoration.Builder()
                    .spacing(ResUtils.roundDpToPx(6f))
                    .bottomSpacing(ResUtils.roundDpToPx(6f))
                    .spanCount(1)
                    .build()
                bind.rvData.addItemDecoration(spacingItemDecoration)
            }
        }

        // The adapter gets the chosen layout and this activity, from which it reads cardType and
        // templateType at bind time.
        adapter = TemplateContentAdapter(cardLayout, this)

        bind.rvData.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // A page view is reported on every resume, keyed by templateId, with the event name chosen
        // by templateType.
        AnalysisApi.showPage(this, if(templateType == "module") "readMoreDetails_click" else "unioncontentPage", "ID", templateId.toString())
    }

    fun trackFavorClick(fromDetail:Boolean)
    {
        // The panel button reports "uniondetail"/"unioncollection", and the header button reports
        // an empty module with "exunioncollection". dataType is "2" when the page is favored and
        // "1" otherwise, including when no page is loaded.
        AnalysisApi.clickModItem(this, if(fromDetail) "uniondetail" else "", if(fromDetail) "unioncollection" else "exunioncollection" , "dataType", if(contentPage?.isFavor == true) "2" else "1")
    }

    /**
     * On success the loaded top image becomes the background of both blur areas, each refreshed
     * afterwards. A failed load leaves the backgrounds unchanged.
     */
    class BlurBackgroundListener(val activity: TemplateContentActivity) : ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {

        }

        override fun onLoadSuccess(drawable: Drawable) {
            activity.bind.blurArea.background = drawable
            activity.bind.blurArea.refreshBlur()
            activity.bind.floatBlurArea.background = drawable
            activity.bind.floatBlurArea.refreshBlur()
        }
    }

    fun containsInfoOid(oid:String?):Boolean{
        // A null oid, missing sandbox info, or no matching entry all return false; otherwise the
        // infos list is scanned in order until the first match.
        if(oid == null)return false
        CardManager.sandboxInfo?.data?.infos?.forEach {
            if (it.oid == oid){
                return true
            }
        }
        return false
    }
}
