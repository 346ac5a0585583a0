/*
 * Holds a news id and, when invoked with a MarbleApi, fetches that news item's exam info as a
 * NewsQuestionBean response.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import app.api2.MarbleApi

class NewsPracticeStatusLambda(private val newsId: Long){

    suspend operator fun invoke(
       api:MarbleApi
    ):NetBaseBean<NewsQuestionBean>{
        return api.getNewsExamInfo(newsId)
    }

}
