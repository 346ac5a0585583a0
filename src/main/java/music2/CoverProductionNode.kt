package music2

import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production
import image3.ImageLoader

/** A node's paintings, monuments and other works: cover and title, three to a row. */
class CoverProductionNode : PreloadingRecyclerAdapter<Production>(R.layout.item_node_production_list_monument) {

    override fun viewBindData(holder: RecyclerViewHolder, production: Production, pos: Int) {
        holder.setText(R.id.tv_title, production.title)
        ImageLoader.newRequest(holder.context)
            .url(production.url)
            .into(holder.getView<ImageView>(R.id.img_cover))
            .load()
    }
}
