/*
 * Holds raw JSON text and parses it into an array or object on each call.
 */
package json

import org.json.JSONArray
import org.json.JSONObject

class JsonPayload(val content: String) {

    fun toJsonArray(): JSONArray {
        return JSONArray(content)
    }

    fun toJsonObject(): JSONObject {
        return JSONObject(content)
    }
}
