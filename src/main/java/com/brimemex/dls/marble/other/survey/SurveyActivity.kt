/*
 * Shows a survey popup: actionStart puts a Survey into the intent under "data", and initViews
 * reads it back, loads its cover image into the join view and, when that view is tapped, opens the
 * survey link in H5Activity. Tapping either join or close finishes the popup.
 */
package com.brimemex.dls.marble.other.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bratelor.dls.marble.R
import image3.ImageLoader
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity
import com.brimemex.dls.marble.other.popmanager.PopActivity
import com.brimemex.dls.marble.other.survey.bean.Survey

class SurveyActivity : PopActivity() {

    override fun getContentViewID(): Int {
        return R.layout.activity_survey
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The key must match the one used in actionStart; a missing or non-Survey extra makes this
        // cast throw.
        val survey = intent.getSerializableExtra("data") as Survey

        val request = ImageLoader.newRequest(this)
        request.url(survey.coverUrl)
        request.into(findViewById(R.id.iv_join))
        request.load()

        findViewById<View>(R.id.iv_join).setOnClickListener {
            val context: Context? = this@SurveyActivity
            val h5Intent = Intent()
            val link = survey.link
            // The link and an H5type of 0 go to H5Activity as extras.
            h5Intent.putExtra("H5type", 0)
            h5Intent.putExtra("url", link)
            if (context != null) {
                h5Intent.setClass(context, H5Activity::class.java)
                context.startActivity(h5Intent)
            }
            // Runs after the page is started, so the popup closes once the survey opens.
            finish()
        }

        findViewById<View>(R.id.iv_close).setOnClickListener {
            finish()
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, survey: Survey) {
            val intent = Intent()
            intent.setClass(context, SurveyActivity::class.java)
            // Survey travels as a Serializable extra, which initViews reads back.
            intent.putExtra("data", survey)
            context.startActivity(intent)
        }
    }
}
