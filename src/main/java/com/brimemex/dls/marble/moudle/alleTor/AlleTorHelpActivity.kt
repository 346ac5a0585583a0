/*
 * Shows a list of title/content help steps passed in as a JSON string extra, plus a contact
 * button. start packs the JSON, the button label and the link action into the intent. initViews
 * then parses the JSON into ContentItem objects, hands them to FlowItemAdapter and binds the
 * button to the link handler.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityAlleTorHelpBinding
import app.price.ContentItem
import app.util.BarUtils
import app.view.setRelativePadding
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2

/**
 * 类描述:兑换流程帮助Activity
 */

class AlleTorHelpActivity : BaseVMActivity<ActivityAlleTorHelpBinding, QuestionViewModel2>() {

    companion object {
        fun start(context: Context, contents: String, actionStr: String, action: String) {
            val intent = Intent(context, AlleTorHelpActivity::class.java)
            intent.putExtra("contents", contents)
            intent.putExtra("actionStr", actionStr)
            intent.putExtra("action", action)
            context.startActivity(intent)
        }
    }

    /**
     * Parsed with fastjson on first access, which happens in initViews when the adapter is filled;
     * the string must be a JSON array whose elements map to ContentItem.
     */
    private val contents: List<ContentItem> by lazy {
        JSON
            .parseArray(intent.getStringExtra("contents"), ContentItem::class.java)
    }
    val action: String by typedKeyWithValue("action", "")
    val actionStr: String by typedKeyWithValue("actionStr", "")
    override fun initViews(savedInstanceState: Bundle?) {
        // The screen is full screen per isFullScreen, so the top bar is padded by the status bar
        // height to keep it below the status bar.
        bind.topbar.setRelativePadding(top = BarUtils.getStatusBarHeight(this))
        bind.topbar.setOnTopbarClickListener { finish() }
        bind.rvFlow.layoutManager = LinearLayoutManager(this)
        bind.rvFlow.adapter = FlowItemAdapter().apply {
            updateAll(contents)
        }
        // Sends the tracking event first, then passes the action string to handleLink2.
        bind.llContactTeacher.setOnClickListener {
            AnalysisApi.trackItem("", "exclusiveTeacher")
            action.handleLink2()
        }
        bind.tvContactTeacher.text = actionStr
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    inner class FlowItemAdapter : PreloadingRecyclerAdapter<ContentItem>(
        R.layout.item_star_exchange_flow_common
    ) {
        /**
         * A null holder or item leaves the row unbound instead of failing.
         */
        override fun viewBindData(holder: RecyclerViewHolder?, item: ContentItem?, position: Int) {
            holder ?: return
            item ?: return
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.enterPage(this, "redeemProcessPage")
    }
}
