/*
 * Base activity that attaches a ViewModel and offers permission-gated image and video picking, a
 * page status observer, and login-gated click handling. init makes the status bar transparent for
 * full-screen pages, runs the parent init, and then calls onBindingCreated unless the subclass
 * skips views. Subclasses supply the ViewModel through createViewModel and may override the login,
 * full-screen and binding hooks.
 */
package com.brimemex.dls.marble.common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.UserSession
import app.util.BarUtils
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.permission.getReadVideoPermission
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaLauncher
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import mvvm.LifecycleOwnerProvider
import mvvm.ViewModelHost
import androidx.viewbinding.ViewBinding

/**
 * Act基类，涉及MVVM
 */
abstract class BaseVMActivity<Binding : ViewBinding, VM : ViewModel> : BaseViewBindActivity<Binding>(), ViewModelHost<Binding, VM>,
    StudyPlanAnalytics, LifecycleOwnerProvider {
    /**
     * Created on the first read of viewModel.
     */
    private val vm: VM by lazy { createViewModel() }

    /**
     * The factory hands back the lazily created vm. Reading vm::class.java runs createViewModel
     * even if the activity's ViewModelStore already holds an instance of that class, and in that
     * case ViewModelProvider returns the stored one and the new one goes unused.
     */
    val viewModel: VM by lazy {
        val creator = object :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return vm as T
            }
        }
        creator.let { ViewModelProvider(this, it).get(vm::class.java) }
    }

    override fun initViews(bundle: Bundle?) {
    }

    override fun initDatas(bundle: Bundle?) {
    }

    fun chooseImage(count: Int) {
        // A null result repeats the whole request. An empty list means no permission was refused,
        // so the picker opens. If the first refused permission is marked never-ask, the user is
        // sent to settings. Any other refusal does nothing.
        requestPermission({ if (it == null) chooseImage(count) else if (it.isEmpty()) PickImageHelper.pickMultipleImages(this, count, IMAGES_CHOOSE_REQUEST_CODE) else if (it[0].isNeverAsk) startToSettings() }, getReadImagesPermission())

    }

    fun chooseVideo() {
        // Uses the same branches as chooseImage, but opens the media launcher with compress and
        // upload turned on.
        requestPermission({ if (it == null) chooseVideo() else if (it.isEmpty()) PickMediaLauncher.newInstance().compress(true).upload(true).startForResult(this, VIDEOS_CHOOSE_REQUEST_CODE) else if (it[0].isNeverAsk) startToSettings() }, getReadVideoPermission())

    }

    /**
     * @see BaseViewModel.pageStatusLiveData
     *
     */
    fun executeCommonPageStatus() {
        (viewModel as? BaseViewModel)?.pageStatusLiveData?.observe(this, Observer { status ->
            when (status) {
                -1 -> showError()
                1 -> showLoading()
                2 -> showEmpty()
                0 -> showContent()
            }
        })
    }

    companion object {
        /**
         * These request codes identify the picker results for chooseImage and chooseVideo.
         */
        const val IMAGES_CHOOSE_REQUEST_CODE = 1000
        const val VIDEOS_CHOOSE_REQUEST_CODE = 2000
    }

    open fun gotoLoginPage(needTips: Boolean = false) {
        AuthActivity.start(this, needTips)
    }


    override fun init(bundle: Bundle?) {
        // Runs before super.init so the transparent bar is already in place when views are set up.
        if (isFullScreen()) {
            BarUtils.makeStatusBarTransparent(this.window)
        }
        super.init(bundle)
        // In landscape mode BaseMultiOrientationVMActivity binds the landscape view instead, so
        // this hook only sees portrait bindings.
        if (!skipInitViews()) {
            onBindingCreated(bind)
        }
    }

    override fun onBindingCreated(binding: Binding) {

    }

    /**
     * Read each time it is used, so the checks below reflect the session at click time, not when
     * the listener was set.
     */
    val isNotLogin: Boolean
        get() = !UserSession.getInstance().hasUserInfo()

    /**
     * 设置点击监听器
     * 功能： 点击后判断是否已经登录，若已经登录，则执行原操作，
     * 否则当前activity跳转到登录页面
     *
     * @param originalAction 原始点击行为
     * @param interceptedMoreAction 当点击行为被拦截后，并跳转到登录页面后，附加其他行为
     */
    fun <T : View> T.setClickListenerWithUnLoginIntercepted(originalAction: (v: View?) -> Unit,
                                                                        interceptedMoreAction: () -> Unit) {
        val originalActionListener = object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The login check happens when the click arrives. When the user is logged out, the
                // login page opens first, then the extra action runs, and the original action is
                // skipped.
                if (isNotLogin) {
                    gotoLoginPage()
                    interceptedMoreAction()
                } else {
                    originalAction(v)
                }
            }
        }

        // 包裹一层防抖点击回调
        setOnClickListener(ThrottleClickListener(originalActionListener))
    }
    /*接口入参：block:已登录时需要执行的函数*/
    fun withLogin(block: () -> Unit) {
        // A logged-out user is only sent to login, and block is not run afterwards.
        if (!isNotLogin) {
            block()
        } else {
            gotoLoginPage()
        }
    }

    override fun owner(): LifecycleOwner {
        return this
    }

    /**
     * 0 is the default when there is no top bar id.
     */
    override fun getTopbarID(): Int {
        return 0
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Analytics is tied to this activity's lifecycle.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner {
        return this
    }


}
