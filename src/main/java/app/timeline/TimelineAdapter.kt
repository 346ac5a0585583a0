/*
 * Shows one timeline axis as a list: a title row at position 0, followed by one row per entry,
 * with entry i at position i + 1. getItemViewType turns each position into a type, taken from the
 * entry's level. onCreateViewHolder picks a layout for that type and wires clicks, and
 * onBindViewHolder fills the row for the same type. Entry rows report clicks with the CountryLine
 * their holder last bound. Placeholder rows run a pulsing alpha animation, which onViewRecycled
 * cancels.
 */
package app.timeline

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllTimeLineEmptyItemBinding
import app.binding.TimelineTitleItemBinding
import app.channel2.CountryLine
import app.timeline2.AxisEntryList
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bumptech.glide.load.DecodeFormat
import com.brimemex.dls.marble.R
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.roundToInt

class TimelineAdapter(
    data: AxisEntryList,
    onClick: (timeAxis: CountryLine) -> Unit
) : BaseTimelineAdapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the axis header plus a list of entries that may contain nulls. Null entries are shown
     * as placeholder rows.
     */
    val timeDate = data
    val onItemClick = onClick

    /**
     * Top margin for the first entry's dash line and bottom margin for the last entry's, applied
     * in onBindViewHolder.
     */
    private val firstItemTopMargin = ResUtils.roundDpToPx(25f)
    private val lastItemBottomMargin = ResUtils.roundDpToPx(25f)

    override fun getFirstIndex(): Int = timeDate.axis.firstIndex
    override fun getCount(): Int = timeDate.axis.count

    /**
     * Indexes entries directly, without the one-row title offset used by list positions. For
     * example, with 3 entries, position 3 or more gives null.
     */
    override fun getIdAt(position: Int): String? {
        val size = timeDate.entries.size
        return if (position >= size) null else timeDate.entries[position]?.id
    }

    /**
     * The extra row is the title at position 0.
     */
    override fun getItemCount(): Int = timeDate.entries.size + 1

    // -2 为标题，-1 为空白占位，其余为条目的 level
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> -2
            else -> timeDate.entries[position - 1]?.level ?: -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -2 -> {
                TitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_all_time_line_item_title, parent, false)
                )
            }
            -1 -> {
                EmptyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_all_time_line_item_empty, parent, false)
                )
            }
            // Level 0 uses the first entry layout. Every other level, including levels above 1,
            // uses the second.
            0 -> {
                TimeAxisViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_all_time_line_country_item_1, parent, false)
                ).apply {
                    // The listener reads timeAxis at tap time, not at creation, so it reports the
                    // entry this holder last bound.
                    itemView.setOnClickListener {
                        onItemClick(timeAxis)
                    }
                }
            }
            else -> {
                TimeAxisViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_all_time_line_country_item_2, parent, false)
                ).apply {
                    itemView.setOnClickListener {
                        onItemClick(timeAxis)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            -2 -> {
                holder as TitleViewHolder
                holder.binding.tvTitle.text = timeDate.axis.name
                holder.binding.tvTime.text = timeDate.axis.timeDesc
                holder.binding.tvDesc.text = timeDate.axis.desc
            }
            -1 -> {
                // 空白占位项透明度循环闪烁
                holder as EmptyViewHolder
                // Cancelling the animator from an earlier bind keeps a rebound holder from running
                // two pulses. Each new pulse fades from 1 to 0.5 and back every 500 ms until it is
                // cancelled.
                holder.animator?.cancel()
                holder.animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 1f, 0.5f).apply {
                    duration = 500
                    repeatMode = ObjectAnimator.REVERSE
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }
            }
            else -> {
                // This is non-null because a null entry maps to type -1 and is handled by the
                // branch above.
                val timeAxis: CountryLine = timeDate.entries[position - 1]!!
                holder as TimeAxisViewHolder
                // Clearing first keeps a recycled holder from showing its previous image while the
                // new one loads.
                holder.imageView.setImageDrawable(null)
                // The height is set before the layout params are read, so the crop URL is built
                // with the new height.
                holder.applyImageHeight(getItemViewType(position))
                val width = holder.imageView.layoutParams.width
                val height = holder.imageView.layoutParams.height

                // Requests the cropped URL decoded as RGB_565, which uses two bytes per pixel and
                // has no alpha. Glide applies corners of dpToPx(10f) rounded to an int.
                ImageLoader.withContext(holder.itemView.context)
                    .load(
                        image3.ImageLoader.buildCropUrl(
                            timeAxis.imageUrl,
                            width,
                            height,
                            true
                        )
                    )
                    .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                    .transform(RoundedCorners(ResUtils.dpToPx(10f).roundToInt()))
                    .into(holder.imageView)
                holder.timeTitleView.text = timeAxis.timeDesc
                holder.timeLineTitleView.text = timeAxis.title
                holder.timeLineDescView.text = timeAxis.desc
                holder.timeAxis = timeAxis

                // Both margins are set in every bind because holders are reused. With 4 entries,
                // position 1 gets the top margin, position 4 (itemCount - 1) gets the bottom
                // margin, and positions 2 and 3 get zero for both. A single entry gets both
                // margins.
                val lp = holder.dashLineView.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 1) {
                    lp.topMargin = firstItemTopMargin
                } else {
                    lp.topMargin = 0
                }
                if (position == itemCount - 1) {
                    lp.bottomMargin = lastItemBottomMargin
                } else {
                    lp.bottomMargin = 0
                }
            }
        }

    }

    class TitleViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding: TimelineTitleItemBinding = TimelineTitleItemBinding.bind(containerView)
    }

    /**
     * Stops a placeholder row's infinite animation when its holder is recycled. Other holder types
     * only reach the super call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? EmptyViewHolder)?.animator?.cancel()
    }

    class EmptyViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding: AllTimeLineEmptyItemBinding = AllTimeLineEmptyItemBinding.bind(containerView)
        var animator: ObjectAnimator? = null
    }

    class TimeAxisViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Assigned on every bind of an entry row. Reading it before the first bind throws, as with
         * any unset lateinit property.
         */
        lateinit var timeAxis: CountryLine
        val imageView: ImageView = containerView.findViewById(R.id.img)
        val timeTitleView: TextView = containerView.findViewById(R.id.tv_title_time)
        val timeLineTitleView: TextView = containerView.findViewById(R.id.tv_time_line_title)
        val timeLineDescView: TextView = containerView.findViewById(R.id.tv_time_line_desc)
        val dashLineView: View = containerView.findViewById(R.id.dashLine)

        fun applyImageHeight(type: Int) {
            // Starts from the screen's short side minus 32dp, then scales with integer math for
            // levels 0 and 1; other levels keep the full value. For example, ih 984 becomes 984 *
            // 292 / 320 = 897 for level 0 and 984 * 90 / 120 = 738 for level 1.
            var ih = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(32f)
            when (type) {
                0 -> {
                    ih = ih * 292 / 320
                }
                1 -> {
                    ih = ih * 90 / 120
                }
            }
            // Padding is added so that the image content area, not the whole view, has height ih.
            imageView.layoutParams.height = ih + imageView.paddingTop + imageView.paddingBottom
        }
    }
}
