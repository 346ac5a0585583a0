/*
 * Renders channel cards in a RecyclerView as an adapter delegate. It claims items whose info is an
 * EntryAndOtherCardInfo with a non-empty title and an image, inflates the channel card layout and
 * binds it. Binding fills the title, optionally prefixed by a colored quality-label tag, then the
 * description and the image, tags the holder with analytics key-values, and routes the card's deep
 * link on click. After the first layout the title and description trade line limits so that
 * together they show three lines. onBindViewHolder depends on isForViewType having accepted the
 * item.
 */
package channel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards.adapter.CardViewHelper
import app.cards.entry.RoundedBackgroundSpan
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.EntryAndOtherCardInfo
import image3.ImageLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import listener.ImageLoadListener

class ChannelCardAdapter(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_v2_channel, parent, false)
        return ChannelCardViewHolder(view)
    }

    /**
     * Returning false leaves the item to another delegate, so a card with no title or no image
     * never reaches the casts and image access in onBindViewHolder.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val info = items[position].infoObj
        return info is EntryAndOtherCardInfo && !info.title.isNullOrEmpty() && info.image != null
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // setPadding takes left, top, right, bottom, so these four card values fill those sides in
        // that order.
        holder.itemView.setPadding(
            CardManager.cardPadding,
            CardManager.cardTitleSize,
            CardManager.cardSpacing,
            CardManager.cardIconSize
        )
        val channelCardViewHolder = holder as ChannelCardViewHolder
        val item = items[position]
        val data = items[position].infoObj as EntryAndOtherCardInfo

        // Arguments alternate key then value; a null id or orManMade and an unknown type code
        // become empty strings, and numbers are turned into strings.
        channelCardViewHolder.setKeyValues(
            "tabName",
            tabName,
            "cardType",
            CardManager.viewTypeCodes[item.type] ?: "",
            "dataType", "${item.dataType}",
            "sourceChannel", "${item.sourceChannel}",
            "ID", item.id ?: "",
            "orManMade", item.orManMade ?: "",
            "position", "${position}"
        )

        val qualityLabel = data.qualityLabel
        // A label is drawn only when it has a name; missing colors fall back to the strings given
        // to orDefault, and Color.parseColor throws on a malformed color string.
        if (qualityLabel != null && !qualityLabel.name.isNullOrEmpty()) {
            val roundedBackgroundSpan = RoundedBackgroundSpan.Builder()
                .setBackgroundColor(
                    Color.parseColor(
                        qualityLabel.backgroundColor.orDefault("#FFFEEDED")
                    )
                )
                .setTextColor(
                    Color.parseColor(
                        qualityLabel.fontColor.orDefault("#FFF75252")
                    )
                )
                .setRadius(ResUtils.dpToPx(4f))
                .setPaddingLeft(ResUtils.dpToPx(4f))
                .setMarginRight(ResUtils.dpToPx(6f))
                .setPaddingRight(ResUtils.dpToPx(4f))
                .setTextSize(ResUtils.spToPx(12f))
                .setPaddingTop(ResUtils.dpToPx(1f))
                .setPaddingBottom(ResUtils.dpToPx(1f))
                .build()

            val spannableStringBuilder = SpannableStringBuilder()
                .append(qualityLabel.name)
                .append(data.title)
            // The span covers only the label prefix: label "Hot" plus title "News" gives "HotNews"
            // with the tag over indexes 0 to 3, and the exclusive flags keep text inserted at
            // either edge outside the tag.
            spannableStringBuilder.setSpan(
                roundedBackgroundSpan,
                0,
                qualityLabel.name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            channelCardViewHolder.titleView.text = spannableStringBuilder
        } else {
            channelCardViewHolder.titleView.text = data.title
        }

        channelCardViewHolder.descView.text = data.content

        // lineCount is only meaningful once the title has been laid out, so the limits are chosen
        // just before the first draw after binding.
        channelCardViewHolder.titleView.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // A title that wraps to two or more lines gets 2 lines and the description 1;
                    // a one-line title leaves 2 lines for the description.
                    if (channelCardViewHolder.titleView.lineCount >= 2) {
                        channelCardViewHolder.titleView.maxLines = 2
                        channelCardViewHolder.descView.maxLines = 1
                    } else {
                        channelCardViewHolder.titleView.maxLines = 1
                        channelCardViewHolder.descView.maxLines = 2
                    }

                    // 移除观察者，此处仅仅需要观察首次布局即可
                    channelCardViewHolder.titleView.viewTreeObserver.removeOnPreDrawListener(this)
                    // Returning true lets this frame go ahead and draw.
                    return true
                }
            })

        // data.image is non-null here because isForViewType requires it; both listener callbacks
        // do nothing.
        ImageLoader.newRequest(channelCardViewHolder.context).setCache(true, true)
            .load(data.image.url)
            .placeholder(ResUtils.getDrawable(R.drawable.image_loading_f6f8f9_small))
            .listener(object : ImageLoadListener {
                override fun onLoadSuccess(drawable: Drawable) {
                }

                override fun onLoadFail(errorDrawable: Drawable?) {
                }
            })
            .into(channelCardViewHolder.imageView)
            .start()

        // Each click first reports the analytics event for this holder, then resolves the card's
        // link.
        channelCardViewHolder.itemView.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
            val linkUrl = data.linkUrl
            val route = DeepLinkRouter2.resolveString(linkUrl)
            // The holder's context must implement ActivityContext, or the cast throws. An
            // unresolvable link gives a null route, so the click only sends the analytics event.
            route?.start(channelCardViewHolder.context as ActivityContext)
        }
        // The shared card binding receives the whole list and the position after this card's own
        // fields are set.
        CardViewHelper.bindCard(items, lifecycleOwner, holder, position, data)
    }

    /**
     * Views are looked up once per holder; the title id comes from com.folioreader.R while the
     * others use the app's R.
     */
    class ChannelCardViewHolder(itemView: View) : CardViewHolder(itemView) {
        val imageView: RoundImageView = itemView.findViewById(R.id.iv_pic)
        val titleView: TextView = itemView.findViewById(com.folioreader.R.id.tv_title)
        val descView: TextView = itemView.findViewById(R.id.tv_desc)
        val bottomMenu: View = itemView.findViewById(R.id.general_bottom_menu)
    }

}
