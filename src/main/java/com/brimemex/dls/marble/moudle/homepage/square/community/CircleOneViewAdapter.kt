/*
 * A list card that shows a row of circles and entry buttons for mine, find and create, and sends
 * analytics events when the card comes into view. One CardShowData object is shared by the item
 * adapter and every analytics call, and setData refreshes its key/value pairs. A circle-created
 * event arriving over EventBus only sets a flag. The next onResumeExpose then swaps the create
 * entry for the mine entry and may schedule a delayed tip bubble. The EventBus subscription
 * follows attach and detach, and it also ends when the lifecycle owner is destroyed.
 */
package com.brimemex.dls.marble.moudle.homepage.square.community

import app.core.UserSession
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import app.recommend2.CircleItemAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.event.EventType2
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.circle.Tip
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.circle.ui.FindCircleListActivity
import com.brimemex.dls.marble.moudle.community.circle.ui.MineCircleActivity
import com.brimemex.dls.marble.moudle.community.circleeidt.CircleEditActivity
import app.prefs.config.AppInitManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.community.tip.markTipShown
import app.community.tip.shouldShowTip
import app.community.tip.startTipAnimation
import app.view.setVisibleOrGone
import app.util.ResUtils
import app.util.StringUtils

/**
 * 发现圈子
 */
class CircleOneViewAdapter(
    val rv: RecyclerView,
    val lifecycleOwner: LifecycleOwner,
    val tabName: String
) : SingleViewAdapter(rv, R.layout.history_card_square_community_find_circles) {

    private val tvMine = findViewById<TextView>(R.id.tv_mine)
    private val tvFind = findViewById<TextView>(R.id.tv_find)
    private val tvCreate = findViewById<TextView>(R.id.tv_create)

    private val rvCircles = findViewById<RecyclerView>(R.id.rv_circles)

    /**
     * Values written here by setData appear in both the card-level events and the per-item events
     * from circleAdapter.
     */
    private val cardData = CardShowData()
    private val circleAdapter = CircleItemAdapter(lifecycleOwner, cardData)

    /**
     * Read only by setData in gray-circle mode, so it must be set before setData is called to take
     * effect.
     */
    var joinedMine = false

    /**
     * Re-armed when the card scrolls out of view, so each new entry into view reports once.
     */
    private var needExpose = true
    /**
     * 如果为true, 则第一次滚动事件不发埋点
     */
    private var scrollExposeAllowed = true
    private var mineTipView: View? = null
    /**
     * A ViewStub can be inflated only once, so the inflated view is cached in mineTipView.
     */
    private val mineTipStub: ViewStub = findViewById<ViewStub>(R.id.layout_mine_tip)

    var showMineEntry: Boolean = false

    init {
        setNeedContainer(false)
        rvCircles.adapter = circleAdapter
        tvMine.setOnClickListener(::onMineClicked)
        tvFind.setOnClickListener(::onFindClicked)
        tvCreate.setOnClickListener(::onCreateClicked)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollExposeAllowed) {
                    scrollExposeAllowed = false
                } else {
                    // A GONE card neither reports nor re-arms needExpose.
                    if (view.visibility == View.GONE) return
                    if (ExposureTracker.isViewVisible(view)) {
                        if (needExpose) {
                            reportCardExposure()
                            needExpose = false
                        }
                    } else {
                        needExpose = true
                    }
                }
            }
        })
    }

    private fun onMineClicked(view: View) {
        AnalysisApi.clickHolderItem(lifecycleOwner, cardData, "myCircle")
        MineCircleActivity.actionStart(rv.context)
    }

    private fun onFindClicked(view: View) {
        AnalysisApi.clickHolderItem(lifecycleOwner, cardData, "discoverCircle")
        FindCircleListActivity.actionStart(rv.context)
    }

    private fun onCreateClicked(view: View) {
        AnalysisApi.clickHolderItem(lifecycleOwner, cardData, "createCircle")
        if (UserSession.getInstance().isLoggedIn) {
            CircleEditActivity.actionStartCreate(rv.context)
        } else {
            AuthActivity.startAuthTransparent(view.context)
        }
    }


    /**
     * 显示我的圈气泡
     */
    private fun showMineTip() {
        // The animator is built once and reused. If the tip view is not inflated yet, it stays
        // null and is retried on the next call.
        if (tipAnimator == null) {
            tipAnimator = mineTipView?.let {
                it.startTipAnimation(
                    ResUtils.dpToPx(28f), 0f, -1
                ) { markTipShown(Tip.SQUARE_MINE_CIRCLE) }
            }
        }
        tipAnimator?.start()
    }

    private var tipAnimator: AnimatorSet? = null

    /**
     * 上报卡片曝光埋点, 一组曝光
     */
    fun reportCardExposure() {
        // Sends the card event with the pairs from the last setData, then per-entry events.
        // "myCircle" is sent only when that entry is visible.
        AnalysisApi.showItem(lifecycleOwner, cardData.modName, *cardData.kvPairs)
        if (tvMine.visibility == View.VISIBLE) {
            AnalysisApi.showHolderItem(lifecycleOwner, cardData, "myCircle")
        }
        AnalysisApi.showHolderItem(lifecycleOwner, cardData, "discoverCircle")
    }


    fun hideMineTip() {
        // Removing the pending task stops a show that updateMineEntry scheduled but has not yet
        // run.
        tvMine.removeCallbacks(showTipTask)
        tipAnimator?.cancel()
        mineTipView?.visibility = View.GONE
    }

    fun hideTip() {
        hideMineTip()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        EventBus.getDefault().register(this)
        // The destroy observer also unregisters, so the subscription ends with the owner even if
        // the adapter is never detached.
        lifecycleOwner.lifecycle.addObserver(destroyObserver)
    }

    private val destroyObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            EventBus.getDefault().unregister(this@CircleOneViewAdapter)
        }
    }

    private var circleCreated = false

    /**
     * Any DefaultEventType sets the flag. The UI change waits for onResumeExpose.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onCircleCreateEvent(event: EventType2.DefaultEventType) {
        // 监听事件自动更新我的圈显隐
        circleCreated = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        EventBus.getDefault().unregister(this)
        // Removing the observer here keeps destroy from unregistering a second time after detach.
        lifecycleOwner.lifecycle.removeObserver(destroyObserver)
    }

    fun onResumeExpose() {
        // Reports whatever the value of needExpose is. It then clears needExpose so the next
        // scroll does not report again.
        if (ExposureTracker.isViewVisible(view)) {
            // 需要上报埋点
            reportCardExposure()
            needExpose = false
        }
        if (circleCreated) {
            circleCreated = false
            updateMineEntry()
            // 圈子创建了之后
        }
    }

    private fun updateMineEntry() {
        // Acts only while the create entry shows. After the swap tvCreate is GONE, so later events
        // do not reschedule the tip.
        if (tvCreate.visibility != View.VISIBLE) return
        tvMine.visibility = View.VISIBLE
        tvCreate.visibility = View.GONE
        // 需要一个 tip
        if (tvMine.visibility == View.VISIBLE) {
            // 显示 tip
            if (shouldShowTip(Tip.SQUARE_MINE_CIRCLE)) {
                // 需要 inflate 然后在展示
                if (mineTipView == null) {
                    mineTipView = mineTipStub.inflate()
                    // Kept hidden right after inflation.
                    mineTipView?.visibility = View.GONE
                }
                // Runs after 2000 ms unless hideMineTip removes it first.
                tvMine.postDelayed(showTipTask, 2000)
            }
        }
    }


    private val showTipTask = Runnable(::showMineTip)

    fun setData(data: List<CircleItem>?) {
        rvCircles.setVisibleOrGone(!data.isNullOrEmpty())
        // True if any item has joined. It feeds only the analytics field "uesrType_Circle"; entry
        // visibility uses joinedMine instead.
        val currentJoinedMine = data?.any { it.isHasJoin } ?: false
        if (AppInitManager.isGrayCircleEnabled()) {
            if (joinedMine) {
                tvMine.visibility = View.VISIBLE
                tvCreate.visibility = View.GONE
            } else {
                tvMine.visibility = View.GONE
                tvCreate.visibility = View.VISIBLE
            }
        } else {
            // 展示我的圈
            tvCreate.visibility = View.GONE
            // Outside gray-circle mode the create entry is always hidden, and the mine entry
            // follows showMineEntry.
            tvMine.setVisibleOrGone(showMineEntry)
        }
        val circleIds = data?.map {
            it.id.toString()
        }
        val orManMades = data?.map { it.orManMade ?: "" }
        // A flat key, value, key, value array. Its 14 elements become 7 entries in modParams
        // through the setter.
        cardData.kvPairs = arrayOf("tabName",
            tabName, "cardType", "51", "dataType", "13", "sourceChannel", "", "ID",
            StringUtils.join(circleIds), "orManMade", StringUtils.join(orManMades),
            "uesrType_Circle", if (currentJoinedMine) "1" else "0"
        )
        circleAdapter.updateAll(data)
    }

    private class CardShowData : AnalysisModInfo {

        override val modName: String
            get() = "allCard_show"

        var kvPairs: Array<String> = emptyArray()
            set(value) {
                field = value
                // Element i*2 is the key and i*2+1 is its value. For example, size 14 gives i from
                // 0 to 6. An odd trailing element is ignored. The map is never cleared, so keys
                // are overwritten and keys from older arrays stay.
                for (i in 0 until value.size / 2) {
                    modParams[value[i * 2]] = value[i * 2 + 1]
                }
            }
        override val modParams: MutableMap<String, Any> = mutableMapOf()

    }
}
