/*
 * Base for tracked single-view cells: subclasses set the five string fields while binding, and
 * each bind copies them into the holder's modParams under fixed keys for analytics.
 */
package app.videodisplay.album

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter.SingleViewHolder
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo

abstract class BaseTrackingCell(
    recyclerView: RecyclerView, resId: Int, val reportParams: Boolean = true
) : SingleViewAdapter(recyclerView, resId) {
    var mediaId: String = ""
    var mediaName: String = ""
    var albumId: String = ""
    var albumName: String = ""
    var trackingName: String = ""

    override fun onBindViewHolder(holder: SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // When reportParams is false, or the holder is not AnalysisModInfo, binding leaves
        // modParams untouched.
        if (holder is AnalysisModInfo && reportParams) {
            holder.modParams["mediaID"] = mediaId
            holder.modParams["mediaName"] = mediaName
            holder.modParams["albumID"] = albumId
            holder.modParams["albumName"] = albumName
            holder.modParams["trackingName"] = trackingName
        }
    }

    abstract class TrackingHolder(itemView: View) : SingleViewHolder(itemView), AnalysisModInfo {
        var itemView: View = itemView
        /**
         * Each holder owns its own map; values from one bind stay until the next bind overwrites
         * them.
         */
        override val modParams: MutableMap<String, Any> = HashMap()
    }
}
