/*
 * Runs the screen where the user turns teen mode on or off. The toggle's text and click target
 * follow the session user's isYoungOpen flag: when off it opens the password-setting fragment, and
 * when on it opens the closing fragment. The view model's confirmResult and closeResult report the
 * outcome, and on success the activity stores the new flag in the session, posts a refresh event
 * and redraws the toggle. When launched through actionStartForClose, the screen starts in the
 * closing fragment and backs out once the close succeeds.
 */
package com.brimemex.dls.marble.moudle.teen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding.TeenModeActivityBinding
import app.core.UserSession
import app.orientation.ScreenOrientationBinder
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import state.EventCenter
import state.UiState

class TeenModeActivity : BaseVMActivity<TeenModeActivityBinding,TeenModeViewModel>() {

    companion object {
        /**
         * Back stack name given to the first fragment of each flow, so popSubProcess can drop the
         * whole flow in one call.
         */
        const val BACKSTACK_NAME = "subProcessBegin"
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TeenModeActivity::class.java))
        }

        @JvmStatic
        fun actionStartForClose(context: Context) {
            val intent = Intent(context, TeenModeActivity::class.java)
            // Read in initViews both to show the closing fragment at start and to leave the screen
            // after a successful close.
            intent.putExtra("forClose", true)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): TeenModeViewModel {
        return TeenModeViewModel()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        bind.descText.text = Html.fromHtml(ResUtils.getString(R.string.teen_mode_desc))
        val info = UserSession.getInstance().userInfo
        if (info != null && info.isYoungOpen) {
            refreshUI(true)
        } else {
            refreshUI(false)
        }
        // On success the toggle is redrawn first, which also rebinds its click to the closing
        // flow, and then the session user is marked open and stored; on failure only a retry toast
        // is shown.
        viewModel.confirmResult.observe(this) { success ->
            if (success) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_mode_has_opened))
                //发出消息,更新用户信息
                sendRefreshUserInfoEvent()

                //修改这里的，状态
                refreshUI(true)
                val info = UserSession.getInstance().userInfo
                if (info != null) {
                    info.isYoungOpen = true
                }
                UserSession.getInstance().storeUserInfo(info)
            } else {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_lost_retry))
            }
        }
        // Only success is handled here, and the session flag is cleared the same way confirmResult
        // sets it.
        viewModel.closeResult.observe(this) { success ->
            if (success) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.teen_mode_has_closed))
                sendRefreshUserInfoEvent()
                refreshUI(false)
                val info = UserSession.getInstance().userInfo
                if (info != null) {
                    info.isYoungOpen = false
                }
                UserSession.getInstance().storeUserInfo(info)
                // The closing fragment was added with no back stack entry, so this back press goes
                // to the activity's own handling instead of popping a fragment.
                if (intent.getBooleanExtra("forClose", false)) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds, and adding it again would stack a second copy.
        if (savedInstanceState == null && intent.getBooleanExtra("forClose", false)) {
            supportFragmentManager.beginTransaction().add(bind.container.id, CloseTeenModeFragment()).commit()
        }
    }

    /**
     * 显示注销开启青少年模式fragment
     */
    private fun showCloseFragment() {
        // The four animations are enter, exit, pop enter and pop exit, so the fragment slides in
        // from the right and slides back out to the right.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                com.brimemex.dls.marble.R.anim.right_in,
                com.brimemex.dls.marble.R.anim.left_out,
                com.brimemex.dls.marble.R.anim.left_in,
                com.brimemex.dls.marble.R.anim.right_out
            )
            .add(bind.container.id, CloseTeenModeFragment()).addToBackStack(BACKSTACK_NAME).commit()
    }

    /**
     * 显示设置密码fragment
     */
    private fun showSetPasswordFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                com.brimemex.dls.marble.R.anim.right_in,
                com.brimemex.dls.marble.R.anim.left_out,
                com.brimemex.dls.marble.R.anim.left_in,
                com.brimemex.dls.marble.R.anim.right_out
            )
            .add(bind.container.id, SetPasswordFragment()).addToBackStack(BACKSTACK_NAME).commit()
    }

    /**
     * 显示二次确认设置密码fragment
     */
    fun showConfirmPasswordFragment() {
        // Unlike the other two, this replaces the container content and pushes an unnamed entry
        // above the named one, so popSubProcess removes both.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                com.brimemex.dls.marble.R.anim.right_in,
                com.brimemex.dls.marble.R.anim.left_out,
                com.brimemex.dls.marble.R.anim.left_in,
                com.brimemex.dls.marble.R.anim.right_out
            )
            .replace(bind.container.id, ConfirmPasswordFragment()).addToBackStack(null).commit()
    }
    /**
     * Each call sets a new click listener, so the toggle acts on the state passed in the latest
     * call.
     */
    fun refreshUI(isTurnOn: Boolean) {
        if (isTurnOn) {
            //选中态
            bind.toggleText.isSelected = true
            bind.toggleText.text =
                "${ResUtils.getString(R.string.close)} ${ResUtils.getString(R.string.teen_mode)}"
            bind.toggleText.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                showCloseFragment()
            }))
        } else {
            //未选中态
            bind.toggleText.isSelected = false
            bind.toggleText.text =
                "${ResUtils.getString(R.string.open)} ${ResUtils.getString(R.string.teen_mode)}"
            bind.toggleText.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                showSetPasswordFragment()
            }))
        }
    }

    fun sendRefreshUserInfoEvent() {
        // The refresh request is sent as a UiState.Error event on the EventCenter bus.
        EventCenter.bus().sendEvent<UiState.Error>(UiState.Error("refresh user info"))
    }

    fun popSubProcess() {
        // Pops every entry down to and including the one named BACKSTACK_NAME. For example, the
        // stack [SetPassword as subProcessBegin, ConfirmPassword unnamed] loses both entries.
        supportFragmentManager.popBackStack(BACKSTACK_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }
}
