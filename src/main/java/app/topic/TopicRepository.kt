/*
 * Repository for topic screens on the square API. Each method gets the SquareApi service from
 * mRepositoryManager, builds a request object and returns the service call's NetworkResultHandler
 * to the caller.
 */
package app.topic

import app.api2.MarbleApiService
import app.feed3.PagedRequest
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.homepage.square.topic.model.bean.SquareTopic
import com.brimemex.dls.marble.moudle.net.bean.MultiPageCircleAndSquare

class TopicRepository :RepositoryPresenter(){

    /**
     * Pages by number: page and size are wrapped together in a PagedRequest.
     */
    fun getSquareTopics(page:Int,size:Int):NetworkResultHandler<SquareTopic>{
        return mRepositoryManager.getService(MarbleApiService.SquareApi::class.java).getSquareTopic(PagedRequest(page,size))
    }

    fun getTopicDetail(topicId:String):NetworkResultHandler<TopicDetail>{
        return mRepositoryManager.getService(MarbleApiService.SquareApi::class.java).getTopicInfo(TopicDetailRequest(topicId))
    }

    /**
     * Pages by a cursor instead of a page number: nextParam goes into nextPageParam, and count
     * sets how many cards to request.
     */
    fun getTopicFeed(topicId:String,nextParam:String,count:Int):NetworkResultHandler<MultiPageCircleAndSquare<CardBean>>{
        val topicFeedRequest = TopicFeedRequest()
        topicFeedRequest.count = count
        topicFeedRequest.topicId = topicId
        topicFeedRequest.nextPageParam = nextParam
        return mRepositoryManager.getService(MarbleApiService.SquareApi::class.java).getTopicFeed(topicFeedRequest)
    }

}
