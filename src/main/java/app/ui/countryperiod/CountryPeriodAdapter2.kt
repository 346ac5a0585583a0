/*
 * Binds the period rows of a vertical timeline that sit inside one card-shaped list. Each row's
 * connector lines, spacer height and name lines follow its PeriodItem's position and neighbours,
 * and a row without period ids becomes a blank spacer. Each row's background is one rounded,
 * stroked rectangle whose corners are pushed outside the row by negative insets, so the first and
 * last rows show the card's rounded ends and the rows between join as straight edges. The caller
 * sets mirrored, strokeColor and fillColor before binding.
 */
package app.ui.countryperiod

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ItemListAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.PeriodItem
import time.TimeFormatter

open class CountryPeriodAdapter2(context: Context) : ItemListAdapter<PeriodItem, CountryNameViewHolder>(context) {

    /**
     * When true, the top line shows for an item with a previous neighbour and the bottom line for
     * one with a next neighbour; false swaps the two.
     */
    var mirrored: Boolean = true
    private val cornerRadius = ResUtils.dpToPx(5f)
    private val strokeWidth = ResUtils.dpToPxInt(1f)

    /**
     * Both colours default to 0, a fully transparent ARGB value, so the card has no visible stroke
     * or fill until they are set.
     */
    var strokeColor: Int = 0
    var fillColor = 0

    override fun getLayoutId(pos: Int): Int {
        return R.layout.item_country_period_period
    }

    override fun createItemViewHolder(parent: ViewGroup, v: View, type: Int): CountryNameViewHolder {
        return CountryNameViewHolder(v)
    }

    override fun bindItemView(holder: CountryNameViewHolder, item: PeriodItem, idx: Int) {
        holder.data = item
        if (mirrored) {
            holder.binding.vLineTop.visibility = if (item.hasPrevious) View.VISIBLE else View.INVISIBLE
            holder.binding.vLineBottom.visibility = if (item.hasNext) View.VISIBLE else View.INVISIBLE
        } else {
            holder.binding.vLineTop.visibility = if (item.hasNext) View.VISIBLE else View.INVISIBLE
            holder.binding.vLineBottom.visibility = if (item.hasPrevious) View.VISIBLE else View.INVISIBLE
        }

        // the spacer text holds as many lines as the label
        holder.binding.tvNameHide.text = buildString {
            for (i in 0 until item.position) {
                append('\n')
            }
        }
        holder.binding.tvName.setLines(item.position + 1)

        if (item.periodIds != null) {
            holder.binding.run { circle.visibility = View.VISIBLE; tvName.visibility = View.VISIBLE; tvTime.visibility = View.VISIBLE }
            holder.binding.tvTime.text = TimeFormatter.formatYear(item.time, true)
            holder.binding.tvName.text = item.label
            holder.binding.vLineTop.layoutParams.height = TextDimens.textSizePx
        } else {
            holder.binding.tvTime.text = null
            holder.binding.run { circle.visibility = View.INVISIBLE; tvName.visibility = View.INVISIBLE; tvTime.visibility = View.INVISIBLE }
            holder.binding.vLineBottom.visibility = View.INVISIBLE
            // -1 is MATCH_PARENT, so on a spacer row the top line fills the whole row height
            // instead of the text-size height used for a period row.
            holder.binding.vLineTop.layoutParams.height = -1
        }

        val bg = GradientDrawable().apply {
            cornerRadius = ResUtils.dpToPx(5f)
            setStroke(ResUtils.dpToPxInt(1f), strokeColor)
            setColor(fillColor)
        }
        val layerDrawable = LayerDrawable(arrayOf(bg))
        bg.setColor(fillColor)
        bg.setStroke(strokeWidth, strokeColor)

        // A negative inset pushes the drawable past the row edge by the corner radius and hides
        // those corners. The first row loses its bottom corners, the last row its top ones and
        // middle rows both, so the strokes of adjacent rows form one continuous card.
        if (idx == 0) { // top card
            bg.cornerRadius = cornerRadius
            layerDrawable.setLayerInset(0, 0, 0, 0, -cornerRadius.toInt())
            holder.itemView.setPadding(0, 0, 0, 0)
        } else if (idx == itemCount - 1) { // bottom card
            bg.cornerRadius = cornerRadius
            layerDrawable.setLayerInset(0, 0, -cornerRadius.toInt(), 0, 0)
            holder.itemView.setPadding(0, 0, 0, ResUtils.dpToPxInt(10f))
        } else {
            layerDrawable.setLayerInset(0, 0, -cornerRadius.toInt(), 0, -cornerRadius.toInt())
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        holder.itemView.background = layerDrawable

        var layoutParams: ViewGroup.MarginLayoutParams
        // Visibility and bottom margin are reset first because a recycled holder may still carry
        // the settings of an earlier first or last row.
        holder.binding.dashLineTop.visibility = View.INVISIBLE
        holder.binding.dashLineBottom.visibility = View.INVISIBLE
        layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.bottomMargin = 0
        if (idx == 0) {
            holder.binding.dashLineTop.visibility = View.VISIBLE
        }

        // With a single item both checks pass, so that row gets the top-card background, both dash
        // lines and the 10dp bottom margin.
        if (idx == itemCount - 1) {
            layoutParams.bottomMargin = ResUtils.roundDpToPx(10f)
            holder.binding.dashLineBottom.visibility = View.VISIBLE
        }
    }
}
