package com.brimemex.dls.marble.common.pay

/**
 * The answer of Alipay's AuthTask.authV2: its "resultStatus", and the "result_code" read from the
 * "&"-joined "result" text. With [removeBrackets] the quotes around a value are dropped.
 */
class AliAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val resultCode: String?

    init {
        var code: String? = null
        rawResult?.get("result")?.split("&")?.forEach { part ->
            if (part.startsWith("result_code=")) {
                code = part.removePrefix("result_code=").let { if (removeBrackets) it.trim('"') else it }
            }
        }
        resultCode = code
    }
}
