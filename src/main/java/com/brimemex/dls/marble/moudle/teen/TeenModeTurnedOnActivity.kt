/*
 * Screen shown while teen mode is on, titled from the extra passed to actionStart. Its close
 * button opens TeenModeActivity in closing mode. Each resume checks the session, so when the user
 * returns after a successful close, this screen finishes itself.
 */
package com.brimemex.dls.marble.moudle.teen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.TeenModeActivityBinding2
import app.core.UserSession
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity

/**
 * 青少年模式已开启界面
 */
class TeenModeTurnedOnActivity : BaseVMActivity<TeenModeActivityBinding2, TeenModeViewModel>() {
    companion object {

        @JvmStatic
        fun actionStart(context: Context, title: String? = "") {
            val intent = Intent(context, TeenModeTurnedOnActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The title is null if the extra was passed as null, and it is handed to setMainTitle as
        // is.
        val title = intent.getStringExtra("title")
        bind.topBar.setMainTitle(title)
        bind.txtCloseTeenMode.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "closeTeenMode")
            TeenModeActivity.actionStartForClose(this)
        }
        bind.topBar.img_left.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isTeenModeOn()) {
            finish()
        }

        AnalysisApi.showHolderItem(this,"teenModePage")
    }

    /**
     * Returns true only when a session user exists and has isYoungOpen set; a missing user counts
     * as off.
     */
    fun isTeenModeOn() :Boolean{
        val info = UserSession.getInstance().userInfo
        if (info != null && info.isYoungOpen) {
            return true
        }
        return false
    }

    override fun createViewModel(): TeenModeViewModel {
        return TeenModeViewModel()
    }
}
