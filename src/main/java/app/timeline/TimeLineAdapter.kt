/*
 * Feeds a RecyclerView for one timeline axis: a title header built from data.axis, then one row
 * per entry of data.datas, with null entries drawn as pulsing placeholders. Entry rows choose an
 * image size from their view type, load a cropped image plus a smaller thumbnail through Glide,
 * and set dash-line margins on the first and last rows. Each TimeLineViewHolder keeps its bound
 * entry in timeAxis, and the click listeners attached once in onCreateViewHolder read it at click
 * time. A like updates the entry and its label at once, posts through SocialActionRepository and
 * copies the server result back onto that same TimeLine object.
 */
package app.timeline

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllTimeLineEmptyItemBinding
import app.binding.TimeLineItemBinding
import app.binding.TimelineTitleItemBinding
import app.core.UserSession
import app.social2.SocialActionRepository
import app.timeline2.AxisTimeLineList
import app.util.ResUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.social.model.bean.LikeResult
import com.brimemex.dls.marble.moudle.timeLine.model.bean.TimeLine
import com.brimemex.dls.marble.moudle.timeLine.ui.view.ShareLongPhotoDialog
import com.brimemex.dls.marble.moudle.timeLine.ui.view.TimeLineRouter
import com.bumptech.glide.Glide
import image3.ImageLoader
import math.MathUtils
import time.TimeUtils2

/**
 * Position 0 is a title header. Every later position p shows data.datas[p - 1].
 */
class TimeLineAdapter(val context: Context, val data: AxisTimeLineList, val onClick: (TimeLine) -> Unit) :
    BaseTimelineAdapter<RecyclerView.ViewHolder>() {

    /**
     * A single repository instance serves every like request made from this adapter.
     */
    private val likeService = SocialActionRepository()
    // Dash-line margins of the first and last entries, as TimelineAdapter sets them.
    private val firstItemTopMargin = ResUtils.roundDpToPx(25f)
    private val lastItemBottomMargin = ResUtils.roundDpToPx(25f)

    /**
     * Overwrites only the entry's fields and redraws nothing, so the row shows the server's values
     * on its next bind.
     */
    private fun applyLikeResult(entry: TimeLine, result: LikeResult) {
        entry.isLike = result.isLike
        entry.numLike = result.numLike
    }

    /**
     * One extra position for the title header, so an empty data.datas still gives a count of 1.
     */
    override fun getItemCount(): Int = data.datas.size + 1

    // -2: title header, -1: placeholder for a missing entry, otherwise the entry's image type
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            -2
        } else {
            // Example: an entry with imageUrl "a.jpg" and imageType 12 gives view type 12, while a
            // blank or null imageUrl gives 0 whatever imageType holds.
            data.datas[position - 1]?.let {
                if (it.imageUrl?.isNotBlank() == true) {
                    it.imageType
                } else
                    0
            } ?: -1
        }
    }

    /**
     * Any view type other than -2 and -1 builds a TimeLineViewHolder, and that type is passed on
     * so the holder can size its image.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -2 -> {
                val titleItemBinding=LayoutInflater.from(parent.context).inflate(R.layout.item_all_time_line_item_title, parent, false)
                TitleViewHolder(titleItemBinding).also {
                    it.binding.tvTitle.paint.isFakeBoldText = true
                }
            }
            -1 -> {
                val emptyItemBinding =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_all_time_line_item_empty, parent, false)
                EmptyViewHolder(
                    emptyItemBinding
                )

            }

            else -> {
                val timeLineViewItem1Binding =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_all_time_line_item_1, parent, false)
                TimeLineViewHolder(
                    timeLineViewItem1Binding, viewType
                ).apply {


                    // Builds a translucent black badge background with a 14dp radius on all eight
                    // corner values for the image-count label, one per holder.
                    val drawable = GradientDrawable()
                    drawable.setColor(0x7F000000)
                    val px14 = ResUtils.dpToPx(14f)
                    drawable.cornerRadii = floatArrayOf(px14, px14, px14, px14, px14, px14, px14, px14)
                    this.binding.imageCount.background = drawable
                    // timeAxis is lateinit and is only assigned in onBindViewHolder, so these
                    // listeners depend on the holder having been bound before a click.
                    timeLineViewItem1Binding.setOnClickListener {
                        onClick(timeAxis)
                    }

                    binding.zanSum.setOnClickListener {
                        // A user who is not logged in is sent to AuthActivity and the like state
                        // stays unchanged.
                        if (UserSession.instance.isLoggedIn) {
                            if (it is TextView) {
                                // The like is toggled optimistically. The flag, count, label and
                                // icon change before the request is sent. The response then
                                // overwrites isLike and numLike on the entry that was liked.
                                this.timeAxis.isLike = !this.timeAxis.isLike
                                // Example: an unliked entry with numLike 3 becomes liked with 4,
                                // and a second tap returns it to unliked with 3.
                                this.timeAxis.numLike += if (this.timeAxis.isLike) 1 else -1
                                // A count of 0 or less shows the generic like text instead of a
                                // number.
                                it.text =
                                    if (this.timeAxis.numLike > 0) this.timeAxis.numLike.toString() else ResUtils.getString(
                                        R.string.index_zan_text
                                    )
                                if (this.timeAxis.isLike) {
                                    it.setCompoundDrawablesWithIntrinsicBounds(
                                        ResUtils.getDrawable(R.drawable.index_zan_selection),
                                        null,
                                        null,
                                        null
                                    )
                                } else {
                                    it.setCompoundDrawablesWithIntrinsicBounds(
                                        ResUtils.getDrawable(R.drawable.index_zan_normal),
                                        null,
                                        null,
                                        null
                                    )
                                }
                            }
                            // The entry is captured before the asynchronous call because the
                            // holder may be rebound to another entry before the response arrives.
                            val likedEntry = this.timeAxis
                            // Sends the entry id together with the already toggled isLike, so the
                            // request asks for the state the user now sees.
                            likeService.like("timeaxis", likedEntry.id, likedEntry.isLike).subscribe {
                                applyLikeResult(likedEntry, it)
                            }
                        } else {
                            AuthActivity.start(context)
                        }
                    }
                    binding.shareLayout.setOnClickListener {
                        ShareLongPhotoDialog.startShare(context, timeAxis.id)
                    }
                    binding.commentSum.setOnClickListener {
                        TimeLineRouter.open(context, timeAxis.id)
                    }
                }
            }
        }
    }

    /**
     * Keeps its animator so a later bind can cancel the previous pulse before starting a new one.
     */
    class EmptyViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding: AllTimeLineEmptyItemBinding= AllTimeLineEmptyItemBinding.bind(containerView)
        var anim: ObjectAnimator? = null

    }
    class TitleViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        val binding: TimelineTitleItemBinding= TimelineTitleItemBinding.bind(containerView)

    }
    /**
     * Sizes its image once, at creation, from the view type, and keeps the size in imageWidth and
     * imageHeight for the crop URLs built at bind time.
     */
    class TimeLineViewHolder(containerView: View, type: Int) :
        RecyclerView.ViewHolder(containerView) {
        val binding: TimeLineItemBinding= TimeLineItemBinding.bind(containerView)
        lateinit var timeAxis: TimeLine

        val imageWidth: Int
        val imageHeight: Int

        init {
            // Full width is the screen's short side minus 16dp of margin on each side.
            val imageWidth = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(16f * 2)
            var imageHeight = 0
            // types above 10 share the layout of type - 10
            val type = if (type > 10) {
                type - 10
            } else
                type
            when (type) {
                0 -> {
                    // Example with imageWidth 1000: types 0 and any type without its own branch
                    // give height 592 (1000*74/125), type 1 gives 1000, and type 2 gives 1312
                    // after integer division of 21000 by 16. Type 0 also hides the image
                    // container.
                    imageHeight = (imageWidth.toFloat() * 74 / 125).toInt()
                    binding.imageContainer.visibility = View.GONE
                }
                1 -> {
                    imageHeight = imageWidth
                    binding.image.layoutParams.height = imageWidth
                }

                2 -> {
                    imageHeight = imageWidth * 21 / 16
                    binding.image.layoutParams.height = imageHeight
                }
                else -> {
                    imageHeight = (imageWidth.toFloat() * 74 / 125).toInt()
                    binding.image.layoutParams.height = imageHeight
                }
            }
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            binding.titleTime.paint.isFakeBoldText = true
            binding.timeLineTitle.paint.isFakeBoldText = true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on getItemViewType rather than on the holder class, so each cast holds only
        // because onCreateViewHolder built the matching holder for that same type.
        when (getItemViewType(position)) {
            -2 -> {
                val viewHolder = holder as TitleViewHolder
                // The header text always comes from data.axis and never from an entry.
                viewHolder.binding.tvTitle.text = data.axis.name
                viewHolder.binding.tvTime.text = data.axis.timeDesc
                viewHolder.binding.tvDesc.text = data.axis.desc
            }
            -1 -> {
                // A placeholder row pulses its alpha between 1 and 0.5 every 500ms, reversing,
                // with no end. Each bind cancels the holder's previous animator and starts a new one.
                val viewHolder = holder as EmptyViewHolder
                viewHolder.anim?.cancel()
                val anim: ObjectAnimator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 1F, 0.5F).setDuration(500)
                viewHolder.anim = anim
                anim.repeatMode = ObjectAnimator.REVERSE
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.start()
            }
            else -> {
                // The !! holds because null entries get view type -1 and are handled by the
                // placeholder branch.
                val line = data.datas[position - 1]!!
                val viewHolder = holder as TimeLineViewHolder
                if (line.isSelectionItem) {
                    viewHolder.binding.titleTime.setBackgroundResource(R.drawable.home_timeline_time_selection_bg)
                    viewHolder.binding.circle.setBackgroundResource(R.drawable.shape_circle_b65252)
                } else {
                    viewHolder.binding.titleTime.setBackgroundResource(R.drawable.home_timeline_time_bg)
                    viewHolder.binding.circle.setBackgroundResource(R.drawable.shape_circle_737ea1)
                }
                // Clears the old picture first so a recycled holder does not show another entry's
                // image, and type 0 rows load nothing afterwards.
                viewHolder.binding.image.setImageDrawable(null)
                // entries from the last two days show a relative time
                val time = if (System.currentTimeMillis() - line.timestamp < 48 * 3600 * 1000) {
                    TimeUtils2.formatRelative(line.timestamp)
                } else {
                    line.timeDesc
                }
                viewHolder.binding.titleTime.text = time
                if (getItemViewType(position) != 0) {
                    viewHolder.binding.imageCount.text = ResUtils.getFormattedString(R.string.home_page_img_count, line.imageCount)
                    // The full-size crop loads at low priority while a thumbnail at one eighth of
                    // each side loads at high priority and appears first. For a 1000x592 slot the
                    // thumbnail crop is 125x74. Both decode as RGB_565 with 10dp rounded corners.
                    Glide.with(viewHolder.itemView.context)
                        .load(ImageLoader.buildCropUrl(line.imageUrl,
                                viewHolder.imageWidth, viewHolder.imageHeight, true))
                        .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                        .transform(RoundedCorners(MathUtils.toRoundedInt(ResUtils.dpToPx(10f))))
                        .thumbnail(Glide.with(viewHolder.itemView.context)
                           .load(ImageLoader.buildCropUrl(line.imageUrl,
                                    viewHolder.imageWidth / 8, viewHolder.imageHeight / 8, true))
                           .priority(Priority.HIGH)
                           .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                           .transform(RoundedCorners(MathUtils.toRoundedInt(ResUtils.dpToPx(10f))))
                        ).priority(Priority.LOW)
                        .into(viewHolder.binding.image)


                }
                viewHolder.binding.timeLineDesc.text = line.desc
                viewHolder.binding.timeLineTitle.text = line.title
                // Rebinding timeAxis here points the listeners created in onCreateViewHolder at
                // the entry now on screen.
                viewHolder.timeAxis = line
                viewHolder.binding.zanSum.text =
                    if (line.numLike > 0) line.numLike.toString() else ResUtils.getString(R.string.index_zan_text)
                viewHolder.binding.commentSum.text =
                    if (line.numComment > 0) line.numComment.toString() else ResUtils.getString(R.string.index_comment_text)


                if (line.isLike) {
                    viewHolder.binding.zanSum.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable(R.drawable.index_zan_selection), null, null, null
                    )
                } else {
                    viewHolder.binding.zanSum.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable(R.drawable.index_zan_normal), null, null, null
                    )

                }

                // Margins are reset to 0 on other rows because holders are recycled. Position 1 is
                // the first entry and itemCount - 1 the last, and with one entry both margins
                // apply to the same row.
                val lp = viewHolder.binding.dashLine.layoutParams as ViewGroup.MarginLayoutParams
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

    /**
     * Indexes data.datas with position as given, and gives null when the list is empty or the
     * entry is null.
     */
    override fun getIdAt(position: Int): String? {
        return if (data.datas.isEmpty())
            null
        else
            data.datas[position]?.id
    }

    /**
     * Reports data.axis.count, which comes from the axis and not from the number of loaded
     * entries.
     */
    override fun getCount(): Int {
        return data.axis.count
    }

    override fun getFirstIndex(): Int {
        return 0
    }
}
