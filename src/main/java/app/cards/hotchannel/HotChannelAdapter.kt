/*
 * Binds a fixed list of HotChannel items into horizontal tiles inside a hot-channel card. Each
 * tile shows a cover, a name, a description and an optional badge label, and a click hands the
 * channel link to SchemeHandler. Click and exposure events are reported against modHolder, the
 * enclosing card's holder, with the tile position added. This way the card-level key/values go
 * with every tile event.
 */
package app.cards.hotchannel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.HotChannel
import image3.ImageLoader

class HotChannelAdapter constructor(
    val list: List<HotChannel>,
    val lifecycleOwner: LifecycleOwner,
    val modHolder: CardViewHolder
) :
    RecyclerView.Adapter<HotChannelAdapter.ChannelViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder and used for image requests. It stays null until
     * a holder has been created, which RecyclerView does before any bind.
     */
    private var context: Context? = null

    inner class ChannelViewHolder(itemView: View) : CardViewHolder(itemView) {
        /**
         * 封面
         */
        val imageView: RoundImageView = itemView.findViewById(R.id.iv_hot_channel_pic)

        /**
         * 标签
         */
        val labelView: TextView = itemView.findViewById(R.id.tv_label)

        /**
         * 名称
         */
        val nameView: TextView = itemView.findViewById(R.id.tv_name)

        /**
         * 描述
         */
        val descView: TextView = itemView.findViewById(R.id.tv_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(parent.context.also { context = it })
            .inflate(R.layout.history_item_hot_channel_item2, parent, false)
        return ChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channelBean: HotChannel = list[position]

        // 加载图片
        if (!channelBean.imageUrl.isNullOrBlank()) {
            ImageLoader.newRequest(context)
                .setCache(true, true)
                .load(channelBean.imageUrl)
                .centerCrop()
                .into(holder.imageView)
                .placeholder(R.drawable.image_loading_small)
                .error(R.drawable.image_loading_small)
                .start()
        } else {
            // A blank URL sets the placeholder directly, so a recycled tile does not keep another
            // channel's cover.
            holder.imageView.setImageResource(R.drawable.image_loading_small)
        }

        holder.nameView.text = channelBean.name
        holder.descView.text = channelBean.description
        // Null, blank, "0" and "无" hide the label. "1" to "3" map to string resources, and any
        // other value, such as "5", is shown as it is.
        if (!channelBean.channelBadge.isNullOrBlank() && "0" != channelBean.channelBadge && "无" != channelBean.channelBadge) {
            holder.labelView.visibility = View.VISIBLE
            holder.labelView.text = when (channelBean.channelBadge) {
                "1" -> ResUtils.getString(R.string.channel_tip_new_content)
                "2" -> ResUtils.getString(R.string.channel_tip_3D)
                "3" -> ResUtils.getString(R.string.channel_tip_new_channel)
                else -> channelBean.channelBadge
            }
        } else {
            holder.labelView.visibility = View.GONE
        }
        // The listener is replaced on each bind and captures this tile's position and channelBean.
        holder.itemView.setOnClickListener { view ->
            //点击分析上报
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                modHolder,
                "allCardClick-many",
                "itemPosition",
                "$position"
            )
            SchemeHandler.getInstance().handleLink(channelBean.linkUrl, true, 22)
        }
        //曝光分析上报
        AnalysisApi.exposeHolderItem(
            lifecycleOwner,
            modHolder,
            "allCardClick-many",
            "position", position.toString(),
            "ID", channelBean.id
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
