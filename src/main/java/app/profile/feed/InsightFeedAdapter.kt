/*
 * Binds feed items whose contentType is "essence" into the insight card layout, on top of the
 * shared ProfileFeedAdapter binding. Each bind first runs the base binding and then sizes the
 * cover by its shape, loading the cover image after a short delay. It then picks a plain or
 * label-spanned title and shows the reference text and audit status where they apply. Last, it
 * sets smaller fixed text and avatar sizes when ScreenOrientationManager reports portrait.
 */
package app.profile.feed

import android.text.SpannableString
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
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

class InsightFeedAdapter(
    lifecycleOwner: LifecycleOwner,
    tabName: String = "",
    tabType: Int,
    dataType: String,
    ownProfile: Boolean,
    moduleId: String? = "",
    moduleName: String? = "",
    itemClickListener: ((ProfileFeedItem, Int) -> Unit)? = null
) : ProfileFeedAdapter(
    lifecycleOwner = lifecycleOwner,
    dataType = dataType,
    tabType = tabType,
    ownProfile = ownProfile,
    itemClickListener = itemClickListener,
    tabName = tabName,
    moduleId = moduleId,
    moduleName = moduleName
) {
    /**
     * Returns true only when the item's contentType equals "essence", and false for every other
     * type.
     */
    override fun isForViewType(items: List<ProfileFeedItem>, position: Int): Boolean {
        return items[position].contentType == "essence"
    }

    /**
     * Inflates the insight layout without attaching it to the parent, because RecyclerView
     * attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ProfileFeedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_profile_list_insight,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base binding runs first, so every value set below is applied after whatever it set
        // on the same views.
        super.onBindViewHolder(items, position, viewHolder, payloads)

        // Throws ClassCastException for any other holder type; after this line Kotlin smart-casts
        // viewHolder, so the ProfileFeedViewHolder helpers can be called.
        viewHolder as ProfileFeedViewHolder

        val item = items[position]
        val cover = item.cover
        // The cover area is shown only when the item has a cover, and the title line limit and
        // image load below depend on the same check.
        viewHolder.setVisible(R.id.cover_area, cover != null)
        val titleTextView = viewHolder.getView<TextView>(com.folioreader.R.id.tv_title)
        if (cover != null) {
            val imageView = viewHolder.getView<RoundImageView>(R.id.iv_cover)
            if (imageView != null) {

                // Assumes the cover sits in a ConstraintLayout, so its params can carry a
                // dimension ratio; a missing width or height counts as 0. Example: a 600×800 cover
                // takes the taller ratio, while 800×800 or unknown sizes fall to 1:1.
                val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                // Portrait covers get a taller aspect ratio
                if ((cover.width ?: 0) < (cover.height ?: 0)) {
                    params.dimensionRatio = "172:229"
                } else {
                    params.dimensionRatio = "1:1"
                }
                // Reassigning the params makes the view request a new layout with the changed
                // ratio.
                imageView.layoutParams = params

                // The load is posted to run at least 50 ms later on the view's message queue,
                // after the ratio change has been queued; bindCover reads the same captured item.
                imageView.postDelayed({ bindCover(viewHolder, item) }, 50)
            }
        }

        // A title gets 2 lines when there is a cover and up to 10 when there is none.
        titleTextView.maxLines = if (cover != null) 2 else 10

        val label = item.label
        // The title stays plain when there is no label or enabled is false; otherwise the label is
        // applied as a span using the insight blue for both colour arguments, a 10 dp size and a
        // 0.5 dp stroke, and a null title becomes an empty string.
        if (label.isNullOrBlank() || !enabled) {
            titleTextView.text = item.title
        } else {
            titleTextView.text = SpanTextUtils.applyLabelSpan(
                SpannableString(item.title ?: ""), label,
                ResUtils.getColor(R.color.color_insight_blue),
                ResUtils.getColor(R.color.color_insight_blue),
                ResUtils.dpToPx(10f),
                strokeWidth = ResUtils.dpToPx(0.5f)
            )
        }

        val contentTextView = viewHolder.getView<TextView>(R.id.tv_content)
        // The reference line is hidden when referTitle is null or blank, but its text is assigned
        // in both cases.
        contentTextView.visibility = if (item.referTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        contentTextView.text = item.referTitle


        // The audit status appears only on the owner's own profile, with a non-blank label, and
        // when auditStatus is anything other than 1.
        val canShowAuditStatus = !item.auditStatusLabel.isNullOrBlank() && ownProfile
                && item.auditStatus != 1
        viewHolder.setVisible(R.id.tv_audit_status, canShowAuditStatus)
        if (canShowAuditStatus) {
            viewHolder.setText(R.id.tv_audit_status, item.auditStatusLabel)
        }

        // In portrait the text sizes are set in sp (13 for title and content, 10 for the meta
        // lines) and the author avatar becomes 13 dp square; otherwise no sizes are changed here.
        if (ScreenOrientationManager.isPortrait()) {
            viewHolder.getView<TextView>(com.folioreader.R.id.tv_title).textSize = 13f
            viewHolder.getView<TextView>(R.id.tv_content).textSize = 13f
            viewHolder.getView<TextView>(R.id.tv_like_count).textSize = 10f
            viewHolder.getView<TextView>(R.id.tv_author_name).textSize = 10f
            viewHolder.getView<TextView>(R.id.tv_view_num).textSize = 10f
            viewHolder.getView<RoundImageView>(R.id.iv_author)
                .layoutParams.width = ResUtils.dpToPx(13f).toInt()
            viewHolder.getView<RoundImageView>(R.id.iv_author)
                .layoutParams.height = ResUtils.dpToPx(13f).toInt()
        }
    }

    /**
     * Relies on item.cover being non-null, which holds because this is only posted from the cover
     * branch of onBindViewHolder; the placeholder shows until the URL has loaded.
     */
    private fun bindCover(viewHolder: RecyclerView.ViewHolder, item: ProfileFeedItem) {
        (viewHolder as ProfileFeedViewHolder).setImageUrlVisibleWithPlaceHolder(
            R.id.iv_cover,
            item.cover!!.url,
            R.drawable.icon_default_placeholder
        )
    }
}
