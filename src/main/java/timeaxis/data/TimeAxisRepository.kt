package timeaxis.data

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import timeaxis.ChannelFeedRequest
import timeaxis.TimeAxisInfo
import timeaxis.TimeAxisNode2 as TimeAxisNode
import timeaxis.TimeAxisNode2
import timeaxis.TimeAxisNodeGroup
import timeaxis.TimeAxisRef
import timeaxis.TimeAxisSortRequest

/**
 * 时间轴 Repository
 * 负责时间轴相关的数据获取
 */
class TimeAxisRepository {

    /**
     * 获取树（时间轴）列表
     * @param from 起始位置
     * @param count 数量
     * @param importance 重要性过滤
     * @param sortType 排序类型
     * @return 树列表
     */
    fun getTreeList(
        from: Int,
        count: Int,
        importance: List<Int>,
        sortType: String,
    ): NetworkResultHandler<List<TimeAxisInfo>> {
        // A fresh request is built on every call; fields not set keep their ChannelFeedRequest
        // defaults.
        val request = ChannelFeedRequest()
        request.from = from
        request.count = count
        request.importance = importance
        request.sortType = sortType
        // The service is looked up from the RetrofitManager singleton on each call; nothing is
        // cached in this class.
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listTimeAxes(request)
    }

    /**
     * 获取树（时间轴）列表（带频道和标签）
     * @param from 起始位置
     * @param count 数量
     * @param importance 重要性过滤
     * @param sortType 排序类型
     * @param channelId 频道ID
     * @param tag 标签
     * @return 树列表
     */
    fun getTreeList(
        from: Int,
        count: Int,
        importance: List<Int>,
        sortType: String,
        channelId: Int,
        tag: String,
    ): NetworkResultHandler<List<TimeAxisInfo>> {
        // Same as the overload above, plus channelId and tag to narrow the feed.
        val request = ChannelFeedRequest()
        request.from = from
        request.count = count
        request.importance = importance
        request.sortType = sortType
        request.channelId = channelId
        request.tag = tag
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listTimeAxes(request)
    }

    /**
     * 批量获取树（时间轴）列表
     * @param ids 树ID列表
     * @return 树列表
     */
    fun getTreeListByIds(ids: List<String>): NetworkResultHandler<List<TimeAxisInfo>> {
        // Only timeAxisIds is set; TimeAxisRef also carries a tree id and node ids, which stay at
        // their defaults here.
        val request = TimeAxisRef()
        request.timeAxisIds = ids
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listTimeAxisDetails(request)
    }

    /**
     * 获取树（时间轴）详情
     * @param id 树ID
     * @return 树详情
     */
    fun getTreeDetail(id: String): NetworkResultHandler<TimeAxisInfo> {
        // The id is passed straight to the service rather than wrapped in a request object.
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .getTimeAxisDetail(id)
    }

    /**
     * 获取通用索引列表
     * @param importance 重要性过滤
     * @return 索引列表
     */
    fun getIndexList(importance: List<Int>): NetworkResultHandler<List<TimeAxisNode>> {
        // Only importance is set; from, count and sortType stay at their defaults. The endpoint is
        // listTimeAxisGroups, but it returns TimeAxisNode items.
        val request = ChannelFeedRequest()
        request.importance = importance
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listTimeAxisGroups(request)
    }

    /**
     * 获取节点平铺列表
     * @param id 时间轴ID
     * @param importance 重要性过滤
     * @param sortType 排序类型
     * @return 节点列表
     */
    fun getNodeTiledList(
        id: String,
        importance: List<Int>,
        sortType: String,
    ): NetworkResultHandler<List<TimeAxisNode>> {
        // getNodeGroupList builds an identical request; only the endpoint and the result type
        // differ.
        val request = TimeAxisSortRequest()
        request.timeAxisId = id
        request.importance = importance
        request.sortType = sortType
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listTimeAxisNodes(request)
    }

    /**
     * 获取节点分组列表
     * @param id 时间轴ID
     * @param importance 重要性过滤
     * @param sortType 排序类型
     * @return 节点分组列表
     */
    fun getNodeGroupList(
        id: String,
        importance: List<Int>,
        sortType: String,
    ): NetworkResultHandler<List<TimeAxisNodeGroup>> {
        val request = TimeAxisSortRequest()
        request.timeAxisId = id
        request.importance = importance
        request.sortType = sortType
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listNodeGroups(request)
    }

    /**
     * 获取节点列表（通过ID）
     * @param treeId 时间轴ID
     * @param nodeIds 节点ID列表
     * @return 节点列表
     */
    fun getNodeListByIds(
        treeId: String,
        nodeIds: List<String>,
    ): NetworkResultHandler<List<TimeAxisNode2>> {
        // The result type is TimeAxisNode2, not the TimeAxisNode returned by the other node lists.
        val request = TimeAxisRef()
        request.timeAxisId = treeId
        request.timeAxisNodeIds = nodeIds
        return RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisItemApi::class.java)
            .listNodeDetails(request)
    }
}
