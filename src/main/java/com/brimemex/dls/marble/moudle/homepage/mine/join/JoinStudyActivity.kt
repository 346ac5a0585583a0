/*
 * Shows a list of study entities, each with a tag that either confirms a teacher was added or
 * opens that entity's teacher link. initDatas calls reloadData, which asks
 * JoinStudyViewModel.getJoinStudy to fetch. The result arrives through infoLiveData, whose
 * observer rebuilds the adapter and switches the page between the empty and content views.
 * createStatusHandler supplies that empty view and uses reloadData as its retry action. Analytics
 * calls record the page state for each result and the page itself on each resume.
 */
package com.brimemex.dls.marble.moudle.homepage.mine.join

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import app.binding.EmptyJoinStudyViewBinding
import app.binding.ItemJoinStudyEntityBinding
import app.binding.JoinStudyBinding
import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.loadImage
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.mine.join.bean.JoinStudyInfo

import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

import ui.tag.TagConfig

class JoinStudyActivity : BaseVMActivity<JoinStudyBinding, JoinStudyViewModel>() {
    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, JoinStudyActivity::class.java))
        }
    }

    override fun createViewModel() = JoinStudyViewModel()

    override fun getTopbarID() = R.id.topbar

    override fun initViews(savedInstanceState: Bundle?) {
        executeCommonPageStatus()
        // Each emission replaces the adapter with a fresh one filled from entityList, so no rows
        // from an earlier load stay on screen.
        viewModel.infoLiveData.observe(this) { data ->
            bind.recyclerView.adapter = EntityAdapter().apply {
                updateAll(data.entityList)
            }
            // State code for analytics: "1" when entityList is null or empty, switched to "2" when
            // there are items to show.
            var pageType = "1"
            if (data.entityList.isNullOrEmpty()) {
                showEmpty()
            } else {
                showContent()
                pageType = "2"
            }
            //埋点
            AnalysisApi.bindOwnerParams(this, "state", pageType)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        reloadData()
    }

    override fun createStatusHandler(): StatusHandler {
        // The lambda is the handler's reload action, so a retry re-runs the same fetch as the
        // first load.
        val handler = StatusHandlerDelegate(bind.fl) { reloadData() }
        val emptyBind = EmptyJoinStudyViewBinding.inflate(layoutInflater, bind.fl, false)
        emptyBind.text.also {
            // Bounds are set by hand because setCompoundDrawables draws with the bounds already on
            // the drawable, unlike the WithIntrinsicBounds variant; here the drawable is 96 by 93
            // dp and sits above the text.
            val drawable = ResUtils.getDrawable(R.drawable.ladder_progress_left_image)
            drawable.setBounds(
                0,
                0,
                ResUtils.roundDpToPx(96f),
                ResUtils.roundDpToPx(93f)
            )
            it.setCompoundDrawables(null, drawable, null, null)
        }
        handler.setEmptyView(emptyBind.root)
        return handler
    }

    override fun reloadData() {
        viewModel.getJoinStudy()
    }

    override fun onResume() {
        // Tracking runs on every resume, not only on creation, so coming back to the page is
        // counted again.
        super.onResume()
        //埋点
        AnalysisApi.bindOwnerTracking(this, "afterSalesWeChatPage")
    }

    /**
     * Binds JoinStudyInfo.EntityList rows into item_join_study_entity; the tag's background, text
     * colour, label and click action all depend on isHasAddTeacher.
     */
    inner class EntityAdapter :
        PreloadingRecyclerAdapter<JoinStudyInfo.EntityList>(R.layout.item_join_study_entity) {
        override fun viewBindData(
            holder: RecyclerViewHolder,
            entity: JoinStudyInfo.EntityList,
            position: Int
        ) {
            val bind = ItemJoinStudyEntityBinding.bind(holder.itemView)
            bind.imgCover.loadImage(entity.entityCover)
            bind.txtTitle.text = entity.entityTitle
            //已添加老师
            if (entity.isHasAddTeacher) {
                // Added state: a green tag with an image tag and a click listener that does
                // nothing, which replaces any listener left from a recycled row.
                bind.tagTxt.also {
                    it.background =
                        ResUtils.getDrawable(R.drawable.background_roundcorners_100dp_ffe9feee)
                    it.setTextColor(Color.parseColor("#FF2ED158"))
                    it.text = ResUtils.getString(R.string.already_add)
                    it.addImageTag {
                        applyImageTagStyle(
                            this
                        )
                    }
                    it.setOnClickListener { v -> onNoopClick(v) }
                }
            } else {
                // Not-yet-added state: a blue tag whose click records analytics and opens the
                // teacher link.
                bind.tagTxt.also {
                    it.background =
                        ResUtils.getDrawable(R.drawable.background_roundcorners_100dp_1a2891f1)
                    it.setTextColor(Color.parseColor("#FF2891F1"))
                    it.text = ResUtils.getString(R.string.join_study)
                    it.setOnClickListener { v -> onJoinClick(entity, v) }
                }
            }
        }

        private fun applyImageTagStyle(
            config: TagConfig
        ) {
            // Sizes are converted from dp when the row is bound, so the image tag's spacing scales
            // with screen density.
            config.marginTop = ResUtils.roundDpToPx(16f)
            config.marginBottom = ResUtils.roundDpToPx(16f)
            config.textColor = com.brimemex.dls.marble.R.drawable.icon_tick_green2
            config.paddingEnd = ResUtils.roundDpToPx(6f)
        }

        private fun onNoopClick(@Suppress("UNUSED_PARAMETER") view: View) {
        }

        /**
         * Records the tap with the entity id as the ladderID value, then opens
         * afterSalesTeacherLinkUrl only when it is non-null; with a null link the tap is tracked
         * but nothing opens.
         */
        private fun onJoinClick(item: JoinStudyInfo.EntityList, view: View) {
            //埋点
            AnalysisApi.trackItem("","afterSalesWeChatAdd","ladderID",item.entityId.toString())
            item.afterSalesTeacherLinkUrl?.also {
                openUrl(it)
            }
        }
    }
}
