/*
 * Binds each card whose infoObj is a AllaNexBean into a row inflated from
 * history_item_historic_site. Each row shows a screen-width picture, a 3D badge, a title, location
 * and time, a summary and a footer. The delegate framework calls isForViewType to claim the card,
 * then onCreateViewHolder once per row, then onBindViewHolder on every rebind. Each bind resets
 * the picture, badges, texts and listeners, so a recycled row shows the current card. Clicks are
 * reported through AnalysisApi before they route to the all-monument channel or to the bean's
 * linkUrl. A non-empty collectType replaces the channel footer with a FavorFooter, whose unfavour
 * callback changes the shared item list.
 */
package app.ui.allanex

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.channel.AllMonumentChannelRoute
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.allaNex.AllaNexBean
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter
import image3.ImageLoader
import image3.*

/**
 * description: 古迹
 */
class AllaNexDelegate(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {

    /**
     * Claims every card whose infoObj is a AllaNexBean, whatever its card type.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean
            = items[position].infoObj is AllaNexBean

    // The suppression covers the full-adapter refresh issued from the unfavour callback below.
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Safe cast only because onCreateViewHolder always builds a AllaNexViewHolder.
        val item = holder as AllaNexViewHolder

        val allaNexBean = items[position].infoObj as AllaNexBean

        // Laid out as alternating key and value entries: dataType and cardType are both fixed at
        // 7, and a null orManMade becomes an empty string.
        item.keyValues = arrayOf(
            "dataType", "7",
            "ID", allaNexBean.id,
            "orManMade", items[position].orManMade ?: "",
            "tabName", tabName,
            "cardType", "7",
            "position", position.toString()
        )

        // 设置图片的宽高
        val width = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(40.0f)
        // Width is the screen's short side minus a 40dp margin converted to pixels.
        item.picImage.layoutParams.width = width.toInt()
        // Height keeps a 335:223 ratio to width, so a width of 335 gives 223, and toInt drops any
        // fraction.
        item.picImage.layoutParams.height = (width / 335 * 223).toInt()

        // A null or blank image clears the view instead, so a recycled row does not keep the
        // previous card's picture.
        if (!allaNexBean.image.isNullOrBlank()) {
            // load Pic
            ImageLoader.newRequest(item.context).setCache(true, true).load(allaNexBean.image).into(item.picImage).start()
        } else {
            ImageLoader.newRequest(item.context).clear(item.picImage)
        }

        // The 360 icon and the 3D layout both follow the same isHas3d flag.
        item.video360Icon.visibility = if (allaNexBean.isHas3d) View.VISIBLE else View.GONE
        item.threeDLayout.visibility = if (allaNexBean.isHas3d) View.VISIBLE else View.GONE

        // The badge animates only if its drawable is an AnimationDrawable, and any other drawable
        // stays static.
        if (allaNexBean.isHas3d) {
            (item.threeDIcon.drawable as? AnimationDrawable)?.start()
        }

        item.titleText.text = allaNexBean.name

        // 地址  |  时长
        item.positionAndTimeText.text = allaNexBean.locationStr + "  |  " + allaNexBean.timeStr

        // 描述
        item.descText.text = allaNexBean.summary

        // 底部布局
        // all monument
        item.tailText.text = ResUtils.getString(R.string.all_monument)
        item.circleImage.setImageResource(R.drawable.history_icon_channel_label)
        // Listeners are reassigned on every bind so they capture the current holder and bean.
        item.includeAllView.setOnClickListener {
            // 上报点击
            AnalysisApi.clickHolderItem(
                lifecycleOwner, holder, "tail",
                "type", "5",
                "channelName", ResUtils.getString(R.string.all_monument)
            )
            // 跳转到 channel 页面
            val route = AllMonumentChannelRoute()
            // The context must implement ActivityContext, otherwise this cast throws on click.
            route.start(item.context as ActivityContext)
        }

        item.itemView.setOnClickListener {
            // 上报点击
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
            // 跳转到页面
            val router = DeepLinkRouter2.resolveString(allaNexBean.linkUrl)
            // linkUrl is resolved only at click time, and when it yields no router the click is
            // only reported.
            router?.start(item.context as ActivityContext)
        }

        // This is the same include_all_historic_site view as includeAllView, fetched again through
        // getView.
        val footer: View = item.getView<ConstraintLayout>(R.id.include_all_historic_site)
        val favorFooter = item.getView<FavorFooter>(R.id.favor_footer)

        val favorType = allaNexBean.collectType

        // A null or empty collectType leads to the channel footer instead of the favourite footer.
        if (favorType != null && favorType.isNotEmpty()) {
            footer.visibility = View.GONE
            favorFooter.visibility = View.VISIBLE
            favorFooter.bindFavor(
                allaNexBean.id,
                allaNexBean.collectType,
                allaNexBean.collectTimestamp,
                position
            )
            // Removes the card at the position captured when this bind ran and then redraws every
            // row, because the list is changed in place.
            favorFooter.onUnFavored = {
                (items as MutableList<CardBean>).removeAt(position)
                holder.bindingAdapter?.notifyDataSetChanged()
            }
        } else {
            footer.visibility = View.VISIBLE
            favorFooter.visibility = View.GONE
        }


    }

    // attachToRoot is false because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
            = AllaNexViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.history_item_historic_site, parent, false)
    )

    class AllaNexViewHolder(itemView: View) : CardViewHolder(itemView) {
        val picImage: ImageView = itemView.findViewById(R.id.iv_pic)

        val video360Icon: ImageView = itemView.findViewById(R.id.iv_monument_360video)
        val threeDIcon: ImageView = itemView.findViewById(R.id.iv_monument_3d)
        val threeDLayout: FrameLayout = itemView.findViewById(R.id.layout_3d)

        // The title id comes from com.folioreader.R, not the app's own R class.
        val titleText: TextView = itemView.findViewById(com.folioreader.R.id.tv_title)
        val positionAndTimeText: TextView = itemView.findViewById(R.id.tv_position_and_time)
        val descText: TextView = itemView.findViewById(R.id.tv_desc)

        // 底部控件
        val circleImage: ImageView = itemView.findViewById(R.id.circleImageView)
        val tailText: TextView = itemView.findViewById(R.id.tv_tail)
        val rightArrow: ImageView = itemView.findViewById(R.id.iv_right_arrow)

        // "all monument"
        val includeAllView: View = itemView.findViewById(R.id.include_all_historic_site)

    }
}
