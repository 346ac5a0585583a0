package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import article.model.ArticleCard
import com.brimemex.dls.marble.moudle.popups.fragment.BasePopupsFragment
import popup.PopupRepository

/**
 * The card of an "other" popup (by business id and type). pageStatus follows the popup pages'
 * codes: loading, content, empty, and -1 on failure.
 */
class PopupsViewModel : ViewModel() {

    private val repository = PopupRepository()

    private val card = MutableLiveData<ArticleCard?>()

    val pageStatus = MutableLiveData<Int>()

    fun cardData(): LiveData<ArticleCard?> = card

    fun requestData(businessId: String, type: Int) {
        pageStatus.value = BasePopupsFragment.PAGE_LOADING
        repository.getOtherPopups(businessId, type)
            .setScope(viewModelScope)
            .async(onException = { pageStatus.value = -1 }) {
                card.value = it
                pageStatus.value = if (it == null) BasePopupsFragment.PAGE_EMPTY else BasePopupsFragment.PAGE_CONTENT
            }
    }
}
