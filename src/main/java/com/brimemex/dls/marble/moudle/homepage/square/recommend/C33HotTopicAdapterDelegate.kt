/*
 * Shows a card of hot topics within a list of CardBean items. isForViewType claims items of type
 * HOT_TOPIC_TYPE, and onCreateViewHolder inflates the card. onBindViewHolder reads the item's
 * infoObj as a TopicInfoList, sets the card's analytics key-values and fills a nested vertical
 * list with one row per topic. A click on a row logs an event through the lifecycleOwner given at
 * construction and opens the topic screen.
 */
package com.brimemex.dls.marble.moudle.homepage.square.recommend

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.util.ChannelHelper
import app.feed3.TopicInfo
import app.feed3.TopicInfoList
import app.util.ResUtils
import app.util.StringUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class C33HotTopicAdapterDelegate(private val lifecycleOwner: LifecycleOwner, val tabName: String) : AdapterDelegate<List<CardBean>>() {

    companion object {
        const val HOT_TOPIC_TYPE = "squareHotTopic"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CardViewHolder(parent, R.layout.history_item_square_recommend_hot_topic)
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        // The type must match exactly; items of any other type are not handled here.
        return items[position].type == HOT_TOPIC_TYPE
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // With no infoObj, or a null or empty topic list, the method returns without touching the
        // holder.
        val infoObj = items[position].infoObj ?: return

        // The cast throws if infoObj holds anything other than a TopicInfoList.
        val topicInfoList = infoObj as TopicInfoList
        val topicList = topicInfoList.list
        if(topicList.isNullOrEmpty()){
            return
        }

        // ID joins the ids of all topics in the list, and position is the card's own adapter
        // position.
        var cardHolder=viewHolder as CardViewHolder
        // Analytics parameters reported for this card
        cardHolder.keyValues= arrayOf("tabName",tabName,"cardType",25.toString(),"dataType",16.toString(),"ID", StringUtils.join(topicList.map { it.id }), "position",position.toString(),"orManMade",items[position].orManMade.orEmpty())

        var rv=viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_hot_topic)
        // The nested list is fully laid out inside the card and does not scroll on its own
        rv.layoutManager= object : LinearLayoutManager(rv.context,VERTICAL,false){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // A new adapter is built on every bind over this item's topicList.
        rv.adapter=object : PreloadingRecyclerAdapter<TopicInfo>(R.layout.history_item_square_recommend_hot_topic_content, topicList){

            override fun viewBindData(helper: RecyclerViewHolder?, item: TopicInfo?, pos: Int) {
                if(item==null){
                    return
                }

                // The name gets a leading '#', so "travel" shows as "#travel".
                helper!!.setText(R.id.tv_title, "#${item.name}")

                var str=ResUtils.getString(R.string.topic_content_line_view)
                // The resource's two placeholders take the formatted content count first, then the
                // view count.
                str= String.format(str,ChannelHelper.formatCount(item.contentCount),ChannelHelper.formatCount(item.viewNum))
                helper.setText(R.id.tv_summary,str)
                // The cover is requested at 79 by 52 dp, converted to pixels.
                helper.setImageVisibleWithPlaceHolderAndSize(R.id.riv_cover,item.avatar, R.drawable.image_loading_small,ResUtils.roundDpToPx(79f), ResUtils.roundDpToPx(52f))

                helper.setOnClickListener {
                    // pos here is the row's index inside the nested list, not the card's position.
                    AnalysisApi.clickModItem(lifecycleOwner,"","hotTopicname",
                            "ID",item.id,"position",pos.toString())

                    TopicMainActivity.launch(it.context, item.id)
                }

                // Only the last row hides its divider; with 3 topics, the row at pos 2 hides it.
                // Other rows set it visible again.
                if(pos==itemCount-1){
                    helper.setVisibility(R.id.v_line,View.GONE)
                }else{
                    helper.setVisibility(R.id.v_line,View.VISIBLE)
                }
            }
        }
    }
}
