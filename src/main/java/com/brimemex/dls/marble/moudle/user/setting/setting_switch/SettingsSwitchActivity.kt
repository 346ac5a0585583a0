package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.SettingsSwitchBinding
import app.core.UserSession
import app.prefs.config.AppInitManager
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity

/**
 * The switch settings: check-in and ladder reminders (saved on the server, for a signed-in user),
 * personalised recommendations and video autoplay. A switch whose save fails goes back.
 */
class SettingsSwitchActivity : BaseViewBindActivity<SettingsSwitchBinding>() {

    private lateinit var viewModel: SettingsSwitchViewModel

    override fun getTopbarID(): Int = R.id.topbar_setting_switch

    override fun initDatas(savedInstanceState: Bundle?) {
        // Made with the app's store of the reminders and the session, as the view model reads them.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SettingsSwitchViewModel(IM.imSp, UserSession.getInstance()) as T
        }).get(SettingsSwitchViewModel::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val loggedIn = UserSession.getInstance().isLoggedIn
        bind.groupLogonSwitch.isVisible = loggedIn
        bind.groupUnLoginArrow.isVisible = !loggedIn
        // The pad layout has no setting behind it here.
        bind.switchPadUi.visibility = View.GONE
        bind.txtPadUi.visibility = View.GONE
        bind.txtPadUiTip.visibility = View.GONE

        val toLogin = View.OnClickListener { AuthActivity.startAuthTransparent(this) }
        bind.ivArrowCheckInAlert.setOnClickListener(toLogin)
        bind.ivArrowHeavenLadderAlert.setOnClickListener(toLogin)

        setQuietly(bind.switchCheckInAlert, viewModel.isCheckInOpen()) { isChecked ->
            viewModel.requestCheckInSwitch(isChecked)
        }
        setQuietly(bind.switchHeavenLadderAlert, viewModel.isHeavenLadderProgressOpen()) { isChecked ->
            viewModel.requestCheckInSwitch(isChecked, SettingSwitchType.HEAVEN_LADDER_PROGRESS_DAILY)
        }
        setQuietly(bind.switchRecommendSetting, AppInitManager.isOpenRecommend()) { isChecked ->
            viewModel.requestCommonSwitch(SettingSwitchType.CUSTOM_RECOMMEND, isChecked)
        }
        setQuietly(bind.switchAutoVideoOpenAlert, viewModel.isAutoVideoOpen()) { isChecked ->
            viewModel.setAutoVideoOpen(isChecked)
        }
        observe()
        if (loggedIn) viewModel.resetSwitchList()
    }

    private fun observe() {
        viewModel.checkInStatus.observe(this) { open ->
            setQuietly(bind.switchCheckInAlert, open, null)
        }
        viewModel.heavenLadderStatus.observe(this) { open ->
            setQuietly(bind.switchHeavenLadderAlert, open, null)
        }
        viewModel.checkInRemindResult.observe(this) { result ->
            result?.let { (isOpen, saved) -> onSaved(bind.switchCheckInAlert, isOpen, saved) }
        }
        viewModel.heavenLadderResult.observe(this) { result ->
            result?.let { (isOpen, saved) -> onSaved(bind.switchHeavenLadderAlert, isOpen, saved) }
        }
        viewModel.privacySwitchResult.observe(this) { (code, saved) ->
            if (code != SettingSwitchType.CUSTOM_RECOMMEND.type) return@observe
            val isOpen = bind.switchRecommendSetting.isChecked
            if (saved) viewModel.setPrivacyEnabled(isOpen)
            onSaved(bind.switchRecommendSetting, isOpen, saved)
        }
    }

    /** A failed save turns the switch back and says so. */
    private fun onSaved(switch: CompoundButton, isOpen: Boolean, saved: Boolean) {
        if (saved) return
        setQuietly(switch, !isOpen, null)
        AHToastUtils.showPlainToast(ResUtils.getString(R.string.networkError))
    }

    /**
     * Sets the switch without reporting it; with [onChange] given, it becomes the switch's
     * listener for the user's own taps.
     */
    private fun setQuietly(switch: CompoundButton, checked: Boolean, onChange: ((Boolean) -> Unit)?) {
        val listener = (switch.tag as? CompoundButton.OnCheckedChangeListener)
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        val next = onChange?.let { change ->
            CompoundButton.OnCheckedChangeListener { _, isChecked -> change(isChecked) }
        } ?: listener
        switch.tag = next
        switch.setOnCheckedChangeListener(next)
    }
}
