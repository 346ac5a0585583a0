/*
 * Flattens a JSON-serialized analysis record into a string map and uploads it through
 * DfgaPlatform, using the record's actionType as the event name. Nested parameter groups are
 * lifted to the top level, the UA string is split into device fields, and any exception is
 * swallowed, so a bad record is silently not sent.
 */
package com.brimemex.dls.marble.common.analysis

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.analysis.bean.Analysis
import com.wellevia.dfga.sdk.app.DfgaPlatform
import app.config4.NetConfigManager

internal fun uploadInsert(insert: Long, value: String, analysis: Analysis) {
    try {
        val hashMap = HashMap<String, String>()
        hashMap["logID"] = "$insert"
        val netType = NetConfigManager.getInstance().netType

        // An unrecognised net type yields an empty serverType instead of failing.
        hashMap["serverType"] = when (netType) {
            "preview" -> "pre"
            "test" -> "test"
            "debug" -> "dev"
            "release" -> "pro"
            else -> ""
        }

        val json = JSON.parseObject(value)
        // originParam
        json.remove("originParam").let { originParam ->
            if (originParam is JSONObject) {
                originParam.entries.forEach { entry ->
                    json[entry.key] = entry.value
                }
            }
        }
        // pageParam
        json.remove("pageParam").let { pageParam ->
            if (pageParam is JSONObject) {
                pageParam.entries.forEach { entry ->
                    json[entry.key] = entry.value
                }
            }
        }

        // modParam
        json.remove("modParam").let { modParam ->
            if (modParam is JSONObject) {
                modParam.entries.forEach { entry ->
                    json[entry.key] = entry.value
                }
            }
        }
        //param
        json.remove("param").let { param ->
            if (param is JSONObject) {
                param.entries.forEach { entry ->
                    json[entry.key] = entry.value
                }
            }
        }
        json.entries.forEach { entry ->
            if (entry.key == "actionType") return@forEach
            if (entry.key == "UA") {
                // UA must hold at least seven semicolon-separated fields; fewer throws an index
                // error, which the catch turns into no upload.
                var strings = entry.value.toString().split(";")
                hashMap["channel"] = strings[0]
                hashMap["platform"] = strings[1]
                hashMap["model"] = strings[2]
                hashMap["deviceID"] = strings[3]
                hashMap["systemVersion"] = strings[4]
                hashMap["networkEnv"] = strings[5]
                hashMap["appVersion"] = strings[6]
            } else {
                // Every other value is stored as its toString text, so nested objects become JSON
                // text.
                hashMap[entry.key] = entry.value.toString()
            }
        }
        DfgaPlatform.getInstance().uploadEvent(analysis.actionType, hashMap)
    } catch (e: Exception) {
    }
}
