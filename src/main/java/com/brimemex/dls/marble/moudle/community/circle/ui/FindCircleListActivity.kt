/*
 * Shows a pull-to-refresh, paged list of circles that the user can open or join. initViews wires
 * the refresh and load-more gestures to the view model, builds the adapter and requests the first
 * page behind a loading view. initDatas observes the view model: numeric pageStatus codes drive
 * the status views and the refresh layout, circles replaces the list and pagedCircles appends to
 * it. Join state lives in the adapter's CircleItem objects, and both joinedCircleId and event-bus
 * StringFlagEvents change it and then redraw the matching rows.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CircleListBinding
import com.brimemex.dls.marble.ahcommon.util.formatCount
import app.community.viewmodel2.CircleListViewModel
import app.core.UserSession
import app.psychology.PushReminder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.extensions.trackPageView
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.event.StringFlagEvents
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.other.notification.NotificationPermissionDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.handler.StatusHandler
import com.bumptech.glide.Glide

/**
 * 发现圈子
 */
class FindCircleListActivity : BaseViewBindActivity<CircleListBinding>() {

    companion object {
        /**
         * A returning result with this request code triggers a pull-to-refresh in
         * onActivityResult.
         */
        const val REQUEST_CODE = 100

        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, FindCircleListActivity::class.java))
        }
    }

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so every
     * observer and call shares one instance.
     */
    val vm: CircleListViewModel by lazy {
        ViewModelProvider(this).get(CircleListViewModel::class.java)
    }
    /**
     * Assigned only in initCircleAdapter; the observers and the event handler read it, so reading
     * it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var circleAdapter: PreloadingRecyclerAdapter<CircleItem>

    /**
     * Replaces the base error and empty views with ones that carry a top bar titled find_circle;
     * retrying from the error view goes through refreshList, which autoRefresh turns into the
     * refresh listener's vm.refreshCircles(true).
     */
    override fun createStatusHandler(): StatusHandler {
        val sh = super.createStatusHandler()
        val errorView = ErrorViewWithTopBar(this)
        errorView.topbarLayout.setMainTitle(getString(R.string.find_circle))
        errorView.setLoadingListener(View.OnClickListener {
            refreshList()
        })
        sh.setErrorView(errorView)
        val emptyView = EmptyView(this)
        emptyView.setTabMainTitle(getString(R.string.find_circle))
        emptyView.setTopbarVisible(true)
        sh.setEmptyView(emptyView)
        return sh
    }

    override fun initDatas(bundle: Bundle?) {
        // Status codes: -1 shows the error view, 4 ends the refresh animation, 5 ends load-more, 3
        // disables load-more, 2 ends the refresh and shows the empty view, and 0 shows content and
        // re-enables load-more. Null and any other value are ignored.
        vm.pageStatus.observe(this) { integer ->
            if (integer != null && integer == -1) {
                showError()
            } else if (integer != null && integer == 4) {
                bind.refreshLayout.finishRefresh()
            } else if (integer != null && integer == 5) {
                bind.refreshLayout.finishLoadMore()
            } else if (integer != null && integer == 3) {
                bind.refreshLayout.setEnableLoadMore(false)
            } else if (integer != null && integer == 2) {
                bind.refreshLayout.finishRefresh()
                showEmpty()
            } else if (integer != null && integer == 0) {
                showContent()
                bind.refreshLayout.setEnableLoadMore(true)
            }
        }
        // A full replacement of the list, as after a refresh; pagedCircles below appends the next
        // page instead.
        vm.circles.observe(this) { data ->
            bind.refreshLayout.finishRefresh()
            circleAdapter.updateAll(data)
        }
        vm.pagedCircles.observe(this) { data ->
            bind.refreshLayout.finishLoadMore()
            circleAdapter.addAll(data)
        }
        // Compares the emitted id with each item's id as a string and redraws every row that
        // matches.
        vm.joinedCircleId.observe(this) { circleId ->
            circleAdapter.data.forEachIndexed { index, data ->
                if (circleId == data.id.toString()) {
                    // Toggles instead of setting a value, so a row that was unjoined becomes
                    // joined and the reverse; two emissions for the same id cancel out.
                    data.isHasJoin = !data.isHasJoin
                    circleAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        bind.refreshLayout.setOnLoadMoreListener {
            vm.loadCircles()
        }
        bind.refreshLayout.setOnRefreshListener {
            vm.refreshCircles(true)
        }
        bind.circleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        bind.topBar.setMainTitle(getString(R.string.find_circle))
        initCircleAdapter()
        // The first load uses isRefresh = false and the full-screen loading view, not the
        // pull-down indicator.
        vm.refreshCircles(isRefresh = false)
        showLoading()
    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    /**
     * The status handler's reload takes the same non-pull path as the first load.
     */
    override fun reloadData() {
        vm.refreshCircles(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            refreshList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, so returning from a circle page counts as another view.
        AnalysisApi.trackPageView(this,"page_discoverCircle")
    }
    fun initCircleAdapter() {
        circleAdapter = object : PreloadingRecyclerAdapter<CircleItem>(R.layout.history_card_circle_discover) {

            // 推荐圈子使用单独的卡片样式
            override fun getItemViewType(position: Int): Int {
                // Only recommend == 1 gives type 1 (the recommended card); 0, null-free other
                // values and anything else give type 0.
                return if (data[position].recommend != 1) 0 else 1
            }

            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                // The layout passed to the adapter constructor is overridden here per view type.
                return if (viewType == 0) CardViewHolder(parent, R.layout.history_card_circle_discover) else CardViewHolder(parent, R.layout.history_card_circle_recomand)
            }

            override fun viewBindData(b: RecyclerViewHolder?, item: CircleItem?, position: Int) {
                if (item == null) {
                    return
                }
                b ?: return
                val holder = b as CardViewHolder
                // Type 1 rows report cardType "56" and the others "57".
                val isManagerCards = if (getItemViewType(position) == 1) "56" else "57"
                val circleId = item!!.getId().toString()
                val orManMade = item!!.getOrManMade()
                // A flat array of alternating keys and values; a null orManMade becomes an empty
                // string, and sourceChannel is the literal text "null".
                holder.keyValues = arrayOf("dataType", "13", "cardType", isManagerCards, "ID", circleId,"orManMade",orManMade ?: "" , "sourceChannel", "null", "position", position.toString(), "isJoin", if (item!!.isHasJoin) "1" else "0")
                holder.setText(R.id.tv_circle_title, item.getName())
                // Cast to a nullable type so a layout without tv_desc is skipped, while tv_join
                // below is cast non-null and must exist in both layouts.
                val descriptionView = holder.getView(R.id.tv_desc) as TextView?
                descriptionView?.setText(item.getDescription())
                // The format string takes two arguments: formatted member count, then formatted
                // content count.
                val members = String.format(ResUtils.getString(R.string.circle_members_line_posts), formatCount(item.getMemberCount()), formatCount(item.getContentCount()))
                holder.setText(R.id.tv_circle_members, members)
                val joinText = holder.getView(R.id.tv_join) as TextView
                // Recommended cards mark the joined state only by text and 55% alpha, while
                // standard cards swap text colour and stroke background.
                if (getItemViewType(position) == 1) {
                    val imageView = holder.getView(R.id.iv_avatar) as ImageView?
                    if (imageView != null) {
                        Glide.with(mContext).load(item.getAvatar()).placeholder(R.color.gray).into(imageView)
                    }

                    if (item.isHasJoin) {
                        joinText.setText(getString(R.string.already_join))
                        joinText.alpha = 0.55f
                    } else {
                        joinText.alpha = 1.0f
                        joinText.setText(getString(R.string.join))
                    }
                } else {
                    val imageView = holder.getView(R.id.iv_avatar) as ImageView?
                    if (imageView != null) {
                        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.placeholder_find_circle_avatar).into(imageView)
                    }

                    if (item.isHasJoin) {
                        joinText.setTextColor(ResUtils.getColor(R.color.color_999999))
                        joinText.setBackgroundResource(R.drawable.shape_stroke_16_999999)
                        joinText.setText(getString(R.string.already_join))
                    } else {
                        joinText.setTextColor(ResUtils.getColor(R.color.color_f75252))
                        joinText.setBackgroundResource(R.drawable.shape_stroke_16_f75252)
                        joinText.setText(getString(R.string.join))
                    }
                }

                // A joined row's button is disabled, so the click below only ever sends a join
                // request, never a leave.
                joinText.setEnabled(!item.isHasJoin)
                holder.setOnClickListener(R.id.tv_join, View.OnClickListener {
                    joinCircle(item!!.getId().toString(), true)
                    AnalysisApi.clickHolderItem(this@FindCircleListActivity, b, "join")
                })
                holder.setOnClickListener(View.OnClickListener {
                    CircleMainActivity.start(holder.context, item!!.getId().toString(), false)
                    AnalysisApi.clickHolderItem(this@FindCircleListActivity, b, "itemCircle")
                })
            }
        }
        bind.circleList.adapter = circleAdapter
        ExposureTracker.trackExposure(bind.circleList, this)
    }

    private fun refreshList() {
        bind.refreshLayout.autoRefresh()
    }

    /**
     * Without session user info no request is sent and the auth screen opens, so the row keeps its
     * current state.
     */
    fun joinCircle(circleId: String, isJoin: Boolean) {
        if (UserSession.getInstance().hasUserInfo()) {
            vm.joinCircle(circleId, isJoin)
            if (isJoin) {
                //申请通知权限
                val pushReminder = PushReminder()
                // The notification-permission dialog appears only for joins and only when
                // PushReminder says to remind; createInContext may return null, in which case
                // nothing is shown.
                if (pushReminder.shouldRemind()) {
                    NotificationPermissionDialog.createInContext(NotificationPermissionDialog.DialogType.CIRCLE_JOIN)?.show()
                }
            }
        } else {
            AuthActivity.startAuthTransparent(mContext)
        }
    }

    /**
     * Returning true has the base activity register this instance, which lets refresh receive
     * StringFlagEvents.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun refresh(ev: StringFlagEvents.StringFlagEvent) {
        circleAdapter.data.forEachIndexed { index, data ->
            if (ev.text == data.id.toString()) {
                if (ev.enabled != data.isHasJoin) {
                    data.isHasJoin = ev.enabled
                }
                circleAdapter.notifyItemChanged(index)
            }
        }
    }
}
