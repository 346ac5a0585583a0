/*
 * Shows a read-only list of title and content pairs that the caller passes in as one JSON array
 * string. start() puts the string under "contents", the lazy contents property parses it into
 * ContentItem objects on first read, and initViews hands them to the adapter once, so the list
 * does not change afterwards.
 */
package com.brimemex.dls.marble.moudle.alleTor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StarCoinDescBinding
import app.price.ContentItem
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2

class StarCoinDescActivity : BaseVMActivity<StarCoinDescBinding, QuestionViewModel2>() {

    /**
     * Parsed only on first access, which happens in initViews, so the intent must already carry
     * the extra by then.
     */
    val contents: List<ContentItem> by lazy {
        JSON.parseArray(intent.getStringExtra("contents"), ContentItem::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener { finish() }
        bind.rvDesc.layoutManager = LinearLayoutManager(this)
        bind.rvDesc.adapter = ContentAdapter().apply {
            updateAll(contents)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    companion object {
        /**
         * contentsStr must be a JSON array whose objects map onto ContentItem, because contents
         * parses it that way.
         */
        fun start(context: Context, contentsStr: String) {
            context.startActivity(Intent(context, StarCoinDescActivity::class.java).apply {
                putExtra("contents", contentsStr)
            })
        }
    }

    /**
     * Each row shows only the item's title and content.
     */
    inner class ContentAdapter : PreloadingRecyclerAdapter<ContentItem>(R.layout.item_star_coin_desc) {
        override fun viewBindData(holder: RecyclerViewHolder, t: ContentItem, position: Int) {
            holder.setText(R.id.tv_title, t.title)
            holder.setText(R.id.tv_content, t.content)
        }
    }
}
