/*
 * Shows the signed-in user's achievement screen: level, experience, points, coins, join days, an
 * upgrade tip, a path-style level carousel and a fixed list of level benefits. initDatas creates
 * the AchievementViewModel. initViews wires the buttons, a scroll-driven top bar and the fonts,
 * then registers the observer before asking the view model to load. Each AchieveInfo the observer
 * receives refills every view and rebuilds both lists. The user's name and grade badge come from
 * UserSession, not from AchieveInfo.
 */
package com.brimemex.dls.marble.moudle.user.achieve

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.achieve.AchieveLevelItem
import app.achieve.AchievePrivilegeItem
import app.achieve.BenefitItem
import app.achievement.AchievementViewModel
import app.binding.ActivityAchieveBinding
import app.core.UserSession
import app.util.BarUtils
import app.util.ResUtils
import achievement.AchieveInfo
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.EditorStart
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.user.achieve.layoutmanager.PathLayoutManager
import image3.ImageLoader
import kotlin.jvm.JvmStatic

class AchieveActivity : BaseViewBindActivity<ActivityAchieveBinding>() {
    /**
     * lateinit: set in initDatas and read in initViews, so reading it before initDatas has run
     * throws.
     */
    private lateinit var viewModel: AchievementViewModel
    override fun getTopbarID(): Int = 0

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AchieveActivity::class.java))
        }

    }


    override fun initDatas(bundle: Bundle?) {
        viewModel = ViewModelProvider(this).get(
            AchievementViewModel::class.java
        )
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        // Closes the screen, then reports the tap under the "back" tag.
        bind.ivBack.setOnClickListener {
            finish()
            AnalysisApi.clickModItem(this, "", "back")
        }
        bind.tvToUpgrade.setOnClickListener {
            // Opens the editor for an ordinary release and reports the tap as "publicUpgrade".
            EditorStart.getInstance().startPlainRelease(
                this,
                EditorStart.ReleaseType.ORDINARY
            )
            AnalysisApi.clickModItem(this, "", "publicUpgrade")
        }
        // Past 40 dp of scroll, the top bar turns solid white with dark status icons, a black back
        // arrow, and the avatar and name. Scrolling back above that point reverses all of it.
        bind.nsvAchieve.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > ResUtils.dpToPx(40f)) {
                BarUtils.setStatusBarLightIcons(
                    window
                )
                bind.viewTopBar.setBackgroundColor(Color.WHITE)
                bind.ivAvatarTopBar.visibility = View.VISIBLE
                val info = UserSession.instance.userInfo
                // The grade badge shows only for a cached user whose grade is 1.
                bind.ivGradeTopBar.visibility = if (info != null && info.grade == 1) View.VISIBLE else View.GONE
                bind.tvUsernameTopBar.visibility = View.VISIBLE
                bind.ivBack.setImageResource(R.drawable.history_icon_back_black)
            } else {
                BarUtils.clearStatusBarLightIcons(
                    window
                )
                // 0xffffff as an Int has a zero alpha byte, so this background is fully
                // transparent.
                bind.viewTopBar.setBackgroundColor(0xffffff)
                bind.ivAvatarTopBar.visibility = View.GONE
                bind.ivGradeTopBar.visibility = View.GONE
                bind.tvUsernameTopBar.visibility = View.GONE
                bind.ivBack.setImageResource(R.drawable.history_icon_back_white)
            }
        }
        // The font is loaded from the app assets and shared by the four numeric text views.
        val typeface = Typeface.createFromAsset(assets, "din_bold.otf")
        bind.tvIntegral.typeface = typeface
        bind.tvCoin.typeface = typeface
        bind.tvJoin.typeface = typeface
        bind.tvLevel.typeface = typeface
        observe()
        viewModel.loadAchievements()
    }

    private fun observe() {
        // Runs for each AchieveInfo emission, with this activity as the lifecycle owner.
        viewModel.achievementData.observe(
            this
        ) { data: AchieveInfo ->
            val info = UserSession.instance.userInfo
            // The same avatar URL is loaded into both the top bar and the header, with the default
            // avatar as placeholder.
            ImageLoader.newRequest(this)
                .url(data.avatar)
                .placeholderRes(R.drawable.history_icon_mine_default_avatar)
                .into(bind.ivAvatarTopBar)
                .load()
            // The name comes from the session, so the text is empty when no user is cached.
            bind.tvUsernameTopBar.text = info?.name
            val str = getString(R.string.achieve_join_day)
            bind.tvJoin.text = String.format(str, data.joinDays)
            ImageLoader.newRequest(this)
                .url(data.avatar)
                .placeholderRes(R.drawable.history_icon_mine_default_avatar)
                .into(bind.rivAvatar)
                .load()
            bind.ivGrade.visibility =
                if (info != null && info.grade == 1) View.VISIBLE else View.GONE
            setupLevel(data)
            bind.tvLevel.text = data.level.toString()
            bind.tvLevelName.text = data.levelName
            // Shows "exp/expMax", for example 350/500, matching the progress bar below.
            bind.tvExp.text = String.format("%s/%s", data.exp, data.expMax)
            // The points text reuses exp.
            bind.tvIntegral.text = data.exp.toString()
            bind.tvCoin.text = data.historyMoney.toString()
            // Max is set before progress, so a new exp above the old max is not clamped to the old
            // max.
            bind.pbExp.max = data.expMax
            bind.pbExp.progress = data.exp
            showUpgradeTip(data)
            // Both lists, and the level layout manager, are rebuilt on every emission.
            setupBenefitList()
        }
    }

    /**
     * Values of 10000 and up are shown in units of ten thousand with a "w" suffix, truncated. For
     * example, 25300 gives "2w", while 9999 stays "9999".
     */
    fun formatCount(count: Int): String {
        return if (count >= 10000) (count / 10000).toString() + "w" else count
            .toString()
    }

    /**
     * Bolds and colors the inserted number. The span starts at the first '%' of the unformatted
     * template. That matches the number's start only if this '%' is the placeholder and nothing
     * before it changes when formatted. Example: upgradeNums 12 spans two characters from that
     * index.
     */
    fun showUpgradeTip(a: AchieveInfo) {
        val str = a.upgradeNums.toString()
        val ss = SpannableString(
            String.format(
                getString(R.string.achieve_upgrade_tip),
                str
            )
        )
        val index = getString(R.string.achieve_upgrade_tip).indexOf('%')
        ss.setSpan(StyleSpan(Typeface.BOLD), index, index + str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(-0xeeeeef),
            index,
            index + str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bind.tvUpgradeTip.text = ss
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including the return from the editor.
        AnalysisApi.showPage(this, "reflectionPage")
    }

    /**
     * Builds the levels 1..maxLevel, so maxLevel 3 gives [1, 2, 3]. It shows them through a path
     * layout manager with one visible item.
     */
    fun setupLevel(a: AchieveInfo) {
        val levels: MutableList<Int> = ArrayList()
        for (i in 0 until a.maxLevel) levels.add(i + 1)
        val levelItem = AchieveLevelItem()
        levelItem.addAll(levels)
        val pathLayoutManager =
            PathLayoutManager(null, ResUtils.dpToPxInt(66f), 0)
        pathLayoutManager.setCentered(true)
        pathLayoutManager.setAutoAlign(true)
        pathLayoutManager.setClipChildren(true)
        pathLayoutManager.setScale(1.1f, 0.5f)
        pathLayoutManager.setVisibleCount(1)
        // Called with an item position and compares that level with the current level. A higher
        // level shows the not-complete tip, a lower one shows the complete tip, and the current
        // level shows its number, name and exp.
        pathLayoutManager.setItemStyler { position: Int ->
            val level = levels[position]
            if (level > a.level) {
                bind.tvLevelPrefix.visibility = View.INVISIBLE
                bind.tvLevel.visibility = View.INVISIBLE
                bind.tvLevelName.visibility = View.INVISIBLE
                bind.tvExp.visibility = View.INVISIBLE
                bind.tvLevelTip.visibility = View.VISIBLE
                bind.tvLevelTip.text = getString(R.string.achieve_level_not_complete)
            } else if (level < a.level) {
                bind.tvLevelPrefix.visibility = View.INVISIBLE
                bind.tvLevel.visibility = View.INVISIBLE
                bind.tvLevelName.visibility = View.INVISIBLE
                bind.tvExp.visibility = View.INVISIBLE
                bind.tvLevelTip.visibility = View.VISIBLE
                bind.tvLevelTip.text = getString(R.string.achieve_level_complete)
            } else {
                bind.tvLevelPrefix.visibility = View.VISIBLE
                bind.tvLevel.visibility = View.VISIBLE
                bind.tvLevelName.visibility = View.VISIBLE
                bind.tvExp.visibility = View.VISIBLE
                bind.tvLevelTip.visibility = View.GONE
            }
        }
        bind.rvLevel.setLayoutManager(pathLayoutManager)
        // Setting the path, attaching the adapter and scrolling all wait 100 ms on levelPath's
        // queue. The adapter is attached only after the path is set.
        bind.levelPath.postDelayed(Runnable {
            pathLayoutManager.setPath(bind.levelPath.path)
            bind.rvLevel.setAdapter(levelItem)
            levelItem.setLevel(a.level)
            // The position is the level minus one while a.level is within 1..maxLevel; for
            // example, level 2 scrolls to position 1.
            val index = levels.indexOf(a.level)
            bind.rvLevel.scrollToPosition(index)
        }, 100)
    }

    fun setupBenefitList() {
        // Three fixed entries with hard-coded titles and descriptions, independent of AchieveInfo.
        val list: MutableList<BenefitItem> = ArrayList<BenefitItem>()
        list.add(
            BenefitItem(
                R.drawable.history_icon_achieve_integral,
                "领取更多积分和刀币",
                "等级越高，对应的积分刀币越多"
            )
        )
        list.add(
            BenefitItem(
                R.drawable.history_icon_achieve_review,
                "审核优先处理",
                "等级越高，内容优先处理的顺序越靠前"
            )
        )
        list.add(
            BenefitItem(
                R.drawable.history_icon_achieve_feedback,
                "反馈快速响应",
                "等级越高，反馈响应速度越快"
            )
        )
        val benefitItem: BaseRecyclerAdapter<BenefitItem> =
            AchievePrivilegeItem()
        // A fresh layout manager and adapter are attached on each call.
        bind.rvPrivilege.setLayoutManager(LinearLayoutManager(this))
        bind.rvPrivilege.setAdapter(benefitItem)
        benefitItem.updateAll(list)
    }
}
