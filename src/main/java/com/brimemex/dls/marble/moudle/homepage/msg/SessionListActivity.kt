package com.brimemex.dls.marble.moudle.homepage.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConversationItemBinding
import app.binding.HomepageMsgHeadBinding
import app.binding.SessionListBinding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.common.im.dispatcher.IMSessionEvent
import com.brimemex.dls.marble.common.im.dispatcher.IMSessionEventDispatcher
import com.brimemex.dls.marble.common.im.extensions.getLastMsgConverted
import com.brimemex.dls.marble.common.im.extensions.getOtherDecodedNameAndAvatarOrNull
import com.brimemex.dls.marble.common.im.extensions.getSessionTimeConverted
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.im.model.IMSession
import com.brimemex.dls.marble.moudle.homepage.msg.notice.NotificationActivity
import image3.ImageLoader

/**
 * 消息中心: the comment, like and system notice entries on top, then the chat sessions the IM
 * reports, pinned ones first and then the most recent. A tap opens the chat.
 */
class SessionListActivity : BaseViewBindActivity<SessionListBinding>() {

    companion object {
        @JvmStatic
        fun start(activityContext: ActivityContext) {
            activityContext.startActivity(Intent(activityContext.context, SessionListActivity::class.java))
        }
    }

    private val sessions = LinkedHashMap<Long, IMSession>()

    private val headAdapter = object : PreloadingRecyclerAdapter<Unit>(R.layout.ah_fragment_homepage_msg_head, mutableListOf(Unit)) {
        override fun viewBindData(holder: RecyclerViewHolder, t: Unit, pos: Int) {
            val head = HomepageMsgHeadBinding.bind(holder.itemView)
            head.linComment.setOnClickListener { openNotice(NotificationActivity.PageType.COMMENT) }
            head.linLike.setOnClickListener { openNotice(NotificationActivity.PageType.LIKE) }
            head.linSystemNotice.setOnClickListener { openNotice(NotificationActivity.PageType.NOTICE) }
            head.linNoticeTips.visibility = View.GONE
        }
    }

    private val sessionAdapter = object : PreloadingRecyclerAdapter<IMSession>(R.layout.item_conversation_layout) {
        override fun viewBindData(holder: RecyclerViewHolder, t: IMSession, pos: Int) {
            val item = ConversationItemBinding.bind(holder.itemView)
            val session = t.mxSession
            val nameAndAvatar = session.getOtherDecodedNameAndAvatarOrNull()
            item.tvUserName.text = nameAndAvatar?.first ?: session.showName
            item.tvMsg.text = session.getLastMsgConverted()
            item.tvTime.text = session.getSessionTimeConverted()
            item.tvUnreadMsgNumber.visibility = if (session.unreadCount > 0) View.VISIBLE else View.GONE
            item.tvUnreadMsgNumber.text = if (session.unreadCount > 99) "99+" else session.unreadCount.toString()
            ImageLoader.newRequest(holder.context).url(nameAndAvatar?.second)
                .placeholderRes(R.drawable.default_other_user_profile)
                .into(item.imHead).load()
            item.ctLayout.setOnClickListener {
                AnalysisApi.clickModItem(this@SessionListActivity, "", "session", "userID", session.to.orEmpty())
                SessionDetailActivity.start(this@SessionListActivity, session.to.orEmpty(), nameAndAvatar?.first, nameAndAvatar?.second)
            }
        }
    }

    override fun getTopbarID(): Int = R.id.im_session_list_topbar

    override fun initDatas(savedInstanceState: Bundle?) {
        IMSessionEventDispatcher.INSTANCE.sessionEvent.observe(this, EventObserver { event ->
            if (event is IMSessionEvent.ISessionEvent) {
                val session = event.sessionEvent
                sessions[session.mxSession.sessionId] = session
                showSessions()
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.rvList.layoutManager = LinearLayoutManager(this)
        bind.rvList.adapter = ConcatAdapter(headAdapter, sessionAdapter)
        bind.simpleRefreshLayout.setOnRefreshListener {
            IM.refreshUnreadCount()
            showSessions()
            bind.simpleRefreshLayout.finishRefresh()
        }
        IM.ensureImLogin(ignoreWhenLogged = true)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "messagePage")
        IM.refreshUnreadCount()
    }

    private fun showSessions() {
        sessionAdapter.updateAll(sessions.values.sortedWith(
            compareByDescending<IMSession> { it.mxSession.isTop }.thenByDescending {
                it.mxSession.lastMsg?.msgTime ?: it.mxSession.updateTime
            }
        ))
    }

    private fun openNotice(type: NotificationActivity.PageType) {
        AnalysisApi.clickModItem(this, "", "messageType", "type", type.type)
        NotificationActivity.start(this, type)
    }
}
