/*
 * Binds certificate images in a banner list and shades each one by its distance from the selected
 * item. notifyItemSelectedAndNeighborBg sets flags on the selected item and on the items one and
 * two places away, then asks for partial rebinds with a string payload. viewBindData maps each
 * payload to a foreground and, for the selected item, adds a short pulse animation. A full bind in
 * onBindViewHolder derives the same foregrounds from the flags stored on the item.
 */
package app.studyplan

import app.view.inflateView
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.study.CertificateItem
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.getDrawable
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import java.util.HashMap

class StudyPlanBannerAdapter : BaseImAdapter<CertificateItem>() {

    /**
     * Payload keys passed to notifyItemChanged and matched in viewBindData; any other payload is
     * ignored there.
     */
    companion object {
        //选中项
        private const val ITEM_SELECTED = "ITEM_SELECTED"

        //与选中项相隔一项的背景
        private const val ITEM_NEIGHBOR_BG_2 = "ITEM_NEIGHBOR_BG_2"

        //与选中项相邻项的背景
        private const val ITEM_NEIGHBOR_BG = "ITEM_NEIGHBOR_BG"
    }

    /**
     * Gets clicks from each bound image, with the item and the position it was bound at; null
     * means clicks do nothing.
     */
    var itemClickEvent: ItemClickEvent<CertificateItem>? = null

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = parent.inflateView(
            R.layout.item_study_plan_rv_banner
        )

        val hashMap = HashMap<String, Any>()

        return ModuleItemHolder(
            itemView,
            parent.context,
            "messageDialogue_show",
            hashMap
        )
    }

    fun notifyItemSelected(position: Int) {
        // Only isSelected is set; onBindViewHolder checks it before the neighbor flags, so
        // leftover neighbor flags don't change the selected item's foreground.
        getItemOrNull(position)?.isSelected = true
        notifyItemChanged(position, ITEM_SELECTED)
    }


    /**
     * Example: with five items and position 0, item 0 is selected, item 1 gets the neighbor
     * background and item 2 the second-neighbor one, while positions -1 and -2 are dropped by the
     * range checks.
     */
    fun notifyItemSelectedAndNeighborBg(position: Int) {
        notifyItemSelected(position)
        notifyNeighborBg(position - 1)
        notifyNeighborBg(position + 1)
        notifyNeighborSecondBg(position - 2)
        notifyNeighborSecondBg(position + 2)
    }

    fun notifyNeighborBg(position: Int) {
        // Out-of-range positions return before touching data, so callers may pass positions past
        // either end.
        if ((position < 0) || (position > itemCount - 1)) return
        // All three flags are set together so a later full bind sees this item only as a neighbor.
        getItemOrNull(position)?.let { item ->
            item.isSelected = false
            item.bgNeighbor = true
            item.isBgNeighbor2 = false
        }
        notifyItemChanged(position, ITEM_NEIGHBOR_BG)
    }


    fun notifyNeighborSecondBg(position: Int) {
        if ((position < 0) || (position > itemCount - 1)) return
        getItemOrNull(position)?.let { item ->
            item.isSelected = false
            item.bgNeighbor = false
            item.isBgNeighbor2 = true
        }
        notifyItemChanged(position, ITEM_NEIGHBOR_BG_2)
    }

    fun setItemCLickEvent(itemClickEvent: ItemClickEvent<CertificateItem>?) {
        this.itemClickEvent = itemClickEvent
    }


    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Returns early on an empty list; otherwise the foreground comes from the stored flags,
        // not from a payload.
        if (mDatas.isEmpty()) {
            return
        }
        val item = mDatas[position] ?: return
        val iv = holder.getViewTry<ImageView>(R.id.iv_item_banner) ?: return
        iv.loadBigPic(item.certificateUrl)
        // View.foreground exists only from API 23, so older devices show the image with no
        // overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Selected and acquired gets the selected overlay, selected but not acquired gets the
            // neighbor overlay, a second neighbor gets the last overlay, and any other item gets
            // the neighbor overlay.
            iv.foreground = when (item.isSelected) {
                true -> {
                    if (item.acquired) {
                        iv.getDrawable(R.drawable.item_study_plan_rv_banner_selected_bg)
                    } else {
                        iv.getDrawable(R.drawable.item_study_plan_rv_banner_second_bg)
                    }
                }
                false -> {
                    when (item.isBgNeighbor2) {
                        true -> iv.getDrawable(R.drawable.item_study_plan_rv_banner_last_bg)
                        false -> iv.getDrawable(R.drawable.item_study_plan_rv_banner_second_bg)
                    }
                }
            }
        }
        iv.setOnClickListener {
            itemClickEvent?.onItemClicked(item, position)
        }
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: CertificateItem?,
        position: Int,
        payloads: List<Any>
    ) {
        item ?: return
        // RecyclerView may merge several payloads into one bind, so each is applied in order and a
        // later one overwrites the foreground set by an earlier one.
        payloads.forEach { payload ->
            when (payload) {
                ITEM_SELECTED -> {
                    holder?.getViewTry<ImageView>(R.id.iv_item_banner)?.let { iv ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            iv.foreground = if (item.acquired) {
                                iv.getDrawable(R.drawable.item_study_plan_rv_banner_selected_bg)
                            } else {
                                iv.getDrawable(R.drawable.item_study_plan_rv_banner_second_bg)
                            }
                        }

                        // This scaleX animator and a matching scaleY one play together over 1000
                        // ms with deceleration, going to 1.02, dipping to 0.99 and ending at 1.0
                        // so the view returns to normal size.
                        ObjectAnimator.ofFloat(iv, "scaleX", 1.02f, 1.0f, 0.99f, 1.0f)
                            .apply {
                                val anim: Animator = this
                                val scaleYAnim = ObjectAnimator.ofFloat(
                                    iv,
                                    "scaleY",
                                    1.02f,
                                    1f, 0.99f, 1.0f
                                )
                                val animatorSet = AnimatorSet()
                                animatorSet.play(anim).with(scaleYAnim)
                                animatorSet.interpolator = DecelerateInterpolator()
                                animatorSet.duration = 1000
                                animatorSet.start()
                            }
                    }
                }
                ITEM_NEIGHBOR_BG -> {
                    holder?.getViewTry<ImageView>(R.id.iv_item_banner)?.let { iv ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            iv.foreground =
                                iv.getDrawable(R.drawable.item_study_plan_rv_banner_second_bg)

                        }
                    }
                }
                ITEM_NEIGHBOR_BG_2 -> {
                    holder?.getViewTry<ImageView>(R.id.iv_item_banner)?.let { iv ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            iv.foreground =
                                iv.getDrawable(R.drawable.item_study_plan_rv_banner_last_bg)
                        }
                    }
                }
            }
        }
    }
}
