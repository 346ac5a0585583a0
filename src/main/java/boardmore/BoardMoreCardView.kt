package boardmore

import android.widget.ImageView
import app.top100.card.Top100BoardMoreCard
import app.religion.feed.CardBase
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import image3.ImageLoader

/** The row of one board in the board list: cover, title, summary, type tag and update date. */
class BoardMoreCardView : CardBase<Top100BoardMoreCard>() {
    override fun getLayoutRes(): Int = R.layout.card_religion_billboard

    override fun bind(holder: RecyclerViewHolder, item: Top100BoardMoreCard, pos: Int) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.summary)
        holder.setText(R.id.tv_tag, item.data?.type)
        holder.setText(R.id.tv_date, item.data?.updateTime)
        val cover = holder.getView<ImageView>(R.id.img_board_cover)
        ImageLoader.newRequest(cover.context)
            .url(item.images?.firstOrNull()?.url)
            .placeholderRes(R.drawable.placeholder_allhistory_pic)
            .into(cover)
            .load()
    }
}
