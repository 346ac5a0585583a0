/*
 * Binds one NodesBean into a timeline row: the name with a trailing arrow image, the background,
 * time, area, importance icon, the point icon, the side margin and two connection endpoints.
 * Callbacks are passed on each bind and captured in click listeners, so every rebind replaces the
 * previous bean's listeners. AnalysisModInfo supplies a fixed module name and a mutable params
 * map.
 */
package app.psychology.history

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.timeline.model.isChildNode
import app.timeline.model.isLeft
import app.view.setMargins
import app.view.setVisibleOrInvisible
import app.text.align.AlignedImageSpan
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.view.SoftLayerShadow
import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean
import app.util.ResUtils

class PsychologyHistoryViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView), AnalysisModInfo {
    override val modName: String = "psychologyHistory"

    /**
     * Starts empty; nothing in this class puts values into it.
     */
    override val modParams: MutableMap<String, Any> = hashMapOf()

    val contentText: TextView = containerView.findViewById(R.id.tv_content)
    val addressText: TextView = containerView.findViewById(R.id.tv_address)
    val timeText: TextView = containerView.findViewById(R.id.tv_time)
    val levelImage: ImageView = containerView.findViewById(R.id.img_level)
    val pointImage: ImageView = containerView.findViewById(R.id.img_point)
    val topLine: View = containerView.findViewById(R.id.v_line_top)
    val shadow: SoftLayerShadow = containerView.findViewById(R.id.softLayerShadow)

    val leftPoint: View = containerView.findViewById(R.id.v_left_point)
    val rightPoint: View = containerView.findViewById(R.id.v_right_point)

    /**
     * @param hasCollapseAndExpand 是否可以展开折叠
     */
    fun bindNode(
        bean: NodesBean,
        index: Int,
        firstNode: Boolean,
        hasCollapseAndExpand: Boolean,
        onCollapseClick: ((NodesBean)->Unit)?,
        onContentClick: ((NodesBean, View)->Unit)?,
        onAffectPointClick: ((NodesBean, Boolean)->Unit)?,
    ) {
        // Binding resets the flag, so the bean reads false after it has been shown.
        if (bean.isNeedUpdate) {
            bean.isNeedUpdate = false
        }

        // A trailing space is appended so the last character can carry the image span; for item
        // name "A" the text is "A " and the span covers index 1 to 2.
        val nameWithArrow = SpannableStringBuilder(bean.itemName + " ")
        val unfoldImage: Drawable =
            ResUtils.getDrawable(R.drawable.down_arrow_psychology)
        // An image span draws a drawable within its bounds, so they are set to a 14sp square
        // converted to pixels.
        unfoldImage.setBounds(
            0,
            0,
            ResUtils.spToPx(14f).toInt(),
            ResUtils.spToPx(14f).toInt()
        )
        nameWithArrow.setSpan(AlignedImageSpan(unfoldImage), nameWithArrow.length - 1, nameWithArrow.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        contentText.text = nameWithArrow

        // 背景
        if (firstNode) {
            // Only the first node gets this background; every other node uses the rounded white
            // one.
            contentText.setBackgroundResource(R.drawable.psychology_item_background)
        } else {
            contentText.setBackgroundResource(R.drawable.background_roundcorners_4dp_white)
        }
        // 时间
        timeText.text = bean.getTimeString()
        // 地址
        addressText.text = bean.area
        // Hidden when area is null or empty.
        addressText.setVisibleOrInvisible(!bean.area.isNullOrEmpty())
        // 重大程度
        when (bean.importantLevel) {
            // Only levels 1 and 2 have their own icons; any other value, including 0 or a negative
            // one, shows the third icon.
            1 -> {
                levelImage.setImageResource(R.drawable.psychology_i_selected)
            }
            2 -> {
                levelImage.setImageResource(R.drawable.psychology_ii_selected)
            }
            else -> {
                levelImage.setImageResource(R.drawable.psychology_iii_selected)
            }
        }
        // 是否显示顶部的线
        topLine.setVisibleOrInvisible(index != 0)

        // Cleared first because holders are recycled: only the plus and minus branches set a new
        // listener, so plain points never keep an older bean's click.
        pointImage.setOnClickListener(null)
        // Plus or minus appears only when the caller allows folding, the bean can expand and it
        // has child nodes; every other case shows the plain point.
        if (hasCollapseAndExpand && bean.isCanExpend) {
            if (bean.childNodes.isNullOrEmpty()) {
                // 只有点
                pointImage.setImageResource(R.drawable.psychology_point)
            } else {
                // 加减点
                if (bean.isExpend) {
                    pointImage.setImageResource(R.drawable.icon_psychology_minus)
                    // Both states call the same callback; the caller decides what expanding or
                    // collapsing does.
                    pointImage.setOnClickListener { onCollapseClick?.invoke(bean) }
                } else {
                    pointImage.setImageResource(R.drawable.icon_psychology_plus)
                    pointImage.setOnClickListener { onCollapseClick?.invoke(bean) }
                }
            }
        } else {
            // 纯点
            pointImage.setImageResource(R.drawable.psychology_point)
        }

        // The 44dp child indent applies only when folding is enabled; otherwise a child node gets
        // the same 29dp margin as a parent. isLeft picks the start side or the end side.
        if (bean.isChildNode() && hasCollapseAndExpand) {
            // 子节点
            if (bean.isLeft()) {
                shadow.setMargins(start = ResUtils.dpToPxInt(44f))
            } else {
                shadow.setMargins(end = ResUtils.dpToPxInt(44f))
            }
        } else {
            // 父节点
            if (bean.isLeft()) {
                shadow.setMargins(start = ResUtils.dpToPxInt(29f))
            } else {
                shadow.setMargins(end = ResUtils.dpToPxInt(29f))
            }
        }

        // 左端点
        leftPoint.setVisibleOrInvisible(!bean.affectIds.isNullOrEmpty() || !bean.evolveIds.isNullOrEmpty())
        // 右端点
        rightPoint.setVisibleOrInvisible(!bean.inverseIds.isNullOrEmpty())

        // The Boolean tells the callback which endpoint was tapped: true for the left one (affect
        // or evolve ids), false for the right one (inverse ids).
        leftPoint.setOnClickListener {
            onAffectPointClick?.invoke(bean, true)
        }
        rightPoint.setOnClickListener {
            onAffectPointClick?.invoke(bean, false)
        }

        // 内容点击
        contentText.setOnClickListener {
            // Passes the clicked view along with the bean.
            onContentClick?.invoke(bean, it)
        }
    }
}
