/*
 * Feedback screen with one entry, the question feedback row, which opens QuestionFeedbackActivity.
 * The screen holds no data of its own, so initDatas is empty.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.FeedbackActivityBinding
import app.util.BarUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: FeedbackActivityBinding

    companion object {
        /**
         * Unlike the other setting screens, this one starts without a custom transition and is not
         * exposed as a Java static.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun getContentViewID(): Int {
        return 0
    }

    override fun createContentView(): View {
        binding = FeedbackActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Makes the status bar transparent and switches its icons to the light style, for this
        // screen's window only.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        binding.llQuestionFeedback.setOnClickListener {
            QuestionFeedbackActivity.actionStart(this)
        }
    }
}
