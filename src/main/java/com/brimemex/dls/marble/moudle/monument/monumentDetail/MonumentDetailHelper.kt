package com.brimemex.dls.marble.moudle.monument.monumentDetail

import bean.ModelInfoResponse
import bean.ModelInfoResponse.ModelInfoData.ModelInfo
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.ResUtils

class MonumentDetailHelper {

    private val infos: MutableList<ModelInfo> = ArrayList()
    fun hasInfo(id: String) : Boolean{
        synchronized(infos) {
            for (item in infos){
                if (item.oid==id) return true
            }
        }
        return false
    }

    companion object {
        /**
         * Construction also runs load(), which only launches the asset read, so getInstance() can
         * return before infos is filled and hasInfo() answers false until then.
         */
        private val cache: Lazy<MonumentDetailHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val helper = MonumentDetailHelper()
            helper.load()
            helper
        }

        fun getInstance() = cache.value

        /**
         * Reads the model list from the assets again (the first call makes the helper, which
         * reads it), so lists that ask hasInfo() next see the current list.
         */
        fun reset() {
            if (cache.isInitialized()) cache.value.load() else getInstance()
        }
    }

    /** Replaces the held infos with the asset's list once it has been read. */
    fun load() {
        GlobalScope.launch {
            val js = ResUtils.readAssetFile("sandboxmodelinfo_android.json")
            val info = JSON.parseObject(js,ModelInfoResponse::class.java)

            info?.data?.infos?.let {
                synchronized(infos) {
                    infos.clear()
                    infos.addAll(it)
                }
            }
        }
    }
}
