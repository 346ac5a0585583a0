/*
 * Loads ladder products through suspendService.requestFlow into one LiveData, and pages
 * purchased-user toasts into a given card. Refresh sets pageStatusLiveData itself (6 on failure or
 * null data, 7 on success), while the first load hands its flow to applyPageStatus. Both loaders
 * write the same LiveData, so observers see whichever response arrives last.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import com.brimemex.dls.marble.common.integration.requestFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import purchased.PurchasedToastRequest
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * @func 首页-进阶渠道相关VM
 */
class HomePageLadderViewModel : BaseViewModel() {

    /**
     * Created once on first access and returned by the getter, so every observer and both loaders
     * share this instance.
     */
    private val ladderProductData: MutableLiveData<LadderProductResult> by lazy { MutableLiveData<LadderProductResult>() }

    fun getLadderProductLiveData(): MutableLiveData<LadderProductResult> = ladderProductData

    /**
     * 进阶渠道刷新接口调用
     */
    fun refreshLadderProductForHomePage() {
        viewModelScope.launch {
            this@HomePageLadderViewModel.suspendService.requestFlow({
                it.getLadderProduct()
            })
                .catch {
                    // A thrown error gets the same status, 6, as a response with null data.
                    pageStatusLiveData.value = 6
                }
                .collect {
                    if (it.data != null) {
                        // Status is posted before the data, so status observers run first.
                        pageStatusLiveData.value = 7
                        getLadderProductLiveData().value = it.data!!
                    } else {
                        pageStatusLiveData.value = 6
                    }
                }
        }
    }
    /**
     * 进阶渠道数据请求
     */
    fun getLadderProductForHomePage() {
        viewModelScope.launch {
            // Status handling is left to applyPageStatus; null data leaves the LiveData unchanged.
            applyPageStatus(this@HomePageLadderViewModel.suspendService.requestFlow({
                it.getLadderProduct()
            })).collect {
                if (it.data != null) {
                    getLadderProductLiveData().value = it.data!!
                }
            }
        }
    }

    /**
     * 追加商品列表的买家购买提示语请求
     * @param card LadderProductResult.Card 按钮商品实体
     */
    fun appendPurchasedUserToast(card: LadderProductResult.Card) {
        viewModelScope.launch {
            suspendService.requestFlow {
                it.getPurchasedUserToast(PurchasedToastRequest().apply {
                    cardId = card.cardId
                    nextPageParam = card.userToastNextPageParam
                })
            }
                .catch {  }
                .collect {
                    if (it.data != null) {
                        // The card is changed in place: the cursor moves forward before the new
                        // page is appended, and no LiveData is notified.
                        card.userToastNextPageParam = it.data!!.nextPageParam
                        card.userToastBeanList.addAll(it.data!!.list)
                    }
                }
        }
    }
}
