/*
 * Runs a three-page, full-screen flow that collects gender, age and hobby choices and submits
 * them. The view model loads the saved selection, and each userInfo emission is turned into JSON
 * with Gson and passed with the three page keys to a SelectPagerAdapter that fills the ViewPager.
 * The previous and next buttons are the only way to change pages; next advances only when the
 * current page's fragment reports isNavigationVisible, and on the last page it submits
 * viewModel.userSelection. pageStatus switches between error, content and loading views, and a
 * true submitSuccess closes the screen.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import app.binding.UserNavigationBinding
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import usernavigation.select.SelectPagerAdapter
import com.brimemex.dls.marble.moudle.usernavigation.viewmodel.CollectingUserInformationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CollectingUserInformationPlanBActivity :
    BaseVMActivity<UserNavigationBinding, CollectingUserInformationViewModel>(), StudyPlanAnalytics {

    // 当前Fragment
    private var currentFragment: BaseCollectPageFragment<*, *>? = null

    override fun isFullScreen() = true

    companion object {

        // pageItem 管理
        const val GENDER_KEY = "gender"

        const val AGE_KEY = "age"

        const val HOBBY_KEY = "hobby"

        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, CollectingUserInformationPlanBActivity::class.java))
        }
    }

    val lazyViewModel: Lazy<CollectingUserInformationViewModel> = viewModels()

    var adapter: SelectPagerAdapter? = null

    override fun initDatas(bundle: Bundle?) {
        super.initDatas(bundle)

        viewModel.loadUserSelection()
        // Only -1 shows the error view and only 0 shows content; any other value, such as 1, shows
        // the loading view.
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it) {
                -1 -> showError()
                0 -> {
                    showContent()
                }
                else -> showLoading()
            }
        }

        // Each emission builds a new adapter, so the pages, and the fragments nextStep checks
        // through getFragmentAt, are replaced every time the view model publishes user info.
        viewModel.userInfo.observeInLifecycle(this) {
            val json = Gson().toJson(it)
            // The list order fixes the page indexes used by both buttons: gender is page 0, age is
            // page 1 and hobby is page 2.
            val keys = mutableListOf(GENDER_KEY, AGE_KEY, HOBBY_KEY)

            adapter = SelectPagerAdapter(ArrayList(keys), this, json)
            bind.viewPager.adapter = adapter
            bind.tvPreStep.visibility = View.GONE // 加载完成后隐藏 上一步按钮
            // With swiping disabled, pages change only through the buttons, which keeps the button
            // text and the previous button's visibility in step with the current page.
            bind.viewPager.isUserInputEnabled = false
        }

        viewModel.submitSuccess.observeInLifecycle(this) {
            if (it == true) {
                finish()
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        currentFragment = SelectGenderFragment.newInstance("")
        bind.tvNextStep.setOnClickListener {
            nextStep()
        }

        bind.tvPreStep.setOnClickListener {
            // Page 0 has no branch, so a click there does nothing. Going back from 1 to 0 hides
            // the button again, and going back from 2 to 1 restores the next-step label that page
            // 1 replaced.
            when (bind.viewPager.currentItem) {
                1 -> {
                    bind.tvPreStep.visibility = View.GONE
                    bind.viewPager.currentItem = bind.viewPager.currentItem - 1
                    anlsClick("aboveStep", "上一步按钮点击", "") { hashMap ->
                        hashMap.put("pageIndex", 1)
                    }
                }
                2 -> {
                    bind.tvNextStep.text = ResUtils.getString(R.string.nextStep)
                    bind.viewPager.currentItem = bind.viewPager.currentItem - 1
                    anlsClick("aboveStep", "上一步按钮点击", "") { hashMap ->
                        hashMap.put("pageIndex", 2)
                    }
                }
            }
        }
    }

    /**
     *
     * 下一步按钮点击,运行逻辑按照顺序排列
     */
    fun nextStep() {
        // Every branch logs its click with the page index, whether or not the page actually
        // advanced.
        when (bind.viewPager.currentItem) {
            0 -> {
                val fragment = adapter?.getFragmentAt(0)
                if (fragment?.isNavigationVisible() == true) {
                    bind.tvPreStep.visibility = View.VISIBLE
                    val target = bind.viewPager.currentItem.plus(1)
                    CoroutineScope(Dispatchers.Main).launch {
                        // The page moves 300 ms after the click, and the target index is read
                        // at click time, not after the wait.
                        delay(300)
                        bind.viewPager.currentItem = target
                    }
                } else {
                    AHToastUtils.showPlainToast("信息填写后可进行下一步")
                }
                anlsClick("nextStep", "下一步按钮点击", "") { hashMap ->
                    hashMap.put("pageIndex", 0)
                }
            }
            1 -> {
                val fragment = adapter?.getFragmentAt(1)
                if (fragment?.isNavigationVisible() == true) {
                    bind.tvPreStep.visibility = View.VISIBLE
                    // The label changes before the page moves, so the next click lands in the page
                    // 2 branch, which submits instead of advancing.
                    bind.tvNextStep.text = " 完成 "
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(300)
                        // Unlike page 0, the index is read when the 300 ms delay ends, not at
                        // click time.
                        bind.viewPager.currentItem = bind.viewPager.currentItem.plus(1)
                    }
                } else {
                    AHToastUtils.showPlainToast("信息填写后可进行下一步")
                }
                anlsClick("nextStep", "下一步按钮点击", "") { hashMap ->
                    hashMap.put("pageIndex", 1)
                }
            }

            2 -> {
                val fragment = adapter?.getFragmentAt(2)
                if (fragment?.isNavigationVisible() == true) {
                    // Nothing closes here; the activity finishes only once submitSuccess emits
                    // true.
                    viewModel.updateInfo(viewModel.userSelection)
                } else {
                    AHToastUtils.showPlainToast("信息填写后可进行下一步")
                }
                anlsClick("finishButton", "完成按钮点击", "") { hashMap ->
                    hashMap.put("pageIndex", 2)
                }
            }
        }
    }

    override fun anlsLifecycleOwner(): LifecycleOwner = this

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs the exposure
        // again.
        trackPageShowWithDefaults(
            this, "identificationPage", "个人信息收集曝光"
        )
    }

    override fun createViewModel() = CollectingUserInformationViewModel()

}
