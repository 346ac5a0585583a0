/*
 * Binds each SharePlatformItem to the entrance layout, showing its icon and its name as the title.
 * The constructor copies the given list into the base adapter's data once, in the same order.
 */
package com.brimemex.dls.marble.moudle.studyplan.popupWindow

import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class ShareItemAdapter(
    list:List<SharePlatformItem>
) :
    BaseRecyclerAdapter<SharePlatformItem>(
        R.layout.layout_certificate_func_entrance
    ) {

    init {
        mDatas.addAll(list)
    }

    override fun viewBindData(holder: RecyclerViewHolder, item: SharePlatformItem, position: Int) {
        holder.setImageResource(R.id.img_icon,item.icon)
        holder.setText(R.id.tv_title,item.name)
    }

}
