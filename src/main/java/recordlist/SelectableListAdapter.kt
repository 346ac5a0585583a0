/*
 * Base adapter that holds the row data and the selection state for the record list. Setting
 * selectionMode redraws all rows so holders can show or hide checkmarks. The query helpers scan
 * the data and treat time entries as outside the selection.
 */
package recordlist

import androidx.recyclerview.widget.RecyclerView
import app.notification.model.FeedItem
import app.notification.model.NotificationMessage
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import bean.BaseBean

abstract class SelectableListAdapter <T : RecyclerView.ViewHolder> : GroupItem<T>() {


    /**
     * The setter redraws every row, because each holder reads this value in bind.
     */
    var selectionMode: Int = 0 //0为非编辑状态
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var data = mutableListOf<BaseBean>()

    /**
     * No redraw happens here. The caller must notify, or change selectionMode, for the checkmarks
     * to update.
     */
    fun clearSelection() {
        data.forEach {
            it.isSelected = false
        }
    }

    /**
     * Time entries count too, so a selected time entry makes this return false.
     */
    fun hasNoSelection(): Boolean {
        data.forEach {
            if (it.isSelected)
                return false
        }
        return true
    }

    fun areAllSelected(): Boolean {
        // An empty list is never fully selected. A list of only time entries returns true.
        if (data.size <= 0)
            return false
        data.forEach {
            if (it is FeedItem) {
                if (it.styleType != FeedItem.TYPE_TIME && !it.isSelected) {
                    return false
                }
            } else if (it is NotificationMessage && it.resourceType != FeedItem.TYPE_TIME && !it.isSelected) {
                return false
            }
        }
        return true
    }
}
