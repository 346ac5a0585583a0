/*
 * Shows another user's profile page: a header with nickname, signature, gender, grade, counts and
 * avatar, plus two tabbed fragments for that user's content. PersonalHomeViewModel loads the
 * profile; its load state drives the loading, error and content views, and its userInfo result
 * fills the header through showUserInfo. FollowViewModel, the "black_user" tag live data and the
 * share dialog's FollowBlackItem all write the shared relationType field, and each then calls
 * refreshFollowButton so the button matches it. A static list of live instances caps how many of
 * these pages stay in memory at once.
 */
package com.brimemex.dls.marble.moudle.user.ui.myContent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.common.view.GradeLayout
import com.brimemex.dls.marble.common.view.SelectableRoundedImageView
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.ui.follow.FollowListActivity
import com.brimemex.dls.marble.moudle.user.ui.medal.MedalActivity
import marble.client.android.app.account.UserManager
import marble.client.android.app.common.analytics.Analytics
import com.brimemex.dls.marble.common.base.BaseFragment
import marble.client.android.app.common.base.FollowTagUtils
import marble.client.android.app.common.base.TabPagerAdapter
import image3.ImageLoader
import status.handler.StatusHandler
import marble.client.android.app.common.text.TextHelper
import app.util.ResUtils
import marble.client.android.app.common.util.FollowButtonHelper
import marble.client.android.app.dialog.ConfirmDialog
import marble.client.android.app.dialog.ViewDialog
import marble.client.android.app.feature.module.personal.PersonalHomeViewModel
import marble.client.android.app.feature.module.personal.bean.PersonalInfo
import marble.client.android.app.feature.module.user.follow.viewmodel.FollowViewModel
import marble.client.android.app.feature.module.user.home.PersonalFragment
import marble.client.android.app.feature.module.user.home.PersonalPostFragment
import marble.client.android.app.feature.share.FollowBlackItem
import marble.client.android.app.feature.share.ShareContent
import marble.client.android.app.feature.share.ShareDialog
import marble.client.android.app.feature.types.ShareType
import app.util.BarUtils.getStatusBarHeight
import marble.ktx.glide
import marble.ktx.observe
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils.showPlainToast as toast
import app.util.BarUtils.makeStatusBarTransparent as transparentStatusBar
import java.util.LinkedList
import com.brimemex.dls.marble.R
import com.bratelor.dls.marble.R as MarbleR

class PersonalHomePageActivity : BaseActivity() {

    companion object {

        // Open homepage instances, oldest first
        private val activityStack = LinkedList<PersonalHomePageActivity>()

        /**
         * Entry point for opening a profile by id; the id travels in the "user_id" extra that
         * initDatas reads back.
         */
        fun start(context: Context, userId: String) {

            // Opening your own id goes to MyContentActivity instead. With no logged-in user, the
            // left side is null, the comparison is false, and the homepage opens.
            if (UserManager.getInstance().userInfo?.userId == userId) {
                MyContentActivity.open(context)
            } else {
                context.startActivity(Intent(context, PersonalHomePageActivity::class.java).putExtra("user_id", userId))
            }
        }
    }

    /**
     * Supplies the load state and profile data; it is given userId before loadData is first
     * called.
     */
    private lateinit var viewModel: PersonalHomeViewModel

    /**
     * Performs follow and unfollow calls and reports the outcome through message and relation.
     */
    private lateinit var followModel: FollowViewModel

    /**
     * Relation to the shown user as the follow button sees it: 0 opens a follow call, 1 or 2 asks
     * to unfollow, and 3 is set when the user is in the "black_user" list or is blocked from the
     * share dialog.
     */
    private var relationType = 0

    /**
     * Empty when the intent has no "user_id" extra.
     */
    private var userId = ""

    override fun getContentViewID(): Int = MarbleR.layout.activity_personal_home_page

    override fun getTopbarID(): Int = 0

    /**
     * Registration runs before super.onCreate. On the seventh live instance, the oldest one, at
     * the head of the list, is asked to release its instance so its memory can be freed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityStack.add(this)
        //释放旧实例
        if (activityStack.size > 6) {
            activityStack.first.releaseInstance()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Swaps in an error view that keeps a top bar, so the page can still be left while it shows an
     * error. Tapping that view's retry reruns reloadData.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()

        val errorView: ErrorView = ErrorViewWithTopBar(this)

        statusHandler.setErrorView(errorView)

        errorView.setLoadingListener(View.OnClickListener {
            reloadData()
        })

        return statusHandler
    }


    override fun initDatas(data: Bundle?) {

        transparentStatusBar(window)

        followModel = ViewModelProviders.of(this).get(FollowViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(PersonalHomeViewModel::class.java)

        userId = intent.getStringExtra("user_id") ?: ""
        viewModel.userId = userId

        // Maps the load code to a page state: 1 shows loading, -1 shows the error view and 0 shows
        // content. Any other code leaves the page as it is.
        observe(viewModel.loadState, this) { hookCode ->
            when (hookCode) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
            }
        }

        observe(viewModel.userInfo, this) {
            if (it != null) {
                showUserInfo(it)
            }
        }

        observe(followModel.message, this) {
            if (it != null) {
                toast(it)
            }
        }

        // Every relation result replaces relationType and redraws the button. The success toast
        // appears only for 1 or 2, so an unfollow that returns 0 updates the button without a
        // toast.
        observe(followModel.relation, this) {
            if (it != null) {
                relationType = it.relationType
                refreshFollowButton()

                if(relationType == 1 || relationType == 2){
                    toast(ResUtils.getString(MarbleR.string.follow_success))
                }
            }
        }

        // The list is scanned for the shown user's id. If it is found, the state becomes 3. If it
        // is missing, only a previous 3 falls back to 0, so a follow state of 1 or 2 is not
        // cleared by an unrelated list update.
        observe(FollowTagUtils.getLiveData("black_user"), this) {
            var isBlackUser = false
            it?.forEach {
                if (it == viewModel.currentUserId()) {
                    isBlackUser = true
                    return@forEach
                }
            }
            if (isBlackUser) {
                relationType = 3
                refreshFollowButton()
            } else {
                if (relationType == 3) {
                    relationType = 0
                    refreshFollowButton()
                }
            }
        }

        // The first load starts only after every observer is attached, so the first state change
        // is not missed.
        viewModel.loadData(true)
    }

    override fun initViews(data: Bundle?) {

        findViewById<ImageView>(R.id.im_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.im_more).setOnClickListener {
            Analytics.trackClick(this, "topBar", "sharePanel")
            // The share panel adds a follow/block item. That item is built with "not currently
            // blocked" (relationType != 3), and its callback sets 0 when it reports true and 3
            // otherwise.
            val shareContent = ShareContent(ShareType.Personal, viewModel.currentUserId(), ResUtils.getString(MarbleR.string.report_user), this)
            shareContent.title = ResUtils.getString(MarbleR.string.report_user)
            val shareDialog = ShareDialog.with(this)
            shareDialog.items.add(FollowBlackItem(shareDialog.activityRef.get(), viewModel.currentUserId(), relationType != 3, FollowBlackItem.Callback {
                relationType = if (it) 0 else 3
                refreshFollowButton()
            }))
            shareDialog.setShareContent(shareContent)
            shareDialog.show()
        }

        // The following and fans lists open the same activity for the shown user and differ only
        // in the third flag.
        findViewById<TextView>(R.id.tv_follow_text).setOnClickListener {
            Analytics.trackEvent(this, "followBar", "hisFollow")
            FollowListActivity.start(mContext, false, false, viewModel.currentUserId())
        }

        findViewById<TextView>(R.id.tv_fans_text).setOnClickListener {
            Analytics.trackEvent(this, "followBar", "followHim")
            FollowListActivity.start(mContext, false, true, viewModel.currentUserId())
        }

        findViewById<TextView>(R.id.tv_see_medal).setOnClickListener {
            MedalActivity.start(getContext(),userId)
        }

        // Both tabs get the shown user's id in their arguments, because the fragments do not read
        // it from this activity.
        val fragmentList = listOf<BaseFragment>(
                PersonalFragment().apply {
                    arguments = Bundle().apply { putString("user_id", viewModel.currentUserId()) }
                },
                PersonalPostFragment().apply {
                    arguments = Bundle().apply {
                        putString("user_id", viewModel.currentUserId())
                        //发布和稿件 在个人主页 和 我的主页的判断参数
                        putBoolean("IS_FORM_CONTENT",false)
                    }
                }
        )

        val titles = resources.getStringArray(MarbleR.array.user_home_title)


        findViewById<ViewPager>(R.id.viewpager).let {
            it.adapter = TabPagerAdapter(supportFragmentManager, fragmentList, titles)
            // Setting the limit to the tab count keeps every tab's fragment alive while the user
            // swipes between them.
            it.offscreenPageLimit = titles.size
            it.setCurrentItem(0, false)
        }


        findViewById<XTabLayout>(R.id.tabLayout).apply {
            // Binds the tabs to the ViewPager that already has its adapter, so the tab labels come
            // from the adapter's titles.
            setupWithViewPager(this@PersonalHomePageActivity.findViewById(R.id.viewpager))
        }

        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset != 0) {
                val percent = Math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                val isCollapsed = verticalOffset == -appBarLayout.totalScrollRange
            }
        })

        // The status bar is made transparent, so the title bar grows by its height and pads its
        // content below it. Example: a 24 px status bar with 44 dp at 3x density gives a 132 + 24
        // = 156 px bar.
        val statusBarHeight = getStatusBarHeight(this)
        findViewById<FrameLayout>(R.id.fl_title_bar).let {
            it.layoutParams.height = ResUtils.roundDpToPx(44f).toInt() + statusBarHeight
        }
        findViewById<ConstraintLayout>(R.id.ctl_title_bar).setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * Called for each non-null profile result, so it must leave the views right on repeated loads
     * as well as the first one.
     */
    private fun showUserInfo(info: PersonalInfo) {
        var location = intArrayOf(0, 0)
        // Taken from the profile before the button is drawn, so the relation returned with the
        // profile overrides any earlier value.
        relationType = info.relationType

        refreshFollowButton()

        findViewById<TextView>(R.id.tv_nick).text = info.userName

        TextHelper.ifNotEmpty(info.signature) {
            findViewById<TextView>(R.id.tv_sign).text = it
        }

        when {
            1 == info.getGender() -> {
                findViewById<ImageView>(R.id.im_gender).setImageResource(MarbleR.drawable.personal_gender_man)
            }
            2 == info.getGender() -> {
                findViewById<ImageView>(R.id.im_gender).setImageResource(MarbleR.drawable.personal_gender_male)
            }
        }

        // For a "DISABLE" account, every child of the bottom row, the divider and the level row
        // are hidden, and the row keeps only 29 dp of top padding. The counts, avatar and follow
        // click handler in userInfo are not set up in this branch.
        if (info.accountStatus == "DISABLE") {
            findViewById<LinearLayout>(R.id.lin_bottom).let {
                for (i in 0..(it.childCount - 1)) {
                    it.getChildAt(i).visibility = View.GONE
                }
            }
            findViewById<View>(R.id.line).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_lever).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_bottom).setPadding(0, ResUtils.roundDpToPx(29f).toInt(), 0, 0)
            findViewById<LinearLayout>(R.id.lin_bottom).post {
                findViewById<LinearLayout>(R.id.lin_bottom).getLocationOnScreen(location)
            }
        } else {
            findViewById<LinearLayout>(R.id.lin_bottom).setPadding(0, ResUtils.roundDpToPx(10f).toInt(), 0, ResUtils.roundDpToPx(17f).toInt())
            findViewById<View>(R.id.line).visibility = View.VISIBLE

            // The grade icon is drawn at the end of the nickname only when grade is 1; 0 removes
            // any icon left from an earlier load.
            findViewById<TextView>(R.id.tv_nick).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    if (info.grade == 1) {
                        MarbleR.drawable.icon_grade_1
                    } else {
                        0
                    }, 0);

            // Posting waits until the bottom row has been laid out. That way the on-screen
            // location is measured and the avatar view has real sizes when userInfo builds the
            // crop URL.
            findViewById<LinearLayout>(R.id.lin_bottom).post {
                findViewById<LinearLayout>(R.id.lin_bottom).getLocationOnScreen(location)
                userInfo(info, location[1])
            }
        }

        // The grade text is set only when an award is present; otherwise the layout keeps its
        // earlier content.
        info.award?.let {
            findViewById<GradeLayout>(R.id.grade_layout).setGradeText(it.getLevel(), it.getLevelName())
        }
    }

    private fun userInfo(info: PersonalInfo, offset: Int) {
        findViewById<TextView>(R.id.tv_follow_num).text = info.focusNum.toString()
        findViewById<TextView>(R.id.tv_fans_num).text = info.fansNum.toString()
        findViewById<SelectableRoundedImageView>(R.id.im_head).setOnClickListener {
        }
        // The avatar URL is cropped to the avatar view's laid-out width and height, which is why
        // this runs from the posted block.
        val avatarUrl = ImageLoader.buildCropUrl(info.getUserAvatar(),
                findViewById<SelectableRoundedImageView>(R.id.im_head).width,
                findViewById<SelectableRoundedImageView>(R.id.im_head).height, false)
        glide(this).w(avatarUrl).e().v(MarbleR.drawable.default_user_head)
                .Q(findViewById<SelectableRoundedImageView>(R.id.im_head))
        // Reads relationType at tap time rather than when the listener is set, so later observer
        // updates change what a tap does.
        findViewById<Button>(R.id.btn_follow).setOnClickListener {
            when (relationType) {
                0 -> followModel.follow(viewModel.currentUserId())
                1, 2 -> focusCancel(viewModel.currentUserId())
                3 -> cancelBlack(viewModel.currentUserId())
            }
        }
    }

    private fun cancelBlack(targetUserId: String) {
        val view = LayoutInflater.from(this).inflate(MarbleR.layout.dialog_black_user_cancel, window.decorView as ViewGroup, false)
        val dialog = ViewDialog(this, MarbleR.style.Theme_DLS_DialogCancleable, view)
        dialog.show()
        view.findViewById<View>(MarbleR.id.txt_blackUser_cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(MarbleR.id.txt_blackUser_confirm).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Shows a confirm dialog; only the confirm action calls cancelFollow. The new relation comes
     * back through the relation observer, which redraws the button.
     */
    private fun focusCancel(targetUserId: String) {
        val confirmDialog = ConfirmDialog()
        confirmDialog.show(mContext, ResUtils.getString(MarbleR.string.sure_remove_follow),
                ResUtils.getString(MarbleR.string.cancel), ResUtils.getColor(MarbleR.color.text_3),
                ResUtils.getString(MarbleR.string.confirm), ResUtils.getColor(MarbleR.color.themecolor)) {
            confirmDialog.dismiss()
            followModel.cancelFollow(targetUserId)
        }
    }

    /**
     * FollowButtonHelper draws the button for the given relationType. If its callback reports -1,
     * this page is swapped for MyContentActivity and finished.
     */
    fun refreshFollowButton() {
        FollowButtonHelper.followViewRefresh(findViewById<Button>(R.id.btn_follow), relationType) {
            if (it == -1) {
                MyContentActivity.open(mContext)
                finish()
            }
        }
    }

    /**
     * Appends the count to the tab's current label; for example, "Posts" with count 5 becomes
     * "Posts(5)". A tab index that does not exist does nothing.
     */
    fun updateTabCount(index: Int, count: Int) {
        findViewById<XTabLayout>(R.id.tabLayout).getTabAt(index)?.apply {
            text = String.format("${findViewById<XTabLayout>(R.id.tabLayout).getTabAt(index)?.text}(%d)", count)
            updateView()
        }
    }

    override fun onResume() {
        super.onResume()
        // The page view is logged on every resume and tagged with the shown user's id.
        Analytics.trackPage(this, "userHomepage", "userID", viewModel.currentUserId())
    }

    /**
     * Retry from the error view comes here and repeats the initial load with the same true flag.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.loadData(true)
    }

    override fun onUserLogin(user: UserInfo?) {
        super.onUserLogin(user)
        // Reloads with false after a login, since the relation to the viewer may change once they
        // are logged in.
        viewModel.loadData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the instance here keeps the list limited to live pages, so the cap in onCreate
        // counts correctly.
        activityStack.remove(this)
    }
}
