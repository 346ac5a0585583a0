package bean

import com.alibaba.fastjson.JSONObject

/**
 * The list of 3D models that can be opened (sandboxmodelinfo_android.json): data.infos.
 */
class ModelInfoResponse {
    var data: ModelInfoData? = null

    class ModelInfoData {
        var infos: List<ModelInfo>? = null

        /**
         * One model. It keeps every field it was read with, since the whole object is handed on to
         * the 3D player; oid is the id of the monument it shows.
         */
        class ModelInfo : JSONObject() {
            val oid: String?
                get() = getString("oid")
        }
    }
}
