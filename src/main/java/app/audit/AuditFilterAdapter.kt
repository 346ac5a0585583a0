/*
 * Binds audit status filter chips in a recycler list. Each row shows a status description with its
 * count, and the row whose auditStatus equals selectedStatus is highlighted. A click updates
 * selectedStatus, reports the status through clickFilter and redraws every row so only the new
 * match stays highlighted.
 */
package app.audit

import android.widget.TextView

import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import app.community.AuditStatusInfo

/**
 *
 * @des 审核筛选adapter
 *
 */
class AuditFilterAdapter(
    val items: List<AuditStatusInfo>?,
    var selectedStatus:Int?,
    private val clickFilter: (Int?) -> Unit
) : PreloadingRecyclerAdapter<AuditStatusInfo>(
    R.layout.audit_filter_item_layout,
    items
) {

    override fun viewBindData(holder: RecyclerViewHolder?, element: AuditStatusInfo?, position: Int) {
        // The row is read from items by position rather than from element.
        val item = items?.get(position)
        (holder?.getView(com.folioreader.R.id.tv_text) as TextView?)!!.apply {
            text = "${item?.auditStatusDesc}(${item?.count})"
            // A null selectedStatus matches any row whose auditStatus is also null.
            if(selectedStatus == item?.auditStatus){
                setTextColor(ResUtils.getColor(R.color.white))
                setBackgroundResource(R.drawable.shape_audit_filter_checked)
            }else{
                setTextColor(ResUtils.getColor(com.folioreader.R.color.color_1E1E1E))
                setBackgroundResource(R.drawable.shape_audit_filter)
            }
        }

        holder?.setOnClickListener {
            selectedStatus = item?.auditStatus
            clickFilter(item?.auditStatus)
            // A full refresh is needed because the previously highlighted row must also lose its
            // checked style.
            notifyDataSetChanged()
        }
    }
}
