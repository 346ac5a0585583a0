/*
 * Shows a demo certificate image with two text fills drawn onto it. initViews decodes a drawable,
 * makes a mutable ARGB_8888 copy of it, and passes that copy with a list of PositionFill entries
 * to the binding's certificationImageView. The companion's start method launches the page from any
 * Context.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import app.certificate.PositionFill
import certificationdemo.CertificationDemoViewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import databinding.ActivityCertificationDemoBinding

class CertificationDemoActivity : BaseVMActivity<ActivityCertificationDemoBinding, CertificationDemoViewModel>() {
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // decodeResource returns an immutable bitmap by default, so copy with the mutable flag set
        // to true gives a bitmap that can be drawn on, and drawTextInfo receives that copy.
        val bitmap =
            BitmapFactory.decodeResource(resources, R.drawable.certification_demo)
                .copy(Bitmap.Config.ARGB_8888, true)
        bind.certificationImageView.drawTextInfo(
            bitmap, listOf(
                PositionFill().apply {
                    fillText = "测试文字"
                    // Each fill holds two Int pairs, and the second fill follows the same shape
                    // with its own values.
                    positionList =
                        arrayOf(
                            arrayOf(217, 420),
                            arrayOf(375, 471),
                        )
                    // The colour is a six-digit hex string with no alpha part.
                    color = "#FFFF00"
                    bold = true
                },
                PositionFill().apply {
                    fillText = "测试文字2"
                    positionList =
                        arrayOf(
                            arrayOf(313, 504),
                            arrayOf(580, 552),
                        )
                    // No bold is set here, so this text keeps the PositionFill default.
                    color = "#00FFFF"
                },
            )
        )
    }

    override fun createViewModel(): CertificationDemoViewModel = CertificationDemoViewModel()

    companion object {
        // No intent flags are set, so callers should pass an Activity context rather than one that
        // would need a new task to start an activity.
        fun start(context: Context) {
            context.startActivity(Intent(context, CertificationDemoActivity::class.java))
        }
    }
}
