/*
 * Shows a paged list of followed users or of followers, for the signed-in user or for another
 * user, chosen by the isMyFollow and isFans extras that start puts on the intent. initDatas copies
 * those extras into FollowViewModel, builds the diffing adapter and subscribes to the model's
 * LiveData. initViews then sets the top bar title and wires refresh, load-more and row clicks. A
 * row click stores clickedId before calling the model or opening a dialog, and the relationResult
 * observer later writes the returned relation into the row with that id.
 */
package com.brimemex.dls.marble.moudle.user.ui.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.base.core.common.analytics.Analytics
import app.main.base.core.common.livedata.LiveDataObserver
import app.main.base.core.common.recycler.diff.AdapterUtils
import app.util.ResUtils
import status.handler.StatusHandler
import app.main.base.core.dialog.ConfirmDialog
import app.main.base.core.dialog.DialogBuilder
import app.main.base.core.feature.user.ui.follow.BlackUserCancelListener
import app.main.base.core.feature.user.ui.follow.DialogDismissListener
import app.main.base.core.feature.user.ui.follow.FollowCancelListener
import app.main.base.core.feature.user.ui.follow.adapter.FollowAdapter
import app.main.base.core.feature.user.ui.follow.bean.FollowUserBean
import app.main.base.core.feature.user.ui.follow.viewmodel.FollowViewModel
import app.tools.outline.support.StringUtil
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_follow_list.*

class FollowListActivity : BaseActivity() {
    // Row index and user id from the last click. The relationResult observer writes the new
    // relation into the row with this id, so both must be set before the model call.
    private lateinit var followAdapter: FollowAdapter
    lateinit var model: FollowViewModel
    private var position: Int = 0
    private var clickedId: String = ""

    companion object {
        /**
         * Every call puts all three extras, so the false defaults used when reading them back
         * apply only to intents built elsewhere; note isMyFollow defaults to true here but to
         * false on read.
         */
        fun start(
            context: Context,
            isMyFollow: Boolean = true,
            isFans: Boolean,
            userID: String = ""
        ) {
            context.startActivity(Intent(context, FollowListActivity::class.java).apply {
                putExtra("isMyFollow", isMyFollow)
                putExtra("isFans", isFans)
                putExtra("user_id", userID)
            })
        }


        /**
         * Exposed as a static method for Java callers; all arguments are required and forwarded to
         * start unchanged.
         */
        @JvmStatic
        fun startAction(context: Context, isMyFollow: Boolean, isFans: Boolean, userId: String) {
            start(context, isMyFollow, isFans, userId)
        }
    }

    override fun getContentViewID() = R.layout.activity_follow_list

    override fun getTopbarID() = R.id.topbar

    //检查状态页
    override fun createStatusHandler(): StatusHandler {
        // Flags come from the intent here rather than from model; the retry listener reads model
        // only when clicked, by which time initDatas has assigned it.
        val handler = super.createStatusHandler()
        handler.setErrorView(ErrorViewWithTopBar(this).apply {
            setLoadingListener(View.OnClickListener { model.refresh() })

        })
        handler.setEmptyView(EmptyView(this).apply {
            setTopBarVisible(true)
            setEmptyViewHead(R.drawable.follow_empty)
            // Example: isMyFollow false and isFans true gives the fans_personal title and the
            // fans_empty tip, each formatted with the R.string.he text.
            val you =
                if (intent.getBooleanExtra("isMyFollow", false)) getText(R.string.me).toString() else getText(
                    R.string.he
                ).toString()
            if (intent.getBooleanExtra("isFans", false)) {
                setTabMainTitle(
                    String.format(
                        getText(R.string.fans_personal).toString(),
                        you
                    )
                )
                setEmptyTip(
                    String.format(
                        ResUtils.getString(R.string.fans_empty),
                        you
                    )
                )
            } else {
                setEmptyTip(
                    String.format(
                        ResUtils.getString(R.string.follow_empty),
                        you
                    )
                )
                setTabMainTitle(
                    String.format(
                        getText(R.string.follow_personal).toString(),
                        you
                    )
                )
            }

        })
        return handler
    }


    // Reads model and followAdapter, which are lateinit and set in initDatas, so that method must
    // have run first or access throws UninitializedPropertyAccessException. The title choice
    // repeats the one in createStatusHandler but takes the flags from model.
    override fun initViews(savedInstanceState: Bundle?) {
        val you =
            if (model.isMyFollow) getText(R.string.me).toString() else getText(R.string.he)
                .toString()
        if (model.isFans) {
            topbar.setMainTitle(
                String.format(
                    getText(R.string.fans_personal).toString(),
                    you
                )
            )
        } else {

            topbar.setMainTitle(
                String.format(
                    getText(R.string.follow_personal).toString(),
                    you
                )
            )
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = followAdapter
        simpleRefreshLayout.f0 = OnRefreshListener { model.refresh() }
        simpleRefreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            model.loadMore()
        })
        // The lambda's position parameter shadows the field of the same name, which is why the
        // assignment below is qualified with the activity.
        followAdapter.onItemClick = { bean, position ->
            if (!StringUtil.isLoggedIn("UserManager.getInstance()")) {
                AuthActivity.actionStartToAuth(getContext())
            } else {
                this@FollowListActivity.position = position
                clickedId = bean.id
                // 0: not followed, 3: blacklisted, anything else: followed
                when (bean.relationType) {
                    0 -> {
                        model.follow(bean.id)
                        Analytics.trackClick(this, "list", "follow")
                    }
                    3 -> {
                        cancelBlack(bean, position)
                    }
                    else -> {
                        Analytics.trackClick(this, "list", "unfollow")
                        focusCancel(bean.id)
                    }
                }
            }
        }
        simpleRefreshLayout.j()
    }

    // Only asks for confirmation here; the unfollow is left to FollowCancelListener, which is
    // given this activity, the dialog and the user id.
    private fun focusCancel(userId: String) {
        val dialog = ConfirmDialog()
        dialog.showConfirm(
            mContext,
            ResUtils.getString(R.string.sure_remove_follow),
            ResUtils.getString(R.string.cancel),
            ResUtils.getColor(R.color.text_3),
            ResUtils.getString(R.string.confirm),
            ResUtils.getColor(R.color.themecolor),
            FollowCancelListener(this, dialog, userId)
        )
    }

    private fun cancelBlack(item: FollowUserBean, position: Int) {
        // Inflated against the decor view with attachToRoot false, so layout parameters resolve
        // against a parent without adding the view to the window; DialogBuilder receives it
        // instead.
        val customView = LayoutInflater.from(this).inflate(
            R.layout.dialog_black_user_cancel,
            window.decorView as ViewGroup, false
        )
        val dialog =
            DialogBuilder(this, R.style.Theme_DLS_DialogCancleable, customView)
        dialog.show()
        // Listeners are attached after show; the confirm listener gets the bean and its position
        // directly rather than relying on clickedId.
        customView.findViewById<View>(R.id.txt_blackUser_cancel)
            .setOnClickListener(DialogDismissListener(dialog))
        customView.findViewById<View>(R.id.txt_blackUser_confirm)
            .setOnClickListener(BlackUserCancelListener(this, item, position, dialog))
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(FollowViewModel::class.java)
        // The flags are copied into the model here; initViews and onResume read them back from the
        // model, not from the intent.
        model.userId = intent.getStringExtra("user_id")
        model.isMyFollow = intent.getBooleanExtra("isMyFollow", false)
        model.isFans = intent.getBooleanExtra("isFans", false)
        followAdapter = FollowAdapter()
        // Rows match by id, and contents are reported as never equal, so every row present in both
        // the old and new lists is treated as changed whenever data is set.
        AdapterUtils.diffBuilder(followAdapter, emptyList()).apply {
            areItemsTheSame { a, b -> a.id == b.id }
            areContentsTheSame { _, _ -> false }
            setItems { a, resultList -> a.items = resultList }
        }
        // Codes -1 and 2 touch the refresh layout and then switch to the error or empty page, 0
        // switches to content, 3 and 4 only touch the refresh layout, and any other value does
        // nothing. The ?. calls are skipped when the synthetic view lookup returns null.
        model.statusLiveData.observe(this, LiveDataObserver {
            when (it) {
                -1 -> {
                    simpleRefreshLayout?.s()
                    showError()
                }
                2 -> {
                    simpleRefreshLayout?.s()
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
                3 -> {
                    simpleRefreshLayout?.p(0, true, true)
                }
                4 -> simpleRefreshLayout?.q(true)
            }
        })
        // A null list is ignored and the current rows stay; otherwise the list is diffed into the
        // adapter and the refresh layout is updated.
        model.followList.observe(this, LiveDataObserver {
            if (it != null) {
                AdapterUtils.setData(followAdapter, it)
                simpleRefreshLayout?.s()
                simpleRefreshLayout?.q(true)
            }
        })
        model.toastMessage.observe(
            this,
            LiveDataObserver { if (it != null) AHToastUtils.showPlainToast(it) })
        model.relationResult.observe(this, LiveDataObserver {
            if (it != null) {
                // The whole list may be replaced between the click and this result. The update
                // goes to the row whose id was stored at click time, if it is still present.
                val index = followAdapter.items.indexOfFirst { b -> b.id == clickedId }
                // indexOfFirst returns -1 when the clicked user is no longer listed; the row
                // update is then skipped, but the toast below still runs.
                if (index >= 0) {
                    followAdapter.items[index].relationType = it.relationType
                    followAdapter.notifyItemChanged(index)
                }
                // Only relation types 1 and 2 produce the success toast; 0, 3 and other values
                // show nothing here.
                when (it.relationType) {
                    1, 2 -> AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_success))
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Four page names: own followers give followMe, own follows myFollow, another user's
        // followers followHim, and another user's follows hisFollow.
        if (model.isMyFollow) {
            if (model.isFans) {
                Analytics.trackPage(this, "followMe")
            } else {
                Analytics.trackPage(this, "myFollow")
            }
        } else {
            if (model.isFans) {
                Analytics.trackPage(this, "followHim")
            } else {
                Analytics.trackPage(this, "hisFollow")
            }
        }
    }

    // After a login the list is reloaded through the same call that initViews ends with.
    override fun onUserLogin(userBean: UserInfo) {
        super.onUserLogin(userBean)
        simpleRefreshLayout?.j()
    }

}
