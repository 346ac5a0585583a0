/*
 * Sends an urge request for one entry through the territory API, built from the chosen channel and
 * page types. It passes the response through the error-resume and scheduler transformers to a
 * UrgeResultObserver that only shows a toast. The subscription is not kept, so the call cannot be
 * cancelled.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.model

import app.api2.MarbleApiService
import params.UrgeRequestParam
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

@Deprecated("假装催一下就行了")
class UrgeMeModel : RepositoryPresenter() {

    fun urgeMe(channelType: ChannelType, pageType: PageType, entryId: String){
        mRepositoryManager.getService(MarbleApiService.TerritoryApi::class.java).getUrgeInfo(UrgeRequestParam(channelType.type, pageType.type, entryId)).compose(
            ErrorResumeTransformer.getInstance()).compose(SchedulersTransformer.getInstance()).subscribe(
            UrgeResultObserver()
        )
    }
    /**
     * Each type string equals its constant's name and is the value sent in the request.
     */
    enum class ChannelType(val type:String){
        TERRITORY_CHANGE("TERRITORY_CHANGE"),
        COUNTRY("COUNTRY"),
        BOOK("BOOK"),
        ITEM("ITEM"),
        TIMELINE("TIMELINE"),
        TIMEMAP("TIMEMAP"),
        RELATION("RELATION"),
        BIG_EVENT("BIG_EVENT")
    }
    enum class PageType(val type: String){
        MAINPAGE("MAINPAGE"),
        RECOMMEND("RECOMMEND")
    }
}
