/*
 * Binds an EventNode into a pillar card. bindData takes a label style from the parent vein node
 * when one is given, else from the event, then sets backgrounds, point arrow and color, title and
 * vein icon. reset repaints the same views later from the stored bindNode, veinNode and selected
 * flag. buildTitle builds the spanned title that bindName puts into nameView.
 */
package app.priravan

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.drawable2.DrawableFactory
import app.cards.entry.RoundedBackgroundSpan
import app.timespace.filter.CardRenderStyle
import app.timespace.filter.buildLabelStyle
import app.timespace.filter.formatEventTime
import app.timespace.filter.getLabelPrefix
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.PillarLayoutManager
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView

@StabilityInferred(parameters = 0)
class EventCardHolder2(cardLayout: CardLayout) : PillarLayoutManager.BaseCardViewHolder(cardLayout) {

    /**
     * Passed to every buildLabelStyle call here, so it selects the level-3 variant of the style.
     */
    override var level: Int = 3
    /**
     * The three child views are looked up once, at construction; each is null when cardView is
     * null or lacks the id, so every use below is null-safe.
     */
    val nameView: TextView? = cardLayout.cardView?.findViewById(R.id.item_name)
    val veinIconView = cardLayout.cardView?.findViewById<ImageView>(R.id.icon_vein)
    val innerCardView = cardLayout.cardView?.findViewById<ViewGroup>(R.id.inner_card)
    override fun bindData(
        node: BaseNode,
        parent: EventNode?,
        leftDir: Boolean,
        maxWIdth: Int,
        listener: TimeSpacePillarView.PillarStateListener?
    ) {
        super.bindData(node, parent, leftDir, maxWIdth, listener)
        val item = (node as EventNode)
        view.run {
            this as CardLayout
            this.leftDir = leftDir
            this.maxWidth = maxWIdth
            this.pointDown = isPointDown(node, maxWIdth)
            val pv = this.pointView
            // The point shows an arrow only for events whose time is not exact.
            pv?.showArrow = !item.isTimeExact
            // A non-null parent's style takes precedence over the event's own.
            val labelStyle = parent?.let { it.buildLabelStyle(level) } ?: item.buildLabelStyle(level)
            //背景
            if (item.relations.isNullOrEmpty()) {
                cardView?.background = null
                innerCardView?.background = null
                nameView?.background = DrawableFactory.createGradientDrawable(ResUtils.dpToPx(5f),ResUtils.getColor(R.color.color_pillar_card_inactive),
                    ResUtils.getColor(R.color.color_pillar_card_inactive),
                    GradientDrawable.Orientation.TOP_BOTTOM)
            }else{
                // A selected related card takes the frame and padding drawables; when either is
                // null, the previous background stays in place.
                if(this@EventCardHolder2.selected) {
                    labelStyle.frameDrawable?.let {
                        cardView?.background = it
                    }
                }else{
                    cardView?.background = null
                }
                if(this@EventCardHolder2.selected){
                    labelStyle.paddingDrawable?.let {
                        nameView?.background = it
                    }
                }else{
                    nameView?.background = DrawableFactory.createGradientDrawable(ResUtils.dpToPx(5f),ResUtils.getColor(R.color.white),
                        ResUtils.getColor(R.color.white),
                        GradientDrawable.Orientation.TOP_BOTTOM)
                }
                innerCardView?.background = null
            }
            //节点颜色
            labelStyle.pointColor?.toInt()?.let { color ->
                this.pointView?.innerColor = color
            }
            labelStyle.labelDrawable
            bindName(item, labelStyle)
            // The vein icon shows only for a positive veinId; GONE also frees its layout space.
            veinIconView?.visibility = if (item.veinId > 0) View.VISIBLE else View.GONE
        }
    }

    override fun bindData(node: BaseNode, leftDir: Boolean, maxWIdth: Int, listener: TimeSpacePillarView.PillarStateListener?) {
        bindData(node, null, leftDir, maxWIdth, listener)
    }

    /**
     * Style comes from veinNode if set, else from bindNode, which must then be an EventNode or the
     * cast throws.
     */
    override fun reset() {
        val parent = veinNode
        var labelStyle = parent?.let { it.buildLabelStyle(level) } ?: (bindNode as EventNode).buildLabelStyle(level)
        // 清除内层卡片背景
        innerCardView?.background = null
        // Unselected cards use a white name background, a white line start and translationZ 100;
        // selected cards use 101, so they draw above unselected neighbours.
        if (!selected) {
            (view as CardLayout).cardView?.background = null
            nameView?.background = DrawableFactory.createGradientDrawable(ResUtils.dpToPx(5f),ResUtils.getColor(R.color.white),
                ResUtils.getColor(R.color.white),
                GradientDrawable.Orientation.TOP_BOTTOM)

            (view as CardLayout).translationZ = 100f
            (view as CardLayout).lineStartColor = ResUtils.getColor(R.color.white)
        } else {
            labelStyle.frameDrawable?.let {
                if (selected) (view as CardLayout).cardView?.background = it
            }
            labelStyle.paddingDrawable?.let {
                nameView?.background = it
            }
            (view as CardLayout).lineStartColor = labelStyle.labelColor ?: ResUtils.getColor(R.color.white)
            (view as CardLayout).translationZ = 101f
        }
        (view as CardLayout).drawLine = selected
        // bindName runs again because the text color of read events depends on selection.
        if (bindNode is EventNode) {
            bindName(bindNode as EventNode, labelStyle)
        }
    }

    fun buildTitle(node: EventNode, labelColor: Int, showPrefix: Boolean, labelTextColor: Int = ResUtils.getColor(R.color.color_8891a0)): SpannableStringBuilder {
        val prefix = node.getLabelPrefix()
        val suffix = if(node.isTimeExact) {
            "(${node.formatEventTime()})"
        }else{
            // Example: year -300 gives "300BC", and year 1200 stays "1200".
            val yearText = node.year.takeIf { it >= 0 } ?: "${-node.year}BC"
            "($yearText)"
        }
        // Example: prefix "War", name "Siege", year 1200 gives "War Siege(1200)", or "Siege(1200)"
        // without the prefix.
        val builder = if (showPrefix && !prefix.isNullOrEmpty()) {
            SpannableStringBuilder("$prefix ${node.name}$suffix")
        } else {
            SpannableStringBuilder("${node.name}$suffix")
        }
        // The rounded label span covers the prefix characters only, "War" at 0..3 in the example.
        if (showPrefix) {
            builder.setSpan(
                RoundedBackgroundSpan.Builder().setBackgroundColor(labelColor).setRadius(ResUtils.dpToPxInt(3f).toFloat())
                    .setTextColor(ResUtils.getColor(R.color.white)).setTextSize(ResUtils.dpToPx(10f)).build(),
                0,
                prefix!!.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val colorSpan = ForegroundColorSpan(labelTextColor)
        val sizeSpan = AbsoluteSizeSpan(10, true)
        // The color span and the 10dp size span cover only the suffix, counted back from the end:
        // "(1200)" is the last 6 characters.
        builder.setSpan(colorSpan, builder.length - suffix.length, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(sizeSpan, builder.length - suffix.length, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * A read node shows grey text only while it is unselected. The prefix label is drawn only on a
     * root card, where veinNode is null.
     */
    fun bindName(node: EventNode, labelStyle: CardRenderStyle){
        // When the style has no labelColor, a read unselected node falls back to color_fa6b52 and
        // all others fall back to color_b3b7bf.
        if(node.isRead && !selected) {
            nameView?.let { it.setTextColor(ResUtils.getColor(R.color.color_84898f)) }
            nameView?.text = buildTitle(node, labelStyle.labelColor ?: ResUtils.getColor(R.color.color_fa6b52), (veinNode == null), ResUtils.getColor(R.color.color_84898f))
        }else{
            nameView?.let { it.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_333333)) }
            nameView?.text = buildTitle(
                node,
                labelStyle.labelColor ?: ResUtils.getColor(R.color.color_b3b7bf),
                (veinNode == null)
            )
        }
    }

    /**
     * The point goes down below 95dp width, or below 140dp for names over 8 characters. For
     * example, 120dp with a 10-character name gives true, and with a 5-character name gives false.
     * The type test reads bindNode, while the name comes from node.
     */
    private fun isPointDown(node: BaseNode, maxWidth: Int): Boolean {
        if (maxWidth < ResUtils.dpToPxInt(95f))
            return true
        if (bindNode is EventNode) {
            val item = node
            if (item.name != null && item.name.length > 8) {
                if (maxWidth < ResUtils.dpToPxInt(140f))
                    return true
            }
        }
        return false
    }
}
