/*
 * Binds the shared parts of article cards in a RecyclerView list. onBindViewHolder casts the
 * holder and the item's info, fills analytics keys, title, content and the item click through
 * bindContent, then calls the subclass's renderItem and finally CardViewHelper.bindCard. Because
 * renderItem runs after bindContent, a subclass can override what bindContent set, such as the
 * title's line count or the content's visibility. Title and content set their visibility in both
 * branches, so a recycled holder does not keep the previous item's state.
 */
package app.cards.article

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards.adapter.CardViewHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.cards.entry.RoundedBackgroundSpan
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo

/**
 * Shared delegate for article cards. Each subclass decides which items it takes (isForViewType),
 * inflates its layout and fills its own views in renderItem. Title, content, analytics keys and
 * the item click are bound here.
 */
abstract class BaseArticleCard(
    open val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {

    /**
     * Called on every bind after bindContent, with the holder already cast to CardViewHolder and
     * the item's info to PostArticleCardInfo. Any view it changes in one branch should also be set
     * in the other, since holders are reused across items.
     */
    abstract fun renderItem(
        cardBean: CardBean,
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        info: PostArticleCardInfo,
        position: Int,
    )

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.itemView.setPadding(
            CardManager.cardPadding,
            CardManager.cardTitleSize,
            CardManager.cardSpacing,
            CardManager.cardIconSize
        )
        // Both casts throw ClassCastException on a mismatch. The holder must come from the
        // subclass's onCreateViewHolder, and the info type is guaranteed only by the subclass's
        // isForViewType.
        val cardHolder = holder as CardViewHolder
        val cardBean = items[position]
        val info = items[position].infoObj as PostArticleCardInfo
        // Order matters: bindContent fills the common views first, so renderItem can adjust them
        // for its own layout.
        bindContent(lifecycleOwner, items, cardHolder, position, info)
        renderItem(cardBean, lifecycleOwner, cardHolder, info, position)
        // Runs last, after the subclass has rendered its own views.
        CardViewHelper.bindCard(items, lifecycleOwner, cardHolder, position, info)
    }

    fun bindContent(
        lifecycleOwner: LifecycleOwner,
        items: List<CardBean>,
        holder: CardViewHolder,
        position: Int,
        info: PostArticleCardInfo
    ) {
        val cardBean = items[position]
        holder.modName = "allCard_show"
        // setKeyValues takes alternating key and value strings. cardType is looked up in
        // CardManager.viewTypeCodes by the card's type and becomes an empty string when there is
        // no entry. position is the adapter position as text.
        holder.setKeyValues(
            "tabName", tabName,
            "cardType", CardManager.viewTypeCodes[cardBean.type].orEmpty(),
            "dataType", "${cardBean.dataType}",
            "sourceChannel", cardBean.sourceChannel.toString(),
            "ID", cardBean.id.orEmpty(),
            "orManMade", cardBean.orManMade.orEmpty(), "position", position.toString()
        )
        // The item header is hidden on every article card.
        holder.getView<View>(R.id.item_head).visibility = View.GONE
        val tvTitle: TextView = holder.getView<View>(com.folioreader.R.id.tv_title) as TextView

        // 显示标题
        if (info.title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            // When the label has no colors, the defaults are used. A color string that is present
            // but malformed makes Color.parseColor throw.
            val qualityLabel = info.qualityLabel
            val labelName = qualityLabel?.name
            // The label is drawn only when it exists and its name is non-empty. Otherwise the
            // plain title is shown.
            if (qualityLabel != null && !labelName.isNullOrEmpty()) {
                // 显示品质标签
                val roundedSpan = RoundedBackgroundSpan.Builder()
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
                val s = SpannableStringBuilder()
                    .append(labelName)
                    .append(info.title)
                // The span covers only the label prefix. With label "New" and title "Tips", the
                // text is "NewTips" and the span runs from 0 to 3, so only "New" gets the rounded
                // background and the right margin.
                s.setSpan(roundedSpan, 0, labelName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.text = s
            } else {
                // 不显示品质标签
                tvTitle.text = info.title
            }
            // Two lines is the default. SingleImageCard.renderItem may lower it to one afterwards.
            tvTitle.maxLines = 2
            tvTitle.visibility = View.VISIBLE
        }

        // 显示内容
        val tvContent: TextView = holder.getView(R.id.tv_content)
        // Both visibility states are set, so a reused holder never shows stale content.
        if (info.content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = info.content
        }
        // itemView 点击
        holder.setOnClickListener(
            { view ->
                onItemClick(info, holder, lifecycleOwner, view)
            }
        )
    }


    /**
     * The listener set in bindContent captures this bind's info and holder, so each rebind
     * replaces it with the new item's link.
     */
    protected fun onItemClick(
        info: PostArticleCardInfo,
        holder: CardViewHolder,
        lifecycleOwner: LifecycleOwner,
        view: View
    ) {
        // If resolve returns null, nothing is started, but the click is still recorded. The
        // context must be an ActivityContext, or the cast throws.
        DeepLinkRouter2.resolveString(info.linkUrl)?.start(holder.context as ActivityContext)
        // Uses the same "allCardClick-alone" event as PostArticleImageCard.onImageClick, so image
        // taps and card taps are counted alike.
        AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
    }


}
