/*
 * Binds feed cards whose payload is AllaNexAndPaintingCardInfo into the painting card layout. The
 * delegate claims a position by the payload's runtime type and inflates a layout whose child views
 * the nested holder looks up once. Each bind then tags the holder with analytics key/value pairs,
 * loads the cover and shows or hides the texts, 3D markers and bottom tail. It also installs a
 * click that logs and routes through DeepLinkRouter2. Every visibility is set on each bind because
 * a recycled holder still carries the previous card's state.
 */
package allanex

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.AllaNexAndPaintingCardInfo
import image3.ImageLoader
import listener.ImageLoadListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * lifecycleOwner is handed to click analytics, and tabName is recorded under the "tabName" key on
 * every bound holder.
 */
class AllaNexCardDelegate(
  val lifecycleOwner: LifecycleOwner,
  val tabName: String
) : AdapterDelegate<List<CardBean>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.card_v2_painting, parent, false
    )
    return AllaNexCardViewHolder(view)
  }

  /**
   * Matches only on the runtime type of infoObj, not on cardInfo.type, so any card carrying this
   * payload is routed here whatever its type code.
   */
  override fun isForViewType(items: List<CardBean>, position: Int) =
    items[position].infoObj is AllaNexAndPaintingCardInfo

  override fun onBindViewHolder(
    items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
  ) {
    holder as AllaNexCardViewHolder
    holder.itemView.setPadding(CardManager.cardPadding, CardManager.cardTitleSize,
      CardManager.cardSpacing, CardManager.cardIconSize
    )

    val cardInfo = items[position]
    val allaNexAndPaintingCardInfo = cardInfo.infoObj

    // This cast holds because isForViewType claims only positions whose infoObj is
    // AllaNexAndPaintingCardInfo.
    val map = allaNexAndPaintingCardInfo as AllaNexAndPaintingCardInfo

    // Arguments alternate key and value. A null id or an unmapped type code becomes an empty
    // string, so every key is always present; a card at position 3 records "position" as "3".
    holder.setKeyValues("tabName", tabName,
      "cardType", CardManager.viewTypeCodes[cardInfo.type] ?: "",
      "dataType", cardInfo.dataType.toString(),
      "sourceChannel", cardInfo.sourceChannel.toString(),
      "ID", cardInfo.id ?: "",
      "orManMade", cardInfo.orManMade ?: "",
      "position", position.toString())

    // The loading drawable sits behind the cover and is cleared only in onLoadSuccess, so after a
    // failed load the placeholder stays visible.
    holder.cover.background = ResUtils.getDrawable(R.drawable.image_loading_f6f8f9)
    ImageLoader.newRequest(holder.context).setCache(true, true)
      .load(map.image.url).into(holder.cover)
      .listener(object : ImageLoadListener {
          override fun onLoadFail(drawable: Drawable?) {}

          override fun onLoadSuccess(drawable: Drawable) {
            holder.cover.background = null
          }
        }).start()

    // A null or empty field sets its view to GONE, so it takes no space rather than leaving a
    // blank line. Subtitle and summary below follow the same rule.
    if (!map.title.isNullOrEmpty()) {
      holder.mainTitleView.visibility = View.VISIBLE
      holder.mainTitleView.text = map.title
    } else {
      holder.mainTitleView.visibility = View.GONE
    }

    if (!map.subTitle.isNullOrEmpty()) {
      holder.subTitleView.visibility = View.VISIBLE
      holder.subTitleView.text = map.subTitle
    } else {
      holder.subTitleView.visibility = View.GONE
    }

    if (!map.summary.isNullOrEmpty()) {
      holder.contentView.visibility = View.VISIBLE
      holder.contentView.text = map.summary
    } else {
      holder.contentView.visibility = View.GONE
    }

    // isHas3d drives both the 360 icon and the 3D frame. When it is true, the 3D icon animates
    // only if its drawable is an AnimationDrawable; otherwise nothing starts.
    holder.video360Icon.visibility = if (map.isHas3d) View.VISIBLE else View.GONE
    holder.layout3d.visibility = if (map.isHas3d) View.VISIBLE else View.GONE
    if (map.isHas3d) {
      val background = holder.icon3d.drawable
      (background as? AnimationDrawable)?.start()
    }

    // Hide the author, like, comment and delete parts of the shared bottom menu
    holder.bottomMenu.findViewById<ImageView>(R.id.iv_avatar).visibility = View.GONE
    holder.bottomMenu.findViewById<TextView>(R.id.tv_name).visibility = View.GONE
    holder.bottomMenu.findViewById<View>(R.id.im_zan).visibility = View.GONE
    holder.bottomMenu.findViewById<View>(R.id.tv_zan_lable).visibility = View.GONE
    holder.bottomMenu.findViewById<View>(R.id.tv_comment_sum).visibility = View.GONE
    holder.bottomMenu.findViewById<View>(R.id.iv_delete).visibility = View.GONE

    // The tail shows only when both the icon URL and the name are non-empty. If either is missing,
    // the whole bottom menu is GONE, including the parts already hidden above.
    if (!map.tailIcon.isNullOrEmpty() && !map.tailName.isNullOrEmpty()) {
      holder.bottomMenu.findViewById<View>(com.folioreader.R.id.iv_icon).visibility = View.VISIBLE
      ImageLoader.newRequest(holder.context).setCache(true, true)
        .load(map.tailIcon)
        .placeholder(ResUtils.getDrawable(R.drawable.icon_card_channel_name))
        .into(holder.bottomMenu.findViewById<ImageView>(com.folioreader.R.id.iv_icon)).start()

      holder.bottomMenu.findViewById<TextView>(R.id.tv_label).apply {
        visibility = View.VISIBLE
        text = map.tailName
      }
      holder.bottomMenu.visibility = View.VISIBLE
    } else {
      holder.bottomMenu.visibility = View.GONE
    }

    // The listener captures this bind's map and holder. Rebinding replaces it, so a recycled view
    // routes to the current card's link and not an earlier one.
    holder.itemView.setOnClickListener {
      AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")

      // An unresolvable linkUrl gives null, so the click only logs. Starting requires
      // holder.context to be an ActivityContext, or the cast throws.
      DeepLinkRouter2.resolveString(map.linkUrl)?.let {
        it.start(holder.context as ActivityContext)
      }
    }
  }

  /**
   * Child views are looked up once at creation and reused by every bind, while children of
   * bottomMenu are still searched with findViewById on each bind.
   */
  class AllaNexCardViewHolder(itemView: View) : CardViewHolder(itemView) {
    val cover: ImageView = itemView.findViewById(R.id.riv_cover)
    val video360Icon: ImageView = itemView.findViewById(R.id.iv_monument_360video)
    val icon3d: ImageView = itemView.findViewById(R.id.iv_monument_3d)
    val layout3d: FrameLayout = itemView.findViewById(R.id.layout_3d)
    val mainTitleView: TextView = itemView.findViewById(R.id.tv_mainTitle)
    val subTitleView: TextView = itemView.findViewById(R.id.tv_secondTitle)
    val contentView: TextView = itemView.findViewById(R.id.tv_content)
    val bottomMenu: View = itemView.findViewById(R.id.general_bottom_menu)
  }
}
