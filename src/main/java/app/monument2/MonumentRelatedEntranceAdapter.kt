/*
 * Shows a row of related entrances, each given by a type string, with an icon and a localized
 * name. getEntranceInfo turns a type into a string and a drawable resource id. A click hands the
 * same type string back to the caller's onItemClick.
 */
package app.monument2

import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class MonumentRelatedEntranceAdapter(private val onItemClick: (type: String) -> Unit) :
    PreloadingRecyclerAdapter<String>(R.layout.item_monument_related_entrance) {

    override fun viewBindData(holder: RecyclerViewHolder, item: String?, position: Int) {
        // A null item becomes "null", which falls to the else branch. getValue cannot throw
        // because every branch fills both keys.
        holder.setImageResource(R.id.img_related_entrance, getEntranceInfo(item.toString()).getValue("icon"))
        val nameRes = getEntranceInfo(item.toString()).getValue("name")
        // Android resource ids are never 0, so 0 here means an unknown type, and the label stays
        // empty.
        holder.setText(R.id.tv_related_entrance, if (nameRes != 0) ResUtils.getString(nameRes) else "")
        holder.setOnClickListener { onItemClick(item.toString()) }
    }

    private fun getEntranceInfo(type: String): Map<String, Int> {
        return when (type) {
            "relation" -> {
                mapOf("name" to R.string.drareTec, "icon" to R.drawable.monument_entrance_draretec)
            }

            "timemap" -> {
                mapOf("name" to R.string.timeMap, "icon" to R.drawable.monument_entrance_timemap)
            }

            "article" -> {
                mapOf("name" to R.string.article, "icon" to R.drawable.monument_entrance_article)
            }
            else -> {
                // An unknown type, for example "video", gets 0 for both name and icon.
                mapOf("name" to 0, "icon" to 0)
            }
        }
    }
}
