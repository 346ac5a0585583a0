/*
 * Adapter that binds each `BenefitItem` to a row with an icon, a title and a description.
 */
package app.achieve

import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class AchievePrivilegeItem : PreloadingRecyclerAdapter<BenefitItem>(
    R.layout.item_achieve_privilege
) {
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: BenefitItem?,
        position: Int
    ) {
        // Both `holder` and `item` are force-unwrapped, so they must be non-null. The icon and
        // title ids come from the folioreader R class, and the description id comes from the app's
        // R class.
        holder!!.getView<ImageView>(com.folioreader.R.id.iv_icon).setImageResource(item!!.iconRes)
        holder.setText(com.folioreader.R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.desc)
    }

}
