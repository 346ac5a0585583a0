/*
 * Binds a picture tile. Its width is half of the screen's short side less 46dp, and its height
 * follows the image's aspect ratio within clamped bounds. It then loads the image, the first
 * author's avatar and the names. Taps report the adapter position to onViewImageBlock.
 */
package media2

import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils

class PicItemAdapter(
        val onViewImageBlock: (Int) -> Unit
) : PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO>(R.layout.item_node_mediaresource_pic) {

    /**
     * Computed once per adapter. Heights are kept between half and twice this width.
     */
    val itemWidth = (BarUtils.getScreenShortSide() - ResUtils.roundDpToPx(46f)) / 2
    val minItemHeight = itemWidth / 2
    val maxItemHeight = itemWidth * 2

    override fun viewBindData(helper: RecyclerViewHolder?, item: ItemMediaAuthorInfoVO?, position: Int) {
        val mediaInfo = item?.mediaVO?.mediaInfo

        // 计算高宽比
        val itemHeight = if (mediaInfo?.width ?: 0 > 0 && mediaInfo?.height ?: 0 > 0) {
            // 只有在宽高都大于0的时候才能进行比较
            val originHeight = (mediaInfo!!.height!! * itemWidth * 1.0f / mediaInfo.width!!).toInt()
            // With itemWidth 300, a 1000x4000 image gives 1200, clamped to 600; a 4000x1000 image
            // gives 75, raised to 150.
            Math.max(minItemHeight, Math.min(originHeight, maxItemHeight))
        } else {
            // Missing or non-positive dimensions fall back to the shortest allowed height.
            minItemHeight
        }
        ViewUtils.setViewSize(helper!!.getView(com.folioreader.R.id.img_pic) as ImageView, itemHeight, itemWidth)
        helper.setImageVisibleWithPlaceHolderAndSize(com.folioreader.R.id.img_pic, item?.mediaVO?.url, com.folioreader.R.color.gray,
                itemWidth, itemHeight)
        helper.setCircleImageUrlVisibleWithPlaceHolder(R.id.img_author, item?.authorInfos?.get(0)?.avatar, R.drawable.default_user_head)
        helper.setText(R.id.tv_pic_title, item?.mediaVO?.title)
        helper.setText(R.id.tv_author, item?.authorInfos?.get(0)?.name)

        helper.setOnClickListener {
            onViewImageBlock(position)
        }
    }

}
