/*
 * Adapter delegate for rows whose infoObj is a RelationBean: it shows a cover image, a title and a
 * favor footer. Tapping a row hands its link to SchemeHandler, and the row is tagged with key
 * values that include tabName and position. When the user un-favors a row, the row is removed from
 * the shared item list and the whole adapter refreshes.
 */
package app.favor.relation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.relation.RelationBean
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter
import image3.ImageLoader
import image3.*
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class FavorRelationAdapter(val lifecycleOwner: LifecycleOwner,
                           val tabName: String) : AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RelationViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_favor_relation, parent, false)
        )
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is RelationBean
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val vh = holder as RelationViewHolder
        val bean = items[position].infoObj as RelationBean
        ImageLoader.newRequest(vh.context)
                .load(bean.imageUrl)
                .placeholder(R.drawable.history_bg_default_top_pic)
                .into(vh.cover)
                .start()
        vh.title.text = bean.title
        // collectType must be non-null here, or the !! throws during binding.
        vh.footer.bindFavor(bean.id,
                bean.collectType!!,
                bean.collectTimestamp,
                position)
        // This removes the position captured at bind time, which requires items to really be
        // mutable. The full refresh rebinds every row, so each footer gets a new callback with its
        // shifted position.
        vh.footer.onUnFavored = {
            (items as MutableList<CardBean>).removeAt(position)
            vh.bindingAdapter?.notifyDataSetChanged()
        }

        // 打开链接
        vh.itemView.setOnClickListener {
            SchemeHandler.getInstance().handleLink(bean.linkUrl, true, 22)
        }
        // 设置点击关键点
        vh.setKeyValues(
                "cardType", "29",
                "dataType", "16",
                "ID", bean.id,
                "orManMade", items[position].orManMade ?: "",
                "tabName", tabName,
                "position", position.toString()
        )
    }

    /**
     * Looks up the cover, title and footer views once when the holder is created.
     */
    class RelationViewHolder(itemView: View) : CardViewHolder(itemView) {
        val cover = itemView.findViewById<ImageView>(R.id.riv_cover)
        val title = itemView.findViewById<TextView>(R.id.tv_title)
        val footer: FavorFooter = itemView.findViewById(R.id.favor_footer)
    }
}
