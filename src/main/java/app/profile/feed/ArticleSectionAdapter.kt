/*
 * Binds the shared profile feed card layout for content such as articles, videos, posts, books,
 * monuments, paintings, albums and modules, building on the base binding in ProfileFeedAdapter.
 * After the base bind, it sizes the cover to a clamped aspect ratio, loads the image after a short
 * delay and chooses an overlay icon by content type. It then decides the title's line limit and
 * text, an optional label, whether a summary or creator line shows, the audit status on the
 * owner's own profile and a content count for modules and albums. In portrait it also applies a
 * background color, smaller text sizes and a smaller author avatar.
 */
package app.profile.feed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.orientation.ScreenOrientationManager
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.moudle.monument.monumentDetail.MonumentDetailHelper
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

/**
 * All constructor arguments are forwarded to ProfileFeedAdapter; dataType and tabType are passed
 * there in swapped order compared with this constructor's parameter list.
 */
class ArticleSectionAdapter(
    lifecycleOwner: LifecycleOwner,
    tabName: String = "",
    tabType: Int,
    dataType: String,
    enabled: Boolean,
    categoryId: String? = "",
    categoryName: String? = "",
    itemClickListener: ((ProfileFeedItem, Int) -> Unit)? = null,
) : ProfileFeedAdapter(lifecycleOwner, tabName, dataType, tabType, enabled, categoryId, categoryName, itemClickListener) {
    override fun isForViewType(items: List<ProfileFeedItem>, position: Int): Boolean {
        val item = items[position]

        // Only these nine contentType values are handled here; any other value, including null, is
        // left to other delegates.
        return item.contentType == "article" || item.contentType == "ugcArticle"
                || item.contentType == "video" || item.contentType == "post"
                || item.contentType == "book" || item.contentType == "monument"
                || item.contentType == "painting" || item.contentType == "album"
                || item.contentType == "module"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = ProfileFeedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_profile_list_article,
                parent,
                false
            )
        )
        return holder
    }

    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base bind runs first, so the settings below override whatever it set on the same
        // views.
        super.onBindViewHolder(items, position, holder, payloads)
        val viewHolder = holder as ProfileFeedViewHolder
        val item = items[position]

        val hasCover = item.cover != null
        viewHolder.setVisible(R.id.iv_cover, hasCover)
        // Without a cover the overlay icon stays hidden, because the type-specific icon logic
        // below runs only inside the cover branch.
        viewHolder.setVisible(R.id.iv_icon_video, item.cover != null)



        val tvTitle = viewHolder.getView(com.folioreader.R.id.tv_title) as TextView

        item.cover?.let { cover ->
            val coverView = viewHolder.getView(R.id.iv_cover) as RoundImageView?
            coverView?.let { cover ->
                val layoutParams = cover.layoutParams as ConstraintLayout.LayoutParams
                val coverWidth = item.cover?.width ?: 0
                val coverHeight =  item.cover?.height ?: 0
                // Integer arithmetic, evaluated left to right: for a 2000x1000 cover, 1000*16/9 =
                // 1777, so the ratio becomes "16:9"; for a 172x400 cover, 400 > 172*229/172 = 229,
                // so it becomes "172:229".
                if (coverWidth > coverHeight * 16/ 9) {
                    layoutParams.dimensionRatio = "16:9"
                } else if (coverHeight > coverWidth * 229 / 172) {
                layoutParams.dimensionRatio = "172:229"
                } else {
                    // Covers that fall between the two limits keep their own ratio, for example
                    // 1920x1080 gives "1920:1080"; coercing each side to at least 1 turns a
                    // missing 0x0 size into "1:1".
                    val cover = "${coverWidth.coerceAtLeast(1)}:${coverHeight.coerceAtLeast(1)}"
                    layoutParams.dimensionRatio = cover
                }
                cover.layoutParams = layoutParams
                // The image load is deferred by 50 ms, after the new layoutParams have been
                // assigned to the cover view.
                cover.postDelayed({
                    (holder as ProfileFeedViewHolder).setImageUrlVisibleWithPlaceHolder(
                        R.id.iv_cover,
                        item.cover?.url,
                        R.drawable.icon_default_placeholder
                    )
                }, 50L)

                // Videos, and items flagged isBeVideo, get a play icon; a monument gets a 3D icon
                // only when MonumentDetailHelper reports info for its contentId; every other type
                // hides the icon.
                if (item.contentType == "video" || item.isBeVideo) {
                    viewHolder.setVisible(R.id.iv_icon_video, true)
                    viewHolder.setImageResource(
                        R.id.iv_icon_video,
                        R.drawable.icon_video_play
                    )
                } else if (item.contentType == "monument") {
                    val hasDetail =
                        MonumentDetailHelper.getInstance().hasInfo(item.contentId.orEmpty())
                    if (hasDetail) {
                        viewHolder.setVisible(R.id.iv_icon_video, true)
                        viewHolder.setImageResource(R.id.iv_icon_video, R.drawable.icon_3d)
                    } else {
                        viewHolder.setVisible(R.id.iv_icon_video, false)
                    }
                } else {
                    viewHolder.setVisible(R.id.iv_icon_video, false)
                }

            }

            holder.itemView.invalidate()
        }


        // cover title summary label
        tvTitle.maxLines = if (item.cover == null) {
            // With no cover, a blank title means the summary is shown in its place with 3 lines, a
            // blank summary lets the title use 4 lines, and otherwise 3 lines are used; a cover
            // limits the title to 2 lines.
            when {
                item.title.isNullOrBlank() -> 3
                item.summary.isNullOrBlank() -> 4
                else -> 3
            }
        } else /* have cover */ 2

        // Falls back from a blank title to the summary, and to an empty string when both are
        // blank.
        val titleText = item.run {
            title.takeUnless { it.isNullOrBlank() }
                ?: summary.takeUnless { it.isNullOrBlank() }
                ?: ""
        }

        val label = item.label
        // The label is drawn as an inline tag only when it is non-blank and the enabled flag is
        // set.
        if (!label.isNullOrBlank() && enabled) {
            tvTitle.text = SpanTextUtils.createLabeledText(
                source = titleText,
                label = label,
                textColor = ResUtils.getColor(R.color.color_f75252),
                bgColor = ResUtils.getColor(R.color.color_FF8F8F),
                textSizePx = ResUtils.dpToPx(10f),
                strokeWidth = ResUtils.dpToPx(0.5f)
            )
        } else {
            tvTitle.text = titleText
        }

        // article summary
        val tvContent = viewHolder.getView(R.id.tv_content) as TextView
        // For a monument the summary shows, up to 3 lines, whenever it is non-blank, even when a
        // cover is present.
        tvContent.visibility = when {
            item.contentType == "monument" -> {
                tvContent.maxLines = 3

                if (item.summary.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            item.cover == null -> {
                when {
                    item.summary.isNullOrBlank() -> View.GONE
                    // A blank title hides this line because the summary has already been used as
                    // the title text.
                    item.title.isNullOrBlank() -> View.GONE
                    else -> View.VISIBLE
                }
            }
            else -> View.GONE
        }

        tvContent.text = item.summary
        // Paintings replace the summary line with the creator's name and let both the title and
        // that line use 3 lines.
        if (item.contentType == "painting") {
            tvTitle.maxLines = 3
            tvContent.maxLines = 3
            tvContent.visibility = if (item.creatorName.isNullOrBlank()) View.GONE else View.VISIBLE
            tvContent.text = item.creatorName
        }
        // The audit status shows only on the user's own profile, with a non-blank label and an
        // auditStatus other than 1.
        viewHolder.setVisible(R.id.tv_audit_status, !item.auditStatusLabel.isNullOrBlank() && ownProfile && item.auditStatus != 1)
        if (!item.auditStatusLabel.isNullOrBlank() && ownProfile && item.auditStatus != 1)
        {
            viewHolder.setText(R.id.tv_audit_status, item.auditStatusLabel)
        }

        // Modules and albums with a contentSize of 0 or more show a count line; it stays hidden
        // for every other type and for negative sizes.
        if (item.contentSize >= 0 && (item.contentType == "module" || item.contentType == "album")) {
            viewHolder.setVisibility(R.id.tv_content_size, View.VISIBLE)
            val contentNum = "共${item.contentSize}条内容"
            viewHolder.setText(R.id.tv_content_size, contentNum)
        }else{
            viewHolder.setVisibility(R.id.tv_content_size, View.GONE)
        }

        // Only the portrait orientation changes these values; nothing here sets them back in
        // landscape.
        if (ScreenOrientationManager.isPortrait()) {
            viewHolder.getView<View>(R.id.llt_parent).setBackgroundColor(Color.parseColor("#F6F8F9"))

             (viewHolder.getView(com.folioreader.R.id.tv_title) as TextView).textSize =
                 13f
             (viewHolder.getView(R.id.tv_content) as TextView).textSize= 13f
            (viewHolder.getView(R.id.tv_like_count) as TextView).textSize= 10f
            (viewHolder.getView(R.id.tv_author_name) as TextView).textSize= 10f
            (viewHolder.getView(R.id.tv_view_num) as TextView).textSize= 10f

            (viewHolder.getView(R.id.iv_author) as RoundImageView).layoutParams.width =
                ResUtils.dpToPx(13f).toInt()
            (viewHolder.getView(R.id.iv_author) as RoundImageView).layoutParams.height =
                ResUtils.dpToPx(13f).toInt()
        }
    }

}
