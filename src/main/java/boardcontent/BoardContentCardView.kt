package boardcontent

import android.widget.ImageView
import app.religion.feed.CardBase
import billboard.BillboardCard
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import image3.ImageLoader

/** The row of one board entry: its cover, title and summary. */
class BoardContentCardView : CardBase<BillboardCard>() {
    override fun getLayoutRes(): Int = R.layout.card_religion_billboard_content

    override fun bind(holder: RecyclerViewHolder, item: BillboardCard, pos: Int) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.summary)
        val cover = holder.getView<ImageView>(R.id.img_board_cover)
        ImageLoader.newRequest(cover.context)
            .url(item.images?.firstOrNull()?.url)
            .placeholderRes(R.drawable.placeholder_allhistory_pic)
            .into(cover)
            .load()
    }
}
