/*
 * Builds a landscape ladder page with two parts, a week-by-week study-plan calendar with a task
 * list for the chosen day, and a four-page tab pager of owned items (all, ladder, live course,
 * other). Both parts read from one activity-scoped LadderViewModel: loadData and onResume start
 * its loads, and the LiveData observers fill the calendar, the follow banner, the day's tasks, the
 * tab counts and each page's list. A tap on a calendar day goes through CalendarDayCallback into
 * syncDate, which asks the ViewModel for that day's tasks and marks the day selected. A payment
 * result, a redeem callback, login and logout all call reloadData. The file also holds tab-styling
 * listeners, a one-shot line-count listener, and a sectioned LadderAdapter whose rows come from
 * buildAdapterItems.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.binding.DialogToBuyLandBinding
import app.binding.LadderTabCardLandBinding
import app.ladder.LearnDay
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import app.core.UserSession
import kotlin.jvm.internal.FunctionAdapter
import ladder.CalendarDayListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.loadImageSuccessOnly
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResult
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResultV2
import com.brimemex.dls.marble.moudle.homepage.ladder.plan.SmartPlanActivity
import com.brimemex.dls.marble.moudle.homepage.ladder.plan.StudyPlanManageActivity
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.payment.ui.RedemptionCenterActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager
import app.binding.EmptyViewLadderTabLadderListBinding
import databinding.ItemLadderTabCardLandBinding
import app.binding.ItemLadderTabFullWidthBinding
import databinding.ItemLadderTabGroupTitleBinding
import databinding.ItemLadderTabHalfWidthBinding
import databinding.ItemLadderTabHeadBinding
import app.binding.LadderTabListBinding
import app.binding.LadderTabLandBinding
import app.binding.LadderTabLandBinding2
import app.ladder.FollowCalendar
import app.ladder.ListItem
import app.ladder.TitleInfo
import adapter.FragmentPageAdapter
import app.util.ResUtils
import util.ScreenUtils
import status.handler.StatusHandler
import app.display.TextLayoutHelper
import app.view.inflateView
import app.view.setRelativePadding
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * 文字最大行数改变前后，行数发生改变时的监听
 */
class PreDrawLineCountListener(private val binding: LadderTabCardLandBinding) :
    ViewTreeObserver.OnPreDrawListener {
    /**
     * Runs once per registration because it removes itself before doing anything. It hides
     * infoText1 only when the title has exactly two lines and shows it for any other count,
     * including one or three. Returning true lets the current frame draw with the new visibility.
     */
    override fun onPreDraw(): Boolean {
        //移除监听
        binding.titleText.viewTreeObserver.removeOnPreDrawListener(this)
        //执行我们自己的任务
        if (binding.titleText.lineCount == 2) {
            binding.infoText1.visibility = View.GONE
        } else {
            binding.infoText1.visibility = View.VISIBLE
        }
        //返回true，继续本次绘制
        return true
    }
}

/**
 * 点击tab时改变UI颜色与字体
 */
inline fun TabStyleListener() = object : XTabLayout.OnTabSelectedListener {
    // When a tab is selected, its name view gets a fixed color and bold weight. The tab name is
    // then reported under the "ladderTab" event. If the tab has no custom view or no txt_tab_name
    // view, the styling is skipped.
    override fun onTabSelected(tab: XTabLayout.TabItem) {
        tab.customView?.findViewById<TextView>(R.id.txt_tab_name)?.let { view ->
            view.setTextColor(view.context.resources.getColor(R.color.color_212937))
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // The same lookup runs again for the event value. When the view or its text is missing,
        // the chain yields null and null is sent as "tabName".
        AnalysisApi.trackItem(
            "",
            "ladderTab",
            "tabName",
            tab.customView?.findViewById<TextView>(R.id.txt_tab_name)?.text?.toString()
        )
    }

    // Undoes the selected style: a fixed color string and normal weight. It touches only the name
    // view, not any count view.
    override fun onTabUnselected(tab: XTabLayout.TabItem) {
        tab.customView?.findViewById<TextView>(R.id.txt_tab_name)?.let { view ->
            view.setTextColor(Color.parseColor("#737A88"))
            view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    override fun onTabReselected(tab: XTabLayout.TabItem) {
    }
}

/**
 * 日历点击事件的回调
 */
class CalendarDayCallback(private val land: LadderTabFragmentLand, private val pair: Pair<List<List<LearnDay>>, Int>?) : ladder.CalendarDayListener {

            /**
             * A logged-out user is sent to the transparent auth screen and no date is synced. For
             * a logged-in user the day string goes to syncDate, and a null day becomes the empty
             * string.
             */
            override fun onDayClick(day: LearnDay) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(land.requireActivity())
                } else {
                    land.syncDate(day.day ?: "")
                }
            }

            /**
             * A page with no day is ignored. Otherwise the header date shows the year and month of
             * that day. The "today" button is hidden on the first page and on the page whose index
             * is the pair's second value, the same index the today button passes to setPage.
             * Example: with second = 2, positions 0 and 2 hide it and position 1 shows it.
             */
            override fun onPageChanged(learnDay: LearnDay?, position: Int) {
                if (learnDay == null) return
                land.getBindingOf().tvDate.text = TimeUtils.getDateByYM(TimeUtils.getTime(learnDay.day ?: ""))
                land.getBindingOf().tvToday.visibility =
                    if ((pair != null && position == pair.second) || position == 0) View.GONE else View.VISIBLE
            }
        }

/**
 * 生命周期监听器
 */
class LifecycleCallbackUnregister(private val callback: IGlobalCallback<*>): DefaultLifecycleObserver {
    /**
     * 生命周期onDestroy方法的实现
     * @param owner 生命周期持有者
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Looks up the callback list that CommonCallbackManager keeps for RedeemResult and removes
        // this callback from it. If the list is then empty, the key is removed as well. If there
        // is no entry, or the entry is not a MutableList, the safe cast gives null and nothing
        // changes.
        val list = CommonCallbackManager.cachedMap.get(RedeemCodeListResult.RedeemResult::class.java) as? MutableList<IGlobalCallback<*>>
        list?.let {
            it.remove(callback)
            if (it.size == 0) {
                CommonCallbackManager.cachedMap.remove(RedeemCodeListResult.RedeemResult::class.java)
            }
        }
    }
}

/**
 * A named function object that inflates DialogToBuyLandBinding from a LayoutInflater. It has the
 * same shape as the DialogToBuyLandBinding::inflate reference passed to BindingDialog in
 * showPlanRemindDialog.
 */
object BindingInflateFunction : Function1<LayoutInflater, DialogToBuyLandBinding>{
    override fun invoke(inflater: LayoutInflater): DialogToBuyLandBinding = DialogToBuyLandBinding.inflate(inflater)
}

/**
 * Wraps a plain lambda as a LiveData Observer. Each onChanged forwards the value to the lambda
 * unchanged.
 */
inline fun <T> LiveDataFunctionObserver(noinline function: Function1<@ParameterName(name = "value") T, Unit>): Observer<T> =
    object : Observer<T>, FunctionAdapter {
        // Exposes the wrapped lambda so that equals and hashCode can compare wrappers by the
        // function they hold instead of by wrapper identity.
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            function.invoke(value)
        }

        // Two wrappers are equal only when both are Observer and FunctionAdapter and they hold
        // equal function delegates. Any code that looks observers up by equals therefore treats
        // two wrappers of the same lambda as one observer.
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter)
                return false

            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        // Hashes the delegate so the result agrees with equals. Two wrappers of the same lambda
        // land in the same hash bucket.
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }


/**
 * Hosts the calendar and the tab pager. initViews wires listeners, observers and the pager.
 * loadData branches on login state to show either the owned-items pager or the login panel.
 * onResume reloads the current week of the calendar each time the page returns to the foreground.
 */
class LadderTabFragmentLand : BaseViewBindFragment<LadderTabLandBinding>() {

    // 使用activityViewModels共享LadderViewModel
    private val ladderViewModel: LadderViewModel by activityViewModels()

    /** The view binding, for the calendar callback. */
    fun getBindingOf(): LadderTabLandBinding = bind

    /**
     * Styles both the name view and the count view of a tab's custom view. Selected tabs get bold
     * text and one fixed color, unselected tabs get normal text and another. Either view may be
     * absent, and only the ones found are changed.
     */
    class TabStyleListener : XTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: XTabLayout.TabItem) {
            val view = tab.customView
            if (view != null) {
                val txtTabName = view.findViewById<TextView>(R.id.txt_tab_name)
                val txtTabNum = view.findViewById<TextView>(R.id.txt_tab_num)
                txtTabName?.setTextColor(Color.parseColor("#FF212937"))
                txtTabNum?.setTextColor(Color.parseColor("#FF212937"))
                txtTabName?.setTypeface(null, Typeface.BOLD)
                txtTabNum?.setTypeface(null, Typeface.BOLD)
            }
        }

        override fun onTabUnselected(tab: XTabLayout.TabItem) {
            val view = tab.customView
            if (view != null) {
                val txtTabName = view.findViewById<TextView>(R.id.txt_tab_name)
                val txtTabNum = view.findViewById<TextView>(R.id.txt_tab_num)

                txtTabName?.setTextColor(Color.parseColor("#FF8A979D"))
                txtTabNum?.setTextColor(Color.parseColor("#FF8A979D"))
                txtTabName?.setTypeface(null, Typeface.NORMAL)
                txtTabNum?.setTypeface(null, Typeface.NORMAL)
            }
        }

        override fun onTabReselected(tab: XTabLayout.TabItem) {}
    }

    /**
     * Creates one LadderListFragment per page and passes the page index as the "position"
     * argument. The page uses that index to choose which list it shows. It uses the host's child
     * fragment manager and lifecycle, so the pages live and die with this fragment.
     */
    inner class TabPagerAdapter : FragmentPageAdapter(childFragmentManager, lifecycle) {
        override fun createFragment(i: Int): Fragment {
            return LadderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", i)
                }
            }
        }

        override fun getItemCount(): Int {
            // The page count is fixed at 4. It has to match the four names set in onConfigureTab
            // and the four counts built by fillTabNum, since updateTabNum writes count i onto tab
            // i.
            return 4
        }
    }

    /**
     * One pager page. It observes the shared myLadderV2 data and shows the items that belong to
     * its tab index.
     */
    class LadderListFragment : BaseViewBindFragment<LadderTabListBinding>() {

        // 标签位置索引，用于标识当前标签页
        // 0: 全部, 1: 天梯, 2: 直播课, 3: 其他
        private var tabPosition: Int = 0

        // 使用activityViewModels获取宿主Activity的ViewModel
        private val ladderViewModel: LadderViewModel by activityViewModels()

        /**
         * The tab name is fixed when tabAdapter is first read, in initViews. tabPosition must
         * already be set at that moment, because later changes to tabPosition do not rename the
         * adapter. An index outside 0..3 gives an empty name.
         */
        private val tabAdapter: TabCardAdapter by lazy {
            TabCardAdapter(
                tabName = when (tabPosition) {
                    0 -> "全部"
                    1 -> "天梯"
                    2 -> "直播课"
                    3 -> "其他"
                    else -> ""
                }
            )
        }

        /**
         * Builds the base status handler and swaps in an empty view that has a redeem-code link. A
         * logged-in user opens the redemption center, and a logged-out user goes to the auth
         * screen.
         */
        override fun createStatusHandler(result: ViewGroup): StatusHandler {
            val statusSpecs = super.createStatusHandler(result)
            val binding = EmptyViewLadderTabLadderListBinding.inflate(layoutInflater, result, false)
            statusSpecs.setEmptyView(binding.root)
            // 兑换码
            binding.redeemText.setOnClickListener {
                if (UserSession.instance.isLoggedIn) {
                    RedemptionCenterActivity.actionStart(requireContext())
                } else {
                    AuthActivity.startAuthTransparent(requireContext())
                }
            }
            return statusSpecs
        }

        /**
         * Two observers are set up, both tied to this page's lifecycle. The page-status stream
         * maps 1 to loading, -1 to error, 2 to empty and 0 to content, and ignores any other
         * value. The data stream rebuilds the list for this tab.
         */
        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            // 监听页面状态变化
            ladderViewModel.pageStatusLiveData.observe(this, Observer {
                when (it) {
                    1 -> {
                        showLoading()
                    }
                    -1 -> {
                        showError()
                    }
                    2 -> {
                        showEmpty()
                    }
                    0 -> {
                        showContent()
                    }
                }
            })

            bind.recyclerview.adapter = tabAdapter

            // 监听天梯数据变化并更新列表
            ladderViewModel.myLadderV2.observe(this, Observer {
                // A null list from the server counts as empty, so a missing category adds nothing
                // to the page and does not crash it.
                val newList = arrayListOf<Any>()
                val ladderList = it.ladderList ?: arrayListOf()
                val liveList = it.liveList ?: arrayListOf()
                val otherList = it.otherList ?: arrayListOf()

                when (tabPosition) {
                    0 -> {
                        // For "all", items that are still valid keep their order: ladders first,
                        // then live courses, then other items. Expired items (passStatus 3,
                        // courseStatus 3, privilegeStatus 2) are collected in the same type order
                        // and appended at the end. Example: ladders [A active, B expired], live [C
                        // expired], other [D active] give A, D, B, C.
                        val noStudyList = arrayListOf<Any>()
                        // 全部：分别处理每个类型，已失效的放在最后
                        // ladderList: passStatus 1=学习中, 2=已通关, 3=已失效
                        ladderList.forEach { item ->
                            if (item.passStatus == 3) {
                                noStudyList.add(item)
                            } else {
                                newList.add(item)
                            }
                        }
                        // liveList: courseStatus 1=待开课, 2=已开课, 3=已失效
                        liveList.forEach { item ->
                            if (item.courseStatus == 3) {
                                noStudyList.add(item)
                            } else {
                                newList.add(item)
                            }
                        }
                        // otherList: privilegeStatus 1=生效中, 2=已失效
                        otherList.forEach { item ->
                            if (item.privilegeStatus == 2) {
                                noStudyList.add(item)
                            } else {
                                newList.add(item)
                            }
                        }
                        // 将已失效项目放到列表最下方
                        newList.addAll(noStudyList)
                    }
                    // Tabs 1 to 3 show their own list as the server sent it. Expired items stay in
                    // place here, unlike in the "all" tab.
                    1 -> {
                        // 天梯
                        newList.addAll(ladderList)
                    }
                    2 -> {
                        // 直播课
                        newList.addAll(liveList)
                    }
                    3 -> {
                        // 其他
                        newList.addAll(otherList)
                    }
                }

                // This page's own result decides between the empty view and the content, even
                // after the shared page status has reported content. A tab with no items shows the
                // redeem empty view while the other tabs show their lists.
                if (newList.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                }
                tabAdapter.updateAll(newList)
            })
        }

        /**
         * Only reads the tab index. A missing arguments bundle gives 0, and so does a missing key,
         * since Bundle.getInt defaults to 0. Either way the page acts as the "all" tab.
         */
        override fun loadData(savedInstanceState: Bundle?) {
            // 从arguments中获取位置信息
            tabPosition = arguments?.getInt("position") ?: 0
        }

        /**
         * Binds one card layout for three item types, chosen by the runtime class of each item.
         * tabName is sent with every card-click event. An item of any other class leaves the
         * recycled card exactly as it was last bound.
         */
        inner class TabCardAdapter(
            // 标签名称，用于埋点统计
            var tabName: String
        ) : PreloadingRecyclerAdapter<Any>(R.layout.item_ladder_tab_card_land) {

            /**
             * Card views are recycled, so each branch sets visibility, text and line limits for
             * the views it relies on, and does not assume a fresh layout.
             */
            override fun viewBindData(holder: RecyclerViewHolder, data: Any, position: Int) {
                val binding = ItemLadderTabCardLandBinding.bind(holder.itemView)
                if (data is MyLadderResultV2.LadderList) {
                    // 天梯
                    binding.imgCover.loadImageWithPlaceholder(data.coverImage)
                    // Ladder titles are limited to one line. The "other" branch raises this to two
                    // lines, so the limit has to be set again on every bind.
                    binding.titleText.maxLines = 1
                    binding.titleText.text = data.name

                    binding.infoText1.visibility = View.VISIBLE
                    binding.infoText1.setTextColor(Color.parseColor("#FF737A88"))
                    binding.infoText1.text = "已学知识点"

                    binding.txt22.visibility = View.VISIBLE
                    // The learned count and "/total" are shown side by side. For example, 12
                    // learned of 40 points reads as 12 followed by "/40".
                    binding.txt22.text = data.totalLearnedPointNum.toString()

                    binding.infoText3.visibility = View.VISIBLE
                    binding.infoText3.text = "/${data.totalPointNum}"

                    // 有效期至
                    val expireTimeText = if (data.isPermanent) "永久有效" else formatExpireDate(data.expireTime)
                    // A permanent item shows the fixed permanent text. Otherwise the expiry is
                    // reformatted from "yyyy-MM-dd HH:mm:ss", and a missing or unparsable value
                    // leaves only the label prefix.
                    binding.expireTimeText.text = "有效期至：${expireTimeText}"

                    // 老师
                    if (data.afterSalesTeacherName.isNullOrEmpty()) {
                        // With no teacher name, both the avatar and the name are hidden, and the
                        // click listeners from an earlier bind stay on the hidden views.
                        binding.imgTeacherAvatar.visibility = View.GONE
                        binding.teacherNameText.visibility = View.GONE
                    } else {
                        binding.imgTeacherAvatar.visibility = View.VISIBLE
                        binding.teacherNameText.visibility = View.VISIBLE
                        binding.imgTeacherAvatar.loadImageSuccessOnly(data.afterSalesTeacherAvatar)
                        binding.teacherNameText.text = data.afterSalesTeacherName
                        // If the user has already added the after-sales teacher, only a toast is
                        // shown. Otherwise the teacher link opens, and nothing happens when that
                        // link is null.
                        binding.imgTeacherAvatar.setOnClickListener {
                            if (data.isHasAddAfterSaleTeacher) {
                                AHToastUtils.showPlainToast(data.afterSaleToastText)
                                return@setOnClickListener
                            }
                            data.afterSalesTeacherLinkUrl?.handleLink2()
                        }
                        // Tapping the teacher name performs a tap on the avatar, so both views
                        // follow one rule.
                        binding.teacherNameText.setOnClickListener {
                            binding.imgTeacherAvatar.performClick()
                        }
                    }

                    // Picks the tag style and the analytics state code together. For ladders,
                    // passStatus 1→0, 2→1, 3→4 and anything else→0. Live courses map 1→2, 2→3 and
                    // 3→4, and other items map 1→5 and 2→4, so an expired item reports 4 whatever
                    // its type.
                    val stateRef = when (data.passStatus) {
                        1 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FF2891F1"))
                            binding.tagText.text = "学习中"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_learning)
                            // setCompoundDrawables draws a drawable with its own bounds. Without
                            // setBounds those bounds would be empty, so the icon is sized to its
                            // minimum width and height first.
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_in_learning)
                            0
                        }
                        2 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FFFF8E00"))
                            binding.tagText.text = "已通关"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_medal)
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_passed)
                            1
                        }
                        // 已失效
                        3 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FF8A979D"))
                            binding.tagText.text = "已失效"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_expired)
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)
                            // passStatus: 1=学习中, 2=通关, 3=已失效
                            4
                        }
                        else -> 0
                    }
                    // 已失效显示图片
                    binding.cover.visibility = if (data.passStatus == 3) View.VISIBLE else View.GONE
                    // Sends a fixed type "1" for ladders, along with the state code and tab name.
                    // An expired ladder (passStatus 3) shows the expiry toast instead of opening
                    // its link.
                    binding.root.setOnClickListener {
                        AnalysisApi.trackItem(
                            "", "myladderGoods",
                            "ID", data.id.toString(),
                            "type", "1",
                            "state", "${stateRef}",
                            "tabName", tabName
                        )
                        if (data.passStatus == 3) {
                            AHToastUtils.showPlainToast(data.privilegeExpireToastText)
                        } else {
                            data.linkUrl?.handleLink2()
                        }
                    }


                } else if (data is MyLadderResultV2.LiveList) {
                    // 直播课
                    binding.imgCover.loadImageWithPlaceholder(data.coverImage)
                    binding.titleText.maxLines = 1
                    binding.titleText.text = data.name
                    binding.infoText1.visibility = View.VISIBLE
                    binding.infoText1.setTextColor(Color.parseColor("#FF212937"))
                    // Chooses the label in front of the course time. Status 1 uses the start-time
                    // label. An ended course uses the last-lesson message. Otherwise the label
                    // reads "today" or "next lesson", depending on whether courseStartTime falls
                    // on the current day.
                    if (data.courseStatus == 1) {
                        binding.infoText1.text = "开课时间"
                    } else {
                        if (data.isCourseEnd) {
                            binding.infoText1.text = "最后一堂课已上完"
                        } else {
                            binding.infoText1.text = if (isToday(data.courseStartTime)) "今日" else "下次课"
                        }
                    }
                    // 开课时间
                    if (data.courseStatus != 1 && data.isCourseEnd ) {
                        // The time is hidden only in the ended case that got the last-lesson
                        // label. Every other case shows it.
                        binding.txt22.visibility = View.GONE
                    } else {
                        binding.txt22.visibility = View.VISIBLE
                    }
                    // The text is set even when the view is hidden. formatCourseTime returns
                    // "H:mm" for a time today, month-day-weekday-time for any other day, and ""
                    // when the time is missing or unparsable.
                    binding.txt22.text = formatCourseTime(data.courseStartTime)

                    binding.infoText3.visibility = View.GONE

                    // When the time is visible but empty, the label is cleared too, so no label is
                    // left with nothing after it. Example: courseStatus 1 with a null start time
                    // leaves both label and time blank.
                    if (binding.txt22.visibility == View.VISIBLE && binding.txt22.text.isNullOrEmpty()) {
                        binding.infoText1.text = ""
                    }

                    // 有效期至
                    val expireTimeText = if (data.isPermanent) "永久有效" else formatExpireDate(data.expireTime)
                    // Same expiry rule as for ladders: fixed text when permanent, otherwise the
                    // reformatted date or just the prefix.
                    binding.expireTimeText.text = "有效期至：${expireTimeText}"

                    // 老师
                    if (data.afterSalesTeacherName.isNullOrEmpty()) {
                        binding.imgTeacherAvatar.visibility = View.GONE
                        binding.teacherNameText.visibility = View.GONE
                    } else {
                        binding.imgTeacherAvatar.visibility = View.VISIBLE
                        binding.teacherNameText.visibility = View.VISIBLE
                        binding.imgTeacherAvatar.loadImageSuccessOnly(data.afterSalesTeacherAvatar)
                        binding.teacherNameText.text = data.afterSalesTeacherName
                        binding.imgTeacherAvatar.setOnClickListener {
                            if (data.isHasAddAfterSaleTeacher) {
                                AHToastUtils.showPlainToast(data.afterSaleToastText)
                                return@setOnClickListener
                            }
                            data.afterSalesTeacherLinkUrl?.handleLink2()
                        }
                        binding.teacherNameText.setOnClickListener {
                            binding.imgTeacherAvatar.performClick()
                        }
                    }
                    // courseStatus: 1=待开课, 2=已开课, 3=已失效
                    val stateRef = when (data.courseStatus) {
                        1 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FF8A979D"))
                            binding.tagText.text = "待开课"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_waiting)
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)

                            // Code 2 is the state reported for a course waiting to start. The
                            // full-width adapter uses the string "2" for the same status.
                            2
                        }
                        2 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FF2ED158"))
                            binding.tagText.text = "已开课"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_school_began)
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_started)

                            3
                        }
                        // 已失效
                        3 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FF8A979D"))
                            binding.tagText.text = "已失效"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_expired)
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)
                            // courseStatus: 1=待开课, 2=已开课, 3=已失效
                            4
                        }
                        else -> 0
                    }
                    // 已失效显示图片
                    binding.cover.visibility = if (data.courseStatus == 3) View.VISIBLE else View.GONE
                    // Unlike the ladder card, the event type comes from purchaseType. An expired
                    // course (courseStatus 3) shows a toast instead of opening its link.
                    binding.root.setOnClickListener {
                        AnalysisApi.trackItem(
                            "", "myladderGoods",
                            "ID", data.id.toString(),
                            "type", data.purchaseType.toString(),
                            "state", "${stateRef}",
                            "tabName", tabName
                        )
                        if (data.courseStatus == 3) {
                            AHToastUtils.showPlainToast(data.privilegeExpireToastText)
                        } else {
                            data.linkUrl?.handleLink2()
                        }
                    }
                } else if (data is MyLadderResultV2.OtherList) {
                    // 其他
                    binding.imgCover.loadImageWithPlaceholder(data.coverImage)
                    // "Other" titles may take two lines, and the count views used by ladders are
                    // hidden for these cards.
                    binding.titleText.maxLines = 2
                    binding.titleText.text = data.name
                    binding.txt22.visibility = View.GONE
                    binding.infoText3.visibility = View.GONE
                    // 1行 就显示一个（两个会被压缩）
                    binding.titleText.viewTreeObserver.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            // Registered on every bind, and it removes itself at the first
                            // pre-draw, once the title's line count is known. If the title wraps
                            // to more than one line, the summary in infoText1 is hidden. Example:
                            // a two-line title leaves no room, so only the title shows.
                            override fun onPreDraw(): Boolean {
                                binding.titleText.viewTreeObserver.removeOnPreDrawListener(this)
                                binding.infoText1.visibility =
                                    if (binding.titleText.lineCount > 1) View.GONE else View.VISIBLE
                                return true
                            }
                        }
                    )
                    // The summary text is set at once. The listener above only decides whether it
                    // is visible.
                    binding.infoText1.setTextColor(Color.parseColor("#FF737A88"))
                    binding.infoText1.text = data.summary

                    // 有效期文案直接使用subText
                    binding.expireTimeText.text = data.subText

                    // Teacher handling is the same as for the other two types: hidden without a
                    // name, otherwise a toast or the teacher link on tap.
                    if (data.afterSalesTeacherName.isNullOrEmpty()) {
                        binding.imgTeacherAvatar.visibility = View.GONE
                        binding.teacherNameText.visibility = View.GONE
                    } else {
                        binding.imgTeacherAvatar.visibility = View.VISIBLE
                        binding.teacherNameText.visibility = View.VISIBLE
                        binding.imgTeacherAvatar.loadImageSuccessOnly(data.afterSalesTeacherAvatar)
                        binding.teacherNameText.text = data.afterSalesTeacherName
                        binding.imgTeacherAvatar.setOnClickListener {
                            if (data.isHasAddAfterSaleTeacher) {
                                AHToastUtils.showPlainToast(data.afterSaleToastText)
                                return@setOnClickListener
                            }
                            data.afterSalesTeacherLinkUrl?.handleLink2()
                        }
                        binding.teacherNameText.setOnClickListener {
                            binding.imgTeacherAvatar.performClick()
                        }
                    }
                    // privilegeStatus: 1=生效中, 2=已失效
                    val stateRef = when (data.privilegeStatus) {
                        1 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FF2891F1"))
                            binding.tagText.text = "生效中"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_in_effect)
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_in_learning)

                            5
                        }
                        // 已失效
                        2 -> {
                            binding.tagText.setTextColor(Color.parseColor("#FF8A979D"))
                            binding.tagText.text = "已失效"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_expired)
                            drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                            )
                            binding.tagText.setCompoundDrawables(drawable, null, null, null)
                            binding.tagText.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)
                            // privilegeStatus: 1=生效中, 2=已失效
                            4
                        }
                        else -> 0
                    }
                    // 已失效显示图片
                    binding.cover.visibility = if (data.privilegeStatus == 2) View.VISIBLE else View.GONE
                    // For other items, expiry is privilegeStatus 2, which is a different code from
                    // the 3 used by ladders and courses. The tap shows the toast or opens linkUrl.
                    binding.root.setOnClickListener {
                        AnalysisApi.trackItem(
                            "", "myladderGoods",
                            "ID", data.id.toString(),
                            "type", data.purchaseType.toString(),
                            "state", "${stateRef}",
                            "tabName", tabName
                        )
                        if (data.privilegeStatus == 2) {
                            AHToastUtils.showPlainToast(data.privilegeExpireToastText)
                        } else {
                            data.linkUrl?.handleLink2()
                        }
                    }
                }
            }

            /**
             * 格式化开课时间
             * 输入格式为"yyyy-MM-dd HH:mm:ss"，当天显示时分，否则显示月日星期和时分
             */
            private fun formatCourseTime(dateTimeStr: String?): String {
                // Null or empty input returns "" without parsing. SimpleDateFormat.parse throws
                // ParseException instead of returning null on bad input, so the catch turns any
                // parse failure into "".
                if (dateTimeStr.isNullOrEmpty()) return ""
                return try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = sdf.parse(dateTimeStr)
                    val calendar = java.util.Calendar.getInstance().apply {
                        timeInMillis = date!!.time
                    }
                    // 判断是否是今天
                    val now = java.util.Calendar.getInstance()
                    // "Same day" means same year and same day-of-year, both in the default time
                    // zone. Example: a course at 9:05 today formats as "9:05", since H has no
                    // leading zero.
                    val isSameDay = now.get(java.util.Calendar.YEAR) == calendar.get(java.util.Calendar.YEAR) &&
                            now.get(java.util.Calendar.DAY_OF_YEAR) == calendar.get(java.util.Calendar.DAY_OF_YEAR)

                    if (isSameDay) {
                        // 今天显示时分
                        val timeSdf = java.text.SimpleDateFormat("H:mm", Locale.getDefault())
                        timeSdf.format(date)
                    } else {
                        // 其他日期显示月日、星期和时分
                        val dateSdf = java.text.SimpleDateFormat("M月d日EH:mm", Locale.getDefault())
                        dateSdf.format(date)
                    }
                } catch (e: java.text.ParseException) {
                    e.printStackTrace()
                    ""
                }
            }

            /**
             * 判断开课日期是否是今天
             */
            private fun isToday(dateTimeStr: String?): Boolean {
                // Uses the same year and day-of-year test as formatCourseTime. Missing or
                // unparsable input counts as not today, so the label falls back to "next lesson".
                if (dateTimeStr.isNullOrEmpty()) return false
                return try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = sdf.parse(dateTimeStr)
                    val calendar = java.util.Calendar.getInstance().apply {
                        timeInMillis = date!!.time
                    }
                    val now = java.util.Calendar.getInstance()
                    now.get(java.util.Calendar.YEAR) == calendar.get(java.util.Calendar.YEAR) &&
                           now.get(java.util.Calendar.DAY_OF_YEAR) == calendar.get(java.util.Calendar.DAY_OF_YEAR)
                } catch (e: java.text.ParseException) {
                    e.printStackTrace()
                    false
                }
            }

            /**
             * 格式化有效期日期
             * 从"yyyy-MM-dd HH:mm:ss"格式化为"yyyy年M月d日"
             */
            private fun formatExpireDate(dateTimeStr: String?): String {
                // Reformats "yyyy-MM-dd HH:mm:ss" into year, month and day with no leading zeros.
                // Null, empty or unparsable input gives "".
                if (dateTimeStr.isNullOrEmpty()) return ""
                return try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = sdf.parse(dateTimeStr)
                    val formatSdf = java.text.SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
                    formatSdf.format(date!!)
                } catch (e: java.text.ParseException) {
                    e.printStackTrace()
                    ""
                }
            }

            /**
             * 格式化有效期月份
             * 从"yyyy-MM-dd HH:mm:ss"格式化为"至yyyy年M月"
             */
            private fun formatExpireMonth(dateTimeStr: String?): String {
                // Uses the same parsing and failure rules, but keeps only the year and month in
                // the output, with a prefix.
                if (dateTimeStr.isNullOrEmpty()) return ""
                return try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = sdf.parse(dateTimeStr)
                    val formatSdf = java.text.SimpleDateFormat("至yyyy年M月", Locale.getDefault())
                    formatSdf.format(date!!)
                } catch (e: java.text.ParseException) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }


    private fun showPlanRemindDialog() {
        // Shown when the plan result reports no ladder privilege. The dialog's lifecycle is
        // tracked as "planRemindModule", and the bottom text only closes it.
        BindingDialog(requireActivity(), 45f, DialogToBuyLandBinding::inflate) {bd, dialog ->
            AnalysisApi.trackLifecycle(dialog, "planRemindModule")
            bd.textViewBottom.setOnClickListener {
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * 同步日期到ViewModel
     */
    fun syncDate(d: String) {
        // Turns the day string into the value the ViewModel expects, using TimeUtils.ymdSdf. It
        // asks for that day's tasks before marking the day selected. The tasks come back through
        // the planCalendarOfDay observer in initObservers.
        val m =
            TimeUtils.getTimeByFormat(d, TimeUtils.ymdSdf)
        // 更新ladderViewModel
        ladderViewModel.loadPlanCalendarOfDay(m)
        ladderViewModel.setSelectedDay(m)
    }

    /**
     * 按进度设置进度条的位移
     */
    private fun postProgressTranslation(view: View, progress: Float) {
        // Posted so the view is measured first, since measuredWidth is 0 before layout. The bar is
        // shifted left by the unfilled fraction of its width. Example: width 200 and progress 0.25
        // give translationX -150. Progress 1 gives 0, and progress 0 moves the bar fully out of
        // view.
        view.post {
            view.translationX = -view.measuredWidth * (1 - progress)
        }
    }

    /**
     * Builds the rows for LadderAdapter: type 1 is the redeem head, 2 a group title, 3 an owned
     * ladder at full width, 4 a further ladder at half width. Example: 2 owned and 3 further
     * ladders give title, 3, 3, title, 4, 4, 4. With none owned and 1 further ladder the rows are
     * head, "all ladders" title, 4.
     */
    private fun buildAdapterItems(result: MyLadderResult): List<ListItem> {
        val list = arrayListOf<ListItem>()
        // 顶部文案
        if (result.myLadderList.isNullOrEmpty()) {
            list.add(ListItem().apply {
                type = 1
            })
        } else {
            list.add(ListItem().apply {
                type = 2
                attachedData = TitleInfo().apply {
                    title = ResUtils.getString(R.string.my_ladder)
                    subTitle = ResUtils.getFormattedString(R.string.total_ladder, result.myLadderList.size)
                }
            })
            result.myLadderList.forEach {
                list.add(ListItem().apply {
                    type = 3
                    attachedData = it
                })
            }
        }
        if (!result.moreLadderList.isNullOrEmpty()) {
            list.add(ListItem().apply {
                type = 2
                attachedData = TitleInfo().apply {
                    title = if (result.myLadderList.isNullOrEmpty()) ResUtils.getString(R.string.all_ladder) else ResUtils.getString(R.string.more_ladder)
                }
            })
            result.moreLadderList.forEach {
                list.add(ListItem().apply {
                    type = 4
                    attachedData = it
                })
            }
        }
        return list
    }

    /**
     * The row type is used as the view type. An unknown type maps to layout id 0.
     */
    inner class LadderAdapter : SingleLayoutAdapter<ListItem>() {
        override fun getItemViewType(position: Int, item: ListItem): Int = item.type
        override fun getLayoutId(type: Int): Int {
            return when (type) {
                1 -> {
                    R.layout.item_ladder_tab_head
                }
                2 -> {
                    R.layout.item_ladder_tab_group_title
                }
                3 -> {
                    R.layout.item_ladder_tab_full_width
                }
                4 -> {
                    R.layout.item_ladder_tab_half_width
                }
                else -> 0
            }
        }

        override fun viewBindData(
            holder: RecyclerViewHolder,
            datas: MutableList<ListItem>,
            position: Int
        ) {
            // Each type branch casts attachedData to the class buildAdapterItems stored with that
            // type. A row whose type and data do not match throws ClassCastException.
            val data = datas[position]
            when (data.type) {
                1 -> {
                    val binding = ItemLadderTabHeadBinding.bind(holder.itemView)
                    binding.btnRedeem.setOnClickListener {
                        if (UserSession.instance.isLoggedIn) {
                            AnalysisApi.trackItem("", "exchangeCodeButton", "state", "1")
                            RedemptionCenterActivity.actionStart(requireContext())
                        } else {
                            AnalysisApi.trackItem("", "exchangeCodeButton", "state", "0")
                            AuthActivity.startAuthTransparent(requireContext())
                        }
                    }
                }
                2 -> {
                    val binding = ItemLadderTabGroupTitleBinding.bind(holder.itemView)
                    val info = data.attachedData as TitleInfo
                    binding.title.text = info.title
                    binding.subTitle.text = info.subTitle
                    // A title at position 0 gets a smaller top padding than later titles. This
                    // happens only when owned ladders exist, because otherwise the head row takes
                    // position 0.
                    if (position == 0) {
                        binding.root.setRelativePadding(top = ResUtils.roundDpToPx(11f))
                    } else {
                        binding.root.setRelativePadding(top = ResUtils.roundDpToPx(18f))
                    }
                }
                3 -> {
                    val binding = ItemLadderTabFullWidthBinding.bind(holder.itemView)
                    // Reads a full-width row. The learned-point group and progress bar are used
                    // only for ladders, not for live courses.
                    val info = data.attachedData as MyLadderResult.LadderLearnInfo
                    binding.imgCover.loadImageWithPlaceholder(info.coverImage)
                    binding.txtName.text = info.name
                    binding.txtLadderTypeName.text = info.ladderTypeName
                    if (info.isPermanent) {
                        binding.txtExpireTime.text = "有效期至："+ResUtils.getString(R.string.permanent)
                    } else {
                        binding.txtExpireTime.text = "有效期至："+info.expireTime
                    }
                    val stateRef: String
                    // 直播
                    // 课程状态  1待开课 2已开课
                    if (info.productType == 15) {
                        // productType 15 is shown as a live course. Its states report "2" for
                        // waiting, "3" for started and "-1" for anything else. Ladders report "0"
                        // for learning, "1" for passed and "-1" otherwise, and that code is
                        // captured for the click event below.
                        binding.groupLearned.visibility = View.GONE
                        when (info.courseStatus) {
                            1 -> {
                                binding.txtStatus.setText("待开课")
                                binding.txtStatus.setTextColor(Color.parseColor("#FFFF3B31"))
                                binding.txtStatus.background =
                                        ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_ffffebea)
                                binding.txtStatus.setCompoundDrawables(
                                    ResUtils.getDrawable(R.drawable.icon_ladder_tab_waiting).apply {
                                        setBounds(
                                            0,
                                            0,
                                            minimumWidth,
                                            minimumHeight
                                        )
                                    }, null, null, null
                                )
                                stateRef = "2"
                            }
                            2 -> {
                                binding.txtStatus.setText("已开课")
                                binding.txtStatus.setTextColor(Color.parseColor("#FF2ED158"))
                                binding.txtStatus.background =
                                        ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_ffeafaee)
                                binding.txtStatus.setCompoundDrawables(
                                    ResUtils.getDrawable(R.drawable.icon_ladder_tab_school_began).apply {
                                        setBounds(
                                            0,
                                            0,
                                            minimumWidth,
                                            minimumHeight
                                        )
                                    }, null, null, null
                                )
                                stateRef = "3"
                            }
                            else -> {
                                stateRef = "-1"
                            }
                        }
                    } else { // 天梯
                        binding.groupLearned.visibility = View.VISIBLE
                        binding.txtTotalLearnedPointNum.text =
                                info.totalLearnedPointNum.toString()
                        binding.txtTotalPointNum.text = "/" + info.totalPointNum
                        // 更新进度
                        if (info.totalPointNum > 0) {
                            // The division runs only when totalPointNum is positive, so zero
                            // points give progress 0 instead of a NaN result. Example: 30 of 120
                            // points is 0.25.
                            postProgressTranslation(
                                binding.progress,
                                info.totalLearnedPointNum.toFloat() / info.totalPointNum
                            )
                        } else {
                            postProgressTranslation(binding.progress, 0f)
                        }

                        when (info.passStatus) {
                            1 -> {
                                binding.txtStatus.setText("学习中")
                                binding.txtStatus.setTextColor(Color.parseColor("#FF2891F1"))
                                binding.txtStatus.background =
                                        ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_ffe9f5ff)
                                binding.txtStatus.setCompoundDrawables(
                                    ResUtils.getDrawable(R.drawable.icon_ladder_tab_learning)
                                        .apply {
                                            setBounds(
                                                0,
                                                0,
                                                minimumWidth,
                                                minimumHeight
                                            )
                                        }, null, null, null
                                )
                                stateRef = "0"
                            }
                            2 -> {
                                binding.txtStatus.setText("已通关")
                                binding.txtStatus.setTextColor(Color.parseColor("#FFFF8E00"))
                                binding.txtStatus.background =
                                        ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_fffff5e7)
                                binding.txtStatus.setCompoundDrawables(
                                    ResUtils.getDrawable(R.drawable.icon_ladder_tab_medal)
                                        .apply {
                                            setBounds(
                                                0,
                                                0,
                                                minimumWidth,
                                                minimumHeight
                                            )
                                        }, null, null, null
                                )
                                stateRef = "1"
                            }
                            else -> {
                                stateRef = "-1"
                            }
                        }
                    }
                    // The event carries type "1" for product type 15 and "0" for everything else,
                    // together with the state code chosen above.
                    binding.root.setOnClickListener {
                        AnalysisApi.trackItem(
                            "", "myladderGoods",
                            "ladderID", info.ladderId.toString(),
                            "type", if (info.productType == 15) "1" else "0",
                            "state", stateRef
                        )
                        info.linkUrl?.handleLink2()
                    }
                }
                4 -> {
                    val binding = ItemLadderTabHalfWidthBinding.bind(holder.itemView)
                    val info = data.attachedData as MyLadderResult.LadderBasicInfo
                    binding.img.loadImageWithPlaceholder(info.coverImage)
                    binding.txtName.text = info.name
                    // Waits 10 ms so txtName has a measured width for the line count. A title that
                    // wraps limits the summary to one line, otherwise two. The summary text is
                    // also set inside this block, so it appears only after the delay.
                    binding.root.postDelayed({
                        if (TextLayoutHelper.getDisplayLineCount(
                                binding.txtName,
                                binding.txtName.measuredWidth
                            ) > 1
                        ) {
                            binding.txtSummary.maxLines = 1
                        } else {
                            binding.txtSummary.maxLines = 2
                        }
                        binding.txtSummary.text = info.summary
                    }, 10)
                    // Logs the ladder and product ids. Only a logged-in user opens the link, and
                    // anyone else is sent to auth.
                    binding.root.setOnClickListener {
                        AnalysisApi.trackItem(
                            "",
                            "ladderGoods",
                            "ladderID",
                            info.ladderId.toString(),
                            "productID",
                            info.productId.toString()
                        )
                        if (UserSession.instance.isLoggedIn) {
                            info.linkUrl?.handleLink2()
                        } else {
                            AuthActivity.startAuthTransparent(requireContext())
                        }
                    }
                    // The cast holds because createViewHolderInternal makes a ModuleItemHolder for
                    // every type-4 row. The ids are stored in that holder's module parameters.
                    with(holder as ModuleItemHolder) {
                        modParams.put("ladderID", info.ladderId)
                        modParams.put("productID", info.productId)
                    }
                }
            }
        }

        /**
         * Half-width rows (type 4) get a ModuleItemHolder with module name "ladderGoods" and an
         * empty parameter map. All other types get a plain holder.
         */
        override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val view = parent.inflateView(getLayoutId(viewType), attachToRoot = false)
            when (viewType) {
                4 -> {
                    return ModuleItemHolder(view, parent.context, "ladderGoods", HashMap())
                }
            }
            return RecyclerViewHolder(view, parent.context)
        }
    }

    /**
     * Kept in a field so that one instance is registered with CommonCallbackManager. A successful
     * redemption reloads the page.
     */
    val redeemCallback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
        reloadData()
    }

    /**
     * Sets up listeners before any data arrives, so the first LiveData values find their observers
     * and views ready. Payment results and redeem callbacks both trigger reloadData.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 支付成功结束刷新数据
        PaymentActivity.resultLiveData.observe(this, {
            reloadData()
        })
        // 兑换成功刷新页面
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, redeemCallback)

        // The left column width is half of what remains after 148dp is taken from the screen
        // width. Example: a 2400px screen at density 3 gives (2400 − 444) / 2 = 978px.
        bind.cltLeft.layoutParams.width =
            (ScreenUtils.getScreenWidth(context) - ResUtils.dpToPx(148f).toInt()) / 2
        initObservers()
        // The exposure state is the login state at the moment initViews runs: "1" if logged in,
        // "0" if not.
        AnalysisApi.trackLifecycle(
            bind.layoutTop, "studyPlanModule", "state",
            (if (UserSession.instance.isLoggedIn) 1 else 0).toString()
        )

        // 管理计划
        bind.tvManagementPlan.setOnClickListener {
            // A logged-out user goes to auth and is reported with state "0". The ViewModel is not
            // asked in that case.
            if (!UserSession.instance.isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
                AnalysisApi.trackItem("", "managementPlan", "state", "0")
                return@setOnClickListener
            }

            ladderViewModel.jumpToPlan()
            AnalysisApi.trackItem("", "managementPlan", "state", "1")
        }

        // Null flags count as false. With the privilege and a first-time flag, the smart plan
        // opens. With the privilege only, plan management opens. Without the privilege, the
        // reminder dialog is shown.
        ladderViewModel.getJumpToPlan().observe(this, {
            if (it.hasLadderPrivilege == true) {
                if (it.isFirst == true) {
                    SmartPlanActivity.actionStart(requireActivity())
                }else {
                    StudyPlanManageActivity.actionStart(requireActivity())
                }
            } else {
                showPlanRemindDialog()
            }
        })

        // 未登录
        bind.cltNologin.setOnClickListener {
            AuthActivity.startAuthTransparent(requireActivity())
        }

        // 公众号
        bind.layoutStudyPlan.tvFollowWechat.setOnClickListener {
            AnalysisApi.trackItem("", "weChatBanner")
            // The tap does nothing when no calendar has loaded, when the user already follows, or
            // when followUrl is null.
            val data: FollowCalendar? = ladderViewModel.planCalendar.value
            if (data == null || data.isFollowed == true) {
                return@setOnClickListener
            }
            data.followUrl?.handleLink2()
        }

        // Uses the same status mapping as the pages. This fragment's loadData also calls
        // showContent directly after starting its loads.
        ladderViewModel.pageStatusLiveData.observe(this, {
            when (it) {
                1 -> {
                   showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        })

        bind.viewpager.adapter = TabPagerAdapter()
        // Inflates a custom view for each tab and sets only its name. The count in txt_tab_num is
        // filled later by updateTabNum.
        TabLayoutMediator(bind.tabLayout, bind.viewpager,
            object : TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    val tabView = LadderTabLandBinding2.inflate(layoutInflater)

                    val tabName = when (position) {
                        0 -> "全部"
                        1 -> "天梯"
                        2 -> "直播课"
                        3 -> "其他"
                        else -> ""
                    }
                    tabView.txtTabName.text = tabName
                    tab.customView = tabView.root
                }
            }).attach()
        bind.tabLayout.addOnTabSelectedListener(TabStyleListener())

        // Each new result recounts the valid items and writes the counts onto the tab views.
        ladderViewModel.myLadderV2.observe(this, {
            val items = fillTabNum(it)
            updateTabNum(items)
        })
        // The ladder guide is dismissed only when the host activity is HomePageActivity.
        val activity = requireActivity()
        if (activity is HomePageActivity) {
            activity.dismissLadderGuide()
        }
    }



    /**
     * Expired items are left out of the counts. The list order is total, ladders, live courses,
     * other. Example: 3 ladders with 1 expired, 1 expired course and 2 active other items give [4,
     * 2, 0, 2].
     */
    private fun fillTabNum(it: MyLadderResultV2): ArrayList<Int> {
        // 已失效的不计入数量
        val ladderSize = it.ladderList?.count { item -> item.passStatus != 3 } ?: 0
        val liveSize = it.liveList?.count { item -> item.courseStatus != 3 } ?: 0
        val otherSize = it.otherList?.count { item -> item.privilegeStatus != 2 } ?: 0

        // 填充各标签数字
        val items = arrayListOf<Int>(
            ladderSize + liveSize + otherSize,
            ladderSize,
            liveSize,
            otherSize,
        )
        return items
    }

    // 更新标签栏的显示内容
    private fun updateTabNum(items: ArrayList<Int>) {
        // A count above zero is shown after a "·" prefix, and zero clears the text. Example: [4,
        // 2, 0, 2] shows "·4", "·2", nothing, "·2". A tab or count view that cannot be found is
        // skipped.
        for (i in items.indices) {
            val tab = bind.tabLayout.getTabAt(i)
            if (tab != null) {
                val customView = tab.customView
                if (customView != null) {
                    val num = customView.findViewById<TextView>(R.id.txt_tab_num)
                    if (num != null) {
                        val n = items[i]
                        num.text = if (n > 0) "·$n" else null
                    }
                }
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // When logged in, it loads owned items and the current week, shows the pager and tabs, and
        // hides the login panel and the no-plan text. The banner container is made visible here,
        // and handleHeaderState may hide it again when calendar data arrives.
        if (UserSession.instance.isLoggedIn) {
            ladderViewModel.loadMyLadder()
            val weekRange = ladderViewModel.getWeekRange()
            ladderViewModel.loadPlanCalendar(weekRange.first, weekRange.second)
            showContent()
            bind.viewpager.visibility = View.VISIBLE
            bind.tabLayout.visibility = View.VISIBLE
            bind.cltNologin.visibility = View.GONE
            bind.layoutStudyPlan.tvNoPlan.visibility = View.GONE
            bind.layoutStudyPlan.layoutWechatBanner.visibility = View.VISIBLE
        } else {
            // When logged out, owned items are not loaded, but the week calendar still is. Tab
            // counts are cleared, the pager, banner and task list are hidden, and the login panel
            // is shown.
            bind.layoutStudyPlan.tvNoPlan.visibility = View.VISIBLE
            val weekRange = ladderViewModel.getWeekRange()
            ladderViewModel.loadPlanCalendar(weekRange.first, weekRange.second)
            showContent()
            for (i in 0 until bind.tabLayout.tabCount) {
                val tab = bind.tabLayout.getTabAt(i)
                if (tab != null) {
                    val customView = tab.customView
                    if (customView != null) {
                        val num = customView.findViewById<TextView>(R.id.txt_tab_num)
                        num?.text = null
                    }
                }
            }
            bind.viewpager.visibility = View.GONE
            bind.cltNologin.visibility = View.VISIBLE
            bind.layoutStudyPlan.layoutWechatBanner.visibility = View.GONE
            bind.layoutStudyPlan.studyRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Wires the study-plan panel: tapping it while logged out opens auth, the arrows page through
     * weeks, and two observers feed the calendar and the chosen day's tasks. pointAdapter is
     * created once here and refilled on each task update.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initObservers() {
        // 添加点击监听：未登录时跳转登录页，已登录时不跳转
        bind.layoutStudyPlan.root.setOnClickListener {
            // 未登录状态：跳转到登录页面
            if (!UserSession.instance.isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
                return@setOnClickListener
            }
            // 已登录状态：不做任何跳转
        }

        // 左上角按钮：点击时切换到上一周
        bind.layoutStudyPlan.ivPre.setOnClickListener {
            // The tap is reported before the login check, so logged-out taps are counted as well.
            AnalysisApi.trackItem("studyPlanModule", "leftButton")
            // 未登录时显示登录页面
            if (!UserSession.instance.isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
                return@setOnClickListener
            }
            bind.layoutStudyPlan.weekCalendar.goToPreviousPage()

        }

        // 右上角按钮：点击时切换到下一周
        bind.layoutStudyPlan.ivNext.setOnClickListener {
            AnalysisApi.trackItem("studyPlanModule", "rightButton")
            // 未登录时显示登录页面
            if (!UserSession.instance.isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
                return@setOnClickListener
            }
            bind.layoutStudyPlan.weekCalendar.goToNextPage()

        }

        // 监听天梯日历数据
        ladderViewModel.planCalendar.observe(this, Observer { data ->
            // 处理公众号关注横幅
            handleHeaderState(data)

            // 设置日历数据到视图
            setupCalendarListener(data)
        })



        // 初始化任务列表
        val pointAdapter = PointAdapterLand(this, this)
        // Tasks are listed vertically, with 8dp passed as the decoration's third argument.
        bind.layoutStudyPlan.studyRecyclerView.apply {
            // 使用垂直方向的布局管理器
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = pointAdapter

            // 添加列表项间距，统一使用8dp
            addItemDecoration(
                SpaceItemDecoration(0, 0, ResUtils.dpToPx(8f).toInt())
            )
        }

        // 监听每日下的任务数据
        ladderViewModel.planCalendarOfDay.observe(this, Observer { data ->
            if (data.isNullOrEmpty()) {
                // 显示空任务提示
                bind.layoutStudyPlan.tvNoPlan.visibility = View.VISIBLE
                // Null or empty task data hides the list and shows the no-plan text. The adapter
                // keeps its old items in that case.
                bind.layoutStudyPlan.studyRecyclerView.visibility = View.GONE
            } else {
                // 展示任务列表
                bind.layoutStudyPlan.studyRecyclerView.visibility = View.VISIBLE
                bind.layoutStudyPlan.tvNoPlan.visibility = View.GONE
                pointAdapter.updateAll(data)
            }
        })
    }

    /**
     * 设置周历数据及日期选择监听
     */
    private fun setupCalendarListener(data: FollowCalendar) {
        // A calendar without days changes nothing. Each new calendar replaces the day listener,
        // the today button's target page and the shown weeks.
        val days = data.days ?: return
        // 初始化日历数据
        val weeks = ladderViewModel.splitIntoWeeks(days)

        // 选中日期后同步到ViewModel
        bind.layoutStudyPlan.weekCalendar.weekCalendarListener = CalendarDayCallback(this, weeks)

        // The today button jumps to the page index returned as the second value of splitIntoWeeks.
        // When that pair is null, nothing happens.
        bind.tvToday.setOnClickListener {
            weeks?.let {
                bind.layoutStudyPlan.weekCalendar.setPage(it.second)
            }
        }

        val today = TimeUtils.getCurrentDate()
        // Today's date is passed as the selected day for the new weeks.
        val calendarDay = LearnDay().apply { day = today }
        // 初始化周历数据
        weeks?.let {
            bind.layoutStudyPlan.weekCalendar.setDays(
                it.first,
                calendarDay, it.second
            )
        }

        // Every calendar update selects today again and loads today's tasks. Since onResume
        // reloads the calendar, coming back to the page also resets the selection to today.
        syncDate(today)
    }

    /**
     * 处理公众号关注横幅的显示/隐藏
     */
    private fun handleHeaderState(data: FollowCalendar) {
        // The banner shows only when the follow feature is enabled, the user does not follow yet
        // and the user is logged in. Each time that happens, the banner's exposure is reported.
        // Any null flag counts as false.
        if (data.enableShowFollow == true) { // 需要处理公众号关注
            if (data.isFollowed == true) {
                // 关注的case: 关闭banner
                bind.layoutStudyPlan.layoutWechatBanner.visibility = View.GONE
            } else {
                if (!UserSession.instance.isLoggedIn) {
                    bind.layoutStudyPlan.layoutWechatBanner.visibility = View.GONE
                } else {
                    // 未关注且已登录：显示banner
                    bind.layoutStudyPlan.layoutWechatBanner.visibility = View.VISIBLE
                    AnalysisApi.showModule(this, "weChatBanner")
                }
            }
        } else {
            bind.layoutStudyPlan.layoutWechatBanner.visibility = View.GONE
        }
    }

    /**
     * Reloads the calendar for the current week, reports a page exposure with the login state, and
     * asks for any global popup for this page.
     */
    override fun onResume() {
        super.onResume()

        // 重新加载日历数据
        val weekRange = ladderViewModel.getWeekRange()
        ladderViewModel.loadPlanCalendar(weekRange.first, weekRange.second)

        // 页面曝光埋点
        AnalysisApi.showPage(this, "LadderAreaPage", "state", if (UserSession.instance.isLoggedIn) "1" else "0")

        // 显示弹窗
        GlobalPopupManager.obtainNewPopup("LadderAreaPage", requireActivity())
    }

    /**
     * Logging in reloads the page, so loadData can switch from the login panel to the owned-items
     * pager.
     */
    override fun onUserLogin(info: UserInfo?) {
        reloadData()
    }

    /**
     * Logging out reloads the page as well, which clears the tab counts and shows the login panel
     * again.
     */
    override fun onUserLogout() {
        reloadData()
    }

}
