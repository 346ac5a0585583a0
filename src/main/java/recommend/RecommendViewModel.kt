/*
 * Loads recommended cards page by page from RecommendRepository and publishes them to observers
 * through LiveData. fetchRecommend always asks for page 1 and replaces the list. loadMore asks for
 * pageIndex+1 and appends, so it depends on a fetch having already filled cards and set pageIndex.
 * Before delivery, both paths pass each page through CardManager and hide the square and time on
 * post-article cards. pageStatus holds an integer code for each outcome, and totalCount changes
 * only on refresh.
 */
package recommend

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import recommend.data.RecommendRepository

class RecommendViewModel : BaseViewModel() {

    var  pageIndex= 0
    val pageSize = 20
    private val recommendRepo = RecommendRepository()

    val pageStatus=MutableLiveData<Int>()
    val cards=MutableLiveData<ArrayList<CardBean>>()
    val totalCount=MutableLiveData<Int>()

    fun refresh(){
        fetchRecommend(true)
    }

    fun fetchRecommend(isRefresh: Boolean) {
        if(!isRefresh){
            // A refresh sets no starting status, while an ordinary fetch reports 1 before the
            // request starts.
            pageStatus.value=1
        }
        CoroutineCall.request(
            recommendRepo.getRecommend(1, pageSize)
                .map { page ->
                    filterRefreshCards(page)
                }.bindTo(this),
            success = { cards->
                onRefreshSuccess(isRefresh,cards)
            },
            error = {e->
                onRefreshError(isRefresh,e)
            }
        )

    }

    private fun onRefreshError(isRefresh: Boolean, e: NetworkException) {
        // A failed refresh reports 4 and any other failed fetch reports -1; the card list stays as
        // it was.
        if(isRefresh)
            pageStatus.value=4
        else
            pageStatus.value=-1
    }

    private fun onRefreshSuccess(isRefresh: Boolean, cards: List<CardBean>?) {
        if(!cards.isNullOrEmpty()){
            pageStatus.value=0
            this.cards.value=ArrayList(cards)
            // Resetting to 1 makes the next loadMore request page 2.
            this.pageIndex=1
        }else{
            // An empty or null first page reports 2 and keeps the earlier cards and pageIndex.
            pageStatus.value=2
        }
        // Null cards count as 0 here.
        if(isRefresh)totalCount.value=cards?.size ?: 0
    }

    private fun filterRefreshCards(page:MultiPage<CardBean>):List<CardBean>?{
        CardManager.processCards(page.list)
        page.list?.forEach {cardBean->
            val infoObj = cardBean.infoObj
            if (infoObj is PostArticleBean){
                infoObj.isNotShowSquare=true
                infoObj.isNotShowTime=true
            }
        }
        return page.list
    }

     fun loadMore() {
        CoroutineCall.request(
            recommendRepo.getRecommend(pageIndex+1, pageSize)
                .map { page ->
                    filterLoadMoreCards(page)
                }.bindTo(this),
            success = { cards->
                onLoadMoreSuccess(cards)
            },
            error = {e->
                onLoadMoreError(e)
            }
        )

    }

    private fun onLoadMoreError(e: NetworkException) {
        // The error leaves pageIndex as it is, so calling loadMore again asks for the same page.
        pageStatus.value=5
    }

    private fun onLoadMoreSuccess(cards: List<CardBean>?) {
        if(!cards.isNullOrEmpty()){
            pageStatus.value=0
            // addAll changes the list in place, which observers do not see.
            this.cards.value?.addAll(ArrayList<CardBean>(cards))
            // Setting the same list again is what notifies observers of the appended cards.
            this.cards.value=this.cards.value
            // A successful page 2 moves pageIndex from 1 to 2.
            this.pageIndex++
        }else{
            // An empty page reports 3 and does not move pageIndex on.
            pageStatus.value=3
        }
    }

    private fun filterLoadMoreCards(page:MultiPage<CardBean>):List<CardBean>?{
        CardManager.processCards(page.list)
        page.list?.forEach {cardBean->
            val infoObj = cardBean.infoObj
            if (infoObj is PostArticleBean){
                infoObj.isNotShowSquare=true
                infoObj.isNotShowTime=true
            }
        }
        return page.list
    }

}
