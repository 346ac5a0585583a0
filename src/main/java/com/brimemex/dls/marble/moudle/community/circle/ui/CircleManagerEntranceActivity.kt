/*
 * Gives a circle manager three entry points for one circle: editing its info, managing its posts
 * and managing its members. Each entry forwards the circle id received through start. initDatas
 * reads the id from the intent, and a page view is logged on every resume.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.CircleManagerEntranceBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.community.circleeidt.CircleEditActivity
import com.brimemex.dls.marble.moudle.community.ui.PostManageActivity
import com.brimemex.dls.marble.moudle.staff.StaffActivity

class CircleManagerEntranceActivity : BaseViewBindActivity<CircleManagerEntranceBinding>() {

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    companion object {
        fun start(context: Context, circleId: String) {
            context.startActivity(Intent(context, CircleManagerEntranceActivity::class.java)
                    .putExtra("circleId", circleId))
        }
    }

    /**
     * Empty when the extra is missing; every button and the page log use this value as it is.
     */
    private var circleId : String = ""

    override fun initDatas(savedInstanceState: Bundle?) {
        circleId = intent.getStringExtra("circleId") ?: ""
    }

    override fun initViews(savedInstanceState: Bundle?) {

        bind.tvEditCircle.setOnClickListener {
            AnalysisApi.clickModItem(this, "" ,
                    "editCircleInfo" )
            // The edit screen takes the id as a number, so this tap needs circleId to hold only
            // digits.
            CircleEditActivity.actionStartEdit(this, circleId.toLong())
        }
        bind.tvEditPost.setOnClickListener {
            // Unlike the other two buttons, this one logs no click event before opening its
            // screen.
            PostManageActivity.launch(this, circleId)
        }

        bind.tvEditMember.setOnClickListener {
            AnalysisApi.clickModItem(this, "" ,
                "memberManagement")
            StaffActivity.actionStart(this, circleId)
        }
        
    }

    override fun onResume() {
            super.onResume()
        // Logged on every resume, so returning from any of the three screens counts as another
        // view.
        AnalysisApi.showPage(this, "circleManagementPage" , "circleID", circleId)
    }
}
