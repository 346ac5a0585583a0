/*
 * Shows one message list picked by a string extra: likes, comments or system notices. start()
 * stores a PageType's type string under extraKeyName. initDatas reads it into type, initViews sets
 * the top bar title and puts the matching fragment into the container, and onResume reports an
 * exposure event for that type. initDatas must assign type before initViews or onResume read it.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.message.BaseMessageFragment
import app.message.MessageFragment
import app.message.NoticeFragment
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.im.IM
import kotlin.jvm.JvmStatic

/**
 * 消息-消息列表
 */
class NotificationActivity : BaseActivity() {
    companion object{

        /**
         * start() and initDatas both read this mutable key, so changing it between the two would
         * make the extra go unfound.
         */
        var extraKeyName="type"

        @JvmStatic
        fun start(context: Context, pageType:PageType){
            context.startActivity(Intent(context,NotificationActivity::class.java).apply {
                putExtra(extraKeyName,pageType.type)
            })
        }
    }

    lateinit var type:String

    private fun logDebug(content:String){
        IM.logDebug(content)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
               // A missing extra becomes "", which matches no PageType.
               type = intent.getStringExtra(extraKeyName)?:""
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Stays null for an unknown or empty type, leaving the container empty and the title
        // unset.
        var fragment:BaseMessageFragment ?=null
        if(type == PageType.LIKE.type){
            topbar.setMainTitle(ResUtils.getString(R.string.like))
            fragment = MessageFragment.newInstance(type)
        }else if(type == PageType.COMMENT.type){
            topbar.setMainTitle(ResUtils.getString(R.string.circle_comment))
            fragment = MessageFragment.newInstance(type)
        }else if(type == PageType.NOTICE.type){
            topbar.setMainTitle(ResUtils.getString(R.string.system_notice))
            fragment = NoticeFragment()
        }

        fragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.container,it).commit()
        }
        logDebug(type)

    }

    override fun onResume() {
        super.onResume()
        if(type == PageType.COMMENT.type){
            AnalysisApi.exposeMod(this,"comment-message")
        }else if(type == PageType.LIKE.type){
            AnalysisApi.exposeMod(this,"like-message")
        }else{
            AnalysisApi.exposeMod(this,"notification-message")
        }
    }

    override fun getContentViewID(): Int {
       return R.layout.notification_activity
    }

    override fun getTopbarID(): Int {
       return R.id.tab_bar
    }

    /**
     * These strings are what travels in the intent and what MessageFragment.newInstance receives.
     */
    enum class PageType(val type:String){
        LIKE(type = "favor"),
        COMMENT(type = "comment"),
        NOTICE(type = "system")
    }
}
