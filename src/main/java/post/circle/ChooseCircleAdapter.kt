/*
 * Fills a circle-picking list whose rows are either a label or a circle. Each item's itemType
 * picks the view type, getLayoutId maps that type to a layout, and viewBindData fills only circle
 * rows. Label rows show their layout as it is.
 */
package post.circle

import app.community.tip.formatCount
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.circle.bean.ChooseCircleItem

// View types: 1 = joined-circles label, 2 = circle item, 3 = not-joined-circles label
class ChooseCircleAdapter: SingleLayoutAdapter<ChooseCircleItem>() {
    /**
     * The 90dp size is turned into pixels once and used as both the width and the height, so
     * covers load as squares.
     */
    private val coverSize = ResUtils.roundDpToPx(90f)

    override fun getItemViewType(position: Int, data: ChooseCircleItem?): Int {
        // A null item counts as a circle row.
        return data?.itemType ?: 2
    }

    /**
     * Any type other than 1 or 3 gets the circle layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_choose_post_circle_joined_label
            3 -> R.layout.item_choose_post_circle_not_joined_label
            else -> R.layout.item_choose_post_belong_circle
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder?, dataList: MutableList<ChooseCircleItem>?, position: Int) {
        // A null list or item ends the bind without setting anything.
        val chooseItem = dataList?.get(position) ?: return
        when (getItemViewType(position, chooseItem)) {
            // 圈子，根据position设置
            2 -> {
                holder!!.setImageVisibleWithPlaceHolderAndSize(
                    R.id.riv_cover,
                    chooseItem.circleItem?.avatar,
                    R.drawable.placeholder_allhistory_pic,
                    coverSize,
                    coverSize
                )
                holder.setText(R.id.tv_circle_title, chooseItem.circleItem?.name)
                // When the circle is missing, the member and content counts fall back to 0. Both
                // pass through formatCount and fill the circle_members_posts format string in that
                // order.
                holder.setText(R.id.tv_circle_members,
                    String.format(ResUtils.getString(R.string.circle_members_posts), formatCount(chooseItem.circleItem?.memberCount ?: 0),
                        formatCount(chooseItem.circleItem?.contentCount ?: 0)))
                holder.setText(R.id.tv_circle_summary, chooseItem.circleItem?.description)
            }
        }
    }
}
