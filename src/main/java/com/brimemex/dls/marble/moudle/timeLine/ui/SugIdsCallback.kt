/*
 * Finishes an event tap on the search screen once the ids are ready. It caches the query, posts
 * itemIndex - 1, opens the detail pager at that position with selection periodIndex - 1, and
 * closes the search.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import app.state.IndexHolder
import app.util.PrefsUtils
import org.greenrobot.eventbus.EventBus

class SugIdsCallback(private val activity: AllTimeSugActivity, private val itemIndex: Int, private val periodIndex: Int): AllTimeSugActivity.IdsCallback{
    override fun onIdsLoaded(ids: ArrayList<String>) {
        PrefsUtils.putString("sp_search_keyword", "search_keyword",
            activity.bind.layoutSearch?.text)                      //选中搜索词条后搜索关键字进行缓存
        EventBus.getDefault().post(IndexHolder(itemIndex - 1))
        HomeTimeLineDetailActivity.actionStart(activity, activity.topicId, itemIndex - 1, periodIndex - 1, ids)
        activity.finish()
    }
}
