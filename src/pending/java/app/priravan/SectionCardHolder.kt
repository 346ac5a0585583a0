/*
 * Binds a section node to a text-only pillar card. It clears the card background, colors the point
 * by the node's isEast flag, turns the connecting line down and shows a title built with the year.
 */
package app.priravan

import app.util.ResUtils
import app.timespace.filter.buildTitleWithYear

import android.widget.TextView

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.PillarLayoutManager
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.CardLineStyle

/**
 * 篇，textView only
 */
internal class SectionCardHolder(cardLayout: CardLayout) :
    PillarLayoutManager.BaseCardViewHolder(cardLayout) {
    /**
     * level is backed by index, which starts at 0 here.
     */
    var index: Int = 0

    private val nameText: TextView? =
        cardLayout.cardView?.findViewById(R.id.name)

    override var level: Int
        get() = index
        set(level) {
            index = level
        }

    override fun bindData(
        node: BaseNode,
        leftDir: Boolean,
        maxWidth: Int,
        listener: TimeSpacePillarView.PillarStateListener?
    ) {
        // Uses the four-argument base binding, so no event is involved.
        super.bindData(node, leftDir, maxWidth, listener)
        val view = view as CardLayout
        view.leftDir = leftDir
        view.maxWidth = maxWidth
        view.cardView?.background = null

        // The point color is color_fa6b52 when isEast is true and color_63a0fb otherwise.
        val color: Int = if (node.isEast) {
            ResUtils.getColor(R.color.color_fa6b52)
        } else {
            ResUtils.getColor(R.color.color_63a0fb)
        }
        view.pointView?.innerColor = color
        view.lineStyle = CardLineStyle.TURN_DOWN

        nameText?.text = node.buildTitleWithYear()
    }

    /**
     * Exposes the same TextView as nameText, which is null if cardView is null or has no R.id.name
     * view.
     */
    val textView: TextView?
        get() = nameText
}
