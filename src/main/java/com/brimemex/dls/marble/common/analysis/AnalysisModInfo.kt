package com.brimemex.dls.marble.common.analysis

/**
 * 模塊埋點信息接口
 */
interface AnalysisModInfo {
    /**
     * Both values are non-null. A module without params has an empty map.
     */
    val modName: String

    val modParams: MutableMap<String, Any>
}
