/*
 * Submits a UGC edit through NodeDetailPresenter and exposes the outcome as LiveData: success
 * posts the returned ArticleIdentity to ugcResult, and an exception posts its message to
 * errorMessage.
 */
package app.article2

import androidx.lifecycle.MutableLiveData

import app.community.article.ArticleIdentity
import app.rentafen.detail.NodeDetailPresenter
import app.network.callback.NetworkResultHandler

import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel

class UgcEditViewModel : BaseViewModel() {
    val repository = NodeDetailPresenter()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val ugcResult: MutableLiveData<ArticleIdentity> = MutableLiveData()
    /**
     * Keeps the handler of the latest submission; each submitUgc call replaces it.
     */
    var ugcCall: NetworkResultHandler<ArticleIdentity>? = null
    fun submitUgc(param: JSONObject, type: Int) {
        ugcCall = repository.ugcEdit(param, type)
        ugcCall!!.async(onSuccess = {
            ugcResult.value = it
        }, onException = {
            errorMessage.value = it.message
        })
    }
}
