/*
 * Shows the introduction page of one circle: cover, name, description, member count, host, rules,
 * related channels and a list of managers with follow buttons. initDatas reads the circle passed
 * in the intent, asks CircleDetailViewModel to load its detail, builds the manager adapter and
 * then calls observe, which binds each emission of the view model's streams to the views. Follow
 * taps go to viewModel.setFollowed, and relationState carries the result back into the host button
 * and any matching manager rows. circleInfo is shared state: each loaded detail replaces it,
 * follow changes mutate it, and onBackPressed returns its flag to the caller.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CircleIntroBinding
import app.community.tip.formatCount
import app.community.tip.showFollowToast
import app.core.UserSession
import image3.ImageLoader
import image3.*
import image3.*
import app.util.ResUtils
import viewmodel.CircleDetailViewModel
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleDetailInfo
import com.brimemex.dls.marble.moudle.staff.bean.Staff
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import status.handler.StatusHandler

class CircleIntroActivity : BaseViewBindActivity<CircleIntroBinding>() {
    companion object {
        /**
         * Request code used by actionStart; the caller receives the hasAttention flag that
         * onBackPressed sets under this code.
         */
        const val REQUEST_CODE = 1

        @JvmStatic
        fun actionStart(activity: BaseActivity, circleInfo: CircleDetailInfo) {
            // The circle goes in as a Serializable extra under "circleInfo", the key that
            // initDatas reads back.
            activity.startActivityForResult(Intent(activity.context, CircleIntroActivity::class.java)
                    .putExtra("circleInfo", circleInfo), REQUEST_CODE)
        }
    }


    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        // Replaces the default error view with one that keeps the top bar and retries through
        // reloadData, which reloads the same circleId.
        val errorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener {
            reloadData()
        }
        statusHandler.setErrorView(errorView)
        return statusHandler
    }

    /**
     * Starts as the copy passed in the intent and is replaced by each non-null detail the view
     * model emits.
     */
    private lateinit var circleInfo: CircleDetailInfo
    private lateinit var viewModel: CircleDetailViewModel
    private var managerAdapter: PreloadingRecyclerAdapter<Staff>? = null
    /**
     * Stays empty if the passed circle has no detail or id; reloadData and the manager follow
     * analytics both reuse it.
     */
    private var circleId: String = ""


    /**
     * Writes the flag into the current detail object as well as the button. The host follow
     * handler reads that same object, so its next tap sends the opposite state.
     */
    private fun updateAttention(attention: Boolean) {
        circleInfo.circleDetail.isHasAttention = attention
        updateFollowButton(bind.follow, attention)
    }

    private fun observe() {
        viewModel.circleDetail.observeInLifecycle(this) { data ->
            if (data != null) {
                this.circleInfo = data
                data.circleDetail?.also { detailInfo ->
                    ImageLoader.newRequest(this)
                            .url(detailInfo.avatar).into(bind.circleCover)
                            .size(ResUtils.roundDpToPx(50f), ResUtils.roundDpToPx(50f))
                            .placeholder(R.drawable.placeholder_allhistory_pic)
                            .start()
                    bind.title.text = detailInfo.name
                    bind.intro.text = detailInfo.description
                    bind.memberCount.text = String.format(
                            ResUtils.getString(R.string.circle_members), formatCount(detailInfo.memberCount))
                    bind.compereName.text = detailInfo.compereUserName
                    // Shared by the host name and the host avatar, so both taps log the same
                    // "host" event before opening the host's profile.
                    fun onCompereClick() {
                        AnalysisApi.clickModItem(this@CircleIntroActivity,
                                "", "host", "UID", detailInfo.compereId.toString())
                        PersonV2Activity.actionStart(this@CircleIntroActivity, detailInfo.compereId.toString())
                    }
                    bind.compereName.setOnClickListener {
                        onCompereClick()
                    }
                    bind.compereAvatar.setOnClickListener {
                        onCompereClick()
                    }
                    bind.rule.text = detailInfo.rules

                    ImageLoader.newRequest(this)
                            .url(detailInfo.compereAvatar)
                            .size(ResUtils.roundDpToPx(35f), ResUtils.roundDpToPx(35f))
                            .placeholder(R.drawable.default_other_user_profile)
                            .into(bind.compereAvatar)
                            .start()

                    updateAttention(detailInfo.isHasAttention)
                    bind.follow.setOnClickListener {
                        if (UserSession.getInstance().isLoggedIn)
                            // Asks for the reverse of the current flag for the host. The button
                            // changes only when relationState reports back, not here.
                            viewModel.setFollowed(!detailInfo.isHasAttention, detailInfo.compereId.toString())
                        else AuthActivity.start(this)
                    }

                    bind.groupTitle.setOnClickListener {
                        AnalysisApi.clickModItem(this, "", "member")
                        CircleMembersActivity.actionStart(this, detailInfo.id)
                    }

                    // A null channel list and an empty one both hide the whole channel group, and
                    // the adapter is built only when there are channels to show.
                    bind.channelsGroup.visibility = if (circleInfo.channels.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    if (!circleInfo.channels.isNullOrEmpty()) {
                        bind.channelTags.adapter = ChannelTagAdapter(this, circleInfo.channels)
                    }

                    // When managers exist, the adapter's rows are replaced in full; when none
                    // exist, the group is hidden but the adapter keeps its old rows.
                    if (data.managers.isNullOrEmpty()) {
                        bind.adminGroup.visibility = View.GONE
                    } else {
                        bind.adminGroup.visibility = View.VISIBLE
                        managerAdapter?.updateAll(data.managers)
                    }

                }
            }
        }

        // A relation change may concern the host, a manager, or both. Each case is checked
        // separately, so a user who is both host and manager is updated in both places.
        viewModel.relationState.observeInLifecycle(this) { relation ->
            if (relation != null) {
                if (relation.userId == circleInfo.circleDetail?.compereId?.toString()) {
                    updateAttention(relation.isHasAttention)
                }
                // Only rows whose user matches and whose flag actually differs are changed and
                // redrawn, so a repeated status for the same user redraws nothing.
                managerAdapter?.data?.forEachIndexed { index, any ->
                    if (any.userId == relation.userId && any.isHasAttention != relation.isHasAttention) {
                        any.isHasAttention = relation.isHasAttention
                        managerAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        viewModel.followStatus.observeInLifecycle(this) { response ->
            if (response != null) {
                showFollowToast(response)
            }
        }

        // 1: loading, -1: error, 0: content
        viewModel.pageStatus.observeInLifecycle(this) { status ->
            if (status == 1) {
                showLoading()
            } else if (status == -1) {
                showError()
            } else if (status == 0) {
                showContent()
            }
        }
    }

    /**
     * Used by both the host button and each manager row, so a followed state and an unfollowed
     * state each get one shared set of label, text colour and background.
     */
    private fun updateFollowButton(button: TextView, attention: Boolean) {
        button.text = if (attention) "已关注" else "+关注"
        button.setTextColor(ResUtils.getColor(if (attention) R.color.color_C1C1C1 else R.color.color_FE7963))
        button.background = ResUtils.getDrawable(
                if (attention) R.drawable.background_circle_member_focused
                else R.drawable.background_circle_member_unfocused)
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Order matters: circleInfo and viewModel are set before the load starts, and managerAdapter
     * is attached before observe registers, because the observers reach the adapter only through a
     * nullable reference and would skip manager updates while it is null.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        // Requires the "circleInfo" extra set by actionStart; the cast fails if it is absent.
        circleInfo = intent.getSerializableExtra("circleInfo") as CircleDetailInfo
        viewModel = ViewModelProvider(this).get(CircleDetailViewModel::class.java)
        circleId = circleInfo.circleDetail?.id?.toString() ?: ""
        viewModel.loadCircleDetail(circleId)
        managerAdapter = object : PreloadingRecyclerAdapter<Staff>(R.layout.history_layout_user_follow) {
            // Computed once per adapter instead of on every bind.
            val avatarSize = ResUtils.roundDpToPx(40f)

            override fun viewBindData(holder: RecyclerViewHolder?, staff: Staff?, position: Int) {
                if (staff != null) {
                    holder!!.setText(R.id.tv_name, staff.username)
                    val follow = holder.getView(R.id.tv_follow) as TextView
                    updateFollowButton(follow, staff.isHasAttention)
                    follow.setOnClickListener {
                        // The click is logged before the login check, so the event is sent even
                        // when the user is sent to sign in.
                        AnalysisApi.clickModItem(this@CircleIntroActivity,
                                "",
                                "followManager",
                                "userid", staff.userId,
                                "circleID", circleId)
                        if (UserSession.getInstance().isLoggedIn) {
                            viewModel.setFollowed(!staff.isHasAttention, staff.userId)
                        } else {
                            AuthActivity.start(this@CircleIntroActivity)
                        }
                    }
                    val avaterSize = avatarSize
                    holder.setImageVisibleWithPlaceHolderAndSize(R.id.riv_avatar, staff.avatar,
                            R.drawable.default_user_head, avaterSize, avaterSize)
                    holder.setOnClickListener(View.OnClickListener {
                        PersonV2Activity.actionStart(holder.context, staff.userId)
                    })
                }
            }
        }
        // Vertical scrolling is turned off, so the manager list never scrolls by itself.
        bind.adminList.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        bind.adminList.adapter = managerAdapter
        observe()

    }

    override fun onResume() {
        super.onResume()
        // Logs a "circleBrief" page view on each resume, but only while the current circle has a
        // detail.
        circleInfo.circleDetail?.apply {
            run {
                id
                AnalysisApi.showPage(this@CircleIntroActivity, "circleBrief", "circleID", id.toString())
            }
        }

    }

    override fun onBackPressed() {
        // Returns the current attention flag, which follow taps on this page may have changed, so
        // the caller can update its own state.
        val intent = Intent()
        intent.putExtra("hasAttention", circleInfo.circleDetail.isHasAttention)

        setResult(RESULT_OK,intent)
        super.onBackPressed()

    }

    override fun reloadData() {
        // Retries with the id fixed in initDatas, not with the id of any detail loaded later.
        viewModel.loadCircleDetail(circleId)
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }
}
