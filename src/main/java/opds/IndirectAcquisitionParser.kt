/*
 * Builds an IndirectAcquisition tree from a JSON object by reading its type, then recursively
 * parsing a child given as one object or an array of objects and appending each to the parent's
 * child list.
 */
package opds

import org.json.JSONArray
import org.json.JSONObject
import org.readium.r2.shared.opds.IndirectAcquisition
import org.readium.r2.shared.opds.IndirectAcquisitionError

object IndirectAcquisitionParser {

    @JvmStatic
    @Throws(Exception::class)
    fun parseIndirectAcquisition(indirectAcquisitionDict: JSONObject): IndirectAcquisition {
        // A non-string type throws an Exception carrying the error's name; a missing key already
        // throws from get.
        val type: String =
            indirectAcquisitionDict.get("type") as? String ?: throw Exception(
                IndirectAcquisitionError.InvalidIndirectAcquisition.name
            )
        val indirectAcquisition = IndirectAcquisition(type)
        // A child value of any other type is ignored.
        if (indirectAcquisitionDict.has("child")) {
            val any = indirectAcquisitionDict["child"]
            if (any is JSONObject) {
                val childIndirectAcquisition =
                    parseIndirectAcquisition(any as JSONObject)
                indirectAcquisition.child.add(childIndirectAcquisition)
            } else if (any is JSONArray) {
                // Array entries must be objects, since getJSONObject throws otherwise; children
                // keep array order.
                for (i in 0..any.length() - 1) {
                    val dictionary = any.getJSONObject(i)
                    val childIndirectAcquisition = parseIndirectAcquisition(dictionary)
                    indirectAcquisition.child.add(childIndirectAcquisition)
                }
            }
        }
        return indirectAcquisition
    }
}
