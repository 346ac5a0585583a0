/*
 * Binds each BookBoard to one row of a preloading recycler list. The title, the description and a
 * relative edit time go into text views, and a tag icon is chosen by whether the board has a
 * top100 item. The cover image is then requested into a rounded image view.
 */
package app.dorledor.adapter

import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoard
import image3.ImageLoader
import time.TimeUtils2

class BookBoardAdapter: PreloadingRecyclerAdapter<BookBoard>(R.layout.item_book_board) {

    override fun viewBindData(holder: RecyclerViewHolder?, t: BookBoard?, position: Int) {
        holder!!.setText(R.id.tv_name, t!!.title)
        holder.setText(R.id.tv_summary, t.boardDesc)
        holder.setText(R.id.tv_time, TimeUtils2.formatRelativeString(t.lastEditTime))
        // A board with any top100Item gets the top100 tag and every other board gets the plain
        // book tag. Both branches set the image, so a recycled row never keeps the previous icon.
        if (t.top100Item != null) {
            holder.setImageResource(R.id.iv_tag, R.drawable.board_type_top100_background_with_text)
        } else {
            holder.setImageResource(R.id.iv_tag, R.drawable.icon_book_tag)
        }
        val cover = holder.getView<RoundImageView>(R.id.iv_cover);
        ImageLoader.newRequest(cover.context)
            .load(t.imageUrl)
            .placeholder(R.drawable.shape_solid_f6f7f9)
            .centerCrop()
            .setSize(ResUtils.dpToPx(80f).toInt(), ResUtils.dpToPx(80f).toInt())
            .into(cover)
            .start()
    }
}
