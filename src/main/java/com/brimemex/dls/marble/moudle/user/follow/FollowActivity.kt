/*
 * Shows what a user follows on two swipeable tabs, users and topics. actionStart packs isOwn and
 * userId into the intent, and initDatas reads them into fields. initViews builds one fragment per
 * tab from those fields, gives them to PrimaryFragmentPagerAdapter with matching titles, and links
 * the TabLayout to the ViewPager. initDatas has to fill the fields before initViews runs, because
 * both fragments take their arguments from them.
 */
package com.brimemex.dls.marble.moudle.user.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.FollowBinding
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter

/**
 * 用户全部关注页面
 * （1）@param isOwn 是否为主人，不是则为访客
 * （2）@param userId 被查看的用户主页ID
 */
@StabilityInferred(parameters = 0)
class FollowActivity : BaseViewBindActivity<FollowBinding>() {

    private var userId = ""
    private var isOwn: Boolean = true

    override fun initDatas(savedInstanceState: Bundle?) {
        // With no extra the id stays empty; with no isOwn extra it is true, which matches
        // actionStart's defaults.
        userId = intent.getStringExtra("userId") ?: ""
        isOwn = intent.getBooleanExtra("isOwn", true)
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener { finish() }

        // The titles pair with the fragments by index, so "用户" labels FollowFragment2 and "话题"
        // labels UserFollowFragment. Reordering one list means reordering the other.
        val titles = listOf("用户", "话题")
        val fragments =
            listOf(
                FollowFragment2.newInstance(isOwn, false, userId),
                UserFollowFragment.newInstance(isOwn, userId)
            )

        // The titles go to the adapter as an array, and the tab labels come from it.
        val adapter = PrimaryFragmentPagerAdapter(
            supportFragmentManager,
            fragments,
            titles.toTypedArray<String>()
        )

        bind.vpFollow.adapter = adapter
        // This runs after the adapter is set, so TabLayout builds its tabs from the adapter's page
        // titles.
        bind.tabLayout.setupWithViewPager(bind.vpFollow)
    }

    companion object {
        /**
         * @param isOwn 是否为主人，不是则为访客
         * @param userId 被查看的用户主页ID
         */
        @JvmStatic
        fun actionStart(context: Context, isOwn: Boolean = true, userId: String = "") {
            // The keys must match the ones read in initDatas.
            val intent = Intent(context, FollowActivity::class.java)
            intent.apply {
                putExtra("isOwn", isOwn)
                putExtra("userId", userId)
            }
            context.startActivity(intent)
        }
    }

}
