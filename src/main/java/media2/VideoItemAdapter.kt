/*
 * Binds a video card sized to the screen's short side less 40dp at a 16:9 ratio. It fills the
 * cover thumbnail, the formatted duration, the title and the first author's name and avatar.
 * Tapping the card passes the bound item to onItemClick.
 */
package media2

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import format.DurationFormatter
import app.util.BarUtils
import app.util.ResUtils

class VideoItemAdapter(
    var onItemClick: (item: ItemMediaAuthorInfoVO) -> Unit
) : PreloadingRecyclerAdapter<ItemMediaAuthorInfoVO>(R.layout.item_node_mediaresource_video) {

    val itemWidth = BarUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f)
    /**
     * Integer math: a width of 1040 gives 1040*9/16 = 585.
     */
    val itemHeight = itemWidth * 9 / 16 //16:9

    override fun viewBindData(helper: RecyclerViewHolder?, item: ItemMediaAuthorInfoVO?, position: Int) {
        if (item == null) return

        // A null mediaVO leaves the cover and title null and formats the duration from 0.
        val data = item.mediaVO
        //视频截图
        helper!!.setImageVisibleWithPlaceHolderAndSize(R.id.img_video_cover,
            data?.mediaInfo?.thumbnailUrl, com.folioreader.R.color.gray, itemWidth, itemHeight)
        //视频时长
        helper.setText(R.id.tv_video_duration,
            DurationFormatter.format((data?.mediaInfo?.duration ?: 0f).toInt()))
        //视频标题
        helper.setText(R.id.tv_video_title, data?.title)
        //作者信息
        helper.setText(R.id.tv_video_author, item.authorInfos?.get(0)?.name)
        helper.setCircleImageUrlVisibleWithPlaceHolder(R.id.img_video_author,
                item.authorInfos?.get(0)?.avatar, R.drawable.default_user_head)

        helper.setOnClickListener {
            // onItemClick is a var read when the click happens, so a handler replaced after
            // binding still applies.
            onItemClick.invoke(item)
        }
    }

}
