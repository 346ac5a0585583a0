/*
 * Runs the task page: a list of daily tasks, a horizontal list of novice tasks, a strip of
 * check-in days and the user's coin and score counters. Data comes from TaskViewModel and
 * MineViewModel through observers registered in observe(). Clicks on the lists and the check-in
 * card call back into those view models. Two per-account preference values decide whether a
 * one-time check-in analytics event is sent and whether the check-in reward dialog still has to be
 * shown today. The checkInLoaded and isReCheckIn fields decide whether refreshCheckIn asks for
 * check-in data again.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core2.AppHolder
import app.binding.TaskActivityBinding
import app.checkin.CheckInAdapter
import checkin.SpaceItemDecoration
import app.core.ServerUrls
import app.core.UserSession
import app.dialog2.CheckInBottomDialog
import app.task.DailyTaskAdapter
import app.task.NoviceTaskAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setImageRes
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.mine.checkin.dialog.CheckInDialog
import com.brimemex.dls.marble.moudle.homepage.mine.checkin.model.CheckInItem
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.user.achieve.AchieveActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logger.Logger2
import app.model.TaskData
import task.TaskViewModel
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume

class TaskActivity : BaseViewBindActivity<TaskActivityBinding>(), StudyPlanAnalytics {

    companion object {
        /**
         * Opens the task page from any ActivityContext with a plain intent that carries no extras.
         */
        fun start(starter: ActivityContext) {
            val intent = Intent(starter.context, TaskActivity::class.java)
            starter.startActivity(intent)
        }
    }

    val taskViewModel: TaskViewModel by viewModels()
    val mineViewModel: MineViewModel by viewModels()
    /**
     * Assigned in initViews; the daily task observer and showDefaultDailyTasks call it, so they
     * must not run before initViews.
     */
    lateinit var dailyAdapter: DailyTaskAdapter
    lateinit var noviceAdapter: NoviceTaskAdapter
    var checkInAdapter = CheckInAdapter()
    /**
     * Backing list that the daily adapter receives; it is cleared and refilled in place each time,
     * never replaced.
     */
    var dailyTasks: MutableList<TaskData> = ArrayList()
    /**
     * Set to true once check-in data or a check-in signal has arrived. While it is false,
     * refreshCheckIn always asks for check-in data again.
     */
    var checkInLoaded = false
    /**
     * Set by the re-check-in link before the web page opens, so the onResume after returning
     * forces one more check-in request. refreshCheckIn clears it.
     */
    var isReCheckIn = false

    override fun getTopbarID(): Int = R.id.topbar
    override fun anlsLifecycleOwner(): LifecycleOwner? = this

    override fun initDatas(savedInstanceState: Bundle?) {
        // Observers are registered before the first request, so the result of task 18 reaches
        // them.
        observe()
        taskViewModel.completeTask(18)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Shows the cached award right away; the coin and score observers overwrite these texts
        // later.
        bindUserAward(UserSession.getInstance().getUserInfo())
        dailyAdapter = DailyTaskAdapter().apply {
            setOnTaskClickListener(object : DailyTaskAdapter.OnTaskClickListener {
                override fun onReceive(taskData: TaskData) {
                    taskViewModel.receiveTask(taskData.id)
                }

                override fun onSignIn() {
                    taskViewModel.completeTask(18)
                }
            })
            setOnItemClickListener { _, position, item ->
                trackDailyTaskClick(item!!, position)
                // Guests are sent to login. For task id 1001 a logged-in user re-runs task 18 only
                // while award.signIn is 0; a null award also falls to the toast.
                if (!UserSession.getInstance().hasUserInfo()) {
                    navigateToLogin()
                } else if (item.id == 1001) {
                    val award = UserSession.getInstance().getUserInfo()?.award
                    if (award != null && award.signIn == 0) {
                        taskViewModel.completeTask(18)
                    } else {
                        AHToastUtils.showPlainToast("已完成今日任务，明天继续")
                    }
                }
            }
        }
        bind.layoutMineDailyTask.apply {
            // The throttled listener limits repeat taps. The analytics state is "0" for a guest
            // sent to login and "1" for a user who opens achievements.
            tvMineAchievement.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                if (!UserSession.getInstance().hasUserInfo()) {
                    navigateToLogin()
                    AnalysisApi.clickModItem(this@TaskActivity, "", "myReflection", "state", "0")
                } else {
                    AchieveActivity.actionStart(this@TaskActivity)
                    AnalysisApi.clickModItem(this@TaskActivity, "", "myReflection", "state", "1")
                }
            }))
            rvDailyTask.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(this@TaskActivity)
            rvDailyTask.adapter = dailyAdapter
        }

        noviceAdapter = NoviceTaskAdapter().apply {
            onReceiveAction = { _, data -> taskViewModel.receiveTask(data.id) }
            onClickAction = { _, data -> trackNewbieTaskClick(data) }
        }
        bind.layoutMineNoviceTask.apply {
            rvNoviceTask.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    this@TaskActivity,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )
            rvNoviceTask.adapter = noviceAdapter
        }

        // Guests get local placeholder lists; logged-in users load their tasks from the view
        // model.
        if (UserSession.getInstance().userInfo == null) {
            showGuestTasks()
        } else {
            taskViewModel.loadTasks()
        }

        bind.cardCheckInContainer.setOnClickListener {
            // A tap retries only for a logged-in user whose bonusDaysNone is still unset or true,
            // meaning no usable check-in data has arrived yet.
            if (UserSession.getInstance().hasUserInfo() && (mineViewModel.bonusDaysNone.value == null || mineViewModel.bonusDaysNone.value == true)) {
                refreshCheckIn()
            }
        }

        bind.tvBonusDetails.setOnClickListener {
            // The rules dialog sends a module close event on confirm, on close and on cancel, so
            // each way out of the dialog is tracked.
            anlsClick("rewardRules", "连续签到奖励细则点击", "checkInModule") {
                it["state"] = 1
            }
            anlsModShow("rewardRulesModule", "奖励细则弹窗曝光")
            CheckInBottomDialog(
                this,
                content = mineViewModel.checkInTips,
                onButtonClick = {
                    anlsClick("confirm", "奖励细则弹窗点击我知道了", "rewardRulesModule")
                    anlsModClose("rewardRulesModule")
                },
                onCloseClick = {
                    anlsClick("close", "奖励细则弹窗点击关闭", "rewardRulesModule")
                    anlsModClose("rewardRulesModule")
                }
            ).apply {
                setOnCancelListener {
                    Logger2.debug("奖励弹窗对话框消失", "AAA===")
                    anlsModClose("rewardRulesModule")
                }
            }.show()
        }

        bind.tvCheckInFix.setOnClickListener {
            isReCheckIn = true
            anlsClick("reCheckIn", "连续签到补签点击", "checkInModule") {
                it["state"] = 1
            }
            // The re-check-in page is built from the current base URL. Coming back from it
            // triggers onResume, which calls refreshCheckIn with isReCheckIn set.
            H5Builder.from(this).url(ServerUrls.getInstance().getBaseUrl() + "/signin/reissue").fullScreen(true).start()
        }
        bind.rvCheckIn.apply {
            addItemDecoration(SpaceItemDecoration())
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    this@TaskActivity,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = checkInAdapter
            // Exposure tracking is bound to this list with the activity as owner, so shown
            // check-in items report exposure.
            ExposureTracker.bindExposure(this, this@TaskActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.enterPage(this, "assignment")
        // Called on every resume, so check-in data is refreshed after login, after the re-check-in
        // page and after returning from the background.
        refreshCheckIn()
    }

    override fun onUserInfoUpdate(info: UserInfo?) {
        super.onUserInfoUpdate(info)
        // A user info change reloads the task lists and rebinds the award counters from the new
        // info.
        taskViewModel.loadTasks()
        bindUserAward(info)
    }

    override fun onUserLogin(info: UserInfo?) {
        taskViewModel.loadTasks()
    }

    override fun onUserLogout() {
        // On logout the page goes back to the guest placeholders, not an empty list.
        showGuestTasks()
    }

    private fun observe() {
        // A check-in signal marks data as loaded and requests fresh check-in details, which lands
        // in the checkInDetails observer below.
        taskViewModel.checkInSignal.observe(this) {
            checkInLoaded = true
            mineViewModel.triggerCheckIn()
        }
        taskViewModel.taskUpdates.observe(this) {
            // Any task update reloads the whole task list rather than patching a single item.
            taskViewModel.loadTasks()
        }
        taskViewModel.noviceTasks.observe(this) { tasks ->
            val allDone = tasks.all { it.state == 3 }
            if (allDone) {
                bind.layoutMineNoviceTask.constraintLayout.visibility = View.GONE
            } else {
                bind.layoutMineNoviceTask.constraintLayout.visibility = View.VISIBLE
                noviceAdapter.updateAll(tasks)
            }
        }
        taskViewModel.dailyTaskList.observe(this) { tasks ->
            bind.layoutMineDailyTask.containerLayout.visibility = View.VISIBLE
            // Copies the emitted list into dailyTasks so the adapter always works on the same list
            // object.
            dailyTasks.clear()
            dailyTasks.addAll(tasks)
            dailyAdapter.updateAll(dailyTasks)
        }

        mineViewModel.checkInDetails.observe(this) { response ->
            val list = ArrayList<CheckInItem>(response.bonusList.size)

            // Each bonus value becomes one day cell. pointList is read at the same index, so it
            // must be at least as long as bonusList.
            response.bonusList.forEachIndexed { index, bonus ->
                val item = if (bonus == -1) {
                    // A bonus of -1 gives a placeholder cell with "..." as its label that is never
                    // marked as checked in or as today.
                    CheckInItem(
                        isCheckedIn = false,
                        isToady = false,
                        index = index,
                        bonusCoin = bonus,
                        creditCount = response.pointList[index],
                        dayIndexText = "...",
                        total = response.bonusList.size,
                        consecutiveDays = response.continuousDays,
                    )
                } else {
                    // bonusDays counts the days checked in. With bonusDays 3, indexes 0 to 2 are
                    // checked in and index 2 is today; with bonusDays 0 no cell is marked.
                    CheckInItem(
                        isCheckedIn = index <= response.bonusDays - 1,
                        isToady = response.bonusDays - 1 == index,
                        index = index,
                        bonusCoin = bonus,
                        creditCount = response.pointList[index],
                        dayIndexText = "第${index + 1}天",
                        total = response.bonusList.size,
                        consecutiveDays = response.continuousDays,
                    )
                }
                list.add(item)
            }
            checkInAdapter.updateAll(list)
            // A bonusDays of -1 means no usable data: the flags and the dialog are skipped and the
            // header shows its loading texts.
            if (response.bonusDays != -1) {
                checkInLoaded = true
                val sp = accountPreferences()
                // This flag limits the success analytics event to once per account. With no
                // account preferences the read is null, so the event is sent again each time.
                val markRemoteCheckInSuccess = sp?.getBoolean(
                    "KEY_MARK_REMOTE_IS_CHECK_IN_ONLY",
                    false
                )
                if (markRemoteCheckInSuccess != true) {
                    anlsEvent(
                        "checkIn",
                        "签到成功",
                        "minePage"
                    )
                    accountPreferences()?.edit()?.putBoolean("KEY_MARK_REMOTE_IS_CHECK_IN_ONLY", true)?.apply()
                }
                val checkInSuccessMills = accountPreferences()?.getLong("KEY_CHECK_IN_SUCCESS_MILLS", 0L)
                // Without stored preferences no dialog is shown
                val checkInSuccess = checkInSuccessMills?.let {
                    runCatching {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        !Date(it).before(calendar.time)
                    }.getOrDefault(false)
                } ?: true
                if (!checkInSuccess) {
                    // The dialog runs in a coroutine. The current time is stored right after the
                    // launch, before the dialog closes, so a second emission today does not show
                    // it again.
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Nothing is shown if the adapter has no item marked as today.
                        val todayItem = checkInAdapter.getTodayItem() ?: return@launch
                        val amount =
                            if (todayItem.bonusCoin > 0) "${todayItem.bonusCoin}" else "${todayItem.creditCount}"
                        val showCoin = todayItem.bonusCoin > 0
                        val result = showCheckInDialog(amount, showCoin)
                        if (result) {
                            checkInAdapter.notifyTodayChanged()
                        }
                    }
                    val now = System.currentTimeMillis()
                    accountPreferences()?.edit()
                        ?.putLong("KEY_CHECK_IN_SUCCESS_MILLS", now)?.apply()
                }
            }
            // Updates the header first. The block below then sets the day group visibility again
            // and applies the bold font to the day count.
            updateCheckInHeader(response.bonusDays == -1, response.continuousDays.toString())
            if (response.bonusDays != -1) {
                Logger2.debug("成功获取签到数据，更新用户信息")
                // User info is refreshed only after usable check-in data, so the coin and score
                // counters follow the check-in reward.
                taskViewModel.refreshUserInfo()
            }
            bind.cardCheckInContainer.run {
                if (response.bonusDays == -1) {
                    bind.groupCheckInDays.isInvisible = true
                } else {
                    bind.groupCheckInDays.isVisible = true
                    bind.tvCheckInDays.run {
                        typeface =
                            Typeface.createFromAsset(context.assets, "din_bold.otf")
                        text = response.continuousDays.toString()
                    }
                }
            }
        }


        // When a check-in already succeeded, storing the current time marks the dialog as shown
        // for today. Check-in details are requested in both cases.
        mineViewModel.isCheckInSuccessBefore.observe(this) {
            if (it == true) {
                val now = System.currentTimeMillis()
                accountPreferences()
                    ?.edit()?.putLong("KEY_CHECK_IN_SUCCESS_MILLS", now)
                    ?.apply()
            }
            mineViewModel.triggerCheckIn()
        }

        mineViewModel.bonusDaysNone.observe(this) {
            Logger2.debug(it, "CHECK-IN-INVALID")
        }

        // These flow observers write the same text views as bindUserAward; the last writer wins.
        taskViewModel.mineCoins.observeInLifecycle(this) {
            bind.tvMineCoins.text = it.toString()
        }
        taskViewModel.mineScore.observeInLifecycle(this) {
            bind.tvMineScore.text = it.toString()
        }
    }

    /** Id of the logged-in user, or null when nobody is logged in or the lookup fails. */
    private fun currentUserId(): String? = runCatching {
        // Returns null for a guest, for a user without a userId, or when the session lookup
        // throws.
        if (UserSession.getInstance().hasUserInfo()) UserSession.getInstance().getUserInfo()?.userId else null
    }.getOrNull()

    /** Preferences kept per account, or null without a logged-in user. */
    private fun accountPreferences(): SharedPreferences? =
        currentUserId()?.let { AppHolder.getContext().getSharedPreferences("SP_NAME_ACCOUNT$it", Context.MODE_PRIVATE) }

    /**
     * Fills both lists with local placeholder tasks for guests; nothing is loaded from the server.
     */
    fun showGuestTasks() {
        showNoviceTasks()
        showDefaultDailyTasks()
    }

    fun showDefaultDailyTasks() {
        val taskList = mutableListOf<TaskData>()
        // The placeholder ids 1001 and 1002 match the ids that the click handler and
        // trackDailyTaskClick check for. Both tasks use state 2.
        taskList += TaskData().apply {
            title = "今日签到"
            describe = "连续签到可领取"
            state = 2
            id = 1001
            historyMoney = 50
            exp = 50
        }
        taskList += TaskData().apply {
            title = "阅读文章"
            describe = "阅读5篇文章领取"
            state = 2
            id = 1002
            historyMoney = 150
            exp = 400
            count = 0
            countMax = 5
        }

        dailyTasks.clear()
        dailyTasks.addAll(taskList)
        dailyAdapter.updateAll(dailyTasks)
    }

    fun showNoviceTasks() {
        val dummyTasks = mutableListOf<TaskData>()
        // Ids 10001 and 10011 are the ids that trackNewbieTaskClick maps to types "1" and "2".
        dummyTasks += TaskData().apply {
            id = 10001
            state = 2
            historyMoney = 200
            countMax = 10
        }
        dummyTasks += TaskData().apply {
            id = 10011
            state = 2
            historyMoney = 200
            countMax = 10
        }

        // The section is shown directly, because the novice observer may have hidden it earlier
        // when all tasks were done.
        bind.layoutMineNoviceTask.constraintLayout.visibility = View.VISIBLE
        noviceAdapter.updateAll(dummyTasks)
    }

    fun trackDailyTaskClick(task: TaskData, position: Int) {
        val loginState = if (!UserSession.getInstance().hasUserInfo()) "0" else "1"
        // Task ids 1001 to 1009 map to types "1" to "9"; any other id sends an empty type.
        val type = when (task.id) {
            1001 -> "1"
            1002 -> "2"
            1003 -> "3"
            1004 -> "4"
            1005 -> "5"
            1006 -> "6"
            1007 -> "7"
            1008 -> "8"
            1009 -> "9"
            else -> ""
        }
        // The state is remapped for analytics: 1 becomes "2", 2 becomes "1" and 3 stays "3". Other
        // states send an empty status.
        val status = when (task.state) {
            1 -> "2"
            2 -> "1"
            3 -> "3"
            else -> ""
        }
        AnalysisApi.clickModItem(
            this, "", "dailyTasks", "state", loginState, "type", type, "status",
            status, "position", position.toString()
        )
    }

    fun trackNewbieTaskClick(task: TaskData) {
        // Only the two placeholder novice ids get a type; other ids send an empty type.
        val type = when (task.id) {
            10001 -> "1"
            10011 -> "2"
            else -> ""
        }
        val loginState = if (!UserSession.getInstance().hasUserInfo()) "0" else "1"
        val status = when (task.state) {
            1 -> "2"
            2 -> "1"
            3 -> "3"
            else -> ""
        }
        AnalysisApi.clickModItem(this, "", "newbieTask", "state", loginState, "type", type, "status", status)
    }

    suspend fun showCheckInDialog(amount: String, showCoin: Boolean): Boolean {
        // Suspends until the dialog is closed with its close button or its countdown finishes.
        // Both paths resume with true, and the isActive checks stop a second resume when both
        // happen.
        return suspendCancellableCoroutine { continuation ->
            CheckInDialog.Builder(this@TaskActivity, R.layout.dialog_check_in)
                .setCountdown(3)
                .setOnShow { dialog ->
                    val ivBigIcon = dialog.findViewById<ImageView>(R.id.iv_big_icon)
                    val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)
                    val tvAmount = dialog.findViewById<TextView>(R.id.tv_amount)
                    val tvAddSign = dialog.findViewById<TextView>(R.id.tv_add_sign)
                    val tvUnit = dialog.findViewById<TextView>(R.id.tv_unit)
                    // Coin rewards use the gift image, the coin unit and the gift color. Credit
                    // rewards use the coin image, the credit unit and the credit color.
                    if (showCoin) {
                        ivBigIcon.setImageRes(R.drawable.cou_check_in_big_gift)
                        tvUnit.text = getString(R.string.check_in_coin_unit)
                        tvUnit.setTextColorRes(R.color.check_in_gift_color)
                        tvAmount.setTextColorRes(R.color.check_in_gift_color)
                        tvAddSign.setTextColorRes(R.color.check_in_gift_color)
                    } else {
                        ivBigIcon.setImageRes(R.drawable.cou_check_in_big_coin)
                        tvUnit.text = getString(R.string.check_in_credit_unit)
                        tvUnit.setTextColorRes(R.color.check_in_credit_color)
                        tvAmount.setTextColorRes(R.color.check_in_credit_color)
                        tvAddSign.setTextColorRes(R.color.check_in_credit_color)
                    }
                    tvAmount.text = amount
                    ivClose.setOnClickListener(
                        ThrottleClickListener(
                            View.OnClickListener {
                                dialog.dismiss()
                                if (continuation.isActive) {
                                    continuation.resume(true)
                                }
                            })
                    )
                }
                .setOnFinish {
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
                .build().show()
        }
    }

    /**
     * Does nothing for guests. With no timestamp stored, or a stored 0, it asks whether a check-in
     * already succeeded. Otherwise it fetches check-in data only while the data is missing or
     * invalid, a re-check-in is pending, or nothing has loaded yet.
     */
    fun refreshCheckIn() {
        if (UserSession.getInstance().hasUserInfo()) {
            val checkInSuccessMills = accountPreferences()?.getLong("KEY_CHECK_IN_SUCCESS_MILLS", 0L)
            if (checkInSuccessMills == null || checkInSuccessMills == 0L) {
                mineViewModel.triggerCheckInSuccess()
            } else if (mineViewModel.bonusDaysNone.value == null || mineViewModel.bonusDaysNone.value == true || isReCheckIn || !checkInLoaded) {
                mineViewModel.triggerCheckIn()
                isReCheckIn = false
            }
        }
    }

    /**
     * Chooses one of three header states: guest texts when there is no user id, loading texts when
     * needLogin is true, and otherwise the day count with the normal texts.
     */
    fun updateCheckInHeader(needLogin: Boolean, textContent: String) {
        bind.cardCheckInContainer.run {
            if (currentUserId() == null) {
                bind.groupCheckInDays.isInvisible = true
                bind.tvCheckInDescTitle.text =
                    getString(R.string.check_in_continue_un_login_desc)
                bind.continueCheckInDesc.text =
                    getString(R.string.check_in_bonus_desc)
            } else {
                if (needLogin) {
                    bind.tvCheckInDescTitle.text =
                        getString(R.string.check_in_continue_loading_desc)
                    bind.continueCheckInDesc.text =
                        getString(R.string.check_in_bonus_desc_loading)
                    bind.groupCheckInDays.isInvisible = true
                } else {
                    bind.groupCheckInDays.isVisible = true
                    bind.tvCheckInDays.text = textContent
                    bind.tvCheckInDescTitle.text =
                        getString(R.string.check_in_continue_desc)
                    bind.continueCheckInDesc.text =
                        getString(R.string.check_in_bonus_desc)
                }
            }

        }
    }

    fun navigateToLogin() {
        AuthActivity.start(this)
    }

    fun bindUserAward(userInfo: UserInfo?) {
        // Does nothing when the user info or its award is null, so the counters keep their
        // previous text.
        userInfo?.award?.let {
            bind.tvMineCoins.text = "${it.historyMoney}"
            bind.tvMineScore.text = "${it.exp}"
        }
    }
}
