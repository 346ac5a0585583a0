/*
 * Binds a flattened tree of WarningItem rows, picking a layout per itemType and indenting content
 * rows by the number of ancestors. Expand, item and reload taps are passed to the three callback
 * properties, so changes to the tree itself are left to the caller. Remind rows share warIdSet,
 * which makes each war's feedback toast show once and keeps its underline hidden on later binds.
 * getItemViewType returns a layout resource id, and getLayoutId hands that value straight back.
 */
package war.ui

import android.view.ViewTreeObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import data.warning.WarningItem
import image3.ImageLoader
import image3.*
import app.recycler.ItemType

class WarTreeAdapter : SingleLayoutAdapter<WarningItem>() {

    var onExpandClickListener: ((View, Int, WarningItem) -> Unit)? = null
    var onReloadClickListener: ((WarningItem) -> Unit)? = null
    var onItemClickListener: ((View, Int, WarningItem) -> Unit)? = null

    /**
     * Counts parent links up to the root: a root item gives 0 and a grandchild gives 2. The parent
     * chain must end in null, or the loop never stops.
     */
    fun getDepth(item: WarningItem): Int {
        var result = 0
        var parent = item.parent
        while (parent != null) {
            result++
            parent = parent.parent
        }

        return result
    }

    override fun getItemViewType(position: Int, item: WarningItem): Int {
        // Unmatched types, TYPE_NO_EXPAND among them, fall back to item_war, which is why the
        // content branch of viewBindData also handles TYPE_NO_EXPAND.
        return when (item.itemType) {
            ItemType.TYPE_CONTENT -> R.layout.item_war
            // TYPE_NONE_SUB shares the placeholder layout but gets its own binding branch with a
            // different indent.
            ItemType.TYPE_PLACE_HOLDER, WarningItem.TYPE_NONE_SUB -> R.layout.item_war_place_holder
            ItemType.TYPE_LOADING -> R.layout.item_war_loading
            ItemType.TYPE_ERROR -> R.layout.item_war_error
            WarningItem.TYPE_REMIND, WarningItem.TYPE_REMIND_SUB -> R.layout.item_war_remind
            WarningItem.TYPE_PERIOD -> R.layout.item_war_period
            else -> R.layout.item_war
        }
    }

    // The view type is already the layout resource id.
    override fun getLayoutId(position: Int): Int = position

    /**
     * Each branch touches only the views that its type's layout contains.
     */
    override fun viewBindData(holder: RecyclerViewHolder, datas: List<WarningItem>, position: Int) {
        val item = datas[position]

        if (item.itemType == ItemType.TYPE_CONTENT || item.itemType == WarningItem.TYPE_NO_EXPAND) {
            holder.setText(R.id.tv_time, item.timeDesc)
            val tvTitle = holder.getView<TextView>(com.folioreader.R.id.tv_title).also {
                it.text = item.name
            }
            val tvOverview = holder.getView<TextView>(R.id.tv_overview)
            // Once the title is laid out, give the overview one line if the title takes two.
            tvTitle.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val lineCount = tvTitle.lineCount
                    tvTitle.viewTreeObserver.removeOnPreDrawListener(this)
                    if (lineCount == 2) {
                        tvOverview.setLines(1)
                        tvOverview.text = item.overview
                    } else {
                        tvOverview.setLines(2)
                        tvOverview.text = item.overview
                    }

                    return true
                }
            })

            val ivCover = holder.getView<RoundImageView>(R.id.riv_cover)
            // A null or empty cover hides the image; otherwise it is loaded center-cropped over a
            // placeholder.
            if (item.cover.isNullOrEmpty()) {
                ivCover.visibility = View.GONE
            } else {
                ivCover.visibility = View.VISIBLE
                ImageLoader.newRequest(ivCover.context)
                    .load(item.cover)
                    .centerCrop()
                    .placeholder(R.drawable.shape_solid_f6f7f9)
                    .into(ivCover)
                    .start()
            }

            val ivImportant = holder.getView<ImageView>(R.id.iv_important)
            // The image's drawable picks its look from this level.
            ivImportant.setImageLevel(item.importance)

            val iconBackground = holder.getView<View>(com.folioreader.R.id.view_background)

            // The cast needs view_background's parent to supply margin layout params. Content rows
            // get 26dp plus 20dp per depth level, each rounded on its own, so depth 2 gives 26 +
            // 40 = 66dp. TYPE_NO_EXPAND rows get a fixed 13dp whatever their depth.
            val layoutParams = iconBackground.layoutParams as ViewGroup.MarginLayoutParams
            if (item.itemType == ItemType.TYPE_CONTENT) {
                layoutParams.marginStart =
                    ResUtils.roundDpToPx(26f) + getDepth(item) * ResUtils.roundDpToPx(20f)
            } else if (item.itemType == WarningItem.TYPE_NO_EXPAND) {
                layoutParams.marginStart =
                    ResUtils.roundDpToPx(13f)
            }

            val dotLineIcon = holder.getView<ImageView>(R.id.iv_dot_line)
            // Top-level rows have no connecting dot line.
            if (getDepth(item) == 0) {
                dotLineIcon.visibility = View.GONE
            } else {
                dotLineIcon.visibility = View.VISIBLE
            }

            val expandIcon = holder.getView<ImageView>(R.id.iv_expand)
            expandIcon.setOnClickListener {
                onExpandClickListener?.invoke(it, position, item)
            }

            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without children
            // stay aligned.
            if (item.isHasNextLevel) {
                expandIcon.visibility = View.VISIBLE
                if (item.isCollapsed) {
                    expandIcon.setImageResource(R.drawable.war_expand)
                } else {
                    expandIcon.setImageResource(R.drawable.war_collapse)
                }
            } else {
                expandIcon.visibility = View.INVISIBLE
            }

            iconBackground.setOnClickListener {
                onItemClickListener?.invoke(it, position, item)
            }
        } else if (item.itemType == ItemType.TYPE_PLACE_HOLDER) {
            val iconBackground = holder.getView<View>(com.folioreader.R.id.view_background)

            val layoutParams = iconBackground.layoutParams as ViewGroup.MarginLayoutParams

            // This is the same indent as a depth-0 content row.
            layoutParams.marginStart = ResUtils.roundDpToPx(26f)

            val expandIcon = holder.getView<ImageView>(R.id.iv_expand)
            expandIcon.visibility = View.VISIBLE

        } else if (item.itemType == WarningItem.TYPE_NONE_SUB) {
            val iconBackground = holder.getView<View>(com.folioreader.R.id.view_background)

            val layoutParams = iconBackground.layoutParams as ViewGroup.MarginLayoutParams

            // This matches the fixed indent of TYPE_NO_EXPAND rows.
            layoutParams.marginStart = ResUtils.roundDpToPx(13f)

            val expandIcon = holder.getView<ImageView>(R.id.iv_expand)
            expandIcon.visibility = View.INVISIBLE
        } else if (item.itemType == WarningItem.TYPE_PERIOD) {
            holder.setText(R.id.tv_period_name, item.name)
        } else if (item.itemType == ItemType.TYPE_ERROR) {
            holder.getView<View>(R.id.tv_reload).setOnClickListener {
                onReloadClickListener?.invoke(item)
            }
        } else if (item.itemType == WarningItem.TYPE_REMIND || item.itemType == WarningItem.TYPE_REMIND_SUB) {
            val tvRemind = holder.getView<TextView>(R.id.tv_remind)
            val ivUnderline = holder.getView<ImageView>(R.id.iv_underline)
            // A war whose feedback was already recorded shows no underline, even after its row is
            // rebound.
            if (warIdSet.contains(item.warId)) {
                ivUnderline.visibility = View.INVISIBLE
            } else {
                ivUnderline.visibility = View.VISIBLE
            }

            tvRemind.setOnClickListener {
                // Repeated taps on a recorded war are ignored, so the toast appears once per warId
                // for as long as this adapter lives.
                if (!warIdSet.contains(item.warId)) {
                    warIdSet.add(item.warId)
                    ivUnderline.visibility = View.INVISIBLE
                    AHToastUtils.showFormattedResToast(R.string.valtaNex_receiveFeedback)
                }
            }
        }
    }

    // Ids of wars whose remind feedback was already sent.
    val warIdSet: HashSet<String> by lazy {
        hashSetOf()
    }
}
