/*
 * Renders entry cards in a card list. The delegate claims items whose info object is an EntryBean,
 * inflates the entry layout into an EntryViewHolder, and on bind builds the name with a
 * one-character styled type suffix, then sets the summary and image and wires the click.
 * EntryLineLimitListener runs once before the next draw of the name view and splits three lines
 * between the name and the description. Holders are recycled, so every bind resets visibility,
 * text, spans and the click listener rather than relying on earlier state.
 */
package app.cards.entry

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.entry.EntryBean
import image3.ImageLoader
import image3.*

class EntryCardDelegate constructor(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.history_item_entry, parent, false)
        return EntryViewHolder(view)
    }

    // Only cards whose infoObj is an EntryBean are claimed. onBindViewHolder casts the holder and
    // infoObj without checking and depends on this match.
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val cardBean: CardBean = items[position]
        val cardInfo = cardBean.infoObj

        return cardInfo is EntryBean
    }

    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {
        val entryHolder = holder as EntryViewHolder

        val cardBean = items[position]
        val entryBean = cardBean.infoObj as EntryBean
        val id = entryBean.id
        val orManMade = cardBean.orManMade ?: ""
        // The pairs are attached to the holder, and AnalysisApi.clickHolderItem receives that
        // holder on click. dataType and cardType are fixed at "3", and a missing orManMade becomes
        // an empty string.
        entryHolder.setKeyValues("dataType", "3", "ID", id, "orManMade", orManMade, "tabName",
            tabName, "cardType", "3",
            "position", "$position")

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(entryBean.name)
        // 名称后缀：1-人；2-事；3-物
        val cardIcon: CharSequence = when (entryBean.itemType) {
            1 -> "人"
            2 -> "事"
            3 -> "物"
            else -> ""
        }
        // Every non-empty suffix is exactly one character, so both spans below cover the range
        // [length-1, length). For example, a three-character name plus a suffix gives the range
        // [3, 4), which styles only the suffix.
        spannableStringBuilder.append(cardIcon)
        // This block is skipped for an empty suffix. Without the check, the spans would style the
        // last character of the name itself.
        if (cardIcon.isNotEmpty()) {
            // 设置相对字体大小
            spannableStringBuilder.setSpan(RelativeSizeSpan(0.8f),
                spannableStringBuilder.length - 1,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val span = RoundedBackgroundSpan.Builder()
                .setBackgroundColor(ResUtils.getColor(R.color.main_color) and 0x1affffff)
                .setTextColor(ResUtils.getColor(R.color.main_color))
                .setRadius(ResUtils.dpToPx(3f)).setPaddingLeft(
                    ResUtils.dpToPx(4f)
                ).setTextSize(ResUtils.spToPx(12f)).setPaddingRight(ResUtils.dpToPx(4f))
                .setMarginRight(ResUtils.dpToPx(4f)).setPaddingTop(ResUtils.dpToPx(0.5f))
                .setPaddingBottom(ResUtils.dpToPx(0.5f))
                .build()
            spannableStringBuilder.setSpan(span,
                spannableStringBuilder.length - 1,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        entryHolder.nameView.text = spannableStringBuilder

        entryHolder.descView.text = entryBean.summary

        // Line count is only known after layout, so the check runs in pre-draw. A new listener is
        // added on each bind and removes itself after one run, so listeners do not pile up.
        entryHolder.nameView.viewTreeObserver.addOnPreDrawListener(EntryLineLimitListener(entryHolder))


        // Both branches set visibility because a recycled holder may still have the previous
        // card's image hidden or shown.
        if (entryBean.image.isNullOrBlank()) {
            entryHolder.imageView.visibility = View.GONE
        } else {
            entryHolder.imageView.visibility = View.VISIBLE
            ImageLoader.newRequest(entryHolder.context)
                .setCache(true, true)
                .load(entryBean.image)
                .into(entryHolder.imageView)
                .placeholder(R.drawable.image_loading_small)
                .error(R.drawable.image_loading_small)
                .start()
        }

        entryHolder.itemView.setOnClickListener { view ->

            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
            // If resolveUrl returns null, the click is only reported. The holder's context must be
            // an ActivityContext or the cast throws on click.
            DeepLinkRouter2.resolveString(entryBean.linkUrl)?.start(entryHolder.context as ActivityContext)
        }
    }

    // When the name wraps, it gets two lines and the description gets one; otherwise the name gets
    // one and the description two, so the pair always fits three lines. Returning true lets the
    // pending draw go ahead.
    internal class EntryLineLimitListener(private val entryHolder: EntryViewHolder) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (entryHolder.nameView.lineCount >= 2) {
                entryHolder.nameView.maxLines = 2
                entryHolder.descView.maxLines = 1
            } else {
                entryHolder.nameView.maxLines = 1
                entryHolder.descView.maxLines = 2
            }
            entryHolder.nameView.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }

    }

    // Views are looked up once per holder and reused across every bind.
    class EntryViewHolder(itemView: View) : CardViewHolder(itemView) {
        /**
         * 配图
         */
        val imageView: RoundImageView = itemView.findViewById(R.id.iv_entry_pic)

        /**
         * 名称
         */
        val nameView: TextView = itemView.findViewById(R.id.tv_entry_name)

        /**
         * 描述
         */
        val descView: TextView = itemView.findViewById(R.id.tv_entry_description)
    }
}
