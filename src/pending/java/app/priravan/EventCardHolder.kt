/*
 * Binds an event node to a pillar card and restyles the card when selection changes. bindData
 * casts the node to EventNode and resolves a CardRenderStyle, taking the optional event's style
 * first and then the node's. It combines that style with whether the node has relations and
 * whether the card is selected to pick backgrounds, point color, label and texts, then loads the
 * image. reset rebuilds the style from veinNode or bindNode and reapplies only the
 * selection-dependent backgrounds, line color, elevation and name color. Both paths end in
 * updateNameColor.
 */
package app.priravan

import app.util.ResUtils
import app.drawable2.DrawableFactory
import app.timespace.filter.CardRenderStyle
import app.timespace.filter.buildLabelStyle
import app.timespace.filter.formatEventTime
import app.timespace.filter.getLabelPrefix
import app.timespace.filter.toHttpsImageUrl
import imageloader.ImageLoader

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.PillarLayoutManager
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView

/**
 * 卡片，事件
 */
@SuppressLint("ResourceAsColor")
internal class EventCardHolder(cardLayout: CardLayout) :
    PillarLayoutManager.BaseCardViewHolder(
        cardLayout
    ) {
    private val innerCard: ViewGroup? =
        cardLayout.cardView?.findViewById(R.id.inner_card)
    private val nameText: TextView? =
        cardLayout.cardView?.findViewById(R.id.item_name)
    private val imageView: ImageView? =
        cardLayout.cardView?.findViewById(com.lihang.R.id.image)
    private val labelText: TextView? =
        cardLayout.cardView?.findViewById(R.id.label)
    private val yearText: TextView? =
        cardLayout.cardView?.findViewById(R.id.year_label)
    private val veinIcon: ImageView? =
        cardLayout.cardView?.findViewById(R.id.icon_vein)

    var index: Int = 1

    /**
     * level reads and writes index, so setting either one changes both; index starts at 1.
     */
    override var level: Int
        get() = index
        set(level) {
            index = level
        }

    fun getVeinIcon(): ImageView? {
        return veinIcon
    }

    fun getYearText(): TextView? {
        return yearText
    }

    override fun bindData(
        node: BaseNode,
        leftDir: Boolean,
        maxWidth: Int,
        listener: TimeSpacePillarView.PillarStateListener?
    ) {
        // The short overload binds with no event, so the style comes from the node alone and the
        // label may be shown.
        bindData(node, null, leftDir, maxWidth, listener)
    }

    override fun bindData(
        node: BaseNode,
        event: EventNode?,
        leftDir: Boolean,
        maxWidth: Int,
        listener: TimeSpacePillarView.PillarStateListener?
    ) {
        super.bindData(node, event, leftDir, maxWidth, listener)
        // Throws ClassCastException if node is not an EventNode; the view cast on the next line
        // likewise requires a CardLayout.
        val eventNode = node as EventNode
        val view = view as CardLayout
        view.leftDir = leftDir
        view.maxWidth = maxWidth
        // Point direction follows isNameWrapped, so a narrow maxWidth gives pointDown true.
        view.pointDown = isNameWrapped(node, maxWidth)
        // The arrow is shown only for events whose time is not exact.
        view.pointView?.showArrow = !eventNode.isTimeExact

        // With an event, its style is used unless buildLabelStyle returns null, in which case the
        // node's style is used; without an event, the node's style is used.
        val cardStyle: CardRenderStyle =
            if (event != null) event.buildLabelStyle(level) ?: eventNode.buildLabelStyle(
                level
            ) else eventNode.buildLabelStyle(level)

        val relations = eventNode.relations
        // Nodes with relations get selection-dependent styling, while nodes without relations get
        // an inactive look whatever the selection.
        if (!relations.isNullOrEmpty()) {
            innerCard?.background = null
            if (!selected) {
                view.cardView?.background = null
            } else {
                // If the style has no frame, the card keeps whatever background it already had.
                val frame = cardStyle.frameDrawable
                if (frame != null) {
                    view.cardView?.background = frame
                }
            }

            if (selected) {
                val padding = cardStyle.paddingDrawable
                if (padding != null) {
                    nameText?.background = padding
                }
            } else {
                // Unselected related card: the name background uses white for both gradient
                // colors, with radii 0, 5dp, 5dp, 0.
                nameText?.background = DrawableFactory.createGradientDrawableWithRadii(
                    floatArrayOf(
                        0f,
                        ResUtils.dpToPx(5f),
                        ResUtils.dpToPx(5f),
                        0f
                    ),
                    ResUtils.getColor(R.color.white),
                    ResUtils.getColor(R.color.white),
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }
        } else {
            // Without relations, all card backgrounds are cleared and the name gets the inactive
            // color for both gradient colors.
            view.cardView?.background = null
            innerCard?.background = null
            nameText?.background = DrawableFactory.createGradientDrawableWithRadii(
                floatArrayOf(0f, ResUtils.dpToPx(5f), ResUtils.dpToPx(5f), 0f),
                ResUtils.getColor(R.color.color_pillar_card_inactive),
                ResUtils.getColor(R.color.color_pillar_card_inactive),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        }

        // Point color and label background are set only when the style provides them; otherwise
        // the previous values stay.
        val color = cardStyle.pointColor
        if (color != null) {
            view.pointView?.innerColor = color
        }
        val labelBg = cardStyle.labelDrawable
        if (labelBg != null) {
            labelText?.background = labelBg
        }
        nameText?.text = eventNode.name
        // Exact time shows the formatted time in parentheses; otherwise the bare year is shown, so
        // year 1840 shows as 1840.
        yearText?.text = if (eventNode.isTimeExact) "(" + eventNode.formatEventTime() + ")" else eventNode.year.toString()
        val labelName = cardStyle.labelName
        // The label is hidden whenever an event is passed, and the text it shows is getLabelPrefix
        // rather than labelName.
        if (labelName.isNullOrEmpty() || event != null) {
            labelText?.visibility = View.GONE
        } else {
            labelText?.visibility = View.VISIBLE
            labelText?.text = eventNode.getLabelPrefix()
        }

        // The vein icon shows only for a positive veinId, so 0 or a negative value hides it.
        veinIcon?.visibility = if (eventNode.veinId > 0) View.VISIBLE else View.GONE
        // imageView!! throws if the layout lacks the image view; the placeholder shows until the
        // https URL loads.
        ImageLoader.withView(view)
            .load(eventNode.toHttpsImageUrl())
            .placeholder(R.drawable.pillar_card_default)
            .into(imageView!!)

        // Runs last because the name color depends on selected as well as isRead.
        updateNameColor(eventNode)
    }

    /**
     * Called from both bindData and reset, so the name color follows both read state and
     * selection.
     */
    fun updateNameColor(node: EventNode) {
        //已读且未选中时名称置灰
        if (node.isRead && !selected) {
            nameText?.setTextColor(ResUtils.getColor(R.color.color_84898f))
        } else {
            nameText?.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_333333))
        }
    }

    /**
     * Reapplies only selection-dependent styling, leaving texts, image and label as bindData set
     * them. When veinNode is null, it casts bindNode to EventNode.
     */
    override fun reset() {
        //根据 node 和 level 重新构建样式
        val cardStyle =
            veinNode?.let { it.buildLabelStyle(level) }
                ?: (bindNode as EventNode).buildLabelStyle(level)

        innerCard?.background = null
        if (!selected) {
            (view as CardLayout).cardView?.background = null
            nameText?.background = DrawableFactory.createGradientDrawableWithRadii(
                floatArrayOf(0f, ResUtils.dpToPx(5f), ResUtils.dpToPx(5f), 0f),
                ResUtils.getColor(R.color.white),
                ResUtils.getColor(R.color.white),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            view.lineStartColor = ResUtils.getColor(R.color.white)
            // Unselected cards sit at translationZ 100 and selected ones at 101, so a selected
            // card draws above its unselected siblings.
            view.setTranslationZ(100f)
        } else {
            val frame = cardStyle.frameDrawable
            if (frame != null && selected) {
                (view as CardLayout).cardView?.background = frame
            }

            val sNameBg = cardStyle.paddingDrawable
            if (sNameBg != null) {
                nameText?.background = sNameBg
            }
            (view as CardLayout).lineStartColor = cardStyle.labelColor ?: ResUtils.getColor(R.color.white)
            view.setTranslationZ(101f)
        }

        //仅选中时，展示
        view.drawLine = selected
        updateNameColor(bindNode as EventNode)
    }


    /**
     * Returns true when maxWidth is under 95dp, or when the name is longer than 4 characters and
     * maxWidth is under 140dp. For example, if 95dp and 140dp convert to 190 and 280 px, maxWidth
     * 250 with a 5-character name gives true, and with a 4-character name gives false.
     */
    fun isNameWrapped(node: BaseNode, maxWidth: Int): Boolean {
        if (maxWidth < ResUtils.dpToPxInt(95f)) return true
        return node is EventNode && node.name != null && node.name.length > 4 && maxWidth < ResUtils.dpToPxInt(
            140f
        )
    }

    fun getImageView(): ImageView? {
        return imageView
    }

    fun getInnerCard(): ViewGroup? {
        return innerCard
    }

    fun getNameText(): TextView? {
        return nameText
    }

    fun getLabelText(): TextView? {
        return labelText
    }
}
