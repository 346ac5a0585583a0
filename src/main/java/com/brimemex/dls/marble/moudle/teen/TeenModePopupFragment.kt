/*
 * Bottom-panel content that invites the user to turn on teen mode. Close dismisses the host panel,
 * and open starts TeenModeActivity when the user is logged in or the auth screen otherwise; both
 * clicks are tracked. Analytics opens the module in onResume and closes it in onPause.
 */
package com.brimemex.dls.marble.moudle.teen

import android.os.Bundle
import android.view.View
import app.binding.TeenModePopupBinding
import app.core.UserSession
import bottomsheet.CommonBottomPanel
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo

/**
 * 青少年模式弹窗
 *
 */
class TeenModePopupFragment : BaseViewBindFragment<TeenModePopupBinding>() {

    override fun loadData(savedInstanceState: Bundle?) {
    }

    private fun onCloseClicked(v: View) {
        // The fragment must be a child of a CommonBottomPanel; otherwise requireParentFragment or
        // the cast throws.
        AnalysisApi.trackItem("teenModePopup","close")
        (requireParentFragment() as CommonBottomPanel).dismiss()
    }

    /**
     * The panel stays up after this click and is dismissed later by onUserInfoUpdate once the
     * session reports teen mode on.
     */
    private fun onOpenClicked(v: View) {
        AnalysisApi.trackItem("teenModePopup","openTeenMode")
        if (UserSession.getInstance().isLoggedIn) {
            TeenModeActivity.actionStart(requireContext())
        } else {
            AuthActivity.startAuthTransparent(requireContext())
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.imgClose.setOnClickListener { onCloseClicked(it) }
        bind.txtOpen.setOnClickListener { onOpenClicked(it) }
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.closeMod("teenModePopup")
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.openMod("teenModePopup")
    }


    /**
     * Reads the session rather than the parameter, and closes through the close click so the
     * dismissal is tracked as well.
     */
    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        super.onUserInfoUpdate(userInfo)
        val info = UserSession.getInstance().userInfo;
        if (info != null && info.isYoungOpen) {
            bind.imgClose.performClick();
        }
    }
}
