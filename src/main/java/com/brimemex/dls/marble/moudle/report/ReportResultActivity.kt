/*
 * Shows a report confirmation screen with a transparent status bar and light icons. It has no top
 * bar, because getTopbarID returns 0, and the close text view finishes it. actionStart opens it
 * with an intent that carries no extras.
 */
package com.brimemex.dls.marble.moudle.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import app.util.BarUtils

class ReportResultActivity:BaseActivity() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent()
            intent.setClass(context, ReportResultActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID()=R.layout.activity_report_result

    override fun getTopbarID(): Int = 0

    override fun initDatas(savedInstantState: Bundle?) {

    }

    override fun initViews(savedInstantState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)

        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            finish()
        }
    }
}
