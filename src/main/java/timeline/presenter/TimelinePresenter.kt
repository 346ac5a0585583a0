/*
 * Wraps the time-axis API so that each method fetches the TimeAxisApi service from the inherited
 * mRepositoryManager and forwards its arguments to a single endpoint. Most calls also add a fixed
 * "cn" argument. Most methods return the service's NetworkResultHandler as it is. Only
 * getTimeLineById returns an Observable that already has transformers composed onto it. The
 * presenter holds no state of its own between calls.
 */
package timeline.presenter

import app.api2.MarbleApiService.TimeAxisApi
import app.channel2.AllTimeSugRequest
import app.channel2.AxisInfo
import app.channel2.AxisListInfo
import app.channel2.CountryLine
import app.channel2.SegmentedSearch
import app.channel2.Topic
import app.channel2.TimeLineItem
import app.channel2.TopicAxisLocation
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine
import io.reactivex.Observable
import java.util.ArrayList

/**
 *  描述：时间轴 Presenter
 */
class TimelinePresenter : RepositoryPresenter() {
    /**
     * 时间轴
     *
     * @param from        位置
     * @param count        数量
     */
    fun getTimeLineByFromAndCount(
        from: Int,
        count: Int
    ): NetworkResultHandler<List<TimeLine>> {
        // from and count pass straight through, with "cn" last; listMutableTimeLines, by contrast,
        // takes it first.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .listTimeLines(from, count, "cn")
    }

    /**
     * 根据ID获取时间线
     */
    fun getTimeLineById(id: String): Observable<TimeLineItem> {
        // Unlike the other methods, this returns a Observable with the three transformers applied in the
        // order listed.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .getAxisDetail(id)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * 时间轴
     *
     * @param from        位置
     * @param size        数量
     */
    fun getTimeLineByFrom(
        from: Int,
        size: Int,
        timelineSize: Int
    ): NetworkResultHandler<List<TimeLine>> {
        // The service takes "cn" first, followed by from, size and timelineSize in parameter
        // order.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .listMutableTimeLines(
                "cn",
                from,
                size,
                timelineSize
            )
    }

    /**
     * 时间轴
     *
     * @param from        位置
     * @param size        数量
     */
    fun getCountryLineByFromAndCount(
        countryId: String,
        from: Int,
        size: Int
    ): NetworkResultHandler<List<CountryLine>> {
        // countryId is passed ahead of the paging pair, and "cn" goes last.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .listCountryTimeAxis(countryId, from, size, "cn")
    }

    /**
     * 获取时间轴所有分类Id列表
     */
    fun getTimelineIds(): NetworkResultHandler<ArrayList<String>> {
        // Takes no input; the only argument sent is "cn".
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .listTimeAxisIds("cn")
    }

    fun getAxisIds(topicId: Int): NetworkResultHandler<ArrayList<String>> {
        // Like getTimelineIds, but narrowed by topicId, which follows "cn" in the call.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .listTopicIds("cn", topicId)
    }

    /**
     * 获取所有时间轴数据
     */
    fun getAllTimeLine(): NetworkResultHandler<List<TimeLineItem>> {
        // Sends no arguments at all, not even "cn".
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .listAllAxes()

    }

    /**
     * 获取时间轴课题分类列表
     */
    fun getTopics(from: Int, size: Int): NetworkResultHandler<MultiPage<Topic>> {
        // Results come back wrapped in MultiPage rather than as a plain list like the other paged
        // calls.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .listTopicAxes("cn", from, size)
    }

    /**
     * 获取课题时间轴的位置信息
     */
    fun getTopicAxisLocationInfo(
        topicId: Int,
        axisId: String
    ): NetworkResultHandler<TopicAxisLocation> {
        // topicId and axisId are forwarded after "cn" in parameter order.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .getMutableAll("cn", topicId, axisId)
    }

    /**
     * 获取国别时间轴详情
     */
    fun getCountryLineAxis(
        countryId: String,
        id: String
    ): NetworkResultHandler<AxisInfo> {
        // The service receives id first and countryId second, the reverse of this method's
        // parameter order, followed by "cn".
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .getTimeAxisCountry(id, countryId, "cn")
    }

    /**
     * 获取时间轴详情
     */
    fun getTimeLineAxis(id: String): NetworkResultHandler<AxisListInfo> {
        // id goes first and "cn" second.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .getAxisAll(id, "cn")
    }

    /**
     * des all time sug
     */
    fun getAllTimeSug(allTimeSugRequestParam: AllTimeSugRequest): NetworkResultHandler<SegmentedSearch> {
        // The request object is forwarded untouched, with no "cn" added.
        return mRepositoryManager.getService(TimeAxisApi::class.java)
            .searchTimeAxis(allTimeSugRequestParam)
    }
}
