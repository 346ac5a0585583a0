/*
 * Shows a medal wall as one swipeable page per channel, either for the signed-in user or for
 * another user whose id is passed in the launching intent. initDatas reads the intent extras and
 * creates the view model. initViews sets up the status bar and pager, registers the LiveData
 * observers, and then asks the view model to load data. When the medal wall arrives, its channel
 * list becomes the pager's pages and tabs, and the selected page decides which channel the bottom
 * button opens.
 */
package com.brimemex.dls.marble.moudle.user.medal

import app.core.UserSession
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.MedalActivityBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelMedal
import com.brimemex.dls.marble.moudle.user.medal.bean.MedalWall
import image3.ImageLoader
import app.util.BarUtils
import app.util.ResUtils
import app.medal2.MedalViewModel
import app.medal.ScalePageTransformer

class MedalActivity : BaseViewBindActivity<MedalActivityBinding>() {

    private lateinit var viewModel: MedalViewModel
    private lateinit var fragments : List<MedalGridFragment>
    /**
     * Last medal wall delivered by the observer, kept so page selection can map a pager position
     * back to its channel.
     */
    private var medalWall : MedalWall? = null
    /**
     * Channel of the page currently shown, read by the channel button's click handler; it stays
     * null until a non-empty medal wall arrives.
     */
    private var channelMedal : ChannelMedal? = null

    /**
     * Both values come from the launching intent. A missing id becomes an empty string, and a
     * missing flag means another user's wall is shown.
     */
    private var isOwn : Boolean = false
    private var userId : String = ""

    /**
     * Needs viewModel to be set, so initDatas must have run first. Each new medal wall rebuilds
     * every page and replaces the adapter instead of updating the existing pages.
     */
    private fun observe() {
        viewModel.medalWall.observe(this) {
            medalWall = it

            var string = getString(R.string.lit_medal).format(it.count)
            var span = SpannableString(string)
            val staIndex = 3
            // Colours and bolds everything except the first three and last three characters. For a
            // 12-character text the spans cover indices 3 through 8, because the end index 9 is
            // exclusive.
            val endIndex = span.length - 3
            span.setSpan(
                ForegroundColorSpan(ResUtils.getColor(R.color.white)),
                staIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                staIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bind.tvLitUp.text = span

            val channels = it.list.map { it.channelName }
            // Builds one fragment per channel in list order, so tab titles and pages line up by
            // index.
            fragments = it.list.map { MedalGridFragment.newInstance(it) }

            bind.viewPager.adapter =
                PrimaryFragmentPagerAdapter(
                    supportFragmentManager,
                    fragments,
                    channels.toTypedArray()
                )

            // The label for the first channel is set directly here. An empty list leaves
            // channelMedal and the button text as they were.
            if (it.list.isNotEmpty()) {
                channelMedal = it.list[0]
                bind.channelButton.text =
                    ResUtils.getFormattedString(
                        R.string.medal_to_channel,
                        channelMedal?.channelName ?: ""
                    )
            }
        }

        // Replaces the avatar with the loaded user's picture; on the own-wall path the avatar
        // comes from the session instead.
        viewModel.user.observe(this) {
            ImageLoader.newRequest(this).placeholder(R.drawable.default_user_head).load(it.userAvatar)
                .into(bind.avatar).start()
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(MedalViewModel::class.java)
        userId = intent.getStringExtra("userId") ?: ""
        isOwn = intent.getBooleanExtra("isOwn", false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 状态栏颜色改成透明，布局扩大到整个界面
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        // Moves the top bar's content below the now-transparent status bar by the bar's height.
        topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        bind.ivShare.setOnClickListener {

        }

        bind.viewPager.pageMargin = ResUtils.dpToPx(10f).toInt()
        // Keeps two pages on each side of the current one attached to the pager.
        bind.viewPager.offscreenPageLimit = 2
        bind.viewPager.setPageTransformer(true, ScalePageTransformer())
        // Tab titles come from the channel names passed to the adapter once the medal wall is set.
        bind.tabLayout.setupWithViewPager(bind.viewPager)

        bind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps channelMedal and the button label in step with the page swiped to; position
            // indexes medalWall.list in the same order the fragments were built.
            override fun onPageSelected(position: Int) {
                val medal = medalWall?.list?.get(position)
                channelMedal = medal
                bind.channelButton.text =
                    ResUtils.getFormattedString(
                        R.string.medal_to_channel,
                        channelMedal?.channelName ?: ""
                    )
            }
        })



        // Observers are registered before any load below is requested.
        observe()
        if(isOwn){
            // Without stored user info, the login screen opens and nothing is loaded.
            if(UserSession.getInstance().hasUserInfo()) {
                bind.tvTitle.text = getString(R.string.my_medal_wall)
                viewModel.loadMedalWall()
                ImageLoader.newRequest(this).load(UserSession.getInstance().userInfo?.image).placeholder(R.drawable.default_user_head)
                    .into(bind.avatar).start()
            } else {
                AuthActivity.start(this)
            }
        } else {
            bind.tvTitle.text = getString(R.string.Other_medal_wall)
            viewModel.loadUser(userId)

            viewModel.loadOtherMedalWall(userId)
        }
        bind.channelButton.setOnClickListener {
            // If no wall has loaded yet, channelMedal is null and a null link is passed.
            SchemeHandler.getInstance().handleLink(channelMedal?.channelLinkUrl, true, 23)
            AnalysisApi.clickModItem(
                this, "", "channelEntry", "channelName",
                channelMedal?.channelName ?: "", "trackingName", "勋章页面频道入口点击"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(
            this, "medalPage", "trackingName", "勋章页面曝光"
        )
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    companion object {

        /**
         * Entry point; the extras written here use the same keys that initDatas reads back.
         */
        @JvmStatic
        fun actionStart(context : Context, userId: String, isOwn: Boolean) {
            var intent = Intent(context, MedalActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("isOwn", isOwn)
            context.startActivity(intent)
        }
    }


}
