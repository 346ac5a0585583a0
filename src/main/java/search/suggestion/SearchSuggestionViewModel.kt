/*
 * Holds search suggestion state for a screen in two LiveData fields: relation balls and related
 * suggestions. loadRelationBalls and searchSuggestions each fetch from a RelationBallProvider and
 * post the results to their field. Errors from a suggestion request appear as a toast. When the
 * view model is cleared, it removes itself from the shared disposable manager.
 */
package search.suggestion

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribeNext
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean
import com.brimemex.dls.marble.moudle.search.pub.model.bean.GetSuggestionParam
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo
import app.netrx.BaseObserver
import app.relation.RelationBallProvider
import disposable.DisposableManager

class SearchSuggestionViewModel : BaseViewModel() {
    private val suggestionRepository: RelationBallProvider = RelationBallProvider()
    val relatedInfos: MutableLiveData<List<SearchRelatedInfo>?> =
        MutableLiveData<List<SearchRelatedInfo>?>()
    val relationList: MutableLiveData<List<DrareTecBean.RelationBall>?> =
        MutableLiveData<List<DrareTecBean.RelationBall>?>()

    fun loadRelationBalls() {
        // The subscription is tied to this view model through bindTo, and each emitted list
        // replaces the field's value.
        suggestionRepository.getRelationBall().bindTo(this).subscribeNext {
            relationList.setValue(it)
        }
    }

    fun searchSuggestions(name: String) {
        // An empty keyword sends no request and clears the suggestions with an empty list.
        if (name.length == 0) {
            relatedInfos.setValue(ArrayList<SearchRelatedInfo>())
            return
        }
        val param = GetSuggestionParam()
        param.keyword = name
        param.setHasKgs(false)
        param.setLanguage("cn")
        suggestionRepository.getSuggestion(name, 3, null)
            .subscribe(object : BaseObserver<List<SearchRelatedInfo>>(this) {
                override fun onNext(t: List<SearchRelatedInfo>) {
                    // At most five suggestions are shown
                    if (t.size > 5) {
                        relatedInfos.setValue(t.subList(0, 5))
                    } else {
                        relatedInfos.setValue(t)
                    }
                }

                override fun onError(e: NetworkException) {
                    // The list keeps its last value on error; only a toast with the error message
                    // is shown.
                    AHToastUtils.showPlainToast(e.message)
                }
            })
    }

    override fun onCleared() {
        // Subscriptions registered under this view model are disposed with it.
        DisposableManager.getInstance().remove(this)
        super.onCleared()
    }
}
