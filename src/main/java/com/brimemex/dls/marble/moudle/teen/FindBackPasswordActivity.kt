/*
 * Shows the password recovery screen, opened from any Context through start or its alias
 * actionStart. It draws under a transparent status bar, and its top bar's left image closes it.
 */
package com.brimemex.dls.marble.moudle.teen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.FindBackPasswordBinding
import app.util.BarUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity

class FindBackPasswordActivity : BaseViewBindActivity<FindBackPasswordBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FindBackPasswordActivity::class.java))
        }

        @JvmStatic
        fun actionStart(context: Context) {
            start(context)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // Top padding equal to the status bar height keeps the top bar from sitting under the
        // transparent status bar.
        bind.topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        bind.topbar.img_left.setOnClickListener {
            finish()
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun getTopbarID(): Int {
        return 0;
    }
}
