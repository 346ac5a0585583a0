/*
 * Shows one user's albums in a pull-to-refresh list that loads more as the user scrolls, and
 * counts exposures and clicks for analytics. The companion start method passes the user id as an
 * intent extra. initViews sets up the list and the refresh callbacks, then asks for the first
 * page. initDatas sends the view model's three streams back into the adapter and the refresh
 * layout. A page result replaces the list and ends a refresh, while a batch of items is added to
 * the end and ends a load-more.
 */
package com.brimemex.dls.marble.moudle.profile.album

import app.util.ResUtils
import databinding.ActivityUserAlbumListBinding
import androidx.activity.viewModels
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import com.brimemex.dls.marble.moudle.profile.list.ProfileFeedViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

/**
 * 合集
 */
class UserAlbumListActivity : BaseViewBindActivity<ActivityUserAlbumListBinding>() {

    override fun getTopbarID() = R.id.top_bar

    val viewModel by viewModels<ProfileFeedViewModel>()

    /**
     * Read lazily from the intent under the same "userId" key that start writes. It falls back to
     * 0 when the extra is missing.
     */
    val userId by lazy { intent.getLongExtra("userId", 0) }

    val adapter = object : PreloadingRecyclerAdapter<ProfileFeedItem>(R.layout.item_user_album_list) {
        override fun viewBindData(holder: RecyclerViewHolder?, item: ProfileFeedItem?, position: Int) {
            holder ?: return
            item ?: return
            // These module params are read by the click analytics below. onCreateViewHolder here
            // only builds BaseModHolder instances, so the check passes for holders made by this
            // adapter.
            if (holder is BaseModHolder) {
                with(holder) {
                    modParams["unionID"] = item.contentId.orEmpty()
                    modParams["unionName"] = item.title.orEmpty()
                    // "video" maps to "1", and any other category, including null, maps to "2".
                    modParams["dataType"] = if (item.category == "video") "1" else "2"
                    modParams["modItemName"] = "unionmodel"
                }
            }
            val cover = item.cover
            holder.setImageUrlVisibleWithPlaceHolder(
                    R.id.iv_cover,
                    cover?.url,
                    R.drawable.icon_default_placeholder
            )
            holder.setText(R.id.tv_title, item.title)
            // For example, a contentSize of 12 gives "共12条内容".
            val contentSizeText = "共" + item.contentSize + "条内容"
            val tvAudit = holder.getView(R.id.tv_audit) as TextView
            // The badge is hidden only when auditStatus is 1. Status 0 gets a red background with
            // white text. Any other visible status, such as 2, gets gray with 737a88 text.
            tvAudit.isVisible = item.auditStatus != 1
            tvAudit.text = item.auditStatusLabel
            tvAudit.setBackgroundResource(
                    if (item.auditStatus == 0)
                        R.drawable.bg_round_red_5_no_bl
                    else
                        R.drawable.bg_round_gray_5_no_bl
            )
            tvAudit.setTextColor(
                    ResUtils.getColor(
                            if (item.auditStatus == 0)
                                R.color.white
                            else
                                R.color.color_737a88
                    )
            )
            val labelText = item.label
            // With a non-blank label, the count is drawn after a label chip. The leading space
            // keeps the chip apart from the text. Video items use the red color for both chip text
            // and background, and other categories use the blue-gray one.
            if (labelText != null && labelText.isNotBlank()) {
                val textSpan = SpanTextUtils.createLabeledText(
                        source = " $contentSizeText",
                        label = labelText,
                        textColor = (if (item.category == "video")
                            ResUtils.getColor(R.color.color_f75252)
                        else
                            ResUtils.getColor(R.color.color_3F6181)),
                        bgColor = (if (item.category == "video")
                            ResUtils.getColor(R.color.color_f75252)
                        else
                            ResUtils.getColor(R.color.color_3F6181)),
                        textSizePx = ResUtils.dpToPx(10f),
                        cornerRadius = ResUtils.dpToPx(8f), strokeWidth = ResUtils.dpToPx(0.5f),
                )
                holder.setText(R.id.tv_content_size, textSpan)
            } else {
                holder.setText(R.id.tv_content_size, contentSizeText)
            }

            // The click is logged before the link is opened. If linkUrl is null, the click is only
            // logged.
            holder.setOnClickListener {
                AnalysisApi.clickHolderItem(
                        this@UserAlbumListActivity,
                        holder as BaseModHolder,
                        "unionmodel"
                )
                item.linkUrl?.handleLink()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // Every holder starts with the "allunion" module name and an empty ordered param map,
            // which viewBindData fills for each bound item.
            return BaseModHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_user_album_list, parent, false),
                    parent.context, "allunion",
                    linkedMapOf()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, so coming back from a linked page counts
        // again.
        AnalysisApi.showPage(this, "allunionPage")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.rvAlbums.run {
            layoutManager = LinearLayoutManager(this@UserAlbumListActivity.context)
            // 19dp is converted to whole pixels for the decoration.
            addItemDecoration(
                    SpaceItemDecoration(
                            0,
                            0,
                            ResUtils.dpToPxInt(19f),
                    )
            )

            adapter = this@UserAlbumListActivity.adapter
        }
        bind.srlAlbums.run {
            // Clearing the no-more-data flag lets load-more work again after status 3 has marked
            // the end of the list. Refresh and load-more both request the "album" list for the
            // same userId.
            setOnRefreshListener {
                bind.srlAlbums.setNoMoreData(false)
                viewModel.refreshList(0, "album", userId)
            }
            setOnLoadMoreListener {
                viewModel.loadList(0, "album", userId)
            }
        }
        // The first page is requested without waiting for a pull gesture.
        viewModel.refreshList(0, "album", userId)

        bind.rvAlbums.run {
            // 曝光统计handler
            ExposureTracker.attach(this@run, this@UserAlbumListActivity)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.pageResult.observeInLifecycleNonNull(this) {
            adapter.updateAll(it.list)
            bind.srlAlbums.finishRefresh()
        }
        // Null entries are dropped before the batch is added to the end of the list.
        viewModel.items.observeInLifecycleNonNull(this) {
            adapter.addAll(it.filterNotNull())
            bind.srlAlbums.finishLoadMore()
        }
        // Status 1 shows loading and 0 shows content. -1 stops both spinners and shows the error
        // view. 2 stops the refresh and shows the empty view. 3 ends load-more for good but keeps
        // the content. Any other value is ignored.
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it) {
                0 -> showContent()
                1 -> showLoading()
                -1 -> {
                    bind.srlAlbums.finishRefresh()
                    bind.srlAlbums.finishLoadMore()
                    showError()
                }
                2 -> {
                    bind.srlAlbums.finishRefresh()
                    showEmpty()
                }
                3 -> {
                    bind.srlAlbums.finishLoadMore()
                    bind.srlAlbums.setNoMoreData(true)
                    showContent()
                }
                // Status 5 is a failed load-more.
                5 -> bind.srlAlbums.finishLoadMore()
            }
        }
    }

    companion object {
        /**
         * Any Context can launch this screen. The extra key must match the one read by userId.
         */
        fun start(context: Context, userId: Long) {
            val inent = Intent(context, UserAlbumListActivity::class.java)
            inent.putExtra("userId", userId)
            context.startActivity(inent)
        }
    }
}
