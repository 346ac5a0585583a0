/*
 * Loads a module's product-type list and the product details for one type, and hands them to the
 * activity through two LiveData fields. Each request runs in its own viewModelScope coroutine, is
 * wrapped by applyPageStatus from the base view model, and publishes its data only when that data
 * is non-null.
 */
package com.brimemex.dls.marble.moudle.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.premium.model.PremiumContentDetail
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag
import kotlinx.coroutines.launch

class StudyVipViewModel : BaseViewModel() {

    /**
     * 商品
     */
    val detailLiveData: MutableLiveData<PremiumContentDetail> by lazy {
        MutableLiveData<PremiumContentDetail>()
    }

    /**
     * 商品类型
     * */
    val tagsLiveData: MutableLiveData<ArrayList<PremiumContentTag>> by lazy {
        MutableLiveData<ArrayList<PremiumContentTag>>()
    }


    /**
     * 获取当前 tab 商品信息
     */
    fun loadModuleProducts(
        type: Int = 0,
        moduleId: Long? = 0
    ) {
        // A response with null data leaves detailLiveData unchanged, so the list keeps its
        // previous products.
        viewModelScope.launch {
            applyPageStatus(
                suspendService.launch {
                    listModuleProducts(type, moduleId)
                }
            ).collect { bean ->
                bean.data?.let {
                    detailLiveData.value = it
                }
            }
        }
    }

    /**
     * 获取商品类型列表
     */
    fun loadProductTypes(moduleId: Long? = 0) {
        viewModelScope.launch {
            applyPageStatus(
                suspendService.launch {
                    listModuleProductTypes(moduleId)
                }
            ).collect { bean ->
                bean.data?.let {
                    tagsLiveData.value = it
                }
            }
        }
    }

    /**
     * 获取当前 tab 商品列表
     */
    fun loadProductsByType(type: Int, moduleId: Long? = 0) {
        // Runs the same request as loadModuleProducts; moduleId defaults to 0 when omitted.
        loadModuleProducts(type, moduleId)
    }


}
