package music2

import android.widget.ImageView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production
import image3.ImageLoader

/** A node's books: cover, title and author (or "no author"), three to a row. */
class BookProductionNode : PreloadingRecyclerAdapter<Production>(R.layout.item_node_production_list_book) {

    override fun viewBindData(holder: RecyclerViewHolder, production: Production, pos: Int) {
        holder.setText(R.id.tv_title, production.title)
        holder.setText(R.id.tv_author, production.author ?: ResUtils.getString(R.string.no_author))
        ImageLoader.newRequest(holder.context)
            .url(production.url)
            .into(holder.getView<ImageView>(R.id.img_cover))
            .load()
    }
}
