/*
 * Hosts two pages for one ladder, a medal wall and a certificate list, switched by two tab
 * buttons. The ladder id comes from an intent extra, and the user id is read from UserSession on
 * each access. initDatas passes both ids to the view model's achievement request, and the pager
 * adapter passes them to each page's newInstance. Swiping is disabled, so in this code the pager
 * only changes page through selectTab, which also recolours the tab labels and toggles the
 * indicators. onResume reports the page view to analytics each time the activity returns to the
 * front.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.UserSession
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.intentExtra
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.IndividualCertificateFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.IndividualMedalWallFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.AchievementViewModel
import databinding.ActivityMyLadderMedalBinding
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import com.brimemex.dls.marble.common.analysis.AnalysisApi

/**
 * 我的勋章、证书
 */
class MyLadderMedalActivity :
    BaseDorbeLorActivity<ActivityMyLadderMedalBinding, AchievementViewModel>() {

    /**
     * This is read from the "ladderId" extra that actionStart puts, and 0L is the fallback when
     * the extra is missing.
     */
    val ladderId: Long by intentExtra("ladderId", 0L)

    /** The signed-in user, whose medals and certificates these are; 0 when no one is signed in. */
    val userId: Long
        get() = UserSession.getInstance().getUserInfo()?.userId?.toLong() ?: 0L

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // This goes through the userId getter, so a signed-out user sends 0.
        viewModel.getLadderAchievement(ladderId, userId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            finish()
        })
        // Position 0 builds the medal wall and any other position builds the certificate page.
        // Because getItemCount returns 2, only positions 0 and 1 occur, and these are the same
        // indices that selectTab takes.
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) IndividualMedalWallFragment.newInstance(ladderId, userId)
                else IndividualCertificateFragment.newInstance(ladderId, userId)
            }
        }
        bind.viewPager.adapter = pagerAdapter
        // With swiping off, the tab styling stays in step with the page, because only selectTab
        // moves the pager here.
        bind.viewPager.isUserInputEnabled = false
        bind.tabCertificate.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            selectTab(1)
            AnalysisApi.clickModItem(this, "", "tabButton", "tabName", "我的证书")
        })
        bind.tabMedal.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            selectTab(0)
            AnalysisApi.clickModItem(this, "", "tabButton", "tabName", "我的勋章")
        })
        // Applies the medal-tab styling at start-up, matching the pager's default page 0.
        selectTab(0)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this,"teenagerMedalBoard")
    }

    fun selectTab(index: Int) {
        // Passing false skips the page-change animation. An index other than 0 or 1 leaves both
        // labels dimmed and both indicators hidden.
        bind.viewPager.setCurrentItem(index, false)
        bind.tvMedal.setTextColor(
            ResUtils.getColor(
                if (index == 0) R.color.color_ffc300
                else R.color.white_translucent_60
            )
        )
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so switching tabs
        // does not move the other views.
        bind.medalIndicator.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        bind.tvCertificate.setTextColor(
            ResUtils.getColor(
                if (index == 1) R.color.color_ffc300
                else R.color.white_translucent_60
            )
        )
        bind.certificateIndicator.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
    }

    fun isTitleBarVisible(): Boolean = true

    override fun getContainerView(isMain: Boolean): FragmentContainerView = bind.fragmentContainerView

    override fun createViewModel(): AchievementViewModel = AchievementViewModel()

    companion object {
        // @JvmOverloads generates a Java overload that takes only context and starts the page with
        // ladderId 0. @JvmStatic lets Java code call the method on the class itself.
        @JvmOverloads
        @JvmStatic
        fun actionStart(
            context: Context,
            ladderId: Long = 0L
        ) {
            context.startActivity(Intent(context, MyLadderMedalActivity::class.java).apply {
                putExtra("ladderId", ladderId)
            })
        }
    }
}
