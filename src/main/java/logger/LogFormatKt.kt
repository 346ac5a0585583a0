/*
 * Turns arbitrary values into log text. Arrays are expanded element by element, JSON text is
 * re-indented, and other objects are serialized with Gson before the JSON formatting step.
 */
package logger

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

fun Any.toLogString(): String {
    return when (this) {
        is String -> this
        is Array<*> -> this.contentDeepToString()
        is IntArray -> java.util.Arrays.toString(this)
        is LongArray -> java.util.Arrays.toString(this)
        is ShortArray -> java.util.Arrays.toString(this)
        is DoubleArray -> java.util.Arrays.toString(this)
        is FloatArray -> java.util.Arrays.toString(this)
        is CharArray -> java.util.Arrays.toString(this)
        is BooleanArray -> java.util.Arrays.toString(this)
        else -> toString()
    }
}

const val JSON_INDENT = 2
/**
 * Only text that starts with { or [ after trimming is parsed. Other text is returned trimmed, and
 * a parse failure returns the original untrimmed input.
 */
fun formatJson(jsonStr: String?): String {
    if (jsonStr == null) {
        return "json is null"
    } else {
        val s = jsonStr.trim()
        try {
            if (s.startsWith("{")) {
                val jsonObject = JSONObject(s)
                return jsonObject.toString(JSON_INDENT)
            } else if (s.startsWith("[")) {
                val jsonArray = JSONArray(s)
                return jsonArray.toString(JSON_INDENT)
            }
            return s
        } catch (e: Exception) {
            e.printStackTrace()
            return jsonStr
        }
    }
}
fun Any.toPrettyJson(): String{
    return if(this is String){
        formatJson(this)
    }else{
        // If Gson throws, the object's toString is formatted instead, which stays unchanged unless
        // it looks like JSON.
        val jsonStr = runCatching {
            Gson().toJson(this)
        }.getOrDefault(this.toString())
        formatJson(jsonStr)
    }
}

fun List<Any?>.concat():String{
    val builder = StringBuilder()
    forEach {
        // Null elements add nothing, so listOf("a", null, 1) gives "a1".
        val string = it?.toLogString() ?: ""
        builder.append(string)
    }
    return  builder.toString()
}
