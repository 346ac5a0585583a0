/*
 * Shows one user's achievement summary for one ladder; `ladderId` and `userId` come in as extras
 * through `launch`. `initDatas` reads the extras and asks the view model to load, and `reloadData`
 * repeats that same load. `initViews` observes `viewModel.achievement` to fill the header, stats
 * and like state, and it wires the like, board, tab and share clicks. A two-page `ViewPager2`
 * holds the medal wall and the certificate fragments, and its page callback keeps the tab
 * selection in sync. `isCurrentUser` decides the title, the visibility of the right-hand button
 * and the page name reported in `onResume`.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityLadderAchievementBinding
import app.binding.LadderAchievementShareBinding
import app.core.UserSession
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.BoardFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.CustomViewShareFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.IndividualCertificateFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.IndividualMedalWallFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.AchievementViewModel
import kotlinx.coroutines.launch
import teen.fragment.FragmentHelper
import adapter.FragmentPageAdapter

class LadderAchievementActivity :
    BaseDorbeLorActivity<ActivityLadderAchievementBinding, AchievementViewModel>() {

    /**
     * `launch` stores both ids under the same keys that `initDatas` reads back, so the strings
     * must stay identical in both places.
     */
    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            ladderId: Long,
            userId: Long
        ) {
            val intent = Intent(context, LadderAchievementActivity::class.java).apply {
                putExtra("ladderId", ladderId)
                putExtra("userId", userId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Both ids default to 0L when the extra is missing, and every load, like request and child
     * fragment uses these values.
     */
    var ladderId: Long = 0L
    var userId: Long = 0L

    override fun createViewModel() = AchievementViewModel()

    override fun initDatas(bundle: Bundle?) {
        ladderId = intent.getLongExtra("ladderId", 0L)
        userId = intent.getLongExtra("userId", 0L)
        // The result arrives through `viewModel.achievement`, which the observer in `initViews`
        // consumes.
        viewModel.getLadderAchievement(ladderId, userId)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(bundle: Bundle?) {
        executeCommonPageStatus()

        bind.btnBack.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                { onBackPressedDispatcher.onBackPressed() }
            )
        )

        // This runs on every emission, including the ones that `reloadData` triggers, so the
        // title, stats and like state are rebuilt from scratch each time.
        viewModel.achievement.observe(this) { data ->
            if (isCurrentUser()) {
                bind.txtTitle.text = ResUtils.getString(R.string.own_achieve)
                bind.flButtonRight.visibility = View.VISIBLE
            } else {
                // If `userInfo` or `authorName` is null, the title text becomes null rather than
                // showing a suffix with no name.
                bind.txtTitle.text = data.userInfo?.authorName?.let { "${it}的成就" }
                bind.flButtonRight.visibility = View.GONE
            }
            bind.userAvatarView.bindUser(data.userInfo)
            bind.txtStartTime.text = data.startTime
            bind.txtTotalExamQuestionNum.text = "${data.totalExamQuestionNum}道"

            // A rank of zero or less shows placeholder text; for example, `allRank` 0 gives the
            // placeholder and 12 gives "12".
            bind.txtAllRank.text = if (data.allRank > 0) data.allRank.toString() else "暂无"
            bind.txtTotalLearnedDayNum.text = "${data.totalLearnedDayNum}天"
            bind.txtRiseRank.text = if (data.riseRank > 0) data.riseRank.toString() else "暂无"
            bind.txtLikeNum.text = data.likeNum.toString()
            // An already-liked achievement shows the final animation frame and a disabled button,
            // so the user cannot like it a second time.
            if (data.isLike) {
                bind.lottieLike.progress = 1f
                bind.lottieLike.isEnabled = false
            } else {
                bind.lottieLike.progress = 0f
                bind.lottieLike.isEnabled = true
            }
        }

        // The button stays disabled until the first emission sets the like state, so taps made
        // before the data arrives do nothing.
        bind.lottieLike.isEnabled = false
        bind.lottieLike.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                {
                    AnalysisApi.trackItem(
                        "",
                        "likeButton",
                        "state",
                        "1"
                    )
                    // `makeLike` suspends, so it runs in `lifecycleScope` and is cancelled with
                    // the activity. On success the count shown on screen goes up by one without a
                    // reload; for example, "5" becomes "6".
                    lifecycleScope.launch {
                        val isLike = viewModel.makeLike(ladderId, userId)
                        if (isLike) {
                            bind.lottieLike.playAnimation()
                            bind.lottieLike.isEnabled = false
                            bind.txtLikeNum.text = (bind.txtLikeNum.text.toString().toInt() + 1).toString()
                        } else {
                            AHToastUtils.showPlainToast("网络异常，请稍后再试")
                        }
                    }
                }
            )
        )

        bind.board21.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                {
                    AnalysisApi.trackItem(
                        "",
                        "accumulatedLikes"
                    )
                    FragmentHelper.pushFragment(
                        this,
                        BoardFragment.newInstance(ladderId, BoardFragment.typeLike, userId)
                    )
                }
            )
        )

        // Position 0 gets the medal wall and any other position gets the certificates; with a
        // count of 2, that means position 1.
        bind.viewPager.adapter = object : FragmentPageAdapter(this@LadderAchievementActivity) {
            override fun createFragment(position: Int): Fragment {
                 return if (position == 0) IndividualMedalWallFragment.newInstance(ladderId, userId)
                 else IndividualCertificateFragment.newInstance(ladderId, userId)
             }

            override fun getItemCount(): Int = 2
        }

        bind.tabMedal.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click,
                {
                    AnalysisApi.trackItem(
                        "",
                        "tabButton",
                        "tabName",
                        "勋章"
                    )
                    // Tab clicks only move the pager, and `onPageSelected` sets the tab highlight,
                    // so swipes and clicks update the tabs in the same way.
                    bind.viewPager.setCurrentItem(0, true)
                }
            )
        )
        bind.tabCertificate.setOnClickListener(
            TrackingDebouncedClickListener(
                "dorbeLor",
                R.raw.sound_click,
                {
                    AnalysisApi.trackItem(
                        "",
                        "tabButton",
                        "tabName",
                        "证书"
                    )
                    bind.viewPager.setCurrentItem(1, true)
                }
            )
        )

        bind.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Exactly one of the two tabs is selected at any time, and page 0 maps to the medal
            // tab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    bind.tabMedal.isSelected = true
                    bind.tabCertificate.isSelected = false
                } else {
                    bind.tabMedal.isSelected = false
                    bind.tabCertificate.isSelected = true
                }
            }
        })

        bind.btnSaveShare.setOnClickListener(
            ClickTrackingListener(
                "dorbeLor",
                R.raw.sound_click,
                {
                    AnalysisApi.trackItem(
                        "",
                        "shareAndSave"
                    )
                    // The share view is built at click time, so it captures the screen as it looks
                    // at that moment.
                    FragmentHelper.pushFragment(
                        this,
                        CustomViewShareFragment.newInstance(createShareView(), "honorShareModule")
                    )
                }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The page name depends on whether the viewer owns the achievement.
        AnalysisApi.showPage(
            this,
            if (isCurrentUser()) "teenagerMedalBoard" else "personalMedalBoard"
        )
    }

    /**
     * This inflates a separate share layout, binds the avatar only if the achievement has loaded,
     * and puts a bitmap of `bind.sharePart` as currently drawn into the layout's image.
     */
    fun createShareView(): View {
        val shareBinding = LadderAchievementShareBinding.inflate(layoutInflater)
        val data = viewModel.achievement.value
        data?.let {
            shareBinding.avatarView.bindUser(it.userInfo)
        }
        shareBinding.shareImage.setImageBitmap(ViewScreenshot.capture(bind.sharePart))
        return shareBinding.root
    }

    override fun getContainerView(fullScreen: Boolean): FragmentContainerView = bind.container

    override fun reloadData() {
        viewModel.getLadderAchievement(ladderId, userId)
    }

    /**
     * This compares the session user's id, converted to Long, with the `userId` extra; with no
     * session user the result is false.
     */
    fun isCurrentUser() =
        UserSession.getInstance().getUserInfo()?.userId?.toLong() == userId
}
